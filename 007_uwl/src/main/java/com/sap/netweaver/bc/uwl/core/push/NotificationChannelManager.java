/*
 * Keeps one NotificationThread per backend system of the WebFlowConnector, stored in a Hashtable
 * keyed by system alias, and starts or stops these threads from session manager callbacks. When a
 * user's first session is created, a thread is started for each of that user's systems whose
 * auto-refresh and active settings are both true. On a login and when a user's last session ends,
 * running threads whose system no longer passes that check are stopped. When all sessions end,
 * every thread is terminated. The settings come from the IPropertiesManager fetched in the
 * constructor, with default properties as a fallback.
 */
package com.sap.netweaver.bc.uwl.core.push;

import com.sap.netweaver.bc.uwl.IUWLSession;
import com.sap.netweaver.bc.uwl.admin.ConfigurationProperties;
import com.sap.netweaver.bc.uwl.admin.INotificationChannelManager;
import com.sap.netweaver.bc.uwl.admin.IPropertiesManager;
import com.sap.netweaver.bc.uwl.core.SingletonsManager;
import com.sap.netweaver.bc.uwl.core.session.ISessionManagerEventsListener;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.security.api.IUser;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.LoggingUtilities;
import com.sap.tc.logging.SimpleLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * Manages the notification threads that monitor work item changes on the backend systems
 * of the WebFlowConnector.
 */
public final class NotificationChannelManager implements INotificationChannelManager, ISessionManagerEventsListener{

	/**
	 * Maps each system alias to its thread. The map's own monitor also guards check-then-act
	 * sequences, so startNotificationThread gives a system at most one thread.
	 */
	private Hashtable<String, NotificationThread> notificationThreads = new Hashtable<String, NotificationThread>();
	
	private static final Location location = Location.getLocation(NotificationChannelManager.class.getName());
	private static final Category category = Logger.CONNECTOR_WEBFLOW;
	private final String DCName = LoggingUtilities.getDcNameByClassLoader(NotificationChannelManager.class.getClassLoader());
	private final String CSNName = LoggingUtilities.getCsnComponentByDCName(DCName);
	
	/**
	 * Stays null if the SingletonsManager supplies none. The settings lookup below then logs and
	 * reports every system as not eligible.
	 */
	private IPropertiesManager propertiesManager=null;		
	
	/**
	 * Creates an instance of the NotificationChannelManager. Called only by the SingletonsManager
	 * 
	 * @param sgnManager - the SingletonsManager providing the IPropertiesManager
	 */
    public NotificationChannelManager(SingletonsManager sgnManager) {
		
		propertiesManager = sgnManager.getServicePropertiesManager();
		
		if (propertiesManager == null){
			SimpleLogger.log(400, category, location, "EP.uwl.cr0401", "Problem retrieving propertiesManager");
		}		
	}

	/**
	* This method terminates all notification threads.
	* 
	*/
	public void terminateAll(){
		
		// Holding the map lock keeps startNotificationThread from adding entries while the map is
		// walked and cleared. terminate only clears each thread's running flag, so a thread can
		// still finish its current backend call or wait after this returns.
		synchronized(notificationThreads){

			Iterator<NotificationThread> iter = notificationThreads.values().iterator();
			while(iter.hasNext()){
				NotificationThread notificationThread = iter.next();
				notificationThread.terminate();
			}
			notificationThreads.clear();
		}
	}

	/**
	 * Starts the thread monitoring the workitem changes on the backend system
	 * 
	 * @param system
	 * 		The backend system
	 *
	 */
	public void startNotificationThread(String system){
		synchronized(notificationThreads){
			
		// A second start for the same system logs at debug level and returns, leaving the existing
		// thread in place.
		if(notificationThreads.get(system)!=null){
			if (location.beDebug()){
				SimpleLogger.log(100, category, location, "EP.uwl.cr0402",
						"NotificationThread for system {0} has already been started."
						, new Object[]{system});
			}
			return;
		}

		// The thread gets the same IPropertiesManager and rereads its refresh period from it on
		// every pass.
		NotificationThread notificationThread = new NotificationThread(system,propertiesManager);
		notificationThread.start();
		notificationThreads.put(system, notificationThread);		
		}
		if (location.beDebug()){
			SimpleLogger.log(100, category, location, "EP.uwl.cr0404",
					"NotificationThread for system {0} started"
					, new Object[]{system});
		}		
	}	
	
	/**
	 * Stops the thread monitoring the workitem changes on the backend system
	 * 
	 * @param system
	 * 		The backend system
	 */
	public void stopNotificationThread(String system){
		// Logs at severity 400 and returns when the system has no entry, for example after
		// terminateAll has cleared the map.
		if(notificationThreads.get(system)==null){
			SimpleLogger.log(400, category, location, "EP.uwl.cr0405",
					"NotificationThread for system {0} is not running when trying to stop it."
					, new Object[]{system});
			return;
		}

		NotificationThread notificationThread = notificationThreads.get(system);
		
		if(notificationThread != null){
			notificationThread.terminate();
			// Removing the entry lets a later startNotificationThread for this system create a
			// fresh thread.
			notificationThreads.remove(system);
			if (location.beDebug()){
				SimpleLogger.log(100, category, location, "EP.uwl.cr0406",
						"NotificationThread for system {0} stoped."
						, new Object[]{system});
			}
		}
	}	
	
	/**
	 * Callback when a user has logged in.
	 * 
	 * @param user user 
	 */
	public void onUserLoggedIn(IUser user){
		// A login only triggers the cleanup pass. Threads are started from
		// onUsersFirstSessionCreated.
		stopUnusedNotificationThreads();
	}

	/**
	 * Callback when user's first session has been created.
	 * 
	 * @param uwlSession UWL Session
	 */
	public void onUsersFirstSessionCreated(IUWLSession uwlSession){
		// Only the systems assigned to this session's user are considered, and
		// startNotificationThread skips systems that already have a thread.
		startRequiredNotificationThreads(uwlSession.getUser());
	}
	
	/**
	 * Callback when a user is about to destroy his/her last session.
	 * 
	 * @param user user 
	 */
	public void onUsersLastSessionEnded(IUser user){
		stopUnusedNotificationThreads();
	}

	/**
	 * Callback when last UWL session has expired.
	 */
	public void onAllSessionsEnded(){
		terminateAll();
	}

	private void startRequiredNotificationThreads(IUser user){
		// Each alias is checked on its own, so one user can start several threads.
		String[] systemAliases = propertiesManager.getSystemsForConnector(user,null,"WebFlowConnector");
		for( int i=0 ; i<systemAliases.length ; i++ ){
			if(retrieveRefreshAndActiveSettings(systemAliases[i]))
				startNotificationThread(systemAliases[i]);
		}
	}
	
	private void stopUnusedNotificationThreads(){
		String thisSystem = null;
		synchronized(notificationThreads){
			// Iterate over a copy, stopping a thread removes it from the map
			Iterator<String> iter = new ArrayList<String>(notificationThreads.keySet()).iterator();
			while(iter.hasNext()){
				thisSystem = iter.next();
				// Java monitors are reentrant, so stopNotificationThread can enter the Hashtable's
				// monitor while this block holds it.
				if(!retrieveRefreshAndActiveSettings(thisSystem)) 
					stopNotificationThread(thisSystem);
			}
		}
	}
	
	/**
	 * True only when both the auto-refresh flag and the active flag are true, and a null
	 * auto-refresh value counts as false. With several entries the last one decides: entries
	 * (true, active) then (false, active) yield false.
	 */
	private boolean retrieveRefreshAndActiveSettings(String system){
		boolean refreshSetting = false;
		boolean activeSetting = false;
		
		if (propertiesManager == null)
			SimpleLogger.log(400, category, location, "EP.uwl.cr0407", 
					"Problem retrieving property for system {0} in NotificationChannelManager.retrieveRefreshAndActiveSettings!", new Object[]{system});
		else{
			List<IPropertiesManager.SystemProperty> prop = propertiesManager.getSystemProperties("WebFlowConnector",system);
			// The comparison is by identity, so only the shared Collections.EMPTY_LIST instance
			// takes the default path. Any other empty list skips the loop and leaves both settings
			// false.
			if (prop == Collections.EMPTY_LIST){
				if (location.beDebug())
					SimpleLogger.log(100, category, location, "EP.uwl.cr0408", 
							"Problem retrieving property for system {0} in NotificationChannelManager.retrieveRefreshAndActiveSettings! Will retrieve default properties now.", new Object[]{system});
				refreshSetting = retrieveRefreshDefault(system);
			}else{
				for (IPropertiesManager.SystemProperty thisProp : prop){
					refreshSetting = (thisProp.getAutoRefreshEnabled()==null)?false:thisProp.getAutoRefreshEnabled().booleanValue();
					activeSetting = thisProp.getActive();
				}				
			}
		}
		//Notification Thread can only be started if both settings are 'true'
		return (refreshSetting && activeSetting);
	}
	
	/**
	 * Reads AUTO_REFRESH_ENABLED_DEFAULT from the default properties. Boolean parsing ignores
	 * case, so only "true" in any case gives true. A missing manager, missing properties or a
	 * missing key all give false.
	 */
	private boolean retrieveRefreshDefault(String system){
		boolean setting = false;
		
		if (propertiesManager == null)
			SimpleLogger.log(400, category, location, "EP.uwl.cr0409",
					"Problem retrieving property for system {0} in NotificationChannelManager.retrieveRefreshDefault!", new Object[]{system});
		else{
			Properties props = propertiesManager.getDefaultProperties();
			if (props == null){
				if (location.beDebug())
					SimpleLogger.log(100, category, location, "EP.uwl.cr0410",
							"Problem retrieving default properties. Will use hardcoded value now.");
			}
			else{
				String defaultSetting = props.getProperty(ConfigurationProperties.AUTO_REFRESH_ENABLED_DEFAULT);
				if (defaultSetting == null){
					if (location.beDebug())
						SimpleLogger.log(100, category, location, "EP.uwl.cr0411",
								"Problem retrieving default property for {0}. Will use hardcoded value now.", new Object[]{ConfigurationProperties.AUTO_REFRESH_ENABLED_DEFAULT});	
				}
				else
					setting = new Boolean(defaultSetting).booleanValue();
			}
		}
		return setting;
	}
}
