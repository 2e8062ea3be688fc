package com.sap.netweaver.bc.uwl;

import com.sap.netweaver.bc.uwl.i18n.MessageBundle;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/***************************************************************************************************************************
 * UWL Api Priority Types are defined here, values are 0 .. 4.
 * 
 * Available types: <li>VERYHIGH 
 * <li>HIGH 
 * <li>NORMAL 
 * <li>LOW 
 * <li>UNDEFINED
 * 
 * 
 ***************************************************************************************************************************/
public class PriorityEnum implements Serializable, Comparable {
    protected static final String RESOURCE_PREFIX = "PRIORITY_"; // used to fetch NLS properties

    /**
     * Size of the lookup table; the constructor only accepts values 0 to 4, so this must stay one
     * above the highest value.
     */
    private static final int MAX = 5;

    /**
     * Indexed by value; filled by the constructor as each constant below is created.
     */
    private static final PriorityEnum[] types = new PriorityEnum[MAX];

    /**
     * Keyed by text, so UNDEFINED is stored under the empty string.
     */
    private static final Map map = new HashMap();

    /** Serial version */
    static final long serialVersionUID = 1;

    /**
     * These constants must be declared after types and map: static fields initialise in textual
     * order, and the constructor writes into both.
     */
    public final static PriorityEnum UNDEFINED = new PriorityEnum(0, "");

    public final static PriorityEnum LOW = new PriorityEnum(1, "LOW");

    public final static PriorityEnum NORMAL = new PriorityEnum(2, "NORMAL");

    public final static PriorityEnum HIGH = new PriorityEnum(3, "HIGH");

    public final static PriorityEnum VERYHIGH = new PriorityEnum(4, "VERYHIGH");

    private int value;

    private String text;

    /**
     * Registers the new constant in both lookup tables; a value of 5 or more is rejected before
     * the array is written.
     */
    private PriorityEnum(int value, String text) {
        this.value = value;
        if (value > 4) {
            throw new IllegalArgumentException(" value should be less than " + MAX + ".");
        }
        // A repeated value would silently replace the earlier entry here; nothing checks for
        // duplicates.
        types[value] = this;
        this.text = text;
        map.put(text, this);
    }

    /**
     * HashMap iteration order is unspecified, so callers must not rely on priorities coming back
     * sorted.
     */
    public static Iterator getIterator() {
        return map.values().iterator();
    }

    /**
     * Consistent with equals between PriorityEnum instances, which compares only the value.
     */
    public int hashCode() {
        return value;
    };

    /**
     * Returns the enum value.
     * 
     * @return an int representing the enum value.
     */
    public int getValue() {
        return value;
    }

    /**
     * Returns the enum key.
     * 
     * @return a String representing the enum key.
     */
    public String getKey() {
        return text;
    }

    /**
     * Returns the enum text in default locale language.
     * 
     * @return a string representing the enum text.
     */
    public String getText() {
        return getKey();
    }

    /**
     * Returns the enum text in provided locale language.
     * 
     * @return a string representing the enum text.
     */
    public String getText(Locale locale) {

        // A null locale falls back to the JVM default locale.
        Locale displayLocale = Locale.getDefault();
        if (locale != null) {
            displayLocale = locale;
        }
        String key = RESOURCE_PREFIX + getText();
        String displayText = MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.EnumDisplayNames", displayLocale, key);
        // A result equal to the key itself is taken as a missing entry, so the plain key text is
        // returned instead; for example, PRIORITY_HIGH coming back unchanged yields HIGH.
        if (displayText != null && !key.equals(displayText)) {
            return displayText;
        } else {
            return getText();
        }
    }

    /**
     * Returns the value of this enum as String.
     * 
     * @return the value of this enum as String.
     */
    public String toString() {
        return text;
    }

    /**
     * Also equal to an Integer with the same value or a String with the same key, so
     * PriorityEnum.HIGH.equals(new Integer(3)) is true. The reverse comparison is false, so
     * equality is not symmetric.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PriorityEnum) {
            return value == ((PriorityEnum) obj).value;
        } else if (obj instanceof Integer) {
            return value == ((Integer) obj).intValue();
        } else if (obj instanceof String) {
            return text.equals((String) obj);
        }
        return false;
    }

    /**
     * Get an enum from an int value.
     */
    public static PriorityEnum getEnumFromInt(int val) {
        PriorityEnum p = null;
        if (val >= 0 && val < MAX) {
            p = types[val];
        }
        if (p == null) {
            p = UNDEFINED;
        }
        return p;
    }

    /**
     * Get an enum from a key, or from its int value given as a string.
     */
    public static PriorityEnum getEnumFromKey(String key) {
        PriorityEnum ret = (PriorityEnum) map.get(key);
        if (ret == null) // special value
        {
            try {
                int x = Integer.parseInt(key);

                ret = getEnumFromInt(x);
            } catch (Exception ex) {
                ret = PriorityEnum.UNDEFINED;
            }
        }
        return ret;
    }

    /**
     * @param arg
     *            Object
     * @return The result of the comparison
     */
    public int compareTo(Object arg) {
        if (arg == this) {
            return 0;
        }
        if (arg instanceof PriorityEnum) {
            PriorityEnum p = (PriorityEnum) arg;
            if (value == p.value) {
                return 0;
            } else if (value > p.value) {
                return 1;
            } else {
                return -1;
            }

        }
        return 0;
    }
}
