package com.sap.netweaver.bc.uwl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An ordered list of {@link Item}s, as connectors deliver them and the item manager returns them.
 */
public class ItemCollection implements Serializable {
	static final long serialVersionUID = 1L;

	/** A shared empty collection; it cannot be changed (adding to it throws). */
	public static final ItemCollection EMPTY_COLLECTION = new ItemCollection(Collections.EMPTY_LIST);

	private List items;

	public ItemCollection() {
		this(new ArrayList());
	}

	/** A collection on the given list of items, which it uses (not copies). */
	public ItemCollection(List items) {
		// A null list becomes a new empty ArrayList, so the collection always has a list.
		this.items = items == null ? new ArrayList() : items;
	}

	/** The items; the live list. */
	public List list() {
		return items;
	}

	public int size() {
		return items.size();
	}

	public Item get(int index) {
		return (Item) items.get(index);
	}

	public void add(Item item) {
		items.add(item);
	}

	public void addAll(ItemCollection other) {
		if (other != null) {
			// Appends the other collection's items; the items themselves are shared, not copied.
			items.addAll(other.items);
		}
	}

	public void addAll(List other) {
		if (other != null) {
			items.addAll(other);
		}
	}

	/** The item with this internal ID, or null. */
	public Item find(long internalId) {
		// Linear search; if an ID occurs twice, the first match wins.
		for (int i = 0; i < items.size(); i++) {
			Item one = get(i);
			if (one.getInternalId() == internalId) {
				return one;
			}
		}
		return null;
	}

	/** The first item with this external ID, or null. */
	public Item findByExtId(String externalId) {
		for (int i = 0; i < items.size(); i++) {
			Item one = get(i);
			if (externalId == null ? one.getExternalId() == null : externalId.equals(one.getExternalId())) {
				return one;
			}
		}
		return null;
	}

	/**
	 * Keeps only the page of at most count items that starts at index start (0 based) and drops the
	 * others. A start at or past the end leaves the collection empty.
	 */
	public void subSet(int start, int count) {
		int from = Math.max(0, Math.min(start, items.size()));
		int to = Math.min(items.size(), from + Math.max(0, count));
		// The tail is cleared first so the head indices stay valid. Example: 10 items, start 8,
		// count 5 gives from 8 and to 10, leaving 2 items. A negative count leaves none.
		items.subList(to, items.size()).clear();
		items.subList(0, from).clear();
	}
}
