/*
 * Stand-in for the process engine's (BPEM) worklist provider web application, the server that
 * BPEMUWLConnector and BPEMSubstitutionManager post to: the JDK's HTTP server on a loopback port
 * serving POST /sap.com~tc~bpem~him~uwlconn~provider~web/bpemuwlconn. Its tasks and substitutions
 * are kept in memory, loaded from a data file (properties):
 *
 *   port=0                              loopback port (0: any free port)
 *   system=BPEM                         alias of the provider system in the portal's landscape
 *   users=ann,ben,carl                  the users the engine knows (others are refused: 403; none: all)
 *   task.ID.summary / content           title and description
 *   task.ID.status=new|inprogress|completed|canceled   priority=prio_1..prio_5
 *   task.ID.startedOn / deadline / completedOn          RFC 3339 dates
 *   task.ID.potentialOwners=ann,ben     task.ID.owner=ben (claimed)   task.ID.escalated=true
 *   substitution.N.substituted=ann  substitution.N.substitute=ben  substitution.N.mode=receiveTasks|takeOver
 *   substitution.N.startDate / endDate (yyyy-MM-dd)  substitution.N.enabled  substitution.N.takenOver
 *
 * Requests: <request><snapshot> (user, assignments unassigned / selfassigned / substitutedUser,
 * statuses) answers the user's tasks as a feed; <request><delta timestamp> answers the tasks
 * changed since then with the assignment of each requested user; with the header
 * "com.sap.bpem.substitution: true", <requestSubstitution><getSubstitutions> ... reads and
 * changes substitutions. A user claims, revokes or forwards a task in the engine's own task UI:
 * claim / revoke / forward here, which the next delta pull reports.
 */
package com.sap.engine.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TimeZone;

import javax.naming.InitialContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.sap.security.api.UMFactory;
import com.sap.security.core.server.destinations.api.DestinationService;

public final class BpemServer {
	public static final String PATH = "/sap.com~tc~bpem~him~uwlconn~provider~web/bpemuwlconn";
	/** where the engine's destination service is bound */
	public static final String DESTINATION_SERVICE = "tc~sec~destinations~service";

	static final class Task {
		final String id;
		final Properties p = new Properties();
		final Set<String> potentialOwners = new LinkedHashSet<>();
		/** users who were potential owners before a forward: excluded in the next delta */
		final Set<String> excluded = new LinkedHashSet<>();
		/** users who forwarded the task */
		final Set<String> delegators = new LinkedHashSet<>();
		long changed;

		Task(String id) {
			this.id = id;
		}

		String get(String key) {
			return p.getProperty(key);
		}
	}

	static final class Substitution {
		String substituted, substitute, mode, startDate, endDate;
		boolean enabled, takenOver;
	}

	private final Map<String, Task> tasks = new LinkedHashMap<>();
	private final List<Substitution> substitutions = new ArrayList<>();
	private final Set<String> users = new LinkedHashSet<>();
	private final String system;
	private final HttpServer http;

	private BpemServer(Properties data) throws IOException {
		system = data.getProperty("system", "BPEM");
		users.addAll(list(data.getProperty("users")));
		Map<String, Substitution> subst = new LinkedHashMap<>();
		for (String key : new java.util.TreeSet<>(data.stringPropertyNames())) {
			String[] k = key.split("\\.", 3);
			if (k.length < 3) continue;
			if (k[0].equals("task")) {
				Task t = tasks.computeIfAbsent(k[1], Task::new);
				if (k[2].equals("potentialOwners")) t.potentialOwners.addAll(list(data.getProperty(key)));
				else t.p.setProperty(k[2], data.getProperty(key));
			} else if (k[0].equals("substitution")) {
				Substitution s = subst.computeIfAbsent(k[1], n -> new Substitution());
				String v = data.getProperty(key);
				switch (k[2]) {
				case "substituted": s.substituted = v; break;
				case "substitute": s.substitute = v; break;
				case "mode": s.mode = v; break;
				case "startDate": s.startDate = v; break;
				case "endDate": s.endDate = v; break;
				case "enabled": s.enabled = Boolean.parseBoolean(v); break;
				case "takenOver": s.takenOver = Boolean.parseBoolean(v); break;
				default: throw new IllegalArgumentException("unknown substitution property " + key);
				}
			}
		}
		substitutions.addAll(subst.values());
		long now = System.currentTimeMillis();
		for (Task t : tasks.values()) t.changed = now;
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(data.getProperty("port", "0"))), 0);
		http.createContext(PATH, this::serve);
		http.start();
	}

	/**
	 * Starts the server on its data and binds the engine's destination service in the naming,
	 * where the connector looks it up.
	 */
	public static synchronized BpemServer start(Properties data) throws Exception {
		running = new BpemServer(data);
		new InitialContext().rebind(DESTINATION_SERVICE, new DestinationService());
		return running;
	}

	/**
	 * The start's option -bpem: starts the server on its data file, and loads the user data (file
	 * or none) into the user-management stand-in with the server entered in its landscape.
	 */
	public static BpemServer start(String dataFile, String usersFile) throws Exception {
		BpemServer server = start(load(dataFile));
		Properties users = usersFile == null ? new Properties() : load(usersFile);
		server.addTo(users);
		UMFactory.initialize(users);
		return server;
	}

	/** the server started last */
	public static synchronized BpemServer running() {
		if (running == null) throw new IllegalStateException("no process engine started (option -bpem FILE)");
		return running;
	}

	private static BpemServer running;

	private static Properties load(String file) throws IOException {
		Properties p = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			p.load(in);
		}
		return p;
	}

	/**
	 * Enters the server's host and port as the provider system's host in the portal's landscape
	 * (user-management data: system.ALIAS.wap.WAS.hostname).
	 */
	public void addTo(Properties userManagementData) {
		InetSocketAddress a = http.getAddress();
		userManagementData.setProperty("system." + system + ".wap.WAS.hostname", a.getAddress().getHostAddress() + ":" + a.getPort());
	}

	public String getSystem() {
		return system;
	}

	public void stop() {
		http.stop(0);
	}

	// ---- the engine's own task UI

	/** The user takes the task over (becomes its owner, it is in progress). */
	public synchronized void claim(String taskId, String user) {
		Task t = task(taskId);
		if (!t.potentialOwners.contains(user) || t.get("owner") != null)
			throw new IllegalStateException("task " + taskId + " cannot be claimed by " + user);
		t.p.setProperty("owner", user);
		t.p.setProperty("status", "inprogress");
		t.changed = System.currentTimeMillis();
	}

	/** The owner gives the task back to its potential owners. */
	public synchronized void revoke(String taskId, String user) {
		Task t = task(taskId);
		if (!user.equals(t.get("owner")))
			throw new IllegalStateException("task " + taskId + " is not claimed by " + user);
		t.p.remove("owner");
		t.p.setProperty("status", "new");
		t.changed = System.currentTimeMillis();
	}

	/** A potential owner hands the task to another user, who becomes its only potential owner. */
	public synchronized void forward(String taskId, String user, String to) {
		Task t = task(taskId);
		if (!t.potentialOwners.contains(user))
			throw new IllegalStateException("task " + taskId + " is not assigned to " + user);
		t.excluded.addAll(t.potentialOwners);
		t.excluded.remove(to);
		t.delegators.add(user);
		t.potentialOwners.clear();
		t.potentialOwners.add(to);
		t.p.remove("owner");
		t.p.setProperty("status", "new");
		t.changed = System.currentTimeMillis();
	}

	/** The engine's substitutions the user is substituted or substitute in, as text. */
	public synchronized List<String> substitutionsOf(String user) {
		List<String> ret = new ArrayList<>();
		for (Substitution s : substitutions)
			if (user.equals(s.substituted) || user.equals(s.substitute))
				ret.add(s.substituted + " -> " + s.substitute + " mode " + s.mode + " from " + s.startDate + " to " + s.endDate
						+ (s.enabled ? " on" : " off") + (s.takenOver ? " taken over" : ""));
		return ret;
	}

	private Task task(String id) {
		Task t = tasks.get(id);
		if (t == null) throw new IllegalArgumentException("no task " + id);
		return t;
	}

	// ---- HTTP

	private void serve(HttpExchange x) throws IOException {
		int code = 200;
		String answer;
		try {
			Element request;
			try {
				request = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(x.getRequestBody().readAllBytes())).getDocumentElement();
			} catch (Exception e) {
				throw new RequestException(400, "malformed request: " + e.getMessage());
			}
			if (!"POST".equals(x.getRequestMethod())) throw new RequestException(405, "POST only");
			Element op = first(request, null);
			if (op == null) throw new RequestException(400, "empty request");
			Element user = first(op, "user");
			String userName = user != null ? user.getAttribute("id") : null;
			if (!"delta".equals(op.getTagName()) && userName != null && !known(userName))
				throw new RequestException(403, "user " + userName + " is not known to the process engine");
			synchronized (this) {
				if ("true".equals(x.getRequestHeaders().getFirst("com.sap.bpem.substitution"))) answer = substitution(op, userName);
				else if ("snapshot".equals(op.getTagName())) answer = snapshot(op, userName);
				else if ("delta".equals(op.getTagName())) answer = delta(op);
				else throw new RequestException(400, "unknown request " + op.getTagName());
			}
		} catch (RequestException e) {
			code = e.code;
			answer = e.getMessage();
		}
		byte[] body = answer.getBytes(StandardCharsets.UTF_8);
		x.getResponseHeaders().set("Content-Type", code == 200 ? "text/xml; charset=UTF-8" : "text/plain; charset=UTF-8");
		x.sendResponseHeaders(code, body.length);
		try (OutputStream out = x.getResponseBody()) {
			out.write(body);
		}
	}

	private static final class RequestException extends Exception {
		final int code;

		RequestException(int code, String message) {
			super(message);
			this.code = code;
		}
	}

	/** The user's tasks of the asked assignments and statuses. */
	private String snapshot(Element op, String user) throws RequestException {
		if (user == null) throw new RequestException(400, "snapshot without user");
		Set<String> assignments = texts(op, "assignment");
		Set<String> statuses = texts(op, "status");
		StringBuilder feed = feedStart();
		for (Task t : tasks.values()) {
			if (!statuses.contains(t.get("status"))) continue;
			String owner = t.get("owner");
			if ((assignments.contains("unassigned") && owner == null && t.potentialOwners.contains(user))
					|| (assignments.contains("selfassigned") && user.equals(owner)))
				entry(feed, t, null, null);
			else if (assignments.contains("substitutedUser")) {
				String substituted = substitutedBy(t, user);
				if (substituted != null) entry(feed, t, substituted, null);
			}
		}
		return feed.append("</feed>\n").toString();
	}

	/** The tasks changed since the timestamp, with each requested user's assignment to them. */
	private String delta(Element op) {
		OffsetDateTime since = null;
		try {
			since = OffsetDateTime.parse(op.getAttribute("timestamp"));
		} catch (RuntimeException e) {
			// no (valid) last synchronization: every task
		}
		List<String> requested = new ArrayList<>();
		NodeList us = op.getElementsByTagName("user");
		for (int i = 0; i < us.getLength(); i++) requested.add(((Element) us.item(i)).getAttribute("id"));
		StringBuilder feed = feedStart();
		for (Task t : tasks.values()) {
			if (since != null && t.changed < since.toInstant().toEpochMilli()) continue;
			StringBuilder affected = new StringBuilder();
			for (String u : requested) {
				String[] a = assignment(t, u);
				if (a == null) continue;
				affected.append("<user id=\"").append(esc(u)).append("\" assignment=\"").append(a[0]).append('"');
				if (a[1] != null) affected.append(" substitutedFor=\"").append(esc(a[1])).append('"');
				affected.append("/>");
			}
			if (affected.length() > 0) entry(feed, t, null, "<affectedUsers>" + affected + "</affectedUsers>");
		}
		return feed.append("</feed>\n").toString();
	}

	/** {assignment, substituted user} of the user to the task, or null if the task is none of his. */
	private String[] assignment(Task t, String u) {
		String status = t.get("status"), owner = t.get("owner");
		boolean involved = t.potentialOwners.contains(u);
		if ("canceled".equals(status)) return involved || t.delegators.contains(u) ? new String[] {"cancelededTask", null} : null;
		if ("completed".equals(status)) {
			if (u.equals(owner)) return new String[] {"selfassigned", null};
			return involved ? new String[] {"completedTask", null} : null;
		}
		if (u.equals(owner)) return new String[] {"selfassigned", null};
		if (involved) return new String[] {owner == null ? "unassigned" : "assigned", null};
		if (t.delegators.contains(u)) return new String[] {"delegated", null};
		if (t.excluded.contains(u)) return new String[] {"excluded", null};
		String substituted = owner == null ? substitutedBy(t, u) : null;
		return substituted != null ? new String[] {"substitutedUser", substituted} : null;
	}

	/** The potential owner of the open task whom the user substitutes today, or null. */
	private String substitutedBy(Task t, String user) {
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		for (Substitution s : substitutions) {
			if (s.enabled && user.equals(s.substitute) && t.potentialOwners.contains(s.substituted) && t.get("owner") == null
					&& (s.takenOver || "receiveTasks".equals(s.mode)) && (s.startDate == null || s.startDate.compareTo(today) <= 0)
					&& (s.endDate == null || s.endDate.isEmpty() || s.endDate.compareTo(today) >= 0))
				return s.substituted;
		}
		return null;
	}

	/** The feed, without blanks between elements (the connector's reader keeps them as text). */
	private static StringBuilder feedStart() {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
		f.setTimeZone(TimeZone.getTimeZone("UTC"));
		return new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<feed><updated>").append(f.format(new Date())).append("</updated>");
	}

	private static void entry(StringBuilder feed, Task t, String substitutedFor, String affectedUsers) {
		feed.append("<entry>");
		element(feed, "id", t.id);
		element(feed, "summary", t.get("summary"));
		element(feed, "content", t.get("content"));
		element(feed, "owner", t.get("owner"));
		element(feed, "status", t.get("status"));
		element(feed, "priority", t.get("priority"));
		element(feed, "isAssigned", String.valueOf(t.get("owner") != null));
		element(feed, "isEscalated", String.valueOf(Boolean.parseBoolean(t.get("escalated"))));
		element(feed, "startedOn", t.get("startedOn"));
		element(feed, "completedOn", t.get("completedOn"));
		element(feed, "deadline", t.get("deadline"));
		element(feed, "substitutedFor", substitutedFor);
		if (affectedUsers != null) feed.append(affectedUsers);
		feed.append("</entry>");
	}

	private static void element(StringBuilder b, String name, String text) {
		if (text != null) b.append('<').append(name).append('>').append(esc(text)).append("</").append(name).append('>');
	}

	// ---- substitutions

	private String substitution(Element op, String user) throws RequestException {
		String tag = op.getTagName();
		StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<responseSubstitution><").append(tag).append("Response>");
		if (tag.equals("getSubstitutions") || tag.equals("getAssignedSubstitutions")) {
			if (user == null) throw new RequestException(400, tag + " without user");
			boolean own = tag.equals("getSubstitutions");
			for (Substitution s : substitutions) {
				if (!user.equals(own ? s.substituted : s.substitute)) continue;
				b.append("<substitution substitutedUser=\"").append(esc(s.substituted)).append("\" substituteUser=\"").append(esc(s.substitute));
				if (s.startDate != null) b.append("\" startDate=\"").append(s.startDate);
				if (s.endDate != null && !s.endDate.isEmpty()) b.append("\" endDate=\"").append(s.endDate);
				b.append("\" mode=\"").append(s.mode).append("\" enabled=\"").append(s.enabled).append("\" takenOver=\"").append(s.takenOver).append("\"/>");
			}
			b.append("<status>true</status>");
		} else {
			Element e = first(op, "substitution");
			if (e == null) throw new RequestException(400, tag + " without substitution");
			String substituted = e.getAttribute("substitutedUser"), substitute = e.getAttribute("substituteUser");
			if (!known(substituted) || !known(substitute))
				throw new RequestException(403, "user " + (known(substituted) ? substitute : substituted) + " is not known to the process engine");
			Substitution s = null;
			for (Substitution c : substitutions)
				if (c.substituted.equals(substituted) && c.substitute.equals(substitute)) s = c;
			boolean done = s != null;
			switch (tag) {
			case "createSubstitution":
				if (s == null) substitutions.add(s = new Substitution());
				s.substituted = substituted;
				s.substitute = substitute;
				s.mode = e.getAttribute("mode");
				s.startDate = e.getAttribute("startDate");
				s.endDate = e.hasAttribute("endDate") ? e.getAttribute("endDate") : null;
				s.enabled = Boolean.parseBoolean(e.getAttribute("enabled"));
				done = true;
				break;
			case "removeSubstitution": done = substitutions.remove(s); break;
			case "switchOnSubstitution": if (done) s.enabled = true; break;
			case "switchOffSubstitution": if (done) s.enabled = false; break;
			case "takeOverSubstitution": if (done) s.takenOver = true; break;
			case "endTakeOverSubstitution": if (done) s.takenOver = false; break;
			default: throw new RequestException(400, "unknown request " + tag);
			}
			if (done) for (Task t : tasks.values()) if (t.potentialOwners.contains(substituted)) t.changed = System.currentTimeMillis();
			b.append("<status>").append(done).append("</status>");
		}
		return b.append("</").append(tag).append("Response></responseSubstitution>\n").toString();
	}

	// ---- helpers

	/** Whether the engine knows the user (every user if the data names none). */
	private boolean known(String user) {
		return users.isEmpty() || users.contains(user);
	}

	private static Element first(Element parent, String name) {
		for (org.w3c.dom.Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element && (name == null || name.equals(((Element) n).getTagName()))) return (Element) n;
		return null;
	}

	private static Set<String> texts(Element parent, String name) {
		Set<String> ret = new LinkedHashSet<>();
		NodeList l = parent.getElementsByTagName(name);
		for (int i = 0; i < l.getLength(); i++) ret.add(l.item(i).getTextContent().trim());
		return ret;
	}

	private static List<String> list(String csv) {
		List<String> ret = new ArrayList<>();
		if (csv != null) for (String s : Arrays.asList(csv.split(","))) if (!s.trim().isEmpty()) ret.add(s.trim());
		return ret;
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
