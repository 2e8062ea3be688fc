package com.sap.netweaver.bc.uwl.admin;

/**
 * displays the set of names to be used when setting/getting properties of configurations
 * 
 * 
 */
public class ConfigurationProperties {

	/** the id of a configuration */
	public static String ID = "Id";

	/** the name of a connector */
	public static String CONNECTOR = "Connector";

	/** the memory cache validity interval */
	public static String CACHE_VALIDITY = "defaultCacheValidityPeriod";
	
	/** the default execution mode */
	public static String EXECUTION_MODE = "defaultExecutionMode";
	
	/** identifier for the system */
	public static String SYSTEM_ID ="SystemIdentifier"; 
	
	/** the number of threads created*/
	public static String THREADS ="maxCreatedThreads"; 
	
	/** the timeout for connectors */
	public static String TIMEOUT ="timeout";
	
	/** how to display users in combo boxes in managing instances */
	public static String USER_FORMAT ="userFormat";
	
	/** directoy on the file system where all incomming uviews are stored */
	public static String IVIEW_FOLDER_PATH ="uwlIviewsPath";
	
	/** what type editor(standard, firstname, lastname, etc) should be used for all users */
	public static String USER_EDITOR_TYPE ="uwlUserEditorType";

	/** if the support info toggle should be displayed or not */
	public static String SHOW_SUPPORT_INFO ="showSupportInfo";
	
	/** max items to return */
	public static String MAX_ITEMS_RETURN ="maxItemsReturn";

	/** direct custom retrieval */
	public static String DIRECT_CUSTOM_RETRIEVAL_DEFAULT ="directCustomRetrievalDefault";

	/** cache through UWL (enabled) */
	public static String CACHE_ENABLED_DEFAULT ="cacheEnabledDefault";

	/** auto refresh enabled */
	public static String AUTO_REFRESH_ENABLED_DEFAULT ="autoRefreshEnabledDefault";
	
	/** auto refresh timeout */
	public static String AUTO_REFRESH_TIMEOUT_DEFAULT ="autoRefreshTimeoutDefault";

	/** system specific properties */
	
	/** the System alias */
	public static String ALIAS = "Alias";

	/** a list of roles to be assigned to */
	public static String ROLES = "Roles";

	/** a list of groups to be assigned to */
	public static String GROUPS = "Groups";

	/** a single group */
	public static String GROUP = "Group";

	/** the WD system where pull requests should go */
	public static String WD_SYSTEM = "WDSystem";

	/** the inteval, in seconds, between requests */
	public static String REFRESH_PERIOD = "RefreshPeriod";

	/** the inteval, in minutes, between snapshot requests */
	public static String SNAPSHOT_REFRESH_PERIOD = "SnapshotRefreshPeriod";

	/** the name of the generic ABAP class associated with this connection */
	public static String ABAP_CLASS = "ABAPClass";

	/** the item types to pull for */
	public static String ITEM_TYPES = "ItemTypes";

	/** the status of this system, active=tru or false */
	public static String ACTIVE = "active";

	/** the unchanged original alias from backend*/
	public static String ORIGINAL_SYSTEM = "originalSystem";
	
	/** the modified date advertised by back end*/
	public static String MODIFIED_DATE = "modifiedDate";

	/** direct custom retrieval */
	public static String DIRECT_CUSTOM_RETRIEVAL ="directCustomRetrieval";

	/** cache through UWL (enabled) */
	public static String CACHE_ENABLED ="cacheEnabled";

	/** auto refresh enabled */
	public static String AUTO_REFRESH_ENABLED ="autoRefreshEnabled";
	
	/** auto refresh timeout */
	public static String AUTO_REFRESH_TIMEOUT ="autoRefreshTimeout";

	/** system specific properties end*/

	/** the inteval, in seconds, between checking memcache to reload from database into memory cache */
	public static String MEMCACHE_VALIDITY = "memCacheValidityDefault";
	
	/** the id of the default UWL configuration */
	public static String DEFAULT_UWL_ID = "defaultUWLConfiguration";

	/**
	 * the prefix for all globaly configured groups 
	 */
	public static String CONFIGURATION_GROP_PREFIX = "uwl.config.group.";

	/**
	 * the number of users to be processed per pull request 
	 */
	public static String NUMBER_OF_USERS_PER_PULL_CHANNEL = "numberOfUsersPerPullChannel";

	/**
	 * the prefix to use for all system aliases pertaining to a generic abap
	 */
	public static String GENERIC_ABAP_PREFIX = "uwl.generic.abap.";

	/**
	 * all known connectors 
	 */
	public static String[] Connectors = new String[] {
		"WebFlowConnector",
		"AdHocWorkflowConnector",
		"AlertConnector",
		"ActionInboxConnector",
		"GenericAbapConnector",
	};

}
