/*
 * Builds and registers the worklist item-type configuration for workflow and alert backend
 * systems, and answers capability questions about single systems. The public loadConfiguration
 * methods list the systems configured for "WebFlowConnector" and "AlertConnector". For each
 * workflow system they read its task table through a Transaction, turn each usable task row into
 * an ItemType with one or more launch Actions, and register the list under a per-system namespace;
 * alert systems are handed to AlertConfigGenerator. Every add* builder copies the properties of
 * the shared base action mWFBaseAction, so a public loadConfiguration call must resolve that field
 * before any builder runs. The remaining public methods query function modules, ABAP classes and
 * user-mapping attribute bags for one system at a time.
 */
package com.sap.netweaver.bc.uwl.core.connect.webflow;

import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoFunction;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.admin.IPropertiesManager;
import com.sap.netweaver.bc.uwl.admin.IUWLConfigurationAdmin;
import com.sap.netweaver.bc.uwl.admin.IWebflowConfigurationAdmin;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.Attribute;
import com.sap.netweaver.bc.uwl.config.ConfigurationRoot;
import com.sap.netweaver.bc.uwl.config.CustomAttributes;
import com.sap.netweaver.bc.uwl.config.Descriptions;
import com.sap.netweaver.bc.uwl.config.ItemType;
import com.sap.netweaver.bc.uwl.config.ItemTypeCriteria;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.core.connect.abap.functions.JCARecordSet;
import com.sap.netweaver.bc.uwl.core.connect.alerts.AlertConfigGenerator;
import com.sap.netweaver.bc.uwl.core.connect.alerts.Utils;
import com.sap.netweaver.bc.uwl.core.connect.webflow.util.BackendInfo;
import com.sap.netweaver.bc.uwl.core.connect.webflow.util.ObjectLink;
import com.sap.netweaver.bc.uwl.core.portal.BootStrap;
import com.sap.netweaver.bc.uwl.core.portal.ObjectLinkLauncher;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.r3.R3SystemInfo;
import com.sap.netweaver.bc.uwl.utils.r3.Transaction;
import com.sap.tc.logging.Location;
import com.sapportals.connector.execution.structures.IRecord;
import com.sapportals.connector.execution.structures.IRecordSet;
import com.sapportals.portal.prt.runtime.PortalRuntime;
import com.sapportals.portal.prt.service.usermapping.IUserMappingService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.naming.NamingException;
import javax.naming.directory.BasicAttribute;
import javax.resource.cci.MappedRecord;

/**
 * type manager for Workflow connector.
 * 
 */
public class R3ItemTypeManager implements IWebflowConfigurationAdmin
{
    /**
     * Browser window options that the six-argument addConfiguration sets on its iView launch
     * action. The object-link builder copies its window features from the base action instead, and
     * the other builders set none.
     */
    private static final String WINDOW_FEATURE="resizable=yes,scrollbars=yes," +
    "status=yes,toolbar=no,menubar=no,location=no,directories=no"; 
        
    /**
     * Template codes compared against the trimmed TCODE column of the task table. An empty TCODE
     * is replaced by TEMPLATE_USERDECI before dispatch. $EXTSRV and $WEBSERVICE rows get handler
     * URLs, and every other code is passed to the template builder unchanged.
     */
    public static final String TEMPLATE_USERDECI="BWWF_WI_DECI";
    public static final String TEMPLATE_EXTSRV="$EXTSRV";
    public static final String TEMPLATE_WEBSRV="$WEBSERVICE";
    public static final String TEMPLATE_CRMBP="$CRM_BP";    

    /**
     * The builders below write the same prefix "uwl.task.webflow." as a literal when they form
     * item type names, so changing this constant does not change the names they produce.
     */
    public static final String TASK_TYPE_PREFIX="uwl.task.webflow.";
    public static final String GP_TYPE_SUFFIX=".gp";

    /**
     * DECISION_TASK_TYPE_PREFIX is the prefix of the user-decision item types built by the
     * template builder, and DEFAULT_ITEM_TYPE is the value getDefalutItemType returns.
     */
    public static final String TASK_TYPE="uwl.task.webflow";
    public static final String DECISION_TASK_TYPE="uwl.task.webflow.decision";
    public static final String DECISION_TASK_TYPE_PREFIX="uwl.task.webflow.decision.";
    public static final String APPROVAL_TASK_TYPE="uwl.task.approval.webflow";
    public static final String APPROVAL_TASK_TYPE_PREFIX="uwl.task.approval.webflow.";
    public static final String FORWARDEDTASK_TYPE = "uwl.forwardedtask.webflow";
    public static final String COMPLETEDTASK_TYPE="uwl.completedtask.webflow";
    public static final String TASKREQUEST_TYPE="uwl.request.webflow";
    public static final String COMPLETED_TASKREQUEST_TYPE="uwl.completedrequest.webflow";
    public static final String MISSEDTASKNOTICE_TYPE="uwl.notification.webflow";
    public static final String FUTURETASK_TYPE ="uwl.futuretask.webflow";
    public static final String DEFAULT_ITEM_TYPE="uwl.task.webflow.default";

    /**
     * Each of these names equals the matching name above with GP_TYPE_SUFFIX appended, for example
     * TASK_TYPE plus ".gp" gives GP_TASK_ITEM_TYPE.
     */
    public static final String GP_TASK_ITEM_TYPE="uwl.task.webflow.gp";
    public static final String GP_TASKREQUEST_TYPE="uwl.request.webflow.gp";
    public static final String GP_COMPLETED_TASKREQUEST_TYPE="uwl.completedrequest.webflow.gp";
    public static final String GP_COMPLETEDTASK_TYPE="uwl.completedtask.webflow.gp";
    
    /**
     * Namespace stem. makeNameSpace writes the same text as a literal and appends "." and the
     * system id, so system "ABC" gets the namespace "uwl.webflow.ABC".
     */
    static final String NAMESPACE = "uwl.webflow";
    /**
     * Item type whose "webflowBaseAction" action is fetched from the configuration manager. That
     * action serves as the property and window template for every launch action built in this
     * class.
     */
    public static final String TEMPLATE_BASE_TYPE = "uwl.templateBase.webflow";
    /**
     * Names given to the launch actions. Each builder passes the same text again as a literal
     * default-action name when it creates the ItemType.
     */
    public static final String OBJECT_LINK_ACTION = "launchObjectLink";
    public static final String OBN_ACTION = "launchOBN";    
    public static final String WEBDYNPRO_ACTION = "launchWebDynPro";
    public static final String BSP_ACTION = "launchBSP";
    public static final String IVIEW_ACTION="launchIView";
    public static final String XHANDLER_ACTION="launchXHanlder";
    public static final String WSHANDLER_ACTION="launchWSHanlder";
    
    /**
     * Singleton created lazily by getInstance.
     */
    private static R3ItemTypeManager instance=null;
    /**
     * Priority written as display_order_priority into every launch action built here. The
     * object-link fallback action is the one exception and gets "uwlExcludeFromPreviewDetail"
     * instead.
     */
    private static String display_order_priority = "5";
    
    private static Location location = Location.getLocation(R3ItemTypeManager.class.getName());
    /**
     * This flag is read once at field initialisation and again in the constructor, so code that
     * tests it does not see a later change of the location's debug severity. The optimized-pull
     * methods and getR3System call location.beDebug() directly instead.
     */
    private boolean debug = location.beDebug();

    /**
     * Base action template. The public loadConfiguration methods resolve it lazily and keep it for
     * the life of the singleton, and every add* builder reads its properties. It stays null until
     * the first loadConfiguration call that finds a non-null list of workflow systems.
     */
    private Action mWFBaseAction;
    /**
     * User-mapping service looked up once in the constructor and read only by getR3System, which
     * takes system attribute bags from it.
     */
    private final IUserMappingService umService;

    /**
     * Get the ItemTypeManager instance. Should always be obtained through 
     * this method. 
     * @return the connector instance.
     */
    public static R3ItemTypeManager getInstance() {
       // The instance is created on the first call. Construction asks PortalRuntime for the
       // user-mapping service, so the first call needs the portal runtime resources to be
       // available.
       if(instance == null) {
           instance = new R3ItemTypeManager(); 
       }
      return instance;
    }
    
    
    
    public String getDefalutItemType()
    {
      // Returns the constant "uwl.task.webflow.default", independent of any loaded configuration.
      return R3ItemTypeManager.DEFAULT_ITEM_TYPE;
    }
    /**
     * Hide public constructor.
     */
    private R3ItemTypeManager() {
        // Re-reads the debug flag that the field initializer already set.
        debug = location.beDebug();
        // The service is fetched by its portal key and cast to IUserMappingService. It is stored
        // in a final field, so it cannot be replaced later.
        umService = (IUserMappingService) PortalRuntime.getRuntimeResources().getService("com.sap.portal.usermapping.user_mapping");
    }

    /**
     * @see com.sap.netweaver.bc.uwl.admin.IWebflowConfigurationAdmin#loadConfiguration(UWLContext, IUWLConfigurationAdmin, boolean)
     */
    public IWebflowConfigurationAdmin.Result loadConfiguration(UWLContext context, IUWLConfigurationAdmin typeManager, 
                                                               boolean newSystems) throws UWLException 
    {
      // Loads workflow systems first and alert systems second, collecting results from both in one
      // Result. When the properties manager returns null for the workflow connector, control goes
      // to the else branch, which throws, and no alert system is processed either.
      if (debug) location.debugT("Entering IWebflowConfigurationAdmin.Result loadConfiguration()");
    
      IPropertiesManager spManager = BootStrap.getInstance().getPropertiesManager();
      String [] systems = spManager.getSystemsForConnector(null, null, "WebFlowConnector");
      if(systems != null) {
        if(debug) location.debugT("Obtained " + systems.length + " system(s) for " + "WebFlowConnector");

        // The base action is looked up only while the field is null, so later calls reuse the
        // cached action without asking the configuration manager again.
        if(mWFBaseAction == null) {
           mWFBaseAction= BootStrap.getInstance().getConfigurationManager(context).getActionForItemType(R3ItemTypeManager.TEMPLATE_BASE_TYPE,"webflowBaseAction");
        }
        
        // If no base action is configured, a minimal "webflowBaseAction" with handler
        // UIActionHandler is created, so the field is not null when the builders copy its
        // properties.
        if(mWFBaseAction == null) {
         mWFBaseAction = new Action("webflowBaseAction","UIActionHandler",null,new Descriptions(""),false);
        }
        // Errors, warnings and labels of successful systems are collected across all systems of
        // both connectors and copied into the Result arrays at the end. A failure in one system
        // does not stop the others.
        ArrayList errors = new ArrayList();
        ArrayList warnings = new ArrayList();
        ArrayList successfulSystems = new ArrayList();
        // Snapshot of the namespaces registered at entry. It is not refreshed while systems are
        // registered in the loop, so the newSystems test always sees the state at the start of the
        // call.
        Set registeredNamespaces = typeManager.getRegisteredConfigurations();      
        IWebflowConfigurationAdmin.Result result = new IWebflowConfigurationAdmin.Result();
        for(int i=0; i<systems.length; i++) 
        {
           try 
           {
              String namespace = makeNameSpace(systems[i]);
              if (debug) location.debugT("Namespace " + namespace);

              // With newSystems false every configured system is reloaded. With newSystems true
              // only systems whose namespace is absent from the snapshot are loaded; the others
              // are skipped without an error and are not listed as successful.
              if(!newSystems || (newSystems && !registeredNamespaces.contains(namespace))) 
              {
                 if (debug) location.debugT("Loading configuration for namespace " + namespace);
                 List types = new ArrayList();
                 // The types are read completely before anything is unregistered. If reading
                 // throws, the unregister and register steps are skipped, so the item types
                 // already registered for this system stay in place.
                 loadConfiguration(context, systems[i],types,errors,warnings);
                 
                 if (debug) location.debugT("Unregistering " + namespace);
                 // The namespace's existing configurations are unregistered before the freshly
                 // built list is registered with owner UWL. Swapping the order would unregister
                 // the list that was just registered.
                 typeManager.unregisterConfigurationsBeginningWith(context, namespace);
                 
                 if (debug) location.debugT("Unregistered " + namespace);
                 typeManager.registerItemTypes(context, namespace,types,ConfigurationRoot.IConfigurationOwner.UWL);
                 
                 // Success labels have the form "ABC (WebFlowConnector)".
                 successfulSystems.add(systems[i] + " (" + "WebFlowConnector" + ")");
                 if (debug) location.debugT("Loaded configuration for namespace " + namespace);
              }
              if (debug) location.debugT("Registered " + namespace + " with the Type Manager");
           } 
           catch(UWLException e) 
           {
             // A UWLException is reported with its own message, prefixed by "System <id>: ".
             Logger.logExceptionError(location,Logger.CONNECTOR_WEBFLOW,e,"Error in loading configuration for system " + systems[i]);
             errors.add("System " + systems[i] + ": " + e.getMessage());
           }
           catch(Throwable t) 
           {
             // Catching Throwable means that even an Error raised while loading one system becomes
             // an entry in errors, and the loop goes on with the next system.
             Logger.logExceptionError(location,Logger.CONNECTOR_WEBFLOW,t,"Error in loading configuration for system " + systems[i]);
             errors.add("System " + systems[i] + ": " + t.getMessage());
           }
        }
        
        // Alert systems are listed separately, and AlertConfigGenerator configures them against
        // the same typeManager. The newSystems filter applies here as well, but it tests the
        // namespace built by Utils.makeNamespace.
        systems = spManager.getSystemsForConnector(null, null, "AlertConnector");
        // A null alert list means there are no alert systems, and the loop is skipped.
        for(int i=0; systems != null && i<systems.length; i++) 
        {
           try 
           {
              String namespace = Utils.makeNamespace(systems[i]);
              if (debug) location.debugT("Namespace " + namespace);

              if(!newSystems || (newSystems && !registeredNamespaces.contains(namespace))) 
              {
                 if (debug) location.debugT("Loading configuration for namespace " + namespace);
                 AlertConfigGenerator alertConfig = new AlertConfigGenerator();
                 alertConfig.generateConfiguration(context,typeManager,systems[i],registeredNamespaces);
                  
                 successfulSystems.add(systems[i] + " (" + "AlertConnector" + ")");
                 if (debug) location.debugT("Registered " + namespace + " with the Type Manager");
              }
           } 
           catch(UWLException e) 
           {
              Logger.logExceptionError(location,Logger.CONNECTOR_WEBFLOW,e,"Error in loading configuration for system " + systems[i]);
              errors.add("System " + systems[i] + ": " + e.getMessage());
           } catch(Throwable t) {
              Logger.logExceptionError(location,Logger.CONNECTOR_WEBFLOW,t,"Error in loading configuration for system " + systems[i]);
              String error = t.getMessage();
              // A Throwable without a message gets a text naming the system and the exception
              // class, for example "System ABC: java.lang.NullPointerException. Check the log
              // file.".
              if (error == null) 
                 error = "System "+systems[i]+": "+t.getClass().getName()+". Check the log file."; 
              errors.add(error);
           }
        }
        
        // The lists are copied into String arrays of exactly their size. The arrays keep the order
        // of collection, so workflow entries come before alert entries.
        result.errors = new String[errors.size()];
        errors.toArray(result.errors);
        result.warnings = new String[warnings.size()];
        warnings.toArray(result.warnings);
        result.successfulSystems = new String[successfulSystems.size()];
        successfulSystems.toArray(result.successfulSystems);        
        if (debug) location.debugT("Exiting IWebflowConfigurationAdmin.Result loadConfiguration() with " + errors.size() +
                                 " errors; " + warnings.size() + " warnings; " + successfulSystems.size() + " successful systems.");
        return result;
      } 
      else 
      {
         // Thrown with code 4 when the properties manager returns null for the workflow connector.
         // Alert systems are not looked at in that case.
         Logger.CONNECTOR_WEBFLOW.errorT(location,"loadConfiguration(UWLContext,IUWLConfigurationAdmin,boolean)","No systems available for " + "WebFlowConnector");
         throw new UWLException(4, "No systems available for " + "WebFlowConnector");
      }
    }
    
     /**
     * @see com.sap.netweaver.bc.uwl.admin.IWebflowConfigurationAdmin#loadConfiguration(UWLContext, IUWLConfigurationAdmin, HashMap)
     */
    public IWebflowConfigurationAdmin.Result loadConfiguration(UWLContext context, IUWLConfigurationAdmin typeManager, 
                                                               HashMap systemsToConfigure) throws UWLException 
    {
      // The flow matches the boolean variant, but the caller chooses the systems.
      // systemsToConfigure maps a connector name ("WebFlowConnector" or "AlertConnector") to a
      // List of system ids. Only configured systems that appear in that list are loaded, whether
      // or not they are registered already.
      if (debug) location.debugT("Entering IWebflowConfigurationAdmin.Result loadConfiguration()");
     
      IPropertiesManager spManager = BootStrap.getInstance().getPropertiesManager();
      String [] systems = spManager.getSystemsForConnector(null, null, "WebFlowConnector");
      // A missing or empty list for a connector means none of its systems is loaded. The map
      // itself must not be null, because get is called on it directly.
      List webflowSystems = (List) systemsToConfigure.get("WebFlowConnector");
      if(systems != null) {
        if(debug) location.debugT("Obtained " + systems.length + " system(s) for " + "WebFlowConnector");

        if(mWFBaseAction == null) {
           mWFBaseAction= BootStrap.getInstance().getConfigurationManager(context).getActionForItemType(R3ItemTypeManager.TEMPLATE_BASE_TYPE,"webflowBaseAction");
        }
        
         if(mWFBaseAction == null) {
             mWFBaseAction = new Action("webflowBaseAction","UIActionHandler",null,new Descriptions(""),false);
         }
        ArrayList errors = new ArrayList();
        ArrayList warnings = new ArrayList();
        ArrayList successfulSystems = new ArrayList();
        Set registeredNamespaces = typeManager.getRegisteredConfigurations();      
        IWebflowConfigurationAdmin.Result result = new IWebflowConfigurationAdmin.Result();
        if (webflowSystems != null && !webflowSystems.isEmpty()) {
          // Systems are walked in the order the properties manager returns them, not in the order
          // of the caller's list. A listed id that is not configured for the connector is ignored
          // without an error.
          for(int i=0; i<systems.length; i++) 
          {
            if (webflowSystems.contains(systems[i]))
            {
              try 
              {
                 String namespace = makeNameSpace(systems[i]);
                 if (debug) location.debugT("Namespace " + namespace);
                 if (debug) location.debugT("Loading configuration for namespace " + namespace);
                 List types = new ArrayList();
                 // As in the boolean variant, reading happens before unregistering. A system whose
                 // read throws keeps its earlier registration.
                 loadConfiguration(context, systems[i],types,errors,warnings);
                 // Unlike the boolean variant, a namespace is unregistered only if it was
                 // registered at entry; a new system is registered directly.
                 if (registeredNamespaces.contains(namespace))
                 {
                    if (debug) location.debugT("Unregistering " + namespace);
                    typeManager.unregisterConfigurationsBeginningWith(context, namespace);
                    if (debug) location.debugT("Unregistered " + namespace);
                    
                 }
                 typeManager.registerItemTypes(context, namespace,types,ConfigurationRoot.IConfigurationOwner.UWL);
                 successfulSystems.add(systems[i] + " (" + "WebFlowConnector" + ")");
                 if (debug) location.debugT("Loaded configuration for namespace " + namespace);
                        
                 if (debug) location.debugT("Registered " + namespace + " with the Type Manager");
              } 
              catch(UWLException e) 
              {
                Logger.logExceptionError(location,Logger.CONNECTOR_WEBFLOW,e,"Error in loading configuration for system " + systems[i]);
                errors.add("System " + systems[i] + ": " + e.getMessage());
              }
              catch(Throwable t) 
              {
                Logger.logExceptionError(location,Logger.CONNECTOR_WEBFLOW,t,"Error in loading configuration for system " + systems[i]);
                String error = t.getMessage();
                if (error == null) 
                  error = "System "+systems[i]+": "+t.getClass().getName()+". Check the log file."; 
                // A Throwable without a message gets the same fallback text naming the system and
                // exception class as in the alert loop of the boolean variant.
                errors.add(error);
                }
            }
          }
        }
        
        systems = spManager.getSystemsForConnector(null, null, "AlertConnector");
        // The alert list is filtered the same way, and each listed system is handed to
        // AlertConfigGenerator together with the snapshot of namespaces taken at entry.
        List alertSystems = (List) systemsToConfigure.get("AlertConnector");
        if (alertSystems != null && !alertSystems.isEmpty()) {
        for(int i=0; i<systems.length; i++) 
        {
           if (alertSystems.contains(systems[i]))
           {
              try 
              {
                 String namespace = Utils.makeNamespace(systems[i]);
                 if (debug) location.debugT("Namespace " + namespace);
         
                 if (debug) location.debugT("Loading configuration for namespace " + namespace);
                 AlertConfigGenerator alertConfig = new AlertConfigGenerator();
                 alertConfig.generateConfiguration(context,typeManager,systems[i],registeredNamespaces);
        
                 successfulSystems.add(systems[i] + " (" + "AlertConnector" + ")");
                 if (debug) location.debugT("Registered " + namespace + " with the Type Manager");
              } 
              catch(UWLException e) 
              {
                 Logger.logExceptionError(location,Logger.CONNECTOR_WEBFLOW,e,"Error in loading configuration for system " + systems[i]);
                 errors.add("System " + systems[i] + ": " + e.getMessage());
              } 
              catch(Throwable t) 
              {
                Logger.logExceptionError(location,Logger.CONNECTOR_WEBFLOW,t,"Error in loading configuration for system " + systems[i]);
                String error = t.getMessage();
                if (error == null) 
                error = "System "+systems[i]+": "+t.getClass().getName()+". Check the log file."; 
                errors.add(error);
              }
           }   
        }
        }
       
        // Result arrays are filled exactly as in the boolean variant, with workflow entries first.
        result.errors = new String[errors.size()];
        errors.toArray(result.errors);
        result.warnings = new String[warnings.size()];
        warnings.toArray(result.warnings);
        result.successfulSystems = new String[successfulSystems.size()];
        successfulSystems.toArray(result.successfulSystems);        
        if (debug) location.debugT("Exiting IWebflowConfigurationAdmin.Result loadConfiguration() with " + errors.size() +
                                 " errors; " + warnings.size() + " warnings; " + successfulSystems.size() + " successful systems.");
        return result;
      } 
      else 
      {
         // Thrown with code 4 when no workflow systems are configured, even if the caller listed
         // only alert systems.
         Logger.CONNECTOR_WEBFLOW.errorT(location,"loadConfiguration(UWLContext,IUWLConfigurationAdmin,boolean)","No systems available for " + "WebFlowConnector");
         throw new UWLException(4, "No systems available for " + "WebFlowConnector");
      }
    }
    
    // Namespace under which the workflow item types of an SAP system are registered
    static String makeNameSpace(String system) {
        // Package-private. For example, "ABC" gives "uwl.webflow.ABC", which the public loaders
        // use both to test registration and to register and unregister types.
        return "uwl.webflow" + "." + system;
    }

    /**
     * Reads the task table of one workflow system and appends one ItemType per usable task row to
     * types; recoverable problems go into warnings, and errors is not written here. Anything that
     * aborts the whole read is logged and rethrown as UWLException code 4, after which the caller
     * keeps the old configuration. The visualization pass in handleNewVisuDefintion runs last and
     * can replace or remove the entries built here.
     */
    private void loadConfiguration(UWLContext context, String system,List types,ArrayList errors,ArrayList warnings)
      throws UWLException 
    {
      String thisMethod = "loadConfiguration(IPortalComponentRequest,String,List,ArrayList,ArrayList,ArrayList)";
      if(debug) location.debugT("Entering void loadConfiguration for system " + system);
      String taskInfoFM = null;
      try 
      {
        // Backends for which BackendInfo.supportNoPlugin is true are read through
        // SWN_UWL_SERVER_TYPE_DATA_GET, and all others through URL_SERVER_TYPE_DATA_GET. Both
        // results are then read for the same output fields, SYS_REL and TASK_SF_INFO.
        if (BackendInfo.supportNoPlugin(system,context))
        {
           taskInfoFM = "SWN_UWL_SERVER_TYPE_DATA_GET";
        }
        else
        {
           taskInfoFM = "URL_SERVER_TYPE_DATA_GET";
        }
        
        if(debug) location.debugT(taskInfoFM + " to be executed");
        // Each function call in this method gets its own Transaction, which is ended in a finally
        // block, so the connection is released even when the call throws.
        Transaction conn = new Transaction(system, context);
        if(debug) location.debugT("JCO Client obtained for " + system);
        MappedRecord out = null;
        try 
        {
          out = conn.executeFunction(taskInfoFM);
        } 
        finally 
        {
          conn.end();
        }
        if(debug) location.debugT(taskInfoFM + " executed");
        
        // The backend release from SYS_REL is recorded for the system before any row is processed.
        R3SystemInfo.addSystRelease(system, (String)out.get("SYS_REL"));
        // Each TASK_SF_INFO row describes one task. OTYPE and OBJID are concatenated into the task
        // id, for example "TS" and "12345678" give "TS12345678", and TCODE selects how the task is
        // launched.
        IRecordSet table = (IRecordSet)out.get("TASK_SF_INFO");
        int i = 0;
        // State shared across the rows of one system. extBad and webBad stop further handler
        // lookups after a connector failure. extURL and webURLTab hold the handler URL and the URL
        // table, so a successful lookup is not repeated for later rows.
        boolean extBad = false;
        boolean webBad = false;
        String extURL = null;
        IRecordSet webURLTab = null;
        // beforeFirst resets the cursor so that next() starts at the first row.
        table.beforeFirst();
        while(table.next()) 
        {
          i++;
          // Values are trimmed, so a TCODE made only of spaces becomes "" and is treated as a user
          // decision below.
          String otype = table.getString("OTYPE").trim();
          String objid = table.getString("OBJID").trim();
          String tcode = table.getString("TCODE").trim();
          String url = null;
          if("".equals(tcode)) 
          {
            // if empty then substitute template for user decision
            tcode = TEMPLATE_USERDECI;
          }
          if(debug) location.debugT("Row: "+i+"; OTYPE="+otype+"; OBJID="+objid+"; TCODE="+tcode);
          // All $EXTSRV rows of a system share one launch-handler URL, taken from EX_URL of
          // SWK_BUILD_LH_URL on the first such row that succeeds.
          if(tcode.equals(TEMPLATE_EXTSRV)) // External Service
          {
            // Launch Handler
            if(extBad)
            {
              // After a connector failure on an earlier row, the remaining $EXTSRV rows are
              // dropped without further calls or warnings.
              continue;
            }
            if(extURL != null) 
            {
               url = extURL;
            } 
            else 
            {
              try 
              {
                Transaction conn1 = new Transaction(system, context);
                MappedRecord extParams = null;
                try 
                {
                  extParams = conn1.executeFunction("SWK_BUILD_LH_URL");
                } 
                finally 
                {
                  conn1.end();
                }
                url = extURL = (String)extParams.get("EX_URL");
              } 
              catch(ConnectorException e) 
              {
                // A ConnectorException marks the handler as unusable for the rest of the rows. A
                // message containing HANDLER_NOT_FOUND is logged only as a warning and any other
                // message as an error; in neither case is an entry added to warnings.
                extBad = true;
                if (e.getMessage().indexOf("HANDLER_NOT_FOUND")>=0)
                {
                  Logger.logExceptionWarning(location,Logger.CONNECTOR_WEBFLOW,e,"Launch Handler not found in "+system
                      +". Please check your application documentation if Launch Handler is required. ");
                }
                else
                {
                   Logger.logExceptionError(location,Logger.CONNECTOR_WEBFLOW,e,"Error in getting $EXTSRV task data of SAP system " + system);  
                }
                continue;
              }
              catch(Exception ex) 
              {
                // Any other exception skips only this row and leaves extURL null and extBad false,
                // so the next $EXTSRV row calls the function again. In this case a warning is
                // added.
                Logger.logExceptionError(location,Logger.CONNECTOR_WEBFLOW,ex,"Error in getting $EXTSRV task data " + otype + objid + " of SAP system " + system);
                String error = "Error in getting $EXTSRV task data " + otype + objid + " of SAP system " +  system;
                warnings.add(error);
                continue;
              }
            }
            // The task id passed is OTYPE+OBJID, and url is the handler URL shared by all $EXTSRV
            // rows of the system.
            addXHandlerConfiguration(types,system,otype+objid,url);
          } 
          else if(tcode.equals(TEMPLATE_WEBSRV))  // Web Service
          {
            // $WEBSERVICE rows look up their URL per task in the EX_TASK_LH_URL table of
            // SWLWP_COMP_GET_LH_URL. The table is fetched once and scanned from the top for every
            // row. After a connector failure on an earlier row, later rows are skipped silently.
            if(webBad)
            {
              continue;
            }
            try
            {
              if(webURLTab == null)
              {
                Transaction conn2 = new Transaction(system, context);
                MappedRecord extParams = null;
                try 
                {
                   extParams = conn2.executeFunction("SWLWP_COMP_GET_LH_URL");
                } 
                  finally 
                {
                  conn2.end();
                }
                webURLTab = (IRecordSet)extParams.get("EX_TASK_LH_URL");
              }
              webURLTab.beforeFirst();
              while(webURLTab.next())
              {
                // Matches the trimmed TASK column against OTYPE+OBJID and stops at the first hit.
                // If no row matches, url stays null and the item type is still built with a null
                // webservice_url.
                if(webURLTab.getString("TASK").trim().equals(otype+objid))
                {
                  url=webURLTab.getString("LH_URL");
                  break;
                }
              }
            }
            catch(ConnectorException e) 
            {
              // Unlike the $EXTSRV branch, a connector failure here also adds a warning. webBad
              // then skips the remaining $WEBSERVICE rows.
              webBad = true;
              Logger.logExceptionError(location,Logger.CONNECTOR_WEBFLOW,e,"Error in getting $WEBSERVICE task data " + otype + objid + " of SAP system " + system);
              String error = "Error in getting $WEBSERVICE task data " + otype + objid + " of SAP system " + system;
              warnings.add(error);

              continue;
            }
            catch(Exception ex) 
            {
              // Any other exception skips this row only. If the fetch itself failed, webURLTab is
              // still null and the next $WEBSERVICE row fetches the table again.
              Logger.logExceptionError(location,Logger.CONNECTOR_WEBFLOW,ex,"Error in getting $WEBSERVICE task data " + otype + objid + " of SAP system " + system);
              String error = "Error in getting $WEBSERVICE task data " + otype + objid + " of SAP system " + system;
              warnings.add(error);

              continue;
            }
            addWSHandlerConfiguration(types,system,otype+objid,url);

          } else {
            // Every other TCODE, including the substituted user-decision template, goes to the
            // template builder. Because of the substitution above, an empty template never reaches
            // it from here.
            addConfiguration(types,context,system,otype+objid,tcode);
          }
        }
      } 
      catch(ConnectorException e) 
      {
        // A connector failure outside the per-row handler lookups aborts the whole system. It is
        // logged with the user's unique id and rethrown as UWLException code 4.
        Logger.logUserExceptionError(location,Logger.CONNECTOR_WEBFLOW,context.getUser().getUniqueID(),system,"JCO error in reading configuration",e);
        throw new UWLException(4, e);
      } 
      catch(Exception ex) 
      {
         // Other exceptions are logged with the system id and rethrown the same way, wrapped in
         // UWLException code 4.
         Logger.logExceptionError(location,Logger.CONNECTOR_WEBFLOW,ex,"Error in reading configuration from SAP system  " + system);
         String errMsg = ex.getMessage();
         if(errMsg == null) 
         { 
           errMsg = "Unknown null message from JCO. Double check user mapping."; 
         }
         throw new UWLException(4, ex);
      }
      // Runs only after the whole table has been read. Its entries take precedence because it
      // removes the existing entry of each task it visits before adding its own.
      handleNewVisuDefintion(context,system,types,warnings);
      if(debug) location.debugT("Exiting void loadConfiguration for system " + system);
   }



   /**
    * Applies per-task visualization metadata, the TASKS and TASKS_PARAMS tables from
    * BackendInfo.updateVisuMetaData, to the types list built from the task table. For each TASKS
    * row it first removes that task's existing entry and then builds a new one according to VTYP.
    * A task whose VTYP is not handled, or whose required parameters are missing, ends up with no
    * item type. Failures inside the row loop become warnings and do not propagate.
    */
   private void handleNewVisuDefintion(UWLContext cp, String system,List types,ArrayList warnings)
   {
     String thisMethod = "handleNewVisuDefintion()";
     // The whole pass is skipped for backends that BackendInfo.supportCRMbp rejects, so the types
     // from the task table stay as built.
     if (!BackendInfo.supportCRMbp(system,cp))
       return;
     if (debug) location.debugT("System "+system+"supports the CRM BP");
     HashMap metadata = BackendInfo.updateVisuMetaData(cp,system);
     // Null or empty metadata also leaves the list unchanged.
     if (metadata != null && !metadata.isEmpty())
     {
       if (debug) location.debugT("Metadata successfully obtained");
     }
     else
     {
       if (debug) location.debugT("Metadata is empty or null");
       return;
     }
     // TASKS drives the loop, and TASKS_PARAMS is scanned again from the start for every task.
     // Rows match on the trimmed TASK exactly and on VTYP and VPAR ignoring case; VVAL values are
     // used untrimmed. When several rows match the same parameter, the last one wins.
     JCARecordSet taskTab = (JCARecordSet) metadata.get("TASKS");
     try
     {      
       int row = 0;
       // Declared outside the loop so that the catch block below can name the task that failed.
       String taskId = "";
       taskTab.beforeFirst();
       while (taskTab.next())
       {
         row++;
         try
         {     
           taskId = taskTab.getString("TASK").trim();
           // The removal happens before VTYP is examined, so even a task that is later skipped
           // loses the item type built from the task table.
           removeDuplicateTaskEntry(types, taskId);
           String visType = taskTab.getString("VTYP");
           if (debug) location.debugT("Task number "+row+" has visualization type "+visType);       
           // VTYP is compared ignoring case, so "crm_bp" selects the same branch as "CRM_BP".
           if (visType.equalsIgnoreCase("CRM_BP"))
           {
             // Object type, method and the CONFIRM flag are all optional here. A missing object
             // type makes addObjectLinkConfiguration ask ObjectLink for it, and an empty CONFIRM
             // value counts as absent.
             String objType = null;
             String objMethod = null;
             String needSpecialConfirm = null;
             JCARecordSet taskParamTab = (JCARecordSet) metadata.get("TASKS_PARAMS"); 
             taskParamTab.beforeFirst();
             while (taskParamTab.next())
             {
               if (taskParamTab.getString("TASK").trim().equals(taskId) &&
                   taskParamTab.getString("VTYP").equalsIgnoreCase("CRM_BP") &&
                   taskParamTab.getString("VPAR").equalsIgnoreCase("CRM_OTYPE"))
               {
                 objType = taskParamTab.getString("VVAL");
               }
               else if (taskParamTab.getString("TASK").trim().equals(taskId) &&
                   taskParamTab.getString("VTYP").equalsIgnoreCase("CRM_BP") &&
                   taskParamTab.getString("VPAR").equalsIgnoreCase("CRM_METHOD"))
               {
                 objMethod = taskParamTab.getString("VVAL");
               }
               else if (taskParamTab.getString("TASK").trim().equals(taskId) &&
                   taskParamTab.getString("VTYP").equalsIgnoreCase("CRM_BP") &&
                   taskParamTab.getString("VPAR").equalsIgnoreCase("CONFIRM"))
               {
                 needSpecialConfirm = taskParamTab.getString("VVAL");
                 if("".equals(needSpecialConfirm))
                    needSpecialConfirm = null;
               }
             }
             // Null is passed for the custom attributes, so this item type gets none from this
             // path.
             addObjectLinkConfiguration(cp, types,system,taskId,objType,objMethod,needSpecialConfirm,null);
           }
           else if (visType.equalsIgnoreCase("IVIEW"))
           {
             // A NAME row or an ID row supplies the iView, and DYNPARAM is optional. Without
             // either NAME or ID, the task gets a warning and no item type.
             JCARecordSet taskParamTab = (JCARecordSet) metadata.get("TASKS_PARAMS");        
             boolean paramFound = false;
             String iview = null;
             String dynParam = null;
             taskParamTab.beforeFirst();
             while (taskParamTab.next())
             {
               if (taskParamTab.getString("TASK").trim().equals(taskId) &&
                   taskParamTab.getString("VTYP").equalsIgnoreCase("IVIEW") &&
                   (taskParamTab.getString("VPAR").equalsIgnoreCase("NAME")||
                   taskParamTab.getString("VPAR").equalsIgnoreCase("ID")))
               {
                 iview = taskParamTab.getString("VVAL");
                 paramFound = true;
               }
               else if (taskParamTab.getString("TASK").trim().equals(taskId) &&
                        taskParamTab.getString("VTYP").equalsIgnoreCase("IVIEW") &&
                        taskParamTab.getString("VPAR").equalsIgnoreCase("DYNPARAM"))
               {
                 dynParam = taskParamTab.getString("VVAL"); 
               }
             }    
             if (!paramFound)
             {
               Logger.CONNECTOR_WEBFLOW.errorT(location,thisMethod,"IView value not found for task "+taskId+" in system "+system);
               String warning = "IView value not found for task "+taskId+" in system "+system;
               warnings.add(warning);
               continue;
             }
             // The iView goes into the iview slot and page stays null, so the builder emits an
             // IViewLauncher action with the property "iview".
             addConfiguration(types,system,taskId,iview,null, dynParam);            
           }
           else if (visType.equalsIgnoreCase("PCOMP"))
           {
              // Portal component tasks are read like iViews but accept only a NAME row. The value
              // is passed in the same iview slot, so they produce the same kind of launch action.
              JCARecordSet taskParamTab = (JCARecordSet) metadata.get("TASKS_PARAMS");        
              boolean paramFound = false;
              String iview = null;
              String dynParam = null;
              taskParamTab.beforeFirst();
              while (taskParamTab.next())
              {
                if (taskParamTab.getString("TASK").trim().equals(taskId) &&
                    taskParamTab.getString("VTYP").equalsIgnoreCase("PCOMP") &&
                    taskParamTab.getString("VPAR").equalsIgnoreCase("NAME"))
                {
                    iview = taskParamTab.getString("VVAL");
                    paramFound = true;
                }
                else if (taskParamTab.getString("TASK").trim().equals(taskId) &&
                    taskParamTab.getString("VTYP").equalsIgnoreCase("PCOMP") &&
                    taskParamTab.getString("VPAR").equalsIgnoreCase("DYNPARAM"))
                {
                    dynParam = taskParamTab.getString("VVAL"); 
                }
               }
              
              if (!paramFound)
              {
                Logger.CONNECTOR_WEBFLOW.errorT(location,thisMethod,"Portal Component value not found for task "+taskId+" in system "+system);
                String warning = "Portal Component value not found for task "+taskId+" in system "+system;
                warnings.add(warning);
                continue;
              }
              
              addConfiguration(types,system,taskId,iview,null,dynParam);            
           }
           else if (visType.equalsIgnoreCase("OBN"))
           {
              // OBJECT and OPERATION are both required and are checked in that order, so a task
              // missing both gets only the object warning. VALUE and SYSTEM_ALIAS are optional.
              JCARecordSet taskParamTab = (JCARecordSet) metadata.get("TASKS_PARAMS");        
              boolean param1Found = false;
              boolean param2Found = false;
              String object = null;
              String operation = null;
              String systemAlias = null;
              String value = null;
              taskParamTab.beforeFirst();
              while (taskParamTab.next())
              {
                    if (taskParamTab.getString("TASK").trim().equals(taskId) &&
                        taskParamTab.getString("VTYP").equalsIgnoreCase("OBN") &&
                        taskParamTab.getString("VPAR").equalsIgnoreCase("OBJECT"))
                    {
                        object = taskParamTab.getString("VVAL");
                        param1Found = true;
                    }
                    else if (taskParamTab.getString("TASK").trim().equals(taskId) &&
                             taskParamTab.getString("VTYP").equalsIgnoreCase("OBN") &&
                             taskParamTab.getString("VPAR").equalsIgnoreCase("OPERATION"))
                    {
                        operation = taskParamTab.getString("VVAL");
                        param2Found = true;
                    }
                    else if (taskParamTab.getString("TASK").trim().equals(taskId) &&
                             taskParamTab.getString("VTYP").equalsIgnoreCase("OBN") &&
                             taskParamTab.getString("VPAR").equalsIgnoreCase("VALUE"))
                    {
                        value = taskParamTab.getString("VVAL");
                    }
                    else if (taskParamTab.getString("TASK").trim().equals(taskId) &&
                             taskParamTab.getString("VTYP").equalsIgnoreCase("OBN") &&
                             taskParamTab.getString("VPAR").equalsIgnoreCase("SYSTEM_ALIAS"))
                    {
                        systemAlias = taskParamTab.getString("VVAL");
                    }                     
               }
              
              if (!param1Found)
              {
                    Logger.CONNECTOR_WEBFLOW.errorT(location,thisMethod,"OBN's object not found for task "+taskId+" in system "+system);
                    String warning = "OBN's object not found for task "+taskId+" in system "+system;
                    warnings.add(warning);
                    continue;
              }
              if (!param2Found)
              {
                    Logger.CONNECTOR_WEBFLOW.errorT(location,thisMethod,"OBN's operation not found for task "+taskId+" in system "+system);
                    String warning = "OBN's operation not found for task "+taskId+" in system "+system;
                    warnings.add(warning);
                    continue;
               }
              
               addOBNConfiguration(types,system,taskId,object,operation, systemAlias, value);
            }
           else if (visType.equalsIgnoreCase("WD_JAVA"))
           {
              // APPLICATION and PACKAGE are required, and the PACKAGE value is passed as the
              // deployable object. DYNPARAM and SYSTEM_ALIAS are optional.
              JCARecordSet taskParamTab = (JCARecordSet) metadata.get("TASKS_PARAMS");        
              boolean param1Found = false;
              boolean param2Found = false;
              String object = null;
              String application = null;
              String dyparam = null;
              String systemAlias = null;
              taskParamTab.beforeFirst();
              while (taskParamTab.next())
              {
                    if (taskParamTab.getString("TASK").trim().equals(taskId) &&
                        taskParamTab.getString("VTYP").equalsIgnoreCase("WD_JAVA") &&
                        taskParamTab.getString("VPAR").equalsIgnoreCase("APPLICATION"))
                    {
                        application = taskParamTab.getString("VVAL");
                        param1Found = true;
                    }
                    else if (taskParamTab.getString("TASK").trim().equals(taskId) &&
                             taskParamTab.getString("VTYP").equalsIgnoreCase("WD_JAVA") &&
                             taskParamTab.getString("VPAR").equalsIgnoreCase("PACKAGE"))
                    {
                        object = taskParamTab.getString("VVAL");
                        param2Found = true;
                    }
                    else if (taskParamTab.getString("TASK").trim().equals(taskId) &&
                             taskParamTab.getString("VTYP").equalsIgnoreCase("WD_JAVA") &&
                             taskParamTab.getString("VPAR").equalsIgnoreCase("DYNPARAM"))
                    {
                        dyparam = taskParamTab.getString("VVAL");
                    }
                    else if (taskParamTab.getString("TASK").trim().equals(taskId) &&
                            taskParamTab.getString("VTYP").equalsIgnoreCase("WD_JAVA") &&
                            taskParamTab.getString("VPAR").equalsIgnoreCase("SYSTEM_ALIAS"))
                    {
                        systemAlias = taskParamTab.getString("VVAL");
                    }    
               }
              
              if (!param1Found)
              {
                    Logger.CONNECTOR_WEBFLOW.errorT(location,thisMethod,"WebDynproApplication value not found for task "+taskId+" in system "+system);
                    String warning = "WebDynproApplication value not found for task "+taskId+" in system "+system;
                    warnings.add(warning);
                    continue;
               }
               if (!param2Found)
               {
                    Logger.CONNECTOR_WEBFLOW.errorT(location,thisMethod,"WebDynproDeployableObject value not found for task "+taskId+" in system "+system);
                    String warning = "WebDynproDeployableObject value not found for task "+taskId+" in system "+system;
                    warnings.add(warning);
                    continue;
               }
               addWebDynproConfiguration(types,system,taskId,object,application,systemAlias,dyparam);
            }
           else if (visType.equalsIgnoreCase("WD_ABAP"))
           {
              // APPLICATION and NAMESPACE are required, checked in that order. DYNPARAM and
              // SYSTEM_ALIAS are optional, as for the Java variant.
              JCARecordSet taskParamTab = (JCARecordSet) metadata.get("TASKS_PARAMS");        
              boolean param1Found = false;
              boolean param2Found = false;
              String namespace = null;
              String application = null;
              String dyparam = null;
              String systemAlias = null;
              taskParamTab.beforeFirst();
              while (taskParamTab.next())
              {
                    if (taskParamTab.getString("TASK").trim().equals(taskId) &&
                        taskParamTab.getString("VTYP").equalsIgnoreCase("WD_ABAP") &&
                        taskParamTab.getString("VPAR").equalsIgnoreCase("APPLICATION"))
                    {
                        application = taskParamTab.getString("VVAL");
                        param1Found = true;
                    }
                    else if (taskParamTab.getString("TASK").trim().equals(taskId) &&
                             taskParamTab.getString("VTYP").equalsIgnoreCase("WD_ABAP") &&
                             taskParamTab.getString("VPAR").equalsIgnoreCase("NAMESPACE"))
                    {
                        namespace = taskParamTab.getString("VVAL");
                        param2Found = true;
                    }
                    else if (taskParamTab.getString("TASK").trim().equals(taskId) &&
                             taskParamTab.getString("VTYP").equalsIgnoreCase("WD_ABAP") &&
                             taskParamTab.getString("VPAR").equalsIgnoreCase("DYNPARAM"))
                    {
                        dyparam = taskParamTab.getString("VVAL");
                    }
                    else if (taskParamTab.getString("TASK").trim().equals(taskId) &&
                            taskParamTab.getString("VTYP").equalsIgnoreCase("WD_ABAP") &&
                            taskParamTab.getString("VPAR").equalsIgnoreCase("SYSTEM_ALIAS"))
                    {
                        systemAlias = taskParamTab.getString("VVAL");
                    }    
               }
              
              if (!param1Found)
              {
                    Logger.CONNECTOR_WEBFLOW.errorT(location,thisMethod,"WebDynproApplication value not found for task "+taskId+" in system "+system);
                    String warning = "WebDynproApplication value not found for task "+taskId+" in system "+system;
                    warnings.add(warning);
                    continue;
               }
               if (!param2Found)
               {
                    Logger.CONNECTOR_WEBFLOW.errorT(location,thisMethod,"WebDynproNamespace value not found for task "+taskId+" in system "+system);
                    String warning = "WebDynproNamespace value not found for task "+taskId+" in system "+system;
                    warnings.add(warning);
                    continue;
               }
               addWebDynproABAPConfiguration(types,system,taskId,namespace,application,systemAlias,dyparam);
            }
           else if (visType.equalsIgnoreCase("BSP_STD"))
           {
              // Only APPLICATION is required. NAMESPACE, CUSTOMER_NAMESPACE, PAGE_ID and
              // SYSTEM_ALIAS are passed on when present and as null otherwise.
              JCARecordSet taskParamTab = (JCARecordSet) metadata.get("TASKS_PARAMS");        
              boolean param1Found = false;
              String namespace = null;
              String custNamespace = null;
              String application = null;
              String page = null;
              String systemAlias = null;
              taskParamTab.beforeFirst();
              while (taskParamTab.next())
              {
                    if (taskParamTab.getString("TASK").trim().equals(taskId) &&
                        taskParamTab.getString("VTYP").equalsIgnoreCase("BSP_STD") &&
                        taskParamTab.getString("VPAR").equalsIgnoreCase("APPLICATION"))
                    {
                        application = taskParamTab.getString("VVAL");
                        param1Found = true;
                    }
                    else if (taskParamTab.getString("TASK").trim().equals(taskId) &&
                             taskParamTab.getString("VTYP").equalsIgnoreCase("BSP_STD") &&
                             taskParamTab.getString("VPAR").equalsIgnoreCase("NAMESPACE"))
                    {
                        namespace = taskParamTab.getString("VVAL");
                    }
                    else if (taskParamTab.getString("TASK").trim().equals(taskId) &&
                             taskParamTab.getString("VTYP").equalsIgnoreCase("BSP_STD") &&
                             taskParamTab.getString("VPAR").equalsIgnoreCase("CUSTOMER_NAMESPACE"))
                    {
                        custNamespace = taskParamTab.getString("VVAL");
                    }
                    else if (taskParamTab.getString("TASK").trim().equals(taskId) &&
                            taskParamTab.getString("VTYP").equalsIgnoreCase("BSP_STD") &&
                            taskParamTab.getString("VPAR").equalsIgnoreCase("PAGE_ID"))
                   {
                       page = taskParamTab.getString("VVAL");
                   }
                   else if (taskParamTab.getString("TASK").trim().equals(taskId) &&
                            taskParamTab.getString("VTYP").equalsIgnoreCase("BSP_STD") &&
                            taskParamTab.getString("VPAR").equalsIgnoreCase("SYSTEM_ALIAS"))
                   {
                       systemAlias = taskParamTab.getString("VVAL");
                   }
              }
              
              if (!param1Found)
              {
                 Logger.CONNECTOR_WEBFLOW.errorT(location,thisMethod,"Application value not found for task "+taskId+" in system "+system);
                 String warning = "Application value not found for task "+taskId+" in system "+system;
                 warnings.add(warning);
                 continue;
              }
              
              addBSPConfiguration(types,system,taskId,namespace,custNamespace,application,systemAlias, page);
           }
           else if (visType.equalsIgnoreCase("PPAGE"))
           {
             // A portal page needs an ID row. It is passed in the page slot with a null iView, so
             // the launch action carries "page" instead of "iview".
             JCARecordSet taskParamTab = (JCARecordSet) metadata.get("TASKS_PARAMS");        
             boolean paramFound = false;
             String page = null;
             String dynParam = null;          
             taskParamTab.beforeFirst();
             while (taskParamTab.next())
             {
               if (taskParamTab.getString("TASK").trim().equals(taskId) &&
                   taskParamTab.getString("VTYP").equalsIgnoreCase("PPAGE") &&
                   taskParamTab.getString("VPAR").equalsIgnoreCase("ID"))
               {
                 page = taskParamTab.getString("VVAL");
                 paramFound = true;
               }
               else if (taskParamTab.getString("TASK").trim().equals(taskId) &&
                        taskParamTab.getString("VTYP").equalsIgnoreCase("PPAGE") &&
                        taskParamTab.getString("VPAR").equalsIgnoreCase("DYNPARAM"))
               {
                 dynParam = taskParamTab.getString("VVAL");
               }      
             }              
             if (!paramFound)
             {
               Logger.CONNECTOR_WEBFLOW.errorT(location,thisMethod,"Portal Page value not found for task "+taskId+" in system "+system);
               String warning = "Portal Page value not found for task "+taskId+" in system "+system;
               warnings.add(warning);
               continue;
             }
             addConfiguration(types,system,taskId,null,page, dynParam);
           }
         }
         catch(Exception ex)
         {
           // Any exception for one task turns into a warning, and the loop moves on to the next
           // TASKS row. The earlier removal of that task's entry is not undone.
           Logger.logExceptionWarning(location,Logger.CONNECTOR_WEBFLOW,ex);
           String warning = "Error while reading visualization data for CRM blueprint task "+taskId+"of SAP system "+ system;
           Logger.CONNECTOR_WEBFLOW.errorT(location,thisMethod,warning);
           warnings.add(warning);
         }
       }
     }
     catch(Exception e)
     {
       // An exception outside a single task, such as a failure on the TASKS cursor, ends the pass.
       // It is logged but, unlike per-task failures, not added to warnings.
       Logger.logExceptionWarning(location,Logger.CONNECTOR_WEBFLOW,e);
       String warning = "Error while reading visualization data for CRM blueprint task of SAP system "+ system;
       Logger.CONNECTOR_WEBFLOW.errorT(location,thisMethod,warning);   
     }
     return;
   }

    /**
     * Adds an item type that launches the task through an object link,
     * with a SAP transaction as fallback action.
     */
    private void addObjectLinkConfiguration(UWLContext cp, List types, String system, String task, String objectType, String objectMethod, String needSpecialConfirm, CustomAttributes[] boas) throws UWLException
   {
      if (debug) location.debugT("Entering addObjectLinkConfiguration for system "+system+"; task "+task+"; object type "+objectType+"; object method "+objectMethod);
      // Item type name pattern shared by all builders: task "TS12345678" on system "ABC" gives
      // "uwl.task.webflow.TS12345678.ABC".
      String itemType = "uwl.task.webflow."+task+"."+system;
      String connectorId = "WebFlowConnector";
      HashMap ps = new HashMap();
      ObjectLinkLauncher.ObjLinkBasics objData = null;
      // Object type and method are looked up through ObjectLink.getCRMInput only when no object
      // type was given. A method given without a type is kept; when a type is given without a
      // method, the method stays null.
      if (objectType == null)
      {
         objData=ObjectLink.getCRMInput(task, cp, system);
         objectType = objData.getObjType();
         if (objectMethod == null)
            objectMethod = objData.getObjMethod();
      }
      
      // Base action properties are copied first, so the entries put afterwards override any base
      // entries with the same key.
      ps.putAll(mWFBaseAction.getPublicAndPrivateProperties());
      ps.put("ObjectType", objectType);
      ps.put("ObjectMethod", objectMethod);
      // The work-item id is stored as the literal placeholder text "${item.externalId}", not as a
      // value.
      ps.put("_sapwiid","${item.externalId}");
      // FallbackAction names the second action defined below, "launchSAPAction".
      ps.put("FallbackAction","launchSAPAction");
      if (needSpecialConfirm != null)
      {
         // Any non-null CONFIRM value, whatever its content, becomes "X" here; the caller has
         // already turned an empty value into null.
         ps.put("SpecialConfirm","X");
      }       
      ps.put("display_order_priority",display_order_priority);
      Action objectLinkAction = new Action(OBJECT_LINK_ACTION,
   		"ObjectLinkLauncher",ps,new Descriptions(""),false);
      // Window behaviour follows the base action. When the base action opens a new window, the
      // portal frame is requested as well.
      objectLinkAction.setOpenInNewWindow(mWFBaseAction.openInNewWindow());
      if(mWFBaseAction.openInNewWindow())
      {
        objectLinkAction.setOpenInNewWindowWithPortalFrame(true);  
      }      
      objectLinkAction.setNewWindowFeatures(mWFBaseAction.getNewWindowFeatures());
      
      HashMap ps2 = new HashMap();
      ps2.putAll(mWFBaseAction.getPublicAndPrivateProperties());
      // The fallback action gets the base properties with display_order_priority set to
      // "uwlExcludeFromPreviewDetail" instead of the numeric priority, and none of the object-link
      // properties.
      ps2.put("display_order_priority","uwlExcludeFromPreviewDetail");

      Action fallBackAction = new Action("launchSAPAction",
                                         "SAPTransactionLauncher",ps2,new Descriptions(""),false);
   
      ItemTypeCriteria cr = new ItemTypeCriteria(task, system, connectorId, null);
      // Two actions, the object link first and the SAP transaction fallback second, with
      // "launchObjectLink" as the default action.
      ItemType type = new ItemType(itemType,connectorId,cr,boas,new Action[]{objectLinkAction,fallBackAction},"launchObjectLink",null,"DefaultView","default");
      types.add(type);
      if (debug) location.debugT("Exiting addObjectLinkConfiguration for system "+system+"; task "+task+"; object type "+objectType+"; object method "+objectMethod);
   }
   
   /**
    * Builds an item type whose single action uses ObjectNavigationLauncher. Each OBN parameter is
    * put into the property map only when non-null, so a null value leaves any base property of the
    * same key in place.
    */
   private void addOBNConfiguration(List types, String system, String task, String object, String operation, String systemAlias, String value)
   {
         if (debug) location.debugT("Entering addOBNConfiguration for system "+system+"; task "+task+"; object "+object+"; operation "+operation+"; value "+value);
         String itemType = "uwl.task.webflow."+task+"."+system;
         String connectorId = "WebFlowConnector";
         HashMap ps = new HashMap();
         ps.putAll(mWFBaseAction.getPublicAndPrivateProperties());
         if (object != null)
         {
                ps.put("ObjectName", object);
         }
         if (operation != null)
         {
                ps.put("Operation", operation);
         }
         if (systemAlias != null)
         {
                // SYSTEM_ALIAS is stored under the key "System", as in the Web Dynpro and BSP
                // builders.
                ps.put("System", systemAlias);
         }
         if (value != null)
         {
                ps.put("ObjectValue", value);
         }   
         
         ps.put("display_order_priority",display_order_priority);
       
         Action obnAction=new Action(OBN_ACTION,"ObjectNavigationLauncher",ps, new Descriptions(""),false);
       
          ItemTypeCriteria cr = new ItemTypeCriteria(task, system, connectorId, null);
          ItemType type = new ItemType(itemType,connectorId,cr,null,new Action[]{obnAction},"launchOBN",null,"DefaultView","default");
          types.add(type);
          if (debug) location.debugT("Exiting addOBNConfiguration for system "+system+"; task "+task+"; object "+object+"; operation "+operation+"; value "+value);    
   }
   
   /**
    * Builds an item type with a single SAPWebDynproLauncher action. Null parameters are skipped
    * and leave any base values for those keys untouched.
    */
   private void addWebDynproConfiguration(List types, String system, String task, String object, String application,String systemAlias, String dyparam)
   {
     if (debug) location.debugT("Entering addWebDynproConfiguration for system "+system+"; task "+task+
                                "; deployable object "+object+"; application "+application+"; system alias "+systemAlias+"; dynamic parameter "+dyparam);
     String itemType = "uwl.task.webflow."+task+"."+system;
     String connectorId = "WebFlowConnector";
     HashMap ps = new HashMap();
     ps.putAll(mWFBaseAction.getPublicAndPrivateProperties());
     
     if (object != null)
     {
       ps.put("WebDynproDeployableObject", object);
     }
     if (application != null)
     {
       ps.put("WebDynproApplication", application);
     }
     if (systemAlias != null)
     {
       ps.put("System", systemAlias);
     }
     
     if (dyparam != null)
     {
       ps.put("DynamicParameter", dyparam);
     }
     ps.put("display_order_priority",display_order_priority);
     Action webDynproAction = new Action(WEBDYNPRO_ACTION,"SAPWebDynproLauncher",ps, new Descriptions(""),false);
    
     ItemTypeCriteria cr = new ItemTypeCriteria(task, system, connectorId, null);
     ItemType type = new ItemType(itemType,connectorId,cr,null,new Action[]{webDynproAction},"launchWebDynPro",null,"DefaultView","default");
     types.add(type);
     if (debug) location.debugT("Exiting addWebDynproConfiguration for system "+system+"; task "+task+
                                "; deployable object "+object+"; application "+application+"; dynamic parameter "+dyparam);      
   }
   
   /**
    * Same shape as addWebDynproConfiguration, but the namespace is stored as WebDynproNamespace
    * and the launcher is SAPWebDynproABAPLauncher. Both builders name the action launchWebDynPro.
    */
   private void addWebDynproABAPConfiguration(List types, String system, String task, String namespace, String application,String systemAlias, String dyparam)
   {
     if (debug) location.debugT("Entering addWebDynproABAPConfiguration for system "+system+"; task "+task+
                                "; namespace "+namespace+"; application "+application+"; system alias "+systemAlias+"; dynamic parameter "+dyparam);
     String itemType = "uwl.task.webflow."+task+"."+system;
     String connectorId = "WebFlowConnector";
     HashMap ps = new HashMap();
     ps.putAll(mWFBaseAction.getPublicAndPrivateProperties());
     
     if (namespace != null)
     {
       ps.put("WebDynproNamespace", namespace);
     }
     if (application != null)
     {
       ps.put("WebDynproApplication", application);
     }
     if (systemAlias != null)
     {
       ps.put("System", systemAlias);
     }
     
     if (dyparam != null)
     {
       ps.put("DynamicParameter", dyparam);
     }
     ps.put("display_order_priority",display_order_priority);
     Action webDynproAction = new Action(WEBDYNPRO_ACTION,"SAPWebDynproABAPLauncher",ps, new Descriptions(""),false);
    
     ItemTypeCriteria cr = new ItemTypeCriteria(task, system, connectorId, null);
     ItemType type = new ItemType(itemType,connectorId,cr,null,new Action[]{webDynproAction},"launchWebDynPro",null,"DefaultView","default");
     types.add(type);
     if (debug) location.debugT("Exiting addWebDynproABAPConfiguration for system "+system+"; task "+task+
                                "; deployable object "+namespace+"; application "+application+"; dynamic parameter "+dyparam);      
   }   
   
   /**
    * Builds a single SAPBSPLauncher action. Each of the five optional values becomes a property
    * only when non-null; for example, namespace "ns1", application "app1" and page "main.htm" add
    * Namespace, Application and PageId entries to the base properties.
    */
   private void addBSPConfiguration(List types, String system, String task, String namespace, String custNamespace, String application, String systemAlias,String page)
   {
     if (debug) location.debugT("Entering addBSPConfiguration for system "+system+"; task "+task+"; namespace "+
                                namespace+"; customer namespace "+custNamespace+"; application "+application+"; system alias "+systemAlias+"; page "+page);
     String itemType = "uwl.task.webflow."+task+"."+system;
     String connectorId = "WebFlowConnector";
     HashMap ps = new HashMap();
     ps.putAll(mWFBaseAction.getPublicAndPrivateProperties());
     if (namespace != null)
     {
       ps.put("Namespace", namespace);
     }
     if (custNamespace != null)
     {
       ps.put("CustomerNamespace", custNamespace);
     }
     if (application != null)
     {
       ps.put("Application", application);
     }
     if (systemAlias != null)
     {
       ps.put("System", systemAlias);
     } 
     if (page != null)
     {
       ps.put("PageId", page);
     }
     
     ps.put("display_order_priority",display_order_priority);
     Action bspAction = new Action(BSP_ACTION,"SAPBSPLauncher",ps, new Descriptions(""),false);
    
     ItemTypeCriteria cr = new ItemTypeCriteria(task, system, connectorId, null);
     ItemType type = new ItemType(itemType,connectorId,cr,null,new Action[]{bspAction},"launchBSP",null,"DefaultView","default");
     types.add(type);
     if (debug) location.debugT("Exiting addBSPConfiguration for system "+system+"; task "+task+"; namespace "+
                                namespace+"; customer namespace "+custNamespace+"; application "+application+"; system alias "+systemAlias+"; page "+page);     
   }
   
   /**
    * Builds an item type whose single XhandlerLauncher action carries the launch-handler URL in
    * "xhandler_url". The URL is the same for every $EXTSRV task of one system.
    */
   private void addXHandlerConfiguration(List types, String system, String task, String url)
   {
     if (debug) location.debugT("Entering addXHandlerConfiguration for system "+system+"; task "+task+"; url "+url);
     String itemType = "uwl.task.webflow."+task+"."+system;
     String connectorId = "WebFlowConnector";
     HashMap ps = new HashMap();
     ps.putAll(mWFBaseAction.getPublicAndPrivateProperties());
     ps.put("xhandler_url",url);    
     ps.put("display_order_priority",display_order_priority); 
     Action extAction = new Action(XHANDLER_ACTION,"XhandlerLauncher",ps, new Descriptions(""),false);
     // URL of external service is stored as property 
     ItemTypeCriteria cr = new ItemTypeCriteria(task, system, connectorId, null);
     ItemType type = new ItemType(itemType,connectorId,cr,null,new Action[]{extAction},"launchXHanlder",null,"DefaultView","default");
     types.add(type);
     if (debug) location.debugT("Exiting addXHandlerConfiguration for system "+system+"; task "+task+"; url "+url);
   }
   
   /**
    * Uses the same XhandlerLauncher handler as the external-service builder, but stores the
    * per-task URL under "webservice_url" and names the action launchWSHanlder. url is null when no
    * URL row matched the task.
    */
   private void addWSHandlerConfiguration(List types, String system, String task, String url)
   {
     if (debug) location.debugT("Entering addWSHandlerConfiguration for system "+system+"; task "+task+"; url "+url);
     String itemType = "uwl.task.webflow."+task+"."+system;
     String connectorId = "WebFlowConnector";
     HashMap ps = new HashMap();
     ps.putAll(mWFBaseAction.getPublicAndPrivateProperties());
     ps.put("webservice_url",url);    
     ps.put("display_order_priority",display_order_priority); 
     Action extAction = new Action(WSHANDLER_ACTION,"XhandlerLauncher",ps, new Descriptions(""),false);
     // URL of external service is stored as property 
     ItemTypeCriteria cr = new ItemTypeCriteria(task, system, connectorId, null);
     ItemType type = new ItemType(itemType,connectorId,cr,null,new Action[]{extAction},"launchWSHanlder",null,"DefaultView","default");
     types.add(type);
     if (debug) location.debugT("Exiting addWSHandlerConfiguration for system "+system+"; task "+task+"; url "+url);
   }   

   /**
    * Builds an IViewLauncher item type for either an iView or a portal page. The iView wins when
    * both are given; with neither, the method returns before adding anything. dynParam is stored
    * as iviewDynamicParameter in the page case as well.
    */
   private void addConfiguration(List types,String system,String task,String iview, String page,String dynParam)
         throws UWLException 
   {
       if (debug) location.debugT("Entering addConfiguration for system "+system+"; task "+task+"; iview "+iview+"; page "+page);
       String itemType = "uwl.task.webflow."+task+"."+system;
       String connectorId = "WebFlowConnector";
       HashMap ps = new HashMap();
       ps.putAll(mWFBaseAction.getPublicAndPrivateProperties());
       if (dynParam != null)
       {
         ps.put("iviewDynamicParameter",dynParam);
       }
       if (iview != null) 
       {
          ps.put("iview",iview);
       } 
       else
       {
          if (page != null)
          {
             ps.put("page",page);
          }
          else
          {
             return;
          }
       }
       ps.put("display_order_priority",display_order_priority); 
       Action iviewAction = new Action(IVIEW_ACTION,"IViewLauncher",ps, new Descriptions(""),false);
       // This builder sets the new-window features to WINDOW_FEATURE, not to the base action's
       // features.
       iviewAction.setNewWindowFeatures(WINDOW_FEATURE);
       ItemTypeCriteria cr = new ItemTypeCriteria(task, system, connectorId, null);
       ItemType type = new ItemType(itemType,connectorId,cr,null,new Action[]{iviewAction},"launchIView",null,"DefaultView","default");
       types.add(type);
       if (debug) location.debugT("Exiting addConfiguration for system "+system+"; task "+task+"; iview "+iview+"; page "+page);
   }



    /**
     * Builds the item type for a plain task-table row. Template BWWF_WI_DECI on a backend where
     * BackendInfo.supportUserDecision is true yields "uwl.task.webflow.decision.<task>.<system>"
     * with no actions and default "viewDetail". The same template on a backend without that
     * support, like any other code, yields a launchSAPAction item type whose IAC property holds
     * the template text.
     */
    private void addConfiguration(List types, UWLContext cp,
          String system, String task, String template)
    {
       if (debug) location.debugT("Entering addConfiguration for system "+system+"; task "+task+"; template "+template);
       // A null or empty template adds nothing.
       if (template == null || template.length() == 0) return;
       if(template.equals(TEMPLATE_USERDECI) && BackendInfo.supportUserDecision(system, cp)) 
       { // User decision
          ItemTypeCriteria cr = new ItemTypeCriteria(task, system, "WebFlowConnector", null);
          String itemType = DECISION_TASK_TYPE_PREFIX +task+"."+system;
          ItemType type = new ItemType(itemType,"WebFlowConnector",cr,null,new Action[0],"viewDetail",null,"DefaultView","default");
          types.add(type);
       } 
       else 
       {
          
          String itemType = "uwl.task.webflow."+task+"."+system;
          HashMap ps = new HashMap();
          ps.putAll(mWFBaseAction.getPublicAndPrivateProperties());
          // The template code is stored as the IAC property of a SAPIACLauncher action, overriding
          // any IAC key from the base action.
          ps.put("IAC",template);

          ps.put("display_order_priority",display_order_priority); 

          Action action = new Action("launchSAPAction","SAPIACLauncher",ps, new Descriptions(""),false);

          ItemTypeCriteria cr = new ItemTypeCriteria(task,system,"WebFlowConnector",null);
          ItemType type = new ItemType(itemType,"WebFlowConnector",cr,null,new Action[]{action},"launchSAPAction",null,"DefaultView","default");
          types.add(type);
       }
       if (debug) location.debugT("Exiting addConfiguration for system "+system+"; task "+task+"; template "+template);
    }



    /**
     * @see com.sap.netweaver.bc.uwl.admin.IWebflowConfigurationAdmin#getSystems(IUWLConfigurationAdmin)
     */
    public SystemInfo[] getSystems(IUWLConfigurationAdmin admin)
      throws UWLException {
        // Lists every configured workflow and alert system with its connector name and whether its
        // namespace is in the registered set. Registered systems come first and unregistered ones
        // after. Within each group, workflow systems precede alert systems, in the order the
        // properties manager returns them. Unlike loadConfiguration, a null system list for either
        // connector is simply skipped.
        if (debug) location.debugT("Entering getSystems(IUWLConfigurationAdmin)");
        IPropertiesManager spman = BootStrap.getInstance().getPropertiesManager();
        String [] systems = spman.getSystemsForConnector(null, null, "WebFlowConnector");
        Set set = admin.getRegisteredConfigurations();
        List one = new ArrayList();
        List two = new ArrayList();
        String connType = "WebFlowConnector";
        for(int i=0; systems != null && i<systems.length; i++) {
            String namespace = makeNameSpace(systems[i]);
            IWebflowConfigurationAdmin.SystemInfo tmp = new SystemInfo();
            tmp.system = systems[i];
            tmp.connector = connType;
            // Workflow namespaces come from makeNameSpace and alert namespaces from
            // Utils.makeNamespace. The registered flag is a plain lookup of that text in the set.
            tmp.alreadyRegistered = set.contains(namespace);
            if (tmp.alreadyRegistered) one.add(tmp);
            else two.add(tmp);
        }

        systems = spman.getSystemsForConnector(null, null, "AlertConnector");
        connType = "AlertConnector";
        for(int i=0; systems != null && i<systems.length; i++) 
        {
           String namespace = Utils.makeNamespace(systems[i]);
           IWebflowConfigurationAdmin.SystemInfo tmp = new SystemInfo();
           tmp.system = systems[i];
           tmp.connector = connType;
           tmp.alreadyRegistered = set.contains(namespace);
           if (tmp.alreadyRegistered) one.add(tmp);
           else two.add(tmp);
        }
        
        if (debug) location.debugT("Exiting getSystems(IUWLConfigurationAdmin) with " +one.size() + "; " + two.size());
        // Example: workflow A registered, workflow B not registered and alert C registered give
        // the order A, C, B.
        one.addAll(two);
        int totalSize = one.size();
        IWebflowConfigurationAdmin.SystemInfo[] ret = new SystemInfo[totalSize];
        one.toArray(ret);
        return ret;

    }
    
    /**
     * Removes at most one entry, the first ItemType whose criteria external type equals taskId
     * exactly, with case counted. An empty list or no match leaves types unchanged. The loop stops
     * right after the removal, so the cached size and the shifted indices are never used
     * afterwards.
     */
    private void removeDuplicateTaskEntry(List types, String taskId)
    {
      int size = types.size();
      for (int i=0;i<size;i++)
      {
         ItemType type = (ItemType)types.get(i);
         String task = type.getCriteria().getExternallType();
         if (task.equals(taskId))
         {
            types.remove(i);
            break;    
         }     
      }
      return;
    }
    
    /**
     * Checks whether a background job for delta pull is scheduled in the
     * given system.
     */
    public boolean isConfiguredForOptimizedPull(UWLContext context, String system) throws ConnectorException
    {
        String fm = "UWL_DETECT_BWF_DELTA_JOB";
        JCoDestination jCoDestination = null;
        // The function module's presence is checked first. If it is absent, a warning is logged
        // and a ConnectorException is thrown instead of false being returned.
        boolean ret = R3SystemInfo.hasFunctionModule(system, "WebFlowConnector", fm);
        if (location.beDebug())
            location.debugT("System: " + system + " is configured for delta pull!");

        if (!ret) {
            Logger.CONNECTOR_WEBFLOW.warningT(location,"Function Module UWL_DETECT_BWF_DELTA_JOB doesn't exist in system "+system);
               throw new ConnectorException("The Function Module UWL_DETECT_BWF_DELTA_JOB doesn't exist in system "+system);
        }
        
        try {
               // The function is run directly on a JCo destination rather than through a
               // Transaction. Only the export value "X" in JOBS_EXIST yields true; any other
               // value, including null, gives false.
               jCoDestination = R3SystemInfo.createJCoDestination(system, "WebFlowConnector");
               JCoFunction function = R3SystemInfo.createJCOFunction(fm, system, "WebFlowConnector");
               function.execute(jCoDestination);
               
               String tmp = function.getExportParameterList().getString("JOBS_EXIST");

               if (tmp != null && tmp.equals("X")) {
                   if (location.beDebug())
                       location.debugT("Delta pull job exists for " + system +" system");
                   return true;
               } else {
                   Logger.CONNECTOR_WEBFLOW.warningT(location,"No background jobs defined for delta pull in system " + system);
                   return false;
               }
        } catch (Exception e) {
                // Any exception while creating or running the function is swallowed without
                // logging and reported as false.
                return false;
        }
    }
    
    /**
     * Checks whether the given system supports optimized pull for the given connector.
     */
    public boolean supportsOptimizedPull(UWLContext context, String system,String connector) throws ConnectorException {
    	// ret holds the lookup result, and ret1 records that the first lookup threw.
    	boolean ret = false;
    	boolean ret1 = false;
    	// Each connector branch follows the same pattern. It asks whether the ABAP class or
    	// function module exists; if it does, or if asking threw, it calls the matching remove
    	// method and asks once more. If the remove or the second lookup throws, the exception
    	// propagates when the first lookup had succeeded, and true is returned when both failed. A
    	// plain false from the first lookup returns false with no second call.
    	if (connector.equals("WebFlowConnector")){
    		try{
    			ret = R3SystemInfo.hasAbapClass(system,"WebFlowConnector", "CL_SWN_UWL_ITEM_PROVIDER_BWF");
    		}catch(ConnectorException e){
    			Logger.logExceptionWarning(location,Logger.CONNECTOR_WEBFLOW,e);
    			ret1 = true;
    		}
    		if (ret || ret1){
    			try {
    				R3SystemInfo.removeABAPClass(system, "CL_SWN_UWL_ITEM_PROVIDER_BWF");
    				ret = R3SystemInfo.hasAbapClass(system, "WebFlowConnector", "CL_SWN_UWL_ITEM_PROVIDER_BWF");
    			} catch(ConnectorException e) {
    				Logger.logExceptionWarning(location,Logger.CONNECTOR_WEBFLOW,e);
    				// rethrow unless the first lookup had failed as well
    				if (!ret1)
    					throw e;
    				// both lookups failed: report the class as present
    				if (location.beDebug())
    					location.debugT("Optimized delta pull is supported for " + system +" system (Connector is: "+connector +")");
    				ret = true;
    			}
    		}
    		return ret;
    	}else if(connector.equals("AlertConnector")){
    		try{
    			ret = R3SystemInfo.hasAbapClass(system,"AlertConnector", "CL_ALERT_UWL_ITEM_PROVIDER");
    		}catch(ConnectorException e){
    			Logger.logExceptionWarning(location,Logger.CONNECTOR_ALERT,e);
    			ret1 = true;
    		}
    		if (ret || ret1){
    			try {
    				R3SystemInfo.removeABAPClass(system, "CL_ALERT_UWL_ITEM_PROVIDER");
    				ret = R3SystemInfo.hasAbapClass(system, "AlertConnector", "CL_ALERT_UWL_ITEM_PROVIDER");
    			} catch(ConnectorException e) {
    				Logger.logExceptionWarning(location,Logger.CONNECTOR_ALERT,e);
    				// rethrow unless the first lookup had failed as well
    				if (!ret1)
    					throw e;
    				// both lookups failed: report the class as present
    				if (location.beDebug())
    					location.debugT("Optimized delta pull is supported for " + system +" system (Connector is: "+connector +")");
    				ret = true;
    			}
    		}
    		return ret;
    		
    	}else if (connector.startsWith("GenericAbapConnector")){
            try{
            	ret = R3SystemInfo.hasFunctionModule(system,"GenericAbapConnector", "UWL_GET_ITEMS_PROXY");
            }catch(ConnectorException e){
            	Logger.logExceptionWarning(location,Logger.CONNECTOR_WEBFLOW,e);
            	ret1 = true;
            }
            
            if (ret || ret1){
            	try {
                    R3SystemInfo.removeFunctionModule(system, "UWL_GET_ITEMS_PROXY");
                    ret = R3SystemInfo.hasFunctionModule(system, "GenericAbapConnector", "UWL_GET_ITEMS_PROXY");
                } catch(ConnectorException e) {   
                	Logger.logExceptionWarning(location,Logger.CONNECTOR_WEBFLOW,e);
                	// rethrow unless the first lookup had failed as well
                	if (!ret1)
                		throw e;
                	// both lookups failed: report the function module as present
                	if (location.beDebug())
                		location.debugT("Optimized delta pull is supported for " + system +" system (Connector is: "+connector +")");
                	ret = true;
                }
            }
            return ret;
    	}
    	// Connector names other than these three are reported as supporting optimized pull without
    	// any backend call. A null connector throws NullPointerException at the first comparison.
    	return true;
    }

    
    
    /**
     * Tells whether the backend supports realtime refresh.
     * For web flow, this result is "true" only if the backend system has
     * the function SUWL_NOTIF_MON_FINAL_WORKITEMS.
     */
    public String supportsRealtimeRefresh(UWLContext context, String system, String connector) {
        String NOTIFICATION_MONITOR = "SUWL_NOTIF_MON_FINAL_WORKITEMS";
        String CONNECTION_ERROR = "CONNECTION_ERROR";
        // Returns one of three strings rather than a boolean: "true" when the function module
        // exists, "CONNECTION_ERROR" when the lookup threw, and "false" otherwise. Any connector
        // other than WebFlowConnector always gets "false".
        String ret = "false";
        if (connector.equals("WebFlowConnector")){
            try{
                if (R3SystemInfo.hasFunctionModule(system,"WebFlowConnector", "SUWL_NOTIF_MON_FINAL_WORKITEMS")){
                    ret = "true";
                }
            } catch(ConnectorException e){
                Logger.logExceptionWarning(location,Logger.CONNECTOR_WEBFLOW,e);
                ret = CONNECTION_ERROR;
            }
        }     
        return ret;
    }
    
    public Collection getAttributesForObjectType(String objectType, UWLContext uwlContext, String system)
            throws ConnectorException
    {
        // Queries SWO_QUERY_ATTRIBUTES for one object type and maps each INFO row to an Attribute
        // with the ATTRIBUTE name, a type from resolveType and an empty description.
        Transaction transaction = new Transaction(system, uwlContext);
        MappedRecord out = null;
        Collection attributes = new ArrayList();
        try
        {
            // The object type is put into the record from createInput before executeFunction is
            // called.
            MappedRecord inputParameters = transaction.createInput();

            inputParameters.put("OBJTYPE", objectType);
            out = transaction.executeFunction("SWO_QUERY_ATTRIBUTES");
            IRecordSet recordSet = (IRecordSet) out.get("INFO");
            String desc = "";
            Attribute attr;
            recordSet.beforeFirst();
            while (recordSet.next()) {
                attr = new Attribute(
                    recordSet.getString("ATTRIBUTE"),
                    resolveType( recordSet.getString("INTATYPE")),
                    desc);
                attributes.add(attr);    
            }
        }
        catch (ConnectorException e)
        {
            // The worklist ConnectorException is logged and rethrown unchanged. The portal
            // connector framework's exception is not logged; it is rewrapped from its linked
            // exception.
            Logger.logExceptionWarning(location,Logger.CONNECTOR_WEBFLOW,e);
            throw e;
        } catch (com.sapportals.connector.ConnectorException e) {
            throw new ConnectorException(e.getLinkedException());
        }
        finally
        {
            // The transaction is ended on every path, including both rethrows.
            transaction.end();
        }
        // An empty INFO table yields an empty collection rather than null.
        return attributes;
    }
    
    public String getObjectTypeFortaskID(String taskID, UWLContext uwlContext, String system)
        throws ConnectorException
    {
        Transaction transaction = new Transaction(system, uwlContext);
        MappedRecord out = null;
        String result = "";
        try
        {
            MappedRecord inputParameters = transaction.createInput();
            // The task id is split after its second character, so "TS12345678" gives ACT_OTYPE
            // "TS" and ACT_OBJID "12345678", the reverse of how the task table's OTYPE and OBJID
            // are joined. An id shorter than two characters throws StringIndexOutOfBoundsException
            // before any backend call.
            inputParameters.put("ACT_OTYPE", taskID.substring(0, 2));
            inputParameters.put("ACT_OBJID", taskID.substring(2, taskID.length()));
            out = transaction.executeFunction("RH_READ_HRS1201");
            IRecord record = (IRecord)out.get("ACT_HRS1201");
            // The object type is the SWOTP field of the ACT_HRS1201 structure. result starts as
            // "", but this method returns only after a successful read.
            result = record.getString("SWOTP");
        }
        catch (ConnectorException e)
        {
            Logger.logExceptionWarning(location,Logger.CONNECTOR_WEBFLOW,e);
            throw e;
        } catch (com.sapportals.connector.ConnectorException e) {
            throw new ConnectorException(e.getLinkedException());
        }
        finally
        {
            transaction.end();
        }
        return result;
    }

    
    
    private String resolveType(String r3TypeCode)
    {
        // Maps a single-letter backend type code: "C" gives "string", "I", "b" and "s" give "int",
        // "D" gives "date", and any other code falls back to "string". Codes are compared with
        // case counted, so "c" also falls back to "string"; a null code throws
        // NullPointerException.
        if ( r3TypeCode.equals("C") )
            return "string";
        if ( r3TypeCode.equals("I") ||
             r3TypeCode.equals("b") ||
             r3TypeCode.equals("s"))
            return "int";
        if ( r3TypeCode.equals("D") )
            return "date";    
        return "string";
    }
    
    /**
     * Gets the sap system name and client from the attribute bag of the system
     * @return R3System object wrapping name and client, if system type is SAP_R3, SAP_BW or SAP_CRM; null otherwise
     */
    public R3System getR3System(String alias){
    	String client,r3Name,sysObjStr;
    	String ret=null;
        // A null alias returns null without consulting the user-mapping service.
        if (alias != null){
    	    Map attributes = umService.getAttributeBagForSystem(alias);
    	    // A missing or empty attribute bag returns null after a debug trace.
    	    if(attributes!=null && attributes.size() > 0){
    	        sysObjStr = getStringValue(attributes,"SystemType");
        		// Only the SystemType values SAP_R3, SAP_BW and SAP_CRM are accepted, compared
        		// exactly. Any other type, including a missing one, returns null.
        		if ("SAP_R3".equals(sysObjStr) || "SAP_BW".equals(sysObjStr) || "SAP_CRM".equals(sysObjStr)){
    	        	r3Name=getStringValue(attributes,"r3name");
    	        	// r3name is preferred, and SAPApplicationr3name is used only when r3name is
    	        	// absent or has a null value.
    	        	if(r3Name==null){
    	        		r3Name=getStringValue(attributes,"SAPApplicationr3name");
    	        	}
    	        	client=getStringValue(attributes,"client");
        			if(location.beDebug()){
        				location.debugT(" R3Name for system :"+alias+ " is "+r3Name +" client is" +client);
        			}
        			/*
        			 *  check if r3Name + client != null
        			 */
    				if(r3Name!=null && client!=null){
    					// Name and client must both be present. If either is missing, a warning is
    					// logged and the method falls through to return null.
    					return new R3System(r3Name,client);
    				}
    				Logger.CONNECTOR.warningT(location, " r3Name or Client not found for"+ alias);
        		}else{
        			location.debugT(" System Type for :"+alias+ " is"+ sysObjStr);
        		}
        	}else{
        		location.debugT(" Attribute bag not found for system :"+alias);
        	}
        }
        return null;
    }
        

    /**
     * Extracts string value for the given Key from the map
     * @param attributes
     * @param name, of the LDAP attribute
     * @return String value
     */
    private String getStringValue(Map attributes, String name){
    	try{
    	    // Each map value is cast to BasicAttribute, so a value of another type raises
    	    // ClassCastException, which is not caught here. get() returns the attribute's first
    	    // value.
    	    BasicAttribute sysType = (BasicAttribute)attributes.get(name);
    	    if(sysType==null)
    	    	return null;
    	    Object sysObj = sysType.get();
    	    // A null value gives null rather than the text "null".
    	    String sysObjStr = (sysObj == null) ? null : sysObj.toString(); 
    	    return sysObjStr;
    	}catch(NamingException e){
    		// A NamingException is logged as a warning, and the caller gets null, the same as for
    		// a missing key.
    		Logger.logExceptionWarning(location,Logger.CONNECTOR_WEBFLOW,e);
    	}
    	return null;
    }

}
