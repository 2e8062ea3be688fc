/*
 * Owns one ServiceHelper and hands it to other controllers. wdDoInit creates it,
 * getUWLServiceHelper returns that same instance, and getUserLocale delegates to it. wdDoInit must
 * run before either getter, because until then the field is null.
 */
package com.sap.netweaver.bc.uwl.ui.attachments;

import com.sap.netweaver.bc.uwl.ui.attachments.wdp.IPrivateUWLService;
import com.sap.netweaver.bc.uwl.ui.attachments.wdp.IPublicUWLService;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;
import java.util.Locale;

public class UWLService implements Serializable {

	private static final long serialVersionUID = -1633474828883383657L;
	private static final Location logger   = Location.getLocation(UWLManageAttachments.class);
	private static final String CS_ID      = "$Id$";
	static {
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(CS_ID);
	}

	private final IPrivateUWLService            wdThis;
	private final IPublicUWLService.IContextNode     wdContext;
	private final IWDController         wdControllerAPI;
	private final IWDComponent          wdComponentAPI;
	/**
	 * This field is not final because it is set in wdDoInit rather than in the constructor. A
	 * second wdDoInit call would replace the helper that callers share.
	 */
	private ServiceHelper				uwlService;


	public UWLService(final IPrivateUWLService wdThis) {
		this.wdThis		= wdThis;
		this.wdContext			= wdThis.wdGetContext();
		this.wdControllerAPI 	= wdThis.wdGetAPI();
		this.wdComponentAPI		= wdControllerAPI.getComponent();
	}


	/**
	 * Hook method called to initialize controller.
	 */
	public void wdDoInit() {

		uwlService = new ServiceHelper();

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
		// This throws NullPointerException if it is called before wdDoInit has created the helper.
		return uwlService.getUserLocale();
	}
	
	/**
	 * @return ServiceHelper object
	 */
	public ServiceHelper getUWLServiceHelper(){		
		// Returns the field itself, so every caller works on the same helper. The
		// manage-attachments view fetches it here in its own wdDoInit.
		return uwlService;
	}



}
