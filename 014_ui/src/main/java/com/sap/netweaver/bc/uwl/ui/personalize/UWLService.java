/*
 * Owns the single ServiceHelper of the personalization component and shares it with other
 * controllers: wdDoInit creates it, getUWLServiceHelper hands it out, and getUserLocale delegates
 * to it. The UWLView controller fetches this helper in its own wdDoInit, so this controller's
 * wdDoInit must run first.
 */
package com.sap.netweaver.bc.uwl.ui.personalize;

import com.sap.netweaver.bc.uwl.ui.personalize.wdp.IPrivateUWLService;
import com.sap.netweaver.bc.uwl.ui.personalize.wdp.IPublicUWLService;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;
import java.util.Locale;

public class UWLService implements Serializable {
	private static final long serialVersionUID = 8353321236271413198L;
	private static final Location logger = Location
			.getLocation(UWLPersonalize.class);
	static {
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}
	private final IPrivateUWLService wdThis;
	private final IPublicUWLService.IContextNode wdContext;
	private final IWDController wdControllerAPI;
	private final IWDComponent wdComponentAPI;
	/**
	 * Null until wdDoInit runs, so getUserLocale and callers of getUWLServiceHelper depend on that
	 * call having happened.
	 */
	private ServiceHelper uwlService;

	public UWLService(IPrivateUWLService wdThis) {
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	public void wdDoInit() {
		uwlService = new ServiceHelper();
	}

	public void wdDoExit() {
	}

	public Locale getUserLocale() {
		return uwlService.getUserLocale();
	}
	
	public ServiceHelper getUWLServiceHelper() {
		return uwlService;
	}
}
