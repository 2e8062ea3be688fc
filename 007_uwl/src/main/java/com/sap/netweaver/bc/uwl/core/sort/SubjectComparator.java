/*
 * Sorts and matches items by subject. The two subject strings go to the inherited compare and the
 * filter value to compareStrings, and isCaseSensitive reports false for this field.
 */
package com.sap.netweaver.bc.uwl.core.sort;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.ComparatorEnum;

import java.util.Locale;

public final class SubjectComparator extends IFieldComparator
{

  public int compare(Item one, Item two, String fieldName, boolean ascending)
  {
    String i = one.getSubject();
    String j = two.getSubject();
    int r = compare(i, j, ascending);
    return r;
  }

  public boolean isCaseSensitive()
  {
    return false;
  }

  public boolean matches(Locale locale, Item one, ComparatorEnum compareType, String fieldName, String value)
  {
    return compareStrings(one.getSubject(), value, compareType, fieldName);
  }

  public Object getFieldValue(Item one, String fieldName)
  {
    return one.getSubject();
  }
}
