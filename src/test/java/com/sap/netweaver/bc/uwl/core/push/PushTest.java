package com.sap.netweaver.bc.uwl.core.push;

import static com.sap.netweaver.bc.uwl.core.push.AlertBackend.expect;
import static com.sap.netweaver.bc.uwl.core.push.AlertBackend.run;
import static com.sap.netweaver.bc.uwl.core.push.AlertBackend.runUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.Locale;

import javax.resource.cci.MappedRecord;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.backend.Data;
import com.sap.conn.jco.backend.GenericFunctions;
import com.sap.engine.services.connector.ResourceAdapters;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.PriorityEnum;
import com.sap.netweaver.bc.uwl.StatusEnum;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.connect.IWebflowConnector;
import com.sap.netweaver.bc.uwl.core.push.rfcserver.UwlPushItems;
import com.sap.security.api.UMFactory;
import com.sapportals.connector.sap.SapMappedRecord;

/**
 * Push and notifications from the back end and the RFC set-up behind them: the JRA
 * auto-configuration of a workflow system (RFC destination in the back end, cloned resource adapter
 * started in the engine), the back end's UWL_PUSH_ITEMS reaching the user's view, the push input the
 * code refuses, the completion notification of a work item (SUWL_NOTIF_PUBLISH): the cached item
 * completed, or for an item not in the cache a real-time event "UWL_<user>" a listener receives.
 */
class PushTest {

	@BeforeAll
	static void start() throws Exception {
		// The database name "uwlpush" is used only by this class.
		AlertBackend.start("uwlpush");
	}

	@AfterAll
	static void stop() {
		AlertBackend.stop();
	}

	/** A new item of the travel provider in the back end, for the user. */
	private static void newItem(String id, String user) {
		// The back-end command confirms with "new item <id>". Without that text the item was not
		// created.
		expect("bitem SAP_ALM ZCL_UWL_TRAVEL_PROVIDER " + id + " " + user + " \"Approve travel request " + id + "\"", "new item " + id);
	}

	/** UWL_PUSH_ITEMS as the back end sends it, with the travel provider's items of the user changed since the time stamp. */
	private static MappedRecord request(String system, String connector, Integer resultType, String user, String from) throws Exception {
		// This builds a UWL_PUSH_ITEMS record as the back end would send it. The items and
		// SYSTEM_TIMESTAMP come from a real UWL_GET_ITEMS_PROXY call on the sample system.
		JCoFunction f = AlertBackend.system().getFunctionTemplate("UWL_GET_ITEMS_PROXY").getFunction();
		f.getImportParameterList().setValue("PROVIDER_OBJECT", "ZCL_UWL_TRAVEL_PROVIDER");
		// An empty "from" asks for all items; the snapshot test relies on this.
		f.getImportParameterList().setValue("FROM_TIMESTAMP", Data.longTimestamp(from));
		Data.row(f.getTableParameterList().getTable("USERS"), new Object[]{"USER_ID", user});
		AlertBackend.system().call(f, "UWL_SERVICE", "E");
		SapMappedRecord r = new SapMappedRecord("UWL_PUSH_ITEMS");
		r.put("SYSTEM", system);
		r.put("CONNECTOR", connector);
		r.put("ITEMS", ResourceAdapters.resultSet(f.getExportParameterList().getTable("ITEMS")));
		r.put("RESULT_TYPE", resultType);
		r.put("SYSTEM_TIMESTAMP", f.getExportParameterList().getString("SYSTEM_TIMESTAMP"));
		return r;
	}

	/**
	 * A new handler is made for every push, on the service's current push channel and properties.
	 */
	private static MappedRecord push(MappedRecord request) throws Exception {
		return new UwlPushItems(AlertBackend.service.getPushChannel(), AlertBackend.service.getPropertiesManager())
				.handleRequest(request, new SapMappedRecord("UWL_PUSH_ITEMS"));
	}

	@Test
	void workflowSystemIsConfiguredForRealTimeRefresh() {
		String out = run("rfcsetup SAP_ALM");
		// Names, program ID and adapter all derive from "UWL_00$" plus the system alias. For
		// SAP_ALM that gives UWL_00$SAP_ALM.
		assertTrue(out.contains("destination description=RFC Destination to BWF portal [UWL_00$SAP_ALM] gateway-host=localhost"
				+ " gateway-service=sapgw00 method=R name=UWL_00$SAP_ALM program=UWL_00$SAP_ALM"), out);
		assertTrue(out.contains("engine: sap.com/ClonedRA_tc~uwl~UWL_00$SAP_ALM state 1 adapter UWLRA_UWL_00$SAP_ALM ProgramID=UWL_00$SAP_ALM"
				+ " MaxReaderThreadCount=1 DestinationName=SAP_ALM$WebFlowConnector GatewayServer=localhost GatewayService=sapgw00"), out);
		assertTrue(out.contains("monitor destination=UWL_00$SAP_ALM"), out); // NotificationChannelManager's thread
	}

	@Test
	void pushedItemsReachTheUsersView() throws Exception {
		newItem("TR0000000010", "ANNA");
		// Result type 2 is a delta. The answer must carry RETURN_CODE=0 before the item is looked
		// for in the view.
		expect("bpush SAP_ALM ZCL_UWL_TRAVEL_PROVIDER " + AlertBackend.TRAVEL + " 2 cookie1", "pushed, answer {RETURN_CODE=0}");
		expect("type anna uwl.task.generic.travel", "TR0000000010 | Approve travel request TR0000000010 | uwl.task.generic.travel | HIGH | NEW | SAP_ALM");
	}

	@Test
	void refusedPushInputChangesNoView() throws Exception {
		// The time stamp is taken before the item is created, so the item counts among the changes
		// since then.
		String from = Data.now();
		newItem("TR0000000020", "BEN");
		// An unknown connector gives no RETURN_CODE at all. An unknown system still answers 0, and
		// the check below shows that nothing reached the view.
		assertNull(push(request("SAP_ALM", "NoSuchConnector", 2, "BEN", from)).get("RETURN_CODE"));
		assertEquals(0, push(request("NO_SUCH_SYSTEM", AlertBackend.TRAVEL, 2, "BEN", from)).get("RETURN_CODE"));
		// an unknown RESULT_TYPE gives no connector result; the push channel fails on it
		assertThrows(NullPointerException.class, () -> push(request("SAP_ALM", AlertBackend.TRAVEL, 7, "BEN", from)));
		assertFalse(run("type ben uwl.task.generic.travel").contains("TR0000000020"));
		// The same request with valid values does deliver the item. This shows the earlier
		// refusals came from the input alone.
		assertEquals(0, push(request("SAP_ALM", AlertBackend.TRAVEL, 2, "BEN", from)).get("RETURN_CODE"));
		expect("type ben uwl.task.generic.travel", "TR0000000020");
	}

	@Test
	void pushedSnapshotAndChangedCachedItemReachTheView() throws Exception {
		newItem("TR0000000030", "BEN");
		// Result type 1 with an empty time stamp sends all of the user's items.
		assertEquals(0, push(request("SAP_ALM", AlertBackend.TRAVEL, 1, "BEN", "")).get("RETURN_CODE")); // a snapshot
		expect("type ben uwl.task.generic.travel", "TR0000000030 | Approve travel request TR0000000030");
		// Editing the sample data's element changes what the back end returns on its next call.
		// The next delta therefore carries the changed subject.
		Element item = Data.find(((GenericFunctions) AlertBackend.system().getObject(GenericFunctions.KEY)).find("provider", "class",
				"ZCL_UWL_TRAVEL_PROVIDER"), "item", "id", "TR0000000030");
		item.setAttribute("subject", "Approve changed travel request");
		assertEquals(0, push(request("SAP_ALM", AlertBackend.TRAVEL, 2, "BEN", "")).get("RETURN_CODE")); // a delta changing the cached item
		expect("type ben uwl.task.generic.travel", "TR0000000030 | Approve changed travel request");
	}

	@Test
	void configurationChangeKeepsLoggedInUsersInTheirPullChannel() throws Exception {
		// Reconfiguring and re-logging carl must leave anna, who is already logged in, in the same
		// pull channel.
		run("system carl " + AlertBackend.SYSTEM + "@" + AlertBackend.TRAVEL
				+ " ABAPClass=ZCL_UWL_TRAVEL_PROVIDER ItemTypes=uwl.task RefreshPeriod=60 SnapshotRefreshPeriod=10", "end carl", "begin carl");
		String out = runUntil("channels anna", "un:carl");
		assertTrue(out.contains("un:anna") && out.contains("un:carl"), out);
	}

	@Test
	void completedWorkItemIsMarkedByTheNotification() throws Exception {
		// The work item is first pulled into anna's cache; only a cached item can be marked
		// completed.
		runUntil("type anna uwl.task.webflow", "000000002001");
		expect("notify anna 000000002001", "notification registered");
		expect("bcomplete SAP_ALM 000000002001", "completed");
		// all items, not the type uwl.completedtask: the first read of that type would sync it from the back end
		// in the background, and a sync ending after the notification drops the item the notification completed
		String out = runUntil("all anna", "uwl.completedtask.webflow");
		assertTrue(out.contains("000000002001 | Approve purchase order 4500000004 | uwl.completedtask.webflow.TS20000166 | NORMAL | COMPLETED"), out);
	}

	@Test
	void completionOfAnItemNotInTheCacheIsPublishedAsEvent() throws Exception {
		// The listener is registered before the completion so that the event is captured.
		run("listen carl");
		UWLContext carl = new UWLContext();
		carl.setUser(UMFactory.getUserFactory().getUserByLogonID("carl"));
		carl.setLocale(Locale.ENGLISH);
		// This item is built by hand and never enters the cache. Its completion can only surface
		// as the event UWL_carl.
		Item item = new Item("WebFlowConnector", "SAP_ALM", "000000002002", carl.getUser().getUniqueID(), 0, new Date(), null, null, null, "TS20000166",
				"uwl.task.webflow", PriorityEnum.NORMAL, StatusEnum.NEW, "Approve purchase order 4500000005");
		((IWebflowConnector) AlertBackend.service.getRegisterProviderConnector("WebFlowConnector")).getNotificationListener()
				.registerRFCNotification(item, carl);
		expect("bcomplete SAP_ALM 000000002002", "completed");
		expect("events carl", "events [UWL_carl");
	}
}
