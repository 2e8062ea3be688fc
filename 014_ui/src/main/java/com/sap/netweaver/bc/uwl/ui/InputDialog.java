package com.sap.netweaver.bc.uwl.ui;

import com.sap.netweaver.bc.uwl.ui.wdp.IPrivateInputDialog;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.services.session.api.IWDWindow;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The controller class.
 * <p>
 * This class implements the call back events for OK and Cancel events 
 */
public class InputDialog implements Serializable {
    /**
     * Generated serial version UID. 
     */
    private static final long serialVersionUID = -8889827969271397087L;
    static {
        // Logs the "$Id$" keyword once, when the class is loaded.
        String id = "$Id$";
        Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
    }
    
    /**
     * The logger instance for this component.
     */
    private static final Location logger = Location.getLocation(UWLMain.class);

    private final IPrivateInputDialog wdThis; // own Controller    
    private final IPrivateInputDialog.IContextNode wdContext; // Controller's Context    
    private final IWDViewController wdControllerAPI; // Controller's API
    private final IWDComponent wdComponentAPI; // Component this controller is contained in        

    /**
     * Context and APIs are looked up once here; the Done and Cancel handlers use the cached
     * context.
     */
    public InputDialog(IPrivateInputDialog wdThis) {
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
    public static void wdDoModifyView(  final IPrivateInputDialog wdThis, 
                                        final IPrivateInputDialog.IContextNode wdContext, 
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
     * Event handler for the action Done. Invokes the configured OK callback
     * on the calling object and closes the dialog.
     */
    public void onActionDone(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent )
    {
        //@@begin onActionDone(ServerEvent)
        
        Class[] parameterTypesNew;
        Object[] parametersNew;
        Method method = null;
        // Name of a public method on the calling object that takes one IWDCustomEvent; a null or
        // unknown name ends in NoSuchMethodException or a runtime exception.
        String    methodName = wdContext.currentInputDialogDataElement().getCallBackEventOnOK();
        // If this is null, getClass() throws NullPointerException, which no catch below handles,
        // and the window is then not destroyed.
        Object callingProgram = wdContext.currentInputDialogDataElement().getCallingBackClass();
        try {
            //  Construct the parameters
            parameterTypesNew = new Class[1];
            // getMethod matches the exact parameter type, so the callback must be declared with
            // IWDCustomEvent and not with a subtype.
            parameterTypesNew[0] = com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent.class;
            
            //  Get a java.lang.reflect.Method object representing the callback method
            method = callingProgram.getClass().getMethod(methodName, parameterTypesNew);

            //  Construct the parameter Values
            parametersNew = new Object[1];
            // The event of the Done action is passed on unchanged to the callback.
            parametersNew[0] = wdEvent;
        
            //  Run the method now
            method.invoke(callingProgram, parametersNew);
            
        } catch (NoSuchMethodException e) {
            // Each reflection failure is only logged; the dialog still closes below with no
            // message to the user.
            logger.catching(e);
        } catch (IllegalArgumentException e) {
            logger.catching(e);
        } catch (IllegalAccessException e) {
            logger.catching(e);
        } catch (InvocationTargetException e) {
            // Also catches exceptions thrown inside the callback, so a failing callback does not
            // stop the window from closing.
            logger.catching(e);
        }

        //Close the input dialog window
        IWDWindow  thisWindowHandler=wdContext.currentInputDialogDataElement().getWindowHandler();
        // Runs after the callback, so the callback can still read the dialog context before the
        // window goes.
        thisWindowHandler.destroy();
        //@@end
    }


    /**
     * Event handler for the action Cancel. Closes the dialog.
     */
    public void onActionCancel(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent )
    {
        //@@begin onActionCancel(ServerEvent)
        //Cancel does not invoke any callback.
        
        //Close the window
        IWDWindow  thisWindowHandler=wdContext.currentInputDialogDataElement().getWindowHandler();
        // Cancel only destroys the window; the OK callback is never called on this path.
        thisWindowHandler.destroy();
        
        //@@end
    }

}
