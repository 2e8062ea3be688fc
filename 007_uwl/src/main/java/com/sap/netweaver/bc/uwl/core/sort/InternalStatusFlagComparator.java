package com.sap.netweaver.bc.uwl.core.sort;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.ComparatorEnum;

import java.util.Locale;

public class InternalStatusFlagComparator extends IFieldComparator {

    /**
     * Status rank is NEW above UNREAD above READ. Ascending puts the higher status first, e.g. a
     * NEW item before a READ one.
     */
    public int compare(Item one, Item two, String fieldName, boolean ascending) {
        // as the flags are internal we simply compare the status flags
        // NEW higher than UNREAD (for ascending)
        int retForHigher = ascending ? -1 : 1;
        int retForLower = ascending ? 1 : -1;

        if (one.isNew()) {
            if (two.isNew()) {
                return 0;
            } else { // two is unread or read here
                return retForHigher;
            }
        } else if (one.isUnRead()) {
            if (two.isNew()) {
                return retForLower;
            } else if (two.isUnRead()) {
                return 0;
            } else {// two is read
                return retForHigher;
            }
        } else if (one.isRead()) {
            if (two.isNew() || two.isUnRead()) {
                return retForLower;
            } else if (two.isRead()) {
                return 0;
            } else {
                // unknown status type? force lower
                return retForHigher;
            }
        }
        // one has unknown status type, treat both as equal
        return 0;
    }

    public boolean isCaseSensitive() {
        return true;
    }

    public Object getFieldValue(Item one, String fieldName) {
        // Filtering and this value use the raw flag integer, not the NEW/UNREAD/READ rank used for
        // sorting.
        int ch = one.internalGetFlags();
        return new Integer(ch);
    }

    public boolean matches(Locale locale, Item one, ComparatorEnum compareType, String field, String value) {
        return compareIntegers(one.internalGetFlags(), value, compareType, field);
    }

}
