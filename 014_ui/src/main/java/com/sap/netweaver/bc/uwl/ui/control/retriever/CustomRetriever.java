/*
 * Turns one configured display attribute of a work item into what a table cell needs: a formatted
 * string, a number, a tooltip, a bar color or an array for multi-value cells. The constructor
 * picks a NumberFormat or DateFormat once from the attribute's type and format. getDataAsString
 * reads the item's Attribute and, for values it does not format as a number or date, resolves user
 * ids, applies the inherited image/short-text mapping and truncates through getMaxTextWidth.
 * getTooltip, hasArrayOfData and getArrayOfData share validateObject, so array counts and first
 * entries leave out null elements.
 */
package com.sap.netweaver.bc.uwl.ui.control.retriever;

import com.sap.netweaver.bc.uwl.Attribute;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.DisplayAttribute;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.control.IDataRetriever;
import com.sap.netweaver.bc.uwl.ui.utils.Logger;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDProgressIndicator;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDProgressIndicatorBarColor;

import java.text.DateFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Generic Class used to display the content of a table cell
 *
 */
public class CustomRetriever extends AbstractRetriever
  implements IDataRetriever
{
  /** Location for logging */
  private static Location location = Location.getLocation(CustomRetriever.class.getName());

  /** Trace switch that determines if debug traces should be written. */
  private final boolean bTraceDebug = location.beDebug();
  
  /**
   *  Boolean that is turned on if the time needs to be displayed.
   *  True unless the type is "date"
   */
  private final boolean timeRequired;

  /**
   * Resolves the action named by the attribute's action reference for a given item, in
   * getDataAsString and getTooltip.
   */
  private final ServiceHelper uwlService;
  /**
   * Stays null for types other than double, int, percentage, date, time and datetime; a null
   * formatter sends getDataAsString into the action-reference branch instead of number or date
   * formatting.
   */
  private  Format formator = null;
  /**
   * Creates a data retriever based on the <code>DisplayAttribute</code>.
   * 
   * @param attribute DisplayAttribute info for where to get the data for the column 
   * and how to format it
   * @param locale used for formatting
   * @param tz time zone used for dates
   * @param view the view (not used)
   * @param uwlService Shared instance of the uwl service
   */
  public CustomRetriever(DisplayAttribute attribute, Locale locale,
    TimeZone tz, UWLView view, ServiceHelper uwlService) 
  {
    super(attribute, locale, tz);
    this.uwlService = uwlService;
    // Only the plain "date" type clears this flag, so only date columns may show the today,
    // tomorrow or yesterday texts from formatDate; time, datetime and every other type keep it
    // true.
    boolean timeUsed = true;
    if (attribute != null) {
      String type = this.attribute.getType();
      if (type.equalsIgnoreCase("double")) {
        formator = NumberFormat.getNumberInstance(locale);
      } else if (type.equalsIgnoreCase("int")) {
        formator = NumberFormat.getNumberInstance(locale);        
      } else if (type.equalsIgnoreCase("percentage")) {
        formator = NumberFormat.getPercentInstance(locale);        
      } else if (type.equalsIgnoreCase("date") || 
                 type.equalsIgnoreCase("time") ||
                 type.equalsIgnoreCase("datetime")) {
        String format = attribute.getFormat();
        if (format == null) {
          if (type.equalsIgnoreCase("datetime")) {
            formator = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale);
          } else if (type.equalsIgnoreCase("time")) {
            formator = DateFormat.getTimeInstance(DateFormat.MEDIUM, locale);
          } else {
            timeUsed = false;
            formator = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
          }
        } else {
          // Format names are matched ignoring case and anything unrecognised keeps MEDIUM; for
          // example type "datetime" with format "short" gets a SHORT date and a SHORT time.
          int value = DateFormat.MEDIUM;
          if (format.equalsIgnoreCase("short")) {
            value = DateFormat.SHORT;
          } else if (format.equalsIgnoreCase("medium")) {
            value = DateFormat.MEDIUM;
          } else if (format.equalsIgnoreCase("long")) {
            value = DateFormat.LONG;
          } else if (format.equalsIgnoreCase("full")) {
            value = DateFormat.FULL;         
          }
          if (type.equalsIgnoreCase("datetime")) {
            formator = DateFormat.getDateTimeInstance(value, value, locale);
          } else if (type.equalsIgnoreCase("time")) {
            formator = DateFormat.getTimeInstance(value, locale);
          } else {
            timeUsed = false;
            formator = DateFormat.getDateInstance(value, locale);
          }
        }
      }
    }
    // formatDate takes its time zone from the formatter, so this also sets the zone in which
    // "today" is computed.
    if (formator instanceof DateFormat) {
      ((DateFormat)formator).setTimeZone(tz);
    }
    this.timeRequired = timeUsed;
  }

  /**
   * Returns the column id
   */
  public String getColumnId() {
    return attribute.getId();
  }
  /**
   * isOfTypeNumerical compares the type case-sensitively while the constructor ignores case, so a
   * type of "Int" is returned as a string from getDataAsString, which still formats it with the
   * NumberFormat.
   */
  public Object getData(Item item) {
    if (isOfTypeNumerical()) {
      return getDataAsNumber(item);
    }
    else {
      return getDataAsString(item);
    }
  }
  
  /**
   * For double and percentage, a value of attribute type 'd' is cast and any other is parsed from
   * its string; progressindicator is always parsed into an Integer; int casts an 'i' value to
   * Integer and any other to Long. Parse failures are not caught here, and null is returned when
   * the item lacks the attribute or the type is not numeric.
   */
  public Number getDataAsNumber(Item item) {
    Number data = null;
    if (attribute != null) {
      Attribute tmp = item.getAttribute(attribute.getId());
      String type = attribute.getType();
      if (tmp != null) {
        if (bTraceDebug) {
          location.debugT(Logger.UWL_UI, "Calling getDataAsNumber for attribute " +
          attribute.getId() + " of type " + type);
        }
        if (type.equalsIgnoreCase("double") || 
            type.equalsIgnoreCase("percentage")) 
        {
          if (tmp.getType() == 'd') {
            data = (Double)tmp.getValue();
          } else {
          data = new Double(tmp.getStringValue());
          }
        } else if (type.equalsIgnoreCase("progressindicator")) {
          data = new Integer(tmp.getStringValue());
        } else if (type.equalsIgnoreCase("int")) {
          if (tmp.getType() == 'i') {
          data = (Integer)tmp.getValue();
          } else {
            data = (Long)tmp.getValue();
          }
        }
      }
    }
    return data;
  }

  public String getDataAsString(Item item) {
    String data = null;
    Attribute tmp = null;
    boolean isArrayOfData = false;
    String type = null;
    if (attribute != null) {
      tmp = item.getAttribute(attribute.getId());
      data = (tmp == null) ? null : tmp.getStringValue();
      type = attribute.getType();
      if(bTraceDebug) {
        location.debugT(Logger.UWL_UI, "Calling getDataAsString for attribute " + attribute.getId() + " of type " + type);
      }
      Object valueObj = null;
      if (tmp != null) {
        valueObj = validateObject(tmp.getValue());
      }
      // Only arrays that still hold more than one entry after nulls are removed count as
      // multi-value; the cell shows the first entry and the count, e.g. three user ids give
      // "display name of first (3)". A one-entry array falls through to the single-value handling
      // below.
      if (valueObj instanceof Object[] &&
          ((Object[])valueObj).length > 1) {
        isArrayOfData = true;
        if (tmp.getType() == 'u') {
          String userId = ((Object[])valueObj)[0].toString();
          // User ids are resolved through getUserDisplayName, which caches each name in the task
          // scope when one exists.
          data = getUserDisplayName(userId);
          StringBuffer displayData = new StringBuffer(data);
          displayData.append(" (").append(((Object[])valueObj).length).append(")");
          data = displayData.toString();
        } else {
          Object[] objects = (Object[])valueObj;
          StringBuffer displayData = new StringBuffer(objects[0].toString());
          displayData.append(" (").append(objects.length).append(")");
          data = displayData.toString();
        }
      } else if (formator != null) {      
        // Blank values skip formatting and go on to the user lookup, mapping and truncation below.
        if (data != null && data.trim().length() > 0) {
          if (type.equalsIgnoreCase("double")) {
            try {
              double number = 0;
              if (tmp != null && tmp.getType() == 'd' &&
                  tmp.getValue() instanceof Double) {
                number = ((Double)tmp.getValue()).doubleValue();
              } else {
                number = Double.parseDouble(data);
              }
              // Formatted numbers return at once, skipping user lookup, data mapping and max-width
              // truncation; a parse failure is logged and the raw string continues down the common
              // path.
              return ((NumberFormat)formator).format(number);
            } catch (NumberFormatException e) {
              Logger.logException(location, Logger.UWL_UI,  e);         
            }
          } else if (type.equalsIgnoreCase("int")) {
            try {
              long number = 0;
              if (tmp != null && tmp.getType() == 'i' &&
                  tmp.getValue() instanceof Integer) {
                number = ((Integer)tmp.getValue()).longValue();
              } else {
                number = Long.parseLong(data);
              }
              return ((NumberFormat)formator).format(number);
            } catch (NumberFormatException e) {
              Logger.logException(location, Logger.UWL_UI,  e);         
            }
          } else if (type.equalsIgnoreCase("percentage")) {
            try {
              double number = 0;
              if (tmp != null && tmp.getType() == 'd' &&
                  tmp.getValue() instanceof Double) {
                number = ((Double)tmp.getValue()).doubleValue();
              } else {
                number = Double.parseDouble(data);
              }
              return ((NumberFormat)formator).format(number);
            } catch (NumberFormatException e) {
              Logger.logException(location, Logger.UWL_UI,  e);         
            }
          } else if (type.equalsIgnoreCase("date") ||
                     type.equalsIgnoreCase("time") ||
                     type.equalsIgnoreCase("datetime")) {
            // A value of attribute type 't' holding a Date is formatted directly; otherwise the
            // string is parsed with Date.parse, and if that fails the raw string is returned
            // untruncated.
            if (tmp != null && tmp.getType() == 't') {
              Object o = tmp.getValue();
              if (o instanceof Date) {
                return formatDate((Date)o, (DateFormat)formator, timeRequired);
              }
            }
            try {
              long ld = Date.parse(data);
              Date date = new Date(ld);
              return formatDate(date, (DateFormat)formator, timeRequired);
            } catch (RuntimeException e) {
              Logger.logException(location, Logger.UWL_UI,  e, "Error parsing date " + data);
              return data;
            }
          }
        }
      }
      else if(attribute.getActionRef() != null) {
        // Reached only when no formatter was chosen: the resolved action's short text replaces the
        // value, falling back to the action id when that text is blank.
        String actionId = attribute.getActionRef();
        Action action = uwlService.getActionForItem(item, actionId);
        if (action != null) {
          data = action.getShortText(locale);
          if (data == null || data.trim().length() == 0) {
            data = actionId;
          }
        } else if (attribute.getImageMapping() != null && data == null) {
          // need to know this was a status, priority or action so we can do the data mapping
          data = "NULL";
        }       
      }
    }
    // Single values of attribute type 'u' or of view type "people" are shown as display names;
    // arrays were resolved above.
    if (!isArrayOfData &&
        tmp != null && 
        (tmp.getType() == 'u' || "people".equalsIgnoreCase(type))) {
      data = getUserDisplayName(data);
    }
    if(!isArrayOfData) {
      // dataMapping returns null without an image mapping, leaving the value as is; with one,
      // non-string types get an image path or "AccessiblilityHideImage", and string types get the
      // short text when the key is mapped.
      String value = dataMapping(data);
      if (value != null) {
        data = value;
      }
    }
    // Truncation also records the untruncated text, so getFullTextString reflects only the latest
    // call that reached this line.
    return getMaxTextWidth(data);
  }

  public boolean isOfTypeString() {
    return !isOfTypeNumerical();
  }

  /**
   * Comparison is case-sensitive, unlike the constructor's type checks.
   */
  public boolean isOfTypeNumerical() {
    String type = attribute.getType();
    boolean isNumber = false;
    if ("int".equals(type) ||
        "double".equals(type) ||
        "percentage".equals(type) ||
        "progressindicator".equals(type)) 
    {
      isNumber = true;
    }
    else {
      isNumber = false;
    }
    return isNumber;
  }

  /**
   * Returns a new array without null entries, e.g. {"a", null, "b"} becomes {"a", "b"} of length
   * 2; non-array values are returned unchanged.
   */
  private Object validateObject(Object object) {
    if (object instanceof Object[]) {
      List newList = new ArrayList();
      Object[] items = (Object[])object;
      for (int i = 0; i < items.length; i++) {
        Object one = items[i];
        if (one != null) {
          newList.add(one);
        }
      }
      Object[] newObject = new Object[newList.size()];
      newObject = (Object[])newList.toArray(newObject);
      return newObject;
    }
    return object;
  }

  /**
   * Only progress indicator columns get a color: the NEGATIVE bar color once the current time is
   * past the item's due date, otherwise the default bar color.
   */
  public Object getColor(Item item) {
    String type = attribute.getType();
    if ("progressindicator".equals(type)) {
      Date today = new Date(); 
      if (item.getDueDate() != null && today.after(item.getDueDate())) {
        return WDProgressIndicatorBarColor.NEGATIVE;
      }
      return IWDProgressIndicator.DEFAULT_BAR_COLOR;
    }
    return null;
  }

  /**
   * Tries in order the mapping long text (short text if the long text is blank), the action's long
   * text, the array entries joined, then the full date and time; otherwise null. With an action
   * reference the key is the action id if the action resolves, else the item value or "NULL" when
   * an image mapping exists.
   */
  public String getTooltip(Item item) {
    String dataMappingKey = null;
    Action action = null;
    if (attribute.getActionRef() != null) {
      String actionId = attribute.getActionRef();
      action = uwlService.getActionForItem(item, actionId);
      if (action != null) {
        dataMappingKey = actionId;
      } else if (attribute.getImageMapping() != null) {
        // need to know this was a status, priority or action so we can do the data mapping
        dataMappingKey = getDataMappingKey(item);
        if (dataMappingKey == null) {
          dataMappingKey = "NULL";
        }
      }
    } else {
      dataMappingKey = getDataMappingKey(item);
    }
    if (dataMappingKey != null) {
      String tooltip = dataMappingTooltip(dataMappingKey, true);
      if (tooltip != null && tooltip.trim().length() > 0) {
        return tooltip;
      }
    }
    if (action != null) {
      return action.getLongText(locale);
    }
    Attribute tmp = item.getAttribute(attribute.getId());
    String data = (tmp == null) ? null : tmp.getStringValue();
    String type = attribute.getType();
    Object valueObj = null;
    if (tmp != null) {
      valueObj = validateObject(tmp.getValue());
    }
    if (valueObj instanceof Object[] &&
        ((Object[])valueObj).length > 1) {
      // Entries are joined with "; " and user ids are replaced by display names, e.g. two ids give
      // "Name A; Name B".
      int size = ((Object[])valueObj).length;
      StringBuffer tooltip = new StringBuffer();
      if (tmp.getType() == 'u') {
        for (int i = 0; i < size; i++) {
          if (i > 0) {
            tooltip.append("; ");
          }
          String userId = ((Object[])valueObj)[i].toString();
          data = getUserDisplayName(userId);
          tooltip.append(data);
        }
      } else {
        for (int i = 0; i < size; i++) {
          if (i > 0) {
            tooltip.append("; ");
          }
          data = ((Object[])valueObj)[i].toString();
          tooltip.append(data);
        }
      }
      return tooltip.toString();
    } else if (type.equalsIgnoreCase("date") ||
               type.equalsIgnoreCase("time") ||
               type.equalsIgnoreCase("datetime")) {
      if (tmp != null && tmp.getType() == 't') {
        Object o = tmp.getValue();
        if (o instanceof Date) {
          // Always uses FULL date and time styles in the retriever's time zone, whatever format
          // the column itself uses.
          DateFormat format = DateFormat.
            getDateTimeInstance(DateFormat.FULL, DateFormat.FULL, locale);
          format.setTimeZone(tz);
          return format.format((Date)o);
        }
      }
    }
    return null;
  }

  public boolean hasArrayOfData(Item item) {
    Attribute tmp = item.getAttribute(attribute.getId());
    Object valueObj = null;
    if (tmp != null) {
      valueObj = validateObject(tmp.getValue());
    }
    // Same more-than-one rule after null removal as getDataAsString, so a table showing "first
    // (n)" also offers the list.
    if (valueObj instanceof Object[] &&
        ((Object[])valueObj).length > 1) {
      return true;
    }
    return false;
  }

  public Object[] getArrayOfData(Item item) {
    Attribute tmp = item.getAttribute(attribute.getId());
    Object valueObj = null;
    if (tmp != null) {
      valueObj = validateObject(tmp.getValue());
    }
    // Unlike hasArrayOfData, any array is returned, even with zero or one entries; user ids are
    // copied into a new String array of display names, and non-array values give null.
    if (valueObj instanceof Object[]) {
      if (tmp.getType() == 'u') {
        int size = ((Object[])valueObj).length;
        String[] data = new String[size];
        for (int i = 0; i < size; i++) {
          String userId = ((Object[])valueObj)[i].toString();
          data[i] = getUserDisplayName(userId);
        }
        return data;
      }
      return (Object[])valueObj;
    }
    return null;
  }

}
