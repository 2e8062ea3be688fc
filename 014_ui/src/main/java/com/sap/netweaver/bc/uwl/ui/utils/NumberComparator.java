package com.sap.netweaver.bc.uwl.ui.utils;

import com.sap.tc.logging.Location;

import java.util.Comparator;

/**
 * Compares two numbers on UI
 *
 */
public class NumberComparator implements Comparator {
    
    private static Location location = Location.getLocation(NumberComparator.class.getName());
    private final boolean bTraceDebug = location.beDebug();
    
    /**
     * Direction of the comparation
     */
    private final boolean ascending;

    /** 
     * Default Constructor
     */
    public NumberComparator() {
        // With no argument the order is descending.
        this(false);
    }

    /**
     * Constructor
     * @param ascending Comparation Direction
     */
    public NumberComparator(boolean ascending) {
        this.ascending = ascending;
    }

    /**
     * compare two Long objects of currently checked parameter;
     * values that are neither Long nor parsable String count as 0
     * @param o1
     * @param o2
     * 
     * @return result of the Long comparison in the configured direction
     */
    public int compare(Object o1, Object o2) {
        // Values that are null, of another type or unparsable compare as 0.
        Long value1 = new Long(0);
        Long value2 = new Long(0);
        if (o1 instanceof Long) {
            value1 = (Long)o1;
        } else if (o1 instanceof String ) {
            try {
                long val = Long.parseLong((String) o1);  
                value1 = new Long(val);
            } catch (NumberFormatException e) {
                Logger.logException(location, Logger.UWL_UI, e);
            }   
        }
        if (o2 instanceof Long) {
            value2 = (Long)o2;
        } else if (o2 instanceof String) {
            try {
                long val = Long.parseLong((String) o2);  
                value2 = new Long(val);
            } catch (NumberFormatException e) {
                Logger.logException(location, Logger.UWL_UI, e);
            }
        }
        if (ascending) {
            return value1.compareTo(value2);
        }
        // Descending is done by swapping operands rather than negating, so the result is exact for
        // every value.
        return value2.compareTo(value1);
    }
}
