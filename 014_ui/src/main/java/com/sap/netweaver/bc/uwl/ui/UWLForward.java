package com.sap.netweaver.bc.uwl.ui;

import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.ui.wdp.IMessageUWLMain;
import com.sap.netweaver.bc.uwl.ui.wdp.IPrivateUWLForward;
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
import java.util.List;

/**
 * This class implements the forward view.
 * It takes one or multiple item id(s) and passes them to the forward interface.
 */
public class UWLForward implements Serializable {

	private static final long serialVersionUID = -7197492319820793799L;
    
    /**
     * Logger, registered under the UWLMain location.
     */
	private static final Location logger = Location.getLocation(UWLMain.class);
    
    /**
     * Reference to the private interface of this controller.
     */
    private final IPrivateUWLForward wdThis;

    /**
     * This is a direct reference to the context of this controller,
     * it may be safely used instead of <code>wdThis.wdGetContext()</code>.
     * It is only a shortcut for the context.
     */
    private final IPrivateUWLForward.IContextNode wdContext;

    /**
     * Reference to API of this controller.
     */
    private final IWDViewController wdControllerAPI;

    /**
     * Reference to API of the component used by this controller.
     */
    private final IWDComponent wdComponentAPI;
    
    /** Creates the controller for the given private interface.
     */
    public UWLForward(final IPrivateUWLForward wdThis) {
        // Cached references to the controller's context and APIs for use in the handlers.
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
        // hide the main messages and mark the input dialog as active
               
        wdThis.wdGetUWLMainInterfaceController().displayMessage(false);
        // Marks the input dialog as active; wdDoExit reverses this and the message change.
        wdThis.wdGetUWLMainInterfaceController().wdGetContext().currentInputDialogDataElement().setDialogIsActive(true);
        
    }
    

    /**
     * Lifecycle method of this controller, called during destruction of
     * the application when the session is shut down.
     */
    public void wdDoExit() {

        wdThis.wdGetUWLMainInterfaceController().displayMessage(true);
        wdThis.wdGetUWLMainInterfaceController().wdGetContext().currentInputDialogDataElement().setDialogIsActive(false);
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
        final IPrivateUWLForward wdThis,
        final IPrivateUWLForward.IContextNode wdContext,
        final IWDView view,
        final boolean firstTime) {
        // Window-hosted instances get their settings from the context on the first rendering only,
        // since no start plug delivers them.
        if (firstTime) { 
            if (wdContext.currentForwardWindowDataElement().getWindowHandler() != null) {   
             wdThis.wdGetUWLForwardInterface().initializeSettings(wdContext.currentForwardWindowDataElement().getSelectionList(),
                    wdContext.currentForwardWindowDataElement().getUwlActionId());             
            }
        }
        
        // avoid display of connection error messages
        while (wdThis.wdGetAPI().getComponent().getMessageManager().contains(IMessageUWLMain.CONNECTION__ERROR)) {
            // Removes every queued copy, since contains is checked again after each removal.
            wdThis.wdGetAPI().getComponent().getMessageManager().removeMessage(IMessageUWLMain.CONNECTION__ERROR);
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
     * Plug interface implementation for event onPlugStartForwardItems
     */
    public void onPlugStartForwardItems(final IWDCustomEvent wdEvent, final java.util.List itemIds, final java.lang.String actionId ) {
         // Several items come from the main list, so completion returns to the main page.
         calledFromDetailPage = false;
         wdThis.wdGetUWLForwardInterface().initializeSettings(itemIds,actionId);           
    }
    
    
    /**
     * Plug interface implementation for event onPlugStartForwardItem
     */
    public void onPlugStartForwardItem(final IWDCustomEvent wdEvent, final long itemId, final java.lang.String actionId ) {
        // A single item comes from the detail page; the id is wrapped into a one-element list for
        // the forward interface.
        calledFromDetailPage = true;
        Long item = new Long (itemId);
        List items =  new ArrayList();
        items.add(item);
        wdThis.wdGetUWLForwardInterface().initializeSettings(items,actionId);
    }
    
    
    /**
     * Plug interface implementation for event onPlugforwardCompleted
     */
    public void onPlugforwardCompleted(final IWDCustomEvent wdEvent, final java.util.List providerStatus , final boolean canReturnToDetailPage) {
        // Stays true for a null status list, which counts as success.
        boolean successful = true;
        if (providerStatus != null) {
            int size = providerStatus.size();
            StringBuffer success = new StringBuffer();
            StringBuffer errors = new StringBuffer();
            // Messages of the same kind are joined with "; "; errors are shown instead of
            // successes.
            for (int i=0; i< size; i++) {
            ProviderStatus status = (ProviderStatus) providerStatus.get(i); 
             if (status.isSuccess()) {
                 if (success.length() > 0) {
                     success.append("; ");
                 }
                 success.append(status.getMessage());
             } else {
                 successful = false;
                 if (errors.length() > 0) {
                     errors.append("; ");
                 }
                 errors.append(status.getMessage());
             }
          }
            if (errors.length() > 0) {
                wdComponentAPI.getMessageManager().reportWarning(errors.toString());
            } else {
                if (success.length() > 0 ) {
                    wdComponentAPI.getMessageManager().reportSuccess(success.toString());
                }    
            }
       }
        
        // Returns to the detail page only if every status succeeded and the caller allows it; any
        // failure keeps the earlier value.
        if (successful == true && calledFromDetailPage == true) {
            calledFromDetailPage = canReturnToDetailPage;
        }
        
        // close the forward window if there is one, otherwise navigate back
        if (wdContext.currentForwardWindowDataElement().getWindowHandler() != null) {
            // In a separate window, closing it is the only navigation; no plug is fired.
            wdContext.currentForwardWindowDataElement().getWindowHandler().destroy();
        } else {
        if (calledFromDetailPage == true) {
            wdThis.wdFirePlugReturnToDetailPage();          
        } else {
            wdThis.wdFirePlugReturnToMainPage();            
            }
        } 
    }
    
    
    /**
     * Set by the start plugs and read on completion to choose the return target.
     */
    private boolean calledFromDetailPage = false;

}
