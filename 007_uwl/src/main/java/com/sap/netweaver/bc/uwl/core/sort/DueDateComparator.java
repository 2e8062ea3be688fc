/*
 * Serves four date columns, where the column name picks which of the item's due, future, completed
 * or forwarded dates is read. Sorting and filtering then use the inherited date helpers. matches
 * reuses getFieldValue, so the column-to-getter mapping for filters and field values is kept in
 * one place, while compare repeats it.
 */
package com.sap.netweaver.bc.uwl.core.sort;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.ComparatorEnum;

import java.util.Date;
import java.util.Locale;

/**
 * Responsible for comparing & checking for matches with items by dueDate.
 */
public final class DueDateComparator extends IFieldComparator
{
	public DueDateComparator()
	{
	}

	public int compare(Item one, Item two, String columnName, boolean isAscending) {
		Date oneDate = null;
		Date twoDate = null;
		// Column names are compared exactly, case included, so "DueDate" falls through to the
		// final else.
		if ("dueDate".equals(columnName)) {
			oneDate = one.getDueDate();
			twoDate = two.getDueDate();
		}
		else if ("futureDate".equals(columnName)) {
			oneDate = one.getFutureDate();
			twoDate = two.getFutureDate();
		}
		else if ("completedDate".equals(columnName)) {
			oneDate = one.getCompletedDate();
			twoDate = two.getCompletedDate();
		}
		else if ("forwardedDate".equals(columnName)) {
			oneDate = one.getForwardedDate();
			twoDate = two.getForwardedDate();
		} else {
			// An unrecognised column makes every pair compare equal, so sorting on it imposes no
			// order.
			return 0;
		}
		
		return compare(oneDate, twoDate, isAscending);
	}

	public boolean matches(Locale locale, Item one, ComparatorEnum condition, String columnName, String checkValue) {
		// For an unrecognised column getFieldValue returns null, and compareDates receives that
		// null as the item's date.
		Date date = (Date) getFieldValue(one, columnName);
		return compareDates(locale, date, checkValue, condition, columnName);
	}

	public Object getFieldValue(Item item, String columnName) {
		Date date = null;
		if ("dueDate".equals(columnName)) {
			date = item.getDueDate();
		}
		else if ("futureDate".equals(columnName)) {
			date = item.getFutureDate();
		}
		else if ("completedDate".equals(columnName)) {
			date = item.getCompletedDate();
		}
		else if ("forwardedDate".equals(columnName)) {
			date = item.getForwardedDate();
		}
		
		return date;
	}

	
}
