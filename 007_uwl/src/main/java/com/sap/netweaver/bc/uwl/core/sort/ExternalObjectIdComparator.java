/*
 * Sorts and filters items by their external object id string. Ordering and condition checks go to
 * the inherited helpers, and the column name passed in is ignored in every method.
 */
package com.sap.netweaver.bc.uwl.core.sort;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.ComparatorEnum;

import java.util.Locale;

/**
 * Responsible for comparing & checking for matches with items by externalObjectIds.
 */
public final class ExternalObjectIdComparator extends IFieldComparator
{
		public ExternalObjectIdComparator()
		{
		}

		public int compare(Item one, Item two, String columnName, boolean isAscending) {
			return compare(one.getExternalObjectId(), two.getExternalObjectId(), isAscending);
		}

		/**
		 * Case-sensitive like ExternalIdComparator, whereas ExternalTypeComparator, which reads a
		 * neighbouring item field, reports false.
		 */
		public boolean isCaseSensitive() {
			return true;
		}
		
		public boolean matches(Locale locale, Item one, ComparatorEnum condition, String columnName, String checkValue) {
			return compareStrings(one.getExternalObjectId(), checkValue, condition, columnName);
		}
		
		public Object getFieldValue(Item item, String columnName) {
			return item.getExternalObjectId();
		}

}
