/*
 * Sorts and filters items by a document count, which is either the memo count or, by default, the
 * attachment count minus the memos. Sorting, filtering and the displayed field value all work the
 * count out the same way, so the useMemo flag fixed at construction governs all three.
 */
package com.sap.netweaver.bc.uwl.core.sort;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.ComparatorEnum;

import java.util.Locale;

/**
 * Responsible for comparing & checking for matches with items by number of attachments.
 */
public final class AttachmentComparator extends IFieldComparator
{
	/**
	 * True counts memos themselves; false counts only documents that are not memos.
	 */
	private final boolean useMemo;
	
	public AttachmentComparator(boolean useMemo)
	{
		this.useMemo = useMemo;
	}

	/**
	 * The no-argument form counts non-memo attachments.
	 */
	public AttachmentComparator()
	{
		this(false);
	}

	public int compare(Item one, Item two, String columnName, boolean isAscending) {
		int oneCount = one.getMemoCount();
		int twoCount = two.getMemoCount();
		
		// Example: an item with 5 documents, 2 of them memos, counts as 3 here, or as 2 when
		// useMemo is set.
		if (!useMemo) {
			// Real docs aka attachements counts = # total docs - # memos
			oneCount = one.getAttachmentCount() - oneCount;
			twoCount = two.getAttachmentCount() - twoCount;
		}
		
		return compare(oneCount, twoCount, isAscending);
	}

	public boolean matches(Locale locale, Item one, ComparatorEnum condition, String columnName, String checkValue) {
		int count = one.getMemoCount();
		if (!useMemo) {
			count = one.getAttachmentCount() - count;
		}
		
		return compareIntegers(count, checkValue, condition, columnName);
	}

	public Object getFieldValue(Item item, String columnName) {
		int count = item.getMemoCount();
		if (!useMemo) {
			count = item.getAttachmentCount() - count;
		}
		
		// The count is boxed because the field value is returned as an Object.
		return new Integer(count);
	}
		
}
