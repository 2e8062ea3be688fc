package com.sap.netweaver.bc.uwl.ui;

import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.NavigationNode;
import com.sap.netweaver.bc.uwl.ui.utils.PersonalizeHelper;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.wdp.IMessageUWLMain;
import com.sap.netweaver.bc.uwl.ui.wdp.IPrivatePersonalizationView;
import com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLMainInterface;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The controller class.
 * <p>
 * Handles starting, cancelling, saving, deleting and restoring
 * the personalization of a view.
 */
public class PersonalizationView implements Serializable {
    /**
     * Generated serial version UID. 
     */
    private static final long serialVersionUID = -6525398348646281563L;
    static {
        String id = "$Id$";
        Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
    }
    
    /**
     * The logger instance for this component.
     */
    private static final Location logger = Location.getLocation(UWLMain.class);

    private final IPrivatePersonalizationView wdThis; // own Controller    
    private final IPrivatePersonalizationView.IContextNode wdContext; // Controller's Context    
    private final IWDViewController wdControllerAPI; // Controller's API
    private final IWDComponent wdComponentAPI; // Component this controller is contained in        

    public PersonalizationView(IPrivatePersonalizationView wdThis) {
        this.wdThis = wdThis;
        wdContext = wdThis.wdGetContext();
        wdControllerAPI = wdThis.wdGetAPI();
        wdComponentAPI = wdThis.wdGetAPI().getComponent();
    }
    
    /**
    * Standard controller lifecycle method - this method is called after the controller instance has
    * been created.
    */
    public void wdDoInit()
    {
        //@@begin wdDoInit()
        //@@end
    }

    /**
    * Standard controller lifecycle method.
    * Here some controller and/or component cleanup operations can be performed.
    */
    public void wdDoExit()
    {
        //@@begin wdDoExit()        
        //@@end
    }

    /**
    * Hook method to control UI element properties modifications during
    * Web Dynpro UI rendering.
    * <br>To modify the properties of a UI element, use an instance of the
    * {@link com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDUIModifier}
    * available by calling <code>wdThis.wdGetAPI().getUIModifier()</code>.
    * <br><b>Warning:</b> use this hook method ONLY for UI element properties' 
    * rendering control. Do not use it for controller logic, 
    * such as context node transformation utilities.  
    * @param wdThis the owner controller
    * @param wdContext the context object
    * @param view the view object 
    * @param firstTime <code>true</code> if the view is being rendered for the 
    * first time and <code>false</code> if the view contents 
    * are being refreshed
    */
    public static void wdDoModifyView(  final IPrivatePersonalizationView wdThis, 
                                        final IPrivatePersonalizationView.IContextNode wdContext, 
                                        IWDView view, 
                                        boolean firstTime)                               
    {
        //@@begin wdDoModifyView
        //@@end
    }

    /**
     * Handles context menu events.
     *
     * @see com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager
     * @see com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent
     */
    public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event)
    {
        //@@begin wdOnContextMenuAction(ServerEvent)
        //@@end
    }

    /**
     * Standard controller lifecycle event. 
     *
     * @param validation Web Dynpro lifecycle event -
     *        {@link com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction}.
     * @see com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction
     */
    public void wdDoBeforeAction(IWDBeforeAction validation)
    {
       //@@begin wdDoBeforeAction(ServerEvent)
        //@@end
    }

    /**
     * Handler for the inbound plug StartPersonalization.
     */
    public void onPlugStartPersonalization(IWDCustomEvent wdEvent) {
        //@@begin onPlugStartPersonalization(ServerEvent)
        
        IPublicUWLMainInterface.IStateInformationElement _stateInfo = wdThis.wdGetUWLMainInterfaceController().wdGetContext().currentStateInformationElement();
        // The view id comes from the shared state in the UWLMain interface, not from this view's
        // context.
        String selectedViewId = _stateInfo.getSelectedViewId();
        // Starts personalization of the current view with null and false as the other two
        // arguments.
        this.wdThis.wdFirePlugStartPersonalizationOfView(selectedViewId, null, false);
        
        //@@end
    }

    /**
     * Handler for the inbound plug CancelPersonalize. Returns to the previous selection.
     */
    public void onPlugCancelPersonalize(IWDCustomEvent wdEvent) {
        //@@begin onPlugCancelPersonalize(ServerEvent)
       
        IPublicUWLMainInterface.IStateInformationElement _stateInfo = wdThis.wdGetUWLMainInterfaceController().wdGetContext().currentStateInformationElement();

        // Cancel returns to the view, item and navigation node saved in the state, so the earlier
        // selection comes back.
        this.wdThis.wdFirePlugReturnToMain(_stateInfo.getSelectedViewId(), _stateInfo.getSelectedItemId(), _stateInfo.getSelectedNavigationId());
        
        //@@end
    }


    /**
     * Handler for the inbound plug SaveView. Saves the view and returns to it.
     */
    public void onPlugSaveView(IWDCustomEvent wdEvent, com.sap.netweaver.bc.uwl.config.UWLView view ) {
        //@@begin onPlugSaveView(ServerEvent)
        
        IPublicUWLMainInterface.IStateInformationElement _stateInfo = wdThis.wdGetUWLMainInterfaceController().wdGetContext().currentStateInformationElement();
        // One service helper is used both for the save and for the navigation lookup below.
        ServiceHelper uwlService = this.wdThis.wdGetUWLMainInterfaceController().getUWLServiceHelper();
        // Fallback navigation id if no node is found for the saved view or the save fails.
        String navId = _stateInfo.getSelectedNavigationId();
        
        // save the view
        try{
            // The first argument is null; only the view is handed over to be saved.
            PersonalizeHelper personalizeHelper = new PersonalizeHelper(null, view);
            personalizeHelper.save(uwlService);
            
            // overwrite the sort column pref in session
            boolean[] asc = view.getSortOrder();
            String[] sortColumns = view.getSortColumnNames();
            // Only the first sort column and its direction go into the session and the controls
            // context.
            if(sortColumns != null &&  sortColumns.length > 0){
                ServiceHelper.getSessionStateInformation().setSelectedSortColumn(sortColumns[0]);
                this.wdContext.currentControlsElement().setSelectedSortColumn(sortColumns[0]);
                // A missing or empty order array counts as ascending; e.g. order {false} with
                // columns {"a"} gives "desc".
                if(asc == null || asc.length <= 0 || asc[0] == true){
                    ServiceHelper.getSessionStateInformation().setSelectedSortColumnDirection("asc");
                    this.wdContext.currentControlsElement().setSelectedSortColumnDirection("asc");
                } else {
                    ServiceHelper.getSessionStateInformation().setSelectedSortColumnDirection("desc");
                    this.wdContext.currentControlsElement().setSelectedSortColumnDirection("desc");
                }
            } else {
                // clear the cached sort order prefs
                ServiceHelper.getSessionStateInformation().setSelectedSortColumn(null);
                // The session and the context are changed together so the two never disagree about
                // sorting.
                this.wdContext.currentControlsElement().setSelectedSortColumn(null);
                ServiceHelper.getSessionStateInformation().setSelectedSortColumnDirection(null);
                this.wdContext.currentControlsElement().setSelectedSortColumnDirection(null);
            }
            
            // get the nav id for this new view
            String possibleNavId = getNavigationIdForView(view, uwlService);
            if(possibleNavId != null)
                navId = possibleNavId;
            
        } catch (UWLException e) {
            logger.catching(e);
            this.wdThis.wdGetUWLMainInterfaceController().reportError(this.wdThis.wdGetUWLMainInterfaceController().getTextAccessor().getText(IMessageUWLMain.GENERIC__ERROR__MESSAGE));
        }
        // Runs even after an error, returning to the view by name with no selected item (-1).
        this.wdThis.wdFirePlugReturnToMain(view.getName(), -1L, navId);
        
        //@@end
    }


    /**
     * Handler for the inbound plug deleteView. Deletes the view and returns to the main view.
     */
    public void onPlugdeleteView(IWDCustomEvent wdEvent, com.sap.netweaver.bc.uwl.config.UWLView view) {
        //@@begin onPlugdeleteView(ServerEvent)
       
        wdThis.wdGetUWLMainInterfaceController().wdGetContext().currentStateInformationElement();
        ServiceHelper uwlService = this.wdThis.wdGetUWLMainInterfaceController().getUWLServiceHelper();
        
        // delete the view
        try{
            // Only after a successful delete are the cache and sort prefs cleared and the plug
            // fired; on failure the user stays here.
            uwlService.deleteView(view);
            // clear the cached view
            uwlService.clearCachedView(null);
            
            // clear the cached sort order prefs
            ServiceHelper.getSessionStateInformation().setSelectedSortColumn(null);
            this.wdContext.currentControlsElement().setSelectedSortColumn(null);
            ServiceHelper.getSessionStateInformation().setSelectedSortColumnDirection(null);
            this.wdContext.currentControlsElement().setSelectedSortColumnDirection(null);
            
            /* 
             * Derive the view and navigation id from the part of the view name before the first dot
             */
            String selectedNavigationId = "DefaultView";
            // Used when the view name is null.
            String selectedViewId = "DefaultView";
            
            String name = view.getName();
            if (name != null) {
                int dotIndex = name.indexOf(".");
                // Only the part before the first dot is kept, e.g. "inbox.personal" gives "inbox";
                // a name with no dot, or one that starts with a dot, is used whole.
                if (dotIndex > 0) {
                    selectedNavigationId = name.substring(0,dotIndex);
                    selectedViewId = name.substring(0,dotIndex);
                } else  {
                    selectedNavigationId = name;
                    selectedViewId = name;
                }
            }
            // figure out the selected item
            long selectedItemId = ServiceHelper.getSessionStateInformation().getSelectedItemId();
            
            // reset to the default filter here
            this.wdContext.currentControlsElement().setSelectedFilter(null);
            // Sets the filter index to "0" together with clearing the selected filter, so the main
            // view opens with the first filter.
            ServiceHelper.getSessionStateInformation().setFilterIndex("0");
            
            this.wdThis.wdFirePlugReturnToMain(selectedViewId, selectedItemId, selectedNavigationId);
        } catch (UWLException e1) {
            // Report the error
            logger.catching(e1);
            logger.infoT("Unable to delete view "+e1.getMessage());
            this.wdThis.wdGetUWLMainInterfaceController().reportError(this.wdThis.wdGetUWLMainInterfaceController().getTextAccessor().getText(IMessageUWLMain.GENERIC__ERROR__MESSAGE));
        }
        
        //@@end
    }


    /**
     * Handler for the inbound plug RestoreView. Deletes the personalized view and returns to the main view.
     */
    public void onPlugRestoreView(IWDCustomEvent wdEvent, com.sap.netweaver.bc.uwl.config.UWLView view) {
        //@@begin onPlugRestoreView(ServerEvent)
        
        ServiceHelper uwlService = this.wdThis.wdGetUWLMainInterfaceController().getUWLServiceHelper();
        
        // delete the view
        try{
            // Restore deletes the stored view; the main view is then opened with no view, item or
            // navigation id.
            uwlService.deleteView(view);
            // clear the cached view
            uwlService.clearCachedView(null);
            
            // clear the cached sort order prefs
            ServiceHelper.getSessionStateInformation().setSelectedSortColumn(null);
            this.wdContext.currentControlsElement().setSelectedSortColumn(null);
            ServiceHelper.getSessionStateInformation().setSelectedSortColumnDirection(null);
            this.wdContext.currentControlsElement().setSelectedSortColumnDirection(null);
            
            // Return to the main view without a selection
            this.wdThis.wdFirePlugReturnToMain(null, -1L, null);
        } catch (UWLException e1) {
            // Report the error
            logger.catching(e1);
            logger.infoT("Unable to restore view "+e1.getMessage());
            this.wdThis.wdGetUWLMainInterfaceController().reportError(this.wdThis.wdGetUWLMainInterfaceController().getTextAccessor().getText(IMessageUWLMain.GENERIC__ERROR__MESSAGE));
        }

        //@@end
    }

    /**
     * Returns the id of the first navigation node that belongs to the view, or null when none is
     * found or a lookup fails.
     */
    private String getNavigationIdForView(com.sap.netweaver.bc.uwl.config.UWLView view, ServiceHelper uwlService){
        String navigationId = null;
        List navigationNodes = Collections.EMPTY_LIST;
        try {
            
            // if it's a personal view, we need to use the navigation node ids
            if ("personal".equals(view.getOwner())) {
                
               List navigationGroupNodes = uwlService.getNavigationNodesByGroup("UWL_PERSONAL");
               String viewName = view.getName();
               // The loop stops at the first node found, either in a node itself or in its
               // subtree.
               for(int i = 0; i < navigationGroupNodes.size() && navigationNodes.isEmpty(); i++){
                   NavigationNode node = (NavigationNode)navigationGroupNodes.get(i);
                   if(viewName.equals(node.getAssociatedViewName())){
                       navigationNodes = new ArrayList();
                       navigationNodes.add(node);
                       break;
                   } else {
                       // A nested match also ends the loop, because the list is no longer empty.
                       navigationNodes = checkChildren(node.getChildren(), viewName);
                   }
               }

            } else {
                // Views that are not personal are looked up directly by their name.
                navigationNodes = uwlService.getNavigationNodesUsingViewName(view.getName());
            }
            // without a navigation node for the view the id stays null
            if (navigationNodes != null && navigationNodes.size() >= 1) {
                NavigationNode navigationNode = (NavigationNode) navigationNodes.get(0); 
                navigationId = navigationNode.getId();
            }
        } catch (UWLException e1) {
            // Report the error
            logger.catching(e1);
            // Errors are reported here, so the caller just uses its fallback id.
            this.wdThis.wdGetUWLMainInterfaceController().reportError(this.wdThis.wdGetUWLMainInterfaceController().getTextAccessor().getText(IMessageUWLMain.GENERIC__ERROR__MESSAGE));
        }
        return navigationId;
    }
    
    /**
     * Depth-first search of children for a node with the given view name; returns a list of that
     * one node or the empty list.
     */
    private List checkChildren(List children, String viewName){
        List navigationNodes = Collections.EMPTY_LIST;
        // A child's node list must not be null; getChildren() on every node is passed straight in.
        for(int i = 0; i < children.size() && navigationNodes.isEmpty(); i++){
            NavigationNode node = (NavigationNode)children.get(i);
            if(viewName.equals(node.getAssociatedViewName())){
                navigationNodes = new ArrayList();
                navigationNodes.add(node);
                break;
            } else {
                navigationNodes = checkChildren(node.getChildren(), viewName);
            }
        }
        return navigationNodes;
    }
}
