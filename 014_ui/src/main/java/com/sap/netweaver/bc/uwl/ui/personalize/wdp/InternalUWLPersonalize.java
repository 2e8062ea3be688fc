/*
 * Acts as the component controller for personalization. It declares a context with a Control node
 * holding two dictionary-boolean attributes, isAdminUser and isOpenInNewWindow, and forwards the
 * init, exit, post-processing, navigation and application-state hooks to a UWLPersonalize
 * delegate. StartPersonalization is the public entry point and passes the view id, the view, the
 * admin flag and the new-window flag straight through. No event handlers are declared, and
 * wdGetUWLViewController reaches the UWLView interface through the component.
 */
package com.sap.netweaver.bc.uwl.ui.personalize.wdp;

import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.personalize.UWLPersonalize;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponent;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController;

public class InternalUWLPersonalize extends GCIComponentController implements IPrivateUWLPersonalize,
		IGCIComponentDelegate {

	private static final long serialVersionUID = -8414628526923408175L;
	private final IGCIComponent wdAlterEgo;
	private final UWLPersonalize delegate;

	// ContextNode Control
	IGCINodeInfo infoControl = GCIContext.createValueNode("Control", true, CMICardinality.ONE,
			CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] {
					GCIContext.createAttribute("isAdminUser", "ddic:com.sap.dictionary.boolean", null, null, false,
							null),
					GCIContext.createAttribute("isOpenInNewWindow", "ddic:com.sap.dictionary.boolean", null, null,
							false, null) }, null);
	// ContextNode CONTEXT
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true,
			null, null, new IGCINodeInfo[] { infoControl });

	/**
	 * Root of the context built in wdInitContextNode; it holds the single Control node with the
	 * two boolean flags.
	 */
	private IPublicUWLPersonalize.IContextNode contextNode;

	private void wdInitContextNode() {
		this.contextNode = new IPublicUWLPersonalize.IContextNode(this, infoContext, null);
	}

	public IWDNode wdGetRootNode() {
		return this.contextNode;
	}

	public IPublicUWLPersonalize.IContextNode wdGetContext() {
		return this.contextNode;
	}

	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
		return this.wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
		return this.wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	/**
	 * As in the view controllers, the context is built before the delegate is constructed, so
	 * wdGetContext returns a node if the delegate reads it during construction.
	 */
	public InternalUWLPersonalize(IGCIComponent alterEgo) {
		super(alterEgo);
		this.wdAlterEgo = alterEgo;
		this.wdInitContextNode();
		this.delegate = new UWLPersonalize(this);
	}

	public IWDComponent wdGetAPI() {
		return this.wdAlterEgo;
	}

	public void wdDoInit() {
		this.delegate.wdDoInit();
	}

	public void wdDoExit() {
		this.delegate.wdDoExit();
	}

	/**
	 * The post-processing, navigation and state-change hooks pass isCurrentRoot and the
	 * state-change objects to the delegate exactly as received.
	 */
	public void wdDoPostProcessing(boolean isCurrentRoot) {
		this.delegate.wdDoPostProcessing(isCurrentRoot);
	}

	public void wdDoBeforeNavigation(boolean isCurrentRoot) {
		this.delegate.wdDoBeforeNavigation(isCurrentRoot);
	}

	public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo,
			IWDApplicationStateChangeReturn stateChangeReturn) {
		this.delegate.wdDoApplicationStateChange(stateChangeInfo, stateChangeReturn);
	}

	/**
	 * Forwards all four arguments in order. The flags share names with the Control node's
	 * attributes, but this method does not write them; whether they are stored depends on the
	 * delegate.
	 */
	public void StartPersonalization(String _viewId, UWLView _view, boolean _adminUser, boolean _OpenInNewWindow) {
		this.delegate.StartPersonalization(_viewId, _view, _adminUser, _OpenInNewWindow);
	}

	/**
	 * The component has no event handlers, so every call throws NoSuchMethodException. For
	 * example, a handler name "onX" yields "Eventhandler onX not found for event " followed by the
	 * event's name.
	 */
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	}

	/**
	 * Looks up the public interface named "UWLView" on the component and casts it to
	 * IPublicUWLView; an object of another type causes a ClassCastException.
	 */
	public IPublicUWLView wdGetUWLViewController() {
		return (IPublicUWLView) wdAlterEgo.getComponentGCI().getPublicInterface("UWLView");
	}
}
