/*
 * Configuration controller for the component interface, with no behavior of its own. The
 * constructor reads the context node, the controller API and the owning component from the
 * framework-supplied private interface and keeps them in final fields. Its init and exit hooks are
 * empty.
 */
package com.sap.netweaver.bc.uwl.ui.admin.rt;

import com.sap.netweaver.bc.uwl.ui.admin.rt.wdp.IPrivateRuntimeAdminInterfaceCfg;
import com.sap.netweaver.bc.uwl.ui.admin.rt.wdp.IPublicRuntimeAdminInterfaceCfg;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;

public class RuntimeAdminInterfaceCfg implements Serializable {
	private final static long serialVersionUID = -4892224433700546499L;

	/**
	 * Logs under RuntimeAdmin's location, not this class's, so its output is grouped with
	 * RuntimeAdmin's.
	 */
	private static final Location logger = Location.getLocation(RuntimeAdmin.class);
	private final IPrivateRuntimeAdminInterfaceCfg wdThis;

	private final IPublicRuntimeAdminInterfaceCfg.IContextNode wdContext;

	private final IWDController wdControllerAPI;
	private final IWDComponent wdComponentAPI;

	static {
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	/**
	 * All three references come from the one wdThis argument and are fixed for the object's
	 * lifetime.
	 */
	public RuntimeAdminInterfaceCfg(IPrivateRuntimeAdminInterfaceCfg wdThis) {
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
