/*
 * Custom controller that gives the component access to the user locale and to a ServiceHelper by
 * forwarding both calls, along with init and exit, to a UWLService delegate. Its context is a
 * single root node with no attributes or child nodes, and it declares no event handlers.
 */
package com.sap.netweaver.bc.uwl.ui.detail.wdp;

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

public class InternalUWLService extends GCICustomController implements IPrivateUWLService, IGCICustomControllerDelegate {

	private static final long serialVersionUID = 1702158957567736296L;

	private final IGCICustomController wdAlterEgo;

	private final com.sap.netweaver.bc.uwl.ui.detail.UWLService delegate;

	/**
	 * IGCINodeInfo for IPublicUWLService.IContextNode
	 */
	IGCINodeInfo infoContext = 
		GCIContext.createValueNode("Context", 
			true, 
			CMICardinality.ONE, 
			CMICardinality.ONE, 
			true, 
			null, 
			(IGCIAttributeInfo[] )null, 
			(IGCINodeInfo[] )null);

	/**
	 * Root built from infoContext; it holds no data but is created in the constructor before the
	 * delegate, so it is set while the delegate is built.
	 */
	private IPublicUWLService.IContextNode contextNode;

	private void wdInitContextNode(){
		this.contextNode = new IPublicUWLService.IContextNode(this, infoContext, (Node)null);
	}

	public IWDNode wdGetRootNode(){
		return this.contextNode;
	}

	public IPublicUWLService.IContextNode wdGetContext(){
		return this.contextNode;
	}

	/**
	 * Creates an action with a null name whose events go to eventHandler; wdCreateNamedAction also
	 * passes a name.
	 */
	public IWDAction wdCreateAction(com.sap.netweaver.bc.uwl.ui.detail.wdp.IPrivateUWLService.WDActionEventHandler eventHandler, java.lang.String text) {
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(com.sap.netweaver.bc.uwl.ui.detail.wdp.IPrivateUWLService.WDActionEventHandler eventHandler, java.lang.String name, java.lang.String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	public InternalUWLService(IGCICustomController alterEgo) {
		super(alterEgo);
		wdAlterEgo = alterEgo;
		// Runs before the delegate is created so the context exists when the delegate receives
		// this controller.
		wdInitContextNode();
		delegate = new com.sap.netweaver.bc.uwl.ui.detail.UWLService(this);
	}

	/**
	 * Returns the API of this controller.
	 */
	public IWDController wdGetAPI(){
		return wdAlterEgo;
	}

	/**
	 * Initialization hook of the controller.
	 */
	public void wdDoInit(){
		delegate.wdDoInit();
	}

	/**
	 * Cleanup hook of the controller.
	 */
	public void wdDoExit(){
		delegate.wdDoExit();
	}

	/**
	 * Returns the locale of the user.
	 */
	public Locale getUserLocale() {
		// The result comes entirely from the delegate, since this class keeps no locale of its
		// own.
		return delegate.getUserLocale();
	}

	/**
	 * Returns the UWL service helper.
	 */
	public ServiceHelper getUWLServiceHelper() {
		// Whatever helper the delegate returns is passed through unchanged.
		return delegate.getUWLServiceHelper();
	}

	/**
	 * Dispatch operation. This controller declares no event handlers.
	 *
	 * @param handlerName The name of the event handler to be dispatched
	 * @param event The event to be dispatched
	 */
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException{
		// Every handler name ends here because the controller declares none, and the message names
		// both the handler and the event.
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	}
}
