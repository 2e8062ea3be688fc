/*
 * Runs the UriExample command line with standard output captured in a UTF-8 buffer and checks the
 * printed lines. The original stream is restored in a finally block, so later output goes to the
 * console again even if main throws.
 */
package com.sap.netweaver.bc.rf.common.example;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class UriExampleTest {

	@Test
	void mapsReferencesToRidsAndPropertiesAndReportsRefusalsLocalized() throws Exception {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		PrintStream out = System.out;
		System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
		try {
			// The arguments are a locale option, the base URI, then references resolved against
			// it. There is one valid reference with query properties, one that leaves the base,
			// one that cannot be parsed, and one whose query name is not a valid property name.
			UriExample.main(new String[] { "-locale", "de", "HTTP://Docs.Example.com:80/rf/",
					"reports/Q1%20plan.txt?pages=12&title=Plan%20A", "../outside.html", "http://x:y/", "a?b%20c=1" });
		} finally {
			System.setOut(out);
		}
		String text = buffer.toString(StandardCharsets.UTF_8);
		// The base is normalized: the scheme and host are lowercased and the default port 80 is
		// dropped.
		assertTrue(text.contains("base: http://docs.example.com/rf/"), text);
		// The rid shows the decoded path but keeps the query encoded, and the query values become
		// typed properties, pages as Int and title as String.
		assertTrue(text.contains("rid: /reports/Q1 plan.txt?pages=12&title=Plan%20A  parent: /reports  name: Q1 plan.txt  extension: txt"), text);
		assertTrue(text.contains("uri: http://docs.example.com/rf/reports/Q1%20plan.txt/child"), text);
		assertTrue(text.contains("property pages (Int): 12"), text);
		assertTrue(text.contains("property title (String): Plan A"), text);
		assertTrue(text.contains("refused: Der Verweis http://docs.example.com/outside.html liegt au\u00dferhalb von http://docs.example.com/rf/."), text);
		assertTrue(text.contains("refused: Der Verweis \u201ehttp://x:y/\u201c ist kein URI"), text);
		assertTrue(text.contains("refused: Der Abfrageparameter \u201eb c\u201c ergibt keinen g\u00fcltigen Eigenschaftsnamen"), text);
		assertTrue(text.contains("Inhalt lesen"), text);
	}

	@Test
	void aSiblingOfABaseWithoutSlashLiesOutsideIt() throws Exception {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		PrintStream out = System.out;
		System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
		try {
			// The base has no trailing slash, so /rfx shares the text of /rf but not its segment
			// and is refused. /rf/a.txt maps to the rid /a.txt under the root /.
			UriExample.main(new String[] { "-locale", "en", "http://docs.example.com/rf", "/rfx/a.txt", "/rf/a.txt" });
		} finally {
			System.setOut(out);
		}
		String text = buffer.toString(StandardCharsets.UTF_8);
		assertTrue(text.contains("refused: The reference http://docs.example.com/rfx/a.txt lies outside of http://docs.example.com/rf."), text);
		assertTrue(text.contains("rid: /a.txt  parent: /  name: a.txt"), text);
	}
}
