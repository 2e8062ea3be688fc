package com.sap.netweaver.bc.uwl.ui.admin.util;

import com.sap.netweaver.bc.uwl.IUWLService;
import com.sap.netweaver.bc.uwl.IUWLSession;
import com.sap.netweaver.bc.uwl.IUWLViewManager;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.admin.ConfigurationFile;
import com.sap.netweaver.bc.uwl.admin.ConfigurationInfo;
import com.sap.netweaver.bc.uwl.admin.IPropertiesManager;
import com.sap.netweaver.bc.uwl.admin.IUWLAdmin;
import com.sap.netweaver.bc.uwl.admin.IUWLConfigurationAdmin;
import com.sap.netweaver.bc.uwl.admin.IWebflowConfigurationAdmin;
import com.sap.netweaver.bc.uwl.admin.IWebflowConfigurationAdmin.R3System;
import com.sap.netweaver.bc.uwl.admin.RegistrationResult;
import com.sap.netweaver.bc.uwl.config.ConfigurationRoot.IConfigurationOwner;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.connect.IProviderConnector;
import com.sap.security.api.IRole;
import com.sap.security.api.IUser;
import com.sap.security.api.UMException;
import com.sap.security.api.UMFactory;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.portal.WDPortalUtils;
import com.sap.tc.webdynpro.services.sal.localization.api.WDResourceHandler;
import com.sap.tc.webdynpro.services.sal.um.api.IWDClientUser;
import com.sap.tc.webdynpro.services.sal.um.api.WDClientUser;
import com.sap.tc.webdynpro.services.session.api.WDScopeType;
import com.sap.tc.webdynpro.services.session.api.WDScopeUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

public class ServiceHelper {
    private IUWLConfigurationAdmin confAdmin;
    private IUWLService uwlService;
    private IUWLAdmin uwlAdmin;
    private IUWLViewManager uwlViewManager;
    private IPropertiesManager propertiesManager;
    private UWLContext uwlContext ;
    private boolean isValidateUser = false;
    private IWDClientUser user = null;
    
    private static final String CACHED_USER_LOCALE_KEY = "SAP_users_Locale";
    
    // Loggers UWL
    private static Category uwlRootCat   = Category.getCategory(Category.getRoot(),"uwl");
    private static Category UICat        = Category.getCategory(uwlRootCat,"ui");
    public static final Category UWL_UI_ADMIN  = Category.getCategory(UICat,"admin");
    
    private static final String BACKEND_NOT_SUPPORTED = "BackendNotSupported";
    private static final String BACKEND_NOT_CONFIGURED = "BackendNotConfigured";
    private static final String BACKEND_NOT_CONFIGURED1 = "BackendNotConfigured1";
    private static final String SERVICE_USER_CONNECT_ERROR = "ServiceUserConnectError";

    private static final Location location = Location.getLocation(ServiceHelper.class);

    //-----------------------------------ServiceHelper-------------------------------------------------
    public ServiceHelper()
    {
    	try {
            // If the reference is not an IUWLService, every field stays null and later calls on
            // this helper fail with NullPointerException.
            Object o = WDPortalUtils.getServiceReference("UniversalWorklistService");
            
            if ( o instanceof IUWLService ) {
                uwlService = (IUWLService)o;
                // The user context must be built first because the managers below are all obtained
                // with uwlContext. A SecurityException from the access check is not caught here
                // and escapes the constructor.
                initializeUserContext();
                confAdmin = uwlService.getConfigurationManager(uwlContext).getConfigAdmin(uwlContext);
                uwlAdmin = uwlService.getAdmin(uwlContext);
                propertiesManager = uwlService.getPropertiesManager();
                uwlViewManager = uwlService.getViewManager(uwlContext);
            }
        }
        catch (UWLException e) {
            // Only UWLException is logged; the helper is still constructed, and fields not yet
            // assigned stay null.
            location.warningT( e.toString() );
        }
    		
    }

    //------------------------------------------------------------------------------------------
    public IUWLViewManager getViewManager() {
        return uwlViewManager;
    }
    
    
    /**
     * @return IUWLConfigurationAdmin
     */
    public IUWLConfigurationAdmin getConfigAdmin()
    {
      return confAdmin;
    }

    /**
     * @return UWLContext
     */
    public UWLContext getUWLContext()
    {
        return uwlContext;
    }

    //------------------------------------------------------------------------------------------
    /**
     * @return Reference to the UWL service
     */
    public IUWLService getUwlService() {
        return uwlService;
    }

    /**
     * @return IUWLAdmin
     */
    public IUWLAdmin getUwlAdmin() {
        return uwlAdmin;
    }

    //------------------------------------------------------------------------------------------
    public String interpretUwlException(Exception ex) {
      location.catching(ex);
      return ex.getMessage();
    }
    /**
     * @return IWebflowConfigurationAdmin
     */
    public IWebflowConfigurationAdmin getWebflowConfigAdmin() {
        // Relies on the constructor having set confAdmin; otherwise this throws
        // NullPointerException.
        return confAdmin.getWebflowConfigAdmin(uwlContext);
    }
    
    //------------------------------------------------------------------------------------------
    /**
     * Register new systems
     * 
     * @return Result
     * @throws UWLException
     */
    public IWebflowConfigurationAdmin.Result registerNewSystems() throws UWLException {
        // true is passed here and false in registerAllSystems; that flag is the only difference
        // between the two methods.
        IWebflowConfigurationAdmin.Result result = getWebflowConfigAdmin().loadConfiguration(uwlContext, confAdmin, true);
        return result;
    }
    
    //------------------------------------------------------------------------------------------
    /**
     * Register all systems
     * 
     * @return Result
     * @throws UWLException
     */
    public IWebflowConfigurationAdmin.Result registerAllSystems() throws UWLException {
        IWebflowConfigurationAdmin.Result result = getWebflowConfigAdmin().loadConfiguration(uwlContext, confAdmin, false);
        return result;
    }
    
    //------------------------------------------------------------------------------------------
    /**
     * Register the selected systems
     * @param systems
     * 
     * @return Result
     * @throws UWLException
     */
    public IWebflowConfigurationAdmin.Result registerSelectedSystems(HashMap systems) throws UWLException {
        IWebflowConfigurationAdmin.Result result = getWebflowConfigAdmin().loadConfiguration(uwlContext, confAdmin, systems);
        return result;
    }

    //------------------------------------------------------------------------------------------
    /*
     * Returns the configured webflow systems.
     */
    public IWebflowConfigurationAdmin.SystemInfo[] getWebflowSystems() throws UWLException  {
        return getWebflowConfigAdmin().getSystems(confAdmin);
    }
    
    //------------------------------------------------------------------------------------------
  /*
   * Returns the systems which have items in the cache.
   */
    public String[] getSystemsWithItems() throws UWLException  {
      return uwlAdmin.getSystemsWithItemsInCache();
  }
  
    
    //------------------------------------------------------------------------------------------
    /**
     * This method returns a user context object for the logged in user. Access is only granted
     * to users with the UWLAdmin permission or the system admin or super admin role. A UWL session
     * is attached to the context before it's returned.
     * 
     * @return UWLContext
     * @throws UWLException 
     */
    private UWLContext initializeUserContext() throws UWLException 
    {    
    	// A cached user is reused only while it still has a SAP user; otherwise the context is
    	// dropped so it is rebuilt for the new user.
    	if (user == null || user.getSAPUser() == null){
    		uwlContext = null;
    		user = WDClientUser.getLoggedInClientUser();
    		
            // An anonymous user or one without a SAP user forces a login before the access checks
            // run.
            if (user == null || user.isAnonymousUser() || user.getSAPUser() == null) {
                user = WDClientUser.forceLoggedInClientUser();
            }
    	}

    	if (user == null) {
           location.debugT(UWL_UI_ADMIN, "Unable to get the logged in user from the request."); 
           return null;
    	}
    	
        boolean canAccess = false;

        // The checks run in order from cheapest to most expensive: the UWLAdmin permission first,
        // then the system admin role, then the super admin role. Each later check runs only if the
        // earlier ones failed.
        canAccess = user.hasPermission(new CheckAccess("UWLAdmin"));
        if (!canAccess){
            //check system admin role

            try {
              IRole role = UMFactory.getRoleFactory().getRoleByUniqueName("pcd:portal_content/administrator/system_admin/system_admin_role");
              // The second argument true asks for membership including indirect assignment. A role
              // lookup that fails with UMException leaves canAccess false, so the next check still
              // runs.
              canAccess = user.getSAPUser().isMemberOfRole(role.getUniqueID(), true);
            } catch (UMException e) {
              UWL_UI_ADMIN.warningT(location, e.toString());
              location.catching(e);
            }
          
        }

        if (!canAccess){
            //check super admin role

            try {
              IRole role = UMFactory.getRoleFactory().getRoleByUniqueName("pcd:portal_content/administrator/super_admin/super_admin_role");
              canAccess = user.getSAPUser().isMemberOfRole(role.getUniqueID(), true);
            } catch (UMException e) {
              UWL_UI_ADMIN.warningT(location, e.toString());
              location.catching(e);
            }
          
        }
        
        if (!canAccess){
          // This is an unchecked exception, so it passes through the constructor's UWLException
          // handler.
          throw new SecurityException("Access denied (System admin or super admin role required)");
        }

        // An existing context is kept and only its locale and session are refreshed.
        if (uwlContext == null)
       {
            // Create new context object
            if(location.beDebug())
            	location.debugT(UWL_UI_ADMIN, "Create new user context object");
            uwlContext = new UWLContext();
            uwlContext.setUser(user.getSAPUser());
        }
        // (re)set locale
        uwlContext.setLocale(getUserLocale());

        // create session
        IUWLSession uwlSession = uwlService.getUwlSessionForWebDynproClient(uwlContext);
        uwlContext.setSession(uwlSession);
        return uwlContext;
    }
    
    /**
     * 
     * This method is for retreiving the locale of the interactive/logged in user.
     * 
     * @return Locale locale
     * 
     */
    public Locale getUserLocale() 
    {
        // Locale order: the Web Dynpro session locale, then the user's own locale, then the JVM
        // default. The second step assumes user is non-null.
        Locale userLocale = WDResourceHandler.getCurrentSessionLocale();
        
        if ( userLocale == null ){
            if(location.beDebug())
            	location.debugT(UWL_UI_ADMIN, "There is no locale found checking WebDynpro logged in user object");
            userLocale = user.getLocale();
        }
            
        if ( userLocale == null ){
            if(location.beDebug())
            	location.debugT(UWL_UI_ADMIN, "There is no locale found for the user using default");
            userLocale = Locale.getDefault();
        }
            
        return userLocale;        
    }
    

    /**
     * Deletes the configuration which is specified by id.
     * 
     * @param name The id of the configuration which should be unregistered.
     * 
     * @throws UWLException
     */
    public void deleteConfiguration ( String name) throws UWLException {
        confAdmin.unregisterConfiguration(uwlContext, name);
    }


    /**
     * Retrieves the configuration with the given name and returns true if the configuration
     * is a ZIP file, false if it is a XML file.
     * 
     * @param name the name of the configuration which should be checked.
     * 
     * @return boolean. True if the configuration is a ZIP file, false if it is a XML file.
     * 
     * @throws UWLException
     */
    public boolean isConfigurationZip( String name)  throws UWLException{
        ConfigurationInfo info = confAdmin.getConfigurationInfo(name);
        return info.isZip();
    }

    /**
     * Retrieves the configuration with the given name and returns 
     * the configuration content as a byte array.
     * 
     * @param config     The name of the Configuration to download
     * @param zip        True if the name is a ZIP file, false for XML
     * 
     * @return the configuration content as a byte array.
     * 
     * @throws UWLException
     * @throws IOException
     */
    public byte[] getConfigContent(String config, boolean zip) throws UWLException, IOException  {
        Object obj = confAdmin.downloadConfigurationContent(config);
        if( obj instanceof String ){
            // String content is encoded with the platform default charset, so the bytes can differ
            // between servers.
            return ((String)obj).getBytes();
        } else if( obj instanceof byte[] ){
            return (byte[])obj;
        } else if( obj instanceof InputStream ){
            InputStream is = (InputStream) obj;
            ByteArrayOutputStream sos = new ByteArrayOutputStream();
            int len = 0;
            byte[] b = new byte[1024];
            // Reads in 1 KB chunks until read returns 0 or -1. The stream is not closed here.
            while ((len = is.read(b)) > 0){
                sos.write(b, 0, len);
            }
            return sos.toByteArray();
        }
        // Any other content type, including null, yields null. The zip parameter is not used.
        return null;
    }

    /**
     * Retrieves the XML of the configuration file contained in the given ZIP configuration
     * 
     * @param config    The name of the ZIP configuration to download
     * 
     * @return the XML of the configuration file contained in the given ZIP configuration
     * 
     * @throws UWLException
     */
    private String getXmlForZip(String config)  throws UWLException {
        String xml = confAdmin.downloadXmlFromZip(config);
        return xml;
    }

    /**
     * Retrieves the Configuration with the given name which must be a XML configuration
     * which returns the XML as a string.
     * 
     * @param config    The name of the XML configuration to download
     * 
     * @return the XML of the configuration file contained in the given XML configuration
     * 
     * @throws UWLException
     */
    private String getXmlForXml(String config)  throws UWLException {
        // This cast assumes an XML configuration comes back as a String; byte or stream content
        // would throw ClassCastException.
        String xml = (String)confAdmin.downloadConfigurationContent(config);
        return xml;
    }


    /**
     * Retrieves the Configuration with the given name.
     * If the configuration is a ZIP configuration then it retrieves the xml configuration
     * which is contained in the zip file.
     * If the configuration is already an xml file then retrieves the content of the XML
     * 
     * @param config    The name of the configuration to download
     * @param isZip     If true then a ZIP configuration else a XML configuration
     * 
     * @return the XML of the configuration file.
     * 
     * @throws UWLException
     */
    public String getXml(String config, boolean isZip) throws UWLException {
        if(isZip) {
            return getXmlForZip(config);
        } else {
            return getXmlForXml(config);
        }
    }


    /**
     * Retrieves the Configuration DTD.
     * 
     * @return the Configuration DTD.
     */
    public String getDtd()  {
        return confAdmin.getConfigurationDtd();
    }

    
    /**
     * Retrieves the registered configurations, ordered by owner
     * (customer, SAP, UWL).
     * 
     * @return the registered configurations
     * 
     * @throws UWLException
     */
    public ConfigurationInfo[] getConfigurations () throws UWLException{
        // The result array has the size of the full list, so any configuration whose owner is none
        // of the three stays as a trailing null entry.
        List list = confAdmin.getRegisteredConfigurationDetails();
        int size = list.size();
        ConfigurationInfo [] ret = new ConfigurationInfo [size];
        int next = 0;
        // This line assigns and the next two add. Each addConfigs call returns only its own count,
        // so next becomes the running offset. For example, with 2 CUSTOMER and 3 SAP entries, the
        // UWL entries start at index 5.
        next = addConfigs(list, IConfigurationOwner.CUSTOMER, ret, next);
        next += addConfigs(list, IConfigurationOwner.SAP, ret, next);
        next += addConfigs(list, IConfigurationOwner.UWL, ret, next);
        return ret;
    }

    
    /**
     * Retrieves the number of configuration
     * 
     * @return Returns the number of configuration.
     * @throws UWLException
     */
    public int getNumberOfConfigurations() throws UWLException {
        int size = confAdmin.getRegisteredConfigurations().size();
        return size;
    }

    
    /**
     * adds the configurations of the given owner to an array
     * 
     * @param source
     * @param owner
     * @param target
     * @param fromIndex
     * @return Returns the number of configurations added
     */
    private int addConfigs ( List source, IConfigurationOwner owner,  ConfigurationInfo[] target, int fromIndex) {
        int ret = 0;
        int size = source.size();
        for (int i = 0; i < size; i++) {
            ConfigurationInfo one = (ConfigurationInfo) source.get(i);
            // Owners are compared by reference, so the owner values must be shared constants.
            if (owner == one.getOwner()) {
                target[fromIndex+ret] = one;
                ret++;
            }
        }
        return ret;
    }

    
    /**
     *  Retrieves all pull channels.
     * 
     * @return List of pull channels which are running
     * @throws UWLException
     */
    public List getPullChannels() throws UWLException {
        return getUwlAdmin().getRunningPullChannels(uwlContext);
    }

    
    /**
     * Registered the given configuration
     * 
     * @param configName
     * @param fileName
     * @param mime
     * @param data
     * @param system
     * @param highPriority
     * @return returns the result of the registration
     * @throws Exception
     */
    public RegistrationResult registerConfiguration(String configName, String fileName, String mime, byte[] data, String system, boolean highPriority ) throws Exception {
      IConfigurationOwner owner = IConfigurationOwner.SAP;
      // High priority maps to the CUSTOMER owner, otherwise SAP; mapPriority labels these as High
      // and Medium.
      if ( highPriority ) owner = IConfigurationOwner.CUSTOMER;
        
        // A ".zip" ending in any case picks the ZIP suffix; every other name, including null, is
        // stored as XML.
        boolean zip = fileName !=null && fileName.toUpperCase(Locale.ENGLISH).endsWith(".ZIP");
        String nameToCreate = configName;
        String suffix = (zip) ? ".zip" : ".xml";
        ConfigurationFile configurationFile = new ConfigurationFile(nameToCreate+suffix, mime, data);
        
        RegistrationResult confResult;
        if ( system != null ) {
          confResult = confAdmin.registerConfigurationForASystem(uwlContext, configName, system, configurationFile, owner);
        } else {
          confResult = confAdmin.registerConfiguration(uwlContext, configName,configurationFile, owner);
        }
        
        
        return confResult;
    }
    
    
    /**
     * Retrieves the existing configurations from the properties manager.
     * 
     * @return a map with all existing configurations
     */
    public Map getExistingConfigurations() {
       Map configMap = propertiesManager.getConfigurations();
       return configMap;
    }

    
    /**
     * Updates the existing configuration
     * 
     * @param id
     * @param properties
     * @param system
     * @param activate
     * @throws UWLException
     */
    public void updateExistingConfiguration(String id,Map properties, R3System system, boolean activate) throws UWLException {
        propertiesManager.updateConfiguration(id, properties, system, activate, uwlContext);
     }

    
    /**
     * Checks if the configuration is registered
     * 
     * @param name
     * @return true if the configuration is registered, else false
     */
    public boolean isConfigRegistered(String name ) {
        return getConfigAdmin().isConfigurationRegistered(name);
    }

    
    /**
     * Deletes the existing configuration
     * 
     * @param id
     * @param system
     * @throws UWLException
     */
    public void deleteExistingConfiguration (String id, R3System system) throws UWLException {
        propertiesManager.deleteConfiguration(id, system, uwlContext);
    }
    
    
    /**
     * Retrieves the default properties
     * @return properties
     */
    public Properties getDefaultProperties() {
        return propertiesManager.getDefaultProperties();
    }
    
    /**
     * Provides all connectors known by the UWL runtime
     * 
     * @return array of the connectors. 
     */
    public String[] getConnectors() {
      String[] conns;
      IProviderConnector[] providerConnector = uwlService.getRegisteredProviderConnectors();
      if ((providerConnector != null) && (providerConnector.length != 0)) {
        ArrayList tmp = new ArrayList();
        for (int i = 0; i < providerConnector.length; i++) {
          String id = providerConnector[i].getId();
          // All GenericAbapConnector variants collapse into one entry that is always placed last
          // in the list.
          if (!id.startsWith("GenericAbapConnector")) {
            tmp.add(id);
          }
        }
        tmp.add("GenericAbapConnector");
        conns = new String[tmp.size()];
        tmp.toArray(conns);
      } else {
        conns = new String[0];
      }
      return conns;
    }
    

    /**
     * Bulk delete personalizations of the given views
     * 
     * @param views  Name of views to reset
     * @return The number of personalized views, which are reset to the default
     */
    public int deletePersonalizations(String[] views) throws UWLException {
        return getConfigAdmin().removePersonalized(views);
    }
    

    
    /**
     * Reset the personalization
     * @param user
     * @param viewName
     * @return The number of personalized views, which are reset to the default
     * @throws UWLException
     */
    public int deletePersonalizations(IUser user, String viewName) throws UWLException {
      // A null user means the view is reset for all users.
      if (user == null )  // delete all personalizations
        return getConfigAdmin().removePersonalizedViewForAllUsers(viewName);
      // The view name "*" for a given user removes all of that user's personalized views.
      if ("*".equals(viewName))  // delete all views for the given user
        return getConfigAdmin().removePersonalizedViewsForUser(user.getUniqueID());
      else {      // delete specific view for specific user
        // A temporary context that carries the target user but reuses the admin's session.
        UWLContext dummyContext = new UWLContext ();
        dummyContext.setUser(user);
        dummyContext.setSession(uwlContext.getSession());
        return getConfigAdmin().removePersonalizedView(dummyContext, viewName);
      }
    }
    

    public boolean isValidateUser() {
        return isValidateUser;
    }


    
    /**
     * Supports the connector the option to optimize the pull
     * 
     * @param connectorId the id of the connnector.
     * @param systemId the id of the system
     * @return null if optimized pull is supported, otherwise an error key
     */
    public String getSupportsOptimizedPull(String connectorId,String systemId ) {
      String result = null;
        // Returns null when the connector supports optimized pull, or when the connector is not
        // handled below; otherwise returns a message key.
        if(connectorId.equals("ActionInboxConnector"))
          {
              result = BACKEND_NOT_SUPPORTED;
          } 
        else if(connectorId.equals("AdHocWorkflowConnector"))
          {
              result = BACKEND_NOT_SUPPORTED;
          } 
        else if(connectorId.equals("WebFlowConnector"))
          {
              boolean ret = false;
              try
              {
                ret = getWebflowConfigAdmin().supportsOptimizedPull(uwlContext, systemId, connectorId);
              } catch (ConnectorException e)
              {
                // A connector failure during the support check is reported as a service user
                // connection problem.
                return SERVICE_USER_CONNECT_ERROR;
              }
              if(ret)
              {
                try
                {
                  ret = getWebflowConfigAdmin().isConfiguredForOptimizedPull(uwlContext, systemId);
                }  catch (ConnectorException e){
                  // A connection failure during the configuration check gets a separate key from
                  // the plain not-configured result.
                  return BACKEND_NOT_CONFIGURED1;
                }
                if(!ret)
                  return BACKEND_NOT_CONFIGURED;
              }
              else
                  return BACKEND_NOT_SUPPORTED;
          }
        else if(connectorId.equals("AlertConnector") || connectorId.startsWith("GenericAbapConnector"))
        {
            boolean ret = false;
            try
            {
              ret = getWebflowConfigAdmin().supportsOptimizedPull(uwlContext, systemId, connectorId);
            }  catch (ConnectorException e){
              return SERVICE_USER_CONNECT_ERROR;
            }
            if(!ret)
              return BACKEND_NOT_SUPPORTED;
        }  
      return result;
    }


    /**
     * @param connectorId the id of the connnector.
     * @param systemId the id of the system
     */
    public String getSupportsRealtimeRefresh(String connectorId, String systemId ) {
      // Connectors other than WebFlowConnector always report the string "false".
      String result = "false";
        if(connectorId.equals("WebFlowConnector"))
          {
                result = getWebflowConfigAdmin().supportsRealtimeRefresh(uwlContext, systemId, "WebFlowConnector");
              // Assumes the call never returns null. A connection error is reported with the
              // not-configured message key.
              if (result.equalsIgnoreCase("CONNECTION_ERROR")){
                result = BACKEND_NOT_CONFIGURED;
                
              }
            
          }
      return result;
    }


    /**
     * @param owner
     * @return the priority label of the owner
     */
    public String mapPriority(IConfigurationOwner owner) {
        if(owner == IConfigurationOwner.SAP)
            return "Medium";
        if(owner == IConfigurationOwner.UWL)
            return "Low";
        if(owner == IConfigurationOwner.CUSTOMER)
            return "High";
        // Any other owner, including null, gets an empty label.
        return "";

    }

    /**
     * @param alias the alias of the R3 system.
     * @return the r3system with the specific alias.
     */
    public R3System getR3System(String alias) {
        return getWebflowConfigAdmin().getR3System(alias);
    }

    /**
     * @param system the r3system to get the aliase for
     * @param connector the id of the connector
     * @return the original system alias which should used for the propertyManager
     */
    public String getOriginalSystemAlias(R3System system, String connector) {
      
        return propertiesManager.getOriginalSystemAlias(system,connector );
    }
    public static void setApplicationScopeVariable( String id, Object obj )
    {
      WDScopeUtil.put(WDScopeType.APPLICATION_SCOPE, id, obj);
    }
    
    public static Object getApplicationScopeVariable( String id )
    {
      return WDScopeUtil.get(WDScopeType.APPLICATION_SCOPE, id);
    }
    
    public static final String WDAPPLICATIONSPACE =  "sap.com/" + "tc~" + "kmc~" + "bc.uwl.ui" + "~" + "wd_admin";
}
