/*
 * Serves as the interface controller for UWLControlCenterConfiguration. It owns an empty root
 * context node, forwards init and exit to a UWLControlCenterConfigurationInterface delegate and
 * rejects every event handler name. Its method map is empty, so wdInvokeMethod throws for any
 * number. wdGetExternalInterface creates the External wrapper on first use and returns that same
 * instance afterwards, while wdCastTo throws UnsupportedOperationException.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp;

import com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfigurationInterface;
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
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIInterfaceController;

import java.util.HashMap;
import java.util.Map;

public class InternalUWLControlCenterConfigurationInterface extends GCIInterfaceController implements IPrivateUWLControlCenterConfigurationInterface, IGCIExternalControllerDelegate {
	

	private static final long serialVersionUID = 3663549053487147852L;
	private final IGCIExternalController wdAlterEgo;
	private final UWLControlCenterConfigurationInterface delegate;
	
    /**
     * Root node metadata with exactly one element and neither attributes nor child nodes.
     */
    IGCINodeInfo infoContext = GCIContext.createValueNode(
			"Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null,
			(IGCIAttributeInfo[])null, (IGCINodeInfo[])null
		);

	private IPublicUWLControlCenterConfigurationInterface.IContextNode contextNode;
		
	private void wdInitContextNode() {
		this.contextNode = new IPublicUWLControlCenterConfigurationInterface.IContextNode(this, infoContext, (Node)null);
		
	}
	
	public IWDNode wdGetRootNode() {
		return contextNode;
	}
	public IPublicUWLControlCenterConfigurationInterface.IContextNode wdGetContext() {
		return contextNode;
	}

	public IWDAction wdCreateAction(IPrivateUWLControlCenterConfigurationInterface.WDActionEventHandler eventHandler, String text) {
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}
	public IWDAction wdCreateNamedAction(IPrivateUWLControlCenterConfigurationInterface.WDActionEventHandler eventHandler, String name, String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	/**
	 * Follows the same order as the other controllers: framework object first, then the context
	 * node, then the delegate.
	 */
	public InternalUWLControlCenterConfigurationInterface(IGCIExternalController alterEgo)
	{
		super(alterEgo);
		wdAlterEgo = alterEgo;
		wdInitContextNode();
		delegate = new UWLControlCenterConfigurationInterface(this);
  	}
  	
	public IWDController wdGetAPI() {
		return wdAlterEgo;
	}
	
	public void wdDoInit() {
		delegate.wdDoInit();
	}
	public void wdDoExit() {
		delegate.wdDoExit();
	}	
	
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
		throw new NoSuchMethodException("Eventhandler "+handlerName+ " not found for event "+event.getName());
	}
	
	/**
	 * Shared by all instances, created with initial capacity 0 and load factor 1, and never filled
	 * here; wdGetMethodMap hands out this same map.
	 */
	private final static Map<String, Integer> wdMethodMap = new HashMap<String, Integer>(0, 1);
	/**
	 * Stays null until the first call to wdGetExternalInterface creates it.
	 */
	private External wdExternalInterface;
	public final Map<String, Integer> wdGetMethodMap() {
		return wdMethodMap;
	}
	/**
	 * The switch has only a default branch, matching the empty method map, so every methodNr ends
	 * in NoSuchMethodException.
	 */
	public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable {
		Object result = null;
		switch (methodNr) {
		default:
			throw new NoSuchMethodException(
					"Internal Error in generated code: Method nr " + methodNr
							+ " not found.");
		}
	}

	public IWDExternalControllerInterface wdCastTo(Class targetInterface) {
		throw new UnsupportedOperationException("This method is currently only for post NW04 components");
	}

	/**
	 * Builds the External wrapper on the first call and returns the stored instance on later
	 * calls.
	 */
	public IWDExternalControllerInterface wdGetExternalInterface() {
		if (wdExternalInterface == null) {
			wdExternalInterface = new External();
		}
		return wdExternalInterface;
	}

	/**
	 * Inner class so its constructor can pass the enclosing controller's wdAlterEgo to the
	 * framework base class; it adds no members of its own.
	 */
	private class External extends GCIExternalControllerInterface implements IWDExternalControllerInterface, IExternalUWLControlCenterConfigurationInterface {
		public External() {
			super(wdAlterEgo);
		}
	}

	
}
