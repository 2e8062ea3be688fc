package com.sap.netweaver.bc.rf.common.property;

import com.sap.netweaver.bc.rf.common.IRid;

/**
 * Thrown when a property name does not fulfil the name constraints.
 */
public class PropertyNameInvalidException extends AbstractPropertyException {

	/**
	 * The namespace id, the refused name and the user message all go to the base exception
	 * unchanged.
	 */
	public PropertyNameInvalidException(IRid namespaceRid, IPropertyName propertyName, String userMessage) {
		super(namespaceRid, propertyName, userMessage);
	}
}
