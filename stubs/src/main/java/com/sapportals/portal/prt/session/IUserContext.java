// Stand-in for the portal runtime (com.sapportals.portal.prt): the user a request runs for.
package com.sapportals.portal.prt.session;

public interface IUserContext {
}
