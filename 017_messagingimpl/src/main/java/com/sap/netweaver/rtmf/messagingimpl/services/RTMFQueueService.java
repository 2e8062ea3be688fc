package com.sap.netweaver.rtmf.messagingimpl.services;

import com.sap.netweaver.rtmf.messagingimpl.jms.JMSFacade;
import com.sap.netweaver.rtmf.messagingimpl.logger.RTMFLogger;

import javax.jms.MessageListener;

/**
 * <p>
 * This class extends RTMFService and provides the means for using the 
 * JMS Queue as a basis for the service with an internal queue listener catching all incoming messages,
 * creating the corresponding domain objects, and triggering the RTMFService methods
 * when a message is caught.
 * </p>
 */
public abstract class RTMFQueueService extends RTMFService
	{

	private MessageListener mm_listener;
	
	/**
	 * <p>
	 * Creates the JMS queue named after the service and registers a service listener as its receiver.
	 * </p>
	 * 
	 * @param serviceName the name of the the queue service to be created (known queue object).
	 */
	public RTMFQueueService(String serviceName)
		{
		super(serviceName);
		if (RTMFLogger.beTPath())
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFQueueService.RTMFQueueService", "Begin");
		
		// The queue is created before the receiver is attached, so the receiver always has a
		// destination. The superclass constructor has already registered the service and its
		// cluster subscription by this point.
		JMSFacade.createQueue(serviceName);
		mm_listener = new RTMFServiceListener();
		JMSFacade.createQueueReceiver(serviceName, serviceName, mm_listener);
		
		if (RTMFLogger.beTPath())
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFQueueService.RTMFQueueService", "End");		
		}
	
	/**
	 * {@inheritDoc}
	 * 
	 * Method removes from the managed services list the instance of the specific service and destroys the 
	 * queue receiver of the service listener.
	 * 
	 */
	@Override
	public void destroy()
		{
		super.destroy();
		// Runs after super.destroy(), so the service is already out of the managed map when the
		// receiver is removed; the receiver is keyed by the service name used both as queue and
		// receiver name.
		JMSFacade.destroyQueueReceiver(getServiceName(), getServiceName());
		mm_listener = null;
		}

	}
