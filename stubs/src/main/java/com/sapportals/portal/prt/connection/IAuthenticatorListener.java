// Stand-in for the portal runtime (com.sapportals.portal.prt): a service that wants to hear of the
// connection authenticator.
package com.sapportals.portal.prt.connection;

public interface IAuthenticatorListener {
}
