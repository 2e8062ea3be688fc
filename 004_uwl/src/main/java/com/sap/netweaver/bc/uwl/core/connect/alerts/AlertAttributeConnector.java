package com.sap.netweaver.bc.uwl.core.connect.alerts;

import com.sap.netweaver.bc.uwl.Attribute;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.AttributeCollection;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.connect.IAttributeAccessConnector;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.r3.R3SystemInfo;
import com.sap.netweaver.bc.uwl.utils.r3.Transaction;
import com.sap.tc.logging.Location;
import com.sapportals.connector.execution.structures.IRecordSet;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.resource.cci.MappedRecord;

/**
 * <p>Title: Universal Worklist</p>
 * <p>Description: Universal Worklist Connector reading attributes from the alert container </p>
 * 
 */

public final class AlertAttributeConnector implements IAttributeAccessConnector{

	private Location location = Location.getLocation(AlertAttributeConnector.class.getName());
	private final boolean bDebug = this.location.beDebug();


	/**
	 * The unique ID of the Attribute Connector.
	 * 
	 * @return The id of the Attribute Connector.
	 */
	public String getId() {
		return "ALERT_CONTAINER";
	}


	/**
	 * Create a new instance of <code>AlertAttributeConnector</code>.
	 */
	public AlertAttributeConnector() {

	}

	/**Get a map of objects of type String as key and Attribute objects as a value
	 * 
	 * @param parent The <code>UWLContext</code> for the current request.
	 * @param item The <code>Item</code> for which the request has been made.
	 * @param objectType The property type of the <code>Item</code>.
	 * @param objectId The property ID of the <code>Item</code>.
	 * @param attributes The attributes of the <code>Item</code> which need to be extracted.
	 * @return A collection of attributes, or null if the object type is not an alert container
	 * @throws ConnectorException if reading the alert container fails
	 */

	public Map getAttributes(UWLContext parent, Item item, String objectType, String objectId, AttributeCollection attributes)
	throws ConnectorException{

		if (this.bDebug) {
			Logger.traceItem(this.location, item.getExternalId(), item.getSystemId(), " has object type " + objectType);
		}

		// Only object type "AlertContainer", in any letter case, is served here; for other types
		// the method returns null so other connectors can answer.
		if (!objectType.equalsIgnoreCase("AlertContainer")){
			return null;
		} else{
			if (this.bDebug) {
				Logger.traceItem(this.location, item.getExternalId(), item.getSystemId(), "Reading attribute(s) from alert container for item");
			}
		}

		String attributeNames[] = attributes.getAttributeNames();

		Map containerData = AlertAttributeConnector.getAlertContainerData(parent, item.getExternalId(), item.getSystemId());
		Map resultAttribs = new HashMap(attributeNames.length);

		for (int i = 0; i < attributeNames.length; i++){
			// Container element names are upper-cased when read, so requested names are
			// upper-cased with the same locale to match them.
			String name = attributeNames[i].toUpperCase(Locale.ENGLISH);
			Object value = containerData.get(name);
			// Names that are missing from the container, or whose values are not strings, are left
			// out of the result instead of mapped to null.
			if (value instanceof String){
				Attribute attr = Attribute.createAttribute(attributeNames[i], (String) value);
				resultAttribs.put(name, attr);
			}
		}
		return resultAttribs;
	}


	public static Map getAlertContainerData(UWLContext parent, String ipGuiId, String systemId)
	throws ConnectorException{
		boolean newRelease = false;

		try{
			// Newer systems offer the runtime container API; if the check fails, the older
			// SALRT_GET_CONTAINER call is used with its own parameter name.
			newRelease = R3SystemInfo.hasFunctionModule(systemId, "AlertConnector", "SALERT_RUNTIME_CONTAINER_API");
		} catch (UWLException e){

		}

		Transaction conn = new Transaction(systemId, parent);

		MappedRecord out = null;


		try{

			MappedRecord inputParams = conn.createInput();

			if (newRelease == true){
				inputParams.put("IP_ALERT_GUID", ipGuiId);
				out = conn.executeFunction("SALERT_RUNTIME_CONTAINER_API");
			} else{
				inputParams.put("IP_GUID", ipGuiId);
				out = conn.executeFunction("SALRT_GET_CONTAINER");
			}
		} finally{
			// The connection is closed even when the call throws, so the result is read only after
			// the connection has ended.
			conn.end();
		}
		IRecordSet etValuesTable = (IRecordSet) out.get("ET_VALUES");
		HashMap resultsElementValue = new HashMap();
		try{
			etValuesTable.beforeFirst();
			while (etValuesTable.next()){
				resultsElementValue.put(etValuesTable.getString("ELEMENT").toUpperCase(Locale.ENGLISH), etValuesTable.getString("VALUE"));
			}
			return resultsElementValue;
		} catch (Exception e){
			throw new ConnectorException(e);
		}
	}
}
