package com.sap.netweaver.bc.uwl.ui.screens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sap.conn.jco.backend.AbapBackend;
import com.sap.conn.jco.backend.AlertFunctions;

/**
 * The alert subscription screen on the alert categories of the ABAP back-end stand-in's
 * alert sample: the categories with the user's subscriptions, subscribe, sort.
 */
class AlertSubscriptionTest extends ScreenTestBase {

	@BeforeAll
	static void start() throws Exception {
		start("alerts-backend.xml", "alerts-users.properties", "uwlsubscription");
		command("begin anna");
	}

	static List<Object> column(String attribute) {
		return column("UWLAlertSubscriptionView", "Category", attribute);
	}

	@Test
	void categoriesAreSubscribedAndSorted() throws Exception {
		run("open UWLAlertSubscription anna");
		// Initial order: anna is subscribed only to ZPO_OVERDUE.
		assertEquals(List.of("ZPO_OVERDUE", "ZCREDIT_LIMIT"), column("catId"));
		assertEquals(List.of(true, false), column("subscribed"));

		// by category text, then the other way round
		run("fire UWLAlertSubscriptionView Sort col=Column1");
		assertEquals(List.of("Credit limit exceeded", "Overdue purchase orders"), column("category"));
		run("fire UWLAlertSubscriptionView Sort col=Column1");
		assertEquals(List.of("Overdue purchase orders", "Credit limit exceeded"), column("category"));

		// In the descending order, row 1 is the credit-limit category, the one not yet subscribed.
		run("select UWLAlertSubscriptionView Category 1");
		String out = run("fire UWLAlertSubscriptionView SubscribeAll");
		assertEquals(List.of(true, true), column("subscribed"), out);
		String subscribers = ((AlertFunctions) AbapBackend.getSystem("SAP_ALM").getObject(AlertFunctions.KEY))
				.getCategory("ZCREDIT_LIMIT").getAttribute("subscribers");
		// The back end records subscribers by back-end user name, in upper case.
		assertTrue(subscribers.contains("ANNA"), subscribers);

		// the back end keeps it: a new window shows it subscribed
		run("open UWLAlertSubscription anna");
		assertEquals(List.of(true, true), column("subscribed"));
	}
}
