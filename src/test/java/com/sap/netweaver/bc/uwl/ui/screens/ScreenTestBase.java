package com.sap.netweaver.bc.uwl.ui.screens;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;

import com.sap.engine.host.WorkflowCommands;
import com.sap.engine.host.Worklist;
import com.sap.engine.host.WorklistCommands;
import com.sap.netweaver.bc.uwl.core.portal.UWLPortalService;
import com.sap.security.api.UMFactory;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.standin.WDClient;
import com.sap.tc.webdynpro.standin.WDController;
import com.sap.tc.webdynpro.standin.WDSession;

/**
 * The UI start as the screen tests use it: the worklist service on a sample data file of the ABAP
 * back-end stand-in, the browser (client of the UI framework stand-in) and the Worklist start's
 * commands, with what each printed.
 */
abstract class ScreenTestBase {

	/**
	 * Sample and user data files are read relative to the working directory, so the tests must run
	 * from the project root.
	 */
	static final String DATA = "stubs/src/main/resources/backend/";

	static UWLPortalService service;
	static ByteArrayOutputStream printed = new ByteArrayOutputStream();
	static WDClient client;
	static ByteArrayOutputStream commandOut = new ByteArrayOutputStream();
	static WorklistCommands commands;

	/** starts the service on a data file of the back end with its user data file and a database of that name */
	static void start(String sample, String users, String database) throws Exception {
		UMFactory.initialize(DATA + users);
		WorkflowCommands.load(DATA + sample);
		// DB_CLOSE_DELAY=-1 keeps the H2 in-memory database alive after its last connection
		// closes. Without it the data would vanish between uses. A separate database name per test
		// class keeps their data apart within one JVM.
		service = Worklist.start("jdbc:h2:mem:" + database + ";DB_CLOSE_DELAY=-1", null, null);
		WorkflowCommands.configure(service);
		// A later start puts its own service under the same key, replacing this one.
		WDSession.services.put("UniversalWorklistService", service);
		commands = new WorklistCommands(service, new PrintStream(commandOut));
		client = new WDClient(new PrintStream(printed));
	}

	/**
	 * Requires start() to have run in the class; otherwise service is null here.
	 */
	@AfterAll
	static void stop() {
		service.destroy();
	}

	static String command(String line) {
		// The buffer is static and shared, so it is emptied first and the result holds only this
		// command's output.
		commandOut.reset();
		commands.run(Worklist.words(line));
		return commandOut.toString();
	}

	static String run(String command) throws Exception {
		// Emptied first, so the result holds only this command's output.
		printed.reset();
		client.run(Worklist.words(command));
		return printed.toString();
	}

	static WDController view(String name) {
		for (WDController v : client.application().visibleViews())
			if (v.getName().equals(name))
				return v;
		// The failure message carries all output since the last run, to show which screen came up
		// instead.
		throw new AssertionError(name + " not shown; printed:\n" + printed);
	}

	/** the attribute of each element of the view's node (path from the context root: A.B) */
	static List<Object> column(String view, String node, String attribute) {
		IWDNode n = view(view).rootNode();
		// Each dot-separated segment descends to the child under the parent's lead selection, e.g.
		// "A.B" goes to A, then to B.
		for (String s : node.split("\\."))
			n = n.getChildNode(s, IWDNode.LEAD_SELECTION);
		List<Object> l = new ArrayList<Object>();
		for (int i = 0; i < n.size(); i++)
			l.add(n.getElementAt(i).getAttributeValue(attribute));
		return l;
	}

	static void assertPrinted(String out, String... texts) {
		for (String t : texts)
			assertTrue(out.contains(t), "no \"" + t + "\" in\n" + out);
	}
}
