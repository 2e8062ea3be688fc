/*
 * Delivers one session event to every registered listener on a separate job thread. If a session
 * was given, each listener gets onUsersFirstSessionCreated. Otherwise, if a user was given, each
 * gets onUserLoggedIn, and with neither nothing is sent.
 */
package com.sap.netweaver.bc.uwl.core.session;

import com.sap.netweaver.bc.uwl.core.connect.AbstractUWLThreadJob;
import com.sap.security.api.IUser;

import java.util.List;

public class SessionEventDispatcherThread extends AbstractUWLThreadJob {

	private UWLSession session;
	private IUser user;
	private ISessionManagerEventsListener eventListener;
	private List eventListeners;

	protected SessionEventDispatcherThread(List listeners, 
			UWLSession sessn, IUser usr) {
		super("UWL Session Event Dispatcher");
		this.eventListeners = listeners;
		this.session = sessn;
		this.user = usr;
	}

	public void run() {

		if (session != null) {
			// Listeners are called in list order, and an exception from one stops delivery to
			// those after it.
			for (int i = 0; i < eventListeners.size(); i++) {
				eventListener = (ISessionManagerEventsListener) eventListeners.get(i);
				eventListener.onUsersFirstSessionCreated(session);
			}
		} else if (user != null) {
			for (int i = 0; i < eventListeners.size(); i++) {
				eventListener = (ISessionManagerEventsListener) eventListeners.get(i);
				eventListener.onUserLoggedIn(user);
			}
		}
	}
}
