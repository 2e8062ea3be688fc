/*
 * Tests SomProviderConnector against office documents that AbapBackend loads from a temporary XML
 * file written in backend(). The data holds system OFC with DOC1 and DOC2 owned by ANNA and DOC3
 * owned by BEN. UMFactory maps anna and ben to the back-end users ANNA and BEN for OFC, while carl
 * has no mapping. The service proxy answers only getPushChannel, with a proxy that records each
 * push in pushed. Both tests share the loaded documents, so a change made in the back end by one
 * test remains for the other.
 */
package com.sap.netweaver.bc.uwl.core.connect.som;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sap.conn.jco.backend.AbapBackend;
import com.sap.netweaver.bc.uwl.Attachment;
import com.sap.netweaver.bc.uwl.IUWLService;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ItemCollection;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.StatusEnum;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.connect.IActionHandler;
import com.sap.netweaver.bc.uwl.connect.IPushChannel;
import com.sap.security.api.UMFactory;

/**
 * The SAP office connector on the office function modules of the back-end stand-in: the inbox
 * pulled as items, attachments, and the delete / mark-as-read / forward actions changing the inbox.
 */
class SomConnectorTest {

	private static SomProviderConnector connector;
	private static final List<String> pushed = new ArrayList<>();

	@BeforeAll
	static void backend() throws Exception {
		Properties users = new Properties();
		// A property user.<logon>.mapping.<alias> gives a user's back-end user on that system, and
		// carl only has a locale.
		users.setProperty("user.anna.mapping.OFC", "ANNA");
		users.setProperty("user.ben.mapping.OFC", "BEN");
		users.setProperty("user.carl.locale", "en_US");
		UMFactory.initialize(users);
		File data = File.createTempFile("office", ".xml");
		// The file is removed when the JVM exits.
		data.deleteOnExit();
		// DOC1 is unread and comes back NEW, DOC2 is read and comes back READ, and DOC3 belongs to
		// BEN so anna never sees it.
		Files.write(data.toPath(), ("<backend><system alias=\"OFC\" sid=\"OFC\" client=\"100\" language=\"E\" user=\"UWL_SERVICE\">"
				+ "<office-document id=\"DOC1\" owner=\"ANNA\" title=\"Meeting minutes\" sender=\"BEN\" sent=\"20261201093000\" priority=\"1\" read=\"false\">"
				+ "<office-attachment id=\"ATT1\" title=\"minutes.txt\" type=\"TXT\" content=\"We met.\"/></office-document>"
				+ "<office-document id=\"DOC2\" owner=\"ANNA\" title=\"Canteen menu\" sender=\"CARL\" sent=\"20261202100000\" priority=\"5\" read=\"true\"/>"
				+ "<office-document id=\"DOC3\" owner=\"BEN\" title=\"Not yours\" sender=\"CARL\" sent=\"20261202100000\" priority=\"5\" read=\"false\"/>"
				+ "</system></backend>").getBytes(StandardCharsets.UTF_8));
		AbapBackend.load(data);
		final IPushChannel push = (IPushChannel) Proxy.newProxyInstance(IPushChannel.class.getClassLoader(), new Class[] {IPushChannel.class},
				(p, m, a) -> {
					// Records the pushing method's name and the external id of its third argument.
					pushed.add(m.getName() + " " + ((Item) a[2]).getExternalId());
					return Boolean.TRUE;
				});
		IUWLService service = (IUWLService) Proxy.newProxyInstance(IUWLService.class.getClassLoader(), new Class[] {IUWLService.class},
				(p, m, a) -> m.getName().equals("getPushChannel") ? push : null);
		connector = new SomProviderConnector(service);
	}

	private static UWLContext context(String user) throws Exception {
		UWLContext ctx = new UWLContext();
		ctx.setUser(UMFactory.getUserFactory().getUserByLogonID(user));
		ctx.setLocale(Locale.ENGLISH);
		return ctx;
	}

	private static Map<String, Item> inbox(String user) throws Exception {
		ItemCollection items = connector.getItems(context(user), SomProviderConnector.ITEM_TYPE, null, "OFC").getItems();
		// A TreeMap sorts the inbox by external id, so anna's keys compare in the order DOC1,
		// DOC2.
		Map<String, Item> ret = new TreeMap<>();
		for (int i = 0; i < items.size(); i++)
			ret.put(items.get(i).getExternalId(), items.get(i));
		return ret;
	}

	@Test
	void inboxIsPulledWithItsAttachments() throws Exception {
		Map<String, Item> inbox = inbox("anna");
		assertEquals(Arrays.asList("DOC1", "DOC2"), new ArrayList<>(inbox.keySet()));
		Item doc1 = inbox.get("DOC1");
		assertEquals("Meeting minutes", doc1.getSubject());
		assertEquals(StatusEnum.NEW, doc1.getStatus());
		assertEquals(StatusEnum.READ, inbox.get("DOC2").getStatus());
		assertEquals(1, doc1.getAttachmentCount());
		// Headers come without content, and populateAnAttachment then fills the content as bytes,
		// here "We met." in UTF-8.
		Attachment[] atts = connector.getAttachmentHeaders(context("anna"), doc1);
		assertEquals("minutes.txt", atts[0].getTitle());
		connector.populateAnAttachment(context("anna"), doc1, atts[0]);
		assertEquals("We met.", new String((byte[]) atts[0].getContent(), StandardCharsets.UTF_8));
		// carl has no user in the system: the pull fails
		assertThrows(ConnectorException.class, () -> inbox("carl"));
	}

	@Test
	void actionsChangeTheInbox() throws Exception {
		IActionHandler handler = connector.getActionHandler("ProviderActionHandler");
		UWLContext anna = context("anna");
		Item doc1 = inbox("anna").get("DOC1");
		pushed.clear();

		assertTrue(handler.performAction(anna, doc1, action("markAsRead"), null).isSuccess());
		// The inbox is pulled again so that the status is read from the back end, not from the
		// item held here.
		assertEquals(StatusEnum.READ, inbox("anna").get("DOC1").getStatus());
		Map<String, Object> to = new HashMap<>();
		// Receivers are given as a list of unique user ids.
		to.put("userIdList", Arrays.asList(context("ben").getUserId()));
		assertTrue(handler.performAction(anna, doc1, action("forward"), to).isSuccess());
		// The forwarded copy is found in ben's inbox by its subject and arrives as NEW.
		Item forwarded = inbox("ben").values().stream().filter(i -> i.getSubject().equals("Meeting minutes")).findFirst().get();
		assertEquals(StatusEnum.NEW, forwarded.getStatus());
		assertTrue(handler.performAction(anna, doc1, action("delete"), null).isSuccess());
		assertEquals(Arrays.asList("DOC2"), new ArrayList<>(inbox("anna").keySet()));
		// markAsRead pushed an update and delete pushed a delete, while forward pushed nothing.
		assertEquals(Arrays.asList("updateItem DOC1", "deleteItem DOC1"), pushed);

		// a forward without receivers, a document the back end does not have, an unknown action
		assertFalse(handler.performAction(anna, doc1, action("forward"), new HashMap<>()).isSuccess());
		// DOC1 has already been deleted, so a second delete fails.
		assertFalse(handler.performAction(anna, doc1, action("delete"), null).isSuccess());
		ProviderStatus unknown = handler.performAction(anna, doc1, action("complete"), null);
		assertEquals("INVALID_ACTION", unknown.getCode());
		// None of the failed or unknown actions pushed anything, so the count stays at 2.
		assertEquals(2, pushed.size());
	}

	private static Action action(String name) {
		// The handler name in the Action matches the handler taken from the connector.
		return new Action(name, "ProviderActionHandler", new HashMap<>(), null, false);
	}
}
