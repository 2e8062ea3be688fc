/*
 * Creates one shared ServiceHelper when the controller initialises and hands it to callers, either
 * whole or through the user locale it reports. The constructor only caches handles from the
 * generated private interface, so wdDoInit must run before any getter is used.
 */
package com.sap.netweaver.bc.uwl.ui.detail;

import com.sap.netweaver.bc.uwl.ui.detail.wdp.IPrivateUWLService;
import com.sap.netweaver.bc.uwl.ui.detail.wdp.IPublicUWLService;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;
import java.util.Locale;

public class UWLService implements Serializable {

	private static final long serialVersionUID = 8422000020599801646L;

	private static final Location logger = Location.getLocation(UWLDetail.class);

	private final IPrivateUWLService wdThis;

	private final IPublicUWLService.IContextNode wdContext;

	private final IWDController wdControllerAPI;

	private final IWDComponent wdComponentAPI;

	/**
	 * Stays null from construction until wdDoInit assigns it.
	 */
	private ServiceHelper uwlService;

	static {
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	public UWLService(final IPrivateUWLService wdThis) {
		this.wdThis = wdThis;
		this.wdContext = this.wdThis.wdGetContext();
		this.wdControllerAPI = this.wdThis.wdGetAPI();
		this.wdComponentAPI = this.wdThis.wdGetAPI().getComponent();
	}

	/**
	 * Method called directly after the controller has been instantiated.
	 */
	public void wdDoInit() {
		// A new helper is created on each init call, replacing any earlier one.
		this.uwlService = new ServiceHelper();
	}

	/**
	 * Method called directly before the controller will be destroyed.
	 */
	public void wdDoExit() {

	}

	public Locale getUserLocale() {
		// Delegates to the helper; throws NullPointerException if wdDoInit has not run yet.
		return this.uwlService.getUserLocale();
	}

	public ServiceHelper getUWLServiceHelper() {
		// Returns the same instance on every call, so all callers share its state.
		return this.uwlService;
	}

}
