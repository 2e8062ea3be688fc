package com.sap.netweaver.bc.uwl;

import com.sap.netweaver.bc.uwl.i18n.MessageBundle;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/** DateFilterEnum provides the valid <code>DATE_FILTER</code> values all values with the string name of <code>DateFilterEnum</code>.
 */

public final class DateFilterEnum implements Serializable 
{
	/**
	 * This map must be declared before the constants. Static fields initialise in text order, and
	 * each constructor call below puts itself into this map.
	 */
	private static final Map map = new HashMap();
    /**
     * A per-instance cache of translated texts, keyed by Locale.toString(), e.g. "de_DE". It is
     * filled lazily by getText(Locale).
     */
    private final Map localeToTextsMap = new HashMap();	
	static final long serialVersionUID = 1L;

    /** Prefix of the message keys used to translate enum entries into 
    * i18n texts based on a locale.*/
    protected static final String RESOURCE_PREFIX = "DATE_";

	/**
	 * UTC time zone, used by the formatters of getUtcFormatter.
	 */
	public static final TimeZone UTC = TimeZone.getTimeZone("UTC");
	/**
	 * Format for dates without time.
	 */
	public static final String FORMAT_SHORT = "yyyy.MM.dd";
	/** Format for date and time in US notation. */
	public static final String FORMAT_LONG_US = "yyyy.MM.dd hh:mm:ss a";
	/**
	 * Format for date and time in EU notation.
	 */
	public static final String FORMAT_LONG_EU = "yyyy.MM.dd HH:mm:ss";
	/**
	 * Format for date and time values used by the database.
	 * Corresponding Java type is java.sql.Timestamp.*/
	public static final String FORMAT_DB = "yyyy-MM-dd HH:mm:ss";
	/** Format for date and time values used by the R/3 system. */
	public static final String FORMAT_R3 = "yyyyMMddHHmmss.SSS";

    /**
     * TODAY and UNDEFINED share type 0, so getType cannot tell them apart. Use the text or equals
     * to distinguish them.
     */
    public static final int I_TODAY = 0;     
    public static final int I_UNDEFINED = 0; 
	public static final int I_TOMORROW = 1;
	public static final int I_YESTERDAY = 2;
	public static final int I_LAST_7_DAYS = 3;
	public static final int I_NEXT_7_DAYS = 4;
	public static final int I_THIS_WEEK = 5;   
	public static final int I_LAST_WEEK = 6;  
	public static final int I_NEXT_WEEK = 7;
	public static final int I_LAST_30_DAYS = 8;
	public static final int I_NEXT_30_DAYS = 9;
	public static final int I_THIS_MONTH = 10;
	public static final int I_LAST_MONTH = 11;
	public static final int I_NEXT_MONTH = 12;
	public static final int I_LAST_90_DAYS = 13;
	public static final int I_NEXT_90_DAYS = 14;
	public static final int I_LAST_3_MONTHS = 15;
	public static final int I_NEXT_3_MONTHS = 16;
	public static final int I_LAST_365_DAYS = 17;
	public static final int I_NEXT_365_DAYS = 18;
	public static final int I_THIS_YEAR = 19; 
	public static final int I_LAST_YEAR = 20;
	public static final int I_NEXT_YEAR = 21;
	public static final int I_FOURTH_NEXT_WEEK_AND_NEWER = 22;
	public static final int I_THIRD_NEXT_WEEK = 23;
	public static final int I_SECOND_NEXT_WEEK = 24;
	public static final int I_OVERDUE = 25;
	public static final int I_THIS_SUNDAY = 26;
	public static final int I_THIS_MONDAY = 27;
	public static final int I_THIS_TUESDAY = 28;
	public static final int I_THIS_WEDNESDAY = 29;
	public static final int I_THIS_THURSDAY = 30;
	public static final int I_THIS_FRIDAY = 31;
	public static final int I_THIS_SATURDAY = 32;
	public static final int I_SECOND_LAST_WEEK = 33;
	public static final int I_THIRD_LAST_WEEK = 34;
	public static final int I_FOURTH_LAST_WEEK_AND_BEYOND = 35;
	public static final int I_ASAP = 36;


	// static values
	public static final DateFilterEnum TODAY = new DateFilterEnum("Today", I_TODAY);
	public static final DateFilterEnum YESTERDAY = new DateFilterEnum("Yesterday", I_YESTERDAY);
	public static final DateFilterEnum LAST_7_DAYS = new DateFilterEnum("Last_7_Days", I_LAST_7_DAYS);
	public static final DateFilterEnum NEXT_7_DAYS = new DateFilterEnum("Next_7_Days", I_NEXT_7_DAYS);
	public static final DateFilterEnum LAST_WEEK = new DateFilterEnum("LastWeek", I_LAST_WEEK);
	public static final DateFilterEnum LAST_30_DAYS = new DateFilterEnum("Last_30_Days", I_LAST_30_DAYS);
	public static final DateFilterEnum NEXT_30_DAYS = new DateFilterEnum("Next_30_Days", I_NEXT_30_DAYS);
	public static final DateFilterEnum LAST_MONTH = new DateFilterEnum("LastMonth", I_LAST_MONTH);
	public static final DateFilterEnum LAST_3_MONTHS = new DateFilterEnum("Last_3_Months", I_LAST_3_MONTHS);
	public static final DateFilterEnum LAST_90_DAYS = new DateFilterEnum("Last_90_Days", I_LAST_90_DAYS);
	public static final DateFilterEnum NEXT_90_DAYS = new DateFilterEnum("Next_90_Days", I_NEXT_90_DAYS);
	public static final DateFilterEnum LAST_YEAR = new DateFilterEnum("LastYear", I_LAST_YEAR);
	public static final DateFilterEnum LAST_365_DAYS = new DateFilterEnum("Last_365_Days", I_LAST_365_DAYS);
	public static final DateFilterEnum NEXT_365_DAYS = new DateFilterEnum("Next_365_Days", I_NEXT_365_DAYS);



	public static final DateFilterEnum TOMORROW = new DateFilterEnum("Tomorrow", I_TOMORROW);
	/**
	 * Registered under "undefined". getEnumFromKey also returns it for null or unknown keys.
	 */
	public static final DateFilterEnum UNDEFINED = new DateFilterEnum("undefined", I_UNDEFINED);
	public static final DateFilterEnum THIS_WEEK = new DateFilterEnum("ThisWeek", I_THIS_WEEK);   
	public static final DateFilterEnum NEXT_WEEK = new DateFilterEnum("NextWeek", I_NEXT_WEEK);
	public static final DateFilterEnum THIS_MONTH = new DateFilterEnum("ThisMonth", I_THIS_MONTH);
	public static final DateFilterEnum NEXT_MONTH = new DateFilterEnum("NextMonth", I_NEXT_MONTH);
	public static final DateFilterEnum NEXT_3_MONTHS = new DateFilterEnum("Next_3_Months", I_NEXT_3_MONTHS);
	public static final DateFilterEnum THIS_YEAR = new DateFilterEnum("ThisYear", I_THIS_YEAR); 
	public static final DateFilterEnum FOURTH_NEXT_WEEK_AND_NEWER = new DateFilterEnum("FourthNextWeekAndNewer", I_FOURTH_NEXT_WEEK_AND_NEWER);
	public static final DateFilterEnum THIRD_NEXT_WEEK = new DateFilterEnum("ThirdNextWeek", I_THIRD_NEXT_WEEK);
	public static final DateFilterEnum SECOND_NEXT_WEEK = new DateFilterEnum("SecondNextWeek", I_SECOND_NEXT_WEEK);
	public static final DateFilterEnum OVERDUE = new DateFilterEnum("AfterToday", I_OVERDUE);
	public static final DateFilterEnum THIS_SUNDAY = new DateFilterEnum("Sunday", I_THIS_SUNDAY);
    public static final DateFilterEnum THIS_MONDAY = new DateFilterEnum("Monday", I_THIS_MONDAY);
	public static final DateFilterEnum THIS_TUESDAY = new DateFilterEnum("Tuesday", I_THIS_TUESDAY);
	public static final DateFilterEnum THIS_WEDNESDAY = new DateFilterEnum("Wednesday", I_THIS_WEDNESDAY);
	public static final DateFilterEnum THIS_THURSDAY = new DateFilterEnum("Thursday", I_THIS_THURSDAY);
	public static final DateFilterEnum THIS_FRIDAY = new DateFilterEnum("Friday", I_THIS_FRIDAY);
	public static final DateFilterEnum THIS_SATURDAY = new DateFilterEnum("Saturday", I_THIS_SATURDAY);
	public static final DateFilterEnum SECOND_LAST_WEEK = new DateFilterEnum("SecondLastWeek", I_SECOND_LAST_WEEK);
	public static final DateFilterEnum THIRD_LAST_WEEK = new DateFilterEnum("ThirdLastWeek", I_THIRD_LAST_WEEK);
	public static final DateFilterEnum FOURTH_LAST_WEEK_AND_BEYOND = new DateFilterEnum("FourthLastWeekAndBeyond", I_FOURTH_LAST_WEEK_AND_BEYOND);
	public static final DateFilterEnum ASAP = new DateFilterEnum("ASAP", I_ASAP);
	public static final DateFilterEnum NEXT_YEAR = new DateFilterEnum("NextYear", I_NEXT_YEAR);

	private String text;
    private int type;

	private DateFilterEnum(String text, int type)
    {
        // Keys are the text values. A second constant with the same text would replace the first
        // in the map.
        map.put(text,this);
        this.text = text;
        this.type = type;
    }

    /**
     * Based on text, matching equals, which also compares by text.
     */
    public int hashCode()
    {
        return text.hashCode();
    }
    public String getValue() { return text; }
    public String toString() { return text; }

    public String getText() { return getValue(); }
    
    /**
     * Get a textual representation of the enum in the given locale,
     * or in the default locale if the given locale is null. 
     * @return the textual representation as a String (in the given locale), or getText()
     * if no texts entry could be found for the enum.
     */
    public String getText(Locale locale)
    {
    	// Null means the JVM default locale, so the cache entry is stored under the default
    	// locale's string.
    	locale = locale==null?Locale.getDefault():locale;
	    String localeString= locale.toString();
    	String ret = (String) localeToTextsMap.get(localeString);
    	if(ret!=null) return ret; 
		
    	// message keys are all upper case
		String key = new StringBuffer(RESOURCE_PREFIX)
	        .append(getText().toUpperCase(Locale.ENGLISH)).toString();

		ret =
			MessageBundle.getTextMessage(
				"com.sap.netweaver.bc.uwl.i18n.EnumDisplayNames",
				locale,
				key);	

		// If the bundle gives null or echoes the key back, the plain text is used. The cached
		// value is therefore never null.
		if(ret==null || key.equals(ret)) ret = getText(); // assure a non-null value as return
		
		synchronized(localeToTextsMap) { localeToTextsMap.put(localeString, ret); } 				
		
		return ret;
    }
    

    public int getType() { return type; }

    /**
     * Iterates HashMap values, so the order is unspecified and not the order of the I_* constants.
     */
    public static Iterator getIterator() { return map.values().iterator();}

    /**
     * Lookup is by exact, case-sensitive text, e.g. "Today" matches and "today" does not. Null or
     * unknown keys give UNDEFINED, never null.
     */
    public static DateFilterEnum getEnumFromKey(String key)
    {
        if (key == null)
            return UNDEFINED; 

        DateFilterEnum ret = (DateFilterEnum)map.get(key);
		if(ret == null)
			ret = UNDEFINED;
		return ret;
    }
	
	/**
	 * Gets a date format for UTC time zone.
	 * This is very handy if you don't want constantly 
	 * to set the UTC time zone while constantly generating new format objects.
	 * @param format The format, which is similar to
	 * {@link java.text.SimpleDateFormat SimpleDateFormat}
	 * @param loc locale to use for printing.
	 * @return initialized formatter
	 */
	public static SimpleDateFormat getUtcFormatter(String format, Locale loc)
	{
		if(loc==null) loc = Locale.getDefault();
		// A new formatter is built on each call, so a SimpleDateFormat is never shared between
		// callers. A null locale becomes the default locale.
		SimpleDateFormat sf = new SimpleDateFormat(format, loc);
		sf.setTimeZone(UTC);
		
		return sf;
	}
    
    
    /**
    * Test for equality, comparing via equality of getValue() of object in 
    * parameter.
    * @param obj object this should be compared with.
    * @return true if both object have the same value.
    */    
    public boolean equals(Object obj) {

    	if( obj == this )
    	   return true;
    	if( obj instanceof DateFilterEnum )
    	   return text.equals( ((DateFilterEnum)obj).text ); 
    	// Also compares equal to a String with the same text, e.g. TODAY.equals("Today") is true.
    	if( obj instanceof java.lang.String )
    	   return text.equals( (java.lang.String)obj ); 

    	return false;

    }  // end equals    
}
