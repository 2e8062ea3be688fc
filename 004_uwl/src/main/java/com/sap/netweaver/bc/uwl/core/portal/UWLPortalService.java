/*
 * Adapts the worklist service to the portal runtime. init binds it in the portal registry and
 * registers it with the connection authenticator. It then initializes the base service with the
 * private service path and a configuration proxy, runs BootStrap and starts an RFCServer. A
 * BootStrap failure marks initialization as failed through failInitialization, while registry,
 * authenticator and RFC setup failures are only logged. destroy shuts down the base service and
 * removes the registry binding and the authenticator registration. RFC calls arrive at
 * handleRequest and are forwarded to the RFCServer created in init.
 */
package com.sap.netweaver.bc.uwl.core.portal;

import com.sap.netweaver.bc.uwl.IUWLService;
import com.sap.netweaver.bc.uwl.IUWLSession;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.core.UWLService;
import com.sap.netweaver.bc.uwl.core.push.rfcserver.RFCServer;
import com.sap.netweaver.bc.uwl.utils.BaseLogManager;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.portal.pcm.system.ISystems;
import com.sapportals.portal.prt.component.IPortalComponentRequest;
import com.sapportals.portal.prt.connection.IAuthenticatorListener;
import com.sapportals.portal.prt.connection.IConnectionAuthenticator;
import com.sapportals.portal.prt.registry.PortalRegistry;
import com.sapportals.portal.prt.runtime.PortalRuntime;
import com.sapportals.portal.prt.service.IService;
import com.sapportals.portal.prt.service.IServiceConfiguration;
import com.sapportals.portal.prt.service.IServiceContext;
import com.sapportals.portal.prt.service.rfc.IPRTRFCListenerJRA;
import com.sapportals.portal.prt.session.IUserContext;

import javax.resource.cci.MappedRecord;
import javax.servlet.http.HttpServletRequest;

public final class UWLPortalService extends UWLService implements IService, IAuthenticatorListener, IPRTRFCListenerJRA {

	/**
	 * Registry name used to look up the portal's connection authenticator, both when registering
	 * this listener in init and when unregistering it.
	 */
	private static String AUTHENTICATOR_REGISTRY_KEY = "Authenticator";

	private IServiceContext mm_serviceContext;

	/**
	 * Stays null unless both the base initialization and BootStrap succeeded; handleRequest
	 * delegates every RFC call to it.
	 */
	private RFCServer jcoServer = null;

	public static final String KEY = "com.sap.netweaver.bc.uwl";

	// System alias of the A1S backend; if it exists, getMode() reports A1S
	public static final String SAP_A1S_BACKEND_SYSTEM_ALIAS = "SAP_A1S_UWL";

	public void init(IServiceContext serviceContext) {

		mm_serviceContext = serviceContext;
		// Created before the first Logger call below; the instance itself is not kept.
		new Logger();

		try {
			// RFCServer.init gives the RFC engine this same name as its listener, so the engine
			// can route function calls back to this service.
			PortalRegistry.getInstance().bind("UniversalWorklistService", this);
		} catch (Exception ex) {
			Logger.portalLog(ex);
			Logger.logException(location, Logger.SERVICE, ex);
		}

		try {
			IConnectionAuthenticator authenticator =
				(IConnectionAuthenticator) PortalRegistry.getInstance().lookup(AUTHENTICATOR_REGISTRY_KEY);
			authenticator.register(this);
		} catch (Exception ex) {
			Logger.portalLog(ex);
			Logger.logException(location, Logger.SERVICE, ex);
		}

		super.initialize(mm_serviceContext.getPrivateServicePath(), new KMConfigurationProxy());

		// Checked a second time after BootStrap, because a BootStrap failure calls
		// failInitialization.
		if (isInitializationOkey()) {
			try {
				new BootStrap(this);
			} catch (Throwable ex) {

				super.failInitialization(ex);
				Logger.logException(location, Logger.SERVICE, ex);
				Logger.portalLog(ex);
			}

			if (isInitializationOkey()) {
				// Created only after a successful BootStrap, because RFCServer.init looks up the
				// webflow connector through BootStrap.getInstance().
				jcoServer = new RFCServer();
				try {
					jcoServer.init(mm_serviceContext, this);
				} catch (Exception ex) {
					// Not treated as an initialization failure
					Logger.portalLog(ex);
					Logger.logException(location, Logger.SERVICE, ex);
				}
			}

		}
	}

	public void afterInit() {
	}

	public void release() {
	}

	private void internalDestroy() {

		// Shuts down the base service first. Failures in the two steps after it are logged only as
		// warnings, so the authenticator is still unregistered even if unbinding fails.
		unInitialize();

		try {
			PortalRegistry.getInstance().unbind("UniversalWorklistService");
		} catch (Exception ex) {
			Logger.logExceptionWarning(location, Logger.SERVICE, ex);
		}

		try {
			IConnectionAuthenticator authenticator =
				(IConnectionAuthenticator) PortalRegistry.getInstance().lookup(AUTHENTICATOR_REGISTRY_KEY);
			authenticator.unregister(this);
		} catch (Exception ex) {
			Logger.logExceptionWarning(location, Logger.SERVICE, ex);
		}
	}

	public IServiceContext getContext() {
		return mm_serviceContext;
	}

	public String getKey() {
		return KEY;
	}

	public void configure(IServiceConfiguration configuration) {
	}

	public void destroy() {
		internalDestroy();
	}

	public IUWLSession beginSession(UWLContext context, int timeOut) throws UWLException {
		// The original request is saved and restored after the base session starts. In between,
		// the base service sees the underlying servlet request instead of the portal component
		// request.
		Object request = context.getOriginRequest();
		if (request instanceof IPortalComponentRequest) {
			HttpServletRequest httpReq = ((IPortalComponentRequest) request).getServletRequest();
			context.setOriginRequest(httpReq);
		}
		int noOfUsers = this.getAdmin(context).getTotalNumberOfActiveUsers(context);
		// Deployables are re-read only when the active user count is a multiple of ten, e.g. at 0,
		// 10 or 20 users, not on every session.
		if (noOfUsers % 10 == 0) {
			FSDeploymentHook kmd = FSDeploymentHook.getFSDeploymentHook();
			kmd.readDeployables();
		}

		IUWLSession ret = super.beginSession(context, timeOut);
		context.setOriginRequest(request);
		return ret;
	}

	// 	 A1S-specific
	public IUWLService.Mode getMode() {
		// Starts from the base mode and switches to A1S when the system landscape service resolves
		// the alias to a non-null system id. Any lookup failure is traced, and the base mode is
		// returned.
		IUWLService.Mode retMode = super.getMode();
		try {
			ISystems systems =
				(ISystems) PortalRuntime.getRuntimeResources().getService("com.sap.portal.ivs.systemlandscapeservice.systemsrv");
			String systemId = systems.getSystemId(SAP_A1S_BACKEND_SYSTEM_ALIAS);
			if (systemId != null)
				retMode = IUWLService.Mode.A1S;
		} catch (Exception e) {
			BaseLogManager.traceError("EP.uwl.pl1000", this.getClass(), e);
		}
		return retMode;
	}

	public MappedRecord handleRequest(MappedRecord request, MappedRecord response, IUserContext userContext)
		throws Throwable {
		// Invoked by the RFC engine for the functions that RFCServer.init registered; the record
		// name selects the handler.
		return jcoServer.handleRequest(request, response);

	}
}
