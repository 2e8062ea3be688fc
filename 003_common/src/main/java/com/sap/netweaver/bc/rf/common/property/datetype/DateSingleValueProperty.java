package com.sap.netweaver.bc.rf.common.property.datetype;

import com.sap.netweaver.bc.rf.common.exception.ResourceException;
import com.sap.netweaver.bc.rf.common.property.AbstractProperty;
import com.sap.netweaver.bc.rf.common.property.IPropertyName;
import com.sap.netweaver.bc.rf.common.property.PropertyType;
import com.sap.netweaver.bc.rf.util.resource.ResourceBundles;

import java.util.Date;
import java.util.Properties;

/**
 * Single Date property restricted to DATEONLY, TIMEONLY or DATETIME; the Date itself may be null.
 */
public class DateSingleValueProperty extends AbstractProperty {

    protected PropertyType propertyType;
    protected Date value;

    public DateSingleValueProperty(PropertyType propertyType, IPropertyName name, Date value)
    throws ResourceException {
        this(propertyType, name, value, null, 0, null);
    }

    public DateSingleValueProperty(PropertyType propertyType, IPropertyName name, Date value, Properties attributes)
    throws ResourceException {
        this(propertyType, name, value, attributes, 0, null);
    }

    public DateSingleValueProperty(PropertyType propertyType, IPropertyName name, Date value, int flags)
    throws ResourceException {
        this(propertyType, name, value, null, flags, null);
    }

    public DateSingleValueProperty(PropertyType propertyType, IPropertyName name, Date value, Properties attributes, int flags)
    throws ResourceException {
        this(propertyType, name, value, attributes, flags, null);
    }

    /**
     * The type is validated after super(), so construction with another type throws
     * ResourceException.
     */
    protected DateSingleValueProperty(PropertyType propertyType, IPropertyName name, Date value, Properties attributes, int flags, ResourceBundles resourceBundles)
    throws ResourceException {
        super(name, attributes, flags, resourceBundles);

        if (propertyType != PropertyType.DATEONLY &&
            propertyType != PropertyType.TIMEONLY &&
            propertyType != PropertyType.DATETIME) {
            throw new ResourceException(null, "Invalid property type " + propertyType + " used for single value date/time property!");
        }
        this.propertyType = propertyType;
        this.value = value;
    }

    public PropertyType getType() {
        return propertyType;
    }

    public boolean isMultiValue() {
        return false;
    }

    /**
     * A null date gives the string "null" here, not a null reference.
     */
    public String getValueAsString()
    throws ResourceException {
        return String.valueOf(value);
    }

    public String[] getValuesAsStrings()
    throws ResourceException {
        String[] result = new String[1];
        result[0] = String.valueOf(value);
        return result;
    }

    /**
     * Returns the stored Date instance, so changing it changes this property.
     */
    public Date getValue() {
        return value;
    }

    /**
     * Throws NullPointerException when the value is null.
     */
    public long getValueAsLong() {
        return getValue().getTime();
    }

}
