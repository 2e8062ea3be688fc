/*
 * Holds the string and character constants that name the elements, attributes and fixed attribute
 * values of the XML configuration format, plus the location and public identifier of its DTD. The
 * class has no instance state and no methods of its own; every member is a public static final
 * compile-time constant, so the Java compiler copies each value into every class that reads it,
 * and a changed value only reaches classes recompiled afterwards. Several constants share one
 * literal, so editing one can silently split it from its twins.
 */
package com.sap.netweaver.bc.uwl.config;

/**
 * This class contains all static String constants needed for dealing with the
 * UWL configuration DTD. It also contains the name and location of the DTD
 * file.
 */

public class DTDConstants {

	/** Version name */
	public static final String VERSION              = "version";	// attribute
	public static final String FINAL                = "final";		// attribute

	/** Strings used for the schema config file. */
	public static final String DTD_BASE_URI     = "http://www.uwl-vendor.example/dtds/nw/uwl/";
	public static final String DTD_FILE         = "uwl_configuration.dtd";
	/**
	 * Built by plain concatenation, so the base URI must keep its trailing slash: base ending in
	 * '/' plus "uwl_configuration.dtd" gives the base directly followed by the file name, while
	 * dropping the slash would glue the last path segment onto the file name. As a concatenation
	 * of constants it is itself a compile-time constant.
	 */
	public static final String DTD_ABSOLUTE_NAME =
		DTD_BASE_URI + DTD_FILE;
	/**
	 * Has the shape of an XML formal public identifier, with owner, description and language
	 * separated by double slashes; any edit changes the identifier text itself.
	 */
	public static final String DTD_NAME_PUBLIC  = "-//SAP//UWL1.0//EN";

	/** Schema config constants */
	public static final char SEPARATOR              = '.';

	/**
	 * Schema Config XML Tags, Attributes and values.
	 */
	public static final String XML_ITEM_TYPES                      = "ItemTypes";
	/**
	 * Element names start upper-case and attribute names lower-case, as the trailing container and
	 * attr. markers show; XML names are case-sensitive, so "ItemType" and "itemType" would be
	 * different names.
	 */
	public static final String XML_ITEM_TYPE                       = "ItemType";	// container
	public static final String XML_ITEM_TYPE_NAME                  = "name";		// attr.
	public static final String XML_CONNECTOR                       = "connector";	// attr.
	/**
	 * Differs from DEFAULT_VIEW at the end of the class only in the case of its first letter, so
	 * the two are different XML names and cannot be swapped.
	 */
	public static final String XML_DEFAULT_VIEW                    =
		"defaultView";	// attr.
	public static final String XML_RESOLVE_USER                    =
		"resolveUserBeforeStorage"; // attr.
	
	/**
	 * SORTABLE through ID carry no XML_ prefix but are still literal attribute texts;
	 * DISPLAY_FORMAT, for example, is "format", not "displayFormat".
	 */
	public static final String SORTABLE                    = "sortable";
	public static final String DISPLAY_FORMAT                    = "format";
	public static final String WIDTH                    = "width";
	public static final String MAX_TEXT_WIDTH                    = "maxTextWidth";
	/**
	 * XML_CUSTOM_ATTR_SOURCE_ID is defined by reference to this constant, so the two always hold
	 * the same "id" text.
	 */
	public static final String ID                    = "id";

	/**
	 * Lower-case literal flag values; a case-sensitive comparison against them would reject "Yes"
	 * or "NO".
	 */
	public static final String YES                    = "yes";
	public static final String NO                    = "no";
	
	public static final String SESSION                    = "session";

	public static final String OR                    = "OR";
	public static final String AND                    = "AND";
	public static final String LANGUAGE             = "Language";
	public static final String DEFAULT                    = "default";
	public static final String TYPE                    = "type";
	public static final String DISPLAY_NAME                    = "displayName";
	/**
	 * Same text as XML_ACTION_HANDLER, so either constant matches the "handler" attribute.
	 */
	public static final String HANDLER                    = "handler";

	public static final String VALIGN                    = "vAlign";
	public static final String HALIGN                    = "hAlign";

	public static final String XML_PROPERTIES                      = "Properties";
	public static final String XML_PROPERTY                        = "Property";

	public static final String XML_EXECUTION_MODE             = "executionMode";
	public static final String XML_LOGICAL_OPERATION             =
		"logicalOperation";

	public static final String XML_CACHING                     = "Caching";

	public static final String XML_DESCRIPTION_BUNDLES =
		"DescriptionBundles";
	public static final String XML_DESCRIPTION_BUNDLE =
		"DescriptionBundle";
	public static final String XML_REFERENCE_BUNDLE = "referenceBundle";

	public static final String XML_DESCRIPTIONS                = "Descriptions";
	public static final String XML_DESCRIPTION                 = "Description";
	/**
	 * ShortDescriptions and LongDescriptions are plural texts, unlike the singular Description
	 * element above.
	 */
	public static final String XML_DESCRIPTION_SHORT
		= "ShortDescriptions";
	public static final String XML_DESCRIPTION_LONG
		= "LongDescriptions";

	public static final String XML_CACHING_SUPPORT
		= "support";
	public static final String XML_CACHING_VALIDITY
		= "cacheValidity";
	public static final String XML_CACHING_EXPIRYTIME
		= "expiryTime";
	public static final String XML_CACHING_REFRESH_PERIOD
		= "refreshPeriod";

	public static final String XML_ITEM_TYPE_CRITERIA
		= "ItemTypeCriteria";
	public static final String XML_SYSTEM_ID
		= "systemId";
	public static final String XML_EXTERNAL_TYPE
		= "externalType";

	/**
	 * CustomAttributes and CustomAttributeSource start upper-case like the other element names,
	 * while objectIdHolder and objectType below are lower-case attribute texts.
	 */
	public static final String XML_CUSTOM_ATTRIBUTES
		= "CustomAttributes";
	public static final String XML_CUSTOM_ATTR_SOURCE
		= "CustomAttributeSource";
	/**
	 * Defined by reference to ID rather than by a second literal, so a change to ID carries over
	 * here.
	 */
	public static final String XML_CUSTOM_ATTR_SOURCE_ID
		= ID;
	public static final String XML_CUSTOM_ATTR_OBJECTID
		= "objectIdHolder";
	public static final String XML_CUSTOM_ATTR_OBJECTTYPE
		= "objectType";

	public static final String XML_ACTIONS		             = "Actions";
	public static final String XML_ACTION                          = "Action";
	public static final String XML_ACTION_HANDLER          = "handler";
	public static final String XML_DEFAULT_ACTION	         = "defaultAction";
	public static final String XML_DEFAULT_GROUP_ACTION	         = "defaultGroupAction";
	public static final String XML_ACTION_GROUP_ACTION          = "groupAction";
	public static final String XML_ACTION_NEW_WINDOW       =
		"launchInNewWindow";
	/**
	 * The attribute text is just "portal", with nothing of the constant's longer name in it.
	 */
	public static final String XML_ACTION_NEW_WINDOW_WITH_PORTAL_FRAME       =
	    "portal";
	public static final String XML_ACTION_WINDOW_NAME       =
		"launchNewWindowName";
	public static final String XML_ACTION_WINDOW_FEATURES       =
		"launchNewWindowFeatures";
	public static final String XML_ACTION_RETURN_DETAIL_PAGE          = "returnToDetailViewAllowed";
	public static final String XML_COMPOUND_EXPRESSION       =
		"CompoundExpression";
	
	public static final String XML_COMPOUND_EXPRESSIONS       =
		"CompoundExpressions";
	public static final String XML_COMPOUND_EXPRESSION_DEFAULT       =
		"defaultViewFilter";
	public static final String XML_UNIQUEID       =
		"uniqueID";
	public static final String XML_EXPRESSION                      = "Expression";
	/**
	 * Same "name" text as XML_ITEM_TYPE_NAME and XML_MENU_NAME, and XML_ACTION_REF below repeats
	 * XML_MENU_ACTIONREF; a lookup by text alone cannot tell which context a value came from.
	 */
	public static final String XML_NAME                   = "name";
	public static final String XML_COMPARATOR             = "comparator";
	public static final String XML_VALUE		      = "value";
	public static final String XML_ACTION_REF		      = "actionRef";
	
	public static final String XML_ATTRIBUTE                      = "Attribute";
	
	/**
	 * Lower-case type keywords; "datetime" is one word distinct from the separate "date" and
	 * "time" values, and "progressindicator" and "dropdownlistbox" are also written without
	 * separators.
	 */
	public static final String XML_ATTRIBUTE_TYPE_DATE                      = "date";
	public static final String XML_ATTRIBUTE_TYPE_TIME                      = "time";
	public static final String XML_ATTRIBUTE_TYPE_DATETIME = "datetime";
	public static final String XML_ATTRIBUTE_TYPE_TABLE                      = "table";
	public static final String XML_ATTRIBUTE_TYPE_INPUT                      = "input";
	public static final String XML_ATTRIBUTE_TYPE_IMAGELINK                      = "imagelink";
	public static final String XML_ATTRIBUTE_TYPE_BUTTON                      = "button";
	public static final String XML_ATTRIBUTE_TYPE_IMAGE                      = "image";
	public static final String XML_ATTRIBUTE_TYPE_CHECKBOX                      = "checkbox";
	public static final String XML_ATTRIBUTE_TYPE_RADIOBUTTON                      = "radiobutton";
	public static final String XML_ATTRIBUTE_TYPE_LINK                      = "link";
	public static final String XML_ATTRIBUTE_TYPE_USER                      = "user";
	public static final String XML_ATTRIBUTE_TYPE_PEOPLE                      = "people";
	public static final String XML_ATTRIBUTE_TYPE_PROGRESS_INDICATOR                      = "progressindicator";
	public static final String XML_ATTRIBUTE_TYPE_DROP_DOWN                      = "dropdownlistbox";
	public static final String XML_ATTRIBUTE_TYPE_STRING                      = "string";
	public static final String XML_ATTRIBUTE_TYPE_PERCENTAGE                      = "percentage";
	public static final String XML_ATTRIBUTE_TYPE_INT                      = "int";
	public static final String XML_ATTRIBUTE_TYPE_DOUBLE                      = "double";
	
	public static final String XML_PRINCIPALS       = "Principals";
	public static final String XML_PRINCIPAL       = "Principal";
	
	public static final String XML_VIEWS       = "Views";
	public static final String XML_VIEW                 = "View";
	/**
	 * Same "AllowedFilters" text as XML_ALLOWED_FILTERS further down.
	 */
	public static final String XML_VIEW_ALLOWED_FILTERS = "AllowedFilters";
	public static final String XML_VIEW_SUPPORTED_ITEMTYPES = "supportedItemTypes";
	public static final String XML_VIEW_COLUMN_ORDER    = "columnOrder";
	/**
	 * Constant names do not always echo their text: this one is "refresh", XML_VIEW_SORT_BY_ORDER
	 * is "sortby" with a lower-case b, and XML_VIEW_ACTION_LOCATION is "actionPosition";
	 * configuration files must use the value, not the constant name.
	 */
	public static final String XML_VIEW_REFRESH_RATE             = "refresh";
	public static final String XML_VIEW_DUE_DATE_SEVERE = "dueDateSevere";
	public static final String XML_VIEW_DUE_DATE_WARNING = "dueDateWarning";
	public static final String XML_VIEW_SORT_BY_ORDER   = "sortby";
	public static final String XML_VIEW_SELECTION_MODE  = "selectionMode";
	/**
	 * The three selection mode values are upper-case single words: NONE, SINGLESELECT and
	 * MULTISELECT.
	 */
	public static final String XML_VIEW_SELECTION_MODE_NONE  = "NONE";
	public static final String XML_VIEW_SELECTION_MODE_SINGLE  = "SINGLESELECT";
	public static final String XML_VIEW_SELECTION_MODE_MULTI  = "MULTISELECT";
	public static final String XML_VIEW_TABLE_DESIGN = "tableDesign";
	/**
	 * "STANDARD" is shared with XML_VIEW_TABLE_NAV_TYPE_STD, so an equality check on the string
	 * alone cannot tell a table design from a navigation type.
	 */
	public static final String XML_VIEW_TABLE_DESIGN_STANDARD = "STANDARD";
	public static final String XML_VIEW_TABLE_DESIGN_ALT = "ALTERNATING";
	public static final String XML_VIEW_TABLE_DESIGN_TRANS = "TRANSPARENT";
	public static final String XML_VIEW_HEADER_NAME= "defaultHeaderName";	
	public static final String XML_VIEW_VISIBLE_ROW= "visibleRowCount";
	public static final String XML_VIEW_SHOW_HEADER= "headerVisible";
	public static final String XML_VIEW_EMPHASIZED_ITEMS= "emphasizedItems";
	public static final String XML_VIEW_SHOW_TABLE_NAV_FOOTER = "tableNavigationFooterVisible";
	public static final String XML_VIEW_TABLE_NAV_TYPE = "tableNavigationType";
	public static final String XML_VIEW_QUERY_RANGE = "queryRange";
	public static final String XML_VIEW_TABLE_NAV_TYPE_STD = "STANDARD";
	public static final String XML_VIEW_TABLE_NAV_TYPE_POWER = "POWERNAV";
	public static final String XML_VIEW_TABLE_NAV_TYPE_BRIEF = "BRIEFNAV";
	public static final String XML_VIEW_TABLE_NAV_TYPE_CUST = "CUSTOMNAV";
	public static final String XML_VIEW_DISPLAY_ONLY_DEFINED_ATTRIBUTES = "displayOnlyDefinedAttributes";
	public static final String XML_VIEW_DYNAMIC_CREATION_ALLOWED = "dynamicCreationAllowed";
	public static final String XML_VIEW_ACTION_LOCATION = "actionPosition";
	
	public static final String XML_GLOBAL_DISPLAY_ATTRIBUTES       =
		"GlobalDisplayAttributes";
	public static final String XML_DISPLAY_ATTRIBUTE             =
		"DisplayAttribute";
	public static final String XML_DISPLAY_ATTRIBUTES       =
		"DisplayAttributes";

	/**
	 * Named DATA_MAP, but the element texts are ImageMapping and ImageMap; the constant for a
	 * map's name has the text "value", the same as XML_VALUE, and XML_DATA_MAP_DEFAULT repeats
	 * DEFAULT.
	 */
	public static final String XML_DATA_MAPPING = "ImageMapping";
	public static final String XML_DATA_MAP = "ImageMap";
	public static final String XML_DATA_MAP_NAME    = "value";
	public static final String XML_DATA_MAP_DEFAULT = "default";
	public static final String XML_DATA_MAP_IMAGE_NAME  = "imageName";

	public static final String XML_MENU_ITEM = "MenuItem";
	public static final String XML_MENU_MAIN = "Menu";
	public static final String XML_MENU_NAME = "name";
	public static final String XML_MENU_ACTIONREF = "actionRef";

	public static final String XML_NAVIGATION_NODE = "NavigationNode";
	public static final String XML_NAVIGATION_VIEW = "view";
	public static final String XML_NAVIGATION_DISPLAY_COUNT_IN_TITLE
		= "displayItemCountInTitle";
	public static final String XML_NAVIGATION_REF_GROUP	= "referenceGroup";
	public static final String XML_NAVIGATION_VISIBLE = "visible";
	/**
	 * The text is "keepItemCountUpdated", unrelated in wording to the constant's name.
	 */
	public static final String XML_NAVIGATION_DISPLAY_ITEM_COUNT = "keepItemCountUpdated";
	
	public static final String UWL_CONFIG                  = "UWLConfiguration";
	
	public static final String XML_ALLOWED_FILTERS                 =
		"AllowedFilters";
	public static final String XML_CONFIRM_DESCRIPTIONS            =
		"ConfirmDescriptions";
	/**
	 * Lower-case "reference", distinct from the "referenceBundle" text of XML_REFERENCE_BUNDLE.
	 */
	public static final String XML_REFERENCE                       = "reference";
	
	/**
	 * The text is "displayOrderPriority", not a word from the constant's name.
	 */
	public static final String XML_ACTION_PRIORITY = "displayOrderPriority";
	/**
	 * A one-character string holding an asterisk; as a plain string it is not a pattern, so it
	 * only acts as a wildcard where code compares against it explicitly.
	 */
	public static final String ALL_TYPES_WILD_CARD = "*";
	
        /**
         * Differs from XML_DEFAULT_VIEW only by its upper-case first letter, so the two name
         * different things in XML.
         */
        public static final String DEFAULT_VIEW                       =
                "DefaultView";
}
