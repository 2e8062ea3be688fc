/*
 * Gives other controllers access to a single ServiceHelper. wdDoInit builds it,
 * getUWLServiceHelper returns it as is, and getUserLocale forwards to the helper's own
 * getUserLocale. Callers must wait until wdDoInit has run, because before that the helper field is
 * null.
 */
package com.sap.netweaver.bc.uwl.ui.attachments;

import com.sap.netweaver.bc.uwl.ui.attachments.wdp.IPrivateUWLService2;
import com.sap.netweaver.bc.uwl.ui.attachments.wdp.IPublicUWLService2;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;
import java.util.Locale;

/**
 * This controller provide the UWL's services to other controllers.
 */
public class UWLService2 implements Serializable {

	private static final long serialVersionUID = 4702512715757077122L;
	/**
	 * Unlike the other controllers here, this class files its log entries under the UWLAddMemo
	 * location.
	 */
	private static final Location logger   = Location.getLocation(UWLAddMemo.class);
	private static final String CS_ID      = "$Id$";
	static {
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(CS_ID);
	}

	private final IPrivateUWLService2            wdThis;
	private final IPublicUWLService2.IContextNode     wdContext;
	private final IWDController         wdControllerAPI;
	private final IWDComponent          wdComponentAPI;
	/**
	 * This field is assigned only in wdDoInit, which is why it cannot be final like the framework
	 * handles set in the constructor.
	 */
	private ServiceHelper				uwlService;


	public UWLService2( final IPrivateUWLService2 wdThis) {
		this.wdThis		= wdThis;
		this.wdContext			= wdThis.wdGetContext();
		this.wdControllerAPI 	= wdThis.wdGetAPI();
		this.wdComponentAPI		= wdControllerAPI.getComponent();
	}


	/**
	 * Hook method called to initialize controller.
	 */
	public void wdDoInit() {

		this.uwlService	= new ServiceHelper();

	}
	
	/**
	 * Event handler method. Called on exiting controller.
	 */
	public void wdDoExit() {
		return;
	}

	// ****************************************************************
	// Public methods
	// ****************************************************************

	/**
	 * @return Current user's locale
	 */
	public Locale getUserLocale(){
		// Calling this before wdDoInit fails with a NullPointerException, because uwlService is
		// still null.
		return this.uwlService.getUserLocale();
	}
	
	/**
	 * @return ServiceHelper object
	 */
	public ServiceHelper getUWLServiceHelper(){
		return this.uwlService;
	}



}
