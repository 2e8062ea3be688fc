/*
 * Adds setters for the single date and for the attributes to the date property and marks it as an
 * IMutableProperty. The copy constructor repeats the source's type check and keeps the same Date
 * object, name, attributes and flags, with null bundles. The attribute methods handle a null
 * attributes field by returning null or doing nothing, except setAttribute, which creates a
 * Properties object first.
 */
package com.sap.netweaver.bc.rf.common.property.datetype;

import com.sap.netweaver.bc.rf.common.exception.ResourceException;
import com.sap.netweaver.bc.rf.common.property.IMutableProperty;
import com.sap.netweaver.bc.rf.common.property.IPropertyName;
import com.sap.netweaver.bc.rf.common.property.PropertyType;

import java.util.Date;
import java.util.Properties;

public class MutableDateSingleValueProperty extends DateSingleValueProperty implements IMutableProperty {

    /**
     * The type is validated again by the superclass constructor. Because the source already passed
     * that check, a copy does not fail on type.
     */
    public MutableDateSingleValueProperty(DateSingleValueProperty property)
    throws ResourceException {
        super(property.getType(), property.getPropertyName(), property.getValue(), property.getAttributes(), property.getFlags(), null);
    }

    public MutableDateSingleValueProperty(PropertyType propertyType, IPropertyName name, Date value)
    throws ResourceException {
        super(propertyType, name, value, null, 0, null);
    }

    public MutableDateSingleValueProperty(PropertyType propertyType, IPropertyName name, Date value, Properties attributes)
    throws ResourceException {
        super(propertyType, name, value, attributes, 0, null);
    }

    public MutableDateSingleValueProperty(PropertyType propertyType, IPropertyName name, Date value, int flags)
    throws ResourceException {
        super(propertyType, name, value, null, flags, null);
    }

    public MutableDateSingleValueProperty(PropertyType propertyType, IPropertyName name, Date value, Properties attributes, int flags)
    throws ResourceException {
        super(propertyType, name, value, attributes, flags, null);
    }

    /**
     * No type or null check is made, so a null date may be stored here.
     */
    public void setValue(Date value) {
        this.value = value;
    }

    /**
     * Wraps milliseconds since the epoch in a new Date; for example, 0 gives the epoch instant.
     */
    public void setValueAsLong(long value) {
        setValue(new Date(value));
    }

    public void setAttributes(Properties attributes)
    throws ResourceException {
        this.attributes = attributes;
    }

    public void clearAttributes()
    throws ResourceException {
        // Empties the existing Properties in place rather than dropping it, so every holder of the
        // same object sees the change.
        if (attributes != null) {
            attributes.clear();
        }
    }

    @Override
    public String getAttribute(String attributeName)
    throws ResourceException {
        if (attributes != null)
            return attributes.getProperty(attributeName);

        return null;
    }

    public void setAttribute(String attributeName, String attributeValue)
    throws ResourceException {
        // Created lazily, so a property built with null attributes can still receive attributes.
        if (attributes == null) {
            attributes = new Properties();
        }
        attributes.setProperty(attributeName, attributeValue);
    }

    public void removeAttribute(String attributeName)
    throws ResourceException {
        if (attributes != null) {
            attributes.remove(attributeName);
        }
    }
}
