/*
 * Interface controller of the substitution component. It defines the context shared with callers
 * and forwards init and exit to a UWLSubstitutionInterface delegate. The root holds the UWL
 * context, the substitution manager and a showRetry flag. It has three child nodes: dialog data
 * (window and calling view), substitution status rows and a substitution record. No methods are
 * exposed: the method map is empty, wdInvokeMethod throws for every index and wdCastTo always
 * throws. The external interface object is created on first request and then reused.
 */
package com.sap.netweaver.bc.uwl.ui.subst.wdp;

import com.sap.netweaver.bc.uwl.ui.subst.UWLSubstitutionInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIExternalController;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.HashMap;
import java.util.Map;

public class InternalUWLSubstitutionInterface extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIInterfaceController implements IPrivateUWLSubstitutionInterface , com.sap.tc.webdynpro.progmodel.gci.IGCIExternalControllerDelegate {

    private static final long serialVersionUID = 3670216724581250892L;
 	/**
 	 * Runtime controller passed in at construction; it backs action creation, wdGetAPI and the
 	 * External interface object.
 	 */
 	private final IGCIExternalController wdAlterEgo;
	private final UWLSubstitutionInterface delegate;

	/**
	 * Its attributes carry Java object types (a window and a SubstitutionListView) rather than
	 * dictionary types.
	 */
	IGCINodeInfo infoInputDialogData = GCIContext.createValueNode("InputDialogData", true, com.sap.tc.cmi.metadata.CMICardinality.MANY, com.sap.tc.cmi.metadata.CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] {
			GCIContext.createAttribute("windowHandler", "java:com.sap.tc.webdynpro.services.session.api.IWDWindow", null, null, false, null),
			GCIContext.createAttribute("callingBackClass", "java:com.sap.netweaver.bc.uwl.ui.subst.SubstitutionListView", null, null, false, null),
					}, null
	);
	/**
	 * Cardinality MANY: one element per status row, carrying system, status, message, a repairable
	 * flag, a visibility value, a provider id and an integer error code.
	 */
	IGCINodeInfo infoSubstitutionStatus = GCIContext.createValueNode("SubstitutionStatus", true, com.sap.tc.cmi.metadata.CMICardinality.MANY, com.sap.tc.cmi.metadata.CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] {
			GCIContext.createAttribute("system", "ddic:com.sap.dictionary.string", null, null, false, null),
			GCIContext.createAttribute("status", "ddic:com.sap.dictionary.string", null, null, false, null),
			GCIContext.createAttribute("message", "ddic:com.sap.dictionary.string", null, null, false, null),
					  GCIContext.createAttribute("repairable", "ddic:com.sap.dictionary.boolean", null, null, false, null),
					  GCIContext.createAttribute("visibility", "java:com.sap.tc.webdynpro.progmodel.api.WDVisibility", null, null, false, null),			  
					GCIContext.createAttribute("providerId", "ddic:com.sap.dictionary.string", null, null, false, null),
					GCIContext.createAttribute("errorCode", "ddic:com.sap.dictionary.integer", null, null, false, null),
					  
					}, null
	);

	/**
	 * Cardinality ZERO_TO_ONE, so it holds at most one substitution record; startDate and endDate
	 * use the dictionary date type, and switchedOn and delayed are booleans.
	 */
	IGCINodeInfo infoSubstitution = GCIContext.createValueNode("Substitution", true, com.sap.tc.cmi.metadata.CMICardinality.ZERO_TO_ONE, com.sap.tc.cmi.metadata.CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] {
			GCIContext.createAttribute("profileId", "ddic:com.sap.dictionary.string", null, null, false, null),
			GCIContext.createAttribute("mode", "ddic:com.sap.dictionary.string", null, null, false, null),
			GCIContext.createAttribute("startDate", "ddic:com.sap.dictionary.date", null, null, false, null),
			GCIContext.createAttribute("switchedOn", "ddic:com.sap.dictionary.boolean", null, null, false, null),
			GCIContext.createAttribute("endDate", "ddic:com.sap.dictionary.date", null, null, false, null),
			GCIContext.createAttribute("userId", "ddic:com.sap.dictionary.string", null, null, false, null),
					  GCIContext.createAttribute("delayed", "ddic:com.sap.dictionary.boolean", null, null, false, null),
					GCIContext.createAttribute("user", "ddic:com.sap.dictionary.string", null, null, false, null),
					  GCIContext.createAttribute("profileTitle", "ddic:com.sap.dictionary.string", null, null, false, null),
					}, null
	);

	/**
	 * Root node with cardinality ONE. Because it references the three nodes above, it must stay
	 * declared after them; otherwise textual initializer order would hand it nulls.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, com.sap.tc.cmi.metadata.CMICardinality.ONE, com.sap.tc.cmi.metadata.CMICardinality.ONE,
			true, null, new IGCIAttributeInfo[] {
			GCIContext.createAttribute("UWLContext", "java:com.sap.netweaver.bc.uwl.UWLContext", null,
					null, false, null),
			GCIContext.createAttribute("SubstitutionManager", "java:com.sap.netweaver.bc.uwl.IUWLSubstitutionManager", null,
					null, false, null),
			GCIContext.createAttribute("showRetry", "ddic:com.sap.dictionary.boolean", null, null, false, null)	
					}, new IGCINodeInfo[] {
			infoInputDialogData,
			infoSubstitutionStatus,
			infoSubstitution,
					});

	private IPublicUWLSubstitutionInterface.IContextNode contextNode;
	private void wdInitContextNode() {
		contextNode = new IPublicUWLSubstitutionInterface.IContextNode(this, infoContext, null);
	}
	public com.sap.tc.webdynpro.progmodel.api.IWDNode wdGetRootNode() {
		return contextNode;
	}

	public IPublicUWLSubstitutionInterface.IContextNode wdGetContext() {
		return contextNode;
	}

	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(
			IPrivateUWLSubstitutionInterface.WDActionEventHandler eventInterface, String text) {
		return wdAlterEgo.createAction(null, eventInterface, text, null);
	}

	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(
			IPrivateUWLSubstitutionInterface.WDActionEventHandler eventInterface, String name, String text) {
		return wdAlterEgo.createAction(name, eventInterface, text, null);
	}

	/**
	 * The alter ego is stored and the context is built before the delegate is constructed with
	 * this, so both are available to it.
	 */
	public InternalUWLSubstitutionInterface(IGCIExternalController _wdAlterEgo) {
		super(_wdAlterEgo);
		wdAlterEgo = _wdAlterEgo;
		wdInitContextNode();
		delegate = new UWLSubstitutionInterface(this);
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
	 * Every event name throws, since this controller declares no handlers.
	 */
	public Object wdInvokeEventHandler(String eventName, com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent)
			throws java.lang.NoSuchMethodException {
			throw new NoSuchMethodException("Eventhandler " + eventName + " not found for event " + wdEvent.getName());
	}

	/**
	 * Static, so every instance shares it. Created empty with capacity 0 and load factor 1, and
	 * never filled here, so the runtime finds no callable method names.
	 */
	private static final Map<String, Integer> wdMethodMap = new HashMap<String, Integer>(0,1f); 
	private External wdExternalInterface;

	public final Map<String, Integer> wdGetMethodMap() {
		return wdMethodMap;
	}

	/**
	 * The switch has only a default branch, so any index throws; for example, index 0 yields
	 * "Method nr 0 not found.".
	 */
	public Object wdInvokeMethod(int methodIdx, Object[] params) throws Throwable {
		Object result=null;
		
		switch ( methodIdx ) {
			default:
				throw new NoSuchMethodException("Internal Error in generated code: Method nr " + methodIdx + " not found.");
		}
	}

	/**
	 * Always throws UnsupportedOperationException, whatever interface type is requested.
	 */
	@SuppressWarnings("unchecked")
	public com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface wdCastTo(Class InterfaceType) {
		throw new UnsupportedOperationException("This method is currently only for post NW04 components");
	}

	/**
	 * Created on the first call and stored, so later calls return the same External instance.
	 */
	public com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface wdGetExternalInterface() {
		if (wdExternalInterface == null){
			wdExternalInterface= new External();
		}
		return wdExternalInterface;
	}
	
	/**
	 * Adds no members. It exposes IExternalUWLSubstitutionInterface through the superclass, bound
	 * to the outer wdAlterEgo, which is final and set during construction.
	 */
	private class External extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIExternalControllerInterface implements IWDExternalControllerInterface, IExternalUWLSubstitutionInterface {

		public External() {
			super(wdAlterEgo);
		}
		
	}
}
