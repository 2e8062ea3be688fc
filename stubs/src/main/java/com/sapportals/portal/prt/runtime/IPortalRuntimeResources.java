// Stand-in for the portal runtime (com.sapportals.portal.prt): the runtime's services by key.
package com.sapportals.portal.prt.runtime;

public interface IPortalRuntimeResources {

	/** The service of that key, or null. */
	Object getService(String key);
}
