/*
 * Holds the Web Dynpro handles for a configuration controller. The constructor caches the
 * generated private interface, its context node, the controller API and the owning component. The
 * init and exit hooks do nothing.
 */
package com.sap.netweaver.bc.uwl.ui.attachments;

import com.sap.netweaver.bc.uwl.ui.attachments.wdp.IPrivateUWLManageAttachmentsInterfaceCfg;
import com.sap.netweaver.bc.uwl.ui.attachments.wdp.IPublicUWLManageAttachmentsInterfaceCfg;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;

public class UWLManageAttachmentsInterfaceCfg implements Serializable {

	private static final long serialVersionUID = 986233814025237936L;
	private static final Location logger   = Location.getLocation(UWLManageAttachments.class);
	private static final String CS_ID      = "$Id$";
	static {
		// Runs once when the class loads and writes CS_ID at info level to the shared Web Dynpro
		// location, not to logger.
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(CS_ID);
	}

	private final IPrivateUWLManageAttachmentsInterfaceCfg         wdThis;
	private final IPublicUWLManageAttachmentsInterfaceCfg.IContextNode  wdContext;
	private final IWDController        wdControllerAPI;
	private final IWDComponent         wdComponentAPI;


	public UWLManageAttachmentsInterfaceCfg(final IPrivateUWLManageAttachmentsInterfaceCfg wdThis) {
		this.wdThis        = wdThis;
		this.wdContext     = wdThis.wdGetContext();
		this.wdControllerAPI  = wdThis.wdGetAPI();
		// This handle is derived from wdControllerAPI, so this assignment must stay after the one
		// above it.
		this.wdComponentAPI   = wdControllerAPI.getComponent();
	}


	/**
	 * Hook method called to initialize controller.
	 */
	public void wdDoInit() {
	}


	/**
	 * Event handler method. Called on exiting controller.
	 */
	public void wdDoExit() {
		return;
	}

 


}
