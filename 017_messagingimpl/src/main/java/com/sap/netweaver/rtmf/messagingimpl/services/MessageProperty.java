package com.sap.netweaver.rtmf.messagingimpl.services;

/**
 * The message fields that travel as JMS message properties ("from", "action_id",
 * "destination" and "event"), so that subscribers can select on them.
 */
public enum MessageProperty
	{
	/**
	 * Order matters: RTMFMessage.PROPERTY_NAMES is indexed by ordinal.
	 */
	FROM_PROPERTY_INDEX,
	ACTION_ID_PROPERTY_INDEX,
	DESTINATION_PROPERTY_INDEX,
	EVENT_PROPERTY_INDEX
	}
