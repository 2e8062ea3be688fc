package com.sap.netweaver.bc.uwl.ui.screens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.tc.jtools.jlint.tests.javadiff.ToolsTest;
import com.sap.tc.webdynpro.standin.WDClientMain;

/**
 * The browser of the UI framework stand-in as the worklist's screens use it: a radio button selects
 * its key, a saved personalization shows in the same round trip, and the UI start goes on after a
 * failed command and keeps a UI session per user.
 */
class ClientRoundTripsTest extends ScreenTestBase {

	@BeforeAll
	static void start() throws Exception {
		start("sample-backend.xml", "sample-users.properties", "uwlroundtrips");
		command("gentypes");
	}

	static List<String> subjects() {
		List<String> l = new ArrayList<String>();
		// The column holds Item objects, not subject strings.
		for (Object o : column("UWLMainView", "UWLItem", "item"))
			l.add(((Item) o).getSubject());
		return l;
	}

	@Test
	void substitutionViewSwitchedBackToMyItemsShowsTheUsersOwnItems() throws Exception {
		// carl's rule makes anna his substitute: all items are hers and his (pulled in the background)
		String carls = "Check invoice 5100000012 (for Carl)";
		run("open UWL anna");
		// Reopens the list every 100 ms for up to 5 s, until carl's item has been pulled.
		for (int i = 0; i < 50 && !subjects().contains(carls); i++) {
			Thread.sleep(100);
			run("open UWL anna");
		}
		// RadioButton3 shows the substitution items; RadioButton1 goes back to the user's own
		// items.
		run("press UWLMainView RadioButton3");
		assertTrue(subjects().contains(carls), printed.toString());
		run("press UWLMainView RadioButton1");
		assertFalse(subjects().contains(carls), printed.toString());
		assertTrue(subjects().contains("Approve purchase order 4500000001"), printed.toString());
	}

	@Test
	void savedPersonalizationShowsInTheSameRoundTrip() throws Exception {
		run("open UWL anna");
		run("fire UWLMainView PersonalizeView");
		run("select UWLPersonalizeView DisplayAttribute 0");
		run("fire UWLPersonalizeView RemoveColumn");
		run("fire UWLPersonalizeView Save");
		// Removing column 0 leaves these five columns, and the main view already shows them
		// without a reopen.
		assertEquals(List.of("priority", "subject", "createdDate", "dueDate", "status"), column("UWLMainView", "DisplayAttribute", "id"));
	}

	@Test
	void mainWindowPrintsItsTabsWithTheirCountsAndTheSelectedTab() throws Exception {
		// ben's: the tab picked stays in the user's client session, anna's list stays as the other tests have it
		run("open UWL ben");
		// The two spaces and the "(2 / 2)" counts are printed exactly as the tab text reads.
		assertPrinted(run("fire UWLMainView SelectNavigation navigationId=notifications"),
				"tab tasks \"Tasks  (2 / 2)\"\n", "tab notifications \"Notifications\" selected");
		assertPrinted(run("fire UWLMainView SelectNavigation navigationId=tasks"), "tab tasks \"Tasks  (2 / 2)\" selected");
	}

	@Test
	void uiStartGoesOnAfterAFailedCommandAndKeepsAUISessionPerUser() throws Exception {
		// A separate JVM runs WDClientMain with the commands as arguments. Its error output is
		// discarded.
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "--add-opens",
				"java.base/java.util=ALL-UNNAMED", "-cp", ToolsTest.classPath(), WDClientMain.class.getName(), "-users",
				DATA + "sample-users.properties", "open UWL nobody", "wdsession ben", "wdsession anna", "wdsession ben")
				.redirectError(ProcessBuilder.Redirect.DISCARD).start();
		String out;
		try {
			// Waits up to 60 s. The finally block kills the child even when an assertion fails.
			assertTrue(p.waitFor(60, TimeUnit.SECONDS), "the UI start did not end");
			out = new String(p.getInputStream().readAllBytes());
		} finally {
			p.destroyForcibly();
		}
		// The first command fails for an unknown user, yet the later commands still run.
		assertPrinted(out, "failed: com.sap.security.api.UMException");
		List<String> sessions = new ArrayList<String>();
		for (Matcher m = Pattern.compile("session (\\S+) user (\\w+)").matcher(out); m.find();)
			sessions.add(m.group(2) + " " + m.group(1));
		assertEquals(3, sessions.size(), out);
		assertTrue(sessions.get(0).startsWith("ben ") && sessions.get(1).startsWith("anna "), out);
		// ben's second session is the same as his first.
		assertEquals(sessions.get(0), sessions.get(2), out);
	}
}
