package com.sap.netweaver.bc.uwl.core.sort;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.ComparatorEnum;
import com.sap.netweaver.bc.uwl.core.TaskUtils;

import java.util.Locale;

/**
 * Responsible for comparing & checking for matches with Item custom attributes.
 * To be robust, it relies on custom attribute being compareable - if not, the
 * return value of the comparison is 0.
 */
public final class CustomAttributeComparator extends IFieldComparator
{
	
	public CustomAttributeComparator()
	{
	}
	
	public int compare(Item one, Item two, String columnName, boolean isAscending) {
		Object oneValue = one.getAttributeValue(columnName);
		Object twoValue = two.getAttributeValue(columnName);
		// Catches both values being null or the very same object, before any null ordering.
		if (oneValue == twoValue)
			return 0;
		
		if (oneValue == null && twoValue != null)
			return isAscending ? 1 : -1;
		
		if (twoValue == null && oneValue != null)
			return isAscending ? -1 : 1;
			
			
		if (oneValue instanceof Object[]) {
			Object[] values = (Object[]) oneValue;
			// For multi-valued attributes only the first element is compared; an empty array
			// yields no value.
			oneValue = values.length > 0 ? values[0] : null;
		}
		
		if (twoValue instanceof Object[]) {
			Object[] values = (Object[]) twoValue;
			twoValue = values.length > 0 ? values[0] : null;
		}
		
		if (oneValue instanceof Comparable && twoValue instanceof Comparable) {
			return compare((Comparable) oneValue, (Comparable) twoValue, isAscending);
		}

		// Values that are not both Comparable are treated as equal, so their order stays
		// undecided.
		return 0;
	}

	public boolean isCaseSensitive() {
		return false;
	}
	
	public boolean matches(Locale locale, Item one, ComparatorEnum condition, String columnName, String checkValue) {
		Object obj = TaskUtils.getItemAttributeValue(one, columnName);
		boolean ret = false;
		if (obj == null) {
			// A missing attribute is matched as a null string so conditions on empty values can
			// still succeed.
			ret = compareStrings(null, checkValue, condition, columnName);
		}
		else
			ret = matchOneCondition(locale, obj, checkValue, condition, columnName);
		return ret;
	}

	public Object getFieldValue(Item item, String columnName) {
		return TaskUtils.getItemAttributeValue(item, columnName);
	}
	
}
