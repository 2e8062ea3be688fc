/*
 * Sorts and filters items by their processor string, ignoring case when sorting and upper-casing
 * the processor before filter matching.
 */
package com.sap.netweaver.bc.uwl.core.sort;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.ComparatorEnum;

import java.util.Locale;

/**
 * Description: PROCESSOR Comparator.
 * 
 */
public final class ProcessorComparator extends IFieldComparator {

    public int compare(Item one, Item two, String fieldName, boolean ascending) {
        // Null processors come first when ascending and last when descending; the others are
        // ordered ignoring case.
        return compare(one.getProcessor(), two.getProcessor(), ascending);
    }

    public boolean isCaseSensitive() {
        return false;
    }

    public boolean matches(Locale locale, Item one, ComparatorEnum compareType, String fieldName, String value) {
        // The literal value NULL matches a missing processor under EQUAL_TO, and STARTS_WITH or
        // CONTAINS test the upper-cased processor.
        return compareStrings(one.getProcessor(), value, compareType, fieldName);
    }

    /**
     * Get the field value of the specified item.
     */
    public Object getFieldValue(Item one, String fieldName) {
        return one.getProcessor();
    }

}
