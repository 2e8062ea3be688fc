/*
 * Stand-in for the portal runtime's clients of the worklist service and for the ABAP back end's own
 * programs (part of the Worklist start, with -backend FILE): alert subscription, pushes and
 * notifications from the back end, the RFC set-up of a system and the users' real-time events.
 *
 *   alertcats USER                        alert categories the user may subscribe to
 *   subscribe|unsubscribe USER CATEGORY.. (un)subscribe the user
 *   bpush SYSTEM CLASS CONNECTOR [RESULT-TYPE [COOKIE]]   the back end pushes the items of its provider
 *                                         CLASS (UWL_PUSH_ITEMS over the RFC destination to the portal);
 *                                         a delta (2) holds the items changed since the last push
 *   notify USER EXTID                     register the back end's completion notification for the item
 *                                         (as the UI does when the user opens it)
 *   bcomplete SYSTEM WORKITEM             the work item is completed in the back end (outside the worklist)
 *   bitem SYSTEM CLASS ID USER "SUBJECT"  a new item of the provider CLASS arrives in the back end
 *   rfcsetup SYSTEM                       the back end's RFC destinations and monitors, the engine's cloned
 *                                         RFC resource adapters (the JRA auto-configuration)
 *   listen USER / events USER [SECONDS]   listen to the user's real-time events / print those received
 */
package com.sap.engine.host;

import com.sap.conn.jco.backend.AbapBackend;
import com.sap.conn.jco.backend.AbapSystem;
import com.sap.conn.jco.backend.GenericFunctions;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.connect.IAlertConnector;
import com.sap.netweaver.bc.uwl.connect.IWebflowConnector;
import com.sap.netweaver.bc.uwl.core.portal.UWLPortalService;
import com.sap.netweaver.rtmf.messagingimpl.messages.RTMFMessage;
import com.sap.netweaver.rtmf.messagingimpl.usersList.LocalUsers;

import java.io.PrintStream;
import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.openmbean.CompositeData;

public final class PushCommands {

	private static final Map<String, BlockingQueue<RTMFMessage>> events = new java.util.HashMap<>();

	private PushCommands() {
	}

	/** Runs one of the commands above; false if the command is not one of them. */
	public static boolean execute(UWLPortalService service, Map<String, UWLContext> contexts, String[] w, PrintStream out) throws Exception {
		switch (w[0]) {
		case "alertcats": {
			List cats = alerts(service).getAlertCategoriesForSubscription(context(contexts, w[1]));
			for (int i = 0; i < cats.size(); i++) {
				IAlertConnector.AlertCategory c = (IAlertConnector.AlertCategory) cats.get(i);
				out.println("  " + c.getCategoryId() + " | " + c.getCategory() + " | " + c.getClassificationText() + " | "
						+ (c.isPartiallySubscribed() ? "partially subscribed" : c.isSubscribed() ? "subscribed" : "-") + " | " + c.getSystemsId());
			}
			return true;
		}
		case "subscribe":
		case "unsubscribe": {
			UWLContext ctx = context(contexts, w[1]);
			List chosen = new ArrayList();
			List cats = alerts(service).getAlertCategoriesForSubscription(ctx);
			for (int i = 0; i < cats.size(); i++)
				if (Arrays.asList(w).subList(2, w.length).contains(((IAlertConnector.AlertCategory) cats.get(i)).getCategoryId()))
					chosen.add(cats.get(i));
			out.println(w[0] + " " + chosen.size() + " categories: " + alerts(service).subscribe(ctx, chosen, w[0].equals("subscribe")));
			return true;
		}
		case "bpush": {
			Map ret = GenericFunctions.push(system(w[1]), w[2], w[3], w.length > 4 ? Integer.valueOf(w[4]) : null,
					w.length > 5 ? w[5] : null, destination(w[1]));
			out.println("pushed, answer " + ret);
			return true;
		}
		case "notify": {
			UWLContext ctx = context(contexts, w[1]);
			Item item = null;
			Iterator it = service.getItemManager(ctx).getItems(ctx, new com.sap.netweaver.bc.uwl.QueryProperties(), null).getItems().list().iterator();
			while (it.hasNext() && item == null) {
				Item one = (Item) it.next();
				if (one.getExternalId().equals(w[2])) item = one;
			}
			if (item == null) throw new IllegalArgumentException("no item " + w[2] + " of " + w[1]);
			((IWebflowConnector) service.getRegisterProviderConnector("WebFlowConnector")).getNotificationListener().registerRFCNotification(item, ctx);
			out.println("notification registered for " + w[2]);
			return true;
		}
		case "bitem":
			out.println(GenericFunctions.addItem(system(w[1]), w[2], w[3], w[4], w[5]) ? "new item " + w[3] : "no provider " + w[2]);
			return true;
		case "bcomplete":
			out.println(GenericFunctions.complete(system(w[1]), w[2]) ? "completed " + w[2] : "no work item " + w[2]);
			return true;
		case "rfcsetup": {
			for (Object d : GenericFunctions.describe(system(w[1]))) out.println("  back end: " + d);
			MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
			for (Object n : mbs.queryNames(new ObjectName("*:*,cimclass=SAP_ITSAMJ2eeApplication"), null)) {
				ObjectName app = (ObjectName) n;
				for (Object r : mbs.queryNames(new ObjectName("*:*,cimclass=SAP_ITSAMJ2eeResourceAdapter,J2EEApplication=" + app.getKeyProperty("name")), null)) {
					CompositeData settings = (CompositeData) mbs.getAttribute((ObjectName) r, "Settings");
					StringBuilder props = new StringBuilder();
					for (CompositeData p : (CompositeData[]) settings.get("Properties")) props.append(' ').append(p.get("Name")).append('=').append(p.get("Value"));
					out.println("  engine: " + app.getKeyProperty("name") + " state " + mbs.getAttribute(app, "state") + " adapter " + settings.get("JNDIName") + props);
				}
			}
			return true;
		}
		case "listen": {
			String user = context(contexts, w[1]).getUser().getUniqueName();
			synchronized (events) {
				if (events.isEmpty()) new MessagingHost.UserEventsService("UWLUserEvents");
				events.put(user, new LinkedBlockingQueue<RTMFMessage>());
			}
			LocalUsers.getInstance().addUser(user, message -> {
				if (("UWL_" + user).equals(message.getEvent())) events.get(user).add(message);
			});
			out.println("listening to UWL_" + user);
			return true;
		}
		case "events": {
			BlockingQueue<RTMFMessage> q = events.get(context(contexts, w[1]).getUser().getUniqueName());
			if (q == null) throw new IllegalStateException("not listening (listen " + w[1] + " first)");
			RTMFMessage m = q.poll(w.length > 2 ? Long.parseLong(w[2]) : 5, TimeUnit.SECONDS);
			List<String> got = new ArrayList<>();
			for (; m != null; m = q.poll()) got.add(m.getEvent());
			out.println("events " + got);
			return true;
		}
		default:
			return false;
		}
	}

	/** The RFC destination the back end's auto-configuration created for this portal (JRA program id). */
	static String destination(String system) {
		String d = System.getProperty("SAPMYNAME").toUpperCase(Locale.ENGLISH) + "$" + system;
		return d.length() <= 32 ? d : d.substring(0, 32);
	}

	private static IAlertConnector alerts(UWLPortalService service) {
		return (IAlertConnector) service.getRegisterProviderConnector("AlertConnector");
	}

	private static UWLContext context(Map<String, UWLContext> contexts, String user) {
		UWLContext ctx = contexts.get(user);
		if (ctx == null) throw new IllegalStateException("no session of " + user + " (begin " + user + " first)");
		return ctx;
	}

	private static AbapSystem system(String alias) {
		AbapSystem s = AbapBackend.getSystem(alias);
		if (s == null) throw new IllegalArgumentException("no system " + alias + " in the back end");
		return s;
	}
}
