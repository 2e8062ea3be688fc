package com.sap.netweaver.bc.rf.common.property;

import com.sap.netweaver.bc.rf.common.exception.ResourceException;

import java.util.Properties;

/**
 * An extension to the basic IProperty interface which allows the attributes of the property
 * to be modified.
 *
 * @see com.sap.netweaver.bc.rf.common.property.IProperty
 */
public interface IMutableProperty
    extends IProperty {

	/**
	 * This replaces the whole attribute set. The other methods here change single entries.
	 */
	public void setAttributes(final Properties attributes)
	throws ResourceException;

	public void clearAttributes()
	throws ResourceException;

	public void setAttribute(final String attributeName, final String attributeValue)
	throws ResourceException;

	public void removeAttribute(final String attributeName)
	throws ResourceException;
}
