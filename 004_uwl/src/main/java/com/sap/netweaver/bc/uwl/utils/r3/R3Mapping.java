package com.sap.netweaver.bc.uwl.utils.r3;

import com.sap.netweaver.bc.uwl.ErrorMessages;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.core.um.UMWrapper;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.security.api.IUser;
import com.sap.tc.logging.Location;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The R3Mapping class is responsible for value conversion between R3 and Java: dates, times and
 * timestamps, language keys, and the mapping between portal users and R3 users.
 */
public class R3Mapping {

	private static R3Mapping instance = new R3Mapping();
	public static R3Mapping getInstance(){
	return instance;	
	}
	/** user management wrapper used for mapping portal and R3 users */
	private final UMWrapper umMap = UMWrapper.getInstance();
	
	
	/** static Location associated with this class for logging purposes */
	private static Location location = Location.getLocation(R3Mapping.class.getName());
	
	/**
	 * This method converts the given date and time to a Date object. The timezone is applied to
	 * ensure proper timezone adjustment.
	 * 
	 * @param date the Date
	 * @param time the Time
	 * @param timeZone the timezone of the webflow server
	 * @return Date combined date and time specified in the given timezone
	 */
	public Date convertWFDateTime(Date date, Date time, TimeZone timeZone) {
		String thisMethod = "convertWFDateTime(Date,Date,TimeZone)";
		// determine if date and/or time is set
		if (date == null) {
			String errMsg = ErrorMessages.staticGetMessage(33, null);
			Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod, errMsg);
			return date;
		} // end if
		Date convertedDate = null;
		String datePattern = "MMM dd, yyyy";
		String timePattern = "HH:mm:ss";
		SimpleDateFormat dateFormat = new SimpleDateFormat(datePattern);
		SimpleDateFormat timeFormat = new SimpleDateFormat(timePattern);
		SimpleDateFormat dateTimeFormat = new SimpleDateFormat(datePattern + " " + timePattern);
		// Non-lenient parsing makes an out-of-range time such as "25:00:00" throw instead of
		// rolling over into the next day.
		dateTimeFormat.setLenient(false);
		try {
			if (timeZone != null) {
				// Only the combining format gets the timezone. The date and time parts are printed
				// in the JVM default zone, so the wall-clock fields are then read as if in
				// timeZone. Example: fields 10:00:00 read in UTC+2 give 08:00 UTC.
				dateTimeFormat.setTimeZone(timeZone);
			} // end if
			// check for time object
			if (time == null) {
				// A missing time means midnight of the date in the given timezone.
				convertedDate = dateTimeFormat.parse(dateFormat.format(date) + " 00:00:00");
			} // end if
			else {
				convertedDate = dateTimeFormat.parse(dateFormat.format(date) + " "
						+ timeFormat.format(time));
			} // end else
		} // end try
		catch (Exception e) {
			Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod, e.getMessage() + ": Failed to convert date \"" + date + "\" and time \"" + time + "\" with timezone \"" + timeZone + "\"");
			// On any parse failure the unadjusted input date is returned, so callers never get
			// null for a non-null date.
			convertedDate = date;
		} // end catch
		return convertedDate;
	} // end convertWFDateTime

	/**
	 * This method converts the given date and time to a Date object. The timezone is applied to
	 * ensure proper timezone adjustment.
	 * 
	 * @param date the Date
	 * @param timeStr the time in HH:mm:ss format
	 * @param timeZone the timezone
	 * @return Date combined date and time specified in the given timezone
	 */
	public Date convertWFDateTime(Date date, String timeStr, TimeZone timeZone) {
		String thisMethod = "convertWFDateTime(Date,String,TimeZone)";
		// determine if date and/or time is set
		if (date == null) {
			String errMsg = ErrorMessages.staticGetMessage(33, null);
			Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod, errMsg);
			return date;
		} // end if
		Date convertedDate = null;
		String datePattern = "MMM dd, yyyy";
		String timePattern = "HH:mm:ss";
		SimpleDateFormat dateFormat = new SimpleDateFormat(datePattern);
		SimpleDateFormat dateTimeFormat = new SimpleDateFormat(datePattern + " " + timePattern);
		dateTimeFormat.setLenient(false);
		try {
			if (timeZone != null) {
				dateTimeFormat.setTimeZone(timeZone);
			} // end if
			// check for time string
			if (timeStr != null && !"".equals(timeStr)) {
				convertedDate = dateTimeFormat.parse(dateFormat.format(date) + " "
						+ timeStr.trim());
			} // end if
			else {
				convertedDate = dateTimeFormat.parse(dateFormat.format(date) + " 00:00:00");
			} // end else
		} // end try
		catch (Exception e) {
			Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod, e.getMessage() + ": Failed to convert date \"" + date + "\" and time \"" + timeStr + "\" with timezone \"" + timeZone + "\"");
			// On failure the unadjusted input date is returned.
			convertedDate = date;
		} // end catch
		return convertedDate;
	} // end convertWFDateTime

	/**
	 * This method converts the Java Date to a String object in the R3 DATS format.
	 * 
	 * @param fullDateTime the Date
	 * @return String returns date string in R3 DATS format
	 */
	public String convertToR3DateField(Date fullDateTime) {
		return convertToR3DateField(fullDateTime, null);
	} // end convertToR3DateField

	/**
	 * This method converts the Java Date to a String object in the R3 date DATS format.
	 * 
	 * @param fullDateTime the Date
	 * @param tz the timezone to format in, or null for the default timezone
	 * @return String returns date string in R3 DATS format
	 */
	public String convertToR3DateField(Date fullDateTime, TimeZone tz) {
		// Null maps to an empty string, which is the value used for an unset field.
		if (fullDateTime == null) {
			return "";
		} // end if
		// DATS form, e.g. 4 March 2020 gives "20200304".
		String datePattern = "yyyyMMdd";
		SimpleDateFormat dateFormat = new SimpleDateFormat(datePattern);
		if(tz != null)
		{
		dateFormat.setTimeZone(tz);
		}
		return dateFormat.format(fullDateTime);
	} // end convertToR3DateField

	/**
	 * This method converts the Java Date to a String object in the R3 time TIMS format.
	 * 
	 * @param fullDateTime the Date
	 * @param tz the timezone to format in, or null for the default timezone
	 * @return String returns time string in R3 TIMS format
	 */
	public String convertToR3TimeField(Date fullDateTime, TimeZone tz) {
		if (fullDateTime == null) {
			return "";
		} // end if
		// TIMS form, e.g. 05:06:07 gives "050607".
		String timePattern = "HHmmss";
		SimpleDateFormat timeFormat = new SimpleDateFormat(timePattern);
		if(tz != null)
		{
	    timeFormat.setTimeZone(tz);
		}
		return timeFormat.format(fullDateTime);
	} // end convertToR3TimeField

	/**
	 * This method converts a timestamp string in the internal R3 format to a Java Date. The
	 * timestamp is assumed to be in UTC.
	 * 
	 * @param timestampLStr the R3 timestamp string
	 * @return Date the converted date, or null if the timestamp is empty or invalid
	 */
	public Date convertWFLongTimeStamp(String timestampLStr) {

		// This exact zero value is returned as null before the length check, so it never produces
		// the warning that other short or zero values log.
		if (timestampLStr != null && timestampLStr.equals("0.0000000")) {
			return null;
		}
		String thisMethod = "convertWFLongTimeStamp(String)";
		Date convertedDate = null;
		// Only the first 18 characters are parsed, so anything shorter cannot carry a full
		// yyyyMMddHHmmss.SSS value. A leading "0" (for example "00000000000000.0000000") marks an
		// unset timestamp and yields null without a parse attempt.
		if (timestampLStr == null || timestampLStr.length() < 18 || timestampLStr.startsWith("0")) {
			String errMsg = ErrorMessages.staticGetMessageArgs(53,
				new Object[] { timestampLStr });
				Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod, errMsg);
				return null;
		} // end if
		try {
			// only the first 18 characters (down to milliseconds) are parsed
			convertedDate = getDateFormatForR3().parse(timestampLStr.substring(0, 18));
		} // end try
		catch (Exception e) {
			Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod, e.getMessage() + ": Failed to convert timestamp \"" + timestampLStr);
			convertedDate = null;
		} // end catch
		return convertedDate;
	} // end convertWFLongTimeStamp

	/**
	 * This method gets the date format for R3 time stamp
	 * 
	 * @return SimpleDateFormat reference to the date format of TIMESTAMPL
	 */
	private SimpleDateFormat getDateFormatForR3() {
		return getDateFormatForR3(TimeZone.getTimeZone("UTC"));
	} // end getDateFormatForR3

	/**
	 * This method gets the date format for R3 time stamp using Specified timezone
	 * 
	 * @return SimpleDateFormat reference to the date format of TIMESTAMPL
	 */
	private SimpleDateFormat getDateFormatForR3(TimeZone tz) {
		String tstPattern = "yyyyMMddHHmmss.SSS";
		// A new format is built on every call because SimpleDateFormat instances hold state and
		// must not be shared across threads.
		SimpleDateFormat format = new SimpleDateFormat(tstPattern);
		format.setTimeZone(tz);
		return format;
	} // end getDateFormatForR3

	/**
	 * This method gets the R3 SAP Language Key, given java Locale
	 * 
	 * @param javaLocale the java Locale
	 */
	public String getLangKeyForR3(Locale javaLocale) {
		// The key is the Locale's toString form, such as "en_US". A locale absent from the map
		// gives null, and a null locale throws NullPointerException.
		return (String) Constants.SAP_LANGU_MAP.get(javaLocale.toString());
	} // end getLangKeyForR3

	/**
	 * This method converts the Java Date to a raw timestamp The java Date is assumed to be in the
	 * UTC Time.
	 * 
	 * @param fullDateTime the Date
	 * @return String returns timestamp string in R3 TIMESTAMPL format
	 */
	public String convertToR3Timestamp(Date fullDateTime) {
		if (fullDateTime == null) {
			return "";
		} // end if
		// The format yields 18 characters down to milliseconds; four zeros pad the fraction to
		// seven digits. Example: 2020-03-04 05:06:07.890 UTC gives "20200304050607.8900000". The
		// value is always written in UTC, matching what convertWFLongTimeStamp parses.
		String ret = getDateFormatForR3().format(fullDateTime) + "0000";
		return ret;
	} // end convertToR3Timestamp
	
	/**
	 * Resolves a workflow user id to a portal user unique id, first through the user mapping for
	 * the given system, then by logon id.
	 * 
	 * @param wfUserId the workflow user id
	 * @param systemId the backend system id
	 * @return the portal user unique id, or null if none is found
	 */
	public String manageUserId(String wfUserId, String systemId){
		String resolvedUserId = null;
		if (wfUserId != null && wfUserId.length() > 0) {

			// The explicit user mapping for the system takes precedence. If several portal users
			// map to the same id, only the first one listed is used.
			List mappedPortalUsers = umMap.mapToPortalUser(wfUserId, systemId);
			if (mappedPortalUsers != null && !mappedPortalUsers.isEmpty()) {
				resolvedUserId = (String) mappedPortalUsers.get(0);
			} else {
				
				// Fallback for when no mapping exists: the workflow id is treated as a portal
				// logon id.
				IUser mappedPortalUser = umMap.getUserFromLogonId(wfUserId);
				if (mappedPortalUser != null) {
					resolvedUserId = mappedPortalUser.getUniqueID();
				}
			}
		}
		// Null when the id is null or empty or neither lookup finds a user.
		return resolvedUserId;
	}
	
	/**
	 * Maps a portal user to the R3 user of the given system.
	 * 
	 * @param ctxUser the portal user
	 * @param systemId the backend system id
	 * @return the mapped R3 user
	 * @throws ConnectorException if the portal user is null
	 */
	public String convertToValidR3User(IUser ctxUser, String systemId) throws ConnectorException {
		
		// Null input is a hard error here, unlike the date methods, which log and return.
		if (ctxUser == null) {
			String mesg =	" Null portal user data for conversion ";
			Logger.CONNECTOR_WEBFLOW.warningT(location, mesg);
			throw new ConnectorException(mesg);
		}
		
		ctxUser.getUniqueName();
		String r3User = null;
		// The result may be null if the UM wrapper finds no external user. It is passed through
		// unchanged.
		r3User = umMap.mapToExternalUser(ctxUser, systemId);
		
		return r3User;
	}
	/**
	 * Overload for callers that hold only a portal unique id.
	 */
	public String convertToValidR3User(String portalUserObjectUID, String systemId) throws ConnectorException {
		IUser userData = umMap.getUserFromId(portalUserObjectUID);
		// An unknown id is returned as is and treated as already being an R3 user name.
		if (userData == null) {
				return portalUserObjectUID;
		}
		return convertToValidR3User(userData, systemId);
	}
}// end class
