/*
 * Interface view controller for the substitution component. It has no context (wdGetRootNode
 * returns null), and its UI tree is a single view container element named after the view. The
 * default inbound plug event goes to a UWLSubstitutionInterfaceView delegate, both through
 * name-based dispatch and through the direct onPlugDefault method. The init, exit, view
 * modification and before-action hooks do nothing.
 */
package com.sap.netweaver.bc.uwl.ui.subst.wdp;

import com.sap.netweaver.bc.uwl.ui.subst.UWLSubstitutionInterfaceView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;

public class InternalUWLSubstitutionInterfaceView extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIInterfaceViewController implements IPrivateUWLSubstitutionInterfaceView, com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate {

    private static final long serialVersionUID = 6793262704340591226L;
 	private final IGCIView wdAlterEgo;
	private final UWLSubstitutionInterfaceView delegate;

	public com.sap.tc.webdynpro.progmodel.api.IWDNode wdGetRootNode() {
		// This view declares no context, so null is returned instead of a node.
		return null;
	}

	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(
			IPrivateUWLSubstitutionInterfaceView.WDActionEventHandler eventInterface, String text) {
		return wdAlterEgo.createAction(null, eventInterface, text, null);
	}

	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(
			IPrivateUWLSubstitutionInterfaceView.WDActionEventHandler eventInterface, String name, String text) {
		return wdAlterEgo.createAction(name, eventInterface, text, null);
	}

	/**
	 * Unlike the controllers, no context is built; only the alter ego is stored before the
	 * delegate is created.
	 */
	public InternalUWLSubstitutionInterfaceView(IGCIView _wdAlterEgo) {
		super(_wdAlterEgo);
		wdAlterEgo = _wdAlterEgo;
		delegate = new UWLSubstitutionInterfaceView(this);
	}

    /* (non-Javadoc)
     * @see com.sap.tc.webdynpro.progmodel.api.IWDViewController#wdGetAPI()
     */
    public com.sap.tc.webdynpro.progmodel.api.IWDViewController wdGetAPI() {
       return wdAlterEgo;
    }

	public void wdDoInit() {
	}

	public void wdDoExit() {
	}

	public Object wdInvokeEventHandler(String eventName, com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent)
			throws java.lang.NoSuchMethodException {
		// Only "onPlugDefault" is dispatched. Calling equals on the literal keeps a null eventName
		// from throwing here.
		if ("onPlugDefault".equals(eventName)) {
			delegate.onPlugDefault(wdEvent);
			return null;
		} else {
			throw new NoSuchMethodException("Eventhandler " + eventName + " not found for event " + wdEvent.getName());
		}
	}

	public void onPlugDefault(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent) {
		delegate.onPlugDefault(wdEvent);
	}

	public com.sap.tc.webdynpro.progmodel.api.IWDViewElement wdCreateUITree() {
		// Builds the view's only UI element, a view container whose id is the view's own name.
		return wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement.class, wdAlterEgo.getName());
	}

	public void wdDoModifyView(com.sap.tc.webdynpro.progmodel.api.IWDView wdView, boolean firstTime) {
	}

	public void wdDoBeforeAction(
			com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction wdValidation) {
	}

}
