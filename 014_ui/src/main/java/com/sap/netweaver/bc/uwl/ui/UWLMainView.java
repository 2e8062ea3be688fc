/*
 * Drives the main work-list view: it seeds the view context from per-session state, rebuilds the
 * navigation, item table, global actions and status areas on each render, and turns user actions
 * into context and session changes. Initialisation sets the service and model helper fields and
 * the message event name. The static render hook fetches its own helpers and reads flags that the
 * handlers set, such as ForceRebuildTable, SkipInitialization, SkipDoModifyMethod,
 * DelayProviderOnLoadDuration and the selected view and navigation ids. Confirmation and forward
 * dialogs keep the pending action in context until ConfirmEvent runs it and CancelEvent clears it.
 */
package com.sap.netweaver.bc.uwl.ui;

import com.sap.netweaver.bc.uwl.DateFilterEnum;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.CompoundExpression;
import com.sap.netweaver.bc.uwl.ui.control.UWLActionControl;
import com.sap.netweaver.bc.uwl.ui.creators.AbstractComponentUtil;
import com.sap.netweaver.bc.uwl.ui.creators.INavigationCreator;
import com.sap.netweaver.bc.uwl.ui.creators.NavigationCreatorDelegator;
import com.sap.netweaver.bc.uwl.ui.creators.TableCreator;
import com.sap.netweaver.bc.uwl.ui.creators.WorkCenterNavigationCreator;
import com.sap.netweaver.bc.uwl.ui.utils.ActionHelper;
import com.sap.netweaver.bc.uwl.ui.utils.ErrorHelper;
import com.sap.netweaver.bc.uwl.ui.utils.FilterHelper;
import com.sap.netweaver.bc.uwl.ui.utils.Logger;
import com.sap.netweaver.bc.uwl.ui.utils.ModelHelper;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceManagerHelper;
import com.sap.netweaver.bc.uwl.ui.utils.TextMessageKey;
import com.sap.netweaver.bc.uwl.ui.utils.WDSessionStateInfo;
import com.sap.netweaver.bc.uwl.ui.wdp.IMessageUWLMain;
import com.sap.netweaver.bc.uwl.ui.wdp.IPrivateUWLMainView;
import com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLItem;
import com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLMainInterface;
import com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLNavigation;
import com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLView;
import com.sap.security.api.IUser;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.event.api.WDPortalEventing;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLinkToAction;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTimedTrigger;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTray;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDConfirmationDialog;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowManager;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.repository.IWDWindowInfo;
import com.sap.tc.webdynpro.services.session.api.IWDWindow;
import com.sap.tc.webdynpro.services.session.api.WDWindowPos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * View of the UWL Main Component
 *
 */
public class UWLMainView implements Serializable {

    private static final long serialVersionUID = -3873123143154926509L;
    /* Trace Information */

    private static final Location logger = Location.getLocation(UWLMain.class);
    /**
     * Generated controller interface for this view; every context node, sibling controller, action
     * and plug is reached through it.
     */
    private final IPrivateUWLMainView wdThis;
    /**
     * Root context node of this view, cached once in the constructor so that handlers need not
     * fetch it on each call.
     */
    private final IPrivateUWLMainView.IContextNode wdContext;

    /**
     * Controller API of this view; setCurrentPageInfo and onActionSelectNavigationWithPopin cast
     * it to IWDView to look up the live UI elements.
     */
    private final IWDViewController wdControllerAPI;
    /**
     * Component API, the source of the window manager, component info, text accessor and message
     * manager used for dialogs and messages.
     */
    private final IWDComponent wdComponentAPI;
    /**
     * Upper bound on root-container children before the navigation is added: with 1 child the
     * navigation is added, with 2 or more it is not. This keeps repeated renders from stacking a
     * second navigation element.
     */
    private static final int numberOfChildrenInView = 1;
    /**
     * Id of the view element that gets focus at the end of each render when the service reports
     * that accessibility is not required.
     */
    private static final String REQUEST_HIDDEN_ELEMENT_FOCUS = "hiddenTray";
    /**
     * Focus target stored in the Initialization element when the navigation changes, so the item
     * table receives focus after the rebuild.
     */
    private static final String REQUEST_TABLE_FOCUS = "sap_uwl_table_component";


    /**
     * Only caches references; uwlService and modelHelper stay null until wdDoInit runs, so
     * handlers that use those fields depend on initialisation having happened first.
     */
    public UWLMainView(IPrivateUWLMainView wdThis) {
        this.wdThis = wdThis;
        this.wdContext = wdThis.wdGetContext();
        this.wdControllerAPI = wdThis.wdGetAPI();
        this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
    }

    /**
     * Framework initialisation hook: copies the user's earlier choices from session state into the
     * Controls element, subscribes to portal refresh events, builds the per-user message event
     * name and creates the model helper used by the handlers.
     */
    public void wdDoInit() {

        // Session state outlives this view instance, so the values read from it restore the radio
        // button, popin and sort settings after the view is created again.
        WDSessionStateInfo ssi = ServiceManagerHelper.getSessionStateInformation();  // get SessionInfo


        // Reload Special Case
        // create a newInitializationElement
        wdContext.nodeInitialization().addElement(wdContext.createInitializationElement());
        // Both flags start false so the first render takes the full path instead of one of the
        // early returns in wdDoModifyView.
        wdContext.currentInitializationElement().setSkipInitialization(false);
        wdContext.currentInitializationElement().setSkipDoModifyMethod(false);

        // currentControlsElement
        IPrivateUWLMainView.IControlsElement elem = wdContext.currentControlsElement();

        // compute substition radio button default selection:  use SubstitutionHeader config setting by default
          // A valid default must be specified (MyItems or AllItems)
        if (ssi.getSubstitutionRadioButtonSelection() == null) {
            // Default comes from the SubstitutionHeader setting; anything other than AllItems or
            // MyItems (compared without case), null included, becomes AllItems. For example
            // "UserItems" or null both yield "AllItems".
            String defaultSelection = wdThis.wdGetUWLMainInterfaceController().wdGetContext().currentStateInformationElement().getSubstitutionHeader();
            if (!"AllItems".equalsIgnoreCase(defaultSelection) &&
                        !"MyItems".equalsIgnoreCase(defaultSelection)) {
                if (location.beDebug()) {
                    location.debugT(Logger.UWL_UI, "Invalid  default value for Substitution Header selection: "+defaultSelection);
                }
                defaultSelection = "AllItems";
            }
            // Written only when the session had no choice yet, so a selection the user already
            // made is never overwritten here.
            ssi.setSubstitutionRadioButtonSelection(defaultSelection);
        }

        // Sort group choice is dropped on every initialisation, while the sort column and
        // direction are kept and copied into the controls below.
        if (ssi.getSelectedSortGroup() != null) {
            ssi.setSelectedSortGroup(null);
        }



        // Mirrors the session values into the Controls element, which is what the bound UI
        // elements and the table creators read.
        elem.setSubstitutionRadioButtonSelection( ssi.getSubstitutionRadioButtonSelection() );
        elem.setDisplayPopIn( ssi.isDisplayPopup() );
        elem.setSelectedSortColumn( ssi.getSelectedSortColumn() );
        elem.setSelectedSortColumnDirection( ssi.getSelectedSortColumnDirection() );
        elem.setCurrentViewId( ssi.getSelectedViewId() );

        // Field used by the instance handlers; the static render hook fetches its own copy from
        // the same interface controller.
        uwlService = wdThis.wdGetUWLMainInterfaceController().getUWLServiceHelper();  // a temporary alias for Service access

        // Return value is discarded here; wdDoModifyView calls the same check again to decide
        // whether to report the substitution warning.
        uwlService.hasSubstitutionRulesActive();

        try {
           // Both portal events are routed to the same EventRefresh action, so either one ends in
           // onActionEventRefresh. Throwable is caught so that a failed subscription only gets
           // logged and initialisation carries on.
           WDPortalEventing.subscribe("urn:com.sap.netweaver.bc.uwl.ui",
                                      "refreshUWL", 
                                      wdThis.wdGetEventRefreshAction()); // Register the refresh action here
           // register the refresh2 action
           WDPortalEventing.subscribe("urn:com.sap.netweaver.bc.uwl.ui",
                                      "refreshUwlBackend", 
                                      wdThis.wdGetEventRefreshAction());
           
        }
        catch (Throwable ex) {
            logger.catching(ex);
        }

        // Message events stay disabled until a render selects the timer-refresh mode; "dummyName"
        // is a placeholder that wdDoModifyView checks for to retry resolving the real name.
        wdContext.currentContextElement().setEnableMessageEvent(false);
        wdContext.currentContextElement().setMessageEventName("dummyName");

        try {
            // Name is "UWL_" plus the user's unique name, for example "user1" gives "UWL_user1".
            // If the context is null or the lookup throws, the placeholder stays and the next
            // render tries again.
            UWLContext cxt = uwlService.getUserContext();
            if ( cxt != null ) {
                IUser user = cxt.getUser();
                String uniqueId = "UWL_"+user.getUniqueName();
                wdContext.currentContextElement().setMessageEventName(uniqueId);
            }
        }
        catch (UWLException e) {
            logger.catching(e);
        }

        // Helper kept in a field because row selection, item actions and popup menu handlers all
        // use it to find the current or selected items.
        modelHelper = new ModelHelper(wdThis, wdContext, uwlService);

    }


    /**
     * Unsubscribes from the portal refresh events.
     */
    public void wdDoExit() {

        // Unsubscribe anyway ...
        try {
            WDPortalEventing.unsubscribe("urn:com.sap.netweaver.bc.uwl.ui",
                                         "refreshUWL",
                                         wdThis.wdGetEventRefreshAction());
                    // Unsubscribe the refresh2 action										 
            WDPortalEventing.unsubscribe("urn:com.sap.netweaver.bc.uwl.ui",
                                         "refreshUwlBackend",
                                         wdThis.wdGetEventRefreshAction());								   
        }
        catch (Throwable ex) {
            logger.catching(ex);
        }
    }


    /**
     * Builds or updates the navigation, the item table and the related areas of the view.
     */
    public static void wdDoModifyView(
        IPrivateUWLMainView wdThis,
        IPrivateUWLMainView.IContextNode wdContext,
        IWDView view,
        boolean firstTime) {

        // One-shot skip: the flag is reset and the render returns, so exactly the next render is
        // suppressed. onActionDisplayConnectionStatus sets it before opening the status window.
        if (wdContext.currentInitializationElement().getSkipDoModifyMethod()) {
            wdContext.currentInitializationElement().setSkipDoModifyMethod(false);
            return;
        }

        // With AutoForceRefresh on, each render that gets past the skip check marks the state for
        // a forced refresh.
        if ( wdThis.wdGetUWLMainInterfaceController().wdGetContext().currentStateInformationElement().getAutoForceRefresh()) {
            wdThis.wdGetUWLMainInterfaceController().wdGetContext().currentStateInformationElement().setForceRefresh(true);
        }

        // While a modal dialog opened by createModalDialog is active, the view is left as is and
        // even the RuntimeError flag keeps its previous value.
        if (wdThis.wdGetUWLMainInterfaceController().wdGetContext().currentInputDialogDataElement().getDialogIsActive()) {
            return; // Skip do modify
        }

        // Cleared at the start of each full render; the catch block below sets it again, and
        // onActionUWLActions ignores actions while it is set.
        wdContext.currentStateInformationElement().setRuntimeError(false);


        // A static method cannot reach the instance field, so the service helper is fetched again
        // from the interface controller.
        ServiceHelper uwlService = wdThis.wdGetUWLMainInterfaceController().getUWLServiceHelper();

        location.debugT(Logger.UWL_UI,"UWL Main called");

        // Retries the naming done in wdDoInit when that attempt left only the placeholder, using
        // the same "UWL_" prefix rule.
        String messageName = wdContext.currentContextElement().getMessageEventName();
        if ( messageName == null || "dummyName".equals(messageName)) {
            try {
                UWLContext cxt = uwlService.getUserContext();
                if ( cxt != null ) {

                    IUser user = cxt.getUser();
                    String uniqueId = "UWL_"+user.getUniqueName();
                    wdContext.currentContextElement().setMessageEventName(uniqueId);
                }
            }
            catch (UWLException e) {
                logger.catching(e);
            }
        }

        // Local helper for this render, needed to collect the user-selection columns that are
        // passed on to the item controller.
        ModelHelper modelHelper = new ModelHelper(wdThis, wdContext, uwlService);
        Map userSelectionMap = UWLActionControl.getCurrentUserSelectionColumns(wdThis, modelHelper, true);

        // App context is pushed into the service before any view or item loading so later calls in
        // this render see it.
        uwlService.setAppContext( wdThis.wdGetUWLMainController().wdGetContext().currentStateInformationElement().getAppContext() );
        IPublicUWLMainInterface.IStateInformationElement stateInfo = wdThis.wdGetUWLMainInterfaceController().wdGetContext().currentStateInformationElement();
        // Computed before the try so the finally block has a value even when an exception occurs
        // before the items are loaded; it is computed again after loading.
        boolean hasItems = ModelHelper.getNumberOfItems(wdThis.wdGetUWLItemController().wdGetContext(),uwlService) > 0;

        // Event listener registration is reset on each render; a failure is only logged so the
        // render still continues.
        try { // Unsubscribe anyway ...
            uwlService.registerEventListener(null);
        }
        catch (UWLException e) {
              Logger.logException(location, Logger.UWL_UI,  e);
        }

        try {

            // Warning is raised only when substituted users are displayed and the service reports
            // active rules; the session then records that the check was done.
            if ( wdThis.wdGetUWLMainController().wdGetContext().currentStateInformationElement().getDisplaySubstitutedUsers()) {
                if ( uwlService.hasSubstitutionRulesActive()) {
                // give user message
                     String message = wdThis.wdGetAPI().getComponent().getTextAccessor().getText(IMessageUWLMain.SUBSTITUTION__RULES__ACTIVE);
                     wdThis.wdGetUWLMainInterfaceController().reportWarning(message);

                    // need to only do this once - set flag in session

                    ServiceHelper.getSessionStateInformation().setCheckedSubstitutionRulesActive(true);

                }
            }

            // Root of the dynamic layout; it is fetched again after resetView because the reset
            // rebuilds the element tree.
            IWDTransparentContainer rootContainer =  (IWDTransparentContainer)view.getElement("MainContentArea");


             // Comma-separated names of actions to hide; with preview on, viewDetail is appended,
             // so null becomes "viewDetail" and "a,b" becomes "a,b,viewDetail". The resulting set
             // is passed to the navigation and table creators.
             String excludeString = stateInfo.getExcludeActions();

            if ( wdContext.currentStateInformationElement().getDisplayPreview()) {
                 if ( excludeString == null ) {
                     excludeString = "viewDetail";
                 }
                else {
                     excludeString += "," + "viewDetail";
                 }
            }

            Set exclude = ActionHelper.createExcludeActionSetForCombinedList(excludeString);

             // Short path set by onActionSelectNavigationWithPopin: the flag is consumed, only the
             // bottom global actions are refreshed, and the return still runs the finally block,
             // so the preview, support and substitution areas are updated anyway.
             if (wdContext.currentInitializationElement().getSkipInitialization()) {
                // Reload Special Case
                wdContext.currentInitializationElement().setSkipInitialization(false);
                TableCreator tcr = new TableCreator(wdThis, wdContext, view, wdThis.wdGetUWLMainInterfaceController().getUserLocale(), uwlService);
                tcr.updateBottomGlobalActions(exclude);
                if ( location.beDebug() ) {
                    location.debugT(Logger.UWL_UI,"Table and items already loaded, just return.");
                }
                return;  // skip the rest of the doModify
              }

              // View id drives three things below: which view definition is loaded, the id of the
              // table element looked up, and the default navigation selection.
              String globalViewId = stateInfo.getSelectedViewId();
              Locale locale= wdThis.wdGetUWLMainInterfaceController().getUserLocale();

            // Rebuild flag set by many handlers; it is passed both to the view load and to the
            // item controller so either one can start over.
            boolean forceBuild = wdContext.currentControlsElement().getForceRebuildTable();
            if ( location.beDebug() ) {
              location.debugT(Logger.UWL_UI, "Force Rebuild of table is "+forceBuild );
            }

              // True when the view controller decides the layout must be built; the item
              // controller can also turn it on below.
              boolean createView = wdThis.wdGetUWLViewController().loadView(globalViewId, forceBuild);

            if ( location.beDebug() ) {
            location.debugT(Logger.UWL_UI, "After loading view createView flag is "+createView );
            }
            try {
                if ( location.beDebug() ) {
                    location.debugT(Logger.UWL_UI,"Load Items for "+globalViewId);
                }

                IPublicUWLItem itemController = wdThis.wdGetUWLItemController();
                if( itemController.initalizeItemController(wdThis.wdGetUWLViewController().wdGetContext(), view, userSelectionMap, forceBuild)) {
                  createView = true;
                }


                // Copies the attributes of the data nodes into the item and group nodes, so the
                // context exposes the loaded item attributes before the table binds columns to
                // them.
                IWDNodeInfo nodeInfo = wdContext.nodeUWLItem().getNodeInfo();
                nodeInfo.addAttributesFromDataNode();

                nodeInfo = wdContext.nodeUWLGroupItem().nodeGroupDataNode().getNodeInfo();
                nodeInfo.addAttributesFromDataNode();

                // Counted again now that the items are loaded; the finally block uses it to decide
                // whether the preview area is shown.
                hasItems = ModelHelper.getNumberOfItems(wdThis.wdGetUWLItemController().wdGetContext(),uwlService) > 0;

            }
            finally {
            }

            // Table element id is derived from the view id; a missing element (first render or
            // after a reset) forces the full build path.
            IWDUIElement e = (IWDUIElement)view.getElement(AbstractComponentUtil.getValidId(globalViewId));


            // Full rebuild: the control context is rebuilt from the view, resetView returns the
            // layout to its designed state, and the root container reference is fetched again for
            // the new tree.
            if ( createView || e == null ) {


                if ( location.beDebug() ) {
                    location.debugT(Logger.UWL_UI,"Create View and DisplayAttributes");
                }

                  // build the new attribute list
                wdThis.wdGetUWLViewController().initializeControlContext(wdContext.currentControlsElement());



                // Clean up the view
                view.resetView();

                rootContainer =  (IWDTransparentContainer)view.getElement("MainContentArea"); // rebuild the root container
            }

            try {
                if ( location.beDebug() ) {
                    location.debugT(Logger.UWL_UI,"Create Navigation for "+stateInfo.getDefaultNavigationId());
                }

                // When there is no default navigation or the current selection equals it, the
                // selection is replaced by the view id; for example default "nav1", selected
                // "nav1" and view "v2" gives selected "v2".
                String defaultNavId = stateInfo.getDefaultNavigationId();
                wdThis.wdGetUWLNavigationController().loadNavigation(defaultNavId, stateInfo.getConfigureGroup(), false);


                if  ( defaultNavId ==  null || defaultNavId.equals(wdContext.currentStateInformationElement().getSelectedNavigationId())) {
                    wdContext.currentStateInformationElement().setSelectedNavigationId(globalViewId);
                }

                // Delegator picks the creator type; the navigation element it builds is added only
                // while the root container holds at most numberOfChildrenInView children.
                INavigationCreator nc = NavigationCreatorDelegator.getInstance().getNavigationCreator(wdThis, wdContext, view, wdThis.wdGetUWLMainInterfaceController().getUserLocale());
                IWDUIElement nav = nc.createUWLNavigation(exclude);

                if ( rootContainer.numberOfChildren() <= numberOfChildrenInView ) {
                    rootContainer.addChild(nav);
                }

            }
            finally {
            }

            try {

                // An existing table only gets its cell editors and bottom actions updated;
                // otherwise a new table is created, and the bottom actions are added after it only
                // if a table was actually created.
                TableCreator tcr = new TableCreator(wdThis, wdContext, view, wdThis.wdGetUWLMainInterfaceController().getUserLocale(), uwlService);
                if( !createView  && e != null) {
                    tcr.updateTableCellEditor(wdContext.nodeDisplayAttribute());
                    tcr.updateBottomGlobalActions(exclude);
                }
                else {
                    if ( location.beDebug() ) {
                        location.debugT(Logger.UWL_UI,"Create WDTable and bind columns");
                    }
                    IWDUIElement table = tcr.createTable(exclude);

                    if (null != table) {
                        rootContainer.addChild(table);
                        IWDUIElement bottom = tcr.createBottomGlobalActions(exclude);
                        if (null != bottom) {
                            rootContainer.addChild(bottom);
                        }
                    }
                }
            }
            finally {
            }

            // Timed trigger has two modes: with a positive delay it fires DelayConnection after
            // delayProviderOnLoadDuration, which sets the delay to 0 so the next render switches
            // to refresh mode bound to UWLView.refreshRate with message events on.
            IWDTimedTrigger timer = (IWDTimedTrigger)view.getElement("TimedTrigger");
            if ( stateInfo.getDelayProviderOnLoadDuration() > 0 ) {
                // Need to set message event here so that you don't affect other component
                wdContext.currentContextElement().setEnableMessageEvent(false);
                IWDAction action = wdThis.wdGetDelayConnectionAction();
                timer.setOnAction( action );
                timer.bindDelay("StateInformation.delayProviderOnLoadDuration");

                 // Skip-loading notice is shown unless session state records that the waiting
                 // message was already displayed for the current item types.
                 if (!ServiceHelper.getSessionStateInformation().wasWaitingMessageDisplayed(wdContext.currentUWLViewElement().getItemTypes()))
                 {
                    wdThis.wdGetUWLMainInterfaceController().reportMessage(TextMessageKey.SKIP_LOADING.getTextMessage(locale));
                 }
            }
            else {
                wdContext.currentContextElement().setEnableMessageEvent(true);
                IWDAction action = wdThis.wdGetTimerRefreshAction();
                timer.setOnAction( action );
                timer.bindDelay("UWLView.refreshRate");
            }

            // Status link is shown only for the ShowIndicateError mode (compared without case) and
            // when at least one connection status entry has its error flag set; the loop stops at
            // the first error.
            String displayStatusType = wdContext.currentStateInformationElement().getDisplayConnectionType();
            boolean displayConnectionStatus = false;
            if ( "ShowIndicateError".equalsIgnoreCase(displayStatusType)) {
                IPublicUWLMainInterface.IConnectionStatusNode sNode = wdThis.wdGetUWLMainInterfaceController().wdGetContext().nodeConnectionStatus();

                if ( sNode != null && !sNode.isEmpty()) {
                    int size = sNode.size();

                    for (int i=0; i<size; i++) {
                        if ( sNode.getConnectionStatusElementAt(i).getError()) {
                            displayConnectionStatus = true;
                            break;
                        }
                    }
                }
            }

            IWDLinkToAction statusLink = (IWDLinkToAction)view.getElement("ConnectionStatus");

            if ( displayConnectionStatus) {
          // give user message
                     String message = wdThis.wdGetAPI().getComponent().getTextAccessor().getText(IMessageUWLMain.CONNECTION__ERROR);
                     wdThis.wdGetUWLMainInterfaceController().reportWarning(message);
                statusLink.setVisible(WDVisibility.VISIBLE);
              }
            else {
                statusLink.setVisible(WDVisibility.NONE);
            }

            // Without an accessibility requirement, focus goes to the hidden tray element instead
            // of a visible control.
            boolean requiresAccessibility = uwlService.requiresAccessibility();
            if ( !requiresAccessibility ) {
                IWDViewElement ve = view.getElement(REQUEST_HIDDEN_ELEMENT_FOCUS);
                if ( ve  != null ) {
                    ve.requestFocus();
                }
            }

         }
        catch (RuntimeException re) {

            try {
                wdContext.currentStateInformationElement().setRuntimeError(true);

                IPrivateUWLMainView.IControlsElement ce = wdContext.currentControlsElement();
                ce.setSelectedSortColumn(null);
                ce.setSelectedSortColumnDirection(null);
                ce.setForceRebuildTable(true);
                ServiceManagerHelper.saveSessionStateInformation(null);

                // Full error detail is added to the page only when support information display is
                // configured.
                if ( stateInfo.getDisplaySupportInformation() ) {
                    sendToErrorPage(re, view);
                }
            }
            catch (RuntimeException ex) {
                Logger.logException(location, Logger.UWL_UI,  ex);
            }

            ErrorHelper error = new ErrorHelper(wdThis.wdGetUWLMainInterfaceController().getTextAccessor());
            wdThis.wdGetUWLMainInterfaceController().reportError(error.createGenericErrorMessage(re));

            Logger.logException(location, Logger.UWL_UI,  re);
        }
        finally {

            // Runs on every path out of the try, including the short-path return and the error
            // case; the preview is visible only when there are items and preview is switched on.
            IWDViewContainerUIElement previewArea = (IWDViewContainerUIElement)view.getElement("PreviewArea");

            if ( hasItems && stateInfo.getDisplayPreview() ) {
                if ( location.beDebug()) {
                    location.debugT(Logger.UWL_UI, "Make preview area visible");
                }
                previewArea.setVisible(WDVisibility.VISIBLE);
            }
            else {
                previewArea.setVisible(WDVisibility.NONE);
            }

            // Support area visibility follows the DisplaySupportInformation setting alone.
            IWDViewContainerUIElement supportArea = (IWDViewContainerUIElement)view.getElement("SupportInfoArea");
            if ( stateInfo.getDisplaySupportInformation() ) {
                supportArea.setVisible(WDVisibility.VISIBLE);
            }
            else {
                supportArea.setVisible(WDVisibility.NONE);
            }

            // Handle substitution area
            setupSubstitutionArea(uwlService, wdContext, view, wdThis);

        }

    }

    public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event) {
    }

    /**
     * This is called before processing an action. The method is supposed to determine if the
     * action can be processed or must be blocked.
     */
    public void wdDoBeforeAction(IWDBeforeAction validation) {
    }

    /**
     * Handles returning to the main view, restoring the passed view, item and navigation selection.
     */
    public void onPlugReturnToMainView(IWDCustomEvent wdEvent,
                                       String selectedViewId, // possible view id to jump to
                                       long selectedItemId, // possible item id to show in WorkzoneArea
                                       String selectedNavId ) { // possible Navigation selection

        // Returning always rebuilds the table; each passed value overrides the state only when
        // present, and an item id of 0 means keep the current one.
        wdContext.currentControlsElement().setForceRebuildTable(true);

        IPublicUWLMainInterface.IStateInformationElement se = wdThis.wdGetUWLMainInterfaceController().wdGetContext().currentStateInformationElement();

        // set the context with any of the passed values, if available
        if ( selectedViewId != null ) {
            se.setSelectedViewId(selectedViewId);
        }
        if ( selectedItemId != 0 ) {
            se.setSelectedItemId(selectedItemId);
        }
        if ( selectedNavId != null ) {
            se.setSelectedNavigationId(selectedNavId);
        }

    }

    /**
     * Clicking the current sort column flips its direction; clicking another column starts a new
     * sort with a per-column default direction. The result is mirrored either to the sort group or
     * to the column sort in session state.
     */
    public void onActionColumnSort(IWDCustomEvent wdEvent, String columnId) {

        WDSessionStateInfo ssi = ServiceManagerHelper.getSessionStateInformation();

        IPrivateUWLMainView.IControlsElement e = wdContext.currentControlsElement();
        String currentSortColumn = e.getSelectedSortColumn(); // Current sort Column
        // Focus goes to the previously sorted column's header id, using the same id conversion the
        // table uses.
        wdContext.currentInitializationElement().setFocusElement(AbstractComponentUtil.getValidId(currentSortColumn));

        // Toggle maps "desc" to "asc" and anything else, null included, to "desc"; for example
        // "subject" asc clicked again becomes desc.
        if ( currentSortColumn != null && currentSortColumn.equals(columnId) ) {
           String toggle = "desc".equals(e.getSelectedSortColumnDirection()) ? "asc" : "desc";
           if ( bTraceDebug )  {
                 location.debugT(Logger.UWL_UI,"Toggle Column sort indicated ("+toggle+")");
           }
           e.setSelectedSortColumnDirection(toggle);
        }
        else { // A new Sort COlumn
           if ( bTraceDebug )  {
                 location.debugT(Logger.UWL_UI, "New Column sort indicated "+columnId);
           }
           e.setSelectedSortColumn(columnId);

           // These three columns start descending, every other new column starts ascending; for
           // example a first click on "priority" sorts desc and on "subject" sorts asc.
           if ( "isEscalated".equals(columnId) || "createdDate".equals(columnId) || "priority".equals(columnId)) {
               e.setSelectedSortColumnDirection("desc");
           }
           else {
                e.setSelectedSortColumnDirection("asc");
           }
        }

        // Check for update to sort group
        String sortGroup = ssi.getSelectedSortGroup();
        // Session holds the sort group selector; it is resolved to the group's sort attribute
        // name, and if the lookup throws, the raw selector is kept for the comparison below.
        if ( sortGroup != null ) { // A sort group was selected
            try {
                sortGroup = uwlService.getView(ssi.getSelectedViewId()).getSortGroup(sortGroup).getSortAttributeName();
            }
            catch (Exception ex) {
                 Logger.logExceptionWarning(location, Logger.UWL_UI,  ex);
            }
        }

        // Clicking the column the active group sorts on only changes the group direction; for
        // example with group attribute "createdDate", clicking "createdDate" leaves the session
        // column sort untouched.
        if ( columnId.equals(sortGroup)) { // Change direction of sort
            ssi.setSelectedSortGroupDirection(e.getSelectedSortColumnDirection());
        }
        else {
            ssi.setSelectedSortColumn(e.getSelectedSortColumn());
            ssi.setSelectedSortColumnDirection(e.getSelectedSortColumnDirection());
        }

        // Sorting is applied by rebuilding the table on the next render.
        e.setForceRebuildTable(true);

        return;
    }

    /**
     * Dispatches a table action: it resolves a global, item or column action, then opens a
     * selection or note dialog, asks for confirmation, or runs the action directly.
     */
    public void onActionUWLActions(IWDCustomEvent wdEvent, String uwlAction, String columnId)
    {
        if (wdContext.currentStateInformationElement().getRuntimeError()) {
            return; // if we had a run-time error, skip processing UWL actions until DoMod
        }

        // Row whose control raised the event becomes the lead selection, so the selected-items
        // lookup below sees the clicked row.
        IWDNodeElement selectedNodeElement = (IWDNodeElement)wdEvent.getObject("uwlCurrentNodeElement",IWDNodeElement.class);
        if (null != selectedNodeElement) {
            int index = selectedNodeElement.index();
            if (wdContext.currentUWLItemElement().index() != index) {
                wdContext.nodeUWLItem().moveTo(index);
            }
        }

        // Any user action cancels a pending provider delay, so the next render uses the refresh
        // trigger.
        wdContext.currentStateInformationElement().setDelayProviderOnLoadDuration(0); // cancel any 'delay' in progress

        if ( bTraceDebug ) {
            location.debugT(Logger.UWL_UI, "Handle UWL Action ("+uwlAction+")");
        }

        List selectedItems = new ArrayList();
        // Fills the list with the selected item ids and returns an item id; the long array stays
        // null when nothing is selected.
        long id = modelHelper.getSelectedItems(selectedItems, -1);  // get a field containing the selected items

        UWLActionControl ac = null;

        long [] items = null;

        if ( selectedItems.size() > 0 ) {
            items = new long[selectedItems.size()];
            for ( int i=0; i<selectedItems.size(); i++) {
                items[i] = ((Long)selectedItems.get(i)).longValue();
            }
        }

        // Named actions are searched first among the view's global actions and then taken as item
        // actions when a positive id exists; item clicks use the default action for the subject
        // column and the column's actionRef otherwise.
        if (!"onItemClick".equals(uwlAction)) {

            ArrayList gActions = wdContext.currentUWLViewElement().getGlobalActions();
            for (int i=0; i<gActions.size(); i++) {// Lets get the action from the list
                Action a = (Action)gActions.get(i);
                if (a.getName().equals(uwlAction)) {
                    ac = new UWLActionControl(a, wdThis.wdGetUWLMainInterfaceController().getUWLServiceHelper(), wdComponentAPI.getWindowManager());
                    break;
                }
            }

            if (ac == null && id > 0) {
                ac = new UWLActionControl(uwlAction, id, wdThis.wdGetUWLMainInterfaceController().getUWLServiceHelper(), wdComponentAPI.getWindowManager());
            }

        }
        else {

            long itemId = id;
            if ( "subject".equals(columnId)) { // default click
                ac = new UWLActionControl(itemId, wdThis.wdGetUWLMainInterfaceController().getUWLServiceHelper(), wdComponentAPI.getWindowManager());
            }
            else {

                IPublicUWLView.IDisplayAttributeNode dNode =  wdThis.wdGetUWLViewController().wdGetContext().nodeDisplayAttribute();
                IPublicUWLView.IDisplayAttributeElement dElem = null;

                int size = dNode.size();
                // Linear search over the display attributes that stops at the first id match; a
                // column without an actionRef yields no action.
                for ( int i=0; i<size && dElem == null; i++) {
                    IPublicUWLView.IDisplayAttributeElement tmp = dNode.getDisplayAttributeElementAt(i);
                    if ( tmp.getId().equals(columnId)) {
                        dElem = tmp;
                    }
                }

                if ( dElem != null ) {
                    String actionName = dElem.getActionRef();
                    if ( actionName != null ) {
                        ac = new UWLActionControl(actionName, itemId, wdThis.wdGetUWLMainInterfaceController().getUWLServiceHelper(), wdComponentAPI.getWindowManager());
                    }
                }

            }

        }


        // Three outcomes: a selection or note dialog when required, a confirmation dialog whose
        // answer arrives in ConfirmEvent, or direct execution on the selected items.
        if ( ac != null) {

            String actionId = ac.getActionName();
            if ( ac.userSelectionOrNoteRequired(items, true) ) {  // We may need to do a selection and or notes
                String text = null;
                // Dialog title is the action's short text only when an item id exists and the
                // service finds the action; otherwise the title stays null.
                if ( id > 0 ) {
                    Action a = uwlService.getActionForItem(id, actionId);
                    if ( a != null ) {
                        text = a.getShortText( uwlService.getUserLocale());
                    }
                }

                createModalDialog(selectedItems, actionId, text);
                return;
            }

            if ( ac.isConfirmRequired() ) { // Do we need to get confirmation from the user.
                // Pending action and items are kept in context because the confirmation answer
                // arrives in a separate request; PopupFromMenu false selects the table path in
                // ConfirmEvent.
                wdContext.currentContextElement().setPopupAction(ac);
                wdContext.currentContextElement().setPopupParameters(items);
                wdContext.currentContextElement().setPopupFromMenu(false);

                Locale locale = uwlService.getUserLocale();
                String prompt = ac.getConfirmActionText();
                displayConfirmDialog(prompt, locale);
            }
            else {
                ac.handleActionFromTable(wdThis, items);
            }
         }
        else {
             // Reached when no global, item or column action matched the request.
             wdThis.wdGetUWLMainInterfaceController().reportError("Not implement yet for "+uwlAction);
        }

     }


     /**
      * Runs the view's "personalize" global action with the view id as property when it is a
      * non-UI action; with no such action, or a UI action, the personalisation plug is fired
      * instead.
      */
     public void onActionPersonalizeView(IWDCustomEvent wdEvent )
     {
        UWLActionControl ac = null;

        Map properties = new HashMap();

        ArrayList gActions = wdContext.currentUWLViewElement().getGlobalActions();
        for (int i=0; i<gActions.size(); i++) {// Lets get the action from the list
            Action a = (Action)gActions.get(i);
            if (a.getName().equals("personalize")) {
                ac = new UWLActionControl(a, wdThis.wdGetUWLMainInterfaceController().getUWLServiceHelper(), wdComponentAPI.getWindowManager());
                properties.put("UWLViewId", wdContext.currentUWLViewElement().getId() );
                break;
            }
        }

        if ( ac != null && !ac.isUIAction() ) {
            try {
                 // A UWLException here is only logged, so the user sees no message.
                 ac.excuteAction(null,properties);
            }
            catch (UWLException e) {
                 Logger.logException(location, Logger.UWL_UI,  e);
            }
        }
        else {
             wdThis.wdFirePlugPersonalizeThisView(); // Do the defult
        }

     }

    /**
     * Fires the plug to display the item detail.
     */
    public void onActionViewDetail(IWDCustomEvent wdEvent ) {
            wdThis.wdFirePlugViewDetail();
    }


    /**
     * Handles operation to change the Navigation selection
     */
    public void onActionSelectNavigation(IWDCustomEvent wdEvent,String navigationId) {


        // Switches the navigation: it resets filters, sorting and item controls, then selects the
        // view named by the navigation node, or falls back to the defaults when the node is
        // unknown.
        WDSessionStateInfo ssi = ServiceManagerHelper.getSessionStateInformation();

        // Table receives focus after the rebuild this change triggers.
        wdContext.currentInitializationElement().setFocusElement(REQUEST_TABLE_FOCUS);

        wdContext.currentControlsElement().setForceRebuildTable(true);

        String currentSelectionMode = wdContext.currentUWLViewElement().getSelectionMode();
        // Selection mode NONE has no row selection, so preview is switched on to show the lead
        // item.
        if ("NONE".equalsIgnoreCase(currentSelectionMode)) {   //Preview is always on for selection mode NONE
            wdContext.currentStateInformationElement().setDisplayPreview(true);
        }

        wdContext.currentControlsElement().setFoundItem(false);

        // Advanced filters belong to the previous view and are reset against the current view's
        // definition; failure is only logged.
        try {

            // Reset the advance filters.
            FilterHelper.resetAdvanceFilters(wdContext.currentControlsElement(),
                                             uwlService.getView(wdContext.currentUWLViewElement().getId()),
                                             wdContext.nodeControls().getNodeInfo());
        }
        catch (UWLException e) {
            Logger.logException(location, Logger.UWL_UI,  e);
        }

        // Work center mode sends "none"; the id is then taken from the first drop-down when the
        // second one holds "none", and from the tab row otherwise.
        if ( "none".equals(navigationId)) { //This is required by work center.

            IPrivateUWLMainView.IControlsElement ce = wdContext.currentControlsElement();
            if (navigationId.equals(ce.getSecondDropDown())) {
                navigationId  = ce.getFirstDropDown();
            }
            else {
                navigationId = ce.getTabRow();
            }
        }

        // Converts the UI-safe id back to the navigation id used in the navigation context.
        navigationId = AbstractComponentUtil.getOrginalId(navigationId);

        // Item controller sort is cleared and its Controls element replaced by a new one, so no
        // item-level control state carries over to the new view.
        wdThis.wdGetUWLItemController().wdGetContext().currentControlsElement().setSelectedSortColumn(null);
        wdThis.wdGetUWLItemController().wdGetContext().currentControlsElement().setSelectedSortColumnDirection(null);

        IPublicUWLItem.IControlsNode itemControl =  wdThis.wdGetUWLItemController().wdGetContext().nodeControls();
        itemControl.removeElement(itemControl.currentControlsElement());
        // force creation of a new element
        itemControl.addElement(wdThis.wdGetUWLItemController().wdGetContext().createControlsElement());
        IPublicUWLMainInterface.IStateInformationElement se = wdThis.wdGetUWLMainInterfaceController().wdGetContext().currentStateInformationElement();

        // Item type is cleared so it is worked out again from the view id on the next render.
        se.setItemType(null); // Reset the Item type, we'll figure out which item to load based on the view id
        se.setDelayProviderOnLoadDuration(0); // cancel any 'delay' in progress

        // Found node: switch to its view if it names one, reset the selected item to -1 and the
        // starting row, and record the navigation in state and session. Unknown node: warn and
        // revert state to the default navigation and view without touching the session.
        IPublicUWLNavigation.INavigationNodeElement navElement = getNavigationNode(navigationId);

        if ( navElement != null ) { // found navigation model for incoming id
            String newViewName =  navElement.getUseViewId();
            if ( newViewName != null ) { //New View Name

              if ( bTraceDebug ) {
                  location.debugT(Logger.UWL_UI,"New View Id indicated ("+newViewName+")");
              }

              se.setSelectedViewId(newViewName);
              ssi.setSelectedViewId(newViewName);
             }

             ssi.setSelectedItemId(-1L);
             ssi.setStartingRow(0);

             wdThis.wdGetUWLItemController().wdGetContext().currentStateInformationElement().setCurrentStartingRow(-1);
             se.setSelectedItemId(-1L);

           if ( navigationId != null ) {
               if ( bTraceDebug ) {
                    location.debugT(Logger.UWL_UI,"New Navigation Id indicated ("+navigationId+")");
                }
                se.setSelectedNavigationId(navigationId);
                ssi.setSelectedNavigationId(navigationId);
           }
        }
      else {
            location.warningT(Logger.UWL_UI, "Unable to find navigation node "+navigationId+" reset to default");
            se.setSelectedItemId(-1L);
            // No navigation node found, so reset to the default navigation and view
             se.setSelectedNavigationId(se.getDefaultNavigationId());
            se.setSelectedViewId(se.getDefaultViewId());
        }
    }

    public void onActionSearch(IWDCustomEvent wdEvent ) {

       
    }

    /**
     * Handles operation to change the item selection filter
     */
    public void onActionSelectFilter(IWDCustomEvent wdEvent,String filterIndex) {

        // Filter reset comes before storing the new index, so the new index applies without
        // earlier advanced criteria.
        IPrivateUWLMainView.IControlsElement e = wdContext.currentControlsElement();

        try {
            //Resets the advance filters.
            FilterHelper.resetAdvanceFilters(e, uwlService.getView(wdContext.currentUWLViewElement().getId()), wdContext.nodeControls().getNodeInfo());
        }
        catch (UWLException ex) {
            Logger.logException(location, Logger.UWL_UI,  ex);
        }

        e.setSelectedFilter(filterIndex);
        // Stored in session so the filter choice survives re-creation of the view.
        ServiceManagerHelper.getSessionStateInformation().setFilterIndex(filterIndex);

     }

    /**
     * Timer tick: message events are disabled until the next render re-enables them in refresh
     * mode, and the current table position is cached.
     */
    public void onActionTimerRefresh(IWDCustomEvent wdEvent) {

        wdContext.currentContextElement().setEnableMessageEvent(false);
       // update cache
        setCurrentPageInfo();

    }

    /**
     * Called to return from the the detail view to the main UI.
     */
    public void onPlugReturnFromDetailPage(IWDCustomEvent wdEvent ) {

     }

    public void onActionValidateTable(IWDCustomEvent wdEvent ) {
      
    }

    /**
     * Cancel any delay for connecting to the provider.
     */
    public void onActionDelayConnection(IWDCustomEvent wdEvent ) {
        // Setting the delay to 0 makes the next render bind the timed trigger to the refresh rate
        // instead.
        wdContext.currentStateInformationElement().setDelayProviderOnLoadDuration(0);
    }


    /**
     * Return to previous Main View after having navigated previously to similar items.
     */
    public void onPlugReturnToMainViewSimilar(IWDCustomEvent wdEvent ) {

        // Looks for a navigation showing items similar to the current one by walking up its type,
        // for example "a.b.c", then "a.b", then "a"; it stops at a type without a dot. The first
        // view allowing dynamic creation that has a matching navigation node is selected.
        long itemId = wdThis.wdGetUWLItemController().getDataNodeId(modelHelper.getCurrentItemsElement());
        ServiceHelper uwlService = wdThis.wdGetUWLMainInterfaceController().getUWLServiceHelper();
        try {
           Item item = uwlService.getItemById(itemId);
           if ( item != null ) {
               String itemType = item.getItemType();

               while( itemType != null ) {
                   com.sap.netweaver.bc.uwl.config.UWLView view = uwlService.getViewForItemType(itemType);
                   if ( view.isDynamicCreationAllowed() ) {
                       IPublicUWLNavigation.INavigationNodeElement navNode = getNavigationNodeUsingViewId(view.getName());
                       if ( navNode != null ) {
                           onActionSelectNavigation(wdEvent, navNode.getId());
                           return;
                       }
                   }

                   // Move up the type hierarchy to check for similar
                   int pos = itemType.lastIndexOf(".");
                   // A position of 0 or -1 means no shorter prefix is left, so the search ends
                   // without changing the navigation.
                   if ( pos <= 0 ) {
                       return;
                   }
                   itemType = itemType.substring(0, pos);
               }
           }
        }
        catch (UWLException e) {
            // Lookup failures are reported to the user as a generic message and logged.
            ErrorHelper error = new ErrorHelper(wdThis.wdGetUWLMainInterfaceController().getTextAccessor());
           wdThis.wdGetUWLMainInterfaceController().reportError(error.createGenericErrorMessage(e));
           logger.catching(e);
        }
     }

    /**
     * Handles row selection indication from the user
     */
    public void onActionRowSelection(IWDCustomEvent wdEvent ) {
        // Records the lead row's item id in session and caches the first visible row, so both
        // survive the next rebuild.
        wdContext.currentStateInformationElement().setDelayProviderOnLoadDuration(0);  // cancel any 'delay' in progress
        long itemId = wdThis.wdGetUWLItemController().getDataNodeId(modelHelper.getCurrentItemsElement());
        ServiceManagerHelper.getSessionStateInformation().setSelectedItemId(itemId);
        setCurrentPageInfo(); // cache current page info in ssi
    }

    /**
     * Display connection status information
     */
     public void onActionDisplayConnectionStatus(IWDCustomEvent wdEvent ) {

        // A view-specific "btmconnectionstatus" global action takes precedence over the general
        // "connectionstatus" action; when either exists it is executed and the method returns.
        try {
            Action a = uwlService.getActionForItem(null, "connectionstatus");
            com.sap.netweaver.bc.uwl.config.UWLView currentView = uwlService.getView(ServiceManagerHelper.getSessionStateInformation().getSelectedViewId());

            if ( currentView != null && currentView.getGlobalAction("btmconnectionstatus") != null ) {
               a = currentView.getGlobalAction("btmconnectionstatus");
            }

            if ( a != null ) {
                UWLActionControl ac = new UWLActionControl(a, wdThis.wdGetUWLMainInterfaceController().getUWLServiceHelper(), wdComponentAPI.getWindowManager());
                ac.excuteAction(null, null);
                return;
            }
        }
        catch (UWLException e) {
            if (bTraceDebug) {
                Logger.logException(location, Logger.UWL_UI,  e);
            }
        }

        // Skip flag keeps the next render from rebuilding the page behind the newly opened status
        // window.
        wdContext.currentInitializationElement().setSkipDoModifyMethod(true); // set skip doModify to prevent page flashing

        IWDWindowInfo statusInfo = wdThis.wdGetUWLMainInterfaceController().wdGetAPI().getComponent().getComponentInfo().findInWindows("UWLConnectionStatus");

        // Window handle is stored in the dialog data so the status window can be closed later by
        // whoever reads it.
        IWDWindow window =  wdThis.wdGetUWLMainInterfaceController().wdGetAPI().getComponent().getWindowManager().createWindow(statusInfo, true);
        window.setWindowPosition(WDWindowPos.CENTER);
        wdThis.wdGetUWLMainInterfaceController().wdGetContext().currentInputDialogDataElement().setWindowHandler(window);
        window.open();
     }


    /**
     * Handle the filter based on the changes in the drop down list.
     */

    public void onActionGo(IWDCustomEvent wdEvent ) {

        // Applies the filter controls: the start row goes back to 0 and an advanced filter is
        // built or cleared.
        IPrivateUWLMainView.IControlsElement ce = wdContext.currentControlsElement();

         wdContext.currentItemStateInformationElement().setCurrentStartingRow(0);

        // Filter is built when any priority box is checked or either date drop-down holds a value
        // other than UNDEFINED; with no box checked, due UNDEFINED and sent null, the filter is
        // cleared.
        boolean createExpressions = ce.getPriorityVeryHigh()
                                    || ce.getPriorityHigh()
                                    || ce.getPriorityMedium()
                                    || ce.getPriorityLow();

        String dueDateKey = ce.getDueDropDown();
        String sentDateKey = ce.getSentDropDown();
        String undefined = DateFilterEnum.UNDEFINED.getValue();


        if (!createExpressions) {
            if ((dueDateKey != null && !undefined.equals(dueDateKey)) || (sentDateKey != null && !undefined.equals(sentDateKey))) {
                createExpressions = true;
            }
        }

        if (createExpressions) {

            CompoundExpression advanceFilter = FilterHelper.createAdvancedFilter(wdContext.currentControlsElement(), wdThis.wdGetUWLMainInterfaceController().getUserLocale());
            ce.setAdvancedFilter(advanceFilter);
           }
        else {
            ce.setAdvancedFilter(null);
         }

        IPublicUWLMainInterface.IStateInformationElement se = wdThis.wdGetUWLMainInterfaceController().wdGetContext().currentStateInformationElement();
        se.setItemType(null);
        se.setDelayProviderOnLoadDuration(0); // cancel any 'delay' in progress


        // Free text is copied from the temporary field only when it is not blank; "  " clears the
        // filter input.
        String filterInput = ce.getTempFilterInput();
        if((filterInput != null) && (filterInput.trim().length() > 0)){
             ce.setFilterInput(filterInput);
         }
        else{
            ce.setFilterInput(null);
        }

    }




    /**
     * Handles operation to show/hide Advanced Filter drop down controls.
     */
    public void onActionAdvance(IWDCustomEvent wdEvent ) {

        // Toggles the advanced filter popin after resetting its values, mirrors the new state to
        // session and forces a rebuild to show or hide it.
        try {
            //Resets the advance filters.
            FilterHelper.resetAdvanceFilters(wdContext.currentControlsElement(), uwlService.getView(wdContext.currentUWLViewElement().getId()), wdContext.nodeControls().getNodeInfo());
        }
        catch (UWLException e) {
            Logger.logException(location, Logger.UWL_UI,  e);
        }

        wdContext.currentControlsElement().setDisplayPopIn( !wdContext.currentControlsElement().getDisplayPopIn());
        ServiceManagerHelper.getSessionStateInformation().setDisplayPopup(wdContext.currentControlsElement().getDisplayPopIn());
        wdContext.currentControlsElement().setForceRebuildTable(true);


    }

    public void onActionClosePopIn(IWDCustomEvent wdEvent ) {

        // Unlike onActionAdvance this always closes the popin, and the filters are reset after the
        // state change.
        wdContext.currentControlsElement().setDisplayPopIn(false);
        ServiceManagerHelper.getSessionStateInformation().setDisplayPopup(wdContext.currentControlsElement().getDisplayPopIn());
        wdContext.currentControlsElement().setForceRebuildTable(true);

        try {
           // Reset the advance filters
            FilterHelper.resetAdvanceFilters(wdContext.currentControlsElement(), uwlService.getView(wdContext.currentUWLViewElement().getId()), wdContext.nodeControls().getNodeInfo());
        }
        catch (UWLException e) {
            Logger.logException(location, Logger.UWL_UI,  e);
        }
    }

    /**
     * Handles operation to toggle display of preview area
     */
    public void onActionTogglePreviewDisplay(IWDCustomEvent wdEvent ) {

        // Preview flag decides whether viewDetail is hidden from the actions and whether the
        // preview area is shown on the next render.
        boolean currentFlag = wdContext.currentStateInformationElement().getDisplayPreview();
        wdContext.currentStateInformationElement().setDisplayPreview( !currentFlag );
        // layout may get rebuilt, depending on action, so ensure table currently rebuilt to adjust layout accordingly
        wdContext.currentControlsElement().setForceRebuildTable(true);

     }

    /**
     * Handle  commands selected from the preview area.
     */
    public void onPlugPreviewRequestCommand(IWDCustomEvent wdEvent,
                                                 String command) {

        // Preview commands: viewDetail fires the detail plug, viewSimilar reuses the similar-items
        // search, and forward_ commands forward one item.
        if ( "viewDetail".equals(command)) {
            wdThis.wdFirePlugViewDetail();

        }
        else if ( "viewSimilar".equals(command)) {
           onPlugReturnToMainViewSimilar(wdEvent);
        }
        else if (  command != null && command.startsWith("forward_") ) {
            // Parts are split at the first and last underscore: "forward_approve_42" gives action
            // "approve" and item "42", and "forward_a_b_7" gives action "a_b" and item "7";
            // "forward_7" has only one underscore and is ignored.
            int pos = command.indexOf("_");

            int lastPos = command.lastIndexOf("_");

            if ( pos > 0 && lastPos > pos ) {   // command has the form forward_<actionId>_<itemId>
                String actionId = command.substring(pos+1,lastPos );
                String itemId= command.substring(lastPos+1);
                Long id = new Long(itemId);
                java.util.List items = new ArrayList();
                items.add(id);
                wdThis.wdFirePlugForwardSelectedItems(items, actionId);
            }
        }
        else {

            // Unknown commands are both traced and shown as a warning; a null command is ignored
            // without a message.
            if ( command != null ) {
                location.warningT(Logger.UWL_UI,"Unknown command "+command);
                wdComponentAPI.getMessageManager().reportWarning("Unknown command "+command);
            }
        }

     }


     /**
      * Handle user choosing to display Substitution Rules
      * Get Action and pass to ActionControl
      *
      */
     public void onActionSubstitutionRules(IWDCustomEvent wdEvent ) {
                // Opens the substitution manager through the table action path with no selected
                // items.
                Action a = uwlService.getActionForItem(null, "launchSubstitutionManager");
                UWLActionControl ac = new UWLActionControl(a,
                                                           wdThis.wdGetUWLMainInterfaceController().getUWLServiceHelper(),
                                                           wdComponentAPI.getWindowManager());
                long[] items = null;
                ac.handleActionFromTable(wdThis, items);
      }


    /**
     * Handle navigation selection from user, invoked when displaying popin in workcenter mode
     */
    public void onActionSelectNavigationWithPopin(IWDCustomEvent wdEvent, String navigationId) {

        // Controller API of this view is the view itself, so it can be handed to the navigation
        // creator.
        IWDView view = (IWDView)wdControllerAPI;

        INavigationCreator nc = NavigationCreatorDelegator.getInstance().getNavigationCreator(wdThis, wdContext, view, wdThis.wdGetUWLMainInterfaceController().getUserLocale());


        // Only the work center creator can update its navigation in place; other creators are left
        // as they are.
        if ( nc instanceof WorkCenterNavigationCreator ) {
            WorkCenterNavigationCreator wcnc = (WorkCenterNavigationCreator)nc;
            wcnc.updateUWLNavigation(navigationId);
        }

        // Next render takes the short path that refreshes only the bottom global actions.
        wdContext.currentInitializationElement().setSkipInitialization(true);

    }

    /**
     * Handle users selection of UserId in drop down (Substitution)
     */
    public void onActionUserSubstitution(IWDCustomEvent wdEvent ) {

        // Copies the drop-down user and the radio choice into session, where setupSubstitutionArea
        // reads them on the next render.
        IPublicUWLMainInterface.IStateInformationElement se = wdThis.wdGetUWLMainInterfaceController().wdGetContext().currentStateInformationElement();
        se.setDelayProviderOnLoadDuration(0); // cancel any 'delay' in progress

        //Set the selected user id
        ServiceManagerHelper.getSessionStateInformation().setSubstitutionUserId(wdContext.currentControlsElement().getSubstitutionForId());
        ServiceManagerHelper.getSessionStateInformation().setSubstitutionRadioButtonSelection(wdContext.currentControlsElement().getSubstitutionRadioButtonSelection());



    }

   public void onActionChangeSubstitutionUser(IWDCustomEvent wdEvent ) {

        IPublicUWLMainInterface.IStateInformationElement se = wdThis.wdGetUWLMainInterfaceController().wdGetContext().currentStateInformationElement();
        // Choosing another user forces the radio button to UserItems before both values are copied
        // to session.
        se.setDelayProviderOnLoadDuration(0); // cancel any 'delay' in progress

        //if user changed user substitute for force the radio button selection to be User Items
        wdContext.currentControlsElement().setSubstitutionRadioButtonSelection("UserItems");

        //Set the selected user id
        ServiceManagerHelper.getSessionStateInformation().setSubstitutionUserId(wdContext.currentControlsElement().getSubstitutionForId());
        ServiceManagerHelper.getSessionStateInformation().setSubstitutionRadioButtonSelection(wdContext.currentControlsElement().getSubstitutionRadioButtonSelection());

   }

   /**
    * Target of both portal refresh events: it cancels any delay, marks the state for a forced
    * refresh and caches the table position before the next render.
    */
   public void onActionEventRefresh(IWDCustomEvent wdEvent) {

        wdContext.currentContextElement().setEnableMessageEvent(false);
        wdContext.currentStateInformationElement().setDelayProviderOnLoadDuration(0); // cancel any 'delay' in progress

        // set force refresh flag in ServiceHelper
        wdThis.wdGetUWLMainInterfaceController().wdGetContext().currentStateInformationElement().setForceRefresh(true);
        setCurrentPageInfo();


   }

/**
     * Handles operation to reset all advanced filters
     */
    public void onActionResetFilters(IWDCustomEvent wdEvent ) {

        // Reset failures are only logged, so the controls may keep their previous values.
        try {
            //Resets the advance filters.
            FilterHelper.resetAdvanceFilters(wdContext.currentControlsElement(), uwlService.getView(wdContext.currentUWLViewElement().getId()), wdContext.nodeControls().getNodeInfo());
        }
        catch (UWLException e) {
            Logger.logException(location, Logger.UWL_UI,  e);
        }

    }

/**
     * Handles an action chosen from the item popup menu
     */
    public void onActionHandlePopMenu(IWDCustomEvent wdEvent,
                                          String menuItemId,
                                          String attributeId,
                                          String actionRef) {

        // Runs an item popup menu action on the lead item: a selection or note dialog, a
        // confirmation, or direct execution through ConfirmEvent.
        long itemId = wdThis.wdGetUWLItemController().getDataNodeId(modelHelper.getCurrentItemsElement());
        UWLActionControl actionControl = new UWLActionControl(actionRef,itemId, uwlService, wdComponentAPI.getWindowManager());

        long[] litems = new long[1];
         litems[0] = itemId;
         if (actionControl.userSelectionOrNoteRequired(litems,true)) {// We may need to do a selection and or notes
            //Now prompt for selection
             Long id = new Long(itemId);
             List items = new ArrayList();
            items.add(id);
             // Dialog title comes from the action's short text for this item.
             String text = uwlService.getActionForItem(itemId,actionRef).getShortText( uwlService.getUserLocale());
             createModalDialog(items,actionRef,text);
         }
         else{
             // PopupFromMenu true selects the menu path in ConfirmEvent; no item array is needed
             // because that path does not read it.
             wdContext.currentContextElement().setPopupAction(actionControl);
             wdContext.currentContextElement().setPopupParameters(null);
             wdContext.currentContextElement().setPopupFromMenu(true);
                if(actionControl.isConfirmRequired()){
                    displayConfirmDialog(actionControl.getConfirmActionText(),uwlService.getUserLocale());
               }
             else{
                    ConfirmEvent(wdEvent);
             }
          }
    }

    /**
     * Handles selection of the Sort Groups.
     */
    public void onActionSelectSortGroup(IWDCustomEvent wdEvent, String sortGroupIndex) {

        // Selecting a sort group clears the column sort so the group order applies, and the table
        // is rebuilt.
        ServiceHelper.getSessionStateInformation().setSelectedSortGroup(sortGroupIndex);
        IPrivateUWLMainView.IControlsElement e = wdContext.currentControlsElement();
        e.setSelectedSortColumn(null);
        e.setSelectedSortColumnDirection(null);
        e.setForceRebuildTable(true);

     }


      /**
      * Handles operation when the user selection is confirmed by the user.
      */
     public void ConfirmEvent(IWDCustomEvent wdEvent ) {
        // Runs the pending action: the menu path reports its message as a warning on error or as a
        // success when it is not empty, and the table path passes the stored items only when they
        // are a long array. CancelEvent always runs last to clear the pending state.
        UWLActionControl uwlConfirmAction = wdContext.currentContextElement().getPopupAction();
        if (uwlConfirmAction != null) {
            if (wdContext.currentContextElement().getPopupFromMenu()) {
                StringBuffer message = new StringBuffer() ;
                boolean error = uwlConfirmAction.handleActionFromPopupMenu(wdComponentAPI.getTextAccessor(),message);
                if (error) {
                    wdComponentAPI.getMessageManager().reportWarning( message.toString());
                }
                else if (message.length() > 0) {
                    wdComponentAPI.getMessageManager().reportSuccess( message.toString());
                }
            }
            else{
                //Execute the action
                Object o = wdContext.currentContextElement().getPopupParameters();
                long[] uwlConfirmItems = null;
                if ( o instanceof long[] ) {
                    uwlConfirmItems = (long[])o;
                }
                uwlConfirmAction.handleActionFromTable(wdThis,uwlConfirmItems);
            }
        }
        CancelEvent(wdEvent);
    }

    /**
    * Cancel the confirmation event.
    */
    public void CancelEvent(IWDCustomEvent wdEvent ) {
        // Clears the pending action and items; called at the end of ConfirmEvent as well.
        wdContext.currentContextElement().setPopupAction( null );
        wdContext.currentContextElement().setPopupParameters(null);
    }

   /**
     * Display the Confirmation Dialog
     */
    private void displayConfirmDialog(String text, Locale locale){
          // Confirm and Cancel actions are looked up by name on this view; the Yes and No labels
          // come from localised text keys.
          IWDAction aConfirm = wdControllerAPI.getAction("Confirm");
          IWDConfirmationDialog confirm = wdComponentAPI.getWindowManager().createConfirmationWindow(text, aConfirm, TextMessageKey.YES.getTextMessage(locale));
          IWDAction aCancel = wdControllerAPI.getAction("Cancel");
          confirm.addChoice(aCancel, TextMessageKey.NO.getTextMessage(locale));
          confirm.show();
     }

    /**
      * Called by do Modify in order to initialize substitution drop down and radio button values (Work On Items For combo)
      *
      */


     private static void setupSubstitutionArea(

             ServiceHelper uwlService,
             IPrivateUWLMainView.IContextNode wdContext,
             IWDView view,
             IPrivateUWLMainView wdThis) {



         // Fills and shows the substitution controls when there are users to substitute for, and
         // otherwise hides them and resets the selection to a valid default in the cached session
         // state.
         Set subUsers = null;

         if ( wdThis.wdGetUWLMainController().wdGetContext().currentStateInformationElement().getDisplaySubstitutedUsers()) {
               subUsers =  uwlService.getSubstitutionUsers(); // Check to see if there are any user for substitution
         }
         else {
               // Empty set sends the display-off case down the hide path.
               subUsers = Collections.EMPTY_SET; // prevent substitution processing
         }


         boolean hide = false;

         if (subUsers != null && !subUsers.isEmpty()) { // See if there are any user for substitution
             if ( location.beDebug() ) {
                 location.debugT(Logger.UWL_UI,"Found User(s) Substitution For "+subUsers.size());
             }

            // With users present, the selection comes from session if set; otherwise the current
            // control value, or "MyItems" when that is null, is used and stored in session.
            wdThis.wdGetUWLItemController().initializeUserSubstititution(subUsers);
            wdContext.currentControlsElement().setSubstitutionOff(false);

            String substitutionRadioButtonSelection = "MyItems";
            String sessSubstitutionRadioButtonSelection = ServiceManagerHelper.getSessionStateInformation().getSubstitutionRadioButtonSelection();
            if(sessSubstitutionRadioButtonSelection == null){
                //Get the previously selected one.
                String currentSubstitutionRadioButtonSelection = wdContext.currentControlsElement().getSubstitutionRadioButtonSelection();
                if(currentSubstitutionRadioButtonSelection != null)
                    substitutionRadioButtonSelection = currentSubstitutionRadioButtonSelection;
                ServiceManagerHelper.getSessionStateInformation().setSubstitutionRadioButtonSelection(substitutionRadioButtonSelection);
            }
            else{
                substitutionRadioButtonSelection= sessSubstitutionRadioButtonSelection;
            }
            wdContext.currentControlsElement().setSubstitutionRadioButtonSelection(substitutionRadioButtonSelection);
            // Drop-down shows the user id kept in session, as set by the substitution handlers.
            wdContext.currentControlsElement().setSubstitutionForId(ServiceManagerHelper.getSessionStateInformation().getSubstitutionUserId());

         }
         else {
          // A valid default must be specified (MyItems or AllItems)
        String defaultSelection = wdThis.wdGetUWLMainInterfaceController().wdGetContext().currentStateInformationElement().getSubstitutionHeader();
        // Same rule as in wdDoInit: any value other than AllItems or MyItems, null included,
        // becomes AllItems.
        if (!"AllItems".equalsIgnoreCase(defaultSelection) &&
            !"MyItems".equalsIgnoreCase(defaultSelection)) {
             if (location.beDebug()) {
                    location.debugT(Logger.UWL_UI, "Invalid  default value for Substitution Header selection: "+defaultSelection);
             }
             defaultSelection = "AllItems";

                }


            hide = true;
            wdContext.currentControlsElement().setSubstitutionRadioButtonSelection(defaultSelection);

            wdContext.currentControlsElement().setSubstitutionOff(true);
            // Cached session state gets the default and loses the substitution user, so no
            // substitution choice survives when the area is hidden.
            uwlService.getCachedSessionStateInformation().setSubstitutionRadioButtonSelection(defaultSelection);
            uwlService.getCachedSessionStateInformation().setSubstitutionUserId(null);
         }

         // Hide or Show the Substition drop down depending on whether we have substitution users
         WDVisibility vis = WDVisibility.VISIBLE;
         // One visibility value is applied to the container, the label, the three radio buttons
         // and the drop-down.
         if ( hide ) {
             vis = WDVisibility.NONE;
         }

         IWDUIElement subContainer =  (IWDUIElement)view.getElement("SubstitutionConatiner");
         subContainer.setVisible(vis);

          subContainer =  (IWDUIElement)view.getElement("LabelWorkOn");
         subContainer.setVisible(vis);

          subContainer =  (IWDUIElement)view.getElement("RadioButton1");
         subContainer.setVisible(vis);

          subContainer =  (IWDUIElement)view.getElement("RadioButton2");
         subContainer.setVisible(vis);

          subContainer =  (IWDUIElement)view.getElement("RadioButton3");
          subContainer.setVisible(vis);
         subContainer =  (IWDUIElement)view.getElement("DropDownByKey1");
         subContainer.setVisible(vis);

     }


     
    /**
     * Using the navigation id, find the navigation node
     */
    private IPublicUWLNavigation.INavigationNodeElement getNavigationNode(String navigationId) {

        // Returns null for a null id; otherwise it searches the whole navigation tree from its top
        // node.
        IPublicUWLNavigation navController = wdThis.wdGetUWLNavigationController();
        IPublicUWLNavigation.IContextNode navContext = navController.wdGetContext();
        IPublicUWLNavigation.INavigationNodeNode navNode = navContext.nodeNavigationNode();

        if ( navigationId == null ) {
            return null;
        }
        else {
            return findNavNodeInChildren(navNode, navigationId);
        }
    }

    /**
     * Traverse the navigation node tree and find the node id
     */
    private IPublicUWLNavigation.INavigationNodeElement findNavNodeInChildren(IPublicUWLNavigation.INavigationNodeNode  navNode, String navigationId) {
         // Depth-first search that checks each element and then its children before the next
         // sibling, returning the first match; a null node list yields null.
         IPublicUWLNavigation.INavigationNodeElement fElement = null;
        if ( navNode == null ) {
            return fElement;
        }
        else {
            // first pass  for the children
            int size = navNode.size();
            // Loop stops as soon as a subtree returned a match, so later siblings are not
            // searched.
            for ( int i=0; i<size && fElement == null; i++) {
                IPublicUWLNavigation.INavigationNodeElement e = navNode.getNavigationNodeElementAt(i);
                if ( navigationId.equals(e.getId())) {
                    return e;
                }
                else {
                   fElement =  findNavNodeInChildren(e.nodeChildren(), navigationId);
                }
            }
        }
        return fElement;
    }
    
     /**
     * Using the view id, find the navigation node
     */
    private IPublicUWLNavigation.INavigationNodeElement getNavigationNodeUsingViewId(String viewId) {

        // Same lookup as getNavigationNode but matched on each node's view id rather than its own
        // id.
        IPublicUWLNavigation navController = wdThis.wdGetUWLNavigationController();
        IPublicUWLNavigation.IContextNode navContext = navController.wdGetContext();
        IPublicUWLNavigation.INavigationNodeNode navNode = navContext.nodeNavigationNode();

        if ( viewId == null ) {
            return null;
        }
        else {
            return findNavNodeInChildrenUsingViewId(navNode, viewId);
        }
    }

    /**
     * Traverse the navigation node tree and find the node using the view id
     */
    private IPublicUWLNavigation.INavigationNodeElement findNavNodeInChildrenUsingViewId(IPublicUWLNavigation.INavigationNodeNode  navNode, String viewId) {
        // Same depth-first order as findNavNodeInChildren, returning the first node whose view id
        // matches.
        IPublicUWLNavigation.INavigationNodeElement fElement = null;
        if ( navNode == null ) {
            return fElement;
        }
        else {
            // first pass  for the children
            int size = navNode.size();
            for ( int i=0; i<size && fElement == null; i++) {
                IPublicUWLNavigation.INavigationNodeElement e = navNode.getNavigationNodeElementAt(i);
                if ( viewId.equals(e.getUseViewId())) {
                    return e;
                }
                else {
                    fElement =  findNavNodeInChildrenUsingViewId(e.nodeChildren(), viewId);
                }
            }
        }
        return fElement;
    }

    /**
     * Called when we have a run-time expeption error and the component is configured
     * to NOT hide the error with a generic error message.
     * Displays the error information as a series of text views in a tray.
     */
    private static void sendToErrorPage(Exception ex, IWDView view) {
        // A UWLException contributes only its id line; any other exception contributes its full
        // stack trace.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bos);
        if ( ex instanceof UWLException ) {
            ps.println("UWLExceptionID: "+((UWLException)ex).getUwlExceptionID());
        } else {
            ex.printStackTrace(ps);
        }
        String stack = bos.toString();

        // Tray is created once inside the noTray container and reused; its children are removed on
        // each call so only the latest error shows.
        IWDTransparentContainer noUIContainer = (IWDTransparentContainer)view.getElement("noTray");
        IWDTray tray = (IWDTray)view.getElement("errorDetailTray");
        if ( tray == null ) {
            tray = (IWDTray)view.createElement(IWDTray.class,"errorDetailTray");
            noUIContainer.addChild(tray);
            tray.createLayout(IWDGridLayout.class);
            tray.createLayoutData(IWDGridData.class);
        }

        // rebuild
        tray.removeAllChildren();
        tray.setExpanded(false);
        tray.setWidth("98%");
        IWDCaption title = (IWDCaption)view.getElement("errorDetailTitle");
        if ( title == null ) {
                title = (IWDCaption)view.createElement(IWDCaption.class,"errorDetailTitle");
        }
        title.setText("Error Detail: "+ex.getMessage());
        tray.setHeader(title);

        // Splits on CR, LF and tab, so each stack frame becomes its own line; "X: msg\n\tat
        // a.b(C.java:1)" gives two text views. Text views are reused by index id, so a second
        // error reuses detailErrorText0 onward.
        StringTokenizer st = new StringTokenizer(stack, "\r\n\t");
        int i = 0;
        while( st.hasMoreTokens() ) {
            IWDTextView text = (IWDTextView)view.getElement("detailErrorText"+i);
            if ( text == null ) {
                text = (IWDTextView)view.createElement(IWDTextView.class,"detailErrorText"+i);
            }
            i++;
            text.setText(st.nextToken());
            tray.addChild(text);
        }
    }

    private void setCurrentPageInfo() {

        // Caches the table's first visible row in session and in the item state, using 0 when the
        // table element does not exist.
        IWDView view = (IWDView) wdControllerAPI;
        String tableId = AbstractComponentUtil.getValidId(wdContext.currentUWLViewElement().getId());
        int startRow = 0;

        // Table is found by the same id conversion of the view id that wdDoModifyView uses.
        IWDTable table = (IWDTable)view.getElement(tableId);
        if ( table != null ) {
            startRow = table.getFirstVisibleRow();
        }

        ServiceManagerHelper.getSessionStateInformation().setStartingRow(startRow);
        wdContext.currentItemStateInformationElement().setCurrentStartingRow(startRow);

    }

    /**
     * Opens the modal forward window for the given action and selected items.
     */
    private void createModalDialog(List selectedItems, String uwlActionId, String windowTitle){
          // Opens the UWLForward window only if the component defines it; the forward data is
          // filled in before the window is created.
          IWDWindowManager wm = wdComponentAPI.getWindowManager();
          IWDWindowInfo windowInfo = wdComponentAPI.getComponentInfo().findInWindows("UWLForward");
          IWDWindow window = null;

          if ( windowInfo != null ) {
                 IPublicUWLMainInterface.IForwardWindowDataElement forwardDataElement = wdThis.wdGetUWLMainInterfaceController().wdGetContext().currentForwardWindowDataElement();
                forwardDataElement.setSelectionList(selectedItems);
                forwardDataElement.setUwlActionId(uwlActionId);
                window = wm.createModalWindow(windowInfo);
                forwardDataElement.setWindowHandler(window);

                 String features = null;
                // Window features come from the action of the first selected item, when there is
                // one.
                if ( selectedItems != null && selectedItems.size() > 0 ) { // see if there are any features to use in the window
                       long item = ((Long)selectedItems.get(0)).longValue();
                        Action a = uwlService.getActionForItem(item, uwlActionId);
                        if ( a != null ) {
                          features = a.getNewWindowFeatures();
                        }
                 }

                  // Defaults of 400 by 350 pixels; a features string such as
                  // "width=500,height=300,resizable=yes" gives 500 by 300, and a non-numeric value
                  // is logged and leaves that default.
                  int width = 400;
                  int height = 350;
                    if ( features != null ) {
                       StringTokenizer st = new StringTokenizer(features, "=, ");
                      while ( st.hasMoreTokens() ) {
                           String next = st.nextToken();
                           try {
                                if ( "width".equals(next) ) {
                                     String value = st.nextToken();
                                     width = Integer.parseInt(value);
                                }
                                else if ( "height".equals(next) ) {
                                     String value = st.nextToken();
                                     height = Integer.parseInt(value);
                                }
                            }
                          catch (NumberFormatException e) {
                                 Logger.logException(location, Logger.UWL_UI,  e);
                           }
                      }
                 }

              // DialogIsActive makes wdDoModifyView skip rendering while this modal window is
              // open.
              if( window != null){
                   wdThis.wdGetUWLMainInterfaceController().wdGetContext().currentInputDialogDataElement().setDialogIsActive(true);
                  window.setWindowSize(width, height);
                  window.setWindowPosition(WDWindowPos.CENTER);
                   window.setTitle(windowTitle);
                  window.show();
                 }
            }
     }


      /**
       * Trace location for debug and warning output; static so that the static render helpers can
       * use it too.
       */
      private static Location location = Location.getLocation(UWLMainView.class.getName());
      /**
       * Captured once per instance, so a debug level change after construction does not affect
       * this view.
       */
      private final boolean bTraceDebug = location.beDebug();
      /**
       * Set in wdDoInit; stays null for handlers that run before initialisation.
       */
      private ServiceHelper uwlService;
      /**
       * Set in wdDoInit and used to find the current and selected items.
       */
      private ModelHelper modelHelper;

        static {
         {
            // Writes an info entry to the named location when the class is loaded.
            Location.getLocation("ID.com.sap.tc.webdynpro").infoT (

            "$Id$"

            );
        }
    }

}
