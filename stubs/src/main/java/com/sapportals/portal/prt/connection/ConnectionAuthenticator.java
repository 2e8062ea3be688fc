// Stand-in for the portal runtime (com.sapportals.portal.prt): the connection authenticator, which
// keeps the listeners registered with it.
package com.sapportals.portal.prt.connection;

import java.util.ArrayList;
import java.util.List;

public class ConnectionAuthenticator implements IConnectionAuthenticator {

	private final List listeners = new ArrayList();

	public synchronized void register(IAuthenticatorListener listener) {
		if (!listeners.contains(listener))
			listeners.add(listener);
	}

	public synchronized void unregister(IAuthenticatorListener listener) {
		listeners.remove(listener);
	}
}
