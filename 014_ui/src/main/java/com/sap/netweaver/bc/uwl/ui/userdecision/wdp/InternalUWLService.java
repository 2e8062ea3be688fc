/*
 * Adapts the UWLService custom controller to the framework: the constructor builds an empty root
 * context node and then a UWLService delegate, and the lifecycle calls plus getUserLocale and
 * getUWLServiceHelper are forwarded to that delegate. The context declares no attributes or child
 * nodes, and no event handlers are dispatched here.
 */
package com.sap.netweaver.bc.uwl.ui.userdecision.wdp;

import com.sap.netweaver.bc.uwl.ui.userdecision.UWLService;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCICustomController;
import com.sap.tc.webdynpro.progmodel.gci.IGCICustomControllerDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCICustomController;

import java.util.Locale;

/**
 * Custom controller 'UWLService'.
 */
public class InternalUWLService extends GCICustomController implements IPrivateUWLService, IGCICustomControllerDelegate {
	private static final long serialVersionUID = -7173603396270928327L;

	/**
	 * The root node is declared without attribute or child arrays, so this context carries no data
	 * of its own.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode(
			"Context",
			true,
			CMICardinality.ONE,
			CMICardinality.ONE,
			true,
			null,
			(IGCIAttributeInfo[]) null,
			(IGCINodeInfo[]) null
			);

	private void wdInitContextNode() {

		// The null parent marks this node as the root returned by wdGetRootNode and wdGetContext.
		contextNode = new IPublicUWLService.IContextNode(this, infoContext, (Node) null);

	}

	public IWDNode wdGetRootNode() {
		return contextNode;
	}

	private IPublicUWLService.IContextNode contextNode;

	public IPublicUWLService.IContextNode wdGetContext() {
		return contextNode;
	}

	public IWDAction wdCreateAction(
			final WDActionEventHandler eventHandler,
			final String text) {
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(
			final WDActionEventHandler eventHandler,
			final String name,
			final String text
			) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	public InternalUWLService(IGCICustomController alterEgo) {
		super(alterEgo);
		wdAlterEgo = alterEgo;

		// The context is built before the delegate, so wdGetContext already returns a node when
		// UWLService is constructed; infoContext is set by then because field initializers run
		// right after super(alterEgo).
		wdInitContextNode();
		delegate = new UWLService(this);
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

	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent wdEvent) throws NoSuchMethodException {
		// This controller declares no event handlers, so every name is rejected with
		// NoSuchMethodException.
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + wdEvent.getName());
	}

	public Locale getUserLocale() {
		return delegate.getUserLocale();
	}

	public ServiceHelper getUWLServiceHelper() {
		return delegate.getUWLServiceHelper();
	}

	private final IGCICustomController wdAlterEgo;
	private final UWLService delegate; 
}
