/*
 * Raises a business object event in the backend from the object type, key and event name in the
 * action properties, and then removes the item from the task pool. performAction calls
 * SAP_WAPI_CREATE_EVENT inside a Transaction that is always ended. Only when the return code is OK
 * does it delete the item through the push channel, using the provider connector set through
 * setProviderConnector.
 */
package com.sap.netweaver.bc.uwl.core.connect.webflow;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.connect.IActionHandler;
import com.sap.netweaver.bc.uwl.connect.IProviderConnector;
import com.sap.netweaver.bc.uwl.connect.IPushChannel;
import com.sap.netweaver.bc.uwl.core.connect.webflow.util.BackendInfo;
import com.sap.netweaver.bc.uwl.i18n.MessageBundle;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.r3.Transaction;
import com.sap.tc.logging.Location;

import java.util.Map;

import javax.resource.cci.MappedRecord;

/** 
 * Action handler that raises a business object event and removes the item.
 */
public class TerminatingEventHandler implements IActionHandler {
	/**
	 * Given in the constructor; used only to delete the item after the event has been raised.
	 */
	private IPushChannel pushChannel;
	/**
	 * Keys read from the properties map passed to performAction.
	 */
	public static final String OBJECT_TYPE = "objectType";
    public static final String EVENT_NAME = "eventName";
    public static final String OBJECT_ID = "objectId";

	/**
	 * Stays null until setProviderConnector is called, and is passed as is to deleteItem.
	 */
	private IProviderConnector providerConnector;
    
    private static Location location = Location.getLocation(TerminatingEventHandler.class.getName());


    public String getId() { return "TerminatingEventHandler";}

    /**
     * The handler acts in the backend instead of opening a URL, which is also why getUrl throws.
     */
    public boolean isLauncher() { return false; }

    public boolean needsItemValidation() { return true; }

    public TerminatingEventHandler(IPushChannel pc) {
    	pushChannel = pc;
    }

    /**
     * Always throws, because this handler only performs actions and has no launch URL.
     */
    public String getUrl( UWLContext context, Item item, Action action, Map properties) 
    throws UWLException {
    	throw new ConnectorException(13, " getUrl()");
    }

    /**
     * Fire business object event identified in the map
     */
    public ProviderStatus performAction(UWLContext context, Item item, Action action, Map properties)
    throws ConnectorException {
   	
    	// Each value is trimmed when present; a missing entry stays null and is passed to the
    	// backend as null.
    	String system = item.getSystemId();
    	String formNumber = (String) properties.get(OBJECT_ID);
    	if(formNumber != null) {formNumber = formNumber.trim();}
        String event = (String) properties.get(EVENT_NAME);
    	if(event != null) {event = event.trim();}
    	String objectType = (String) properties.get(OBJECT_TYPE);
    	if(objectType != null) {objectType = objectType.trim();}
    	
        // Ended in finally, so the connection is closed on success, on failed return codes and on
        // exceptions.
        Transaction conn = new Transaction(system, context);
        try {            
            // create the event and commit the work
			MappedRecord inputParameters = conn.createInput();
    		inputParameters.put("OBJECT_TYPE", objectType);
    		inputParameters.put("OBJECT_KEY", formNumber);
    		inputParameters.put("EVENT", event);
    		// Asks the function module to commit the event within the same call.
    		inputParameters.put("COMMIT_WORK","X");

    		if (location.beDebug()) 
                location.debugT("Calling SAP_WAPI_CREATE_EVENT with event " + event + 
                		"; object type " + objectType + 
                		"; object key " + formNumber); 

    		MappedRecord out = conn.executeFunction("SAP_WAPI_CREATE_EVENT");
    		
			// On a bad return code, the backend's error text is returned as a failed status, and
			// the item is not deleted.
			if(!BackendInfo.isReturnCodeOk(out, "SAP_WAPI_CREATE_EVENT"))
			    return new ProviderStatus(false, null, BackendInfo.lookupErrMsg(out, "SAP_WAPI_CREATE_EVENT"), item.getSystemId(), item.getConnectorId());
            
            // try remove item from the task pool
			try {
				// A deletion failure is only logged; the action is still reported as successful
				// because the event has already been committed.
				pushChannel.deleteItem(providerConnector, context, item);
			} catch (UWLException e) {
                Logger.logExceptionError(location, Logger.SERVICE, e, "Cannot delete item <" + 
                		item.getInternalId() + ">");
			}
			     
            // Success text is read from the connector message bundle in the user's locale.
            return new ProviderStatus(true, null, MessageBundle.getTextMessage( 
            		"com.sap.netweaver.bc.uwl.i18n.ConnectorMessages",
            		context.getLocale(),
                    "Success"),             
                    item.getSystemId(), item.getConnectorId());
                    
        } catch(ConnectorException e){
        	throw e;
        } finally {
        	// end JCO transaction
        	conn.end();
        }
        
    }

    /**
     * Package-private; must be called before performAction so that deleteItem receives a connector
     * rather than null.
     */
    void setProviderConnector(IProviderConnector pc){
    	providerConnector = pc;
    }
} // class TerminatingEventHandler
