package com.sap.netweaver.bc.uwl.ui;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ui.wdp.IPrivateManageAttachments;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;
import java.util.List;

/**
 * The controller class.
 * <p>
 * Starts the attachment manager and returns to the caller.
 */
public class ManageAttachments implements Serializable {
    /**
     * Generated serial version UID. 
     */
    private static final long serialVersionUID = -4063418771142092317L;
    static {
        // Logs the "$Id$" keyword once, when the class is loaded.
        String id = "$Id$";
        Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
    }
    
    /**
     * The logger instance for this component.
     */
    private static final Location logger = Location.getLocation(UWLMain.class);

    /**
     * The plug handlers fire outbound plugs through this controller reference.
     */
    private final IPrivateManageAttachments wdThis; // own Controller    
    private final IPrivateManageAttachments.IContextNode wdContext; // Controller's Context    
    private final IWDViewController wdControllerAPI; // Controller's API
    private final IWDComponent wdComponentAPI; // Component this controller is contained in        

    /**
     * All references are taken from the controller passed in and never change afterwards.
     */
    public ManageAttachments(IPrivateManageAttachments wdThis) {
        this.wdThis = wdThis;
        wdContext = wdThis.wdGetContext();
        wdControllerAPI = wdThis.wdGetAPI();
        // The component API is stored but not read by this controller.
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
    public static void wdDoModifyView(  final IPrivateManageAttachments wdThis, 
                                        final IPrivateManageAttachments.IContextNode wdContext, 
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
     * Handler for the inbound plug StartManager.
     */
    public void onPlugStartManager(IWDCustomEvent wdEvent, Item item, List existingAttachments) {
        //@@begin onPlugStartManager(ServerEvent)
        
        //Pass the item and its internal id on to the attachment manager.
        this.wdThis.wdFirePlugStartAttachmentManager(item.getInternalId(), item);
        
        //@@end
    }

    /**
     * Handler for the inbound plug DoneReturn.
     */
    public void onPlugDoneReturn(IWDCustomEvent wdEvent) {
        //@@begin onPlugDoneReturn(ServerEvent)
        
        this.wdThis.wdFirePlugReturnToCaller();
        //@@end
    }

}
