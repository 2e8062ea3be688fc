// Stand-in for the UI component framework: hands out the session's user (from the
// user-management stand-in).
package com.sap.tc.webdynpro.services.sal.um.api;

import java.security.Permission;
import java.util.Locale;

import com.sap.security.api.IUser;
import com.sap.tc.webdynpro.standin.WDSession;

/**
 * forceLoggedInClientUser here just returns the session's user, unlike the framework, which makes
 * an anonymous user log on.
 */
public class WDClientUser implements IWDClientUser {

	private final IUser user;

	private WDClientUser(IUser user) {
		this.user = user;
	}

	public static IWDClientUser getLoggedInClientUser() {
		return new WDClientUser(WDSession.current().user);
	}

	public static IWDClientUser forceLoggedInClientUser() {
		return getLoggedInClientUser();
	}

	public IUser getSAPUser() {
		return user;
	}

	public String getClientUserID() {
		return user == null ? "anonymous" : user.getUniqueID();
	}

	public boolean isAnonymousUser() {
		return user == null;
	}

	public Locale getLocale() {
		return WDSession.current().getLocale();
	}

	public boolean hasPermission(Permission permission) {
		return user != null && user.hasPermission(permission);
	}
}
