// Stand-in for the UI component framework's portal eventing: what is fired and subscribed is
// recorded in the session.
package com.sap.tc.webdynpro.clientserver.event.api;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.standin.WDSession;

public final class WDPortalEventing {
	private WDPortalEventing() {
	}

	public static void fire(String namespace, String name, String parameter) {
		WDSession.current().record("portal event " + namespace + " " + name + (parameter == null ? "" : " " + parameter));
	}

	/**
	 * Unlike the framework, this never calls the action.
	 */
	public static void subscribe(String namespace, String name, IWDAction action) {
		WDSession.current().record("portal subscribe " + namespace + " " + name);
	}

	public static void unsubscribe(String namespace, String name, IWDAction action) {
		WDSession.current().record("portal unsubscribe " + namespace + " " + name);
	}
}
