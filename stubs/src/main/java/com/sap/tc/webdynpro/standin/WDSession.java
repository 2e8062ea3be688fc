// Stand-in for the UI component framework's session (one user at a command line): the user,
// the request parameters and properties of the application opened, the scopes, the portal
// services, and a record of what would go to the browser or portal (events, navigations).
package com.sap.tc.webdynpro.standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.sap.security.api.IUser;

public class WDSession {

	private static WDSession current = new WDSession();

	public static WDSession current() {
		return current;
	}

	/** Starts a fresh session (new scopes, no records). */
	public static WDSession begin(IUser user) {
		current = new WDSession();
		current.user = user;
		return current;
	}

	/** Makes a session current again (the browser goes back to the application it shows). */
	public static void resume(WDSession session) {
		current = session;
	}

	public IUser user;
	public Locale locale;
	public final Map<String, String> requestParameters = new HashMap<String, String>();
	public final Map<String, String> applicationProperties = new HashMap<String, String>();
	public String applicationName;
	public final Map<Object, Map<Object, Object>> scopes = new HashMap<Object, Map<Object, Object>>();
	/** services the portal would hand out by name */
	public static final Map<String, Object> services = new HashMap<String, Object>();
	/** what was sent to the client: portal events, navigations, external windows */
	public final List<String> records = new ArrayList<String>();

	public Locale getLocale() {
		if (locale != null)
			return locale;
		return user != null && user.getLocale() != null ? user.getLocale() : Locale.getDefault();
	}

	public Map<Object, Object> scope(Object type) {
		Map<Object, Object> m = scopes.get(type);
		if (m == null)
			scopes.put(type, m = new HashMap<Object, Object>());
		return m;
	}

	public void record(String what) {
		records.add(what);
	}
}
