/*
 * Starts one worklist service for the whole class the way the portal starts it, on an in-memory H2
 * database, after user management is set up from properties, and then checks it only through its
 * public managers. Every test shares that static service and its database, so systems, items,
 * configurations and action handlers that one test adds are still there for later tests. Most
 * tests therefore work on their own system alias or configuration namespace. The helpers begin a
 * session for a logon id, register a WebFlowConnector system, push single items through the push
 * channel, and join item ids so results can be compared as one string.
 */
package com.sap.netweaver.bc.uwl.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sap.engine.host.Worklist;
import com.sap.netweaver.bc.uwl.IUWLItemManager;
import com.sap.netweaver.bc.uwl.IUWLSession;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ItemCollection;
import com.sap.netweaver.bc.uwl.ItemTypeCount;
import com.sap.netweaver.bc.uwl.PriorityEnum;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.QueryProperties;
import com.sap.netweaver.bc.uwl.StatusEnum;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.admin.ConfigurationFile;
import com.sap.netweaver.bc.uwl.admin.ConflictInfo;
import com.sap.netweaver.bc.uwl.admin.IUWLConfigurationAdmin;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.CompoundExpression;
import com.sap.netweaver.bc.uwl.config.ConfigurationRoot;
import com.sap.netweaver.bc.uwl.config.Descriptions;
import com.sap.netweaver.bc.uwl.config.NavigationNode;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.connect.ConnectorResult;
import com.sap.netweaver.bc.uwl.connect.IActionHandler;
import com.sap.netweaver.bc.uwl.core.connect.AbstractProviderConnector;
import com.sap.netweaver.bc.uwl.core.portal.UWLPortalService;
import com.sap.security.api.UMFactory;
import com.sap.tc.jtools.jlint.tests.javadiff.ToolsTest;

/**
 * The worklist service started as the portal starts it (UWLPortalService.init on H2), with items
 * pushed through the push channel: sessions, items per view, configuration, personalization,
 * system settings and cache administration, and the errors the service reports.
 */
class WorklistServiceTest {

	/**
	 * Set once in start and shared by every test; nothing resets it between tests.
	 */
	private static UWLPortalService service;

	@BeforeAll
	static void start() throws Exception {
		// Keys have the form user.<logon id>.<property>: ann and ben get a mapping entry for
		// system S1, carl a first name, and uwl_service has service set to true.
		Properties users = new Properties();
		users.setProperty("user.ann.mapping.S1", "ANN");
		users.setProperty("user.ben.mapping.S1", "BEN");
		users.setProperty("user.carl.firstName", "Carl");
		users.setProperty("user.uwl_service.service", "true");
		UMFactory.initialize(users);
		// DB_CLOSE_DELAY=-1 keeps the H2 in-memory database alive until the JVM exits, even when
		// no connection is open, so the service's data lasts across all tests.
		service = Worklist.start("jdbc:h2:mem:uwltest;DB_CLOSE_DELAY=-1", null, null);
	}

	/**
	 * The session timeout goes straight to beginSession; the timeout test treats it as seconds (1
	 * here, then a 1.5 s sleep). Every context gets the English locale, which the display-name
	 * checks depend on.
	 */
	private static UWLContext begin(String logonId, int timeout) throws Exception {
		UWLContext ctx = new UWLContext();
		ctx.setUser(UMFactory.getUserFactory().getUserByLogonID(logonId));
		ctx.setLocale(Locale.ENGLISH);
		ctx.setSession(service.beginSession(ctx, timeout));
		return ctx;
	}

	/**
	 * Stores an active WebFlowConnector system under the key alias@WebFlowConnector, the same key
	 * form systemsAreAddedAndDeleted reads back. Tests call it before they push items for that
	 * alias.
	 */
	private static void system(UWLContext ctx, String alias) throws UWLException {
		Map<String, String> p = new HashMap<>();
		p.put("Alias", alias);
		p.put("Connector", "WebFlowConnector");
		p.put("active", "true");
		service.getPropertiesManager().updateConfiguration(alias + "@WebFlowConnector", p, null, false, ctx);
	}

	/**
	 * Uses uwl.task.webflow, the item type the start test shows is mapped to WorkItemsView, so
	 * pushed items appear in that view.
	 */
	private static void push(UWLContext ctx, String system, String id, String subject, PriorityEnum priority) throws UWLException {
		push(ctx, system, id, subject, priority, "uwl.task.webflow");
	}

	private static void push(UWLContext ctx, String system, String id, String subject, PriorityEnum priority, String itemType) throws UWLException {
		// Each push sends exactly one NEW item, owned by the context user's unique id and created
		// now, wrapped in a delta result with an ok provider status for the system.
		ItemCollection items = new ItemCollection();
		items.add(new Item("WebFlowConnector", system, id, ctx.getUser().getUniqueID(), 0, new Date(), "ann", null, null, null,
				itemType, priority, StatusEnum.NEW, subject));
		ConnectorResult result = ConnectorResult.createDeltaResult(items, new ProviderStatus(true, system, "WebFlowConnector"));
		result.setSystem(system);
		// Goes through the connector registered under the id WebFlowConnector, the same id the
		// item itself names.
		service.getPushChannel().pushItems(service.getRegisterProviderConnector("WebFlowConnector"), ctx.getUser(), result);
	}

	/**
	 * Joins the external ids in the collection's order with commas, for example "1,3,2". An empty
	 * collection gives "".
	 */
	private static String ids(ItemCollection items) {
		StringBuilder ret = new StringBuilder();
		for (int i = 0; i < items.size(); i++) ret.append(i == 0 ? "" : ",").append(items.get(i).getExternalId());
		return ret.toString();
	}

	@Test
	void startLoadsConnectorsAndShippedConfiguration() throws Exception {
		List<String> connectors = Arrays.asList(service.getRegisteredProviderConnectors()).stream().map(c -> c.getId()).toList();
		// The connector list is passed as the message so a failure shows which connectors did
		// start.
		assertTrue(connectors.containsAll(Arrays.asList("WebFlowConnector", "AlertConnector", "BPEMUWLConnector")), connectors.toString());
		UWLContext ctx = begin("ann", 600);
		IUWLConfigurationAdmin admin = service.getConfigurationManager(ctx).getConfigAdmin(ctx);
		assertTrue(admin.getRegisteredConfigurations().containsAll(Arrays.asList("uwl.standard", "uwl.webflow", "uwl.collaboration", "uwl.bpem")));
		assertEquals("WorkItemsView", service.getConfigurationManager(ctx).getItemType("uwl.task.webflow").getViewName());
		assertEquals("Tasks", service.getConfigurationManager(ctx).getView("WorkItemsView").getDisplayName().getNonNullShort(Locale.ENGLISH));
	}

	@Test
	void runWithoutFolderRemovesItsTemporaryFolder(@TempDir File tmp) throws Exception {
		// Runs Worklist's main in a separate JVM with java.io.tmpdir pointed at the JUnit
		// temporary folder, so any folder the run creates ends up inside it. Its output is
		// discarded so a full pipe cannot block the child process.
		Process run = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-Djava.io.tmpdir=" + tmp,
				"-cp", ToolsTest.classPath(), Worklist.class.getName(), "-users", "stubs/src/main/resources/backend/sample-users.properties",
				"begin anna").redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		assertEquals(0, run.waitFor());
		// An empty listing after exit 0 shows the run removed everything it created under the
		// temporary folder.
		assertEquals("[]", Arrays.toString(tmp.list()));
	}

	@Test
	void sessionsBeginEndAndTimeOut() throws Exception {
		UWLContext ctx = begin("ben", 600);
		IUWLSession session = service.getSession(ctx.getSession().getId());
		assertTrue(session.isValid());
		// After the session ends, the old context still holds that session, so the item manager
		// call on it must throw.
		service.endSession(ctx);
		assertNull(service.getSession(session.getId()));
		assertThrows(UWLException.class, () -> service.getItemManager(ctx).getItemsForView(ctx, null, null, null));

		UWLContext ui = begin("ben", 600);
		// Asking twice with the same context must return the same session, not begin a second one.
		assertEquals(service.getUwlSessionForWebDynproClient(ui).getId(), service.getUwlSessionForWebDynproClient(ui).getId());

		UWLContext shortOne = begin("ben", 1);
		Thread.sleep(1500);
		begin("ben", 600); // a new session starts the cleaning of timed-out ones
		// The half-second wait gives the cleaning started by the previous begin time to remove the
		// timed-out session before the check.
		Thread.sleep(500);
		assertNull(service.getSession(shortOne.getSession().getId()));
	}

	@Test
	void pushedItemsAreReadPerViewSortedPagedFilteredSearchedAndCounted() throws Exception {
		UWLContext ctx = begin("ann", 600);
		system(ctx, "S1");
		push(ctx, "S1", "1", "Approve order", PriorityEnum.NORMAL);
		push(ctx, "S1", "2", "Check invoice", PriorityEnum.HIGH);
		push(ctx, "S1", "3", "Book travel", PriorityEnum.LOW);
		IUWLItemManager im = service.getItemManager(ctx);
		UWLView view = service.getConfigurationManager(ctx).getView("WorkItemsView");

		QueryProperties bySubject = new QueryProperties();
		bySubject.setSortBy(new String[] { "subject" });
		bySubject.setSortAscending(new boolean[] { true });
		// Ascending by subject: "Approve order" (1), "Book travel" (3), "Check invoice" (2).
		assertEquals("1,3,2", ids(im.getItemsForView(ctx, view, bySubject, null).getItems()));
		// The starting item number counts from zero: start 1 with a maximum of 1 returns only the
		// second item of 1,3,2, which is 3.
		bySubject.setStartingItemNumber(1);
		bySubject.setMaxNumberOfItemsToFetch(1);
		assertEquals("3", ids(im.getItemsForView(ctx, view, bySubject, null).getItems()));

		// The second filter of DefaultView is expected to keep only item 2, the only HIGH item
		// pushed here.
		CompoundExpression highPriority = service.getConfigurationManager(ctx).getView("DefaultView").getFilters()[1];
		assertEquals("2", ids(im.getItemsForView(ctx, view, null, highPriority).getItems()));
		assertEquals("2", ids(im.search(ctx, "invoice", view, null, null).getItems()));
		// Asking for the item type uwl.task also returns the three uwl.task.webflow items, so the
		// lookup covers the types below it.
		assertEquals(3, im.getItemsForItemType(ctx, "uwl.task", null, null).getItems().size());
		ItemTypeCount[] counts = im.getItemTypesBySize(ctx, null, null);
		assertEquals("uwl.task.webflow", counts[0].getItemType());
		assertEquals(3, counts[0].getCount());
	}

	/**
	 * Template of a customer configuration with one item type, uwl.task.webflow.NAME, matched on
	 * system S1 and external type TS900. Tests replace NAME, or cut it at "<ItemTypes>" or
	 * "<ItemType " to splice in their own body before closing the root element.
	 */
	private static final String OWN_XML = "<?xml version=\"1.0\"?>\n"
			+ "<!DOCTYPE UWLConfiguration PUBLIC \"-//SAP//UWL1.0//EN\" \"uwl_configuration.dtd\">\n"
			+ "<UWLConfiguration version=\"1.0\"><ItemTypes>"
			+ "<ItemType name=\"uwl.task.webflow.NAME\" connector=\"WebFlowConnector\" defaultView=\"WorkItemsView\">"
			+ "<ItemTypeCriteria systemId=\"S1\" externalType=\"TS900\" connector=\"WebFlowConnector\"/></ItemType>"
			+ "</ItemTypes></UWLConfiguration>";

	/**
	 * Sends the XML as UTF-8 bytes and registers it with the CUSTOMER owner.
	 */
	private static void register(IUWLConfigurationAdmin admin, UWLContext ctx, String namespace, String xml) throws UWLException {
		admin.registerConfigurationXml(ctx, namespace, new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
				ConfigurationRoot.IConfigurationOwner.CUSTOMER);
	}

	@Test
	void ownConfigurationIsRegisteredDownloadedAndConflictsAreFound() throws Exception {
		UWLContext ctx = begin("ann", 600);
		IUWLConfigurationAdmin admin = service.getConfigurationManager(ctx).getConfigAdmin(ctx);
		register(admin, ctx, "com.example.a", OWN_XML.replace("NAME", "approve"));
		register(admin, ctx, "com.example.b", OWN_XML.replace("NAME", "release"));
		// The item-type check below runs on a session begun after both registrations.
		ctx = begin("ann", 600);
		assertNotNull(service.getConfigurationManager(ctx).getItemType("uwl.task.webflow.approve"));
		assertTrue(String.valueOf(admin.downloadConfigurationContent("com.example.a")).contains("uwl.task.webflow.approve"));
		ConflictInfo[] conflicts = admin.getConflictingItemtypes(ctx);
		// Both namespaces map S1/TS900 to a different item type (approve and release), which makes
		// exactly one conflict that names both types.
		assertEquals(1, conflicts.length);
		assertEquals("TS900", conflicts[0].getExternalType());
		assertEquals(2, conflicts[0].getItemTypes().size());

		String invalid = OWN_XML.replace("<ItemTypeCriteria", "<Unknown/><ItemTypeCriteria");
		// The lambda needs an effectively final variable, and ctx is reassigned above, so it gets
		// a copy.
		UWLContext c = ctx;
		assertThrows(UWLException.class, () -> register(admin, c, "com.example.bad", invalid));
		admin.unregisterConfiguration(ctx, "com.example.b");
		// Unregistering one of the two namespaces leaves TS900 with a single type, so the conflict
		// disappears.
		assertEquals(0, admin.getConflictingItemtypes(ctx).length);
	}

	@Test
	void textsOfAZipConfigurationComeFromItsBundle() throws Exception {
		UWLContext ctx = begin("ann", 600);
		ByteArrayOutputStream zip = new ByteArrayOutputStream();
		// Closing the ZipOutputStream at the end of the try writes the archive's end records
		// before toByteArray reads the bytes.
		try (ZipOutputStream out = new ZipOutputStream(zip)) {
			out.putNextEntry(new ZipEntry("com.example.zip.xml"));
			// Uses the template's header, then a view whose referenceBundle is ZipView, the key
			// that the properties entry of the same archive defines.
			out.write(OWN_XML.substring(0, OWN_XML.indexOf("<ItemTypes>")).concat("<Views><View name=\"ZipView\" supportedItemTypes=\"uwl.task\""
					+ " referenceBundle=\"ZipView\"/></Views></UWLConfiguration>").getBytes(StandardCharsets.UTF_8));
			out.putNextEntry(new ZipEntry("com.example.zip.properties"));
			out.write("ZipView=Orders from the ZIP\n".getBytes(StandardCharsets.UTF_8));
		}
		service.getConfigurationManager(ctx).getConfigAdmin(ctx).registerConfigurationZip(ctx, "com.example.zip",
				new ByteArrayInputStream(zip.toByteArray()), ConfigurationRoot.IConfigurationOwner.CUSTOMER);
		assertEquals("Orders from the ZIP", service.getConfigurationManager(begin("ann", 600)).getView("ZipView").getDisplayName().getNonNullShort(Locale.ENGLISH));
	}

	@Test
	void personalViewIsAddedAndDeleted() throws Exception {
		UWLContext ctx = begin("ann", 600);
		// Works on a clone so the shipped WorkItemsView stays unchanged for the other tests.
		UWLView mine = (UWLView) service.getConfigurationManager(ctx).getView("WorkItemsView").clone();
		mine.setName("MyTasks");
		mine.setOwner("personal");
		mine.setColumnOrder(new String[] { "subject", "dueDate" });
		service.getViewManager(ctx).updateView(mine, ctx);
		String uid = ctx.getUser().getUniqueID();
		assertEquals("[MyTasks]", Arrays.toString(service.getConfigurationManager(ctx).getPersonalizedViewIds(uid)));
		// Saving a personal view also adds one child under the uwlPersonalViews navigation node.
		assertEquals(1, service.getViewManager(ctx).getNavigationNode("uwlPersonalViews", ctx).getChildren().size());
		// Personal views belong to their owner only: ben gets an empty list.
		assertEquals("[]", Arrays.toString(service.getConfigurationManager(ctx).getPersonalizedViewIds(
				UMFactory.getUserFactory().getUserByLogonID("ben").getUniqueID())));
		service.getViewManager(ctx).deleteView(service.getViewManager(ctx).getView("MyTasks", ctx), ctx);
		assertEquals(0, service.getConfigurationManager(ctx).getPersonalizedViewIds(uid).length);
		assertNull(service.getViewManager(ctx).getView("NoSuchView", ctx));
	}

	@Test
	void systemsAreAddedAndDeleted() throws Exception {
		UWLContext ctx = begin("ann", 600);
		system(ctx, "S2");
		assertEquals("S2", ((Map) service.getPropertiesManager().getConfigurations().get("S2@WebFlowConnector")).get("Alias"));
		service.getPropertiesManager().deleteConfiguration("S2@WebFlowConnector", null, ctx);
		assertNull(service.getPropertiesManager().getConfigurations().get("S2@WebFlowConnector"));
		// A key without the @connector part is rejected with a UWLException.
		assertThrows(UWLException.class, () -> service.getPropertiesManager().updateConfiguration("S2", new HashMap(), null, false, ctx));
	}

	@Test
	void cacheIsListedAndCleared() throws Exception {
		UWLContext ctx = begin("ben", 600);
		system(ctx, "S3");
		push(ctx, "S3", "31", "Sign contract", PriorityEnum.NORMAL);
		// S3 counts as a system with cached items only after the push.
		assertTrue(Arrays.asList(service.getAdmin(ctx).getSystemsWithItemsInCache()).contains("S3"));
		assertTrue(service.getAdmin(ctx).getTotalNumberOfActiveUsers(ctx) >= 1);
		service.getAdmin(ctx).clearCache("S3");
		assertTrue(!Arrays.asList(service.getAdmin(ctx).getSystemsWithItemsInCache()).contains("S3"));
		// ben's only pushed item came from S3, so clearing that system's cache leaves him with
		// none.
		assertEquals(0, service.getItemManager(ctx).getItemsForItemType(ctx, "uwl.task", null, null).getItems().size());
	}

	@Test
	void pushedItemsExpireAsTheirItemTypeSays() throws Exception {
		UWLContext ctx = begin("carl", 600);
		String type = "<ItemType name=\"uwl.task.webflow.NAME\" connector=\"WebFlowConnector\"><Caching expiryTime=\"TIME\"/></ItemType>";
		// Two item types under one namespace, uwl.task.webflow.now with expiryTime 0 and
		// uwl.task.webflow.later with 600, built from one template by replacing NAME and TIME.
		register(service.getConfigurationManager(ctx).getConfigAdmin(ctx), ctx, "com.example.expiry", OWN_XML.substring(0, OWN_XML.indexOf("<ItemType "))
				+ type.replace("NAME", "now").replace("TIME", "0") + type.replace("NAME", "later").replace("TIME", "600") + "</ItemTypes></UWLConfiguration>");
		system(ctx, "S4");
		push(ctx, "S4", "41", "Expires now", PriorityEnum.NORMAL, "uwl.task.webflow.now");
		push(ctx, "S4", "42", "Expires later", PriorityEnum.NORMAL, "uwl.task.webflow.later");
		// The cut-off lies one second ahead, which is past the expiry of the 0 type but not of the
		// 600 type, so only item 42 remains.
		service.getAdmin(ctx).cleanupExpiredItems("S4", new Date(System.currentTimeMillis() + 1000));
		assertEquals("42", ids(service.getItemManager(ctx).getItemsForItemType(ctx, "uwl.task", null, null).getItems()));
	}

	private static IActionHandler recorder(String id, List<String> calls) {
		// A handler that never launches and needs no item validation. Every action appends
		// "handler id:external id" to the shared list and reports success for the item's system
		// and connector.
		return new IActionHandler() {
			public String getId() { return id; }
			public boolean isLauncher() { return false; }
			public boolean needsItemValidation() { return false; }
			public String getUrl(UWLContext c, Item item, Action act, Map params) { return null; }
			public ProviderStatus performAction(UWLContext c, Item item, Action act, Map params) {
				calls.add(id + ":" + item.getExternalId());
				return new ProviderStatus(true, item.getSystemId(), item.getConnectorId());
			}
		};
	}

	@Test
	void anActionByNameRunsEachItemsOwnHandler() throws Exception {
		UWLContext ctx = begin("ann", 600);
		List<String> calls = new ArrayList<>();
		// Handlers are registered statically on AbstractProviderConnector, so they stay registered
		// for the rest of the run.
		AbstractProviderConnector.registerActionHandler("RecorderA", recorder("RecorderA", calls));
		AbstractProviderConnector.registerActionHandler("RecorderB", recorder("RecorderB", calls));
		// Both item types define an action with the same name, go, but each one points to a
		// different handler.
		String type = "<ItemType name=\"uwl.task.webflow.NAME\" connector=\"WebFlowConnector\"><Actions>"
				+ "<Action name=\"go\" handler=\"HANDLER\"/></Actions></ItemType>";
		register(service.getConfigurationManager(ctx).getConfigAdmin(ctx), ctx, "com.example.handlers", OWN_XML.substring(0, OWN_XML.indexOf("<ItemType "))
				+ type.replace("NAME", "first").replace("HANDLER", "RecorderA") + type.replace("NAME", "second").replace("HANDLER", "RecorderB")
				+ "</ItemTypes></UWLConfiguration>");
		ctx = begin("ann", 600);
		system(ctx, "S5");
		push(ctx, "S5", "51", "Approve", PriorityEnum.NORMAL, "uwl.task.webflow.first");
		push(ctx, "S5", "52", "Release", PriorityEnum.NORMAL, "uwl.task.webflow.second");
		IUWLItemManager im = service.getItemManager(ctx);
		long[] ids = { im.getItemsForItemType(ctx, "uwl.task.webflow.first", null, null).getItems().get(0).getInternalId(),
				im.getItemsForItemType(ctx, "uwl.task.webflow.second", null, null).getItems().get(0).getInternalId() };
		// One call with both internal ids runs each item's own handler, in the order the ids are
		// given, as the expected list shows.
		im.performAction(ctx, ids, "go", null);
		assertEquals("[RecorderA:51, RecorderB:52]", calls.toString());
	}

	@Test
	void aConfigurationForASystemBindsEachItemTypeToTheSystem() throws Exception {
		UWLContext ctx = begin("ann", 600);
		service.getConfigurationManager(ctx).getConfigAdmin(ctx).registerConfigurationForASystem(ctx, "com.example.sys", "S1",
				new ConfigurationFile("com.example.sys.xml", "text/xml", OWN_XML.replace("NAME", "TS1").getBytes(StandardCharsets.UTF_8)),
				ConfigurationRoot.IConfigurationOwner.CUSTOMER);
		// Registering for a system appends the system to each item type name: uwl.task.webflow.TS1
		// becomes uwl.task.webflow.TS1.S1.
		assertNotNull(service.getConfigurationManager(begin("ann", 600)).getItemType("uwl.task.webflow.TS1.S1"));
	}

	@Test
	void aFinalExpiryIsKeptInTheConfigurationWrittenForASystem() throws Exception {
		UWLContext ctx = begin("ann", 600);
		// A Caching element with expiryTime "final" goes in before the criteria. Registering for
		// S7 must keep it, so finalExpiry is true on uwl.task.webflow.TS7.S7.
		String xml = OWN_XML.replace("NAME", "TS7").replace("TS900", "TS907").replace("<ItemTypeCriteria", "<Caching expiryTime=\"final\"/><ItemTypeCriteria");
		service.getConfigurationManager(ctx).getConfigAdmin(ctx).registerConfigurationForASystem(ctx, "com.example.final", "S7",
				new ConfigurationFile("com.example.final.xml", "text/xml", xml.getBytes(StandardCharsets.UTF_8)),
				ConfigurationRoot.IConfigurationOwner.CUSTOMER);
		assertTrue(service.getConfigurationManager(begin("ann", 600)).getItemType("uwl.task.webflow.TS7.S7").getCacheSettings().finalExpiry());
	}

	@Test
	void aViewNameFromTheBundleIsReadAfterSerialization() throws Exception {
		Descriptions name = service.getConfigurationManager(begin("ann", 600)).getView("WorkItemsView").getDisplayName();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(name);
		}
		// The round trip through Java serialization must still give the bundle text "Tasks" for
		// English.
		Descriptions copy = (Descriptions) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals("Tasks", copy.getNonNullShort(Locale.ENGLISH));
	}

	@Test
	void aNavigationNodeWithoutVisibleIsShownWithItsCount() throws Exception {
		UWLContext ctx = begin("ann", 600);
		register(service.getConfigurationManager(ctx).getConfigAdmin(ctx), ctx, "com.example.nav", OWN_XML.substring(0, OWN_XML.indexOf("<ItemTypes>"))
				+ "<NavigationNode name=\"orders\" view=\"WorkItemsView\"/></UWLConfiguration>");
		NavigationNode node = service.getViewManager(ctx).getNavigationNode("orders", begin("ann", 600));
		assertTrue(node.isVisible());
		assertTrue(node.isDisplayItemCountInTitle());
	}
}
