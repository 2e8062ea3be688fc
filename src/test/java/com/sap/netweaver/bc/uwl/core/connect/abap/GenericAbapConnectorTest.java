/*
 * Exercises the generic ABAP connector through AlertBackend's command runner, which is started
 * once for the class as "uwlgeneric" and stopped after all tests. Each test sends text commands
 * with run, runUntil or expect and checks the printed lines. It then reads the back end's XML
 * state through find. All tests share that one back end, so changes made in one test remain for
 * the others; for example, item TR0000000001 stays COMPLETED. runUntil is used wherever an item
 * has to show up in a user's list before the test can go on.
 */
package com.sap.netweaver.bc.uwl.core.connect.abap;

import static com.sap.netweaver.bc.uwl.core.push.AlertBackend.expect;
import static com.sap.netweaver.bc.uwl.core.push.AlertBackend.run;
import static com.sap.netweaver.bc.uwl.core.push.AlertBackend.runUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

import com.sap.conn.jco.backend.GenericFunctions;
import com.sap.netweaver.bc.uwl.core.push.AlertBackend;

/**
 * Generic ABAP connectors: one per configured ABAP class, registered again when the
 * system settings change; items of UWL_GET_ITEMS_PROXY at login with their additional attributes;
 * the FunctionModuleActionHandler's module; the pull channel's users in the back end
 * (AbapPullChannelListener).
 */
class GenericAbapConnectorTest {

	/**
	 * The channel's full id is cut to its first 32 characters, as the back end keeps it: 20 for
	 * the connector name, 1 for the @ and 11 of the class name.
	 */
	private static final String CHANNEL = "GenericAbapConnector@ZCL_UWL_TRA"; // CHANNEL_ID C 32

	@BeforeAll
	static void start() throws Exception {
		AlertBackend.start("uwlgeneric");
	}

	@AfterAll
	static void stop() {
		AlertBackend.stop();
	}

	/**
	 * Returns the back end's generic data element with this tag and attribute value; the channel
	 * test expects null once the channel has been closed.
	 */
	private static Element find(String tag, String attribute, String value) {
		return ((GenericFunctions) AlertBackend.system().getObject(GenericFunctions.KEY)).find(tag, attribute, value);
	}

	@Test
	void itemsOfTheProviderArePulledAtLogin() throws Exception {
		String out = runUntil("type anna uwl.task.generic.travel", "TR0000000002");
		// A list line reads id | subject | item type | priority | status | system.
		assertTrue(out.contains("TR0000000002 | Approve travel request 0002 (Paris) | uwl.task.generic.travel | NORMAL | NEW | SAP_ALM"), out);
		assertFalse(out.contains("TR0000000003"), out); // ben's
		// DESTINATION is not part of the list line; it comes back only as an additional attribute
		// of the item.
		expect("attributes anna TR0000000002", "DESTINATION=Paris");
	}

	@Test
	void functionModuleActionCompletesTheItem() throws Exception {
		runUntil("type anna uwl.task.generic.travel", "TR0000000001");
		// The key=value pairs after the FunctionModule name reach the module, and DECISION=APPROVE
		// comes back as the item's decision attribute.
		expect("action anna TR0000000001 approve handler=FunctionModuleActionHandler FunctionModule=Z_UWL_TRAVEL_DECIDE"
				+ " ITEM_ID=TR0000000001 DECISION=APPROVE", "ok: ");
		Element item = find("item", "id", "TR0000000001");
		assertEquals("COMPLETED", item.getAttribute("status"));
		assertEquals("APPROVE", item.getAttribute("decision"));
		// Once the item is completed, it no longer appears in anna's list of this type.
		assertFalse(run("type anna uwl.task.generic.travel").contains("TR0000000001"));
		// ITEM_ID names an item the back end does not have, so the module's own message is passed
		// through after "failed: ".
		expect("action anna TR0000000002 approve handler=FunctionModuleActionHandler FunctionModule=Z_UWL_TRAVEL_DECIDE ITEM_ID=TR0000000009",
				"failed: Item TR0000000009 does not exist");
	}

	@Test
	void pullChannelUsersAreKeptInTheBackEnd() throws Exception {
		runUntil("type anna uwl.task.generic.travel", "TR0000000002");
		// BEN is among the channel's users while his session is open, and ending the session takes
		// him out.
		assertTrue(find("channel", "id", CHANNEL).getAttribute("users").contains("BEN"));
		run("end ben");
		assertFalse(find("channel", "id", CHANNEL).getAttribute("users").contains("BEN"));
		// Ben's session is begun again so that the tests after this one still find him logged in.
		run("begin ben");
		// Closing the channel removes its row from the back end, yet the next delta pull for
		// SAP_ALM still pulls the channel and reports it by its full, uncut id.
		AbapPullChannelListener.getInstance().onChannelClosed(AlertBackend.SYSTEM, CHANNEL);
		assertNull(find("channel", "id", CHANNEL));
		expect("deltapull SAP_ALM", "pulled channel GenericAbapConnector@ZCL_UWL_TRAVEL_PROVIDER@SAP_ALM");
	}

	@Test
	void connectorsFollowTheSystemSettings() {
		// The system id has the form system@connector@class; the connector is registered under
		// connector@class only.
		String id = "SAP_ALM@GenericAbapConnector@ZCL_UWL_LEAVE_PROVIDER";
		// Adding the system for carl with an ABAPClass registers one more connector, and ben's
		// DefaultView then lists that class's leave item.
		run("system carl " + id + " ABAPClass=ZCL_UWL_LEAVE_PROVIDER ItemTypes=uwl.task");
		assertNotNull(AlertBackend.service.getRegisterProviderConnector("GenericAbapConnector@ZCL_UWL_LEAVE_PROVIDER"));
		expect("refresh ben DefaultView", "LV0000000001 | Approve leave request of Carl | uwl.task.generic.leave");
		// Deleting the system setting unregisters the connector again.
		run("delsystem carl " + id);
		assertNull(AlertBackend.service.getRegisterProviderConnector("GenericAbapConnector@ZCL_UWL_LEAVE_PROVIDER"));
	}
}
