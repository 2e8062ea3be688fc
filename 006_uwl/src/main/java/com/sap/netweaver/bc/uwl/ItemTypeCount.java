package com.sap.netweaver.bc.uwl;

/**
 * The number of items of one item type. Ordered by count (then by item type), so sorting in reverse
 * order puts the item types with the most items first.
 */
public class ItemTypeCount implements Comparable {
	private String itemType;
	private int count;

	public ItemTypeCount(String itemType) {
		this.itemType = itemType;
	}

	public String getItemType() {
		return itemType;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	/** Adds to the count. */
	public void add(int number) {
		count += number;
	}

	public int compareTo(Object o) {
		ItemTypeCount other = (ItemTypeCount) o;
		if (count != other.count) {
			// Compared rather than subtracted, so large counts cannot overflow.
			return count < other.count ? -1 : 1;
		}
		// A null item type sorts like an empty one.
		String a = itemType == null ? "" : itemType;
		String b = other.itemType == null ? "" : other.itemType;
		return a.compareTo(b);
	}
}
