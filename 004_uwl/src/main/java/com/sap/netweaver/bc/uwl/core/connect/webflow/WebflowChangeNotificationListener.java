/*
 * Keeps the Webflow item cache in step with work item completions reported by the backend, and
 * manages per-item notification registrations there. handleNotification reads a notification table
 * from the incoming record and maps each backend user to portal users. For each matching cached
 * item it marks the item completed, changes its type and pushes a one-item result through the push
 * channel; when no cached item matches, it publishes a refresh event named after the portal user.
 * The register and unregister methods call a backend function module inside a Transaction, passing
 * the work item, backend user, system and a destination name built from the SAPMYNAME system
 * property. unRegisterRFCNotifications walks the connector's system namespaces and unregisters
 * only systems whose configuration enables auto refresh.
 */
package com.sap.netweaver.bc.uwl.core.connect.webflow;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ItemCollection;
import com.sap.netweaver.bc.uwl.ItemKey;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.StatusEnum;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.admin.IPropertiesManager;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.connect.ConnectorResult;
import com.sap.netweaver.bc.uwl.connect.IProviderConnector;
import com.sap.netweaver.bc.uwl.connect.IPushChannel;
import com.sap.netweaver.bc.uwl.connect.IWebflowConnector;
import com.sap.netweaver.bc.uwl.core.admin.InternalRFCNotificationListener;
import com.sap.netweaver.bc.uwl.core.connect.webflow.util.BackendInfo;
import com.sap.netweaver.bc.uwl.core.um.UserManagementMap;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.r3.R3Mapping;
import com.sap.netweaver.bc.uwl.utils.r3.Transaction;
import com.sap.netweaver.rtmf.messagingimpl.exception.RTMFException;
import com.sap.netweaver.rtmf.messagingimpl.messages.RTMFMessage;
import com.sap.netweaver.rtmf.messagingimpl.messages.RTMFMessageFactory;
import com.sap.netweaver.rtmf.messagingimpl.messages.RTMFMessageType;
import com.sap.security.api.IUser;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.LoggingUtilities;
import com.sap.tc.logging.Severity;
import com.sap.tc.logging.SimpleLogger;

import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.resource.cci.MappedRecord;
import javax.resource.cci.ResultSet;

public class WebflowChangeNotificationListener implements InternalRFCNotificationListener{
	private final static Location location = Location.getLocation(WebflowChangeNotificationListener.class.getName());
  	private final static Category category = Logger.CONNECTOR_WEBFLOW;
  	private final String DCName = LoggingUtilities.getDcNameByClassLoader(WebflowChangeNotificationListener.class.getClassLoader());
    private final String CSNName = LoggingUtilities.getCsnComponentByDCName(DCName);
	private IWebflowConnector webflowconnector;
	private IPushChannel pc=null;
	private IPropertiesManager propertiesManager;

  public WebflowChangeNotificationListener (IProviderConnector webflowconnector, IPushChannel pushchannel, IPropertiesManager pm){								   
		 // The cast means the connector passed in must implement IWebflowConnector, or
		 // construction fails with a ClassCastException.
		 this.webflowconnector = (IWebflowConnector)webflowconnector;
		 pc = pushchannel ;
		 propertiesManager = pm;
  }
  /**
   * Processes the completed workitems reported by ABAP. Each workitem found in the cache for a mapped portal user
   * is set to status=COMPLETED and pushed to the client.
   * If the completed workitem cannot be identified in the cache, an RTR event is published for the portal user.
   */
  public MappedRecord handleNotification(MappedRecord request, MappedRecord response) throws UWLException {
	
	//Mapped Record contains a table, which is converted to Result Set on unpacking the mapped record
	final String USER_ID = "USER_ID";
	final String SYSTEM_ID = "SYSTEM_ID";
    final String WORKITEM_ID = "WORKITEM_ID";
	final String COMPLETION_TIMESTAMP = "COMPLETION_TST";
		ItemCollection items = new ItemCollection();
		IUser portalUser = null;
		ItemKey itemkey = null;
		// Each row of this table holds the user, system, work item id and completion timestamp
		// columns read in the loop below.
		ResultSet notificationstable = (ResultSet) request.get("IT_NOTIFICATION_DATA");
		try{
			// An SQLException on any row stops processing of the remaining rows. It is logged by
			// the catch at the end, and the response is still returned.
			while (notificationstable.next()){
				String r3User = notificationstable.getString(USER_ID);
				String systemId = notificationstable.getString(SYSTEM_ID);
				String externalId = notificationstable.getString(WORKITEM_ID);
				String completionTimeStamp = notificationstable.getString(COMPLETION_TIMESTAMP);
				if (location.beDebug()) {
				SimpleLogger.log(Severity.DEBUG, category, location, "EP.uwl.pl0471", "Received task completion notifications for"+ "R3User: {0}, system id: {1}, external item id: {2}, timestamp: {3}", 
						r3User, systemId, new Object[]{externalId, completionTimeStamp});
				}
				// Rows without a work item id are skipped, so no push or event is made for them.
				if (externalId != null && externalId.length()>0){
					// One backend user in one system can map to several portal users, so each
					// mapped user gets its own cache lookup and then a push or a refresh event. An
					// empty list means the row has no effect.
					List mappedUsers =UserManagementMap.getInstanceIntl().mapToPortalUser (r3User, systemId);
					for(int i=0;i<mappedUsers.size();i++){
						portalUser =UserManagementMap.getInstanceIntl().getUserFromId((String)mappedUsers.get(i));
						// The key combines the portal user id, connector id, system and external
						// id, so the same work item is looked up separately for each user.
						itemkey = new ItemKey(portalUser.getUniqueID(), webflowconnector.getId(), systemId, externalId);
						Item item = pc.getItemByKey(itemkey);
						if(item!=null){
							if (location.beDebug()) {
								SimpleLogger.trace(Severity.DEBUG, location, "EP.uwl.pl0472", "Item found with external item id: " + externalId
										+", internal id: " + item.getInternalId()); 
							}
							item.setStatus(StatusEnum.COMPLETED); 
							// The completion date is the time this notification is handled, not
							// the COMPLETION_TST value from the row, which is only written to the
							// debug log.
							item.setCompletedDate(new Date(System.currentTimeMillis()));
							//Changing item type for RTR-completed items
							item.setItemType("uwl.completedtask.webflow" + "." + item.getExternalType());							
							// A new collection is used for each push, so it carries only this item.
							items = new ItemCollection();
							items.add(item);			
							// The provider status is created as successful for this system and
							// connector and travels with the one-item result.
							ProviderStatus stat = new ProviderStatus(true, systemId, webflowconnector.getId());
							ConnectorResult result = ConnectorResult.createDeltaResult(items, stat);
							result.setSystem(systemId);
							// push the updated items to the client
							pc.pushItems(webflowconnector, portalUser, result);
						}	else {
							if (location.beDebug()) {
								SimpleLogger.trace(Severity.DEBUG, location, "EP.uwl.pl0482", "Item not found in UWL Cache with external item id: " + 
										externalId);
							}     //end location.beDebug
							//Publish RTR event to refresh the UWL
							String eventName = "UWL_"+ portalUser.getUniqueName();
							try {
								// The event name is UWL_ followed by the portal user's unique
								// name; for a user named user1 it is UWL_user1. The same name is
								// set on the message and used to publish it.
								RTMFMessage message = RTMFMessageFactory.getMessage( RTMFMessageType.RTMFMessageType );
					            message.setEvent(eventName);
					            message.publishEvent( eventName );
							}
							catch (RTMFException e){
								// A failed publish is not rethrown. The stack trace is built line
								// by line and written only when debug tracing is on, so at other
								// levels the failure leaves no log entry.
								if (location.beDebug()) {
									StackTraceElement[] stackTrace = e.getStackTrace();
			                        int lenght = stackTrace.length;
			                        String newLine = System.getProperty("line.separator");
			                        StringBuffer sb = new StringBuffer();
			                        for (int k=0; k<lenght; k++){      		
			                             sb.append(stackTrace[k].toString() + newLine);                           
			                        }
									SimpleLogger.trace(Severity.ERROR, location, "EP.uwl.pl0483",	"Cannot publish RTR event: " + eventName + " Trace is: " + newLine + sb); 
			                      }
							}//end catch rtmf
				    		
							
						}//end else portal item
					  }	//end for			  
					}//end external item id if		
			  }//end while		  
		}//end try	
	      catch (SQLException e) {
	    	  Logger.logException(location, category, e, "RTR failure due SQLException in ResultSet obtained from ABAP");
			}
		// The response record is returned as it was received, because nothing in this method
		// writes to it.
		return response;
  	}
  
  	/**
  	 * Registers the item with the backend function module SUWL_NOTIF_SET_NOTIF_CONFIG for the
  	 * current user's backend account in the item's system.
  	 */
  	public void registerRFCNotification(Item item, UWLContext context) throws UWLException {
  		String workitemId = item.getExternalId();
  		String systemId = item.getSystemId();
  		// The destination is the upper-cased SAPMYNAME property, a $ and the system id, cut to 32
  		// characters. For example, a 30-character name with system XY1 gives 34 characters, and
  		// the cut keeps the name, $ and X. If the property is unset, this line throws a
  		// NullPointerException.
  		String destinationName = (System.getProperty("SAPMYNAME")).toUpperCase(Locale.ENGLISH);
  		destinationName = destinationName + "$" + systemId;
  		destinationName = destinationName.length() <= 32 ? destinationName : destinationName.substring(0, 32);
  		// This second upper-casing also converts the system id part of the name.
  		destinationName = destinationName.toUpperCase(Locale.ENGLISH);
        String backendUser = null;
        // The Transaction is created before the try, so the finally block ends it even when user
        // mapping or the function call fails.
        Transaction t = new Transaction(systemId, context);
    
        try{
			// The backend user is declared outside the try so that the error log in the catch can
			// report it; it stays null if the conversion itself fails.
			backendUser = R3Mapping.getInstance().convertToValidR3User(context.getUser(),systemId);
			MappedRecord inputParameters = t.createInput();
			inputParameters.put("IV_WORKITEM_ID", workitemId);
			inputParameters.put("IV_USER_ID", backendUser);
			inputParameters.put("IV_SYSTEM_ID", systemId);
			inputParameters.put("IV_DESTINATION", destinationName);
			 if (location.beDebug()) {
				SimpleLogger.log(Severity.DEBUG, category, location, "EP.uwl.pl0473", "Calling function module" + "SUWL_NOTIF_SET_NOTIF_CONFIG"
						+ "with parameters: [ workitem ID(IV_WORKITEM_ID): {0} ] [ backend user ID(IV_USER_ID): {1} ]" + 
						" [ system ID(IV_SYSTEM_ID): {2} ] [ destination name(IV_DESTINATION): {3} ]",  workitemId, backendUser, 
						new Object[]{systemId, destinationName});
    	}// end if (location.beDebug())	
	    MappedRecord out = t.executeFunction("SUWL_NOTIF_SET_NOTIF_CONFIG");
	    // A bad return code is logged but not thrown. An empty detailed message falls back to the
	    // general description at warning level; otherwise the detailed message is logged as an
	    // error.
	    if (!BackendInfo.isReturnCodeOk(out, "SUWL_NOTIF_SET_NOTIF_CONFIG")) {
			String errMsg = BackendInfo.lookupErrMsg(out, "SUWL_NOTIF_SET_NOTIF_CONFIG", false);	
			if ("".equals(errMsg)) {
				SimpleLogger.log(Severity.WARNING, category, location, "EP.uwl.pl0475", "getDescription() {0}", 
						new Object[]{(BackendInfo.lookupErrMsg(out, "SUWL_NOTIF_SET_NOTIF_CONFIG"))});
		    }else{
		    	SimpleLogger.log(Severity.ERROR, category, location, "EP.uwl.pl0476", "Error occured while " 
					+ "checking return code item: {0}, system id: {1}, {2}", workitemId, systemId, new Object[]{errMsg});
		    }
		}	
	}catch(ConnectorException e){
		SimpleLogger.log(Severity.ERROR, category, location, "EP.uwl.pl0477", "Problem while registering notification for item {0} in system {1}" 
			 + " for backend user {2}", workitemId, systemId, new Object[]{backendUser});
			// Connector failures are logged with the item, system and backend user, then rethrown
			// to the caller after the finally block ends the transaction.
			throw e;
	}finally{
		t.end();
	}	
	
}
    /**
     * Reads the configuration stored under the key systemId@WebFlowConnector. A missing entry, or
     * any autoRefreshEnabled value other than the exact string true, counts as off.
     */
    private boolean isRealTimeRefreshOnForSystem(String systemId){
    	
	    Map configurations = propertiesManager.getConfigurations();
	    HashMap connectorProperties = (HashMap)configurations.get(systemId + "@WebFlowConnector");
	    if ((connectorProperties!=null)&&("true".equals(connectorProperties.get("autoRefreshEnabled")))){
		    return true;
		}    	
	    else return false;
	}
    /**
     * Only systems with auto refresh enabled are unregistered, and each call passes a null work
     * item id to the backend.
     */
    public void unRegisterRFCNotifications(UWLContext context) throws UWLException {
    
    	HashMap namespaces =webflowconnector.getSystemNamespaces();
    	Set systems = namespaces.keySet();
    	Iterator it = systems.iterator();
    	String system = null;
    	while(it.hasNext()){
    		system = (String)it.next();
        	if ( isRealTimeRefreshOnForSystem(system)){
        		unRegisterRFCNotification(null, context, system);
        		}
    	}
	}
	/**
	 * Delegates to the string-based overload using the item's external id and system id.
	 */
	public void unRegisterRFCNotification(Item item, UWLContext context) throws UWLException {
		String workitemId = item.getExternalId();
  		String systemId = item.getSystemId();
  		  		
  		unRegisterRFCNotification(workitemId, context, systemId);
	}
  	public void unRegisterRFCNotification(String workitemId, UWLContext context, String systemId) throws UWLException {
  		
  		// Same destination rule as in registration, except that the name is not upper-cased again
  		// after the system id is appended.
  		String destinationName = (System.getProperty("SAPMYNAME")).toUpperCase(Locale.ENGLISH);
  		destinationName = destinationName + "$" + systemId;
  		destinationName = destinationName.length() <= 32 ? destinationName : destinationName.substring(0, 32);
         String backendUser = null;
         Transaction t = new Transaction(systemId, context);
     
         try{
			backendUser = R3Mapping.getInstance().convertToValidR3User(context.getUser(),systemId);
			MappedRecord inputParameters = t.createInput();
			inputParameters.put("IV_WORKITEM_ID", workitemId);
			inputParameters.put("IV_USER_ID", backendUser);
			inputParameters.put("IV_SYSTEM_ID", systemId);
			inputParameters.put("IV_DESTINATION", destinationName);
			 if (location.beDebug()) {
				SimpleLogger.log(Severity.DEBUG, category, location, "EP.uwl.pl0478", "Calling function module" + "SUWL_NOTIF_DEL_NOTIF_CONFIG"
						+ "with parameters: [ workitem ID(IV_WORKITEM_ID): {0} ] [ backend user ID(IV_USER_ID): {1} ]" + 
						" [ system ID(IV_SYSTEM_ID): {2} ] [ destination name(IV_DESTINATION): {3} ]",  workitemId, backendUser, 
						new Object[]{systemId, destinationName});
     	}// end if (location.beDebug())	
	    MappedRecord out = t.executeFunction("SUWL_NOTIF_DEL_NOTIF_CONFIG");
	    // After either the warning or the item warning, a bad return code here is also always
	    // logged at error level.
	    if (!BackendInfo.isReturnCodeOk(out, "SUWL_NOTIF_DEL_NOTIF_CONFIG")) {
			String errMsg = BackendInfo.lookupErrMsg(out, "SUWL_NOTIF_DEL_NOTIF_CONFIG", false);	
			if ("".equals(errMsg)) {
				SimpleLogger.log(Severity.WARNING, category, location, "EP.uwl.pl0479", "getDescription() {0}", 
						new Object[]{(BackendInfo.lookupErrMsg(out, "SUWL_NOTIF_DEL_NOTIF_CONFIG"))});
		    }else{
		    	Logger.logItemWarning(location, Logger.CONNECTOR_WEBFLOW, workitemId, systemId, errMsg);
		    }
		    SimpleLogger.log(Severity.ERROR, category, location, "EP.uwl.pl0480", "Error occured while " 
					+ "checking return code item: {0}, system id: {1}, {2}", workitemId, systemId, new Object[]{errMsg});
		   }	
	}catch(ConnectorException e){
			// Failures are logged at info level and then rethrown after the finally block ends the
			// transaction.
			SimpleLogger.log(Severity.INFO, category, location, "EP.uwl.pl0481", "Problem while deleting notification registration for item {0} in system {1}" 
				 + " for backend user {2}", workitemId, systemId, new Object[]{backendUser});
				throw e;
	}finally{
			t.end();
	}	
    
  }
  
  	
}
