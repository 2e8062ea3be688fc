/*
 * Wraps one string as a single-valued property of XML type. Every public constructor passes on to
 * the protected one, with null attributes, flags 0 and null resource bundles for any argument it
 * lacks. The base class gets the name, attributes, flags and bundles; this class keeps only the
 * value.
 */
package com.sap.netweaver.bc.rf.common.property.xmltype;

import com.sap.netweaver.bc.rf.common.exception.ResourceException;
import com.sap.netweaver.bc.rf.common.property.AbstractProperty;
import com.sap.netweaver.bc.rf.common.property.IPropertyName;
import com.sap.netweaver.bc.rf.common.property.PropertyType;
import com.sap.netweaver.bc.rf.util.resource.ResourceBundles;

import java.util.Properties;

public class XmlSingleValueProperty extends AbstractProperty {

protected String value;

public XmlSingleValueProperty(	
	IPropertyName name,
	String value) throws ResourceException
{
	this(name, value, null, 0, null);
}

public XmlSingleValueProperty(	
	IPropertyName name,
	String value,
	Properties attributes) throws ResourceException
{
	this(name, value, attributes, 0, null);
}

public XmlSingleValueProperty(	
	IPropertyName name,
	String value,
	int flags) throws ResourceException
{
	this(name, value, null, flags, null);
}

public XmlSingleValueProperty(	
	IPropertyName name,
	String value,
	Properties attributes,
	int flags) throws ResourceException
{
	this(name, value, attributes, flags, null);
}

protected XmlSingleValueProperty(	
	IPropertyName name,
	String value,
	Properties attributes,
	int flags,
	ResourceBundles resourceBundles) throws ResourceException
{
	super(name, attributes, flags, resourceBundles);
	// Null is accepted and stored as it is; the accessors then return null.
	this.value = value;
}

public PropertyType getType()
{
	return PropertyType.XML;
}

public boolean isMultiValue()
{
	return false;
}
	
public String getValueAsString() throws ResourceException 
{
	return value;
}

public String[] getValuesAsStrings() throws ResourceException 
{
	// The array always has length 1, even when value is null, so callers looping over it see
	// exactly one entry.
	String[] result = new String[1];
	result[0] = value;
	return result;
}

public String getValue() {
	return value;
}

}
