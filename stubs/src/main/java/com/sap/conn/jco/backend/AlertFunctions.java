// Part of the in-process ABAP back end behind the JCo and connector-framework stand-ins: the alert
// management of a system - alert categories (<alert-category id descr class class-text priority
// subscribers/>) and alerts (<alert id category title text longtext status created expires recipients
// escalation processor> with <container element value/>, <activity text link/>, <crm-activity linkno/>
// children), the alert API that reads and changes them (SALRT_*, SALERT_*), the CRM reads of alert
// activities (<crm-type bor crm/> maps business object types) and the optimized item provider
// CL_ALERT_UWL_ITEM_PROVIDER of UWL_GET_ITEMS_PROXY. Status: D new, P in process, E / B escalated
// (new / in process), C confirmed. Users are back-end users; <user id/> elements name the known ones.
package com.sap.conn.jco.backend;

import com.sap.conn.jco.AbapException;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoRecord;
import com.sap.conn.jco.JCoTable;

import java.util.List;
import java.util.Locale;

import org.w3c.dom.Element;

/**
 * Registers alert function modules and an alert item provider on an AbapSystem, and answers every
 * call from the alert, alert-category, user and crm-type elements of the system's element,
 * changing those elements in place. install must run before any call, since it sets data and
 * publishes this object under KEY and the provider under WorkflowFunctions.ITEM_PROVIDER plus the
 * provider class name. Changes to an alert's status or recipients go through changed, which also
 * stamps the attribute changed with the current UTC time. providerItems compares that stamp, or
 * created when there is none, with its from time stamp to choose which alerts to report.
 */
public class AlertFunctions implements BackendModule {

	static final String ALERT_ROW = "(ID C 32, CATEGORY C 32, CATEGORYT C 60, SHORTTEXT C 60, TITLE C 60, STATUS C 1,"
			+ " CREATIMEDA D, CREATIMETI T, EXPTIMEDA D, EXPTIMETI T)";

	/** Key of this module in AbapSystem.getObject. */
	public static final String KEY = "alerts";

	private Element data;

	/** The alert element of the id, or null. */
	public Element getAlert(String id) {
		return Data.find(data, "alert", "id", id);
	}

	/** The alert category element of the id, or null. */
	public Element getCategory(String id) {
		return Data.find(data, "alert-category", "id", id);
	}

	public void install(AbapSystem system, Element systemElement) {
		data = systemElement;
		system.putObject(KEY, this);
		system.putObject(WorkflowFunctions.ITEM_PROVIDER + "CL_ALERT_UWL_ITEM_PROVIDER", new WorkflowFunctions.ItemProvider() {
			public String getItems(JCoFunction f, String from) {
				return providerItems(f, from);
			}
		});
		system.addFunction(FunctionModule.define("SALRT_GET_ALERTS_FOR_USER", "I IP_UNAME C 12, T ET_ALERTS" + ALERT_ROW, (f, s, user, lang) -> {
			List alerts = Data.children(data, "alert");
			for (int i = 0; i < alerts.size(); i++)
				if (isOpenFor((Element) alerts.get(i), Data.in(f).getString("IP_UNAME")))
					alertFields(Data.table(f, "ET_ALERTS"), (Element) alerts.get(i), true);
		}));
		system.addFunction(FunctionModule.define("SALRT_GET_ALERT_DATA", "I IP_GUID C 32, ES ES_DATA" + ALERT_ROW,
				(f, s, user, lang) -> alertFields(Data.out(f).getStructure("ES_DATA"), alert(f, "IP_GUID"), false)));
		system.addFunction(FunctionModule.define("SALRT_GET_LONG_TEXT", "I IP_GUID C 32, I IP_UNAME C 12, E EP_TEXT STR",
				(f, s, user, lang) -> Data.out(f).setValue("EP_TEXT", alert(f, "IP_GUID").getAttribute("longtext"))));
		system.addFunction(FunctionModule.define("SALRT_GET_RECIPIENTS", "I IP_GUID C 32, T ET_RECIPIENTS(UNAME C 12, ESCAL C 1)", (f, s, user, lang) -> {
			Element a = alert(f, "IP_GUID");
			List recipients = Data.list(a, "recipients");
			for (int i = 0; i < recipients.size(); i++)
				Data.row(Data.table(f, "ET_RECIPIENTS"), new Object[]{"UNAME", recipients.get(i), "ESCAL",
						Data.list(a, "escalation").contains(recipients.get(i)) ? "X" : ""});
		}));
		system.addFunction(FunctionModule.define("SALRT_FORWARD_ALERT", "I IP_UNAME C 12, I IP_GUID C 32", (f, s, user, lang) -> {
			Element a = alert(f, "IP_GUID");
			String to = Data.in(f).getString("IP_UNAME").toUpperCase(Locale.ENGLISH);
			if (Data.find(data, "user", "id", to) == null)
				throw new AbapException("ALERT_RECIPIENT_UNKNOWN", "Recipient " + to + " unknown: ALERT_RECIPIENT_UNKNOWN");
			if (Data.list(a, "recipients").contains(to))
				throw new AbapException("ALERT_RECIPIENT_EXISTS", to + " is already a recipient: ALERT_RECIPIENT_EXISTS");
			List recipients = Data.list(a, "recipients");
			recipients.add(to);
			changed(a, "recipients", join(recipients));
		}));
		system.addFunction(FunctionModule.define("SALRT_CONFIRM_ALERT", "I IP_UNAME C 12, I IP_GUID C 32", (f, s, user, lang) -> {
			Element a = alert(f, "IP_GUID");
			recipient(a, Data.in(f).getString("IP_UNAME"));
			changed(a, "status", "C");
		}));
		// P reserves the alert for the user, blank releases it, R removes the user from the recipients
		system.addFunction(FunctionModule.define("SALERT_PROCESSOR_API", "I IP_USER_NAME C 12, I IP_GUID C 32, I IP_PROCESSING C 1,"
				+ " I IP_WAIT_ON_COMMIT C 1", (f, s, user, lang) -> {
			Element a = alert(f, "IP_GUID");
			String u = recipient(a, Data.in(f).getString("IP_USER_NAME"));
			String processor = a.getAttribute("processor");
			if (processor.length() > 0 && !processor.equalsIgnoreCase(u))
				throw new AbapException("ALERT_LOCKED", "Alert is processed by " + processor + ": ALERT_LOCKED");
			String p = Data.in(f).getString("IP_PROCESSING");
			boolean escalated = "E".equals(a.getAttribute("status")) || "B".equals(a.getAttribute("status"));
			if ("P".equals(p)) {
				a.setAttribute("processor", u);
				changed(a, "status", escalated ? "B" : "P");
			} else if (p.trim().length() == 0) {
				a.removeAttribute("processor");
				changed(a, "status", escalated ? "E" : "D");
			} else if ("R".equals(p)) {
				List recipients = Data.list(a, "recipients");
				if (recipients.size() < 2)
					throw new AbapException("ALERT_ONLY_ONE_RECIPIENT", "Only one recipient: ALERT_ONLY_ONE_RECIPIENT");
				if (Data.list(a, "escalation").contains(u))
					throw new AbapException("ALERT_ESCALATION_RECIPIENT", u + " got the alert by escalation: ALERT_ESCALATION_RECIPIENT");
				recipients.remove(u);
				a.removeAttribute("processor");
				changed(a, "recipients", join(recipients));
			} else
				throw new AbapException("WRONG_PROCESSING", "Unknown processing " + p);
		}));
		system.addFunction(FunctionModule.define("SALRT_GET_ACTIVITIES", "I IP_GUID C 32, T ET_ACTIVITIES(TEXT C 60, LINK C 255)", (f, s, user, lang) -> {
			List acts = Data.children(alert(f, "IP_GUID"), "activity");
			for (int i = 0; i < acts.size(); i++)
				Data.row(Data.table(f, "ET_ACTIVITIES"), new Object[]{"TEXT", ((Element) acts.get(i)).getAttribute("text"), "LINK",
						((Element) acts.get(i)).getAttribute("link")});
		}));
		system.addFunction(FunctionModule.define("SALERT_RUNTIME_CONTAINER_API", "I IP_ALERT_GUID C 32, T ET_VALUES(ELEMENT C 32, VALUE C 255)",
				(f, s, user, lang) -> {
			List elements = Data.children(alert(f, "IP_ALERT_GUID"), "container");
			for (int i = 0; i < elements.size(); i++)
				Data.row(Data.table(f, "ET_VALUES"), new Object[]{"ELEMENT", ((Element) elements.get(i)).getAttribute("element"), "VALUE",
						((Element) elements.get(i)).getAttribute("value")});
		}));
		system.addFunction(FunctionModule.define("CRM_PRT_BORTYPE2CRMOTYPE", "I IM_BOR_TYPE C 10, E EX_CRM_OBJECT_TYPE C 30", (f, s, user, lang) -> {
			Element t = Data.find(data, "crm-type", "bor", Data.in(f).getString("IM_BOR_TYPE"));
			Data.out(f).setValue("EX_CRM_OBJECT_TYPE", t == null ? "" : t.getAttribute("crm"));
		}));
		system.addFunction(FunctionModule.define("CRM_PORTAL_GET_ACTIVITIES", "I ALERT_GUID C 32, T ALERT_ACTIVITIES(LINKNO C 4)", (f, s, user, lang) -> {
			List acts = Data.children(alert(f, "ALERT_GUID"), "crm-activity");
			for (int i = 0; i < acts.size(); i++)
				Data.row(Data.table(f, "ALERT_ACTIVITIES"), new Object[]{"LINKNO", ((Element) acts.get(i)).getAttribute("linkno")});
		}));
		system.addFunction(FunctionModule.define("SALERT_GET_CATEGORIES_API", "I IP_LANGUAGE C 2, T CATEGORIES(CATEGORY C 32, ALIAS C 32,"
				+ " DESCR C 60, PRIORITY C 1)", (f, s, user, lang) -> {
			List cats = Data.children(data, "alert-category");
			for (int i = 0; i < cats.size(); i++) {
				Element c = (Element) cats.get(i);
				Data.row(Data.table(f, "CATEGORIES"), new Object[]{"CATEGORY", c.getAttribute("id"), "ALIAS", c.getAttribute("alias"), "DESCR",
						c.getAttribute("descr"), "PRIORITY", c.getAttribute("priority")});
			}
		}));
		system.addFunction(FunctionModule.define("SALRT_GET_CATS_FOR_SUBSCRIBE", "I IP_UNAME C 12, T ET_SUBSCRIPTION(CATEGORY C 32, DESCR C 60,"
				+ " CLASS C 32, CLASSTEXT C 60, UNAME C 12)", (f, s, user, lang) -> {
			String u = Data.in(f).getString("IP_UNAME").toUpperCase(Locale.ENGLISH);
			List cats = Data.children(data, "alert-category");
			for (int i = 0; i < cats.size(); i++) {
				Element c = (Element) cats.get(i);
				Data.row(Data.table(f, "ET_SUBSCRIPTION"), new Object[]{"CATEGORY", c.getAttribute("id"), "DESCR", c.getAttribute("descr"),
						"CLASS", c.getAttribute("class"), "CLASSTEXT", c.getAttribute("class-text"), "UNAME",
						Data.list(c, "subscribers").contains(u) ? u : ""});
			}
		}));
		system.addFunction(FunctionModule.define("SALRT_SUBSCRIBE_USER_FOR_CAT", "I IP_USER C 12, I IP_CAT C 32, I IP_UNSUBSCRIBE C 1",
				(f, s, user, lang) -> {
			Element c = Data.find(data, "alert-category", "id", Data.in(f).getString("IP_CAT"));
			if (c == null)
				throw new AbapException("CATEGORY_UNKNOWN", "Alert category " + Data.in(f).getString("IP_CAT") + " unknown");
			String u = Data.in(f).getString("IP_USER").toUpperCase(Locale.ENGLISH);
			List subscribers = Data.list(c, "subscribers");
			subscribers.remove(u);
			if (!"X".equals(Data.in(f).getString("IP_UNSUBSCRIBE")))
				subscribers.add(u);
			c.setAttribute("subscribers", join(subscribers));
		}));
	}

	private Element alert(JCoFunction f, String param) throws AbapException {
		Element a = Data.find(data, "alert", "id", Data.in(f).getString(param));
		if (a == null)
			throw new AbapException("ALERT_UNKNOWN", "Alert " + Data.in(f).getString(param) + " unknown: ALERT_UNKNOWN");
		return a;
	}

	/** The user in upper case if a recipient of the alert. */
	private static String recipient(Element a, String user) throws AbapException {
		String u = user.toUpperCase(Locale.ENGLISH);
		if (!Data.list(a, "recipients").contains(u))
			throw new AbapException("ALERT_RECIPIENT_UNKNOWN", u + " is no recipient: ALERT_RECIPIENT_UNKNOWN");
		return u;
	}

	private static boolean isOpenFor(Element a, String user) {
		return !"C".equals(a.getAttribute("status")) && Data.list(a, "recipients").contains(user.toUpperCase(Locale.ENGLISH));
	}

	private static void changed(Element a, String attribute, String value) {
		a.setAttribute(attribute, value);
		a.setAttribute("changed", Data.now());
	}

	static String join(List values) {
		return String.join(",", (List<String>) values);
	}

	private Element category(Element a) {
		return Data.find(data, "alert-category", "id", a.getAttribute("category"));
	}

	private void alertFields(JCoRecord r, Element a, boolean newRow) {
		Element c = category(a);
		String created = a.getAttribute("created") + "00000000000000";
		String expires = a.getAttribute("expires");
		Object[] fields = {"ID", a.getAttribute("id"), "CATEGORY", a.getAttribute("category"), "CATEGORYT", c == null ? "" : c.getAttribute("descr"),
				"SHORTTEXT", a.getAttribute("text"), "TITLE", a.getAttribute("title"), "STATUS", a.getAttribute("status"),
				"CREATIMEDA", created.substring(0, 8), "CREATIMETI", created.substring(8, 14),
				"EXPTIMEDA", expires.length() < 14 ? "" : expires.substring(0, 8), "EXPTIMETI", expires.length() < 14 ? "" : expires.substring(8, 14)};
		if (newRow)
			Data.row((JCoTable) r, fields);
		else
			Data.set(r, fields);
	}

	/** CL_ALERT_UWL_ITEM_PROVIDER: the users' open alerts (changed since the time stamp), and the ones they no longer have. */
	private String providerItems(JCoFunction f, String from) {
		JCoTable users = Data.table(f, "USERS");
		List alerts = Data.children(data, "alert");
		for (int u = 0; u < users.getNumRows(); u++) {
			users.setRow(u);
			String user = users.getString("USER_ID").toUpperCase(Locale.ENGLISH);
			for (int i = 0; i < alerts.size(); i++) {
				Element a = (Element) alerts.get(i);
				String changed = a.hasAttribute("changed") ? a.getAttribute("changed") : a.getAttribute("created");
				if (from != null && changed.compareTo(from) < 0)
					continue;
				if (isOpenFor(a, user))
					itemRow(Data.table(f, "ITEMS"), a, user);
				else if (from != null)
					Data.row(Data.table(f, "REMOVED_ITEMS"), new Object[]{"USER_ID", user, "EXTERNAL_ID", a.getAttribute("id")});
			}
		}
		return "uwl.alert";
	}

	private void itemRow(JCoTable t, Element a, String user) {
		Element c = category(a);
		String status = a.getAttribute("status");
		Data.row(t, new Object[]{"USER_ID", user, "EXTERNAL_ID", a.getAttribute("id"), "EXTERNAL_TYPE", a.getAttribute("category"),
				"SUBJECT", a.getAttribute("title"), "DESCRIPTION", a.getAttribute("longtext"),
				"PRIORITY", WorkflowFunctions.uwlPriority(c == null ? "" : c.getAttribute("priority")),
				"STATUS", "C".equals(status) ? "COMPLETED" : "P".equals(status) || "B".equals(status) ? "INPROGRESS" : "NEW",
				"CREATED_TIME", Data.longTimestamp(a.getAttribute("created")),
				"DUE_TIME", a.getAttribute("expires").length() == 0 ? "0" : Data.longTimestamp(a.getAttribute("expires")),
				"ATTACHMENT_COUNT", Integer.valueOf(Data.children(a, "activity").size())});
		JCoTable attrs = t.getTable("ADDTL_ATTRIBUTES");
		Object[] values = {"CATEGORY", c == null ? a.getAttribute("category") : c.getAttribute("descr"), "TITLE", a.getAttribute("title"),
				"SHORTTEXT", a.getAttribute("text"), "LONGTEXTLENGTH", String.valueOf(a.getAttribute("longtext").length())};
		for (int i = 0; i < values.length; i += 2)
			Data.row(attrs, new Object[]{"NAME", values[i], "VALUE", values[i + 1], "TYPE", "C"});
		List recipients = Data.list(a, "recipients");
		for (int i = 0; i < recipients.size(); i++)
			Data.row(attrs, new Object[]{"NAME", "RECIPIENT", "VALUE", recipients.get(i), "TYPE", "C"});
		List escalation = Data.list(a, "escalation");
		if (!escalation.isEmpty()) {
			Data.row(attrs, new Object[]{"NAME", "ESCALATED", "VALUE", "X", "TYPE", "C"});
			Data.row(attrs, new Object[]{"NAME", "ESCALATIONRECIPIENT", "VALUE", escalation.get(0), "TYPE", "C"});
		}
		attrs.firstRow(); // as a table arrives from the system: on its first row
	}
}
