/*
 * Tests BPEMUWLConnector against a BpemServer set up with tasks T1 to T3, the engine users ann,
 * ben and carl, and one substitution of ann by carl. The UWL service handed to the connector is a
 * dynamic proxy. It gives out an item manager that returns current and a push channel that records
 * every push in pushed. It also keeps the substitution manager the connector registers. Most tests
 * call the connector or the captured manager directly. actionsChangeTheItemInTheWorklist instead
 * starts a full Worklist on an in-memory H2 database and drives it with WorklistCommands. Item ids
 * have the form task@uniqueId, as id builds them.
 */
package com.sap.netweaver.bc.uwl.core.connect.bpem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

import javax.xml.stream.XMLInputFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sap.engine.host.BpemServer;
import com.sap.engine.host.Worklist;
import com.sap.engine.host.WorklistCommands;
import com.sap.netweaver.bc.uwl.IUWLItemManager;
import com.sap.netweaver.bc.uwl.IUWLService;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ItemCollection;
import com.sap.netweaver.bc.uwl.PriorityEnum;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.StatusEnum;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.connect.ConnectorResult;
import com.sap.netweaver.bc.uwl.connect.IActionHandler;
import com.sap.netweaver.bc.uwl.connect.IPullChannel;
import com.sap.netweaver.bc.uwl.connect.IPushChannel;
import com.sap.netweaver.bc.uwl.connect.UserInfo;
import com.sap.netweaver.bc.uwl.core.portal.UWLPortalService;
import com.sap.netweaver.bc.uwl.substitution.AssignedSubstitution;
import com.sap.netweaver.bc.uwl.substitution.IProviderSubstitutionManager;
import com.sap.netweaver.bc.uwl.substitution.Substitution;
import com.sap.netweaver.bc.uwl.substitution.SubstitutionException;
import com.sap.security.api.UMFactory;

/**
 * The BPEM connector against the process-engine stand-in on a loopback port: snapshot and delta
 * pulls, the common actions, substitutions through BPEMSubstitutionManager, and the answers to a
 * refused request and a malformed feed.
 */
class BpemConnectorTest {

	/**
	 * Started once in start and stopped in stop, so every test talks to the same engine state.
	 */
	private static BpemServer server;
	private static BPEMUWLConnector connector;
	/**
	 * Set by the service proxy when the connector calls registerProviderSubstitutionManager on it;
	 * the substitution tests use whatever was captured.
	 */
	private static IProviderSubstitutionManager substitutions;
	/** what the connector's handler pushed: "updateItem T1@..." */
	private static final List<String> pushed = new ArrayList<>();

	@BeforeAll
	static void start() throws Exception {
		Properties bpem = new Properties();
		// Port 0 leaves the choice of a free port to the server.
		bpem.setProperty("port", "0");
		bpem.setProperty("system", "BPEM");
		bpem.setProperty("users", "ann,ben,carl");
		bpem.setProperty("task.T1.summary", "Approve travel");
		bpem.setProperty("task.T1.status", "new");
		// prio_2 comes back as PriorityEnum.HIGH.
		bpem.setProperty("task.T1.priority", "prio_2");
		bpem.setProperty("task.T1.potentialOwners", "ann,ben");
		bpem.setProperty("task.T1.deadline", "2030-01-01T12:00:00Z");
		bpem.setProperty("task.T2.summary", "Check invoice");
		// T2 is in progress with ann as owner, so its isAssigned attribute is true.
		bpem.setProperty("task.T2.status", "inprogress");
		bpem.setProperty("task.T2.potentialOwners", "ann");
		bpem.setProperty("task.T2.owner", "ann");
		bpem.setProperty("task.T3.summary", "Old order");
		// Being completed, T3 is left out of ann's open tasks and shows up only under
		// uwl.completedtask.
		bpem.setProperty("task.T3.status", "completed");
		bpem.setProperty("task.T3.potentialOwners", "ann");
		bpem.setProperty("task.T3.owner", "ann");
		// With this enabled substitution carl receives ann's tasks, so he sees T1 as a substituted
		// item with id T1@carl.
		bpem.setProperty("substitution.1.substituted", "ann");
		bpem.setProperty("substitution.1.substitute", "carl");
		bpem.setProperty("substitution.1.mode", "receiveTasks");
		bpem.setProperty("substitution.1.enabled", "true");
		server = BpemServer.start(bpem);
		Properties users = new Properties();
		for (String u : new String[] {"ann", "ben", "carl", "dan"})
			users.setProperty("user." + u + ".locale", "en_US");
		// The user properties pass through server.addTo before UMFactory is initialized with them.
		server.addTo(users);
		UMFactory.initialize(users);

		// The item manager answers current to any call whose second argument is a Long, and null
		// to every other call.
		final IUWLItemManager items = proxy(IUWLItemManager.class, (name, args) -> args[1] instanceof Long ? current : null);
		// Records the pushing method's name and the external id of its third argument, e.g.
		// "updateItem T1@…".
		final IPushChannel push = proxy(IPushChannel.class, (name, args) -> {
			pushed.add(name + " " + ((Item) args[2]).getExternalId());
			return Boolean.TRUE;
		});
		IUWLService service = proxy(IUWLService.class, (name, args) -> {
			if (name.equals("registerProviderSubstitutionManager"))
				substitutions = (IProviderSubstitutionManager) args[0];
			// The service answers only these two getters with objects; every other call returns
			// null.
			return name.equals("getItemManager") ? items : name.equals("getPushChannel") ? push : null;
		});
		// Built last, after all the proxies it depends on exist.
		connector = new BPEMUWLConnector(service);
	}

	@AfterAll
	static void stop() {
		server.stop();
	}

	/**
	 * The item the action test works on; the item manager proxy hands this same object back to the
	 * handler.
	 */
	private static Item current;

	/**
	 * Receives the method name and arguments of each call made on a proxy built by proxy.
	 */
	interface Call {
		Object call(String method, Object[] args) throws Exception;
	}

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, Call call) {
		// The proxy and the Method object are dropped, so all overloads of one name share the same
		// branch in call.
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, (p, m, a) -> call.call(m.getName(), a));
	}

	private static UWLContext context(String user) throws Exception {
		UWLContext ctx = new UWLContext();
		ctx.setUser(UMFactory.getUserFactory().getUserByLogonID(user));
		ctx.setLocale(Locale.ENGLISH);
		return ctx;
	}

	private static String id(String task, String user) throws Exception {
		// For example, id("T1", "ann") gives "T1@" followed by ann's unique id.
		return task + "@" + UMFactory.getUserFactory().getUserByLogonID(user).getUniqueID();
	}

	private static Map<String, Item> byId(ItemCollection items) {
		// If two items have the same external id, the later one replaces the earlier.
		Map<String, Item> ret = new HashMap<>();
		for (int i = 0; i < items.size(); i++)
			ret.put(items.get(i).getExternalId(), items.get(i));
		return ret;
	}

	private static IPullChannel channel(final Date lastSync, final String... users) throws Exception {
		final List<UserInfo> infos = new ArrayList<>();
		for (String u : users)
			infos.add(new UserInfo(UMFactory.getUserFactory().getUserByLogonID(u), Locale.ENGLISH));
		// A null lastSync asks the connector for a first delta.
		return proxy(IPullChannel.class, (name, args) -> name.equals("getSystem") ? "BPEM" : name.equals("getUserInfos") ? infos
				: name.equals("getId") ? "BPEM channel" : name.equals("getLastSystemSynchronizationTime") ? lastSync : null);
	}

	@Test
	void snapshotAndDeltaPullTheUsersTasks() throws Exception {
		// A snapshot pull for ann's open tasks returns T1 and T2, but not the completed T3.
		ConnectorResult open = connector.getItems(context("ann"), "uwl.task", null, "BPEM");
		assertTrue(open.getStatus().isSuccess());
		Map<String, Item> anns = byId(open.getItems());
		assertEquals(new TreeSet<>(Arrays.asList(id("T1", "ann"), id("T2", "ann"))), new TreeSet<>(anns.keySet()));
		Item t1 = anns.get(id("T1", "ann"));
		assertEquals("Approve travel", t1.getSubject());
		assertEquals(PriorityEnum.HIGH, t1.getPriority());
		assertEquals(StatusEnum.NEW, t1.getStatus());
		assertEquals("uwl.task.bpem", t1.getItemType());
		assertEquals(Boolean.TRUE, anns.get(id("T2", "ann")).getAttribute("isAssigned").getValue());
		assertEquals(Arrays.asList(id("T3", "ann")), new ArrayList<>(byId(connector.getItems(context("ann"), "uwl.completedtask", null, "BPEM").getItems()).keySet()));
		// Carl's substituted list holds T1 under his own id, with ann as the user he stands in
		// for.
		Item substituted = connector.getItems(context("carl"), "uwl.substituted", null, "BPEM").getItems().get(0);
		assertEquals(id("T1", "carl"), substituted.getExternalId());
		assertEquals("ann", substituted.getSubstitutedFor());

		// the first delta has every task; after ben claims T1 in the engine, the next one moves it to him
		ConnectorResult first = connector.getItems(channel(null, "ann", "ben"));
		// Ann gets 3 items: T1, T2 and T3.
		assertEquals(3, ((ItemCollection) first.getMultiUserItems().get(UMFactory.getUserFactory().getUserByLogonID("ann").getUniqueID())).size());
		// The pause puts the claim later than the timestamp the next delta is asked for.
		Thread.sleep(5);
		server.claim("T1", "ben");
		// The delta starts at the first pull's system timestamp, so only T1's change comes back.
		ConnectorResult delta = connector.getItems(channel(first.getSystemTimestamp(), "ann", "ben"));
		String ben = UMFactory.getUserFactory().getUserByLogonID("ben").getUniqueID();
		Item claimed = ((ItemCollection) delta.getMultiUserItems().get(ben)).get(0);
		assertEquals(id("T1", "ben"), claimed.getExternalId());
		assertEquals(StatusEnum.INPROGRESS, claimed.getStatus());
		assertEquals(ben, claimed.getProcessor());
		// T1@ann is reported as deleted for ann, because ben claimed it.
		assertEquals(Arrays.asList(id("T1", "ann")), delta.getUsersToDeletedItemsMap().get(UMFactory.getUserFactory().getUserByLogonID("ann").getUniqueID()));
		// Giving T1 back to the engine returns it to its state for the other tests.
		server.revoke("T1", "ben");
	}

	@Test
	void commonActionsClaimRevokeAndForward() throws Exception {
		IActionHandler handler = connector.getActionHandler("BPEM_COMMON_ACTION_HANDLER");
		UWLContext ann = context("ann");
		// current is the first of ann's open tasks, and pushed is cleared so that only this test's
		// pushes are counted.
		current = connector.getItems(ann, "uwl.task", null, "BPEM").getItems().get(0);
		pushed.clear();

		assertTrue(handler.performAction(ann, current, action("claim"), new HashMap<>()).isSuccess());
		assertEquals(ann.getUserId(), current.getProcessor());
		assertTrue(handler.performAction(ann, current, action("revoke"), new HashMap<>()).isSuccess());
		assertNull(current.getProcessor());
		Map<String, Object> to = new HashMap<>();
		to.put("userIdList", UMFactory.getUserFactory().getUserByLogonID("ben").getUniqueID());
		assertTrue(handler.performAction(ann, current, action("forward"), to).isSuccess());
		String ext = current.getExternalId();
		// Claim and revoke each push an update, while forward pushes a delete because the item
		// leaves ann's list.
		assertEquals(Arrays.asList("updateItem " + ext, "updateItem " + ext, "deleteItem " + ext), pushed);

		// a forward without its recipient property, or to oneself, fails and pushes nothing
		ProviderStatus missing = handler.performAction(ann, current, action("forward"), new HashMap<>());
		assertFalse(missing.isSuccess());
		assertEquals("AlertRecipientUnknownForward", missing.getCode());
		// Forwarding to ann herself fails with SelfForwardingError, and an action the handler does
		// not know fails with UnknownActionError.
		to.put("userIdList", ann.getUserId());
		assertEquals("SelfForwardingError", handler.performAction(ann, current, action("forward"), to).getCode());
		assertEquals("UnknownActionError", handler.performAction(ann, current, action("complete"), to).getCode());
		assertEquals(3, pushed.size());
	}

	@Test
	void actionsChangeTheItemInTheWorklist() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the in-memory H2 database alive while connections close and
		// reopen.
		UWLPortalService service = Worklist.start("jdbc:h2:mem:uwlbpem;DB_CLOSE_DELAY=-1", null, null);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		WorklistCommands commands = new WorklistCommands(service, new PrintStream(out, true));
		String t1 = " " + id("T1", "ann"), t2 = " " + id("T2", "ann");
		// Begins ann's session, adds system BPEM with BPEMUWLConnector, waits, shows her view,
		// then claims and marks T1 as read and revokes T2.
		for (String step : new String[] {"begin ann", "system ann BPEM@BPEMUWLConnector", "wait 1", "view ann WorkItemsView", "task ann" + t1 + " claim",
				"task ann" + t1 + " markAsRead", "task ann" + t2 + " revoke"})
			commands.run(Worklist.words(step));
		UWLContext ann = context("ann");
		// The item manager needs a session on the context before it lists items.
		ann.setSession(service.beginSession(ann, 600));
		Map<String, Item> items = byId(service.getItemManager(ann).getItemsForItemType(ann, "uwl.task", null, null).getItems());
		Item claimed = items.get(t1.trim()), revoked = items.get(t2.trim());
		assertEquals(ann.getUserId(), claimed.getProcessor());
		// Here the claimed state appears as IS_ASSIGNED, read from the Worklist's item manager.
		assertEquals(Boolean.TRUE, claimed.getAttribute("IS_ASSIGNED").getValue());
		assertTrue(claimed.isRead());
		assertNull(revoked.getProcessor());
		assertEquals(Boolean.FALSE, revoked.getAttribute("IS_ASSIGNED").getValue());
		// The output is reset so that the check below sees only the view shown after the forward.
		out.reset();
		commands.run(Worklist.words("task ann" + t2 + " forward userIdList=" + context("ben").getUserId()));
		commands.run(Worklist.words("view ann WorkItemsView"));
		// The service is destroyed before the assertion, so a failure still leaves nothing
		// running.
		service.destroy();
		// After the forward to ben, T2 no longer appears as a line of ann's view.
		assertFalse(out.toString().contains(t2 + " |"), out.toString());
	}

	private static Action action(String name) {
		// The handler name in the Action matches the handler taken from the connector.
		return new Action(name, "BPEM_COMMON_ACTION_HANDLER", new HashMap<>(), null, false);
	}

	@Test
	void substitutionsAreReadAndChangedInTheEngine() throws Exception {
		UWLContext ann = context("ann"), ben = context("ben");
		// Ann's own substitutions hold only the one configured at start, with carl as substitute.
		List<?> own = substitutions.getSubstitutions(ann, "BPEM", null);
		assertEquals(1, own.size());
		assertEquals(context("carl").getUserId(), ((Substitution) own.get(0)).getSubstituteId());

		Substitution bySubstitute = new Substitution("BPEMUWLConnector", "BPEM", null, ben.getUserId(), 1, null, null, true);
		// Adding ben as a further substitute raises ann's substitutions from 1 to 2.
		substitutions.createSubstitution(ann, bySubstitute);
		assertEquals(2, substitutions.getAllSubstitutions(ann, "BPEM").size());
		substitutions.switchOffSubstitution(ann, bySubstitute);
		// Once switched off, the substitution shows up in ben's assigned list with ann as original
		// user, not yet taken over.
		AssignedSubstitution assigned = (AssignedSubstitution) substitutions.getAssignedSubstitutions(ben, "BPEM").get(0);
		assertEquals(ann.getUserId(), assigned.getOriginalUserId());
		assertFalse(assigned.hasAlreadySubstituted());
		// Taking over marks it as already substituted, and ending the take-over and removing it
		// brings ann back to 1.
		substitutions.takeOverSubstitution(ben, assigned);
		assertTrue(((AssignedSubstitution) substitutions.getAssignedSubstitutions(ben, "BPEM").get(0)).hasAlreadySubstituted());
		substitutions.endTakeOver(ben, assigned);
		substitutions.removeSubstitution(ann, bySubstitute);
		assertEquals(1, substitutions.getAllSubstitutions(ann, "BPEM").size());
		// a second remove finds nothing: the engine answers status false
		assertThrows(SubstitutionException.class, () -> substitutions.removeSubstitution(ann, bySubstitute));
	}

	@Test
	void refusedRequestsAndMalformedFeedsFailTheProviderStatus() throws Exception {
		// dan is no user of the engine: it answers 403
		ConnectorResult refused = connector.getItems(context("dan"), "uwl.task", null, "BPEM");
		// The refused pull gives no items and a failed status carrying the engine's "Forbidden",
		// and asking for dan's substitutions throws.
		assertEquals(0, refused.getItems().size());
		assertFalse(refused.getStatus().isSuccess());
		assertEquals("Forbidden", refused.getStatus().getMessage());
		assertThrows(SubstitutionException.class, () -> substitutions.getAllSubstitutions(context("dan"), "BPEM"));

		ProviderStatus status = new ProviderStatus(true, "BPEM", "BPEMUWLConnector");
		// The summary element is never closed, so parsing this feed fails.
		ConnectorResult broken = new ResponseHandler().handle("ann", "snapshot", "uwl.task.bpem", "BPEM", status,
				new ByteArrayInputStream("<feed><entry><id>T9</id><summary>x</entry>".getBytes(StandardCharsets.UTF_8)), XMLInputFactory.newInstance());
		assertEquals(0, broken.getItems().size());
		// The parse error comes back as an empty result with a failed status, not as an exception.
		assertFalse(broken.getStatus().isSuccess());
	}

	@Test
	void anIndentedFeedIsReadLikeACompactOne() throws Exception {
		// The line breaks and spaces between elements do not end up in the values, and isAssigned
		// reads "true".
		String feed = "<feed>\n  <entry>\n    <id>T9</id>\n    <summary>Check the offer</summary>\n    <status>new</status>\n"
				+ "    <isAssigned>true</isAssigned>\n  </entry>\n</feed>\n";
		ConnectorResult result = new ResponseHandler().handle("ann", "snapshot", "uwl.task.bpem", "BPEM", new ProviderStatus(true, "BPEM", "BPEMUWLConnector"),
				new ByteArrayInputStream(feed.getBytes(StandardCharsets.UTF_8)), XMLInputFactory.newInstance());
		Item item = result.getItems().get(0);
		assertEquals("T9", item.getAttribute("taskId").getStringValue());
		assertEquals("Check the offer | NEW | true", item.getSubject() + " | " + item.getStatus() + " | " + item.getAttribute("isAssigned").getStringValue());
	}
}
