package com.sap.netweaver.rtmf.messagingimpl.services;

import com.sap.netweaver.rtmf.messagingimpl.jms.JMSFacade;
import com.sap.netweaver.rtmf.messagingimpl.logger.RTMFLogger;

/**
 * <p>
 * This class extends RTMFService and provides the means for using the 
 * JMS Topic as a basis for the service with an internal topic listener catching all incoming messages,
 * creating the corresponding domain objects, and triggering the RTMFService methods
 * when a message is caught.
 * </p>
 * @see RTMFService
 * @see RTMFServiceListener
 */
public abstract class RTMFTopicService extends RTMFService
	{

	private RTMFServiceListener mm_RTMFServiceListener = null ;
	
	/**
	 * <p>
	 * Creates the JMS topic named after the service and subscribes a service listener to it.
	 * </p>
	 * 
	 * @param serviceName the name of the the topic service to be created (known topic object).
	 */
	public RTMFTopicService(String serviceName)
		{
		super(serviceName);
		if (RTMFLogger.beTPath())
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFTopicService.RTMFTopicService", "Begin");
		

	    	// The topic is created before the subscriber is attached. The subscriber is keyed by
	    	// the service name for both topic and subscriber name, which destroy() relies on.
	    	JMSFacade.createTopic(serviceName);
	    	mm_RTMFServiceListener = new RTMFServiceListener();
	    	// register listener to the topic
	    	JMSFacade.createTopicSubscriber(serviceName, serviceName, mm_RTMFServiceListener);
	    	
	    	if (RTMFLogger.beTPath())
				RTMFLogger.trace(RTMFLogger.PATH, "RTMFTopicService.RTMFTopicService", "End");
		}
	
	/**
	 * {@inheritDoc}
	 * 
	 * Method removes from the managed services list the instance of the specific service and destroys the 
	 * topic subscriber of the service listener.
	 * 
	 */
	@Override
	public void destroy()
		{
		super.destroy();
		// Runs after super.destroy(), so the service has already left the managed map. This
		// subscriber is not in mm_listeners, so it is removed only here.
		JMSFacade.destroyTopicSubscriber(getServiceName(), getServiceName());
		mm_RTMFServiceListener = null;
		}

	}
