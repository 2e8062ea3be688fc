// Stand-in for the portal runtime (com.sapportals.portal.prt): what the runtime gives a service: its
// private folder and the other services.
package com.sapportals.portal.prt.service;

public interface IServiceContext {

	/** The service's own folder on disk. */
	String getPrivateServicePath();

	/** Another portal service by key, or null. */
	Object getService(String key);
}
