package com.sap.netweaver.bc.uwl.connect;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.config.AttributeCollection;

import java.util.Map;

/**
 * Connectors that implement this interface participate in the complex
 * attribute computation framework.
 * 
 */
public interface IAttributeAccessConnector {
	/**
	 * IDs under which attribute access connectors register; getId() must return one of these exact
	 * strings for the connector to be selected by that name.
	 */
	String UM_ATTRIBUTE_CONNECTOR = "UM";

	String ABAP_ATTRIBUTE_CONNECTOR = "ABAP_BOR";
	
	String WFCONTAINER_ATTRIBUTE_CONNECTOR = "WEBFLOW_CONTAINER";
	
	String ALRTCONTAINER_ATTRIBUTE_CONNECTOR = "ALERT_CONTAINER";

	/**
	 * Returns an ID identifying this attribute access connector.
	 *
	 * @return the ID identifying this attribute access connector
	 */
	String getId();

	/**
	 * Retrieves attributes for the given item.
	 *
	 * @param context context for the current operation
	 * @param item item of interest
	 * @param type type of this item
	 * @param system external system ID
	 * @param attributes attributes of interest
	 * @return a map mapping external keys to values
	 * @throws ConnectorException
	 * 
	 */
	Map getAttributes(
		UWLContext context,
		Item item,
		String type,
		String system,
		AttributeCollection attributes)
		throws ConnectorException;
}
