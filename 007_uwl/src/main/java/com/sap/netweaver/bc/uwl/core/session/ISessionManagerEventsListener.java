/*
 * Callbacks for UWL session lifecycle events: a user logging in, a user's first or last session,
 * and all sessions ending.
 */
package com.sap.netweaver.bc.uwl.core.session;

import com.sap.netweaver.bc.uwl.IUWLSession;
import com.sap.security.api.IUser;

public interface ISessionManagerEventsListener  {
	
	public void onUserLoggedIn(IUser user); 
	public void onUsersFirstSessionCreated(IUWLSession session);
	public void onUsersLastSessionEnded(IUser user); 
	public void onAllSessionsEnded();
	
}
