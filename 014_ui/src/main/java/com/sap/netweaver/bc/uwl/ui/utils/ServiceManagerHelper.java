package com.sap.netweaver.bc.uwl.ui.utils;

import com.sap.netweaver.bc.uwl.IUWLItemManager;
import com.sap.netweaver.bc.uwl.IUWLService;
import com.sap.netweaver.bc.uwl.IUWLSession;
import com.sap.netweaver.bc.uwl.IUWLSubstitutionManager;
import com.sap.netweaver.bc.uwl.IUWLViewManager;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.admin.IUWLConfigurationManager;
import com.sap.netweaver.bc.uwl.connect.IAlertConnector;
import com.sap.netweaver.bc.uwl.connect.IWebflowConnector;
import com.sap.portal.pcm.admin.IAdminBase;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.LoggingUtilities;
import com.sap.tc.webdynpro.clientserver.portal.WDPortalUtils;
import com.sap.tc.webdynpro.services.sal.localization.api.WDResourceHandler;
import com.sap.tc.webdynpro.services.sal.um.api.IWDClientUser;
import com.sap.tc.webdynpro.services.sal.um.api.WDClientUser;
import com.sap.tc.webdynpro.services.session.api.WDScopeType;
import com.sap.tc.webdynpro.services.session.api.WDScopeUtil;

import java.util.Hashtable;
import java.util.Locale;
import java.util.TimeZone;

import javax.naming.InitialContext;

/**
 * Helper to access UWL API and other Portal resources
 */
@SuppressWarnings("unchecked")
public class ServiceManagerHelper { 
  //Trace & Logging init

  private static Location location = Location.getLocation(ServiceManagerHelper.class.getName());
  private final boolean bTraceDebug = location.beDebug();
  /**
   * The DC name is resolved once, when the class loads, from this class's own class loader.
   */
  private static final String DCName = LoggingUtilities.getDcNameByClassLoader(ServiceManagerHelper.class.getClassLoader());
  /**
   * The CSN component is derived from the DC name above, so these two static fields must stay in
   * this order.
   */
  private static final String CSNName = LoggingUtilities.getCsnComponentByDCName(DCName);

  /** key to get the iview id */
  private static final String CURRENT_IVIEW_ID_KEY = "iview_pcd_id";
  /** the iview id to use if none can be established */
  private static final String DEFAULT_IVIEW_ID = "default_iview_pcd_id";

  /**
   * Task scope key for the cached user locale. getUserLocale reads it before asking the session or
   * the user object.
   */
  private static final String CACHED_USER_LOCALE_KEY = "SAP_users_Locale";

  /** this static String is used to record a valid iview id guess */
  private static String iview_pcd_id = "";

  /** UWL context object of the current user. */
  private UWLContext uwlContext;

  private IUWLConfigurationManager confManager;

  private IUWLItemManager itemManager;

  private IUWLViewManager viewManager;

  private IUWLSubstitutionManager substitutionManager;

  private IAlertConnector alertConnector;

  private IWebflowConnector webflowConnector;

  /** UWL service object. */
  protected IUWLService uwlService;

  private IWDClientUser user = null;

  /** Key prefix of the state information stored in the client scope. */
  public static final String STATE_INFORMATION_FOR_SESSION_KEY = "webdynpro_uwl_stateInformation_class";

  /**
   * This is only set when the constructor finds the UWL service. getUserLocale depends on it being
   * non-null.
   */
  SessionTimeoutListener sessionHelper = null;

  /**
   * Constructor for ServiceManagerHelper.
   */
  protected ServiceManagerHelper() {
    if (bTraceDebug) {
      location.debugT(Logger.UWL_UI, "Get UWL service");
    }

    Object o = WDPortalUtils.getServiceReference("UniversalWorklistService");
    if (o instanceof IUWLService) {
      if (bTraceDebug) {
        location.debugT(Logger.UWL_UI, "Successfully got the UWL service object.");
      }
      uwlService = (IUWLService) o;
      sessionHelper = new SessionTimeoutListener(uwlService);
    } else {
      // Construction fails outright rather than leaving uwlService null, so every instance method
      // can use uwlService without a null check.
      throw new IllegalStateException("Service " + "UniversalWorklistService" + " could not be found");
    }
  }

  /**
   * Returns the user context of the current user. Errors are logged and
   * null is returned.
   * 
   * @return the user context or null
   */
  public UWLContext getUserContextForMonitoring() {
    // This is the non-throwing variant. A UWLException is logged and null is returned instead.
    try {
      return initializeUserContext();
    } catch (UWLException e) {
      Logger.logException(location, Logger.UWL_UI, e);
    }
    return null;
  }

  public UWLContext getUserContext() throws UWLException {
    return initializeUserContext();
  }

  public boolean bindUwlSessionToHttpSession(UWLContext uwlContext) {
    return uwlService.bindUwlSessionToHttpSession(uwlContext);
  }

  /**
   * Creates or reuses the user context of the logged in user.
   * 
   * @return the user context, or null if no logged in user is found
   */
  private UWLContext initializeUserContext() throws UWLException {
    // This marker is written at the end of a successful initialization. It is null until then
    // within the current task scope.
    String firstTimeThisRequest = (String) WDScopeUtil.get(WDScopeType.TASK_SCOPE, "firstTimeTaskRequestInitializeUserContext");
    //we don't need to initialize the user context every time the view bean
    //gets called so check if we have a context or if the context
    //was initialized in this request already
    if (uwlContext != null && firstTimeThisRequest != null) {
      // On the fast path the existing context is reused as it is, and only a missing user object
      // is filled in.
      if (user == null) {
        user = WDClientUser.getLoggedInClientUser();
      }
      return uwlContext;
    }

    // The context is kept only when the cached user and the current user have the same SAP unique
    // ID. Otherwise the context is discarded so that a new one is built with a fresh UWL session.
    IWDClientUser testuser = WDClientUser.getLoggedInClientUser();
    if ((user != null && user.getSAPUser() != null) &&
        (testuser != null && testuser.getSAPUser() != null) &&
        user.getSAPUser().getUniqueID().equals(testuser.getSAPUser().getUniqueID())) {
      if (testuser != null) {
        user = testuser;
      }
    }
    //new user, clear the existing context and get the new UWL session
    else {
      uwlContext = null;
      viewManager = null;
      itemManager = null;
      substitutionManager = null;
      confManager = null;
      // For an anonymous user, or one without an SAP user, a login is forced.
      user = WDClientUser.getLoggedInClientUser();
      if (user == null || user.isAnonymousUser() || user.getSAPUser() == null) {
        //if the user is anonymous force login
        user = WDClientUser.forceLoggedInClientUser();
      }
    }

    // The user can still be null after a forced login. In that case callers get null, not an
    // exception.
    if (user == null) {
      location.warningT(Logger.UWL_UI, "Unable to get the logged in user from the request.");
      return null;
    }

    if (uwlContext == null) {
      if (bTraceDebug) {
        location.debugT(Logger.UWL_UI, "Create new user context object");
      }
      uwlContext = new UWLContext();
    }

    // The user and the locale are set before the session is requested, because
    // getUwlSessionForWebDynproClient receives this context. The user is non-null at this point,
    // so getUserLocale does not re-enter this method.
    uwlContext.setUser(user.getSAPUser());
    uwlContext.setLocale(getUserLocale());

    IUWLSession uwlSession = uwlService.getUwlSessionForWebDynproClient(uwlContext);
    uwlContext.setSession(uwlSession);

    // back end connections are only allowed if they are not delayed
    uwlContext.setAllowBackEndConnections(! getCachedSessionStateInformation().getDelayConnectionTime());

    //set this so that we know we have
    //run for this object.
    WDScopeUtil.put(WDScopeType.TASK_SCOPE, "firstTimeTaskRequestInitializeUserContext", "initialized");

    // The task scope marker has just been set, so later calls in the same task take the fast path.
    return uwlContext;
  }

  /**
   * Return a PCD profile with the given name for the logged in user.
   * @param pcd - the PCD ID to get 
   * @return the selected profile object or null if it doesn't exist.
   */
  public static Object getProfile(String pcd) {
    // Profiles are cached per thread in the task scope, keyed by the PCD id string.
    IScope sessionScope = SessionTimeoutListener.getTaskScope();
    Object result = null;
    //if session found use it.
    if (sessionScope != null) {
      result = sessionScope.get(pcd);
      if (result != null) {
        return result;
      }
    }

    // The JNDI environment is only built for a logged in SAP user. Without one the method returns
    // null and caches nothing.
    Hashtable env = new Hashtable();
    IWDClientUser user = WDClientUser.getLoggedInClientUser();
    if (user != null && user.getSAPUser() != null) {
      env.put("java.naming.factory.initial", "com.sapportals.portal.pcd.gl.PcdInitialContextFactory");
      env.put("java.naming.security.principal", user.getSAPUser());
      env.put("com.sap.portal.jndi.requested_aspect", "com.sap.portal.pcm.Administration");
      InitialContext iCtx = null;

      try {
        iCtx = new InitialContext(env);
        // Any failure in the lookup or the cast is swallowed. That leaves result null and stores
        // nothing in the scope.
        result = ((IAdminBase) iCtx.lookup(pcd)).getImplementation("com.sap.portal.pcm.admin.IAttributeSet");
        //and store new one if session active.
        if (sessionScope != null) {
          sessionScope.put(pcd, result);
        }
      } catch (Exception e) {
        //don't do anything here.
      }
    }
    return result;

  }

  /**
   * @return the iview id of the current iview
   */
  public static String getIvewId() {

    // The application scope value wins. An empty string counts as absent.
    Object id = WDScopeUtil.get(WDScopeType.APPLICATION_SCOPE, CURRENT_IVIEW_ID_KEY);
    if (id != null && id instanceof String) {
      String currentIViewId = (String) id;
      if (!currentIViewId.equals("")) {
        location.debugT(Logger.UWL_UI, "ServiceManagerHelper.getIviewId() returns valid iview pcd id: " + currentIViewId);
        return currentIViewId;
      }
    }
    /*
     * if we get here we don't have an iview id, so the saved or the default
     * id is used.
     */
    if (location.beDebug()) { //print a trace so that it can be analyzed
      // The stack trace is built only at debug level, to show which caller reached this point
      // without an iview id.
      Throwable here = new Throwable();
      StackTraceElement[] stackTrace = here.getStackTrace();
      int lenght = stackTrace.length;
      String newLine = System.getProperty("line.separator");
      StringBuffer sb = new StringBuffer();
      for (int j = 0; j < lenght; j++) {
        sb.append(stackTrace[j].toString() + newLine);
      }
      location.debugT(Logger.UWL_UI, "ServiceManagerHelper.getIviewId() cannot get valid iview pcd id. Trace is: " + newLine + sb);
    }
    // Fallback order is the application scope, then the last id stored in the static field, then
    // DEFAULT_IVIEW_ID.
    String iviewId = DEFAULT_IVIEW_ID;
    if (iview_pcd_id != null && !iview_pcd_id.equals("")) {
      //use the saved value
      iviewId = iview_pcd_id;
      location.debugT(Logger.UWL_UI, "ServiceManagerHelper.getIviewId() is using the static iview id: " + iviewId);
    } else {
      location.debugT(Logger.UWL_UI, "ServiceManagerHelper.getIviewId() is using the default iview id: " + iviewId);
    }
    // The fallback id is written back into the application scope, so the next call finds it on the
    // first check.
    setIvewId(iviewId);
    return iviewId;
  }

  /**
   * Set the iview id
   * 
   * @param iviewId
   *          the iview pcd id of the current iview
   */
  public static void setIvewId(String iviewId) {
    // A null or empty id is replaced by DEFAULT_IVIEW_ID and is never stored as it is.
    String currentIviewId = DEFAULT_IVIEW_ID;
    if (iviewId == null || iviewId.equals("")) {
      if (location.beDebug()) {
        /*
         * Print a trace so that it can be analyzed, we are setting the
         * default id 
         */
        Throwable here = new Throwable();
        StackTraceElement[] stackTrace = here.getStackTrace();
        int lenght = stackTrace.length;
        String newLine = System.getProperty("line.separator");
        StringBuffer sb = new StringBuffer();
        for (int j = 0; j < lenght; j++) {
          sb.append(stackTrace[j].toString() + newLine);
        }
        location.debugT(Logger.UWL_UI, "ServiceManagerHelper.setIvewId(String iviewId)" + " is called with invalid pcd iview Id: " + iviewId + " Trace is: " + newLine + sb);
      }
    } else {
      //use the actual id
      currentIviewId = iviewId;
    }
    String oldId = "";
    Object id = WDScopeUtil.get(WDScopeType.APPLICATION_SCOPE, CURRENT_IVIEW_ID_KEY);
    if (id != null && id instanceof String) {
      oldId = (String) id;
    }

    if (location.beDebug()) {
      location.debugT(Logger.UWL_UI, "ServiceManagerHelper.setIvewId(String iviewId)" + " - old iview pcd id: " + oldId + "; new id: " + currentIviewId);
    }
    //store the new id in a static so that it can be retrieved if the
    //application scope gets cleared
    iview_pcd_id = currentIviewId;

    // The application scope is only written when the id actually changes. The static field above
    // is updated either way.
    if (!currentIviewId.equals(oldId)) {
      WDScopeUtil.put(WDScopeType.APPLICATION_SCOPE, CURRENT_IVIEW_ID_KEY, currentIviewId);
    }
  }

  /**
   * Stores the state information of the current iview in the client scope,
   * unless one is already stored. This is synchronized on the scope to
   * prevent multiple writes.
   */

  public static WDSessionStateInfo saveSessionStateInformation(WDSessionStateInfo ssi) {
    // Without a client scope nothing is stored, and the caller gets back the object it passed in.
    IScope sessionScope = SessionTimeoutListener.getClientScope();
    if (sessionScope == null) {
      return ssi;
    }

    // The check and the put are done under the scope object's lock so they happen as one step.
    synchronized (sessionScope) {
      //an already stored object is kept and returned

      Object o = sessionScope.get(STATE_INFORMATION_FOR_SESSION_KEY + getIvewId());
      // An existing entry is returned only for a non-null ssi. Passing null overwrites the entry
      // with null.
      if (o instanceof WDSessionStateInfo && ssi != null) {
        return (WDSessionStateInfo) o;
      }
      // The key is the prefix plus the iview id, for example the prefix followed by
      // "default_iview_pcd_id", so each iview keeps its own state. getIvewId may store the default
      // id in the application scope as a side effect.
      sessionScope.put(STATE_INFORMATION_FOR_SESSION_KEY + getIvewId(), ssi);
      return ssi;
    }
  }

  /**
   * @return the state information of the current iview
   */
  public WDSessionStateInfo getCachedSessionStateInformation() {
    // This adds no caching of its own. Every call goes through the client scope lookup.
    WDSessionStateInfo ssi = getSessionStateInformation();
    return ssi;
  }

  /**
   * Returns the state information of the current iview from the client scope,
   * creating and storing a new one if none is found.
   */
  public static WDSessionStateInfo getSessionStateInformation() {

    IScope sessionScope = SessionTimeoutListener.getClientScope();
    WDSessionStateInfo ssi = null;
    if (sessionScope != null) {
      String iviewId = getIvewId();

      String key = STATE_INFORMATION_FOR_SESSION_KEY + iviewId;
      Object o = sessionScope.get(key);
      // Any other object stored under this key is ignored and replaced by a new instance.
      if (o instanceof WDSessionStateInfo) {
        location.debugT(Logger.UWL_UI, "Found existing state information in the session" + " for key: " + key);
        ssi = (WDSessionStateInfo) o;
      } else if (location.beDebug()) {
        location.debugT(Logger.UWL_UI, "State information Not in the session " + "- Creating one for key: " + key);
        Throwable here = new Throwable();
        StackTraceElement[] stackTrace = here.getStackTrace();
        int lenght = stackTrace.length;
        String newLine = System.getProperty("line.separator");
        StringBuffer sb = new StringBuffer();
        for (int j = 0; j < lenght; j++) {
          sb.append(stackTrace[j].toString() + newLine);
        }
        location.debugT("ServiceManagerHelper.getSessionStateInformation() trace is: " + newLine + sb);
      }

    }
    // When there is no client scope, a new state object is returned on every call and never
    // stored.
    if (ssi == null) {
      ssi = new WDSessionStateInfo();
      ssi = saveSessionStateInformation(ssi);
    }

    return ssi;
  }

  /**
   * @return true if the logged in user is a blind or other accessibility user
   */
  public boolean requiresAccessibility() {
    try {
      // The user context is initialized only when no user is known yet. A failure there yields
      // false.
      if (user == null) {
        initializeUserContext();
      }
    } catch (UWLException e) {
      Logger.logException(location, Logger.UWL_UI, e);
      //default
      return false;
    }

    if (user != null) {
      if (user.getSAPUser() != null) {
        // Any level above 0 counts as needing accessibility rendering.
        int accessibilityLevel = user.getSAPUser().getAccessibilityLevel();
        //we do need to render accessibility if flag is set > 0
        return accessibilityLevel > 0;
      } else if (bTraceDebug) {
        location.debugT("requiresAccessibility - " + "Unable to get the Portal (SAP) User information");
      }
    } else if (bTraceDebug) {
      location.debugT("requiresAccessibility - " + "Unable to determine the loggin in User");
    }

    if (bTraceDebug) {
      location.debugT("requiresAccessibility - " + "Default (false) value return");
    }
    return false;
  }

  /**
   * 
   * @return The Locale where the User has been Loggin in.
   * 
   */
  public Locale getUserLocale() {
    // The user context is initialized first so that the user object is available for the fallbacks
    // below.
    if (user == null) {
      try {
        initializeUserContext();
      } catch (UWLException e) {
        Logger.logException(location, Logger.UWL_UI, e);
      }
    }

    // A locale cached earlier in this thread's task scope is returned without consulting the
    // session again.
    IScope scope = sessionHelper.getCachedTaskScope();
    if (scope != null) {
      Object obj = scope.get(CACHED_USER_LOCALE_KEY);
      if (obj instanceof Locale) {
        return (Locale) obj;
      }

      if (bTraceDebug) {
        location.debugT(Logger.UWL_UI, "Getting locale for the user " + user.getClientUserID());
      }
      // Fallback order is the session locale, then the user's locale, then the JVM default.
      // Whichever is found is cached.
      Locale userLocale = WDResourceHandler.getCurrentSessionLocale();
      //First get the session locale
      if (userLocale == null) {
        if (bTraceDebug) {
          location.debugT(Logger.UWL_UI, "There is no locale found checking WebDynpro logged in user object");
        }
        userLocale = user.getLocale();
      }

      if (userLocale == null) {
        if (bTraceDebug) {
          location.debugT(Logger.UWL_UI, "There is no locale found for the user using default");
        }
        userLocale = Locale.getDefault();
      }
      //set the found locale in the session to save time.
      scope.put(CACHED_USER_LOCALE_KEY, userLocale);
      return userLocale;
    }

    location.warningT(Logger.UWL_UI, "WebDynpro Scope could not be found therefore " + "using Current Session Locale");
    // Without a task scope the session locale is returned as it is, and it may be null.
    return WDResourceHandler.getCurrentSessionLocale();
  }

  /**
   * @return the users timezone
   */
  public TimeZone getUserTimeZone() {
    if (user == null) {
      try {
        initializeUserContext();
      } catch (UWLException e) {
        Logger.logException(location, Logger.UWL_UI, e);
      }
    }

    // The time zone comes from the SAP user in the UWL context. The JVM default is used if any
    // link in that chain is missing.
    if (uwlContext != null && uwlContext.getUser() != null && uwlContext.getUser().getTimeZone() != null) {
      return uwlContext.getUser().getTimeZone();
    }
    if (bTraceDebug) {
      location.debugT(Logger.UWL_UI, "User has no time zone using default");
    }
    return TimeZone.getDefault();
  }

  /**
   * Returns the view manager by reusing a cached instance or by getting a
   * new one from the UWL service object.
   * 
   * @return the view manager of the current user
   * @throws UWLException
   *           if unable to get the view manager from the UWL service
   */
  protected IUWLViewManager getViewManager() throws UWLException {
    // The manager is bound to the user context of its first call and is reset when
    // initializeUserContext builds a new context for another user.
    if (viewManager == null) {
      viewManager = uwlService.getViewManager(getUserContext());
    }
    return viewManager;
  }

  /**
   * Returns the item manager by reusing a cached instance or by getting a
   * new one from the UWL service object.
   * 
   * @return the item manager of the current user
   * @throws UWLException
   *           if unable to get the item manager from the UWL service
   */
  protected IUWLItemManager getItemManager() throws UWLException {
    if (itemManager == null) {
      itemManager = uwlService.getItemManager(getUserContext());
    }
    return itemManager;
  }

  /**
   * Returns the substitution manager by reusing a cached instance or by
   * getting a new one from the UWL service object.
   * 
   * @return the substitution manager of the current user
   * @throws UWLException
   *           if unable to get the substitution manager from the UWL service
   */
  public IUWLSubstitutionManager getSubstitutionManager() throws UWLException {
    if (substitutionManager == null) {
      substitutionManager = uwlService.getSubstitutionManager(getUserContext());
    }
    return substitutionManager;
  }

  /**
   * Returns the alert connector from the UWL service or the cached one.
   * 
   * @return the alert connector for the current user
   * @throws UWLException
   *           if unable to get the alert connector from the UWL service
   */
  public IAlertConnector getAlertConnector() throws UWLException {
    if (alertConnector == null) {
      // Connectors are fetched by registered name and do not depend on the user context.
      alertConnector = (IAlertConnector) uwlService.getRegisterProviderConnector("AlertConnector");
    }
    return alertConnector;
  }

  /**
   * Returns the Webflow connector from the UWL service or the cached one.
   * 
   * @return the Webflow connector for the current user
   * @throws UWLException
   *           if unable to get the Webflow connector from the UWL service
   */
  public IWebflowConnector getWebflowConnector() throws UWLException {
    if (webflowConnector == null) {
      webflowConnector = (IWebflowConnector) uwlService.getRegisterProviderConnector("WebFlowConnector");
    }
    return webflowConnector;
  }

  /**
   * Returns the configuration manager by reusing an existing instances or
   * retrieving one from the UWL service.
   * 
   * @return the configuration manager of the current user
   * @throws UWLException
   *           if unable to get the configuration manager from the UWL service
   */
  protected IUWLConfigurationManager getConfigurationManager() throws UWLException {
    if (confManager == null) {
      confManager = uwlService.getConfigurationManager(getUserContext());
    }
    return confManager;
  }

  /**
   * Get the iview content folder path (as used in pcd).
   * 
   * @return the configured path
   */
  public String getIViewFolderPath() {
    return uwlService.getPropertiesManager().getIViewFolderPath();
  }

  /**
   * Set the application context for the current UWL session.
   * 
   * @param appContext
   *          the application context
   */
  public void setAppContext(String appContext) {
    try {
      if (bTraceDebug) {
        location.debugT(Logger.UWL_UI, "Set app context to " + appContext);
      }

      // A blank or whitespace-only context is cleared to null rather than stored.
      if (appContext != null && appContext.trim().length() > 0) {
        getUserContext().setAppContext(appContext);
      } else {
        getUserContext().setAppContext(null);
      }
    } catch (UWLException e) {
      Logger.logException(location, Logger.UWL_UI, e);
    }

  }

  /**
   * @return true if we can display support information
   */
  public boolean displaySupportInfo() {
    return uwlService.displaySupportInfo();
  }

  /**
   * @return true if adhoc connector is registered
   */
  public boolean isAdHocConnectorRegistered() {
    // Registration alone decides the result. No system configuration is checked here.
    if (uwlService.getRegisterProviderConnector("AdHocWorkflowConnector") != null) {
      return true;
    }
    return false;
  }

  /**
   * @return true if user has exactly one adhoc configured system.
   */
  public boolean isAdHocSystemRegistered() {
    try {
      String[] systems = uwlService.getPropertiesManager().getSystemsForConnector(getUserContext().getUser(), getUserContext().getConfigurationGroup(), "AdHocWorkflowConnector");
      // Zero systems or more than one both give false. A UWLException is logged and also gives
      // false.
      if (systems != null && systems.length == 1) {
        return true;
      }    
    } catch (UWLException e) {
      Logger.logException(location, Logger.UWL_UI, e);
    }
    return false;
  }


  /** 
   * Get the UWL session
   * @param uwlSession the session Id to get
   * @return an IUWLSession if found or null if not.
   */
  public IUWLSession getSession(String uwlSession) {
    return uwlService.getSession(uwlSession);
  }

  /**
   * @return the session timeout listener of this helper
   */
  public SessionTimeoutListener getSessionTimeoutListener() {
    return sessionHelper;
  }
}
