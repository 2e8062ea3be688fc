/*
 * Logic for a dialog view with OK and Cancel actions, whose current context element holds a
 * callback method name, a target object and the window that shows the dialog. On OK, onActionDone
 * looks up a public method of that name taking one IWDCustomEvent on the target, calls it with the
 * event and then closes the window. On Cancel, only the window is closed. Reflection failures are
 * logged and do not stop the window from closing; the other lifecycle hooks are empty.
 */
package com.sap.netweaver.bc.uwl.ui.personalize;

import com.sap.netweaver.bc.uwl.ui.personalize.wdp.IPrivateInputDialog;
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

public class InputDialog implements Serializable {
    private static final long serialVersionUID = 8168946113906719374L;
	
    private static final String id="$Id$";
    
    /**
     * Logs under the UWLPersonalize location rather than under this class.
     */
    private static final Location logger = Location.getLocation(UWLPersonalize.class);
	static {
		// When the class loads, the id string is written once as an info trace to the
		// "ID.com.sap.tc.webdynpro" location.
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

    private final IPrivateInputDialog wdThis; // can be used to access own Data controller (IPrivate...)
    private final IPrivateInputDialog.IContextNode wdContext; // can be used to access context fields (IPublic...)
    @SuppressWarnings("unused")
    private final IWDViewController wdControllerAPI; // can be used to access WDController API (mostly Internal...)
    @SuppressWarnings("unused")
    private final IWDComponent wdComponentAPI; // can be used to access WDComponent API (Public...)
    
    public InputDialog(IPrivateInputDialog wdThis){
    	    	
        this.wdThis = wdThis;
         
        // The context is fetched once here; later handlers read its current InputDialogData
        // element, so that element must be set before OK or Cancel fires.
        this.wdContext = wdThis.wdGetContext();
        this.wdControllerAPI = this.wdThis.wdGetAPI();
        this.wdComponentAPI = this.wdThis.wdGetAPI().getComponent();
    }

    public void wdDoInit(){
    	
    }

    public void wdDoExit(){}
    public static void wdDoModifyView(IPrivateInputDialog wdThis, IPrivateInputDialog.IContextNode wdContext, IWDView view, boolean firstTime){
    }

    public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event){
    }

    public void wdDoBeforeAction(IWDBeforeAction validation){}

    public void onActionDone(IWDCustomEvent wdEvent){
    	Method method = null;
    	String methodName = wdContext.currentInputDialogDataElement().getCallBackEventOnOK();
    	Object callingProgram = wdContext.currentInputDialogDataElement().getCallingBackClass();    	
    	try {
			// getMethod finds only public methods, inherited ones included, whose single parameter
			// is exactly IWDCustomEvent; for example, a public onSave(IWDCustomEvent) on the
			// calling object matches the name "onSave".
			Class[] parameterTypes = {IWDCustomEvent.class};
			// A null method name or calling object throws a NullPointerException here, and that
			// exception is not among those caught below.
			method = callingProgram.getClass().getMethod(methodName, parameterTypes);
			Object[] parameters = {wdEvent};
			method.invoke(callingProgram, parameters);
		}
		catch (NoSuchMethodException e) {
			logger.catching(e);
		}
		catch (IllegalArgumentException e) {
			logger.catching(e);
		}
		catch (IllegalAccessException e) {
			logger.catching(e);
		}
		catch (InvocationTargetException e) {
			// An exception thrown inside the callback arrives here wrapped, and it is only logged.
			logger.catching(e);
		}
    	// This runs whether the callback succeeded or its failure was logged.
    	IWDWindow  thisWindowHandler = wdContext.currentInputDialogDataElement().getWindowHandler();
    	thisWindowHandler.destroy();
    }
    
    public void onActionCancel(IWDCustomEvent wdEvent){
    	// Cancel closes the window without calling any callback.
    	IWDWindow  thisWindowHandler = wdContext.currentInputDialogDataElement().getWindowHandler();
    	thisWindowHandler.destroy();
    }
}
