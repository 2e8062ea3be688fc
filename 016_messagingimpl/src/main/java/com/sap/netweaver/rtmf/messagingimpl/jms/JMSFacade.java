/*
 * Manages the JMS topic and queue objects the messaging layer shares, using static methods over
 * one topic connection and one queue connection held in fields. Each create method finds or makes
 * a session named after a destination, then the destination, then a publisher, subscriber, sender
 * or receiver. It stores every object in the shared container under a name, or under a
 * name-plus-id key that the destroy, publish and send methods later rebuild to look it up again.
 * Connections open lazily on the first session request under the class lock, and the destroy
 * connection methods close them under the same lock. Most failures are traced and reported as a
 * false return; only the two session methods and createTextMessage declare checked exceptions.
 */
package com.sap.netweaver.rtmf.messagingimpl.jms;

import com.sap.netweaver.rtmf.messagingimpl.exception.RTMFException;
import com.sap.netweaver.rtmf.messagingimpl.logger.RTMFLogger;

import java.util.Properties;

import javax.jms.DeliveryMode;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueReceiver;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;
import javax.naming.Context;
import javax.naming.InitialContext;

/**
 * Has only static members, so every caller in the process shares the same connections, retry
 * counter and container.
 */
public class JMSFacade {

    /**
     * Written only while the class lock is held, by initTopicConnection and
     * destroyTopicConnection. It is volatile so that the unlocked first read in createTopicSession
     * sees a reference published by another thread. Null means no connection has been opened yet,
     * or it was destroyed.
     */
    static private volatile TopicConnection mm_topicConnection = null;

    /**
     * Queue connection with the same rules as the topic field: written only under the class lock,
     * read once without it, and null until opened or after destroyQueueConnection.
     */
    static private volatile QueueConnection mm_queueConnection = null;

    /**
     * Retry count for initTopicConnection. It is static and is only incremented, never reset, so
     * the limit of five retries counts across all calls over the class's lifetime rather than per
     * attempt to open.
     */
    static private int counter = 0;

    /**
     * Shared registry of sessions, destinations, producers, consumers, selectors and listeners.
     * Every create method stores its result here, and later steps look it up again by the same key
     * instead of passing objects around.
     */
    static private JMSObjectsContainer mm_JMSObjectsContainer = JMSObjectsContainer
            .getInstance();

    static private SystemFreezeObserver mm_sysObserver = SystemFreezeObserver
            .getInstance();

    /**
     * Ensures the shared topic connection exists, then creates a session on it and registers it
     * under the given name. It returns false only when the connection cannot be opened; a failure
     * of the session call itself propagates as JMSException. Calling it twice with one name
     * creates a second session and hands that one to the container under the same name.
     */
    public static boolean createTopicSession(String name) throws JMSException {
        if (RTMFLogger.beTPath()) {
            RTMFLogger.trace(RTMFLogger.PATH,
                    "JMSFacade.createTopicSession", "Begin");
        }
        // The volatile field is read once into a local, so the fast path needs no lock and the
        // reference used below cannot change between the null check and its use.
        TopicConnection connection = mm_topicConnection;
        if (connection == null) {
            synchronized (JMSFacade.class) {
                // Checked again under the lock because another thread may have opened the
                // connection while this one waited; without the second check, two threads could
                // each open a connection and one would overwrite the other.
                if (mm_topicConnection == null) {
                    if (!initTopicConnection()) {
                        return false;
                    }
                }
                // Read back inside the lock so that a connection opened by another thread is
                // picked up too.
                connection = mm_topicConnection;
            }
        }
        // false means the session is not transacted, and AUTO_ACKNOWLEDGE makes the session
        // acknowledge each message once receive or the listener returns, so listeners need no
        // explicit acknowledge call.
        TopicSession session = connection.createTopicSession(false,
                Session.AUTO_ACKNOWLEDGE);
        // Sessions are keyed by the destination name, so later calls for the same topic name find
        // and reuse this session.
        mm_JMSObjectsContainer.addTopicSession(name, session);
        if (RTMFLogger.beTPath()) {
            RTMFLogger.trace(RTMFLogger.PATH,
                    "JMSFacade.createTopicSession", "End");
        }
        return true;
    }

    /**
     * Queue counterpart of createTopicSession with the same double-checked opening of the shared
     * queue connection. initQueueConnection makes a single attempt, so one failed opening makes
     * this return false at once.
     */
    public static boolean createQueueSession(String name) throws JMSException {
        if (RTMFLogger.beTPath()) {
            RTMFLogger.trace(RTMFLogger.PATH,
                    "JMSFacade.createQueueSession", "Begin");
        }
        QueueConnection connection = mm_queueConnection;
        if (connection == null) {
            synchronized (JMSFacade.class) {
                if (mm_queueConnection == null) {
                    if (!initQueueConnection()) {
                        return false;
                    }
                }
                connection = mm_queueConnection;
            }
        }
        QueueSession session = connection.createQueueSession(false,
                Session.AUTO_ACKNOWLEDGE);
        mm_JMSObjectsContainer.addQueueSession(name, session);
        if (RTMFLogger.beTPath()) {
            RTMFLogger.trace(RTMFLogger.PATH,
                    "JMSFacade.createQueueSession", "End");
        }
        return true;
    }

    /**
     * Makes sure a session named after the topic exists, then obtains the Topic for that name from
     * it and registers it under the same name. JMS exceptions are traced and turned into false;
     * true means both the session and the Topic are in the container.
     */
    public static boolean createTopic(String topicName) {
        if (RTMFLogger.beTPath()) {
            RTMFLogger.trace(RTMFLogger.PATH,
                    "JMSFacade.createTopic", topicName , "Begin, name ={0}");
        }
        try {
            TopicSession topicSession = mm_JMSObjectsContainer
                    .getTopicSession(topicName);
            if (topicSession == null) {
                // If no session could be created, the topic is not created either.
                if (!createTopicSession(topicName)) {
                    return false;
                }
                // createTopicSession stores the session rather than returning it, so the session
                // is fetched again by the same name.
                topicSession = mm_JMSObjectsContainer.getTopicSession(topicName);
            }
            // In JMS, createTopic returns a handle for a provider topic identified by this name;
            // it does not set up a new physical topic administratively.
            Topic topic = topicSession.createTopic(topicName);
            mm_JMSObjectsContainer.addTopic(topicName, topic);
        } catch (JMSException je) {

            if (RTMFLogger.beTError()) {
                RTMFLogger.traceException(RTMFLogger.ERROR,
                        "JMSFacade.createTopic", topicName, "exception for topic {0}", je);
            }
            return false;

        }
        if (RTMFLogger.beTPath()) {
            RTMFLogger.trace(RTMFLogger.PATH,"JMSFacade.createTopic"
                    ,topicName , "End, name ={0}");
        }
        return true;
    }

    /**
     * Queue counterpart of createTopic. It ensures a session named after the queue, obtains the
     * Queue for that name and registers it under the same name, returning false on any JMS
     * exception or when no session can be opened.
     */
    public static boolean createQueue(String queueName) {
        if (RTMFLogger.beTPath()) {
            RTMFLogger.trace(RTMFLogger.PATH,
                    "JMSFacade.createQueue", queueName , "Begin, name ={0}");
        }
        
        try {
            QueueSession queueSession = mm_JMSObjectsContainer
                    .getQueueSession(queueName);
            if (queueSession == null) {
                if (!createQueueSession(queueName)) {
                    return false;
                }
                queueSession = mm_JMSObjectsContainer.getQueueSession(queueName);
            }
            Queue queue = queueSession.createQueue(queueName);
            // Registered under the queue name so that createQueueReceiver and createQueueSender
            // find it without another createQueue call.
            mm_JMSObjectsContainer.addQueue(queueName, queue);
        } catch (JMSException je) {
            if (RTMFLogger.beTError()) {
                RTMFLogger.traceException(RTMFLogger.ERROR,"JMSFacade.createQueue",
                        "exception for queue " + queueName, je);
            }
            RTMFLogger.traceException(RTMFLogger.ERROR,"JMSFacade.createQueue",
                    queueName, "exception for queue {0}", je);
            return false;
        }

        if (RTMFLogger.beTPath()) {
            RTMFLogger.trace(RTMFLogger.PATH,"JMSFacade.createQueue"
                    ,queueName , "End, name ={0}");
        }
        
        return true;
    }

    /**
     * Registers the publisher under the fixed source UNKNOWN_SOURCE, which is also the key publish
     * falls back to for messages without a from value.
     */
    public static boolean createTopicPublisher(String topicName) {
        if (RTMFLogger.beTPath()) {
            RTMFLogger.trace(RTMFLogger.PATH,
                    "JMSFacade.createTopicPublisher(topicName)", topicName , "Execute, name ={0}");
        }
        return createTopicPublisher(topicName, "UNKNOWN_SOURCE");
    }

    /**
     * Creates a publisher for the topic on the session named after that topic and registers it
     * under a key made of the topic name, the separator character and from. A missing session or
     * Topic is created along the way. Returns false if the session cannot be opened or any JMS
     * call fails.
     */
    public static boolean createTopicPublisher(String topicName, String from) {
        if (RTMFLogger.beTPath()) {
            RTMFLogger.trace(RTMFLogger.PATH,
                    "JMSFacade.createTopicPublisher(topicName, from)", topicName
                            , "Begin, name ={0}");
        }
        try {

            TopicSession topicSession = mm_JMSObjectsContainer
                    .getTopicSession(topicName);
            if (topicSession == null) {
                if (!createTopicSession(topicName)) {
                    return false;
                }
                topicSession = mm_JMSObjectsContainer.getTopicSession(topicName);
            }
            // When no Topic is registered yet, createTopic is run and the container is read again;
            // its boolean result is not consulted here.
            Topic topic = mm_JMSObjectsContainer.getTopic(topicName);
            if (topic == null) {
                createTopic(topicName);
                topic = mm_JMSObjectsContainer.getTopic(topicName);
            }
            TopicPublisher tPublisher = topicSession.createPublisher(topic);
            // Publishers made here skip message IDs and timestamps and send non-persistently, so
            // the provider does not store published messages to survive a failure. Consumers
            // cannot rely on JMSMessageID or JMSTimestamp being set.
            tPublisher.setDisableMessageID(true);
            tPublisher.setDisableMessageTimestamp(true);
            tPublisher.setDeliveryMode(DeliveryMode.NON_PERSISTENT);

            mm_JMSObjectsContainer.addTopicPublisher(topicName
                    + "\ue003" + from, tPublisher);
            if (RTMFLogger.beTDebug()) {
                RTMFLogger.trace(RTMFLogger.DEBUG, "JMSFacade.createTopicPublisher"
                        ,new Object[]{topicName, from}, "createTopicPublisher: name={0} from={1}");
            }
        } catch (JMSException je) {
            if (RTMFLogger.beTError()) {
                RTMFLogger.traceException(RTMFLogger.ERROR,
                        "JMSFacade.createTopicPublisher",
                        new Object[] { topicName, from },
                        "for topic:{0} from:{1}", je);
            }
            return false;
        }
        if (RTMFLogger.beTPath()) {
            RTMFLogger.trace(RTMFLogger.PATH,
                    "JMSFacade.createTopicPublisher", topicName , "End, name ={0}");
        }
        return true;
    }

    /**
     * Subscribes without a selector, on the session named after the topic.
     */
    public static boolean createTopicSubscriber(String topicName,
            String subscriberID, MessageListener listener) {
        if (RTMFLogger.beTPath()) {
            RTMFLogger
                    .trace(RTMFLogger.PATH,
                            "JMSFacade.createTopicSubscriber(name, id, listener)", topicName , "Execute, name ={0}");
        }
        return createTopicSubscriber(topicName, subscriberID, null, listener);
    }

    /**
     * Uses the topic name as the session name too, so subscribers for a topic share that topic's
     * session with its publishers.
     */
    public static boolean createTopicSubscriber(String topicName,
            String subscriberID, String selector, MessageListener listener) {
        if (RTMFLogger.beTPath()) {            
        	RTMFLogger.trace(RTMFLogger.PATH,
                    "JMSFacade.createTopicSubscriber(name, id, selector, listener)", 
                    topicName, "Execute, name ={0}");            
        }
        return createTopicSubscriber(topicName, topicName, subscriberID,
                selector, listener);
    }

    /**
     * Creates a subscriber on the session named topicSessionName for the topic named topicName,
     * attaches the listener, and records the subscriber, selector and listener under topicName,
     * the separator and subscriberID. The session name can differ from the topic name, letting
     * several topics share one session while the keys still depend only on topic and subscriber
     * id. Returns false if the session cannot be opened or a JMS call fails.
     */
    public static boolean createTopicSubscriber(String topicSessionName,
            String topicName, String subscriberID, String selector,
            MessageListener listener) {
        if (RTMFLogger.beTPath()) {
            RTMFLogger.trace(RTMFLogger.PATH,
                "JMSFacade.createTopicSubscriber(name, name, id, selector, listener)"
                , new Object[] {topicName,subscriberID}
                , "Begin, name ={0},subId ={1}");
        }        
        TopicSubscriber tSubscriber = null;
        try {
            TopicSession topicSession = mm_JMSObjectsContainer
                    .getTopicSession(topicSessionName);
            if (topicSession == null) {
                if (!createTopicSession(topicSessionName)) {
                    return false;
                }
                topicSession = mm_JMSObjectsContainer
                        .getTopicSession(topicSessionName);
            }
            Topic topic = mm_JMSObjectsContainer.getTopic(topicName);
            if (topic == null) {
                createTopic(topicName);
                topic = mm_JMSObjectsContainer.getTopic(topicName);
            }
            // With a selector, only messages whose properties match it are delivered. noLocal
            // false keeps messages published over the same connection, which matters because every
            // topic session here shares one connection.
            if (selector != null) {
                tSubscriber = topicSession.createSubscriber(topic, selector,
                        false);
                if(RTMFLogger.beTDebug()){
                    RTMFLogger.trace(RTMFLogger.DEBUG, "JMSFacade.createTopicSubscriber"
                            , new Object[] {selector, tSubscriber}, "selector = {0}(with selector)"
                            + " tSubscriber ={1}");
                }
            } else {
                tSubscriber = topicSession.createSubscriber(topic);
            }
            // The listener is attached before anything is registered, so if this throws, nothing
            // about the subscriber is stored in the container.
            tSubscriber.setMessageListener(listener);
            mm_JMSObjectsContainer.addTopicSubscriber(topicName
                    + "\ue003" + subscriberID, tSubscriber);
            // A selector entry exists only for filtered subscribers; the listener entry below is
            // stored in both cases.
            if (selector != null) {
                mm_JMSObjectsContainer.addTopicSelector(topicName
                        + "\ue003" + subscriberID, selector);
            }
            // The listener is recorded under the same key as the subscriber and selector, so all
            // three can be found and removed together.
            mm_JMSObjectsContainer.addTopicListener(topicName + "\ue003"
                    + subscriberID, listener);
        } catch (JMSException je) {
            if(RTMFLogger.beTError()){
                RTMFLogger.traceException(RTMFLogger.ERROR, "JMSFacade.createTopicPublisher"
                        ,new Object[] {topicName, subscriberID},"for topic: {0} subscriberID:{1}", je);
            }
            return false;
        }
        if (RTMFLogger.beTPath()) {
            RTMFLogger.trace(RTMFLogger.PATH,
                    "JMSFacade.createTopicSubscriber(name, id, listener)", topicName , "End, name ={0}");
        }
        return true;
    }

    /**
     * Swaps the subscriber for a topic and id for one with a new selector or listener. The new
     * subscriber is created before the old one is closed, so there is no window without a
     * subscriber, and if creation fails the old one keeps running.
     */
    public static void replaceTopicSubscriber(String topicName,
            String subscriberID, String selector, MessageListener listener) {
         if (RTMFLogger.beTPath()) {            
                RTMFLogger.trace(RTMFLogger.PATH,
                        "JMSFacade.replaceTopicSubscriber", "Begin, name = " + topicName);
            }
        // Fetched before createTopicSubscriber registers the new subscriber under the same key, so
        // this reference is the old one.
        TopicSubscriber subscriber = mm_JMSObjectsContainer
                .getTopicSubscriber(topicName + "\ue003" + subscriberID);
        boolean created = createTopicSubscriber(topicName, subscriberID, selector, listener);
        if (created && subscriber != null) {
            try {
                // A failed close is only traced; the new subscriber stays registered either way.
                subscriber.close();
            } catch (JMSException jmsException) {
                if(RTMFLogger.beTError()){
                    RTMFLogger.traceException(RTMFLogger.ERROR, "JMSFacade.replaceTopicSubscriber", 
                            new Object[] {topicName, subscriberID},"for topic:{0} subscriberID:{1}", 
                            jmsException);
                }              
            }
        }
        if (RTMFLogger.beTPath()) {            
            RTMFLogger.trace(RTMFLogger.PATH, topicName,
                    "JMSFacade.replaceTopicSubscriber", "End, name ={0}");
        }
    }

    /**
     * Closes the subscriber stored under topicName, the separator and serviceName, then removes
     * its subscriber, selector and listener entries. Nothing happens when no such subscriber is
     * registered.
     */
    public static void destroyTopicSubscriber(String topicName,
            String serviceName) {
        if (RTMFLogger.beTPath()) {            
                RTMFLogger.trace(RTMFLogger.PATH, topicName,
                        "JMSFacade.destroyTopicSubscriber", "Begin, name ={0}");
            }     
        TopicSubscriber subscriber = mm_JMSObjectsContainer
                .getTopicSubscriber(topicName + "\ue003" + serviceName);
        if (subscriber != null) {
            try {
                subscriber.close();
                // The entries are removed only after close succeeds; if close throws, all three
                // stay in the container.
                mm_JMSObjectsContainer.deleteTopicSubscriber(topicName
                        + "\ue003" + serviceName);
                mm_JMSObjectsContainer.deleteTopicSelector(topicName
                        + "\ue003" + serviceName);
                mm_JMSObjectsContainer.deleteTopicListener(topicName
                        + "\ue003" + serviceName);
            } catch (JMSException jmsException) {
                if(RTMFLogger.beTError()){
                    RTMFLogger.traceException(RTMFLogger.ERROR, "JMSFacade.destroyTopicSubscriber"
                            , new Object[] {topicName, serviceName},
                            "for topic: {0}, serviceName: {1}", jmsException);
                }                
            }
        }
        if (RTMFLogger.beTPath()) {            
                RTMFLogger.trace(RTMFLogger.PATH,
                        "JMSFacade.destroyTopicSubscriber", topicName, "End, name ={0}");
            }   
    }

    /**
     * Closes and unregisters the publisher keyed by topic and source, as built by
     * createTopicPublisher; the topic and its session stay registered.
     */
    public static void destroyTopicPublisher(String topicName, String from) {
        if (RTMFLogger.beTPath()) {            
                RTMFLogger.trace(RTMFLogger.PATH, topicName,
                        "JMSFacade.destroyTopicPublisher", "Begin, name ={0}");
            }  
        TopicPublisher publisher = mm_JMSObjectsContainer
                .getTopicPublisher(topicName + "\ue003" + from);
        if (publisher != null) {
            try {
                publisher.close();
                mm_JMSObjectsContainer.deleteTopicPublisher(topicName
                        + "\ue003" + from);
            } catch (JMSException jmsException) {
                if(RTMFLogger.beTError()){
                    RTMFLogger.traceException(RTMFLogger.ERROR, "JMSFacade.destroyTopicPublisher"
                            , new Object[] {topicName, from}, 
                            "for topic: {0}, serviceName: {1}", jmsException);
                } 
            }
        }
        if (RTMFLogger.beTPath()) {            
                RTMFLogger.trace(RTMFLogger.PATH,
                        "JMSFacade.destroyTopicPublisher", topicName, "End, name ={0}");
            }  
    }

    /**
     * Closes and unregisters the receiver keyed by queue and source, together with its listener
     * entry; when close throws, both entries remain.
     */
    public static void destroyQueueReceiver(String queueName, String from) {
        if (RTMFLogger.beTPath()) {            
                RTMFLogger.trace(RTMFLogger.PATH, queueName,
                        "JMSFacade.destroyQueueReceiver", "Begin, name ={0}");
            }  
        QueueReceiver receiver = mm_JMSObjectsContainer
                .getQueueReceiver(queueName + "\ue003" + from);
        if (receiver != null) {
            try {
                receiver.close();
                mm_JMSObjectsContainer.deleteQueueReceiver(queueName
                        + "\ue003" + from);
                mm_JMSObjectsContainer.deleteQueueListener(queueName
                        + "\ue003" + from);
            } catch (JMSException jmsException) {
                if(RTMFLogger.beTError()){
                    RTMFLogger.traceException(RTMFLogger.ERROR, "JMSFacade.destroyQueueReceiver", 
                            new Object[] {queueName, from}, 
                            "for queue: {0}, from: {1}", jmsException);
                } 

            }
        }
        if (RTMFLogger.beTPath()) {            
                RTMFLogger.trace(RTMFLogger.PATH,
                        "JMSFacade.destroyQueueReceiver", queueName, "End, name ={0}");
            }  
    }

    /**
     * Closes and unregisters the sender keyed by queue and source; the queue session stays in the
     * container.
     */
    public static void destroyQueueSender(String queueName, String from) {
        if (RTMFLogger.beTPath()) {            
                RTMFLogger.trace(RTMFLogger.PATH, queueName,
                        "JMSFacade.destroyQueueSender", "Begin, name ={0}");
            }  
        QueueSender sender = mm_JMSObjectsContainer
                .getQueueSender(queueName + "\ue003" + from);
        if (sender != null) {
            try {
                sender.close();
                mm_JMSObjectsContainer.deleteQueueSender(queueName
                        + "\ue003" + from);
            } catch (JMSException jmsException) {
                if(RTMFLogger.beTError()){
                    RTMFLogger.traceException(RTMFLogger.ERROR, "JMSFacade.destroyQueueSender"
                            , new Object[] {queueName, from}, 
                            "for queue: {0}, from: {1}", jmsException);
                }
            }
        }
        if (RTMFLogger.beTPath()) {            
                RTMFLogger.trace(RTMFLogger.PATH,
                        "JMSFacade.destroyQueueSender", queueName, "End, name ={0}");
            }  
    }

    /**
     * Registers the receiver under the fixed source UNKNOWN_SOURCE; the success flag of the
     * three-argument form is not passed on.
     */
    public static void createQueueReceiver(String queueName,
            MessageListener listener) {
        if (RTMFLogger.beTPath()) {            
                RTMFLogger.trace(RTMFLogger.PATH,
                        "JMSFacade.createQueueReceiver(queueName, listener)", 
                        queueName, "Execute, name ={0}");
            } 
        createQueueReceiver(queueName, "UNKNOWN_SOURCE", listener);
    }

    /**
     * Creates a receiver on the session named after the queue, attaches the listener, and
     * registers the receiver and listener under queueName, the separator and from. A missing
     * session or Queue is created first. Returns false when the session cannot be opened or a JMS
     * call fails.
     */
    public static boolean createQueueReceiver(String queueName, String from,
            MessageListener listener) {
        if (RTMFLogger.beTPath()) {            
                RTMFLogger.trace(RTMFLogger.PATH,
                        "JMSFacade.createQueueReceiver(queueName, from, listener)", 
                        queueName, "Begin, name ={0}");
            }
        QueueReceiver queueReceiver = null;
        try {
            QueueSession queueSession = mm_JMSObjectsContainer
                    .getQueueSession(queueName);
            if (queueSession == null) {
                if (!createQueueSession(queueName)) {
                    return false;
                }
                queueSession = mm_JMSObjectsContainer.getQueueSession(queueName);
            }
            Queue queue = mm_JMSObjectsContainer.getQueue(queueName);
            if (queue == null) {
                createQueue(queueName);
                queue = mm_JMSObjectsContainer.getQueue(queueName);
            }
            queueReceiver = queueSession.createReceiver(queue);
            mm_JMSObjectsContainer.addQueueReceiver(queueName + "\ue003"
                    + from, queueReceiver);
        } catch (JMSException je) {
            if(RTMFLogger.beTError()){
                RTMFLogger.traceException(RTMFLogger.ERROR, "JMSFacade.createQueueReceiver"
                        , queueName, "for queue:{0}", je);
            }
            return false;

        }
        // Attaching the listener is a separate step after the receiver is registered. When it
        // fails, the receiver stays in the container, no listener entry is recorded, and false is
        // returned.
        try {
            queueReceiver.setMessageListener(listener);
        } catch (JMSException jex) {
            RTMFLogger.traceException(RTMFLogger.ERROR, "JMSFacade.createQueueReceiver"
                    , queueName,"for queue: {0} ", jex);
            return false;
        }

        mm_JMSObjectsContainer.addQueueListener(queueName + "\ue003"
                + from, listener);
        if (RTMFLogger.beTPath()) {            
                RTMFLogger.trace(RTMFLogger.PATH,
                        "JMSFacade.createQueueReceiver(queueName, from, listener)"
                        , queueName, "End, name ={0}");
            }
        return true;
    }

    /**
     * Registers the sender under the fixed source UNKNOWN_SOURCE; the result of the two-argument
     * form is not passed on.
     */
    public static void createQueueSender(String queueName) {
        if (RTMFLogger.beTPath()) {            
                RTMFLogger.trace(RTMFLogger.PATH,
                        "JMSFacade.createQueueSender(queueName)", queueName,
                        "Execute, name ={0}");
            }
        createQueueSender(queueName, "UNKNOWN_SOURCE");
    }

    /**
     * Creates a sender on the session named after the queue and registers it under queueName, the
     * separator and from, creating the session and Queue first if they are missing. send calls
     * this lazily with the from value of the message it is sending.
     */
    public static boolean createQueueSender(String queueName, String from) {
        if (RTMFLogger.beTPath()) {            
                RTMFLogger.trace(RTMFLogger.PATH,
                        "JMSFacade.createQueueSender(queueName, from)", queueName, "Begin, name ={0}");
            }
        QueueSender queueSender = null;
        try {
            QueueSession queueSession = mm_JMSObjectsContainer
                    .getQueueSession(queueName);
            if (queueSession == null) {
                if (!createQueueSession(queueName)) {
                    return false;
                }
                queueSession = mm_JMSObjectsContainer.getQueueSession(queueName);
            }
            Queue queue = mm_JMSObjectsContainer.getQueue(queueName);
            if (queue == null) {
                createQueue(queueName);
                queue = mm_JMSObjectsContainer.getQueue(queueName);
            }
            queueSender = queueSession.createSender(queue);
            mm_JMSObjectsContainer.addQueueSender(queueName + "\ue003"
                    + from, queueSender);
            if(RTMFLogger.beTDebug()){
                RTMFLogger.trace(RTMFLogger.DEBUG, "JMSFacade.createQueueSender(queueName, from)"
                                 , new Object[] {queueName,from}
                , "queueName ={0} from ={1}");
            }                
        } catch (JMSException je) {
            if(RTMFLogger.beTError()){
                RTMFLogger.traceException(RTMFLogger.ERROR, 
                        "JMSFacade.createQueueSender", ("for queue: " + queueName), je);
            }
            return false;
        }
        if (RTMFLogger.beTPath()) {            
                RTMFLogger.trace(RTMFLogger.PATH,
                        "JMSFacade.createQueueSender(queueName, from)", queueName, "End, name ={0}");
            }  
        return true;
    }

    /**
     * Closes the shared topic connection and clears the field, so the next createTopicSession
     * opens a new one. The method is synchronized on the class, the same lock the lazy opening
     * uses, so the two cannot interleave. In JMS, closing a connection also closes its sessions,
     * publishers and subscribers; this method does not touch the container entries for them.
     */
    static public synchronized void destroyTopicConnection() {

        if (RTMFLogger.beTPath()) {            
            RTMFLogger.trace(RTMFLogger.PATH, "JMSFacade.destroyTopicConnection", "Begin");
        }

        if (mm_topicConnection != null) {
            try {
                mm_topicConnection.close();
            } catch (JMSException je) {
                if(RTMFLogger.beTError()){
                    RTMFLogger.traceException(RTMFLogger.ERROR, "JMSFacade.destroyTopicConnection"
                            , "can not close topicConnection", je);
                }    
            }
            // Cleared even when close failed, so the next session request opens a fresh connection
            // instead of reusing this one.
            mm_topicConnection = null;
        }
        if (RTMFLogger.beTPath()) {            
                RTMFLogger.trace(RTMFLogger.PATH,
                        "JMSFacade.destroyTopicConnection", "End");
            }        
    }

    /**
     * Queue counterpart of destroyTopicConnection, under the same class lock. The field is cleared
     * even if close throws.
     */
    static public synchronized void destroyQueueConnection() {
                if (RTMFLogger.beTPath()) {            
                    RTMFLogger.trace(RTMFLogger.PATH,
                            "JMSFacade.destroyQueueConnection", "Begin");
                }   
        if (mm_queueConnection != null) {
            try {
                mm_queueConnection.close();
            } catch (JMSException je) {
                if(RTMFLogger.beTError()){
                    RTMFLogger.traceException(RTMFLogger.ERROR, "JMSFacade.destroyQueueConnection"
                            , "can not close queueConnection", je);
                }              
            }
            mm_queueConnection = null;
        }
                if (RTMFLogger.beTPath()) {            
                    RTMFLogger.trace(RTMFLogger.PATH,
                            "JMSFacade.destroyQueueConnection", "End");
                }   
    }

    /**
     * creates JMS text message
     * 
     * @param jmsDestinationName
     * @param messageStr
     * @throws RTMFException if no session exists for the destination or the message cannot be created
     */
    static public TextMessage createTextMessage(String jmsDestinationName,
            String messageStr) throws RTMFException {
                if (RTMFLogger.beTPath()) {            
                    RTMFLogger.trace(RTMFLogger.PATH,
                            "JMSFacade.createTextMessage", "Begin");
                }          
        TextMessage textMsg = null;
        // Looks up a session by destination name, which matches how sessions are registered here:
        // under the name of the topic or queue they serve.
        Session session = mm_JMSObjectsContainer.getSession(jmsDestinationName);
        if (session != null) {
            try {
                textMsg = session.createTextMessage(messageStr);
            } catch (JMSException jmsException) {
                if(RTMFLogger.beTError()){
                    RTMFLogger.traceException(RTMFLogger.ERROR, "JMSFacade.createTextMessage"
                            , "can not create textMessage", jmsException);
                }                                
                // The JMS exception is traced here and replaced by an RTMFException that carries
                // only text, so callers see the destination name but not the original cause.
                throw new RTMFException("Creation of text Message failed! " +
                        "Reason: session for JMS Object" + jmsDestinationName 
                        + "is closed!");
            }
           if (RTMFLogger.beTPath()) {            
              RTMFLogger.trace(RTMFLogger.PATH,
                      "JMSFacade.createTextMessage", "End");
            }           
            return textMsg;
        } else {
            if(RTMFLogger.beTWarning()){
                RTMFLogger.trace(RTMFLogger.WARNING, 
                        "JMSFacade.createTextMessage", 
                        jmsDestinationName, "session for {0} not exist. TextMessage is not created.");
            }            
         // A missing session is also reported by throwing, so the topic or queue must be created
         // before messages are built for it.
         throw new RTMFException("Creation of text Message failed! " +
                    "Reason: session for JMS Object" + jmsDestinationName 
                    + "does not exist!");
        }
    }

    /**
     * adds property to the message
     * 
     * @param msg
     * @param propertyName
     * @param propertyValue
     */
    static public void setMessageProperty(Message msg, String propertyName,
            String propertyValue) {
        if (RTMFLogger.beTPath()) {            
            RTMFLogger.trace(RTMFLogger.PATH,
            "JMSFacade.setMessageProperties", "Begin");
        }
        // A null message and a failed property set are only traced, so callers get no signal that
        // the property was not set.
        if (msg != null) {
            try {
                msg.setStringProperty(propertyName, propertyValue);
            } catch (JMSException jmsExc) {
                if(RTMFLogger.beTError()){
                    RTMFLogger.traceException(RTMFLogger.ERROR, 
                            "JMSFacade.setMessageProperties", "can not set message property", 
                            jmsExc);
                }                                
            }
        } else {
            if(RTMFLogger.beTWarning()){
                RTMFLogger.trace(RTMFLogger.WARNING,"JMSFacade.setMessageProperties", 
                    "JMS message object is null");
            }
        }
        if (RTMFLogger.beTPath()) {            
        RTMFLogger.trace(RTMFLogger.PATH,
        "JMSFacade.setMessageProperties", "End");
        }
    }

    /**
     * publish JMS message for TopicSession of the JMS object
     * 
     * @param message
     * @param topicName
     */
    static public void publish(Message message, String topicName) {
        if (RTMFLogger.beTPath()) {            
        RTMFLogger.trace(RTMFLogger.PATH,
        "JMSFacade.publish", "Begin");
        }
        if (message != null) {
            // The publisher is chosen by the message's from property, so one topic can have a
            // separate publisher per source.
            String from = null;
            try {
                from = message.getStringProperty("from");
            } catch (JMSException jmsException) {
                // If reading the property fails, from stays null, and string concatenation then
                // renders it as the text null in the lookup key.
                if(RTMFLogger.beTError()){
                    RTMFLogger.traceException(RTMFLogger.ERROR, "JMSFacade.publish"
                            , "exception in method", jmsException);
                }    
            }
            TopicPublisher topicPublisher = mm_JMSObjectsContainer
                    .getTopicPublisher(topicName + "\ue003" + from);
            if (topicPublisher == null) {
                if (from != null && !from.equals("")) {
                    createTopicPublisher(topicName, from);
                } else {
                    createTopicPublisher(topicName);
                    from = "UNKNOWN_SOURCE";
                }
                topicPublisher = mm_JMSObjectsContainer
                        .getTopicPublisher(topicName + "\ue003" + from);
            }
            try {
                // Publish failures are traced without the level check and are not reported to the
                // caller.
                topicPublisher.publish(message);
                if(RTMFLogger.beTDebug()){
                    RTMFLogger.trace(RTMFLogger.DEBUG,"JMSFacade.publish"
                        , "after publish");
                }
            } catch (JMSException jmsException) {
                RTMFLogger.traceException(RTMFLogger.ERROR, "JMSFacade.publish",
                        "exception in method", jmsException);
            }
        } else {
            if(RTMFLogger.beTDebug()){
                RTMFLogger.trace(RTMFLogger.DEBUG,"JMSFacade.publish"
                        , "Message is null. can not publish null message");
            }            
        }
        if (RTMFLogger.beTPath()) {            
            RTMFLogger.trace(RTMFLogger.PATH,"JMSFacade.publish", "End");
        }
    }

    /**
     * send JMS message for QueueSession of the JMS object
     * 
     * @param message
     * @param queueName
     */
    static public void send(Message message, String queueName) {
        if (RTMFLogger.beTPath()) {            
            RTMFLogger.trace(RTMFLogger.PATH,"JMSFacade.send", "Begin");
        }
        // A null or empty from is passed on as is, unlike in publish. Without a from property, the
        // key becomes queueName, the separator and the text null, and createQueueSender stores the
        // new sender under that same key.
        String from = null;
        try {
            from = message.getStringProperty("from");
        } catch (JMSException jmsException) {
            if(RTMFLogger.beTError()){
                RTMFLogger.traceException(RTMFLogger.ERROR, "JMSFacade.send"
                        ,"exception in method", jmsException);
            }                
        }
        QueueSender queueSender = mm_JMSObjectsContainer
                .getQueueSender(queueName + "\ue003" + from);
        if (queueSender == null) {
            // Lazily creates the sender for this source; the container is read again because
            // createQueueSender returns only a flag.
            createQueueSender(queueName, from);
            queueSender = mm_JMSObjectsContainer.getQueueSender(queueName
                    + "\ue003" + from);
        }
        try {
            // Send failures are traced and are not reported to the caller.
            queueSender.send(message);
        } catch (JMSException jmsException) {
            RTMFLogger.traceException(RTMFLogger.ERROR, "JMSFacade.publish",
                    "exception in method, queueSender.send", jmsException);
        }        
                if (RTMFLogger.beTPath()) {            
                    RTMFLogger.trace(RTMFLogger.PATH,
                            "JMSFacade.send", "End");
                }            
    }

    /**
     * Opens and starts the shared topic connection through the engine's JNDI context. On failure
     * it sleeps 2 seconds and calls itself again, using the shared counter. After five counted
     * retries it returns false.
     */
    static private boolean initTopicConnection() {
        if (RTMFLogger.beTPath()) {            
            RTMFLogger.trace(RTMFLogger.PATH,"JMSFacade.initTopicConnection", "Begin");
        }  
        try {
            // The JNDI context is built with the application server engine's own initial context
            // factory, and the default topic connection factory is looked up by its JNDI name.
            Properties props = new Properties();
            props.put(Context.INITIAL_CONTEXT_FACTORY,
                    "com.sap.engine.services.jndi.InitialContextFactoryImpl");
            InitialContext ic = new InitialContext(props);
            TopicConnectionFactory tcf = 
                (TopicConnectionFactory)ic.lookup
                ("jmsfactory/default/TopicConnectionFactory");
            mm_topicConnection = tcf.createTopicConnection();
            // In JMS, a connection must be started before it delivers messages to subscribers'
            // listeners; publishing works on a stopped connection too.
            mm_topicConnection.start();
        } catch (Exception ex) {

            if(RTMFLogger.beTinfo()){
                RTMFLogger.trace(RTMFLogger.INFO, "JMSFacade.initTopicConnection",
                        new Object[]{new Integer(counter),ex},
                        "failed in initTopicConnection, number = {0} , exception: {1}");
            }
            // Worked example with counter starting at 0: failures seen with counter 0 through 4
            // each sleep 2000 ms and retry, and the failure seen with counter 5 returns false.
            // That gives at most six attempts and about ten seconds of sleeping. Callers hold the
            // class lock, so other threads needing it, including the destroy methods, wait during
            // these sleeps.
            if (counter < 5) {
                counter++;
                try {
                    Thread.sleep(2000L);
                } catch (Exception exception) {
                    if(RTMFLogger.beTinfo()){
                        RTMFLogger.trace(RTMFLogger.INFO, 
                                "JMSFacade.initTopicConnection", exception.toString(), "could not sleep : {0}");
                    }
                }
                // The recursion depth is bounded by the counter limit, at most five nested calls.
                return initTopicConnection();
            } else {
                if(RTMFLogger.beTError()){
                    RTMFLogger.traceException(RTMFLogger.ERROR,
                            "JMSFacade.initTopicConnection",
                            "failed to initTopicConnection for"
                                + "5times. JMS can not be restarted !!!", ex);
                }
                if (RTMFLogger.beTWarning()) {
                    RTMFLogger
                            .traceException(
                                    RTMFLogger.WARNING,
                                    "JMSFacade.initTopicConnection",
                                    "Exception while trying init JMS topic connection",
                                    ex);
                }
                // give up once all retries are used up
                return false;
            }

        }
        if (RTMFLogger.beTPath()) {            
            RTMFLogger.trace(RTMFLogger.PATH, 
                    "JMSFacade.initTopicConnection", "End");
        }
        return true;
    }

    /**
     * Queue counterpart of initTopicConnection without retries. Any exception makes it
     * return false.
     */
    static private boolean initQueueConnection() {
        if (RTMFLogger.beTPath()) {            
            RTMFLogger.trace(RTMFLogger.PATH, 
                    "JMSFacade.initQueueConnection", "Begin");
        }
        try {
            Properties props = new Properties();
            props.put(Context.INITIAL_CONTEXT_FACTORY,
                    "com.sap.engine.services.jndi.InitialContextFactoryImpl");
            InitialContext ic = new InitialContext(props);
            QueueConnectionFactory qcf = 
                (QueueConnectionFactory) ic.lookup("jmsfactory/default/QueueConnectionFactory");
            // Opens and starts the queue connection in one attempt; on any exception the method
            // returns false at once, with no sleep or retry.
            mm_queueConnection = qcf.createQueueConnection();
            mm_queueConnection.start();
        } catch (Exception ex) {
            if (RTMFLogger.beTWarning()) {
                RTMFLogger
                        .traceException(
                                RTMFLogger.WARNING,
                                "JMSFacade.initQueueConnection",
                                "Exception while trying init JMS Queue connection",
                                ex);
            }
            return false;
        }
        if (RTMFLogger.beTPath()) {            
            RTMFLogger.trace(RTMFLogger.PATH,
                "JMSFacade.initQueueConnection", "End");
        }  
        return true;
    }

    /**
     * close all JMS, session objects and connections
     * 
     */
    public static void closeJMSObjects() {
        if (RTMFLogger.beTPath()) {            
                 RTMFLogger.trace(RTMFLogger.PATH,
                         "JMSFacade.closeJMSObjects", "Execute");
             }   
        // Delegates to the container, which holds every session, destination, producer and
        // consumer that the create methods of this class registered.
        mm_JMSObjectsContainer.closeAllJMSObjects();
    }

}
