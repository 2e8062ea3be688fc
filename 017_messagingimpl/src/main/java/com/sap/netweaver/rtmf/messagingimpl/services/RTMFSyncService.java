package com.sap.netweaver.rtmf.messagingimpl.services;

import com.sap.netweaver.rtmf.messagingimpl.logger.RTMFLogger;
import com.sap.netweaver.rtmf.messagingimpl.messages.RTMFMessage;

import java.util.List;

/**
 * <p>
 * This abstract class extends RTMFService and it is used for implementing sub-classes
 * delivering synchronous service business logic.
 * It redeclares onMessageArrived and onUserMessageArrived as public abstract methods
 * returning a List of RTMFMessage.
 * </p>
 */
public abstract class RTMFSyncService extends RTMFService
	{
		
	/**
	 * <p>
	 * Creates the service and registers it with the managed RTMF services.
	 * </p>
	 * @param serviceName of the new service.
	 */
	public RTMFSyncService(String serviceName)
		{
		// The superclass registers the service and subscribes it to the cluster topic; this class
		// creates no queue or topic of its own.
		super(serviceName);
		if (RTMFLogger.beTPath())
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFSyncService.RTMFSyncService", "Begin");
		}
	
	/**
	 * <p>
	 * Handles a message received by the service that is not user driven.
	 * </p>
	 * @param msg message (encapsulated in RTMFMessage javabeans) received by the service
	 * @return results of the message handling operation
	  **/
	public abstract List<RTMFMessage> onMessageArrived(RTMFMessage msg);
	
	/**
	 * 
	 * <p>
	 * Handles a user driven message.
	 * </p>
	 * 
	 * @param msg the received message
	 * @param umeId value of the message's user id parameter
	 * @return list of results that are returned to the incoming message
	 */
	public abstract List<RTMFMessage> onUserMessageArrived(RTMFMessage msg, String umeId);
	
	}
