/*
 * Checks two classifiers: the sentence-based one on restriction phrases and on text without any,
 * and the tag-based one on an explicit @apiusage value.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

/** The usage restrictions that XMLConverter reads from javadoc sentences without an @apiusage tag. */
class JavaDocClassifierTest {

	@Test
	void restrictionSentencesGiveTheUsageThatIsLeft() {
		WebDynproJavaDocClassifier c = new WebDynproJavaDocClassifier();
		// A sentence forbidding implementation leaves calling as the only usage; at the next line,
		// forbidding direct calls leaves only inheritance.
		assertEquals(IUsageOfAPI.USAGE_CALL, c.getUsageValue("Adds two numbers. This interface must not be implemented by applications."));
		assertEquals(IUsageOfAPI.USAGE_INHERITANCE, c.getUsageValue("A hook. It may not be called directly."));
		assertEquals(IUsageOfAPI.USAGE_FORBIDDEN, c.getUsageValue("Internal. Not intended for use by applications."));
		// Text with no restriction phrase gives null, not a default usage.
		assertNull(c.getUsageValue("Adds two numbers. Use it freely."));
		// The tag-based classifier returns the word after @apiusage as written.
		assertEquals("both", new JavaDocTagAPIUsageClassifier().getUsageValue("Adds. @apiusage both"));
	}
}
