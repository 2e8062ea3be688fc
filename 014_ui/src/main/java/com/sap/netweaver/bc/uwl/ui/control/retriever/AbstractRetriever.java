package com.sap.netweaver.bc.uwl.ui.control.retriever;

import com.sap.netweaver.bc.uwl.Attribute;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.DisplayAttribute;
import com.sap.netweaver.bc.uwl.config.ImageMapping;
import com.sap.netweaver.bc.uwl.config.MenuItemCollection;
import com.sap.netweaver.bc.uwl.ui.control.IDataRetriever;
import com.sap.netweaver.bc.uwl.ui.utils.IScope;
import com.sap.netweaver.bc.uwl.ui.utils.Logger;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.utils.SessionTimeoutListener;
import com.sap.netweaver.bc.uwl.ui.utils.TextMessageKey;
import com.sap.security.api.IUser;
import com.sap.security.api.UMException;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.services.sal.um.api.WDClientUser;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Holds per-column state (the last full text) between calls, so one instance should not be shared
 * across threads rendering the same column.
 */
public abstract class AbstractRetriever implements IDataRetriever {
  /**
   * Used for ASAP start date; only the year 1900 is compared
   */
  protected static final Calendar asapDate =
      new GregorianCalendar(1900, 1, 1, 0, 0, 0);

  /** Location for logging */
  private static Location location = Location.getLocation(AbstractRetriever.class.getName());

  /** Trace switch that determines if debug traces should be written. */
  private final boolean bTraceDebug = location.beDebug();

  /**
   * May be null for some subclasses' callers; several methods here dereference it without a check
   * and so assume it is set.
   */
  protected final DisplayAttribute attribute;
  protected final Locale locale;
  protected final TimeZone tz;
  private boolean ignoreMaxWidth = false;
  private String fullTextString = null;

  /**
   * Null locale or time zone falls back to the JVM default, so locale and tz are never null
   * afterwards.
   */
  public AbstractRetriever(DisplayAttribute attribute, Locale locale, TimeZone tz) {
    this.attribute = attribute;
    if (locale == null) {
      locale = Locale.getDefault();
    }
    this.locale = locale;
    if (tz == null) {
      tz = TimeZone.getDefault();
    }
    this.tz = tz;
  }

 
  /**
   * Look up the mapping between the (status, priority or action) attribute value 
   * read from the Item and the data found in the WorklistMappings 
   * associated with this attribute.
   * 
   * @param dataMappingKey
   */
  public String dataMapping(String dataMappingKey) {
    if (bTraceDebug) {
      location.debugT(Logger.UWL_UI, "Getting data Mapping for key " + dataMappingKey);
    }
    String data = null;
    if (dataMappingKey != null) {
      if (bTraceDebug) {
        location.debugT(Logger.UWL_UI, "Look up mapping in Attribute " + attribute.getName());
      }
      ImageMapping dm = attribute.getImageMapping();
      String type = attribute.getType();
      if (dm != null) {        
        // getImageMap returns null for an unmapped key; that key is treated as having no image or
        // short text.
        ImageMapping.ImageMap dmap = dm.getImageMap(dataMappingKey);
        // Non-string columns map to an image path; string columns map to localized short text.
        if (!"string".equalsIgnoreCase(type)) {
          String imageName = dmap != null ? dmap.getImageName() : null;
          if (imageName != null && imageName.trim().length() > 0) {
            data = imageName;
          }
          // A bare file name such as "high.gif" becomes "images/high.gif"; names containing a
          // slash are kept as given.
          if (data != null && data.indexOf("/") < 0) {
            // The images located in this directory
            data = "images/" + data;
          }
          // check if it is 1x1 image so that no image will be shown
          if (data != null && data.endsWith("1x1.gif")) {
            // A 1x1 image means "show nothing", so it is treated the same as no image.
            data = null;
          }

          // if nothing is specified for this key use nothing image 
          if (data == null) {
            // Keeps the cell from being empty so the caller still renders a placeholder image.
            data = "AccessiblilityHideImage";
          }
        } else {
          data = dmap != null ? dmap.getShortText(locale) : null;
        }
        if (bTraceDebug) {
          location.debugT(Logger.UWL_UI, "Mapping returned " + data);
        }
      }
    }
    // Null when the key is null or the attribute has no image mapping; callers then keep their own
    // value.
    return data;
  }

  
  /**
   * Look up the mapping between the (status, priority or action) attribute value 
   * read from the Item and the tool tip data found in the WorklistMappings 
   * associated with this attribute.
   * 
   * @param dataMappingKey
   * @param useShortTextIfLongEmpty
   */
  public String dataMappingTooltip(String dataMappingKey, boolean useShortTextIfLongEmpty) {
    
    if(bTraceDebug) {
      location.debugT(Logger.UWL_UI, "Look up tooltip mapping for  " + dataMappingKey);
    }
    
    ImageMapping dm = attribute.getImageMapping();
    String data = null;
    if (dm != null) {
      ImageMapping.ImageMap dmap = dm.getImageMap(dataMappingKey);
      if (dmap != null) {
        data = dmap.getLongText(locale);        
        if (bTraceDebug) {
          location.debugT(Logger.UWL_UI, "Tooltip Mapping returned " + data);
        }
        
        // Falls back to the short text when the long text is null or only whitespace.
        if (useShortTextIfLongEmpty && (data == null || data.trim().length() == 0)) {
          data = dmap.getShortText(locale);
        }
      }
    }
    return data;
  }

  /**
   * Checks if the text passed is more that the maximum width allocated for the column
   *
   * sets the full text string so the data retriever can read what the original text is
   *
   * @param text - Text to be checked
   *
   * @return either the truncated text or original if it is not larger than the grid width
   */
  public String getMaxTextWidth(String text) {
    if (text != null) {
      // A max width of 0 or less means no limit.
      if (!ignoreMaxWidth && attribute != null && attribute.getMaxTextWidth() > 0 &&
        text.length() > attribute.getMaxTextWidth()) {
        // Remembered so the untruncated text can be read back, for example as a tooltip.
        fullTextString = text;
        // add the ... at the end
        String subText = text.substring(0, attribute.getMaxTextWidth()) + "...";
        return subText;
      }
    }
    // Cleared on every other path so a stale full text from an earlier cell is never returned.
    fullTextString = null;
    return text;
  }

  /**
   * Tells the data retriever that it should ignore the max width for columns
   * @param ignoreMaxWidth
   */
  public void setIgnoreMaxWidth(boolean ignoreMaxWidth) {
    this.ignoreMaxWidth = ignoreMaxWidth;
  }

  public boolean isIgnoreMaxWidth() {
    return ignoreMaxWidth;
  }


  /**
   * Only meaningful right after getMaxTextWidth; null if that call did not truncate.
   */
  public String getFullTextString() {
    return fullTextString;
  }

  /**
   * Returns the displayable date in the worklist: an ASAP text, a
   * today/tomorrow/yesterday text, or the formatted date.
   *
   * @param date - Date to be checked
   * @param dateFormator  - Date Format used to format the Date.
   * @param timeRequired  - if true, the today/tomorrow/yesterday texts are not used.
   *
   * @return String - either the date if if is not today, or a message.
   */
  protected String formatDate(Date date, 
                           DateFormat dateFormator, 
                           boolean    timeRequired) 
  {
    return formatDate(date, dateFormator, locale, timeRequired);
  }

  /**
   * Returns the displayable date in the worklist: an ASAP text, a
   * today/tomorrow/yesterday text, or the formatted date.
   *
   * @param date - Date to be checked
   * @param dateFormator  - Date Format used to format the Date.
   * @param locale the Locale to use
   *
   * @return String - either the date if if is not today, or a message.
   */
  public static String formatDate(Date date, 
                           DateFormat dateFormator, 
                           Locale locale) 
  {
    return formatDate(date, dateFormator, locale, false);
  }

  /**
   * Returns the displayable date in the worklist: an ASAP text, a
   * today/tomorrow/yesterday text, or the formatted date.
   *
   * @param date - Date to be checked
   * @param dateFormator  - Date Format used to format the Date.
   * @param locale the Locale to use
   * @param timeRequired  - if true, the today/tomorrow/yesterday texts are not used.
   *
   * @return String - either the date if if is not today, or a message.
   */
  public static String formatDate(Date date, 
                           DateFormat dateFormator, 
                           Locale locale,
                           boolean  timeRequired) 
  {
    // Today, tomorrow and yesterday are computed in the formatter's time zone, so the labels agree
    // with the formatted date.
    TimeZone tz = dateFormator.getTimeZone();
    Calendar current = GregorianCalendar.getInstance(tz, locale);
    int currentDay = current.get(Calendar.DAY_OF_YEAR);
    int currentYear = current.get(Calendar.YEAR);
    String myDate = null;

    Calendar test = GregorianCalendar.getInstance(tz, locale);
    test.setTime(date);
    
    // Any date in year 1900 is shown as the ASAP text, also when timeRequired is true.
    if (asapDate.get(Calendar.YEAR) == test.get(Calendar.YEAR)) {
      myDate = TextMessageKey.ASAP_DATE.getTextMessage(locale);
    } else {

      if(!timeRequired) {
      
        int testDay = test.get(Calendar.DAY_OF_YEAR);
        int testYear = test.get(Calendar.YEAR);
        // Both year and day-of-year must match; day-of-year alone would match the same day in
        // other years.
        if (testYear == currentYear && testDay == currentDay) { // today
          return TextMessageKey.TODAY.getTextMessage(locale);
        }
    
        // Calendar.add rolls the year over, so 31 December plus one gives day 1 of the next year.
        current.add(Calendar.DATE, 1); // tomorrow
        currentDay = current.get(Calendar.DAY_OF_YEAR);
        currentYear = current.get(Calendar.YEAR);
        if (testYear == currentYear && testDay == currentDay) {
          return TextMessageKey.TOMORROW.getTextMessage(locale);
        }
    
        // Minus two from tomorrow gives yesterday, relative to the original current date.
        current.add(Calendar.DATE, -2); // yesterday
        currentDay = current.get(Calendar.DAY_OF_YEAR);
        currentYear = current.get(Calendar.YEAR);
        if (testYear == currentYear && testDay == currentDay) {
          return TextMessageKey.YESTERDAY.getTextMessage(locale);
        }
      }
    
      myDate = dateFormator.format(date);
    }
    return myDate;
  }
  
  /**
   * Checks if this Data retriever has Menu items 
   * that need to be shown as a selection list in the table
   * Used for attributes defined in the view that have a list of actions associated with 
   * them and the column is to show a list of the defined actions
   */
  public boolean hasMenuItems() {
    MenuItemCollection mic = attribute.getMenuItemCollection();
    if (mic != null && mic.size() != 0) {
      return true;
    }
    return false;
  }

  public MenuItemCollection getMenuItemCollection() {
    return attribute.getMenuItemCollection();
  }
  
  /**
   * Depending on the Attribute type, this method returns the 
   * Key for data mapping resulting from value for the column action, status,priority attribute
   */
  public String getDataMappingKey(Item item) {
    Attribute tmp = item.getAttribute(attribute.getId());
    if (tmp != null) {
      return tmp.getStringValue();
    }
    return null;
  }
  
  public Object getLinkType(Item item) {
    return null;
  }

  public static String getUserDisplayName(String userId) {
    // Display names are cached per task scope under "UserDisplayName_" + userId; with no scope
    // every call looks the user up again.
    IScope scope = SessionTimeoutListener.getTaskScope();
    if (scope != null) {
      Object obj = scope.get("UserDisplayName_" + userId);
      if (obj instanceof String) {
        return (String) obj;
      }
    }
    
    // On lookup failure the raw userId is returned and also cached, so the failure is not retried
    // within the scope.
    String data = userId;
    try {
      data = getUserDisplayName(WDClientUser.getLoggedInClientUser().
        getSAPUser().getUserFactory().getUser(userId),
                                userId);
    } catch (UMException e) {
      if (location.beDebug()) {
        location.debugT(Logger.UWL_UI, "Getting user(" + data + ") failure " + e.getMessage());
      }
      Logger.logException(location, Logger.UWL_UI, e);
    }
    
    // store it in the scope to improve performance
    if (scope != null) {
      scope.put("UserDisplayName_" + userId, data);
    }
    return data;
  }

  private static String getUserDisplayName(IUser user, String defaultValue) {
    return ServiceHelper.getUserDisplayName(user, defaultValue);
  }

  
  @Override
  public boolean isOfTypeBoolean() {
    String type = attribute.getType();
    // Only checkbox and radiobutton types, case-insensitive, count as boolean.
    if (!"checkbox".equalsIgnoreCase(type) && !"radiobutton".equalsIgnoreCase(type)) {
      return false;
    }
    return true;
  }
}
