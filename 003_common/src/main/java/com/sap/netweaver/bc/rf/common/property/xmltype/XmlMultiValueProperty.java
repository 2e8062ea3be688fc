/*
 * Wraps an array of strings as one multi-valued property of XML type. Every public constructor
 * passes on to the protected one, with null attributes, flags 0 and null resource bundles for any
 * argument it lacks. The base class gets the name, attributes, flags and bundles; this class keeps
 * only the values, which the accessors read.
 */
package com.sap.netweaver.bc.rf.common.property.xmltype;

import com.sap.netweaver.bc.rf.common.exception.ResourceException;
import com.sap.netweaver.bc.rf.common.property.AbstractProperty;
import com.sap.netweaver.bc.rf.common.property.IPropertyName;
import com.sap.netweaver.bc.rf.common.property.PropertyType;
import com.sap.netweaver.bc.rf.util.resource.ResourceBundles;

import java.util.Properties;

public class XmlMultiValueProperty extends AbstractProperty {

protected String[] values;

public XmlMultiValueProperty(	
	IPropertyName name,
	String[] values) throws ResourceException
{
	this(name, values, null, 0, null);
}

public XmlMultiValueProperty(	
	IPropertyName name,
	String[] values,
	Properties attributes) throws ResourceException
{
	this(name, values, attributes, 0, null);
}

public XmlMultiValueProperty(	
	IPropertyName name,
	String[] values,
	int flags) throws ResourceException
{
	this(name, values, null, flags, null);
}

public XmlMultiValueProperty(	
	IPropertyName name,
	String[] values,
	Properties attributes,
	int flags) throws ResourceException
{
	this(name, values, attributes, flags, null);
}

protected XmlMultiValueProperty(	
	IPropertyName name,
	String[] values,
	Properties attributes,
	int flags,
	ResourceBundles resourceBundles) throws ResourceException
{
	super(name, attributes, flags, resourceBundles);
	// The array reference is kept as given, not copied; a null array makes every accessor below
	// throw NullPointerException.
	this.values = values;
}

public PropertyType getType()
{
	return PropertyType.XML;
}

public boolean isMultiValue()
{
	return true;
}
	
public String getValueAsString() throws ResourceException
{
	// Only the first element is returned: {"<a/>", "<b/>"} gives "<a/>", and an empty array gives
	// null.
	return values.length > 0 ? values[0] : null;
}

public String[] getValuesAsStrings() throws ResourceException 
{
	// Copies into a fresh array so callers can change the result without touching values, unlike
	// getValues, which hands out the stored array.
	String[] result = new String[values.length];
	for (int i=0;i<result.length;i++) {
		result[i]= values[i];
	}
	return result;
}

public String[] getValues() {
	return values;
}

public String getValue(int index) throws IndexOutOfBoundsException {
	// An index outside 0 to length-1 throws ArrayIndexOutOfBoundsException, a subclass of the
	// declared exception.
	return values[index];
}
	
}
