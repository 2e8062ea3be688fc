package com.sap.netweaver.bc.uwl.core.connect.bpem;

import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates in the RFC 3339 form the BPEM provider exchanges, e.g. "2007-03-01T13:00:00Z" or
 * "2007-03-01T13:00:00.123+01:00". Both methods answer null instead of failing.
 */
public final class DateFormatRFC3339 {

	private DateFormatRFC3339() {
	}

	/**
	 * Formats in UTC with milliseconds, e.g. "2007-03-01T12:00:00.000Z"; null for a null date.
	 */
	public static String format(Date date) {
		if (date == null)
			return null;
		// A new instance per call, because SimpleDateFormat is not thread-safe.
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
		// The literal 'Z' is only correct because the formatter runs in UTC.
		f.setTimeZone(TimeZone.getTimeZone("UTC"));
		return f.format(date);
	}

	/**
	 * Parses a date-time with a "Z" or numerical offset and optional fractions of a second (the
	 * "T" and "Z" may be lower case); null if the text is not of that form.
	 */
	public static Date parse(String text) {
		if (text == null)
			return null;
		try {
			// trim drops surrounding blanks. Upper-casing accepts "t" and "z", and a text without
			// an offset fails and gives null. Date keeps milliseconds only, so finer fractions are
			// cut off.
			return Date.from(OffsetDateTime.parse(text.trim().toUpperCase(Locale.ENGLISH)).toInstant());
		} catch (DateTimeParseException e) {
			return null;
		}
	}
}
