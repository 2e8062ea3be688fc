package com.sap.netweaver.rtmf.messagingimpl.services;

import com.sap.netweaver.rtmf.messagingimpl.exception.RTMFException;
import com.sap.netweaver.rtmf.messagingimpl.jms.JMSFacade;
import com.sap.netweaver.rtmf.messagingimpl.logger.RTMFLogger;
import com.sap.netweaver.rtmf.messagingimpl.messages.RTMFMessage;
import com.sap.netweaver.rtmf.messagingimpl.messages.RTMFMessageFactory;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.TextMessage;

/**
 * <p>
 * This abstract class presents the abstraction of RTMF Services.The class provides means for creating
 * RTMF services in a simple way.Concrete service types inherit from this abstract class
 * (for instance: point to point service- RTMFQueueService).
 * </p>
 * <p>
 * During construction, every service is registered automatically with the services manager (RTMFServices)
 * and subscribes to the RTMF cluster topic for messages destined to it.
 * </p>
 * <p>
 * All RTMF services must implement the abstract methods:
 * <ul>
 * <li>
 * <b>onMessageArrived</b> -  handles messages received by the service.
 * </li>
 * <li>
 * <b>onUserMessageArrived</b> -  handles user driven messages.
 * </li>
 * <li>
 * <b>onClusterMessageArrived</b> -  handles messages received on the cluster topic.
 * </li>
 * </ul>
 * </p>
 */

public abstract class RTMFService
	{
	/**
	 * service identifier - the service unique id
	 */
	private String mm_serviceId;
	/**
	 * listeners registered by this service, keyed by topic name
	 */
	private Map 	mm_listeners;
	/**
	 * RTMF predefined service cluster listener
	 */
	private RTMFClusterListener mm_RTMFClusterListener;

	/**
	* private constructor 
	*/
	@SuppressWarnings("unused")
	private RTMFService()
		{
		mm_serviceId = null;
		// list of listeners
		mm_listeners = null;
		mm_RTMFClusterListener = null;
		}

	/**
	 * <p>
	 * This constructor accepts the name of the new service as a parameter and registers it with the managed RTMF services list.
	 * It also subscribes the service to the cluster topic, filtered to messages destined to this service.
	 * </p>
	 * @param serviceName unique identifier of service
	 */
	public RTMFService(String serviceName)
		{
		if (RTMFLogger.beTPath())
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFService.RTMFService", "Begin");
		
		/*
		 * add this service to the managed RTMF services
		 */
		RTMFServices.getRTMFServicesInstance().addRTMFService(serviceName, this);
		mm_serviceId = serviceName;

		/*
		 * keeps the cluster messages listener for the service - only messages whose destination
		 * property is this service are selected
		 */
		mm_RTMFClusterListener = new RTMFClusterListener();
		// The selector matches the CLUSTER_MESSAGE_DESTINATION property that publishToCluster
		// sets, so each service receives only cluster messages carrying its own name. A service
		// name containing a single quote would break this selector string.
		String selector = "CLUSTER_MESSAGE_DESTINATION=" + "'" + this.mm_serviceId + "'";
		mm_listeners = new Hashtable();
		// The cluster listener is kept under the topic name so that destroy() also removes the
		// cluster subscription when it walks this map.
		mm_listeners.put("RTMF_CLUSTER_TOPIC", mm_RTMFClusterListener);

		JMSFacade.createTopicSubscriber("RTMF_CLUSTER_TOPIC", mm_serviceId, selector, mm_RTMFClusterListener);
		
		if (RTMFLogger.beTPath())
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFService.RTMFService", "End");
		}
	
	/**
	 * <p>
	 * Method removes from the managed services list the instance of the specific service and unregisters the 
	 * related messages that were registered to.
	 * </p>
	 */
	public void destroy()
		{
		if (RTMFLogger.beTPath())
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFService.destroy", "Execute");
		
		unregisterToMessages();
		// Subscriptions are removed first, then the service leaves the managed map; subclasses
		// remove their own receiver or subscriber after this call returns.
		RTMFServices.getRTMFServicesInstance().removeService(mm_serviceId);
		}

	/**
	 * <p>
	 * Handles a message received by the service that is not user driven.
	 * </p>
	 * @param msg message (encapsulated in RTMFMessage javabeans) received by the service
	 * @return list of result messages
	 */
	protected abstract List<RTMFMessage> onMessageArrived(RTMFMessage msg);

	/**
	 * 
	 * Handles a message received on the cluster topic and destined to this service.
	 * 
	 * @param msg the cluster message
	 */
	protected abstract void onClusterMessageArrived(RTMFMessage msg);

	/**
	 * 
	 * Handles a user driven message.
	 * 
	 * @param msg encapsulates the JMS message with all its data/parameters.
	 * @param umeId value of the message's user id parameter
	 * @return list of result messages
	 */
	protected abstract List<RTMFMessage> onUserMessageArrived(RTMFMessage msg, String umeId);

	/**
	 * Registers the service to messages of the given topic.
	 * @param topicName name of the topic
	 */
	public void registerToMessages(String topicName)
		{
		if (RTMFLogger.beTPath())
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFService.registerToMessages(topic)", "Execute");
		
		registerToMessages(topicName, null);
		}

	/**
	 * Registers the service to messages of the given topic, optionally filtered by a message selector.
	 * @param topicName name of the topic
	 * @param selector message selector, or null for all messages
	 */
	public void registerToMessages(String topicName, String selector)
		{
		if (RTMFLogger.beTPath())
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFService.registerToMessages(topic, selector)", "Begin");
		
		RTMFServiceListener serviceListener = new RTMFServiceListener();
		if (mm_listeners == null)
			{
			mm_listeners = new Hashtable();
			}
		// Listeners are keyed by topic, so registering twice to one topic replaces the stored
		// listener; the earlier subscriber is not destroyed here.
		mm_listeners.put(topicName, serviceListener);
		
		// A null selector takes the overload without a selector, so all messages on the topic are
		// delivered.
		if (selector != null)
			{
			JMSFacade.createTopicSubscriber(topicName, mm_serviceId, selector, serviceListener);
			}
		else
			{
			JMSFacade.createTopicSubscriber(topicName, mm_serviceId, serviceListener);
			}
		
		if (RTMFLogger.beTPath())
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFService.registerToMessages", "End");
		}

	/**
	 * Unregisters the service from messages of the given topic.
	 * @param topicName name of the topic
	 */
	public void unregisterToMessages(String topicName)
		{
		if (RTMFLogger.beTPath())
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFService.unregisterToMessages(String)", "Begin");
		
		if (mm_listeners != null)
			{
			// The subscriber is identified by topic and service id only, so the listener stays in
			// mm_listeners; a later destroy() will try to unsubscribe this topic again.
			JMSFacade.destroyTopicSubscriber(topicName, mm_serviceId);
			}
		
		if (RTMFLogger.beTPath())
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFService.unregisterToMessages(String)", "End");
		}

	/**
	 * Unregisters the service from all topics it registered to.
	 */
	private void unregisterToMessages()
		{
		if (RTMFLogger.beTPath())
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFService.unregisterToMessages()", "Begin");
		
		if (mm_listeners != null)
			{
			// Covers every topic in the map, including RTMF_CLUSTER_TOPIC added by the
			// constructor.
			Iterator iter = mm_listeners.keySet().iterator();
			while (iter.hasNext())
				{
				unregisterToMessages((String) iter.next());
				}
			}
		
		if (RTMFLogger.beTPath())
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFService.unregisterToMessages", "End");
		}

	/**
	 * <p>
	 * Listener that converts incoming JMS messages to RTMFMessage objects and dispatches them
	 * to onUserMessageArrived for user driven messages, otherwise to onMessageArrived.
	 * </p>
	 */
	class RTMFServiceListener implements MessageListener
		{
		public void onMessage(Message msg)
			{
		 	if (RTMFLogger.beTPath())
				 RTMFLogger.trace(RTMFLogger.PATH, "RTMFService.RTMFServiceListener.onMessage", "Begin");

			RTMFMessage message = RTMFMessageFactory.InnerRTMFMessageFactory.getMessage(msg);
			// A message counts as user driven when the key user_Driven_Message is present,
			// whatever its value; the user id then comes from user_ume_id. The returned result
			// lists are not used by this listener.
			if (message.getAllParamsKeys().contains("user_Driven_Message"))
				{
				onUserMessageArrived(message,message.getParamValue("user_ume_id"));
				}
			else
				{
				onMessageArrived(message);
				}
			
		 	if (RTMFLogger.beTPath())
				RTMFLogger.trace(RTMFLogger.PATH,"RTMFService.RTMFServiceListener.onMessage","End");			
			}
		}

	/**
	 * <p>
	 * Listener for cluster topic messages destined to this service; converts them to RTMFMessage objects
	 * and passes them to onClusterMessageArrived.
	 * </p>
	 */
	private class RTMFClusterListener implements MessageListener
	{
	public void onMessage(Message msg)
		{
	 	if (RTMFLogger.beTPath())
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFService.RTMFClusterListener.onMessage", "Begin");
		
		RTMFMessage message = RTMFMessageFactory.InnerRTMFMessageFactory.getMessage(msg);
		
		onClusterMessageArrived(message);
		
	 	if (RTMFLogger.beTPath())
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFService.RTMFClusterListener.onMessage", "End");	
		
		}
	}

      	/**
     	* Message published to the RTMF cluster topic on behalf of this service.
      	* 
      	*/
	protected class RTMFClusterMessage extends RTMFMessage
	{
	
	  /**
         * Message type of cluster messages.
	  */
	private static final String MESSAGE_TYPE = "CLUSTER";
			
	  /**
         * Creates an empty RTMFClusterMessage object
         */
	public RTMFClusterMessage()
		{
		super(MESSAGE_TYPE);
		}
	
      	/**
     	* Creates a JMS text message with the message body and its properties.
      	* 
      	*/

	private Message createJMSMessage(String jmsObjectName) throws RTMFException
		{
	 	if (RTMFLogger.beTPath())
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFMessage.createJMSMessage", "Begin");
			
             	String msgStr = getMessage();
              		
             	TextMessage jmsMessage = JMSFacade.createTextMessage(jmsObjectName, msgStr);

              	// This code iterates through the list of message propertys and sets them on the jms message
             	for (MessageProperty p : MessageProperty.values())
			{
			JMSFacade.setMessageProperty(jmsMessage, getPropertyName(p), getPropertyValue(p));
			}
			
	     	if (RTMFLogger.beTPath())
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFMessage.createJMSMessage", "End");
	     			
		return jmsMessage;
		}
			
      	/**
         * Publishes this message to the cluster topic, destined to this service.
      	* 
      	*/
	public void publishToCluster() throws RTMFException
		{
	 	if (RTMFLogger.beTPath())
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFClusterMessage.publishToCluster", "Begin");
			
             	// The destination is set both as the message property and, below, as the
             	// CLUSTER_MESSAGE_DESTINATION property that the subscriber selectors filter on.
             	setDestination(mm_serviceId);
             	Message message = createJMSMessage("RTMF_CLUSTER_TOPIC");
		
             	try
	     		{
             		// A failure here is only logged, and the message is still published; without
             		// this property no service selector will match it.
             		message.setStringProperty("CLUSTER_MESSAGE_DESTINATION", mm_serviceId);
	     		}
		catch (JMSException jmsException)
			{
		 	String methodName = "RTMFService.publishToCluster";
		  	if (RTMFLogger.beTWarning())
			       	RTMFLogger.traceException(RTMFLogger.WARNING, methodName, mm_serviceId,
			       		"Service {0} failed to publish message to cluster!", jmsException);
			}
		JMSFacade.publish(message, "RTMF_CLUSTER_TOPIC");
		
	 	if (RTMFLogger.beTPath())
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFClusterMessage.publishToCluster", "End");
             	}
    	
	private String getPropertyName(MessageProperty p)
		{
	 	if (RTMFLogger.beTPath())
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFMessage.getPropertyName", "Begin");
		  
             	// Maps each MessageProperty to the JMS property name set on the outgoing message;
             	// unknown values give null.
             	switch (p)
	     		{
		 	case FROM_PROPERTY_INDEX:
			  	return "from";
                 	case ACTION_ID_PROPERTY_INDEX:
			  	return "action_id";                               
                 	case DESTINATION_PROPERTY_INDEX:
			  	return "destination";                           
                 	case EVENT_PROPERTY_INDEX:
                         	return "event";
		 	default:
				if (RTMFLogger.beTPath())
					RTMFLogger.trace(RTMFLogger.PATH, "RTMFMessage.getPropertyName", "End");
                       	return null;
			}
		}
    	
	private String getPropertyValue(MessageProperty p)
		{
	 	if (RTMFLogger.beTPath())
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFMessage.getPropertyValue", "Begin");
			
             	// Must cover the same cases as getPropertyName so each property name is paired
             	// with its value.
             	switch (p)
	     		{
			case FROM_PROPERTY_INDEX:
				return getFrom();
                 	case ACTION_ID_PROPERTY_INDEX:
                         	return getAction();
		 	case DESTINATION_PROPERTY_INDEX:
			  	return getDestination();
                 	case EVENT_PROPERTY_INDEX:
                         	return getEvent();
		 	default:
				if (RTMFLogger.beTPath())
					RTMFLogger.trace(RTMFLogger.PATH, "RTMFMessage.getPropertyValue", "End");
                       	return null;
			}
		}
		
	}

	/**
	 * Getter for the service name 
	 * @return unique service name
	 */
	public String getServiceName()
		{
	 	if (RTMFLogger.beTPath())
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFService.getServiceName", "Begin");
		return mm_serviceId;
		}
		
	/**
	 * This method returns a representation of the service status as a string for monitoring.
	 * @return text stating that this service is up and running
	 */				
	public String getMonitoringInformationAsHTMLString()
		{
		// The text is a fixed status line; it says nothing about whether the subscriptions are
		// still live.
		return "Service "+ mm_serviceId + " is up and running";
		}
	}
