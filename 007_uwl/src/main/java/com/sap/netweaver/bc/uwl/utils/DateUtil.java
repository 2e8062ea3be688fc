/*
 * Turns a date filter type code into a concrete begin and end time around the current moment, and
 * parses date strings in a few fixed patterns. getDateRange takes the current time from a Calendar
 * built for the given time zone and locale. It then moves that single Calendar through add and set
 * calls chosen by the type, and snapshots begin and end through setBeginTime and setEndTime, which
 * pin the time of day. Because those helpers change the shared Calendar, the order of steps in
 * each case decides what the next step starts from.
 */
package com.sap.netweaver.bc.uwl.utils;

import com.sap.netweaver.bc.uwl.DateFilterEnum;
import com.sap.tc.logging.Location;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtil {

    private DateUtil() {
        // private constructor for singleton instance
    }

    /**
     * Shared instance; no per-call state is kept, since each getDateRange call builds its own
     * Calendar.
     */
    private static DateUtil instance = new DateUtil();

    public static DateUtil getInstance() {
        return instance;
    }
    
    private static Location location = Location.getLocation(DateUtil.class.getName());
  
    /**
     * Moves cal to 00:00:00.000 of its current day and returns a snapshot; HOUR is the 12-hour
     * field, so AM_PM must also be set to AM to reach midnight. cal stays changed for the caller's
     * later steps.
     */
    private Date setBeginTime(Calendar cal){
    		cal.set(Calendar.HOUR,0);
    		cal.set(Calendar.MINUTE,0);
    		cal.set(Calendar.AM_PM,Calendar.AM);
    		cal.set(Calendar.SECOND,0);
    		cal.set(Calendar.MILLISECOND, 0);
    		return cal.getTime();
    }
    
    /**
     * Moves cal to 23:59:59.900 of its current day (hour 11 with PM) and returns a snapshot,
     * leaving cal at that time.
     */
    private Date setEndTime(Calendar cal){
    		cal.set(Calendar.HOUR,11);
		cal.set(Calendar.MINUTE,59);
		cal.set(Calendar.AM_PM,Calendar.PM);
		cal.set(Calendar.SECOND,59);
		cal.set(Calendar.MILLISECOND,900);
		return cal.getTime();
    }
    
	/**
	 * dfe must not be null. now is read before any shift, so it is the unshifted current instant
	 * in every case.
	 */
	public DateRange getDateRange(DateFilterEnum dfe,TimeZone tz,Locale loc) {
	   	if (loc == null) { loc = Locale.getDefault(); }
	   	if (tz == null) { tz = TimeZone.getDefault(); }
	   	Calendar cal = Calendar.getInstance(tz, loc);
	   	Date now = cal.getTime();
	   	DateRange ret = new DateRange();
	   	ret.now = now;
		int type = dfe.getType();
		// Codes 1 and 2 span all of tomorrow or yesterday, 3 runs from seven days ago to today, 4
		// covers the seven days starting tomorrow, and any code not listed gives today from
		// midnight to 23:59:59.900.
		switch (dfe.getType()) {
           case 1:
           		// add 1 day to today
           		cal.add(Calendar.DATE,1);
           		ret.begin = setBeginTime(cal);
           		ret.end = setEndTime(cal);
               break;
           case 2:
           		cal.add(Calendar.DATE,-1);
           		ret.begin = setBeginTime(cal);
           		ret.end = setEndTime(cal);
               break;
           case 3:
           		// End is snapshotted before the shift so it stays on today; on the 10th this gives
           		// the 3rd at 00:00 through the 10th at 23:59:59.900.
           		ret.end = setEndTime(cal);
           		cal.add(Calendar.DATE,-7);
           		ret.begin = setBeginTime(cal);
           	  break;
           case 4:
           		// add 1 day to today to get startTime
           		cal.add(Calendar.DATE,1);
           		ret.begin = setBeginTime(cal);
              // add 6 more days to get endTime
              cal.add(Calendar.DATE,6);
              ret.end = setEndTime(cal);
           break;
           case 5:
           case 6:
           case 7:
           case 22:
           case 23:
           case 24:
           case 33:
           case 34:
           case 35:
	           int fdw = cal.getFirstDayOfWeek();
	           int dow = cal.get(Calendar.DAY_OF_WEEK);
	           // Offset back to the calendar's first day of week. Example: week starting Sunday
	           // (1), today Wednesday (4): -((4-1+7)%7) = -3, landing on Sunday; on Sunday itself
	           // the offset is 0.
	           int beginOffsetInDays = -1 * ((dow - fdw + 7) % 7);
	           // Code 5 keeps this week; 7, 24, 23 and 22 move forward one to four weeks; 6, 33
	           // and 34 move back one to three weeks.
	           if (type == 7) beginOffsetInDays+=7;
	           else if (type == 24) beginOffsetInDays+=14;
	           else if( type == 23) beginOffsetInDays+=21;
	           else if( type == 22) beginOffsetInDays+=28;
	           else if( type == 6) beginOffsetInDays-=7;
	           else if( type == 33) beginOffsetInDays-=14;
	           else if (type == 34) beginOffsetInDays-=21;
	           else if (type == 35) {
	        	   // end three weeks before the first day of this week, begin in 1901
	        	   beginOffsetInDays-=21;
	        	   cal.add(Calendar.DATE, beginOffsetInDays);
	        	   ret.end = setEndTime(cal);
	        	   // Keeps month and day but moves the year to 1901, so begin lies far before end.
	        	   cal.set(Calendar.YEAR,1901);
	        	   ret.begin = setBeginTime(cal);
	        	   
	        	   break;
	           }
	           cal.add(Calendar.DATE, beginOffsetInDays);
	           ret.begin = setBeginTime(cal);
	           // Code 22 keeps the begin four weeks ahead but ends on the same month and day in
	           // 2501; every other week code ends six days after begin, on the week's last day.
	           if (type == 22) {
	        	 cal.set(Calendar.YEAR,2501);
	           } else {
	           	cal.add(Calendar.DATE, 6);
	           }
	           ret.end = setEndTime(cal);
	           break;
           case 8:
               	// One month ago to today; add(MONTH) clamps the day, so on March 31 begin is
               	// February 28 or 29.
               	ret.end = setEndTime(cal);
           		cal.add(Calendar.MONTH, -1);
           		ret.begin = setBeginTime(cal);
           break;
           case 9:
           		//add 1 day to today
           		cal.add(Calendar.DATE,1);
           		ret.begin = setBeginTime(cal);
               // remove 1 day and add one month
           		cal.add(Calendar.DATE,-1);
           		cal.add(Calendar.MONTH,1);
           		ret.end = setEndTime(cal);
           		break;
           case 10:
              //set the date to the first day of month 
              cal.set(Calendar.DAY_OF_MONTH,1);
              ret.begin = setBeginTime(cal);
              //set the date of end date to the last day of the month
              cal.set(Calendar.DAY_OF_MONTH,cal.getActualMaximum(Calendar.DAY_OF_MONTH));
              ret.end = setEndTime(cal);
           	break;
           case 11:
           case 15:
              	ret.end = setEndTime(cal);
           		// Code 11 begins on the first of last month, 15 on the first of the month three
           		// months back; both end today.
           		if (type == 11) {
           			cal.add(Calendar.MONTH,-1);
           		} else {
           			cal.add(Calendar.MONTH,-3);
           		}
           		//set date to the first day of month
           		cal.set(Calendar.DAY_OF_MONTH,1);
           		ret.begin = setBeginTime(cal);
           	break;
           case 12:
           case 16:
              	ret.begin = setBeginTime(cal);
           		// Code 12 ends on the last day of next month, 16 on the last day of the month
           		// three months ahead; both begin today. On January 15, code 12 ends on February 28
           		// or 29.
           		if (type == 12) {
           			cal.add(Calendar.MONTH,1);
           		} else {
           			cal.add(Calendar.MONTH,3);
           		}
           		//set date to the last day of month
           		cal.set(Calendar.DAY_OF_MONTH,cal.getActualMaximum(Calendar.DAY_OF_MONTH));
           		ret.end = setEndTime(cal);
           	break;
           case 13:
           		// Three months ago to today; code 17 below does the same for one year.
           		ret.end = setEndTime(cal);
           		cal.add(Calendar.MONTH,-3);
           		ret.begin = setBeginTime(cal);
           	break;
           case 14:
              	//add 1 day to today
               cal.add(Calendar.DATE,1);
               ret.begin = setBeginTime(cal);
               // remove 1 day since add 3 m is 3m 1d
           		cal.add(Calendar.DATE,-1);
           		cal.add(Calendar.MONTH,3);
           		ret.end = setEndTime(cal);
           	break;
           case 17:
           		ret.end = setEndTime(cal);
           		cal.add(Calendar.YEAR,-1);
           		ret.begin = setBeginTime(cal);
           	break;
           case 18:
           		//add 1 day to today
           		cal.add(Calendar.DATE,1);
           		// Same pattern as code 9 but one year ahead: end falls on today's date next year.
           		ret.begin = setBeginTime(cal);
               cal.add(Calendar.DATE,-1);
           		cal.add(Calendar.YEAR,1);
           		ret.end = setEndTime(cal);
           	break;
           case 19:
           case 20:
           case 21:
           		// Code 19 is this calendar year, 20 last year, 21 next year. January is set before
           		// the maximum day is read, so that value is 31, which stays valid once the month
           		// becomes December.
           		if ( type == 20) {
           			cal.add(Calendar.YEAR,-1);
           		} else if( type == 21) {
           			cal.add(Calendar.YEAR,1);
           		}
           		//set date to first day of year
           		cal.set(Calendar.DAY_OF_MONTH, 1);
           		cal.set(Calendar.MONTH, Calendar.JANUARY);
           		ret.begin = setBeginTime(cal);
           		//set date to the last day of the year
           		cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
           		cal.set(Calendar.MONTH, Calendar.DECEMBER);
           		ret.end = setEndTime(cal);
           	break;
           case 25:
           		// End of yesterday back to the same month and day in 1901.
           		cal.add(Calendar.DATE, -1);
           		ret.end = setEndTime(cal);
           		cal.set(Calendar.YEAR,1901);
           		ret.begin = setBeginTime(cal);
           break;
		   case 26:
			   // Codes 26 to 32 pick Sunday through Saturday of the current week, as the
			   // calendar's week fields resolve it, spanning that whole day.
			   cal.set(Calendar.DAY_OF_WEEK,Calendar.SUNDAY);
			   ret.begin = setBeginTime(cal);
			   ret.end = setEndTime(cal);
			   break;
		   case 27:
			   cal.set(Calendar.DAY_OF_WEEK,Calendar.MONDAY);
			   ret.begin = setBeginTime(cal);
			   ret.end = setEndTime(cal);
			   break;
		   case 28:
			   cal.set(Calendar.DAY_OF_WEEK,Calendar.TUESDAY);
			   ret.begin = setBeginTime(cal);
			   ret.end = setEndTime(cal);
			   break;
		   case 29:
			   cal.set(Calendar.DAY_OF_WEEK,Calendar.WEDNESDAY);
			   ret.begin = setBeginTime(cal);
			   ret.end = setEndTime(cal);
			   break;
		   case 30:
			   cal.set(Calendar.DAY_OF_WEEK,Calendar.THURSDAY);
			   ret.begin = setBeginTime(cal);
			   ret.end = setEndTime(cal);
			   break;
		   case 31:
			   cal.set(Calendar.DAY_OF_WEEK,Calendar.FRIDAY);
			   ret.begin = setBeginTime(cal);
			   ret.end = setEndTime(cal);
			   break;
		   case 32:
			   cal.set(Calendar.DAY_OF_WEEK,Calendar.SATURDAY);
			   ret.begin = setBeginTime(cal);
			   ret.end = setEndTime(cal);
			   break;
		   case 36:
			   // Code 36 is the fixed single day February 1, 1900.
			   cal.set(1900, Calendar.FEBRUARY, 1, 0, 0, 0);
				ret.begin = setBeginTime(cal);
				ret.end = setEndTime(cal);
			   break;
           default:
          		    ret.begin = setBeginTime(cal);
              		ret.end = setEndTime(cal);
           	break;
        }
        return ret;
	}
	
	/**
	 * Inner non-static class, so each instance belongs to a DateUtil; getDateRange fills its
	 * public fields directly.
	 */
	public class DateRange {
		public Date now;
		public Date begin;
		public Date end;
	}
	
	/**
	 * Tries each pattern in order with a US-locale formatter from DateFilterEnum and keeps the
	 * first that parses; returns null after a debug log if none does. dateText must not be null,
	 * since trim is called first.
	 */
	public Date getDateFromString(String dateText)
	{
		Date d = null;
		
		dateText = dateText.trim();
		// The 12-hour pattern with AM/PM marker is tried before the 24-hour one, and the date-only
		// pattern after both.
		String[] formats = new String[] {"yyyy.MM.dd hh:mm:ss a","yyyy.MM.dd HH:mm:ss","yyyy.MM.dd","yyyy-MM-dd HH:mm:ss"};
		Locale locale = Locale.US;
				
		for (int i=0;i<formats.length;i++)
		{
			String format = formats[i];
			try
			{
				d = DateFilterEnum.getUtcFormatter(format,locale).parse(dateText);
				break;
			}
			catch(ParseException pe)
			{
				// try the next format
			}
		}
		
		if(d == null)
		{
			location.debugT(" Unable to parse the date :"+dateText);
		}
		return d;
	}
}
