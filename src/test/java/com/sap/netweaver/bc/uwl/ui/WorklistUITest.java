/*
 * Drives the worklist end-user screens (main list, overview, forward dialog) and the cache
 * administration through a scripted UI client against a worklist service started once on an
 * in-memory H2 database. Every test shares the static service, the client and the printed buffer,
 * so a test that swaps the client or removes the service restores it before it ends. Before each
 * test two items are pushed for the test user, which restores them after the cache-clearing test.
 * Tests open an application, fire events or select rows, then read context nodes through view and
 * column or search the printed text.
 */
package com.sap.netweaver.bc.uwl.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.sap.engine.host.Worklist;
import com.sap.engine.host.WorklistCommands;
import com.sap.netweaver.bc.uwl.core.portal.UWLPortalService;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.standin.WDClient;
import com.sap.tc.webdynpro.standin.WDComponent;
import com.sap.tc.webdynpro.standin.WDController;
import com.sap.tc.webdynpro.standin.WDSession;

/**
 * The end-user screens (main list, overview) and the cache administration run through
 * their real components on the UI framework stand-in against the running worklist service, with
 * items pushed into it.
 */
class WorklistUITest {

	static UWLPortalService service;
	/**
	 * Collects everything the client prints during the whole run; tests reset it before a text
	 * check so output from an earlier test cannot satisfy a contains assertion.
	 */
	static ByteArrayOutputStream printed = new ByteArrayOutputStream();
	static WDClient client = new WDClient(new PrintStream(printed));

	@BeforeAll
	static void start() throws Exception {
		// The user file gives the test user a locale and a back-end mapping for SAP_R3, declares a
		// service user, and gives admin the system administrator role that the cache
		// administration's access check accepts.
		File users = File.createTempFile("users", ".properties");
		users.deleteOnExit();
		FileWriter w = new FileWriter(users);
		w.write("user.alice.firstName=Alice\nuser.alice.locale=en\nuser.alice.mapping.SAP_R3=ALICE\n"
				+ "user.uwl_service.service=true\nuser.admin.firstName=Ada\n"
				+ "user.admin.roles=pcd\\:portal_content/administrator/system_admin/system_admin_role\n");
		w.close();
		// DB_CLOSE_DELAY=-1 keeps the named in-memory H2 database alive while the JVM runs, even
		// between connections.
		service = Worklist.start("jdbc:h2:mem:uwlui;DB_CLOSE_DELAY=-1", users.getPath(), null);
		// The UI components look the service up under this name; mainListRefusesWhatItCannotDo
		// removes it for one check and puts it back.
		WDSession.services.put("UniversalWorklistService", service);
		commands = new WorklistCommands(service, new PrintStream(new ByteArrayOutputStream()));
		// Opens the user's session and assigns SAP_R3@WebFlowConnector, the system and connector
		// that the items pushed before each test name.
		commands.run(Worklist.words("begin alice"));
		commands.run(Worklist.words("system alice SAP_R3@WebFlowConnector"));
	}

	static WorklistCommands commands;

	/** alice's two items in the service (again, when a test cleared the cache) */
	@BeforeEach
	void items() {
		// Arguments are user, connector, system, item id, item type, quoted subject, priority and
		// status, then a number; item 4711 has the subject that sorts last ascending.
		commands.run(Worklist.words("push alice WebFlowConnector SAP_R3 4711 uwl.task.webflow.TS1 \"Check invoice\" LOW NEW 5"));
		commands.run(Worklist.words("push alice WebFlowConnector SAP_R3 4712 uwl.task.webflow.TS2 \"Approve leave\" HIGH NEW 2"));
	}

	@AfterAll
	static void stop() {
		service.destroy();
	}

	/**
	 * Searches only the views visible now; the failure message carries all printed output so the
	 * screen actually shown can be seen.
	 */
	static WDController view(String name) {
		for (WDController v : client.application().visibleViews())
			if (v.getName().equals(name))
				return v;
		throw new AssertionError(name + " not shown; printed:\n" + printed);
	}

	/**
	 * Reads one attribute from every element of the named child node in element order, so list
	 * equality also checks the order displayed.
	 */
	static List<Object> column(WDController view, String node, String attribute) {
		IWDNode n = view.rootNode().getChildNode(node, IWDNode.LEAD_SELECTION);
		List<Object> l = new ArrayList<Object>();
		for (int i = 0; i < n.size(); i++)
			l.add(n.getElementAt(i).getAttributeValue(attribute));
		return l;
	}

	static void run(String command) throws Exception {
		client.run(Worklist.words(command));
	}

	@Test
	void mainListShowsTheItemsOfTheDefaultViewAndSortsByAColumn() throws Exception {
		run("open UWL alice");
		WDController main = view("UWLMainView");
		assertEquals(2, column(main, "UWLItem", "subject").size());

		// Sorting by subject puts "Approve leave" before "Check invoice"; firing the same column
		// again flips the direction to desc and reverses the list.
		run("fire UWLMainView ColumnSort columnId=subject");
		assertEquals(List.of("Approve leave", "Check invoice"), column(main, "UWLItem", "subject"));
		assertEquals("subject", column(main, "Controls", "selectedSortColumn").get(0));

		run("fire UWLMainView ColumnSort columnId=subject");
		assertEquals("desc", column(main, "Controls", "selectedSortColumnDirection").get(0));
		assertEquals(List.of("Check invoice", "Approve leave"), column(main, "UWLItem", "subject"));
	}

	@Test
	void mainListShowsTheTabsOfTheShippedNavigationWithTheirCounts() throws Exception {
		run("open UWL alice");
		// The tabs live in the navigation component's root context, not in the main view's own
		// context.
		IWDNode tabs = ((WDComponent) view("UWLMainView").getComponent()).rootNodeOf("UWLNavigation")
				.getChildNode("NavigationNode", IWDNode.LEAD_SELECTION);
		// The shipped navigation shows five tabs; the first tab's text carries both counts of the
		// two pushed items.
		assertEquals("Tasks  (2 / 2)", tabs.getElementAt(0).getAttributeValue("text"));
		assertEquals(5, tabs.size());

		run("fire UWLMainView SelectNavigation navigationId=tasks");
		assertEquals("WorkItemsView", column(view("UWLMainView"), "Controls", "currentViewId").get(0));
	}

	@Test
	void overviewLinksCountTheItemsAndOpenTheMainList() throws Exception {
		printed.reset();
		run("open OverView alice");
		// the counts may still be on their way: the view's timer shows them once they are there
		for (int i = 0; i < 40 && !printed.toString().contains("(2 / 2)"); i++) {
			Thread.sleep(250);
			run("fire OverViewView TimerRefresh");
		}
		assertTrue(printed.toString().contains("link Link_top_tasks \"Tasks  (2 / 2)\""), printed.toString());

		run("press OverViewView Link_top_tasks");
		WDController main = view("UWLMainView");
		assertEquals("WorkItemsView", column(main, "Controls", "currentViewId").get(0));
		assertEquals(2, column(main, "UWLItem", "subject").size());
	}

	@Test
	void aNonNumericDynamicViewSizeKeepsTheDefaultSize() throws Exception {
		printed.reset();
		// A non-numeric size must fall back to the default, both when the main list opens directly
		// and when it is reached from an overview link, without a NumberFormatException appearing
		// in the output.
		run("open UWL alice dynamicViewSize=many");
		assertEquals(2, column(view("UWLMainView"), "UWLItem", "subject").size());
		run("select UWLMainView UWLItem 0");
		// Selecting the first item must show the Subject view; view fails with the printed output
		// otherwise.
		view("Subject");
		run("open OverView alice dynamicViewSize=many");
		run("press OverViewView Link_top_tasks");
		assertEquals(2, column(view("UWLMainView"), "UWLItem", "subject").size());
		assertTrue(!printed.toString().contains("NumberFormatException"), printed.toString());
	}

	@Test
	void mainListRefusesWhatItCannotDo() throws Exception {
		// an action the selected item does not offer is reported, not run
		printed.reset();
		run("open UWL alice");
		run("fire UWLMainView UWLActions uwlAction=complete");
		assertTrue(printed.toString().contains("message WARNING: This action is not valid for this item"),
				printed.toString());

		// without the worklist service the application does not open
		Object s = WDSession.services.remove("UniversalWorklistService");
		try {
			printed.reset();
			run("open UWL alice");
			assertTrue(printed.toString().contains("Service UniversalWorklistService could not be found"),
					printed.toString());
		} finally {
			// Restored in finally so later tests still find the service even when the assertion
			// fails.
			WDSession.services.put("UniversalWorklistService", s);
		}
	}

	@Test
	void aClickOnAnItemWhoseDefaultActionAsksForAUserOpensTheForwardDialogForThatAction() throws Exception {
		// The configuration makes forward, whose userIdList property takes ${users}, the default
		// action of the webflow item type, so a click on an item must open the forward dialog for
		// it.
		File f = File.createTempFile("forward", ".xml");
		f.deleteOnExit();
		FileWriter w = new FileWriter(f);
		w.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<!DOCTYPE UWLConfiguration PUBLIC "
				+ "\"-//SAP//UWL1.0//EN\" \"uwl_configuration.dtd\">\n<UWLConfiguration version=\"1.0\"><ItemTypes>"
				+ "<ItemType name=\"uwl.task.webflow\" connector=\"WebFlowConnector\" defaultView=\"WorkItemsView\" "
				+ "defaultAction=\"forward\"><ItemTypeCriteria connector=\"WebFlowConnector\"/><Actions><Action "
				+ "name=\"forward\" handler=\"ProviderActionHandler\" referenceBundle=\"forward\"><Properties>"
				+ "<Property name=\"userIdList\" value=\"${users}\"/></Properties></Action></Actions></ItemType>"
				+ "</ItemTypes></UWLConfiguration>");
		w.close();
		commands.run(Worklist.words("register alice com.customer.forward " + f));
		// a new browser session sees the configuration
		client = new WDClient(new PrintStream(printed));
		try {
			run("open UWL alice");
			run("select UWLMainView UWLItem 0");
			run("fire UWLMainView UWLActions uwlAction=onItemClick columnId=subject");
			assertEquals(List.of("forward"), column(view("UWLForward"), "ForwardWindowData", "uwlActionId"));
		} finally {
			commands.run(Worklist.words("unregister alice com.customer.forward"));
			client = new WDClient(new PrintStream(printed));
		}
	}

	@Test
	void cacheAdministrationClearsTheCacheOfASystemAfterConfirmation() throws Exception {
		printed.reset();
		run("open UWLCacheAdmin admin");
		// the systems with cached items, and all systems together
		List<Object> systems = column(view("UWLCacheAdminView"), "availableSystems", "system");
		// Only SAP_R3 has cached items here; "All Systems" is listed after the systems.
		assertEquals(List.of("SAP_R3", "All Systems"), systems);

		run("fire UWLCacheAdminView onClearCache");
		assertTrue(printed.toString().contains("confirmation \"Confirm clear cache\""), printed.toString());
		// After confirming, SAP_R3 no longer has cached items; the items pushed before the next
		// test fill its cache again.
		run("answer 1");
		assertEquals(List.of("All Systems"), column(view("UWLCacheAdminView"), "availableSystems", "system"));

		// the admin's access check refuses a user without the administrator role
		printed.reset();
		run("open UWLCacheAdmin alice");
		assertTrue(printed.toString().contains("Access denied"), printed.toString());
	}
}
