package com.sap.netweaver.bc.uwl.core.odi;

import com.sap.netweaver.bc.uwl.ItemCollection;
import com.sap.netweaver.bc.uwl.core.session.SessionManager;
import com.sap.netweaver.bc.uwl.core.session.UWLSession;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.rtmf.messagingimpl.messages.RTMFMessage;
import com.sap.netweaver.rtmf.messagingimpl.messages.RTMFMessageFactory;
import com.sap.netweaver.rtmf.messagingimpl.messages.RTMFMessageType;
import com.sap.security.api.IUser;
import com.sap.security.api.IUserFactory;
import com.sap.security.api.UMException;
import com.sap.security.api.UMFactory;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.List;

/**
 * This is responsible for notifying users and their respective session event listeners.
 */
public final class DesktopManager 
{
	/** Location instance*/
	private static Location location = Location.getLocation(DesktopManager.class.getName());
	
	/** the SessionManager*/
	private SessionManager sessionManager;
	
	/** singleton instance*/
	private static  DesktopManager desktopManager;
	
	/**
	 * singleton access method.
	 * @param sessmanger SessionManager
	 * @return instance DesktopManager
	 */
	public static DesktopManager getInstance(SessionManager sessmanger)
	{
		// The null check is not synchronized, so two first callers can each build an instance; the
		// SessionManager passed on later calls is ignored once an instance exists.
		if(desktopManager == null)
		desktopManager = new DesktopManager(sessmanger);
		return desktopManager;
	}
	/**
	 * Constructor
	 * @param sessionManager - SessionManager
	 */
	private DesktopManager(SessionManager sessionManager) 
	{
		super();
		this.sessionManager = sessionManager;
		try {
			// If the user factory cannot be obtained, factory stays null and the String overload
			// of onNewItemsRetrieved silently does nothing.
			factory = UMFactory.getUserFactory();
		} catch (Exception e) {
            Logger.logException(DesktopManager.location,
                                Logger.SERVICE,
                                e);
		}
		// Holds unique names of users in a manual refresh; a plain list, so add, remove and
		// contains are not synchronized with each other.
		manualRefreshUsers = new ArrayList();
	}
	
    private IUserFactory factory  = null;
	
    private boolean debug = DesktopManager.location.beDebug();
    
    private List manualRefreshUsers;
    	
    /**
     * This method is called when an Items Collection is received
     * for a particular user
     * @param user	the user to which the items belong.
     * @param itemType the type of the items.
     * @param newItems the items.
     */
	public void onNewItemsRetrieved(IUser user , String itemType , ItemCollection newItems)
	{
		// A user in manual refresh gets neither the RTMF message nor the session listener
		// callbacks for this batch.
		if(manualRefreshUsers.contains(user.getUniqueName()))
		{
			if(debug)
				DesktopManager.location.debugT(" Manual refresh for user " + user.getUniqueName() +  " inprogress. RTMFMessage cancelled");
			return;
		}
		if(debug)
			DesktopManager.location.debugT("  onNewItemsRetrieved()  for " + user.getUniqueName() +  " size:" + newItems.size());
		try {
			if(debug)
				location.debugT("(New Item indicated)  Sending RTMFMessage to " + user.getUniqueName());
			
			// Any failure publishing the event is logged and swallowed so that session listeners
			// are still notified.
			RTMFMessage message = RTMFMessageFactory.getMessage(RTMFMessageType.RTMFMessageType);  
			message.setEvent("UWL_" + user.getUniqueName());  
			message.publishEvent("UWL_" + user.getUniqueName());
		} catch (Throwable e) {
            Logger.logException(DesktopManager.location,
                                Logger.SERVICE,
                                e);
		}
		// The list is captured here and read later on another thread, hence final.
		final List sessions = sessionManager.getEventListeners(user);
		if(sessions == null || sessions.size() == 0)
		{
			if(debug)
				location.debugT(" Session not present for user : " + user.getUniqueName());
			return;
		}
		
		// Listeners run on a new thread per call so the caller is not blocked; a failure in one
		// session is logged and the loop moves on to the next.
		Runnable r = new Runnable(){
			public void run()
			{
				int size  = sessions.size();
				if(debug)
					DesktopManager.location.debugT(" Firing onNewItemsRetrieved for (" + size + ")number of sessions");
		    	for(int i = 0; i < size;i++)
		    	{
		    		try
		    		{
			    		final UWLSession session = (UWLSession)sessions.get(i);
						if(session.getEventListener() != null)
						{
							if(debug)
								location.debugT(" Firing onNewItemsRetrieved for session id " + session.getId());
							session.getEventListener().onNewItemsRetrieved(session, itemType, newItems);
						}
		    		}
		    		catch (Exception ex)
		    		{
		    			Logger.logException(DesktopManager.location,
		    						Logger.SERVICE,
		    							ex);
		    		}
		    	}
			}
		};
		
		Thread t = new Thread(r);
		
		t.start();
	}
	/**
     * This method is called when an Items Collection is received
     * for a particular user
	 * @param userUniqueName	user unique name
	 * @param itemType type of items
	 * @param newItems actual items
	 */
	public void onNewItemsRetrieved(String userUniqueName , String itemType , ItemCollection newItems)
	{
		IUser user = null;
		if(factory != null)
		{
			try
			{
				user = factory.getUser(userUniqueName);
				// A UMException from the lookup or any other exception, including those from
				// notifying, is logged; nothing is rethrown to the caller.
				onNewItemsRetrieved(user,itemType,newItems);
			}
	        catch (UMException e)
			{
	            Logger.logException(DesktopManager.location,
	                                Logger.SERVICE,
	                                e);
				return;
			}
	        catch (Exception ex)
	        {
	            Logger.logException(DesktopManager.location,
	                                Logger.SERVICE,
	                                ex);
	        	return;
	        }
		}
	}
	
	/**
	 * This method is called to indicate that manualRefresh is initiated.
	 * While it is in progress no RTMF messages are fired for that user.
	 */
	public void addManualRefreshUser(String manualRefreshUser)
	{
		// Keeps each name at most once, so a single remove call ends the manual refresh for that
		// user.
		if(!this.manualRefreshUsers.contains(manualRefreshUser))
			this.manualRefreshUsers.add(manualRefreshUser);
		
	}
	
	/**
	 * This method is called to indicate that manualRefresh is completed.
	 */
	public void removeManualRefreshUser(String manualRefreshUser)
	{
		this.manualRefreshUsers.remove(manualRefreshUser);
	}
}
