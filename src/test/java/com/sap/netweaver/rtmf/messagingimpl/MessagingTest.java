/*
 * Starts an in-process broker once as rtmf-test and registers carol as a local user whose listener
 * queues events named UWL_carol. It also creates a topic, a queue and an echo sync service that
 * the tests address by name through RTMFMessageDispatcher. The carol queue and jobs.received are
 * shared by all tests and polled with a five-second limit. The freeze test ends by recovering, so
 * publishing still works in whatever runs after it.
 */
package com.sap.netweaver.rtmf.messagingimpl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sap.engine.host.MessagingHost;
import com.sap.netweaver.rtmf.messagingimpl.exception.RTMFFreezeException;
import com.sap.netweaver.rtmf.messagingimpl.jms.JMSFailoverManager;
import com.sap.netweaver.rtmf.messagingimpl.jms.SystemFreezeObserver;
import com.sap.netweaver.rtmf.messagingimpl.messages.RTMFMessage;
import com.sap.netweaver.rtmf.messagingimpl.messages.RTMFMessageDispatcher;
import com.sap.netweaver.rtmf.messagingimpl.messages.RTMFMessageFactory;
import com.sap.netweaver.rtmf.messagingimpl.messages.RTMFMessageType;
import com.sap.netweaver.rtmf.messagingimpl.usersList.LocalUsers;

/**
 * Topic, queue and sync services on an in-process broker, driven as the host start drives them,
 * and the freeze / recovery of the fail-over manager.
 */
class MessagingTest {

	/**
	 * Polling with a timeout waits for a delivery that may arrive after the publish call returns.
	 */
	static final BlockingQueue<RTMFMessage> carol = new LinkedBlockingQueue<RTMFMessage>();
	static MessagingHost.InboxQueueService jobs;

	@BeforeAll
	static void startBroker() throws Exception {
		MessagingHost.start("rtmf-test");
		// The listener filters by event name, so messages for other events never enter the queue.
		LocalUsers.getInstance().addUser("carol", message -> {
			if ("UWL_carol".equals(message.getEvent())) {
				carol.add(message);
			}
		});
		// The topic and sync services are built only for their registration; only jobs is kept,
		// because its received queue is read.
		new MessagingHost.UserEventsService("TestEvents");
		jobs = new MessagingHost.InboxQueueService("TestJobs");
		new MessagingHost.EchoSyncService("TestEcho");
	}

	/**
	 * The round parameter lets each test tell its own delivery apart in the shared carol queue.
	 */
	static RTMFMessage event(String round) {
		RTMFMessage event = RTMFMessageFactory.getMessage(RTMFMessageType.RTMFMessageType);
		event.putParam("round", round);
		return event;
	}

	static String typeOf(List<RTMFMessage> answer) {
		assertEquals(1, answer.size());
		// Exactly one answer is required; the regex keeps only the value of its type attribute,
		// and text with no type attribute is returned unchanged.
		return answer.get(0).getMessage().replaceAll(".*type=\"(\\w+)\".*", "$1");
	}

	@Test
	void topicServiceHandsEventsToLocalUsers() throws Exception {
		event("1").publishEvent("UWL_carol");
		RTMFMessage got = carol.poll(5, TimeUnit.SECONDS);
		assertNotNull(got);
		assertEquals("1", got.getParamValue("round"));

		// Sent through the topic service instead of published directly, so the delivered message
		// carries the service name as destination.
		RTMFMessage toTopic = MessagingHost.messageTo("TestEvents", "2");
		toTopic.setEvent("UWL_carol");
		assertEquals("SUCCESS", typeOf(RTMFMessageDispatcher.sendMessageToService(toTopic)));
		got = carol.poll(5, TimeUnit.SECONDS);
		assertNotNull(got);
		assertEquals("TestEvents", got.getDestination());
	}

	@Test
	void queueServiceReceivesDispatchedMessage() throws Exception {
		assertEquals("SUCCESS", typeOf(RTMFMessageDispatcher.sendMessageToService(MessagingHost.messageTo("TestJobs", "q"))));
		RTMFMessage got = jobs.received.poll(5, TimeUnit.SECONDS);
		assertNotNull(got);
		assertEquals("q", got.getParamValue("text"));
		assertEquals("MessagingHost", got.getFrom());
	}

	@Test
	void syncServiceAnswersThroughDispatcher() {
		List<RTMFMessage> answer = RTMFMessageDispatcher.sendMessageToService(MessagingHost.messageTo("TestEcho", "hello"));
		assertEquals("SUCCESS", typeOf(answer));
		assertEquals("hello", answer.get(0).getParamValue("echo"));

		RTMFMessage userDriven = MessagingHost.messageTo("TestEcho", "hi");
		// The user-driven flag needs only to be present, so its value is empty; the echo then
		// answers with the UME id in its user parameter.
		userDriven.putParam(Constants.MSG_PARAM_USER_DRIVEN_MESSAGE, "");
		userDriven.putParam(Constants.MSG_PARAM_USER_UME_ID, "carol");
		assertEquals("carol", RTMFMessageDispatcher.sendMessageToService(userDriven).get(0).getParamValue("user"));

		// A message with no text gets an ERR answer instead of an exception.
		assertEquals("ERR", typeOf(RTMFMessageDispatcher.sendMessageToService(MessagingHost.messageTo("TestEcho", null))));
		answer = RTMFMessageDispatcher.sendMessageToService(MessagingHost.messageTo("Nobody", "x"));
		// An unknown service name is answered with an Error parameter naming the service.
		assertEquals("Failed to send message to service Nobody", answer.get(0).getParamValue("Error"));
	}

	@Test
	void frozenJmsRefusesMessagesUntilConsumersAreRecreated() throws Exception {
		JMSFailoverManager manager = JMSFailoverManager.getInstance();
		// While frozen, a publish throws RTMFFreezeException and a dispatch answers ERR.
		manager.freezeEnvTillJMSRecovery();
		assertTrue(SystemFreezeObserver.getInstance().isSystemOnFreeze());
		assertThrows(RTMFFreezeException.class, () -> event("f").publishEvent("UWL_carol"));
		assertEquals("ERR", typeOf(RTMFMessageDispatcher.sendMessageToService(MessagingHost.messageTo("TestJobs", "f"))));

		assertTrue(manager.recreateJMSConsumers());
		assertTrue(!SystemFreezeObserver.getInstance().isSystemOnFreeze());
		event("r").publishEvent("UWL_carol");
		// The first polled message must be round r, so the refused f messages must not have been
		// queued during the freeze.
		assertEquals("r", carol.poll(5, TimeUnit.SECONDS).getParamValue("round"));
		RTMFMessageDispatcher.sendMessageToService(MessagingHost.messageTo("TestJobs", "r"));
		assertEquals("r", jobs.received.poll(5, TimeUnit.SECONDS).getParamValue("text"));
	}
}
