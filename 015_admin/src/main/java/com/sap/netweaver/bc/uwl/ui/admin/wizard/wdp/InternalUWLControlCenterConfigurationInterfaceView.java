/*
 * Acts as the interface view of the control center configuration component and holds no context of
 * its own. The constructor keeps the alter ego and creates the
 * UWLControlCenterConfigurationInterfaceView delegate. The one inbound handler, onPlugDefault,
 * reaches that delegate either through a direct call or through name dispatch in
 * wdInvokeEventHandler. The UI tree is a single view container named after the view, and the init,
 * exit, modify and before-action hooks do nothing.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp;

import com.sap.netweaver.bc.uwl.ui.admin.wizard.UWLControlCenterConfigurationInterfaceView;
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

public class InternalUWLControlCenterConfigurationInterfaceView extends GCIInterfaceViewController implements
		IPrivateUWLControlCenterConfigurationInterfaceView, IGCIViewDelegate {

	private static final long serialVersionUID = -8174632310067711631L;

	private final IGCIView wdAlterEgo;

	/**
	 * Created in the constructor with this; it is the only receiver of onPlugDefault.
	 */
	private final UWLControlCenterConfigurationInterfaceView delegate;

	/**
	 * Returns null because this view declares no context node.
	 */
	public IWDNode wdGetRootNode() {
		return null;
	}

	public IWDAction wdCreateAction(
			IPrivateUWLControlCenterConfigurationInterfaceView.WDActionEventHandler eventHandler, String text) {
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(
			IPrivateUWLControlCenterConfigurationInterfaceView.WDActionEventHandler eventHandler, String name,
			String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	public InternalUWLControlCenterConfigurationInterfaceView(IGCIView alterEgo) {
		super(alterEgo);
		this.wdAlterEgo = alterEgo;
		this.delegate = new UWLControlCenterConfigurationInterfaceView(this);
	}

	public IWDViewController wdGetAPI() {
		return this.wdAlterEgo;
	}

	public void wdDoInit() {
	}

	public void wdDoExit() {
	}

	/**
	 * Matches the handler name exactly and case-sensitively; only onPlugDefault is routed and it
	 * always yields null, while any other name throws NoSuchMethodException.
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
	 * The root element is a view container that takes the view's own name, so this view builds no
	 * other elements of its own.
	 */
	public IWDViewElement wdCreateUITree() {
		return wdAlterEgo.createElement(IWDViewContainerUIElement.class, wdAlterEgo.getName());
	}

	public void wdDoModifyView(IWDView view, boolean firstTime) {
	}

	public void wdDoBeforeAction(IWDBeforeAction validation) {
	}

}
