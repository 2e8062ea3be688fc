/*
 * Holds the constants shared by the BPEM connector for UWL: XML element names and their expected
 * values, status and priority codes, item type names, JNDI and JMX keys, and configuration names.
 * Convertor implements this interface so its static methods can use these names without
 * qualification. Its getUWLStatus method compares against the lowercase XML_STATUS values, and
 * getUWLStatusForPush compares against the uppercase BPEM_STATUS values. The two getUWLPriority
 * overloads compare against the XML_PRIO strings and the PRIO integers. Every comparison there
 * uses equals or ==, so incoming values must match these constants exactly, including case.
 */
package com.sap.netweaver.bc.uwl.core.connect.bpem;

/**
 * Constants for UWL Connector .
 * 
 */
public interface Constants {

	// /////////////////////////////////////////////////////////////////////////
	/* The user to access UWL and EP in system application user context */
	public static final String UWL_SERVICE_USER = "uwl_service";

	// /////////////////////////////////////////////////////////////////////////
	// ///// Fetch configuration option names ///////
	
    /**
     * Constants for fetch configuration
     */
    public static final String XML_ACTION = "action";
    /**
     * The claim and revoke values sit beside XML_ACTION in the same group, but nothing shown here
     * ties them to that element.
     */
    public static final String XML_ACTION_CLAIM = "claim";
    public static final String XML_ACTION_REVOKE = "revoke";
    /**
     * The XML_ASSIGNMENT values are plain strings with no enum behind them, so a misspelled value
     * compiles and simply never matches.
     */
    public static final String XML_AFFECTEDUSERS = "affectedUsers";
    public static final String XML_ASSIGNMENT = "assignment";
    public static final String XML_ASSIGNMENT_ASSIGNED = "assigned";
    public static final String XML_ASSIGNMENT_DELEGATED = "delegated";
    public static final String XML_ASSIGNMENT_EXCLUDED = "excluded";
    public static final String XML_ASSIGNMENT_SELFASSIGNED = "selfassigned";
    public static final String XML_ASSIGNMENT_SUBSTITUTED_USER = "substitutedUser";
    public static final String XML_ASSIGNMENT_SUBSTITUTING_USER = "substitutingUser";
    public static final String XML_ASSIGNMENT_UNASSIGNED = "unassigned";
    public static final String XML_ASSIGNMENT_COMPLETED_TASK = "completedTask";
    public static final String XML_ASSIGNMENT_CANCELED_TASK = "cancelededTask";
    public static final String XML_CATEGORY = "category";
    public static final String XML_CATEGORY_NOTIFICATION = "category_notification";
    public static final String XML_CATEGORY_TASK = "category_task";
    public static final String XML_COMPLETEDON = "completedOn";
    public static final String XML_COMPLETIONDEADLINE = "deadline";
    public static final String XML_CONTENT = "content";
    public static final String XML_DELTA = "delta";
    public static final String XML_ENTRY = "entry";
    public static final String XML_FEED = "feed";
    public static final String XML_ID = "id";
    public static final String XML_ISASSIGNED = "isAssigned";
    public static final String XML_ISESCALATED = "isEscalated";
    public static final String XML_ISSUBSTITUTED = "isSubstituted";
    public static final String XML_SUBSTITUTED_FOR = "substitutedFor";
    public static final String XML_ITEM = "item";
    public static final String XML_LOCALE = "locale";
    public static final String XML_NAME = "name";
    public static final String XML_OWNER = "owner";
    public static final String XML_PARAMETER = "parameter";
    public static final String XML_PUSH = "push";
    /**
     * Convertor.getUWLPriority(String) maps prio_1 to VERYHIGH, prio_2 to HIGH, prio_3 to NORMAL
     * and prio_4 to LOW. For example, "prio_2" returns HIGH.
     */
    public static final String XML_PRIO_1 = "prio_1";
    public static final String XML_PRIO_2 = "prio_2";
    public static final String XML_PRIO_3 = "prio_3";
    public static final String XML_PRIO_4 = "prio_4";
    /**
     * prio_5, like null or any unknown string, yields UNDEFINED, so only prio_1 to prio_4 give a
     * distinct UWL priority.
     */
    public static final String XML_PRIO_5 = "prio_5";
    public static final String XML_PRIORITY = "priority";
    public static final String XML_REQUEST = "request";
    public static final String XML_SNAPSHOT = "snapshot";
    public static final String XML_STARTEDON = "startedOn";
    /**
     * getUWLStatus maps new to NEW, inprogress to INPROGRESS, completed to COMPLETED and canceled
     * to CANCELLED. It returns null for null or any other string, so callers must handle a null
     * status.
     */
    public static final String XML_STATUS = "status";
    public static final String XML_STATUS_CANCELED = "canceled";
    public static final String XML_STATUS_COMPLETED = "completed";
    /**
     * The value is "inprogress" with no separator. The push form BPEM_STATUS_IN_PROGRESS is
     * "IN_PROGRESS", so the two are not interchangeable.
     */
    public static final String XML_STATUS_INROGRESS = "inprogress";
    public static final String XML_STATUS_NEW = "new";
    public static final String XML_SUMMARY = "summary";
    public static final String XML_TIMESTAMP = "timestamp";
    public static final String XML_TIMEZONE = "timezone";
    public static final String XML_TITLE = "title";
    public static final String XML_UPDATED = "updated";
    public static final String XML_USER = "user";
    public static final String XML_VALUE = "value";

	// /////////////////////////////////////////////////////////////////////////
	/* Application Server Provider Service */
	public static final String GLX_SERVICE_JNDI_KEY = "GLX";

	/* Authentication providers window IDs */
	public static final String PROVIDER_ALIAS = "/sap.com~tc~bpem~him~uwlconn~provider~web/bpemuwlconn";
	public static final String SAP_LOCAL_SYSTEM = "SAP_LocalSystem";
	/**
	 * The default is held as the string "60" rather than an int, so any use as a number needs
	 * parsing.
	 */
	public static final String DEFAULT_REFRFESH_PERIOD = "60";

	/* JMX Service for Host and Port info */
	public static final String JMX_JNDI_KEY = "jmx";
	/**
	 * These are plain key and attribute name strings for the JMX lookup under JMX_JNDI_KEY. Their
	 * case must match what the server reports.
	 */
	public static final String JMX_DOMAIN = "domain";
	public static final String JMX_HOST = "Host";
	public static final String JMX_HTTP_PORT = "HttpPort";
	public static final String JMX_HTTPS_PORT = "HttpsPort";
	/**
	 * These are bare scheme names without "://", so callers must add the separator when building a
	 * URL.
	 */
	public static final String PROTOCOL_HTTP = "http";
	public static final String PROTOCOL_HTTPS = "https";

	/** The path to UWL connector configuration file */
	public static final String BPEM_CONFIG_FILE_NAME = "/META-INF/bpem.uwl.xml";
	/** BPEM connector ID */
	public static final String BPEM_UWL_CONNECTOR_ID = "BPEMUWLConnector";

	/* Priority value for Very High Item */
	public static final int PRIO_1 = 1;	
	/* Priority value for High Item */
	public static final int PRIO_2 = 2;	
	/* Priority value for Normal Item */
	public static final int PRIO_3 =3;
	/* Priority value for Low Item */
	public static final int PRIO_4 =4;
	/* Priority value for Very Low Item */
	public static final int PRIO_5 =5;		
	
	/** <status>INACTIVE</status> */
	public static final String BPEM_STATUS_INACTIVE = "INACTIVE";
	/** <status>READY</status> */
	public static final String BPEM_STATUS_READY = "READY";
	/** <status>IN_PROGRESS</status> */
	public static final String BPEM_STATUS_IN_PROGRESS = "IN_PROGRESS";
	/** <status>COMPLETED</status> */
	public static final String BPEM_STATUS_COMPLETED = "COMPLETED";
	/** <status>CANCELED</status> */
	public static final String BPEM_STATUS_CANCELED = "CANCELED";

	/** BPEM configuration name */
	public static final String BPEM_CONFIG_NAME = "uwl.bpem";
	/** BPEM item type */
	public static final String BPEM_ITEM_TYPE = "uwl.task.bpem";
	/**
	 * These three item types share the ".bpem" suffix with BPEM_ITEM_TYPE, so a suffix test alone
	 * cannot tell them apart.
	 */
	public static final String BPEM_COMPLETED_ITEM_TYPE = "uwl.completedtask.bpem";
	public static final String BPEM_FORWARDED_ITEM_TYPE = "uwl.forwardedtask.bpem";
	public static final String BPEM_SUBSTITUTED_ITEM_TYPE = "uwl.substituted.bpem";

	/**
	 * This value is uppercase "IS_ASSIGNED", unlike XML_ISASSIGNED ("isAssigned"). Because string
	 * comparison is case-sensitive, the two never compare equal.
	 */
	public static final String IS_ASSIGNED = "IS_ASSIGNED";

	/** UWL Service user UID */
	public static final String UWL_SERVICE_USER_UID = "USER.PRIVATE_DATASOURCE.un:uwl_service";

	/** Application server configuration keys */
	public static final String AUTHENTICATION_URL_PROPERTY_NAME = "AuthenticationURL";
	
	/* Item attribute names */
	public static final String TASK_ID_ITEM_ATTRIBUTE = "taskId";
	/**
	 * This has the same value as XML_ISSUBSTITUTED, and LOCALE_ITEM_ATTRIBUTE has the same value
	 * as XML_LOCALE, so a parsed XML name can be stored under the attribute name unchanged.
	 */
	public static final String IS_SUBSTITUTED_ITEM_ATTRIBUTE = "isSubstituted";	
	public static final String LOCALE_ITEM_ATTRIBUTE = "locale";	
	/**
	 * "timeZone" differs in case from XML_TIMEZONE ("timezone"), so equals between the two returns
	 * false and the XML name cannot be reused as the attribute name.
	 */
	public static final String TIMEZONE_ITEM_ATTRIBUTE = "timeZone";	
}
