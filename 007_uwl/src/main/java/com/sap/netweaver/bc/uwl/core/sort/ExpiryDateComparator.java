/*
 * Sorts and filters items by expiry date, and the column name is not used. Ordering goes through
 * the inherited compare, and filters go through compareDates with the caller's locale.
 */
package com.sap.netweaver.bc.uwl.core.sort;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.ComparatorEnum;

import java.util.Date;
import java.util.Locale;

/**
 * Responsible for comparing & checking for matches with items by expiryDate.	
 */
public final class ExpiryDateComparator extends IFieldComparator
{
	public ExpiryDateComparator()
	{
	}

	public int compare(Item one, Item two, String columnName, boolean isAscending) {
		Date oneDate = one.getExpiryDate();
		Date twoDate = two.getExpiryDate();
		
		return compare(oneDate, twoDate, isAscending);
	}

	public boolean matches(Locale locale, Item one, ComparatorEnum condition, String columnName, String checkValue) {
		return compareDates(locale, one.getExpiryDate(), checkValue, condition, columnName);
	}

	/**
	 * Unlike DueDateComparator, there is no column lookup: the expiry date is returned whatever
	 * column is named.
	 */
	public Object getFieldValue(Item item, String columnName) {
		return item.getExpiryDate();
	}

	
}
