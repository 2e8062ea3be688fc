/*
 * Tests the configuration model. It covers how Action splits its properties and clones them, how
 * DisplayAttributes looks attributes up by name and copies them, and how CacheSettings reads its
 * refresh and expiry kinds from bytes. Each test builds its objects directly, with no shared
 * state.
 */
package com.sap.netweaver.bc.uwl.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.sap.netweaver.bc.uwl.GroupAction;

/** The rules of the configuration model: actions, attribute collections and cache settings. */
class ActionModelTest {

	@Test
	void actionPropertiesSplitIntoDynamicAndStaticAndCloneApart() {
		Map ps = new HashMap();
		ps.put("ObjectType", "BUS2081");
		ps.put("_sapwiid", "${item.externalId}");
		Action a = new Action("launchSAPAction", "SAPTransactionLauncher", ps, new Descriptions("Open"), "bundle", false,
				true, "win", "width=10");
		a.setGroupName("g");
		// In this sample the value holding a ${...} placeholder is returned for true and the plain
		// value for false.
		assertEquals(Map.of("_sapwiid", "${item.externalId}"), a.getProperties(true));
		assertEquals(Map.of("ObjectType", "BUS2081"), a.getProperties(false));
		assertEquals("BUS2081", a.getProperty("ObjectType"));
		assertTrue(a.openInNewWindow());
		assertTrue(a.isReturnToDetailViewAllowed());
		assertEquals("Open", a.getShortText(Locale.ENGLISH));

		// The clone has its own property map and group name, so changing them leaves the original
		// unchanged. Settings such as the window name carry over.
		Action c = (Action) a.clone();
		c.getProperties().put("ObjectType", "other");
		c.setGroupName("h");
		assertEquals("BUS2081", a.getProperty("ObjectType"));
		assertEquals("g", a.getGroupName());
		assertEquals("win", c.getNewWindowName());

		// A null property map and null descriptions yield an empty map and an empty short text
		// rather than null.
		Action noProps = new Action("x", "dummy", null, null, false);
		assertTrue(noProps.getPublicAndPrivateProperties().isEmpty());
		assertEquals("", noProps.getShortText(Locale.ENGLISH));

		GroupAction decision = new GroupAction("UserDecisionHandler", "Decide");
		assertTrue(decision.isGroupAction());
		assertEquals(GroupAction.NAME, decision.getName());
	}

	@Test
	void attributeCollectionsLookUpByNameAndCloneTheirAttributes() throws Exception {
		DisplayAttribute subject = new DisplayAttribute("subject", "string", "Subject");
		// A CheckBox attribute counts as a group action, and without a display name its short text
		// is empty.
		DisplayAttribute check = new DisplayAttribute("select", "CheckBox", null);
		DisplayAttributes das = new DisplayAttributes(Arrays.asList(new DisplayAttribute[] { subject, check }));
		assertEquals("Subject", das.getAttribute("subject").getShortText(Locale.ENGLISH));
		assertEquals("", das.getAttribute("select").getShortText(Locale.ENGLISH));
		assertTrue(((DisplayAttribute) das.getAttribute("select")).isGroupAction());
		// The names come back in the order of the list given to the constructor.
		assertEquals(Arrays.asList(new String[] { "subject", "select" }), Arrays.asList(das.getAttributeNames()));

		// The clone copies each attribute, so setting a width on the copy leaves the original's
		// width null.
		DisplayAttributes copy = (DisplayAttributes) das.clone();
		((DisplayAttribute) copy.getAttribute("subject")).setWidth("20");
		assertNull(subject.getWidth());
		assertNotSame(subject, copy.getAttribute("subject"));

		// New descriptions replace the short text, but the display name keeps the text given at
		// construction.
		subject.setDescriptions(new Descriptions("Title"));
		assertEquals("Title", subject.getShortText(Locale.ENGLISH));
		assertEquals("Subject", subject.getDisplayName().getDefault());
	}

	@Test
	void cacheSettingsTellRefreshAndExpiryKinds() {
		// The first byte is the refresh kind and the third the expiry kind. Refresh 1 means
		// session and 2 neither session nor default; expiry 3 means final, 2 none of the three
		// kinds, and 0 default. The periods are read back as given.
		CacheSettings session = new CacheSettings((byte) 1, 0, (byte) 3, 0);
		assertTrue(session.sessionRefresh());
		assertFalse(session.defaultRefresh());
		assertTrue(session.finalExpiry());
		CacheSettings timed = new CacheSettings((byte) 2, 15, (byte) 2, 60);
		assertFalse(timed.sessionRefresh() || timed.defaultRefresh());
		assertFalse(timed.defaultExpiry() || timed.sessionExpiry() || timed.finalExpiry());
		assertEquals(15, timed.getRefreshPeriod());
		assertEquals(60, timed.getExpiryTime());
		assertTrue(new CacheSettings((byte) 0, 0, (byte) 0, 0).defaultExpiry());
	}
}
