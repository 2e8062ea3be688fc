// Stand-in for the portal runtime (com.sapportals.portal.prt): the context the runtime (here the start)
// gives a service: its private folder, and the services of PortalRuntime.
package com.sapportals.portal.prt.service;

import com.sapportals.portal.prt.runtime.PortalRuntime;

public class ServiceContext implements IServiceContext {

	private final String privatePath;

	public ServiceContext(String privatePath) {
		this.privatePath = privatePath;
	}

	public String getPrivateServicePath() {
		return privatePath;
	}

	public Object getService(String key) {
		return PortalRuntime.getRuntimeResources().getService(key);
	}
}
