/*
 * Component controller that owns the UWLUserDecision context and forwards its lifecycle to a
 * UWLUserDecision delegate. Field initializers describe the context shape, a Context root holding
 * one StateInformation child with excludeActions and excludeSection attributes, and the
 * constructor then builds the typed root node from that description and creates the delegate.
 * Init, exit, post-processing, before-navigation and application-state-change calls pass straight
 * to the delegate, and no event handlers are dispatched here.
 */
package com.sap.netweaver.bc.uwl.ui.userdecision.wdp;

import com.sap.netweaver.bc.uwl.ui.userdecision.UWLUserDecision;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponent;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponentDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponentController;

/**
 * Component controller 'UWLUserDecision'.
 */
public class InternalUWLUserDecision extends GCIComponentController implements IPrivateUWLUserDecision, IGCIComponentDelegate {
	private static final long serialVersionUID = -8169495615014173327L;

	/**
	 * Must be declared before infoContext, because field initializers run in textual order and
	 * infoContext's child array reads this field, which would still be null if the order were
	 * swapped. The attribute order here also fixes the indexes used by IStateInformationElement:
	 * excludeActions is 0 and excludeSection is 1.
	 */
	IGCINodeInfo infoStateInformation = GCIContext.createValueNode(
			"StateInformation",
			true,
			CMICardinality.MANY,
			CMICardinality.ZERO_TO_ONE,
			true,
			null,
			new IGCIAttributeInfo[] { // inline attribute array
			GCIContext.createAttribute("excludeActions", "ddic:com.sap.dictionary.string", null, null, false, null),
			GCIContext.createAttribute("excludeSection", "ddic:com.sap.dictionary.boolean", null, null, false, null)
			},
			(IGCINodeInfo[]) null
			);

	IGCINodeInfo infoContext = GCIContext.createValueNode(
			"Context",
			true,
			CMICardinality.ONE,
			CMICardinality.ONE,
			true,
			null,
			(IGCIAttributeInfo[]) null,
			new IGCINodeInfo[] { // inline node array
			infoStateInformation
			} 
			);

	private void wdInitContextNode() {

		// The null parent makes this the root node returned by wdGetRootNode and wdGetContext.
		contextNode = new IPublicUWLUserDecision.IContextNode(this, infoContext, null);

	}

	public IWDNode wdGetRootNode() {
		return contextNode;
	}

	private IPublicUWLUserDecision.IContextNode contextNode;

	public IPublicUWLUserDecision.IContextNode wdGetContext() {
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

	public InternalUWLUserDecision(IGCIComponent alterEgo) {
		super(alterEgo);
		wdAlterEgo = alterEgo;

		// Runs after super(alterEgo) and the field initializers, so infoContext is already set;
		// the delegate is created afterwards, with the context already in place.
		wdInitContextNode();
		delegate = new UWLUserDecision(this);
	}

	public IWDComponent wdGetAPI() {
		return wdAlterEgo;
	}

	public void wdDoInit() {
		delegate.wdDoInit();
	}

	public void wdDoExit() {
		delegate.wdDoExit();
	}

	public void wdDoPostProcessing(boolean isCurrentRoot) {
		delegate.wdDoPostProcessing(isCurrentRoot);
	}

	public void wdDoBeforeNavigation(boolean isCurrentRoot) {
		delegate.wdDoBeforeNavigation(isCurrentRoot);
	}

	public void wdDoApplicationStateChange(
			IWDApplicationStateChangeInfo changeInfo,
			IWDApplicationStateChangeReturn changeReturn) {
		delegate.wdDoApplicationStateChange(changeInfo, changeReturn);
	}

	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent wdEvent) throws NoSuchMethodException {
		// No event handlers are declared on this component controller, so any name ends in
		// NoSuchMethodException.
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + wdEvent.getName());
	}

	private final IGCIComponent wdAlterEgo;
	private final UWLUserDecision delegate; 
}
