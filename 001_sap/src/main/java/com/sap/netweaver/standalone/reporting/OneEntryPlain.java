/*
 * Stores a report row as a sorted map from heading to a set of strings. Each string passed in is
 * split on commas and semicolons into separate items, and each read joins them back into one
 * comma-separated string. The constructor fills the key heading and "Area". Every setValue only
 * adds items, so merging two rows gives the union of their items under each heading. Equality,
 * hashing and ordering all use the joined key string alone.
 */
package com.sap.netweaver.standalone.reporting;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;

public class OneEntryPlain implements Comparable<Object>, OneEntry {
	/**
	 * Kept in a TreeMap so the key set it exposes is already sorted by heading.
	 */
	private SortedMap<String, Set<String>> oneLineData = new TreeMap<String, Set<String>>();

	/**
	 * An empty or all-separator classPath stores an empty key set, so later getValue calls on the
	 * key return null and compareTo, equals and hashCode then throw NullPointerException.
	 */
	public OneEntryPlain(String area, String classPath) {
		if (classPath == null) {
			throw new RuntimeException("classPath must not be null");
		}

		Set<String> tmp = OneEntryPlain.stringToSet(classPath);
		oneLineData.put(OneEntry.PACKAGE_AND_CLASS, tmp);
		oneLineData.put("Area", OneEntryPlain.stringToSet(area));

	}

	public OneEntryPlain createNewObject(String area, String name) {
		OneEntryPlain result = new OneEntryPlain(area, name);
		return result;
	}

	/**
	 * The given set itself is stored when the heading is new; otherwise its items are added to the
	 * existing set, so an existing item is never removed.
	 */
	public void setValue(String heading, Set<String> value) {
		// Note: usage of only this method does not override value because in
		// some cases there is a difference between null and empty lists!
		Set<String> oldValue = oneLineData.get(heading);
		if (oldValue == null) {
			oneLineData.put(heading, value);
		} else {
			oldValue.addAll(value);
		}

	}

	/**
	 * A null value is ignored entirely, so the heading stays absent or unchanged; for example "a;
	 * b" adds items "a" and "b".
	 */
	public void setValue(String heading, String value) {
		if (value == null) {
			return;
		}
		Set<String> tmp = OneEntryPlain.stringToSet(value);
		Set<String> oldValue = oneLineData.get(heading);

		if (oldValue == null) {
			oneLineData.put(heading, tmp);
		} else {
			oldValue.addAll(tmp);
		}

	}

	// get only for display
	public String getValue(String heading) {
		Set<String> tmp = oneLineData.get(heading);

		return OneEntryPlain.getString(tmp);

	}

	public SortedSet<String> getColumns() {
		// The cast holds because a TreeMap key set is a sorted set; it is a live view, so later
		// setValue calls on new headings show up in it.
		SortedSet<String> tmp = (SortedSet<String>) oneLineData.keySet();
		return tmp;
	}

	public int compareTo(Object o) {
		OneEntryPlain other = (OneEntryPlain) o;
		String compareString1 = getValue(OneEntry.PACKAGE_AND_CLASS);
		String compareString2 = other.getValue(OneEntry.PACKAGE_AND_CLASS);

		return compareString1.compareTo(compareString2);
	}

	@Override
	public boolean equals(Object o) {
		OneEntryPlain other = (OneEntryPlain) o;
		String compareString1 = getValue(OneEntry.PACKAGE_AND_CLASS);
		String compareString2 = other.getValue(OneEntry.PACKAGE_AND_CLASS);

		return compareString1.equals(compareString2);
	}

	@Override
	public int hashCode() {
		String compareString1 = getValue(OneEntry.PACKAGE_AND_CLASS);
		return compareString1.hashCode();
	}

	/**
	 * True only when the heading exists and holds at least one item, because getString returns
	 * null for an empty set.
	 */
	public boolean isPresentInColumn(String heading) {
		Set<String> tmp = oneLineData.get(heading);
		if (tmp != null) {
			String tmp3 = OneEntryPlain.getString(tmp);
			return tmp3 != null;
		}
		return false;
	}

	/**
	 * The result starts from this row's area and key, then receives every heading of this row and
	 * then of newEntry; for example Project {A} merged with Project {B} gives Project {A, B}.
	 */
	public OneEntry merge(final OneEntry newEntry) {
		String areaStr = getValue("Area");
		OneEntryPlain result = createNewObject(areaStr, getValue(OneEntry.PACKAGE_AND_CLASS));
		mergeData(result, this, (OneEntryPlain) newEntry);
		return result;
	}

	/**
	 * Values pass through the joined-string form and are split again on the way in, so items are
	 * unioned per heading and target's existing items stay.
	 */
	public static void mergeData(final OneEntryPlain target, final OneEntryPlain firstData,
			final OneEntryPlain additionalData) {
		for (String heading : firstData.oneLineData.keySet()) {

			String value0 = firstData.getValue(heading);
			target.setValue(heading, value0);

		}
		for (String heading : additionalData.oneLineData.keySet()) {

			String value0 = additionalData.getValue(heading);
			target.setValue(heading, value0);

		}
	}

	/**
	 * Skips the key heading so this row keeps its own identity; values from valueClass are added,
	 * not replaced.
	 */
	public void copyValues(OneEntry valueClass) {
		OneEntryPlain firstData = (OneEntryPlain) valueClass;
		String packageName = getValue(OneEntry.PACKAGE_AND_CLASS);
		for (String heading : firstData.oneLineData.keySet()) {
			if (heading.equals(OneEntry.PACKAGE_AND_CLASS))
				continue;
			String value0 = firstData.getValue(heading);

			if (value0 == null) {
				// Passing null to setValue is a no-op, so headings with no items are not copied.
				setValue(heading, value0);
				continue;
			}

			// TODO: remove this special coding
			if (value0.startsWith(packageName)) {
				setValue(heading, packageName);
			} else {
				setValue(heading, value0);
			}

		}
	}

	/**
	 * Turns ";" into "," and splits, trims and drops blanks, so "a; b,,c" becomes {a, b, c} and
	 * null becomes an empty set.
	 */
	public static Set<String> stringToSet(String value) {
		Set<String> result = new HashSet<String>();
		if (value != null) {
			String tmp = value.replace(";", ",");
			String[] entries = tmp.split(",");
			for (String oneName1 : entries) {
				String oneName = oneName1.trim();
				if (oneName.equals("")) {
					continue;
				}
				int pos = oneName.indexOf(',');
				if (pos > 0) {
					throw new RuntimeException("Debug");
				}
				result.add(oneName);
			}
		}
		return result;
	}

	/**
	 * Returns null for a null or empty set and throws if an item contains a comma, which can only
	 * arrive through the set-based setValue.
	 */
	public static String getString(Set<String> tmp) {
		String result = "";
		String seperator = "";
		if (tmp == null || tmp.isEmpty()) {
			return null;
		}
		for (Iterator<String> it = tmp.iterator(); it.hasNext();) {
			String next = it.next();
			int pos = next.indexOf(',');
			if (pos >= 0) {
				throw new RuntimeException("Something wrong");
			}
			result = result + seperator + next;
			seperator = ",";

		}
		return result;

	}

}
