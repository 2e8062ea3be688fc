// Stand-in for the UI component framework: the user of the session.
package com.sap.tc.webdynpro.services.sal.um.api;

import java.security.Permission;
import java.util.Locale;

import com.sap.security.api.IUser;

public interface IWDClientUser {
	IUser getSAPUser();

	String getClientUserID();

	boolean isAnonymousUser();

	Locale getLocale();

	boolean hasPermission(Permission permission);
}
