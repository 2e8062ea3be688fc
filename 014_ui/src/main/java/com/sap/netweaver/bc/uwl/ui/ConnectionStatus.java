package com.sap.netweaver.bc.uwl.ui;

import com.sap.netweaver.bc.uwl.ui.wdp.IPrivateConnectionStatus;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

/**
 * The controller class.
 * <p>
 * Shows the connection status and closes its window on request.
 */
public class ConnectionStatus implements Serializable {
    /**
     * Generated serial version UID. 
     */
    private static final long serialVersionUID = -4863285392448405187L;
    static {
        // Writes the "$Id$" keyword once, when the class is loaded, to the Web Dynpro location.
        String id = "$Id$";
        Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
    }
    
    /**
     * The logger instance for this component.
     */
    private static final Location logger = Location.getLocation(UWLMain.class);

    /**
     * Set once in the constructor; onActionCloseWindow reaches the UWLMain interface controller
     * through it.
     */
    private final IPrivateConnectionStatus wdThis; // own Controller    
    private final IPrivateConnectionStatus.IContextNode wdContext; // Controller's Context    
    private final IWDViewController wdControllerAPI; // Controller's API
    private final IWDComponent wdComponentAPI; // Component this controller is contained in        

    /**
     * Caches the context and APIs once; every handler reads them through these final fields.
     */
    public ConnectionStatus(IPrivateConnectionStatus wdThis) {
        this.wdThis = wdThis;
        wdContext = wdThis.wdGetContext();
        wdControllerAPI = wdThis.wdGetAPI();
        // wdGetAPI() is called twice here; both calls come from the same controller passed in.
        wdComponentAPI = wdThis.wdGetAPI().getComponent();
    }

    /**
    * Standard controller lifecycle method - this method is called after the controller instance has
    * been created.
    */
    public void wdDoInit()
    {
        //@@begin wdDoInit()
        //add a new element to the RowData node
        wdContext.nodeRowData().addElement(wdContext.createRowDataElement());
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
    public static void wdDoModifyView(  final IPrivateConnectionStatus wdThis, 
                                        final IPrivateConnectionStatus.IContextNode wdContext, 
                                        IWDView view, 
                                        boolean firstTime)                               
    {
        //@@begin wdDoModifyView
        if(wdContext.nodeConnectionStatus() != null && wdContext.nodeConnectionStatus().size() > 0){
            // The RowData size follows the number of ConnectionStatus elements, so the status
            // table shows one row per connection.
            wdContext.currentRowDataElement().setSize(wdContext.nodeConnectionStatus().size());
        } else {
            // With a missing or empty ConnectionStatus node the size is still 1, not 0, so the
            // table keeps one row.
            wdContext.currentRowDataElement().setSize(1);
        }         
            // Runs on every render, not only when firstTime is true, so the root element takes
            // focus again after each refresh.
            view.getRootElement().requestFocus();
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
     * Event handler for the action CloseWindow.
     */
    public void onActionCloseWindow(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent )
    {
        //@@begin onActionCloseWindow(ServerEvent)
        
        //Mark the initialization to be skipped
        wdThis.wdGetUWLMainInterfaceController().wdGetContext().currentInitializationElement().setSkipInitialization(true);
        
        //Close the window
        wdThis.wdGetUWLMainInterfaceController().wdGetContext().currentInputDialogDataElement().getWindowHandler().destroy();
        //@@end
    }


}
