/*
 * Sorts and matches items by system id. It hands the two id strings to the inherited compare and
 * the filter value to compareStrings, and reports the field as case-insensitive.
 */
package com.sap.netweaver.bc.uwl.core.sort;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.ComparatorEnum;

import java.util.Locale;

public final class SystemIdComparator extends IFieldComparator
{

  public int compare(Item one, Item two, String fieldName, boolean ascending)
  {
    String i = one.getSystemId();
    String j = two.getSystemId();
    return compare(i, j, ascending);
  }

  public boolean isCaseSensitive()
  {
    return false;
  }

  public boolean matches(Locale locale, Item one, ComparatorEnum compareType, String fieldName, String value)
  {
    return compareStrings(one.getSystemId(), value, compareType, fieldName);
  }

  public Object getFieldValue(Item one, String fieldName)
  {
    return one.getSystemId();
  }
}
