/*
 * Runs a loop for one backend system that calls the function module FM_NOTIFICATION_MONITOR over
 * JCo, repeating until terminate clears the running flag. run first resolves the JCo destination,
 * which also sets the repository field, and then takes the function from that repository, so
 * createJCoDestination must run before createJCOFunction. Each pass rereads the refresh period
 * from the IPropertiesManager. If that is not available it falls back to default properties and
 * then to BWF_MONITORING_TIME. NotificationChannelManager creates, starts and terminates these
 * threads.
 */
package com.sap.netweaver.bc.uwl.core.push;

import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoDestinationManager;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoFunctionTemplate;
import com.sap.conn.jco.JCoParameterList;
import com.sap.conn.jco.JCoRepository;
import com.sap.netweaver.bc.uwl.admin.ConfigurationProperties;
import com.sap.netweaver.bc.uwl.admin.IPropertiesManager;
import com.sap.netweaver.bc.uwl.core.connect.AbstractUWLThreadJob;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.LoggingUtilities;
import com.sap.tc.logging.SimpleLogger;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

public class NotificationThread extends AbstractUWLThreadJob {
	
	/**
	 * Set true at the start of run and cleared by terminate. The loop checks it once per pass, so
	 * a stop takes effect only after the current call or wait returns.
	 */
	private boolean running = false;
	/**
	 * Filled by createJCoDestination and read by createJCOFunction.
	 */
	private JCoRepository mRepository;
	private static final Location location = Location.getLocation(NotificationThread.class.getName());
	private static final Category category = Logger.CONNECTOR_WEBFLOW;
	private final String DCName = LoggingUtilities.getDcNameByClassLoader(NotificationChannelManager.class.getClassLoader());
	private final String CSNName = LoggingUtilities.getCsnComponentByDCName(DCName);

	private IPropertiesManager propertiesManager=null;	
	/**
	 * The backend system alias this thread serves. It names the JCo destination and is sent as
	 * IV_SYSTEM_ID on every call.
	 */
	private String system;

	/* Function Modules */
	public static final String FM_NOTIFICATION_MONITOR = "SUWL_NOTIF_START_WORKITEMS_MON";
	/**
	 * Fallback refresh period, and also the divisor for the repeat value sent to the backend.
	 */
	public static final int BWF_MONITORING_TIME = 5;

		
	public NotificationThread(String system,IPropertiesManager propManager){
		super("Notification Thread for WebFlowConnector, system: " + system);
		if (location.beDebug()){
			SimpleLogger.log(100, category, location, "EP.uwl.cr0412", 
					"Notification Thread for WebFlowConnector, system {0}", new Object[]{system});
		}	
		this.system = system;
		
		// A null manager is only logged. The refresh lookups then keep BWF_MONITORING_TIME.
		if(propManager == null){			
			SimpleLogger.log(500, category, location, "EP.uwl.cr0413",		
					"Unable to store reference for the IPropertiesManager when creating a Notification Thread for {0} " +	
					new SimpleDateFormat().format(new Date()), new Object[]{system});				
		} else{
			propertiesManager = propManager;
		}		
	}

	private synchronized JCoDestination createJCoDestination(String destination) throws Exception{		
		JCoDestination jCoDestination = null;	
		try{
			// The destination is the system alias plus a fixed suffix, so system ABC resolves
			// destination ABC$WebFlowConnector.
			jCoDestination = JCoDestinationManager.getDestination(destination + '$'	+ "WebFlowConnector");
			mRepository = jCoDestination.getRepository();
		}catch (Exception ex){
			SimpleLogger.log(500, category, location, "EP.uwl.cr0414",		
					"Problem occured while creating JCO client for destination {0} {1} ",
					new Object[]{destination,ex});
			if (location.beDebug())
			{
				SimpleLogger.log(100, category, location, "EP.uwl.cr0415",
						"Problem occured while creating JCO client for destination {0} in NotificationThread.createJCOClient!", 
						new Object[]{destination});
			}
			// Any lookup failure is logged with its cause and rethrown as a plain Exception, which
			// ends run through its outer catch.
			throw new Exception ("Problem occured while creating JCO client for destination: "+ destination);
		}
		return jCoDestination;
	}	

	private synchronized JCoFunction createJCOFunction(String name) throws Exception{
		JCoFunction function = null;
		try{
			// Upper-casing with a fixed English locale keeps the lookup name independent of the
			// server's default locale.
			JCoFunctionTemplate ft = mRepository.getFunctionTemplate(name.toUpperCase(Locale.ENGLISH));
			if (ft == null){
				// A missing template returns null rather than throwing, and run then stops through
				// its outer catch when it uses the function.
				return null;
			}
			function = ft.getFunction();				
		}
		catch (Exception ex){
			SimpleLogger.log(500, category, location, "EP.uwl.cr0416",		
					"Problem retrieving JCO.Function object while reading R3 system information.{0}",
					new Object[]{ex});
			if (location.beDebug())
			{
				SimpleLogger.log(100, category, location, "EP.uwl.cr0417",
						"Problem retrieving JCO.Function {0} in NotificationThread.createFunction!", 
						new Object[]{name});
			}
			throw new Exception ("Problem retrieving JCO.Function object object while reading R3 system information.");
		}
		return function;
	}

	@Override
	public void run() {
		
		// Sent as IV_DESTINATION and built from the SAPMYNAME system property: property value X
		// with system ABC gives X$ABC.
		String PROGRAM_ID = System.getProperty("SAPMYNAME") + '$' + system;
		
		JCoDestination jCoDestination = null;
		
		running = true;

		if (location.beDebug()){
			SimpleLogger.log(100, category, location, "EP.uwl.cr0421", 
					"Beginning the Managing Thread for {0} notification at:" + 
					new SimpleDateFormat().format(new Date()), 
					new Object[]{system});
		}

		try {
			jCoDestination = createJCoDestination(system);		
		
			JCoFunction function = createJCOFunction(FM_NOTIFICATION_MONITOR);
	
			JCoParameterList ipList = function.getImportParameterList();
			// Starting value for the error path if the period lookup fails on the first pass.
			int periodForRefresh = 20;
			while(running){
				try{
					// Read again on each pass, so a changed configuration applies without
					// restarting the thread. A non-numeric value throws, and the inner catch then
					// waits with the previous period.
					periodForRefresh = retrieveRefreshPeriod(system);
					ipList.setValue("IV_SYSTEM_ID", system);
					ipList.setValue("IV_DESTINATION", PROGRAM_ID);
					// Integer division: a period of 20 sends 4, and a period of 3 sends 0.
					ipList.setValue("IV_REPEAT_TM", periodForRefresh/BWF_MONITORING_TIME);
					function.execute(jCoDestination);
					JCoParameterList expList = function.getExportParameterList();
					// Per the trace below, return code 1 means monitoring is already running, so
					// the thread waits one refresh period before calling again.
					int returnCode = Integer.parseInt(expList.getString("EV_RETURN_CODE"));
					if (returnCode == 1)
					{
						synchronized(this){
							// wait takes milliseconds and needs this object's monitor, hence the
							// synchronized block.
							wait(periodForRefresh);
						}

						if (location.beDebug())
							SimpleLogger.trace(100, location, "EP.uwl.cr0429", 
									"Backend system monitoring has already started");
					}
				}catch (Exception e3){
					if (location.beDebug())
					{
						// The stack trace text is built only when debug tracing is on.
						StackTraceElement stackTrace[] = e3.getStackTrace(); 
						int length = stackTrace.length; 
						String newLine = System.getProperty("line.separator"); 
						StringBuffer sb = new StringBuffer(); 
						for(int j=0;j<length;j++) 
						{ 
							sb.append(stackTrace[j].toString()+newLine); 
						} 

						SimpleLogger.trace(100, location, "EP.uwl.cr0430", 
								"NotificationThread cannot call backend. Exception: "+e3.getLocalizedMessage()+" Trace is: "+newLine +
								sb);
					}					
					//Just sleep until the next check and try again (after the refresh period configured for the connector)
					//Don't do anything if the backend notification could not be started because it can have been temporarily NOT available
					synchronized(this){
						wait(periodForRefresh);
					}
				}
			}
		}catch (Exception e1){
			// Reached when setup before the loop fails. The thread then ends without retrying.
			SimpleLogger.log(500, category, location, "EP.uwl.cr0422",
					"Problem occured while jco connecting or trying to invoke jco method"+ FM_NOTIFICATION_MONITOR + "{0}", new Object[]{e1});
		}	
	}

	public boolean isRunning(){
		return running;
	}

	public void terminate(){
		running = false;
	}
	
	/**
	 * Resolution order is the per-system auto-refresh timeout, then the default properties, then
	 * BWF_MONITORING_TIME. Only the Collections.EMPTY_LIST instance counts as missing, and with
	 * several entries the last one wins.
	 */
	private int retrieveRefreshPeriod(String system){
		int period = BWF_MONITORING_TIME;
		
		if (propertiesManager == null){
			if (location.beDebug()){
				SimpleLogger.log(100, category, location, "EP.uwl.cr0423", 
						"Problem retrieving property for system {0} in NotificationThread.retrieveRefreshPeriod!", new Object[]{system});
			}
		}
		else{
			List<IPropertiesManager.SystemProperty> prop = propertiesManager.getSystemProperties("WebFlowConnector",system);
			if (prop == Collections.EMPTY_LIST){
				if (location.beDebug()){
					SimpleLogger.log(100, category, location, "EP.uwl.cr0424", 
							"Problem retrieving property for system {0} in NotificationThread.retrieveRefreshPeriod! Will retrieve default properties now.", new Object[]{system});
				}			
				period = retrieveDefaultRefreshPeriod(system);		
			}else{
				for (IPropertiesManager.SystemProperty thisProp: prop){
					String stringPeriod = thisProp.getAutoRefreshTimeout();				
					if (stringPeriod== null){
						if (location.beDebug()){
							SimpleLogger.log(100, category, location, "EP.uwl.cr0425", 
									"Problem retrieving property for system {0} in NotificationThread.retrieveRefreshPeriod! Will retrieve default properties now.", new Object[]{system});
						}				
						period = retrieveDefaultRefreshPeriod(system);	
					}
					else
						period = new Integer(stringPeriod).intValue();
				}
			}	
		}
		return period;
	}
	
	/**
	 * Parses AUTO_REFRESH_TIMEOUT_DEFAULT as an int. A missing manager, missing properties or a
	 * missing key keep BWF_MONITORING_TIME, while a non-numeric value throws NumberFormatException
	 * to the caller.
	 */
	private int retrieveDefaultRefreshPeriod(String system){
		int period = BWF_MONITORING_TIME;
		
		if (propertiesManager == null){
			if (location.beDebug()){
				SimpleLogger.log(100, category, location, "EP.uwl.cr0426", 
						"Problem retrieving property for system {0} in NotificationThread.retrieveDefaultRefreshPeriod!", new Object[]{system});
			}
		}
		else{
			Properties props = propertiesManager.getDefaultProperties();
			if (props == null){
				if (location.beDebug()){
					SimpleLogger.log(100, category, location, "EP.uwl.cr0427", 
							"Problem retrieving default properties. Will use hardcoded value now.");
				}				
			}
			else{
				String defaultPeriod = props.getProperty(ConfigurationProperties.AUTO_REFRESH_TIMEOUT_DEFAULT);
				if (defaultPeriod ==null){
					if (location.beDebug()){
						SimpleLogger.log(100, category, location, "EP.uwl.cr0428", 
								"Problem retrieving default properties. Will use hardcoded value now.");
					}
				}
				else
					period = new Integer(defaultPeriod).intValue();
			}
		}
		return period;
	}
}
