package com.sap.netweaver.bc.rf.common.property.longtype;

import com.sap.netweaver.bc.rf.common.exception.ResourceException;
import com.sap.netweaver.bc.rf.common.property.AbstractProperty;
import com.sap.netweaver.bc.rf.common.property.IPropertyName;
import com.sap.netweaver.bc.rf.common.property.PropertyType;
import com.sap.netweaver.bc.rf.util.resource.ResourceBundles;

import java.util.Properties;

/**
 * Property holding an ordered array of long values. The array may be empty but must not be null,
 * since every accessor reads its length or elements without a check.
 */
public class LongMultiValueProperty extends AbstractProperty {

    /**
     * Stored as passed in, so the caller and this property share one array and later writes by
     * either side are seen by both.
     */
    protected long[] values;

    /**
     * Constructs a multi-value <code>long</code> property.
     * <p>
     *
     * @param propName property name
     * @param values multi value property values
     * @throws ResourceException programming error
     */
    public LongMultiValueProperty(IPropertyName propName, long[] values)
            throws ResourceException {

        this(propName, values, null, 0, null);
    }

    /**
     * Constructs a multi-value <code>long</code> property.
     * <p>
     *
     * @param propName property name
     * @param values multi value property values
     * @param attributes property attributes
     * @throws ResourceException programming error
     */
    public LongMultiValueProperty(
        IPropertyName propName,
        long[] values,
        Properties attributes)
        throws ResourceException {

        this(propName, values, attributes, 0, null);
    }

    /**
     * Constructs a multi-value <code>long</code> property
     * with the specified property flags.
     * <p>
     *
     * @param propName property name
     * @param values multi value property values
     * @param flags property flags
     * @throws ResourceException programming error
     */
    public LongMultiValueProperty(
        IPropertyName propName,
        long[] values,
        int flags)
        throws ResourceException {

        this(propName, values, null, flags, null);
    }

    /**
     * Constructs a multi-value <code>long</code> property
     * with the specified property attributes and flags.
     * <p>
     *
     * @param propName property name
     * @param values multi value property values
     * @param attributes property attributes
     * @param flags property flags
     * @throws ResourceException programming error
     */
    public LongMultiValueProperty(
        IPropertyName propName,
        long[] values,
        Properties attributes,
        int flags)
        throws ResourceException {

        this(propName, values, attributes, flags, null);
    }

    /**
     * All public constructors end here. The bundles argument is null from every public path.
     */
    protected LongMultiValueProperty(
        IPropertyName propName,
        long[] values,
        Properties attributes,
        int flags,
        ResourceBundles resourceBundles)
        throws ResourceException {

        super(propName, attributes, flags, resourceBundles);

        this.values = values;
    }

    public PropertyType getType() {
        return PropertyType.LONG;
    }

    public boolean isMultiValue() {
        return true;
    }

    /**
     * Only the first element is returned. For {5L, 8L} the result is "5", and for an empty array
     * it is null.
     */
    public String getValueAsString()
        throws ResourceException {

        // returns first value
        if (values.length > 0) {
            return String.valueOf(values[0]);
        }

        return null;
    }

    /**
     * Always returns a new array of the same length, empty for no values. For {5L, 8L} it gives
     * {"5", "8"}.
     */
    public String[] getValuesAsStrings()
        throws ResourceException {

        String[] result = new String[values.length];

        for (int i = 0; i < result.length; i++) {
            result[i] = String.valueOf(values[i]);
        }

        return result;
    }

    /**
     * Returns the internal array itself, so changes made through it alter this property.
     */
    public long[] getValues() {
        return values;
    }

    /**
     * An index outside 0 to length minus one throws ArrayIndexOutOfBoundsException.
     */
    public long getValue(int index)
        throws IndexOutOfBoundsException {

        return values[index];
    }

}
