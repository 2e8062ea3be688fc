// Stand-in for the portal runtime (com.sapportals.portal.prt): the runtime's services, bound in the
// portal registry under "broker/services/<key>". A service that bound itself in the registry under
// its name is found by that name too.
package com.sapportals.portal.prt.runtime;

import com.sapportals.portal.prt.registry.PortalRegistry;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

public final class PortalRuntime {

	private static final IPortalRuntimeResources resources = new IPortalRuntimeResources() {
		public Object getService(String key) {
			try {
				Context registry = PortalRegistry.getInstance();
				try {
					return registry.lookup(PortalRegistry.SERVICES + key);
				} catch (NameNotFoundException e) {
					// a service that bound itself under its name
				}
				try {
					return registry.lookup(key);
				} catch (NameNotFoundException e) {
					return null;
				}
			} catch (NamingException e) {
				throw new PortalRuntimeException("Portal registry not available", e);
			}
		}
	};

	private PortalRuntime() {
	}

	public static IPortalRuntimeResources getRuntimeResources() {
		return resources;
	}

	/** Deploys a service under its key (what the runtime does for each service it starts). */
	public static void registerService(String key, Object service) {
		try {
			PortalRegistry.getInstance().rebind(PortalRegistry.SERVICES + key, service);
		} catch (NamingException e) {
			throw new PortalRuntimeException("Portal registry not available", e);
		}
	}
}
