/*
 * Follows one path: createInstance loads a categorization file, warnings built afterwards look up
 * their category, key, priority and test name, and a responsible person collects warnings in a
 * queue ordered by category. The configuration is loaded before any Warning is created or asked
 * for its category. One message whose test is inactive checks the shared null category, and two
 * addresses check how a person's display name is derived.
 */
package com.sap.tools.javadoc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.tools.javadoc.reporting.ResponsiblePerson;

import java.io.File;

import org.junit.jupiter.api.Test;

/** The example of the library: categorize javadoc warnings and hand them to the responsible person. */
class WarningCategorizerTest {

	@Test
	void warningsAreCategorizedByTheConfiguration() throws Exception {
		// The file comes from the test class path; if the resource is absent, getResource gives
		// null and toURI throws before the categorizer is created.
		WarningCategorizer.createInstance(new File(getClass().getResource("/tools-example/javadoc-warnings.xml").toURI()));

		// A class name with a dollar sign names a nested class, split into the outer name Channel
		// and the inner name Config, as asserted below.
		Warning param = new Warning("com.example", "Channel$Config", "java", "12",
				"warning - @param argument \"size\" is not a parameter name.");
		Warning link = new Warning("com.example", "Channel", "java", "40", "warning - Tag @link: reference not found: Foo");
		Warning style = new Warning("com.example", "Channel", "java", "41", "warning - first sentence has no period");

		// Key, priority and test name are all compared as strings taken from the configuration
		// entry that matches the @param message.
		assertEquals("javadoc.param", param.getWarningCategory().getKey());
		assertEquals("2", param.getWarningCategory().getPrio());
		assertEquals("JavadocTags", param.getWarningCategory().getTestName());
		assertEquals("Channel", param.getOuterClassName());
		assertEquals("Config", param.getInnerClassName());
		// the test of this message is not active: no category
		assertSame(WarningConfig.getNull(), style.getWarningCategory());

		// The expected display name is derived from the local part of the address: the trailing
		// digits are dropped and the parts are capitalized.
		ResponsiblePerson person = new ResponsiblePerson("anna-maria.smith2@example.com");
		person.addWarning(param);
		person.addWarning(link);
		assertEquals("Anna-Maria Smith", person.getName());
		// ordered by the link of the category
		assertSame(link, person.getWarnings().poll());
		// An address of a team list is not turned into a person's name but gets the fixed
		// MAILING_LIST name.
		assertEquals(ResponsiblePerson.MAILING_LIST, new ResponsiblePerson("javadoc-team@example.com").getName());
		// The text form of a warning begins with the documentation link of its category, here the
		// page for link warnings.
		assertTrue(link.toString().startsWith("https://wiki.example/display/Javadoc/Link"));
	}
}
