/*
 * Ties a UWL session's lifetime to an HTTP session. register stores a listener holding both ids as
 * a servlet session attribute. When the container unbinds that attribute, valueUnbound checks that
 * the event concerns the recorded HTTP session. It then ends the UWL session through the session
 * manager singleton.
 */
package com.sap.netweaver.bc.uwl.core.session;

import com.sap.netweaver.bc.uwl.core.SingletonsManager;
import com.sap.tc.logging.Location;

import java.io.Serializable;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

/*
 * Handles the additional house keeping duties reqd for UWL's Custom Session 
 * implementation: ends the UWL session when the HTTP session it is bound to
 * is unbound.
 */
public final class HttpSessionTimeoutListener implements
		HttpSessionBindingListener, Serializable {

	/*
	 * SUID 
	 */
	private static final long serialVersionUID = -7047357693333537461L;

	private String uwlSessionId;
	private String httpSessionId;	

	private static transient Location location = Location
			.getLocation(HttpSessionTimeoutListener.class.getName());

	static void register(HttpSession httpSession, String uwlId) {
        
        String httpSessionId = httpSession.getId();                
        // Because the attribute name is fixed, a second register on the same HTTP session replaces
        // the earlier listener. The container then calls valueUnbound on the old listener, which
        // ends the earlier UWL session.
        httpSession.setAttribute("com.sap.netweaver.bc.uwl.core.HttpSessionTimeoutListener", new HttpSessionTimeoutListener(uwlId,httpSessionId));                 
    }
	
	HttpSessionTimeoutListener(String uwlId, String httSessionId) {
		this.uwlSessionId = uwlId;
		this.httpSessionId = httSessionId;
	}
	
	public void valueBound(HttpSessionBindingEvent event) {
		if (location.bePath())
			location.pathT(" Binding HttpSessionTimeoutListner for session :"
					+ uwlSessionId);
	}

	public void valueUnbound(HttpSessionBindingEvent event) {
		if (location.bePath())
			location
					.pathT(" Un-Binding HttpSessionTimeoutListner for session :"
							+ uwlSessionId);
		
        String sessionIdFromEvent = event.getSession().getId();
        // A mismatch throws IllegalStateException before the UWL session is ended, so no session
        // is closed for an event from another HTTP session.
        if (httpSessionId.equals(sessionIdFromEvent) == false) {
            String msg = "HttpSessionTimeoutListener.valueUnBound: Session retrieved from event does not equal this session ID" + sessionIdFromEvent + ", " + httpSessionId;
            throw new IllegalStateException(msg);
        }
		
		SingletonsManager.getInstance().getSessionManager().end(uwlSessionId);
	}

}
