package com.sap.netweaver.bc.uwl;

import com.sap.netweaver.bc.uwl.i18n.MessageBundle;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/***************************************************************************************************************************
 * Possible status of a worklist item.
 * 
 * Available types: <li>NEW
 * <li>INPROGRESS
 * <li>EXECUTED
 * <li>COMPLETED
 * <li>READ
 * <li>INCLARIFICATION
 * <li>CLARIFIED
 * <li>CANCELLED
 ***************************************************************************************************************************
 */
public class StatusEnum implements Serializable, Comparable {
    protected static final String RESOURCE_PREFIX = "STATUS_"; // used to fetch NLS properties
    /**
     * Keyed by the internal value string; the constructor rejects a repeated id.
     */
    private static final Map types = new HashMap();

    /** Serial version */
    static final long serialVersionUID = 2;

    /**
     * Must follow the types map declaration, because static fields initialise in textual order.
     */
    public final static StatusEnum NEW = new StatusEnum("0", "NEW");

    public final static StatusEnum INPROGRESS = new StatusEnum("1", "INPROGRESS");

    public final static StatusEnum EXECUTED = new StatusEnum("2", "EXECUTED");

    public final static StatusEnum COMPLETED = new StatusEnum("3", "COMPLETED");

    public final static StatusEnum READ = new StatusEnum("4", "READ");

    public final static StatusEnum INCLARIFICATION = new StatusEnum("5", "INCLARIFICATION");

    public final static StatusEnum CLARIFIED = new StatusEnum("6", "CLARIFIED");

    public final static StatusEnum CANCELLED = new StatusEnum("7", "CANCELLED");

    private String value;

    private String text;

    private StatusEnum(String value, String text) {
        this.text = text;
        this.value = value;
        // A repeated id fails class initialisation.
        if (types.containsKey(value)) {
            throw new IllegalArgumentException(" ID " + value + " already exists.");
        }
        types.put(value, this);
    }

    public int hashCode() {
        return value.hashCode();
    };

    /**
     * Returns the enum internal value
     * @return a String representing the enum internal value.
     */
    public String getInternalValue() {
        return value;
    }

    /**
     * Returns the value of this enum as a string i.e. the enum text.
     * 
     * @return the value of this enum as String.
     */
    public String toString() {
        return text;
    }

    /**
     * Get an enum from its internal value.
     */
    public static StatusEnum getEnumFromInternalValue(String val) {
        if ( val != null)
        {
         val = val.trim(); 
         if(val.length() == 0) { // blank values count as no value
         	val = null;
         }
        }	

        if (val == null) {
        	return null;	
        }	
        
        StatusEnum ret = (StatusEnum) types.get(val);
        return ret;
    }

    /**
     * Returns the enum text in default locale language.
     * 
     * @return a string representing the enum text.
     */
    public String getText() {
        return text;
    }

    /**
     * Returns the enum text in the provided locale.
     * 
     * @return a string representing the enum text in the requested locale.
     */
    public String getText(Locale locale) {
        Locale displayLocale = Locale.getDefault();
        if (locale != null) {
            displayLocale = locale;
        }
        String key = RESOURCE_PREFIX + getText();
        String displayText = MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.EnumDisplayNames", displayLocale, key);
        if (displayText != null && !key.equals(displayText)) {
            return displayText;
        } else {
            return getText();
        }
    }

    /**
     * Returns an StatusEnum from the default text passed. The list of
     * allowed default texts are hard-coded always.
     * 
     * @returns the corresponding {@link StatusEnum} for the default text provided.
     */
    public static StatusEnum getEnumFromText(String text) {
        Iterator iter = types.values().iterator();
        while (iter.hasNext()) {
            StatusEnum element = (StatusEnum) iter.next();
            if (element.text.equals(text)) {
                return element;
            }
        }

        return null;
    }

    /**
     * Checks if the internal value provided is allowed or not.
     * 
     * @returns true if the value is allowed else returns false.
     */
    public static boolean isAllowedInternalValue(String val) {
        return types.get(val) != null;
    }

    /* (non-Javadoc)
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    public int compareTo(Object arg) {
        if (this == arg) {
            return 0;
        } else if (arg instanceof StatusEnum) {

            return this.value.compareTo(((StatusEnum) arg).value);
        } else if (arg instanceof String) {
            return this.value.compareTo((String) arg);
        }
        // Any other argument type counts as equal, which makes equals true for it as well.
        return 0;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object arg) {
        if (null == arg) {
            return false;
        } else {
            return compareTo(arg) == 0;
        }
    }
}
