/*
 * Drives the first step of a substitution-rule wizard. wdDoInit fills the localized labels, loads
 * the substitution profiles into the value set of the profile drop-down, and picks a default
 * profile. onPlugStartRuleCreation seeds the new rule with that default, and wdDoModifyView, on
 * every render, shows the description container and enables the drop-down according to context
 * values. onActionNext validates the picked people, checks the choice against the logged-in user,
 * and copies user, display name and profile into the substitution controller's context before
 * firing the next plug. The profileDescriptions map, filled at init, lets onActionProfileSelect
 * show the description of the selected profile.
 */
package com.sap.netweaver.bc.uwl.ui.subst;

import com.sap.dictionary.runtime.ISimpleTypeModifiable;
import com.sap.netweaver.bc.uwl.IUWLSubstitutionManager;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.substitution.SubstitutionProfile;
import com.sap.netweaver.bc.uwl.ui.subst.wdp.IPrivateSubstitutionRuleView;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.utils.SubstitutionMessages;
import com.sap.security.api.IUser;
import com.sap.security.api.UMException;
import com.sap.security.api.UMFactory;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDAbstractDropDownByKey;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRoadMap;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributePointer;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDMessageManager;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.services.sal.um.api.IWDClientUser;
import com.sap.tc.webdynpro.services.sal.um.api.WDClientUser;
import com.sap.typeservices.IModifiableSimpleValueSet;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;

/**
 * The view controller for displaying create substitution rule wizard
 *
 */
public class SubstitutionRuleView implements Serializable {

	

	private static final long serialVersionUID = -9175265592333609727L;

	private static final Location logger = Location.getLocation(UWLSubstitution.class);

	private final IPrivateSubstitutionRuleView.IContextNode wdContext;

	private final IPrivateSubstitutionRuleView wdThis;

	private final IWDViewController wdControllerAPI;

	private final IWDComponent wdComponentAPI;

	/**
	 * Set in wdDoInit and null until then; checkMandatory and checkUser read the user locale from
	 * it, so they work only after init.
	 */
	private ServiceHelper uwlService;
	
	public SubstitutionRuleView(IPrivateSubstitutionRuleView wdThis) {
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = this.wdThis.wdGetAPI();
		this.wdComponentAPI = this.wdThis.wdGetAPI().getComponent();
	}

	public void wdDoInit() {
		// Must come first, because every text lookup below needs the user locale from this helper.
		uwlService = wdThis.wdGetUWLServiceController().getUWLServiceHelper();

		// A single DisplayText element carries every static label of the view; it is added to its
		// node only after all texts are set.
		IPrivateSubstitutionRuleView.IDisplayTextElement elem = wdContext.createDisplayTextElement();
		Locale locale = uwlService.getUserLocale();

		elem.setSrvAssign(SubstitutionMessages.lookUpTextByKey("srvAssign", locale,
				null));
		elem.setSrvAssignee(SubstitutionMessages.lookUpTextByKey("srvAssignee", locale,
				null));
		elem.setSrvAssignTasks(SubstitutionMessages.lookUpTextByKey("srvAssignTasks", locale,
				null));
		elem.setSrvButton1(SubstitutionMessages.lookUpTextByKey("srvButton1", locale,
				null));
		elem.setSrvCancelButton(SubstitutionMessages.lookUpTextByKey(
				"Cancel", locale, null));
		elem.setSrvDefineRule(SubstitutionMessages.lookUpTextByKey("srvDefineRule", locale,
				null));
		elem.setSrvdescription(SubstitutionMessages.lookUpTextByKey("srvdescription", locale,
				null));
		elem.setSrvdescription2(SubstitutionMessages.lookUpTextByKey("srvdescription2", locale,
				null));
		elem.setSrvLabel22(SubstitutionMessages.lookUpTextByKey("srvLabel22", locale,
				null));
		elem.setSrvNext(SubstitutionMessages.lookUpTextByKey("srvNext", locale,
				null));
		elem.setSrvRadioButton1(SubstitutionMessages.lookUpTextByKey("srvRadioButton1", locale,
				null));
		elem.setSrvRadioButton2(SubstitutionMessages.lookUpTextByKey("srvRadioButton2", locale,
				null));
		elem.setSrvSetRuleActivation(SubstitutionMessages.lookUpTextByKey("srvSetRuleActivation", locale,
				null));
		elem.setSrvTextView11(SubstitutionMessages.lookUpTextByKey("srvTextView11", locale,
				null));
		elem.setSrvTextView22(SubstitutionMessages.lookUpTextByKey("srvTextView22", locale,
				null));

		elem.setSrvTextView44(SubstitutionMessages.lookUpTextByKey("srvTextView44", locale,
				null));
		elem.setSrvTextView55(SubstitutionMessages.lookUpTextByKey("srvTextView55", locale,
				null));

		this.wdContext.nodeDisplayText().addElement(elem);

		// retrieve the values for the drop down which displays all the substitution profiles
		IUWLSubstitutionManager substitutionManager;
		try {
			// If this or the profile fetch throws UWLException, the rest of the block is skipped:
			// the drop-down values, roadmap step and picker label stay unset and the default
			// profile id and title stay "".
			substitutionManager = uwlService.getSubstitutionManager();
			
			this.wdContext.currentNewSubstitutionRuleElement();
			// get the type in order to manipulate the values of drop down manually
			ISimpleTypeModifiable myType = this.wdControllerAPI.getContext()
					.getModifiableTypeOf("NewSubstitutionRule.profileId");
			// The value set belongs to the attribute type, so its entries become the keys and
			// texts of the drop-down; clearing it first leaves only the profiles returned by this
			// call.
			IModifiableSimpleValueSet values = myType.getSVServices()
					.getModifiableSimpleValueSet();
			values.clear();
			
			/**
			 * Context flag that defines whether the "DEFAULT_ALL_TASKS" profile should be added
			 */
			boolean addAllTaskProfile = this.wdContext.currentContextElement().getAddDefaultAllProfile();
			/**
			 * fetch substitution profiles
			 */
			SubstitutionProfile[] profiles = substitutionManager.getSubProfiles(uwlService.getUserContext(), addAllTaskProfile);

			String descr = null;
			// Each profile adds id to title to the value set. The default is the first profile
			// unless one with id DEFAULT_ALL_TASKS appears: for [A, DEFAULT_ALL_TASKS, B] it is
			// DEFAULT_ALL_TASKS, for [A, B] it is A, and for an empty array it stays "".
			for (int i = 0; i < profiles.length; i++) {
				values.put(profiles[i].getId(), profiles[i].getTitle());
				descr = profiles[i].getDescription();
				
				// The default title is taken from the description, not the title, because it is
				// later placed into the profileDescr attribute.
				if( i == 0 || profiles[i].getId().equals("DEFAULT_ALL_TASKS")) {
					defaultProfileTitle = profiles[i].getDescription();
					defaultProfileId = profiles[i].getId();
				}
				
				// Profiles without a description get no map entry, so a later lookup returns null
				// and the description container is hidden.
				if (descr != null) {
					profileDescriptions.put(profiles[i].getId(), descr);
				}
			}
			
			// The view controller is cast to the view to reach its UI elements; the view must
			// contain a roadmap with id RoadMap1.
			IWDView curView = (IWDView) wdControllerAPI;
			IWDRoadMap roadmap = null;
			IWDViewElement element = curView.getElement("RoadMap1");
			roadmap = (IWDRoadMap)element;
			roadmap.setSelectedStep("DefineRule");

			// The custom picker gets the same assignee label as the form.
			wdThis.wdGetUWLCustomPickerInterface().setLabelText(SubstitutionMessages.lookUpTextByKey("srvAssignee", locale,
					null));
		} catch (UWLException e) {
			// The failure is logged and shown as a warning, and init goes on to create the
			// Controls element.
			logger.catching(e);
			wdComponentAPI.getMessageManager().reportWarning(e.toString());
		}
		
		/**
		 * create and add default Control Element to the controls node
		 */
		this.wdContext.nodeControls().addElement(this.wdContext.createControlsElement());	
		/** Disable assign button */
		this.wdContext.currentControlsElement().setEnableAssignButton(false);		
	}

	public void wdDoExit() {
	}

	/**
	 * The profile description container is shown only if the profile
	 * description is not empty.
	 */
	public static void wdDoModifyView(IPrivateSubstitutionRuleView wdThis, IPrivateSubstitutionRuleView.IContextNode wdContext, IWDView view, boolean firstTime) {
		// Runs on every render, so changes to profileDescr made by onPlugStartRuleCreation or
		// onActionProfileSelect show up in the next round trip.
		String profileDescr = wdContext.currentNewSubstitutionRuleElement()
				.getProfileDescr();
		IWDTransparentContainer descr = (IWDTransparentContainer) view
				.getElement("TransparentContainer4");
		// Ties the Assignee label to the people picker element by its id.
		IWDLabel label = (IWDLabel) view.getElement("Assignee");
		label.setLabelFor("KMPeoplePickerElement");

		// A null or empty description hides the container with NONE, which also frees its space in
		// the layout.
		if (profileDescr != null && !profileDescr.equals("")) {
			descr.setVisible(WDVisibility.VISIBLE);
		} else {
			descr.setVisible(WDVisibility.NONE);
		}
		// The enabled state is set again on each render, so a change of the context flag takes
		// effect at the next render.
		boolean disableSubstitutionProfiles = wdContext.currentContextElement().getDisableSubstitutionProfiles();
		IWDAbstractDropDownByKey dropDown = (IWDAbstractDropDownByKey) view.getElement("DropDownByKey1");
		if( disableSubstitutionProfiles ){
			dropDown.setEnabled(false);
		}
		else {
			dropDown.setEnabled(true);
		}
		
	}

	public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager,	IWDContextMenuEvent contextMenuEvent) {
	}

	public void wdDoBeforeAction(IWDBeforeAction beforeAction) {
	}

	/**
	 * Initialize the new rule with the default profile and an empty user.
	 * 
	 */
	public void onPlugStartRuleCreation(IWDCustomEvent wdEvent) {

		// Uses the defaults found in wdDoInit; if no profiles were loaded, both id and description
		// are "".
		this.wdContext.currentNewSubstitutionRuleElement().setAttributeValue(
				"profileId", defaultProfileId );
		this.wdContext.currentNewSubstitutionRuleElement().setAttributeValue(
				"profileDescr", defaultProfileTitle );
		this.wdContext.currentNewSubstitutionRuleElement().setAttributeValue(
				"mode", "2");
		// Starts every new rule with an empty user.
		this.wdContext.currentNewSubstitutionRuleElement().setAttributeValue(
				"user", "");
	}

	public void onActionCancel(IWDCustomEvent wdEvent) {
		this.wdThis.wdFirePlugCancel();
	}

	public void onPlugReviseRuleCreation(IWDCustomEvent wdEvent) {

	}

	/**
	 * Users click on the next button to set the rule activation time
	 */
	public void onActionNext(IWDCustomEvent wdEvent) {
		// The rule element and its node info are where checkUser attaches its error.
		IPrivateSubstitutionRuleView.INewSubstitutionRuleElement newRule = this.wdContext.currentNewSubstitutionRuleElement();

		IWDNodeInfo subRuleNodeInfo = wdContext.nodeNewSubstitutionRule().getNodeInfo();

		IWDView curView = (IWDView) wdControllerAPI;

		// hasExceptions looks at the whole component message manager, so any exception reported
		// there stops the step, and an extra EMPTY_USER_FIELD error is attached to the user
		// attribute.
		wdThis.wdGetUWLCustomPickerInterface().validateEnteredPeople();
		if(wdComponentAPI.getMessageManager().hasExceptions()) {
			String msg = wdComponentAPI.getTextAccessor().getText("EMPTY_USER_FIELD");

	    	IWDAttributePointer ptr = wdContext.nodeNewSubstitutionRule().getCurrentElement().getAttributePointer("user");
	    	wdComponentAPI.getMessageManager().reportInvalidContextAttributeException(ptr, msg);
	        
	        return;
		}
		
		/** Proceed only if PP selection is valid from validation standpoint */
		boolean valid = wdContext.currentPPSettingsElement().getValid();
		// The PP settings element carries the validity flag of the people picker selection.
		if( !valid ) return;
		
		String profileId = wdContext.currentNewSubstitutionRuleElement().getProfileId();
		String userId = null;
		// userId stays null when no person is selected.
		if( this.wdContext.currentSelectedPeopleElement() != null) {
			userId = this.wdContext.currentSelectedPeopleElement().getID();
		}
		/**
		 * Get Logged in User
		 */
		IWDClientUser user = WDClientUser.getLoggedInClientUser();
		// The unique id of the logged-in user is compared with the selected person's id.
		String loggedInUser = user.getSAPUser().getUniqueID();

		// checkUser reports an error on the user attribute when both ids are equal.
		checkUser("user", loggedInUser, userId, newRule, subRuleNodeInfo);
		
		wdThis.wdGetSubstitutionController().wdGetContext().currentSubstitutionElement().setUserId(userId);
		String userName ="";
		try {									
			// The display name is built from the user record: last "Doe" and first "Jane" give
			// "Doe, Jane"; a missing first name gives the last name alone, and a missing last name
			// the first name alone. With no user record or a UMException it stays "".
			IUser user1 = UMFactory.getUserFactory().getUser(userId);
			if (user1 != null) {
				if (user1.getFirstName() == null) {
					userName = user1.getLastName();
				} else {
					if (user1.getLastName() == null) {
						userName = user1.getFirstName();
					} else {
						userName = user1.getLastName()
								+ ", " + user1.getFirstName();
					}
				}
			}
		} catch (UMException ex) {
			// A lookup failure is only logged at debug level, and an empty name is stored.
			logger.debugT("Getting user(" + userName
					+ ") failure " + ex.getMessage());
		}
		wdThis.wdGetSubstitutionController().wdGetContext().currentSubstitutionElement().setUser(userName);
		
		
		//	get the type
		ISimpleTypeModifiable myType = wdControllerAPI.getContext()
				.getModifiableTypeOf("NewSubstitutionRule.profileId");
		// access the list
		IModifiableSimpleValueSet values = myType.getSVServices()
				.getModifiableSimpleValueSet();
		// Maps the selected key back to the profile title that wdDoInit stored in the drop-down
		// value set.
		String profileTitle = values.getText(profileId);
		
		// The chosen profile is copied into the substitution controller's context so the following
		// wizard steps can read it.
		wdThis.wdGetSubstitutionController().wdGetContext().currentSubstitutionElement().setProfileId(profileId);
		wdThis.wdGetSubstitutionController().wdGetContext().currentSubstitutionElement().setProfileTitle(profileTitle);
		// goto next screen, set time of substitution rules.		
		wdThis.wdFirePlugNext();
	}

	public void onActionProfileSelect(IWDCustomEvent wdEvent) {
		// Looks up the description stored in wdDoInit; a profile without a description yields
		// null, which wdDoModifyView treats like empty and hides.
		String profileId = wdContext.currentNewSubstitutionRuleElement().getProfileId();
		wdContext.currentNewSubstitutionRuleElement().setProfileDescr((String)profileDescriptions.get(profileId));
	}

	/**
	 * Show the picker container
	 */
	
	public void onActionPickUser(IWDCustomEvent wdEvent) {
						
		IWDView curView = (IWDView) wdControllerAPI;
		// TransparentContainer5 holds the people picker; onActionCancelPicker hides it again.
		IWDTransparentContainer tc = (IWDTransparentContainer) curView.getElement("TransparentContainer5");
		tc.setVisible(WDVisibility.VISIBLE);
	}
	
	public void onActionAssign(IWDCustomEvent wdEvent) {
	}
	
	public void onActionCancelPicker(IWDCustomEvent wdEvent) {
		
		IWDView curView = (IWDView) wdControllerAPI;
		IWDTransparentContainer tc = (IWDTransparentContainer) curView.getElement("TransparentContainer5");
		tc.setVisible(WDVisibility.NONE);
	}
	
	/**
	 * A value counts as missing when it is null, or when it is a String of length zero. The
	 * message fills {0} with the label, so label Assignee with the given pattern yields "Input
	 * field Assignee is required".
	 */
	public void checkMandatory(String attributeName, String label, NodeElement element, IWDNodeInfo nodeInfo ) {
		
		IWDMessageManager messageMgr = wdComponentAPI.getMessageManager();
		
		// if empty, need to enter that field
		Object attValue = element.getAttributeValue(attributeName);
		if (attValue == null || (attValue instanceof String && ((String)attValue).length() == 0)) {
			IWDAttributeInfo attrInfo = nodeInfo.getAttribute(attributeName);
			String errMsg = MessageFormat.format(SubstitutionMessages.lookUpTextByKey(
					"Missing_Input", uwlService.getUserLocale(), "Input field {0} is required"),
					new String[] { label });
	        messageMgr.reportInvalidContextAttributeException(element, attrInfo, errMsg, true);
		}
	}

	/**
	 * user is the logged-in id and user1 the selected id; user must be non-null because equals is
	 * called on it, while a null user1 simply does not match.
	 */
	public void checkUser(String attributeName, String user, String user1, NodeElement element, IWDNodeInfo nodeInfo) {
		
		IWDMessageManager messageMgr = wdComponentAPI.getMessageManager();
		element.getAttributeValue(attributeName);
		// the assigned user must not be the logged in user
		if ( user.equals(user1) ) {
				IWDAttributeInfo attrInfo = nodeInfo.getAttribute(attributeName);
			String errMsg = SubstitutionMessages.lookUpTextByKey("Invalid_User",uwlService.getUserLocale(),"The assigned user is the same as logged in user");
	        messageMgr.reportInvalidContextAttributeException(element, attrInfo, errMsg, true);
		}
	} 
	
	static {
		// Logs the revision id string at info level once, when the class is loaded.
		final String RCSc = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(RCSc);
	}

	/**
	 * Maps profile id to description; filled in wdDoInit and read in onActionProfileSelect, with
	 * String values.
	 */
	private HashMap profileDescriptions = new HashMap(5);
	/**
	 * Stays "" unless wdDoInit loads at least one profile.
	 */
	private String defaultProfileId = "";
	private String defaultProfileTitle = "";
}
