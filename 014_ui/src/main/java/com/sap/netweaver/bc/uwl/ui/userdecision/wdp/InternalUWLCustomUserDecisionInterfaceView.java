/*
 * Connects the UWLCustomUserDecisionInterfaceView interface view to the framework by forwarding to
 * a UWLCustomUserDecisionInterfaceView delegate built in the constructor. Incoming plug events
 * arrive through wdInvokeEventHandler, which hands onPlugDefault to the delegate, and outbound
 * navigation leaves through wdFirePlugOnReturnToCaller. The view owns no context, and its init,
 * exit, modify and before-action hooks do nothing.
 */
package com.sap.netweaver.bc.uwl.ui.userdecision.wdp;

import com.sap.netweaver.bc.uwl.ui.userdecision.UWLCustomUserDecisionInterfaceView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIInterfaceViewController;

import java.util.Collections;
import java.util.Map;

/**
 * Interface view controller 'UWLCustomUserDecisionInterfaceView'.
 */
public class InternalUWLCustomUserDecisionInterfaceView extends GCIInterfaceViewController implements IPrivateUWLCustomUserDecisionInterfaceView, IGCIViewDelegate {
	private static final long serialVersionUID = 7752863780038371798L;

	/**
	 * No context node is built for this view, so there is no root node to return.
	 */
	public IWDNode wdGetRootNode() {
		return null;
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

	public InternalUWLCustomUserDecisionInterfaceView(IGCIView alterEgo) {
		super(alterEgo);
		wdAlterEgo = alterEgo;

		// Built last, after wdAlterEgo is assigned, so anything the delegate reads through this
		// controller during construction already sees the framework view.
		delegate = new UWLCustomUserDecisionInterfaceView(this);
	}

	public IWDViewController wdGetAPI() {
		return wdAlterEgo;
	}

	public void wdDoInit() {

	}

	public void wdDoExit() {

	}

	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent wdEvent) throws NoSuchMethodException {	
		// Dispatch is by exact handler name; any other name, for example onClose, throws
		// NoSuchMethodException naming both the handler and the event.
		if ("onPlugDefault".equals(handlerName)) {
			delegate.onPlugDefault(wdEvent);
			return null;

		}

		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + wdEvent.getName());

	}

	public void onPlugDefault(IWDCustomEvent wdEvent) {
		this.delegate.onPlugDefault(wdEvent);
	}

	public IWDViewElement wdCreateUITree() {
		// The UI tree is a single view container element, named with this view's own name.
		return wdAlterEgo.createElement(IWDViewContainerUIElement.class, wdAlterEgo.getName());
	}

	public void wdDoModifyView(IWDView view, boolean firstTime) {

	}

	public void wdDoBeforeAction(IWDBeforeAction validation) {

	}

	public void wdFirePlugOnReturnToCaller() {
		Map<String,Object> parameters = Collections.<String,Object> emptyMap();
		// Navigates through the onReturnToCaller outbound plug with an empty, immutable parameter
		// map.
		wdAlterEgo.navigate("onReturnToCaller", parameters);
	}

	private final IGCIView wdAlterEgo;
	private final UWLCustomUserDecisionInterfaceView delegate; 
}
