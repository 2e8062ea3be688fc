/*
 * Connects the UWL service to its backend connectors at startup and keeps the generic ABAP
 * connector registrations in line with configuration changes. The one-argument constructor
 * publishes itself as the static instance and subscribes to the properties manager's change
 * events. It then registers action handlers and provider, attachment and attribute connectors,
 * builds the system alias tables, looks up an optional event-resolution service and deploys
 * configuration files from disk through FSDeploymentHook. When a configuration is activated, the
 * listener callbacks fetch its logical system id, ensure a backend service user and rebuild the
 * generic ABAP connectors; a deletion triggers only the rebuild. Connectors are constructed with
 * this object, whose accessors delegate to the service, its properties manager and the transaction
 * factory.
 */
package com.sap.netweaver.bc.uwl.core.portal;

import com.sap.netweaver.bc.uwl.IUWLItemManager;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.admin.ConfigChangeEvent;
import com.sap.netweaver.bc.uwl.admin.ConfigurationProperties;
import com.sap.netweaver.bc.uwl.admin.IConfigChangeListener;
import com.sap.netweaver.bc.uwl.admin.INotificationChannelManager;
import com.sap.netweaver.bc.uwl.admin.IPropertiesManager;
import com.sap.netweaver.bc.uwl.admin.IUWLConfigurationAdmin;
import com.sap.netweaver.bc.uwl.admin.IUWLConfigurationManager;
import com.sap.netweaver.bc.uwl.admin.IWebflowConfigurationAdmin;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.connect.IActionHandler;
import com.sap.netweaver.bc.uwl.connect.IEventResolutionServiceAdaptor;
import com.sap.netweaver.bc.uwl.connect.IProviderConnector;
import com.sap.netweaver.bc.uwl.connect.IPushChannel;
import com.sap.netweaver.bc.uwl.core.Registrations;
import com.sap.netweaver.bc.uwl.core.UWLService;
import com.sap.netweaver.bc.uwl.core.connect.abap.GenericAbapConnector;
import com.sap.netweaver.bc.uwl.core.connect.abap.OptimizedRetriever;
import com.sap.netweaver.bc.uwl.core.connect.alerts.AlertAttachConnector;
import com.sap.netweaver.bc.uwl.core.connect.alerts.AlertAttributeConnector;
import com.sap.netweaver.bc.uwl.core.connect.alerts.AlertConnector;
import com.sap.netweaver.bc.uwl.core.connect.bpem.BPEMUWLConnector;
import com.sap.netweaver.bc.uwl.core.connect.som.SomProviderConnector;
import com.sap.netweaver.bc.uwl.core.connect.webflow.AbapBorAttributeConnector;
import com.sap.netweaver.bc.uwl.core.connect.webflow.AttachmentConnector;
import com.sap.netweaver.bc.uwl.core.connect.webflow.R3ItemTypeManager;
import com.sap.netweaver.bc.uwl.core.connect.webflow.R3SubstitutionManager;
import com.sap.netweaver.bc.uwl.core.connect.webflow.WebflowConnector;
import com.sap.netweaver.bc.uwl.core.connect.webflow.WorkFlowContainerAttributeConnector;
import com.sap.netweaver.bc.uwl.core.connect.webflow.util.BackendInfo;
import com.sap.netweaver.bc.uwl.core.um.UserManagementMap;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.r3.ITransaction;
import com.sap.netweaver.bc.uwl.utils.r3.ITransactionFactory;
import com.sap.netweaver.bc.uwl.utils.r3.R3SystemInfo;
import com.sap.netweaver.bc.uwl.utils.r3.TransactionFactory;
import com.sap.tc.logging.Location;
import com.sapportals.portal.prt.jndisupport.InitialContext;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import javax.naming.NamingException;
import javax.resource.cci.MappedRecord;

public class BootStrap implements IConfigChangeListener
{
    private static Location                 location                = Location.getLocation(BootStrap.class.getName());
    private IPropertiesManager                servicePropertiesManager;
    private UWLService                      uwlService              = null;
    /**
     * Set by the one-argument constructor; null until that runs, and replaced by each later
     * construction.
     */
    private static BootStrap instance;
    /**
     * Assigned only as the final constructor step, so it is null for the no-argument constructor
     * and during every earlier constructor step.
     */
    private ITransactionFactory transactionFactory;
    
    /**
     * Returns the most recently constructed service-backed instance, or null if none has been
     * built yet.
     */
    public static BootStrap getInstance(){
        return instance;
    }
    /**
     * Leaves every field null and does not set the static instance.
     */
    public BootStrap(){ 
    }
    public BootStrap(UWLService uwlSrv) throws UWLException
    { 
        // Assigned first because FSDeploymentHook.readDeployables, called later in this
        // constructor, reaches the configuration admin through BootStrap.getInstance().
        instance = this;
        uwlService = uwlSrv;
        this.servicePropertiesManager = uwlService.getPropertiesManager();
        
        // Registered before any connector exists, so change events are delivered from this point
        // on.
        servicePropertiesManager.addListener(this);        
        initUm();
        registerLaunchers();
        // A UWLException from any registration propagates out of the constructor and skips all the
        // remaining steps.
        doAllRegistrations();        
        initWebflowConifAdmin(uwlService);
        // Failures while building the alias tables are only logged, so startup continues without
        // them.
        try{
            addReverseSystemMapping();
        }catch(Exception ex){
            Logger.logExceptionError(location, Logger.SERVICE, ex);
        }
        registerEventResolutionService();
        // Runs after all connectors and the webflow configuration admin are registered, so
        // deployed configurations can refer to them.
        FSDeploymentHook kmd = FSDeploymentHook.getFSDeploymentHook();
        kmd.readDeployables();
        
        transactionFactory = new TransactionFactory();
        
    }
    
    private void registerLaunchers()
    {
        // Each handler is registered under the id it reports itself; handlers that take this
        // object can reach the service through its accessors.
        IActionHandler ahs[] = new IActionHandler[]{
          new IViewLauncher(),
          new ObjectLinkLauncher(this),
          new SAPTransactionLauncher(this),
          new ObjectNavigationLauncher(),
        };
        
        for(int i=0;i<ahs.length;i++){
            IActionHandler handler = ahs[i];
            uwlService.registerActionHandler(handler.getId(), handler);
        }     
    }
    
    private void initUm()
    {
        // Called for its side effect of obtaining the internal user-management map instance; the
        // getClass call only touches the result.
        UserManagementMap um = UserManagementMap.getInstanceIntl();
        um.getClass();
    }
    
    private void initWebflowConifAdmin(UWLService uwlService)
    {
        // The same R3ItemTypeManager singleton is later used by addReverseSystemMapping to resolve
        // system aliases to backend systems.
        uwlService.setWebflowConfigAdmin(R3ItemTypeManager.getInstance());
    }

    private void registerGenericAbapConnectors(UWLService uwlService) throws UWLException
    {
        // Creates one GenericAbapConnector per system property entry, so a system configured with
        // two ABAP classes yields two connectors. Systems without any property entry are skipped
        // with a warning.
        String[] systems = servicePropertiesManager.getSystemsForConnector(null, null, "GenericAbapConnector");
        int size = systems.length;
        location.debugT(" Registering the GenericAbapConnectors: Size is " + size);
        for(int i=0;i<size ;i++){
            String system = systems[i];
            List properties = servicePropertiesManager.getSystemProperties("GenericAbapConnector", system);
            if(properties == null || properties.size() == 0){
                Logger.CONFIG.warningT(location, " No entry found for system " + system); 
                continue;
            }
            
            for(int j =0; j< properties.size(); j++)
            {
                IPropertiesManager.SystemProperty one = (IPropertiesManager.SystemProperty) properties.get(j);
                location.debugT(" Entry found for system: " + system + "Abap Class" + one.getAbapClass());
                GenericAbapConnector gac = new GenericAbapConnector(this, one);
                uwlService.registerProviderConnector(gac);
            }
        }
    }
    /**
     * Removes every registered GenericAbapConnector and rebuilds the set from the current
     * properties. A UWLException during the rebuild is logged and not rethrown, so connectors
     * registered before the failure remain and the rest are absent.
     */
    private void reRegisterGenericAbapConnectors(UWLService uwlService){
        location.debugT(" Un-registering the GenericAbapConnectors ");
        IProviderConnector[] connectors = uwlService.getRegisteredProviderConnectors();
        for(int i=0;i<connectors.length;i++){
            IProviderConnector connector = connectors[i];
            if(connector instanceof GenericAbapConnector){
                uwlService.unRegisterProviderConnector(connector);
            }
        }
        try{
            registerGenericAbapConnectors(uwlService);
        }catch(UWLException e){
            Logger.logException(location, Logger.SERVICE, e);
        }
    }
    
    /**
     * Searches for a system and retrieves for that system
     * the logical system id (per client for the time being). If the
     * connection to the system is not working all of this method
     * does not raise an issue. 
     */
    private void retrieveLogicalSystemInfo( ConfigChangeEvent evt )
    {
        String configurationId = evt.getId();
        // The default UWL configuration never points at a backend system, so it is ignored.
        if( ConfigurationProperties.DEFAULT_UWL_ID.equals(configurationId) ){
            return;
        }
        String thisMethod = "retrieveLogicalSystemInfo(ConfigChangeEvent)";
        String connectorId = (String) evt.getProperties().get(ConfigurationProperties.CONNECTOR);
        String system = (String) evt.getProperties().get(ConfigurationProperties.ALIAS);
        UWLContext context = evt.getContext();

        // Only the alert, webflow and generic ABAP connectors talk to ABAP systems; any other
        // connector id returns here.
        if ( (!"AlertConnector".equals(connectorId))
            && (!"WebFlowConnector".equals(connectorId))
          &&( !"GenericAbapConnector".equals(connectorId))){
            // not relevant for other system
            if( location.beDebug() ){
                location.debugT("Connector " + connectorId + " not relevant to SAP system. Logical system id not needed");
            }
            return;
        }

        if( location.beDebug() ){
            location.debugT("About to retrieve logical system id for system " + system);
        }
        String logicalSystemId;
        ITransaction t = null;
        try{
            // The transaction runs as the event's user with that user's locale; the finally block
            // ends it even if the call fails.
            t = transactionFactory.getTransactionInstance(system, 
                                                          context.getUser(), 
                                                          context.getLocale());
            // The LOGSYS export parameter holds the logical system id; only a non-empty value is
            // stored with R3SystemInfo, keyed by the system alias.
            MappedRecord exportParams = t.executeFunction("USER_NAME_GET");
           
            logicalSystemId =(String) exportParams.get("LOGSYS");
            if( logicalSystemId != null && !"".equals(logicalSystemId ) ){
                R3SystemInfo.addSystLogicalId(system, logicalSystemId);
            }else{
                Logger.CONNECTOR.warningT(location, "retrieveLogicalSystemInfo()", "Empty logical system data from SAP system " + system);
            }
        }catch(ConnectorException e){
            Logger.logExceptionError(location, 
                                     Logger.CONNECTOR_WEBFLOW, 
                                     e, 
                                     "Error in retrieving logical system id for system " + system);
        }
        finally{
            // t stays null if getTransactionInstance threw, so there is nothing to end.
            if( t != null ){
                t.end();
            }
        }

    }

    
    
    /**
     * 
     * For UWL configurations which point to SAP systems, make sure that a
     * UWL/R3/WebAS service account exists in the SAP system.
     *      
     */
    private void handleServiceUser( ConfigChangeEvent evt )
    {
        String configurationId = evt.getId();
        if( ConfigurationProperties.DEFAULT_UWL_ID.equals(configurationId) ){
            return;
        }
        String thisMethod = "handleServiceUser(ConfigChangeEvent)";
        String connectorId = (String) evt.getProperties().get(ConfigurationProperties.CONNECTOR);
        String system = (String) evt.getProperties().get(ConfigurationProperties.ALIAS);
        UWLContext context = evt.getContext();
        
        // Generic ABAP connectors are looked up under an id that includes the upper-cased ABAP
        // class, e.g. class zcl_tasks gives "GenericAbapConnector@ZCL_TASKS". Locale.ENGLISH keeps
        // the upper-casing independent of the server locale.
        if (connectorId.equals("GenericAbapConnector"))
        {
        	String ABAPClass = (String) evt.getProperties().get(ConfigurationProperties.ABAP_CLASS);
        	connectorId = "GenericAbapConnector@" + ABAPClass.toUpperCase(Locale.ENGLISH);
        }
        
        IProviderConnector connector = uwlService.getRegisterProviderConnector(connectorId);
        if( location.beDebug() ){
            location.debugT("Checking connector support for optimization: " + configurationId);
        }
        // Also returns when no connector is registered under the id, because instanceof is false
        // for null.
        if (!(connector instanceof OptimizedRetriever))
        {
            if( location.beDebug() ){
                location.debugT("connector does not support optimized retrieval: " + connectorId);
            }
            return;
        }

        // only connectors supporting optimized retrieval get here
       try{
           
           // The function is called only when the backend reports support; otherwise a warning is
           // logged and nothing is created.
           if( BackendInfo.supportUWLUserCreate(system, context) ){
               if( location.beDebug() ){
                   location.debugT("Checking existence of service user: UWL_CREATE_SERVICE_USER to be executed");
               }
               

               ITransaction conn = transactionFactory.getTransactionInstance(system, context.getUser(), context.getLocale());
               if(location.beDebug()){
                   location.debugT("JCO Client obtained for " + system);
               }
               MappedRecord out = null;
               try{
                   // A non-empty ERROR_MESSAGE export is logged as a warning rather than thrown;
                   // the connection is ended in the finally block either way.
                   out = conn.executeFunction("UWL_CREATE_SERVICE_USER");
                   String rc  = (String) out.get("ERROR_MESSAGE");
                   if(       (rc != null  && !"".equals(rc )) ){
                       Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod, "Backend problem in creating UWL service user in system " 
                               + system + " :" + rc);
                   }
               }finally{
                   conn.end();
               }
           }else{
               Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod, "Backend system " + system + " does not support automated UWL service user creation.");
           }
       }
       catch(ConnectorException e){               
           Logger.logUserExceptionError(location, 
                                        Logger.CONNECTOR_WEBFLOW, 
                                        context.getUser().getUniqueID(), 
                                        system, 
                                        "JCO error in checking/creating UWL service user", e);
               
       }catch(Exception ex){
           String errMsg = ex.getMessage();
           if( errMsg == null){
               errMsg = "Unknown null message from JCO. Double check user mapping.";
           }
           Logger.logExceptionError(location, Logger.CONNECTOR_WEBFLOW, ex, "Error in checking/creating UWL service user in system  " + 
                   system + ". " + errMsg);
       }
        
    }
    private void doAllRegistrations()
        throws UWLException
    {
        
        // Registration order sets which connectors exist before the generic ABAP and BPEM
        // connectors are added.
        uwlService.registerProviderConnector(new WebflowConnector(this));
        uwlService.registerProviderSubstitutionManager(new R3SubstitutionManager(this));
        AlertConnector alertR3Con = new AlertConnector(this);
        uwlService.registerProviderConnector(alertR3Con);
        // The attachment connector is handed the same AlertConnector instance that was just
        // registered, so both share one alert connector.
        uwlService.registerAttachmentConnector(new AlertAttachConnector(this, alertR3Con));
        uwlService.registerAttachmentConnector(new AttachmentConnector(this));
        
        uwlService.registerAttributeAccessConnector(new AbapBorAttributeConnector(this));
        uwlService.registerAttributeAccessConnector(new WorkFlowContainerAttributeConnector());
        // Registered under an explicit key, unlike the two attribute connectors above.
        uwlService.registerAttributeAccessConnector("ALERT_CONTAINER", new AlertAttributeConnector());
        registerGenericAbapConnectors(uwlService);  
        uwlService.registerProviderConnector(new BPEMUWLConnector(uwlService));
        // Two separate SomProviderConnector instances are created, one registered as a provider
        // and one as an attachment connector.
        uwlService.registerProviderConnector(new SomProviderConnector(uwlService));
        uwlService.registerAttachmentConnector(new SomProviderConnector(uwlService));
    }
    /**
     * This method protects against the scenario that for a certain connector 
     * and an SAP system, several configurations are created.
     * 
     * Furhter computes the alias for the same system
     */
    private void addReverseSystemMapping()
    throws UWLException
    {
        // Index 2, GenericAbapConnector, is handled per ABAP class in the else branch below.
        String[] connectorIds = new String[]{
                "AlertConnector",
                "WebFlowConnector",
                "GenericAbapConnector"};
        // systemAliases maps r3name+client to the list of aliases on that backend, in first-seen
        // order. systemAliasePerConnector maps connector id (plus "@" and the ABAP class for
        // generic connectors) + r3name + client to the first alias found.
        Hashtable systemAliases = new Hashtable();
        Hashtable systemAliasePerConnector = new Hashtable();

        R3ItemTypeManager r3ItMgr = R3ItemTypeManager.getInstance();
        for(int i=0;i<connectorIds.length ;i++){
            String[] systems = servicePropertiesManager.getSystemsForConnector(null, null, connectorIds[i]);
            if(systems == null || systems.length == 0){
                continue;
            }
            for(int j=0;j< systems.length ; j++){
                IWebflowConfigurationAdmin.R3System system = r3ItMgr.getR3System(systems[j]);
                // Aliases the item type manager cannot resolve to a backend system are skipped.
                if( system == null){
                    continue;
                }
                String r3name = system.getR3name();
                String client = system.getR3client();
                if (i != 2)
                {
		                    // Example: WebFlowConnector aliases "A" then "B", both on r3name
		                    // "PRD", client "100", share the key "WebFlowConnectorPRD100". "A" is
		                    // stored, and "B" is passed to deactivateSystem with "A" as the alias
		                    // kept. Keys are concatenated without separators.
		                    String system1 = (String) systemAliasePerConnector.get(connectorIds[i] + r3name + client);
		                    if( system1 == null){
		                        systemAliasePerConnector.put(connectorIds[i] + r3name + client, systems[j]);
		                    }else if( system1.equals(systems[j])){
		                        // Seeing the stored alias again skips the alias-list update as
		                        // well.
		                        continue;
		                    }else {
		                        // two configurations are active for the same system. Prefer the first one.
		                        // Disable the second
		                        servicePropertiesManager.deactivateSystem(connectorIds[i], systems[j], system1);
		                        continue;
		                    }
		
		                    // The alias list is shared across connectors, so an alias used by both
		                    // the alert and webflow connectors is listed once.
		                    List aliases = (List) systemAliases.get(r3name+ client);
		                    if( aliases == null ){
		                        aliases = new ArrayList();
		                        systemAliases.put(r3name+client, aliases);
		                        aliases.add(systems[j]);
		                    }else if( aliases.contains(systems[j])){
		                        continue;
		                    }else{
		                        aliases.add(systems[j]);
		                    }
                }
                else
                {
                		// Deduplication runs per ABAP class, so two aliases on the same backend
                		// with different classes both stay active. Here continue moves to the next
                		// property entry, not to the next system.
                		List systemProperties = servicePropertiesManager.getSystemProperties("GenericAbapConnector", systems[j]);
                		for (int k = 0; k < systemProperties.size(); k++) {
                			IPropertiesManager.SystemProperty sp = (IPropertiesManager.SystemProperty) systemProperties.get(k);
                			String abapClass = sp.getAbapClass();
                			String system1 = (String) systemAliasePerConnector.get(connectorIds[i] + "@" + abapClass + r3name + client);
		                    if( system1 == null){
		                        systemAliasePerConnector.put(connectorIds[i] + "@" + abapClass + r3name + client, systems[j]);
		                    }else if( system1.equals(systems[j])){
		                        continue;
		                    }else {
		                        // two configurations are active for the same system. Prefer the first one.
		                        // Disable the second
		                        servicePropertiesManager.deactivateSystem(connectorIds[i] + "@" + abapClass, systems[j], system1);
		                        continue;
		                    }
		
		                    List aliases = (List) systemAliases.get(r3name+ client);
		                    if( aliases == null ){
		                        aliases = new ArrayList();
		                        systemAliases.put(r3name+client, aliases);
		                        aliases.add(systems[j]);
		                    }else if( aliases.contains(systems[j])){
		                        continue;
		                    }else{
		                        aliases.add(systems[j]);
		                    }
                			
                		}
                }
            }
        }
        // The tables are handed over only after every connector has been processed; an exception
        // earlier leaves them unset, and the constructor logs it.
        this.servicePropertiesManager.setSystemAliases(systemAliases);
        this.servicePropertiesManager.setSystemAliasePerConnector(systemAliasePerConnector);
    }
    
    private void registerEventResolutionService()
    {
        try{
            // The looked-up object is registered only if it implements the adaptor interface; any
            // other type is ignored without a log entry.
            InitialContext iCtx = new InitialContext();
            Object tmp = iCtx.lookup("caf~eu~er~service");
            if( tmp instanceof IEventResolutionServiceAdaptor ){
                this.uwlService.registerEventResolutionService((IEventResolutionServiceAdaptor) tmp);
            }
        }catch(NamingException e){
            if( location.beDebug() ){
                location.debugT("Event resolution service not found, skipping it.");
            }
        }
    }
    
    public void onConfigurationChanged(ConfigChangeEvent e)
    {
        String configurationId = e.getId();
        if( ConfigurationProperties.DEFAULT_UWL_ID.equals(configurationId) ){
            return;
        }
        // Reacts only when the ACTIVE property is exactly the string "true"; inactive
        // configurations change nothing here.
        if( "true".equals((String) e.getProperties().get(ConfigurationProperties.ACTIVE))  ){
            retrieveLogicalSystemInfo(e);
            String refreshPeriod = (String) e.getProperties().get(ConfigurationProperties.REFRESH_PERIOD);
            // -1 when the refresh period is absent, empty or not an integer, e.g. "abc" gives -1
            // and "30" gives 30.
            int intervalBetweenDeltaInvocations = -1;
            if( refreshPeriod != null && !refreshPeriod.equals("") ){
                try{
                    intervalBetweenDeltaInvocations = Integer.parseInt(refreshPeriod);
                }catch(NumberFormatException ex){
                    intervalBetweenDeltaInvocations = -1;
                }
            }
            handleServiceUser(e);            
	        	String connector = (String) e.getProperties().get(ConfigurationProperties.CONNECTOR);
	        	// After a generic ABAP configuration changes, all generic connectors are rebuilt
	        	// so that the added or changed ABAP classes get connectors.
	        	if (connector.equals("GenericAbapConnector"))
	        	{
	        	    reRegisterGenericAbapConnectors(uwlService);
	        	}
        }
       
    }
    
    public void onConfigurationDeleted(ConfigChangeEvent e)
    {
        String configurationId = e.getId();
        if( ConfigurationProperties.DEFAULT_UWL_ID.equals(configurationId) ){
            return;
        }
        // Only generic ABAP connectors are rebuilt on deletion; the rebuilt set reflects whatever
        // the properties manager returns after the deletion.
        String connector = (String) e.getProperties().get(ConfigurationProperties.CONNECTOR);
    	if (connector.equals("GenericAbapConnector"))
    	{
    	    reRegisterGenericAbapConnectors(uwlService);
    	}
    }
    
    public IPushChannel getPushChannel()
    {
        // Returns null instead of propagating the service's UWLException.
        try{
            return this.uwlService.getPushChannel();
        }catch(UWLException e){}
        return null;
    }
    
    public INotificationChannelManager getNotificationChannelManager()
    {
        // Returns null instead of propagating the service's UWLException.
        try{
            return this.uwlService.getNotificationChannelManager();
        }catch(UWLException e){}
        return null;
    }
    
    public Registrations getRegistrations(){
        return this.uwlService.getRegistrations();
    }
    
    public IProviderConnector getProviderConnector(String id){
        return this.uwlService.getRegisterProviderConnector(id);
    }
    
    public IUWLItemManager getItemManager(UWLContext context) throws UWLException{
        return this.uwlService.getItemManager(context);
    }
    
    public IPropertiesManager getPropertiesManager(){
        return this.servicePropertiesManager;
    }
    
    public IEventResolutionServiceAdaptor getEventResolutionServiceAdaptor(){
        return this.uwlService.getEventResolutionServiceAdaptor();
    }
    public IUWLConfigurationManager getConfigurationManager(UWLContext context){
        // Any exception from the service is swallowed and reported as null.
        try{
            return this.uwlService.getConfigurationManager(context);
        }catch(Exception ex){}
        return null;
    }
    public IUWLConfigurationAdmin getConfigurationAdmin(){
        try{
            // Uses a null context for both calls; any exception yields null.
            return this.uwlService.getConfigurationManager(null).getConfigAdmin(null);
        }catch(Exception ex){}
        return null;
    }
    public String computeItemTypeIdForItem(UWLContext ctx, IUWLConfigurationManager configMgr, Item anItem){
        return uwlService.computeItemTypeIdForItem(ctx, configMgr, anItem);
    }
    
    /**
     * Returns null until the one-argument constructor has completed.
     */
    public ITransactionFactory getTransactionFactory(){
        return transactionFactory;
    }
    

    
}
