/* Stand-in for the user-management API (com.sap.security.api): a principal that has members (group or role). */
package com.sap.security.api;

public interface IPrincipalSet extends IPrincipal {
	/** true if the principal with this unique ID is a member; recursive also looks into member groups */
	boolean isMember(String uniqueIdOfPrincipal, boolean recursive);
}
