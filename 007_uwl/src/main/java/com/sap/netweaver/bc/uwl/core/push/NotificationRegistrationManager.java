package com.sap.netweaver.bc.uwl.core.push;

import com.sap.netweaver.bc.uwl.IUWLService;
import com.sap.netweaver.bc.uwl.IUWLSession;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.admin.IRFCNotificationListener;
import com.sap.netweaver.bc.uwl.connect.IWebflowConnector;
import com.sap.netweaver.bc.uwl.core.session.ISessionManagerEventsListener;
import com.sap.security.api.IUser;

/**
 * The NotificationRegistrationManager is responsible for unregistering the RFC notifications
 * of a user when the user's last session ends
 *   
 */
public class NotificationRegistrationManager implements ISessionManagerEventsListener{

	private IWebflowConnector webflowConnector=null;	
	private IRFCNotificationListener notificationListener=null;
	private IUWLService uwlService = null;
	
	/**
	 * Creates an instance of this class
	 * 
	 * @param uwlService the IUWLService
	 */
	public NotificationRegistrationManager(IUWLService uwlService){
		this.uwlService = uwlService;
	}	

	/**
	 * Callback invoked when all UWL sessions were terminated and therefore no users are logged in
	 */
	public void onAllSessionsEnded() {
	}
	
	/**
	 * Callback invoked when a user logs into the system
	 * 
	 * @param user
	 * 		The IUser object representing the user that was logged in
	 */	
	public void onUserLoggedIn(IUser user) {
	}

	/**
	 * Callback invoked when a user is performing his/her first login into the system
	 * 
	 * @param uwlSession
	 * 		The IUWLSession instance
	 */	
	public void onUsersFirstSessionCreated(IUWLSession uwlSession) {}
	
	/**
	 * Callback invoked when the last session of a user ends
	 * 
	 * @param user
	 * 		The IUser object representing the user that is logged out
	 */	
	public void onUsersLastSessionEnded(IUser user) {
		// The first call after creation only looks up the listener and unregisters nothing;
		// unregistering starts from the next call.
		if(notificationListener==null){
			// The connector may not be registered; the listener then stays null and the lookup is
			// repeated on the next call.
			webflowConnector = (com.sap.netweaver.bc.uwl.connect.IWebflowConnector)uwlService.getRegisterProviderConnector("WebFlowConnector");
			if(null != webflowConnector)
				notificationListener = webflowConnector.getNotificationListener();
		}else{
			// Unregistration is scoped to the user whose last session ended.
			UWLContext uwlContext = new UWLContext();
			uwlContext.setUser(user);
			try {
				notificationListener.unRegisterRFCNotifications(uwlContext);
			} catch (UWLException e) {
				// Failures are only printed so that session teardown carries on for other
				// listeners.
				e.printStackTrace();
			}
		}
	}	
}
