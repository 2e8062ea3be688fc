package com.sap.netweaver.bc.uwl.ui.forward;

import com.sap.netweaver.bc.uwl.ui.forward.wdp.IPrivateUWLService;
import com.sap.netweaver.bc.uwl.ui.forward.wdp.IPublicUWLService;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;
import java.util.Locale;

/**
 * Service controller that gives the other controllers access to the user locale through a
 * ServiceHelper.
 */
public class UWLService implements Serializable {

	private static final long serialVersionUID = 1595697688592032872L;

	private static final Location logger = Location.getLocation(UWLForward.class);
	
	private final IPrivateUWLService wdThis;
	private final IPublicUWLService.IContextNode wdContext;
	private final IWDController wdControllerAPI;
	private final IWDComponent wdComponentAPI;

	/*
	 * Components or services used inside this controller
	 */

	/* helper created in wdDoInit */
	private ServiceHelper uwlService;

	static {
		final String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	/**
	 * Default constructor.
	 */
	public UWLService(IPrivateUWLService wdThis) {
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	/**
	 * Hook method called to initialize controller.
	 */
	public void wdDoInit() {
		// The helper exists only after wdDoInit, so getUserLocale and getUWLServiceHelper return
		// or use null before init.
		uwlService = new ServiceHelper();
	}

	/**
	 * Hook method called to clean up controller.
	 */
	public void wdDoExit() {
		
	}

	/**
	 * Get Locale from user settings
	 * 
	 * @return Locale 
	 */
	public Locale getUserLocale() {
		return uwlService.getUserLocale();

	}
	
	/**
	 * wraps the call to a true service
	 *
	 * @return the service helper
	 */
	public ServiceHelper getUWLServiceHelper() {
		// The same helper instance is returned to every caller.
		return uwlService;
	}
	

}
