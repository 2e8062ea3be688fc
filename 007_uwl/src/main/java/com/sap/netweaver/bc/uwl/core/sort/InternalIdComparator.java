/*
 * Sorts and filters items by their internal id, comparing the ids numerically through the base
 * class helpers. Descending order simply reverses the sign of each result.
 */
package com.sap.netweaver.bc.uwl.core.sort;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.ComparatorEnum;

import java.util.Locale;

/**
 * Description: Internal ID Comparator.
 * 
 */
public final class InternalIdComparator extends IFieldComparator {

    public int compare(Item one, Item two, String fieldName, boolean ascending) {
        return compare(one.getInternalId(), two.getInternalId(), ascending);
    }

    public boolean matches(Locale locale, Item one, ComparatorEnum compareType, String fieldName, String value) {
        // The filter value is parsed as an int, so text that fails to parse makes the match false;
        // the field name serves only as the log message.
        return compareIntegers(one.getInternalId(), value, compareType, fieldName);
    }

    /**
     * Get the field value of the specified item.
     */
    public Object getFieldValue(Item one, String fieldName) {
        // The id is boxed as a Long for callers that read the raw field value.
        return new Long(one.getInternalId());
    }

}
