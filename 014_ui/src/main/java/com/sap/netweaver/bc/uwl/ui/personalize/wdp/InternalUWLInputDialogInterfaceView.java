/*
 * Acts as an interface view that owns no context and no UI of its own beyond a view container. It
 * forwards its single event, onPlugDefault, to a UWLInputDialogInterfaceView delegate. Its init,
 * exit, view-modification and before-action hooks do nothing.
 */
package com.sap.netweaver.bc.uwl.ui.personalize.wdp;

import com.sap.netweaver.bc.uwl.ui.personalize.UWLInputDialogInterfaceView;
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

public class InternalUWLInputDialogInterfaceView extends GCIInterfaceViewController implements IPrivateUWLInputDialogInterfaceView, IGCIViewDelegate {

	private static final long serialVersionUID = 5234627463266739474L;
	private final IGCIView wdAlterEgo;
	private final UWLInputDialogInterfaceView delegate;


	/**
	 * Null because this controller declares no context; callers must not assume a root node
	 * exists.
	 */
	public IWDNode wdGetRootNode() {
		return null;
	}

	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text) {
		return this.wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text) {
		return this.wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	public InternalUWLInputDialogInterfaceView(IGCIView alterEgo) {
		super(alterEgo);
		this.wdAlterEgo = alterEgo;
		this.delegate = new UWLInputDialogInterfaceView(this);
	}

	public IWDViewController wdGetAPI() {
		return this.wdAlterEgo;
	}

	public void wdDoInit() {
	}

	public void wdDoExit() {
	}

	/**
	 * Only "onPlugDefault" is handled; any other handler name raises NoSuchMethodException naming
	 * both the handler and the event.
	 */
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
		if ("onPlugDefault".equals(handlerName)) {
			this.delegate.onPlugDefault(event);
			return null;
		}

		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	}

	public void onPlugDefault(IWDCustomEvent wdEvent) {
		this.delegate.onPlugDefault(wdEvent);
	}

	/**
	 * Returns a view container element named after the view itself, so nothing inside it is built
	 * here.
	 */
	public IWDViewElement wdCreateUITree() {
		return wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement.class, wdAlterEgo.getName());
	}

	public void wdDoModifyView(IWDView view, boolean firstTime) {
	}

	public void wdDoBeforeAction(IWDBeforeAction validation) {
	}

}
