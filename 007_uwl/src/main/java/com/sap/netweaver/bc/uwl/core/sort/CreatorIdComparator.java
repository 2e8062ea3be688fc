/*
 * Sorts and filters items by their creator id string. Ordering and condition checks go to the
 * inherited helpers, and the column name passed in is not used.
 */
package com.sap.netweaver.bc.uwl.core.sort;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.ComparatorEnum;

import java.util.Locale;

/**
 * Responsible for comparing & checking for matches with items by creatorIds.
 */
public final class CreatorIdComparator extends IFieldComparator
{
	public CreatorIdComparator()
	{
	}

	public int compare(Item one, Item two, String columnName, boolean isAscending) {
		String oneId = one.getCreatorId();
		String twoId = two.getCreatorId();
		
		return compare(oneId, twoId, isAscending);
	}

	/**
	 * Reported as case-insensitive, unlike the two external id comparators, which report true.
	 */
	public boolean isCaseSensitive() {
		return false;
	}
	
	public boolean matches(Locale locale, Item one, ComparatorEnum condition, String columnName, String checkValue) {
		return compareStrings(one.getCreatorId(), checkValue, condition, columnName);
	}

	public Object getFieldValue(Item item, String columnName) {
		return item.getCreatorId();
	}

	
}
