/*
 * Tests the work item model: Item flags packed into one int and copied between items, attributes
 * kept by name, markers for fetched details, ItemCollection lookup and in-place paging, the
 * ordering of ItemTypeCount, and parsing of the public enums from keys, numbers and text. Each
 * test builds fresh items through the item helper.
 */
package com.sap.netweaver.bc.uwl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.sap.netweaver.bc.uwl.config.ComparatorEnum;

/** The rules of the work item model: flags, attributes, collections and paging, enum parsing. */
class ItemModelTest {

	/**
	 * Builds an item with fixed connector, system and user data, status NEW and normal priority.
	 * Only the internal and external ids vary, so lookups can tell the items apart.
	 */
	private static Item item(long internalId, String externalId) {
		Item one = new Item("WebFlowConnector", "SYS", externalId, "USER.PRIVATE_DATASOURCE.un:anna", 0, new Date(),
				null, null, null, null, "uwl.task", PriorityEnum.NORMAL, StatusEnum.NEW, "subject " + externalId);
		one.setInternalId(internalId);
		return one;
	}

	@Test
	void flagsTravelAsOneIntAndUserActionsStayApart() {
		Item one = item(1, "A");
		one.setHollow(true);
		one.setEscalated(true);
		one.setDeclinable(true);
		one.setShared();
		one.setRead(true);
		one.setHollow(false);

		Item copy = item(1, "A");
		// internalGetFlags packs the flags into one int. Hollow was set and then cleared, so the
		// copy must show it off while escalated, declinable and shared stay on.
		copy.internalSetFlags(one.internalGetFlags());
		assertFalse(copy.isHollow());
		assertTrue(copy.isEscalated() && copy.isDeclinable() && copy.isShared());
		assertFalse(copy.isLocked() || copy.hasRequiredAction());
		// read and launched are stored apart from the flags
		assertFalse(copy.isRead());

		// new: status NEW; unread: not read, whatever was launched
		Item fresh = item(2, "B");
		assertTrue(fresh.isNew() && fresh.isUnRead());
		fresh.setLaunched(true);
		assertTrue(fresh.isUnRead());
		fresh.setRead(true);
		assertFalse(fresh.isUnRead());
		fresh.setStatus(StatusEnum.INPROGRESS);
		assertFalse(fresh.isNew());
	}

	@Test
	void attributesAreKeptByNameAndDetailsKnowWhenFetched() {
		Item one = item(1, "A");
		one.addAttribute(Attribute.createAttribute("RECIPIENT", new String[] { "x", "y" }));
		Map more = new HashMap();
		more.put("RECIPIENT", Attribute.createAttribute("RECIPIENT", "z"));
		more.put("alerttitle", Attribute.createAttribute("alerttitle", "Title"));
		one.addAttributes(more);
		// A later attribute with the same name replaces the earlier one. Two names therefore
		// remain, and RECIPIENT now reads z rather than the array.
		assertEquals("z", one.getAttributeValue("RECIPIENT"));
		assertEquals(2, one.getAttributeNames().length);
		// Removing an entry from the map returned by getAttributes changes the item just as
		// removeAttribute does, which leaves zero names.
		one.getAttributes().remove("RECIPIENT");
		one.removeAttribute("alerttitle");
		assertNull(one.getAttributeValue("alerttitle"));
		assertEquals(0, one.getAttributeNames().length);

		// The attachment header counts as filled once any attachment array is set, even the empty
		// one.
		assertFalse(one.isAttachmentHeaderFilled());
		one.setAttachments(Item.EMPTY_ATTACHMENTS);
		assertTrue(one.isAttachmentHeaderFilled());
		assertFalse(one.hasSubProcess());
		one.setSubProcessId("4711");
		assertTrue(one.hasSubProcess());
	}

	@Test
	void collectionFindsItemsAndPagesInPlace() {
		List list = new ArrayList();
		for (int i = 0; i < 7; i++) {
			list.add(item(100 + i, "E" + i));
		}
		ItemCollection col = new ItemCollection(list);
		assertEquals("E3", col.find(103).getExternalId());
		assertNull(col.find(99));
		assertEquals(105, col.findByExtId("E5").getInternalId());

		// page 2 of size 3, then a last page shorter than its size, then a page past the end
		col.subSet(3, 3);
		assertEquals(3, col.size());
		assertEquals("E3", col.get(0).getExternalId());
		// subSet cuts the current contents in place, by offset and then count. 3,3 keeps E3 to E5
		// of the seven items, 2,5 on those three keeps only E5, and 4,2 on that single item leaves
		// none.
		col.subSet(2, 5);
		assertEquals(1, col.size());
		assertEquals("E5", col.get(0).getExternalId());
		col.subSet(4, 2);
		assertEquals(0, col.size());

		QueryResult result = new QueryResult();
		result.addItems(new ItemCollection(Collections.singletonList(item(1, "A"))));
		// Adding the shared empty collection adds nothing, and that collection refuses additions.
		result.addItems(ItemCollection.EMPTY_COLLECTION);
		assertEquals(1, result.getItems().size());
		assertThrows(UnsupportedOperationException.class, () -> ItemCollection.EMPTY_COLLECTION.add(item(2, "B")));
	}

	@Test
	void itemTypeCountsSortWithMostItemsFirst() {
		ItemTypeCount a = new ItemTypeCount("a");
		a.add(2);
		ItemTypeCount b = new ItemTypeCount("b");
		b.setCount(5);
		ItemTypeCount c = new ItemTypeCount("c");
		c.add(1);
		c.add(2);
		List all = new ArrayList(Arrays.asList(new ItemTypeCount[] { a, b, c }));
		// The reverse order sorts by count, so b with 5 comes first and c with 1 plus 2 comes
		// next, ahead of a with 2.
		Collections.sort(all, Collections.reverseOrder());
		assertSame(b, all.get(0));
		assertSame(c, all.get(1));
		// ItemKey equality is by value over its four parts.
		assertEquals(new ItemKey("u", "c", "s", "e"), new ItemKey("u", "c", "s", "e"));
	}

	@Test
	void publicEnumsParse() {
		// Priority keys parse by name or by number. An unknown text or number maps to UNDEFINED
		// rather than null.
		assertSame(PriorityEnum.HIGH, PriorityEnum.getEnumFromKey("HIGH"));
		assertSame(PriorityEnum.VERYHIGH, PriorityEnum.getEnumFromKey("4"));
		assertSame(PriorityEnum.UNDEFINED, PriorityEnum.getEnumFromKey("urgent"));
		assertSame(PriorityEnum.UNDEFINED, PriorityEnum.getEnumFromInt(9));
		// Status internal values are trimmed before lookup, and a blank value gives null. Date
		// filter keys match only in their exact case, and an unknown comparator name gives null.
		assertSame(StatusEnum.COMPLETED, StatusEnum.getEnumFromInternalValue(" 3 "));
		assertNull(StatusEnum.getEnumFromInternalValue("  "));
		assertSame(StatusEnum.INPROGRESS, StatusEnum.getEnumFromText("INPROGRESS"));
		assertFalse(StatusEnum.isAllowedInternalValue("8"));
		assertSame(DateFilterEnum.TODAY, DateFilterEnum.getEnumFromKey("Today"));
		assertSame(DateFilterEnum.UNDEFINED, DateFilterEnum.getEnumFromKey("today"));
		assertSame(ComparatorEnum.NOT_STARTS_WITH, ComparatorEnum.getEnumFromString("NotStartsWith"));
		assertNull(ComparatorEnum.getEnumFromString("contains"));
	}
}
