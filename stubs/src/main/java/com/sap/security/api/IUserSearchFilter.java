/* Stand-in for the user-management API (com.sap.security.api): user search filter. */
package com.sap.security.api;

public interface IUserSearchFilter extends IPrincipalSearchFilter {
	void setFirstName(String value, int operator, boolean caseSensitive);

	void setLastName(String value, int operator, boolean caseSensitive);
}
