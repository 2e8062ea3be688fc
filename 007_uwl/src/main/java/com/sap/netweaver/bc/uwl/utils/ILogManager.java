/*
 * Declares the operations a log manager offers: warnings, info, errors and performance timings
 * keyed by message ID and source class, plus change records and entries for another component.
 * BaseLogManager forwards to one implementation of it and exposes only part of these operations.
 */
package com.sap.netweaver.bc.uwl.utils;

import com.sap.security.api.IUser;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

/**
 * The log and trace sink behind BaseLogManager: message IDs, the class the message comes from and,
 * for log records, the category they belong to.
 */
public interface ILogManager
{
	void warn ( String messageID, Class context, Category category, String msg );

	void traceWarn ( String messageID, Class context, String msg );

	/**
	 * time is a duration passed along with the message; Logger passes the elapsed milliseconds of
	 * a monitor here.
	 */
	void performanceInfo ( String messageID, Class context, String msg, long time );

	void info ( String messageID, Class context, String msg );

	void traceError ( String messageID, Class context, Throwable t );

	void traceError ( String messageID, Class context, String msg );

	/**
	 * Unlike the other methods, these two take an explicit severity and Location plus dcName and
	 * csnComponent instead of a source class.
	 */
	void traceToDifferentComponent ( int severity, Location location, String dcName, String csnComponent, String messageID, String msg,
									 Throwable exc );

	void logToDifferentComponent ( int severity, Category category, Location location, String dcName, String csnComponent, String messageID,
								   String message );

	void error ( String messageID, Class context, Category category, String msg );

	void error ( String messageID, Class context, Category category, String msg, Throwable t );

	void logChange ( String messageID, Class context, Category category, String user, String message );

	void logChange ( String messageID, Class context, Category category, IUser user, String message );
}
