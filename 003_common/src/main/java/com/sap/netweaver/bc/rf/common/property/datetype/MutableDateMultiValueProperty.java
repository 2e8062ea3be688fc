/*
 * Extends the date multi-value property with operations that change the date array and the
 * attributes, accepting either Date objects or millisecond longs. Each long variant wraps its
 * argument in a new Date and calls the matching Date method. Adding, inserting and removing build
 * a new array and replace the field. After one of these calls, the property no longer shares an
 * array with the caller or with a copied source. Attribute handling matches the mutable boolean
 * property, including lazy creation of the Properties object.
 */
package com.sap.netweaver.bc.rf.common.property.datetype;

import com.sap.netweaver.bc.rf.common.exception.ResourceException;
import com.sap.netweaver.bc.rf.common.property.IMutableProperty;
import com.sap.netweaver.bc.rf.common.property.IPropertyName;
import com.sap.netweaver.bc.rf.common.property.PropertyType;

import java.util.Date;
import java.util.Properties;

public class MutableDateMultiValueProperty extends DateMultiValueProperty implements IMutableProperty {

    /**
     * The copy stores the source's own array, because getValues does not copy it. Until an add,
     * insert or remove replaces the array, setValue on either object changes both.
     */
    public MutableDateMultiValueProperty(DateMultiValueProperty property)
    throws ResourceException {
        super(property.getType(), property.getPropertyName(), property.getValues(), property.getAttributes(), property.getFlags(), null);
    }

    public MutableDateMultiValueProperty(PropertyType propertyType, IPropertyName name, Date[] values)
    throws ResourceException {
        super(propertyType, name, values, null, 0, null);
    }

    public MutableDateMultiValueProperty(PropertyType propertyType, IPropertyName name, Date[] values, Properties attributes)
    throws ResourceException {
        super(propertyType, name, values, attributes, 0, null);
    }

    public MutableDateMultiValueProperty(PropertyType propertyType, IPropertyName name, Date[] values, int flags)
    throws ResourceException {
        super(propertyType, name, values, null, flags, null);
    }

    public MutableDateMultiValueProperty(PropertyType propertyType, IPropertyName name, Date[] values, Properties attributes, int flags)
    throws ResourceException {
        super(propertyType, name, values, attributes, flags, null);
    }

    public void setValues(Date[] values) {
        this.values = values;
    }

    /**
     * Builds a new Date array; for example, {0, 1000} becomes two Dates that are one second apart.
     */
    public void setValuesAsLongs(long[] values) {
        this.values = new Date[values.length];
        for (int i=0; i < this.values.length; i++) {
            this.values[i] = new Date(values[i]);
        }
    }

    /**
     * Writes into the current array in place, which may be an array the caller still holds.
     */
    public void setValue(Date value, int index)
    throws IndexOutOfBoundsException {
        values[index] = value;
    }

    public void setValueAsLong(long value, int index)
    throws IndexOutOfBoundsException {
        setValue(new Date(value), index);
    }

    /**
     * Copies into an array one element longer and puts the new date last; for example, [a,b] plus
     * c gives [a,b,c].
     */
    public void addValue(Date value) {
        Date[] newValues = new Date[values.length + 1];
        for (int i=0; i < values.length; i++) {
            newValues[i] = values[i];
        }
        newValues[values.length] = value;
        values = newValues;
    }

    public void addValueAsLong(long value) {
        addValue(new Date(value));
    }

    public void insertValue(Date value, int index)
    throws IndexOutOfBoundsException {
        // The index must name an existing element, so this method cannot append at the end;
        // addValue does that.
        if (index < 0 || index >= values.length)
            throw new IndexOutOfBoundsException("Index " + index + " is out of bounds of Date multi value property with " + values.length + " elements!");

        // For example, [a,b,c] with x at index 1: a is copied, x goes to slot 1, then b and c
        // shift to slots 2 and 3, giving [a,x,b,c].
        Date[] newValues = new Date[values.length + 1];
        int i=0;
        for (; i < index; i++) {
            newValues[i] = values[i];
        }
        newValues[index] = value;
        for (; i < values.length; i++) {
            newValues[i + 1] = values[i];
        }
        values = newValues;
    }

    public void insertValueAsLong(long value, int index)
    throws IndexOutOfBoundsException {
        insertValue(new Date(value), index);
    }

    public void removeValue(Date value) {
        // First pass: collects the position of every matching entry, in ascending order. The array
        // is sized for the case where every entry matches.
        int[] indexes = new int[values.length];
        int count = 0;
        for (int i=0; i < values.length; i++) {
            // An entry matches if it is the same reference or equals the argument. Passing null
            // therefore removes every null entry, and no equals call is made on null.
            if (values[i] == value || (value != null && value.equals(values[i])))
                indexes[count++] = i;
        }
        if (count > 0) {
            Date[] newValues = new Date[values.length - count];
            int i=0;
            int j=0;
            // Copies each run of entries that lie between matches, shifting them left by i, the
            // number of matches skipped so far. For example, [a,b,a,c] with a matching at 0 and 2
            // copies b to slot 0, and the tail then copies c to slot 1, giving [b,c].
            for (; i < count; i++) {
                for (; j < indexes[i]; j++) {
                    newValues[j-i] = values[j];
                }
                j++;
            }
            // Copies the entries after the last match, still shifted left by the total number of
            // matches.
            for (; j < values.length; j++) {
                newValues[j-i] = values[j];
            }
            values = newValues;
        }
    }

    public void removeValueAsLong(long value) {
        removeValue(new Date(value));
    }

    public void removeValue(int index)
    throws IndexOutOfBoundsException {
        if (index < 0 || index >= values.length)
            throw new IndexOutOfBoundsException("Index " + index + " is out of bounds of Date multi value property with " + values.length + " elements!");

        // For example, [a,b,c] with index 1 keeps a, then moves c from slot 2 to slot 1, giving
        // [a,c]. An index outside the range has already been rejected above.
        Date[] newValues = new Date[values.length - 1];
        int i=0;
        for (; i < index; i++) {
            newValues[i] = values[i];
        }
        for (; i < newValues.length; i++) {
            newValues[i] = values[i+1];
        }
        values = newValues;
    }

    public void setAttributes(Properties attributes)
    throws ResourceException {
        this.attributes = attributes;
    }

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
