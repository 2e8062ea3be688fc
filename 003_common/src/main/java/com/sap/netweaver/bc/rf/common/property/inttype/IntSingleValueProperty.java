/*
 * Holds one primitive int as a property of type INT. The public constructor passes no attributes,
 * zero flags and no bundles to the protected one, which hands them with the name to
 * AbstractProperty. The value is answered as the int itself or as decimal text, either alone or in
 * a one-element array.
 */
package com.sap.netweaver.bc.rf.common.property.inttype;

import com.sap.netweaver.bc.rf.common.exception.ResourceException;
import com.sap.netweaver.bc.rf.common.property.AbstractProperty;
import com.sap.netweaver.bc.rf.common.property.IPropertyName;
import com.sap.netweaver.bc.rf.common.property.PropertyType;
import com.sap.netweaver.bc.rf.util.resource.ResourceBundles;

import java.util.Properties;

/**
 * Property holding exactly one int value.
 */
public class IntSingleValueProperty extends AbstractProperty {

    protected int value;

    /**
     * Constructs a single-value <code>int</code> property.
     *
     * @param propName property name
     * @param value single value property value
     * @throws ResourceException programming error
     */
    public IntSingleValueProperty(IPropertyName propName, int value)
            throws ResourceException {

        this(propName, value, null, 0, null);
    }

    /**
     * Protected so that subclasses can supply attributes, flags and resource bundles. The value is
     * stored only after the superclass constructor returns, and that constructor may throw
     * ResourceException.
     */
    protected IntSingleValueProperty(
        IPropertyName propName,
        int value,
        Properties attributes,
        int flags,
        ResourceBundles resourceBundles)
        throws ResourceException {

        super(propName, attributes, flags, resourceBundles);

        this.value = value;
    }

    public PropertyType getType() {
        return PropertyType.INT;
    }

    public boolean isMultiValue() {
        return false;
    }

    public String getValueAsString()
        throws ResourceException {

        return String.valueOf(value);
    }

    public String[] getValuesAsStrings()
        throws ResourceException {

        // A single value still yields an array of length one, matching the multi-value form; for
        // example, 42 gives {"42"}.
        return new String[] { String.valueOf(value) };
    }

    public int getValue() {
        return value;
    }

}
