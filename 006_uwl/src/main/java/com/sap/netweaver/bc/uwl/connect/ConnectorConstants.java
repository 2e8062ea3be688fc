/*
 * Holds the string keys that provider connectors share, all exposed as public static final fields.
 * Because every value is a compile-time constant, Java copies it into each class that uses it, so
 * changing a value means recompiling those callers too. Nearly every value spells its own field
 * name.
 */
package com.sap.netweaver.bc.uwl.connect;

/**
 * Defines shared constants used by the various <tt>IProviderConnector</tt> implementations.
 * 
 */
public final class ConnectorConstants {
	public static final String ADDTL_ATTRIBUTES = "ADDTL_ATTRIBUTES";
	public static final String ATTACHMENT_COUNT = "ATTACHMENT_COUNT";
	public static final String CONNECTOR = "CONNECTOR";
	public static final String CREATED_TIME = "CREATED_TIME";
	public static final String CREATOR_ID = "CREATOR_ID";
	public static final String DUE_TIME = "DUE_TIME";
	public static final String DESCRIPTION = "DESCRIPTION";
	public static final String EXTERNAL_ID = "EXTERNAL_ID";
	public static final String EXTERNAL_TYPE = "EXTERNAL_TYPE";
	public static final String EXECUTION_URL = "EXECUTION_URL";
	public static final String EXTERNAL_OBJECT_ID = "EXTERNAL_OBJECT_ID";
	public static final String ESCALATED_BY = "ESCALATED_BY";
	public static final String FORWARDED_BY = "FORWARDED_BY";
	public static final String FROM_TIMESTAMP = "FROM_TIMESTAMP";
	public static final String ITEMS = "ITEMS";
	public static final String ITEM_TYPE = "ITEM_TYPE";
	public static final String LANGU = "LANGU";
	public static final String MEMO_COUNT = "MEMO_COUNT";
	public static final String NAME = "NAME";
	public static final String PRIORITY = "PRIORITY";
	/**
	 * Its string is PROVIDER_OBJECT rather than the field name, so code should go through this
	 * constant and not a literal built from the name.
	 */
	public static final String PROVIDER_CLASS = "PROVIDER_OBJECT";
	public static final String REMOVED_ITEMS = "REMOVED_ITEMS";
	public static final String RESULT_TYPE = "RESULT_TYPE";
	public static final String STATUS = "STATUS";
	public static final String SUBSTITUTED_FOR = "SUBSTITUTED_FOR";
	public static final String SUBJECT = "SUBJECT";
	public static final String SYSTEM_TIMESTAMP = "SYSTEM_TIMESTAMP";
	public static final String SYSTEM = "SYSTEM";
	public static final String TYPE = "TYPE";
	public static final String USER_ID = "USER_ID";
	public static final String USERS = "USERS";
	/**
	 * Equal strings in two fields would make their keys collide in any shared map.
	 */
	public static final String VALUE = "VALUE";
}
