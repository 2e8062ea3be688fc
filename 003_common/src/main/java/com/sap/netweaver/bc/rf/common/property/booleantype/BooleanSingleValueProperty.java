/*
 * Wraps one boolean as a property of type BOOLEAN, handing name, attributes, flags and resource
 * bundles to AbstractProperty. Each public constructor delegates to the protected five-argument
 * one, using null attributes, zero flags and null bundles for any argument it leaves out. The
 * string getters render the value with String.valueOf, so they give "true" or "false".
 */
package com.sap.netweaver.bc.rf.common.property.booleantype;

import com.sap.netweaver.bc.rf.common.exception.ResourceException;
import com.sap.netweaver.bc.rf.common.property.AbstractProperty;
import com.sap.netweaver.bc.rf.common.property.IPropertyName;
import com.sap.netweaver.bc.rf.common.property.PropertyType;
import com.sap.netweaver.bc.rf.util.resource.ResourceBundles;

import java.util.Properties;

public class BooleanSingleValueProperty extends AbstractProperty {

    protected boolean value;

    public BooleanSingleValueProperty(IPropertyName name, boolean value)
    throws ResourceException {
        this(name, value, null, 0, null);
    }

    public BooleanSingleValueProperty(IPropertyName name, boolean value, Properties attributes)
    throws ResourceException {
        this(name, value, attributes, 0, null);
    }

    public BooleanSingleValueProperty(IPropertyName name, boolean value, int flags)
    throws ResourceException {
        this(name, value, null, flags, null);
    }

    public BooleanSingleValueProperty(IPropertyName name, boolean value, Properties attributes, int flags)
    throws ResourceException {
        this(name, value, attributes, flags, null);
    }

    /**
     * Protected so that subclasses can supply resource bundles; the superclass part is built
     * before the value is stored.
     */
    protected BooleanSingleValueProperty(IPropertyName name, boolean value, Properties attributes, int flags, ResourceBundles resourceBundles)
    throws ResourceException {
        super(name, attributes, flags, resourceBundles);

        this.value = value;
    }

    public PropertyType getType() {
        return PropertyType.BOOLEAN;
    }

    public boolean isMultiValue() {
        return false;
    }

    public String getValueAsString()
    throws ResourceException {
        return String.valueOf(value);
    }

    /**
     * Returns a fresh one-element array, so the single value can also be read through the
     * list-style string accessor.
     */
    public String[] getValuesAsStrings()
    throws ResourceException {
        String[] result = new String[1];
        result[0] = String.valueOf(value);
        return result;
    }

    public boolean getValue() {
        return value;
    }
}
