/*
 * Holds constants for the JMS layer: a restart limit, the separator for composite JMS object ids,
 * JNDI names, topic names and the user-facing freeze and recovery notices. Several values repeat
 * ones in Constants and have to be kept equal to them by hand.
 */
package com.sap.netweaver.rtmf.messagingimpl.jms;

public class JMSConstants {

	public static final int MAX_RESTARTS = 5;
	/**
	 * A single private-use Unicode character; JMSFailoverManager splits each composite id at its
	 * first occurrence, so the part before it must never contain it.
	 */
	public static final String SEP = "\ue003";
	public static final String UNKNOWN_SOURCE = "UNKNOWN_SOURCE";
	public static final String FROM_PROPERTY = "from";
	public static final String JMS_FACTORY_IMPL_CLASS = "com.sap.engine.services.jndi.InitialContextFactoryImpl";
	public static final String JMS_TOPIC_CONNECTION_LOOKUP = "jmsfactory/default/TopicConnectionFactory";
	public static final String JMS_QUEUE_CONNECTION_LOOKUP = "jmsfactory/default/QueueConnectionFactory";

	public static final String RTMF_CLUSTER_TOPIC_NAME = "RTMF_CLUSTER_TOPIC";
	public static final String CLUSTER_MESSAGE_DESTINATION = "CLUSTER_MESSAGE_DESTINATION";

	public static final String RTMF_USERS_TOPIC_NAME = "RTMF_USERS_TOPIC";
	
	public static final String JMS_SYSTEM_FREEZE_NOTICE = "Java Messaging Service is currently unavilable. RTMF capabilities are limited until the service is back.";
	public static final String JMS_SYSTEM_RECOVERY_NOTICE = "Java Messaging Service is back. Please consider to re-login to the system,in order to assure full RTMF services.";
}
