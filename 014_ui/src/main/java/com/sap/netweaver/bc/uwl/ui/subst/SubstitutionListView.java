/*
 * Backs a Web Dynpro view with two tables: the rules the current user has set up for substitutes
 * (MySubstitution node) and the rules in which the user stands in for someone else
 * (OthersSubstitution node). wdDoInit turns iView attributes into flags on the UWLSubstitution
 * controller context, fills the localized DisplayText labels and calls initTables, which loads
 * both lists from the substitution manager. Row actions work on the lead selection: they turn
 * rules on or off, take over or end a takeover, delete after a Yes/No confirmation, or open the
 * UWLSubstitutionStatus modal window. Per-system outcomes are copied by the
 * updateSubstitutionStatus overloads into each row's SubstitutionStatus child node and the
 * view-level Status node, and their return values choose the row's activation text. The view
 * context flags forceRefresh and showStatusLink are shared between the handlers, wdDoModifyView
 * and the public refresh method.
 */
package com.sap.netweaver.bc.uwl.ui.subst;

import com.sap.netweaver.bc.uwl.IUWLSubstitutionManager;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.substitution.AssignedSubstitution;
import com.sap.netweaver.bc.uwl.substitution.AssignedSubstitutionAggResult;
import com.sap.netweaver.bc.uwl.substitution.SubstitutionAggResult;
import com.sap.netweaver.bc.uwl.substitution.SubstitutionProfile;
import com.sap.netweaver.bc.uwl.substitution.SubstitutionResult;
import com.sap.netweaver.bc.uwl.ui.control.retriever.AbstractRetriever;
import com.sap.netweaver.bc.uwl.ui.subst.wdp.IPrivateSubstitutionListView;
import com.sap.netweaver.bc.uwl.ui.subst.wdp.IPublicSubstitution;
import com.sap.netweaver.bc.uwl.ui.subst.wdp.IPublicUWLSubstitutionInterface;
import com.sap.netweaver.bc.uwl.ui.utils.PropertyHelper;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.utils.SubstitutionMessages;
import com.sap.netweaver.bc.uwl.ui.utils.TextMessageKey;
import com.sap.security.api.IUser;
import com.sap.security.api.UMException;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLinkToAction;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBarButton;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDTextAccessor;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.repository.IWDWindowInfo;
import com.sap.tc.webdynpro.services.sal.um.api.WDClientUser;
import com.sap.tc.webdynpro.services.session.api.IWDConfirmationDialog;
import com.sap.tc.webdynpro.services.session.api.IWDWindow;
import com.sap.tc.webdynpro.services.session.api.WDWindowPos;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shows the user's own substitution rules and the rules assigned to the user in tables.
 *
 */
public class SubstitutionListView implements Serializable {
	private static final long serialVersionUID = -6674790738720032059L;

	/**
	 * Generated private controller interface; every other controller (UWLService, UWLSubstitution,
	 * Substitution, UWLSubstitutionInterface) and the CreateRule plug are reached through it.
	 */
	private final IPrivateSubstitutionListView wdThis;
    /**
     * View context with the MySubstitution, OthersSubstitution, Status and DisplayText nodes plus
     * the forceRefresh and showStatusLink flags of its current element.
     */
    private final IPrivateSubstitutionListView.IContextNode wdContext;
    /**
     * Controller API; onPlugSave, onActionTurnOn and onActionTakeOver cast it to IWDView to look
     * up UI elements.
     */
    private final IWDViewController wdControllerAPI;
    /**
     * Component API, used for the message manager, the text accessor and the window manager.
     */
    private final IWDComponent wdComponentAPI;
    /**
     * Assigned in wdDoInit rather than in the constructor, so every method that reaches the
     * substitution manager depends on wdDoInit having run first.
     */
    private ServiceHelper uwlService;
	/**
	 * The location comes from the UWLSubstitution class, so log entries from this view are filed
	 * under that class's location.
	 */
	private static final Location logger = Location.getLocation(UWLSubstitution.class);
    
    /**
     * Only caches the context, controller API and component API from wdThis; no service lookup
     * happens until wdDoInit.
     */
    public SubstitutionListView(IPrivateSubstitutionListView wdThis){
        this.wdThis = wdThis;
        this.wdContext = wdThis.wdGetContext();
        wdControllerAPI = wdThis.wdGetAPI();
        wdComponentAPI = wdThis.wdGetAPI().getComponent();
    }
    static {
        // Runs once when the class is loaded and writes this id string at info level to the
        // "ID.com.sap.tc.webdynpro" location.
        final String id = "$Id$";
        //$JL-CLS_STC_NFIN$
        Location.getLocation("ID.com.sap.tc.webdynpro")
            .infoT(id); //NOI18N
    }
    /**
     * Hook method called to initialize controller.
     * Should be redefined by controller implementors.
     */
    public void wdDoInit() {
    	// The service helper must be in place first, because the manager call below and initTables
    	// both go through it.
    	uwlService = wdThis.wdGetUWLServiceController().getUWLServiceHelper();
    	PropertyHelper adapter = new PropertyHelper();
		adapter.getPcdLocation();
		// A missing attribute defaults to "true"; Boolean.valueOf ignores case, so "TRUE" also
		// counts as true, while any other text, for example "yes", counts as false.
		String addDefaultAllProfile = adapter.getIviewAttribute("addDefaultAllProfile");
		if(addDefaultAllProfile == null){
			addDefaultAllProfile = "true";
		}
		// The flag is kept in the shared UWLSubstitution controller context and is also handed to
		// the substitution manager in the try block below.
		wdThis.wdGetUWLSubstitutionController().wdGetContext().currentContextElement().setAddDefaultAllProfile(Boolean.valueOf(addDefaultAllProfile));
		try {
			IUWLSubstitutionManager substitutionManager = this.uwlService.getSubstitutionManager();
			Boolean myAddDefaultAllProfile = Boolean.valueOf(addDefaultAllProfile);
			substitutionManager.setAddAllProfileAsDefault(myAddDefaultAllProfile);
		} catch (UWLException e) {
			// If the manager cannot be obtained or refuses the setting, the error is logged and
			// shown as a warning, and initialization goes on with the remaining attributes.
			logger.catching(e);
			logger.errorT("AddAllProfileAsDefault ivew property could not be set properly because of exception: "+e.getMessage());
			wdComponentAPI.getMessageManager().reportWarning(e.toString());
		}
		// Missing means "true", so the CreateRule and Delete toolbar buttons, which wdDoModifyView
		// binds to this attribute, stay visible unless the iView turns them off.
		String displayCreateDeleteInSubstitution = adapter.getIviewAttribute("displayCreateDeleteInSubstitution");
		if(displayCreateDeleteInSubstitution == null){
			displayCreateDeleteInSubstitution = "true";
		}
		if(Boolean.valueOf(displayCreateDeleteInSubstitution).booleanValue()){
			wdThis.wdGetUWLSubstitutionController().wdGetContext().currentContextElement().setDisplayCreateDeleteInSubstitution(WDVisibility.VISIBLE);
		} else {
			wdThis.wdGetUWLSubstitutionController().wdGetContext().currentContextElement().setDisplayCreateDeleteInSubstitution(WDVisibility.NONE);
		}
		// Missing means "false"; a true value maps to NONE, which hides the Status column bound to
		// this attribute in wdDoModifyView.
		String disableTurnOffInSubstitution = adapter.getIviewAttribute("disableTurnOffInSubstitution");
		if(disableTurnOffInSubstitution == null){
			disableTurnOffInSubstitution = "false";
		}
		if(Boolean.valueOf(disableTurnOffInSubstitution).booleanValue()){
			wdThis.wdGetUWLSubstitutionController().wdGetContext().currentContextElement().setDisableTurnOffInSubstitution(WDVisibility.NONE);
		}else {
			wdThis.wdGetUWLSubstitutionController().wdGetContext().currentContextElement().setDisableTurnOffInSubstitution(WDVisibility.VISIBLE);
		}
		
		// Same mapping as above for the Activation column: a true value hides it, a missing or
		// false value leaves it VISIBLE.
		String hideRuleActivtionInSubstitution = adapter.getIviewAttribute("hideRuleActivtionInSubstitution");
		if(hideRuleActivtionInSubstitution == null){
			hideRuleActivtionInSubstitution = "false";
		}
		if(Boolean.valueOf(hideRuleActivtionInSubstitution).booleanValue()){
			wdThis.wdGetUWLSubstitutionController().wdGetContext().currentContextElement().setHideRuleActivtionInSubstitution(WDVisibility.NONE);
		}else {
			wdThis.wdGetUWLSubstitutionController().wdGetContext().currentContextElement().setHideRuleActivtionInSubstitution(WDVisibility.VISIBLE);
		}
		
		// Unlike the other attributes this one is stored as a plain boolean rather than as a
		// visibility value.
		String disableSubstitutionProfiles = adapter.getIviewAttribute("disableSubstitutionProfiles");
		if(disableSubstitutionProfiles == null){
			disableSubstitutionProfiles = "false";
		}
		if(Boolean.valueOf(disableSubstitutionProfiles).booleanValue()){
			wdThis.wdGetUWLSubstitutionController().wdGetContext().currentContextElement().setDisableSubstitutionProfiles(true);
		}else {
			wdThis.wdGetUWLSubstitutionController().wdGetContext().currentContextElement().setDisableSubstitutionProfiles(false);
		}

		// The literal text "null" is treated like an absent parameter; a failure to set the
		// configuration group is only logged, with no message to the user.
		String confGroup = adapter.getRequestParameter("configureGroup");
		if (confGroup != null && !confGroup.equals("null")) {
			try {
				this.uwlService.getUserContext().setConfigurationGroup(confGroup);
			} catch (UWLException e) {
				logger.catching(e);
			}
		}
		// One DisplayText element carries every label of the view, each looked up for the user's
		// locale with null passed as the default text.
		IPrivateSubstitutionListView.IDisplayTextElement e = wdContext.createDisplayTextElement();
		Locale locale = this.uwlService.getUserLocale();
		e.setSlvCreateRule(SubstitutionMessages.lookUpTextByKey("slvCreateRule", locale, null));
		e.setSlvDelete(SubstitutionMessages.lookUpTextByKey("slvDelete", locale, null));
		e.setSlvHeader(SubstitutionMessages.lookUpTextByKey("slvHeader", locale, null));
		e.setSlvHeaderText(SubstitutionMessages.lookUpTextByKey("slvHeaderText", locale, null));
		e.setSlvMyRulesTable(SubstitutionMessages.lookUpTextByKey("slvMyRulesTable", locale, null));
		e.setSlvOtherRulesTable(SubstitutionMessages.lookUpTextByKey("slvOtherRulesTable", locale, null));
		e.setSlvProfile(SubstitutionMessages.lookUpTextByKey("slvProfile", locale, null));
		e.setSlvRefresh(SubstitutionMessages.lookUpTextByKey("slvRefresh", locale, null));
		// This label is built from two keys joined by a single space.
		e.setSlvTextView1(SubstitutionMessages.lookUpTextByKey("slvTextView1", locale, null) + " " + SubstitutionMessages.lookUpTextByKey("slvTextView2", locale, null));
		e.setSlvUser(SubstitutionMessages.lookUpTextByKey("slvUser", locale, null));
		e.setSlvUser_5(SubstitutionMessages.lookUpTextByKey("slvUser_5", locale, null));
		e.setSlvWhatToDo(SubstitutionMessages.lookUpTextByKey("slvWhatToDo", locale, null));
		e.setSlvWhen(SubstitutionMessages.lookUpTextByKey("slvWhen", locale, null));
		e.setStatus(SubstitutionMessages.lookUpTextByKey("ssTableHeader", locale, null));
		e.setTurnOn(SubstitutionMessages.lookUpTextByKey("TurnOn", locale, null));
		e.setTakeOver(SubstitutionMessages.lookUpTextByKey("TakeOver", locale, null));
		// The labels are in place before initTables runs, so a load failure reported by initTables
		// still leaves a labeled view.
		wdContext.nodeDisplayText().addElement(e);
		initTables();
    }

    /**
     * Hook method called to clean up controller.
     * Should be redefined by controller implementors.
     */
    public void wdDoExit() {
    }
        
    

    /**
     * Hook method called to modify client-side behavior of UI element
     * associated with view controller.
     * Should be redefined by controller implementors.
     * 
     * @param firstTime
     *           <i>true</i> if view is displayed for the first time and
     *           <i>false</i> if view is redisplayed
     */
    public static void wdDoModifyView(IPrivateSubstitutionListView wdThis, IPrivateSubstitutionListView.IContextNode wdContext, IWDView view, boolean firstTime) {
		// Runs on every rendering, not only when firstTime is true, so the bindings are set again
		// each time. Button2's visibility follows the visibility attribute of the
		// OthersSubstitution elements, which initTables and onActionTakeOver set.
		IWDButton button2= (IWDButton)view.getElement("Button2");
		button2.bindVisible("OthersSubstitution.visibility");
		
		// Follows the hideRuleActivtionInSubstitution visibility chosen in wdDoInit.
		IWDTableColumn activationColumn = (IWDTableColumn)view.getElement("Activation");
		activationColumn.bindVisible("hideRuleActivtionInSubstitution");
		
		IWDToolBarButton createButton = (IWDToolBarButton)view.getElement("CreateRule");
		createButton.bindVisible("displayCreateDeleteInSubstitution");
		
		IWDToolBarButton deleteButton = (IWDToolBarButton)view.getElement("Delete");
		deleteButton.bindVisible("displayCreateDeleteInSubstitution");
		
		// Follows the disableTurnOffInSubstitution visibility chosen in wdDoInit.
		IWDTableColumn statusColumn = (IWDTableColumn)view.getElement("Status");
		statusColumn.bindVisible("disableTurnOffInSubstitution");
		IWDLinkToAction link = (IWDLinkToAction) view.getElement("LinkToAction1");
		// Enabled per row through enableStatusLink, which the turn on/off, create and load paths
		// set.
		link.bindEnabled("MySubstitution.enableStatusLink");
		
		// This link is set directly, not bound, so it takes the value showStatusLink has at this
		// rendering; handlers change the flag and the next rendering shows or hides the link.
		IWDLinkToAction statusLink = (IWDLinkToAction) view.getElement("LinkToAction2");
		boolean showStatusLink = wdContext.currentContextElement().getShowStatusLink();
		if(showStatusLink){
			statusLink.setVisible(WDVisibility.VISIBLE);
		} else {
			statusLink.setVisible(WDVisibility.NONE);
		}
    }

    /**
     * Hook method called to handle generation of context menu.
     * Should only be redefined by view controllers of views having context menus
     * assigned explicitly.
     * 
     * @param contextMenuManager
     *           defines a <code>ContextMenuManager</code> to be used
     *           for addition of items to context menu
     * @param event
     *           event that has triggered generation of context menu
     * @see #wdDoModifyView
     */
    public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event) {
    }
  

  /**
   * No checks are run before actions are handled.
   */
  public void wdDoBeforeAction(IWDBeforeAction validation) {
  }
  
	/**
	 * Returns without touching the tables, so a cancelled creation leaves the list as it was.
	 */
	public void onPlugCancel(IWDCustomEvent wdEvent) {
	}
  
  	/**
  	 * Reads the rule entered in the Substitution controller's current element, resets that
  	 * element, creates the rule through the manager and, when at least one system accepted it,
  	 * fills a new MySubstitution row from the entered values.
  	 */
  	public void onPlugSave(IWDCustomEvent wdEvent)  {
  		IWDView view = (IWDView)wdControllerAPI;
		IPublicSubstitution.ISubstitutionElement element = wdThis.wdGetSubstitutionController().wdGetContext().currentSubstitutionElement();
		String modeStr = element.getMode();
		// The mode text must be numeric; a NumberFormatException here is not caught, since the
		// handler below only catches UWLException.
		int mode = Integer.parseInt(modeStr);
		String modeText = "";
		Locale locale = wdThis.wdGetUWLServiceController().getUserLocale();
		// Mode 2 maps to the receives-my-tasks text and mode 1 to fills-in-for-me; any other mode
		// leaves modeText empty.
		if(mode == 2){
			modeText = TextMessageKey.lookUpTextByKey("RECEIVES_MY_TASKS", locale, this.RECEIVES_MY_TASKS);
		} else if(mode == 1){
			modeText = TextMessageKey.lookUpTextByKey("FILLS_IN_FOR_ME", locale, this.FILLS_IN_FOR_ME);
		}
		String profileId = element.getProfileId();
		String profileTitle = element.getProfileTitle();
		// A profile without a title is shown by its id.
		if (profileTitle == null || profileTitle.length() == 0) {
			profileTitle = profileId;
		}
		String userId = element.getUserId();
		String user = element.getUser();
		boolean switchedOn = element.getSwitchedOn();
		// The when text stays empty for a rule created switched off and becomes the ongoing text
		// for one created switched on.
		String when = "";
		if(switchedOn){
			when = TextMessageKey.lookUpTextByKey("ONGOING", locale, this.ONGOING);
		}
		Date startDate = element.getStartDate();
		boolean delayed = element.getDelayed();
		// A delayed rule whose start date lies in the future shows "Starts" plus the locale's
		// short date; for example a start tomorrow gives "Starts" followed by tomorrow's short
		// date. A delayed rule with a past date keeps the text chosen above.
		if(delayed){
			if(startDate != null && startDate.after(new Date())){
       		  	when = TextMessageKey.lookUpTextByKey("Starts", locale,"Starts")+
       		  		" "+ AbstractRetriever.formatDate(startDate,DateFormat.getDateInstance(DateFormat.SHORT,locale),locale);
			}
		}
		
		// The shared element is reset only after all of its values were read into locals, so the
		// next use of it begins from mode 2, switched on, no user and no start date.
		element.setUser("");
		element.setUserId("");
		element.setMode("2");
		element.setSwitchedOn(true);
		element.setStartDate(null);
		element.setDelayed(false);
  		
		// A rule that is not delayed, or delayed without a date, starts today at midnight; a
		// delayed rule with a date keeps that date unchanged.
		if(!delayed || (startDate == null) )
		{
			
		  startDate = new Date();
		  /* reset the time of day to midnight */
		  Calendar cal = Calendar.getInstance();
		  cal.setTime(startDate);
		  cal.set(Calendar.MILLISECOND, 0);
		  cal.set(Calendar.SECOND, 0);
		  cal.set(Calendar.MINUTE, 0);
		  cal.set(Calendar.AM_PM, 0);
		  cal.set(Calendar.HOUR, 0);
		  startDate = cal.getTime();
		}
		
		// The rule is created with no end date.
		com.sap.netweaver.bc.uwl.substitution.Substitution subst = new com.sap.netweaver.bc.uwl.substitution.Substitution(profileId, userId, mode,
				startDate, null, switchedOn);	
		try {

			IUWLSubstitutionManager substitutionManager = this.uwlService.getSubstitutionManager();
			SubstitutionResult result = substitutionManager.createSubstitution(this.uwlService.getUserContext(), subst);
			// The row is added before the result is checked so that the failure branch can remove
			// exactly this element again.
			IPrivateSubstitutionListView.IMySubstitutionElement newMySubstitutionElement = null;
			newMySubstitutionElement = wdContext.createMySubstitutionElement();
			wdContext.nodeMySubstitution().addElement(newMySubstitutionElement);
			
			// Creation counts as failed when every system rejected it or when neither list holds
			// any system at all.
			if (result.isResultAllBad() || (result.getbadSubstitutions().isEmpty() && result.getGoodSubstitutions().isEmpty())) {
				wdComponentAPI.getMessageManager().reportWarning(TextMessageKey.lookUpTextByKey("ACTIVATION_PROBLEM_RESULT1", locale, this.ACTIVATION_PROBLEM_RESULT1));
				// On failure the status link is shown and only the view-level Status node is
				// filled (the row argument is null), so onActionDisplaySubstitutionStatus1 can
				// still show the per-system messages after the row is removed.
				wdContext.currentContextElement().setShowStatusLink(true);
				updateSubstitutionStatus(null,result);
				wdContext.nodeMySubstitution().removeElement(newMySubstitutionElement);
				return;
			} else {
				wdContext.currentContextElement().setShowStatusLink(false);
			}
			 
			newMySubstitutionElement.setMode(modeStr);
			newMySubstitutionElement.setModeText(modeText);
			newMySubstitutionElement.setProfileId(profileId);
			newMySubstitutionElement.setProfileTitle(profileTitle);
			newMySubstitutionElement.setUserId(userId);
			newMySubstitutionElement.setUser(user);
			newMySubstitutionElement.setSwitchedOn(switchedOn);
			// New rows start enabled with their status link on; the link is switched off below for
			// rules created switched off.
			newMySubstitutionElement.setEnabled(true);
			newMySubstitutionElement.setEnableStatusLink(true);
			
			// Fills the row's SubstitutionStatus children and returns true when any rejecting
			// system is reconnectable.
			boolean repairable = updateSubstitutionStatus(newMySubstitutionElement, result);
			// A switched-on rule gets the turn-off label, but its button is disabled when the
			// manager cannot switch rules on and off.
			if (switchedOn) {
  			    newMySubstitutionElement.setButtonText(TextMessageKey.lookUpTextByKey("TURN_OFF", locale, this.TURN_OFF));
				if (!substitutionManager.supportOnOff()) {
					newMySubstitutionElement.setEnabled(false);
				}
			} else {
			    newMySubstitutionElement.setButtonText(TextMessageKey.lookUpTextByKey("TURN_ON", locale, this.TURN_ON));
			}
			// The start date is stored on the row only for delayed rules; rows without one get
			// their when text rewritten by onActionTurnOn.
			if(delayed && startDate !=null){
				newMySubstitutionElement.setStartDate(new java.sql.Date(startDate.getTime()));
			}
			newMySubstitutionElement.setWhen(when);
			// A rule that is off shows no activation text and no status link.
			if (!switchedOn) {
				newMySubstitutionElement.setActivationText(NO_INFO);
				newMySubstitutionElement.setEnableStatusLink(false);
			} else {
				// No rejecting system gives the success text; otherwise the ACTIVATION_PROBLEM1
				// key is used when a reconnectable system exists and ACTIVATION_PROBLEM when none
				// does, both falling back to "problems reported".
				List badSystems = result.getbadSubstitutions();
				if(badSystems.size() == 0){
					newMySubstitutionElement.setActivationText(TextMessageKey.lookUpTextByKey("SUCCESS", locale, this.SUCCESS));
				} else {
					if (repairable) {
						newMySubstitutionElement.setActivationText(TextMessageKey.lookUpTextByKey("ACTIVATION_PROBLEM1", locale, this.ACTIVATION_PROBLEM));
					} else {
						newMySubstitutionElement.setActivationText(TextMessageKey.lookUpTextByKey("ACTIVATION_PROBLEM", locale, this.ACTIVATION_PROBLEM));
					}
				}
			}
		} catch (UWLException e) {
			// Error code 57 is reported with the message that the rule already exists for the
			// assignee, and it is not logged; every other code is logged and shown as is.
			if (e.getCode() == 57) {
				wdComponentAPI.getMessageManager().reportWarning(SubstitutionMessages.lookUpTextByKey("Invalid_Create", this.uwlService.getUserLocale(), "The rule for the defined task already exists for the assignee"));
			} else {
				logger.catching(e);
				wdComponentAPI.getMessageManager().reportWarning(e.toString());
			}
		}
  	}
    
  	/**
  	 * Only fires the CreateRule outbound plug; no rule is created in this method.
  	 */
  	public void onActionCreateRule(IWDCustomEvent wdEvent) {
  		wdThis.wdFirePlugCreateRule();
  	}

  	public void onActionDelete(IWDCustomEvent wdEvent) {
		// The row to delete is the lead selection of MySubstitution; the null check below returns
		// silently when no element is found at that index.
		int lead = wdContext.nodeMySubstitution().getLeadSelection();
		try {
			// The returned manager is discarded; a UWLException from this call stops the
			// confirmation dialog from opening and is reported instead.
			this.uwlService.getSubstitutionManager();
			IPrivateSubstitutionListView.IMySubstitutionElement mySubstitution = wdContext.nodeMySubstitution().getMySubstitutionElementAt(lead);
			if (mySubstitution == null) {
				return;
			}
			IWDTextAccessor textAccessor = wdComponentAPI.getTextAccessor();
			// Yes is wired to onActionYes and No to onActionNo; the deletion itself happens in
			// onActionYes, which reads the lead selection again.
			IWDConfirmationDialog dialog = wdComponentAPI.getWindowManager().createConfirmationWindow(textAccessor.getText("DIALOG_DELETE_ITEM"),wdThis.wdGetAPI().getViewInfo().getViewController().findInEventHandlers("onActionYes"),  textAccessor.getText("YES"));
			dialog.addChoice(wdThis.wdGetAPI().getViewInfo().getViewController().findInEventHandlers("onActionNo"), textAccessor.getText("NO"));
			dialog.show();
		} catch (UWLException e) {
			logger.catching(e);
			wdComponentAPI.getMessageManager().reportWarning(e.toString());
		}
  	}

  	/**
  	 * Toggles the lead-selected MySubstitution row between on and off through the manager and
  	 * updates its button text, when text, activation text and status children from the result.
  	 */
  	public void onActionTurnOn(IWDCustomEvent wdEvent) {
  		
  		IPrivateSubstitutionListView.IMySubstitutionNode rNode = wdContext.nodeMySubstitution();
	    IWDView view = (IWDView)wdControllerAPI;
		String tableId = "MyRulesTable";
		IWDTable table = (IWDTable)view.getElement(tableId);
		int lead = wdContext.nodeMySubstitution().getLeadSelection();
		// The row at the lead selection is the one toggled, so the action expects a selected row.
		IPrivateSubstitutionListView.IMySubstitutionElement mySubstitution = rNode.getMySubstitutionElementAt(lead);
		Locale locale = wdThis.wdGetUWLServiceController().getUserLocale();
 		// The Substitution is built from the row before any of its flags change, so it carries the
 		// state before the toggle.
 		com.sap.netweaver.bc.uwl.substitution.Substitution subst = createSubstitution(mySubstitution);
 		// The status link is enabled first and switched off again below when no system reports a
 		// problem.
 		mySubstitution.setEnableStatusLink(true);
 		try {
 			IUWLSubstitutionManager substitutionManager = this.uwlService.getSubstitutionManager();
 			if (mySubstitution.getSwitchedOn()) {
				SubstitutionResult result = substitutionManager.switchOffSubstitution(this.uwlService.getUserContext(), subst);
				boolean repairable = updateSubstitutionStatus(mySubstitution,result);
				// On error the row stays switched on, the retry choice in the status window is
				// hidden, and forceRefresh makes the next refresh call reload both tables instead
				// of patching this row.
				if (result.hasError()) {
					wdThis.wdGetUWLSubstitutionInterfaceController().wdGetContext().currentContextElement().setShowRetry(false);
					mySubstitution.setActivationText(TextMessageKey.lookUpTextByKey("ACTIVATION_PROBLEM", locale, this.ACTIVATION_PROBLEM));
					wdContext.currentContextElement().setForceRefresh(true);
				} else {
					wdContext.currentContextElement().setShowStatusLink(false);
					// A partial result is shown as a warning, a fully good result as a success
					// message.
					if (!result.isResultAllGood()) {
						wdComponentAPI.getMessageManager().reportWarning(TextMessageKey.lookUpTextByKey("TURNOFF_SUBSTITUTION_PROBLEM", locale, this.TURNOFF_SUBSTITUTION_PROBLEM));
					} else {
						wdComponentAPI.getMessageManager().reportSuccess(TextMessageKey.lookUpTextByKey("Successfull", locale, this.SUCCESSFUL));
					}
					// Only a rule without a start date loses its when text; a delayed rule keeps
					// its "Starts" text.
					if(mySubstitution.getStartDate() == null){
						mySubstitution.setWhen("");
					}
					
					List badSystems = result.getbadSubstitutions();
					if(badSystems.size() == 0){
						mySubstitution.setActivationText(TextMessageKey.lookUpTextByKey("SUCCESS", locale, this.SUCCESS));
						mySubstitution.setEnableStatusLink(false);
					} else {
						if (repairable) {
							mySubstitution.setActivationText(TextMessageKey.lookUpTextByKey("ACTIVATION_PROBLEM1", locale, this.ACTIVATION_PROBLEM));
						} else {
							mySubstitution.setActivationText(TextMessageKey.lookUpTextByKey("ACTIVATION_PROBLEM", locale, this.ACTIVATION_PROBLEM));
						}
					}
					 
					mySubstitution.setSwitchedOn(false);
					mySubstitution.setButtonText(TextMessageKey.lookUpTextByKey("TURN_ON", locale, this.TURN_ON));
				}
				
 			} else {
				// The row is marked on before the call and set back below if every system rejects
				// it.
				mySubstitution.setSwitchedOn(true);
				mySubstitution.setButtonText(TextMessageKey.lookUpTextByKey("TURN_OFF", locale, this.TURN_OFF));
				
				SubstitutionResult result = substitutionManager.switchOnSubstitution(this.uwlService.getUserContext(), subst);
				boolean repairable = this.updateSubstitutionStatus(mySubstitution,result);
				
				// When every system rejects the rule the row returns to off with the turn-on label
				// and a warning; in any other case the view-level status link is hidden.
				if (result.isResultAllBad()) {
					mySubstitution.setSwitchedOn(false);
					mySubstitution.setButtonText(TextMessageKey.lookUpTextByKey("TURN_ON", locale, this.TURN_ON));
					wdComponentAPI.getMessageManager().reportWarning(TextMessageKey.lookUpTextByKey("ACTIVATION_PROBLEM_RESULT1", locale, this.ACTIVATION_PROBLEM_RESULT1));
				} else {
					wdContext.currentContextElement().setShowStatusLink(false);
				}
				// The activation text is chosen for both outcomes with the same rule as in
				// onPlugSave: success, ACTIVATION_PROBLEM1 if reconnectable, else
				// ACTIVATION_PROBLEM.
				List badSystems = result.getbadSubstitutions();
				if(badSystems.size() == 0){
					mySubstitution.setActivationText(TextMessageKey.lookUpTextByKey("SUCCESS", locale, this.SUCCESS));
					mySubstitution.setEnableStatusLink(false);
				} else {
					if (repairable) {
						mySubstitution.setActivationText(TextMessageKey.lookUpTextByKey("ACTIVATION_PROBLEM1", locale, this.ACTIVATION_PROBLEM));
					} else {
						mySubstitution.setActivationText(TextMessageKey.lookUpTextByKey("ACTIVATION_PROBLEM", locale, this.ACTIVATION_PROBLEM));
					}
				}
				// Only a rule without a start date switches to the ongoing text; a delayed rule
				// keeps its "Starts" text.
				if(mySubstitution.getStartDate() == null){
					mySubstitution.setWhen(TextMessageKey.lookUpTextByKey("ONGOING", locale, this.ONGOING));
				}
 			}
		} catch (UWLException e) {
			// Any manager failure is logged and shown as a warning.
			logger.catching(e);
			wdComponentAPI.getMessageManager().reportWarning(e.toString());
   		}
  	}
  	
  	/**
  	 * Starts or ends a takeover for the lead-selected OthersSubstitution row, depending on its
  	 * switchedOn flag, and updates the button label.
  	 */
  	public void onActionTakeOver(IWDCustomEvent wdEvent) {
  		IPrivateSubstitutionListView.IOthersSubstitutionNode rNode = wdContext.nodeOthersSubstitution();
		IWDView view = (IWDView)wdControllerAPI;
		String tableId = "OtherRulesTable";
		IWDTable table = (IWDTable)view.getElement(tableId);
		int lead = wdContext.nodeOthersSubstitution().getLeadSelection();
		IPrivateSubstitutionListView.IOthersSubstitutionElement otherSubstitution = rNode.getOthersSubstitutionElementAt(lead);
		Locale locale = wdThis.wdGetUWLServiceController().getUserLocale();
		 
		try {
			IUWLSubstitutionManager substitutionManager = this.uwlService.getSubstitutionManager();
			// A row already taken over is ended: switchedOn is cleared before the call and the
			// AssignedSubstitution carries false.
			if (otherSubstitution.getSwitchedOn()) {
				otherSubstitution.setSwitchedOn(false);
				// The mode is parsed from the string initTables stored on the row, so it must be
				// numeric.
				AssignedSubstitution assignedSubs = new AssignedSubstitution(otherSubstitution.getProfileId(), otherSubstitution.getUserId(), Integer.parseInt(otherSubstitution.getMode()), false);
				substitutionManager.endTakeOver(this.uwlService.getUserContext(), assignedSubs);
				// Label and visibility change only after the manager call returns, so a failed
				// call leaves the old label.
				otherSubstitution.setButtonText(TextMessageKey.lookUpTextByKey("TAKE_OVER", locale, this.TAKE_OVER));
				otherSubstitution.setVisibility(WDVisibility.VISIBLE);
			} else {
				// A row not yet taken over is taken over: the AssignedSubstitution carries true
				// and switchedOn is set before the call.
				AssignedSubstitution assignedSubs = new AssignedSubstitution(otherSubstitution.getProfileId(), otherSubstitution.getUserId(), Integer.parseInt(otherSubstitution.getMode()), true);
				otherSubstitution.setSwitchedOn(true);
				substitutionManager.takeOverSubstitution(this.uwlService.getUserContext(), assignedSubs);
				otherSubstitution.setButtonText(TextMessageKey.lookUpTextByKey("END_TAKE_OVER", locale, this.END_TAKE_OVER));
				otherSubstitution.setVisibility(WDVisibility.VISIBLE);
			}
		} catch (UWLException e) {
			// Flips switchedOn back, which restores the value it had before a failed endTakeOver
			// or takeOverSubstitution call in either branch.
			if (otherSubstitution.getSwitchedOn()) {
				otherSubstitution.setSwitchedOn(false);
			} else {
				otherSubstitution.setSwitchedOn(true);
			}
			logger.catching(e);
			wdComponentAPI.getMessageManager().reportWarning(e.toString());
		}
  		
  	}
  	
  	public void onActionRefresh(IWDCustomEvent wdEvent) {
  		// Invalidating empties both nodes first, because initTables only appends rows.
  		wdContext.nodeMySubstitution().invalidate();
		wdContext.nodeOthersSubstitution().invalidate();
		wdContext.currentContextElement().setShowStatusLink(false);
		initTables();
  	}

  	public void onActionDisplaySubstitutionStatus(IWDCustomEvent wdEvent) {
		// Order matters: the lead row's status children go to the interface controller first, then
		// the row data, manager and user context, and only then is the window opened.
		updateSubstitutionStatus();
		updateSubstitutionElement();
		// The status window is looked up by name in the component that owns the
		// UWLSubstitutionInterface controller and opened centered as a modal window.
		IWDWindowInfo statusInfo = wdThis.wdGetUWLSubstitutionInterfaceController().wdGetAPI().getComponent().
			getComponentInfo().findInWindows("UWLSubstitutionStatus");
		IWDWindow window = wdThis.wdGetUWLSubstitutionInterfaceController().wdGetAPI().getComponent().getWindowManager().createModalWindow(statusInfo);
		window.setWindowPosition(WDWindowPos.CENTER);
		// The window handle and this view are stored on the InputDialogData element, where code of
		// the status window can reach both.
		wdThis.wdGetUWLSubstitutionInterfaceController().wdGetContext().currentInputDialogDataElement().setWindowHandler(window);
		wdThis.wdGetUWLSubstitutionInterfaceController().wdGetContext().currentInputDialogDataElement().setCallingBackClass(this);
		window.show();
  	}
  	
  	/**
  	 * Shows the view-level Status node instead of a row's children, which also covers a creation
  	 * whose row was removed; every copied entry is marked not repairable with its retry control
  	 * hidden.
  	 */
  	public void onActionDisplaySubstitutionStatus1(IWDCustomEvent wdEvent) {

  		IPublicUWLSubstitutionInterface.IContextNode cNode = wdThis.wdGetUWLSubstitutionInterfaceController().wdGetContext();
  		IPublicUWLSubstitutionInterface.ISubstitutionStatusNode node = cNode.nodeSubstitutionStatus();
  		IPrivateSubstitutionListView.IStatusNode status = wdContext.nodeStatus();
  		int size = node.size();
  		// Removing from the last index to the first keeps the remaining indexes valid while
  		// elements shift.
  		for(int i=(size-1);i>=0;i--){
  			node.removeElement(node.getSubstitutionStatusElementAt(i));
  		}
  		
  		for(int i=0;i<status.size();i++){
  			IPrivateSubstitutionListView.IStatusElement element = status.getStatusElementAt(i);
  			IPublicUWLSubstitutionInterface.ISubstitutionStatusElement e = cNode.createSubstitutionStatusElement();
  			e.setSystem(element.getSystem());
  			e.setMessage(element.getMessage());
  			e.setStatus(element.getStatus());
  			e.setRepairable(false);
  			e.setVisibility(WDVisibility.NONE);
  			node.addElement(e);
  		}
  		
  		IWDWindowInfo statusInfo = wdThis.wdGetUWLSubstitutionInterfaceController().wdGetAPI().getComponent().
  			getComponentInfo().findInWindows("UWLSubstitutionStatus");
  		IWDWindow window = wdThis.wdGetUWLSubstitutionInterfaceController().wdGetAPI().getComponent().getWindowManager().createModalWindow(statusInfo);
  		window.setWindowPosition(WDWindowPos.CENTER);
  		wdThis.wdGetUWLSubstitutionInterfaceController().wdGetContext().currentInputDialogDataElement().setWindowHandler(window);
		wdThis.wdGetUWLSubstitutionInterfaceController().wdGetContext().currentInputDialogDataElement().setCallingBackClass(this);
  		window.show();
  	}

  	public void onActionSelectRow(IWDCustomEvent wdEvent) {
  		//do not make error link visible after a row is selected
		wdContext.currentContextElement().setShowStatusLink(false);
  	}
  	
  	/**
  	 * Runs when Yes is chosen in the delete confirmation and removes the lead-selected rule
  	 * through the manager.
  	 */
  	public void onActionYes(IWDCustomEvent wdEvent) {
  		IPrivateSubstitutionListView.IMySubstitutionNode rNode = wdContext.nodeMySubstitution();
		int lead = wdContext.nodeMySubstitution().getLeadSelection();
		try {
			IUWLSubstitutionManager substitutionManager = this.uwlService.getSubstitutionManager();
			// The lead selection is read again here; if no element is found the method returns
			// without calling the manager.
			IPrivateSubstitutionListView.IMySubstitutionElement mySubstitution = wdContext.nodeMySubstitution().getMySubstitutionElementAt(lead);
			if (mySubstitution == null) {
				return;
			}
 			com.sap.netweaver.bc.uwl.substitution.Substitution subst = createSubstitution(mySubstitution);
 			SubstitutionResult result = substitutionManager.removeSubstitution(this.uwlService.getUserContext(), subst);
 			// On error the row stays in the table with the problem text and status children, retry
 			// is hidden and forceRefresh makes the next refresh reload everything; without error
 			// the row is removed from the node.
 			if (result.hasError()) {
				updateSubstitutionStatus(mySubstitution, result);
				Locale locale = wdThis.wdGetUWLServiceController().getUserLocale();
				wdThis.wdGetUWLSubstitutionInterfaceController().wdGetContext().currentContextElement().setShowRetry(false);
				mySubstitution.setActivationText(TextMessageKey.lookUpTextByKey("ACTIVATION_PROBLEM", locale, this.ACTIVATION_PROBLEM));
				wdContext.currentContextElement().setForceRefresh(true);
			} else {
				wdContext.nodeMySubstitution().removeElement(mySubstitution);
			}
		} catch (UWLException e) {
			logger.catching(e);
			wdComponentAPI.getMessageManager().reportWarning(e.toString());
		}
  	}
  	
  	/**
  	 * Choosing No leaves the rule in place.
  	 */
  	public void onActionNo(IWDCustomEvent wdEvent) {
  	}

    /**
     * English fallback texts passed as the default to the text lookups; the lookup keys are
     * separate strings, for example key "Successfull" falls back to SUCCESSFUL and key
     * "ACTIVATION_PROBLEM1" to ACTIVATION_PROBLEM.
     */
    private String TURN_ON = "turn on";
    private String TURN_OFF = "turn off";
    private String FILL_IN = "fill in";
    private String TAKE_OVER = "take over";
    private String END_TAKE_OVER = "end take over";
    private String RECEIVE = "receive";
    private String ONGOING = "ongoing";
    private String NOT_STARTED = "<not started>";
    /**
     * Empty activation text used for rules that are switched off or have an unrecognized mode.
     */
    private String NO_INFO = "";
    private String FILLS_IN_FOR_ME = "fills in for me";
    private String RECEIVES_MY_TASKS = "receives my tasks";
    private String MODE_ERROR_RETRIEVING_ASSIGNEE = "error retrieving assignee - check if user exists";
    private String MODE_ERROR_RETRIEVING_TASK_OWNER = "error retrieving task owner - check if user exists";
    private String ERROR = "erroneous";
    /**
     * Lower-case text for a row's activation column; SUCCESSFUL below is used for messages and the
     * per-system status column.
     */
    private String SUCCESS = "successful";
    private String SUCCESSFUL = "Successful";
    private String FAILED = "Failed";
    private String ACTIVATION_PROBLEM = "problems reported";
    private String ACTIVATION_PROBLEM_RESULT = "System(s) that could not activate the substitution rule: ";
    private String ACTIVATION_PROBLEM_RESULT1 = "No system could activate this substitution rule";
    private String TURNOFF_SUBSTITUTION_PROBLEM = "Not all systems could turn off the substitution definition.";
    
    /**
     * Builds the manager's Substitution from a MySubstitution row with no end date; the row's mode
     * must be numeric and its start date may be null.
     */
    private com.sap.netweaver.bc.uwl.substitution.Substitution createSubstitution(IPrivateSubstitutionListView.IMySubstitutionElement mySubstitution) {
  		int mode = Integer.parseInt(mySubstitution.getMode());
  		String profileId = mySubstitution.getProfileId();
  		String userId = mySubstitution.getUserId();
  		boolean switchedOn = mySubstitution.getSwitchedOn();
  		Date startDate = mySubstitution.getStartDate();
  		com.sap.netweaver.bc.uwl.substitution.Substitution subst = new com.sap.netweaver.bc.uwl.substitution.Substitution(profileId, userId, mode, startDate, null, switchedOn);
  		return subst;
  	}
  	
  	/**
  	 * Copies the lead row's SubstitutionStatus children into the interface controller's
  	 * SubstitutionStatus node after emptying it, so the status window shows only that row's
  	 * systems.
  	 */
  	private void updateSubstitutionStatus() {
		IPrivateSubstitutionListView.IMySubstitutionNode rNode = wdContext.nodeMySubstitution();
		int lead = wdContext.nodeMySubstitution().getLeadSelection();
		IPrivateSubstitutionListView.IMySubstitutionElement mySubstitution = rNode.getMySubstitutionElementAt(lead);
		IPrivateSubstitutionListView.ISubstitutionStatusNode substStatus = mySubstitution.nodeSubstitutionStatus();
		IPublicUWLSubstitutionInterface.IContextNode cNode = wdThis.wdGetUWLSubstitutionInterfaceController().wdGetContext();
		IPublicUWLSubstitutionInterface.ISubstitutionStatusNode node = cNode.nodeSubstitutionStatus();
		int size = node.size();
		// Back-to-front removal keeps indexes valid while the node shrinks.
		for(int i=(size-1);i>=0;i--){
			node.removeElement(node.getSubstitutionStatusElementAt(i));
		}
		
		size = substStatus.size();
		for(int i=0;i<size;i++){
			IPublicUWLSubstitutionInterface.ISubstitutionStatusElement e = cNode.createSubstitutionStatusElement();
			IPrivateSubstitutionListView.ISubstitutionStatusElement e1 = substStatus.getSubstitutionStatusElementAt(i);
			e.setSystem(e1.getSystem());
			e.setMessage(e1.getMessage());
			e.setStatus(e1.getStatus());
			e.setRepairable(e1.getRepairable());
			e.setProviderId(e1.getProviderId());
			// The per-system retry control is hidden by default and made visible only for
			// reconnectable systems.
			e.setVisibility(WDVisibility.NONE);
			e.setErrorCode(e1.getErrorCode());
			if(e1.getRepairable()){ 
				e.setVisibility(WDVisibility.VISIBLE);
			}
			node.addElement(e);
		}
  	}
  	
  	/**
  	 * Reuses the interface controller's current Substitution element or creates one, copies the
  	 * lead row into it, binds it as the node's only element and stores the manager and user
  	 * context next to it.
  	 */
  	private void updateSubstitutionElement() {
		IPrivateSubstitutionListView.IMySubstitutionNode rNode = wdContext.nodeMySubstitution();
		int lead = wdContext.nodeMySubstitution().getLeadSelection();
		IPrivateSubstitutionListView.IMySubstitutionElement mySubstitution = rNode.getMySubstitutionElementAt(lead);
		IPublicUWLSubstitutionInterface.IContextNode cNode = wdThis.wdGetUWLSubstitutionInterfaceController().wdGetContext();
		IPublicUWLSubstitutionInterface.ISubstitutionNode node = cNode.nodeSubstitution();
		IPublicUWLSubstitutionInterface.ISubstitutionElement e = cNode.currentSubstitutionElement();
		
		if (e == null) {
			e = cNode.createSubstitutionElement();
		}
		
		e.setProfileId(mySubstitution.getProfileId());
		e.setUserId(mySubstitution.getUserId());
		e.setMode(mySubstitution.getMode());
		// The row's start date is null for rules without a delayed start, and that null is passed
		// on.
		e.setStartDate(mySubstitution.getStartDate());
		e.setSwitchedOn(mySubstitution.getSwitchedOn());
		node.bind(e);
	    try {
			IUWLSubstitutionManager substitutionManager = this.uwlService.getSubstitutionManager();
			cNode.currentContextElement().setSubstitutionManager(substitutionManager);
			cNode.currentContextElement().setUWLContext((this.uwlService.getUserContext()));
		} catch (UWLException e1) {
			wdComponentAPI.getMessageManager().reportWarning(e1.toString());
   		}
  	}
  	
  	/**
  	 * Rebuilds the view-level Status node and, when a row is given, that row's SubstitutionStatus
  	 * children from the good and bad system lists; returns true when any bad system is
  	 * reconnectable.
  	 */
  	private boolean updateSubstitutionStatus(IPrivateSubstitutionListView.IMySubstitutionElement substitution, SubstitutionResult result) {
  		Locale locale = wdThis.wdGetUWLServiceController().getUserLocale();
  		// Retry is enabled on every call; callers that see hasError switch it off again
  		// afterwards.
  		wdThis.wdGetUWLSubstitutionInterfaceController().wdGetContext().currentContextElement().setShowRetry(true);
  		String successful = TextMessageKey.lookUpTextByKey("Successfull", locale, this.SUCCESSFUL);
  		String failed = TextMessageKey.lookUpTextByKey("Failed", locale, this.FAILED);
  		
		List goodSubstitutions = result.getGoodSubstitutions();
	    	List badSubstitutions = result.getbadSubstitutions();
	    	boolean repairable = false;
    		IPrivateSubstitutionListView.ISubstitutionStatusElement statusElement = null;
    		IPrivateSubstitutionListView.IStatusElement statusLink = null;
    		// The view-level node is always cleared and refilled, even when no row is given.
    		wdContext.nodeStatus().invalidate();
    		if(substitution != null){
    			if(substitution.nodeSubstitutionStatus().size() != 0){
    				substitution.nodeSubstitutionStatus().invalidate();
    			}
    		}
    		int size = goodSubstitutions.size();
    		// Good systems are marked successful; the row child also records reconnectable flag
    		// and error code, while the view-level entry gets only system, provider, message and
    		// status.
    		for (int i=0; i < size; i++) {
				statusElement = wdContext.createSubstitutionStatusElement();
				statusLink = wdContext.createStatusElement();
				com.sap.netweaver.bc.uwl.substitution.SubstitutionStatus status = (com.sap.netweaver.bc.uwl.substitution.SubstitutionStatus)goodSubstitutions.get(i);
				statusElement.setMessage(status.getErrorMessage());
				statusLink.setMessage(status.getErrorMessage());
				statusElement.setStatus(successful);
				statusLink.setStatus(successful);
				statusElement.setSystem(status.getSystemName());
				statusElement.setRepairable(status.isReConnectable());
				statusElement.setProviderId(status.getProviderId());
				statusLink.setSystem(status.getSystemName());
				statusLink.setProviderId(status.getProviderId());
				statusElement.setErrorCode(status.getErrorCode());
    			wdContext.nodeStatus().addElement(statusLink);
    			if(substitution != null){
    				substitution.nodeSubstitutionStatus().addElement(statusElement);
    			}
    		}
    	    size = badSubstitutions.size();
    		for (int i=0; i < size; i++) {
				statusElement = wdContext.createSubstitutionStatusElement();
				statusLink = wdContext.createStatusElement();
				com.sap.netweaver.bc.uwl.substitution.SubstitutionStatus status = (com.sap.netweaver.bc.uwl.substitution.SubstitutionStatus)badSubstitutions.get(i);
				statusElement.setMessage(status.getErrorMessage());
				statusLink.setMessage(status.getErrorMessage());
				// A bad system gets the failed text only when isFailed is true; otherwise its
				// status is left unset.
				if (status.isFailed()) {
					statusElement.setStatus(failed);
					statusLink.setStatus(failed);
				}
				statusElement.setSystem(status.getSystemName());
				statusLink.setSystem(status.getSystemName());
				statusElement.setRepairable(status.isReConnectable());
				statusElement.setErrorCode(status.getErrorCode());
				// Only bad systems can make the result repairable; for example two rejecting
				// systems of which one is reconnectable return true, while a reconnectable good
				// system alone returns false.
				if (status.isReConnectable()) {
					repairable = true;
				}
				statusElement.setProviderId(status.getProviderId());
				statusLink.setProviderId(status.getProviderId());
    			wdContext.nodeStatus().addElement(statusLink);
    			if(substitution != null){
    				substitution.nodeSubstitutionStatus().addElement(statusElement);
    			}
    		}
    		return repairable;
     }
  	
  	/**
  	 * Variant for a flat status list that fills only the row's children, not the view-level Status
  	 * node, and returns {success, repairable}.
  	 */
  	private boolean[] updateSubstitutionStatus(IPrivateSubstitutionListView.IMySubstitutionElement substitution, List statuses) {
  		Locale locale = wdThis.wdGetUWLServiceController().getUserLocale();
  		wdThis.wdGetUWLSubstitutionInterfaceController().wdGetContext().currentContextElement().setShowRetry(true);
  		boolean success = true;
  		boolean repairable = false;
  		String successful = TextMessageKey.lookUpTextByKey("Successfull", locale, this.SUCCESSFUL);
  		String failed = TextMessageKey.lookUpTextByKey("Failed", locale, this.FAILED);
  		
    		if(substitution != null){
    			if(substitution.nodeSubstitutionStatus().size() != 0){
    				substitution.nodeSubstitutionStatus().invalidate();
    			}
    		}
    		int size = statuses.size();
    		IPrivateSubstitutionListView.ISubstitutionStatusElement statusElement = null;
    		for (int i=0; i < size; i++) {
			statusElement = wdContext.createSubstitutionStatusElement();
			com.sap.netweaver.bc.uwl.substitution.SubstitutionStatus status = (com.sap.netweaver.bc.uwl.substitution.SubstitutionStatus)statuses.get(i);
			statusElement.setMessage(status.getErrorMessage());
			// A status that is neither success nor failed leaves the status text unset and does
			// not clear success.
			if (status.isSuccess()) {
			    statusElement.setStatus(successful);
			} else if (status.isFailed()) {
			    statusElement.setStatus(failed);
			    success = false;
			}
			statusElement.setSystem(status.getSystemName());
			statusElement.setRepairable(status.isReConnectable());
			statusElement.setProviderId(status.getProviderId());
			statusElement.setErrorCode(status.getErrorCode());
			// Here any status counts for repairable, including successful ones; for example
			// [success, failed and reconnectable] returns {false, true}, and an empty list returns
			// {true, false}.
			if (status.isReConnectable()) {
				repairable = true;
			}
			if(substitution != null){
				substitution.nodeSubstitutionStatus().addElement(statusElement);
			}
    		}
    		return new boolean[]{success, repairable};
     }
  	
  	/**
  	 * Loads the user's own rules into MySubstitution and the rules assigned to the user into
  	 * OthersSubstitution. Rows are only appended, so callers empty the nodes first; a UWLException
  	 * stops the load and the rows added so far stay.
  	 */
  	private void initTables() {
    	Locale locale = wdThis.wdGetUWLServiceController().getUserLocale();
  		try {

  			IUWLSubstitutionManager substitutionManager = this.uwlService.getSubstitutionManager();
  			List substitutionResults = substitutionManager.getAllSubstitutionResults(this.uwlService.getUserContext());
  			List assignedSubstitutions = substitutionManager.getAllAssignedSubstitutionResults(this.uwlService.getUserContext());
  			SubstitutionAggResult substitution = null;
  			IPrivateSubstitutionListView.IMySubstitutionElement newMySubstitutionElement = null;
  			IPrivateSubstitutionListView.IOthersSubstitutionElement newOtherSubstitutionElement = null;
  			
  			
  			for(int i=0;i<substitutionResults.size();i++){
  				substitution = (SubstitutionAggResult)substitutionResults.get(i);
  				// Each own rule is added to the node before it is filled in, so a later exception
  				// leaves a partly filled row.
  				newMySubstitutionElement = wdContext.createMySubstitutionElement();
  				wdContext.nodeMySubstitution().addElement(newMySubstitutionElement);
				String profileId = substitution.getSubstitutionProfileId();
				// The profile is fetched per rule; a missing profile or empty title falls back to
				// the profile id.
				SubstitutionProfile profile = substitutionManager.getSubProfile(this.uwlService.getUserContext(), profileId);
				String profileTitle = null;
				if (profile != null) {
					profileTitle = profile.getTitle();
				}
				if (profileTitle == null || profileTitle.length() == 0) {
					profileTitle = profileId;
				}
				newMySubstitutionElement.setProfileTitle(profileTitle);
				newMySubstitutionElement.setProfileId(profileId);
				
				List statuses = substitution.getSubstitutionStatus();
				// A rule that is off has no activation text and no status link; a rule that is on
				// fills its status children and takes the success text, or a problem text chosen
				// by the repairable flag.
				if (!substitution.isSwitchedOn()) {
					newMySubstitutionElement.setActivationText(NO_INFO);
					newMySubstitutionElement.setEnableStatusLink(false);
				} else {
					newMySubstitutionElement.setEnableStatusLink(true);
					boolean successRep[] = updateSubstitutionStatus(newMySubstitutionElement, statuses);
					if (successRep[0]) {
						newMySubstitutionElement.setActivationText(TextMessageKey.lookUpTextByKey("SUCCESS", locale, this.SUCCESS));
					} else {
						if (successRep[1]) {
							newMySubstitutionElement.setActivationText(TextMessageKey.lookUpTextByKey("ACTIVATION_PROBLEM1", locale, this.ACTIVATION_PROBLEM));
						} else {
							newMySubstitutionElement.setActivationText(TextMessageKey.lookUpTextByKey("ACTIVATION_PROBLEM", locale, this.ACTIVATION_PROBLEM));
						}
					}
				}
				
				// The substitute id is turned into a display name: "L, F" for last name L and
				// first name F, only one of them when the other is null, and the raw id if user
				// management fails or finds no user.
				String userName = substitution.getSubstituteId();				
				if (userName != null) {
					try {
						IUser user = WDClientUser.getLoggedInClientUser().getSAPUser().getUserFactory().getUser(userName);
						if (user != null) {
							if(user.getFirstName() == null)
							  userName = user.getLastName();
							else if(user.getLastName() == null)
							  userName = user.getFirstName();
							else
							  userName = user.getLastName() + ", " + user.getFirstName();
						}
					} catch (UMException e) {
						logger.debugT("Getting user("+userName+") failure "+e.getMessage());
					}
				}
				newMySubstitutionElement.setUser(userName);
				// The raw substitute id is stored separately so later manager calls do not use the
				// display name.
				newMySubstitutionElement.setUserId(substitution.getSubstituteId());
				String modeText = "";
				String when = "";
				String whenErr = null;
				newMySubstitutionElement.setEnabled(true);
				// Mode 2 and 1 get their texts, mode 3 gets the assignee error text and an error
				// when text; any other mode gets no text, a not-started when value and a disabled
				// row.
				if (substitution.getSubstitutionMode() == 2) {
					modeText = TextMessageKey.lookUpTextByKey("RECEIVES_MY_TASKS", locale, this.RECEIVES_MY_TASKS);
				} else if (substitution.getSubstitutionMode() == 1) {
					modeText = TextMessageKey.lookUpTextByKey("FILLS_IN_FOR_ME", locale, this.FILLS_IN_FOR_ME);
				} else if (substitution.getSubstitutionMode() == 3) {
					modeText = TextMessageKey.lookUpTextByKey("MODE_ERROR_RETRIEVING_ASSIGNEE", locale, this.MODE_ERROR_RETRIEVING_ASSIGNEE);
					whenErr = TextMessageKey.lookUpTextByKey("ERROR", locale, this.ERROR);
				} else {
					modeText = NO_INFO;
					when = "<" + TextMessageKey.lookUpTextByKey("NOT_STARTED", locale, this.NOT_STARTED) + ">";
					newMySubstitutionElement.setActivationText(NO_INFO);
					newMySubstitutionElement.setEnabled(false);
				}
				
				newMySubstitutionElement.setModeText(modeText);
				newMySubstitutionElement.setMode(Integer.toString(substitution.getSubstitutionMode()));
				// Switched-on rules get the turn-off label and ongoing text and are disabled when
				// the manager has no on/off support; rules that are off get the turn-on label and
				// an empty when text.
				if (substitution.isSwitchedOn()) {
					if (!substitutionManager.supportOnOff()) {
					   newMySubstitutionElement.setEnabled(false);
				        }
					newMySubstitutionElement.setSwitchedOn(true);
					newMySubstitutionElement.setButtonText(TextMessageKey.lookUpTextByKey("TURN_OFF", locale, this.TURN_OFF));
					when = TextMessageKey.lookUpTextByKey("ONGOING", locale, this.ONGOING);
				} else {
					newMySubstitutionElement.setButtonText(TextMessageKey.lookUpTextByKey("TURN_ON", locale, this.TURN_ON));
					newMySubstitutionElement.setSwitchedOn(false);
					when = "";
				}
				
				Date startDate = substitution.getStartDate();
				// A start date is stored on the row whenever present; a future one replaces the
				// when text with "Starts" and the short date.
				if(startDate != null){
					newMySubstitutionElement.setStartDate(new java.sql.Date(startDate.getTime()));
					if(startDate.after(new Date())){
						when = TextMessageKey.lookUpTextByKey("Starts", locale,"Starts")+
	    		  			" "+ AbstractRetriever.formatDate(startDate,DateFormat.getDateInstance(DateFormat.SHORT,locale),locale);
					}
				}
				// An error text from mode 3 takes precedence over every when value chosen above.
				if(whenErr != null && !whenErr.equals("")){
					when = whenErr;
				}
				newMySubstitutionElement.setWhen(when);
			}
	  		
			AssignedSubstitutionAggResult substitution1 = null;
			for(int i=0;i<assignedSubstitutions.size();i++){
				substitution1 = (AssignedSubstitutionAggResult)assignedSubstitutions.get(i);
				newOtherSubstitutionElement = wdContext.createOthersSubstitutionElement();
				String profileId = substitution1.getSubstitutionProfileId();
				SubstitutionProfile profile = substitutionManager.getSubProfile(this.uwlService.getUserContext(), profileId);
				String profileTitle = null;
				if (profile != null) {
					profileTitle = profile.getTitle();
				}
				if (profileTitle == null || profileTitle.length() == 0) {
					profileTitle = profileId;
				}
				newOtherSubstitutionElement.setProfileTitle(profileTitle);
				newOtherSubstitutionElement.setProfileId(profileId);
				// The original owner of the assigned rule is resolved to a display name the same
				// way as substitutes above.
				String userName = substitution1.getOriginalUserId();
				if (userName != null) {
					try {
						IUser user = WDClientUser.getLoggedInClientUser().getSAPUser().getUserFactory().getUser(userName);
						if (user != null) {
							if(user.getFirstName() == null)
							  userName = user.getLastName();
							else if(user.getLastName() == null)
							  userName = user.getFirstName();
							else
							  userName = user.getLastName() + ", " + user.getFirstName();
						}
					} catch (UMException e) {
						logger.debugT("Getting user("+userName+") failure "+e.getMessage());
					}
				}
				newOtherSubstitutionElement.setUser(userName);
				newOtherSubstitutionElement.setUserId(substitution1.getOriginalUserId());
				String modeText = "";
				String whenErr = null;
				// Mode 2 gets the receive text, 1 the fill-in text and 4 the task-owner error
				// text; any other mode gets an empty text.
				if (substitution1.getSubstitutionMode() == 2) {
					modeText = TextMessageKey.lookUpTextByKey("RECEIVE", locale, this.RECEIVE);
				} else if (substitution1.getSubstitutionMode() == 1) {
					modeText = TextMessageKey.lookUpTextByKey("FILL_IN", locale, this.FILL_IN);
				} else if (substitution1.getSubstitutionMode() == 4) {
					modeText = TextMessageKey.lookUpTextByKey("MODE_ERROR_RETRIEVING_TASK_OWNER", locale, this.MODE_ERROR_RETRIEVING_TASK_OWNER);
					whenErr = TextMessageKey.lookUpTextByKey("ERROR", locale, this.ERROR);
				}
				newOtherSubstitutionElement.setModeText(modeText);
				newOtherSubstitutionElement.setMode(Integer.toString(substitution1.getSubstitutionMode()));
				String when = "";
				// Assigned rules always show ongoing, unless mode 4 set the error text.
				if(whenErr != null && !whenErr.equals("")){
					when = whenErr;
				} else {
					when = TextMessageKey.lookUpTextByKey("ONGOING", locale, this.ONGOING);
				}
				newOtherSubstitutionElement.setWhen(when);
				// BLANK hides the button while keeping its space; only mode 1 rows get a visible
				// take-over or end-take-over button.
				newOtherSubstitutionElement.setVisibility(WDVisibility.BLANK);
				// hasAlreadySubstituted decides whether the row starts as taken over, which
				// onActionTakeOver reads to choose its branch.
				if (!substitution1.hasAlreadySubstituted()) {
					newOtherSubstitutionElement.setSwitchedOn(false);
					if (substitution1.getSubstitutionMode() == 1) {
						newOtherSubstitutionElement.setButtonText(TextMessageKey.lookUpTextByKey("TAKE_OVER", locale, this.TAKE_OVER));
						newOtherSubstitutionElement.setVisibility(WDVisibility.VISIBLE);
					}
				} else {
					newOtherSubstitutionElement.setSwitchedOn(true);
					if (substitution1.getSubstitutionMode() == 1) {
						newOtherSubstitutionElement.setButtonText(TextMessageKey.lookUpTextByKey("END_TAKE_OVER", locale, this.END_TAKE_OVER));
						newOtherSubstitutionElement.setVisibility(WDVisibility.VISIBLE);
					}
				}
				// Unlike own rules, assigned rules are added only after they are fully filled in.
				wdContext.nodeOthersSubstitution().addElement(newOtherSubstitutionElement);
			}
  		} catch (UWLException e) {
  			logger.errorT("Error "+e.getMessage());
  			logger.catching(e);
  			wdComponentAPI.getMessageManager().reportWarning(e.toString());
  		}
  	}
  	
  	/**
  	 * Public entry point taking a status list: when forceRefresh is set it is cleared and both
  	 * tables are reloaded, ignoring the arguments; otherwise, with refresh true, the statuses
  	 * update the current MySubstitution row's children and activation text, and with refresh false
  	 * nothing happens.
  	 */
  	public void refresh(List statuses, boolean refresh) {
  		if(wdContext.currentContextElement().getForceRefresh()){
  			wdContext.currentContextElement().setForceRefresh(false);
  			wdContext.nodeMySubstitution().invalidate();
			wdContext.nodeOthersSubstitution().invalidate();
			wdContext.currentContextElement().setShowStatusLink(false);
			initTables();
  		} else {
  			if(refresh){
  				Locale locale = wdThis.wdGetUWLServiceController().getUserLocale();
  				// Works on the current MySubstitution element, so a row must be selected when this
  				// path runs.
  				boolean successRep[] = updateSubstitutionStatus(wdContext.currentMySubstitutionElement(), statuses);
				if (successRep[0]) {
					wdContext.currentMySubstitutionElement().setActivationText(TextMessageKey.lookUpTextByKey("SUCCESS", locale, this.SUCCESS));
				} else {
					if (successRep[1]) {
						wdContext.currentMySubstitutionElement().setActivationText(TextMessageKey.lookUpTextByKey("ACTIVATION_PROBLEM1", locale, this.ACTIVATION_PROBLEM));
					} else {
						wdContext.currentMySubstitutionElement().setActivationText(TextMessageKey.lookUpTextByKey("ACTIVATION_PROBLEM", locale, this.ACTIVATION_PROBLEM));
					}
				}
			}
  		}
  	}
}
