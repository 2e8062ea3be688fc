/*
 * Reads attribute values of one business object instance from a backend system and returns them as
 * a map from attribute name to Attribute. Both getAttributes overloads follow the same path:
 * return early when no names are requested, resolve the object key (looking it up from the work
 * item when absent, or cutting a header off long keys), then read the values. When the backend
 * supports it, all values come from one batch call; otherwise a runtime handle is created,
 * attributes are read one at a time, and the handle is freed. The two createAttribute overloads
 * turn each typed result into an Attribute according to the type character from Mapping. The
 * context-less overload works through a JCo destination and logs every event twice, through Logger
 * and SimpleLogger; the context overload runs in a Transaction and writes a newly found key back
 * through the bootstrap's push channel.
 */
package com.sap.netweaver.bc.uwl.core.connect.webflow;

import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoFunction;
import com.sap.netweaver.bc.uwl.Attribute;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.AttributeCollection;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.connect.IAttributeRetrievalConnector;
import com.sap.netweaver.bc.uwl.core.connect.webflow.functions.SwoCreate;
import com.sap.netweaver.bc.uwl.core.connect.webflow.functions.SwoInvoke;
import com.sap.netweaver.bc.uwl.core.connect.webflow.functions.SwoInvoke2;
import com.sap.netweaver.bc.uwl.core.connect.webflow.functions.WapiGetObjects;
import com.sap.netweaver.bc.uwl.core.connect.webflow.functions.WapiGetObjects2;
import com.sap.netweaver.bc.uwl.core.connect.webflow.util.BackendInfo;
import com.sap.netweaver.bc.uwl.core.connect.webflow.util.Mapping;
import com.sap.netweaver.bc.uwl.core.portal.BootStrap;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.r3.R3SystemInfo;
import com.sap.netweaver.bc.uwl.utils.r3.Transaction;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.LoggingUtilities;
import com.sap.tc.logging.Severity;
import com.sap.tc.logging.SimpleLogger;

import java.util.HashMap;
import java.util.Map;

public final class AbapBorAttributeConnector implements IAttributeRetrievalConnector {
    
    /**
     * Logging location shared by every log call in this class; beDebug on it gates the
     * per-attribute debug output.
     */
    private final Location location = Location.getLocation(AbapBorAttributeConnector.class.getName());

    /**
     * Used only by the context overload, to reach the push channel and provider connector when a
     * looked-up object key is written back to the item.
     */
    private final BootStrap bootstrap;
    /**
     * Converts each backend webflow type string into the single-character UWL type that selects a
     * branch in createAttribute.
     */
    private Mapping mapping = Mapping.getInstance();
    
    /**
     * Component name derived once in the constructor from this class's class loader, then passed
     * with CSNName to every SimpleLogger.log call.
     */
    private final String DCName;
    private final String CSNName;
    
    /**
     * Static, so the same logging category is shared by all instances.
     */
    private static Category category = Category.SYSTEM;
    
    /**
     * Constant identifier under which this attribute connector is known.
     */
    public String getId() {
        return "ABAP_BOR";
    }
    
    /**
     * Only resolves the logging component names and stores the bootstrap; nothing is read from the
     * backend until getAttributes is called.
     */
    public AbapBorAttributeConnector(BootStrap bs) {
        
        DCName = LoggingUtilities.getDcNameByClassLoader(AbapBorAttributeConnector.class.getClassLoader());
        CSNName = LoggingUtilities.getCsnComponentByDCName(DCName);
    	
        bootstrap = bs;
    }
    
    /**
     * Context-less variant: the system always comes from item.getSystemId(), and the systemId
     * argument is not read. A missing object key, or a failed batch lookup, raises
     * ConnectorException. A single attribute that cannot be read or converted is logged and left
     * out of the map. Any other exception is logged, and an empty map is returned, so the caller
     * cannot tell a backend error from an empty result.
     */
    public Map getAttributes(
    		Item item, 
            String objectType, 
            String objectId, 
            AttributeCollection attributes,
            String systemId) 
    throws ConnectorException {

    	boolean debug = location.beDebug();
    	String system = item.getSystemId();
    	String externalId = item.getExternalId();
    	String[] attributeNames = attributes.getAttributeNames();
    	int numAttribs = attributeNames.length;
    	
    	// With no names requested, the method returns an empty map without touching the backend.
    	if (numAttribs == 0) {
            Logger.logItemWarning(location, Logger.CONNECTOR_WEBFLOW, externalId, system, 
            "No attribute names specified for lookup");
            SimpleLogger.log(
                    Severity.WARNING, 
                    category,
                    location, 
                    DCName, 
                    CSNName,
                    "EP.uwl.pl0048", 
                    "{0}, {1} No attribute names specified for lookup", 
                    new Object[] { externalId, system });
            return new HashMap();        			
    	}
    	
    	// A whitespace-only key is treated like null, so it also triggers the lookup from the work
    	// item below.
    	if (objectId != null && objectId.trim().length() == 0)
    		{ objectId = null; }
    	
    	// Keys longer than 70 characters lose their first 20 characters and are capped at 70. For
    	// example, a 90-character key becomes characters 20–89, and a 100-character key also
    	// yields 70 characters because the last 10 are dropped. A 75-character key yields 55
    	// characters. Keys of 70 characters or fewer are used unchanged.
    	if (objectId == null) {
    		// Only work items from the WebFlowConnector can have their object key derived from the
    		// work item id; items from any other connector fail here.
    		if (!item.getConnectorId().equals("WebFlowConnector")) {
                Logger.logItemWarning(location, Logger.CONNECTOR, externalId, system, 
                "No object instance key available. Not able to look up the key for non-webflow connector.");
                SimpleLogger.log(
                        Severity.WARNING, 
                        category,
                        location, 
                        DCName, 
                        CSNName,
                        "EP.uwl.pl0049", 
                        "{0}, {1} No object instance key available. Not able to look up the key for non-webflow connector",
                        new Object[] { externalId, system });
                throw new ConnectorException("Null object instance key from non-webflow connector");        			
    		}
    		// Asks the backend for the leading object of work item externalId; a null result means
    		// the item has no object to read.
    		WapiGetObjects2 wgo = new WapiGetObjects2(system, externalId);
    		objectId = wgo.getLeadingObjectId();
    		if (objectId == null) {
                Logger.logItemWarning(location, Logger.CONNECTOR_WEBFLOW, externalId, system, 
                "No object instance key available for attributes lookup");
                SimpleLogger.log(
                        Severity.INFO, 
                        category,
                        location, 
                        DCName, 
                        CSNName,
                        "EP.uwl.pl0050", 
                        "{0}, {1} No object instance key available for attributes lookup.",
                        new Object[] { externalId, system });
                throw new ConnectorException("Null object instance key");        			
    		}
    		
    		// Keep the object key on the item
    		item.setExternalObjectId(objectId);
    	}
    	else if (objectId.length() > 70) {
    		// remove the 20-character header in front of the key
    		objectId = objectId.substring(20, Math.min(90, objectId.length()));
    	}
    	
        if (debug) {
        	location.debugT("About to read attributes of business object " + objectType + 
               " with id "+ objectId + " of item " + externalId + " in system " + system );
            SimpleLogger.log(
                    Severity.INFO, 
                    category,
                    location, 
                    DCName, 
                    CSNName,
                    "EP.uwl.pl0051", 
                    "About to read attributes of business object {0} with id {1} of item {2} in system {3}",
                    new Object[] { objectType, objectId, externalId, system });
        }
           
        // Any exception not handled inside this try ends in the outer catches. ConnectorException
        // is rethrown, and everything else becomes an empty map.
        try {
            // The destination is local to this call, so it is not shared across calls on the same
            // instance.
            JCoDestination jCoDestination = R3SystemInfo.createJCoDestination(system, "WebFlowConnector");
            // The SWO_CREATE function is created before the branch, although only the
            // runtime-handle path below passes it on.
            JCoFunction function = R3SystemInfo.createJCOFunction("SWO_CREATE", system, "WebFlowConnector");
            function.getImportParameterList();
            try {
                // The backend capability decides the path: a single batch call for all names, or
                // one call per name on a runtime handle.
                if (BackendInfo.supportBORAttrsLookup(system)) {
                    // Batch path: this invoker is built from type and key directly, so no runtime
                    // handle is created or freed.
                    SwoInvoke2 swoInvoker = new SwoInvoke2(objectType, objectId, system);
    	            boolean success = swoInvoker.execute(attributeNames);
    	            // A failed batch call fails the whole lookup; the exception passes through
    	            // both rethrowing catches to the caller.
    	            if (!success) {
    	            	// Builds a list such as "A, B, " for the log message; the trailing
    	            	// separator is kept.
    	            	StringBuffer attNames = new StringBuffer();
    	            	for (int i=0; i<numAttribs; i++) {
    	            		attNames.append(attributeNames[i]).append(", ");
    	            	}
    	                Logger.CONNECTOR_WEBFLOW.warningT(location, "Unable to retrieve multiple attributes: " + attNames.toString() + " for bor id <" + objectId + "> of item " + externalId);
    	                SimpleLogger.log(
    	                        Severity.WARNING, 
    	                        category,
    	                        location, 
    	                        DCName, 
    	                        CSNName,
    	                        "EP.uwl.pl0052", 
    	                        "Unable to retrieve multiple attributes {0} for bor id <{1}> of item {2}",
    	                        new Object[] { attNames.toString(), objectId, externalId });
    	                throw new ConnectorException("Failed to look up attributes"); 
    	            }
    	            HashMap resultAttribs = new HashMap();
    	            // Positions the result cursor before the first entry so that nextResult walks
    	            // every returned attribute.
    	            swoInvoker.beforeFirstResult();
    	            while (swoInvoker.nextResult()) {
    	            	String wfType = swoInvoker.getWebflowType();
    	            	// A type of "?" marks an attribute the backend could not supply. It is
    	            	// skipped, so its name is absent from the returned map rather than mapped
    	            	// to null.
    	            	if (wfType.equals("?")) {
    	                	Logger.CONNECTOR_WEBFLOW.warningT(location, "Unable to retrieve attribute <" + swoInvoker.getResultAttrName() + "> for bor id:" + objectId + "> of item " + externalId);
    	                    SimpleLogger.log(
    	                            Severity.WARNING, 
    	                            category,
    	                            location, 
    	                            DCName, 
    	                            CSNName,
    	                            "EP.uwl.pl0053", 
    	                            "Unable to retrieve attribute {0} for bor id: {1} of item {2}",
    	                            new Object [] { swoInvoker.getResultAttrName(), objectId, externalId });
    	                	continue;
    	                }
    	            	// The mapped character drives createAttribute; an unknown webflow type
    	            	// falls into the string branch there.
    	            	char uwlType = mapping.mapToUWLDataType(wfType);
        	            String strValue = swoInvoker.getStringValue();
                        if (debug) {
                        	location.debugT("Attribute <" + swoInvoker.getResultAttrName() + "> is of webflow type \'" + 
                        	    wfType + "\' and mapped uwl type \'" + uwlType + "\' with string value <" + strValue);
                            SimpleLogger.log(
                                    Severity.ALL, 
                                    category,
                                    location, 
                                    DCName, 
                                    CSNName,
                                    "EP.uwl.pl0054", 
                                    "Attribute {0} is of webflow type {1} and mapped uwl type {2} with string value {3}",
                                    new Object[] { swoInvoker.getResultAttrName(), wfType, Character.valueOf(uwlType), strValue });
                        }
                        
                        // A conversion failure drops only this attribute; the loop continues with
                        // the next result.
                        try {
                        	resultAttribs.put(swoInvoker.getResultAttrName(), 
                        			createAttribute(objectId, swoInvoker.getResultAttrName(), uwlType, swoInvoker));
                        } catch (Exception ex) {
                        	Logger.logException(location, Logger.CONNECTOR_WEBFLOW, ex);
                            SimpleLogger.log(
                                    Severity.ERROR, 
                                    category,
                                    location, 
                                    DCName, 
                                    CSNName,
                                    "EP.uwl.pl0055", 
                                    "{0}",
                                    new Object[] { ex });
                        }
    	            } 
                    return resultAttribs;
    			} 
		        else {
		        	// Handle path: SwoCreate opens a runtime handle for the object via SWO_CREATE,
		        	// and every later call reads from that handle.
		        	SwoCreate swoCreator = new SwoCreate(objectType, objectId);
	            	int runTimeHandle = swoCreator.getRunTimeHandle(jCoDestination, function);
	                SwoInvoke2 swoInvoker = new SwoInvoke2(runTimeHandle, system);
	                // Sized to the number of requested names, the largest number of entries this
	                // loop can add.
	                HashMap resultAttribs = new HashMap(numAttribs);
	                for (int i=0; i<numAttribs; i++) {
        	            String attrName = attributeNames[i];
    	                // Each name is read with its own backend call. A failure is logged, and
    	                // the name is left out of the map.
    	                boolean success = swoInvoker.execute(attrName);
    	                if(!success) {
    	                	Logger.CONNECTOR_WEBFLOW.warningT(location, "Unable to retrieve attribute <" + swoInvoker.getResultAttrName() + "> for bor id:" + objectId + "> of item " + externalId);
    	                    SimpleLogger.log(
    	                            Severity.WARNING, 
    	                            category,
    	                            location, 
    	                            DCName, 
    	                            CSNName,
    	                            "EP.uwl.pl0056", 
    	                            "Unable to retrieve attribute {0} for bor id: {1} of item {2}",
    	                            new Object[] { swoInvoker.getResultAttrName(), objectId, externalId });
    	                }
    	                else {
     	            	String wfType = swoInvoker.getWebflowType();
        	            char uwlType = mapping.mapToUWLDataType(wfType);
        	            String strValue = swoInvoker.getStringValue();
                        if (debug) {
                        	location.debugT("Attribute <" + attrName + "> is of webflow type \'" + 
                                    wfType + "\' and mapped uwl type \'" + uwlType + "\' with string value <" + strValue);
                            SimpleLogger.log(
                                    Severity.INFO, 
                                    category,
                                    location, 
                                    DCName, 
                                    CSNName,
                                    "EP.uwl.pl0057", 
                                    "Attribute {0} is of webflow type {1} and mapped uwl type {2} with string value {3}",
                                    new Object[] { attrName, wfType, Character.valueOf(uwlType), strValue });
    	                }
    	                
                        try {
                        	resultAttribs.put(attrName, createAttribute(objectId, attrName, uwlType, swoInvoker));
                        } catch (Exception ex) {
                        	Logger.logException(location, Logger.CONNECTOR_WEBFLOW, ex);
                            SimpleLogger.log(
                                    Severity.ERROR, 
                                    category,
                                    location, 
                                    DCName, 
                                    CSNName,
                                    "EP.uwl.pl0058", 
                                    "{0}",
                                    new Object[] { ex });
                        }
    	                }
    	            }
                    // Releases the runtime handle with SWO_FREE once all names have been read,
                    // just before the map is returned.
                    swoCreator.freeRuntimeHandle(jCoDestination, R3SystemInfo.createJCOFunction("SWO_FREE", system, "WebFlowConnector"));
    	            return resultAttribs;
    			}
            } catch(ConnectorException e){
            	// Rethrown as is so the outer catch does not turn it into an empty result.
            	throw e;
            }
        } catch(ConnectorException e) {
        		throw e;
        } catch(Exception e) {
        		// Non-connector failures, such as destination or function creation errors, are
        		// logged and reported as an empty map instead of an exception.
        		Logger.logException(location, Logger.CONNECTOR, e, "Problem occured while executing AbapBorAttributeConnector.");
        		SimpleLogger.log(
        				Severity.ALL, 
                        category,
                        location, 
                        DCName, 
                        CSNName,
                        "EP.uwl.pl0059", 
                        "Problem while executing AbapBorAttributeConnector",
                        new Object[] { });
        		// Don't throw; log and return an empty attribute collection
        		return new HashMap();
        }
    }

    /**
     * Context variant. It runs all backend calls inside one Transaction built from system and
     * context, and ends that transaction in finally on every exit. Unlike the other overload, it
     * wraps unexpected exceptions in ConnectorException instead of returning an empty map, and it
     * logs only through Logger.
     */
    public Map getAttributes(UWLContext context, Item item, String objectType, String objectId, AttributeCollection attributes) throws ConnectorException {
    	  	
    	boolean debug = location.beDebug();
    	String system = item.getSystemId();
    	String externalId = item.getExternalId();
    	String[] attributeNames = attributes.getAttributeNames();
    	int numAttribs = attributeNames.length;
    	
    	// Same early exit as the other overload: no names means an empty map and no backend call.
    	if (numAttribs == 0) {
            Logger.logItemWarning(location, Logger.CONNECTOR_WEBFLOW, externalId, system, 
            "No attribute names specified for lookup");
            return new HashMap();        			
    	}
    	
    	if (objectId != null && objectId.trim().length() == 0)
    		{ objectId = null; }
    	
    	// Same key resolution as the other overload, except that the lookup goes through the
    	// caller's context.
    	if (objectId == null) {
    		if (!item.getConnectorId().equals("WebFlowConnector")) {
                Logger.logItemWarning(location, Logger.CONNECTOR, externalId, system, 
                "No object instance key available. Not able to look up the key for non-webflow connector.");
                throw new ConnectorException("Null object instance key from non-webflow connector");        			
    		}
    		// WapiGetObjects uses the caller's context when resolving the leading object of the
    		// work item.
    		WapiGetObjects wgo = new WapiGetObjects(context, system, externalId);
    		objectId = wgo.getLeadingObjectId();
    		if (objectId == null) {
                Logger.logItemWarning(location, Logger.CONNECTOR_WEBFLOW, externalId, system, 
                "No object instance key available for attributes lookup");
                throw new ConnectorException("Null object instance key");        			
    		}
    		
    		// Persist object key for the item
    		item.setExternalObjectId(objectId);
    		// Pushes the item with its new object key to the provider connector, so the key need
    		// not be looked up again. A failure here is logged at info level only, and the key
    		// stays set on the in-memory item.
    		try {
				bootstrap.getPushChannel().updateItem(bootstrap.getProviderConnector(item.getConnectorId()), context, item);
			} catch(UWLException e){
	            if (location.beInfo()) { location.infoT("Object id for item " + externalId + "is retrieved, but not updated for the item"); }				
			}
    	}
    	else if (objectId.length() > 70) {
    		// remove the 20-character header in front of the key
    		objectId = objectId.substring(20, Math.min(90, objectId.length()));
    	}
    	
        if (debug) 
        	location.debugT("About to read attributes of business object " + objectType + 
               " with id "+ objectId + " of item " + externalId + " in system " + system );
           
        // Opened before the try so that the finally block can always end it, including after the
        // early returns.
        Transaction t = new Transaction(system, context);
        try {
            // This capability check also receives the context; the branch choice is the same as in
            // the other overload.
            if (BackendInfo.supportBORAttrsLookup(system, context)) {
                // Batch invoker bound to the transaction; it reads type and key directly, without
                // a runtime handle.
                SwoInvoke swoInvoker = new SwoInvoke(t, objectType, objectId);
	            boolean success = swoInvoker.execute(attributeNames);
	            if (!success) {
	            	StringBuffer attNames = new StringBuffer();
	            	for (int i=0; i<numAttribs; i++) {
	            		attNames.append(attributeNames[i]).append(", ");
	            	}
	                Logger.CONNECTOR_WEBFLOW.warningT(location, "Unable to retrieve multiple attributes: " + attNames.toString() + " for bor id <" + objectId + "> of item " + externalId);
	                throw new ConnectorException("Failed to look up attributes"); 
	            }
	            HashMap resultAttribs = new HashMap();
	            swoInvoker.beforeFirstResult();
	            while (swoInvoker.nextResult()) {
	            	String wfType = swoInvoker.getWebflowType();
	            	// "?" again marks an unreadable attribute; it is skipped and does not appear
	            	// in the result.
	            	if (wfType.equals("?")) {
	                	Logger.CONNECTOR_WEBFLOW.warningT(location, "Unable to retrieve attribute <" + swoInvoker.getResultAttrName() + "> for bor id:" + objectId + "> of item " + externalId);
	                	continue;
	                }
	            	char uwlType = mapping.mapToUWLDataType(wfType);
    	            String strValue = swoInvoker.getStringValue();
                    if (debug) 
                    	location.debugT("Attribute <" + swoInvoker.getResultAttrName() + "> is of webflow type \'" + 
                    	    wfType + "\' and mapped uwl type \'" + uwlType + "\' with string value <" + strValue);
                    
                    // A conversion error drops this attribute only; the other results are still
                    // collected.
                    try {
                    	resultAttribs.put(swoInvoker.getResultAttrName(), 
                    			createAttribute(objectId, swoInvoker.getResultAttrName(), uwlType, swoInvoker));
                    } catch (Exception ex) {
                    	Logger.logException(location, Logger.CONNECTOR_WEBFLOW, ex);
                    }
	            } 
                return resultAttribs;
			} 
	        
	        // Reached only when batch lookup is unsupported, because the batch branch always
	        // returns or throws.
	        SwoCreate swoCreator = new SwoCreate(objectType, objectId);
        	// The runtime handle is created within the same transaction that later frees it.
        	int runTimeHandle = swoCreator.getRunTimeHandle(t);
            SwoInvoke swoInvoker = new SwoInvoke(t, runTimeHandle);
            HashMap resultAttribs = new HashMap(numAttribs);
            for (int i=0; i<numAttribs; i++) {
            	String attrName = attributeNames[i];
	            // One backend call per name; failed names are logged and omitted.
	            boolean success = swoInvoker.execute(attrName);
	            if(!success) {
	            	Logger.CONNECTOR_WEBFLOW.warningT(location, "Unable to retrieve attribute :" + attrName + " for bor id:" + objectId + "> of item " + externalId);
	            }
	            else {
	            	String wfType = swoInvoker.getWebflowType();
    	            char uwlType = mapping.mapToUWLDataType(wfType);
    	            String strValue = swoInvoker.getStringValue();
                    if (debug) 
                    	location.debugT("Attribute <" + attrName + "> is of webflow type \'" + 
                                wfType + "\' and mapped uwl type \'" + uwlType + "\' with string value <" + strValue);
	                
                    try {
                    	resultAttribs.put(attrName, createAttribute(objectId, attrName, uwlType, swoInvoker));
                    } catch (Exception ex) {
                    	Logger.logException(location, Logger.CONNECTOR_WEBFLOW, ex);
                    }
	            }
            }
            // Frees the runtime handle within the transaction before returning; the transaction
            // itself ends in finally.
            swoCreator.freeRuntimeHandle( t);
            return resultAttribs;
        } catch(ConnectorException e){
        	throw e;
        } catch(Exception e) {
        	// Any other failure reaches the caller as a ConnectorException that wraps the cause.
        	throw new ConnectorException(e);
        }
        finally {
        	// Runs after both return paths and after every exception, so the backend transaction
        	// is always closed.
        	t.end();
        }    	
    }
    
    /**
     * Builds an Attribute of the Java type chosen by attrType from the SwoInvoke2 result: 'i'
     * gives int, 'd' double, 't' date, and 'o' an object key. 's' and any other character give a
     * string. For 'o', a 35-character key keeps its last 15 characters, while a key of 20
     * characters or fewer is kept whole with a warning. A failure in any getter or factory is
     * wrapped in ConnectorException.
     */
    private final Attribute createAttribute(String objectId, String name, char attrType, SwoInvoke2 swoInvoker) throws ConnectorException {
    	
    	Attribute attribute = null;
    	
    	try {
	    	switch (attrType) {
				case 'i':
					attribute = Attribute.createAttribute(name, swoInvoker.getIntValue());
					break;
				case 'd':
					attribute = Attribute.createAttribute(name, swoInvoker.getDoubleValue());
					break;
				case 't':
					attribute = Attribute.createAttribute(name, swoInvoker.getDateValue());
					break;
				case 'o':
					String objKey = swoInvoker.getStringValue();
					// the key is expected to carry a 20-character header;
					// if it does not, log a warning and add the key unchanged
		            if (objKey.length() <= 20) {
		            	Logger.CONNECTOR_WEBFLOW.warningT(location, "Unable to retrieve key value of <" + name + "> for bor id:" + objectId + ". Invalid key is: " + objKey);
		            	attribute = Attribute.createAttribute(name, objKey);
		            }
		            else
		            	attribute = Attribute.createAttribute(name, objKey.substring(20));
					break;
				case 's':
				default:
					attribute = Attribute.createAttribute(name, swoInvoker.getStringValue());
			}
	    	
	    	return attribute;
    	} catch(Exception e){
    		throw new ConnectorException(e);
    	}
    }
    
    /**
     * Same type dispatch and key trimming as the SwoInvoke2 version, reading values from an
     * SwoInvoke instead; this overload is used by the context variant of getAttributes.
     */
    private final Attribute createAttribute(String objectId, String name, char attrType, SwoInvoke swoInvoker) throws ConnectorException {
    	
    	Attribute attribute = null;
    	
    	try {
	    	switch (attrType) {
				case 'i':
					attribute = Attribute.createAttribute(name, swoInvoker.getIntValue());
					break;
				case 'd':
					attribute = Attribute.createAttribute(name, swoInvoker.getDoubleValue());
					break;
				case 't':
					attribute = Attribute.createAttribute(name, swoInvoker.getDateValue());
					break;
				case 'o':
					String objKey = swoInvoker.getStringValue();
					// the key is expected to carry a 20-character header;
					// if it does not, log a warning and add the key unchanged
		            if (objKey.length() <= 20) {
		            	Logger.CONNECTOR_WEBFLOW.warningT(location, "Unable to retrieve key value of <" + name + "> for bor id:" + objectId + ". Invalid key is: " + objKey);
		            	attribute = Attribute.createAttribute(name, objKey);
		            }
		            else
		            	attribute = Attribute.createAttribute(name, objKey.substring(20));
					break;
				case 's':
				default:
					attribute = Attribute.createAttribute(name, swoInvoker.getStringValue());
			}
	    	
	    	return attribute;
    	} catch(Exception e){
    		throw new ConnectorException(e);
    	}
    }    
}
