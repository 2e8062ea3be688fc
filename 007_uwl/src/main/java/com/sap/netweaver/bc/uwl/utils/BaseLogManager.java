/*
 * Holds one process-wide ILogManager in a static field and forwards each static trace and log call
 * to it, so callers need no reference to the manager. The field starts as a
 * StandardStreamLogManager and setLogManager can swap it. Each forwarding call reads the field
 * when it runs, so a swap affects every later call.
 */
package com.sap.netweaver.bc.uwl.utils;

import com.sap.tc.logging.Category;

/**
 * Static entry to the worklist's log manager. The manager is a StandardStreamLogManager unless
 * another one is set.
 */
public final class BaseLogManager
{
	private static ILogManager manager = new StandardStreamLogManager ();

	private BaseLogManager ()
	{
	}

	public static ILogManager getLogManager ()
	{
		return manager;
	}

	public static void setLogManager ( ILogManager logManager )
	{
		// A null argument is ignored, so the field never becomes null and the forwarding calls
		// need no null check.
		if ( logManager != null ) manager = logManager;
	}

	public static void traceError ( String messageID, Class context, Throwable t )
	{
		manager.traceError ( messageID, context, t );
	}

	public static void traceError ( String messageID, Class context, String msg )
	{
		manager.traceError ( messageID, context, msg );
	}

	public static void info ( String messageID, Class context, String msg )
	{
		manager.info ( messageID, context, msg );
	}

	public static void traceWarn ( String messageID, Class context, String msg )
	{
		manager.traceWarn ( messageID, context, msg );
	}

	public static void warn ( String messageID, Class context, Category category, String msg )
	{
		manager.warn ( messageID, context, category, msg );
	}

	public static void performanceInfo ( String messageID, Class context, String msg, long time )
	{
		manager.performanceInfo ( messageID, context, msg, time );
	}
}
