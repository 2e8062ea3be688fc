/*
 * Sorts and filters items by their escalation flag, mapping escalated to 1 and not escalated to 0
 * so that the numeric helpers can order and match them.
 */
package com.sap.netweaver.bc.uwl.core.sort;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.ComparatorEnum;

import java.util.Locale;

/**
 * Description: Escalation flag comparator.
 * 
 */
public final class IsEscalatedComperator extends IFieldComparator {

    public int compare(Item one, Item two, String fieldName, boolean ascending) {
        int i = 0;
        if (one.isEscalated()) {
            i = 1;
        }
        int j = 0;
        if (two.isEscalated()) {
            j = 1;
        }
        // Ascending puts non-escalated items first: i=0, j=1 gives -1, while descending gives 1.
        return compare(i, j, ascending);
    }

    public boolean matches(Locale locale, Item one, ComparatorEnum compareType, String fieldName, String value) {
        int i = 0;
        if (one.isEscalated()) {
            i = 1;
        }
        // Filter values are therefore numbers: 1 with EQUAL_TO keeps escalated items, and text
        // such as TRUE fails to parse and never matches.
        return compareIntegers(i, value, compareType, fieldName);
    }

    /**
     * Get the field value of the specified item.
     */
    public Object getFieldValue(Item one, String fieldName) {
        int i = 0;
        if (one.isEscalated()) {
            i = 1;
        }
        // Uses the same 0/1 mapping as compare and matches, boxed as an Integer.
        return new Integer(i);
    }
}
