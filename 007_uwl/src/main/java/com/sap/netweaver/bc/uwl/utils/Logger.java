/*
 * Exposes the worklist's log categories as static fields and sends every log helper through one
 * private write method. write fills in a default location and category, folds the exception into
 * the text, logs the text to the category and traces the stack to the location. The item, user and
 * substitution helpers only prefix the message with their ids before calling write. Monitoring
 * keeps per-thread start times in a map keyed by monitor name. A begin call must come before the
 * matching end on the same thread, and end reports the elapsed time through
 * BaseLogManager.performanceInfo.
 */
package com.sap.netweaver.bc.uwl.utils;

import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.Severity;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * The worklist's log categories and the static helpers that write a message to a category and,
 * with an exception, its stack trace to the trace of the calling location. Item, user and
 * substitution variants name the work item, user and system in the message. The monitoring
 * calls time a request (and its sub components) per thread and trace the durations.
 */
public class Logger
{
	/**
	 * Each category is resolved once, when the class loads, from its path in LoggingCategories;
	 * for example, CONNECTOR_WEBFLOW comes from /Applications/UWL/Connector/Webflow.
	 */
	public static final Category SERVICE = LoggingCategories.SERVICE.getCategory ();
	public static final Category CONFIG = LoggingCategories.CONFIG.getCategory ();
	public static final Category DATABASE = LoggingCategories.DATABASE.getCategory ();
	public static final Category ITEMS = LoggingCategories.ITEMS.getCategory ();
	public static final Category CONNECTOR = LoggingCategories.CONNECTOR.getCategory ();
	public static final Category CONNECTOR_WEBFLOW = LoggingCategories.CONNECTOR_WEBFLOW.getCategory ();
	public static final Category CONNECTOR_ALERT = LoggingCategories.CONNECTOR_ALERT.getCategory ();
	public static final Category CONNECTOR_SOM = LoggingCategories.CONNECTOR_SOM.getCategory ();
	public static final Category R3 = LoggingCategories.R3.getCategory ();
	public static final Category UWL_UI = LoggingCategories.UWL_UI.getCategory ();

	private static final Location location = Location.getLocation ( Logger.class );

	/** start times of the running monitors of this thread, by monitor name */
	private static final ThreadLocal monitors = new ThreadLocal ()
	{
		// Each thread gets its own map on first use, so monitors of concurrent requests never mix
		// and no locking is needed.
		protected Object initialValue ()
		{
			return new HashMap ();
		}
	};

	/**
	 * Both beginMonitoring overloads store their start time under this one name, so a second begin
	 * on the same thread before end replaces the first start time.
	 */
	private static final String REQUEST = "EP:KM:UWL.request";

	/** Creating the logger makes sure the log manager is there before the service logs. */
	public Logger ()
	{
		BaseLogManager.getLogManager ();
	}

	private static void write ( int severity, Location loc, Category category, String msg, Throwable t )
	{
		// A null location falls back to this class's own location and a null category to SERVICE,
		// so every helper can pass nulls.
		if ( loc == null ) loc = location;
		if ( category == null ) category = SERVICE;
		// With no message, the exception's string alone becomes the text; otherwise it is appended
		// after a colon, so "Load failed" and an exception whose string is X give "Load failed:
		// X".
		if ( t != null && ( msg == null || msg.length () == 0 ) ) msg = String.valueOf ( t );
		else if ( t != null ) msg = msg + ": " + t;
		category.logT ( severity, loc, msg );
		// The stack trace goes only to the trace of the location, while the category log gets only
		// the one-line text.
		if ( t != null ) loc.traceThrowableT ( severity, msg, t );
	}

	private static String item ( String itemId, String systemId, String msg )
	{
		return "Item <" + itemId + "> of system <" + systemId + ">: " + msg;
	}

	public static void logException ( Location loc, Category category, Throwable t )
	{
		write ( Severity.ERROR, loc, category, null, t );
	}

	public static void logException ( Location loc, Category category, Throwable t, String msg )
	{
		write ( Severity.ERROR, loc, category, msg, t );
	}

	public static void logExceptionError ( Location loc, Category category, Throwable t )
	{
		write ( Severity.ERROR, loc, category, null, t );
	}

	public static void logExceptionError ( Location loc, Category category, Throwable t, String msg )
	{
		write ( Severity.ERROR, loc, category, msg, t );
	}

	public static void logExceptionWarning ( Location loc, Category category, Throwable t )
	{
		write ( Severity.WARNING, loc, category, null, t );
	}

	public static void logExceptionWarning ( Location loc, Category category, Throwable t, String msg )
	{
		write ( Severity.WARNING, loc, category, msg, t );
	}

	public static void logSqlException ( Location loc, SQLException e )
	{
		logSqlException ( loc, e, null );
	}

	/** logs the SQL state and vendor code of every exception in the chain */
	public static void logSqlException ( Location loc, SQLException e, String msg )
	{
		// A null message becomes "Database error", and each exception in the chain adds one
		// bracket, so a chain of two gives "Database error [SQLState S1, code 1] [SQLState S2,
		// code 2]". write then appends the first exception's string to this text.
		StringBuffer text = new StringBuffer ( msg == null ? "Database error" : msg.trim () );
		for ( SQLException next = e; next != null; next = next.getNextException () )
			text.append ( " [SQLState " ).append ( next.getSQLState () ).append ( ", code " ).append ( next.getErrorCode () ).append ( "]" );
		write ( Severity.ERROR, loc, DATABASE, text.toString (), e );
	}

	public static void logItemWarning ( Location loc, Category category, String itemId, String systemId, String msg )
	{
		write ( Severity.WARNING, loc, category, item ( itemId, systemId, msg ), null );
	}

	public static void logItemError ( Location loc, Category category, String itemId, String systemId, String msg )
	{
		write ( Severity.ERROR, loc, category, item ( itemId, systemId, msg ), null );
	}

	public static void logItemExceptionWarning ( Location loc, Category category, String itemId, String systemId, String msg, Throwable t )
	{
		write ( Severity.WARNING, loc, category, item ( itemId, systemId, msg ), t );
	}

	public static void logItemExceptionError ( Location loc, Category category, String itemId, String systemId, String msg, Throwable t )
	{
		write ( Severity.ERROR, loc, category, item ( itemId, systemId, msg ), t );
	}

	public static void logUserExceptionError ( Location loc, Category category, String userId, String systemId, String msg, Throwable t )
	{
		write ( Severity.ERROR, loc, category, "User <" + userId + "> on system <" + systemId + ">: " + msg, t );
	}

	public static void logSubstitutionWarning ( Location loc, Category category, String userId, String substituteId, String systemId, String msg )
	{
		logSubstitutionExceptionWarning ( loc, category, userId, substituteId, systemId, msg, null );
	}

	public static void logSubstitutionExceptionWarning ( Location loc, Category category, String userId, String substituteId, String systemId,
														 String msg, Throwable t )
	{
		write ( Severity.WARNING, loc, category, "Substitution of <" + userId + "> by <" + substituteId + "> on system <" + systemId + ">: " + msg, t );
	}

	/** debug trace of one work item */
	public static void traceItem ( Location loc, String itemId, String systemId, String msg )
	{
		// The debug check avoids building the prefixed string when debug tracing is off.
		if ( loc.beDebug () ) loc.debugT ( item ( itemId, systemId, msg ) );
	}

	/** an error of the service's start, written to the portal's trace */
	public static void portalLog ( Throwable t )
	{
		// Goes through BaseLogManager rather than a category, with no message ID.
		BaseLogManager.traceError ( null, Logger.class, t );
	}

	private static void begin ( String name )
	{
		( ( Map ) monitors.get () ).put ( name, Long.valueOf ( System.currentTimeMillis () ) );
	}

	private static void end ( UWLContext context, String name )
	{
		// The start time is removed even when info tracing is off, so the map does not keep
		// finished monitors. An end without a matching begin finds null and logs nothing.
		Long start = ( Long ) ( ( Map ) monitors.get () ).remove ( name );
		// A monitor begun at 1000 ms and ended at 1250 ms reports a time of 250, with the text
		// "<name> for <unique name>".
		if ( start != null && location.beInfo () )
			BaseLogManager.performanceInfo ( null, Logger.class, name + " for " + userOf ( context ),
											 System.currentTimeMillis () - start.longValue () );
	}

	private static String userOf ( UWLContext context )
	{
		// "-" stands for a missing context or a missing user.
		return context == null || context.getUser () == null ? "-" : context.getUser ().getUniqueName ();
	}

	public static void beginMonitoring ( UWLContext context )
	{
		begin ( REQUEST );
	}

	/**
	 * userId is not used; the user named in the report comes from the context passed at end.
	 */
	public static void beginMonitoring ( UWLContext context, String userId )
	{
		begin ( REQUEST );
	}

	public static void endMonitoring ( UWLContext context )
	{
		end ( context, REQUEST );
	}

	public static void beginSubComponentMonitoring ( UWLContext context, String component )
	{
		// Sub components are keyed by their own name, so they can run inside a request monitor.
		// Two running sub components with the same name on one thread share one start time.
		begin ( component );
	}

	public static void endSubComponentMonitoring ( UWLContext context, String component )
	{
		end ( context, component );
	}

	/** names the action (e.g. the item type) that a running sub component works on */
	public static void monitorAction ( UWLContext context, String component, String action )
	{
		if ( location.beDebug () ) location.debugT ( component + ": " + action + " for " + userOf ( context ) );
	}
}
