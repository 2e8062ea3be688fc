package com.sap.netweaver.bc.rf.common.property.longtype;

import com.sap.netweaver.bc.rf.common.exception.ResourceException;
import com.sap.netweaver.bc.rf.common.property.AbstractProperty;
import com.sap.netweaver.bc.rf.common.property.IPropertyName;
import com.sap.netweaver.bc.rf.common.property.PropertyType;
import com.sap.netweaver.bc.rf.util.resource.ResourceBundles;

import java.util.Properties;

/**
 * Property holding exactly one long value. Unlike the multi-value form, it can never be empty.
 */
public class LongSingleValueProperty extends AbstractProperty {

    protected long value;

    /**
     * Constructs a single-value <code>long</code> property.
     * <p>
     *
     * @param propName property name
     * @param value single value property value
     * @throws ResourceException programming error
     */
    public LongSingleValueProperty(IPropertyName propName, long value)
            throws ResourceException {

        this(propName, value, null, 0, null);
    }

    /**
     * Constructs a single-value <code>long</code> property.
     * <p>
     *
     * @param propName property name
     * @param value single value property value
     * @param attributes property attributes
     * @throws ResourceException programming error
     */
    public LongSingleValueProperty(
        IPropertyName propName,
        long value,
        Properties attributes)
        throws ResourceException {

        this(propName, value, attributes, 0, null);
    }

    /**
     * Constructs a single-value <code>long</code> property
     * with the specified property flags.
     * <p>
     *
     * @param propName property name
     * @param value single value property value
     * @param flags property flags
     * @throws ResourceException programming error
     */
    public LongSingleValueProperty(
        IPropertyName propName,
        long value,
        int flags)
        throws ResourceException {

        this(propName, value, null, flags, null);
    }

    /**
     * Constructs a single-value <code>long</code> property
     * with the specified property attributes and flags.
     * <p>
     *
     * @param propName property name
     * @param value single value property value
     * @param attributes property attributes
     * @param flags property flags
     * @throws ResourceException programming error
     */
    public LongSingleValueProperty(
        IPropertyName propName,
        long value,
        Properties attributes,
        int flags)
        throws ResourceException {

        this(propName, value, attributes, flags, null);
    }

    /**
     * All public constructors end here, with the bundles argument null. The mutable subclass also
     * calls this directly.
     */
    protected LongSingleValueProperty(
        IPropertyName propName,
        long value,
        Properties attributes,
        int flags,
        ResourceBundles resourceBundles)
        throws ResourceException {

        super(propName, attributes, flags, resourceBundles);

        this.value = value;
    }

    public PropertyType getType() {
        return PropertyType.LONG;
    }

    public boolean isMultiValue() {
        return false;
    }

    /**
     * Decimal text of the value, for example -12L gives "-12". It is never null.
     */
    public String getValueAsString()
        throws ResourceException {

        return String.valueOf(value);
    }

    /**
     * Always a new one-element array, so callers can handle single and multi-value properties the
     * same way.
     */
    public String[] getValuesAsStrings()
        throws ResourceException {

        String[] result = new String[1];
        result[0] = String.valueOf(value);

        return result;
    }

    public long getValue() {
        return value;
    }

}
