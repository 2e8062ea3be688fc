package com.sap.netweaver.bc.uwl.ui.admin.ts.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;

/**
 * Interface view controller; it has no context, and its only event is the default plug, which goes
 * to TroubleShootInterfaceView.
 */
public class InternalTroubleShootInterfaceView extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIInterfaceViewController
   implements IPrivateTroubleShootInterfaceView, com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate {

    private static final long serialVersionUID = 6337922716532420586L;
    
    private final com.sap.tc.webdynpro.progmodel.gci.IGCIView wdAlterEgo;
    private final com.sap.netweaver.bc.uwl.ui.admin.ts.TroubleShootInterfaceView delegate;

    /* public API implementation */
    public IWDNode wdGetRootNode() {
        // An interface view has no context, so callers get null and must not walk it.
        return null;
    }

    public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
        return this.wdAlterEgo.createAction(null, eventHandler, text, null);
    }

    public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
        return this.wdAlterEgo.createAction(name, eventHandler, text, null);
    }

    /**
     * There is no context to build, so the delegate is made right after the alter ego is stored.
     */
    public InternalTroubleShootInterfaceView(IGCIView alterEgo) {
        super(alterEgo);
        this.wdAlterEgo = alterEgo;
        this.delegate = new com.sap.netweaver.bc.uwl.ui.admin.ts.TroubleShootInterfaceView(this);
    }

    /**
    * Returns the alter ego (public main interface) of this controller.
    *
    * @return the public interface of this controller
    */
    public IWDViewController wdGetAPI() {
        return this.wdAlterEgo;
    }

    /**
     * The init and exit hooks are left empty and are not forwarded to the delegate.
     */
    public void wdDoInit() {
    }

    public void wdDoExit() {
    }

    /**
    * Invokes the correct event handler for the given custom event.
    *
    * @param handlerName the name of the handler to be invoked
    * @param event the event which should be handled
    * @return null
    * @throws NoSuchMethodException if no suitable event handler was found
    */
    public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
        // Only onPlugDefault is dispatched; any other name throws, and a null event then throws
        // NullPointerException.
        if ("onPlugDefault".equals(handlerName)) {
            this.delegate.onPlugDefault(event);
            return null;
        } else
        throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
    }

    /**
     * Handles events fired from the default plug.
     */
    public void onPlugDefault(IWDCustomEvent wdEvent ) {
        this.delegate.onPlugDefault(wdEvent);
    }

    public com.sap.tc.webdynpro.progmodel.api.IWDViewElement wdCreateUITree() {
        // The UI tree is one view container element named after this view, into which embedded
        // views are placed.
        return this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement.class, wdAlterEgo.getName());
    }

    public void wdDoModifyView(IWDView view, boolean firstTime) {
    }

	public void wdDoBeforeAction(IWDBeforeAction validation) {
	}
}
