package com.sap.netweaver.rtmf.messagingimpl.jms;

import com.sap.netweaver.rtmf.messagingimpl.logger.RTMFLogger;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.jms.JMSException;
import javax.jms.MessageConsumer;
import javax.jms.MessageListener;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.QueueReceiver;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;

/**
 * This class is responsible for holding all jms related
 * objects for each subscriber, publisher for topic and queue.
 */
public class JMSObjectsContainer
{

	// topic sessions map
	private Map<String, Session> mm_topicSessionsHash;
	// topic objects map
	private Map<String, Topic> mm_topicsHash;

	/**
	 * Queue sessions are keyed by queue name, so a second session added under the same name
	 * replaces the first without closing it.
	 */
	private Map<String, Session> mm_queueSessionsHash;
	private Map<String, Queue> mm_queuesHash;

	// publishers map
	private Map<String, MessageProducer> mm_topicPublishersHash;

	/**
	 * Queue senders are keyed by queue name, and a later add under the same name replaces the
	 * earlier sender.
	 */
	private Map<String, MessageProducer> mm_queueSendersHash;

	// subscribers session consumer objects map
	private Map<String, MessageConsumer> mm_topicSubscribersHash;
	// subscribers session selector objects map
	private Map<String, String> mm_topicSelectorsHash;
	// subscribers session listener objects map
	private Map<String, MessageListener> mm_topicListenersHash;

	/**
	 * Queue listeners and receivers share a naming scheme with their topic counterparts, but they
	 * live in separate maps, so a topic and a queue entry may use the same name.
	 */
	private Map<String, MessageListener> mm_queueListenersHash;
	private Map<String, MessageConsumer> mm_queueReceiversHash;

	// copies of the jms objects IDs
	private List<String> mm_topicSessionsList;
	/**
	 * These lists stay null until copyJMSObjectsIds runs, and go null again after
	 * cleanJMSObjectsIds.
	 */
	private List<String> mm_queueSessionsList;
	private List<String> mm_topicsList;
	private List<String> mm_queuesList;
	private List<String> mm_publishersList;
	private List<String> mm_subscribersList;
	private List<String> mm_queueReceiversList;
	private List<String> mm_queueSendersList;

	/**
	 * Observers are kept in registration order. Duplicates are allowed, because add does not
	 * check.
	 */
	private Vector<ISystemFreezeObserver> mm_systemFreezeObservers;

	// member variables for jms failover
	private JMSFailoverManager mm_failoverMngr;

	// Singleton instance
	private static JMSObjectsContainer mm_JMSObjectsContainer;

	/**
	 * Private Constructor
	 */
	private JMSObjectsContainer()
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.JMSObjectsContainer", "begin");
		}
		// Hashtable rejects null keys and null values. Every add with a null name or null object
		// throws NullPointerException, and so does every get or delete with a null name.
		mm_topicSessionsHash = new Hashtable<String, Session>();
		mm_topicsHash = new Hashtable<String, Topic>();
		mm_queueSessionsHash = new Hashtable<String, Session>();
		mm_queuesHash = new Hashtable<String, Queue>();
		mm_topicPublishersHash = new Hashtable<String, MessageProducer>();
		mm_queueSendersHash = new Hashtable<String, MessageProducer>();
		mm_topicSubscribersHash = new Hashtable<String, MessageConsumer>();
		mm_topicSelectorsHash = new Hashtable<String, String>();
		mm_topicListenersHash = new Hashtable<String, MessageListener>();
		mm_queueListenersHash = new Hashtable<String, MessageListener>();
		mm_queueReceiversHash = new Hashtable<String, MessageConsumer>();

		mm_systemFreezeObservers = new Vector<ISystemFreezeObserver>();

		// get the jms failover manager instance
		mm_failoverMngr = JMSFailoverManager.getInstance();

		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.JMSObjectsContainer", "end");
		}
	}

	public static JMSObjectsContainer getInstance()
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.getInstance", "begin");
		}
		// The instance is created lazily under the class lock, with a second null check inside so
		// two first callers can't both build one. Building it also fetches the failover manager
		// instance.
		if (mm_JMSObjectsContainer == null)
		{
			synchronized (JMSObjectsContainer.class)
			{
				if (mm_JMSObjectsContainer == null)
				{
					mm_JMSObjectsContainer = new JMSObjectsContainer();
				}
			}
		}

		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.getInstance", "end");
		}
		return mm_JMSObjectsContainer;
	}

	/**
	 * @param jmsObjectName
	 * @return jms session
	 */
	public Session getSession(String jmsObjectName)
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.getSession", "begin");
		}
		// Topic sessions are checked first. If the same name exists in both maps, the topic
		// session is returned and the queue session with that name can't be reached here. Returns
		// null when neither map has the name.
		Session session = mm_topicSessionsHash.get(jmsObjectName);
		if (session == null)
		{
			session = mm_queueSessionsHash.get(jmsObjectName);
		}
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.getSession", "end");
		}
		return session;
	}

	/**
	 * This method is responsible to add a new queue to the queues map
	 * 
	 * @param queueName
	 * @param queue
	 */
	public void addQueue(String queueName, Queue queue)
	{
		// Unlike the other add methods, this one writes no trace. A queue added under an existing
		// name replaces the previous one.
		mm_queuesHash.put(queueName, queue);
	}

	/**
	 * This method is responsible to return a Queue
	 * 
	 * @param queueName
	 * @return the queue
	 */
	public Queue getQueue(String queueName)
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.getQueue", "Execute");
		}
		return mm_queuesHash.get(queueName);
	}

	/**
	 * This method is responsible to add new topic to the topics Map
	 * 
	 * @param topicName
	 * @param topic
	 */
	public void addTopic(String topicName, Topic topic)
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.addTopic", "Execute");
		}
		mm_topicsHash.put(topicName, topic);
	}

	/**
	 * This method is responsible to retrieve a topic
	 * 
	 * @param topicName
	 * @return the topic
	 */
	public Topic getTopic(String topicName)
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.getTopic", "Execute");
		}
		return mm_topicsHash.get(topicName);
	}

	/**
	 * This method is responsible to add new queue session to the
	 * sessions map
	 * 
	 * @param queueName
	 * @param queueSession
	 */
	public void addQueueSession(String queueName, QueueSession queueSession)
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.addQueueSession", "Execute");
		}
		mm_queueSessionsHash.put(queueName, queueSession);
	}

	/**
	 * This method is responsible to return the queue session
	 * 
	 * @param name
	 * @return the queue session
	 */
	public QueueSession getQueueSession(String name)
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.gwtQueueSession", "Execute");
		}
		// The cast holds because addQueueSession only accepts a QueueSession. The map returned by
		// getAllQueuesSessions is live, so any other Session put into it would make this cast
		// throw ClassCastException.
		return (QueueSession) mm_queueSessionsHash.get(name);
	}

	/**
	 * This method is responsible to add new topic session to the sessions Map
	 * 
	 * @param topicName
	 * @param topicSession
	 */
	public void addTopicSession(String topicName, TopicSession topicSession)
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.addTopicSession", "Execute");
		}
		mm_topicSessionsHash.put(topicName, topicSession);
	}

	/**
	 * This method is responsible to retrieve a topic session
	 * 
	 * @param name
	 * @return the topic session
	 */
	public TopicSession getTopicSession(String name)
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.getTopicSession", "Execute");
		}
		// Same rule as the queue session: the cast relies on entries arriving only through
		// addTopicSession.
		return (TopicSession) mm_topicSessionsHash.get(name);
	}

	/**
	 * This method is responsible to add the new sender to the queue senders map
	 * 
	 * @param queueName
	 * @param queueSender
	 */
	public void addQueueSender(String queueName, QueueSender queueSender)
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.addQueueSender", "Execute");
		}
		mm_queueSendersHash.put(queueName, queueSender);
	}

	/**
	 * Return queue sender
	 * 
	 * @param name
	 * @return the queue sender
	 */
	public QueueSender getQueueSender(String name)
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.getQueueSender", "Execute");
		}
		return (QueueSender) mm_queueSendersHash.get(name);
	}

	/**
	 * add a new topic publisher
	 * 
	 * @param topicName
	 * @param topicPublisher
	 */
	public void addTopicPublisher(String topicName, TopicPublisher topicPublisher)
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.addTopicPublisher", "Execute");
		}
		mm_topicPublishersHash.put(topicName, topicPublisher);
	}

	/**
	 * Return the topic publisher
	 * 
	 * @param name
	 * @return topic publisher
	 */
	public TopicPublisher getTopicPublisher(String name)
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.getTopicPublisher", "Execute");
		}
		return (TopicPublisher) mm_topicPublishersHash.get(name);
	}

	/**
	 * add new topic session subscriber
	 * 
	 * @param name
	 * @param subscriber
	 */
	public void addTopicSubscriber(String name, TopicSubscriber subscriber)
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.addTopicSubscriber", "Execute");
		}
		mm_topicSubscribersHash.put(name, subscriber);
	}

	/**
	 * return incoming topic session subscriber
	 * 
	 * @param name
	 * @return incoming topic session subsriber
	 */
	public TopicSubscriber getTopicSubscriber(String name)
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.getTopicSubscriber", "Execute");
		}
		return (TopicSubscriber) mm_topicSubscribersHash.get(name);
	}

	/**
	 * add new topic selector
	 * 
	 * @param name
	 * @param selector
	 */
	public void addTopicSelector(String name, String selector)
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.addTopicSelector", "Execute");
		}
		mm_topicSelectorsHash.put(name, selector);
	}

	/**
	 * return topic selector
	 * 
	 * @param name
	 * @return topic selector
	 */
	public String getTopicSelector(String name)
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.getTopicSelector", "Execute");
		}
		return mm_topicSelectorsHash.get(name);
	}

	/**
	 * add new topic session listener
	 * 
	 * @param name
	 * @param listener
	 */
	public void addTopicListener(String name, MessageListener listener)
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.addTopicListener", "Execute");
		}
		mm_topicListenersHash.put(name, listener);
	}

	/**
	 * add new queue session listener
	 * 
	 * @param name
	 * @param listener
	 */
	public void addQueueListener(String name, MessageListener listener)
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.addTopicListener", "Execute");
		}
		mm_queueListenersHash.put(name, listener);
	}

	/**
	 * add new Queue session receiver
	 * 
	 * @param name
	 * @param receiver
	 */
	public void addQueueReceiver(String name, QueueReceiver receiver)
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.addQueueReceiver", "Execute");
		}
		mm_queueReceiversHash.put(name, receiver);
	}

	/**
	 * return incoming topic session listener
	 * 
	 * @param name
	 * @return incoming topic session listener
	 */
	public MessageListener getTopicListener(String name)
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.getTopicListener", "Execute");
		}
		return mm_topicListenersHash.get(name);
	}

	/**
	 * return Queue Receiver
	 * 
	 * @param name
	 * @return queue receiver
	 */
	public QueueReceiver getQueueReceiver(String name)
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.getQueueReceiver", "Execute");
		}
		return (QueueReceiver) mm_queueReceiversHash.get(name);
	}

	/**
	 * return incoming Queue session listener
	 * 
	 * @param name
	 * @return incoming Queue session listener
	 */
	public MessageListener getQueueListener(String name)
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.getTopicListener", "Execute");
		}
		return mm_queueListenersHash.get(name);
	}

	/**
	 * add New system freeze observer
	 * @param observer
	 */
	public void addSystemFreezeObserver(ISystemFreezeObserver observer)
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.addSystemFreezeObserver", "Execute");
		}
		mm_systemFreezeObservers.add(observer);
	}
	
	
	/**
	 * get all system freeze observers
	 */
	public List getAllSystemFreezeObserver()
	{
		// This returns the live Vector, so callers can add or remove observers directly.
		return mm_systemFreezeObservers;
	}
	
	/**
	 * Delete the subscriber associated with the given name
	 * 
	 * @param name
	 */
	public void deleteTopicSubscriber(String name)
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.deleteTopicSubscriber", "Execute");
		}
		// Removing the entry does not close the subscriber. The caller must close it if it is
		// still open.
		mm_topicSubscribersHash.remove(name);
	}

	/**
	 * Delete the selector associated with the given name
	 * 
	 * @param name
	 */
	public void deleteTopicSelector(String name)
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.deleteTopicSelector", "Execute");
		}
		mm_topicSelectorsHash.remove(name);
	}

	/**
	 * Delete the topic listener associated with the given name
	 * 
	 * @param name
	 */
	public void deleteTopicListener(String name)
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.deleteTopicListener", "Execute");
		}
		mm_topicListenersHash.remove(name);
	}

	/**
	 * remove topic session publisher
	 * 
	 * @param name
	 */
	public void deleteTopicPublisher(String name)
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.deleteTopicPublisher", "Execute");
		}
		// The publisher is only dropped from the map, not closed.
		mm_topicPublishersHash.remove(name);
	}

	/**
	 * delete queue session listener
	 * 
	 * @param name
	 */
	public void deleteQueueListener(String name)
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.deleteTopicListener", "Execute");
		}
		mm_queueListenersHash.remove(name);
	}

	/**
	 * delete queue receiver
	 * 
	 * @param name
	 */
	public void deleteQueueReceiver(String name)
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.deleteQueueReceiver", "Execute");
		}
		// The receiver is only dropped from the map, not closed.
		mm_queueReceiversHash.remove(name);
	}

	/**
	 * delete queue sender
	 * 
	 * @param name
	 */
	public void deleteQueueSender(String name)
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.deleteQueueSender", "Execute");
		}
		// The sender is only dropped from the map, not closed.
		mm_queueSendersHash.remove(name);
	}

	/**
	 * Return all topics sessions
	 * 
	 * @return all topics session map objects
	 */
	public Map<String, Session> getAllTopicsSessions()
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.getAllTopicsSessions", "Execute");
		}
		// This returns the live map, not a copy. Changes made through it change this container.
		// Single Hashtable calls are synchronized, but iterating over it while another thread adds
		// or removes entries is not.
		return mm_topicSessionsHash;
	}

	/**
	 * Return all topics sessions IDs
	 * 
	 * @return all topics session IDs list
	 */
	public List<String> getAllTopicsSessionsIds()
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.getAllTopicsSessionsIds", "Execute");
		}
		return mm_topicSessionsList;
	}

	/**
	 * Return all queues sessions
	 * 
	 * @return all Queues session Hash objects
	 */
	public Map<String, Session> getAllQueuesSessions()
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.getAllQueuesSessions", "Execute");
		}
		return mm_queueSessionsHash;
	}

	/**
	 * Return all queues sessions IDs
	 * 
	 * @return all Queues session IDs list
	 */
	public List<String> getAllQueuesSessionsIds()
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.getAllQueuesSessionsIds", "Execute");
		}
		return mm_queueSessionsList;
	}

	/**
	 * Return all topics
	 * 
	 * @return all topic hash objects
	 */
	public Map<String, Topic> getAllTopics()
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.getAllTopics", "Execute");
		}
		return mm_topicsHash;
	}

	/**
	 * Return all topics IDs
	 * 
	 * @return all topic list objects
	 */
	public List<String> getAllTopicsIds()
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.getAllTopicsIds", "Execute");
		}
		return mm_topicsList;
	}

	/**
	 * Return all queues
	 * 
	 * @return all queues Hash objects
	 */
	public Map<String, Queue> getAllQueues()
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.getAllQueues", "Execute");
		}
		return mm_queuesHash;
	}

	/**
	 * Return all queues IDs
	 * 
	 * @return all queues list objects
	 */
	public List<String> getAllQueuesIds()
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.getAllQueuesIds", "Execute");
		}
		return mm_queuesList;
	}

	/**
	 * Return all publishers
	 * 
	 * @return all publishers map objects
	 */
	public Map<String, MessageProducer> getAllPublishers()
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.getAllPublishers", "Execute");
		}
		return mm_topicPublishersHash;
	}

	/**
	 * Return all publishers IDs
	 * 
	 * @return all publishers list objects
	 */
	public List<String> getAllPublishersIds()
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.getAllPublishersIds", "Execute");
		}
		return mm_publishersList;
	}

	/**
	 * Return all Subscribers
	 * 
	 * @return all subscribers map objects
	 */
	public Map<String, MessageConsumer> getAllSubscribers()
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.getAllSubscribers", "Execute");
		}
		return mm_topicSubscribersHash;
	}

	/**
	 * Return all Subscribers IDs
	 * 
	 * @return all subscribers list objects
	 */
	public List<String> getAllSubscribersIds()
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.getAllSubscribersIds", "Execute");
		}
		return mm_subscribersList;
	}

	/**
	 * Return all Queue Senders
	 * 
	 * @return all senders Hash objects
	 */
	public Map<String, MessageProducer> getAllSenders()
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.getAllSenders", "Execute");
		}
		return mm_queueSendersHash;
	}

	/**
	 * Return all Queue Sender IDs
	 * 
	 * @return all senders list objects
	 */
	public List<String> getAllSendersIds()
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.getAllSendersIds", "Execute");
		}
		return mm_queueSendersList;
	}

	/**
	 * Return all Queue Receiver IDs
	 * 
	 * @return all receivers list objects
	 */
	public List<String> getAllReceiversIds()
	{
		return mm_queueReceiversList;
	}

	/**
	 * Return all Queue Receivers
	 * 
	 * @return all receivers Hash objects
	 */
	public Map<String, MessageConsumer> getAllReceivers()
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.getAllPublishers", "Execute");
		}
		return mm_queueReceiversHash;
	}

	/**
	 * Shuts everything down in a fixed order: failover is stopped first, then producers, then
	 * consumers, and sessions last. Each object's JMSException is caught inside the helper, so one
	 * failing close does not stop the rest. Any other exception lands in the catch below and skips
	 * the clear calls, so the maps keep their entries. The ID lists built by copyJMSObjectsIds are
	 * never touched here.
	 */
	public void closeAllJMSObjects()
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.closeAllJMSObjects", "begin");
		}
		try
		{
			// Stop failover mechanism
			mm_failoverMngr.stop();

			// close jms producers
			closeProducerObjects(mm_topicPublishersHash);
			closeProducerObjects(mm_queueSendersHash);

			// close consumers
			closeConsumerObjects(mm_topicSubscribersHash);
			closeConsumerObjects(mm_queueReceiversHash);

			// close sessions
			closeSessions(mm_topicSessionsHash);
			closeSessions(mm_queueSessionsHash);

			// Clearing happens only after every close attempt, so a map still holds an object
			// whose close failed until this point. The system freeze observers are not cleared.
			mm_topicPublishersHash.clear();
			mm_queueSendersHash.clear();
			mm_topicSubscribersHash.clear();
			mm_queueReceiversHash.clear();
			mm_topicSessionsHash.clear();
			mm_queueSessionsHash.clear();
			mm_topicsHash.clear();
			mm_queuesHash.clear();
			mm_topicSelectorsHash.clear();
			mm_topicListenersHash.clear();
			mm_queueListenersHash.clear();

		}
		catch (Exception ex)
		{
			if (RTMFLogger.beTWarning())
			{
				RTMFLogger.traceException(RTMFLogger.WARNING, "JMSObjectsContainer.closeAllJMSObjects",
						"Exception while trying to close JMS objects ", ex);
			}
		}

		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.closeAllJMSObjects", "end");
		}
	}

	/**
	 * Create lists of the jms objects IDs
	 */
	public void copyJMSObjectsIds()
	{
		// Each list is a snapshot of the map's keys at this moment. Later adds or removes in the
		// maps are not reflected until this method runs again. Queue listeners and topic selectors
		// and listeners get no list. Until this runs, and again after cleanJMSObjectsIds, every
		// getAll...Ids method returns null.
		mm_topicSessionsList = new ArrayList<String>(mm_topicSessionsHash.keySet());
		mm_queueSessionsList = new ArrayList<String>(mm_queueSessionsHash.keySet());
		mm_topicsList = new ArrayList<String>(mm_topicsHash.keySet());
		mm_queuesList = new ArrayList<String>(mm_queuesHash.keySet());
		mm_publishersList = new ArrayList<String>(mm_topicPublishersHash.keySet());
		mm_subscribersList = new ArrayList<String>(mm_topicSubscribersHash.keySet());
		mm_queueReceiversList = new ArrayList<String>(mm_queueReceiversHash.keySet());
		mm_queueSendersList = new ArrayList<String>(mm_queueSendersHash.keySet());
	}

	/**
	 * Clean copies of JMS objects IDs
	 */
	public void cleanJMSObjectsIds()
	{
		// Only the ID copies are dropped. The maps and the JMS objects they hold are left as they
		// are.
		mm_topicSessionsList = null;
		mm_queueSessionsList = null;
		mm_topicsList = null;
		mm_queuesList = null;
		mm_publishersList = null;
		mm_subscribersList = null;
		mm_queueReceiversList = null;
		mm_queueSendersList = null;

	}

	/**
	 * Clear the original JMS objects maps
	 */
	public void cleanJMSObjectsFromOriginalHashes()
	{
		// This clears the maps without closing anything, so the JMS objects stay open unless they
		// were closed elsewhere first. Topic selectors, topic listeners and queue listeners are
		// kept, and so are the ID lists. A list copied earlier still names the cleared entries.
		mm_topicSessionsHash.clear();
		mm_queueSessionsHash.clear();
		mm_topicsHash.clear();
		mm_queuesHash.clear();
		mm_topicPublishersHash.clear();
		mm_topicSubscribersHash.clear();
		mm_queueReceiversHash.clear();
		mm_queueSendersHash.clear();

	}
	
	   /**
	    * Builds an HTML fragment of every map's keys plus the failover state. Each section ends
	    * with two <br> tags.
	    */
	   public StringBuffer getMonitoringInformationAsHTMLString()
	    {
		   StringBuffer str = new StringBuffer();
	       str.append("JMS objects list: <br>");
	       str.append( getKeysNames(getAllTopics(), "topics") );
	       str.append( getKeysNames(getAllQueues(), "queues") );
	       str.append( getKeysNames(getAllPublishers(), "publishers").replaceAll("\ue003", "_") );
	       str.append( getKeysNames(getAllSubscribers(), "subscribers").replaceAll("\ue003", "_") );
	       str.append( getKeysNames(getAllSenders(), "senders").replaceAll("\ue003", "_") );
	       str.append( getKeysNames(getAllReceivers(), "receivers").replaceAll("\ue003", "_") );
	       
	       // get jms failover status
	       boolean jmsRun = mm_failoverMngr.isJMSRunning();
	       str.append("jms state is "+ jmsRun +"<br>");
	       int counter = mm_failoverMngr.getFailoverCounter();
	       str.append("JMS failures counter = "+counter+"<br>");
	       boolean systemFreezeFlag = SystemFreezeObserver.getInstance().isSystemOnFreeze();
	       str.append("System Freeze status (JMS off for over 2 minutes) is:"+ systemFreezeFlag+"<br>");
	       
	       
	       return str;
	    }
	   
	   
		/**
		 * The names are joined with ", ", which leaves a trailing separator. For example, keys a
		 * and b with type "topics" give "<b>topics: </b><br>a, b, <br><br>". An empty map yields
		 * just the header and the breaks. Key order follows Hashtable iteration, not insertion
		 * order.
		 */
		private String getKeysNames( Map map, String objectType)
		{
			Iterator iterator = map.keySet().iterator();  
			String names = "<b>" + objectType + ": </b><br>";
			  
			while (iterator.hasNext()) {  
			   names += iterator.next() + ", ";
			} 
			names += "<br><br>";
			
			return names;
		}

	/**
	 * Every session is attempted. A JMSException on one is logged and the loop continues. Other
	 * exceptions propagate to the caller.
	 */
	private void closeSessions(Map sessions)
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.closeSessions", "begin");
		}
		Iterator iterator = sessions.values().iterator();
		Session session = null;
		while (iterator.hasNext())
		{
			session = (Session) iterator.next();
			try
			{
				session.close();
			}
			catch (JMSException exception)
			{
				if (RTMFLogger.beTWarning())
				{
					RTMFLogger.traceException(RTMFLogger.WARNING, "JMSObjectsContainer.closeSessions",
							"Exception while trying to close JMS sessions", exception);
				}
			}
		}
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.closeSessions", "End");
		}
	}

	/**
	 * Every producer is closed even if an earlier one fails with JMSException. Entries are not
	 * removed from the map here.
	 */
	private void closeProducerObjects(Map producers)
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.closeProducerObjects", "Begin");
		}
		Iterator iterator = producers.values().iterator();
		MessageProducer producer = null;
		while (iterator.hasNext())
		{
			producer = (MessageProducer) iterator.next();
			try
			{
				producer.close();
			}
			catch (JMSException exception)
			{
				if (RTMFLogger.beTWarning())
				{
					RTMFLogger.traceException(RTMFLogger.WARNING, "JMSObjectsContainer.closeProducerObjects",
							"Exception while trying to close JMS producer", exception);
				}
			}
		}
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.closeProducerObjects", "End");
		}
	}

	/**
	 * Same pattern as for producers: each consumer is closed independently and left in the map.
	 */
	private void closeConsumerObjects(Map consumers)
	{
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.closeConsumerObjects", "Begin");
		}
		Iterator iterator = consumers.values().iterator();
		MessageConsumer consumer = null;
		while (iterator.hasNext())
		{
			consumer = (MessageConsumer) iterator.next();
			try
			{
				consumer.close();
			}
			catch (JMSException exception)
			{
				if (RTMFLogger.beTWarning())
				{
					RTMFLogger.traceException(RTMFLogger.WARNING, "JMSObjectsContainer.closeConsumerObjects",
							"Exception while trying to close JMS consumer", exception);
				}
			}
		}
		if (RTMFLogger.beTPath())
		{
			RTMFLogger.trace(RTMFLogger.PATH, "JMSObjectsContainer.closeConsumerObjects", "End");
		}
	}

}
