/*
 * Sorts and filters items by the id of their connector. Ordering and condition checks go to the
 * inherited helpers, and the column name passed in is not used.
 */
package com.sap.netweaver.bc.uwl.core.sort;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.ComparatorEnum;

import java.util.Locale;

/**
 * Responsible for comparing & checking for matches with items by Connector ids
 */
public final class ConnectorIdComparator extends IFieldComparator
{
	public ConnectorIdComparator()
	{
	}
	
	public int compare(Item one, Item two, String columnName, boolean isAscending) {
		return compare(one.getConnectorId(), two.getConnectorId(), isAscending);
	}

	/**
	 * Case-insensitive, unlike ExternalIdComparator and ExternalObjectIdComparator, which report
	 * true.
	 */
	public boolean isCaseSensitive() {
		return false;
	}
	
	public boolean matches(Locale locale, Item one, ComparatorEnum condition, String columnName, String checkValue) {
		return compareStrings(one.getConnectorId(), checkValue, condition, columnName);
	}
	
	public Object getFieldValue(Item item, String columnName) {
		return item.getConnectorId();
	}

}
