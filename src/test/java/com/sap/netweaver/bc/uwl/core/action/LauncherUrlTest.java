/*
 * Checks the URLs each launcher handler builds for one worklist item, and the errors when a
 * required property is absent. A one-time setup maps the portal user lena to the back-end user
 * LENA and starts the worklist service on an in-memory H2 database. It then loads a back-end
 * system LNC holding one office document, activates LNC for the SOM provider connector and pulls
 * the first item of the notifications view. Every test then asks the item manager for action URLs
 * of that one item.
 */
package com.sap.netweaver.bc.uwl.core.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sap.conn.jco.backend.AbapBackend;
import com.sap.engine.host.Worklist;
import com.sap.netweaver.bc.uwl.IUWLItemManager;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.QueryProperties;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.core.portal.UWLPortalService;
import com.sap.security.api.UMFactory;

/**
 * The URLs the launchers of the started service build for an item of the worklist
 * (IUWLItemManager.getActionUrl) for an office document it pulled, from the item and the action's properties, and the errors for
 * a missing property.
 */
class LauncherUrlTest {

	/**
	 * These fields are filled once in start and shared by all tests, so no test may change them.
	 */
	private static UWLPortalService service;
	private static UWLContext ctx;
	private static Item item;

	@BeforeAll
	static void start() throws Exception {
		Properties users = new Properties();
		users.setProperty("user.lena.mapping.LNC", "LENA");
		users.setProperty("user.uwl_service.service", "true");
		// User management is initialized before the service starts, so that the session and the
		// item pull can resolve lena and her mapping to LNC.
		UMFactory.initialize(users);
		service = Worklist.start("jdbc:h2:mem:uwllaunch;DB_CLOSE_DELAY=-1", null, null);
		ctx = new UWLContext();
		ctx.setUser(UMFactory.getUserFactory().getUserByLogonID("lena"));
		ctx.setLocale(Locale.GERMAN);
		ctx.setSession(service.beginSession(ctx, 600));
		// the item: a document of lena's office inbox in the back end, pulled by the office connector
		File data = File.createTempFile("launch", ".xml");
		data.deleteOnExit();
		Files.write(data.toPath(), ("<backend><system alias=\"LNC\" sid=\"LNC\" client=\"100\" language=\"E\" user=\"UWL_SERVICE\">"
				+ "<crm-link object-type=\"SOFM\" locator=\"pcd:portal_content/office/document\"/>"
				+ "<office-document id=\"DOC9\" owner=\"LENA\" title=\"Travel request\" sender=\"BEN\" sent=\"20261201093000\" priority=\"5\"/>"
				+ "</system></backend>").getBytes(StandardCharsets.UTF_8));
		AbapBackend.load(data);
		Map<String, String> system = new HashMap<>();
		system.put("Alias", "LNC");
		system.put("Connector", "SomProviderConnector");
		system.put("active", "true");
		// Activating LNC for the SOM provider connector lets the view query below pull the office
		// document as the first item.
		service.getPropertiesManager().updateConfiguration("LNC@SomProviderConnector", system, null, false, ctx);
		item = service.getItemManager(ctx).getItemsForView(ctx, service.getConfigurationManager(ctx).getView("NotificationsView"),
				new QueryProperties(), null).getItems().get(0);
	}

	/**
	 * Turns alternating name and value arguments into the action's property map and asks for the
	 * URL of an action with the given handler. The URL is returned decoded so expectations can use
	 * plain spaces. An odd number of arguments would run past the array.
	 */
	private static String url(String handler, String... props) throws Exception {
		Map<String, Object> p = new HashMap<>();
		for (int i = 0; i < props.length; i += 2)
			p.put(props[i], props[i + 1]);
		IUWLItemManager im = service.getItemManager(ctx);
		return URLDecoder.decode(im.getActionUrl(ctx, item, new Action("launch", handler, p, null, false), new HashMap<>()), StandardCharsets.UTF_8);
	}

	@Test
	void everyLauncherBuildsItsUrlFromItemAndProperties() throws Exception {
		assertEquals("DOC9", item.getExternalId());
		assertEquals("ROLES://portal_content/x/app?subject=Travel request", url("SAPAppLauncher", "SAPIntegrator", "pcd:portal_content/x/app",
				"subject", "${item.subject}"));
		// The back-end launchers add System=LNC from the item's system and pass the work item id
		// DOC9.
		String bsp = url("SAPBSPLauncher", "Application", "zleave", "PageId", "main.htm");
		assertTrue(bsp.startsWith("ROLES://") && bsp.endsWith("com.sap.netweaver.bc.uwl.uwlSapBSPLaunch?System=LNC&CustomerNamespace=sap&Namespace=sap"
				+ "&Application=zleave&PageId=main.htm&DynamicParameter=wi_id=DOC9"), bsp);
		assertTrue(url("SAPIACLauncher", "IAC", "PZ10").endsWith("uwlLaunchIAC?System=LNC&IAC=PZ10&ApplicationParameter=~okcode=cont&wi_id=DOC9"));
		assertTrue(url("SAPMiniAppLauncher", "Template", "ESS_LEAVE").contains("?System=LNC&MiniApp=ESS_LEAVE"));
		String wd = url("SAPWebDynproLauncher", "System", "WD1", "WebDynproDeployableObject", "sap.com/ess~lea", "WebDynproApplication", "Approve");
		assertTrue(wd.contains("uwlSapWebDynproLaunch?System=WD1&WebDynproDeployableObject=sap.com/ess~lea&WebDynproApplication=Approve"), wd);
		assertTrue(wd.endsWith("&wi_id=DOC9"), wd);
		String abap = url("SAPWebDynproABAPLauncher", "System", "WD1", "WebDynproNamespace", "hress", "WebDynproApplication", "leave_approve");
		assertTrue(abap.contains("uwlLaunchWebdynproABAP?System=WD1&WebDynproNamespace=hress&WebDynproApplication=leave_approve"), abap);
		// The UrlLauncher target is filled in and handed to the URL launch iView as forcedURL.
		assertEquals("ROLES://portal_content/com.sap.pct/every_user/general/iViews/com.sap.netweaver.bc.uwl.iviews/com.sap.netweaver.bc.uwl.uwlURLLaunch"
				+ "?forcedURL=http://intranet.example/leave?id=DOC9", url("UrlLauncher", "url", "http://intranet.example/leave?id=${item.externalId}"));
		// The object link takes its page from the SOFM link loaded for LNC and passes the type,
		// the filled-in key and the method as crm parameters, plus the work item id.
		assertEquals("ROLES://portal_content/office/document?crm_object_type=SOFM&crm_object_id=FOL27DOC9&crm_act_id=DISPLAY&_sapwiid=DOC9",
				url("ObjectLinkLauncher", "ObjectType", "SOFM", "ObjectKey", "FOL27${item.externalId}", "ObjectMethod", "DISPLAY"));
		// The iView launcher appends item context: the work item id, destination LNC, the internal
		// id, uwl.notification.som twice, the portal user id and the language DE for the German
		// locale.
		assertEquals("ROLES://portal_content/x/leave?wi_id=DOC9&destination=LNC&item_id=" + item.getInternalId() + "&task=uwl.notification.som&logsys=uwl.notification.som&uname=" + ctx.getUserId()
				+ "&langu=DE", url("IViewLauncher", "iview", "portal_content/x/leave"));
	}

	@Test
	void aMissingLauncherPropertyIsAnError() {
		// Each call lacks a property its launcher needs, or has only unrelated ones, and fails
		// with UWLException.
		assertThrows(UWLException.class, () -> url("SAPAppLauncher", "mode", "edit"));
		assertThrows(UWLException.class, () -> url("SAPBSPLauncher", "PageId", "main.htm"));
		assertThrows(UWLException.class, () -> url("SAPIACLauncher"));
		assertThrows(UWLException.class, () -> url("SAPWebDynproLauncher", "WebDynproApplication", "Approve"));
		assertThrows(UWLException.class, () -> url("UrlLauncher"));
		assertThrows(UWLException.class, () -> url("IViewLauncher"));
		assertThrows(UWLException.class, () -> url("ObjectLinkLauncher", "ObjectMethod", "DISPLAY"));
		// a business object the link generator has no page for
		assertThrows(UWLException.class, () -> url("ObjectLinkLauncher", "ObjectType", "BUS2012"));
	}
}
