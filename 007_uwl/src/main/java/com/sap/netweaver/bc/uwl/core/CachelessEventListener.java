/*
 * Links the per-user MemCache held by the item manager to session events: a user's first session
 * initialises entries under the user's unique id, the last session cleans them, and the end of all
 * sessions destroys the cache.
 */
package com.sap.netweaver.bc.uwl.core;

import com.sap.netweaver.bc.uwl.IUWLSession;
import com.sap.netweaver.bc.uwl.core.cache.MemCache;
import com.sap.netweaver.bc.uwl.core.session.ISessionManagerEventsListener;
import com.sap.security.api.IUser;

/**
 * manages events for sessionless manager
 * 
 *
 */
public class CachelessEventListener implements ISessionManagerEventsListener {

	/**
	 * Taken once in the constructor, so the item manager must exist before this listener is
	 * created.
	 */
	private MemCache memCache = null;
	
	public CachelessEventListener(SingletonsManager sm){
		memCache = sm.getItemManager().getMemCache();
	}
	
	public void onAllSessionsEnded() {
        memCache.destroyCache ();
	}

	public void onUserLoggedIn(IUser user) { }

	public void onUsersFirstSessionCreated(IUWLSession uwlSession) {
		//init the MemCache for this user
		memCache.initMemCacheForUser(uwlSession.getUser().getUniqueID());  
	}

	public void onUsersLastSessionEnded(IUser user) {
		memCache.clean(user.getUniqueID());
	}
}
