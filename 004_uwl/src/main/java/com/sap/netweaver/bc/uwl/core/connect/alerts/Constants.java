/*
 * Holds only string constants for the alert connector: names of remote ABAP function modules (the
 * FM_ values), their import parameters, export structures and tables, the column names read from
 * those tables, single-letter alert status codes, object-key names and the keys used when mapping
 * alert data onto work items. The class has no methods and no state. Every field is a public
 * static final String set from a literal, so Java inlines each value into the classes that use it,
 * and a changed value only takes effect once those classes are recompiled.
 */
package com.sap.netweaver.bc.uwl.core.connect.alerts;

/**
 * <p>
 * This class is a holder class for a lot of UWL Alert Connector specific constants.
 * All Strings consist either of some kind of ABAP naming or conventions and or
 * specific constants related to other interfaces such as an ABAP implementation.
 * </p>
 */

public class Constants {

	/*
	 * Attachments
	 */
	public static final String ALERT_ATTACHMENT_CONNECTOR_ID = "AlertAttachmentConnector";

	/*
	 * User management attributes
	 */
	public static final String ALERT_CONTAINER_OBJECTTYPE = "AlertContainer";
	public static final String CL_OPTIMIZED_DELTA_PULL_ALERT = "CL_ALERT_UWL_ITEM_PROVIDER";
	public static final String ALERT_ATTR_RECIPIENTS = "recipients";
	public static final String ALERT_ATTR_CATEGORIES = "alertcategory";
	public static final String ALERT_ATTR_TITLE = "alerttitle";
	public static final String ALERT_CONTAINER_PREFIX = "UWL_";

	/*
	 * JCO Function Module References
	 */
	public static final String FM_ALERT_GET_ALERTS_FOR_USER = "SALRT_GET_ALERTS_FOR_USER";
	/**
	 * These are plain names, so a typo is not caught by the compiler and only shows up at run
	 * time.
	 */
	public static final String IP_UNAME = "IP_UNAME";
	public static final String TBL_ET_ALERTS = "ET_ALERTS";

	/*
	 * JCO Table Column Names
	 */
	public static final String JCO_TABLE_COLUMN_ID = "ID";

	public static final String JCO_TABLE_COLUMN_CATEGORY = "CATEGORY";

	/**
	 * The value is CATEGORYT, not CATEGORYTEXT, and any lookup uses the value, not the field name.
	 */
	public static final String JCO_TABLE_COLUMN_CATEGORYTEXT = "CATEGORYT";

	public static final String JCO_TABLE_COLUMN_CREATIMETI = "CREATIMETI";

	public static final String JCO_TABLE_COLUMN_CREATIMEDA = "CREATIMEDA";

	public static final String JCO_TABLE_COLUMN_EXPTIMETI = "EXPTIMETI";

	public static final String JCO_TABLE_COLUMN_EXPTIMEDA = "EXPTIMEDA";

	public static final String JCO_TABLE_COLUMN_STATUS = "STATUS";
	
	public static final String JCO_TABLE_COLUMN_SHORTTEXT = "SHORTTEXT";

	/**
	 * Holds the same string as TITLE further down, as JCO_TABLE_COLUMN_CATEGORY does with CATEGORY
	 * and JCO_TABLE_COLUMN_SHORTTEXT does with SHORTTEXT, so a string comparison cannot tell a
	 * column name from the matching mapping key.
	 */
	public static final String JCO_TABLE_COLUMN_TITLE = "TITLE";

	/* JCO Function Module References */
	public static final String FM_ALERT_GET_ALERT_DATA = "SALRT_GET_ALERT_DATA";
	public static final String IP_GUID = "IP_GUID";

	/* Export Table References */
	public static final String TBL_ES_DATA = "ES_DATA";

	/*
	 * RFC Calls
	 */
	public static final String FM_ALERT_GET_ALERT_ACTIVITIES = "SALRT_GET_ACTIVITIES";
	public static final String TBL_ET_ACTIVITIES = "ET_ACTIVITIES";
	public static final String FM_ALERT_CRM_PORTAL_GET_ACTIVITIES = "CRM_PORTAL_GET_ACTIVITIES";
	public static final String ALERT_GUID = "ALERT_GUID";
	public static final String TBL_ALERT_ACTIVITIES = "ALERT_ACTIVITIES";
	public static final String FM_CRM_PRT_BORTYPE2CRMOTYPE = "CRM_PRT_BORTYPE2CRMOTYPE";
	public static final String IM_BOR_TYPE = "IM_BOR_TYPE";
	public static final String EX_CRM_OBJECT_TYPE = "EX_CRM_OBJECT_TYPE";
	
	public static final String FM_ALERT_GET_LONG_TEXT = "SALRT_GET_LONG_TEXT";
	
	public static final String FM_ALERT_FORWARD_ALERT = "SALRT_FORWARD_ALERT";
	public static final String FM_ALERT_CONFIRM_ALERT = "SALRT_CONFIRM_ALERT";
	public static final String FM_ALERT_PROCESSOR_API = "SALERT_PROCESSOR_API";
	public static final String IP_WAIT_ON_COMMIT = "IP_WAIT_ON_COMMIT";
	public static final String FM_ALERT_GET_CONTAINER = "SALRT_GET_CONTAINER";
	public static final String TBL_ET_VALUES = "ET_VALUES";
	public static final String FM_ALERT_RUNTIME_CONTAINER_API = "SALERT_RUNTIME_CONTAINER_API";
	public static final String IP_ALERT_GUID = "IP_ALERT_GUID";

	public static final String FM_ALERT_GET_CONTAINER_OF_CAT = "SALRT_GET_CONTAINER_OF_CAT";
	public static final String FM_ALERT_GET_RECIPIENTS = "SALRT_GET_RECIPIENTS";
	public static final String FM_ALERT_GET_CATEGORIES = "SALRT_GET_CATEGORIES";
	public static final String FM_ALERT_GET_CATEGORIES_API = "SALERT_GET_CATEGORIES_API";
	
	public static final String FM_BAPI_TRANSACTION_COMMIT = "BAPI_TRANSACTION_COMMIT";
	public static final String FM_ABAP4_COMMIT_WORK = "ABAP4_COMMIT_WORK";
	

	public static final String EP_TEXT = "EP_TEXT";

	public static final String STRUCT_RETURN = "RETURN";

	public static final String TBL_ET_DEFINITION = "ET_DEFINITION";
	
	public static final String TBL_ET_RECIPIENTS = "ET_RECIPIENTS";
	public static final String TBL_ET_CATEGORY = "ET_CATEGORY";
	/**
	 * Unlike its neighbours, this table name has no ET_ prefix, and the _NEW in the field name is
	 * not part of the value.
	 */
	public static final String TBL_ET_CATEGORY_NEW = "CATEGORIES";
	
	
	/*
	 * Initialize method
	 */
	public static final String IP_USER_NAME = "IP_USER_NAME";
	public static final String IP_PROCESSING = "IP_PROCESSING";
	public static final String IP_CATEGORY = "IP_CATEGORY";
	public static final String WAIT = "WAIT";

	/*
	 * JCO Column names
	 */
	public static final String JCO_TABLE_COLUMN_COUNT = "COUNT";

	/*
	 * Alert life cycle Status scheme
	 */
	public static final String STATUS_DELIVERED = "D";
	/**
	 * The five status codes are distinct single letters, so a status value matches at most one of
	 * them; since they are Strings, compare them with equals.
	 */
	public static final String STATUS_CONFIRMED = "C";
	public static final String STATUS_ESCALATED = "E";
	public static final String STATUS_IN_PROCESS_NOT_ESCALATED = "P";
	public static final String STATUS_IN_PROCESS_ESCALATED = "B";

	/**
	 * JCO Structure Definition Columns
	 */
	public static final String JCO_TABLE_COLUMN_LINKNO = "LINKNO";
	/**
	 * The sub-activity description and URL columns are named TEXT and LINK in the table, not DESC
	 * and URL.
	 */
	public static final String JCO_TABLE_COLUMN_SUBACTIVITY_DESC = "TEXT";
	public static final String JCO_TABLE_COLUMN_SUBACTIVITY_URL = "LINK";
	public static final String JCO_TABLE_COLUMN_UNAME = "UNAME";
	public static final String JCO_TABLE_COLUMN_PRIORITY = "PRIORITY";
	public static final String JCO_TABLE_COLUMN_DESCR = "DESCR";
	public static final String JCO_TABLE_COLUMN_ELEMENT = "ELEMENT";
	public static final String JCO_TABLE_COLUMN_VALUE = "VALUE";

	public static final String OBJKEY_BOR_OBJECT_TYPE = "OBJKEY_BOR_OBJECT_TYPE";
	public static final String OBJKEY_CRM_OBJECT_TYPE = "OBJKEY_CRM_OBJECT_TYPE";
	public static final String OBJKEY_GUID = "OBJKEY_GUID";
	public static final String OBJKEY_METHOD = "OBJKEY_METHOD";

	/*
	 * Static mapping strings: Alert Definition <-> UWL WorkItem
	 */
	public static final String CRM_DESCRIPTION = "CRM_DESCRIPTION";
	public static final String LONGTEXTLENGTH = "LONGTEXTLENGTH";
	/**
	 * These two differ from the plain keys by a trailing underscore, which is part of the value
	 * and must be kept if the strings are edited.
	 */
	public static final String ACTIVITYTEXT = "ACTIVITYTEXT_";
	public static final String ACTIVITYLINK = "ACTIVITYLINK_";
	public static final String TITLE = "TITLE";
	public static final String ESCALATED = "ESCALATED";
	public static final String ESCALATIONRECIPIENT = "ESCALATIONRECIPIENT";
	public static final String RECIPIENT = "RECIPIENT";
	public static final String CATEGORY = "CATEGORY";
	public static final String SHORTTEXT = "SHORTTEXT";

}
