/*
 * Sorts and filters items by creation date. Ordering goes through the inherited compare on the two
 * Date values, and filter conditions go through compareDates, which gets the caller's locale along
 * with the text check value.
 */
package com.sap.netweaver.bc.uwl.core.sort;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.ComparatorEnum;

import java.util.Date;
import java.util.Locale;

/**
 * Responsible for comparing & checking for matches with items by createdDate.
 */
public final class CreatedDateComparator extends IFieldComparator
{
	public CreatedDateComparator()
	{
	}

	/**
	 * The column name is ignored; the creation date is the only field read.
	 */
	public int compare(Item one, Item two, String columnName, boolean isAscending) {
		Date oneDate = one.getCreatedDate();
		Date twoDate = two.getCreatedDate();
		
		return compare(oneDate, twoDate, isAscending);
	}

	public boolean matches(Locale locale, Item one, ComparatorEnum condition, String columnName, String checkValue) {
		return compareDates(locale, one.getCreatedDate(), checkValue, condition, columnName);
	}

	/**
	 * Returns the Date object itself rather than a formatted string.
	 */
	public Object getFieldValue(Item item, String columnName) {
		return item.getCreatedDate();
	}

	
}
