/*
 * Stand-in for the engine hosting the real-time messaging parts (016/017): the engine's JMS
 * provider is an in-process ActiveMQ broker (vm://<name>, no network), whose connection factory
 * is bound in the JNDI stand-in under jmsfactory/default/TopicConnectionFactory and
 * .../QueueConnectionFactory, where JMSFacade and JMSPolling look it up. The applications that
 * would run on the engine are played by three small services (a topic, a queue and a sync
 * service) and one local user.
 *
 * Start: MessagingHost [nofailover]
 * Shows a user event, a topic, a queue and a sync service; then stops the broker, waits for
 * JMSPolling to freeze RTMF (about 2 minutes, as the code counts), starts the broker again and
 * waits for the recovery. "nofailover" skips that last part.
 */
package com.sap.engine.host;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.naming.InitialContext;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;

import com.sap.netweaver.rtmf.messagingimpl.Constants;
import com.sap.netweaver.rtmf.messagingimpl.exception.RTMFException;
import com.sap.netweaver.rtmf.messagingimpl.jms.JMSFacade;
import com.sap.netweaver.rtmf.messagingimpl.jms.JMSFailoverManager;
import com.sap.netweaver.rtmf.messagingimpl.jms.SystemFreezeObserver;
import com.sap.netweaver.rtmf.messagingimpl.messages.RTMFErrorMessage;
import com.sap.netweaver.rtmf.messagingimpl.messages.RTMFMessage;
import com.sap.netweaver.rtmf.messagingimpl.messages.RTMFMessageDispatcher;
import com.sap.netweaver.rtmf.messagingimpl.messages.RTMFMessageFactory;
import com.sap.netweaver.rtmf.messagingimpl.messages.RTMFMessageType;
import com.sap.netweaver.rtmf.messagingimpl.services.RTMFQueueService;
import com.sap.netweaver.rtmf.messagingimpl.services.RTMFServices;
import com.sap.netweaver.rtmf.messagingimpl.services.RTMFSyncService;
import com.sap.netweaver.rtmf.messagingimpl.services.RTMFTopicService;
import com.sap.netweaver.rtmf.messagingimpl.usersList.LocalUsers;

public class MessagingHost {

	/**
	 * Starts a non-persistent broker of that name and binds a factory for it (vm://name, which
	 * does not create a broker of its own) where the code looks up its JMS factories.
	 */
	public static BrokerService start(String brokerName) throws Exception {
		BrokerService broker = startBroker(brokerName);
		ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory("vm://" + brokerName + "?create=false");
		InitialContext context = new InitialContext();
		context.rebind(Constants.JMS_TOPIC_CONNECTION_LOOKUP, factory);
		context.rebind(Constants.JMS_QUEUE_CONNECTION_LOOKUP, factory);
		return broker;
	}

	static BrokerService startBroker(String brokerName) throws Exception {
		BrokerService broker = new BrokerService();
		broker.setBrokerName(brokerName);
		broker.setPersistent(false);
		broker.setUseJmx(false);
		broker.setUseShutdownHook(false);
		broker.start();
		broker.waitUntilStarted();
		return broker;
	}

	/**
	 * A topic service that also listens to the users topic; what arrives goes to the local users.
	 */
	public static class UserEventsService extends RTMFTopicService {
		public UserEventsService(String serviceName) {
			super(serviceName);
			registerToMessages(Constants.RTMF_USERS_TOPIC_NAME);
		}

		protected List<RTMFMessage> onMessageArrived(RTMFMessage msg) {
			LocalUsers.getInstance().publishEvent(msg);
			return null;
		}

		protected List<RTMFMessage> onUserMessageArrived(RTMFMessage msg, String umeId) {
			return onMessageArrived(msg);
		}

		protected void onClusterMessageArrived(RTMFMessage msg) {
		}
	}

	/**
	 * A queue service that keeps what it receives.
	 */
	public static class InboxQueueService extends RTMFQueueService {
		public final BlockingQueue<RTMFMessage> received = new LinkedBlockingQueue<RTMFMessage>();

		public InboxQueueService(String serviceName) {
			super(serviceName);
		}

		protected List<RTMFMessage> onMessageArrived(RTMFMessage msg) {
			received.add(msg);
			return null;
		}

		protected List<RTMFMessage> onUserMessageArrived(RTMFMessage msg, String umeId) {
			return onMessageArrived(msg);
		}

		protected void onClusterMessageArrived(RTMFMessage msg) {
		}
	}

	/**
	 * A sync service answering with the param "text" echoed, or an error when there is none;
	 * a user driven message gets the user's id in the answer.
	 */
	public static class EchoSyncService extends RTMFSyncService {
		public EchoSyncService(String serviceName) {
			super(serviceName);
		}

		public List<RTMFMessage> onMessageArrived(RTMFMessage msg) {
			List<RTMFMessage> answer = new ArrayList<RTMFMessage>();
			String text = msg.getParamValue("text");
			if (text == null) {
				RTMFErrorMessage error = (RTMFErrorMessage) RTMFMessageFactory.getMessage(RTMFMessageType.RTMFErrorMessageType);
				error.setErrorParam("nothing to echo");
				answer.add(error);
			} else {
				RTMFMessage success = RTMFMessageFactory.getMessage(RTMFMessageType.RTMFSuccessMessageType);
				success.putParam("echo", text);
				answer.add(success);
			}
			return answer;
		}

		public List<RTMFMessage> onUserMessageArrived(RTMFMessage msg, String umeId) {
			List<RTMFMessage> answer = onMessageArrived(msg);
			answer.get(0).putParam("user", umeId);
			return answer;
		}

		protected void onClusterMessageArrived(RTMFMessage msg) {
		}
	}

	/**
	 * A message to a service, as a client sends it for the dispatcher.
	 */
	public static RTMFMessage messageTo(String serviceName, String text) {
		RTMFMessage message = RTMFMessageFactory.InnerRTMFMessageFactory.getMessage(RTMFMessageType.RTMFMessageType,
				"MessagingHost", "send", serviceName, null);
		if (text != null) {
			message.putParam("text", text);
		}
		return message;
	}

	/**
	 * Waits up to the given seconds for the condition, checking every 200 ms.
	 */
	public static boolean waitFor(BooleanSupplier condition, int seconds) throws InterruptedException {
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
			Thread.sleep(200);
		}
		return true;
	}

	private static void show(String what, List<RTMFMessage> messages) {
		List<String> texts = new ArrayList<String>();
		for (RTMFMessage message : messages) {
			texts.add(message.getMessage());
		}
		System.out.println(what + " returned " + texts);
	}

	private static void show(String what, BlockingQueue<RTMFMessage> inbox) throws InterruptedException {
		RTMFMessage message = inbox.poll(5, TimeUnit.SECONDS);
		System.out.println(what + (message == null ? " nothing within 5 s" : " " + message.getMessage()));
	}

	private static void sendAll(BlockingQueue<RTMFMessage> alice, InboxQueueService jobs, String round) throws Exception {
		RTMFMessage event = RTMFMessageFactory.getMessage(RTMFMessageType.RTMFMessageType);
		event.setEvent("UWL_alice");
		event.putParam("round", round);
		event.publishEvent("UWL_alice");
		show("  event UWL_alice on " + Constants.RTMF_USERS_TOPIC_NAME + " -> topic service UserEvents -> LocalUsers -> alice got", alice);

		RTMFMessage toTopic = messageTo("UserEvents", round);
		toTopic.setEvent("UWL_alice");
		show("  dispatcher -> topic service UserEvents", RTMFMessageDispatcher.sendMessageToService(toTopic));
		show("  UserEvents published it on its topic -> LocalUsers -> alice got", alice);

		show("  dispatcher -> queue service Jobs", RTMFMessageDispatcher.sendMessageToService(messageTo("Jobs", round)));
		show("  queue service Jobs received", jobs.received);
	}

	/**
	 * Runs the show and ends the process (the fail-over manager's polling thread would keep it).
	 */
	public static void main(String[] args) {
		int status = 0;
		try {
			run(args);
		} catch (Throwable t) {
			t.printStackTrace();
			status = 1;
		}
		System.exit(status);
	}

	static void run(String[] args) throws Exception {
		String brokerName = "rtmf";
		BrokerService broker = start(brokerName);
		System.out.println("ActiveMQ broker vm://" + brokerName + " started, factories bound under jmsfactory/default/");

		final BlockingQueue<RTMFMessage> alice = new LinkedBlockingQueue<RTMFMessage>();
		LocalUsers.getInstance().addUser("alice", message -> {
			if ("UWL_alice".equals(message.getEvent())) {
				alice.add(message);
			}
		});
		new UserEventsService("UserEvents");
		InboxQueueService jobs = new InboxQueueService("Jobs");
		new EchoSyncService("Echo");
		System.out.println("services " + RTMFServices.getRTMFServicesInstance().getRTMFServicesList()
				+ ", local user alice listens to event UWL_alice");

		System.out.println("topic and queue:");
		sendAll(alice, jobs, "1");

		System.out.println("sync service:");
		show("  dispatcher -> sync service Echo (text=hello)", RTMFMessageDispatcher.sendMessageToService(messageTo("Echo", "hello")));
		RTMFMessage userDriven = messageTo("Echo", "hi");
		userDriven.putParam(Constants.MSG_PARAM_USER_DRIVEN_MESSAGE, "true");
		userDriven.putParam(Constants.MSG_PARAM_USER_UME_ID, "alice");
		show("  dispatcher -> sync service Echo, user driven by alice", RTMFMessageDispatcher.sendMessageToService(userDriven));
		show("  dispatcher -> sync service Echo (no text)", RTMFMessageDispatcher.sendMessageToService(messageTo("Echo", null)));
		show("  dispatcher -> unknown service Nobody", RTMFMessageDispatcher.sendMessageToService(messageTo("Nobody", "x")));

		if (args.length == 0 || !"nofailover".equals(args[0])) {
			final SystemFreezeObserver observer = SystemFreezeObserver.getInstance();
			final JMSFailoverManager manager = JMSFailoverManager.getInstance();
			broker.stop();
			broker.waitUntilStopped();
			long stopped = System.currentTimeMillis();
			System.out.println("broker stopped; JMSPolling probes every 10 s and freezes RTMF after 13 failed probes ...");
			boolean frozen = waitFor(observer::isSystemOnFreeze, 240);
			System.out.println("  frozen: " + frozen + " after " + (System.currentTimeMillis() - stopped) / 1000 + " s, JMS running: "
					+ manager.isJMSRunning() + ", failures counted: " + manager.getFailoverCounter());
			show("  dispatcher -> queue service Jobs while frozen", RTMFMessageDispatcher.sendMessageToService(messageTo("Jobs", "frozen")));
			try {
				RTMFMessageFactory.getMessage(RTMFMessageType.RTMFMessageType).publishEvent("UWL_alice");
			} catch (RTMFException e) {
				System.out.println("  publishEvent while frozen: " + e);
			}

			broker = startBroker(brokerName);
			long started = System.currentTimeMillis();
			System.out.println("broker started again ...");
			boolean recovered = waitFor(() -> !observer.isSystemOnFreeze() && manager.isJMSRunning(), 90);
			System.out.println("  recovered: " + recovered + " after " + (System.currentTimeMillis() - started) / 1000 + " s");
			sendAll(alice, jobs, "2");
		}
		JMSFacade.closeJMSObjects();
		broker.stop();
	}
}
