/*
 * Configuration controller of the substitution component. It follows the interface controller's
 * pattern, with a root context that declares no attributes and no child nodes. Init and exit are
 * forwarded to a UWLSubstitutionInterfaceCfg delegate created at the end of the constructor.
 * Actions are created through the runtime controller in wdAlterEgo. The method map stays empty, so
 * wdInvokeMethod throws for any index and wdCastTo always throws. The external interface is built
 * on first request and then reused.
 */
package com.sap.netweaver.bc.uwl.ui.subst.wdp;

import com.sap.netweaver.bc.uwl.ui.subst.UWLSubstitutionInterfaceCfg;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIExternalController;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.HashMap;
import java.util.Map;

public class InternalUWLSubstitutionInterfaceCfg extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIConfigurationController implements IPrivateUWLSubstitutionInterfaceCfg , com.sap.tc.webdynpro.progmodel.gci.IGCIExternalControllerDelegate {

    private static final long serialVersionUID = 5574565022822775474L;
 	private final IGCIExternalController wdAlterEgo;
	private final UWLSubstitutionInterfaceCfg delegate;

	/**
	 * Root node with cardinality ONE. Both the attribute array and the child array are null, so
	 * the context is an empty single element.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, com.sap.tc.cmi.metadata.CMICardinality.ONE, com.sap.tc.cmi.metadata.CMICardinality.ONE,
			true, null, (IGCIAttributeInfo[]) null, null
	);

	private IPublicUWLSubstitutionInterfaceCfg.IContextNode contextNode;
	/**
	 * Runs in the constructor after field initializers, so infoContext is already set.
	 */
	private void wdInitContextNode() {
		contextNode = new IPublicUWLSubstitutionInterfaceCfg.IContextNode(this, infoContext, null);
	}
	public com.sap.tc.webdynpro.progmodel.api.IWDNode wdGetRootNode() {
		return contextNode;
	}

	public IPublicUWLSubstitutionInterfaceCfg.IContextNode wdGetContext() {
		return contextNode;
	}

	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(
			IPrivateUWLSubstitutionInterfaceCfg.WDActionEventHandler eventInterface, String text) {
		return wdAlterEgo.createAction(null, eventInterface, text, null);
	}

	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(
			IPrivateUWLSubstitutionInterfaceCfg.WDActionEventHandler eventInterface, String name, String text) {
		return wdAlterEgo.createAction(name, eventInterface, text, null);
	}

	/**
	 * The context is built before the delegate is constructed, so the delegate can read it from
	 * this.
	 */
	public InternalUWLSubstitutionInterfaceCfg(IGCIExternalController _wdAlterEgo) {
		super(_wdAlterEgo);
		wdAlterEgo = _wdAlterEgo;
		wdInitContextNode();
		delegate = new UWLSubstitutionInterfaceCfg(this);
	}

    /* (non-Javadoc)
     * @see com.sap.tc.webdynpro.progmodel.api.IWDController#wdGetAPI()
     */
    public com.sap.tc.webdynpro.progmodel.api.IWDController wdGetAPI() {
       return wdAlterEgo;
    }

	public void wdDoInit() {
		delegate.wdDoInit();
	}

	public void wdDoExit() {
		delegate.wdDoExit();
	}

	/**
	 * No handlers exist, so every event name throws NoSuchMethodException.
	 */
	public Object wdInvokeEventHandler(String eventName, com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent)
			throws java.lang.NoSuchMethodException {
			throw new NoSuchMethodException("Eventhandler " + eventName + " not found for event " + wdEvent.getName());
	}

	/**
	 * Shared static map, created empty and never filled, so no method names resolve.
	 */
	private static final Map<String, Integer> wdMethodMap = new HashMap<String, Integer>(0,1f); 
	private External wdExternalInterface;

	public final Map<String, Integer> wdGetMethodMap() {
		return wdMethodMap;
	}

	/**
	 * Only a default branch exists, so every index throws, for example "Method nr 3 not found.".
	 */
	public Object wdInvokeMethod(int methodIdx, Object[] params) throws Throwable {
		Object result=null;
		
		switch ( methodIdx ) {
			default:
				throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodIdx + " not found.");
		}
	}

	/**
	 * Always throws UnsupportedOperationException.
	 */
	@SuppressWarnings("unchecked")
	public com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface wdCastTo(Class InterfaceType) {
		throw new UnsupportedOperationException("This method is currently only for post NW04 components");
	}

	/**
	 * Lazily creates External once; later calls return the stored instance.
	 */
	public com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface wdGetExternalInterface() {
		if (wdExternalInterface == null){
			wdExternalInterface= new External();
		}
		return wdExternalInterface;
	}
	
	/**
	 * Declares no members of its own. It binds the IExternalUWLSubstitutionInterfaceCfg interface
	 * to the outer wdAlterEgo through the superclass constructor.
	 */
	private class External extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIExternalControllerInterface implements IWDExternalControllerInterface, IExternalUWLSubstitutionInterfaceCfg {

		public External() {
			super(wdAlterEgo);
		}
		
	}
}
