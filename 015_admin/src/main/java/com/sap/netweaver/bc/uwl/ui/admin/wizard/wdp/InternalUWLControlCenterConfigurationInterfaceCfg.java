/*
 * Wraps a framework external controller so that the lifecycle of the configuration-interface
 * controller passes through one object. The constructor keeps the alter ego and builds the single
 * root context node from infoContext. Only then does it create the
 * UWLControlCenterConfigurationInterfaceCfg delegate, so the delegate is handed an object whose
 * context already exists. Init and exit forward to the delegate, and action creation forwards to
 * the alter ego. No event handlers or methods are registered here, so dispatch by name or by
 * number always throws NoSuchMethodException, and the external interface is created on first
 * request.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp;

import com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfigurationInterfaceCfg;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIExternalController;
import com.sap.tc.webdynpro.progmodel.gci.IGCIExternalControllerDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIConfigurationController;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIExternalControllerInterface;

import java.util.HashMap;
import java.util.Map;

public class InternalUWLControlCenterConfigurationInterfaceCfg extends GCIConfigurationController implements
		IPrivateUWLControlCenterConfigurationInterfaceCfg, IGCIExternalControllerDelegate {

	private static final long serialVersionUID = -8594564291688948463L;

	/**
	 * Framework-side controller that this object wraps; both action methods and wdGetAPI go
	 * through it, and External is built on it too.
	 */
	private final IGCIExternalController wdAlterEgo;

	private final UWLControlCenterConfigurationInterfaceCfg delegate;

	/**
	 * Metadata for a root value node named Context with cardinality exactly one and no attributes
	 * or child nodes; field initialisers run after super(alterEgo) and before the constructor
	 * body, so it is set when wdInitContextNode reads it.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true,
			null, (IGCIAttributeInfo[]) null, (IGCINodeInfo[]) null);

	private IPublicUWLControlCenterConfigurationInterfaceCfg.IContextNode contextNode;

	private void wdInitContextNode() {
		contextNode = new IPublicUWLControlCenterConfigurationInterfaceCfg.IContextNode(this, infoContext,
				(Node) null);
	}

	public IWDNode wdGetRootNode() {
		return contextNode;
	}

	public IPublicUWLControlCenterConfigurationInterfaceCfg.IContextNode wdGetContext() {
		return contextNode;
	}

	/**
	 * Passes a null action name to the alter ego; wdCreateNamedAction differs only in passing the
	 * given name.
	 */
	public IWDAction wdCreateAction(IPrivateUWLControlCenterConfigurationInterfaceCfg.WDActionEventHandler eventHandler,
			String text) {
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(
			IPrivateUWLControlCenterConfigurationInterfaceCfg.WDActionEventHandler eventHandler, String name, String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	public InternalUWLControlCenterConfigurationInterfaceCfg(IGCIExternalController alterEgo) {
		super(alterEgo);
		this.wdAlterEgo = alterEgo;
		// The context node is created before the delegate is constructed with this, so
		// wdGetContext already returns a non-null node at that point.
		wdInitContextNode();
		this.delegate = new UWLControlCenterConfigurationInterfaceCfg(this);
	}

	public IWDController wdGetAPI() {
		return this.wdAlterEgo;
	}

	public void wdDoInit() {
		this.delegate.wdDoInit();
	}

	public void wdDoExit() {
		this.delegate.wdDoExit();
	}

	/**
	 * No handler names are recognised, so every call throws; building the message calls
	 * event.getName(), so a null event raises NullPointerException instead.
	 */
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	}

	/**
	 * Empty map with capacity 0 and load factor 1.0, shared by all instances; it lists no methods,
	 * which matches wdInvokeMethod rejecting every number.
	 */
	private static final Map<String, Integer> wdMethodMap = new HashMap<String, Integer>(0, 1.0F);

	public final Map<String, Integer> wdGetMethodMap() {
		return wdMethodMap;
	}

	// This controller exposes no methods, so every method number is unknown.
	public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable {
		Object result = null;
		switch (methodNr) {

		default:
			throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodNr + " not found.");
		}
	}

	/**
	 * Casting to another controller interface is not supported here, and every call throws
	 * UnsupportedOperationException.
	 */
	public IWDExternalControllerInterface wdCastTo(Class targetInterface) {
		throw new UnsupportedOperationException("This method is currently only for post NW04 components");
	}
	private External wdExternalInterface;

	/**
	 * Creates the External wrapper on the first call and returns that same instance on later
	 * calls.
	 */
	public IWDExternalControllerInterface wdGetExternalInterface() {
		if (this.wdExternalInterface == null) {
			this.wdExternalInterface = new External();
		}
		return this.wdExternalInterface;
	}

	/**
	 * Exposes this controller to other components through the alter ego; it adds no members beyond
	 * those of its superclass and its two interfaces.
	 */
	private class External extends GCIExternalControllerInterface implements IWDExternalControllerInterface,
			IExternalUWLControlCenterConfigurationInterfaceCfg {

		public External() {
			super(wdAlterEgo);
		}

	}

}
