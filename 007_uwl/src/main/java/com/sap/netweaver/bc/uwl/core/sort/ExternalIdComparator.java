/*
 * Sorts and filters items by their external id string. Ordering and condition checks go to the
 * inherited helpers, and the column name passed in is not used.
 */
package com.sap.netweaver.bc.uwl.core.sort;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.ComparatorEnum;

import java.util.Locale;

/**
 * Responsible for comparing & checking for matches with items by externalIds
 */
public final class ExternalIdComparator extends IFieldComparator
{
	public ExternalIdComparator()
	{
	}
	
	public int compare(Item one, Item two, String columnName, boolean isAscending) {
		return compare(one.getExternalId(), two.getExternalId(), isAscending);
	}

	/**
	 * Reported as case-sensitive, as ExternalObjectIdComparator is; the connector, creator and
	 * type comparators report false.
	 */
	public boolean isCaseSensitive() {
		return true;
	}
	
	public boolean matches(Locale locale, Item one, ComparatorEnum condition, String columnName, String checkValue) {
		return compareStrings(one.getExternalId(), checkValue, condition, columnName);
	}
	
	public Object getFieldValue(Item item, String columnName) {
		return item.getExternalId();
	}

}
