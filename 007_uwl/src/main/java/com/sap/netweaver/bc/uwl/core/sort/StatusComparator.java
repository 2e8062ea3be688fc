/*
 * Sorts, filters and exposes items by their status. Sorting passes the two StatusEnum values to
 * the inherited compare. Matching and enumeration lookup accept either a status's text or its
 * internal value and work on the internal value.
 */
package com.sap.netweaver.bc.uwl.core.sort;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.StatusEnum;
import com.sap.netweaver.bc.uwl.config.ComparatorEnum;

import java.util.Locale;

public final class StatusComparator extends IFieldComparator
{

  public int compare(Item one, Item two, String fieldName, boolean ascending)
  {
    StatusEnum i = one.getStatus();
    StatusEnum j = two.getStatus();
    int r = compare(i, j, ascending);
    return r;
  }

  public boolean isCaseSensitive()
  {
    return true;
  }

  public boolean matches(Locale locale, Item one, ComparatorEnum compareType, String fieldName, String value)
  {
    // The text form is tried first, then the internal value. If neither resolves, the raw input is
    // compared against the item's internal value as it stands.
    StatusEnum st = StatusEnum.getEnumFromText(value);
    if(st == null)
        st = StatusEnum.getEnumFromInternalValue(value);
    if(st != null)
        return compareStrings(one.getStatus().getInternalValue(), st.getInternalValue(), compareType, fieldName);
    else
        return compareStrings(one.getStatus().getInternalValue(), value, compareType, fieldName);
  }

  public Object getFieldValue(Item one, String fieldName)
  {
    return one.getStatus();
  }

   public boolean isEnumeration()
  {
    return true;
  }


    public Object getEnumerationValue(String val) {
        StatusEnum st = StatusEnum.getEnumFromText(val);
        if(st != null)
            return st.getInternalValue();
        // Known text or a known internal value yields the internal value; any other input comes
        // back unchanged.
        if(StatusEnum.isAllowedInternalValue(val))
            return StatusEnum.getEnumFromInternalValue(val).getInternalValue();
        else
            return val;
    }
}
