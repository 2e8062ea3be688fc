package com.sap.netweaver.bc.uwl.core.session;

import com.sap.engine.frame.RuntimeProperties;
import com.sap.netweaver.bc.uwl.IUWLService;
import com.sap.netweaver.bc.uwl.IUWLSession;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.connect.IWebflowConnector;
import com.sap.netweaver.bc.uwl.core.ServicePropertiesManager;
import com.sap.netweaver.bc.uwl.core.SingletonsManager;
import com.sap.netweaver.bc.uwl.core.TaskUtils;
import com.sap.netweaver.bc.uwl.core.config.UWLConfigurationAdmin;
import com.sap.netweaver.bc.uwl.core.config.UWLConfigurationManager;
import com.sap.netweaver.bc.uwl.core.db.MappingsAccessor;
import com.sap.netweaver.bc.uwl.core.um.UMWrapper;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.security.api.IUser;
import com.sap.security.api.IUserAccount;
import com.sap.security.api.UMException;
import com.sap.security.api.UMFactory;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.services.sal.adapter.api.IWDRequest;
import com.sap.tc.webdynpro.services.sal.adapter.api.WDProtocolAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/*
 * This type provides functionality to create and maintain sessions.
 * The session mechanism is required for multple reasons :
 *  <br>1. to support caching 
 *  <br>2. to support personalization 
 *  <br>
 * A session represents a user intervention scenario, hence it is expired 
 * (invalidated) when the user has not interacted for a certain time period
 * (20 minutes by default).
 */
public final class SessionManager
{
  /**
   * Constructor for the session manager. 
   * @param uwlService the UWL service.
   */
  public SessionManager ( IUWLService uwlService )
  {
    // These two assignments must stay in the constructor body. The instance initializer below runs
    // first and sets both fields to null, so any value given there would be overwritten here.
    smEventListeners = new ArrayList ();
    this.uwlService = uwlService;
  }
  
  // application memebers
  private static Location location;
  private final boolean bTraceDebug;
  private int sessionCounter; // for unique id generation
  private UWLConfigurationManager latestConfigManager; // a copy of the DB configuration
  private List smEventListeners;
  private UMWrapper umWrapper;
  private IUWLService uwlService;
  private IWebflowConnector webflowConnector = null;
  
  /**
   * Default session validity period in seconds; used if a session is created
   * with a timeout of 0.
   */
  private final int default_timeout_secs = 20*60;
  private Hashtable activeSessions;
  
  // this hastable is expected to keep the mapping between the (h,x) <key>
  // where h is user unique name and x is a 'String' or set (HashSet).
  private Hashtable usersToSessionIdsMap;
  static // initialize static attributes
  {
    location = Location.getLocation ( SessionManager.class.getName() );
    
  }
  
  { // initialize non static attributes
    
    // This reads the debug level once, when the instance is built. It relies on the static block
    // having set location first. Later changes to the level are seen only where location.beDebug()
    // is called again.
    bTraceDebug = location.beDebug();
    sessionCounter = 0; // for unique id generation
    latestConfigManager = null; // a copy of the DB configuration
    
    smEventListeners = null;
    umWrapper = null;
    uwlService = null;
    
    activeSessions = new Hashtable();
    usersToSessionIdsMap = new Hashtable();
    
  } // end of initialization of non static attributes
  
  /**
   * Returns a copy of the current configuration, reloading it first if it
   * might have been changed, and updates it with the configurations of the
   * context's user.
   * Raises a {@link UWLException UWLException}
   * in case configuration data cannot be loaded.
   */
  final public UWLConfigurationManager internalGetConfig(UWLContext ctx) throws UWLException
  {
    
    UWLConfigurationManager ret = verifyAndLoadConfig();
    if (ret != null)
    {
      IUser usr = null;
      if (ctx != null) usr = ctx.getUser ();
      ret.updateCacheWithPrincipalConfigurations(usr);
    }
    return ret;
  }
  
  
  /**
   * Adds a new listener to this session manager.
   */
  final public void addEventListener(ISessionManagerEventsListener listener)
  {
    smEventListeners.add(listener);
  }
  
  
  /**
   * Validates a {@link UWLContext UWL context}: its session must be valid
   * and belong to the current user, and a locale must be available.
   * Throws a <code>UWLException</code> if the context is not valid.
   */
  final public void validateContext ( UWLContext ctx )
  throws UWLException
  {
    boolean success = ctx != null && ctx.getUser() != null;
    if (success)
    {
      UWLSession session = TaskUtils.contextToSession(ctx);
      success = validateAndTouch ( session );
      // The thread-user check is skipped for sessions UWL created for itself.
      if (success && !session.isCreatedByUwl())
        success = validateCurrentThreadUser( ctx.getUser() );
      // A missing context locale is filled from the user's locale. This changes the caller's
      // context; if neither locale exists, validation fails.
      if ( ctx.getLocale() == null )
      {
        if ( ctx.getUser().getLocale() != null)
        {
          //set the user locale to context as user's locale
          Locale locale = ctx.getUser().getLocale();
          ctx.setLocale ( locale );
        }
        else 
          success = false;
      }
    }
    if (!success)
    {
      if (ctx != null)
      {
        IUser usr = ctx.getUser();
        if ( usr != null 
             && usr.getClass().getName().startsWith ( "com.sap.netweaver.bc.uwl.xtest" )
             && usr.getRoles(true) == null )
        {
          Object tmp = getUMWrapper().getUserFromId(usr.getUniqueID());
          if (tmp == null) return;
        }
      }
      throw new UWLException(0, 7);
    }
    
  }

  /**
   * This method verifies that the session belongs to the currently logged
   * on user. If the names differ, the logon uid's of the user's accounts
   * are checked. Finally the user must be authenticated by the UM.
   * Returns false if the check itself fails.
   */
  public boolean validateCurrentThreadUser(IUser user)
  {
    try
    {
      String usrNameFromThread = getCurrentThreadUserId();
      String uniqueName = user.getUniqueName();

      // If the thread has no user, the name check is skipped. If the user has no accounts, a name
      // mismatch is allowed. UM authentication is required in every case.
      if ( usrNameFromThread != null && ! usrNameFromThread.equalsIgnoreCase (uniqueName) )
      {
        IUserAccount[] accounts = user.getUserAccounts();        
        if ( accounts != null && (accounts.length>0) )
        {
          boolean ok = false;
          int i=0;
          while (i<accounts.length && !ok)
          {
            ok = usrNameFromThread.equalsIgnoreCase(accounts[i].getLogonUid());
            i++;
          }
          if (!ok) 
          {
            Logger.SERVICE.warningT ( location, " Logged in User (" + usrNameFromThread + ") doesnt match the UWL session user :" + uniqueName);
            return false;
          }
        }
      }
      if (getUMWrapper().isUserAuthenticated(user))
      {
        return true;
      }
      else
      {
        Logger.SERVICE.warningT ( location, " User not authenticated by the UM :" + uniqueName);
        return false;
      }
    }
    catch(Exception ex)
    {
      Logger.logException ( location, Logger.SERVICE, ex );
    }
    return false;
  }
  
  /**
   * Creates a new session on behalf of UWL itself and marks it as
   * created by UWL.
   *
   * @param context
   *          the user context.
   * @param timeOutInSeconds
   *          the window of inactivity for this session; if set to 0 a
   *          default 20 minutes timeout will be used.
   * @param creatingUser
   *          the user that requests the session, used for tracing.
   * @return the created session.
   *  
   * @exception UWLException 
   *            the requested process failed for some reason (as indicated
   *            in the exception).
   */
  final public UWLSession internalOnlyCreate(UWLContext context, int timeOutInSeconds, String creatingUser)
  throws UWLException
  {
    UWLSession ret = create ( context, timeOutInSeconds );
    ret.setCreatedByUwl();
    location.debugT(" CreatingUser: " + creatingUser + " creates session for :" + context.getUser().getUniqueName());
    return ret;
  }
  
  /**
   * Create a new session with the specifed time interval.
   */
  final public UWLSession create(UWLContext context, int timeOutInSeconds) throws UWLException
  {
    IUser usr = context.getUser();
    if (!validateCurrentThreadUser(usr))
    {
    }
    
    // generate in UUID format plus a counter; should be unique
    String sessionId;
    int i;
    // The counter is shared by all threads, so it is only read and advanced under the lock. After
    // handing out 1000000 it goes back to 0, so suffixes run from 0 to 1000000. Uniqueness rests
    // mainly on the random UUID.
    synchronized (this)
    {
      i = sessionCounter++;
      if (sessionCounter > 1000000) sessionCounter = 0;
    }
    sessionId = "" + UUID.randomUUID() + "@uwl@" + i;
    if ( location.beDebug() )
      location.debugT ( " Creating session with id :" + sessionId);
    
    SingletonsManager sgm = SingletonsManager.getInstance();
    long tim = sgm.getCacheManager().getCurrentTime();
    // A timeout of 0 becomes 1200 seconds. Any other value, including a negative one, is used as
    // given.
    if (timeOutInSeconds == 0) timeOutInSeconds = default_timeout_secs;
    
    UWLSession ret = new UWLSession( // construct session
                        sessionId,
                        tim,
                        timeOutInSeconds,
                        usr);
    ServicePropertiesManager spm = sgm.getServicePropertiesManager();
    ret.setDefaultCacheValidityPeriodInMinutes(
      spm.getDefaultCacheValidityPeriodInMinutes());
    ret.setDefaultCustomAttributesCacheValidityPeriodInMinutes(
      spm.getDefaultCustomAttributesCacheValidityPeriodInMinutes());
    
    // the initial configuration for this session
    UWLConfigurationManager mainConfig = verifyAndLoadConfig();
    if (mainConfig != null) mainConfig.updateCacheWithPrincipalConfigurations(context.getUser());
    ret.setConfig( mainConfig );
    
    // The session must be on the context before bindUwlSessionToHttpSession, which reads it back
    // from there.
    context.setSession( ret );
    
    boolean bFirstTime = true; // is this the first first session of the user
    
    // drop the user's sessions that are no longer valid
    if ( isUserActive( usr ) )
    {
      List /* <String> */ sessionIds = getUserSessionIds(usr);
      int siz = sessionIds.size();
      // This reuses i, which is free once the session id has been built.
      for (i=0; i<siz; i++)
      {
        String id = (String)sessionIds.get(i);
        // if session is invalid then it will be removed from
        // the usersToSessionIdsMap hastable
        get(id);
      }
      // Cleaning may have removed the user's last entry, so activity is checked again. The stale
      // sessions' last-session events fire before this first-session event.
      bFirstTime = ! isUserActive(usr);
    }
    
    addUserSession(usr, ret);
    
    touch( ret );
    bindUwlSessionToHttpSession(context);
    
    // if this is the very first user session created
    if ( 
           bFirstTime
           && smEventListeners != null
           && smEventListeners.size() > 0 )
    {
      location.pathT("Users first session created :" + sessionId);
      // Listeners are notified on a separate thread that receives the live listener list.
      SessionEventDispatcherThread dt =
        new SessionEventDispatcherThread(smEventListeners, ret, null);
      dt.start();
    }
    
    // The cleaning thread is handed a live view of the active sessions, not a copy.
    CleaningThread.verifyAndStartCleaning( activeSessions.values(), this );
    return ret;
  } // end of create(UWLContext,int) method


  /**
   * Returns true if there is an active HttpSession associated with
   *  the <code>uwlContext</code>,
   * and then also bound to it the UWLSession.
   */
  final public boolean bindUwlSessionToHttpSession(UWLContext uwlContext) {
    IUWLSession uwlSession = uwlContext.getSession();
    String sessionId = null;
    if (uwlSession != null) 
    {
      sessionId = uwlSession.getId();
      //associating the HttpSession with UWLSession
      Object request = uwlContext.getOriginRequest();
      HttpSession httpSession = null;
      // Without an origin request, the Web Dynpro request is tried. Other callers end up here with
      // request still null, and the method returns false.
      if (request == null) {
        try {
          IWDRequest requestObj = WDProtocolAdapter.getProtocolAdapter().getRequestObject();
          request = requestObj.getProtocolRequest();
        } catch (Exception e) {
          Logger.SERVICE.infoT ( location, " Error thrown while getting WDProtocolAdapter.getProtocolAdapter()."+
                                           " This could be happening due to non Webdynpro application using UWL API");
        }
      }
      // The no-argument getSession() creates an HTTP session if none exists. The origin request
      // may also already be an HttpSession.
      if (request instanceof HttpServletRequest)
        httpSession = ((HttpServletRequest) request).getSession();
      else if (request instanceof HttpSession)
        httpSession = (HttpSession)request;
      if (httpSession != null) {
        // The HTTP session's timeout is tied to the UWL session id, and the id is also stored
        // under "uwl.session.constant".
        HttpSessionTimeoutListener.register(httpSession, sessionId);
        httpSession.setAttribute("uwl.session.constant", sessionId);
        return true;
      }
    }
    return false;
  }
  
  
  final public void onUserLoggedIn( IUser user )
  {
    if (smEventListeners != null && smEventListeners.size() > 0)
    {
      SessionEventDispatcherThread dt =
        new SessionEventDispatcherThread(smEventListeners, null, user);
      dt.start();
    }
  }
  /**
   * A helper to do the session validation job. An invalid session
   * is cleaned up; a valid one is touched.
   */
  final public boolean validateAndTouch (UWLSession session)
  {
    if (session == null) return false;
    if (!session.isValid())
    {
      cleanOneSession(session);
      return false;
    }
    touch(session);
    return true;
  }
  
  /**
   * Ends the session specified by the passed <code>UWLSession</code> object.
   * This method should normally be called when the application (or user)
   * calls tells us that the session should end now (typically as a result
   * of a logoff or completion).
   */
  final public void end(UWLSession session)
  {
    if (session != null)
    {
      cleanOneSession(session);
      CleaningThread.verifyAndStartCleaning ( 
        activeSessions.values(), this );
    }
    
  }
  
  /**
   * Same as <pre>end ( UWLSession session )
</pre>
   * but serves as a convenience method which takes the session ID instead
   *  (therefore can be used without a {@link #get(String) get} call.
   */
  final public void end(String id)
  {
    UWLSession session = (UWLSession) activeSessions.get(id);
    if (session != null) end(session);
  }
  
  
  
  /**
   * Handles the end of the indicated user's sessions. If the user has no
   * active session left, notifications are unregistered and the listeners
   * are informed.
   *
   *  @see #end(UWLSession)
   */
  final public void endUsersSession( IUser user )
  {
    // With exactly one session id, get() ends that session only if it is invalid; a valid one is
    // kept. The unregister branch runs only when the user has no session entry at all.
    String sessionId = getUsersSessionIfHeHasOnlyOneSession( user );
    if ( sessionId != null ) get( sessionId );
    else if ( ! isUserActive( user ) )
    {
      if (bTraceDebug) location.debugT(Logger.SERVICE, "All sessions are ended of user: " + user.getUniqueID());
      IWebflowConnector wc = null;
      try
      {
        wc = getWebflowConnector();
      }
      catch (UWLException e1)
      {
        Logger.logException(location, Logger.SERVICE, e1);
      }
      if (wc != null)
      {
        try
        {
          if (bTraceDebug) location.debugT(Logger.SERVICE, "Unregistering notifications for user: " + user.getUniqueID());
          UWLContext context = new UWLContext();
          context.setUser (user);
          wc.getNotificationListener().unRegisterRFCNotifications(context);
          if (bTraceDebug) location.debugT(Logger.SERVICE, "Unregistering notifications for user: " + user.getUniqueID() + " was successfull.");
        }
        catch (UWLException e)
        {
          Logger.logException(location, Logger.SERVICE, e);
          location.warningT(Logger.SERVICE, "Unregistering notifications for user: " + user.getUniqueID() + " is failed: " + e.getMessage());
        }
      }
      if (smEventListeners != null && smEventListeners.size() > 0) {
        ISessionManagerEventsListener smEventListener = null;
        for (int i = 0; i < smEventListeners.size(); i++) {
          smEventListener = (ISessionManagerEventsListener)smEventListeners.get(i);
          smEventListener.onUsersLastSessionEnded(user);
          // When no active session remains, each listener also gets onAllSessionsEnded right after
          // its last-session event.
          if (activeSessions.size()==0) {
            if ( location.beDebug() ) {
              location.debugT(" No more Active sessions with UWL ");
            }
            smEventListener.onAllSessionsEnded ();
          }
        }
      }
    }
  }
  
  
  /**
   * Returns the UWLSession object associated with a session ID.
   */
  final public UWLSession get(String id)
  {
    // Invalid sessions are removed lazily here, on lookup. A null id or an unknown id returns
    // null.
    if (id == null) return null;
    UWLSession session = (UWLSession) activeSessions.get(id);
    if ( session == null) return null;
    if (session.isValid() ) return session;
    
    cleanOneSession( session ); // end it if it became invalid
    return null;
  }
  
  
  /**
   * Returns a list of the user's sessions that have an event listener.
   * Modifying the contents of the Collection will _not_ effect the internal state of
   * the SessionManager. Convenience for optimized event propagation
   */
  final public List getEventListeners(IUser user)
  {
    Object obj = usersToSessionIdsMap.get ( user.getUniqueName() );
    if ( obj == null ) return Collections.EMPTY_LIST;
    else if ( obj instanceof String )
    {
      String sessionId = (String)obj;
      UWLSession session = get( sessionId );
      if ( session != null && session.getEventListener() != null )
      {
        List ret = new ArrayList();
        ret.add(session);
        return ret;
      }
    }
    else if ( obj instanceof Set )
    {
      List ret = new ArrayList(1);
      Set set = (Set)obj;
      synchronized (set)
      {
        // The loop iterates over a copy. get() may clean an invalid session, and cleaning removes
        // its id from this same set; the lock is reentrant, so that happens on this thread during
        // the scan.
        Iterator iter = new ArrayList(set).iterator();
        while (iter.hasNext()) // scan id's
        {
          String id = (String)iter.next();
          UWLSession session = get(id);
          if ( session != null && session.getEventListener() != null ) ret.add(session);
        } // end of scan id's
      }
      return ret;
    }
    return null;
  }
  
  
  
  /**
   * Convenience method to check if user has some sessions within this
   *  session manager
   */
  final public boolean isUserActive (String userId)
  {
    // The id is resolved to a user because the map is keyed by unique name.
    IUser user = getUMWrapper().getUserFromId( userId );
    return isUserActive ( user );
  }
  
  /**
   * Returns the number of unique users that have UWL session.
   * 
   * @return the number of unique users in {@link #usersToSessionIdsMap usersToSessionIdsMap}.
   */
  final public int getTotalNumberOfActiveUsers()
  {
    return usersToSessionIdsMap.size();
  }
  
  final public void clearPersonalizedViewsInActiveSessions() 
  {
    synchronized ( activeSessions  ) 
    {
      if ( activeSessions.size() > 0 ) 
      {
        Iterator it = activeSessions.values().iterator();
        Object o;
        while (it.hasNext()) 
        {
          o = it.next();
          if (o instanceof UWLSession) 
          {
            ((UWLSession)o).resetPersonalizedViews();
          }
        }  
      }    
    }
  }

  final public void clearPersonalizedViewsInSessionForUser(
                                   String userId) 
  {
    // If the UM lookup fails or finds no user, the given id itself is used as the map key.
    String userName = userId;
    try
    {
      IUser usr = UMFactory.getUserFactory().getUser ( userId );
      if ( usr != null ) userName = usr.getUniqueName();
    }
    catch (UMException e)
    {
      Logger.logException(location, Logger.SERVICE, e);
    }
    // The map lock is taken before any set lock. addUserSession follows the same order on its
    // first insert.
    synchronized ( usersToSessionIdsMap  ) 
    {
      Object sessionObj = usersToSessionIdsMap.get(userName);
      Object o;
      String sessionId;
      if (sessionObj instanceof String) 
      {
        sessionId = (String)sessionObj;
        o = activeSessions.get(sessionId);
        if (o instanceof UWLSession) 
        {
          ((UWLSession)o).resetPersonalizedViews();
        }
      }
      else if (sessionObj instanceof Set) 
      {
        Set set = (Set)sessionObj;
        Iterator it;
        synchronized (set)
        {
          it = set.iterator();
          while (it.hasNext()) 
          {
            sessionId = (String)it.next();
            o = activeSessions.get(sessionId);
            if (o instanceof UWLSession) 
            {
              ((UWLSession)o).resetPersonalizedViews();
            }
          }          
        }
      }
    }
    
  }
  
  final public void clearConnectorSystemStatus (
                                 String connectorId, 
                                 String  systemId )
  {
    synchronized ( activeSessions  ) 
    {
      if ( activeSessions.size() > 0 ) 
      {
        Iterator it = activeSessions.values().iterator();
        Object o;
        while (it.hasNext()) 
        {
          o = it.next();
          if (o instanceof UWLSession)
          {
            ((UWLSession)o).setConnectorSystemStatus(connectorId, systemId, null);
          }
        }  
      }    
    }
  }
  
  
  
  /**
   * Removes the session from the maps, informs the listeners and the
   * mappings accessor if it was the user's last session, and invalidates it.
   */
  protected void cleanOneSession(UWLSession session)
  {
    String id = session.getId();
    if (location.beDebug())
    {
      location.debugT( " Ending sesion with id "+ id);
    }
    IUser usr = session.getUser();
    if (usr != null)
    {
      // The id is removed before the activity check, so the check sees whether any other session
      // of the user remains.
      removeUserSession( usr, id );
      if ( ! isUserActive(usr) )
      {
        if (smEventListeners != null && smEventListeners.size() > 0) {
          ISessionManagerEventsListener smEventListener = null;
          for (int i = 0; i < smEventListeners.size(); i++) {
            smEventListener = (ISessionManagerEventsListener)smEventListeners.get(i);
            smEventListener.onUsersLastSessionEnded(usr);
            if (activeSessions.size()==0) {
              if ( location.beDebug() ) {
                location.debugT(" No more Active sessions with UWL ");
              }
              smEventListener.onAllSessionsEnded ();
            }
          }
        }
        
        // Logoff is reported to the mapping accessor only when the user's last session ends.
        MappingsAccessor mappingAccessor = MappingsAccessor.getInstance();
        mappingAccessor.internalUserLoggedOff( usr.getUniqueID() );
        
      }
    }
    // The session is invalidated last, after the maps and listeners have been updated.
    session.invalidate();
  }
  
  /**
   * Sets the last access time of the session to the current time.
   */
  private void touch(UWLSession session)
  {
    // Wall-clock time is used here. create() instead takes its creation time from the cache
    // manager.
    long curTime = System.currentTimeMillis();
    session.setLastAccessTime(curTime);
  }
  
  
  
  /**
   * Convenience method to check if user has some sessions within this
   *  session manager.
   */
  private boolean isUserActive(IUser user)
  {
    return (usersToSessionIdsMap.get( user.getUniqueName() ) != null);
  }
  
  /**
   * Inserts a user session to the users session default map, also
   * to the HashTable that holds the active sessions.
   * 
   * <br>The actual structure is :(h,x) whereas h represents a user vs. an 
   *  arbitrary object x, such that : <b></b>
   * <br>1. either it is of type 'String': this is the only session ID
   * <br>2. or a Set (HashSet)
   */
  private void addUserSession(IUser usr, UWLSession session)
  {
    String sessionId = session.getId();
    activeSessions.put( sessionId, session);
    
    String key = usr.getUniqueName();
    Object obj = usersToSessionIdsMap.get( key );
    // This is a double check under the map lock. If this thread stores the id, obj stays null and
    // the rest is skipped. If another thread stored one first, obj holds that value and the code
    // below merges the two.
    if (obj == null)
    {
      synchronized (usersToSessionIdsMap)
      {
        obj = usersToSessionIdsMap.get( key );
        if ( obj == null )
        {
          usersToSessionIdsMap.put( key, sessionId );
        }
      }
    }
    if (obj != null)
    {
      if ( obj instanceof String )
      {
        String objString = (String) obj;
        // Adding an id that is already stored changes nothing. A different id turns the single
        // String into a set holding both ids.
        if ( ! sessionId.equals(objString) ) // convert to Set
        {
          Set set = new HashSet(2);
          set.add(objString);
          set.add(sessionId);
          usersToSessionIdsMap.put(key, set);
        }
      }
      else if ( obj instanceof Set )
      {
        Set set = (Set)obj;
        synchronized ( set )
        {
          set.add(sessionId);
        }
      }
    }
    
    
  }
  
  /**
   * Removes a user session from the users session default map, also
   * from the HashTable that holds the active sessions.
   * <br>The actual structure is :(h,x) whereas h represents a user vs. an 
   *  arbitrary object x, such that : <b></b>
   * <br>1. either it is of type 'String': this is the only session ID
   * <br>2. or a Set (HashSet)
   */
  private void removeUserSession(IUser usr, String sessionId)
  {
    activeSessions.remove( sessionId );
    
    String key = usr.getUniqueName();
    Object obj = usersToSessionIdsMap.get( key );
    if (obj == null) return; // was not there anyway
    else if ( obj instanceof String)
    {
      String s = (String)obj;
      if ( sessionId.equals(s) ) usersToSessionIdsMap.remove(key);
      
    }
    else if ( obj instanceof Set )
    {
      Set set = (Set)obj;
      synchronized (set)
      {
        set.remove(sessionId);
        // An emptied set removes the key, which keeps isUserActive accurate.
        if ( set.isEmpty() ) usersToSessionIdsMap.remove(key);
      }
    }
  }
  
  
  /**
   * Will return the user's session id if and only if user doesnt have
   * any other sessions
   */
  private String getUsersSessionIfHeHasOnlyOneSession( IUser user )
  {
    String key = user.getUniqueName();
    // now we will check its corresponding sessions
    Object obj = usersToSessionIdsMap.get( key );
    if ( obj instanceof String )
    {
      return (String)obj;
    }
    else if ( obj instanceof Set )
    {
      Set set = (Set)obj;
      // The size is read before the lock, so the iterator may already find the set empty; in that
      // case null is returned.
      if ( set.size() == 1 )
      {
        synchronized (set)
        {
          Iterator it = set.iterator();
          if ( it.hasNext() ) return (String)it.next();
          else return null;
        }
      }
    }
    return null;
  }
  
  /**
   * Will return user's session ids in a List (possibly cloned collections)
   */
  private List getUserSessionIds (IUser user)
  {
    String key = user.getUniqueName();
    Object obj = usersToSessionIdsMap.get( key );
    // An unknown user yields the shared immutable empty list. The other results are fresh lists,
    // so callers may modify them.
    List ret = Collections.EMPTY_LIST;
    if ( obj instanceof String )
    {
      ret = new ArrayList(1);
      ret.add(obj);
    }
    else if ( obj instanceof Set )
    {
      Set set = (Set)obj;
      synchronized (set)
      {
        ret = new ArrayList(2);
        ret.addAll( set );
      }
    }
    return ret;
  }
  
  
  // CONFIGURATION MANAGEMENT
  
  /**
   * Checks if the current UWLConfiguration is dirty and if it is, then it
   * loads current UWLConfiguration and keeps it in this class instance as cache. 
   * Finally it returns the cloned
   * version of that cached copy of the UWLConfig to reduce the references
   * to the original copy. 
   *
   * @return a clone of the UWLConfig.
   * @exception UWLException 
   *            the requested process failed for some reason (as indicated in
   *            the exception).
   */
  private UWLConfigurationManager verifyAndLoadConfig() throws UWLException
  {
    UWLConfigurationManager ret = null;
    
    // binds these two vars up front to delay synchronization
    boolean bNull = (latestConfigManager==null); 
    boolean dirty = ( bNull || UWLConfigurationManager.isDirty() );
    
    if ( dirty ) synchronized (this)
    {
      if ( location.beDebug() ) location.debugT ("Configuration might have been changed. Needs to be reloaded.");
      // Inside the lock, a reload happens when the dirty flag caused entry, or when the config is
      // still null.
      if ( ! bNull || latestConfigManager==null )
      {
        latestConfigManager = UWLConfigurationAdmin.internalLoad();
      }
    } // end of if (dirty) and synchronized(parent)
    
    
    // to make sure callers dont modify the original copy of config
    try
    {
      // Each caller gets its own clone, so per-user updates such as
      // updateCacheWithPrincipalConfigurations do not change the cached copy.
      ret = (UWLConfigurationManager)latestConfigManager.clone();
    }
    catch (CloneNotSupportedException e) // just for compiler saisfaction
    {
      Logger.CONFIG.errorT(location, "This block should not be reached. " +
        "If it was reached, some code might have been changed in the clone method " +
        "of the ConfigCache class");
    }
    
    return ret;
  }
  
  /**
   * Returns the {@link UMWrapper UMWrapper} instance, fetching it lazily.
   */
  private UMWrapper getUMWrapper()
  {
    // UMWrapper.getInstance() is called only once, on first use.
    if (umWrapper == null) umWrapper = UMWrapper.getInstance();
    return umWrapper;
  }

  /**
   * Returns the account name of the user logged on in the current thread's
   * security context.
   */
  final private String getCurrentThreadUserId() throws Exception
  {
    String user = RuntimeProperties.get(2);
    return user;
  }

  /**
   * Returns the WebFlow connector isntance.
   */
  public IWebflowConnector getWebflowConnector() throws UWLException
  {
    // Only a non-null connector is kept. A null result is looked up again on the next call.
    if (webflowConnector == null)
      webflowConnector = 
        (IWebflowConnector)uwlService.getRegisterProviderConnector("WebFlowConnector");
    return webflowConnector;
  }
}
