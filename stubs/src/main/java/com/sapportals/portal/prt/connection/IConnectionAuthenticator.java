// Stand-in for the portal runtime (com.sapportals.portal.prt): the connection authenticator, which
// keeps its listeners.
package com.sapportals.portal.prt.connection;

public interface IConnectionAuthenticator {

	void register(IAuthenticatorListener listener);

	void unregister(IAuthenticatorListener listener);
}
