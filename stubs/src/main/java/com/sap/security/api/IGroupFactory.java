/* Stand-in for the user-management API (com.sap.security.api): finds groups. */
package com.sap.security.api;

public interface IGroupFactory {
	IGroup getGroup(String uniqueID) throws UMException;

	IGroupSearchFilter getGroupSearchFilter() throws UMException;

	ISearchResult searchGroups(IGroupSearchFilter filter) throws UMException;
}
