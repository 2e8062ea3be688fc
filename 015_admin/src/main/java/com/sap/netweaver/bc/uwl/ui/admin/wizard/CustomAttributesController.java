package com.sap.netweaver.bc.uwl.ui.admin.wizard;

import com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IPrivateCustomAttributesController;
import com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IPublicCustomAttributesController;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;

/**
 * Custom controller of the wizard that keeps the service objects (configuration manager and
 * admin, user context, service) the custom attributes page puts into its UWLObjects node. It adds
 * no behaviour of its own.
 */
public class CustomAttributesController implements Serializable {

	private static final long serialVersionUID = 1L;

	private final IPrivateCustomAttributesController wdThis;
	private final IPublicCustomAttributesController.IContextNode wdContext;
	private final IWDController wdControllerAPI;
	private final IWDComponent wdComponentAPI;

	/**
	 * Caches the handles that the generated controller passes in. wdContext is the public view of
	 * the context.
	 */
	public CustomAttributesController(IPrivateCustomAttributesController wdThis) {
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	/**
	 * Nothing to set up here. The custom attributes page fills the UWLObjects node itself.
	 */
	public void wdDoInit() {
	}

	public void wdDoExit() {
	}
}
