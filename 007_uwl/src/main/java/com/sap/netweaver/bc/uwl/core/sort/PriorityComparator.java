/*
 * Sorts and filters items by priority. Sorting hands the PriorityEnum objects to the Comparable
 * helper, so the order follows the enum's own compareTo. Filtering and enumeration lookups instead
 * work on the priority's numeric value, which lets a filter give either a priority key or a plain
 * number.
 */
package com.sap.netweaver.bc.uwl.core.sort;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.PriorityEnum;
import com.sap.netweaver.bc.uwl.config.ComparatorEnum;

import java.util.Locale;

/**
 * Description: Priority comparator.
 * 
 */
public final class PriorityComparator extends IFieldComparator {

    public int compare(Item one, Item two, String fieldName, boolean ascending) {
        return compare(one.getPriority(), two.getPriority(), ascending);
    }

    public boolean matches(Locale locale, Item one, ComparatorEnum compareType, String fieldName, String value) {
        // match the key and value
        PriorityEnum priority = PriorityEnum.getEnumFromKey(value);
        // A value that is a priority key is compared by its numeric value. Any other value is
        // parsed as a plain number, and text that is neither makes the match false.
        if (priority != PriorityEnum.UNDEFINED) {
            return compareIntegers(one.getPriority().getValue(), priority.getValue(), compareType, fieldName);
        }
        return compareIntegers(one.getPriority().getValue(), value, compareType, fieldName);
    }

    /**
     * Get the field value of the specified item.
     */
    public Object getFieldValue(Item one, String fieldName) {
        return one.getPriority();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.netweaver.bc.uwl.core.sort.IFieldComparator#isEnumeration()
     */
    public boolean isEnumeration() {
        // Makes callers convert configured strings through getEnumerationValue instead of using
        // them as raw text.
        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.netweaver.bc.uwl.core.sort.IFieldComparator#getEnumerationValue
     * (java.lang.String)
     */
    public Object getEnumerationValue(String val) {
        PriorityEnum priority = PriorityEnum.getEnumFromKey(val);
        // Returns the numeric value of the key's priority boxed as a Long, the same number that
        // matches compares against.
        return new Long(priority.getValue());
    }

}
