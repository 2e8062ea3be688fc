/*
 * Adds an attribute lookup that needs no UWLContext and takes an explicit default language
 * instead.
 */
package com.sap.netweaver.bc.uwl.connect;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.AttributeCollection;

import java.util.Map;

public interface IAttributeRetrievalConnector extends IAttributeAccessConnector {

	/**
	 * Overloads the inherited getAttributes.
	 */
	public Map getAttributes(
			Item item,
			String type,
			String system,
			AttributeCollection attributes, 
			String defaultLanguage) 
	throws ConnectorException;

}
