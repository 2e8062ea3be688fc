/*
 * Defines one row of a report as values stored under column headings, with one heading holding the
 * row's package-and-class key, and operations to create, fill, merge, copy and order such rows.
 */
package com.sap.netweaver.standalone.reporting;

import java.util.SortedSet;

public interface OneEntry extends Comparable<Object> {

	/**
	 * Column sets are sorted by String order, so "..DC" and the package-and-class key sort first,
	 * capitalized headings such as "Area" and "Project" come next, and the x-, y- and z-prefixed
	 * headings come last.
	 */
	public static final String DC_COLUMN_HEADER = "..DC";
	public static final String CSN_COLUMN_HEADER = "xCSN";
	public static final String MAIL_RESPONSIBLES_COLUMN_HEADER = "zMail Responsibles";
	public static final String PERFORCE_COLUMN_HEADER = "yPerforce";
	public static final String PROJECT_COLUMN_HEADER = "Project";

	public static final String PACKAGE_AND_CLASS = "1packageAndClass";

	public abstract OneEntry createNewObject(String area, String packageAndClass);

	// get only for display
	public abstract String getValue(String Column);

	public abstract void setValue(String heading, String value);

	public abstract boolean isPresentInColumn(String heading);

	public abstract OneEntry merge(OneEntry newEntry);

	public abstract SortedSet<String> getColumns();

	public abstract void copyValues(OneEntry valueClass);

	public abstract int compareTo(Object o);
}
