package com.sap.netweaver.bc.rf.common.property.stringtype;

import com.sap.netweaver.bc.rf.common.exception.ResourceException;
import com.sap.netweaver.bc.rf.common.property.AbstractProperty;
import com.sap.netweaver.bc.rf.common.property.IPropertyName;
import com.sap.netweaver.bc.rf.common.property.PropertyType;
import com.sap.netweaver.bc.rf.util.resource.ResourceBundles;

import java.util.Properties;

/**
 * Property holding one String value, which may be null.
 */
public class StringSingleValueProperty extends AbstractProperty {

    protected String value;

    /**
     * Constructs a single-value <code>String</code> property.
     * <p>
     *
     * @param propName property name
     * @param value single value property value
     * @throws ResourceException programming error
     */
    public StringSingleValueProperty(IPropertyName propName, String value)
            throws ResourceException {

        this(propName, value, null, 0, null);
    }

    /**
     * Constructs a single-value <code>String</code> property.
     * <p>
     *
     * @param propName property name
     * @param value single value property value
     * @param attributes property attributes
     * @throws ResourceException programming error
     */
    public StringSingleValueProperty(
        IPropertyName propName,
        String value,
        Properties attributes)
        throws ResourceException {

        this(propName, value, attributes, 0, null);
    }

    /**
     * Constructs a single-value <code>String</code> property
     * with the specified property flags.
     * <p>
     *
     * @param propName property name
     * @param value single value property value
     * @param flags property flags
     * @throws ResourceException programming error
     */
    public StringSingleValueProperty(
        IPropertyName propName,
        String value,
        int flags)
        throws ResourceException {

        this(propName, value, null, flags, null);
    }

    /**
     * Constructs a single-value <code>String</code> property
     * with the specified property attributes and flags.
     * <p>
     *
     * @param propName property name
     * @param value single value property value
     * @param attributes property attributes
     * @param flags property flags
     * @throws ResourceException programming error
     */
    public StringSingleValueProperty(
        IPropertyName propName,
        String value,
        Properties attributes,
        int flags)
        throws ResourceException {

        this(propName, value, attributes, flags, null);
    }

    /**
     * This constructor is public, unlike in the other types, so outside callers can also supply
     * resource bundles.
     */
    public StringSingleValueProperty(
        IPropertyName propName,
        String value,
        Properties attributes,
        int flags,
        ResourceBundles resourceBundles)
        throws ResourceException {

        super(propName, attributes, flags, resourceBundles);

        this.value = value;
    }

    public PropertyType getType() {
        return PropertyType.STRING;
    }


    public boolean isMultiValue() {
        return false;
    }

    /**
     * Returns the value unchanged, so it is null when the value is null.
     */
    public String getValueAsString()
        throws ResourceException {

        return value;
    }

    /**
     * Always a one-element array, even when the value is null, so its length stays 1.
     */
    public String[] getValuesAsStrings()
        throws ResourceException {

        String[] result = new String[1];
        result[0] = value;

        return result;
    }

    public String getValue() {
        return value;
    }

}
