// Stand-in for the portal runtime (com.sapportals.portal.prt): the user mapping service, which
// also gives the attributes of a system of the landscape.
package com.sapportals.portal.prt.service.usermapping;

import java.util.Map;

public interface IUserMappingService {

	/** Attribute name to javax.naming.directory.BasicAttribute; empty for an unknown system. */
	Map getAttributeBagForSystem(String systemAlias);
}
