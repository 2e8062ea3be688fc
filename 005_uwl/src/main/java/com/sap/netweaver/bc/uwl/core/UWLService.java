/*
 * Acts as the central entry point of the service. initialize builds the SingletonsManager, which
 * owns the session, item, view, substitution, registration and property managers, and most public
 * methods then pass the call straight to one of those singletons. A boolean flag records whether
 * initialization succeeded. checkInit guards the getters and most register calls with that flag
 * and throws a UWLException carrying the stored failure text. Sessions are created, looked up,
 * validated and ended through the session manager, while the login, logout and WebDynpro helpers
 * tie portal users and HTTP sessions to UWL sessions. unInitialize clears the flag before cleanup,
 * so guarded calls fail afterwards.
 */
package com.sap.netweaver.bc.uwl.core;

import com.sap.netweaver.bc.uwl.ErrorMessages;
import com.sap.netweaver.bc.uwl.IUWLItemManager;
import com.sap.netweaver.bc.uwl.IUWLService;
import com.sap.netweaver.bc.uwl.IUWLSession;
import com.sap.netweaver.bc.uwl.IUWLSubstitutionManager;
import com.sap.netweaver.bc.uwl.IUWLViewManager;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.admin.INotificationChannelManager;
import com.sap.netweaver.bc.uwl.admin.IPropertiesManager;
import com.sap.netweaver.bc.uwl.admin.IUWLAdmin;
import com.sap.netweaver.bc.uwl.admin.IUWLConfigurationManager;
import com.sap.netweaver.bc.uwl.admin.IWebflowConfigurationAdmin;
import com.sap.netweaver.bc.uwl.connect.IActionHandler;
import com.sap.netweaver.bc.uwl.connect.IAttachmentConnector;
import com.sap.netweaver.bc.uwl.connect.IAttributeAccessConnector;
import com.sap.netweaver.bc.uwl.connect.IEventResolutionServiceAdaptor;
import com.sap.netweaver.bc.uwl.connect.IProviderConnector;
import com.sap.netweaver.bc.uwl.connect.IPushChannel;
import com.sap.netweaver.bc.uwl.core.config.UWLConfigurationManager;
import com.sap.netweaver.bc.uwl.core.connect.AbstractProviderConnector;
import com.sap.netweaver.bc.uwl.core.session.UWLSession;
import com.sap.netweaver.bc.uwl.core.wd.WebDynproAdapter;
import com.sap.netweaver.bc.uwl.substitution.IProviderSubstitutionManager;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.security.api.IUser;
import com.sap.tc.logging.Location;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class UWLService implements IUWLService {
  /**
   * True only between a successful SingletonsManager.init and the next unInitialize or
   * failInitialization; read by checkInit, isInitializationOkey and login.
   */
  private boolean             bInitDone            = false;

  protected static Location    location        = Location.getLocation(UWLService.class.getName());
  /**
   * Holds the last failure text built by updateErrorMessage; it stays null if no failure has been
   * recorded, in which case checkInit throws with a null message.
   */
  private String              initErrorMessage     = null;
  /**
   * Owns every manager this service hands out; null before initialize and after unInitialize.
   */
  private SingletonsManager   singletons           = null;

  public UWLService() { }

  /**
   * Guard for the getters and register calls; the error codes 3 and 4 go with the recorded failure
   * text.
   */
  private final void checkInit() throws UWLException 
  {
    if(!bInitDone) {
      throw new UWLException(3, 4, initErrorMessage);
    }
  }  
  
  private void updateErrorMessage(Throwable e) 
  {
    // The text joins the exception class, its message and the full stack trace, so it can be long;
    // each call replaces the previous text rather than appending to it.
    initErrorMessage = " Exception class is " + e.getClass().getName()
    + " and message is " + e.getMessage();

    StringWriter writer = new StringWriter(200);
    e.printStackTrace(new PrintWriter(writer));

    initErrorMessage += writer.getBuffer().toString();
  }
  
  protected boolean isInitializationOkey()
  {
    return bInitDone;
  }
  
  /**
   * Marks the service unusable from outside initialize; the singletons are kept, but checkInit now
   * rejects guarded calls.
   */
  public void failInitialization(Throwable t)
  {
    updateErrorMessage(t);
    bInitDone = false;
  }
  
  protected void initialize(String  resourcePath, IKMConfigurationProxy kmProxy)
  {
    try {
      // Reset first so that a failed re-initialization never leaves the flag true from an earlier
      // run.
      bInitDone       = false;
      
      singletons = SingletonsManager.init(resourcePath, kmProxy, this);
      // Reached only when init returns normally; a throwable other than UWLException propagates
      // with the flag still false.
      bInitDone  = true;
    }
    catch(UWLException ex) {
      Logger.portalLog(ex);
      Logger.logException(location, Logger.SERVICE, ex);
      
      bInitDone = false;
      updateErrorMessage(ex);
    }
    // Logs one error for the failure path, using the message recorded in the catch block.
    if(!bInitDone) {
      Logger.SERVICE.errorT(location, ErrorMessages.staticGetMessage(4, initErrorMessage));
    }
  }
  
  protected void unInitialize()
  {
    if(null != singletons)
    {
      // Cleared before cleanup so guarded calls start failing at once instead of reaching
      // singletons that are being torn down.
      bInitDone = false;
      singletons.cleanup();
      singletons = null;
    }
  }
  
  public boolean isTestMode()
  {
    // Reads through singletons without checkInit, so it needs a prior initialize.
    boolean mode = singletons.getServicePropertiesManager().isTestMode();
    return mode;
  }
  
  //=========================== IUWLService interface ===========================
  
  public IUWLConfigurationManager getConfigurationManager(UWLContext context) 
                                              throws UWLException
  {
    checkInit();
    
    // Without a context, or without a session in it, the session manager's internalGetConfig
    // supplies the configuration; it receives the context as is, including null.
    if(context == null) {
      return singletons.getSessionManager().internalGetConfig(context);
    }
    UWLSession session = (UWLSession)context.getSession();
    if( session == null ) {
      return singletons.getSessionManager().internalGetConfig(context);
    }
    // With a session, the session is first validated and touched by the session manager, and then
    // its own configuration is returned.
    singletons.getSessionManager().validateAndTouch(session);
    return session.getConfig();
  }

  public IUWLAdmin getAdmin(UWLContext context) 
                            throws UWLException
  {
    checkInit();
    
    // Admin is not context sensitive.
    return singletons.getUwlAdmin();
  }

  public IUWLSession beginSession(UWLContext context, int timeOut) 
                    throws UWLException
  {
    checkInit();
    
    // timeOut is passed unchanged to the session manager; the WebDynpro helper below supplies idle
    // minutes times 60.
    UWLSession ret = singletons.getSessionManager().create(context, timeOut);
    return ret;
  }

  public IUWLSession getSession(String sessionId) 
  {
    return singletons.getSessionManager().get(sessionId);
  }

  public void endSession(UWLContext context) 
                    throws UWLException
  {
    // The session is taken from the context and cast to UWLSession, so a context holding another
    // IUWLSession type fails the cast; unlike beginSession, this does not call checkInit.
    singletons.getSessionManager().end((UWLSession)context.getSession());
  }
  
  public IUWLItemManager getItemManager(UWLContext ctx) 
                  throws UWLException
  {
    checkInit();
    
    return singletons.getItemManager();
  }
  
  public IUWLViewManager getViewManager(UWLContext ctx) 
                  throws UWLException
  {
    checkInit();
    
    return singletons.getViewManager();
  }
  
  public IPushChannel getPushChannel() 
              throws UWLException
  {
    checkInit();
    
    return singletons.getPushChannel();
  }
  
  public INotificationChannelManager getNotificationChannelManager() 
    throws UWLException
  {
    checkInit();
    
    return singletons.getNotificationChannelManager();
  }

  
  public IUWLSubstitutionManager getSubstitutionManager(UWLContext ctx) 
                  throws UWLException
  {
    checkInit();
    
    return singletons.getSubstitutionManager();
  }

  public IPropertiesManager getPropertiesManager() 
  {
    return singletons.getServicePropertiesManager();
  }

  public IEventResolutionServiceAdaptor getEventResolutionServiceAdaptor()
  {
    return singletons.getEventResolutionService();
  }
  
  /**
   *  Registrations
   */

  public void registerProviderConnector(IProviderConnector pc) throws UWLException
  {
    checkInit();
    try {
      // Called before registration. A UWLException from this call or from
      // registerProviderConnector is logged here and not rethrown, so the caller cannot tell that
      // the connector was left unregistered.
      pc.supportsItemType("uwl.task");
      singletons.getRegistrations().registerProviderConnector(pc);
      String thisMethod = "registerProviderConnector() ";
      Logger.SERVICE.infoT(location, thisMethod, "Successfully registered the Provider Connector with Id: " + pc.getId());
    }
    catch (UWLException ex) {
      Logger.logExceptionError(location, Logger.SERVICE, ex);
      location.errorT(" Can not register the Provider Connector with Id: " + pc.getId());
    }
  }

  public void registerAttributeConnector(String id, IAttributeAccessConnector ac) throws UWLException
  {
    checkInit();
    singletons.getRegistrations().registerAttributeAccessConnector(id, ac);
  }
  
  public Registrations getRegistrations()
  {
    return singletons.getRegistrations();
  }
  
  public void registerAttachmentConnector(String id, IAttachmentConnector ac) throws UWLException
  {
    checkInit();
    singletons.getRegistrations().registerAttachmentConnector(id, ac);
  }
  
  public void registerProviderSubstitutionManager(IProviderSubstitutionManager psm)
              throws UWLException
  {
    checkInit();
    singletons.getRegistrations().registerProviderSubstitutionMgr(psm);
  }
  
  public void registerEventResolutionService(IEventResolutionServiceAdaptor service)
  {
    singletons.setEventResolutionService(service);
  }
  
  public void registerActionHandler(String id, IActionHandler handler)
  {
    // Goes to a static registry on AbstractProviderConnector, so it does not touch the singletons
    // and is not guarded by checkInit.
    AbstractProviderConnector.registerActionHandler(id, handler);
  }
  
  public void setWebflowConfigAdmin(IWebflowConfigurationAdmin wfAdmin)
  {
    // Static setter on UWLConfigurationManager; like registerActionHandler, it works without the
    // singletons.
    UWLConfigurationManager.setWebflowConfigAdmin(wfAdmin);
  }
  
  public IProviderConnector[] getRegisteredProviderConnectors()
  {
    // This and the following registration helpers go through getRegistrations without checkInit.
    return getRegistrations().getRegisteredProviderConnectors();
  }
  
  public void unRegisterProviderConnector(IProviderConnector connector)
  {
    getRegistrations().unRegisterProviderConnector(connector);
  }
  
  public void unRegisterProviderConnector(String providerId)
  {
    getRegistrations().unRegisterProviderConnector(providerId);
  }
  
  public IProviderConnector getRegisterProviderConnector(String id)
  {
    return getRegistrations().getProviderConnector(id);
  }
  
  public void registerAttributeAccessConnector(IAttributeAccessConnector con)
    throws UWLException
  {
    getRegistrations().registerAttributeAccessConnector(con);
  }
  
  public void registerAttributeAccessConnector(String id, IAttributeAccessConnector con)
    throws UWLException
  {
    getRegistrations().registerAttributeAccessConnector(id, con);
  }
  
  public void registerAttachmentConnector(IAttachmentConnector con)
    throws UWLException
  {
    getRegistrations().registerAttachmentConnector(con);
  }

  public String computeItemTypeIdForItem(UWLContext ctx, IUWLConfigurationManager configMgr, Item anItem) 
  {
    return AbstractProviderConnector.computeItemTypeIdForItem(ctx, configMgr, anItem);
  }
  
  /**
   * Called when a user logs in.
   */
  public void login(HttpServletRequest request, Object user )
  {
    // Ignored unless the user object is an IUser and initialization succeeded.
    if(user instanceof IUser && isInitializationOkey()) {
      singletons.getSessionManager().onUserLoggedIn((IUser)user);
    }
  }
  
  /**
   * Called when a user logs out.
   */
  public void logout(HttpServletRequest request, Object user )
  {
    try {
      // A null request skips all work, so no UWL session is ended.
      if(null != request)
      {
        HttpSession session = request.getSession(false);
        // When the HTTP session carries the timeout-listener attribute, logout only removes that
        // attribute and leaves the UWL session open; otherwise the session manager ends the user's
        // UWL session.
        boolean exists = session != null && session.getAttribute("com.sap.netweaver.bc.uwl.core.HttpSessionTimeoutListener") != null;
        if (exists) {          
          request.getSession(false).removeAttribute("com.sap.netweaver.bc.uwl.core.HttpSessionTimeoutListener");
        }
        else {
          // close the UWL session when logout from the portal
          if (user instanceof IUser) {
            singletons.getSessionManager().endUsersSession((IUser) user);
          }
        }
      }
    }
    catch(Exception ex) {
      // Any Exception, including one from missing singletons, is logged as a warning and not
      // passed on to the caller.
      Logger.portalLog(ex);
      Logger.logExceptionWarning(location, Logger.SERVICE, ex);
    }
  }

  public boolean displaySupportInfo() {
    return getPropertiesManager().displaySupportInfo();
  }
  
  /** returns either a new or an existing IUWLSession that can be used for the current webdynpro client */
  public IUWLSession getUwlSessionForWebDynproClient(UWLContext context ) throws UWLException
  {
    // Reuses the client's session when its id resolves to a valid session; otherwise it starts a
    // new one.
    String sessionIdFromWdClient = WebDynproAdapter.getSessionId();
    IUWLSession ret = null;
    if( sessionIdFromWdClient != null ) // look for existing session
    {
      try {
        // getSession reaches singletons without checkInit, so missing singletons show up as a
        // NullPointerException, which is reported as a UWLException.
        ret = getSession(sessionIdFromWdClient);
      }
      catch( NullPointerException x )
      {
        throw new UWLException( 0, "No SingletonsManager available to get the session!" );
      }
      if( ret != null )
      { // has been session found, but is it valid?
        // A session found by id that is no longer valid is dropped, so a new one is created below.
        if( ! ret.isValid() )
          ret = null;
      }
    }
    if( ret == null ) // create new session
    {
        location.debugT(" Creating a new WebDynpro Session for User :" + context.getUserName());
        // The adapter's idle timeout in minutes is multiplied by 60 (for example, 30 becomes 1800)
        // before beginSession, which applies checkInit.
        ret = beginSession( context, WebDynproAdapter.getIdleTimeOutInMinutes() * 60 );
        // The adapter is told about the new session only after creation, with this service passed
        // along.
        WebDynproAdapter.onSessionCreated(this, ret);        
    }
    return ret;
  }

  /**
   * Returns the mode in which the service is running.
   */
  public Mode getMode()
  {
    // Always DEFAULT; no state in this class changes it.
    return Mode.DEFAULT;
  }

  /**
   * Simply calls SessionManager.bindUwlSessionToHttpSession()
   */
  public boolean bindUwlSessionToHttpSession(UWLContext uwlContext) {
    return singletons.getSessionManager().bindUwlSessionToHttpSession(uwlContext);
  }
}
