/*
 * Sorts and filters items by their external type string. Ordering and condition checks go to the
 * inherited helpers, and the column name passed in is ignored in every method.
 */
package com.sap.netweaver.bc.uwl.core.sort;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.ComparatorEnum;

import java.util.Locale;

/**
 * Responsible for comparing & checking for matches with items by external Type.
 */
public final class ExternalTypeComparator extends IFieldComparator
{
	public ExternalTypeComparator()
	{
	}

	public int compare(Item one, Item two, String columnName, boolean isAscending) {
		String oneType = one.getExternalType();
		String twoType = two.getExternalType();
		
		return compare(oneType, twoType, isAscending);
	}

	/**
	 * Case-insensitive, unlike the external id and external object id comparators, which report
	 * true for their fields.
	 */
	public boolean isCaseSensitive() {
		return false;
	}
	
	public boolean matches(Locale locale, Item one, ComparatorEnum condition, String columnName, String checkValue) {
		return compareStrings(one.getExternalType(), checkValue, condition, columnName);
	}

	public Object getFieldValue(Item item, String columnName) {
		return item.getExternalType();
	}

	
}
