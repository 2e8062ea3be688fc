/*
 * Builds one report row from a javadoc source and one from a compatibility source for the same
 * class, and merges them. It checks the merged row's class key, the union of its CSN values, its
 * two Area entries and its sorted column set. It also checks columns that neither row filled. A
 * TreeSet of rows then shows that rows are ordered by class name.
 */
package com.sap.netweaver.standalone.reporting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.sap.tools.javadoc.reporting.CSVEntry;

import java.util.TreeSet;

import org.junit.jupiter.api.Test;

/** The example of the reporting model: rows of a report per class, merged from two sources. */
class OneEntryPlainTest {

	@Test
	void rowsAreMergedPerClassAndSortedByIt() {
		OneEntry fromJavadoc = new CSVEntry("com.example.Channel", "Javadoc", "worklist", "example/dc", "//depot/x", "BC-EX",
				new String[] { "anna.smith@example.com" });
		fromJavadoc.setValue(OneEntry.CSN_COLUMN_HEADER, "BC-EX");
		OneEntry fromCompatibility = new OneEntryPlain("Compatibility", "com.example.Channel");
		// The value holds two components separated by "; ", and stringToSet splits it, so merging
		// with the single BC-EX gives a set of two without a duplicate.
		fromCompatibility.setValue(OneEntry.CSN_COLUMN_HEADER, "BC-EX; BC-OTHER");
		fromCompatibility.setValue(OneEntry.DC_COLUMN_HEADER, "example/dc");

		OneEntry merged = fromJavadoc.merge(fromCompatibility);
		assertEquals("com.example.Channel", merged.getValue(OneEntry.PACKAGE_AND_CLASS));
		assertEquals(new TreeSet<String>(java.util.Arrays.asList("BC-EX", "BC-OTHER")),
				new TreeSet<String>(OneEntryPlain.stringToSet(merged.getValue(OneEntry.CSN_COLUMN_HEADER))));
		// Area ends with two entries, one for each merged source row.
		assertEquals(2, OneEntryPlain.stringToSet(merged.getValue("Area")).size());
		// sorted headers: the identity column first, the leading-character columns after it
		assertEquals("[..DC, 1packageAndClass, Area, xCSN]", merged.getColumns().toString());
		assertFalse(merged.isPresentInColumn(OneEntry.MAIL_RESPONSIBLES_COLUMN_HEADER));
		assertNull(merged.getValue(OneEntry.PROJECT_COLUMN_HEADER));

		TreeSet<OneEntry> report = new TreeSet<OneEntry>();
		report.add(new OneEntryPlain("Javadoc", "com.example.Zeta"));
		report.add(merged);
		// Channel sorts before Zeta, so the merged row comes first.
		assertEquals("com.example.Channel", report.first().getValue(OneEntry.PACKAGE_AND_CLASS));
	}
}
