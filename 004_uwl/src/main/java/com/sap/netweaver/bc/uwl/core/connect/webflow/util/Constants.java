/*
 * Gathers, as static final fields, the names of the remote function modules, one class and two
 * transactions the Webflow provider calls, plus the work item priority range, item type letters,
 * status strings, attachment type codes and launch parameter keys. The class holds no state, so
 * its fields can be read without creating an instance. Mapping, for one, keys its status table on
 * the STATUS_ strings to turn Webflow status text into UWL statuses.
 */
package com.sap.netweaver.bc.uwl.core.connect.webflow.util;

/**
 * Collection of constants used by the Webflow Provider plugin.
 */
public class Constants {

	/**
	 * @name Remote Function Modules and Methods
	 * <p>Below are the remote function modules and methods the plugin uses in order to get data from Webflow and handle
	 * changes made by the user.</p>
	 */
	/*@{*/
	public static final String FM_LOCAL_INBOX_GET           = "SWK_LOCAL_INBOX_GET";
	/**
	 * The inbox names come in three forms: the plain one above, NEW0 and NEW. The outbox names
	 * below follow the same pattern.
	 */
	public static final String FM_LOCAL_INBOX_GET_NEW0      = "SAP_WAPI_CREATE_WORKLIST";
	public static final String FM_LOCAL_INBOX_GET_NEW       = "SWN_UWL_GET_WORKLIST";
	public static final String FM_GET_RESUBMISSIONS         = "SWN_UWL_GET_RESUBMISSIONS";

	public static final String FM_LOCAL_OUTBOX_GET          = "SWK_LOCAL_OUTBOX_GET";
	public static final String FM_LOCAL_OUTBOX_GET_NEW0     = "SAP_WAPI_CREATE_OUTBOX";
	public static final String FM_LOCAL_OUTBOX_GET_NEW      = "SWN_UWL_GET_OUTBOX";

	/**
	 * The old and the new decision read module are kept as separate constants, so either name
	 * stays available to callers.
	 */
	public static final String FM_OLD_DECISION_READ         = "SWK_DECISION_READ";
	public static final String FM_NEW_DECISION_READ         = "SAP_WAPI_DECISION_READ";
	public static final String FM_GET_WI_DESC               = "SAP_WAPI_WORKITEM_DESCRIPTION";
	public static final String FM_GET_WI_HEADER             = "SAP_WAPI_GET_HEADER";
	public static final String FM_GET_WI_OBJECTS            = "SAP_WAPI_GET_OBJECTS";
	public static final String FM_GET_WI_METHODS            = "SAP_WAPI_GET_METHODS";
	public static final String FM_WI_READ_CONTAINER         = "SAP_WAPI_READ_CONTAINER";
	public static final String FM_WI_WRITE_CONTAINER        = "SAP_WAPI_WRITE_CONTAINER";
	public static final String FM_WI_SET_STATUS             = "SAP_WAPI_SET_WORKITEM_STATUS";
	public static final String FM_WI_RESERVE                = "SAP_WAPI_RESERVE_WORKITEM";
	public static final String FM_WI_UNRESERVE              = "SAP_WAPI_PUT_BACK_WORKITEM";
	public static final String FM_WI_REJECT                 = "SAP_WAPI_REJECT_WORKITEM";
	public static final String FM_WI_CHANGE_PRIORITY        = "SAP_WAPI_CHANGE_WORKITEM_PRIO";
	public static final String FM_WI_COMPLETE               = "SAP_WAPI_SET_WORKITEM_COMPLETD";
	public static final String FM_WI_EXPLICIT_CONFIRM       = "SAP_WAPI_WORKITEM_CONFIRM";
	public static final String FM_WI_FORWARD                = "SAP_WAPI_FORWARD_WORKITEM";
	public static final String FM_SO_DOCU_READ              = "SO_DOCUMENT_READ_API1";

	public static final String FM_GET_OBJECT_BY_TASK        = "RH_READ_HRS1201";
	public static final String FM_QUERY_OBJECT_ATTRIBUTES   = "SWO_QUERY_ATTRIBUTES";

	public static final String FM_BORRUNTIME_OBJ_CREATE = "SWO_CREATE";
	public static final String FM_BORRUNTIME_INVOKE     = "SWO_INVOKE";
	public static final String FM_BORRUNTIME_FREE       = "SWO_FREE";

	public static final String FM_VISU_META_GETALL          = "SWF_VMD_METADATA_GET_ALL";

	public static final String FM_TASK_META_GET             = "URL_SERVER_TYPE_DATA_GET";
	public static final String FM_TASK_META_GET_NEW         = "SWN_UWL_SERVER_TYPE_DATA_GET";

	public static final String FM_REGISTER_NOTIFICATION     = "SUWL_NOTIF_SET_NOTIF_CONFIG";
	public static final String FM_UNREGISTER_NOTIFICATION   = "SUWL_NOTIF_DEL_NOTIF_CONFIG";

	public static final String FM_ATTACH_DELETE             = "SAP_WAPI_ATTACHMENT_DELETE";
	public static final String FM_ATTACH_ADD                = "SAP_WAPI_ATTACHMENT_ADD";

	public static final String FM_WI_RESUBMIT               = "SAP_WAPI_RESUBMIT_WORKITEM";
	public static final String FM_WI_END_RESUBMIT           = "SAP_WAPI_END_RESUBMISSION";
	/**
	 * This one is not a module name but a record field name, placed beside the resubmission
	 * modules.
	 */
	public static final String OUT_RECORD_NEW_STATUS        = "NEW_STATUS";

	public static final String FM_SUB_PROFILES_GET          = "SAP_WAPI_SUBSTITUTE_PROF_GET";
	public static final String FM_SUB_MAINTAIN              = "SAP_WAPI_SUBSTITUTE_MAINTAIN";

	/** Substituted user: read the list of defined substitutions. */
	public static final String FM_GET_ASSIGNED_SUB          = "SAP_WAPI_SUBSTITUTIONS_GET";
	/** Substitute: read the list of defined substitutions. */
	public static final String FM_GET_DEFINED_SUB           = "SAP_WAPI_SUBSTITUTES_GET";
	public static final String FM_SUB_DELETE                = "SAP_WAPI_SUBSTITUTE_DELETE";
	public static final String FM_SUB_TAKEOVER              = "SAP_WAPI_SUBSTITUTION_ADOPT";
	public static final String FM_SUB_END_TAKEOVER          = "SAP_WAPI_SUBSTITUTION_END";

	public static final String FM_WFLOG_LOOKUP              = "SWF_PLOG_GET_LOG_UWL";

	/**
	 * This holds a class name, not a function module name, even though it sits in the module
	 * group.
	 */
	public static final String CL_OPTIMIZED_DELTA_PULL      = "CL_SWN_UWL_ITEM_PROVIDER_BWF";

	/**
	 * These are transaction codes, not modules, paired old and new like several of the module
	 * names above.
	 */
	public static final String TX_ITEM_EXEC_DETAILS         = "SWK1";
	public static final String TX_ITEM_EXEC_DETAILS_NEW     = "SWNWIEX";

	public static final String FM_CRM_OLG                   = "CRM_PRT_GET_SINGLE_PCD_LOCATOR";

	public static final String FM_UWL_ATTACHMENT_HEADER_READ =  "UWL_DOCUMENTS_HEADER_READ";
	public static final String FM_UWL_BOR_ATTRIBUTE_READ = "UWL_SWO_INVOKE";
	public static final String FM_UWL_SERVICE_USER_CREATE = "UWL_CREATE_SERVICE_USER";

	/*@}*/

	/**
	 * @name Priority Range
	 * <p>Workflow uses a number between 1 and 9 (1 being the highest).</p>
	 */
	/*@{*/
	public static final int MAX_PRIO_RANGE = 9;
	/**
	 * Mapping indexes its priority array directly by these numbers, with slot 0 holding UNDEFINED.
	 * So priority 3 maps to HIGH, while 0 or 10 map to UNDEFINED, the latter by catching the
	 * out-of-bounds index. In reverse, a null or undefined UWL priority becomes 0, which lies
	 * outside this range.
	 */
	public static final int MIN_PRIO_RANGE = 1;
	/*@}*/

	/**
	 * @name Workflow Item Types
	 */
	/*@{*/
	public static final char ITEMTYPE_DIALOG    = 'W';
	/**
	 * Item types are single chars, unlike the String statuses, so they compare with == rather than
	 * equals.
	 */
	public static final char ITEMTYPE_MISSED    = 'D';
	public static final char ITEMTYPE_WORKFLOW  = 'F';
	/*@}*/

	/**
	 * @name Object Type
	 */
	/*@{*/
	public static final String OTYPE_TASK     = "TS";
	/*@}*/


	/**
	 * @name Work Item Statuses
	 */
	/*@{*/
	public static final String STATUS_WAITING   = "WAITING";
	/**
	 * In Mapping, READY becomes NEW, and WAITING, SELECTED and STARTED all become INPROGRESS.
	 * Several Webflow statuses therefore collapse into one UWL status and cannot be told apart
	 * afterwards.
	 */
	public static final String STATUS_READY     = "READY";
	public static final String STATUS_SELECTED  = "SELECTED";
	public static final String STATUS_STARTED   = "STARTED";
	/**
	 * COMMITTED maps to EXECUTED, not COMPLETED, so a committed item stays distinct from a
	 * completed one.
	 */
	public static final String STATUS_COMMITTED = "COMMITTED";
	public static final String STATUS_COMPLETED = "COMPLETED";
	/**
	 * ERROR has no entry in Mapping's status table, so mapToUWLStatus falls back to its INPROGRESS
	 * default for it.
	 */
	public static final String STATUS_ERROR     = "ERROR";
	public static final String STATUS_CANCELLED = "CANCELLED";
	/*@}*/

	/**
	 * @name Attachment Types
	 */
	/*@{*/
	public static final String ATTACH_URL = "URL";
	/**
	 * Together with ATTACH_URL these make six three-letter attachment type codes.
	 */
	public static final String ATTACH_OBJ = "OBJ";
	public static final String ATTACH_INT = "INT";
	public static final String ATTACH_SCR = "SCR";
	public static final String ATTACH_EXT = "EXT";
	public static final String ATTACH_TXT = "TXT";
	/*@}*/

	/**
	 * @name SAP Launch Details
	 */
	/*@{*/
	public static final String BO_TYPE = "boObjectType";
	/**
	 * These are parameter names, not values, used for the business object's type, key and category
	 * in launch details.
	 */
	public static final String BO_KEY = "boObjectKey";
	public static final String BO_CAT = "boObjectCategory";
	/*@}*/

	public static final String SAP_ACTION = "launchSAPAction";
	/**
	 * Like the BO keys, these are camel-case parameter names rather than backend codes.
	 */
	public static final String SAP_DETAILS = "launchSAPDetails";
	public static final String SAP_BASE_ACTION = "webflowBaseAction";

}
