/* Stand-in for the user-management API (com.sap.security.api): a logon account of a user. */
package com.sap.security.api;

public interface IUserAccount {
	String getLogonUid();

	boolean isUserAccountLocked();
}
