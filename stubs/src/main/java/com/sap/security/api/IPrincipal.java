/* Stand-in for the user-management API (com.sap.security.api): a user, group or role (a java.security.Principal named by its unique name). */
package com.sap.security.api;

public interface IPrincipal extends java.security.Principal {
	String getUniqueID();

	String getUniqueName();

	String getDisplayName();
}
