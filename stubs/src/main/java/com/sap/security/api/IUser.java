/* Stand-in for the user-management API (com.sap.security.api): a portal user. */
package com.sap.security.api;

import java.security.Permission;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

public interface IUser extends IPrincipal {
	String getFirstName();

	String getLastName();

	Locale getLocale();

	TimeZone getTimeZone();

	/** unique IDs of the user's roles; recursive adds the roles of the user's groups */
	Iterator getRoles(boolean recursive);

	/** true if the user has the role with this unique ID (recursive: also through its groups) */
	boolean isMemberOfRole(String roleUniqueID, boolean recursive);

	/** values of a named attribute (namespace null = the default one), or null */
	String[] getAttribute(String namespace, String name);

	IUserAccount[] getUserAccounts();

	/** 0 = no accessibility support needed, higher = needed (data key accessibilityLevel) */
	int getAccessibilityLevel();

	/** the factory this user came from */
	IUserFactory getUserFactory();

	/** true if the user, one of its groups or one of its roles holds a permission that implies the given one */
	boolean hasPermission(Permission permission);
}
