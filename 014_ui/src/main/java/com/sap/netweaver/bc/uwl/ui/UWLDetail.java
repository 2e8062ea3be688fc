package com.sap.netweaver.bc.uwl.ui;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.ui.control.UWLActionControl;
import com.sap.netweaver.bc.uwl.ui.creators.DetailCreator;
import com.sap.netweaver.bc.uwl.ui.utils.ErrorHelper;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.utils.TextMessageKey;
import com.sap.netweaver.bc.uwl.ui.wdp.IPrivateUWLDetail;
import com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLItem;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.repository.IWDEventHandlerInfo;
import com.sap.tc.webdynpro.services.session.api.IWDConfirmationDialog;

import java.io.Serializable;
import java.util.Locale;

/**
 * Web Dynpro view controller for the detail page of one work item; it builds the page, runs the
 * actions offered there and handles navigation back to the main view or to forwarding.
 */
public class UWLDetail implements Serializable {

	private static final long serialVersionUID = 6623076618680637402L;
    
    /**
     * Logger, registered under the UWLMain location.
     */
	private static final Location logger = Location.getLocation(UWLMain.class);
    
    /**
     * Reference to the private interface of this controller.
     */
    private final IPrivateUWLDetail wdThis;

    /**
     * This is a direct reference to the context of this controller,
     * it may be safely used instead of <code>wdThis.wdGetContext()</code>.
     * It is only a shortcut for the context.
     */
    private final IPrivateUWLDetail.IContextNode wdContext;

    /**
     * Reference to API of this controller.
     */
    private final IWDViewController wdControllerAPI;

    /**
     * Reference to API of the component used by this controller.
     */
    private final IWDComponent wdComponentAPI;
    /**
     * Remembered between onActionUWLAction and ConfirmEvent, because the confirmation dialog calls
     * ConfirmEvent later without passing the action again.
     */
    private Action uwlAction;
    /**
     * Set in wdDoInit; onActionUWLAction relies on it, so it must not run before init.
     */
    private ServiceHelper uwlService;
    /**
     * Namespace and class name used to create the custom detail component when no active one
     * exists.
     */
    private static final String DEFAULT_DETAIL_NAMESPACE = "sap.com/tc~kmc~bc.uwl.ui~wd_ui"; //$NON-NLS-1$
    private static final String DEFAULT_DETAIL_COMPONET = "com.sap.netweaver.bc.uwl.ui.detail.UWLDetail"; //$NON-NLS-1$
    
    
    public UWLDetail(final IPrivateUWLDetail wdThis) {
        this.wdThis = wdThis;
        this.wdContext = wdThis.wdGetContext();
        this.wdControllerAPI = wdThis.wdGetAPI();
        this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
        
    }
    /**
     * Static initialization of the controller
     */
    static {
        final String id = "$Id$";
        Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
    }
    

    /**
     * Life-cycle method of this controller, called before the very first
     * rendering of an assigned view.
     */
    public void wdDoInit() {
        
        // create the custom detail component if it is not active yet
        if (!wdThis.wdGetUWLCustomDetailComponentUsage().hasActiveComponent()) {
            // Creating the component only when none is active avoids a second instance on re-init.
            wdThis.wdGetUWLCustomDetailComponentUsage().createComponent(DEFAULT_DETAIL_COMPONET, DEFAULT_DETAIL_NAMESPACE);
            } 
        // Fired on every init so the custom detail component is shown in this view.
        wdThis.wdFirePlugStartCustomDetail();        
        
        uwlService = wdThis.wdGetUWLMainInterfaceController().getUWLServiceHelper();
        
        // loading of the item is enabled by default
        IPrivateUWLDetail.IControlsElement e = wdContext.createControlsElement();
        // Stored as an element so wdDoModifyView can consume the flag; onPlugReturnFromForward
        // sets it to true to skip one reload.
        e.setSkipLoading(false);
        wdContext.nodeControls().addElement(e);

    }
    

    /**
     * Lifecycle method of this controller, called during destruction of
     * the application when the session is shut down.
     */
    public void wdDoExit() {
    }
    
    /**
     * This method is a static convenience hook method called by the view
     * before rendering it. It may be called twice if there are two views
     * assigned to one controller (default and alternative view).
     *
     * @param wdThis    Reference to the controller's private interface
     * @param wdContext Reference to the context node 'Root'
     * @param view      Reference to the assigned view
     * @param firstTime indicates if a new controller instance was created,
     *        this is the case for the first assigned view or 
     *        if an alternative view was created wih 'createAlternativeView'
     *
     * NOTE: The parameter list may not be changed!
     */
    public static void wdDoModifyView(
        final IPrivateUWLDetail wdThis,
        final IPrivateUWLDetail.IContextNode wdContext,
        final IWDView view,
        final boolean firstTime) {
        
        // The skip flag is reset here, so it suppresses exactly one rendering pass.
        final IPrivateUWLDetail.IControlsElement controls = wdContext.currentControlsElement();
        if (controls.getSkipLoading()) {
            controls.setSkipLoading(false);
            return;
            }
        // Clears the UI built by the previous pass before the return action container is added
        // again.
        view.resetView();
      
        final ServiceHelper uwlService = wdThis.wdGetUWLMainInterfaceController().getUWLServiceHelper();
        IPublicUWLItem.IDataNodeElement ie = wdThis.wdGetUWLItemController().wdGetContext().currentDataNodeElement();
        final IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer) view.getRootElement();
        DetailCreator dc = new DetailCreator(uwlService, view, false);
        // Parsed as a long; an empty or non-numeric internalId throws NumberFormatException here,
        // before any error handling.
        long itemId = Long.parseLong(ie.getAttributeAsText("internalId")); //$NON-NLS-1$     
        // mark the item as read
        uwlService.setItemAsRead(itemId);
        com.sap.netweaver.bc.uwl.config.UWLView uwlview = null;
        Item item = null;
        com.sap.netweaver.bc.uwl.config.UWLView uwlMainview = null;
        try {
            
            // Fetched first so the fallback view exists even if loading the item fails afterwards.
            uwlMainview = uwlService.getViewByName(wdThis.wdGetUWLMainInterfaceController().wdGetContext().currentStateInformationElement().getSelectedViewId());  
            item = uwlService.getItemById(itemId);
            // incomplete items are reloaded from the back-end
            if (item.isIncomplete()) {
                // Replaces the cached item so the detail shows complete data.
                item = uwlService.forceReloadOfItem(itemId);             
                }
            uwlview = uwlService.getViewForItemType(item);
            } catch (UWLException e) {
            // report the error and return to the main view
            ErrorHelper error = new ErrorHelper(wdThis.wdGetUWLMainInterfaceController().getTextAccessor());
            wdThis.wdGetUWLMainInterfaceController().reportError(error.createGenericErrorMessage(e));
            logger.catching(e);
            // After a failure, item stays null and rendering continues only to add the return
            // action.
            wdThis.wdFirePlugOnReturnToMainView();
            }
        
        // fall back to the view selected in the main view
        if (uwlview == null) {
            // Covers both a failed lookup and an item type with no view of its own.
            uwlview = uwlMainview;
            }
        // A null container means nothing can be shown, so the user is sent back to the main view.
        IWDTransparentContainer tc= dc.createReturnActionOnly(itemId);  
        if (tc  == null) {
        wdThis.wdFirePlugOnReturnToMainView();
        return;
        }
    
        // Index 1 places the return action after the first child of the root container.
        _RootUIElementContainer.addChild(tc,1);
        if (item != null) {
             // Skipped when loading failed, so the custom detail never receives a null item.
             wdThis.wdGetUWLCustomDetailInterface().displayDetailInformation(item, uwlview); 
        }
    
    }
    
    /**
     * Processing of context menu events
     */
    public final void wdOnContextMenu(
        final IWDContextMenuManager contextMenuManager, 
        final IWDContextMenuEvent event) {
    }
    
    
    /**
     * This hook is called before the framework processes an action.
     */
     public void wdDoBeforeAction(final IWDBeforeAction validation) {
     }
    
    
    /**
     * Plug interface implementation for event onPlugStartViewDetail
     */
    public void onPlugStartViewDetail(final IWDCustomEvent wdEvent ) {
        // Restarts the custom detail and then clears its previous content before the new item is
        // rendered.
        wdThis.wdFirePlugStartCustomDetail();
        wdThis.wdGetUWLCustomDetailInterface().resetDetailView();
    }
    
    
    /**
     * Action handler for event UWLAction
     */
    public void onActionUWLAction(final IWDCustomEvent wdEvent, final String id ) {
        // Acts on the item currently selected in the item controller's data node.
        IPublicUWLItem.IDataNodeElement ie = wdThis.wdGetUWLItemController().wdGetContext().currentDataNodeElement();
        
        long itemId = Long.parseLong(ie.getAttributeAsText("internalId")); //$NON-NLS-1$    
        // look up the requested action for this specific item    
        uwlAction = uwlService.getActionForItem(itemId,id);
        // A null action means the id is not configured for this item; only the return id is
        // handled without it.
        if (uwlAction != null) {
            // Actions with confirm descriptions wait for the dialog; ConfirmEvent runs only when
            // the user answers yes.
            if (uwlAction.getConfirmActionDescriptions() != null) {
                Locale locale = uwlService.getUserLocale();
                String prompt = uwlAction.getConfirmActionDescriptions().getNonNullShort(locale);
                // let's display confirmation dialog
                displayConfirmDialog(prompt, locale);               
             } else {
                // Actions without confirmation run at once through the same path the dialog uses.
                ConfirmEvent (wdEvent);            
            }
        }  else {
            if ("uwlReturnToTable".equals(id)) { //$NON-NLS-1$
                wdThis.wdFirePlugOnReturnToMainView();                   
            } else {             
            String error = wdComponentAPI.getTextAccessor().getText("Action_Error"); 
            logger.infoT("Unknow or unsupported action "+id+ " requested ");
            wdComponentAPI.getMessageManager().reportWarning(error);
            wdThis.wdFirePlugOnReturnToMainView();
            }        
        }
    }
    
    
    /**
     * Interface Implementation for event CancelEvent
     */
    public void CancelEvent(final IWDCustomEvent wdEvent ) {
    }
    
    
    /**
     * Interface Implementation for event ConfirmEvent
     */
    public void ConfirmEvent(final IWDCustomEvent wdEvent ) {
        // Guard against a dialog answered after uwlAction was cleared by an unknown action.
        if (uwlAction != null) {
             // A one-element array, because the action API works on item lists.
             long itemIds [] = new long[1];
            // let's retrieve the targeted items            
            long itemId = Long.parseLong(wdThis.wdGetUWLItemController().wdGetContext().currentDataNodeElement().getAttributeAsText("internalId")); //$NON-NLS-1$
            itemIds[0] = itemId; 
            UWLActionControl ac = new UWLActionControl(uwlAction, uwlService, wdComponentAPI.getWindowManager());
            // the action configuration decides whether we stay on the detail page
            
            boolean canReturnToDetailPage = uwlAction.isReturnToDetailViewAllowed();
            // Actions that need user input are handed to the forward view instead of being
            // executed here.
            if (ac.userSelectionOrNoteRequired(itemIds)) {
                wdThis.wdFirePlugForwardItem(itemIds[0], uwlAction.getName());
                } else {
                if (ac.isUIAction()) {
                    String actionName = uwlAction.getName();
                    if ("uwlReturnToTable".equals(actionName)) { //$NON-NLS-1$
                        // The return action leaves the detail page, which the check at the end of
                        // this block performs.
                        canReturnToDetailPage = false;
                    } else if ("refreshDetail".equals(actionName)) { //$NON-NLS-1$
                        // ensure complete refresh
                        // it is going to be carried by de ServiceHelper
                        
                        wdContext.currentControlsElement().setSkipLoading(false);
                        // Reload and the forced main refresh make the next rendering pass show
                        // fresh item data.
                        uwlService.forceReloadOfItem(itemIds[0]);
                        wdThis.wdGetUWLMainInterfaceController().wdGetContext().currentStateInformationElement().setForceRefresh(true);
                        canReturnToDetailPage =true;                      
                    } else if ("viewSimilar".equals(actionName)) { //$NON-NLS-1$
                        // Returns at once, so the final return-to-main check is not reached.
                        wdThis.wdFirePlugOnReturnToMainViewSimilar();
                        return;
                    } else {
                        // Unhandled UI actions keep the user on the detail page and show a
                        // warning.
                        canReturnToDetailPage = true;
                        String error = wdComponentAPI.getTextAccessor().getText("Action_Error"); 
                        logger.infoT("Method not implement yet for "+ uwlAction.getName());
                        wdComponentAPI.getMessageManager().reportWarning(error); 
                    } 
                } else {
                    try {
                        // Each provider reports its own status; a null result produces no message.
                        ProviderStatus[] s = ac.excuteAction(itemIds);
                        if (s != null ) {
                            StringBuffer message = new StringBuffer();
                            boolean error = false;
                            for (int i = 0; i < s.length; i++) {
                                // One failed provider turns the whole result into a warning and
                                // keeps the detail page open.
                                if (s[i].isSuccess() == false) {
                                    error = true;
                                    }
                                    // Messages are joined without a separator, whatever the
                                    // status.
                                    message.append(s[i].getMessage());
                                }
                            if (error) {
                                canReturnToDetailPage = true;
                                wdThis.wdGetUWLMainInterfaceController().reportWarning(message.toString());
                                } else {
                                wdThis.wdGetUWLMainInterfaceController().reportMessage(message.toString());
                                } 
                            }   
                    } catch (UWLException e) {
                        ErrorHelper error = new ErrorHelper(wdThis.wdGetUWLMainInterfaceController().getTextAccessor());
                        wdThis.wdGetUWLMainInterfaceController().reportError(error.createGenericErrorMessage(e));
                        logger.catching(e);
                     }
                }
                // Leaves the detail page only when neither the configuration nor a failure kept it
                // open.
                if (canReturnToDetailPage == false) {
                    // let's return to the main page
                    wdThis.wdFirePlugOnReturnToMainView();
                }
            } 
        }
    }
    
    
    /**
     * Interface implementation for plug  onPlugReturnFromEmbeddedView.
     */
    public void onPlugReturnFromEmbeddedView(final IWDCustomEvent wdEvent ) {
        // let's see if there is a pending action command
        String command = wdThis.wdGetUWLServiceController().getUWLServiceHelper().getSessionStateInformation().getActionCommandLine();
        //reset the action command line
        wdThis.wdGetUWLServiceController().getUWLServiceHelper().getSessionStateInformation().setActionCommandLine(null);
        // No pending command means the embedded view simply finished.
        if (command == null) {
            wdThis.wdFirePlugOnReturnToMainView();
        } else {
            if ("viewSimilar".equals(command) ) { //$NON-NLS-1$
                // let's refresh the main view and loof for similar item
                wdThis.wdFirePlugOnReturnToMainViewSimilar();
            } else if (command != null && command.startsWith("forward_")) { //$NON-NLS-1$
                // For "forward_<action>_<item>", the first and last underscores bound the action
                // id, so the action id may itself contain underscores; for example,
                // "forward_a_b_42" gives action "a_b" and item 42.
                int pos = command.indexOf("_");//$NON-NLS-1$
                int lastPos = command.lastIndexOf("_");//$NON-NLS-1$
                // Commands without a second underscore are ignored without navigating.
                if (pos > 0 && lastPos > pos) {
                    String actionId = command.substring(pos+1,lastPos);
                    String itemId = command.substring(lastPos+1);
                    // A non-numeric item part throws NumberFormatException.
                    Long id = new Long(itemId);
                    wdThis.wdFirePlugForwardItem(id.longValue(),actionId);
                    }
                }
            }    
    }    
    
    
    /**
     * Interface implementation for plug  onPlugReturnFromForward.
     */
    public void onPlugReturnFromForward(final IWDCustomEvent wdEvent ) {
        // Returning from the forward view must not rebuild the detail, so the next rendering is
        // skipped once.
        wdThis.wdFirePlugStartCustomDetail();
        // skip the loading of the item
        wdContext.currentControlsElement().setSkipLoading(true);
    }    
    
    
    /**
     * Yes routes to ConfirmEvent and No to CancelEvent, both resolved by name among this
     * controller's event handlers.
     */
    private void displayConfirmDialog (String text, Locale locale) {
        IWDEventHandlerInfo eConfirm = wdControllerAPI.getControllerInfo().findInEventHandlers("ConfirmEvent"); //$NON-NLS-1$
        IWDConfirmationDialog confirm = wdThis.wdGetUWLMainInterfaceController().createConfirmWindow(text,eConfirm, TextMessageKey.YES.getTextMessage(locale));
        IWDEventHandlerInfo eCancel = wdControllerAPI.getControllerInfo().findInEventHandlers("CancelEvent"); //$NON-NLS-1$
        confirm.addChoice(eCancel, TextMessageKey.NO.getTextMessage(locale));
        confirm.open();
    }

}
