/*
 * Groups logged-in users into pull channels, one list per connector and system, so that one delta
 * fetch can serve many users. Each login lazily rebuilds the table of usable connectors and
 * systems in initConnectors, filters those systems by the user's roles and checks the user's
 * mapping. It may run a one-off pull for that user alone, then puts the user into a channel with
 * room or a newly created one. It also makes sure the ManagingThread runs over the same channel
 * table. When a user's last session ends, the user is taken out of every channel and emptied
 * channels are cleaned up and dropped, with listeners told at each step. Configuration events only
 * clear the initialization flag, so the next login rebuilds.
 */
package com.sap.netweaver.bc.uwl.core.pull;

import com.sap.netweaver.bc.uwl.IUWLSession;
import com.sap.netweaver.bc.uwl.admin.ConfigChangeEvent;
import com.sap.netweaver.bc.uwl.admin.IConfigChangeListener;
import com.sap.netweaver.bc.uwl.admin.IPropertiesManager;
import com.sap.netweaver.bc.uwl.connect.IOptimizedPullSupport;
import com.sap.netweaver.bc.uwl.connect.IProviderConnector;
import com.sap.netweaver.bc.uwl.connect.IPullChannelListener;
import com.sap.netweaver.bc.uwl.connect.UserInfo;
import com.sap.netweaver.bc.uwl.core.ConfigurationGroup;
import com.sap.netweaver.bc.uwl.core.Registrations;
import com.sap.netweaver.bc.uwl.core.ServicePropertiesManager;
import com.sap.netweaver.bc.uwl.core.cache.CacheManager;
import com.sap.netweaver.bc.uwl.core.session.ISessionManagerEventsListener;
import com.sap.netweaver.bc.uwl.core.um.UMWrapper;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.security.api.IUser;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class PullChannelManager implements ISessionManagerEventsListener, IConfigChangeListener {
  /**
   * Keys are built by makeKey as connector id, "@", system; values are lists of PullChannel. The
   * same Hashtable instance is handed to every ManagingThread, so channels added here are visible
   * to it.
   */
  private final Hashtable consysToListOfChannels = new Hashtable();
  private static Location location = Location.getLocation(PullChannelManager.class.getName());
  private final ServicePropertiesManager spManager;
  // Service properties manager which will be used to get a list of systems for various roles.
  private Map connectorsToSystemsMap= new HashMap();
  //map of valid connectors and a list of systems for them
  private ManagingThread threadManager;
  private final CacheManager cacheManager;
  /**
   * Cleared by the three configuration callbacks; a login that sees it false rebuilds both maps.
   */
  private boolean initializationDone = false;
  /**
   * Number of registered connectors at the last rebuild; a different count at login forces a
   * rebuild even while initializationDone is true.
   */
  private int lastTimeConnCount = 0;
  private final Registrations registrations;
  private boolean debug = location.beDebug();
  /**
   * Upper bound used by getFreeChannel; the constructor replaces it only with a positive
   * configured value.
   */
  private int MAX_USERS_PER_CHANNEL = ConfigurationConstants.MAX_USERS_PER_CHANNEL;
  /**
   * Appended to channel ids and only advanced through nextChannelSequence.
   */
  private long channelSequence = 0;

  public PullChannelManager(ServicePropertiesManager spm, CacheManager cache, Registrations reg) {
    spManager = spm;
    spManager.addListener(this);
    cacheManager = cache;
    registrations = reg;
    // The thread is only created here; it is started later by verifyThreadManagerRunning once a
    // user is assigned.
    threadManager = new ManagingThread(consysToListOfChannels, cacheManager);

    // A configured value of zero or less keeps the default cap.
    if (spm.getNumberOfUsersPerPullChannel() > 0) {
      MAX_USERS_PER_CHANNEL = spm.getNumberOfUsersPerPullChannel();
    }
  }

  /**
   * Empties the shared table, which the managing thread also reads, and stops and drops that
   * thread.
   */
  public void end() {
    if (consysToListOfChannels != null) {
      consysToListOfChannels.clear();
    }
    if (threadManager != null) {
      threadManager.stopRunning();
      threadManager = null;
    }
  }

  /**
   * Makes sure the managing thread is stopped when this manager is garbage collected.
   */
  protected void finalize() throws Throwable {
    try {
      end();
    } finally {
      super.finalize();
    }
  }

  /**
   * Flattens every per-system list into one new list; the PullChannel objects themselves are
   * shared, not copied.
   */
  public List getAllChannels() {
    List ret = new ArrayList();
    Iterator iter = consysToListOfChannels.values().iterator();

    while(iter.hasNext()) {
      List element = (List) iter.next();
      ret.addAll(element);
    }

    return ret;
  }

  /**
   * If channels exist but the thread is not running, a new ManagingThread is built over the same
   * table. The second check inside the lock keeps two concurrent logins from both calling start.
   */
  private void verifyThreadManagerRunning() {
    if (consysToListOfChannels.size() > 0 && !threadManager.isRunning()) {
      threadManager.stopRunning();
      threadManager = new ManagingThread(consysToListOfChannels, cacheManager);
    }

    if (!threadManager.isRunning()) {
      synchronized (this) {
        if (!threadManager.isRunning()) {
          threadManager.start();
        }
      }
    }
  }
  /**
   * Initializes all the IOptimizedPullConnectors and Systems.
   * Maps each IOptimizedPullConnector to the system which is associated with it (Does uwl_services have a mapping , and thtis system should be in the TASK config)
   */
  private void initConnectors() { 
    // Re-reads the log level on each call, so debug output follows runtime changes.
    debug = location.beDebug();

    // First check whether its already initialized or not.
    if (initializationDone) {
      // if any new connector is registered , it will reinitialize the connectors 
      if (registrations.getRegisteredProviderConnectors().length == lastTimeConnCount)
        return;
      else 
        initializationDone = false;
    }

    // dont let other threads to come in
    synchronized (consysToListOfChannels) {
      // Threads that waited for the lock while another rebuilt see the flag set and return without
      // rebuilding again.
      if (initializationDone) {
        return;
      }

      // The rebuild keeps the channel list of every system that is still usable, together with the
      // users in it, and starts an empty list for any other system.
      Map oldChannels = new HashMap(consysToListOfChannels);
      // The rebuild starts from an empty table. Lists are put back below only for systems that
      // still qualify, so channels of any other system are dropped here without listener calls.
      consysToListOfChannels.clear();
      connectorsToSystemsMap.clear();
      // Only connectors that support optimized pull and have at least one qualifying system end up
      // in connectorsToSystemsMap.
      IProviderConnector[] conn = registrations.getRegisteredProviderConnectors();
      lastTimeConnCount = conn.length;
      
      for (int i = 0, count = conn.length; i < count; i++) {
        IProviderConnector connector = conn[i];
        // is OPT ?
        if (!(connector instanceof IOptimizedPullSupport)) {
          if (debug)
            location.debugT(" Connector :" + connector.getId() + " doesnt support Optimized pull");
          continue;
        }

        // is system available ?
        String[] systems = spManager.getSystemsForConnector(null, null, connector.getId());
        
        // A connector with no configured systems is skipped and gets no map entry.
        if (systems.length == 0) {
          if (debug)
            location.debugT(" Connector :" + connector.getId() + " doesnt have any system defined");
          continue;
        }

        IOptimizedPullSupport iop = (IOptimizedPullSupport) connector;
        List systemsList = new ArrayList();

        for (int j = 0; j < systems.length; j++) {
          String system = systems[j];

          // A null item type asks about the system as a whole; item types are checked separately
          // in beforeAssigningUserToChannel.
          if (iop.supportsOptimization(system, null)) {
            IPropertiesManager.SystemProperty tmpProp = null;
            try {
              // Only the first property entry is used. An empty list makes get throw; that is
              // logged and tmpProp stays null, which is treated like a system with no properties.
              List prop = spManager.getSystemProperties(connector.getId(), system);
              tmpProp = (IPropertiesManager.SystemProperty) prop.get(0);
            } catch (Exception ex) {
              Logger.logException(location, Logger.CONNECTOR, ex);
            }
            
            // With no system properties the system is accepted, and createNewChannel later falls
            // back to a one-second interval.
            if (tmpProp == null) {
              if (debug) {
                location.debugT(" PullChannel possible for System: " + system + " for connector: " + connector.getId());
              }
              
              systemsList.add(system);
              // Wait for somebody to log in .this should be done 

              String key = makeKey(connector.getId(), system);
              consysToListOfChannels.put(key, oldChannels.containsKey(key) ? oldChannels.get(key) : new ArrayList());
            } else {
              int secs =tmpProp.getIntervalBetweenDeltaInvocationsInSeconds();
              
              // A positive delta interval enables the channel. For example, 60 seconds is
              // accepted, while 0 or a negative value switches pulling off for that system.
              if (secs > 0) {
                if (debug)
                  location.debugT(" PullChannel possible for System: " + system + " for connector: " + connector.getId());
                
                systemsList.add(system);

                // Wait for somebody to log in .this should be done
                String key = makeKey(connector.getId(), system);
                consysToListOfChannels.put(key, oldChannels.containsKey(key) ? oldChannels.get(key) : new ArrayList());
              } else {
                Logger.CONNECTOR.infoT(location, " PullChannel SwitchedOff for System: " + system + " for connector: " + connector.getId());
              }
            }
          } else {
            Logger.CONNECTOR.infoT(location, " PullChannel not supported for System: " + system + " for connector: "
                + iop.getId() + " Either old system or no user mapping for uwl_service");
          }
        }

        // Connectors left with no qualifying system get no entry, so onUserLoggedIn never assigns
        // users to them.
        if (systemsList.size() > 0) {
          String[] arr = new String[systemsList.size()];
          systemsList.toArray(arr);
          connectorsToSystemsMap.put(connector, arr);
        }
      }

      // Set only after the whole pass, so a failed rebuild is retried by the next login.
      initializationDone = true;
    }
  }

  /**
   * For connector "A" and system "S" this gives "A@S"; channel ids add another "@" and the
   * sequence number, such as "A@S@0".
   */
  private String makeKey(String con, String sys) {
    return con + "@" + sys;
  }

  /**
   * Synchronized on the manager, so concurrent channel creations never receive the same number.
   */
  private synchronized long nextChannelSequence() {
    return channelSequence++;
  }

  /**
   * Looks up the user's unique id in each channel. An index error from the list shrinking during
   * the loop is reported as "not present".
   */
  private boolean userAlreadyInChannels(IUser user, List channels) {
    boolean ret = false;
    for(int i=0;i<channels.size();i++)
      try {
        PullChannel channel = (PullChannel)channels.get(i);
        if(channel.getUserInfo(user.getUniqueID()) == null)
          continue;
        else return true;
      } catch (ArrayIndexOutOfBoundsException ex) {
        return false;
      }

    return ret;
  }
  

  //ISessionManagerEventsListener interface methods
  public void onUserLoggedIn(IUser user) {
    // Rebuilds the maps first if needed, so a configuration change or a new connector takes effect
    // at the next login.
    initConnectors();
    if (debug)
      location.debugT(" Pull Channel: Creating Channels for User: " + user.getUniqueName());
    Set conns = connectorsToSystemsMap.entrySet();
    ConfigurationGroup cg = spManager.getConfigurationGroup(ServicePropertiesManager.DEFAULT_CONFIG_GROUP);
    Iterator iter = conns.iterator();

    while (iter.hasNext()) {
      Map.Entry e = (Map.Entry) iter.next();
      String[] systems = (String[]) e.getValue();
      IProviderConnector connector = (IProviderConnector) e.getKey();
      // Only the systems the user's roles allow in the default configuration group are kept; each
      // remaining system is assigned on its own.
      systems = spManager.filterSystemsForRoles(user, cg, connector.getId(), systems);

      for (int i = 0; i < systems.length; i++) {
        assignUserToChannel(user, connector, systems[i]);
      }
    }
  }

  /**
   * The first session of a user is treated as a login.
   */
  public void onUsersFirstSessionCreated(IUWLSession uwlSession) {
    onUserLoggedIn(uwlSession.getUser());
  }

  /**
   * A null user is ignored. Removal walks every system of every mapped connector without role
   * filtering, because removeUserFromChannel ignores channels that do not contain the user.
   */
  public void onUsersLastSessionEnded(IUser user) {
    if(null==user)
          return;
    if (debug)
      location.debugT(" Pull Channel: Removing Channels for User: " + user.getUniqueName());
    // Walks the current map, so systems dropped by a rebuild since the user's login are not
    // visited here.
    Set conns = connectorsToSystemsMap.entrySet();
    Iterator iter = conns.iterator();

    while (iter.hasNext()) {
      Map.Entry e = (Map.Entry) iter.next();
      String[] systems = (String[]) e.getValue();
      IProviderConnector connector = (IProviderConnector) e.getKey();

      for (int i = 0; i < systems.length; i++) {
        removeUserFromChannel(user, connector, systems[i]);
      }
    }
  }

  public void onAllSessionsEnded() {
    // can verify if there are any channels which are idle for more than say 20 minutes and clear the system, especially when debuggin and server restarts 
    //          but anyways the session manager should take care of it 
  }
  
  /**
   * Takes the user out of every channel of one connector and system, fires listener events, and
   * closes and drops any channel left with no users.
   */
  private void removeUserFromChannel(IUser user, IProviderConnector connector, String system) {
    if (debug)
      location.debugT(" Pull Channel: Removing user: " + user.getUniqueName() + " from system " + system);
    String uid = user.getUniqueID();
    String key = makeKey(connector.getId(), system);
    List channels = (List) consysToListOfChannels.get(key);
    if (channels == null || channels.size() == 0)
      return;
    
    // The loop walks backwards, so removing a channel does not shift entries that have not
    // been visited yet.
    int index = channels.size();

    while (index > 0) {
      index--;
      PullChannel ch =  (PullChannel) channels.get(index);
      // The user info is read before deletion so that onUserRemoved can still be passed it.
      UserInfo uninfo = ch.getUserInfo(uid);

      // Channels from which deleteUser reports no removal are skipped without events.
      if (!ch.deleteUser(uid) )
        continue;

      IPullChannelListener listener = ch.getListener();

      if (listener != null) {
        try {
          if (debug)
            location.debugT(" Pull Channel : Begin Firing onUserRemoved user: " + user.getUniqueName() + " system " + system);
          // A listener failure is recorded in the channel's messages and logged; the user stays
          // removed.
          listener.onUserRemoved(system, ch.getId(), uninfo);
          if (debug)
            location.debugT(" Pull Channel:  End Firing onUserRemoved user: " + user.getUniqueName() + " system " + system);
        } catch (Exception e) {
          ch.addMessage(" Removing user failed:" + e.getMessage());
          Logger.logException(location, Logger.CONNECTOR, e);
        }
      }

      // Channels that still have users are kept.
      if (ch.getNumberOfUsers() != 0)
        continue;
      if (debug) {
        location.debugT(" Zero number of users in channel :" + ch.getId());
      }

      // The count is checked again under the channel lock, because assignUserToChannel adds users
      // while holding the same lock. A user who joined in the meantime keeps the channel alive.
      synchronized (ch) {
        if (ch.getNumberOfUsers() != 0)
          continue;
        // Cleanup runs before onChannelClosed, and a listener failure there does not stop the
        // channel from being removed from the list.
        ch.cleanup();
        
          if (listener != null) 
            try {
              if (debug)
                location.debugT(" Pull Channel : Begin Firing onChannelClosed " + ch.getId());
              listener.onChannelClosed(system, ch.getId());
              if (debug)
                location.debugT(" Pull Channel:  End Firing onChannelClosed " + ch.getId());
            } catch (Exception e) {
              Logger.logException(location, Logger.CONNECTOR, e);
            }
        

        synchronized (channels) {
          if (debug)
            location.debugT(" Removing the channel :" + ch.getId() + " from the pool");
          // After this removal, the contains check in assignUserToChannel detects the stale
          // channel and retries.
          channels.remove(ch);
        }
      }
    }
  }
  

  /**
   * Returns the first channel in list order below the per-channel cap. For example, with a cap of
   * 50 a channel holding 50 users is skipped. It returns null when all channels are full, the list
   * is empty, or the list shrank during the scan; the caller then takes the creation path.
   */
  private PullChannel getFreeChannel(List channels) {
    int size = channels.size();
    
    for(int i=0;i<size;i++) {
      try {
        PullChannel ch = (PullChannel) channels.get(i);
        if(ch.getNumberOfUsers() >= MAX_USERS_PER_CHANNEL)
          continue;
        return ch;
      } catch (IndexOutOfBoundsException ex) {
        if (debug)
          location.debugT(ex.getMessage() +" occured while adding user to a channel");
        return null;
      }
    }
    return null;
  }
  
  
  
  /**
   * Runs a synchronous delta fetch for this user alone when the cache manager asks for it. For
   * each of the three item types the system supports, it builds a throwaway channel with no id and
   * a zero interval, seeds it with the user's cached and synced times, and runs a PullThread in
   * the caller's thread.
   */
  private final void beforeAssigningUserToChannel(IUser user, IOptimizedPullSupport connector, String system) {
    debug = location.beDebug();
    if (cacheManager.shouldConnectDuringLogin(connector, system)) {
      if (debug)
        location.debugT(" Connection needed during login");
      
      // some caching has been done , delta fetch the difference between last fetched and currentfetch
      String[] itemTypes = { "uwl.task", "uwl.alert", "uwl.notification" };

      for(int i=0;i<itemTypes.length;i++) {
        String itemType = itemTypes[i];
          if (!connector.supportsOptimization(system, itemType))
            continue;
          if (debug){
            location.debugT(" Connector :" + connector.getId()+" supports delta for itemType:"+itemType+" and system"+system);
          }
          
          // The first element is the last cached time, which becomes the UWL sync time; the second
          // is the last system sync time, from which the delta is fetched.
          Date[] tmpTimes = cacheManager.getLastCachedAndSystemSyncedTime(user.getUniqueID(), connector.getId(), system, itemType);
          Date lastCachedTime = tmpTimes[0];
          Date lastSystemSyncTime = tmpTimes[1];
          
          // This channel is never put into consysToListOfChannels, so the managing thread never
          // schedules it.
          PullChannel tmpChannel = new PullChannel((IProviderConnector) connector, system, null, cacheManager.getCurrentDateObject(),0);
          tmpChannel.setLastSystemSynchronizationTime(lastSystemSyncTime);
          tmpChannel.setLastUwlSynchronizationTime(lastCachedTime);
          
          
          Locale loc = user.getLocale();
          if (loc == null)
            loc = Locale.getDefault();
          
          UserInfo userInfo = new UserInfo(user, loc);
          tmpChannel.addUser(userInfo);
          if (debug)
            location.debugT("About to run pull thread for single user");
          
          PullThread thread = new PullThread(cacheManager, tmpChannel,threadManager);
          // run is called directly rather than as a separate thread, so login waits until this
          // fetch and its caching finish.
          thread.run();
          if(debug)
              location.debugT("Sucessfully ran pull thread for single user");
        }
      } else {
        if (debug)
          location.debugT(" Connection not needed during login. May be session validity");
      }
  }
    
    
  /**
   * Returns false when the user has no mapping for the system, is already in one of its channels,
   * or no channel could be created; otherwise it adds the user and fires onUserAssigned.
   */
  private boolean assignUserToChannel(IUser user, IProviderConnector connector, String system) {
    if(!((IOptimizedPullSupport) connector).validateUsersAccessRights(user, system)) {
      location.debugT(" User" + user.getUniqueName() + " doesn't have user mapping for the system"+system);
      return false;
    }
//  is user already assigned to any channels for this system
    if (debug)
      location.debugT(" Pull Channel: Assigning user: " + user.getUniqueName() + " to system " + system);
    // check if already there is a free user room and if none create a new room and add the user
    String key = makeKey(connector.getId(), system);
    // The list was put into the table by initConnectors for every system that reaches this point.
    List channels = (List) consysToListOfChannels.get(key);

    if (userAlreadyInChannels(user,channels)) {
      location.debugT(" User already has channels for system :" + system);
      return false;
    }
    
    // And also the cache manaager has to check up if it needs to connect to the sytem and cache data in the same thread

      
    // connect and cache data instantly for new user
    beforeAssigningUserToChannel(user,(IOptimizedPullSupport) connector,system);
    
    // The size is captured before the login fetch and the search. If it differs once the list lock
    // is held, another thread changed the list, so the search is repeated before a new channel is
    // created.
    int sizeNow = channels.size();    
    PullChannel destinationChannel = getFreeChannel(channels);

    if (destinationChannel == null) { // creating a new channel for all users.
      synchronized (channels) {
        int sizeLater = channels.size();
        if (sizeLater != sizeNow)
          destinationChannel = getFreeChannel(channels);

        if (destinationChannel == null) {
          // means that inspite of acquiring the lock none of the other thread -who originally could have acquired the lock- had add channels
          String channelId = key + "@" + nextChannelSequence();
          // The id joins the key and the next sequence number, so channel ids stay unique even
          // across rebuilds.
          destinationChannel = createNewChannel(connector, system, channelId, user);

          // createNewChannel returns null when the system gives no current time, and then the user
          // is not assigned.
          if (destinationChannel != null)
            channels.add(destinationChannel);

        }
      }
    }

    // This is reached when no free channel existed and the new channel could not be created.
    if (destinationChannel == null) {
      location.debugT(" Unable to create channel for user: " + user.getUniqueName());
      return false;
    }

    // start the managing of channels
    verifyThreadManagerRunning();

    // UserInfo carries the user's locale, or the JVM default when the user has none, the same rule
    // as for the login fetch.
    Locale loc = user.getLocale();
    if (loc == null)
      loc = Locale.getDefault();

    UserInfo userInfo = new UserInfo(user, loc);
    // Holding the channel lock blocks removeUserFromChannel from dropping it. If it was already
    // removed after being found, the whole assignment is retried, which picks another channel or
    // creates one.
    synchronized (destinationChannel) {
      if (!channels.contains(destinationChannel))
        return assignUserToChannel(user, connector, system);
      destinationChannel.addUser(userInfo);
    }

    IPullChannelListener listener = destinationChannel.getListener();

    if (listener != null) {
      try { // comment me : is it ok when i fire the onAssigned event from the caching thread ?
        if (debug)
          location.debugT(" Pull Channel: Begin Firing onUserAssigned user" + user.getUniqueName() + " system" + system);
        // A listener failure is only recorded and logged; the user stays assigned and true is
        // still returned.
        listener.onUserAssigned(system, destinationChannel.getId(), userInfo);
        if (debug)
          location.debugT(" Pull Channel:  End Firing onUserAssigned user" + user.getUniqueName() + " system" + system);
      } catch (Exception e) {
        destinationChannel.addMessage("OnUserAssigned failed: " + e.getMessage());
        Logger.logException(location, Logger.CONNECTOR, e);
      }
    } 
    
    return true;
  }

  /**
   * Builds a channel whose delta window starts now. Creation fails when the system reports no
   * current time, and a missing or unreadable property falls back to a one-second interval.
   */
  private PullChannel createNewChannel(IProviderConnector connector, String system, String id, IUser firstUser) {
    if (debug)
      location.debugT(" Creating a new channel: " + id);

    Date curTimeAtSystem = ((IOptimizedPullSupport) connector).getCurrentSystemTime(system);

    if (curTimeAtSystem == null) {
      Logger.CONNECTOR.warningT(location,"Unable to create pull channel. System :" + system + " didnt give the current time. Connector is : "
              + connector.getId());
      return null;
    }
    Date curUwlTime = cacheManager.getCurrentDateObject();

    IPropertiesManager.SystemProperty sp = null;
    try {
      List prop = spManager.getSystemProperties(connector.getId(), system);
      sp = (IPropertiesManager.SystemProperty) prop.get(0);
    } catch (Exception ex) {
      Logger.logException(location, Logger.CONNECTOR, ex);
    }

    // One second is used when no system property could be read; otherwise the configured interval
    // is passed on, which initConnectors only lets through when positive.
    int idleSecs = 1;
    if (sp != null)
      idleSecs = sp.getIntervalBetweenDeltaInvocationsInSeconds();
    PullChannel channel = new PullChannel(connector, system, id, curUwlTime, idleSecs);
    if (debug)
      location.debugT(system + " has system time :" + curTimeAtSystem + " UWL time :" + curUwlTime);
    // The starting sync times are the moment of creation, so the channel's first pull asks only
    // for changes after it; earlier items come from the login fetch or the cache.
    channel.setLastSystemSynchronizationTime(curTimeAtSystem);
    channel.setLastUwlSynchronizationTime(curUwlTime);
    return channel;
  }

  /* (non-Javadoc)
   *
   * @see com.sap.netweaver.bc.uwl.admin.IConfigChangeListener#onConfigurationChanged(com.sap.netweaver.bc.uwl.admin.ConfigChangeEvent)
   */
  public void onConfigurationChanged(ConfigChangeEvent e) {
    // Besides forcing a rebuild at the next login, this also refreshes the UMWrapper singleton.
    initializationDone = false;
    UMWrapper.getInstance().refresh();
  }

  /* (non-Javadoc)
   * @see com.sap.netweaver.bc.uwl.admin.IConfigChangeListener#onConfigurationDeleted(com.sap.netweaver.bc.uwl.admin.ConfigChangeEvent)
   */
  public void onConfigurationDeleted(ConfigChangeEvent e) {
    // Forces a rebuild at the next login.
    initializationDone = false;
  }

  /* (non-Javadoc)
   * @see com.sap.netweaver.bc.uwl.admin.IConfigChangeListener#onConfigurationAdded()
   */
  public void onConfigurationAdded() {
    // Forces a rebuild at the next login.
    initializationDone = false;
  }
}
