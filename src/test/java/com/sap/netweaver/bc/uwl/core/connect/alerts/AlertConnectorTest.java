/*
 * Tests the alert connector against the alert functions of the back end started as "uwlalerts".
 * Commands go through AlertBackend, and alert(n) reads the resulting alert elements back. One back
 * end serves all tests, so reservations, recipient changes and the activities added to alert 4
 * remain for later tests. Some tests skip the command runner and call AlertAttributeConnector,
 * UwlGetItemsProxy and the registered AlertConnector directly, with a UWLContext that context
 * builds.
 */
package com.sap.netweaver.bc.uwl.core.connect.alerts;

import static com.sap.netweaver.bc.uwl.core.push.AlertBackend.expect;
import static com.sap.netweaver.bc.uwl.core.push.AlertBackend.run;
import static com.sap.netweaver.bc.uwl.core.push.AlertBackend.runUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

import com.sap.conn.jco.backend.AlertFunctions;
import com.sap.conn.jco.backend.Data;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ItemCollection;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.connect.UserInfo;
import com.sap.netweaver.bc.uwl.core.connect.abap.functions.UwlGetItemsProxy;
import com.sap.netweaver.bc.uwl.core.push.AlertBackend;
import com.sap.security.api.UMFactory;

/**
 * The alert connector against the back end's alert management: the user's alerts
 * pulled, the actions changing the alert in the back end and their refusals, activities and
 * container, the optimized pull of CL_ALERT_UWL_ITEM_PROVIDER, the generated configuration and the
 * category subscription.
 */
class AlertConnectorTest {

	/**
	 * Every alert id used here is this prefix followed by one digit, as alert(n) and the commands
	 * build it.
	 */
	private static final String A = "4A1B2C3D4E5F40618293A4B5C6D7E80";

	@BeforeAll
	static void start() throws Exception {
		AlertBackend.start("uwlalerts");
	}

	@AfterAll
	static void stop() {
		AlertBackend.stop();
	}

	private static Element alert(String n) {
		// Returns the back end's element for alert A+n, from which the tests read status,
		// processor and recipients.
		return ((AlertFunctions) AlertBackend.system().getObject(AlertFunctions.KEY)).getAlert(A + n);
	}

	private static UWLContext context(String user) throws Exception {
		// Resolves the logon id through UMFactory and fixes the locale to English, so that texts
		// come back in English.
		UWLContext ctx = new UWLContext();
		ctx.setUser(UMFactory.getUserFactory().getUserByLogonID(user));
		ctx.setLocale(Locale.ENGLISH);
		return ctx;
	}

	@Test
	void alertsOfTheUserArePulled() throws Exception {
		String out = runUntil("type anna uwl.alert", A + "2");
		// The item type joins the alert category and the system after "uwl.alert.".
		assertTrue(out.contains(A + "2 | Credit limit of customer 2000 exceeded | uwl.alert.ZCREDIT95LIMIT.SAP_ALM | NORMAL | NEW | SAP_ALM"), out);
		// Alert 3 belongs to ben, not anna, so it must not appear in her list.
		assertFalse(out.contains(A + "3"), out);
		out = runUntil("type ben uwl.alert", A + "4");
		assertTrue(out.contains(A + "4 | Credit limit of customer 3000 exceeded | uwl.alert.ZCREDIT95LIMIT.SAP_ALM"), out);
	}

	@Test
	void actionsChangeTheAlertInTheBackEnd() throws Exception {
		runUntil("type ben uwl.alert", A + "3");
		// Reserving makes ben the processor and sets status P.
		expect("action ben " + A + "3 reserve", "ok: ");
		assertEquals("BEN", alert("3").getAttribute("processor"));
		assertEquals("P", alert("3").getAttribute("status"));
		// Replace moves the status on to D.
		expect("action ben " + A + "3 replace", "ok: ");
		assertEquals("D", alert("3").getAttribute("status"));
		// Forwarding to carl adds CARL to the recipients, so "BEN" becomes "BEN,CARL", and ben's
		// decline then leaves just "CARL".
		expect("action ben " + A + "3 forward userId=USER.PRIVATE_DATASOURCE.un:carl", "ok: ");
		assertEquals("BEN,CARL", alert("3").getAttribute("recipients"));
		expect("action ben " + A + "3 decline", "ok: ");
		assertEquals("CARL", alert("3").getAttribute("recipients"));
		runUntil("type anna uwl.alert", A + "1");
		// Acknowledging sets status C and takes alert 1 out of anna's list.
		expect("action anna " + A + "1 acknowledge", "ok: ");
		assertEquals("C", alert("1").getAttribute("status"));
		assertFalse(run("type anna uwl.alert").contains(A + "1"));
	}

	@Test
	void refusedActionsReportTheBackEndsReason() throws Exception {
		runUntil("type anna uwl.alert", A + "4");
		runUntil("type ben uwl.alert", A + "4");
		expect("action anna " + A + "4 reserve", "ok: ");
		// Alert 4 is already reserved by anna, so ben's reserve is refused and the processor stays
		// ANNA.
		expect("action ben " + A + "4 reserve", "failed: ");
		assertEquals("ANNA", alert("4").getAttribute("processor"));
		// The back end refuses anna's decline of alert 2 with its own reason, and the recipients
		// stay "ANNA,CARL".
		expect("action anna " + A + "2 decline", "failed: The escalation recipient");
		assertEquals("ANNA,CARL", alert("2").getAttribute("recipients"));
	}

	@Test
	void activitiesAndContainerComeFromTheBackEnd() throws Exception {
		runUntil("type anna uwl.alert", A + "2");
		// The alert's own text is listed as an attachment line of type 11, and the container
		// elements are listed as attributes.
		expect("attachments anna " + A + "2", "Credit limit of customer 2000 exceeded | type 11");
		expect("attributes anna " + A + "2", "OBJKEY_CRM_OBJECT_TYPE=BUS1006");
		// Reads the container of alert 1 directly by alert id and system, without going through an
		// item.
		Map container = AlertAttributeConnector.getAlertContainerData(context("anna"), A + "1", AlertBackend.SYSTEM);
		assertEquals("4500000001", container.get("PO_NUMBER"));
	}

	@Test
	void everyActivityWithALinkBecomesALauncher() throws Exception {
		// Adds eleven activities to alert 4, and only step 2 gets an empty link.
		for (int i = 1; i <= 11; i++)
			Data.add(alert("4"), "activity", new String[] { "text", "Step " + i, "link", i == 2 ? "" : "example.com/step" + i });
		runUntil("type anna uwl.alert", A + "4");
		String out = run("attachments anna " + A + "4");
		assertTrue(out.contains("| Step 3 | type 11 | UrlLauncher {url=http://example.com/step3}"), out);
		assertTrue(out.contains("| Step 11 | type 11 | UrlLauncher {url=http://example.com/step11}"), out);
	}

	@Test
	void optimizedPullReadsTheAlertProvider() throws Exception {
		UwlGetItemsProxy proxy = new UwlGetItemsProxy();
		UWLContext ben = context("ben");
		// Pulls for ben alone, with the alert provider class named and the other arguments left
		// null.
		proxy.execute("AlertConnector", AlertBackend.SYSTEM, null, "CL_ALERT_UWL_ITEM_PROVIDER", null,
				Collections.singletonList(new UserInfo(ben.getUser(), Locale.ENGLISH)), "AlertConnector");
		assertEquals("uwl.alert", proxy.getItemType());
		// The items map is keyed by back-end user ("BEN"), and the connector's post-processing
		// runs on it before its items are checked.
		Map items = proxy.getItemsMap();
		((AlertConnector) AlertBackend.service.getRegisterProviderConnector("AlertConnector")).postItemRetrievalProcessing(AlertBackend.SYSTEM, items);
		Item item = ((ItemCollection) items.get("BEN")).findByExtId(A + "4");
		assertEquals("Credit limit of customer 3000 exceeded", item.getAttribute("alerttitle").getStringValue(), item.getAttributes().toString());
		assertEquals("Credit limit exceeded", item.getAttribute("alertcategory").getStringValue());
		// The recipients attribute holds unique user ids, and ben's is among them.
		assertTrue(Arrays.asList((Object[]) item.getAttributeValue("recipients")).contains(ben.getUser().getUniqueID()));
		// The item is still hollow after post-processing.
		assertTrue(item.isHollow());
	}

	@Test
	void configurationIsGeneratedPerCategory() {
		// Each category gets its own item type, served by AlertConnector with a view named after
		// the category.
		String out = expect("itemtypes anna uwl.alert.", "uwl.alert.ZPO95OVERDUE.SAP_ALM connector AlertConnector view ZPO95OVERDUEView");
		assertTrue(out.contains("uwl.alert.ZCREDIT95LIMIT.SAP_ALM connector AlertConnector"), out);
	}

	@Test
	void userSubscribesToCategories() {
		// An alertcats line reads id | text | group | subscribed or - | systems.
		expect("alertcats anna", "ZPO_OVERDUE | Overdue purchase orders | Purchasing | subscribed | [SAP_ALM]");
		expect("subscribe anna ZCREDIT_LIMIT", "subscribe 1 categories: true");
		expect("unsubscribe anna ZPO_OVERDUE", "unsubscribe 1 categories: true");
		Element cat = ((AlertFunctions) AlertBackend.system().getObject(AlertFunctions.KEY)).getCategory("ZCREDIT_LIMIT");
		// After subscribing, ANNA is the only subscriber of ZCREDIT_LIMIT.
		assertEquals("ANNA", cat.getAttribute("subscribers"));
		expect("alertcats anna", "ZPO_OVERDUE | Overdue purchase orders | Purchasing | - | [SAP_ALM]");
	}
}
