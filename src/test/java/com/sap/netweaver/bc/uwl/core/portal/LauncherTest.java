/*
 * Checks the URLs that three launchers build from a property map, and the UWLException each throws
 * when a required property is missing. The shared English context for anna and the two stub
 * systems, NEW and OLD, are set up once before any test; each system accepts exactly one
 * transaction. When no TCode is given, the transaction launcher asks the system which transaction
 * exists, so its result depends on that registration.
 */
package com.sap.netweaver.bc.uwl.core.portal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.Proxy;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sap.conn.jco.AbapException;
import com.sap.conn.jco.JCoFunctionTemplate;
import com.sap.conn.jco.JCoListMetaData;
import com.sap.conn.jco.JCoMetaData;
import com.sap.conn.jco.backend.AbapBackend;
import com.sap.conn.jco.backend.AbapSystem;
import com.sap.conn.jco.backend.FunctionModule;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.PriorityEnum;
import com.sap.netweaver.bc.uwl.StatusEnum;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.admin.IPropertiesManager;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.core.connect.webflow.XHandlerLauncher;
import com.sap.security.api.UMFactory;

/**
 * The URLs of the transaction, object-navigation and xhandler launchers: a configured transaction,
 * the execution of a work item with the newest transaction the system has, OBN targets, a work
 * item handed to its xhandler, and the errors for missing properties.
 */
class LauncherTest {

	private static UWLContext context;

	@BeforeAll
	static void systems() throws Exception {
		Properties users = new Properties();
		users.setProperty("user.anna.mapping.NEW", "ANNA");
		users.setProperty("user.anna.mapping.OLD", "ANNA");
		UMFactory.initialize(users);
		context = new UWLContext();
		context.setUser(UMFactory.getUserFactory().getUserByLogonID("anna"));
		// The English locale is what puts langu=EN into the expected xhandler URL.
		context.setLocale(Locale.ENGLISH);
		register("NEW", "SWNWIEX");
		register("OLD", "SWK1");
	}

	/** A system whose transaction check knows one transaction. */
	private static void register(String alias, final String transaction) {
		// The check's only import parameter, a 20-character NAME, is the transaction the handler
		// compares.
		JCoListMetaData imp = new JCoListMetaData("IMPORT");
		imp.add("NAME", JCoMetaData.TYPE_CHAR, 20, 0);
		AbapSystem system = new AbapSystem(alias, new Properties());
		system.addFunction(new FunctionModule(new JCoFunctionTemplate("RPY_EXISTENCE_CHECK_TRAN", imp, null, null, null),
				(f, s, user, language) -> {
					// Any name other than this system's one transaction raises NOT_EXIST, so the
					// launcher sees it as missing.
					if (!transaction.equals(f.getImportParameterList().getString("NAME")))
						throw new AbapException("NOT_EXIST");
				}));
		AbapBackend.register(system);
	}

	private static SAPTransactionLauncher transactionLauncher() {
		final IPropertiesManager settings = (IPropertiesManager) Proxy.newProxyInstance(LauncherTest.class.getClassLoader(),
				new Class[] {IPropertiesManager.class}, (proxy, method, args) -> "portal_content/uwl/");
		return new SAPTransactionLauncher(new BootStrap() {
			public IPropertiesManager getPropertiesManager() {
				return settings;
			}
		});
	}

	@Test
	void transactionLauncherStartsTheConfiguredTransactionOrExecutesTheWorkItem() throws Exception {
		Map props = new HashMap();
		props.put("system_id", "NEW");
		props.put("TCode", "SU01");
		props.put("DynamicParameter", "USER=ANNA");
		// A given TCode is used as is; DynamicParameter is URL-encoded (USER=ANNA becomes
		// USER%3DANNA) and OkCode=ONLI is appended.
		assertEquals("ROLES://portal_content/uwl/com.sap.netweaver.bc.uwl.uwlSapLaunch?System=NEW&TCode=SU01"
				+ "&DynamicParameter=USER%3DANNA&OkCode=ONLI", transactionLauncher().getUrl(context, null, null, props));

		props.remove("TCode");
		props.put("work_id", "000000004711");
		// With no TCode, the work item is executed by the transaction NEW's check accepts,
		// SWNWIEX, with P_WI_ID=000000004711 as its parameter.
		assertEquals("ROLES://portal_content/uwl/com.sap.netweaver.bc.uwl.uwlSapLaunch?System=NEW&TCode=SWNWIEX"
				+ "&DynamicParameter=P_WI_ID%3D000000004711&OkCode=ONLI", transactionLauncher().getUrl(context, null, null, props));
		props.put("system_id", "OLD");
		// OLD accepts only SWK1, so the same work item is executed by that transaction.
		assertEquals("ROLES://portal_content/uwl/com.sap.netweaver.bc.uwl.uwlSapLaunch?System=OLD&TCode=SWK1"
				+ "&DynamicParameter=P_WI_ID%3D000000004711&OkCode=ONLI", transactionLauncher().getUrl(context, null, null, props));

		props.remove("work_id");
		// With neither TCode nor work_id there is nothing to launch.
		assertThrows(UWLException.class, () -> transactionLauncher().getUrl(context, null, null, props));
	}

	@Test
	void xhandlerLauncherHandsTheWorkItemToTheXhandlerThroughTheUrlIView() throws Exception {
		Item item = new Item("WebFlowConnector", "NEW", "000000004711", context.getUserId(), 0, new Date(), "BEN", null, null,
				"TS20000166", "uwl.task.webflow", PriorityEnum.NORMAL, StatusEnum.NEW, "Approve");
		Map props = new HashMap();
		// The trailing space is absent from the expected URL, so the launcher must drop it.
		props.put("xhandler_url", "http://r3.example/sap/bc/xh ");
		Action action = new Action("launchXhandler", "XhandlerLauncher", props, null, false);
		// The xhandler URL gets wi_id, the system as both logsys and destination, the task, uname
		// and langu, and is then UTF-8 encoded as the forcedURL parameter of the URL iView.
		assertEquals(XHandlerLauncher.URL_LAUNCHER_IVIEW + "?forcedURL=" + URLEncoder.encode(
				"http://r3.example/sap/bc/xh?wi_id=000000004711&logsys=NEW&destination=NEW&task=TS20000166&uname=ANNA&langu=EN", "UTF-8"),
				new XHandlerLauncher().getUrl(context, item, action, props));
		props.remove("xhandler_url");
		// Without xhandler_url the launcher throws.
		assertThrows(UWLException.class, () -> new XHandlerLauncher().getUrl(context, item, action, props));
	}

	@Test
	void objectNavigationLauncherNamesObjectOperationAndSystem() throws Exception {
		Map props = new HashMap();
		props.put("ObjectName", "Employee");
		props.put("Operation", "display");
		props.put("System", "SAP_R3");
		// display_order_priority is absent from the expected OBN URL, while objectId is appended
		// after the operation.
		props.put("display_order_priority", "1");
		props.put("objectId", "00004711");
		assertEquals("OBN://BOSystem=SAP_R3&BOName=Employee&BOOperation=display&objectId=00004711",
				new ObjectNavigationLauncher().getUrl(context, null, null, props));
		props.remove("Operation");
		// An OBN URL needs the operation, so its absence throws.
		assertThrows(UWLException.class, () -> new ObjectNavigationLauncher().getUrl(context, null, null, props));
	}
}
