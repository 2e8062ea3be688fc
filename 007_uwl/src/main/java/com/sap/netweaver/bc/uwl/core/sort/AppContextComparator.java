/*
 * Sorts and filters work items by their application context string. Both ordering and condition
 * matching go to the helpers inherited from IFieldComparator, and the column name passed in is not
 * used.
 */
package com.sap.netweaver.bc.uwl.core.sort;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.ComparatorEnum;

import java.util.Locale;

/**
 * Responsible for comparing & checking for matches with Item appcontexts.
 */
public final class AppContextComparator extends IFieldComparator
{
	public AppContextComparator()
	{
	}
	
	/**
	 * The column name is ignored because the app context is read the same way whatever column is
	 * sorted.
	 */
	public int compare(Item one, Item two, String columnName, boolean isAscending) {
		return compare(
				one.getAppContext(), 
				two.getAppContext(), 
				isAscending);
	}

	/**
	 * Reported as case-insensitive, like the connector, creator and external type comparators; the
	 * external id comparators return true instead.
	 */
	public boolean isCaseSensitive() {
		return false;
	}
	
	public boolean matches(Locale locale, Item one, ComparatorEnum condition, String columnName, String checkValue) {
		return compareStrings(one.getAppContext(), checkValue, condition, columnName);
	}

	public Object getFieldValue(Item item, String columnName) {
		return item.getAppContext();
	}
	
}
