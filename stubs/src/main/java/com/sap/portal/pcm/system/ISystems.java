// Stand-in for the portal content model (com.sap.portal.pcm.system): the system landscape
// service, system ids by alias.
package com.sap.portal.pcm.system;

public interface ISystems {

	/** The id of the system with that alias, or null if there is none. */
	String getSystemId(String alias);
}
