/*
 * Holds the string constants shared by the messaging layer: message kinds, the JNDI names of the
 * JMS initial context factory and connection factories, topic names, message parameter and
 * property keys, service and action identifiers, and polling markers. The class has no behaviour.
 * Every member is a public static final String set from a literal or a constant expression, so
 * each is a compile-time constant that Java inlines into the classes that use it, and changing a
 * value means recompiling those classes too.
 */
package com.sap.netweaver.rtmf.messagingimpl;

public class Constants {

	/**
	 * The two message kinds: PUBLISH pairs with the topic factory below and SEND with the queue
	 * factory.
	 */
	public static final String PUBLISH = "PUBLISH";
	public static final String SEND = "SEND";
	public static final String FROM_IM_ALIVE = "fromImAlive";

	/**
	 * JNDI initial context factory class, followed by the lookup names of the default topic and
	 * queue connection factories; JMSConstants holds the same three values, so both copies must
	 * change together.
	 */
	public static final String JMS_FACTORY_IMPL_CLASS = "com.sap.engine.services.jndi.InitialContextFactoryImpl";

	public static final String JMS_TOPIC_CONNECTION_LOOKUP = "jmsfactory/default/TopicConnectionFactory";
	public static final String JMS_QUEUE_CONNECTION_LOOKUP = "jmsfactory/default/QueueConnectionFactory";

	public static final String RTMF_CLUSTER_TOPIC_NAME = "RTMF_CLUSTER_TOPIC";
	public static final String RTMF_USERS_TOPIC_NAME = "RTMF_USERS_TOPIC";
	public static final String CLUSTER_MESSAGE_DESTINATION = "CLUSTER_MESSAGE_DESTINATION";

	public static final String MONITORING_SERVICE_ID = "RTMFMonitor";

	public static final String CONSTANTS_SERVICE_ID = "RTMFConstants";
	public static final String RTMF_SERVICE_RESPONSE = "serviceResponse";

	/**
	 * Parameter keys carried inside a message, as opposed to the message property keys in the next
	 * group.
	 */
	public static final String MSG_PARAM_USER_UNIQUE_IDENTIFIER = "user_unique_identifier";
	public static final String MSG_PARAM_USER_TYPE = "user_type";
	public static final String MSG_PARAM_USER_UME_ID = "user_ume_id";
	public static final String MSG_PARAM_USER_DRIVEN_MESSAGE = "user_Driven_Message";

	public static final String EVENT_PROPERTY = "event";
	public static final String FROM_PROPERTY = "from";
	public static final String ACTION_ID_PROPERTY = "action_id";
	public static final String DESTINATION_PROPERTY = "destination";

	// service 
	public static final String SERVICE_CLIENT_POLLING = "PollingService";
	/**
	 * Service identifiers; they are compared as exact strings, so case matters.
	 */
	public static final String SERVICE_CLIENT_AWARENESS = "ClientAwareness";
	public static final String SERVICE_SESSION_MANAGER = "RTCSessionManagerService";
	public static final String SERVICE_CLIENT_MANAGER = "UserManagerService";
	public static final String SERVICE_NEXT_POLLING_INTERVAL = "NextPollingInterval";
	public static final String SERVICE_EVENT_REPOSITORY = "EventRepositoryService";
	public static final String SERVICE_CLUSTER_NODES_SYNC = "ClusterNodeSyncService";

	public static final String ANY_SERVICE_LISTEN = "AnyServiceListen";

	public static final String CLIENT_SYSTEM = "CLIENT_SYSTEM";
	public static final String CLIENT_SERVICE_CLIENT_MANAGER = "RTCExecutor";

	/**
	 * Action names are the lowercase words a client sends, not the constant names.
	 */
	public static final String ACTION_CLIENT_POLLING = "polling";
	public static final String ACTION_CLIENT_LOGGED_OUT = "logout";
	public static final String ACTION_CLIENT_LOGGED_IN = "login";

	public static final String ACTION_CLIENT_REGISTER = "register";
	public static final String ACTION_CLIENT_UNREGISTER = "unregister";
	public static final String ACTION_CLIENT_AWARENESS = "imalive";
	public static final String ACTION_RQ_ADDITIONAL_INFO = "additionalInfo";
	public static final String ACTION_ONLINE_MODIFIED_PARAM = "online_modified_param";

	public static final String MULTIPLE_EVENTS_REGISTRATION = "multipleEventsRegistration";
	public static final String EVENTS_LIST = "eventsList";
	/**
	 * This separator is an underscore, unlike JMSConstants.SEP, which splits composite JMS ids.
	 */
	public static final String SEP = "_";
	public static final String ANONYMOUS_USER_ID = "anonymous_user";
	public static final String USER_ID = "user_id";
	public static final String USER_EVENT_PREFIX = "__UO_";
	/**
	 * A pattern with placeholders {0} and {1} after the prefix and joined by SEP; filled through
	 * java.text.MessageFormat with "a" and "b" it gives "__UO_a_b".
	 */
	public static final String USER_ONLY_EVENT = Constants.USER_EVENT_PREFIX
			+ "{0}" + Constants.SEP + "{1}";

	public static final String LOG_NAME = "LogFileName";

	public static final String IS_ICM_POLLING_USER = "is_icm_polling_user";
	public static final String ICM_POLLING_USER = "ICMPolling";
	public static final String SERVLET_POLLING_USER = "ServletPolling";
	public static final String ICM_ENTRY_LIFETIME = "+120";
	/**
	 * Key under which the polling type is stored; the two answers below tell whether a poll found
	 * messages.
	 */
	public final static String POLLING_TYPE = "polling_type";
	public final static String POLLING_ANSWER_NO_MESSAGE = "no_messages";
	public final static String POLLING_ANSWER_GOT_A_MESSAGE = "got_messages";

	public static final String POLLING_USER = "userId";

}
