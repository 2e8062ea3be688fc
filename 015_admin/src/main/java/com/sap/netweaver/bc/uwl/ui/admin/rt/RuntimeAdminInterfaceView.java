/*
 * Interface view controller with one inbound plug handler, onPlugDefault, which is empty. Unlike
 * the other controllers here, it keeps no context node, only the controller API and the owning
 * component.
 */
package com.sap.netweaver.bc.uwl.ui.admin.rt;

import com.sap.netweaver.bc.uwl.ui.admin.rt.wdp.IPrivateRuntimeAdminInterfaceView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;

public class RuntimeAdminInterfaceView implements Serializable {
	private final static long serialVersionUID = -4082561175572976925L;

	/**
	 * Shares RuntimeAdmin's logging location instead of using one for this class.
	 */
	private static final Location logger = Location.getLocation(RuntimeAdmin.class);
	private final IPrivateRuntimeAdminInterfaceView wdThis;

	private final IWDViewController wdControllerAPI;
	private final IWDComponent wdComponentAPI;

	static {
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	/**
	 * No context is read here; only the view controller API and its component are cached.
	 */
	public RuntimeAdminInterfaceView(IPrivateRuntimeAdminInterfaceView wdThis) {
		this.wdThis = wdThis;
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();

	}

	/**
	 * Default plug handler; firing the plug changes no state in this controller.
	 */
	public void onPlugDefault(IWDCustomEvent wdEvent) {
		//@@begin onPlugDefault(ServerEvent)
		//@@end
	}

	//@@begin others
	//@@end
}
