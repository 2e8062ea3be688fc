package com.sap.netweaver.bc.uwl.core.connect.webflow;

import com.sap.netweaver.bc.uwl.ErrorMessages;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.connect.IActionHandler;
import com.sap.netweaver.bc.uwl.connect.IPushChannel;
import com.sap.netweaver.bc.uwl.core.connect.webflow.util.BackendInfo;
import com.sap.netweaver.bc.uwl.core.portal.BootStrap;
import com.sap.netweaver.bc.uwl.i18n.MessageBundle;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.r3.Transaction;
import com.sap.tc.logging.Location;
import com.sapportals.connector.execution.structures.IRecord;
import com.sapportals.connector.execution.structures.IRecordSet;

import java.util.Iterator;
import java.util.Map;

import javax.resource.cci.MappedRecord;

/**
 * Implementation of the IActionHandler to perform
 * the action for a workflow task.
 */
public class UpdatingContainerHandler implements IActionHandler {

  private IPushChannel pushChannel = null;
  /**
   * The handler is looked up by this id, so changing the string detaches existing action
   * configuration from it.
   */
  public String getId() {
    return "UpdatingContainerHandler";
  }
  
  private static Location location = Location.getLocation(UpdatingContainerHandler.class.getName());

  /**
   * This handler only performs actions in the backend and never launches a URL, so asking for one
   * always fails with error 13.
   */
  public String getUrl(UWLContext context, Item item, Action action, Map properties) throws UWLException {
    throw new ConnectorException(13, " getUrl(UWLContext, Item, Action, Map)");
  }

  public UpdatingContainerHandler(IPushChannel pc) {
    this.pushChannel = pc;
  }
 
  /**
   * Order matters: the container is written before the item is completed, because completion may
   * evaluate the new values. A failure in either call propagates as a ConnectorException and the
   * item stays in the push channel.
   */
  public ProviderStatus performAction(UWLContext context, Item item, Action action, Map properties) throws ConnectorException {

    String system = item.getSystemId();
    String connectorID = item.getConnectorId();
    String workitemID = item.getExternalId();
    boolean debug = location.beDebug();

    //new indicator: if corresponding function module supports or not
    if(!BackendInfo.supportNewObjectStructure(system,context)){
      // Error 49 with "6.20" is both logged and thrown, so the caller sees the same message that
      // appears in the log.
      Logger.CONNECTOR_WEBFLOW.warningT(location,ErrorMessages.staticGetMessage(49,"6.20")); 
      throw new ConnectorException(49,"6.20");
    }
        
    if(debug)location.debugT("About to update item container for item " + workitemID + "> in system <" + system + ">");

    //call backend RFC to update the item container
    updateContainer(system, workitemID, properties, context);
    
    if(debug)location.debugT("Done updating item container");
    
    if(debug)location.debugT("About to complete item <" + workitemID + "> in system <" + system + ">");
 
    //call backend RFC to complete the item
    completeItem(system, workitemID,context);
    
    // Only the removal from the push channel is caught here. By this point the backend item is
    // already completed, so a failure returns an unsuccessful status without undoing the
    // completion.
    try {
    
			// directly remove this item from reservation container
      pushChannel.deleteItem(BootStrap.getInstance().getProviderConnector(item.getConnectorId()), context, item);
			
      if(debug)location.debugT("Done completing item");
      
		} catch (UWLException ex) {
            Logger.logItemExceptionError(location, Logger.CONNECTOR_WEBFLOW, workitemID,
                                    system, "Internal error when executing webflow workitem.", ex);
            
			ProviderStatus ps = new ProviderStatus(false, null, ex, system, connectorID);
			return ps;
		}
		
    ProviderStatus ps = new ProviderStatus(true, null,
                MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", context.getLocale(),"Success"), system, connectorID);
    return ps;

  }
    
  public boolean needsItemValidation() {
    return true;
  }
    
  public boolean isLauncher() {
    return false;
  }
    
	/**
	 * Call backend RFC to update item container. 
	 *
	 * @param system         String system id
	 * @param workitemId     String workitem id
	 * @param updateElements Map
	 * @param cp             UWLContext
	 * @throws ConnectorException
	 */
  private void updateContainer(String system, String workitemId, Map updateElements, UWLContext cp) throws ConnectorException {

  	// Each call opens its own Transaction, and the finally block always ends it, even when the
  	// return code check throws.
  	Transaction conn= new Transaction(system,cp);  
        try {

            // SAP_WAPI_WRITE_CONTAINER

            // fill in input parameters
            
            MappedRecord ipList = conn.createInput();
            ipList.put("WORKITEM_ID",workitemId);
            // Every key and value in the map is cast to String. A non-String entry raises
            // ClassCastException, which is rethrown wrapped in a ConnectorException. An empty map
            // sends an empty table.
            Iterator elementPairs = updateElements.entrySet().iterator();

            //add a new input
            IRecordSet container = conn.createNewRecordSetInput("SAP_WAPI_WRITE_CONTAINER","SIMPLE_CONTAINER");
            //delete old value of this input
            container.beforeFirst();
            // Any rows already in the input table are removed first, so the table holds exactly
            // the entries of this call.
            while(container.next()){
                container.deleteRow();
            }
            
            while (elementPairs.hasNext()) {
                Map.Entry pair = (Map.Entry) elementPairs.next();
                container.insertRow();
                container.setString("ELEMENT",(String)pair.getKey());
                container.setString("VALUE",(String)pair.getValue());
            }                                          
            
            // call RFC SAP_WAPI_WRITE_CONTAINER
            MappedRecord out = conn.executeFunction("SAP_WAPI_WRITE_CONTAINER");
            
            if (!BackendInfo.isReturnCodeOk(out,"SAP_WAPI_WRITE_CONTAINER")) {
            	throw new ConnectorException(46, BackendInfo.lookupErrMsg(out,"SAP_WAPI_WRITE_CONTAINER"));
            }

        } catch (ConnectorException e) {
        	// ConnectorExceptions are rethrown unchanged so their error codes survive. Any other
        	// exception is wrapped.
        	throw e;
        } catch (Exception e) {
        	throw new ConnectorException(e);
        } finally {
        	conn.end();
        }
                     
    }
	
	
  
	/**
	 * Call backend RFC to complete item.
	 *
	 * @param system      String system id
     * @param workitemId    String workitem id
	 * @param cp     	 UWLContext
	 * @throws ConnectorException
	 */
	private void completeItem(String system, String workitemId, UWLContext cp) throws ConnectorException {
	   	Transaction conn= new Transaction(system,cp);   	
	   	try {
            
            //SAP_WAPI_SET_WORKITEM_COMPLETD
            
	    	// fill in input parameters
	    	MappedRecord ipList = conn.createInput();
	    	ipList.put("WORKITEM_ID",workitemId);
	    	
            // call RFC SAP_WAPI_SET_WORKITEM_COMPLETD
            MappedRecord out = conn.executeFunction("SAP_WAPI_SET_WORKITEM_COMPLETD");
            
            // process return data
            if (!BackendInfo.isReturnCodeOk(out,"SAP_WAPI_SET_WORKITEM_COMPLETD")) {
            	
            	throw new ConnectorException(46, BackendInfo.lookupErrMsg(out,"SAP_WAPI_SET_WORKITEM_COMPLETD"));
            }
            //process the new status
            String newStatus = "";
            // A non-OK return code has already thrown at this point, so NEW_STATUS is read only
            // from a successful call.
            newStatus = ((IRecord)out.get("NEW_STATUS")).getString("STATUS");
            // Any status other than COMPLETED or COMMITTED, compared case-insensitively, is
            // reported as error 47 carrying the status text.
            if(!newStatus.equalsIgnoreCase("COMPLETED") && !newStatus.equalsIgnoreCase("COMMITTED")){
            	throw new ConnectorException(47, newStatus);        	
            }
            
            //If the item is committed, call the rfc to confirm this work item
            if(newStatus.equalsIgnoreCase("COMMITTED")){
                // A COMMITTED item needs an explicit confirm before it is finished. A non-OK
                // confirm result is reported as error 46.
                MappedRecord confirmOut = conn.executeFunction("SAP_WAPI_WORKITEM_CONFIRM");                
                if (!BackendInfo.isReturnCodeOk(confirmOut,"SAP_WAPI_WORKITEM_CONFIRM")) {
                	throw new ConnectorException(46, BackendInfo.lookupErrMsg(confirmOut,"SAP_WAPI_WORKITEM_CONFIRM"));
                }
            }

            
	    } catch (ConnectorException e) {
	    	throw e;
	    } catch (Exception e) {
	    	throw new ConnectorException(e);
	    } finally {
	    	conn.end();
	    }
	    
	}
}
