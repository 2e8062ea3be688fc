/*
 * Provides an interface controller whose context is a single empty root node; it forwards
 * initialization and cleanup to a TroubleShootInterface delegate. Callers reach it by method
 * number through a method table that is empty in this code, so every invocation is rejected. A
 * wrapper exposing the external interface is built on first request and then reused.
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

public class InternalTroubleShootInterface extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIInterfaceController
   implements IPrivateTroubleShootInterface, com.sap.tc.webdynpro.progmodel.gci.IGCIExternalControllerDelegate {

    private static final long serialVersionUID = 6369411882193593882L;
    
    /**
     * Framework-side controller object; actions are created through it, and the External wrapper
     * passes it to its superclass.
     */
    private final com.sap.tc.webdynpro.progmodel.gci.IGCIExternalController wdAlterEgo;
    private final com.sap.netweaver.bc.uwl.ui.admin.ts.TroubleShootInterface delegate;

    /**
     * Root node with exactly one element, no attributes and no children, so this context carries
     * no data.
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
    private com.sap.netweaver.bc.uwl.ui.admin.ts.wdp.IPublicTroubleShootInterface.IContextNode contextNode;

    /* initialization methods, representing element nodes */
    private void wdInitContextNode() {
        // A null parent marks this node as the root of the context tree.
        this.contextNode = new com.sap.netweaver.bc.uwl.ui.admin.ts.wdp.IPublicTroubleShootInterface.IContextNode(this, this.infoContext, null);
    }

    /* public API implementation */
    public IWDNode wdGetRootNode() {
        return this.contextNode;
    }

    public com.sap.netweaver.bc.uwl.ui.admin.ts.wdp.IPublicTroubleShootInterface.IContextNode wdGetContext() {
        return this.contextNode;
    }

    public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
        return this.wdAlterEgo.createAction(null, eventHandler, text, null);
    }

    public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
        return this.wdAlterEgo.createAction(name, eventHandler, text, null);
    }

    /**
     * Stores the alter ego before building the context and the delegate, because both later steps
     * run with this controller already set up.
     */
    public InternalTroubleShootInterface(IGCIExternalController alterEgo) {
        super(alterEgo);
        this.wdAlterEgo = alterEgo;
        this.wdInitContextNode();
        this.delegate = new com.sap.netweaver.bc.uwl.ui.admin.ts.TroubleShootInterface(this);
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
        // Initialization and cleanup are delegated unchanged; nothing else happens here.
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
        // Every handler name raises NoSuchMethodException; a null event instead produces
        // NullPointerException from getName().
        throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
    }

    /**
     * Created with initial capacity 0 and load factor 1 and never filled here, so the map is
     * empty. Being static, it is shared by every instance.
     */
    private static final Map<String, Integer> wdMethodMap = new HashMap<String, Integer>(0, 1);
    /**
     * Null until wdGetExternalInterface first runs.
     */
    private External wdExternalInterface;

	public final Map<String, Integer> wdGetMethodMap() {
		return wdMethodMap;
	}

    /**
     * The switch has only a default branch, so any number, for example 0, throws
     * NoSuchMethodException with that number in the message.
     */
    public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable {
        Object result = null;
        switch(methodNr) {
            default: throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodNr + " not found.");
        }
    }
 
	public IWDExternalControllerInterface wdCastTo(Class targetInterface) {
		// Always throws, whatever target interface is passed.
		throw new UnsupportedOperationException("This method is currently only for post NW04 components");
	}
	
	public IWDExternalControllerInterface wdGetExternalInterface() {
		// Builds the wrapper on the first call; later calls return the same instance.
		if (wdExternalInterface == null) {
			wdExternalInterface = new External();
		}
		return wdExternalInterface;
	}
	
	/**
	 * Non-static inner class so its constructor can reach the outer wdAlterEgo; it declares no
	 * members of its own.
	 */
	private class External extends GCIExternalControllerInterface implements IWDExternalControllerInterface, IExternalTroubleShootInterface {
		public External() {
			super(wdAlterEgo);
		}
	}
}
