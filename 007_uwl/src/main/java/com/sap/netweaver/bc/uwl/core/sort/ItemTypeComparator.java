/*
 * Sorts and filters items by their item type string, ignoring case when sorting and upper-casing
 * the type before filter matching.
 */
package com.sap.netweaver.bc.uwl.core.sort;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.ComparatorEnum;

import java.util.Locale;

/**
 * Description: ITEM_TYPE Comparator.
 * 
 */
public final class ItemTypeComparator extends IFieldComparator {

    public int compare(Item one, Item two, String fieldName, boolean ascending) {

        String i = one.getItemType();
        String j = two.getItemType();

        // Null types sort before all others when ascending and after them when descending; the
        // rest are ordered ignoring case.
        return compare(i, j, ascending);
    }

    /**
     * Only the item type is upper-cased, using English rules, and the filter value is compared as
     * given, so a type of Task matches TASK under EQUAL_TO but not Task.
     */
    public boolean isCaseSensitive() {
        return false;
    }

    public boolean matches(Locale locale, Item one, ComparatorEnum compareType, String fieldName, String value) {
        return compareStrings(one.getItemType(), value, compareType, fieldName);
    }

    /**
     * Get the field value of the specified item.
     */
    public Object getFieldValue(Item one, String fieldName) {
        return one.getItemType();
    }

}
