/*
 * Rebuilds this node's JMS objects after the messaging connection is lost and later comes back.
 * One shared manager owns a JMSPolling object that is created with it. freezeEnvTillJMSRecovery
 * drops both connections, tells the registered freeze observers, copies the object ids kept in
 * JMSObjectsContainer and then clears the original maps. recreateJMSConsumers replays the saved
 * ids through JMSFacade in a fixed order (sessions, destinations, publishers, subscribers,
 * senders, receivers), clears the saved ids and reports recovery. Composite ids are split at
 * JMSConstants.SEP, and a failover counter is kept beside all this.
 */
package com.sap.netweaver.rtmf.messagingimpl.jms;

import com.sap.netweaver.rtmf.messagingimpl.logger.RTMFLogger;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jms.JMSException;
import javax.jms.MessageListener;

public class JMSFailoverManager {

	/**
	 * The single manager, created lazily by getInstance.
	 */
	private static JMSFailoverManager mm_JMSFailoverManager;
	/**
	 * Created in the constructor with this manager passed in; stop and isJMSRunning delegate to
	 * it.
	 */
	private JMSPolling mm_JMSPolling;
	/**
	 * Changed only by increaseFailoverCounter and never reset in this class.
	 */
	private int mm_failoverCounter = 0;

	private JMSFailoverManager() {
		if (RTMFLogger.beTPath()) {
			RTMFLogger.trace(RTMFLogger.PATH,
					"JMSFailoverManager.JMSFailoverManager", "Begin");
		}
		// start polling
		mm_JMSPolling = new JMSPolling(this);

		if (RTMFLogger.beTPath()) {
			RTMFLogger.trace(RTMFLogger.PATH,
					"JMSFailoverManager.JMSFailoverManager", "End");
		}
	}

	/**
	 * The method handles the object's creation in a thread safe way.
	 * 
	 * @return JMSFailoverManager
	 */
	public static JMSFailoverManager getInstance() {
		if (RTMFLogger.beTPath()) {
			RTMFLogger.trace(RTMFLogger.PATH,
					"JMSObjectsContainer.getInstance", "begin");
		}
		// The outer check skips the lock once the instance exists; the inner check under the class
		// lock keeps two threads that both saw null from each building a manager, and so a second
		// poller.
		if (mm_JMSFailoverManager == null) {
			synchronized (JMSFailoverManager.class) {
				if (mm_JMSFailoverManager == null) {
					mm_JMSFailoverManager = new JMSFailoverManager();
				}
			}
		}
		if (RTMFLogger.beTPath()) {
			RTMFLogger.trace(RTMFLogger.PATH,
					"JMSObjectsContainer.getInstance", "end");
		}
		return mm_JMSFailoverManager;
	}

	/**
	 * Stops only the poller; the static instance is kept, so later getInstance calls return this
	 * same manager.
	 */
	public void stop() {
		mm_JMSPolling.stopRunning();
	}

	/**
	 * the method will try to recreate all jms objects After we lost connection
	 * to JMS, and now JMS is back to live
	 */
	public boolean recreateJMSConsumers() {
		if (RTMFLogger.beTPath()) {
			RTMFLogger.trace(RTMFLogger.PATH,
					"JMSFailoverManager.recreateJMSConsumers", "Begin");
		}

		// Any exception in the steps below, including a StringIndexOutOfBoundsException from an id
		// that lacks the separator, ends here and is turned into false.
		try {
			// clean up the connections
			JMSFacade.destroyTopicConnection();
			JMSFacade.destroyQueueConnection();

			// if the connection was down, we have to recreate all the JMS
			// objects.
			JMSObjectsContainer container = JMSObjectsContainer.getInstance();
			// recreate the topic session/connection
			if (!(recreateTopicSessions(container))) {
				return false;
			}

			// recreate the queue session/connection
			if (!(recreateQueueSessions(container))) {
				return false;
			}

			// recreate all topics
			if (!(recreateTopics(container))) {
				return false;
			}

			// recreate all queues
			if (!(recreateQueues(container))) {
				return false;
			}

			// recreate all publishers
			if (!(recreatePublishers(container))) {
				return false;
			}

			// recreate all subscribers
			if (!(recreateSubscribers(container))) {
				return false;
			}

			// recreate all queue senders
			if (!(recreateSenders(container))) {
				return false;
			}

			// recreate all queue receivers
			if (!(recreateReceivers(container))) {
				return false;
			}
			// clean the original hashes where all the JMS objects are stored
			container.cleanJMSObjectsIds();

		} catch (Exception ex) {
			if (RTMFLogger.beTWarning()) {
				RTMFLogger.traceException(RTMFLogger.WARNING,
						"JMSFailoverManager.recreateJMSConsumers",
						"Exception while trying to recreate JMS objects ", ex);
			}
			return false;
		}

		if (RTMFLogger.beTPath()) {
			RTMFLogger.trace(RTMFLogger.PATH,
					"JMSFailoverManager.recreateJMSConsumers", "End");
		}

		// Observers are told about recovery only after a full rebuild and only while
		// SystemFreezeObserver reports a freeze; this runs outside the try, so an observer's
		// exception reaches the caller instead of becoming false.
		if (SystemFreezeObserver.getInstance().isSystemOnFreeze()) {
			JMSObjectsContainer container = JMSObjectsContainer.getInstance();
			// Notify the system freeze listeners about the recovery.
			notifySystemRecovery(container);
		}
		
		return true;
	}

	/**
	 * Observers are stored in the container, and both notify methods read them back from it in
	 * list order.
	 */
	public void addSystemFreezeObserver(ISystemFreezeObserver observer) {
		JMSObjectsContainer container = JMSObjectsContainer.getInstance();
		container.addSystemFreezeObserver(observer);
	}

	/**
	 * the method will copy the jms objects ids held by the container.
	 */
	public void copyJMSObjectsIds() {
		JMSObjectsContainer container = JMSObjectsContainer.getInstance();
		container.copyJMSObjectsIds();
	}

	/**
	 * Steps run in this order: drop the connections, notify freeze observers, copy the ids, then
	 * clear the original maps. If an observer throws, the copy and the clear are both skipped.
	 */
	public void freezeEnvTillJMSRecovery() {
		JMSFacade.destroyTopicConnection();
		JMSFacade.destroyQueueConnection();

		JMSObjectsContainer container = JMSObjectsContainer.getInstance();

		// notify all registered system freeze observers.
		notifySystemFreeze(container);

		// copy the original Ids
		copyJMSObjectsIds();
		// delete the jms consumers attached to this node
		container.cleanJMSObjectsFromOriginalHashes();
	}

	public boolean isJMSRunning() {
		return mm_JMSPolling.isJMSRunning();
	}

	/**
	 * Calls each observer in list order; an exception from one stops the rest from being told.
	 */
	private void notifySystemFreeze(JMSObjectsContainer i_container) {
		List freezeObservers = i_container.getAllSystemFreezeObserver();

		Iterator it = freezeObservers.iterator();
		ISystemFreezeObserver observer = null;
		while (it.hasNext()) {
			observer = (ISystemFreezeObserver) it.next();
			// notify the freeze observer
			observer.onSystemFreeze();
		}
	}

	private void notifySystemRecovery(JMSObjectsContainer i_container) {
		if (RTMFLogger.beTPath()) {
			RTMFLogger.trace(RTMFLogger.PATH,
					"JMSFailoverManager.notifySystemRecovery", "Begin");
		}
		List freezeObservers = i_container.getAllSystemFreezeObserver();
		Iterator it = freezeObservers.iterator();
		ISystemFreezeObserver observer = null;
		while (it.hasNext()) {
			observer = (ISystemFreezeObserver) it.next();
			// notify the freeze observer
			observer.onSystemRecovery();
		}
		if (RTMFLogger.beTPath()) {
			RTMFLogger.trace(RTMFLogger.PATH,
					"JMSFailoverManager.notifySystemRecovery", "End");
		}
	}

	/**
	 * Rebuilds each saved topic session id; an empty list gives true. A JMSException is logged at
	 * error level and returns false, while a plain false from the facade returns false with no
	 * log.
	 */
	private boolean recreateTopicSessions(JMSObjectsContainer i_container) {
		if (RTMFLogger.beTPath()) {
			RTMFLogger.trace(RTMFLogger.PATH,
					"JMSFailoverManager.recreateTopicSessions", "Begin");
		}

		List topicsSessions = i_container.getAllTopicsSessionsIds();
		Iterator it = topicsSessions.iterator();
		String id = null;
		while (it.hasNext()) {
			id = (String) it.next();

			try {
				if (!(JMSFacade.createTopicSession(id))) {
					return false;
				}
			} catch (JMSException jmsE) {
				if (RTMFLogger.beTError()) {
					RTMFLogger
							.traceException(RTMFLogger.ERROR,
									id,
									"JMSFailoverManager.recreateTopicSessions",
									"topic session id {0} can not be created",
									jmsE);
				}
				return false;
			}

			if (RTMFLogger.beTDebug()) {
				RTMFLogger.trace(RTMFLogger.DEBUG, id,
						"JMSFailoverManager.recreateTopicSessions",
						"topic id {0}");
			}

		}

		if (RTMFLogger.beTPath()) {
			RTMFLogger.trace(RTMFLogger.PATH,
					"JMSFailoverManager.recreateTopicSessions", "End");
		}

		return true;
	}

	/**
	 * Same pattern as recreateTopicSessions, over the saved queue session ids.
	 */
	private boolean recreateQueueSessions(JMSObjectsContainer i_container) {
		if (RTMFLogger.beTPath()) {
			RTMFLogger.trace(RTMFLogger.PATH,
					"JMSFailoverManager.recreateQueueSessions", "Begin");
		}

		List topicsSessions = i_container.getAllQueuesSessionsIds();
		Iterator it = topicsSessions.iterator();
		String id = null;
		while (it.hasNext()) {
			id = (String) it.next();
			try {
				if (!(JMSFacade.createQueueSession(id))) {
					return false;
				}
			} catch (JMSException jmsE) {
				if (RTMFLogger.beTError()) {
					RTMFLogger
							.traceException(RTMFLogger.ERROR,
									id,
									"JMSFailoverManager.recreateQueueSessions",
									"queue session id {0} can not be created",
									jmsE);
				}
				return false;
			}

			if (RTMFLogger.beTDebug()) {
				RTMFLogger.trace(RTMFLogger.DEBUG, id,
						"JMSFailoverManager.recreateQueueSessions",
						"topic id {0}");
			}

		}

		if (RTMFLogger.beTPath()) {
			RTMFLogger.trace(RTMFLogger.PATH,
					"JMSFailoverManager.recreateQueueSessions", "End");
		}
		return true;
	}

	/**
	 * No catch here, so an exception from createTopic goes to the catch in recreateJMSConsumers.
	 */
	private boolean recreateTopics(JMSObjectsContainer i_container) {
		if (RTMFLogger.beTPath()) {
			RTMFLogger.trace(RTMFLogger.PATH,
					"JMSFailoverManager.recreateTopics", "Begin");
		}

		List topics = i_container.getAllTopicsIds();
		Iterator it = topics.iterator();
		String id = null;

		while (it.hasNext()) {
			id = (String) it.next();
			if (!(JMSFacade.createTopic(id))) {
				return false;
			}

			if (RTMFLogger.beTDebug()) {
				RTMFLogger.trace(RTMFLogger.DEBUG, id,
						"JMSFailoverManager.recreateTopics", "topic id {0}");
			}
		}

		if (RTMFLogger.beTPath()) {
			RTMFLogger.trace(RTMFLogger.PATH,
					"JMSFailoverManager.recreateTopics", "End");
		}

		return true;
	}

	/**
	 * Same as recreateTopics, over the saved queue ids.
	 */
	private boolean recreateQueues(JMSObjectsContainer i_container) {
		if (RTMFLogger.beTPath()) {
			RTMFLogger.trace(RTMFLogger.PATH,
					"JMSFailoverManager.recreateQueues", "Begin");
		}

		List queues = i_container.getAllQueuesIds();
		Iterator it = queues.iterator();
		String id = null;

		while (it.hasNext()) {
			id = (String) it.next();
			if (!(JMSFacade.createQueue(id))) {
				return false;
			}

			if (RTMFLogger.beTDebug()) {
				RTMFLogger.trace(RTMFLogger.DEBUG, id,
						"JMSFailoverManager.recreateTopics", "queue id {0}");
			}

		}

		if (RTMFLogger.beTPath()) {
			RTMFLogger.trace(RTMFLogger.PATH,
					"JMSFailoverManager.recreateQueues", "End");
		}
		return true;
	}

	private boolean recreatePublishers(JMSObjectsContainer i_container) {
		if (RTMFLogger.beTPath()) {
			RTMFLogger.trace(RTMFLogger.PATH,
					"JMSFailoverManager.recreatePublishers", "Begin");
		}

		List publishers = i_container.getAllPublishersIds();
		Iterator it = publishers.iterator();
		String id = null;
		String topicName = null;
		String theId = null;
		int index = -1;
		while (it.hasNext()) {
			id = (String) it.next();

			// Splits at the first separator. For example, "RTMF_USERS_TOPIC" + SEP + "abc" gives
			// index 16, topicName "RTMF_USERS_TOPIC" and theId "abc", since the separator is one
			// character long; any later separator stays inside theId.
			index = id.indexOf(JMSConstants.SEP);
			topicName = id.substring(0, index);
			theId = id.substring(index + JMSConstants.SEP.length());

			if (RTMFLogger.beTDebug()) {
				RTMFLogger.trace(RTMFLogger.DEBUG, id,
						"JMSFailoverManager.recreatePublishers", "id {0}");
			}

			if (!(JMSFacade.createTopicPublisher(topicName, theId))) {
				return false;
			}
		}

		if (RTMFLogger.beTPath()) {
			RTMFLogger.trace(RTMFLogger.PATH,
					"JMSFailoverManager.recreatePublishers", "End");
		}

		return true;
	}

	private boolean recreateSubscribers(JMSObjectsContainer i_container) {
		if (RTMFLogger.beTPath()) {
			RTMFLogger.trace(RTMFLogger.PATH,
					"JMSFailoverManager.recreateSubscribers", "Begin");
		}

		List subscribers = i_container.getAllSubscribersIds();
		Iterator it = subscribers.iterator();
		String id = null;
		String topicName = null;
		String theId = null;
		String selector = null;
		MessageListener listener = null;
		int index = -1;

		while (it.hasNext()) {
			id = (String) it.next();

			if (RTMFLogger.beTDebug()) {
				RTMFLogger.trace(RTMFLogger.DEBUG, id,
						"JMSFailoverManager.recreateSubscribers", "id {0}");
			}

			index = id.indexOf(JMSConstants.SEP);
			topicName = id.substring(0, index);
			theId = id.substring(index + JMSConstants.SEP.length());

			// Selector and listener are looked up by the full composite id, not by the topic name
			// alone.
			selector = i_container.getTopicSelector(id);
			// get the subscriber MessagListener instance
			listener = i_container.getTopicListener(id);

			if (RTMFLogger.beTDebug()) {
				RTMFLogger.trace(RTMFLogger.DEBUG,
						"JMSFailoverManager.recreateSubscribers",
						new Object[] { selector, listener, topicName, theId },
						"recreate subscribers, selector: {0},listener: {1} ,topicName: {2}, theId:{3}");
			}

			if (!(JMSFacade.createTopicSubscriber(topicName, theId, selector,
					listener))) {
				return false;
			}

		}

		if (RTMFLogger.beTPath()) {
			RTMFLogger.trace(RTMFLogger.PATH,
					"JMSFailoverManager.recreateSubscribers", "End");
		}

		return true;
	}

	private boolean recreateSenders(JMSObjectsContainer i_container) {
		if (RTMFLogger.beTPath()) {
			RTMFLogger.trace(RTMFLogger.PATH,
					"JMSFailoverManager.recreateSenders", "Begin");
		}

		List senders = i_container.getAllSendersIds();
		Iterator it = senders.iterator();
		String id = null;
		int index = -1;
		String theId = null;
		String from = null;

		while (it.hasNext()) {
			id = (String) it.next();

			// The split order differs from publishers here: the part before the separator is the
			// id and the part after it is "from".
			index = id.indexOf(JMSConstants.SEP);
			theId = id.substring(0, index);
			from = id.substring(index + JMSConstants.SEP.length());

			if (RTMFLogger.beTDebug()) {
				RTMFLogger.trace(RTMFLogger.DEBUG,
						"JMSFailoverManager.recreateSenders", id,
						"recreate senders, id: {0}");
			}

			if (!(JMSFacade.createQueueSender(theId, from))) {
				return false;
			}

		}

		if (RTMFLogger.beTPath()) {
			RTMFLogger.trace(RTMFLogger.PATH,
					"JMSFailoverManager.recreateSenders", "End");
		}

		return true;
	}

	private boolean recreateReceivers(JMSObjectsContainer i_container) {
		if (RTMFLogger.beTPath()) {
			RTMFLogger.trace(RTMFLogger.PATH,
					"JMSFailoverManager.recreateReceivers", "Begin");
		}

		// Receivers come from the ids copied before the maps were cleaned, like the other objects.
		List receivers = i_container.getAllReceiversIds();
		Iterator it = receivers.iterator();
		String id = null;
		String queueName = null;
		int index = -1;
		String from = null;
		MessageListener listener = null;

		while (it.hasNext()) {
			id = (String) it.next();

			if (RTMFLogger.beTDebug()) {
				RTMFLogger.trace(RTMFLogger.DEBUG, id,
						"JMSFailoverManager.recreateReceivers", "id {0}");
			}

			// The queue name comes before the separator and "from" after it; the listener is again
			// found by the full id.
			index = id.indexOf(JMSConstants.SEP);
			queueName = id.substring(0, index);
			from = id.substring(index + JMSConstants.SEP.length());
			listener = i_container.getQueueListener(id);

			if (RTMFLogger.beTDebug()) {
				RTMFLogger
						.trace(RTMFLogger.DEBUG,
								"JMSFailoverManager.recreateReceivers",
								new Object[] { listener, queueName, from },
								"recreate receivers,listener: {0} ,queueName: {1}, from:{2}");
			}
			if (!(JMSFacade.createQueueReceiver(queueName, from, listener))) {
				return false;
			}
		}

		if (RTMFLogger.beTPath()) {
			RTMFLogger.trace(RTMFLogger.PATH,
					"JMSFailoverManager.recreateReceivers", "End");
		}

		return true;
	}

	/**
	 * Increments the failover counter.
	 */
	public void increaseFailoverCounter() {
		if (RTMFLogger.beTPath()) {
			RTMFLogger.trace(RTMFLogger.PATH,
					"JMSFailoverManager.increaseFailoverCounter", "Execute");
		}

		mm_failoverCounter++;
	}

	public int getFailoverCounter() {
		if (RTMFLogger.beTPath()) {
			RTMFLogger.trace(RTMFLogger.PATH,
					"JMSFailoverManager.getFailoverCounter", "Execute");
		}
		return mm_failoverCounter;
	}

}
