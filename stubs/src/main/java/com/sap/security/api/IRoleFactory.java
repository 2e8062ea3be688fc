/* Stand-in for the user-management API (com.sap.security.api): finds roles. */
package com.sap.security.api;

public interface IRoleFactory {
	IRole getRole(String uniqueID) throws UMException;

	IRole getRoleByUniqueName(String uniqueName) throws UMException;

	IRoleSearchFilter getRoleSearchFilter() throws UMException;

	ISearchResult searchRoles(IRoleSearchFilter filter) throws UMException;
}
