package com.sap.netweaver.bc.uwl.core.sort;

import com.sap.netweaver.bc.uwl.DateFilterEnum;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.ComparatorEnum;
import com.sap.netweaver.bc.uwl.utils.DateUtil;
import com.sap.tc.logging.Location;

import java.util.Date;
import java.util.Locale;

/**
 * This is an abstract class used for comparing the fields in Items. The methods
 * compare(), getFieldValue() and matches() are abstract, which need to be
 * implemented by children depending upon the nature of comparison and use
 */
public abstract class IFieldComparator {

    /**
     * Used only for debug traces when a filter value cannot be parsed or a condition does not fit
     * the field type.
     */
    private static Location location = Location.getLocation(IFieldComparator.class.getName());

    /**
     * Filter value standing for a missing field. Against a non-null field it matches only under
     * NOT_EQUAL_TO; a null field is handled by checkNull.
     */
    public static final String NULL_VALUE = "NULL";

    /**
     * Resolves date-range keywords and parses explicit dates in compareDates.
     */
    private DateUtil dateUtil = DateUtil.getInstance();

    /**
     * This method should be implemented by the children. During filtering it is
     * used to perform comparisions of the item based on some condition.
     * 
     * @param one
     *            the first item
     * @param two
     *            the second item with which it needs to be compared
     * @param fieldName
     *            the field name
     * @param ascending
     *            ascending or descending sort indicator
     * @return compare result
     */
    public abstract int compare(Item one, Item two, String fieldName, boolean ascending);

    /**
     * This method returns the value of the field depending upon the fieldName
     * passed. An item will typically have many properties, many of which can be
     * used for sorting.
     * 
     * @param one
     *            the item whose fields are to be sorted
     * @param fieldName
     *            the field to be sorted
     * @return object holding the field value
     */
    public abstract Object getFieldValue(Item one, String fieldName);

    /**
     * 
     * @return if this processor is case sensitive or not
     */
    public boolean isCaseSensitive() {
        // With the default true, compareStrings leaves the item value as it is. Subclasses
        // returning false have it upper-cased in the English locale before matching.
        return true;
    }

    /**
     * 
     * @return true if the data represented by this processor belongs to an
     *         enumeration set.
     */
    public boolean isEnumeration() {
        return false;
    }

    /**
     * Use this when isEnumeration() method returns true. This will be used by
     * the ItemSorter to sort the data.
     * 
     * @param val
     *            the string value of the data
     * @return the Object value of the enumeration data.
     */
    public Object getEnumerationValue(String val) {
        return val;
    }

    /**
     * Checks whether the field of the item satisfies the given condition
     * against the given value.
     */
    public abstract boolean matches(Locale locale, Item one, ComparatorEnum compareType, String fieldName, String value);

    /**
     * This method returns -1,0,1 based on the condition and objects speicfied.
     * The ascending parameter decides the sort order
     * 
     * @param i
     *            the first argument
     * @param j
     *            the second argument with which comparison is needed
     * @param ascending
     *            the sorting order
     * @return -1/0/1
     */
    protected final int compare(int i, int j, boolean ascending) {
        // Results are exactly -1, 0 or 1 rather than i - j, so large values cannot flip the sign.
        // Descending only swaps the two non-zero results.
        if (i == j) {
            return 0;
        }
        if (ascending) {
            // to induce sorting
            if (i < j)
                return -1;
            else
                return 1;
        } else {
            // reverse sorting
            if (i < j)
                return 1;
            else
                return -1;
        }
    }

    /**
     * This method returns -1,0,1 based on the condition and objects speicfied.
     * The ascending parameter decides the sort order
     * 
     * @param i
     *            the first argument
     * @param j
     *            the second argument with which comparison is needed
     * @param ascending
     *            the sorting order
     * @return -1/0/1
     */
    protected final int compare(long i, long j, boolean ascending) {
        // Same contract as the int version, for long values such as internal ids.
        if (i == j) {
            return 0;
        }
        if (ascending) {
            // to induce sorting
            if (i < j)
                return -1;
            else
                return 1;
        } else {
            // reverse sorting
            if (i < j)
                return 1;
            else
                return -1;
        }
    }

    /**
     * Nulls sort before any non-null value, and two nulls are equal.
     */
    protected final int compareAscending(Comparable d1, Comparable d2) {
        if (d1 == null || d2 == null) {
            if (d1 == null) {
                if (d2 == null) {
                    return 0;
                } else {
                    return -1;
                }
            } else {
                return 1;
            }
        }
        return d1.compareTo(d2);
    }

    /**
     * Unlike the Comparable and String versions, a null date sorts after every non-null date in
     * ascending order.
     */
    protected final int compareAscending(Date d1, Date d2) {
        if (d1 == null || d2 == null) {
            if (d1 == null) {
                if (d2 == null) {
                    return 0;
                } else {
                    return 1;
                }
            } else {
                return -1;
            }
        }
        return d1.compareTo(d2);
    }

    /**
     * Case-insensitive ordering: "abc" and "ABC" compare as 0. Nulls come first.
     */
    protected final int compareAscending(String s1, String s2) {
        if (s1 == null || s2 == null) {
            if (s1 == null) {
                if (s2 == null) {
                    return 0;
                } else {
                    return -1;
                }
            } else {
                return 1;
            }
        }
        return String.CASE_INSENSITIVE_ORDER.compare(s1, s2);
    }

    /**
     * Mirror of the ascending String version. Nulls move to the end, and the case-insensitive
     * result is reduced to exactly 1 or -1 with the sign flipped.
     */
    protected final int compareDescending(String s1, String s2) {
        if (s1 == null || s2 == null) {
            if (s1 == null) {
                if (s2 == null) {
                    return 0;
                } else {
                    return 1;
                }
            } else {
                return -1;
            }
        }
        int ret = String.CASE_INSENSITIVE_ORDER.compare(s1, s2);
        if (ret < 0) {
            ret = 1;
        } else if (ret > 0) {
            ret = -1;
        }
        return ret;
    }

    /**
     * Nulls sort last. The compareTo result is flipped and clamped, e.g. 42 becomes -1.
     */
    protected final int compareDescending(Comparable d1, Comparable d2) {
        if (d1 == null || d2 == null) {
            if (d1 == null) {
                if (d2 == null) {
                    return 0;
                } else {
                    return 1;
                }
            } else {
                return -1;
            }
        }
        int ret = d1.compareTo(d2);
        if (ret < 0) {
            ret = 1;
        } else if (ret > 0) {
            ret = -1;
        }
        return ret;
    }

    /**
     * Mirror of the ascending Date version: a null date comes first in descending order.
     */
    protected final int compareDescending(Date d1, Date d2) {
        if (d1 == null || d2 == null) {
            if (d1 == null) {
                if (d2 == null) {
                    return 0;
                } else {
                    return -1;
                }
            } else {
                return 1;
            }
        }
        int ret = d1.compareTo(d2);
        if (ret < 0) {
            ret = 1;
        } else if (ret > 0) {
            ret = -1;
        }
        return ret;
    }

    protected final int compare(String s1, String s2, boolean ascending) {
        if (ascending) {
            return compareAscending(s1, s2);
        } else {
            return compareDescending(s1, s2);
        }
    }

    protected final int compare(Date d1, Date d2, boolean ascending) {
        if (ascending) {
            return compareAscending(d1, d2);
        } else {
            return compareDescending(d1, d2);
        }
    }

    protected final int compare(Comparable d1, Comparable d2, boolean ascending) {
        if (ascending) {
            return compareAscending(d1, d2);
        } else {
            return compareDescending(d1, d2);
        }
    }

    /**
     * 
     * @param x
     *            this can be a String, Integer, Double, Float, Date, Boolean
     *            or String array
     */
    protected final boolean matchOneCondition(Locale locale, Object x, String y, ComparatorEnum condition, String mesg) {
        // The type checks run in this order. A null field reaches the null branch and returns
        // false without calling checkNull, so through this method a null field never matches, not
        // even against NULL_VALUE.
        if (x instanceof String) {
            return compareStrings((String) x, y, condition, mesg);
        } else if (x instanceof Integer) {
            return compareIntegers((Integer) x, y, condition, mesg);
        } else if (x instanceof Double) {
            return compareDoubles((Double) x, y, condition, mesg);
        } else if (x instanceof Float) {
            return compareFloats((Float) x, y, condition, mesg);
        } else if (x instanceof Date) {
            return compareDates(locale, (Date) x, y, condition, mesg);
        } else if (x instanceof Boolean) {
            return compareBools((Boolean) x, y, condition, mesg);
        } else if (x == null) {
            return false;
        } else {
            // handle standard types here
            Class c = x.getClass();
            // String arrays are the only other supported type. Any other class falls through to
            // false.
            if (c.isArray() && String.class.equals(c.getComponentType())) {
                return compareStringArray((String[]) x, y, condition, mesg);

            }
        }
        // return false here, don't give any change to anybody!
        return false;
    }

    /**
     * Compare boolean with y which is a string.
     * 
     * @param boolVal
     *            the base
     * @param y
     *            the value
     * @param condition
     *            the condition
     * @param mesg
     *            the mesg
     * @return true or false
     */
    private final boolean compareBools(Boolean boolVal, String y, ComparatorEnum condition, String mesg) {
        if (boolVal == null) {
            return checkNull(y, condition);
        }
        if (NULL_VALUE.equals(y)) {
            return (condition == ComparatorEnum.NOT_EQUAL_TO) ? true : false;
        }
        // "true" or "yes" in any case counts as true. Any other text, including an empty string,
        // counts as false.
        boolean second = "TRUE".equalsIgnoreCase(y) || "YES".equalsIgnoreCase(y);
        boolean eq = ((boolean) boolVal == second);
        if (ComparatorEnum.EQUAL_TO == condition) {
            return eq;
        }
        if (ComparatorEnum.NOT_EQUAL_TO == condition) {
            return !eq;
        } else {
            location.debugT("Illegal boolean comparision :" + condition.getValue() + "message" + mesg);
            return !eq;
        }

    }

    /**
     * Compare <code>x</code> with <code>y</code> which are two strings.
     * 
     * @param x
     *            the base
     * @param y
     *            the value
     * @param condition
     *            the condition
     * @param mesg
     *            the mesg
     * 
     * @return true or falase
     */
    protected final boolean compareStrings(String x, String y, ComparatorEnum condition, String mesg) {
        // A null item value is settled by checkNull before anything else. Substring conditions use
        // the String methods directly, and the ordering conditions fall through to compareTo.
        if (x == null) {
            return checkNull(y, condition);
        }
        if (NULL_VALUE.equals(y)) {
            return (condition == ComparatorEnum.NOT_EQUAL_TO) ? true : false;
        }
        if (!isCaseSensitive()) {
            x = x.toUpperCase(Locale.ENGLISH);
        }
        if (ComparatorEnum.STARTS_WITH == condition) {
            return x.startsWith(y);
        } else if (ComparatorEnum.ENDS_WITH == condition) {
            return x.endsWith(y);
        } else if (ComparatorEnum.CONTAINS == condition) {
            return x.indexOf(y) >= 0;
        } else if (ComparatorEnum.CONTAINED_BY == condition) {
            // Reversed containment: the filter value must contain the item value.
            return y != null && y.indexOf(x) >= 0;
        } else if (ComparatorEnum.NOT_STARTS_WITH == condition) {
            return !x.startsWith(y);
        } else if (ComparatorEnum.NOT_ENDS_WITH == condition) {
            return !x.endsWith(y);
        } else if (ComparatorEnum.NOT_CONTAINS == condition) {
            return x.indexOf(y) < 0;
        } else {
            // compareTo is case-sensitive and lexicographic, e.g. "B" is less than "a". Only the
            // sign of the result is tested.
            int ret = x.compareTo(y);
            return testTheCondition(ret, condition, mesg);
        }

    }

    /**
     * Compare the string array <code>x</code> with the string <code>y</code>.
     * 
     * @return true or false
     */
    protected final boolean compareStringArray(String[] x, String y, ComparatorEnum condition, String mesg) {
        // Array conditions compare whole elements ignoring case, not substrings. STARTS_WITH and
        // ENDS_WITH look only at the first and last element, and CONTAINS at any element. EQUAL_TO
        // and the ordering conditions are not handled and give false.
        if (x == null) {
            return checkNull(y, condition);
        }
        if (NULL_VALUE.equals(y)) {
            return (condition == ComparatorEnum.NOT_EQUAL_TO) ? true : false;
        }
        int size = x.length;
        if (ComparatorEnum.STARTS_WITH == condition) {
            // return true if the first one equics, else return false
            if (size > 0) {
                String first = x[0];
                if (first != null) {
                    return first.equalsIgnoreCase(y);
                }
            }
            // An empty array or a null first element never starts with anything.
            return false;
        } else if (ComparatorEnum.ENDS_WITH == condition) {
            // return true if last one matches, else false
            if (size > 0) {
                String last = x[size - 1];
                if (last != null) {
                    return last.equalsIgnoreCase(y);
                }
            }
            return false;
        } else if (ComparatorEnum.CONTAINS == condition) {
            // return true even if one matches, else false
            for (int i = 0; i < size; i++) {
                String one = x[i];
                if (y.equalsIgnoreCase(one)) {
                    return true;
                }
            }
            return false;
        } else if (ComparatorEnum.NOT_STARTS_WITH == condition) {
            // return false is the first one equics, else return true
            if (size > 0) {
                String first = x[0];
                if (first != null) {
                    return !first.equalsIgnoreCase(y);
                }
            }
            // An empty array or a null first element counts as not starting with y.
            return true;
        } else if (ComparatorEnum.NOT_ENDS_WITH == condition) {
            // return false if last one matches, else true
            if (size > 0) {
                String last = x[size - 1];
                if (last != null) {
                    return !last.equalsIgnoreCase(y);
                }
            }
            return true;
        } else if (ComparatorEnum.NOT_CONTAINS == condition) {
            // return true if no other matched, else false
            for (int i = 0; i < size; i++) {
                String one = x[i];
                if (y.equalsIgnoreCase(one)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Compare <code>x</code> with <code>y</code> which are an integer and a
     * string.
     * 
     * @param x
     *            the base
     * @param y
     *            the value
     * @param condition
     *            the condition
     * @param mesg
     *            the mesg
     */
    protected final boolean compareIntegers(Integer x, String y, ComparatorEnum condition, String mesg) {
        // y must parse as a decimal int. Unparsable text is traced and gives false.
        if (x == null) {
            return checkNull(y, condition);
        }
        if (NULL_VALUE.equals(y)) {
            return (condition == ComparatorEnum.NOT_EQUAL_TO) ? true : false;
        }
        try {
            int i = Integer.parseInt(y);
            return testTheCondition(x.intValue() - i, condition, mesg);
        } catch (NumberFormatException ex) {
            location.debugT(ex.getMessage());
        }
        return false;
    }

    /**
     * Compare <code>x</code> with <code>y</code> which are an integer and a
     * string.
     * 
     * @param x
     *            the base
     * @param y
     *            the value
     * @param condition
     *            the condition
     * @param mesg
     *            the mesg
     */
    protected final boolean compareIntegers(int x, String y, ComparatorEnum condition, String mesg) {
        // This primitive variant has no null base, only the NULL_VALUE keyword check.
        if (NULL_VALUE.equals(y)) {
            return (condition == ComparatorEnum.NOT_EQUAL_TO) ? true : false;
        }
        try {
            int i = Integer.parseInt(y);
            return testTheCondition(x - i, condition, mesg);
        } catch (NumberFormatException ex) {
            location.debugT(ex.getMessage());
        }
        return false;
    }

    /**
     * Compare <code>i</code> with <code>j</code> which are two integers.
     * 
     * @param i
     *            the base
     * @param j
     *            the value
     * @param condition
     *            the condition
     * @param mesg
     *            the mesg
     */
    protected final boolean compareIntegers(int i, int j, ComparatorEnum condition, String mesg) {
        return testTheCondition(i - j, condition, mesg);
    }

    /**
     * Compare <code>x</code> with <code>y</code> which are a long and a
     * string.
     * 
     * @param x
     *            the base
     * @param y
     *            the value
     * @param condition
     *            the condition
     * @param mesg
     *            the mesg
     */
    protected final boolean compareIntegers(long x, String y, ComparatorEnum condition, String mesg) {
        // There is no NULL_VALUE check here, so "NULL" fails to parse and gives false. The filter
        // value is parsed as an int, and the difference is taken in long.
        try {
            int i = Integer.parseInt(y);
            return testTheCondition(x - i, condition, mesg);
        } catch (NumberFormatException ex) {
            location.debugT(ex.getMessage());
        }
        return false;
    }

    /**
     * Compare <code>x</code> with <code>y</code> which are an double and a
     * string.
     * 
     * @param x
     *            the base
     * @param y
     *            the value
     * @param condition
     *            the condition
     * @param mesg
     *            the mesg
     */
    private final boolean compareDoubles(Double x, String y, ComparatorEnum condition, String mesg) {
        if (x == null) {
            return checkNull(y, condition);
        }
        if (NULL_VALUE.equals(y)) {
            return (condition == ComparatorEnum.NOT_EQUAL_TO) ? true : false;
        }
        try {
            double d = Double.parseDouble(y);
            return testTheCondition(Double.compare(x, d), condition, mesg);
        } catch (NumberFormatException ex) {
            location.debugT(ex.getMessage());
        }
        return false;
    }

    /**
     * Check for null base value.
     * 
     * @param y
     *            the value
     * @param condition
     *            the condition
     * @return true or false
     */
    private final boolean checkNull(String y, ComparatorEnum condition) {
        // A null base value matches EQUAL_TO against NULL_VALUE in any case, e.g. "null", and
        // matches NOT_EQUAL_TO against any other value. Every other condition gives false.
        if (NULL_VALUE.equalsIgnoreCase(y)) {
            return (condition == ComparatorEnum.EQUAL_TO) ? true : false;
        } else {
            return (condition == ComparatorEnum.NOT_EQUAL_TO) ? true : false;
        }
    }

    /**
     * Compare <code>x</code> with <code>y</code> which are dates.
     * 
     * @param x
     *            the base
     * @param y
     *            the value
     * @param condition
     *            the condition
     * @param mesg
     *            the mesg
     */
    protected final boolean compareDates(Locale locale, Date x, String y, ComparatorEnum condition, String mesg) {
        if (x == null) {
            return checkNull(y, condition);
        }

        if (NULL_VALUE.equals(y)) {
            return (condition == ComparatorEnum.NOT_EQUAL_TO) ? true : false;
        }
        // first check if the value is a date-range keyword
        DateFilterEnum dfe = DateFilterEnum.getEnumFromKey(y);
        if (dfe != null && dfe != DateFilterEnum.UNDEFINED) {
            // this is a relative specification irrespective of the condition
            if (locale == null) {
                locale = Locale.getDefault();
            }
            // i compares the range begin with the item date and j the range end, so i <= 0 means x
            // is on or after begin and j >= 0 means x is on or before end.
            DateUtil.DateRange dr = dateUtil.getDateRange(dfe, null, locale);
            int i = dr.begin.compareTo(x);
            int j = dr.end.compareTo(x);
            if (ComparatorEnum.CONTAINED_BY == condition || ComparatorEnum.EQUAL_TO == condition
                    || ComparatorEnum.ENDS_WITH == condition) {
                // Inclusive: true when begin <= x <= end.
                return i == 0 || j == 0 || (i < 0 && j > 0);
            } else if (ComparatorEnum.GREATER_THAN_OR_EQUALTO == condition || ComparatorEnum.STARTS_WITH == condition) {
                return i <= 0;
            } else if (ComparatorEnum.LESS_THAN == condition || ComparatorEnum.NOT_STARTS_WITH == condition) {
                return i > 0;
            } else if (ComparatorEnum.GREATER_THAN == condition) {
                return j < 0;
            } else if (ComparatorEnum.LESS_THAN_OR_EQUAL_TO == condition) {
                return j >= 0;
            } else if (ComparatorEnum.NOT_ENDS_WITH == condition || ComparatorEnum.NOT_EQUAL_TO == condition) {
                // True when x lies outside the range on either side.
                return j < 0 || i > 0;
            }
            // CONTAINS and the other substring conditions have no meaning for a range and give
            // false.
            return false;
        }

        y = y.trim();
        Date d = dateUtil.getDateFromString(y);
        // An unparsable date never matches, whatever the condition.
        if (d == null)
            return false;
        return testTheCondition(x.compareTo(d), condition, mesg);
    }

    /**
     * Compare <code>x</code> with <code>y</code> which are an float and a
     * string.
     * 
     * @param x
     *            the base
     * @param y
     *            the value
     * @param condition
     *            the condition
     * @param mesg
     *            the mesg
     */
    private final boolean compareFloats(Float x, String y, ComparatorEnum condition, String mesg) {
        if (x == null) {
            return checkNull(y, condition);
        }
        if (NULL_VALUE.equals(y)) {
            return (condition == ComparatorEnum.NOT_EQUAL_TO) ? true : false;
        }
        try {
            float d = Float.parseFloat(y);
            return testTheCondition(Float.compare(x, d), condition, mesg);
        } catch (NumberFormatException ex) {
            location.debugT(ex.getMessage());
        }
        return false;
    }

    /**
     * Test the condition on the base param <code>ret</code>
     * 
     * @param ret
     *            the base
     * @param condition
     *            the condition
     * @param mesg
     *            the message
     * 
     * @return true or false
     */
    private final boolean testTheCondition(long ret, ComparatorEnum condition, String mesg) {
        // Only the sign of ret matters, so callers may pass any difference or compareTo result.
        // Conditions with no ordering meaning, such as CONTAINS, are traced and give false.
        if (ComparatorEnum.EQUAL_TO == condition) {
            return ret == 0;
        } else if (ComparatorEnum.NOT_EQUAL_TO == condition) {
            return ret != 0;
        } else if (ComparatorEnum.GREATER_THAN == condition) {
            return ret > 0;
        } else if (ComparatorEnum.GREATER_THAN_OR_EQUALTO == condition) {
            return ret >= 0;
        } else if (ComparatorEnum.LESS_THAN == condition) {
            return ret < 0;
        } else if (ComparatorEnum.LESS_THAN_OR_EQUAL_TO == condition) {
            return ret <= 0;
        } else {
            location.debugT(" Illegal comparision: " + condition.getValue() + " Message :" + mesg);
            return false;
        }
    }
}
