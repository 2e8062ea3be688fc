/* Stand-in for the user-management API (com.sap.security.api): search filter common to users, groups, roles. */
package com.sap.security.api;

public interface IPrincipalSearchFilter {
	/** all set attributes must match */
	int SEARCHMETHOD_AND = 0;
	/** one set attribute must match */
	int SEARCHMETHOD_OR = 1;
	/** the attribute equals the value */
	int EQUALS_OPERATOR = 0;
	/** the value is a pattern where '*' stands for any text */
	int LIKE_OPERATOR = 1;

	void setSearchMethod(int method);

	void setUniqueName(String value, int operator, boolean caseSensitive);

	void setDisplayName(String value, int operator, boolean caseSensitive);
}
