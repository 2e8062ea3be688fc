package com.sap.netweaver.bc.uwl.ui.controller;

import com.sap.netweaver.bc.uwl.IUWLService;
import com.sap.netweaver.bc.uwl.IUWLSession;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.security.api.IUser;
import com.sap.tc.logging.Location;
import com.sapportals.portal.prt.component.IPortalComponentRequest;
import com.sapportals.portal.prt.runtime.PortalRuntime;

import java.util.Locale;

/**
 * Lazy singleton holding a reference to the UWL service looked up at first use.
 */
public final class ServiceHelper {

	private static ServiceHelper instance = null;
	private static Location location = Location.getLocation(ServiceHelper.class.getName());

	private static boolean bTraceInfo = location.beInfo();
	private IUWLService uwlService;

	public static ServiceHelper getInstance() {
		// The lazy initialization is unsynchronized, so concurrent first calls can each create an
		// instance and the last assignment wins.
		if (instance == null) {
			instance = new ServiceHelper();
		}
		return instance;
	}

	private ServiceHelper() {
		uwlService = (IUWLService)PortalRuntime.getRuntimeResources().getService("UniversalWorklistService");
	}


	/**
	 * Creates the UWL context for the user of the request and begins a UWL session.
	 * 
	 * @param rq request
	 * @return the user context, or null if the request has no user
	 */
	public UWLContext initializeUserContext(IPortalComponentRequest rq) throws UWLException {

		UWLContext uwlContext = null;

		// get current user from the PRT
		IUser user = rq.getUser();
		// A request without a user yields null, and no UWL session is begun.
		if (user == null)
			return null;

		uwlContext = new UWLContext();
		uwlContext.setUser(user);
		uwlContext.setOriginRequest(rq);
		
		// set locale
		uwlContext.setLocale(getLocale(rq, user));

		// the UWL session uses the timeout of the portal session
		int maxTimeOut = rq.getServletRequest().getSession().getMaxInactiveInterval();
		// have to init session object
		IUWLSession uwlSession = uwlService.beginSession(uwlContext, maxTimeOut);
		// Stores the servlet request of this call in the session, so every call replaces the value
		// stored by the previous one.
		uwlSession.setAttribute("originRequest", rq.getServletRequest());

		return uwlContext;
	}

	/**
	 * Returns the request locale, else the user locale, else the default locale.
	 */
	private Locale getLocale(IPortalComponentRequest rq, IUser user) {
		// The user locale is used only when the request has none, and the JVM default locale is
		// the last fallback.
		Locale ret = rq.getLocale();
		if (ret == null && user != null) {
			ret = user.getLocale();
		}
		if (ret == null) {
			ret = Locale.getDefault();
		}
		return ret;
	}

}
