/* Stand-in for the user-management API (com.sap.security.api): finds users. */
package com.sap.security.api;

public interface IUserFactory {
	IUser getUser(String uniqueID) throws UMException;

	IUser getUserByUniqueName(String uniqueName) throws UMException;

	IUser getUserByLogonID(String logonId) throws UMException;

	IUserSearchFilter getUserSearchFilter() throws UMException;

	/** the result holds the unique IDs (String) of the matching users */
	ISearchResult searchUsers(IUserSearchFilter filter) throws UMException;
}
