// Stand-in for the UI component framework: base of the generated controllers; lifecycle hooks
// a controller does not declare do nothing.
package com.sap.tc.webdynpro.progmodel.gci.impl;

import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCIController;

public abstract class GCIController implements java.io.Serializable {

	private final IGCIController gciAlterEgo;

	protected GCIController(IGCIController alterEgo) {
		this.gciAlterEgo = alterEgo;
	}

	public IGCIController wdGetAlterEgo() {
		return gciAlterEgo;
	}

	public void wdDoInit() {
	}

	public void wdDoExit() {
	}

	public void wdDoBeforeAction(IWDBeforeAction validation) {
	}

	public void wdDoModifyView(IWDView view, boolean firstTime) {
	}

	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	}

	/** the controller's context root (every generated controller has wdGetContext) */
	public com.sap.tc.webdynpro.progmodel.api.IWDNode wdGetRootNode() {
		try {
			return (com.sap.tc.webdynpro.progmodel.api.IWDNode) getClass().getMethod("wdGetContext").invoke(this);
		} catch (Exception e) {
			throw new IllegalStateException(getClass().getName() + " has no context", e);
		}
	}

	public void wdOnContextMenu(Object contextMenuManager, com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent event) {
	}

	public IWDViewElement wdCreateUITree() {
		return null;
	}
}
