/*
 * Configuration controller with no logic of its own. The constructor keeps the framework handles
 * it is given, and both lifecycle hooks are empty.
 */
package com.sap.netweaver.bc.uwl.ui.forward;

import com.sap.netweaver.bc.uwl.ui.forward.wdp.IPrivateUWLForwardInterfaceCfg;
import com.sap.netweaver.bc.uwl.ui.forward.wdp.IPublicUWLForwardInterfaceCfg;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;

public class UWLForwardInterfaceCfg implements Serializable {

	private static final long serialVersionUID = -2745840408573827173L;

	/**
	 * Trace output is written under UWLForward's location, not under this class's location.
	 */
	private static final Location logger = Location.getLocation(UWLForward.class);
	
	private final IPrivateUWLForwardInterfaceCfg wdThis;
	private final IPublicUWLForwardInterfaceCfg.IContextNode wdContext;
	private final IWDController wdControllerAPI;
	private final IWDComponent wdComponentAPI;

	static {
		final String id = "$Id$"; 
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	/**
	 * Default constructor. 
	 */
	public UWLForwardInterfaceCfg(IPrivateUWLForwardInterfaceCfg wdThis) {
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	/**
	 * Hook method called to initialize controller.
	 */
	public void wdDoInit() {	}

	/**
	 * Hook method called to clean up controller.
	 */
	public void wdDoExit() {	}

}
