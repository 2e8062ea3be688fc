/*
 * Defines a fixed set of ten category names, each joined under one root path, and turns a name
 * into a logging Category on request. Logger reads each one's category once into its static
 * fields.
 */
package com.sap.netweaver.bc.uwl.utils;

import com.sap.tc.logging.Category;

/**
 * The log categories of the worklist, below /Applications/UWL. toString gives the category path.
 */
public final class LoggingCategories
{
	private static final String ROOT = "/Applications/UWL";

	public static final LoggingCategories SERVICE = new LoggingCategories ( "Service" );
	public static final LoggingCategories CONFIG = new LoggingCategories ( "Configuration" );
	public static final LoggingCategories DATABASE = new LoggingCategories ( "Database" );
	public static final LoggingCategories ITEMS = new LoggingCategories ( "Items" );
	public static final LoggingCategories CONNECTOR = new LoggingCategories ( "Connector" );
	public static final LoggingCategories CONNECTOR_WEBFLOW = new LoggingCategories ( "Connector/Webflow" );
	public static final LoggingCategories CONNECTOR_ALERT = new LoggingCategories ( "Connector/Alert" );
	public static final LoggingCategories CONNECTOR_SOM = new LoggingCategories ( "Connector/SOM" );
	public static final LoggingCategories R3 = new LoggingCategories ( "R3" );
	public static final LoggingCategories UWL_UI = new LoggingCategories ( "UI" );

	private final String path;

	/**
	 * The constructor is private, so the ten constants are the only instances.
	 */
	private LoggingCategories ( String name )
	{
		this.path = ROOT + "/" + name;
	}

	public Category getCategory ()
	{
		// The category is looked up from the path on every call rather than kept in the instance.
		return Category.getCategory ( path );
	}

	public String toString ()
	{
		return path;
	}
}
