/*
 * Sorts and matches items by user id through the inherited compare and compareStrings. Sorter.go
 * refuses userId as a sort field, though Sorter.getComparator still returns this comparator.
 */
package com.sap.netweaver.bc.uwl.core.sort;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.ComparatorEnum;

import java.util.Locale;

public final class UserIdComparator extends IFieldComparator
{

  public int compare(Item one, Item two, String fieldName, boolean ascending)
  {
    return compare(one.getUserId(), two.getUserId(), ascending);
  }

  public boolean isCaseSensitive()
  {
    return false;
  }

  public boolean matches(Locale locale, Item one, ComparatorEnum compareType, String fieldName, String value)
  {
    return compareStrings(one.getUserId(), value, compareType, fieldName);
  }

  public Object getFieldValue(Item one, String fieldName)
  {
    return one.getUserId();
  }
}
