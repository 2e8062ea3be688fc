package com.sap.netweaver.bc.uwl.core.connect.webflow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Date;
import java.util.TreeMap;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

import com.sap.conn.jco.backend.AbapBackend;
import com.sap.conn.jco.backend.Data;
import com.sap.conn.jco.backend.WorkflowFunctions;
import com.sap.engine.host.WorkflowCommands;
import com.sap.engine.host.Worklist;
import com.sap.engine.host.WorklistCommands;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.PriorityEnum;
import com.sap.netweaver.bc.uwl.StatusEnum;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.admin.IWebflowConfigurationAdmin;
import com.sap.netweaver.bc.uwl.config.Attribute;
import com.sap.netweaver.bc.uwl.config.AttributeCollection;
import com.sap.netweaver.bc.uwl.core.portal.UWLPortalService;
import com.sap.security.api.UMFactory;

/**
 * The workflow connector against the ABAP back-end stand-in, on the sample data file, through the
 * Worklist start's commands: items pulled, every handler's action with the work item's new
 * state read back from the back end, details, substitution, generated configuration
 * and the back end's error answers as the connector reports them.
 */
class WorkflowBackendTest {

	private static final String DATA = "stubs/src/main/resources/backend/";

	private static WorklistCommands commands;

	private static ByteArrayOutputStream output;

	/** what the start's generation of the workflow configuration printed */
	private static String generated;

	private static UWLPortalService service;

	@BeforeAll
	static void start() throws Exception {
		UMFactory.initialize(DATA + "sample-users.properties");
		WorkflowCommands.load(DATA + "sample-backend.xml");
		service = Worklist.start("jdbc:h2:mem:uwlworkflow;DB_CLOSE_DELAY=-1", null, null);
		WorkflowCommands.configure(service);
		output = new ByteArrayOutputStream();
		commands = new WorklistCommands(service, new PrintStream(output, true));
		generated = run("gentypes");
		for (String user : new String[]{"anna", "ben", "carl"}) {
			run("begin " + user);
			// the login's pull-channel assignment runs in the background; logins close together can
			// start the pull manager twice, which blocks the service's thread pool
			Thread.sleep(300);
		}
	}

	@AfterAll
	static void stop() {
		service.destroy();
	}

	/** Runs the commands as the start does; returns what they printed. */
	private static synchronized String run(String... lines) {
		output.reset();
		for (int i = 0; i < lines.length; i++)
			commands.run(Worklist.words(lines[i]));
		return output.toString();
	}

	/** Runs the command and checks that its answer contains the text. */
	private static void expect(String command, String text) {
		has(run(command), text);
	}

	private static void has(String out, String... texts) {
		for (int i = 0; i < texts.length; i++)
			assertTrue(out.contains(texts[i]), out);
	}

	/** Runs the query until its answer contains the text (the service pulls in the background): its last answer. */
	private static String runUntil(String query, String text) throws InterruptedException {
		String out = run(query);
		for (int i = 0; i < 50 && !out.contains(text); i++) {
			Thread.sleep(100);
			out = run(query);
		}
		return out;
	}

	private static Element workitem(String system, String id) {
		return ((WorkflowFunctions) AbapBackend.getSystem(system).getObject(WorkflowFunctions.KEY)).getWorkitem(id);
	}

	@Test
	void workflowItemsArePulled() throws Exception {
		String out = runUntil("view anna WorkItemsView", "000000003001");
		// anna substitutes carl
		has(out, "000000001012 | Update vendor master 100043 | uwl.task.webflow.TS20000300.SAP_R3 | NORMAL | NEW | SAP_R3",
				"000000001014 | Check invoice 5100000012 (for Carl)");
		assertFalse(out.contains("000000001006"), out); // ben's
		// SAP_46C, an older release, answers through the workflow plugin's API (SWK_LOCAL_INBOX_GET, ...)
		has(out, "000000003001 | Approve leave request of Carl | uwl.task.webflow.decision.TS40000001.SAP_46C | NORMAL | NEW");
		out = runUntil("view anna FutureTasksView", "000000003003");
		has(out, "000000003003 | Check travel expenses of Ben | uwl.futuretask.webflow.TS40000002.SAP_46C");
		out = runUntil("view anna FutureTasksView", "000000001004");
		has(out, "000000001004 | Check invoice 5100000009 | uwl.futuretask.webflow.TS20000200.SAP_R3");
		out = runUntil("view anna NotificationsView", "000000001005");
		has(out, "000000001005 | Deadline missed: approve purchase order 4500000003 | uwl.notification.webflow | VERYHIGH");
		out = runUntil("type anna uwl.completedtask", "000000003004");
		has(out, "000000003004 | Check travel expenses of Carl | uwl.completedtask.webflow.TS40000002");
		out = runUntil("type anna uwl.completedtask", "000000001007");
		has(out, "000000001007 | Approve purchase order 4500000002 | uwl.completedtask.webflow.TS20000166 | NORMAL | COMPLETED");
		out = runUntil("type anna uwl.request", "000000001008");
		has(out, "000000001008 | Purchase order 4500000009 approval | uwl.request.webflow.WS20000075");

		// optimized pull: a change in the back end reaches the cache by the delta of UWL_GET_ITEMS_PROXY
		expect("deltapull SAP_ECC", "pulled channel WebFlowConnector@SAP_ECC");
		Element wi = workitem("SAP_ECC", "000000002002");
		wi.setAttribute("agents", "BEN");
		wi.setAttribute("reject", "X"); // with the pending process: two rows in the item row's nested table
		wi.setAttribute("process", "000000002000");
		wi.setAttribute("changed", Data.now());
		run("deltapull SAP_ECC");
		assertTrue(runUntil("type ben uwl.task", "000000002002").contains("000000002002 | Release sales order 12000346"));
		has(run("actions ben 000000002002"), "decline");
		assertFalse(run("type anna uwl.task").contains("000000002002"));
	}

	@Test
	void deltaPullBeforeTheFirstViewKeepsTheUsersItems() throws Exception {
		Element first = workitem("SAP_ECC", "000000002001");
		for (String id : new String[]{"000000002005", "000000002006"}) { // carl's, older than any pull
			Element wi = (Element) first.cloneNode(true);
			wi.setAttribute("id", id);
			wi.setAttribute("agents", "CARL");
			first.getParentNode().appendChild(wi);
		}
		// the channel has pulled, no user's cache is filled; a delta that only removes one of carl's items
		run("deltapull SAP_ECC", "clearcache SAP_ECC", "bcomplete SAP_ECC 000000002005", "deltapull SAP_ECC");
		String out = runUntil("view carl WorkItemsView", "000000002006");
		has(out, "000000002006 | Release sales order 12000345", "status WebFlowConnector SAP_ECC ok");
		assertFalse(out.contains("000000002005"), out);
	}

	@Test
	void itemActionsChangeTheWorkItems() throws Exception {
		expect("action anna 000000001002 reserve", "processor=ANNA status=SELECTED");
		expect("action anna 000000001002 replace", "priority=5 status=READY");
		expect("action anna 000000001002 priorityChange newValue=3", "priority=2 status=READY");
		expect("action anna 000000001002 decline", "processor=ANNA status=COMPLETED");
		expect("action anna 000000001010 complete", "status=COMPLETED");
		expect("action anna 000000001011 forward userId=USER.PRIVATE_DATASOURCE.un:ben", "agents=BEN forwarded-by=ANNA");
		expect("action anna 000000001017 followUp futureDate=" + (System.currentTimeMillis() + 86400000L), "status=WAITING");
		expect("action anna 000000001004 endFollowUp", "status=READY");
		expect("action anna 000000001009 uploadMemo fileName=Memo \"content=Call the supplier\"", "attachments=1");
		String doc = Data.children(workitem("SAP_R3", "000000001009"), "attachment").isEmpty() ? ""
				: ((Element) Data.children(workitem("SAP_R3", "000000001009"), "attachment").get(0)).getAttribute("id");
		expect("attachments anna 000000001009", doc + " | Memo | type 3 | Call the supplier");
		expect("action anna 000000001009 uploadAttachment fileName=notes.txt content=hello", "attachments=2");
		expect("action anna 000000001009 removeAttachment attachmentId=" + doc, "attachments=1");
	}

	@Test
	void handlersOfDecisionsEventsContainerAndModulesRun() throws Exception {
		String out = run("actions anna 000000001015");
		has(out, "decision");
		expect("action anna 000000001015 decision handler=UserDecisionHandler decisionKey=0002", "status=COMPLETED");
		assertEquals("0002", Data.find(workitem("SAP_R3", "000000001015"), "container", "element", "_WI_RESULT").getAttribute("value"));
		expect("action anna 000000001003 end handler=TerminatingEventHandler objectType=BUS2081 objectId=51000000082026 eventName=POSTED", "status=COMPLETED");
		expect("action anna 000000001013 save handler=UpdatingContainerHandler BLOCKED=X", "status=COMPLETED attachments=0 BLOCKED=X");
		runUntil("type ben uwl.task", "000000001006");
		expect("action ben 000000001006 fm handler=FunctionModuleActionHandler FunctionModule=SAP_WAPI_RESERVE_WORKITEM WORKITEM_ID=000000001006", "processor=BEN status=SELECTED");
		out = run("launch anna 000000001009 launchXHanlder");
		has(out, "wd_wi_handler%3Fwi_id%3D000000001009%26logsys%3DSAP_R3%26destination%3DSAP_R3%26task%3DTS20000400%26uname%3DANNA");
	}

	@Test
	void itemDetailsAreReadFromTheBackEnd() throws Exception {
		// a customer configuration names the container and business object attributes of the task
		String out = run("register anna uwl.custom.attributes " + DATA + "sample-attributes.xml", "begin anna", "attributes anna 000000001001",
				"attachments anna 000000001001", "history anna 000000001001", "attributes anna 000000003005", "history anna 000000001002");
		// container and business object attributes (SAP_46C: through the object runtime SWO_*), description,
		// documents, log
		has(out, "AMOUNT=1200.0, CURRENCY=EUR, NETVALUE=1200.0",
				"VENDOR=100042", "description: Please check the order 4500000001 of 1200.00 EUR",
				"FOL100000000001EXT37000000000001 | Offer | type 3 | Offer of the supplier: 1200.00 EUR",
				"Purchase order 4500000001 approval | INPROGRESS | started by USER.PRIVATE_DATASOURCE.un:ben",
				"000000001001 | null |  | USER.PRIVATE_DATASOURCE.un:ben | Work item created",
				"{AMOUNT=830.5, TRIPNUMBER=0000004711}",
				"000000001002 | Check invoice 5100000007 | NEW"); // outside a workflow: a log without status
		// the creator's attribute read through the user management's getter
		has(runUntil("attributes anna 000000001001", "lastName="), "lastName=Brown");
	}

	@Test
	void objectAttributesAreReadThroughARuntimeHandleWhereTheSystemHasNoBulkLookup() throws Exception {
		// SAP_46C has no UWL_SWO_INVOKE: the connector reads each attribute by SWO_INVOKE on a handle of SWO_CREATE
		Item item = new Item("WebFlowConnector", "SAP_46C", "000000003005", null, 0, new Date(), null, null, null, null,
				"uwl.task.webflow", PriorityEnum.NORMAL, StatusEnum.NEW, "Check travel expenses of Anna's team");
		AttributeCollection names = new AttributeCollection(Arrays.asList(new Attribute("TRIPNUMBER", "string", "Trip"),
				new Attribute("AMOUNT", "double", "Amount")));
		assertEquals("{AMOUNT=830.5, TRIPNUMBER=0000004711}",
				new TreeMap(new AbapBorAttributeConnector(null).getAttributes(item, "BUS2089", "0000004711", names, "SAP_46C")).toString());
	}

	@Test
	void everyObjectAttributeOfABulkLookupIsReturned() throws Exception {
		// SAP_R3 has UWL_SWO_INVOKE: the attributes come back in one table, in the order asked
		Item item = new Item("WebFlowConnector", "SAP_R3", "000000001001", null, 0, new Date(), null, null, null, null,
				"uwl.task.webflow", PriorityEnum.NORMAL, StatusEnum.NEW, "Approve purchase order 4500000001");
		AttributeCollection names = new AttributeCollection(Arrays.asList(new Attribute("VENDOR", "string", "Vendor"),
				new Attribute("NETVALUE", "double", "Net value")));
		assertEquals("{NETVALUE=1200.0, VENDOR=100042}",
				new TreeMap(new AbapBorAttributeConnector(null).getAttributes(item, "BUS2012", "4500000001", names, "SAP_R3")).toString());
	}

	@Test
	void substitutionsAreKeptInTheBackEnd() throws Exception {
		String out = run("subst anna profiles", "subst anna assigned", "subst anna create ben 0001", "subst anna list", "subst ben takeover anna");
		has(out, "WebFlowConnector$0001 | Purchasing tasks | [SAP_R3",
				"for USER.PRIVATE_DATASOURCE.un:carl | profile WebFlowConnector$0002",
				"substitute USER.PRIVATE_DATASOURCE.un:ben | profile WebFlowConnector$0001");
		assertEquals("X", workitemSubstitution("ANNA", "BEN").getAttribute("adopted"));
		// ben now receives anna's work items
		out = runUntil("type ben uwl.task", "000000001001 | Approve purchase order 4500000001");
		has(out, "000000001001 | Approve purchase order 4500000001");
		assertFalse(out.contains("000000001012"), out); // a vendor task: not in profile 0001
		out = run("subst ben endtakeover anna", "subst anna remove ben 0001", "subst anna list");
		assertTrue(out.endsWith("> subst anna list\n"), out);
	}

	private static Element workitemSubstitution(String user, String substitute) {
		Element system = (Element) workitem("SAP_R3", "000000001001").getParentNode();
		for (Object s : Data.children(system, "substitution"))
			if (((Element) s).getAttribute("user").equals(user) && ((Element) s).getAttribute("substitute").equals(substitute))
				return (Element) s;
		return null;
	}

	@Test
	void configurationIsGeneratedFromTheTasks() {
		String out = generated + run("download uwl.webflow.SAP_R3");
		has(out, "SAP_R3 (WebFlowConnector)", "SAP_46C (WebFlowConnector)", "SAP_ECC (WebFlowConnector)",
				"<ItemTypeCriteria connector=\"WebFlowConnector\" externalType=\"TS20000200\" systemId=\"SAP_R3\"/>",
				"<Property name=\"IAC\" value=\"MIR4\"/>",
				"name=\"uwl.task.webflow.decision.TS20000166.SAP_R3\"",
				"<Property name=\"webservice_url\" value=\"http://localhost:50000/sap/bc/webdynpro/sap/wd_ws_handler\"/>");
	}

	@Test
	void wizardReadsTheObjectTypeOfATaskAndItsAttributes() throws Exception {
		UWLContext ctx = new UWLContext();
		ctx.setUser(UMFactory.getUserFactory().getUserByLogonID("anna"));
		ctx.setSession(service.beginSession(ctx, 60));
		IWebflowConfigurationAdmin admin = service.getConfigurationManager(ctx).getWebflowConfigAdmin(ctx);
		assertEquals("BUS2012", admin.getObjectTypeFortaskID("TS20000166", ctx, "SAP_R3"));
		assertEquals("PURCHASEORDER", ((Attribute) admin.getAttributesForObjectType("BUS2012", ctx, "SAP_R3").iterator().next()).getName());
	}

	@Test
	void commandsFindEachItemAndAnswerWhatTheyName() throws Exception {
		// a follow-up item is found without a view of it, a personal view is shown
		String out = run("action carl 000000001014 followUp futureDate=" + (System.currentTimeMillis() + 86400000L),
				"action carl 000000001014 endFollowUp", "addview carl WorkItemsView Mine subject", "view carl Mine",
				"addview carl NoView X", "bpush NOPE C WebFlowConnector", "rfcsetup SAP_R3");
		has(out, "id=000000001014 priority=3 status=READY", "unknown view NoView", "no system NOPE in the back end",
				// the sample system's application server: the start's RFC set-up made the destination
				"back end: destination description=RFC Destination to BWF portal [UWL_00$SAP_R3]");
		assertTrue(out.matches("(?s).*> view carl Mine\n\\d+ items.*"), out);
	}

	@Test
	void backEndErrorsAreReportedByTheConnector() throws Exception {
		run("type carl uwl.task");
		Element wi = workitem("SAP_R3", "000000001016");
		wi.getParentNode().removeChild(wi);
		String out = run("action carl 000000001016 reserve", "action anna 000000001012 decline", "subst anna create anna 0001",
				"action anna 000000001012 fm handler=FunctionModuleActionHandler FunctionModule=Z_MISSING");
		has(out, "Work item 000000001016 does not exist",
				"cannot be rejected",
				"User ANNA cannot substitute himself",
				"Function module \"Z_MISSING\" not found");
	}
}
