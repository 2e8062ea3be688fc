// Stand-in for the portal connector gateway (com.sapportals.portal.ivs.cg): the user and locale
// a connection is opened for.
package com.sapportals.portal.ivs.cg;

import com.sap.security.api.IUser;

import java.util.Locale;

public class ConnectionProperties {

	private final Locale locale;
	private final IUser user;

	public ConnectionProperties(Locale locale, IUser user) {
		this.locale = locale;
		this.user = user;
	}

	public Locale getLocale() {
		return locale;
	}

	public IUser getUser() {
		return user;
	}
}
