// Part of the in-process ABAP back end behind the JCo and connector-framework stand-ins: the generic
// item providers of UWL_GET_ITEMS_PROXY (<provider class item-type function> with <item id type user
// subject priority status created due creator object> children and their <attribute name value type/>),
// the provider's action module, the pull channels of the worklist (UWL_ASSIGN_USER_CHANNEL, ...),
// the system's application servers (<server name state/>, TH_SERVER_LIST), its TCP/IP RFC destinations
// (<destination name program .../>, DEST_*), the work item notifications of the business workflow
// (SUWL_NOTIF_*) and the outbound RFC: a call to a destination goes through the gateway to the
// server registered there under the destination's program id (registerServer).
package com.sap.conn.jco.backend;

import com.sap.conn.jco.AbapException;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoTable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;

public class GenericFunctions implements BackendModule {

	/** A program registered at the gateway: receives a function call, parameters by name (tables as JCoTable). */
	public interface RfcServer {
		Map call(String function, Map parameters) throws Exception;
	}

	/** program id (upper case) to its RfcServer */
	private static final Map servers = new HashMap();

	public static synchronized void registerServer(String program, RfcServer server) {
		if (server == null)
			servers.remove(program.toUpperCase(Locale.ENGLISH));
		else
			servers.put(program.toUpperCase(Locale.ENGLISH), server);
	}

	static synchronized RfcServer server(String program) {
		return (RfcServer) servers.get(program.toUpperCase(Locale.ENGLISH));
	}

	/** Key of this module in AbapSystem.getObject. */
	public static final String KEY = "generic";

	private Element data;

	/** when the system started, and the last run of the push program per provider class */
	private final String started = Data.now();
	private final Map lastPush = new HashMap();

	/** The first element of the tag whose attribute has the value (e.g. an item of a provider: "item", "id"), or null. */
	public Element find(String tag, String attribute, String value) {
		org.w3c.dom.NodeList list = data.getElementsByTagName(tag);
		for (int i = 0; i < list.getLength(); i++)
			if (((Element) list.item(i)).getAttribute(attribute).equals(value))
				return (Element) list.item(i);
		return null;
	}

	public void install(AbapSystem system, Element systemElement) {
		data = systemElement;
		system.putObject(KEY, this);
		List providers = Data.children(data, "provider");
		for (int i = 0; i < providers.size(); i++) {
			final Element p = (Element) providers.get(i);
			system.putObject(WorkflowFunctions.ITEM_PROVIDER + p.getAttribute("class"), new WorkflowFunctions.ItemProvider() {
				public String getItems(JCoFunction f, String from) {
					return providerItems(p, f, from);
				}
			});
			if (p.hasAttribute("function"))
				system.addFunction(FunctionModule.define(p.getAttribute("function"), "I ITEM_ID C 40, I DECISION C 20, I USER_ID C 12, "
						+ WorkflowFunctions.RET, (f, s, user, lang) -> {
					Element item = Data.find(p, "item", "id", Data.in(f).getString("ITEM_ID"));
					String error = item == null ? "Item " + Data.in(f).getString("ITEM_ID") + " does not exist"
							: "COMPLETED".equals(item.getAttribute("status")) ? "Item " + item.getAttribute("id") + " is already completed" : null;
					if (Data.answer(f, error)) {
						item.setAttribute("decision", Data.in(f).getString("DECISION"));
						item.setAttribute("processor", Data.in(f).getString("USER_ID").length() > 0 ? Data.in(f).getString("USER_ID") : user);
						changed(item, "status", "COMPLETED");
					}
				}));
		}
		system.addFunction(FunctionModule.define("UWL_ASSIGN_USER_CHANNEL", "I CHANNEL_ID C 32, I USER_ID C 12, I LANGU C 2", (f, s, user, lang) -> {
			Set users = channel(Data.in(f).getString("CHANNEL_ID"));
			users.add(Data.in(f).getString("USER_ID").toUpperCase(Locale.ENGLISH));
			channel(Data.in(f).getString("CHANNEL_ID"), users);
		}));
		system.addFunction(FunctionModule.define("UWL_DEL_USER_FROM_CHANNEL", "I CHANNEL_ID C 32, I USER_ID C 12", (f, s, user, lang) -> {
			Set users = channel(Data.in(f).getString("CHANNEL_ID"));
			users.remove(Data.in(f).getString("USER_ID").toUpperCase(Locale.ENGLISH));
			channel(Data.in(f).getString("CHANNEL_ID"), users);
		}));
		system.addFunction(FunctionModule.define("UWL_DEL_ALL_USERS_FROM_CHANNEL", "I CHANNEL_ID C 32",
				(f, s, user, lang) -> channel(Data.in(f).getString("CHANNEL_ID"), null)));
		system.addFunction(FunctionModule.define("TH_SERVER_LIST", "T LIST(NAME C 40, HOST C 32, STATE C 2)", (f, s, user, lang) -> {
			List list = Data.children(data, "server");
			for (int i = 0; i < list.size(); i++) {
				Element e = (Element) list.get(i);
				Data.row(Data.table(f, "LIST"), new Object[]{"NAME", e.getAttribute("name"), "HOST", e.getAttribute("name").split("_")[0],
						"STATE", e.getAttribute("state")});
			}
		}));
		system.addFunction(FunctionModule.define("DEST_EXISTS", "I NAME C 32, E EXISTS C 1",
				(f, s, user, lang) -> Data.out(f).setValue("EXISTS", destination(Data.in(f).getString("NAME")) == null ? "" : "X")));
		String dest = "I NAME C 32, I DESCRIPTION C 60, I GATEWAY_HOST C 100, I GATEWAY_SERVICE C 10, I PROGRAM C 64, I UNICODE_BYTES C 1, I METHOD C 1";
		system.addFunction(FunctionModule.define("DEST_RFC_TCPIP_CREATE", dest, (f, s, user, lang) -> {
			if (destination(Data.in(f).getString("NAME")) != null)
				throw new AbapException("ALREADY_EXISTS", "Destination " + Data.in(f).getString("NAME") + " already exists");
			setDestination(Data.add(data, "destination", new String[]{"name", Data.in(f).getString("NAME").toUpperCase(Locale.ENGLISH)}), f);
		}));
		system.addFunction(FunctionModule.define("DEST_RFC_TCPIP_UPDATE", dest, (f, s, user, lang) -> {
			Element d = destination(Data.in(f).getString("NAME"));
			if (d == null)
				throw new AbapException("NOT_FOUND", "Destination " + Data.in(f).getString("NAME") + " does not exist");
			setDestination(d, f);
		}));
		String notif = "I IV_WORKITEM_ID C 12, I IV_USER_ID C 12, I IV_SYSTEM_ID C 32, I IV_DESTINATION C 32, " + WorkflowFunctions.RET;
		system.addFunction(FunctionModule.define("SUWL_NOTIF_SET_NOTIF_CONFIG", notif, (f, s, user, lang) -> {
			String wi = Data.in(f).getString("IV_WORKITEM_ID");
			if (Data.answer(f, Data.find(data, "workitem", "id", wi) == null ? "Work item " + wi + " does not exist" : null))
				Data.add(data, "notification", new String[]{"workitem", wi, "user", Data.in(f).getString("IV_USER_ID").toUpperCase(Locale.ENGLISH),
						"system", Data.in(f).getString("IV_SYSTEM_ID"), "destination", Data.in(f).getString("IV_DESTINATION").toUpperCase(Locale.ENGLISH)});
		}));
		system.addFunction(FunctionModule.define("SUWL_NOTIF_DEL_NOTIF_CONFIG", notif, (f, s, user, lang) -> {
			List list = Data.children(data, "notification");
			for (int i = 0; i < list.size(); i++) {
				Element n = (Element) list.get(i);
				String wi = Data.in(f).getString("IV_WORKITEM_ID");
				if ((wi.length() == 0 || wi.equals(n.getAttribute("workitem"))) && n.getAttribute("user").equalsIgnoreCase(Data.in(f).getString("IV_USER_ID"))
						&& n.getAttribute("destination").equalsIgnoreCase(Data.in(f).getString("IV_DESTINATION")))
					data.removeChild(n);
			}
			Data.answer(f, null);
		}));
		// the monitor of a destination: started once (0), later calls (1) find it running; each call is one
		// run of the monitor, which publishes the completion of the work items registered for notification
		system.addFunction(FunctionModule.define("SUWL_NOTIF_START_WORKITEMS_MON", "I IV_SYSTEM_ID C 32, I IV_DESTINATION C 32, I IV_REPEAT_TM I,"
				+ " E EV_RETURN_CODE I", (f, s, user, lang) -> {
			String d = Data.in(f).getString("IV_DESTINATION").toUpperCase(Locale.ENGLISH);
			boolean running = Data.find(data, "monitor", "destination", d) != null;
			if (!running)
				Data.add(data, "monitor", new String[]{"destination", d, "repeat", String.valueOf(Data.in(f).getInt("IV_REPEAT_TM"))});
			Data.out(f).setValue("EV_RETURN_CODE", running ? 1 : 0);
			publishCompleted(s, d);
		}));
	}

	private static void changed(Element e, String attribute, String value) {
		e.setAttribute(attribute, value);
		e.setAttribute("changed", Data.now());
	}

	private Element destination(String name) {
		return Data.find(data, "destination", "name", name.toUpperCase(Locale.ENGLISH));
	}

	private static void setDestination(Element d, JCoFunction f) {
		String[] names = {"DESCRIPTION", "GATEWAY_HOST", "GATEWAY_SERVICE", "PROGRAM", "UNICODE_BYTES", "METHOD"};
		for (int i = 0; i < names.length; i++)
			d.setAttribute(names[i].toLowerCase(Locale.ENGLISH).replace('_', '-'), Data.in(f).getString(names[i]));
	}

	/** The users of a pull channel. */
	private Set channel(String id) {
		Element c = Data.find(data, "channel", "id", id);
		return c == null ? new LinkedHashSet() : new LinkedHashSet(Data.list(c, "users"));
	}

	/** Sets the users of a pull channel (null: closes it). */
	private void channel(String id, Set users) {
		Element c = Data.find(data, "channel", "id", id);
		if (c != null)
			data.removeChild(c);
		if (users != null)
			Data.add(data, "channel", new String[]{"id", id, "users", AlertFunctions.join(new java.util.ArrayList(users))});
	}

	/** The provider's items of the users (USERS, or the users of CHANNEL_ID) changed since the time stamp. */
	private String providerItems(Element p, JCoFunction f, String from) {
		JCoTable users = Data.table(f, "USERS");
		Set names = channel(Data.in(f).getString("CHANNEL_ID"));
		for (int u = 0; u < users.getNumRows(); u++) {
			users.setRow(u);
			names.add(users.getString("USER_ID").toUpperCase(Locale.ENGLISH));
		}
		List items = Data.children(p, "item");
		for (int i = 0; i < items.size(); i++) {
			Element it = (Element) items.get(i);
			String user = it.getAttribute("user").toUpperCase(Locale.ENGLISH);
			String changed = it.hasAttribute("changed") ? it.getAttribute("changed") : it.getAttribute("created");
			if (!names.contains(user) || (from != null && changed.compareTo(from) < 0))
				continue;
			if (!"COMPLETED".equals(it.getAttribute("status")))
				itemRow(Data.table(f, "ITEMS"), p, it);
			else if (from != null)
				Data.row(Data.table(f, "REMOVED_ITEMS"), new Object[]{"USER_ID", user, "EXTERNAL_ID", it.getAttribute("id")});
		}
		return p.getAttribute("item-type");
	}

	private static void itemRow(JCoTable t, Element p, Element it) {
		Data.row(t, new Object[]{"USER_ID", it.getAttribute("user"), "EXTERNAL_ID", it.getAttribute("id"), "EXTERNAL_TYPE", it.getAttribute("type"),
				"EXTERNAL_OBJECT_ID", it.getAttribute("object"), "ITEM_TYPE", p.getAttribute("item-type"), "SUBJECT", it.getAttribute("subject"),
				"PRIORITY", it.getAttribute("priority"), "STATUS", it.getAttribute("status"),
				"CREATED_TIME", Data.longTimestamp(it.getAttribute("created")),
				"DUE_TIME", it.getAttribute("due").length() == 0 ? "0" : Data.longTimestamp(it.getAttribute("due")),
				"CREATOR_ID", it.getAttribute("creator")});
		List attrs = Data.children(it, "attribute");
		for (int i = 0; i < attrs.size(); i++) {
			Element a = (Element) attrs.get(i);
			Data.row(t.getTable("ADDTL_ATTRIBUTES"), new Object[]{"NAME", a.getAttribute("name"), "VALUE", a.getAttribute("value"), "TYPE",
					a.hasAttribute("type") ? a.getAttribute("type") : "C"});
		}
		t.getTable("ADDTL_ATTRIBUTES").firstRow(); // as a table arrives from the system: on its first row
	}

	/** Calls the function at the destination: through the gateway to the program registered under its program id. */
	public Map send(String destinationName, String function, Map parameters) throws AbapException {
		Element d = destination(destinationName);
		if (d == null)
			throw new AbapException("DESTINATION_NOT_EXIST", "RFC destination " + destinationName + " does not exist");
		RfcServer server = server(d.getAttribute("program"));
		if (server == null)
			throw new AbapException("COMMUNICATION_FAILURE", "Program " + d.getAttribute("program") + " is not registered at the gateway");
		try {
			return server.call(function, parameters);
		} catch (Exception e) {
			throw new AbapException("SYSTEM_FAILURE", e.toString());
		}
	}

	/** The notifications of completed work items for the destination, published (SUWL_NOTIF_PUBLISH) and then removed. */
	private void publishCompleted(AbapSystem s, String destination) throws AbapException {
		JCoTable table = FunctionModule.define("SUWL_NOTIF_PUBLISH", "T IT_NOTIFICATION_DATA(USER_ID C 12, SYSTEM_ID C 32, WORKITEM_ID C 12,"
				+ " COMPLETION_TST C 22)", null).getTemplate().getFunction().getTableParameterList().getTable("IT_NOTIFICATION_DATA");
		List list = Data.children(data, "notification");
		for (int i = 0; i < list.size(); i++) {
			Element n = (Element) list.get(i);
			Element wi = Data.find(data, "workitem", "id", n.getAttribute("workitem"));
			if (!destination.equals(n.getAttribute("destination")) || wi == null || !"COMPLETED".equals(wi.getAttribute("status")))
				continue;
			Data.row(table, new Object[]{"USER_ID", n.getAttribute("user"), "SYSTEM_ID", n.getAttribute("system"), "WORKITEM_ID",
					n.getAttribute("workitem"), "COMPLETION_TST", Data.longTimestamp(wi.hasAttribute("changed") ? wi.getAttribute("changed") : Data.now())});
			data.removeChild(n);
		}
		if (!table.isEmpty())
			send(destination, "SUWL_NOTIF_PUBLISH", new HashMap(Map.of("IT_NOTIFICATION_DATA", table)));
	}

	/**
	 * An ABAP program of the system pushing the items of a provider class to the worklist: UWL_PUSH_ITEMS
	 * to the destination with the items of all users of the provider (result type 1 snapshot, 2 delta, 0 partial);
	 * a delta holds the items changed since the program's last run (the first run: since the system started).
	 */
	public static Map push(AbapSystem s, String providerClass, String connector, Integer resultType, String cookie, String destination)
			throws Exception {
		GenericFunctions g = (GenericFunctions) s.getObject(KEY);
		JCoFunction f = s.getFunctionTemplate("UWL_GET_ITEMS_PROXY").getFunction();
		String last = (String) g.lastPush.put(providerClass, Data.now());
		if (resultType != null && resultType.intValue() == 2)
			f.getImportParameterList().setValue("FROM_TIMESTAMP", Data.longTimestamp(last == null ? g.started : last));
		Element p = Data.find(g.data, "provider", "class", providerClass);
		List items = p == null ? java.util.Collections.EMPTY_LIST : Data.children(p, "item");
		for (int i = 0; i < items.size(); i++)
			Data.row(Data.table(f, "USERS"), new Object[]{"USER_ID", ((Element) items.get(i)).getAttribute("user")});
		f.getImportParameterList().setValue("PROVIDER_OBJECT", providerClass);
		s.call(f, s.getProperty(AbapSystem.SERVICE_USER), s.getProperty(AbapSystem.LANGUAGE));
		Map params = new LinkedHashMap();
		params.put("SYSTEM", s.getName());
		params.put("CONNECTOR", connector);
		params.put("ITEMS", Data.table(f, "ITEMS"));
		params.put("REMOVED_ITEMS", Data.table(f, "REMOVED_ITEMS"));
		params.put("RESULT_TYPE", resultType);
		params.put("COOKIE", cookie);
		params.put("ITEM_TYPE", Data.out(f).getString("ITEM_TYPE"));
		params.put("SYSTEM_TIMESTAMP", Data.out(f).getString("SYSTEM_TIMESTAMP"));
		return g.send(destination, "UWL_PUSH_ITEMS", params);
	}

	/** A new item of the provider class for the user arrives in the back end (created now); false if there is no such provider. */
	public static boolean addItem(AbapSystem s, String providerClass, String id, String user, String subject) {
		Element p = ((GenericFunctions) s.getObject(KEY)).find("provider", "class", providerClass);
		if (p != null)
			Data.add(p, "item", new String[]{"id", id, "type", p.getAttribute("item-type"), "user", user.toUpperCase(Locale.ENGLISH),
					"subject", subject, "priority", "HIGH", "status", "NEW", "created", Data.now()});
		return p != null;
	}

	/** A user completes the work item in the back end itself (e.g. in the back end's own inbox). */
	public static boolean complete(AbapSystem s, String workitem) {
		Element wi = Data.find(((GenericFunctions) s.getObject(KEY)).data, "workitem", "id", workitem);
		if (wi != null)
			changed(wi, "status", "COMPLETED");
		return wi != null;
	}

	/** The system's RFC destinations, notification monitors and registrations, as text. */
	public static List describe(AbapSystem s) {
		Element data = ((GenericFunctions) s.getObject(KEY)).data;
		List ret = new java.util.ArrayList();
		String[] tags = {"destination", "monitor", "notification", "channel"};
		for (int t = 0; t < tags.length; t++) {
			List list = Data.children(data, tags[t]);
			for (int i = 0; i < list.size(); i++) {
				StringBuilder b = new StringBuilder(tags[t]);
				org.w3c.dom.NamedNodeMap attrs = ((Element) list.get(i)).getAttributes();
				for (int a = 0; a < attrs.getLength(); a++)
					b.append(' ').append(attrs.item(a).getNodeName()).append('=').append(attrs.item(a).getNodeValue());
				ret.add(b.toString());
			}
		}
		return ret;
	}
}
