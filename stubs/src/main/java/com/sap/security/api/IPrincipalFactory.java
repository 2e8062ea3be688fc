/* Stand-in for the user-management API (com.sap.security.api): finds any principal by unique ID. */
package com.sap.security.api;

public interface IPrincipalFactory {
	IPrincipal getPrincipal(String uniqueID) throws UMException;
}
