/*
 * Backs the final step of a substitution rule wizard, where the user chooses whether the new rule
 * starts switched on and, if so, whether its start is delayed. wdDoInit puts defaults on the
 * current new-rule element, highlights the roadmap step and fills one display-text element with
 * localized labels read in the user's locale. It also disables the turn-off radio button when the
 * substitution manager reports no on/off support. onActionSave checks for a start date only for a
 * delayed, switched-on rule, then fires the save plug; Cancel and Previous only fire their plugs.
 */
package com.sap.netweaver.bc.uwl.ui.subst;

import com.sap.netweaver.bc.uwl.IUWLSubstitutionManager;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.ui.subst.wdp.IPrivateSubstitutionRuleSaveView;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.utils.SubstitutionMessages;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRadioButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRoadMap;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDMessageManager;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Locale;

public class SubstitutionRuleSaveView implements Serializable{

  private static final long serialVersionUID = 2747190463392905316L;
	/**
	 * Log entries go under the location of UWLSubstitution, not of this class, so they appear
	 * together with that class's output.
	 */
	private final static Location logger = Location.getLocation(UWLSubstitution.class); //$NON-NLS-N$
	static {
	  // load version id
	  String versionId = "$Id$"; //$NON-NLS-N$
	  // Runs once when the class loads and writes the version id string at info level to the Web
	  // Dynpro location.
	  Location.getLocation("ID.com.sap.tc.webdynpro").infoT(versionId);
	}

	/*
	 * The following fields are only set in non-public component controllers.
	 * Components using custom controller implementations can choose suitable names.
	 */
	private final IPrivateSubstitutionRuleSaveView 												wdThis;			// shortcut to own controller interface
	private final IPrivateSubstitutionRuleSaveView.IContextNode	wdContext;		// typed context of controller
	private final IWDViewController 																wdControllerAPI;
	private final IWDComponent																			wdComponentAPI;



	/* 
	 * This constructor is only defined in non-public component controllers.
	 * Components using custom controller implementations can choose a suitable signature, if at all.
	 */
	//@API
	public SubstitutionRuleSaveView(IPrivateSubstitutionRuleSaveView wdThis)
	{
		this.wdThis = wdThis;
		this.wdContext = this.wdThis.wdGetContext();
	 	// The same controller object is cast to IWDView later, in init and in the actions, to look
	 	// up UI elements by id; those casts depend on this view controller also being an IWDView.
	 	this.wdControllerAPI = this.wdThis.wdGetAPI();
	 	this.wdComponentAPI = this.wdThis.wdGetAPI().getComponent();
	}

	//@API
	public void wdDoInit()
	{
		/*
		 * New Substitution Rule
		 */
		IPrivateSubstitutionRuleSaveView.INewSubstitutionRuleElement newSubstRule = wdContext.currentNewSubstitutionRuleElement();
		// Defaults are switched on and not delayed, so onActionSave skips the start-date check
		// unless the user picks delayed activation.
		newSubstRule.setSwitchedOn(true);
		newSubstRule.setDelayed(false);
		newSubstRule.setAttributeValue("switchedOn", Boolean.TRUE);
		
		
		IWDViewController wdViewController = wdControllerAPI;
		IWDView wdView = (IWDView) wdViewController;
		// Elements are looked up by their string id; if the id is changed in the layout, the call
		// returns something other than a roadmap and the cast or the next call fails.
		IWDRoadMap roadmap = (IWDRoadMap) wdView.getElement("RoadMap1");
		roadmap.setSelectedStep("SetRuleActivation");
		// The service helper supplies both the user locale for the labels and, further down, the
		// substitution manager.
		ServiceHelper serviceHelper = wdThis.wdGetUWLServiceController().getUWLServiceHelper();
		
		
		/*
		 * Display Text
		 */
		
		IPrivateSubstitutionRuleSaveView.IDisplayTextElement displayTextElement = wdContext.createDisplayTextElement();
		Locale userLocale = serviceHelper.getUserLocale();
		
		
		//set display text
		String key = "srvdescription2";
		// Labels pass null as the third argument, while Save, Previous and Cancel pass their
		// English word there.
		String text = SubstitutionMessages.lookUpTextByKey(key, userLocale, null);
		displayTextElement.setSrsvDescription(text);
		
		key = "srsvLabel1";
		text = SubstitutionMessages.lookUpTextByKey(key, userLocale, null);
		displayTextElement.setSrsvLabel1(text);
		
		key = "srsvLabel11";
		text = SubstitutionMessages.lookUpTextByKey(key, userLocale, null);
		displayTextElement.setSrsvLabel11(text);
		
		key = "srsvLabel12";
		text = SubstitutionMessages.lookUpTextByKey(key, userLocale, null);
		displayTextElement.setSrsvLabel12(text);
		
		key = "srvDefineRule";
		text = SubstitutionMessages.lookUpTextByKey(key, userLocale, null);
		displayTextElement.setSrsvProperty(text);
		
		key = "srsvRadioButton1";
		text = SubstitutionMessages.lookUpTextByKey(key, userLocale, null);
		displayTextElement.setSrsvRadioButton1(text);
		
		key = "srsvRadioButton2";
		text = SubstitutionMessages.lookUpTextByKey(key, userLocale, null);
		displayTextElement.setSrsvRadioButton2(text);
		
		// Keys and setters do not follow one naming pattern here: "srvdescription" feeds
		// SetRuleActivation and "srvSetRuleActivation" feeds SetRuleActivation2, so check each
		// pair when editing.
		key = "srvdescription";
		text = SubstitutionMessages.lookUpTextByKey(key, userLocale, null);
		displayTextElement.setSrsvSetRuleActivation(text);
		
		key = "srvSetRuleActivation";
		text = SubstitutionMessages.lookUpTextByKey(key, userLocale, null);
		displayTextElement.setSrsvSetRuleActivation2(text);
		
		key = "srvTextView11";
		text = SubstitutionMessages.lookUpTextByKey(key, userLocale, null);
		displayTextElement.setSrsvTextView1(text);
		
		key = "srvTextView22";
		text = SubstitutionMessages.lookUpTextByKey(key, userLocale, null);
		displayTextElement.setSrsvTextView2(text);
		
		key = "srsvTextView3";
		text = SubstitutionMessages.lookUpTextByKey(key, userLocale, null);
		displayTextElement.setSrsvTextView3(text);
		
		key = "srsvTextView4";
		text = SubstitutionMessages.lookUpTextByKey(key, userLocale, null);
		displayTextElement.setSrsvTextView4(text);
		
		key = "srsvTextView5";
		text = SubstitutionMessages.lookUpTextByKey(key, userLocale, null);
		displayTextElement.setSrsvTextView5(text);
		
		displayTextElement.setSave(SubstitutionMessages.lookUpTextByKey("Save", userLocale,
				"Save"));
		displayTextElement.setPrevious(SubstitutionMessages.lookUpTextByKey("Previous", userLocale,
				"Previous"));
		displayTextElement.setCancel(SubstitutionMessages.lookUpTextByKey("Cancel", userLocale,
				"Cancel"));
		displayTextElement.setDatePicker(SubstitutionMessages.lookUpTextByKey("DatePicker", userLocale, 
				null));
		
		// The element is created detached and only becomes visible to bindings once added to the
		// DisplayText node.
		wdContext.nodeDisplayText().addElement(displayTextElement);
		try {
			// If getting the manager or asking supportOnOff throws, RadioButton2 stays enabled and
			// the user only sees a warning.
			IUWLSubstitutionManager substitutionManager = serviceHelper.getSubstitutionManager();
			IWDRadioButton radioButton = (IWDRadioButton) wdView.getElement("RadioButton2");
			if (!substitutionManager.supportOnOff()) {
				radioButton.setEnabled(false);
			}

		} catch (UWLException uwle) {
			// The exception is logged and shown as a warning rather than rethrown, so the view
			// still opens.
			logger.catching(uwle);
			IWDMessageManager messageManager = wdComponentAPI.getMessageManager();
			messageManager.reportWarning(uwle.toString());
		}
	}
	
	//@API
	public void wdDoExit()
	{
		
	}
	
	//@API
	public static void wdDoModifyView(IPrivateSubstitutionRuleSaveView wdThis,IPrivateSubstitutionRuleSaveView.IContextNode wdContext, IWDView view, boolean firstTime)
	{
		// Called on every render, not only when firstTime is true, so both elements are rebound to
		// the context attribute each time; that attribute alone controls their visibility.
		IWDRadioButton radio = (IWDRadioButton)view.getElement("RadioButton2");
		IWDTextView text = (IWDTextView) view.getElement("TextView4");
		radio.bindVisible("disableTurnOffInSubstitution");
		text.bindVisible("disableTurnOffInSubstitution");
	}
	
	//@API
	public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent wdContextMenuEvent)
	{
		
	}
	
	//@API
	public void wdDoBeforeAction(IWDBeforeAction validation)
	{
		
		
		
	}
	
	//@API
	public void onPlugstartSaveView(IWDCustomEvent wdEvent )
	{
		
	}
	
	//@API
	public void onActionSave(IWDCustomEvent wdEvent )
	{
		IPrivateSubstitutionRuleSaveView.INewSubstitutionRuleElement newSubstRuleElement = wdContext.currentNewSubstitutionRuleElement();
		
		// Example: switchedOn true and delayed false skips the check and goes straight to the save
		// plug; only true and true validates startDate.
		if(newSubstRuleElement.getSwitchedOn() && newSubstRuleElement.getDelayed()){
			
			IWDNodeInfo wdNodeInfo = wdContext.nodeNewSubstitutionRule().getNodeInfo();
			
			IWDViewController wdViewController = wdControllerAPI;
			IWDView wdView = (IWDView) wdViewController;
			
			// The radio button's visible label is used as the field name in the missing-input
			// message.
			IWDRadioButton rb = (IWDRadioButton)wdView.getElement("RadioButton3");
			String mappingStart = rb.getText();
								
			checkMandatory("startDate", mappingStart, newSubstRuleElement, wdNodeInfo);
			IWDMessageManager wdMessageManager = wdComponentAPI.getMessageManager();
			// If checkMandatory reported an error, this throws and ends the action, so the save
			// plug below is not fired and the user stays on this view.
			wdMessageManager.raisePendingException();
						
		}
		
		// Fires the outbound Save plug; nothing is persisted in this method.
		wdThis.wdFirePlugSave();

	}
	
	//@API
	public void onActionCancel(IWDCustomEvent wdEvent )
	{

		wdThis.wdFirePlugCancel();

	}
	
	//@API
	public void onActionPrevious(IWDCustomEvent wdEvent )
	{

		wdThis.wdFirePlugPrevious();

	}
	
	//@API
	public void onActionEnableRule(IWDCustomEvent wdEvent )
	{
		IWDViewController viewController = wdControllerAPI;
		IWDView view = (IWDView) viewController;
		IWDRadioButton radioButton = (IWDRadioButton) view.getElement("RadioButton1");
		String selectedKey = radioButton.getSelectedKey();
		IWDTransparentContainer transparentContainer = (IWDTransparentContainer) view.getElement("TransparentContainer3");
		
		// The selected key is compared as a string: "true" shows the container, and any other key
		// hides it with NONE, which also removes its space from the layout.
		if (selectedKey.equals("true")) {
			transparentContainer.setVisible(WDVisibility.VISIBLE);
		}
		else {
			transparentContainer.setVisible(WDVisibility.NONE);
		}
		
	}
	
	
	/**
	 * Treats null, or a String that is empty after trim, as missing; for example "  " trims to
	 * length 0 and is rejected, while a non-String value is only checked for null.
	 */
	public void checkMandatory(String argument, String description,
			NodeElement element, IWDNodeInfo nodeInfo) {
		IWDMessageManager messageManager = wdComponentAPI.getMessageManager();
		Object value = element.getAttributeValue(argument);
		if (value == null || (value instanceof String && ((String) value).trim().length() == 0)) {
			IWDAttributeInfo attributeInfo = nodeInfo.getAttribute(argument);
			String[] args = new String[1];
			args[0] = description;
			// The localized text fills {0} with the description; with the fallback text and a
			// description of "Start on" the result is "Input field Start on is required".
			String message = MessageFormat.format(SubstitutionMessages.lookUpTextByKey(
					"Missing_Input",
					wdThis.wdGetUWLServiceController().getUWLServiceHelper().getUserLocale(),
					"Input field {0} is required"), args);
			// Attaching the message to the element and attribute ties the error to that field,
			// which is what raisePendingException in onActionSave then acts on.
			messageManager.reportInvalidContextAttributeException(element, attributeInfo, message,
					true);
		}
	}

}
