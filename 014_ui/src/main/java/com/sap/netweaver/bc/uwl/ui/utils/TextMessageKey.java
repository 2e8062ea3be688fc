/*
 * Defines a fixed set of named text constants for the worklist UI, each pairing a resource-bundle
 * key with an English fallback, and resolves them to localized strings. Each constant is built
 * during class initialization, and its private constructor registers it in a static map keyed by
 * its bundle key, so getEnumFromString can later turn a key string back into a constant.
 * getTextMessage resolves one constant against the bundle named by BUNDLE_NAME and falls back to
 * the constant's own default text. The static lookUpTextByKey resolves free-form keys that may
 * have no constant, retrying with altered keys before returning the caller's default.
 */
package com.sap.netweaver.bc.uwl.ui.utils;

import com.sap.tc.logging.Location;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class TextMessageKey {
    /**
     * Shared logger for both lookup paths; it is initialized before any constant below, so
     * instance initializers that read it during class loading see a non-null value.
     */
    private static Location location = Location.getLocation(TextMessageKey.class.getName());
    /**
     * Captured once per constant when it is constructed, so a later change to the debug level does
     * not affect getTextMessage's debug trace; textByKey reads the level live instead.
     */
    private final boolean bTraceDebug = location.beDebug();
    
    /**
     * Base name passed to ResourceBundle.getBundle, which tries locale-specific variants of this
     * name before the base bundle, so a missing translation for one locale can still resolve from
     * a broader bundle.
     */
    public static final String BUNDLE_NAME = "com.sap.netweaver.bc.uwl.ui.i18n.TextMessages";
    /**
     * Registry from bundle key to constant, filled only by the private constructor. It must stay
     * declared above the constants: static fields initialize in source order, so moving it below
     * them would leave it null when the first constructor calls put and class loading would fail.
     */
    private static final Map items = new HashMap();
    /**
     * Each constant's first argument is the bundle key used for lookup and registration; the
     * second is returned when the bundle has no entry for that key.
     */
    public static final TextMessageKey TABLE_NAV_INPUT_LABEL = new TextMessageKey("TABLE_NAV_INPUT_LABEL", "Row");
    public static final TextMessageKey TABLE_NAV_INPUT_TOOLTIP = new TextMessageKey("TABLE_NAV_INPUT_TOOLTIP", "Row {0} of {1}");
    public static final TextMessageKey FORWARD_ADD_USER = new TextMessageKey("FORWARD_ADD_USER", "Add selected user");
    public static final TextMessageKey FORWARD_REMOVE_USER = new TextMessageKey("FORWARD_REMOVE_USER", "Remove selected user");
   
    public static final TextMessageKey FIRST_NAV_DROPDOWN_TOOLTIP = new TextMessageKey("FIRST_NAV_DROPDOWN_TOOLTIP", "Select task item(s) to be displayed.");
    public static final TextMessageKey SECOND_NAV_DROPDOWN_TOOLTIP = new TextMessageKey("SECOND_NAV_DROPDOWN_TOOLTIP", "Select task item(s) to be displayed.");
    public static final TextMessageKey SECOND_NAV_DROPDOWN_TOOLTIP_ACC = new TextMessageKey("SECOND_NAV_DROPDOWN_TOOLTIP_ACC", "Show - Select task item(s) to be displayed.");
    public static final TextMessageKey FILTER_DROPDOWN_TOOLTIP = new TextMessageKey("FILTER_DROPDOWN_TOOLTIP", "Select filter to apply on the list item(s) displayed.");
    public static final TextMessageKey FILTER_DROPDOWN_TOOLTIP_ACC = new TextMessageKey("FILTER_DROPDOWN_TOOLTIP_ACC", "Show - Select filter to apply on the list item(s) displayed.");
    public static final TextMessageKey SKIP_PREVIEW_LOADING = new TextMessageKey("SKIP_PREVIEW_LOADING", "The selected item might be slightly outdated. Waiting for update.");
    public static final TextMessageKey SKIP_LOADING = new TextMessageKey("SKIP_LOADING", "The list of items shown here might be slightly outdated. Waiting for update.");
    public static final TextMessageKey VIEW_DESIGN_STANDARD = new TextMessageKey("VIEW_DESIGN_STANDARD", "Standard");
    public static final TextMessageKey VIEW_DESIGN_ALTERNATING = new TextMessageKey("VIEW_DESIGN_ALTERNATING", "Alternating");
    public static final TextMessageKey VIEW_DISPLAY_TRUE = new TextMessageKey("VIEW_DISPLAY_TRUE", "Display");
    public static final TextMessageKey VIEW_DISPLAY_FALSE = new TextMessageKey("VIEW_DISPLAY_FALSE", "Hide");
    public static final TextMessageKey VIEW_REFRESH_RATE = new TextMessageKey("VIEW_REFRESH_RATE", "Page Refresh Rate");
    public static final TextMessageKey VIEW_REFRESH_RATE_OFF = new TextMessageKey("VIEW_REFRESH_RATE_OFF", "None");
    public static final TextMessageKey VIEW_DUE_DATE_SEVERE_OFF = new TextMessageKey("VIEW_DUE_DATE_SEVERE_OFF", "None");
    public static final TextMessageKey VIEW_DUE_DATE_WARNING_OFF = new TextMessageKey("VIEW_DUE_DATE_WARNING_OFF", "None");
    public static final TextMessageKey YES = new TextMessageKey("YES", "Yes");
    public static final TextMessageKey NO = new TextMessageKey("NO", "No");
    public static final TextMessageKey NO_FILTER = new TextMessageKey("NO_FILTER", "No Filter");
    public static final TextMessageKey DAY = new TextMessageKey("DAY", "Day");
    public static final TextMessageKey DAYS = new TextMessageKey("DAYS", "Days");
    public static final TextMessageKey MINUTE = new TextMessageKey("MINUTE", "Minute");
    public static final TextMessageKey MINUTES = new TextMessageKey("MINUTES", "Minutes");
    public static final TextMessageKey LOGIC_CONTAINS = new TextMessageKey("LOGIC_CONTAINS", "Contains");
    public static final TextMessageKey LOGIC_ENDS_WITH = new TextMessageKey("LOGIC_ENDS_WITH", "End With");
    public static final TextMessageKey LOGIC_EQUALS = new TextMessageKey("LOGIC_EQUALS", "Equals");
    public static final TextMessageKey LOGIC_GREATER_THAN = new TextMessageKey("LOGIC_GREATER_THAN", ">");
    public static final TextMessageKey LOGIC_GREATER_THAN_OR_EQUAL_TO = new TextMessageKey("LOGIC_GREATER_THAN_OR_EQUAL_TO", ">=");
    public static final TextMessageKey LOGIC_LESS_THAN = new TextMessageKey("LOGIC_LESS_THAN", "<");
    public static final TextMessageKey LOGIC_LESS_THAN_OR_EQUAL_TO = new TextMessageKey("LOGIC_LESS_THAN_OR_EQUAL_TO", "<=");
    public static final TextMessageKey LOGIC_NOT_EQUAL_TO = new TextMessageKey("LOGIC_NOT_EQUAL_TO", "Not Equal");
    public static final TextMessageKey LOGIC_STARTS_WITH = new TextMessageKey("LOGIC_STARTS_WITH", "Starts With");
    public static final TextMessageKey LOGIC_AND = new TextMessageKey("LOGIC_AND", "And");
    public static final TextMessageKey LOGIC_OR = new TextMessageKey("LOGIC_OR", "Or");
    public static final TextMessageKey TYPE_DATE = new TextMessageKey("TYPE_DATE", "Date");
    public static final TextMessageKey TYPE_TIME = new TextMessageKey("TYPE_TIME", "Time");
    public static final TextMessageKey TYPE_DATETIME = new TextMessageKey("TYPE_DATETIME", "DateTime");
    public static final TextMessageKey DATE_FORMAT_DEFAULT = new TextMessageKey("DATE_FORMAT_DEFAULT", "Default");
    public static final TextMessageKey DATE_FORMAT_SHORT = new TextMessageKey("DATE_FORMAT_SHORT", "Short");
    public static final TextMessageKey DATE_FORMAT_LONG = new TextMessageKey("DATE_FORMAT_LONG", "Long");
    public static final TextMessageKey DATE_FORMAT_MEDIUM = new TextMessageKey("DATE_FORMAT_MEDIUM", "Medium");
    public static final TextMessageKey DATE_FORMAT_FULL = new TextMessageKey("DATE_FORMAT_FULL", "Full");
    public static final TextMessageKey ALIGN_LEFT = new TextMessageKey("ALIGN_LEFT", "Left");
    public static final TextMessageKey ALIGN_RIGHT = new TextMessageKey("ALIGN_RIGHT", "Right");
    public static final TextMessageKey ALIGN_CENTER = new TextMessageKey("ALIGN_CENTER", "Center");
    public static final TextMessageKey ALIGN_JUSTIFY = new TextMessageKey("ALIGN_JUSTIFY", "Justify");
    public static final TextMessageKey ALIGN_TOP = new TextMessageKey("ALIGN_TOP", "Top");
    public static final TextMessageKey ALIGN_MIDDLE = new TextMessageKey("ALIGN_MIDDLE", "Middle");
    public static final TextMessageKey ALIGN_BOTTOM = new TextMessageKey("ALIGN_BOTTOM", "Bottom");
    public static final TextMessageKey ALIGN_BASELINE = new TextMessageKey("ALIGN_BASELINE", "Baseline");

    public static final TextMessageKey VIEW_NAVIGATION_SELECT_SUB = new TextMessageKey("VIEW_NAVIGATION_SELECT_SUB", "Select a Subview...");
    public static final TextMessageKey VIEW_NAVIGATION_NO_VIEW = new TextMessageKey("VIEW_NAVIGATION_NO_VIEW", "No Subview...");
    public static final TextMessageKey VIEW_FILTER_SELECTION = new TextMessageKey("VIEW_FILTER_SELECTION", "Show");
    public static final TextMessageKey PERSONAL_HEADER = new TextMessageKey("PERSONAL_HEADER", "Personalize \"{0}\"");
    public static final TextMessageKey PERSONAL_PROPERTIES = new TextMessageKey("PERSONAL_PROPERTIES", "Properties of \"{0}\"");
    public static final TextMessageKey FILTER_KEY_WORDS = new TextMessageKey("FILTER_KEY_WORDS", "Keywords here...");
    public static final TextMessageKey FILTER_ADD_DESC = new TextMessageKey("FILTER_ADD_DESC", "To add, name your new filter here first");
    public static final TextMessageKey FILTER_SELECT_ONE = new TextMessageKey("FILTER_SELECT_ONE", "Select One...");
    public static final TextMessageKey FILTER_NONE = new TextMessageKey("FILTER_NONE", "No Filter...");
    public static final TextMessageKey FILTER_NONE_SELECTED = new TextMessageKey("FILTER_NONE_SELECTED", "<No filter has been applied to this workitem>");
    public static final TextMessageKey DETAIL_TITLE = new TextMessageKey("DETAIL_TITLE", "Work Item Detail");
    public static final TextMessageKey COPY_PREFIX = new TextMessageKey("COPY_PREFIX", "Copy of");
    public static final TextMessageKey EXPAND_ALL = new TextMessageKey("EXPAND_ALL", "Expand All");
    public static final TextMessageKey COLLAPSE_ALL = new TextMessageKey("COLLAPSE_ALL", "Collapse All");
    public static final TextMessageKey ESCALATION = new TextMessageKey("ESCALATION", "Escalation");
    public static final TextMessageKey ESCALATION_BY = new TextMessageKey("ESCALATION_BY", "Escalated by {0}");

    /**
     * The key differs from the field name here; this key is also used by TODAY further down, and
     * because the later put overwrites the earlier one, getEnumFromString("TODAY") returns TODAY,
     * not this constant.
     */
    public static final TextMessageKey FILTER_ENUM_TODAY = new TextMessageKey("TODAY", "Today");
    public static final TextMessageKey FILTER_ENUM_UNDEFINED = new TextMessageKey("UNDEFINED", "Select one...");
    public static final TextMessageKey FILTER_ENUM_LASTWEEK = new TextMessageKey("LASTWEEK", "Last Week");
    public static final TextMessageKey FILTER_ENUM_THISWEEK = new TextMessageKey("THISWEEK", "This Week");
    public static final TextMessageKey FILTER_ENUM_NEXTWEEK = new TextMessageKey("NEXTWEEK", "Next Week");
    public static final TextMessageKey FILTER_ENUM_LASTMONTH = new TextMessageKey("LASTMONTH", "Last Month");
    public static final TextMessageKey FILTER_ENUM_THISMONTH = new TextMessageKey("THISMONTH", "This Month");
    public static final TextMessageKey FILTER_ENUM_NEXTMONTH = new TextMessageKey("NEXTMONTH", "Next Month");
    public static final TextMessageKey FILTER_ENUM_LASTYEAR = new TextMessageKey("LASTYEAR", "Last Year");
    public static final TextMessageKey FILTER_ENUM_THISYEAR = new TextMessageKey("THISYEAR", "This Year");
    public static final TextMessageKey FILTER_ENUM_NEXTYEAR = new TextMessageKey("NEXTYEAR", "Next Year");
    public static final TextMessageKey FILTER_ENUM_LAST_3_MONTHS = new TextMessageKey("LAST_3_MONTHS", "Last 3 Months");
    public static final TextMessageKey FILTER_ENUM_NEXT_3_MONTHS = new TextMessageKey("NEXT_3_MONTHS", "Next 3 Months");
    
    /**
     * An empty default means an unresolved lookup yields "" rather than null. This key is also the
     * one case in getTextMessage whose missing-resource exception is never traced or logged.
     */
    public static final TextMessageKey PRIORITY_ = new TextMessageKey("PRIORITY_", "");
    public static final TextMessageKey PRIORITY_LOW = new TextMessageKey("PRIORITY_LOW", "Low");
    public static final TextMessageKey PRIORITY_NORMAL = new TextMessageKey("PRIORITY_NORMAL", "Normal");
    public static final TextMessageKey PRIORITY_HIGH = new TextMessageKey("PRIORITY_HIGH", "High");
    public static final TextMessageKey PRIORITY_VERYHIGH = new TextMessageKey("PRIORITY_VERYHIGH", "Very High");
    
    /**
     * Also defaults to an empty string, but unlike PRIORITY_ a missing entry for this key is still
     * traced and logged by getTextMessage.
     */
    public static final TextMessageKey STATUS_ = new TextMessageKey("STATUS_", "");
    public static final TextMessageKey STATUS_A = new TextMessageKey("STATUS_A", "In Progress");
    public static final TextMessageKey STATUS_B = new TextMessageKey("STATUS_B", "New");
    /**
     * Distinct keys may share the same default text, as STATUS_B and STATUS_C both fall back to
     * "New"; only the bundle can tell them apart.
     */
    public static final TextMessageKey STATUS_C = new TextMessageKey("STATUS_C", "New");
    public static final TextMessageKey STATUS_D = new TextMessageKey("STATUS_D", "Cancelled");
    public static final TextMessageKey STATUS_E = new TextMessageKey("STATUS_E", "Completed");
    public static final TextMessageKey STATUS_F = new TextMessageKey("STATUS_F", "Confirmed");
    public static final TextMessageKey STATUS_G = new TextMessageKey("STATUS_G", "Errors");
    public static final TextMessageKey STATUS_H = new TextMessageKey("STATUS_H", "Delivered");
    public static final TextMessageKey STATUS_I = new TextMessageKey("STATUS_I", "Confirmed");
    //providing description for each of the status
    public static final TextMessageKey STATUS_INPROGRESS = new TextMessageKey("STATUS_INPROGRESS", "In Progress");
    public static final TextMessageKey STATUS_NEW = new TextMessageKey("STATUS_NEW", "New");
    public static final TextMessageKey STATUS_COMPLETED = new TextMessageKey("STATUS_COMPLETED", "Completed");
    public static final TextMessageKey STATUS_EXECUTED = new TextMessageKey("STATUS_EXECUTED", "Confirmed");
    
    public static final TextMessageKey NEW = new TextMessageKey("NEW", "New");
    public static final TextMessageKey NEW_TOOLTIP = new TextMessageKey("NEW_TOOLTIP", "{1} New items - {0} Total items");

    public static final TextMessageKey UNREAD = new TextMessageKey("UNREAD", "Unread");
    public static final TextMessageKey UNREAD_TOOLTIP = new TextMessageKey("UNREAD_TOOLTIP", "{1} Unread items - {0} Total items");

    /**
     * The bundle key is "REMOVECONFIRM", without the underscore in the field name; lookups by
     * string, and the bundle entry, must use the key, not the field name.
     */
    public static final TextMessageKey REMOVE_CONFIRM = new TextMessageKey("REMOVECONFIRM", "Once a personal view has been removed from the navigation bar there is no way to get it back.  Do your really want to remove this View?");
   
    public static final TextMessageKey ASCENDING = new TextMessageKey("ASCENDING", "Ascending");
   
    public static final TextMessageKey CONFIRM_REMOVAL = new TextMessageKey("CONFIRM_REMOVAL", "Do your really want to remove this attachment?");
    
    public static final TextMessageKey DESCENDING = new TextMessageKey("DESCENDING", "Descending");
    
    public static final TextMessageKey TableSection508SortHdr = new TextMessageKey("TableSection508SortHdr", "Press spacebar to sort on this column.");
    public static final TextMessageKey TableSection508DecSortHdr = new TextMessageKey("TableSection508DecSortHdr", "Active sort column. Sorting in descending order.  Press spacebar to toggle sort direction");
    public static final TextMessageKey TableSection508ActSortHdr = new TextMessageKey("TableSection508ActSortHdr", "Active sort column. Sorting in ascending order.  Press spacebar to toggle sort direction");
    /**
     * From here on several keys use mixed case. getEnumFromString's fallback only tries an
     * all-uppercase form, so these must be looked up with their exact spelling.
     */
    public static final TextMessageKey Successfull_msg = new TextMessageKey("Successfull", "Successful");
    public static final TextMessageKey Action_Successfull = new TextMessageKey("ActionSuccessfull", "The action has completed successfully");
    public static final TextMessageKey Command_Successfull = new TextMessageKey("CommandSuccessfull", "{0} was successful");
    public static final TextMessageKey Failure_msg = new TextMessageKey("Failure", "Failure");
    public static final TextMessageKey Action_Failure = new TextMessageKey("ActionFailure", "The Action has failed");
    public static final TextMessageKey Command_Failure = new TextMessageKey("CommandFailure", "{0} has failed");

    public static final TextMessageKey DUE_DATE_SEVERE = new TextMessageKey("DUE_DATE_SEVERE", "This date {0} is marked Severe");
    public static final TextMessageKey DUE_DATE_WARNING = new TextMessageKey("DUE_DATE_WARNING", "This date {0} is marked Warning");
    
    // User Search Selection
    public static final TextMessageKey USER_SELECTION_TITLE = new TextMessageKey("USER_SELECTION_TITLE", "Forward:");
    public static final TextMessageKey USER_SELECTION_ASSIGNEE_TITLE = new TextMessageKey("USER_SELECTION_ASSIGNEE_TITLE", "Add task assignees");
    public static final TextMessageKey USER_SELECTION_GENERAL_TITLE = new TextMessageKey("USER_SELECTION_GENERAL_TITLE", "Universal Worklist");
    public static final TextMessageKey USER_SELECTION_FOLLOWUP_TITLE = new TextMessageKey("USER_SELECTION_FOLLOWUP_TITLE", "Resubmit");
    
    public static final TextMessageKey SEARCH_BUTTON = new TextMessageKey("SEARCH_BUTTON", "Filter");
    public static final TextMessageKey ASAP_DATE = new TextMessageKey("ASAP_DATE", "ASAP");
    public static final TextMessageKey USER_FIRST_NAME = new TextMessageKey("USER_FIRST_NAME", "First Name");
    public static final TextMessageKey USER_LAST_NAME = new TextMessageKey("USER_LAST_NAME", "Last Name");
    public static final TextMessageKey USER_EMAIL = new TextMessageKey("USER_EMAIL", "Email");
    public static final TextMessageKey USER_DEPARTMENT = new TextMessageKey("USER_DEPARTMENT", "Department");
    public static final TextMessageKey USER_SEARCH_BUTTON = new TextMessageKey("USER_SEARCH_BUTTON", "Search");
    public static final TextMessageKey USER_SEARCH_BUTTON_LABEL = new TextMessageKey("USER_SEARCH_BUTTON_LABEL", "User");
    public static final TextMessageKey USER_SEARCH_RESULTS = new TextMessageKey("USER_SEARCH_RESULTS", "Search Results");
    public static final TextMessageKey USER_SELECTION = new TextMessageKey("USER_SELECTION", "Selected Users");
    public static final TextMessageKey NO_USER_SELECTION = new TextMessageKey("NO_USER_SELECTION", "No user selection was made");
    
    public static final TextMessageKey SUB_PROCESS_RUNNING = new TextMessageKey("SUB_PROCESS_RUNNING", "A subprocess is running for this Task.");

    public static final TextMessageKey TODAY = new TextMessageKey("TODAY", "Today");
    public static final TextMessageKey TOMORROW = new TextMessageKey("TOMORROW", "Tomorrow");
    public static final TextMessageKey YESTERDAY = new TextMessageKey("YESTERDAY", "Yesterday");

    public static final TextMessageKey INVALID_ACTION = new TextMessageKey("INVALID_ACTION", "This action is not valid for this item");
    public static final TextMessageKey BAD_URL = new TextMessageKey("BAD_URL", "Unable to perform action due to invalid url returned");
    public static final TextMessageKey NO_SELECTION = new TextMessageKey("NO_SELECTION", "No selection has been made");
    public static final TextMessageKey ONLY_ONE_SELECTION_ALLOWED = new TextMessageKey("ONLY_ONE_SELECTION_ALLOWED", "Only one selection per row can be processed");
    public static final TextMessageKey Close_Popin_Tooltip = new TextMessageKey("Close_Popin_Tooltip","Close the Advanced Filter area");  
    // Tooltips, etc.
    public static final TextMessageKey Substitution = new TextMessageKey("Substitution", "Maintain Substitution Rules");
    public static final TextMessageKey Substitution_tooltip = new TextMessageKey("Substitution_tooltip", "Modify Substitution Rules");
    public static final TextMessageKey Top_tooltip = new TextMessageKey("Top_tooltip", "Top");
    public static final TextMessageKey Previous_page_tooltip = new TextMessageKey("Previous_page_tooltip", "Previous page");
    public static final TextMessageKey Previous_item_tooltip = new TextMessageKey("Previous_item_tooltip", "Previous item");
    public static final TextMessageKey Next_item_tooltip = new TextMessageKey("Next_item_tooltip", "Next item");
    public static final TextMessageKey Next_page_tooltip = new TextMessageKey("Next_page_tooltip", "Next page");
    public static final TextMessageKey Bottom_tooltip = new TextMessageKey("Bottom_tooltip", "Bottom");
    public static final TextMessageKey Nav_page_size = new TextMessageKey("Nav_page_size", "of");
    public static final TextMessageKey Go_Button = new TextMessageKey("Go_Button", "Apply");
    public static final TextMessageKey OKMessage = new TextMessageKey("OKMessage", "Ok");
    public static final TextMessageKey Advanced_Button = new TextMessageKey("Advanced_Button", "Show Filters");
    public static final TextMessageKey Advanced_Tooltip = new TextMessageKey("Advanced_Tooltip", "Display additional options used for advance filtering");
    public static final TextMessageKey Hide_Preview_Button = new TextMessageKey("Hide_Preview_Button", "Hide Preview");
    public static final TextMessageKey Display_Preview_Button = new TextMessageKey("Display_Preview_Button", "Show Preview");
    public static final TextMessageKey Hide_Preview_tooltip = new TextMessageKey("Hide_Preview_tooltip", "Turn off the Preview display area. To open Menu press F4.");
    public static final TextMessageKey Display_Preview_Tooltip = new TextMessageKey("Display_Preview_Tooltip", "Turn on the Preview display area. To open Menu press F4.");
    public static final TextMessageKey Show_Filter_Label = new TextMessageKey("Show_Filter_Label", "High priority");
    public static final TextMessageKey Show_Status_Label = new TextMessageKey("Show_Status_Label", "Show items by status");
    public static final TextMessageKey Due_date = new TextMessageKey("Due_date", "Due date");   
    public static final TextMessageKey Sent_date = new TextMessageKey("Sent_date", "Sent date");
    public static final TextMessageKey filter_label = new TextMessageKey("filter_label", "Text");
    public static final TextMessageKey Close_Filter_Area = new TextMessageKey("Close_Filter_Area", "Hide Filters");
    public static final TextMessageKey ROW_SELECTION = new TextMessageKey("ROW_SELECTION", "<Selected>");
    public static final TextMessageKey Clear_filter_button = new TextMessageKey("Clear_filter_button", "Reset");
    public static final TextMessageKey Author_by = new TextMessageKey("Author_by", "by"); 
    public static final TextMessageKey Refresh = new TextMessageKey("Refresh", "Refresh");
    public static final TextMessageKey Personalize_View = new TextMessageKey("Personalize_View", "Personalize View");
    public static final TextMessageKey Manage_Substitution = new TextMessageKey("Manage_Substitution", "Manage Substitution Rules");
    /**
     * The registered key string differs from the field name, so string lookups must use the key as
     * written in the first argument.
     */
    public static final TextMessageKey Connection_Status = new TextMessageKey("Connection_Statis", "Display Connection Status");
    public static final TextMessageKey no_item_found = new TextMessageKey("no_items_found", "No items found to display");
    
    /**
     * Key and field name differ here too: the bundle and the registry know this constant only as
     * "SortGroupLabel".
     */
    public static final TextMessageKey SORT_GROUP_SELECTION = new TextMessageKey("SortGroupLabel", "Grouped by");
    public static final TextMessageKey SORT_GROUP_DROPDOWN_TOOLTIP = new TextMessageKey("SortGroupDropdownTooltip", "Select the grouping to use on the list of items");
    public static final TextMessageKey no_menu_item_found = new TextMessageKey("no_menu_items_found", "No menu items found for this item");

    public static final TextMessageKey Items = new TextMessageKey("Items", "Items");
    public static final TextMessageKey Item = new TextMessageKey("Item", "Item");

    /**
     * Bundle key, also the registry key; final and set once, so the registry entry never goes
     * stale.
     */
    private final String key;
    /**
     * Fallback text returned by getTextMessage when the bundle or the key cannot be found.
     */
    private final String defaultmsg;

    /**
     * Private, so the only callers are the static initializers above, and the registry is written
     * only while the class loads. A second constant with an already used key replaces the earlier
     * one in the registry without any error.
     */
    private TextMessageKey(String key, String defaultmsg) {
        this.key = key;
        this.defaultmsg = defaultmsg;
        items.put(key, this); // ensure all objects are registered
    }
    
    /**
     * Returns the bundle key, which is also the string getEnumFromString accepts to get this
     * constant back.
     */
    public String getKey() {
        return key;
    }

    /**
     * Resolves this constant for the given locale, returning the bundle text when found and
     * defaultmsg otherwise, so the result is never null as long as the default is not null. A null
     * locale makes getBundle throw NullPointerException, which is not caught here.
     */
    public String getTextMessage(Locale locale) {
    	String textMessage = null;
        try {
            // The bundle is requested on every call; ResourceBundle caches loaded bundles itself,
            // so repeated calls do not reload the file.
            ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE_NAME, locale);
            // getString either returns the entry or throws MissingResourceException, so
            // textMessage stays null only when the catch path is taken.
            textMessage = bundle.getString(key);
        }
        catch (MissingResourceException e) {
        	// A missing entry for PRIORITY_ is skipped silently; every other key is traced at
        	// debug level and logged with its full exception at info level.
        	if (!key.equals("PRIORITY_"))
        	{
        		// Uses the flag captured when this constant was built, while the info check below
        		// reads the current level on each call.
        		if (bTraceDebug)
        		{
        			location.debugT(Logger.UWL_UI,e.getMessage());
        		}
        		if (location.beInfo())
        		{
        			Logger.logException(location, Logger.UWL_UI, e);
        		}
        	}
        }
        
        // For example, if the bundle lacks "VIEW_REFRESH_RATE", the exception leaves textMessage
        // null and the caller gets "Page Refresh Rate".
        if (textMessage == null)
        	textMessage = defaultmsg;
        
        return textMessage;
    }
    
    /**
     * Single bundle lookup for an arbitrary key; unlike getTextMessage it returns null on any
     * MissingResourceException instead of a default, so the caller can try further keys. Failures
     * are logged only when debug is enabled at the time of the call.
     */
    private static String textByKey(String key, Locale locale) {
    	String textMessage = null;
        try {
            ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE_NAME, locale);
            textMessage = bundle.getString(key);
        }
        catch (MissingResourceException e) {
        	if (location.beDebug())
        	{
        		Logger.logException(location, Logger.UWL_UI, e);
        	}
        }
        return textMessage;
    }
    /**
     * Retrieve a message by using a code and locale. The message is first looked up with the key as given.
     * If this is not possible, the key with its first letter in upper case is used, and if that key is
     * longer than 32 characters, its first 32 characters are tried as well.
     * 
     * @param key: the value we use as TextMessage key
     * @param locale: the active locale
     * @param defaultValue: a default value which will be returned if the text retrieval is unsuccessful
     */
    public static String lookUpTextByKey(String key, Locale locale, String defaultValue) {
        // First attempt uses the key exactly as passed; only a null result triggers the retries
        // below.
        String textMessage = textByKey(key, locale);
        if (textMessage == null) {
        	// Uppercases just the first character, using Locale.ENGLISH so the result does not
        	// depend on the server's default locale: "dueDate" becomes "DueDate". An empty key
        	// throws StringIndexOutOfBoundsException here, since the first lookup fails and there
        	// is no first character to take.
        	String newkey = key.substring(0,1).toUpperCase(Locale.ENGLISH)+key.substring(1);
        	textMessage = textByKey(newkey, locale);
        	// Truncation is tried only after the capitalized key also failed, and it cuts the
        	// capitalized form: a 40-character key "abc…" is retried as the first 32 characters of
        	// "Abc…". Keys of 32 characters or fewer get no third attempt.
        	if ((textMessage == null) && (newkey.length() > 32)) {
        		newkey = newkey.substring(0,32);
        		textMessage = textByKey(newkey, locale);
        	}
        }
        // The caller's default is returned only when all attempts failed; it may itself be null.
        if (textMessage == null)
        	return defaultValue;
       return textMessage;
    }
    
    
    
    /**
     * Maps a bundle key back to its registered constant, returning null when neither the exact key
     * nor its uppercase form is registered. For example, "yes" misses, then "YES" finds YES;
     * "refresh" misses, and "REFRESH" also misses because that constant is registered as
     * "Refresh", so the result is null.
     */
    public static TextMessageKey getEnumFromString(String key) {
        TextMessageKey myEnum = (TextMessageKey)items.get(key);
        if (myEnum == null)
        {
            // Uppercases with Locale.ENGLISH so the retry matches the ASCII keys above regardless
            // of the default locale. A null key passes the first get, which returns null, and then
            // throws NullPointerException here.
            myEnum = (TextMessageKey)items.get(key.toUpperCase(Locale.ENGLISH));
        }
        return myEnum;
    }
}
