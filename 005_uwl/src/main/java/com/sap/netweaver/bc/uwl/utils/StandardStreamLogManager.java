/*
 * Sends warnings, info, timings, errors and change records to the SAP logging SimpleLogger. Each
 * call first resolves a Location for the context class through a cache keyed by class name.
 * Message ids are prefixed with the product name by compriseMessageId, and a null or empty id
 * becomes null. The warn, traceWarn, performanceInfo and info methods catch logger exceptions and
 * pass them to BaseLogManager.traceError, while the error, traceError and logChange methods let
 * them propagate. Methods taking a Category write log entries, and the others write traces against
 * the Location only.
 */
package com.sap.netweaver.bc.uwl.utils;

import com.sap.security.api.IUser;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.SimpleLogger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Calendar;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class StandardStreamLogManager implements ILogManager
{
	private static final boolean DEBUG = false;
	/**
	 * Location cache keyed by class name, shared by all logging methods. The weak keys let an
	 * entry vanish once its name string is collected, and getLocation then simply resolves and
	 * stores it again.
	 */
	private Map                  locations         = Collections.synchronizedMap ( new WeakHashMap () );
	private static String        vendor            = "com.sap";
	private static String        productName       = "UWL";
	private static final String  categoryName      = LoggingCategories.SERVICE.toString();

	private String getTimeStamp ()
	{
		return Calendar.getInstance ().getTime ().toString ();
	}

	private String getStackTrace ( Throwable t )
	{
		int buffSize = 256;
		StackTraceElement[] st = t.getStackTrace ();
		// Sizes the buffer at about 25 characters per frame, so 10 frames give 250. An empty trace
		// gives 0, which is still valid because StringWriter grows as needed.
		if ( st != null ) buffSize = st.length * 25;

		StringWriter sw = new StringWriter ( buffSize );
		PrintWriter pw = new PrintWriter ( sw );
		// Prints the full trace, including any cause chain, into the string buffer instead of a
		// console stream.
		t.printStackTrace ( pw );
		pw.close ();

		return sw.toString ();
	}

	private Location getLocation ( Class clazz )
	{
		String name = clazz.getName ();
		// The get and the put are separate steps, so two threads can both resolve the same name,
		// and the later put replaces the earlier entry.
		Location location = ( Location ) locations.get ( name );

		if ( location == null )
		{
			location = Location.getLocation ( clazz );
			locations.put ( name, location );
		}

		return location;
	}

	public void warn ( String messageID, Class context, Category category, String msg )
	{
		Location loc = getLocation ( context );
		try
		{
			// Writes a category log entry rather than a trace. The id passed here may be null when
			// none was given.
			com.sap.tc.logging.SimpleLogger.log ( com.sap.tc.logging.Severity.WARNING, category, loc, compriseMessageId ( messageID ), msg );
		}
		catch ( Exception e )
		{
			// failed to write log entry, trace the failure instead
			BaseLogManager.traceError ( null, getClass (), e );
		}
	}

	public void traceWarn ( String messageID, Class context, String msg )
	{
		Location loc = getLocation ( context );
		try
		{
			// Uses the trace overload without an id when none is given, rather than passing the
			// null that compriseMessageId would return.
			if ( messageID != null && !messageID.isEmpty () )
				com.sap.tc.logging.SimpleLogger.trace ( com.sap.tc.logging.Severity.WARNING, loc, compriseMessageId ( messageID ), msg );
			else
			{
				com.sap.tc.logging.SimpleLogger.trace ( com.sap.tc.logging.Severity.WARNING, loc, msg );
			}
		}
		catch ( Exception e )
		{
			// failed to write log entry, trace the failure instead
			BaseLogManager.traceError ( null, getClass (), e );
		}
	}

	public void performanceInfo ( String messageID, Class context, String msg, long time )
	{
		Location loc = getLocation ( context );
		try
		{
			// Appends the duration to the text, so msg "load" with time 42 becomes "load: 42ms.".
			if ( messageID != null && !messageID.isEmpty () )
				com.sap.tc.logging.SimpleLogger.trace ( com.sap.tc.logging.Severity.INFO, loc, compriseMessageId ( messageID ), msg + ": " + time + "ms." );
			else
			{
				com.sap.tc.logging.SimpleLogger.trace ( com.sap.tc.logging.Severity.INFO, loc, msg + ": " + time + "ms." );
			}
		}
		catch ( Exception e )
		{
			// failed to write log entry, trace the failure instead
			BaseLogManager.traceError ( null, getClass (), e );
		}
	}

	public void info ( String messageID, Class context, String msg )
	{
		Location loc = getLocation ( context );
		try
		{
			if ( messageID != null && !messageID.isEmpty () )
				com.sap.tc.logging.SimpleLogger.trace ( com.sap.tc.logging.Severity.INFO, loc, compriseMessageId ( messageID ), msg );
			else
			{
				com.sap.tc.logging.SimpleLogger.trace ( com.sap.tc.logging.Severity.INFO, loc, msg );
			}
		}
		catch ( Exception e )
		{
			// failed to write log entry, trace the failure instead
			BaseLogManager.traceError ( null, getClass (), e );
		}
	}

	public void traceError ( String messageID, Class context, Throwable t )
	{
		Location loc = getLocation ( context );
		// Unlike the warn and info methods, this has no try block, so a logger failure reaches the
		// caller.
		if ( messageID != null && !messageID.isEmpty () )
			com.sap.tc.logging.SimpleLogger.trace ( com.sap.tc.logging.Severity.ERROR, loc, compriseMessageId ( messageID ), getStackTrace ( t ) );
		else
		{
			com.sap.tc.logging.SimpleLogger.trace ( com.sap.tc.logging.Severity.ERROR, loc, getStackTrace ( t ) );
		}
	}

	public void traceError ( String messageID, Class context, String msg )
	{
		Location loc = getLocation ( context );
		// The same id check as the Throwable overload, but the caller's text is traced as is.
		if ( messageID != null && !messageID.isEmpty () )
			com.sap.tc.logging.SimpleLogger.trace ( com.sap.tc.logging.Severity.ERROR, loc, compriseMessageId ( messageID ), msg );
		else
		{
			com.sap.tc.logging.SimpleLogger.trace ( com.sap.tc.logging.Severity.ERROR, loc, msg );
		}
	}

	// prefixes the message id with the product name, or returns null if there is no id
	private String compriseMessageId ( String message )
	{
		if ( message != null && !message.isEmpty () )
		{
			// With productName "UWL", id "E01" becomes "UWL.E01".
			StringBuffer buffer = new StringBuffer ( "" );
			buffer.append ( productName ).append ( "." );
			buffer.append ( message );

			return buffer.toString ();
		}

		return null;
	}

	public void traceToDifferentComponent ( int severity, Location location, String dcName, String csnComponent, String messageID, String msg,
											Throwable exc )
	{
		// Severity is a raw int passed straight to the logger, and an empty argument array is
		// passed for message parameters.
		com.sap.tc.logging.SimpleLogger.trace ( severity, location, dcName, csnComponent, compriseMessageId ( messageID ), msg,
												exc, new Object[0] );
	}

	public void logToDifferentComponent ( int severity, Category category, Location location, String dcName, String csnComponent, String messageID,
										  String message )
	{
		// Logs under the given category and location with the supplied component names, again with
		// no message parameters.
		com.sap.tc.logging.SimpleLogger.log ( severity, category, location, dcName, csnComponent, compriseMessageId ( messageID ), message,
											  new Object[0] );
	}

	public void error ( String messageID, Class context, Category category, String msg )
	{
		Location loc = getLocation ( context );
		// Unlike warn, this call is not wrapped, so logger exceptions propagate.
		com.sap.tc.logging.SimpleLogger.log ( com.sap.tc.logging.Severity.ERROR, category, loc, compriseMessageId ( messageID ), msg );
	}

	public void error ( String messageID, Class context, Category category, String msg, Throwable t )
	{
		Location loc = getLocation ( context );
		// Writes two entries with the same prefixed id: the message goes to the category log, and
		// the stack trace goes only to the location trace.
		com.sap.tc.logging.SimpleLogger.log ( com.sap.tc.logging.Severity.ERROR, category, loc, compriseMessageId ( messageID ), msg );
		com.sap.tc.logging.SimpleLogger.trace ( com.sap.tc.logging.Severity.ERROR, loc, compriseMessageId ( messageID ), getStackTrace ( t ) );
	}

	public void logChange ( String messageID, Class context, Category category, String user, String message )
	{
		Location loc = getLocation ( context );
		// Puts the user string on the first line and the message after it. A null user appears as
		// the text "null".
		com.sap.tc.logging.SimpleLogger.log ( com.sap.tc.logging.Severity.INFO, category, loc, compriseMessageId ( messageID ), ( user + "\n" + message ) );
	}

	public void logChange ( String messageID, Class context, Category category, IUser user, String message )
	{
		Location loc = getLocation ( context );
		// The user must not be null, since its unique id is read before anything is logged.
		com.sap.tc.logging.SimpleLogger.log ( com.sap.tc.logging.Severity.INFO, category, loc, compriseMessageId ( messageID ), ( user.getUniqueID () + "\n" + message ) );
	}
}
