/*
 * Adds setters for the value and the attributes to the boolean property and marks it as an
 * IMutableProperty. The copy constructor reads name, value, attributes and flags from an existing
 * property and passes null bundles. The attribute methods work on the inherited attributes field,
 * which may be null. In that case reads return null, clearing and removal do nothing, and
 * setAttribute creates a Properties object on first use.
 */
package com.sap.netweaver.bc.rf.common.property.booleantype;

import com.sap.netweaver.bc.rf.common.exception.ResourceException;
import com.sap.netweaver.bc.rf.common.property.IMutableProperty;
import com.sap.netweaver.bc.rf.common.property.IPropertyName;

import java.util.Properties;

public class MutableBooleanSingleValueProperty extends BooleanSingleValueProperty implements IMutableProperty {

    public MutableBooleanSingleValueProperty(BooleanSingleValueProperty property)
    throws ResourceException {
        // The source's resource bundles are not carried over; null is passed instead. The
        // attributes object is passed on exactly as getAttributes returns it.
        super(property.getPropertyName(), property.getValue(), property.getAttributes(), property.getFlags(), null);
    }

    public MutableBooleanSingleValueProperty(IPropertyName name, boolean value)
    throws ResourceException {
        super(name, value, null, 0, null);
    }

    public MutableBooleanSingleValueProperty(IPropertyName name, boolean value, Properties attributes)
    throws ResourceException {
        super(name, value, attributes, 0, null);
    }

    public MutableBooleanSingleValueProperty(IPropertyName name, boolean value, int flags)
    throws ResourceException {
        super(name, value, null, flags, null);
    }

    public MutableBooleanSingleValueProperty(IPropertyName name, boolean value, Properties attributes, int flags)
    throws ResourceException {
        super(name, value, attributes, flags, null);
    }

    /**
     * Writes the inherited protected field directly; nothing is checked or reported to anyone
     * else.
     */
    public void setValue(boolean value) {
        this.value = value;
    }

    public void setAttributes(Properties attributes)
    throws ResourceException {
        this.attributes = attributes;
    }

    /**
     * Empties the existing Properties in place rather than replacing it, so every holder of that
     * same object sees it emptied.
     */
    public void clearAttributes()
    throws ResourceException {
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
        // Created lazily, so a property built with null attributes can still receive attributes
        // later.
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
