/*
 * Provides a configuration controller with an empty root context, structured like the interface
 * controller but delegating to TroubleShootInterfaceCfg. Lifecycle hooks are forwarded unchanged.
 * Invocation by method number is always rejected because the method table stays empty. The
 * external-interface wrapper is created on first request and cached.
 */
package com.sap.netweaver.bc.uwl.ui.admin.ts.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.gci.IGCIExternalController;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIExternalControllerInterface;

import java.util.HashMap;
import java.util.Map;

public class InternalTroubleShootInterfaceCfg extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIConfigurationController
   implements IPrivateTroubleShootInterfaceCfg, com.sap.tc.webdynpro.progmodel.gci.IGCIExternalControllerDelegate {

    private static final long serialVersionUID = 7940101676799036534L;
    
    /**
     * Framework-side external controller; actions, the public API and the External wrapper all
     * depend on it.
     */
    private final com.sap.tc.webdynpro.progmodel.gci.IGCIExternalController wdAlterEgo;
    private final com.sap.netweaver.bc.uwl.ui.admin.ts.TroubleShootInterfaceCfg delegate;

    /**
     * One-element singleton root with neither attributes nor child nodes.
     */
    IGCINodeInfo infoContext = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createValueNode(
           "Context",  /* name                    */
           true,                /* singleton                 */
           com.sap.tc.cmi.metadata.CMICardinality.ONE,  /* occurrence                */
           com.sap.tc.cmi.metadata.CMICardinality.ONE,  /* lead selection occurrence */
           true,  /* supports Lead Selection   */
           null,  /* implementingNodeClassname */
           null,     /* attributes info */
           null    /* child nodes info            */
         );
    
    /* private member variables, representing element nodes */
    private com.sap.netweaver.bc.uwl.ui.admin.ts.wdp.IPublicTroubleShootInterfaceCfg.IContextNode contextNode;

    /* initialization methods, representing element nodes */
    private void wdInitContextNode() {
        // Root node, with a null parent, built from infoContext, which is already set when the
        // constructor reaches this call.
        this.contextNode = new com.sap.netweaver.bc.uwl.ui.admin.ts.wdp.IPublicTroubleShootInterfaceCfg.IContextNode(this, this.infoContext, null);
    }

    /* public API implementation */
    public IWDNode wdGetRootNode() {
        return this.contextNode;
    }

    public com.sap.netweaver.bc.uwl.ui.admin.ts.wdp.IPublicTroubleShootInterfaceCfg.IContextNode wdGetContext() {
        return this.contextNode;
    }

    public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
        return this.wdAlterEgo.createAction(null, eventHandler, text, null);
    }

    public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
        return this.wdAlterEgo.createAction(name, eventHandler, text, null);
    }

    /**
     * Order: framework object first, then the context that action creation does not need but
     * wdGetContext does, then the delegate, so the delegate is built against a complete
     * controller.
     */
    public InternalTroubleShootInterfaceCfg(IGCIExternalController alterEgo) {
        super(alterEgo);
        this.wdAlterEgo = alterEgo;
        this.wdInitContextNode();
        // The delegate receives the init and exit calls below.
        this.delegate = new com.sap.netweaver.bc.uwl.ui.admin.ts.TroubleShootInterfaceCfg(this);
    }

    /**
    * Returns the alter ego (public main interface) of this controller.
    *
    * @return the public interface of this controller
    */
    public IWDController wdGetAPI() {
        return this.wdAlterEgo;
    }

    /**
    * Runs the instance specific initialization of the controller.
    */
    public void wdDoInit() {
        // Forwards without adding work; wdDoExit does the same for cleanup.
        this.delegate.wdDoInit();
    }

    /**
    * Runs the instance specific cleanup of the controller
    */
    public void wdDoExit() {
        this.delegate.wdDoExit();
    }

    /**
    * This controller has no custom event handlers.
    *
    * @throws NoSuchMethodException always
    */
    public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
        // Accepts no handler name; a null event fails in getName() with NullPointerException.
        throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
    }

    /**
     * Empty static map with capacity 0 and load factor 1, shared by all instances; nothing in this
     * class adds entries.
     */
    private static final Map<String, Integer> wdMethodMap = new HashMap<String, Integer>(0, 1);
    private External wdExternalInterface;

	public final Map<String, Integer> wdGetMethodMap() {
		return wdMethodMap;
	}

    /**
     * Only the default branch exists, so every method number, for example 3, ends in
     * NoSuchMethodException naming that number.
     */
    public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable {
        Object result = null;
        switch(methodNr) {
            default: throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodNr + " not found.");
        }
    }
 
	public IWDExternalControllerInterface wdCastTo(Class targetInterface) {
		// Unconditionally throws UnsupportedOperationException.
		throw new UnsupportedOperationException("This method is currently only for post NW04 components");
	}
	
	public IWDExternalControllerInterface wdGetExternalInterface() {
		// First call creates the wrapper; each later call returns that same object.
		if (wdExternalInterface == null) {
			wdExternalInterface = new External();
		}
		return wdExternalInterface;
	}
	
	/**
	 * Inner class that hands the outer alter ego to GCIExternalControllerInterface and adds
	 * nothing else.
	 */
	private class External extends GCIExternalControllerInterface implements IWDExternalControllerInterface, IExternalTroubleShootInterfaceCfg {
		public External() {
			super(wdAlterEgo);
		}
	}
}
