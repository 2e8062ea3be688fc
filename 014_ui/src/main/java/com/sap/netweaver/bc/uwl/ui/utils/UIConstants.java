/*
 * Holds string constants for the UI layer: element and container IDs, context attribute names,
 * action, event and parameter names, property keys, data type tags, image paths and layout values.
 * Every member is a public static final String with a literal value, so the class has no state, no
 * methods and no call order to respect. Several constants hold the same text under different
 * names, and a few values repeat the text of others joined by hand, so changing one value means
 * checking its twins too.
 */
package com.sap.netweaver.bc.uwl.ui.utils;

/**
 * Each field is a compile-time constant, so javac copies the literal into every class that reads
 * it; after changing a value, recompile all classes that use it or they keep the old text.
 */
public class UIConstants {
	/*Application termstart*/
	public final static String DISPLAY_ATTRIBUTE_TABLE = "DisplayAttributeTable"; 
	public final static String PROPERTY_HEADER = "PropertyGroupHeader";
	/**
	 * FILTER_INPUT_KEY has the same value, "filterInput", as FILTER_INPUT further down, so an
	 * equals check against either one matches both, and editing only one of them splits them
	 * apart.
	 */
	public final static String FILTER_INPUT_KEY = "filterInput";
	public final static String FILTER_INPUT_STR_KEY = "filterStrInput";
	/*Application termend*/
	
	/** This constant defines the string data type */
	public static final String STRING_TYPE = "string";
	
	// UIDs for Personalize View
	
	public static final String PERSONALIZE_FILTER_COLUMN_2 = "filterColumnSelection2";
	/**
	 * The numbered names here and the 1/2 filter inputs and contexts below come in pairs whose
	 * values differ only in the trailing digit, for example "filterColumnSelection1" and
	 * "filterColumnSelection2"; rename both members of a pair together.
	 */
	public static final String PERSONALIZE_FILTER_COLUMN_1 = "filterColumnSelection1";
	public static final String PERSONALIZE_DEFAULT_FILTER_LABEL = "DefaultFilterLabel";
	public static final String PERSONALIZE_DEFAULT_FILTER = "defaultFilterSelector";
	public static final String PERSONALIZE_FILTER_CREATE_AREA = "FilterCreationArea";
	public static final String PERSONALIZE_QUERY_DATE_LABEL = "QueryDateLabel";
	/**
	 * Holds "queryDateRange", the same text as QUERY_DATE_RANGE further down.
	 */
	public static final String PERSONALIZE_QUERY_DATE = "queryDateRange";
	public static final String PERSONALIZE_FILTER_STRING = "filterString";
	public static final String PERSONALIZE_FILTER_INPUT = "filterInputByKey";
	public static final String PERSONALIZE_FORMAT_LABEL = "formatLabel";
	public static final String PERSONALIZE_DATE_FORMAT_ELEMENT = "dateFormat";
	public static final String PERSONALIZE_TYPE_LABEL = "typeLabel";
	public static final String PERSONALIZE_DATATYPE = "dataType";
	public static final String PERSONALIZE_FILTER_CONTAINER = "ExistingFilterContainerArea";
	public static final String PERSONALIZE_FILTER_INPUT_2 = "filterInputByKey2";
	public static final String PERSONALIZE_FILTER_INPUT_1 = "filterInputByKey1";
	/**
	 * "columnIndex" is a parameter name, not an index value; any number travels separately under
	 * this key.
	 */
	public static final String PERSONALIZE_COLUMN_INDEX_PARAM = "columnIndex";
	public static final String PERSONALIZE_COLUMN_SELECTION = "ColumnSelection";
	
	//UIDs for Dynamic Attributes
	
	public static final String DYNAMIC_KEY = ".dynamic_";
	public static final String REMOVE_FROM_NAV_BUTTON = "removeFromNavButton";
	public static final String ADD_TO_NAV_BUTTON = "addToNavButton";
	/**
	 * ADD_TO_NAV and REMOVE_FROM_NAV hold the long forms "addToNavigation" and
	 * "removeFromNavigation", while the two button constants above add a "Button" ending to a
	 * shorter stem.
	 */
	public static final String ADD_TO_NAV = "addToNavigation";
	public static final String REMOVE_FROM_NAV = "removeFromNavigation";
	
	// UIDs for Personalize View
	public static final String V_ALIGN = "vAlignment";
	public static final String H_ALIGN = "hAlignment";
	public static final String VIS_ROW_SIZE = "visibleRowSize";
	public static final String REFRESH_RATE = "refreshRate";
	public static final String AUTO_FORCE_REFRESH = "autoForceRefresh";
	public static final String EXISTING_FILTERS = "existingFilterItem";
	/**
	 * These equal the results of String.valueOf(false) and String.valueOf(true), and
	 * Boolean.parseBoolean reads them back as the matching boolean.
	 */
	public static final String FALSE = "false";
	public static final String TRUE = "true";
	/**
	 * The table design values are upper case while the sort directions below are lower case
	 * ("asc", "desc"); String.equals is case sensitive, so "ASC" would not match ASCENDING.
	 */
	public static final String ALTERNATING = "ALTERNATING";
	public static final String STANDARD = "STANDARD";
	public static final String DESCENDING = "desc";
	public static final String ASCENDING = "asc";
	/**
	 * Each of these button IDs ends in "Button", the same ending as BUTTON_SUFFIX further down but
	 * without its leading underscore.
	 */
	public static final String RENAME_BUTTON = "RenameButton";
	public static final String DELETE_BUTTON = "DeleteButton";
	public static final String COPY_BUTTON = "CopyButton";
	public static final String RESTORE_BUTTON = "RestoreButton";
	/**
	 * Event names for a confirm/cancel pair; CANNOT_SAVE sits beside them with the same
	 * capitalised style.
	 */
	public static final String CANCEL_EVENT = "CancelEvent";
	public static final String CONFIRM_EVENT = "ConfirmEvent";
	public static final String CANNOT_SAVE = "CannotSave";
	/**
	 * "MoveRight" and "MoveLeft" form a pair, while REMOVE_ATTRIBUTE_ACTION is just "Remove", so a
	 * check for names starting with "Move" never matches it.
	 */
	public static final String MOVE_RIGHT_ACTION = "MoveRight";
	public static final String MOVE_LEFT_ACTION = "MoveLeft";
	public static final String REMOVE_ATTRIBUTE_ACTION = "Remove";
	/**
	 * The literal text "none", a real non-empty value, distinct from null or the empty string.
	 */
	public static final String NONE = "none";
	public static final String FILTER_OPERATOR_CONTEXT = "filterOperator";
	public static final String FILTER_INPUTSTR2_CONTEXT = "filterStrInput2";
	public static final String FILTER_INPUTSTR1_CONTEXT = "filterStrInput1";
	public static final String FILTER_COMPARE2_CONTEXT = "filterCompare2";
	public static final String FILTER_COMPARE1_CONTEXT = "filterCompare1";
	public static final String FILTER_COLUMN2_CONTEXT = "filterColumn2";
	public static final String FILTER_COLUMN1_CONTEXT = "filterColumn1";
	public static final String DEFAULT_FILTER_CONTEXT = "defaultFilter";
	public static final String FOOTER_VISIBLE_CONTEXT = "footerVisible";
	public static final String HEADER_VISIBLE_CONTEXT = "headerVisible";
	public static final String TABLE_DESIGN_CONTEXT = "tableDesign";
	public static final String AVAILABLE_CONTEXT = "availableAttributes";
	public static final String QUERY_DATE_RANGE = "queryDateRange";
	public static final String PERSONAL_VIEW_CAPTION = "PersonalizationViewName";
	/**
	 * CONTROL_CONTEXT holds "Controls", identical to CONTROLS_CONTEXT further down, so either name
	 * reaches the same context entry.
	 */
	public static final String CONTROL_CONTEXT = "Controls";
	
	
    // Enumeration used for alignment
    public static final String JUSTIFY = "JUSTIFY";
    /**
     * All alignment values are upper case; the horizontal ones (JUSTIFY, RIGHT, LEFT, CENTER) come
     * first and the vertical ones (TOP, MIDDLE, BOTTOM, BASELINE) after.
     */
    public static final String RIGHT = "RIGHT";
    public static final String LEFT = "LEFT";
    public static final String CENTER = "CENTER";
    public static final String TOP = "TOP";
    public static final String MIDDLE = "MIDDLE";
    /**
     * The constant is named BOOTOM but its value is "BOTTOM".
     */
    public static final String BOOTOM = "BOTTOM";
    public static final String BASELINE = "BASELINE";
	
    /**
     * Sort columns and sort directions form three slots numbered 1 to 3, each column paired with
     * the direction that has the same digit.
     */
    public static final String SORT_COLUMN3 = "sortColumn3";
    public static final String SORT_COLUMN2 = "sortColumn2";
    public static final String SORT_COLUMN1 = "sortColumn1";
    /**
     * MAIN_REFRESH_BIND further down equals "UWLView" + DOT + REFRESH_RATE as written text, but it
     * is a separate literal, so changing DOT or REFRESH_RATE does not change it.
     */
    public static final String DOT = ".";
    public static final String SORT_DIRECTION1 = "sortDirection1";
    public static final String SORT_DIRECTION2 = "sortDirection2";
    public static final String SORT_DIRECTION3 = "sortDirection3";
    public static final String DUE_DATE_SEVERE = "indicateDueDateSevere";
    public static final String DUE_DATE_WARNING = "indicateDueDateWarning";
    /**
     * Starts with an underscore, so appending it to a name such as "view" gives "view_personal".
     */
    public static final String PERSONAL_SUFFIX = "_personal";
    /**
     * These three values repeat TYPE_TIME, TYPE_DATETIME and TYPE_DATE below exactly; either set
     * of names matches the same strings.
     */
    public static final String TIME_TYPE = "time";
    public static final String DATE_TIME_TYPE = "datetime";
    public static final String DATE_TYPE = "date";
    public static final String DROP_DOWN_ID_PARAMETER = "DropDownId";
    /**
     * "key" is also the value of DROPDOWN_KEY further down.
     */
    public static final String DROP_DOWN_KEY_PARAMETER = "key";
    public static final String STATUS_ICON = "statusIcon";
    public static final String DETAIL_ATTRIBUTE = "detailIcon";
    /**
     * The image paths are relative ("images/..." with no leading slash) and end in ".gif".
     */
    public static final String ICON_DETAIL = "images/icon_detail.gif";
    public static final String ICON_NOTE = "images/ico16_note.gif";
    public static final String ICON_ATTACHMENT = "images/icon_attach.gif";
    public static final String SUBSTITUTED_USER_ITEMS = "UserItems";
    public static final String MY_ITEMS = "MyItems";
    public static final String SUBSTITUTION_FOR_ID = "substitutionForId";
    public static final String SKIP_OPEN_ACTION = "_uwlSkipOpenAction";
    public static final String CHECKBOX_TYPE = "checkbox";
    public static final String RADIO_BUTTON_TYPE = "radiobutton";
    /**
     * These match TYPE_PERCENTAGE, TYPE_DOUBLE, TYPE_INT and TYPE_PROGRESS_INDICATOR below; note
     * the integer tag is "int", not "integer" as in DDIC_INT.
     */
    public static final String PERCENTAGE_TYPE = "percentage";
    public static final String DOUBLE_TYPE = "double";
    public static final String INTEGER_TYPE = "int";
    public static final String PROGRESS_INDICATOR_TYPE = "progressindicator";
    /**
     * Equals Object.class.getName(), the fully qualified class name as plain text.
     */
    public static final String JAVA_OBJECT_DEFINE = "java.lang.Object";
    /**
     * These values end in an underscore so the attribute name can follow directly, for example
     * "color_" + "subject" gives "color_subject"; ROW_DESIGN_ATTRIBUTE is a complete name and has
     * no such ending.
     */
    public static final String COLOR_PREFIX_ATTRIBUTE = "color_";
    public static final String TOOLTIP_PREFIX_ATTRIBUTE = "tooltip_";
    public static final String ROW_DESIGN_ATTRIBUTE = "row_design";
    /**
     * All four share the prefix "ddic:com.sap.dictionary." followed by the type word; the integer
     * one spells "integer" while INTEGER_TYPE uses "int".
     */
    public static final String DDIC_DOUBLE = "ddic:com.sap.dictionary.double";
    public static final String DDIC_BOOLEAN = "ddic:com.sap.dictionary.boolean";
    public static final String DDIC_INT = "ddic:com.sap.dictionary.integer";
    public static final String DDIC_STRING = "ddic:com.sap.dictionary.string";
    public static final String LINK_TYPE_ATTRIBUTE = "linkType_";
    public static final String MENU_ID_ATTRIBUTE = "cellMenuId_";
    public static final String CONFIGURATION_GROUP_PROPERTY = "configureGroup";
    /**
     * The two values with the "sap_uwl_" prefix are in snake case, unlike the camel-case keys
     * around them.
     */
    public static final String APP_CONTEXT_PROPERTY = "sap_uwl_app_context";
    public static final String VIEW_NAME_PROPERTY = "sap_uwl_viewname";
    public static final String NAVIGATION_PROPERTY_NAME = "useNavigationId";
    public static final String DISPLAY_PREVIEW = "displayPreview";
    public static final String DISPLAY_SUPPORT_INFO = "displaySupportInformation";
    public static final String DELAY_ON_LOAD = "delayProviderOnLoadDuration";
    public static final String EXCLUDE_ACTION_LIST = "excludeActions";
    public static final String OUTDATED_DELAY = "delayItemOutdated";
    /**
     * The value is "ivew_pcd_id" exactly as written; any matching key must use the same spelling.
     */
    public static final String IVIEW_PCD_ID = "ivew_pcd_id";
    public static final String PCD_LOCATIOM = "pcdLocation";
    public static final String DISPLAY_CREATE_DELETE_IN_SUBSTITUTION = "displayCreateDeleteInSubstitution";
    public static final String DISABLE_TURN_OFF_IN_SUBSTITUTION = "disableTurnOffInSubstitution";
    public static final String HIDE_RULE_ACTIVATION_IN_SUBSTITUTION = "hideRuleActivtionInSubstitution";
    public static final String DISABLE_SUBSTITUTION_PROFILES = "disableSubstitutionProfiles";
    /**
     * Lower-case status words, compared as plain text.
     */
    public static final String UNREAD = "unread";
    public static final String NEW = "new";
    public static final String NAV_SEPERATOR = "uwlSeperator";
    /**
     * IDs of the substitution UI elements; the three radio buttons differ only in their trailing
     * digit.
     */
    public static final String SUBSTITUTE_DROPDOWN ="DropDownByKey1";
    public static final String SUBSTITUTE_RADIOBUTTON_3 = "RadioButton3";
    public static final String SUBSTITUTE_RADIOBUTTON_2 = "RadioButton2";
    public static final String SUBSTITUTE_RADIOBUTTON_1 = "RadioButton1";
    public static final String SUBSTITUTE_LABEL = "LabelWorkOn";
    /**
     * The value is "SubstitutionConatiner" exactly as written, so the element ID must carry that
     * spelling to match.
     */
    public static final String MAIN_SUBSTITUTION_AREA = "SubstitutionConatiner";
    public static final String SUBSTITUTION_HEADER = "substitutionHeader";
    public static final String MAIN_CONNECTION_STATUS_WINDOW = "UWLConnectionStatus";
    public static final String MAIN_CONNECTION_STATUS_DATA = "UWLConnectionStatusData";
    public static final String SUBSTITUTE_ALL_ITEMS = "AllItems";
    public static final String MULTISELECT = "MULTISELECT";
    public static final String TABLE_NAV_PREFIX = "TableNavigation_";
    public static final String MAIN_SUPPORT_INFO = "SupportInfoArea";
    public static final String CONNECTION_STATUS = "ConnectionStatus";
    public static final String MAIN_REFRESH_BIND = "UWLView.refreshRate";
    /**
     * Equals "StateInformation" + DOT + DELAY_ON_LOAD as text, written out as its own literal, so
     * it does not follow changes to those two constants.
     */
    public static final String MAIN_ON_LOAD_BIND = "StateInformation.delayProviderOnLoadDuration";
    public static final String MAIN_TIMER = "TimedTrigger";
    public static final String MAIN_CONTENT_AREA = "MainContentArea";
    public static final String EVENT_REFRESH_BACKEND = "refreshUwlBackend";
    public static final String EVENT_REFRESH = "refreshUWL";
    /**
     * Unlike the short event names beside it, this value is a URN-style namespace string starting
     * with "urn:".
     */
    public static final String EVENT_NAME = "urn:com.sap.netweaver.bc.uwl.ui";
    public static final String EVENT_SELECTED_ITEM = "itemSelected";
    public static final String SUBJECT = "subject";
    public static final String ITEM_CLICK_ACTION = "onItemClick";
    public static final String USER_NOTE_PLAIN_TEXT = "TextEdit";
    /**
     * Four of these keys begin with "UWLConnection", but CONNECTION_TYPE_KEY begins with
     * "UWLConnector", so a startsWith("UWLConnection") test would skip it.
     */
    public static final String CONNECTION_ACCESSDATE_KEY = "UWLConnectionAccessDateKey";
    public static final String CONNECTION_MESSAGE_KEY = "UWLConnectionMessageKey";
    public static final String CONNECTION_STATUS_KEY = "UWLConnectionStatusKey";
    public static final String CONNECTION_SYSTEM_KEY = "UWLConnectionSystemKey";
    public static final String CONNECTION_TYPE_KEY = "UWLConnectorTypeKey";
    /**
     * TITLE holds "HeaderTitle", the same value as HISTORY_HEADER further down.
     */
    public static final String TITLE = "HeaderTitle";
    public static final String NOTE_SECTION = "UserNoteSection";
    public static final String USER_SELECTION_CONTAINER = "UserSelectionContainer";
    public static final String ADD_ASSIGN = "addAssignee"; 
    public static final String UI_DESC_FORWARD = "SectionDescriptionForward";
    public static final String FOLLOWUP_AREA = "FollowupArea";
    public static final String FOLLOWUP_LABEL = "FollowUpLabel";
    public static final String FOLLOWUP_DESC = "FollowupDescription";
    public static final String DATE_BUTTON = "ChooseDateButton";
    public static final String UI_FOLLOWUP_INPUT = "FollowupDateInput";
    public static final String UI_DATE_NAV = "DateNavigator1";
    /**
     * The attachment actions are lower camel case, while the upload and remove button IDs below
     * are capitalised.
     */
    public static final String UWL_ADD_ATTACHMENT_ACTION = "uploadAttachment";
    public static final String UWL_REMOVE_ATTACHMENT_ACTION = "removeAttachment";
    /**
     * The upload parameter names: file content, MIME type, file name, and the attachment ID used
     * when removing.
     */
    public static final String ATTACHMENT_CONTENT = "content";
    public static final String ATTACHMENT_MIME_TYPE = "fileMimeType";
    public static final String ATTACHMENT_FILENAME = "fileName";
    public static final String ATTACHMENT_ID_PARAM = "attachmentId";
    public static final String ATTACHMENT_UPLOAD_BUTTON = "Upload";
    public static final String ATTACHMENT_FILE_UPLOAD = "FileUpload1";
    public static final String ATTACHMENT_REMOVE_BUTTON = "RemoveButton";
    public static final String ATTACHMENT_HEADER = "ManagerAttachmentHeader";
    public static final String MEMO_HEADER = "AddMemoHeader";
    public static final String UWL_ADD_MEMO = "addMemo";
    public static final String UWL_UPLOAD_MEMO = "uploadMemo";
    public static final String ATTACHMENT_MANAGE_NONOTE = "excludeNotes";
    public static final String HISTORY_CONTAINER = "HistoryContainer";
    public static final String HISTORY_HEADER = "HeaderTitle";
    public static final String NOLOG_MESSAGE = "NoLogMessage";
    public static final String WFLOG_CONTAINER = "WFLogContainer";
    public static final String STEPLOG_CONTAINER = "StepLogContainer";
    public static final String STEPLOG_TABLE = "StepLogTbl";
    public static final String RETURN_TO_CALLER = "uwlReturnToTable";
    public static final String OTHER_CONTAINER = "OtherContainer";
    public static final String OTHER_AREA = "OtherArea";
    public static final String ATTACHMENT_AREA = "AttachmentContainer";
    /**
     * String.equals and startsWith are case sensitive, so this literal matches "<HTML>" but not
     * "<html>" unless compared with equalsIgnoreCase or after case conversion.
     */
    public static final String HTML_TAG = "<HTML>";
    /**
     * "<!--" is the opening delimiter of an HTML comment.
     */
    public static final String HTML_COMMENT_PREFIX = "<!--";
    public static final String DESCRIPTION_SECTION = "DescriptionSection";
    /**
     * A closed and open icon pair for the same toggle; both are 12-pixel variants by their file
     * names.
     */
    public static final String YOUCANALSO_CLOSED_GIF = "images/ico12_close.gif";
    public static final String YOUCANALSO_OPEN_GIF = "images/ico12_open.gif";
    public static final String YOUCANALSO_TOGGLE = "ToggleGroupAreaLink";
    public static final String YOUCANALSO_HEADER = "HeaderText";
    public static final String YOUCANALSO_HEADER_AREA = "HeaderContainer";
    public static final String YOUCANALSO_AREA = "AlsoContainer";
    public static final String YOUCANALSO_ACTION_AREA = "AlsoActionContainer";
    public static final String MANAGE_ATTACHMENT_ACTION = "manageAttachments";
    public static final String VIEW_HISTORY_ACTION = "viewHistory";
    public static final String VIEW_MEMO_ACTION = "viewMemos";
    public static final String VIEW_HISTORY_ACTION_LINK = "viewHistory_ActionLink";
    public static final String VIEW_MEMO_ACTION_LINK = "viewMemos_ActionLink";
    public static final String HANDLE_USER_DECISION = "HandleUserDecision";
    public static final String ACTION_CONTAINER = "UserDecisionActionContainer";
    public static final String USER_NOTE = "UserNote";
    public static final String HEADER = "DefaultTextView";
    public static final String USER_DECISION_SECTION = "UserDecisionSection";
    /**
     * Date style names are lower case: default, full, long, medium and short.
     */
    public static final String DATE_DEFAULT = "default";
    public static final String DATE_FULL = "full";
    public static final String DATE_LONG = "long";
    public static final String DATE_MEDIUM = "medium";
    public static final String DATE_SHORT = "short";
    public static final String TYPE_DATE = "date";
    public static final String TYPE_TIME = "time";
    public static final String TYPE_DATETIME = "datetime";
    /**
     * TYPE_PEOPLE, TYPE_IMAGE and TYPE_LINK further down have no matching *_TYPE twin above.
     */
    public static final String TYPE_PEOPLE = "people";
    public static final String TYPE_PROGRESS_INDICATOR = "progressindicator";
    public static final String TYPE_PERCENTAGE = "percentage";
    public static final String TYPE_INT = "int";
    public static final String TYPE_DOUBLE = "double";
    public static final String TYPE_IMAGE = "image";
    /**
     * Ends in an underscore so a key can be appended, for example "imageVisibleKey_" + "status"
     * gives "imageVisibleKey_status".
     */
    public static final String VISIBLE_IMAGE_KEY = "imageVisibleKey_";
    public static final String EMPTY_IMAGE_INDICATOR = "AccessiblilityHideImage";
    public static final String LONG_SUFFIX = "Long";
    public static final String SHORT_SUFFIX = "Short";
    /**
     * Pixel lengths written with the "px" unit; FULL_WIDTH is a percentage and PADDING_1_PX
     * appears further down.
     */
    public static final String PADDING_SMALL = "3px";
    public static final String PADDING_12_PX = "12px";
    public static final String PADDING_6_PX = "6px";
    public static final String FULL_WIDTH = "100%";
    /**
     * The filter button ID is "Search", not a name containing "Filter".
     */
    public static final String FILTER_BUTTON = "Search";
    public static final String FILTER_INPUT = "filterInput";
    /**
     * Parameter names that carry an index or ID along with the matching action names below.
     */
    public static final String ACTION_SELECT_FILTER_PARAM = "filterIndex";
    public static final String ACTION_SELECT_SORT_GROUP_PARAM = "sortGroupIndex";
    public static final String ACTION_SELECT_FILTER = "SelectFilter";
    public static final String ACTION_SORT_GROUP = "SelectSortGroup";
    public static final String ACTION_SELECT_NAV = "SelectNavigation";
    public static final String ACTION_SELECT_NAV_PARAM = "navigationId";
    public static final String FILTER_DROPDOWN = "filterDropDown";
    public static final String FIRST_DROPDOWN = "firstDropDown";
    public static final String SECOND_DROPDOWN = "secondDropDown";
    public static final String SORT_GROUP_DROPDOWN = "sortGroupDropDown";
    public static final String CONTROLS_CONTEXT = "Controls";
    public static final String TAB_KEY = "tab";
    public static final String DROPDOWN_KEY = "key";
    public static final String CLOSE_POP_IN_ACTION = "ClosePopIn";
    /**
     * The four priority values share the prefix "priority", from low to very high.
     */
    public static final String LOW = "priorityLow";
    public static final String MEDIUM = "priorityMedium";
    public static final String HIGH = "priorityHigh";
    public static final String VERY_HIGH = "priorityVeryHigh";
    public static final String REFRESH_ACTION = "refresh";
    public static final String TEMP_SEARCH_INPUT = "tempFilterInput";
    public static final String SELECT_NAV_IN_POPIN = "SelectNavigationWithPopin";
    public static final String WIZARD_ACTION ="defaultGlobalWizard";
    public static final String SUBSTITUTION_ACTION = "SubstitutionRules";
    public static final String SUBSTITUTION = "Substitution";
    /**
     * These suffixes all begin with an underscore so they can follow an element ID, for example
     * "main" + TOOLBAR_KEY gives "main_ToolBar"; TOOLBAR_RIGHT_KEY holds
     * "_ToolBar_Rigth_Container" exactly as written.
     */
    public static final String TOOLBAR_RIGHT_KEY = "_ToolBar_Rigth_Container";
    public static final String SHOW_LABEL_KEY = "_Show_label";
    public static final String SHOW_SORT_GROUP_LABEL_KEY = "_Show_Sort_Group_label";
    public static final String TOOLBAR_LEFT_KEY = "_ToolBar_Left_Container";
    public static final String TOOLBAR_KEY = "_ToolBar";
    public static final String TITLE_DESC_KEY = "_Title_Description";
    public static final String TITLE_KEY = "_Title";
    public static final String CONTENT_KEY = "_Content";
    public static final String FILTER_BUTTON_KEY = "_Filter_Button";
    public static final String ADVANCED_BUTTON_KEY = "_Advanced_Button";
    public static final String TOGGLE_PREVIEW_ACTION = "TogglePreviewDisplay";
    public static final String PERSONALIZEDVIEW_ACTION = "PersonalizeView";
    public static final String ADVANCED_ACTION = "Advance";
    public static final String GO_ACTION = "Go";
    public static final String CLEAR_ACTION ="ResetFilters";
    public static final String PERSONALIZE_ACTION = "personalize";
    /**
     * Suffixes like these follow the same rule, while SEND_DROPDOWN_CONTEXT_KEY and
     * DUE_DROPDOWN_CONTENT_KEY are plain context names without an underscore.
     */
    public static final String SEND_DATE_DROPDOWN_SUFFIX = "_Sent_Date_DropDown";
    public static final String SEND_DROPDOWN_CONTEXT_KEY = "sentDropDown";
    public static final String DUE_DATE_SUFFIX = "_Due_Date_DropDown";
    public static final String DUE_DROPDOWN_CONTENT_KEY = "dueDropDown";
    public static final String CLEAR_FILTER_SUFFIX = "_Clear_Filter_Button";
    public static final String ADVANCED_FILTER_SUFFIX = "_Advanced_Filter_Button";
    public static final String FILTER_INPUT_SUFFIX = "_Filter_Input_Field";
    public static final String FILTER_TEXT_LABEL = "_Filter_by_text_Label";
    public static final String TOGGLE_BUTTON_SUFFIX = "_Toggle_Button";
    public static final String BUTTON_SUFFIX = "_Button";
    public static final String SECOND_DROPDOWN_SUFFIX = "_Second_Navigation_DropDown";
    public static final String FIRST_NAV_DROPDOWN_SUFFIX = "_First_Navigation_DropDown";
    public static final String FILTER_DROPDOWN_SUFFIX = "_ViewFilter_DropDown";
    public static final String SORT_GROUP_DROPDOWN_SUFFIX = "_ViewSortGroup_DropDown";
    public static final String PADDING_1_PX = "1px";
    public static final String TYPE_LINK = "link";
    public static final String YOUCANALSO_GROUP_ID = "youCanAlsoDo";
    /**
     * The seven section names that follow are upper case, so they match only upper-case text.
     */
    public static final String EXCLUDE_PREVIEW_SECTIONS = "excludePreviewSections";
    public static final String PREVIEW_UPC_SUBJECT_SECTION = "SUBJECT";
    public static final String PREVIEW_UPC_ATTRIBUTES_SECTION = "ATTRIBUTES";
    public static final String PREVIEW_UPC_DESCRIPTION_SECTION = "DESCRIPTION";
    public static final String PREVIEW_UPC_ATTACHMENTS_SECTION = "ATTACHMENTS";
    public static final String PREVIEW_UPC_NOTES_SECTION = "NOTES";
    public static final String PREVIEW_UPC_USER_DECISION_SECTION = "USERDECISION";
    public static final String PREVIEW_UPC_ACTIONS_SECTION = "ACTIONS";

    /**
     * Flag name for a read-only table, compared like the other keys.
     */
    public static final String SET_TABLE_READONLY = "setTableReadOnly";
    
    /**
     * Key name for treating the all-items profile as default; like every field here it is a
     * compile-time constant.
     */
    public static final String ADD_ALL_PROFILE_AS_DEFAULT = "addDefaultAllProfile";
}
