/*
 * Component controller for the runtime administration component, and all of its lifecycle hooks
 * are empty. The constructor reads the context node, the controller API and the owning component
 * from the framework-supplied private interface and keeps them in final fields. A static block
 * writes an id string to the log once, when the class is loaded.
 */
package com.sap.netweaver.bc.uwl.ui.admin.rt;

import com.sap.netweaver.bc.uwl.ui.admin.rt.wdp.IPrivateRuntimeAdmin;
import com.sap.netweaver.bc.uwl.ui.admin.rt.wdp.IPublicRuntimeAdmin;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;

import java.io.Serializable;

public class RuntimeAdmin implements Serializable {
	private final static long serialVersionUID = 3018454918490867604L;

	/**
	 * Location used for this class's log output; the other runtime admin controllers also point
	 * their loggers at this same location.
	 */
	private static final Location logger = Location.getLocation(RuntimeAdmin.class);
	private final IPrivateRuntimeAdmin wdThis;

	private final IPublicRuntimeAdmin.IContextNode wdContext;

	private final IWDComponent wdControllerAPI;
	private final IWDComponent wdComponentAPI;

	static {
		// Runs once per class load and writes this string at info level to the location
		// "ID.com.sap.tc.webdynpro".
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	public RuntimeAdmin(IPrivateRuntimeAdmin wdThis) {
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		// wdGetAPI is called a second time here to reach the owning component, which is kept apart
		// from the controller API.
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();

	}

	/**
	 * No init logic; the fields set in the constructor are the controller's only state.
	 */
	public void wdDoInit() {
		//@@begin wdDoInit()
		//@@end
	}

	public void wdDoExit() {
		//@@begin wdDoExit()
		//@@end
	}

	public void wdDoPostProcessing(boolean isCurrentRoot) {
		//@@begin wdDoPostProcessing()
		//@@end
	}

	public void wdDoBeforeNavigation(boolean isCurrentRoot) {
		//@@begin wdDoBeforeNavigation()
		//@@end
	}

	/**
	 * The state-change hook leaves stateChangeReturn untouched.
	 */
	public void wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo,
			IWDApplicationStateChangeReturn stateChangeReturn) {
		//@@begin wdDoApplicationStateChange()
		//@@end
	}

	//@@begin others
	//@@end
}
