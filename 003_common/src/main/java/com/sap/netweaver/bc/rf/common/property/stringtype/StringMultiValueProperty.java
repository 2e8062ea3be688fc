package com.sap.netweaver.bc.rf.common.property.stringtype;

import com.sap.netweaver.bc.rf.common.exception.ResourceException;
import com.sap.netweaver.bc.rf.common.property.AbstractProperty;
import com.sap.netweaver.bc.rf.common.property.IPropertyName;
import com.sap.netweaver.bc.rf.common.property.PropertyType;
import com.sap.netweaver.bc.rf.util.resource.ResourceBundles;

import java.util.Properties;

/**
 * Property holding an ordered array of strings. The array must not be null, but its elements may
 * be, and they are passed through unchanged.
 */
public class StringMultiValueProperty extends AbstractProperty {

    /**
     * Stored as passed in, so the caller and this property share one array.
     */
    protected String[] values;

    /**
     * Constructs a multi-value <code>String</code> property.
     * <p>
     *
     * @param propName property name
     * @param values multi value property values
     * @throws ResourceException programming error
     */
    public StringMultiValueProperty(IPropertyName propName, String[] values)
            throws ResourceException {

        this(propName, values, null, 0, null);
    }

    /**
     * Constructs a multi-value <code>String</code> property.
     * <p>
     *
     * @param propName property name
     * @param values multi value property values
     * @param attributes property attributes
     * @throws ResourceException programming error
     */
    public StringMultiValueProperty(
        IPropertyName propName,
        String[] values,
        Properties attributes)
        throws ResourceException {

        this(propName, values, attributes, 0, null);
    }

    /**
     * Constructs a multi-value <code>String</code> property
     * with the specified property flags.
     * <p>
     *
     * @param propName property name
     * @param values multi value property values
     * @param flags property flags
     * @throws ResourceException programming error
     */
    public StringMultiValueProperty(
        IPropertyName propName,
        String[] values,
        int flags)
        throws ResourceException {

        this(propName, values, null, flags, null);
    }

    /**
     * Constructs a multi-value <code>String</code> property
     * with the specified property attributes and flags.
     * <p>
     *
     * @param propName property name
     * @param values multi value property values
     * @param attributes property attributes
     * @param flags property flags
     * @throws ResourceException programming error
     */
    public StringMultiValueProperty(
        IPropertyName propName,
        String[] values,
        Properties attributes,
        int flags)

        throws ResourceException {

        this(propName, values, attributes, flags, null);
    }

    /**
     * All public constructors end here. The bundles argument is null from every public path.
     */
    protected StringMultiValueProperty(
        IPropertyName propName,
        String[] values,
        Properties attributes,
        int flags,
        ResourceBundles resourceBundles)
        throws ResourceException {

        super(propName, attributes, flags, resourceBundles);

        this.values = values;
    }

    public PropertyType getType() {
        return PropertyType.STRING;
    }

    public boolean isMultiValue() {
        return true;
    }

    /**
     * Returns the first element as is, which may itself be null. An empty array also gives null,
     * so the two cases cannot be told apart here.
     */
    public String getValueAsString()
        throws ResourceException {

        // returns first value
        if (values.length > 0) {
            return values[0];
        }

        return null;
    }

    /**
     * A new array holding the same String references, so resizing or reassigning it does not touch
     * this property.
     */
    public String[] getValuesAsStrings()
        throws ResourceException {

        String[] result = new String[values.length];

        for (int i = 0; i < result.length; i++) {
            result[i] = values[i];
        }

        return result;
    }

    /**
     * Returns the internal array itself, so changes made through it alter this property.
     */
    public String[] getValues() {
        return values;
    }

    /**
     * An index outside 0 to length minus one throws ArrayIndexOutOfBoundsException.
     */
    public String getValue(int index)
        throws IndexOutOfBoundsException {

        return values[index];
    }

}
