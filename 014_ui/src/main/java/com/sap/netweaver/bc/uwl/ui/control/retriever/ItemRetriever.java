/*
 * Turns one built-in field of an Item into what a table column shows: display text or a number, a
 * tooltip, a semantic color, a link type and a mapping key. Each instance is bound to one column
 * key from the constants below, plus its DisplayAttribute, locale, time zone and view settings,
 * all fixed in the constructor; only the full date format used for tooltips is built later, on
 * first use. getData picks getDataAsNumber or getDataAsString through isOfTypeNumerical.
 * getTooltip falls back to getDataAsString with full text for keys it does not handle itself. Text
 * values pass through the base class's image mapping and width limit.
 */
package com.sap.netweaver.bc.uwl.ui.control.retriever;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.PriorityEnum;
import com.sap.netweaver.bc.uwl.StatusEnum;
import com.sap.netweaver.bc.uwl.config.DisplayAttribute;
import com.sap.netweaver.bc.uwl.config.ImageMapping;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.control.IDataRetriever;
import com.sap.netweaver.bc.uwl.ui.utils.Logger;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceManagerHelper;
import com.sap.netweaver.bc.uwl.ui.utils.TextMessageKey;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.LoggingUtilities;
import com.sap.tc.logging.SimpleLogger;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDLinkType;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Implementation of {@link IDataRetriever} for retrieving data of type {@link Item}.
 *
 */
public class ItemRetriever extends AbstractRetriever implements IDataRetriever {
    private static Location location = 
        Location.getLocation(ItemRetriever.class.getName());
    /**
     * Read once when the instance is built, so a log level changed later only affects retrievers
     * created afterwards.
     */
    private final boolean bTraceDebug = location.beDebug();
    
    /**
     * Column keys: each instance holds exactly one of them in key, and every switch below branches
     * on it. A new key needs a case in each switch, and an entry in RetrieverDelegater's id map so
     * an attribute id can reach it.
     */
    public final static int ID             = 0;
    public final static int BO_TYPE        = 1;
    public final static int BO_ID          = 2;
    public final static int CREATED_DATE   = 3;
    public final static int CREATOR_ID     = 4;
    public final static int DESCRIPTION    = 5;
    public final static int DUE_DATE       = 6;
    public final static int PRIORITY       = 7;
    public final static int CONNECTOR      = 8;
    public final static int STATUS         = 9;
    public final static int SUBJECT        = 10;
    public final static int TYPE           = 11;
    public final static int APP_CONTEXT    = 12;
    public final static int EXT_ID         = 13;
    public final static int EXPIRY_DATE    = 14;
    public final static int SYS_ID         = 15;
    public final static int STATUS_ICON    = 16;
    public final static int ATTACMENT_COUNT= 17;
    public final static int MEMO_COUNT     = 18;
    public final static int DETAIL_ICON    = 19;
    public final static int IS_ESCALATED   = 20;
    public final static int SUBSTITUTED_FOR= 21;
    public final static int ESCALATED_BY   = 22;
    public final static int TYPE_ICON      = 23;
    public final static int PROCESSOR      = 24;
    public final static int IS_LAUNCHED    = 25;

    /**
     * One of the column key constants; it selects the branch taken in every getter.
     */
    private final int key;
    private final String format;
    private final String viewName;
    /**
     * Due-date thresholds from the view, compared against a difference in milliseconds; a value of
     * zero or less turns that level off.
     */
    private final long dueDateSevere;
    private final long dueDateWarning;
    /**
     * False only for date keys whose formatter prints the date alone; every other key keeps the
     * initial true.
     */
    private final boolean timeRequired;
    private final boolean emphasizeUnRead;
    private final boolean emphasizeNew;
    /**
     * Set only for CREATED_DATE, DUE_DATE and EXPIRY_DATE; it stays null for all other keys, which
     * never call formatDate.
     */
    private DateFormat dateFormator;
    /**
     * Full date-and-time formatter for tooltips, created on the first getTooltip call for a date
     * key.
     */
    private DateFormat fullFormat;
    private static final String DCName  = LoggingUtilities.getDcNameByClassLoader(ServiceManagerHelper.class.getClassLoader());
    private static final String CSNName = LoggingUtilities.getCsnComponentByDCName(DCName);

    /**
     * Copies the view settings and, for the three date keys, builds the display formatter from the
     * attribute's type and format strings. For example, type "datetime" with format "long" gives a
     * LONG date with a SHORT time, and type "date" with no format gives a MEDIUM date with
     * timeRequired false.
     */
    public ItemRetriever(int key, DisplayAttribute attribute, Locale locale,
                         TimeZone tz, UWLView view) {
        super(attribute, locale, tz);
        this.key = key;
        this.format = attribute.getFormat();
        this.viewName = view.getName();
        this.dueDateSevere  = view.getIndicateDueDateSevere();
        this.dueDateWarning = view.getIndicateDueDateWarning();
        this.emphasizeUnRead = view.isEmphasizedItemsUnread();
        this.emphasizeNew    = view.isEmphasizedItemsNew();
        String type = attribute.getType();
        boolean timeUsed = true;
        // Formatters are built only for date keys; other keys leave dateFormator null.
        if (key == CREATED_DATE || key == DUE_DATE || key == EXPIRY_DATE) {
            // With no format string, MEDIUM is used for every part that is printed.
            if(format == null) {
                if ("datetime".equalsIgnoreCase(type)) {
                    this.dateFormator = DateFormat.getDateTimeInstance(
                        DateFormat.MEDIUM, DateFormat.MEDIUM, locale);
                } else if ("time".equalsIgnoreCase(type)) {
                    this.dateFormator = DateFormat.getTimeInstance(
                        DateFormat.MEDIUM, locale);
                } else {
                    this.dateFormator = DateFormat.getDateInstance(
                        DateFormat.MEDIUM, locale);
                    timeUsed = false;
                }
            } else {
                // An unrecognized format string keeps this MEDIUM default instead of failing.
                int value = DateFormat.MEDIUM;
                if ("short".equalsIgnoreCase(format)) {
                    value = DateFormat.SHORT;
                } else if ("medium".equalsIgnoreCase(format)) {
                    value = DateFormat.MEDIUM;
                } else if ("long".equalsIgnoreCase(format)) {
                    value = DateFormat.LONG;
                } else if ("full".equalsIgnoreCase(format)) {
                    value = DateFormat.FULL;
                }
                // With an explicit format, only the date part follows it; the time part of
                // "datetime" is always SHORT.
                if ("datetime".equalsIgnoreCase(type)) {
                    this.dateFormator = DateFormat.getDateTimeInstance(
                        value, DateFormat.SHORT, locale);
                } else if ("time".equalsIgnoreCase(type)) {
                    this.dateFormator = DateFormat.getTimeInstance(
                        value, locale);
                } else {
                    this.dateFormator = DateFormat.getDateInstance(
                        value, locale);
                    timeUsed = false;
                }
            }
            if (this.dateFormator != null) {
                this.dateFormator.setTimeZone(tz);
            }
        }
        this.timeRequired = timeUsed;
    }
    
    /**
     * Only ID, ATTACMENT_COUNT and MEMO_COUNT without an image mapping come back as a Number;
     * everything else comes back as a String.
     */
    public Object getData(Item item) {
        if (isOfTypeNumerical()) { 
            return getDataAsNumber(item); //Numerical values only relevant for internalId, attachmentCount and memoCount
        } else {
            return getDataAsString(item);
        }
    }

    /**
     * Keys other than the three numeric ones yield null.
     */
    public Number getDataAsNumber(Item item) {
        switch (key) {
            case ATTACMENT_COUNT:
                // The attachment count minus the memo count, which is not clamped here: 5
                // attachments and 2 memos give 3, and 1 attachment with 2 memos gives -1.
                int count = item.getAttachmentCount();
                count = count - item.getMemoCount();
                return new Integer(count);
            case MEMO_COUNT:
                return new Integer(item.getMemoCount());
            case ID:
                return new Long(item.getInternalId());
            default:
                return null;
        }
    }
    
    public String getDataAsString(Item item) {
        return getDataAsString(item, false);
    }
    
    /**
     * Reads the field selected by key and, unless a branch has already mapped it, offers it to
     * dataMapping, whose non-null result replaces it. The result then goes through
     * getMaxTextWidth, with fulltext deciding whether the width limit is ignored. Null fields stay
     * null unless a mapping supplies a value.
     */
    public String getDataAsString(Item item, boolean fulltext) {
        String myDate = "";
        Date date = null;
        String data = null;
        //make mapping check
        boolean checkDataMapping = true;
        String userId;
        switch (key) {
            case ID:
                data = Long.toString(item.getInternalId());
                break;
            // The three date branches return at once, so formatted dates skip the data mapping and
            // the width limit. A missing date or a formatting error yields an empty string; the
            // error is logged.
            case CREATED_DATE:
                date = item.getCreatedDate();
                try {
                    if (date != null) {
                        myDate = formatDate(date);
                    }
                } catch (Exception error) {
                    Logger.logException(location, Logger.UWL_UI, error);
                }
                return myDate;
            case CREATOR_ID:
                userId = item.getCreatorId(); 
                data = getUsername(userId);
                break;
            case DESCRIPTION:
                data = item.getDescription();
                break;
            case DUE_DATE:
                date = item.getDueDate();
                try {
                    if (date != null) {
                        myDate = formatDate(date);
                    }
                } catch (Exception error) {
                    Logger.logException(location, Logger.UWL_UI, error);
                }
                return myDate;
            case PRIORITY:
                PriorityEnum priority = item.getPriority();
                if (priority != null) {
                    data = priority.getText(locale);
                    // With an image mapping, the priority key is mapped instead of the localized
                    // text, and the mapping result is used even if it is null.
                    if (attribute.getImageMapping() != null) {
                        checkDataMapping = false;
                        data = dataMapping(priority.getKey());
                    }
                }                
                break;
            case CONNECTOR:
                data = item.getConnectorId();
                break;
            case STATUS:
                StatusEnum st = item.getStatus();
                if (st != null) {
                    data = st.getText(locale);
                }                
                break;
            case SUBJECT:
                data = item.getSubject();
                break;            
            case TYPE:
                data = item.getItemType();
                break;
            case APP_CONTEXT:
                data = item.getAppContext();
                break;
            case EXT_ID:
                data = item.getExternalId();
                break;
            case EXPIRY_DATE:
                date = item.getExpiryDate();
                try {
                    if (date != null) {
                        myDate = formatDate(date);
                    }
                } catch (Exception error) {
                    Logger.logException(location, Logger.UWL_UI, error);
                }
                return myDate;
            case SYS_ID:
                data = item.getSystemId();
                break;
            case STATUS_ICON:
                StatusEnum status = item.getStatus();
                // Without a status or an image mapping this branch leaves data null; the status
                // text is then offered to dataMapping as null.
                if (status != null && attribute.getImageMapping() != null) {
                    checkDataMapping = false;
                    data = dataMapping(status.getText());
                }                                        
                break;
            case ATTACMENT_COUNT:
                int count = item.getAttachmentCount();
                count = count - item.getMemoCount();
                // The string form clamps at zero: 1 attachment and 2 memos show "0", while
                // getDataAsNumber returns -1.
                if (count > 0) {
                    data = Integer.toString(count);
                } else {
                    data = "0";
                }
                break;
                
            case MEMO_COUNT:
                int mcount = item.getMemoCount();
                // A memo count of zero leaves data null here, so only a data mapping can show
                // something for it.
                if (mcount > 0) {
                    data = Integer.toString(mcount);
                }
                break;
            case DETAIL_ICON:
                data = "images/icon_detail.gif";
                break;
            case IS_ESCALATED:
                data = item.isEscalated() ? "1" : "0";
                break;
            case SUBSTITUTED_FOR:
                userId = item.getSubstitutedFor();
                data = getUsername(userId);
                break;
            case ESCALATED_BY:
                userId = item.getEscalatedBy();
                data = getUsername(userId);
                break;
            case TYPE_ICON:
                // Looks up the image for the item type, then for ever shorter dot-separated
                // prefixes while the lookup keeps returning the default map. For "a.b.c", "a.b.c"
                // is tried first; if that gives the default, "a.b" is tried, then "a". The loop
                // stops at the first non-default map or when no dot is left, and data keeps the
                // image name of the last lookup.
                String itemType = item.getItemType();
                int pos = itemType.length();
                ImageMapping m = attribute.getImageMapping();
                while (pos > 0 && m != null) {
                    //string matching with the default mapping is used as fallback
                    checkDataMapping = false;
                    itemType = itemType.substring(0, pos);
                    ImageMapping.ImageMap mapValue = m.getImageMap(itemType);
                    data = mapValue.getImageName();
                    // A bare file name is placed under "images/"; a name that already contains a
                    // slash is used as it is.
                    if (data != null && data.trim().length() > 0 
                            && data.indexOf("/") < 0)  
                    {
                        data = "images/"+ data;
                    }
                    if (m.isDefault(mapValue)) {
                        // lastIndexOf gives -1 when no dot is left, and that ends the loop.
                        pos = itemType.lastIndexOf("."); 
                    } else {
                        pos = -1;
                    }
                }                                       
                break;
            case PROCESSOR:
                userId = item.getProcessor();
                data = getUsername(userId);
                break;
            case IS_LAUNCHED:
                data = item.isLaunched() ? "1" : "0";
                break;
            default: 
                data = null;
                break;
        }
        // The mapping result replaces data only when it is non-null, so an unmapped value passes
        // through unchanged.
        if (checkDataMapping) {
            String mappingdata = dataMapping(data);
            if (mappingdata != null) {
                data = mappingdata;
            }
        }
        if (bTraceDebug) {
            location.debugT(Logger.UWL_UI, "Get Data for " + attribute.getName() + " key (" 
                             + key + ") is " + data);
        }    
        // The flag is set on the shared instance right before the width check; getTooltip passes
        // true to get the untruncated text.
        setIgnoreMaxWidth(fulltext);
        return getMaxTextWidth(data); 
}
    
    /**
     * Returns the raw user id, or the display name for "people" attributes; a null id gives null.
     */
    protected String getUsername(String userId) {
        String data = null; 
        if (userId != null) {
            data = userId; // store as backup
            if (attribute != null && "people".equals(attribute.getType())) {
                data = getUserDisplayName(userId);
            }
        }
        return data;
    }
    
    public boolean isOfTypeString() {
        return true;
    }

    /**
     * Numeric only when no image mapping exists: with a mapping, the counts and the id must stay
     * strings so they can be looked up as image keys.
     */
    public boolean isOfTypeNumerical() {
        if (attribute.getImageMapping() == null && 
                (key == ID || key == ATTACMENT_COUNT || key == MEMO_COUNT)) 
        {
            return true;
        } else {
            return false;
        }
    }
    
    public String getColumnId() {
        return attribute.getId();
    }
    
    /**
     * Only DUE_DATE columns get a color; a missing due date is STANDARD, and every other key
     * returns null.
     */
    public Object getColor(Item item) {
        if (key == DUE_DATE) {
            Date date = item.getDueDate();
            if (date != null) {
                return createDateWarningInfo(date);
            } else {
                return WDTextViewSemanticColor.STANDARD;
            }
        }
        return null;
    }
    
    /**
     * Measures from today's midnight, not from now, so every due date on the same day is judged
     * alike. The severe level is checked before the warning level, so a date that passes both gets
     * the severe color unless its year matches asapDate's.
     */
    private WDTextViewSemanticColor createDateWarningInfo(Date dueDate) {
        Calendar now = Calendar.getInstance();
        Calendar midnight = Calendar.getInstance();
        // using set is important to not use the time of now
        midnight.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), 
                     now.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        Date today = midnight.getTime();
        // Example: with a severe threshold of 86,400,000 (one day), a due date at 18:00 today
        // gives a diff of 64,800,000 and counts as severe; a date in the past gives a negative
        // diff, which also passes.
        long diff = dueDate.getTime() - today.getTime();
        if (dueDateSevere > 0 && 
                diff <= dueDateSevere) 
        {
            Calendar test = GregorianCalendar.getInstance();
            test.setTime(dueDate);
            // A due date in the same calendar year as asapDate stays STANDARD even when it is
            // within the severe threshold.
            if (asapDate.get(Calendar.YEAR) == test.get(Calendar.YEAR)) {
                return WDTextViewSemanticColor.STANDARD;
            } else{    
                return WDTextViewSemanticColor.NEGATIVE;
            }
        }
        if (dueDateWarning > 0 && 
                diff <= dueDateWarning) 
        {
            return WDTextViewSemanticColor.CRITICAL;
        } 
        return WDTextViewSemanticColor.STANDARD;
    }
    
    /**
     * Returns null for a due date in asapDate's year. Otherwise it returns the full date, wrapped
     * in the severe or the warning message, with the date as argument {0}, when within a
     * threshold; severe is checked first.
     */
    private String createDateWarningInfoTooltip(Date dueDate, DateFormat fullFormat) {
        Calendar test = Calendar.getInstance();
        test.setTime(dueDate);
        if (asapDate.get(Calendar.YEAR) == test.get(Calendar.YEAR)) {
            return null;
        }
        Calendar now = Calendar.getInstance();
        Calendar midnight = Calendar.getInstance();
        // using set is important to not use the time of now
        midnight.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), 
                     now.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        Date today = midnight.getTime();
        long diff = dueDate.getTime() - today.getTime();
        String msg;
        String[] args = new String[1];
        args[0] = fullFormat.format(dueDate);    
        // Outside both thresholds the tooltip is just the fully formatted date.
        msg = args[0];
        if (dueDateSevere > 0 && 
                diff <= dueDateSevere) 
        {
            String severeMsg = TextMessageKey.DUE_DATE_SEVERE.getTextMessage(locale);
            msg = MessageFormat.format(severeMsg, (Object[])args);
        } else if  (dueDateWarning > 0 && 
                diff <= dueDateWarning) 
        {
            String warnMsg = TextMessageKey.DUE_DATE_WARNING.getTextMessage(locale);
            msg = MessageFormat.format(warnMsg, (Object[])args);
        }
        return msg;
    }
    
    /**
     * Date keys get the full date and time, and DUE_DATE gets the threshold message as well.
     * Image-like keys get the mapping's tooltip text. Other keys show the full value only when it
     * is longer than the column's maximum width, or else the mapping's long or short text.
     */
    public String getTooltip(Item item) {
        String data = null;
        Date date = null;

        if (key == EXPIRY_DATE || key == CREATED_DATE || key == DUE_DATE) {
            // Created once and kept; the time zone is applied again on every call whenever one is
            // set.
            if(fullFormat == null) {      
                this.fullFormat = DateFormat.getDateTimeInstance(
                    DateFormat.FULL, DateFormat.FULL, locale);
            }
            if (tz != null) {
                this.fullFormat.setTimeZone(tz);
            }
        }
        switch (key) {
            case EXPIRY_DATE:
                date = item.getExpiryDate();
                try {
                    if (date != null) {
                        data = fullFormat.format(date);
                    }
                } catch (Exception error) {
                    SimpleLogger.traceThrowable(500, location, error, 
                                                "EP.uwl_ui.wd3001", "Error during date formatting", new Object[0]);
                }
                return data;
            case CREATED_DATE:
                date = item.getCreatedDate();
                try {
                    if (date != null) {
                        data = fullFormat.format(date);
                    }
                } catch (Exception error) {
                    SimpleLogger.traceThrowable(500, location, error, 
                                                "EP.uwl_ui.wd3002", "Error during date formatting", new Object[0]);
                }
                return data;
            // Formatting errors are traced and leave the tooltip null, as in the two date branches
            // above.
            case DUE_DATE: 
                date = item.getDueDate();
                try {
                    if (date != null) {
                        data = createDateWarningInfoTooltip(date, fullFormat);
                    }
                } catch (Exception error) {
                    SimpleLogger.traceThrowable(500, location, error, 
                                                "EP.uwl_ui.wd3003", "Error during date formatting", new Object[0]);
                }
                return data;
            case PRIORITY:
                PriorityEnum priority = item.getPriority();
                if (priority != null) {
                    // The tooltip is mapped by the priority text, whereas getDataAsString maps the
                    // priority key.
                    data = dataMappingTooltip(priority.getText(), true);
                }
                return data;            
             case IS_ESCALATED:
                 String escalatedData = item.isEscalated() ? "1" : "0";
                 // Only image columns with a mapping get an escalation tooltip; otherwise it is
                 // null.
                 if ("image".equals(attribute.getType()) 
                           && attribute.getImageMapping() != null) 
                 {
                     data = dataMappingTooltip(escalatedData, true);
                 } 
                 return data;            
            case STATUS_ICON:
                StatusEnum st = item.getStatus();
                if (st != null) {
                    data = dataMappingTooltip(st.getText(), true);
                    // If the mapping has no text, the fallbacks are a localized
                    // "STATUS_<text>Long" message, then "STATUS_<text>", and last the status's
                    // toString value.
                    if (data == null || data.trim().length() == 0) {
                        data = st.toString();
                        TextMessageKey statusText = TextMessageKey.getEnumFromString("STATUS_" + st.getText() + "Long");
                        if (statusText != null) {
                            data = statusText.getTextMessage(locale);
                        } else {
                            statusText = TextMessageKey.getEnumFromString("STATUS_" + st.getText());
                            if (statusText != null) {
                                data = statusText.getTextMessage(locale);
                            }
                        }
                    }
                } 
                return data;
            case ATTACMENT_COUNT:
                int count = item.getAttachmentCount();
                count = count - item.getMemoCount();
                data = dataMappingTooltip(Integer.toString(count), true);
                return data;
            case MEMO_COUNT:
                int mcount = item.getMemoCount();
                data = dataMappingTooltip(Integer.toString(mcount), true);
                return data;
            case DETAIL_ICON:
                data = TextMessageKey.DETAIL_TITLE.getTextMessage(locale);
                return data;
            // The mapping lookup uses the item type only up to its second dot: "a.b.c" becomes
            // "a.b", and "a.b" stays "a.b". A type with no dot, or one starting with a dot, gets
            // no tooltip.
            case TYPE_ICON:
                String itemType = item.getItemType();
                int pos = itemType.indexOf(".");
                if (pos > 0 && attribute.getImageMapping() != null) {
                    int nextPos = itemType.indexOf(".", pos +1);
                    if (nextPos > 0) {
                        itemType = itemType.substring(0,nextPos);
                    }
                    // The long text is preferred; the short text is used when the long one is null
                    // or blank.
                    data = attribute.getImageMapping().getImageMap(itemType).getLongText(locale);
                    if (data == null || data.trim().length() == 0) {
                        data = attribute.getImageMapping().getImageMap(itemType).getShortText(locale);
                    }
                }                                       
                return data;
            default:
                String test;
                data = null;
                // Full text is requested so its length can be compared with the configured maximum
                // width.
                test = getDataAsString(item, true);                                      
                // A tooltip appears only when the text would be cut; with no positive maximum
                // width this test never passes.
                if (attribute.getMaxTextWidth() > 0 && test != null 
                        && test.length() > attribute.getMaxTextWidth()) 
                {
                    data = test;
                }
                // When no truncation occurred, the tooltip comes from the image mapping's long
                // text, else its short text, looked up by the displayed value.
                if (data == null && attribute.getImageMapping() != null) {                            
                    data = attribute.getImageMapping().getImageMap(test).getLongText(locale);
                    if (data == null || data.trim().length() == 0) {
                        data = attribute.getImageMapping().getImageMap(test).getShortText(locale);
                    }
                }
                return data;
        }
    }
    
    /**
     * Each key yields one value, so no array is ever returned.
     */
    public Object[] getArrayOfData(Item item) {
        return null;
    }
    
    public boolean hasArrayOfData(Item item) {
        return false;
    }
    
    /**
     * Uses the formatter built in the constructor; only the date branches call this, since
     * dateFormator is null for other keys.
     */
    private String formatDate(Date date) {    
        return formatDate(date, dateFormator, timeRequired);
    }
    
    /**
     * Priority maps by key, status by text, and escalation by "true" or "false" (not the "1"/"0"
     * that getDataAsString shows). A null priority or status, and every other key, falls back to
     * the base class.
     */
    @Override
    public String getDataMappingKey(Item item) {
        switch (key) {
            case PRIORITY:
                PriorityEnum priority = item.getPriority();
                if (priority != null) {
                    return priority.getKey();
                }                                      
                break;
            case STATUS:
            case STATUS_ICON:
                StatusEnum st = item.getStatus();
                if (st != null) {
                    return st.getText();
                }                                        
                break;
            case IS_ESCALATED:
                return "" + item.isEscalated();
        }
        return super.getDataMappingKey(item);
    }
    
    @Override
    public Object getLinkType(Item item) {
        // Only the subject column is a link: launched items get the REPORTING style and others
        // FUNCTION; a null item or any other column gets null.
        if (key == SUBJECT && item != null) {
            if (item.isLaunched()) {
                return WDLinkType.REPORTING;
            } else {
                return WDLinkType.FUNCTION;
            }
        } else {
            return null;
        }
    }
    

}
