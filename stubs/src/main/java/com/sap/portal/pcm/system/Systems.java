// Stand-in for the portal content model (com.sap.portal.pcm.system): the system landscape
// service over the systems of the in-process back end.
package com.sap.portal.pcm.system;

import com.sap.conn.jco.backend.AbapBackend;

public class Systems implements ISystems {

	public static final String SYSTEMS_FOLDER = "pcd:portal_content/systems/";

	public String getSystemId(String alias) {
		return alias == null || AbapBackend.getSystem(alias) == null ? null : SYSTEMS_FOLDER + alias;
	}
}
