/*
 * Holds an array of dates as a multi-value property whose type must be DATEONLY, TIMEONLY or
 * DATETIME. Every public constructor delegates to the protected one, which throws
 * ResourceException for any other type. The array is stored and returned as given, not copied, so
 * changes the caller makes to it show through. Values can be read as Date objects, as milliseconds
 * from getTime, or as strings from String.valueOf, which yields "null" for a null entry.
 */
package com.sap.netweaver.bc.rf.common.property.datetype;

import com.sap.netweaver.bc.rf.common.exception.ResourceException;
import com.sap.netweaver.bc.rf.common.property.AbstractProperty;
import com.sap.netweaver.bc.rf.common.property.IPropertyName;
import com.sap.netweaver.bc.rf.common.property.PropertyType;
import com.sap.netweaver.bc.rf.util.resource.ResourceBundles;

import java.util.Date;
import java.util.Properties;

public class DateMultiValueProperty extends AbstractProperty {

    protected PropertyType propertyType;
    protected Date[] values;

    public DateMultiValueProperty(PropertyType propertyType, IPropertyName name, Date[] values)
    throws ResourceException {
        this(propertyType, name, values, null, 0, null);
    }

    public DateMultiValueProperty(PropertyType propertyType, IPropertyName name, Date[] values, Properties attributes)
    throws ResourceException {
        this(propertyType, name, values, attributes, 0, null);
    }

    public DateMultiValueProperty(PropertyType propertyType, IPropertyName name, Date[] values, int flags)
    throws ResourceException {
        this(propertyType, name, values, null, flags, null);
    }

    public DateMultiValueProperty(PropertyType propertyType, IPropertyName name, Date[] values, Properties attributes, int flags)
    throws ResourceException {
        this(propertyType, name, values, attributes, flags, null);
    }

    protected DateMultiValueProperty(PropertyType propertyType, IPropertyName name, Date[] values, Properties attributes, int flags, ResourceBundles resourceBundles)
    throws ResourceException {
        super(name, attributes, flags, resourceBundles);

        // This check runs after super(...) because Java requires the superclass call first, so a
        // wrong type fails only after the base part is built.
        if (propertyType != PropertyType.DATEONLY &&
            propertyType != PropertyType.TIMEONLY &&
            propertyType != PropertyType.DATETIME) {
            throw new ResourceException(null, "Invalid property type " + propertyType + " used for multi value date/time property!");
        }
        this.propertyType = propertyType;
        this.values = values;
    }

    public PropertyType getType() {
        return propertyType;
    }

    public boolean isMultiValue() {
        return true;
    }

    public String getValueAsString()
    throws ResourceException {
        // For an empty array this returns null instead of throwing. With several dates, only the
        // first is rendered.
        if (values.length > 0)
            return String.valueOf(values[0]);

        return null;
    }

    public String[] getValuesAsStrings()
    throws ResourceException {
        // The result has the same length and order as the stored array; for example, two dates
        // give a two-element string array.
        String[] result = new String[values.length];
        for (int i=0; i < result.length; i++) {
            result[i] = String.valueOf(values[i]);
        }
        return result;
    }

    public Date[] getValues() {
        return values;
    }

    /**
     * Converts each entry to milliseconds since the epoch, in order. A null entry would make
     * getTime throw NullPointerException.
     */
    public long[] getValuesAsLongs() {
        long[] result = new long[values.length];
        for (int i=0; i < result.length; i++) {
            result[i] = values[i].getTime();
        }
        return result;
    }

    /**
     * The index is checked only by the array access itself, so anything outside 0 to length-1
     * raises ArrayIndexOutOfBoundsException.
     */
    public Date getValue(int index)
    throws IndexOutOfBoundsException {
        return values[index];
    }

    public long getValueAsLong(int index)
    throws IndexOutOfBoundsException {
        return getValue(index).getTime();
    }
}
