// Stand-in for the portal runtime (com.sapportals.portal.prt): the portal registry, a naming context
// ("prt/registry" of the process's JNDI tree) where services bind themselves by name. When first
// opened it holds what the runtime deploys: the connection authenticator ("Authenticator") and
// the runtime's services under "broker/services/<key>" (destinations, system landscape, user
// mapping, RFC engine).
package com.sapportals.portal.prt.registry;

import com.sap.portal.connectivity.destinations.DestinationsService;
import com.sap.portal.pcm.system.Systems;
import com.sapportals.portal.prt.connection.ConnectionAuthenticator;
import com.sapportals.portal.prt.service.rfc.RFCEngine;
import com.sapportals.portal.prt.service.usermapping.UserMappingService;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public final class PortalRegistry {

	public static final String ROOT = "prt/registry";
	public static final String SERVICES = "broker/services/";

	private static boolean deployed;

	private PortalRegistry() {
	}

	public static synchronized Context getInstance() throws NamingException {
		Context registry = new InitialContext().createSubcontext(ROOT);
		if (!deployed) {
			deployed = true;
			registry.rebind("Authenticator", new ConnectionAuthenticator());
			registry.rebind(SERVICES + "com.sap.portal.ivs.connectorservice.DestinationsService", new DestinationsService());
			registry.rebind(SERVICES + "com.sap.portal.ivs.systemlandscapeservice.systemsrv", new Systems());
			registry.rebind(SERVICES + "com.sap.portal.usermapping.user_mapping", new UserMappingService());
			registry.rebind(SERVICES + "com.sap.portal.runtime.application.rfcengine", new RFCEngine());
		}
		return registry;
	}
}
