/*
 * When a configuration event reports an active WebFlowConnector system with an alias, looks up
 * that system's JCo destination and asks the backend for its server list. From that list it picks
 * an application server, a system number, a gateway host and a gateway service. It first registers
 * a program ID with the frontend resource adapter through JRAAdministration, then creates or
 * updates a registered TCP/IP RFC destination in the backend under a name derived from the same
 * program ID. The auto-refresh flag is stored by onConfigurationChanged and read later by
 * configureRFCFrontend in the same call chain. Most failures are logged instead of propagated.
 */
package com.sap.netweaver.bc.uwl.core.connect.webflow;

import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoDestinationManager;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoFunctionTemplate;
import com.sap.conn.jco.JCoParameterList;
import com.sap.conn.jco.JCoRepository;
import com.sap.conn.jco.JCoTable;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.admin.ConfigChangeEvent;
import com.sap.netweaver.bc.uwl.admin.ConfigurationProperties;
import com.sap.netweaver.bc.uwl.core.admin.IRFCNotificationConfigChangeListener;
import com.sap.netweaver.bc.uwl.core.connect.webflow.jra.JRAAdministration;
import com.sap.netweaver.bc.uwl.core.connect.webflow.jra.UWLJRAException;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.LoggingUtilities;
import com.sap.tc.logging.SimpleLogger;

import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;

import javax.naming.NamingException;

/**
 * A listener that automatically configures the needed
 * settings on the R/3 backend. This listener updates both backend
 * and frontend when an active BWF system is added or updated. It uses
 * the JCo destination of the BWF system, named
 * systemAlias$WebFlowConnector, to reach the backend.
 */
public class WebflowConfigChangeListener implements IRFCNotificationConfigChangeListener 
{
  /**
   * Shared by every instance; the debug-level logs below are written only when this location has
   * debug enabled.
   */
  private static final Location location = Location.getLocation(WebflowConfigChangeListener.class.getName());
  private final Category changeLog = Category.getCategory(Category.SYS_CHANGES, "Properties");
  
  private static final Category category = Logger.CONNECTOR_WEBFLOW;  
  
  /**
   * Component names resolved once per instance from the class loader that loaded this class.
   */
  private final String DCName = LoggingUtilities.getDcNameByClassLoader(WebflowConfigChangeListener.class.getClassLoader());
  private final String CSNName = LoggingUtilities.getCsnComponentByDCName(DCName);
  

  /**
   * Set by onConfigurationChanged on every event that carries properties, even events for other
   * connectors, and passed to JRAAdministration in configureRFCFrontend; it stays false until the
   * first such event.
   */
  private boolean isAutoRefreshEnabled;

    /**
     * Creates and returns a newly created Function instance for the Function Template
     * identified by the given name.
     *
     *
     * @param repository     The repository to be queried
     * @param name           The name of the function template to be used
     * @return               The executable function, or null if the repository
     *                       or the function template is not available
     */
    private synchronized JCoFunction createFunction(JCoRepository repository, String name)throws Exception 
    {
        // Synchronized on this listener, so concurrent configuration runs build their function
        // objects one at a time. The name is upper-cased with the English locale so that
        // lower-case names map the same way under any default locale.
        JCoFunctionTemplate ft;
        try 
        {
          // A null repository or an unknown template both give null rather than an exception, so
          // callers get null back without any log entry.
          if( repository == null)
          {
            return null;
          }              
          ft = repository.getFunctionTemplate(name.toUpperCase(Locale.ENGLISH));

          if (ft == null) 
          {
            return null;
          }
          return ft.getFunction();
        }
        catch(Exception ex)
        {
          // Any repository failure is logged and replaced by a plain Exception that does not carry
          // the original cause; the function name appears only in the debug log.
          SimpleLogger.log(500,         // severity
                          category,
                          location,
                          "EP.uwl.pl0450",     // log message id
                          "{0} Problem retrieving JCO.Function object during BWF notification listener configuration.",  // default text
                          new Object[] {ex});
           if (location.beDebug()) 
           {              
             SimpleLogger.log(100,
                          category,
                          location,
                          "EP.uwl.pl0451",
                          "Problem retrieving JCO.Function: {0} in WebflowConfigChangeListener.createFunction()!",
                          new Object[] {name});
          }
          throw new Exception("Problem retrieving JCO.Function object during BWF notification listener configuration.");
        }
    }

    /***
     * This method is a shorthand for doing all backend and frontend setting up
     * at one place.
     * @param systemId
     */
    private void BWFAutoConfig(String systemId){

        // The program ID joins the upper-cased SAPMYNAME system property, a "$" and the system
        // alias; for example, "ep1" with alias "BWF" gives "EP1$BWF". This line runs outside the
        // try block, so a failure here is not caught by the handlers below.
        String PROGRAM_ID = System.getProperty("SAPMYNAME").toUpperCase(Locale.ENGLISH) + "$" + systemId;
        // The backend destination name keeps at most the first 32 characters of the program ID.
        // For a 40-character ID, characters 0 to 31 are kept, while the frontend still uses the
        // full ID.
        String RFC_DESTINATION_NAME = PROGRAM_ID.length() <= 32 ? PROGRAM_ID : PROGRAM_ID.substring(0, 32);
        String RFC_DESTINATION_DESC = "RFC Destination to BWF portal ["+PROGRAM_ID+"]";
        String LOGON_LANGUAGE = "EN";
        int PROCESSES_NUMBER = 1;
        boolean LOCAL_BUNDLE = false;
        // Same naming rule that configureRFCFrontend uses for the DestinationName property.
        String destinationName = systemId+"$"+"WebFlowConnector";
        JCoDestination jCoDestination = null;
        try{
          jCoDestination = JCoDestinationManager.getDestination(destinationName);
          if (location.beDebug()) 
          {
              SimpleLogger.log(100,
                              category,
                              location,
                              "EP.uwl.pl0452",
                              "JCo Destination service ( {0} ) has been retrieved successfully in WebflowConfigChangeListener.BWFAutoConfig()!",
                              new Object[] {destinationName});
          }
          String msgServer = jCoDestination.getMessageServerHost();
          String client = jCoDestination.getClient();
          String backendUser = jCoDestination.getUser();
          String systemNumber = null;
          if (location.beDebug()) 
          {
              SimpleLogger.log(100,
                              category,
                              location,
                              "EP.uwl.pl0453",
                              "JCo properties have been retrieved successfully in WebflowConfigChangeListener.BWFAutoConfig()!");
          }

         String gatewayService = null;
         String applicationServerHost = null;

         // Without a message server host nothing is configured; the UWLException is caught by the
         // generic handler below and only logged.
         if(msgServer == null)
         {            
           throw new UWLException(3, "");
         }

         // findInformation logs its own errors and may return an array with null entries. String
         // concatenation then turns a null info[3] into the text "null" inside the gateway
         // service.
         String info[] = findInformation(systemId, jCoDestination, msgServer);

         applicationServerHost = info[0];
         systemNumber = info[1];
         // msgServer is replaced by the chosen gateway host. That is either the original message
         // server host, when an active server's host is its prefix, or the first active server's
         // host.
         msgServer = info[2];
         // The gateway service is "sapgw" followed by the third part of the chosen server name;
         // for example, part "00" gives "sapgw00".
         gatewayService = "sapgw"+info[3];

        // The frontend is configured before the backend. Any exception other than UWLJRAException
        // leaves configureRFCFrontend, reaches the handler below and skips the backend step.
        configureRFCFrontend(PROGRAM_ID,LOGON_LANGUAGE, LOCAL_BUNDLE, PROCESSES_NUMBER,
                msgServer,gatewayService, applicationServerHost, systemNumber,
                client, backendUser, systemId);


        configureRFCBackend(RFC_DESTINATION_NAME, RFC_DESTINATION_DESC,
                PROGRAM_ID, msgServer,gatewayService, systemId, jCoDestination);

        }
        catch(NamingException ne){
          SimpleLogger.log(500,         // severity
                          category,
                          location,
                          "EP.uwl.pl0454",     // log message id
                          "{0} Error during WebflowConfigChangeListener.BWFAutoConfig()",  // default text
                          new Object[] {ne});

        }catch(Exception e){
          SimpleLogger.log(500,         // severity
                          category,
                          location,
                          "EP.uwl.pl0455",     // log message id
                          "{0} Error during WebflowConfigChangeListener.BWFAutoConfig()",  // default text
                          new Object[] {e});          
        }
    }

    /**
     * To find application server, system number and gateway information.
     * @param system
     * @param jCoDestination
     * @param mshost
     * @return application server host, system number, gateway host and instance number
     */
    private String[] findInformation(String system, JCoDestination jCoDestination, String mshost){
        // Slots: 0 application server host, 1 system number, 2 gateway host, 3 part used for the
        // gateway service. Entries stay null when no row qualifies or when an error occurs.
        String info[] = new String[4];
        try{
              if (location.beDebug()) {
                  SimpleLogger.log(100, category, location, "EP.uwl.pl0456", "JCo client connected successfully in " +
                         "WebflowConfigChangeListener.findInformation()!");
              }

              JCoRepository repository = jCoDestination.getRepository();
              // If the repository lacks TH_SERVER_LIST, createFunction returns null and the
              // execute call fails. The exception is caught below and the empty array is returned.
              JCoFunction function = createFunction(repository,"TH_SERVER_LIST");

              function.execute(jCoDestination);
              JCoTable servers = function.getTableParameterList().getTable("LIST");
              boolean bAppServerInfoSet = false;
              boolean bGatewayHostInfoSet = false;

              // Each getString reads the current row of the LIST table. nextRow at the bottom
              // advances the cursor, so the break check runs before advancing.
              for(int i=0; i<servers.getNumRows(); i++){
                 String state = servers.getString("STATE");
                 // Only rows whose STATE equals "01" are considered; every other row is skipped.
                 if("01".equals(state)){
                     String serverInfo = servers.getString("NAME");
                    // A name such as "host1_ABC_00" splits into ["host1", "ABC", "00"]. Part 0 is
                    // used as the host and part 2 as the number, and part 1 is ignored.
                    String sInfo[] = serverInfo.split("_");
                    if(sInfo.length >= 3){
                        // The first qualifying row fixes the application server and system number.
                        // It also supplies a default gateway host and number, which a later prefix
                        // match may replace.
                        if(!bAppServerInfoSet){
                         info[0] = sInfo[0];
                         info[1] = sInfo[2];

                         bAppServerInfoSet = true;
                         info[2] = sInfo[0];
                         info[3] = sInfo[2];
                        }
                        // With no message server host there is nothing to match, so the search can
                        // stop after the first qualifying row.
                        if(mshost == null){
                            bGatewayHostInfoSet = true;
                        }
                        else if(!bGatewayHostInfoSet && mshost.toUpperCase(Locale.ENGLISH).startsWith(sInfo[0].toUpperCase(Locale.ENGLISH))){
                            info[2] = mshost;
                            info[3] = sInfo[2];
                            bGatewayHostInfoSet = true;
                        }
                    }
                 }
                 // The loop ends once both the application server and the gateway are known. If no
                 // row matches the message server, the whole table is scanned and the first row's
                 // defaults remain.
                 if(bAppServerInfoSet && bGatewayHostInfoSet){
                     break;
                 }

                servers.nextRow();
              }
        }
        catch(NamingException ne){
          SimpleLogger.log(500,         // severity
                          category,
                          location,
                          "EP.uwl.pl0457",     // log message id
                          "{0} An error has occured while searching for system: {1} ",  // default text
                          new Object[] {ne, system});
        }catch(Exception e){
          SimpleLogger.log(500,         // severity
                          category,
                          location,
                          "EP.uwl.pl0458",     // log message id
                          "{0} An error has occured while searching for system: {1} ",  // default text
                          new Object[] {e, system});
        }

        return info;
    }

    /**
     * Creates the registered TCP/IP RFC destination in the backend,
     * or updates it if it already exists.
     */
    public void configureRFCBackend(String destinationName,String destinationDescription,
            String programId, String gatewayHost, String gatewayService,
            String system, JCoDestination jCoDestination)throws NamingException {
        
        try {              
          if (location.beDebug()) 
          {
              SimpleLogger.log(100,
                              category,
                              location,
                              "EP.uwl.pl0459",
                              "JCo client connected successfully in WebflowConfigChangeListener.configureRfcDestination()!");
          }
        
          
          JCoRepository repository = jCoDestination.getRepository();
          // DEST_EXISTS answers with EXISTS set to "X" when a destination named destinationName is
          // already defined in the backend; any other value selects the create path.
          JCoFunction function = createFunction(repository, "DEST_EXISTS"); //checking destination existance
          JCoParameterList ipList = function.getImportParameterList();
          ipList.setValue("NAME",destinationName);
          function.execute(jCoDestination);
          boolean bDestExists = "X".equals(function.getExportParameterList().getString("EXISTS"));
          if(bDestExists){
              // The update and create modules are filled with the same import parameters below, so
              // one set of values both creates and refreshes the destination.
              function = createFunction(repository, "DEST_RFC_TCPIP_UPDATE");
              if (location.beDebug()) 
              {
                SimpleLogger.log(100,
                              category,
                              location,
                              "EP.uwl.pl0460",
                              "RFC destination ( {0} ) found. It is being updated.",
                              new Object[] { destinationName });
              }
          }
          else{
              function = createFunction(repository, "DEST_RFC_TCPIP_CREATE");
              if (location.beDebug()) 
              {
                SimpleLogger.log(100,
                              category,
                              location,
                              "EP.uwl.pl0461",
                              "Rfc destination ( {0} ) does not exist. It is being created.",
                              new Object[] { destinationName });
              }          
          }

          // The import list is fetched again because the variable still refers to the DEST_EXISTS
          // parameters from the first call.
          ipList = function.getImportParameterList();
          ipList.setValue("NAME",destinationName);
          ipList.setValue("DESCRIPTION",destinationDescription);
          // gatewayHost here is the host chosen in findInformation and passed in through
          // msgServer. The program ID must match the one registered by configureRFCFrontend.
          ipList.setValue("GATEWAY_HOST",gatewayHost);
          ipList.setValue("GATEWAY_SERVICE", gatewayService);
          ipList.setValue("PROGRAM",programId);
          ipList.setValue("UNICODE_BYTES","2");//0: non-unicode, >=2: unicode
          ipList.setValue("METHOD","R"); //R: registered, S: started
          
          if (location.beDebug()) 
          {
              SimpleLogger.log(100,
                              category,
                              location,
                              "EP.uwl.pl0462",
                              "Rfc destination parameters : [[ destination name(NAME): {0} ],"+
                              " [ destination description(DESCRIPTION): {1} ], [ gateway host(GATEWAY_HOST): {2} ],"+
                              " [ gateway service(GATEWAY_SERVICE): {3} ], [ programid(PROGRAM): {4} ], [ (UNICODE_BYTES): 2 ]," +
                              " [ (METHOD): R ]",
                              destinationName, destinationDescription,
                              new Object[] {gatewayHost, gatewayService, programId});
          }
                            
          // Any failure in this method, including a null function from createFunction, is caught
          // below and logged, so callers cannot detect it. The declared NamingException is handled
          // in this method as well.
          function.execute(jCoDestination);
          if (location.beDebug()) 
          {            
            SimpleLogger.log(100,
                              category,
                              location,
                              "EP.uwl.pl0463",
                              "RFC Destination: {0} has been successfully configured in R3 backend",
                              new Object[] {destinationName});
          }
        }
        catch(NamingException ne){
          SimpleLogger.log(500,         // severity
                          category,
                          location,
                          "EP.uwl.pl0464",     // log message id
                          "{0} An error has occured while configuring Rfc destination for BWF system: {1}",  // default text
                          new Object[] {ne, system});
        }catch(Exception ex){
          SimpleLogger.log(500,         // severity
                          category,
                          location,
                          "EP.uwl.pl0465",     // log message id
                          "{0} An error has occured while configuring Rfc destination for BWF system: {1}",  // default text
                          new Object[] {ex, system});
        }
    }

    /**
     * This method is responsible for setting the frontend part
     * i.e. UWL ra instance via JRAAdministration
     * @param programId
     * @param logonLang
     * @param localBundle
     * @param numProcesses
     * @param gatewayHost
     * @param gatewayService
     * @param applicationServerHost
     * @param systemNumber
     * @param client
     * @param logonUser
     * @param system
     * @throws java.rmi.RemoteException
     * @throws javax.naming.NamingException
     * @throws com.sap.netweaver.bc.uwl.UWLException
     */
    public void configureRFCFrontend(String programId,
                                  String logonLang,
                                  boolean localBundle,
                                  int numProcesses,
                                  String gatewayHost,
                                  String gatewayService,
                                  String applicationServerHost,
                                  String systemNumber,
                                  String client,
                                  String logonUser,
                                  String system)
        throws RemoteException, NamingException, UWLException {

        try{

            // Only program ID, reader thread count, destination name, gateway server and gateway
            // service reach the resource adapter. The language, bundle, application server, system
            // number, client and user values appear only in the failure message.
            Hashtable propValues = new Hashtable();


            propValues.put("ProgramID", programId );

            // The count is passed as text; for example, 1 becomes "1".
            propValues.put("MaxReaderThreadCount",""+numProcesses);
            propValues.put("DestinationName", system + "$" + "WebFlowConnector");
            propValues.put("GatewayServer", gatewayHost);
            propValues.put("GatewayService", gatewayService);

            // The new instance is not kept. Only its construction matters here, together with any
            // UWLJRAException it throws, which is logged as a request for manual setup.
            new JRAAdministration(propValues, isAutoRefreshEnabled);

        }
        catch(UWLJRAException e){
          SimpleLogger.log(500,         // severity
                          category,
                          location,
                          "EP.uwl.pl0467",     // log message id
                          "JRA Resource adaptor setup failed. Real time refresh will not work properly. Manual setup required via Netweaver Administrator."+
                          "Use this information- programId = {0}, logon language={1}, gatewayHost = {2}, applicationServerHost = {3},"+
                          " gatewayService = {4}, systemNumber = {5}, client = {6}, logonUser = {7}",  // default text
                          programId, logonLang,
                          new Object[] {gatewayHost, applicationServerHost, gatewayService, systemNumber, client, logonUser});
        }
    }

    /**
     * Whenever a change of configuration is fired to here we will check
     * if an active WebFlowConnector system with an alias is configured; if so
     * BWFAutoConfig is called to configure the needed setup.
     * @param e
     */
    public void onConfigurationChanged(ConfigChangeEvent e)
    {
      // Events without properties are ignored completely and leave isAutoRefreshEnabled unchanged.
      Map properties = e.getProperties();
      if (properties != null)
      {
        final String connector = (String) properties.get(ConfigurationProperties.CONNECTOR);
        // Boolean.parseBoolean yields false for a missing or non-"true" value, so a system without
        // an ACTIVE property is treated as inactive.
        final boolean isActive = Boolean.parseBoolean((String) properties.get(ConfigurationProperties.ACTIVE));
        isAutoRefreshEnabled = Boolean.parseBoolean((String) properties.get(ConfigurationProperties.AUTO_REFRESH_ENABLED));
        if (connector != null)
        {
           final String systemAlias = (String) properties.get(ConfigurationProperties.ALIAS);

           // The connector name must match "WebFlowConnector" exactly, including case. A missing
           // alias also skips configuration, because the alias forms both the JCo destination name
           // and the program ID.
           if (   connector.equals("WebFlowConnector")
               && isActive
               && systemAlias != null
           )
           {
               BWFAutoConfig(systemAlias);
           }
        }
      }
    }

    /**
     * Deleting a configuration does nothing here; destinations created earlier remain in the
     * backend and in the resource adapter.
     */
    public void onConfigurationDeleted(ConfigChangeEvent e){
    }

  /**
   * Public Constructor
   */
  public WebflowConfigChangeListener()
  {
  }
  
}
