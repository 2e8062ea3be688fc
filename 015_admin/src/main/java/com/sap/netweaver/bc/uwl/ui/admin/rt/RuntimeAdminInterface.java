/*
 * Controller for the component's interface, holding only references and doing no work of its own.
 * The constructor copies the context node, the controller API and the owning component from the
 * framework-supplied private interface into final fields. Init and exit are empty.
 */
package com.sap.netweaver.bc.uwl.ui.admin.rt;

import com.sap.netweaver.bc.uwl.ui.admin.rt.wdp.IPrivateRuntimeAdminInterface;
import com.sap.netweaver.bc.uwl.ui.admin.rt.wdp.IPublicRuntimeAdminInterface;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;

public class RuntimeAdminInterface implements Serializable {
	private final static long serialVersionUID = -6211412248770563179L;

	/**
	 * The location is taken from RuntimeAdmin, not from this class, so log output from here
	 * appears under RuntimeAdmin's location.
	 */
	private static final Location logger = Location.getLocation(RuntimeAdmin.class);
	private final IPrivateRuntimeAdminInterface wdThis;

	private final IPublicRuntimeAdminInterface.IContextNode wdContext;

	private final IWDController wdControllerAPI;
	private final IWDComponent wdComponentAPI;

	static {
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	/**
	 * The context and both API references are read once here and never reassigned, since the
	 * fields are final.
	 */
	public RuntimeAdminInterface(IPrivateRuntimeAdminInterface wdThis) {
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();

	}

	public void wdDoInit() {
		//@@begin wdDoInit()
		//@@end
	}

	public void wdDoExit() {
		//@@begin wdDoExit()
		//@@end
	}

	//@@begin others
	//@@end
}
