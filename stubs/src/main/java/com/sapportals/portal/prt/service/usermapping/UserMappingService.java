// Stand-in for the portal runtime (com.sapportals.portal.prt): the user mapping service over the
// systems of the in-process back end: SystemType (SAP_R3 unless the system says otherwise),
// r3name (the system id) and client.
package com.sapportals.portal.prt.service.usermapping;

import com.sap.conn.jco.backend.AbapBackend;
import com.sap.conn.jco.backend.AbapSystem;

import java.util.HashMap;
import java.util.Map;

import javax.naming.directory.BasicAttribute;

public class UserMappingService implements IUserMappingService {

	public Map getAttributeBagForSystem(String systemAlias) {
		Map bag = new HashMap();
		AbapSystem system = AbapBackend.getSystem(systemAlias);
		if (system == null)
			return bag;
		String type = system.getProperty(AbapSystem.SYSTEM_TYPE);
		put(bag, "SystemType", type == null ? "SAP_R3" : type);
		put(bag, "r3name", system.getProperty(AbapSystem.SYSTEM_ID));
		put(bag, "client", system.getProperty(AbapSystem.CLIENT));
		return bag;
	}

	private static void put(Map bag, String name, String value) {
		if (value != null)
			bag.put(name, new BasicAttribute(name, value));
	}
}
