// Part of the in-process ABAP back end behind the JCo and connector-framework stand-ins: the
// business workflow of a system - work items kept as the <workitem> elements of the data file
// (with their <container>, <decision>, <attachment>, <object>, <method>, <log> and <description>
// children), <substitution>s and substitution <profile>s (tasks="...": the tasks a substitute gets;
// none: all), <task>s (for the item-type configuration,
// with tcode and lh-url), the <launch-handler>, and business objects (<bo> with <attribute>s) - and
// the function modules of the worklist and workflow API that read and change them. Work item
// attributes: id, task, type (W dialog, D deadline notification, F workflow), status (READY,
// SELECTED, STARTED, COMMITTED, WAITING, COMPLETED, CANCELLED), priority 1-9, text, created / due /
// resubmit / changed (yyyyMMddHHmmss UTC), agents (back-end users, comma-separated), processor,
// creator, forwarded-by, reject="X" (may be declined), process (the top workflow's id), parent,
// event ("OBJTYPE:KEY:EVENT" that ends the item), object-type / object-key / object-text (leading
// object), decision-title, item-type. A system with api="plugin" (an older release) has the
// plugin's worklist API (SWK_*) instead of SWN_UWL_* and UWL_SWO_INVOKE.
// The workflow API answers errors as the system does: RETURN_CODE 1 and a message line of type E.
package com.sap.conn.jco.backend;

import com.sap.conn.jco.AbapException;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoParameterList;
import com.sap.conn.jco.JCoRecord;
import com.sap.conn.jco.JCoTable;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.w3c.dom.Element;

public class WorkflowFunctions implements BackendModule {

	/** Key of the item providers of UWL_GET_ITEMS_PROXY in AbapSystem.getObject: prefix + provider class. */
	public static final String ITEM_PROVIDER = "UWL_ITEM_PROVIDER.";

	/** Key of this module in AbapSystem.getObject. */
	public static final String KEY = "workflow";

	/** Answers UWL_GET_ITEMS_PROXY for one provider class (PROVIDER_OBJECT). */
	public interface ItemProvider {
		/** Fills ITEMS and REMOVED_ITEMS for the USERS from the time stamp (null: all); returns ITEM_TYPE. */
		String getItems(JCoFunction f, String fromTimestamp) throws AbapException;
	}

	/** The row of the worklist API's item tables (and of UWL_GET_ITEMS_PROXY's ITEMS). */
	public static final String ITEM_ROW = "(USER_ID C 12, EXTERNAL_ID C 40, EXTERNAL_TYPE C 40, EXTERNAL_OBJECT_ID C 70, ITEM_TYPE C 100,"
			+ " SUBJECT C 255, DESCRIPTION STR, PRIORITY C 10, STATUS C 20, CREATED_TIME C 22, DUE_TIME C 22, CREATOR_ID C 12,"
			+ " ATTACHMENT_COUNT I, SUBSTITUTED_FOR C 14, FORWARDED_BY C 12, ESCALATED_BY C 12, EXECUTION_URL STR,"
			+ " ADDTL_ATTRIBUTES(NAME C 30, VALUE STR, TYPE C 1))";

	static final String RET = "E RETURN_CODE I, T MESSAGE_LINES(MSG_TYPE C 1, LINE C 255)";
	static final String WI = "I WORKITEM_ID C 12, " + RET;
	static final String NEW_STATUS = ", ES NEW_STATUS(STATUS C 12)";
	static final String USER_OBJ = "(OTYPE C 2, OBJID C 12)";
	static final String SUBST_ROW = "(OTYPE C 2, OBJID C 12, FULLNAME C 80, PROFILE C 10, PROFILE_TXT C 40, DATE_BEGIN D, DATE_END D, ACTIVE C 1, ADOPTED C 1)";
	static final String DOC = "(DOC_ID C 46, OBJECT_ID C 40, OBJ_NAME C 12, OBJ_TYPE C 3, OBJ_DESCR C 50, DOC_SIZE C 12, OWNER_NAM C 12,"
			+ " CREAT_DATE D, CREAT_TIME T, PRIORITY C 1)";
	static final String OBJ_ROW = "(INSTID C 70, TYPEID C 32, CATID C 2, DESCRIPT C 40, DEF_ATTRIB C 40, OBJECT_ID C 70";

	private static final String[] OPEN = {"READY", "SELECTED", "STARTED", "COMMITTED"};

	private Element data;

	public void install(AbapSystem system, Element systemElement) {
		data = systemElement;
		system.putObject(KEY, this);
		system.putObject(ITEM_PROVIDER + "CL_SWN_UWL_ITEM_PROVIDER_BWF", new ItemProvider() {
			public String getItems(JCoFunction f, String from) throws AbapException {
				return deltaItems(f, from);
			}
		});
		system.addFunction(FunctionModule.define("UWL_GET_ITEMS_PROXY", "I CHANNEL_ID C 32, I PROVIDER_OBJECT C 30, I FROM_TIMESTAMP C 22,"
				+ " T USERS(USER_ID C 12, LANGU C 1), ET ITEMS" + ITEM_ROW + ", T REMOVED_ITEMS(USER_ID C 12, EXTERNAL_ID C 40),"
				+ " E ITEM_TYPE C 100, E SYSTEM_TIMESTAMP C 22", new FunctionModule.Handler() {
			public void call(JCoFunction f, AbapSystem s, String user, String language) throws AbapException {
				ItemProvider p = (ItemProvider) s.getObject(ITEM_PROVIDER + Data.in(f).getString("PROVIDER_OBJECT"));
				if (p == null)
					throw new AbapException("CLASS_NOT_FOUND", "Item provider " + Data.in(f).getString("PROVIDER_OBJECT") + " does not exist");
				String from = Data.in(f).getString("FROM_TIMESTAMP");
				Data.out(f).setValue("SYSTEM_TIMESTAMP", Data.longTimestamp(Data.now()));
				Data.out(f).setValue("ITEM_TYPE", p.getItems(f, from.length() < 14 ? null : from.substring(0, 14)));
			}
		}));
		if ("plugin".equals(system.getProperty("api")))
			installPluginApi(system);
		else
			installWorklistApi(system);
		installActions(system);
		installDetails(system);
		installSubstitution(system);
	}

	/** The worklist API of newer releases (SWN_UWL_*): items in the worklist's own structure. */
	private void installWorklistApi(AbapSystem system) {
		String worklistIn = "I USER C 12, I LANGUAGE C 1, I TRANSLATE_WI_TEXT C 1, T IM_STATUS_FILTER(WI_STAT C 12), T IM_TASK_FILTER(WI_RH_TASK C 14), ";
		system.addFunction(FunctionModule.define("SWN_UWL_GET_WORKLIST", worklistIn + RET + ", T WORKLIST" + ITEM_ROW + ", T DEADLINE_ITEMS" + ITEM_ROW,
				new FunctionModule.Handler() {
					public void call(JCoFunction f, AbapSystem s, String user, String language) {
						// IM_STATUS_FILTER, IM_TASK_FILTER and TRANSLATE_WI_TEXT are not read in
						// this stub, so the list always holds the open statuses of every task. The
						// system's module narrows the list by these filter tables.
						worklist(f, "WORKLIST", "W", OPEN);
						worklist(f, "DEADLINE_ITEMS", "D", OPEN);
						Data.answer(f, null);
					}
				}));
		system.addFunction(FunctionModule.define("SWN_UWL_GET_RESUBMISSIONS", worklistIn + RET + ", T WORKITEMS" + ITEM_ROW,
				new FunctionModule.Handler() {
					public void call(JCoFunction f, AbapSystem s, String user, String language) {
						worklist(f, "WORKITEMS", "W", new String[]{"WAITING"});
						Data.answer(f, null);
					}
				}));
		system.addFunction(FunctionModule.define("SWN_UWL_GET_OUTBOX", "I USER C 12, I LANGUAGE C 1, I TRANSLATE_WI_TEXT C 1, I SINCE_DATE D,"
				+ " I READ_TASK_TEXT C 1, T IM_STATUS_FILTER(WI_STAT C 12), T IM_TASK_FILTER(WI_RH_TASK C 14), " + RET
				+ ", T WORKITEMS_EXECUTED" + ITEM_ROW + ", T WORKFLOWS_STARTED" + ITEM_ROW + ", T WORKITEMS_FORWARDED" + ITEM_ROW,
				new FunctionModule.Handler() {
					public void call(JCoFunction f, AbapSystem s, String user, String language) {
						outbox(f, Data.in(f).getString("USER"), Data.in(f).getDate("SINCE_DATE"),
								new String[]{"WORKFLOWS_STARTED", "WORKITEMS_EXECUTED", "WORKITEMS_FORWARDED"}, false);
						Data.answer(f, null);
					}
				}));
		decisionApi(system, "SAP_WAPI_DECISION_READ", "SAP_WAPI_DECISION_COMPLETE");
		serverTypes(system, "SWN_UWL_SERVER_TYPE_DATA_GET");
		system.addFunction(FunctionModule.define("UWL_SWO_INVOKE", "I OBJTYPE C 32, I OBJKEY C 70, IT IN_ATTRNAMES(NAME C 32),"
				+ " T OUT_CONTAINER(ELEMENT C 32, TYPE C 1, VALUE C 255), T RETURN(CODE I, TEXT C 80, VARIABLE1 C 50, VARIABLE2 C 50,"
				+ " VARIABLE3 C 50, VARIABLE4 C 50)", new FunctionModule.Handler() {
			public void call(JCoFunction f, AbapSystem s, String user, String language) {
				Element bo = businessObject(Data.in(f).getString("OBJTYPE"), Data.in(f).getString("OBJKEY"));
				if (bo == null) {
					Data.row(Data.table(f, "RETURN"), new Object[]{"CODE", Integer.valueOf(1), "TEXT", "Object does not exist",
							"VARIABLE1", Data.in(f).getString("OBJTYPE"), "VARIABLE2", Data.in(f).getString("OBJKEY")});
					return;
				}
				JCoTable names = Data.in(f).getTable("IN_ATTRNAMES");
				for (int i = 0; i < names.getNumRows(); i++) {
					names.setRow(i);
					Element a = Data.find(bo, "attribute", "name", names.getString("NAME"));
					if (a != null)
						Data.row(Data.table(f, "OUT_CONTAINER"), new Object[]{"ELEMENT", a.getAttribute("name"), "TYPE",
								a.hasAttribute("type") ? a.getAttribute("type") : "C", "VALUE", a.getAttribute("value")});
				}
			}
		}));
	}

	/** The row of the plugin API's work item lists (SWK_LOCAL_*). */
	static final String WI_ROW = "(WI_ID N 12, WI_TYPE C 1, WI_STAT C 12, WI_PRIO N 1, WI_TEXT C 120, WI_RH_TASK C 14, WI_CD D, WI_CT T,"
			+ " WI_LED D, WI_LET T, NOTE_EXIST C 1, WI_REJECT C 1, SECMETH C 1, OTYPE C 2, OBJID C 12, WI_FORW_BY C 12, WI_AAGENT C 12)";

	/** The API of older releases, through the workflow plugin (SWK_*): items in the work item structure. */
	private void installPluginApi(AbapSystem system) {
		system.addFunction(FunctionModule.define("SWK_LOCAL_INBOX_GET", "I USER_ID C 12, I USER_LANGU C 1, I READ_TASK_NAME C 1,"
				+ " I READ_WITEXT_IN_LANGU C 1, I PASSIVE_SUBSTITUTION C 1, I READ_RESUBMISSION C 1, T WI_STATUS(WI_STAT C 12),"
				+ " T TASK_FILTER(OBJECT C 14), T WI_LIST" + WI_ROW + ", " + RET, new FunctionModule.Handler() {
			public void call(JCoFunction f, AbapSystem s, String user, String language) {
				String u = Data.in(f).getString("USER_ID").toUpperCase(Locale.ENGLISH);
				boolean resubmissions = "X".equals(Data.in(f).getString("READ_RESUBMISSION"));
				List items = Data.children(data, "workitem");
				for (int i = 0; i < items.size(); i++) {
					Element wi = (Element) items.get(i);
					boolean open = resubmissions ? "WAITING".equals(wi.getAttribute("status")) : in(wi.getAttribute("status"), OPEN);
					// WI_STATUS and TASK_FILTER are not read in this stub, so the status and task
					// filters the caller passes have no effect on WI_LIST, unlike the system's
					// module.
					if (open && !"F".equals(wi.getAttribute("type")) && isAgent(wi, u))
						workitemRow(Data.table(f, "WI_LIST"), wi, u, resubmissions ? wi.getAttribute("resubmit") : wi.getAttribute("due"));
				}
				Data.answer(f, null);
			}
		}));
		system.addFunction(FunctionModule.define("SWK_LOCAL_OUTBOX_GET", "I USER_ID C 12, I USER_LANGU C 1, I READ_WITEXT_IN_LANGU C 1,"
				+ " I SELDATE D, I READ_TASK_NAME C 1, T STATUSFILTER(WI_STAT C 12), T TASK_FILTER(OBJECT C 14), T WI_LIST_E" + WI_ROW
				+ ", T WI_LIST_S" + WI_ROW + ", T WI_LIST_F" + WI_ROW + ", " + RET, new FunctionModule.Handler() {
			public void call(JCoFunction f, AbapSystem s, String user, String language) {
				outbox(f, Data.in(f).getString("USER_ID"), Data.in(f).getDate("SELDATE"), new String[]{"WI_LIST_S", "WI_LIST_E", "WI_LIST_F"}, true);
				Data.answer(f, null);
			}
		}));
		decisionApi(system, "SWK_DECISION_READ", "SWK_DECISION_COMPLETE");
		serverTypes(system, "URL_SERVER_TYPE_DATA_GET");
	}

	/** One row of a plugin API work item list; the date (yyyyMMddHHmmss) goes to WI_LED / WI_LET. */
	void workitemRow(JCoTable t, Element wi, String user, String date) {
		String created = wi.getAttribute("created");
		Data.row(t, new Object[]{"WI_ID", wi.getAttribute("id"), "WI_TYPE", wi.getAttribute("type"), "WI_STAT", wi.getAttribute("status"),
				"WI_PRIO", wi.getAttribute("priority"), "WI_TEXT", wi.getAttribute("text"), "WI_RH_TASK", wi.getAttribute("task"),
				"WI_CD", created.substring(0, 8), "WI_CT", created.substring(8, 14), "WI_LED", date.length() < 8 ? null : date.substring(0, 8),
				"WI_LET", date.length() < 14 ? null : date.substring(8, 14), "NOTE_EXIST", Data.children(wi, "attachment").isEmpty() ? "" : "X",
				"WI_REJECT", wi.getAttribute("reject"), "WI_FORW_BY", wi.getAttribute("forwarded-by"), "WI_AAGENT", wi.getAttribute("processor")});
		String subst = substitutedFor(wi, user);
		if (subst != null)
			Data.set(t, new Object[]{"OTYPE", "US", "OBJID", subst});
	}

	// ---- the work items

	/** The work item, or null (the WAPIs answer with an error message). */
	public Element getWorkitem(String id) {
		return item(id);
	}

	Element item(String id) {
		String key = id == null ? "" : id.trim();
		List items = Data.children(data, "workitem");
		for (int i = 0; i < items.size(); i++) {
			Element e = (Element) items.get(i);
			if (e.getAttribute("id").equals(key) || (key.length() > 0 && strip(e.getAttribute("id")).equals(strip(key))))
				return e;
		}
		return null;
	}

	private static String strip(String id) {
		int i = 0;
		while (i < id.length() - 1 && id.charAt(i) == '0')
			i++;
		return id.substring(i);
	}

	static boolean in(String value, String[] values) {
		for (int i = 0; i < values.length; i++)
			if (values[i].equals(value))
				return true;
		return false;
	}

	/**
	 * The users whose items of the work item's task the user sees as substitute (active or taken-over
	 * substitutions in force whose profile lists the task or lists no tasks).
	 */
	List substituted(String user, Element wi) {
		List ret = new java.util.ArrayList();
		List subs = Data.children(data, "substitution");
		String today = Data.now().substring(0, 8);
		for (int i = 0; i < subs.size(); i++) {
			Element s = (Element) subs.get(i);
			boolean inForce = s.getAttribute("begin").compareTo(today) <= 0
					&& (s.getAttribute("end").length() == 0 || s.getAttribute("end").compareTo(today) >= 0);
			Element profile = Data.find(data, "profile", "id", s.getAttribute("profile"));
			boolean covers = profile == null || !profile.hasAttribute("tasks") || Data.list(profile, "tasks").contains(wi.getAttribute("task"));
			if (inForce && covers && s.getAttribute("substitute").equalsIgnoreCase(user)
					&& ("X".equals(s.getAttribute("active")) || "X".equals(s.getAttribute("adopted"))))
				ret.add(s.getAttribute("user").toUpperCase(Locale.ENGLISH));
		}
		return ret;
	}

	/** Whether the user may process the item: one of its agents, its processor, or their substitute. */
	boolean isAgent(Element wi, String user) {
		String u = user.toUpperCase(Locale.ENGLISH);
		if (u.equals(wi.getAttribute("processor").toUpperCase(Locale.ENGLISH)))
			return true;
		List agents = Data.list(wi, "agents");
		if (wi.getAttribute("processor").length() > 0 && !"READY".equals(wi.getAttribute("status")))
			return false;
		if (agents.contains(u))
			return true;
		List subst = substituted(u, wi);
		for (int i = 0; i < subst.size(); i++)
			if (agents.contains(subst.get(i)))
				return true;
		return false;
	}

	/** The agent the user substitutes for on this item, or null. */
	private String substitutedFor(Element wi, String user) {
		if (Data.list(wi, "agents").contains(user) || user.equalsIgnoreCase(wi.getAttribute("processor")))
			return null;
		List subst = substituted(user, wi);
		for (int i = 0; i < subst.size(); i++)
			if (Data.list(wi, "agents").contains(subst.get(i)))
				return (String) subst.get(i);
		return null;
	}

	static String uwlStatus(String wfStatus) {
		if ("READY".equals(wfStatus))
			return "NEW";
		if ("COMMITTED".equals(wfStatus))
			return "EXECUTED";
		if ("COMPLETED".equals(wfStatus) || "CANCELLED".equals(wfStatus))
			return wfStatus;
		return "INPROGRESS";
	}

	static String uwlPriority(String wfPriority) {
		int p = wfPriority.length() == 0 ? 5 : Integer.parseInt(wfPriority.trim());
		return p <= 1 ? "VERYHIGH" : p <= 3 ? "HIGH" : p <= 6 ? "NORMAL" : "LOW";
	}

	/** One row of an item table for the work item, as seen by the user. */
	void itemRow(JCoTable t, Element wi, String user, String due) {
		Data.row(t, new Object[]{"USER_ID", user, "EXTERNAL_ID", wi.getAttribute("id"), "EXTERNAL_TYPE", wi.getAttribute("task"),
				"EXTERNAL_OBJECT_ID", wi.getAttribute("object-key"),
				"ITEM_TYPE", wi.hasAttribute("item-type") ? wi.getAttribute("item-type") : "uwl.task.webflow",
				"SUBJECT", wi.getAttribute("text"), "DESCRIPTION", description(wi), "PRIORITY", uwlPriority(wi.getAttribute("priority")),
				"STATUS", uwlStatus(wi.getAttribute("status")), "CREATED_TIME", Data.longTimestamp(wi.getAttribute("created")),
				"DUE_TIME", due.length() == 0 ? "0" : Data.longTimestamp(due), "CREATOR_ID", wi.getAttribute("creator"),
				"ATTACHMENT_COUNT", Integer.valueOf(Data.children(wi, "attachment").size()),
				"FORWARDED_BY", wi.getAttribute("forwarded-by")});
		String subst = substitutedFor(wi, user);
		if (subst != null)
			t.setValue("SUBSTITUTED_FOR", "US" + subst);
		JCoTable attrs = t.getTable("ADDTL_ATTRIBUTES");
		if ("X".equals(wi.getAttribute("reject")))
			Data.row(attrs, new Object[]{"NAME", "WI_REJECT", "VALUE", "X", "TYPE", "C"});
		if (wi.getAttribute("processor").length() > 0)
			Data.row(attrs, new Object[]{"NAME", "processor", "VALUE", wi.getAttribute("processor"), "TYPE", "C"});
		if (wi.getAttribute("process").length() > 0)
			Data.row(attrs, new Object[]{"NAME", "PENDING_EXTPROC_ID", "VALUE", wi.getAttribute("process"), "TYPE", "C"});
	}

	static String description(Element wi) {
		List d = Data.children(wi, "description");
		return d.isEmpty() ? "" : ((Element) d.get(0)).getTextContent().trim();
	}

	private void worklist(JCoFunction f, String table, String type, String[] statuses) {
		String user = Data.in(f).getString("USER").toUpperCase(Locale.ENGLISH);
		JCoTable t = Data.table(f, table);
		List items = Data.children(data, "workitem");
		for (int i = 0; i < items.size(); i++) {
			Element wi = (Element) items.get(i);
			if (wi.getAttribute("type").equals(type) && in(wi.getAttribute("status"), statuses) && isAgent(wi, user))
				itemRow(t, wi, user, "WAITING".equals(wi.getAttribute("status")) ? wi.getAttribute("resubmit") : wi.getAttribute("due"));
		}
	}

	/**
	 * The user's outbox since the date into the tables of workflows started, work items executed and
	 * forwarded, in the rows of the plugin API or of the worklist API.
	 */
	private void outbox(JCoFunction f, String user, java.util.Date since, String[] tables, boolean plugin) {
		String from = since == null ? "" : Data.format(since, "yyyyMMdd");
		List items = Data.children(data, "workitem");
		for (int i = 0; i < items.size(); i++) {
			Element wi = (Element) items.get(i);
			String changed = wi.hasAttribute("changed") ? wi.getAttribute("changed") : wi.getAttribute("created");
			if (changed.compareTo(from) < 0)
				continue;
			if ("F".equals(wi.getAttribute("type")) && user.equalsIgnoreCase(wi.getAttribute("creator")))
				outboxRow(f, tables[0], wi, user, wi.getAttribute("due"), plugin);
			else if ("COMPLETED".equals(wi.getAttribute("status")) && user.equalsIgnoreCase(wi.getAttribute("processor")))
				outboxRow(f, tables[1], wi, user, changed, plugin);
			if (user.equalsIgnoreCase(wi.getAttribute("forwarded-by")))
				outboxRow(f, tables[2], wi, user, changed, plugin);
		}
	}

	private void outboxRow(JCoFunction f, String table, Element wi, String user, String date, boolean plugin) {
		String u = user.toUpperCase(Locale.ENGLISH);
		if (plugin)
			workitemRow(Data.table(f, table), wi, u, date);
		else
			itemRow(Data.table(f, table), wi, u, date);
	}

	/** The delta of the users' dialog work items since the time stamp (all open ones without it). */
	private String deltaItems(JCoFunction f, String from) {
		JCoTable users = Data.table(f, "USERS");
		JCoTable items = Data.table(f, "ITEMS");
		JCoTable removed = Data.table(f, "REMOVED_ITEMS");
		List all = Data.children(data, "workitem");
		for (int u = 0; u < users.getNumRows(); u++) {
			users.setRow(u);
			String user = users.getString("USER_ID").toUpperCase(Locale.ENGLISH);
			for (int i = 0; i < all.size(); i++) {
				Element wi = (Element) all.get(i);
				String changed = wi.hasAttribute("changed") ? wi.getAttribute("changed") : wi.getAttribute("created");
				if (!"W".equals(wi.getAttribute("type")) || (from != null && changed.compareTo(from) < 0))
					continue;
				if (in(wi.getAttribute("status"), OPEN) && isAgent(wi, user))
					itemRow(items, wi, user, wi.getAttribute("due"));
				else if (from != null)
					Data.row(removed, new Object[]{"USER_ID", user, "EXTERNAL_ID", wi.getAttribute("id")});
			}
		}
		return "uwl.task";
	}

	// ---- actions on work items (SAP_WAPI_*)

	/** A step of an action: changes the item (the user may process it) or returns an error text. */
	interface Step {
		String run(Element wi, JCoFunction f, String user);
	}

	/** Defines a workflow API module on one work item: unknown items and closed ones answer with an error. */
	void action(AbapSystem system, String name, String signature, final boolean agentOnly, final Step step) {
		system.addFunction(FunctionModule.define(name, signature, new FunctionModule.Handler() {
			public void call(JCoFunction f, AbapSystem s, String user, String language) {
				String id = Data.in(f).getString("WORKITEM_ID");
				Element wi = item(id);
				String error = null;
				if (wi == null)
					error = "Work item " + id + " does not exist";
				else if (agentOnly && !in(wi.getAttribute("status"), OPEN) && !"WAITING".equals(wi.getAttribute("status")))
					error = "Work item " + id + " cannot be processed in status " + wi.getAttribute("status");
				else if (agentOnly && !isAgent(wi, user))
					error = "User " + user + " is not an agent of work item " + id;
				else
					error = step.run(wi, f, user);
				if (Data.answer(f, error) && wi != null && agentOnly) {
					wi.setAttribute("changed", Data.now());
					setStatus(f, wi.getAttribute("status"));
				}
			}
		}));
	}

	static void setStatus(JCoFunction f, String status) {
		JCoParameterList out = Data.out(f);
		if (out.getMetaData().indexOf("NEW_STATUS") < 0)
			return;
		if (out.getMetaData().getType(out.getMetaData().indexOf("NEW_STATUS")) == com.sap.conn.jco.JCoMetaData.TYPE_STRUCTURE)
			out.getStructure("NEW_STATUS").setValue("STATUS", status);
		else
			out.setValue("NEW_STATUS", status);
	}

	/** Moves the item to the status, writing a log line. */
	void status(Element wi, String status, String user, String text) {
		wi.setAttribute("status", status);
		log(wi, user, text);
	}

	void log(Element wi, String user, String text) {
		Data.add(wi, "log", new String[]{"user", user, "time", Data.now(), "text", text});
	}

	private void installActions(AbapSystem system) {
		action(system, "SAP_WAPI_CHANGE_WORKITEM_PRIO", WI + ", I PRIORITY I", true, new Step() {
			public String run(Element wi, JCoFunction f, String user) {
				int p = Data.in(f).getInt("PRIORITY");
				if (p < 1 || p > 9)
					return "Priority " + p + " is not valid";
				wi.setAttribute("priority", String.valueOf(p));
				log(wi, user, "Priority changed to " + p);
				return null;
			}
		});
		action(system, "SAP_WAPI_RESERVE_WORKITEM", WI + NEW_STATUS, true, new Step() {
			public String run(Element wi, JCoFunction f, String user) {
				wi.setAttribute("processor", user);
				status(wi, "SELECTED", user, "Work item reserved");
				return null;
			}
		});
		action(system, "SAP_WAPI_PUT_BACK_WORKITEM", WI + NEW_STATUS, true, new Step() {
			public String run(Element wi, JCoFunction f, String user) {
				if (!"SELECTED".equals(wi.getAttribute("status")) && !"STARTED".equals(wi.getAttribute("status")))
					return "Work item " + wi.getAttribute("id") + " is not reserved";
				wi.removeAttribute("processor");
				status(wi, "READY", user, "Work item replaced");
				return null;
			}
		});
		action(system, "SAP_WAPI_SET_WORKITEM_COMPLETD", WI + NEW_STATUS, true, new Step() {
			public String run(Element wi, JCoFunction f, String user) {
				wi.setAttribute("processor", user);
				status(wi, "COMPLETED", user, "Work item completed");
				return null;
			}
		});
		action(system, "SAP_WAPI_WORKITEM_CONFIRM", WI + NEW_STATUS, true, new Step() {
			public String run(Element wi, JCoFunction f, String user) {
				if (!"COMMITTED".equals(wi.getAttribute("status")))
					return "Work item " + wi.getAttribute("id") + " is not waiting for confirmation";
				status(wi, "COMPLETED", user, "End of processing confirmed");
				return null;
			}
		});
		action(system, "SAP_WAPI_REJECT_WORKITEM", WI + NEW_STATUS, true, new Step() {
			public String run(Element wi, JCoFunction f, String user) {
				if (!"X".equals(wi.getAttribute("reject")))
					return "Processing of work item " + wi.getAttribute("id") + " cannot be rejected";
				wi.setAttribute("processor", user);
				wi.setAttribute("rejected", "X");
				status(wi, "COMPLETED", user, "Processing rejected");
				return null;
			}
		});
		action(system, "SAP_WAPI_RESUBMIT_WORKITEM", WI + ", I RESUBMISSION_DATE D, I RESUBMISSION_TIME T, I RESUBMISSION_ZONLO C 6", true,
				new Step() {
					public String run(Element wi, JCoFunction f, String user) {
						Date d = Data.in(f).getDate("RESUBMISSION_DATE");
						Date t = Data.in(f).getDate("RESUBMISSION_TIME");
						if (d == null)
							return "Resubmission date is missing";
						// RESUBMISSION_ZONLO is not read, so the date and time are stored as
						// given. The system interprets them in that time zone.
						wi.setAttribute("resubmit", Data.format(d, "yyyyMMdd") + (t == null ? "000000" : Data.format(t, "HHmmss")));
						status(wi, "WAITING", user, "Resubmission set");
						return null;
					}
				});
		action(system, "SAP_WAPI_END_RESUBMISSION", WI, true, new Step() {
			public String run(Element wi, JCoFunction f, String user) {
				if (!"WAITING".equals(wi.getAttribute("status")))
					return "Work item " + wi.getAttribute("id") + " is not in resubmission";
				wi.removeAttribute("resubmit");
				status(wi, "READY", user, "Resubmission ended");
				return null;
			}
		});
		action(system, "SAP_WAPI_FORWARD_WORKITEM", WI + ", I USER_ID C 12", true, new Step() {
			public String run(Element wi, JCoFunction f, String user) {
				String to = Data.in(f).getString("USER_ID").toUpperCase(Locale.ENGLISH);
				if (to.length() == 0)
					return "No user to forward to";
				wi.setAttribute("agents", to);
				wi.setAttribute("forwarded-by", user);
				wi.removeAttribute("processor");
				status(wi, "READY", user, "Work item forwarded to " + to);
				return null;
			}
		});
		action(system, "SAP_WAPI_ATTACHMENT_ADD", WI + ", S ATT_HEADER(FILE_TYPE C 1, FILE_NAME C 50, FILE_EXTENSION C 3, LANGUAGE C 1),"
				+ " I ATT_TXT STR, I ATT_BIN XSTR, ES ATT_ID(DOC_ID C 46)", true, new Step() {
			public String run(Element wi, JCoFunction f, String user) {
				JCoRecord h = Data.in(f).getStructure("ATT_HEADER");
				String ext = h.getString("FILE_EXTENSION").toUpperCase(Locale.ENGLISH);
				String id = "FOL" + wi.getAttribute("id") + "EXT" + (Data.children(wi, "attachment").size() + 1) + Data.now();
				Element a = Data.add(wi, "attachment", new String[]{"id", id, "title", h.getString("FILE_NAME"),
						"type", ext.length() == 0 ? "INT" : ext, "creator", user, "created", Data.now()});
				byte[] bin = Data.in(f).getByteArray("ATT_BIN");
				if ("T".equals(h.getString("FILE_TYPE")) || bin == null)
					a.setTextContent(Data.in(f).getString("ATT_TXT"));
				else
					a.setAttribute("hex", java.util.HexFormat.of().formatHex(bin));
				log(wi, user, "Attachment " + h.getString("FILE_NAME") + " added");
				Data.out(f).getStructure("ATT_ID").setValue("DOC_ID", id);
				return null;
			}
		});
		action(system, "SAP_WAPI_ATTACHMENT_DELETE", WI + ", S ATT_ID(DOC_ID C 46)", true, new Step() {
			public String run(Element wi, JCoFunction f, String user) {
				String id = Data.in(f).getStructure("ATT_ID").getString("DOC_ID");
				Element a = Data.find(wi, "attachment", "id", id);
				if (a == null)
					return "Attachment " + id + " does not exist";
				if (!user.equalsIgnoreCase(a.getAttribute("creator")))
					return "Only the creator may delete attachment " + id;
				wi.removeChild(a);
				log(wi, user, "Attachment " + a.getAttribute("title") + " deleted");
				return null;
			}
		});
		// DO_COMMIT is read by no step here, so the container values are written to the work item
		// at once. In the system, the change waits for the caller's COMMIT WORK when DO_COMMIT is
		// not set.
		action(system, "SAP_WAPI_WRITE_CONTAINER", WI + ", I DO_COMMIT C 1, T SIMPLE_CONTAINER(ELEMENT C 32, VALUE C 255)", true, new Step() {
			public String run(Element wi, JCoFunction f, String user) {
				JCoTable c = Data.table(f, "SIMPLE_CONTAINER");
				for (int i = 0; i < c.getNumRows(); i++) {
					c.setRow(i);
					container(wi, c.getString("ELEMENT"), c.getString("VALUE"));
				}
				log(wi, user, "Container changed");
				return null;
			}
		});
		system.addFunction(FunctionModule.define("SAP_WAPI_CREATE_EVENT", "I OBJECT_TYPE C 32, I OBJECT_KEY C 70, I EVENT C 32, I COMMIT_WORK C 1, "
				+ RET + ", E EVENT_ID N 12", new FunctionModule.Handler() {
			public void call(JCoFunction f, AbapSystem s, String user, String language) {
				// COMMIT_WORK is ignored and EVENT_ID is never set in this stub. Open work items
				// whose event attribute matches are completed during the call itself. The system
				// instead hands the event to its receivers only once the work is committed.
				String event = Data.in(f).getString("OBJECT_TYPE") + ":" + Data.in(f).getString("OBJECT_KEY") + ":" + Data.in(f).getString("EVENT");
				List items = Data.children(data, "workitem");
				int ended = 0;
				for (int i = 0; i < items.size(); i++) {
					Element wi = (Element) items.get(i);
					if (event.equalsIgnoreCase(wi.getAttribute("event")) && in(wi.getAttribute("status"), OPEN)) {
						status(wi, "COMPLETED", user, "Ended by event " + event);
						wi.setAttribute("changed", Data.now());
						ended++;
					}
				}
				Data.answer(f, ended == 0 ? "No receiver found for event " + event : null);
			}
		}));
	}

	/** The tasks and their start transactions (item-type configuration), under the release's module name. */
	private void serverTypes(AbapSystem system, String name) {
		system.addFunction(FunctionModule.define(name, "E SYS_REL C 4, T TASK_SF_INFO(OTYPE C 2, OBJID C 8, TCODE C 20)",
				new FunctionModule.Handler() {
					public void call(JCoFunction f, AbapSystem s, String user, String language) {
						Data.out(f).setValue("SYS_REL", s.getProperty("release"));
						List tasks = Data.children(data, "task");
						for (int i = 0; i < tasks.size(); i++) {
							String id = ((Element) tasks.get(i)).getAttribute("id");
							Data.row(Data.table(f, "TASK_SF_INFO"), new Object[]{"OTYPE", id.substring(0, 2), "OBJID", id.substring(2), "TCODE",
									((Element) tasks.get(i)).getAttribute("tcode")});
						}
					}
				}));
	}

	/** The user decision's alternatives and its completion, under the names of the release's API. */
	private void decisionApi(AbapSystem system, String read, String complete) {
		action(system, read, WI + ", E DECISION_TITLE C 80, T ALTERNATIVES(ALTKEY N 4, ALTTEXT C 40)", false, new Step() {
			public String run(Element wi, JCoFunction f, String user) {
				List d = Data.children(wi, "decision");
				if (d.isEmpty())
					return "Work item " + wi.getAttribute("id") + " is not a decision step";
				Data.out(f).setValue("DECISION_TITLE", wi.getAttribute("decision-title"));
				for (int i = 0; i < d.size(); i++)
					Data.row(Data.table(f, "ALTERNATIVES"), new Object[]{"ALTKEY", ((Element) d.get(i)).getAttribute("key"), "ALTTEXT",
							((Element) d.get(i)).getAttribute("text")});
				return null;
			}
		});
		action(system, complete, WI + ", I DECISION_KEY N 4, E NEW_STATUS C 12", true, new Step() {
			public String run(Element wi, JCoFunction f, String user) {
				String key = Data.in(f).getString("DECISION_KEY");
				List d = Data.children(wi, "decision");
				for (int i = 0; i < d.size(); i++) {
					Element alt = (Element) d.get(i);
					if (strip(alt.getAttribute("key")).equals(strip(key))) {
						container(wi, "_WI_RESULT", alt.getAttribute("key"));
						wi.setAttribute("processor", user);
						status(wi, "COMPLETED", user, "Decision: " + alt.getAttribute("text"));
						return null;
					}
				}
				return "Decision " + key + " is not an alternative of work item " + wi.getAttribute("id");
			}
		});
	}

	static void container(Element wi, String element, String value) {
		Element c = Data.find(wi, "container", "element", element);
		if (c == null)
			c = Data.add(wi, "container", new String[]{"element", element});
		c.setAttribute("value", value);
	}

	// ---- details: header, description, objects, methods, container, log, documents, business objects

	private void installDetails(AbapSystem system) {
		action(system, "SAP_WAPI_WORKITEM_DESCRIPTION", WI + ", I LANGUAGE C 1, T TEXT_LINES(TEXTLINE C 132)", false, new Step() {
			public String run(Element wi, JCoFunction f, String user) {
				String[] lines = description(wi).split("\n");
				for (int i = 0; i < lines.length; i++)
					Data.row(Data.table(f, "TEXT_LINES"), new Object[]{"TEXTLINE", lines[i].trim()});
				return null;
			}
		});
		action(system, "SAP_WAPI_GET_HEADER", WI + ", I LANGUAGE C 1, ES WORKITEM_ATTRIBUTES(WI_ID N 12, WI_TYPE C 1, WI_TEXT C 120,"
				+ " WI_STAT C 12, WI_PRIO N 1, WI_RH_TASK C 14, WI_CD D, WI_CT T, WI_LED D, WI_LET T, WI_CHCKWI N 12, WI_CREATOR C 14,"
				+ " WI_AAGENT C 12, WI_AA_NAME C 80, WI_FORW_BY C 12, NO_EXECUTE C 1)", false, new Step() {
			public String run(Element wi, JCoFunction f, String user) {
				String due = wi.getAttribute("due");
				String created = wi.getAttribute("created");
				boolean open = in(wi.getAttribute("status"), OPEN) || "WAITING".equals(wi.getAttribute("status"));
				// WI_AA_NAME gets the processor's user id, where the system gives that user's full
				// name.
				Data.set(Data.out(f).getStructure("WORKITEM_ATTRIBUTES"), new Object[]{"WI_ID", wi.getAttribute("id"),
						"WI_TYPE", wi.getAttribute("type"), "WI_TEXT", wi.getAttribute("text"), "WI_STAT", wi.getAttribute("status"),
						"WI_PRIO", wi.getAttribute("priority"), "WI_RH_TASK", wi.getAttribute("task"),
						"WI_CD", created.length() < 8 ? null : created.substring(0, 8),
						"WI_CT", created.length() < 14 ? null : created.substring(8, 14), "WI_LED", due.length() < 8 ? null : due.substring(0, 8),
						"WI_LET", due.length() < 14 ? null : due.substring(8, 14),
						"WI_CHCKWI", wi.getAttribute("parent").length() == 0 ? "0" : wi.getAttribute("parent"),
						"WI_CREATOR", wi.getAttribute("creator").length() == 0 ? "" : "US" + wi.getAttribute("creator"),
						"WI_AAGENT", wi.getAttribute("processor"), "WI_AA_NAME", wi.getAttribute("processor"),
						"WI_FORW_BY", wi.getAttribute("forwarded-by"), "NO_EXECUTE", open ? "" : "X"});
				return null;
			}
		});
		String objects = WI + ", I USER C 12, I LANGUAGE C 1, ES LEADING_OBJECT_2" + OBJ_ROW + "), T OBJECTS_2" + OBJ_ROW + ")";
		action(system, "SAP_WAPI_GET_OBJECTS", objects, false, new Step() {
			public String run(Element wi, JCoFunction f, String user) {
				if (wi.getAttribute("object-type").length() > 0)
					Data.set(Data.out(f).getStructure("LEADING_OBJECT_2"), objectFields(wi.getAttribute("object-type"), wi.getAttribute("object-key"),
							"BO", wi.getAttribute("object-text")));
				List objs = Data.children(wi, "object");
				for (int i = 0; i < objs.size(); i++) {
					Element o = (Element) objs.get(i);
					Data.row(Data.table(f, "OBJECTS_2"), objectFields(o.getAttribute("type"), o.getAttribute("key"), "BO", o.getAttribute("text")));
				}
				List att = Data.children(wi, "attachment");
				for (int i = 0; i < att.size(); i++) {
					Element a = (Element) att.get(i);
					Data.row(Data.table(f, "OBJECTS_2"), objectFields("SOFM", a.getAttribute("id"), "BO", a.getAttribute("title")));
				}
				return null;
			}
		});
		action(system, "SAP_WAPI_GET_METHODS", WI + ", I USER C 12, I LANGUAGE C 1, T METHODS" + OBJ_ROW + ", METHOD C 32, METHDESC C 40, METHOD_TYP C 1)",
				false, new Step() {
					public String run(Element wi, JCoFunction f, String user) {
						List m = Data.children(wi, "method");
						for (int i = 0; i < m.size(); i++) {
							Element e = (Element) m.get(i);
							Data.row(Data.table(f, "METHODS"), objectFields(wi.getAttribute("object-type"), wi.getAttribute("object-key"), "BO",
									wi.getAttribute("object-text")));
							Data.set(Data.table(f, "METHODS"), new Object[]{"METHOD", e.getAttribute("name"), "METHDESC", e.getAttribute("text"),
									"METHOD_TYP", e.getAttribute("secondary").length() > 0 ? "S" : "P"});
						}
						return null;
					}
				});
		action(system, "SAP_WAPI_READ_CONTAINER", WI + ", I LANGUAGE C 1, T SIMPLE_CONTAINER(ELEMENT C 32, VALUE C 255)", false, new Step() {
			public String run(Element wi, JCoFunction f, String user) {
				List c = Data.children(wi, "container");
				for (int i = 0; i < c.size(); i++)
					Data.row(Data.table(f, "SIMPLE_CONTAINER"), new Object[]{"ELEMENT", ((Element) c.get(i)).getAttribute("element"), "VALUE",
							((Element) c.get(i)).getAttribute("value")});
				return null;
			}
		});
		String logRow = "(WI_ID N 12, WI_TEXT C 120, WI_RH_TASK C 14, WI_CRUSER C 12, CREA_TMP C 22, END_TMP C 22, DUE_TIME C 22,"
				+ " STATUS_TEXT C 20, PRIO_TEXT C 20, RESULT_TXT C 80, WI_TYPE C 1)";
		system.addFunction(FunctionModule.define("SWF_PLOG_GET_LOG_UWL", "I WI_ID C 12, I SPRAS C 1, ES E_WF_HEADER" + logRow + ", E E_ARCHIVED C 1,"
				+ " T ET_PROTOCOL" + logRow + ", T ET_EXTERNAL_PROCESSES(WI_ID N 12, PROCESS_ID C 32),"
				+ " T ET_ACTIONLOG(WI_ID N 12, MSGTYPE C 1, ACT_TXT C 80, MSG_TXT C 80, METH_USER C 12, TIMESTAMP C 22)",
				new FunctionModule.Handler() {
					public void call(JCoFunction f, AbapSystem s, String user, String language) throws AbapException {
						Element wi = item(Data.in(f).getString("WI_ID"));
						if (wi == null)
							throw new AbapException("WORKITEM_NOT_FOUND", "Work item " + Data.in(f).getString("WI_ID") + " does not exist");
						Element top = wi.getAttribute("process").length() > 0 && item(wi.getAttribute("process")) != null ? item(wi.getAttribute("process")) : wi;
						Data.set(Data.out(f).getStructure("E_WF_HEADER"), logFields(top));
						List items = Data.children(data, "workitem");
						items.remove(top);
						items.add(0, top);
						for (int i = 0; i < items.size(); i++) {
							Element step = (Element) items.get(i);
							if (step != top && !top.getAttribute("id").equals(step.getAttribute("process")))
								continue;
							Data.row(Data.table(f, "ET_PROTOCOL"), logFields(step));
							List logs = Data.children(step, "log");
							for (int l = 0; l < logs.size(); l++) {
								Element log = (Element) logs.get(l);
								Data.row(Data.table(f, "ET_ACTIONLOG"), new Object[]{"WI_ID", step.getAttribute("id"), "MSGTYPE", "S",
										"ACT_TXT", log.getAttribute("text"), "METH_USER", log.getAttribute("user"),
										"TIMESTAMP", Data.longTimestamp(log.getAttribute("time"))});
							}
						}
					}
				}));
		// the office documents of other groups (SAPoffice inbox) are read by their handler, installed before or after
		if (system.getFunction("SO_DOCUMENT_READ_API1") != null)
			system.putObject("SO_DOCUMENT_READ_API1", system.getFunction("SO_DOCUMENT_READ_API1").getHandler());
		system.addFunction(FunctionModule.define("SO_DOCUMENT_READ_API1", "I DOCUMENT_ID C 46, S FILTER(SEND_INFO C 1, NO_CONTENT C 1),"
				+ " ES DOCUMENT_DATA" + DOC + ", T OBJECT_HEADER(LINE C 255), T OBJECT_CONTENT(LINE C 255), T CONTENTS_HEX(LINE X 255),"
				+ " T OBJECT_PARB(NAME C 30, VALUE C 255), T ATTACHMENT_LIST(ATT_ID C 46, ATT_DESCR C 50, ATT_TYPE C 3)", new FunctionModule.Handler() {
			public void call(JCoFunction f, AbapSystem s, String user, String language) throws AbapException {
				FunctionModule.Handler other = (FunctionModule.Handler) s.getObject("SO_DOCUMENT_READ_API1");
				if (other != null && !isDocument(Data.in(f).getString("DOCUMENT_ID"))) {
					other.call(f, s, user, language);
					return;
				}
				Element a = document(Data.in(f).getString("DOCUMENT_ID"));
				Data.set(Data.out(f).getStructure("DOCUMENT_DATA"), documentFields(a));
				if ("X".equals(Data.in(f).getStructure("FILTER").getString("NO_CONTENT")))
					return;
				Data.row(Data.table(f, "OBJECT_HEADER"), new Object[]{"LINE", "&SO_FILENAME=" + a.getAttribute("title")});
				Data.row(Data.table(f, "OBJECT_HEADER"), new Object[]{"LINE", a.getAttribute("title")});
				if (a.hasAttribute("hex")) {
					byte[] b = java.util.HexFormat.of().parseHex(a.getAttribute("hex"));
					for (int i = 0; i < b.length; i += 255)
						Data.row(Data.table(f, "CONTENTS_HEX"), new Object[]{"LINE", java.util.Arrays.copyOfRange(b, i, Math.min(b.length, i + 255))});
				} else {
					String[] lines = a.getTextContent().split("\n", -1);
					for (int i = 0; i < lines.length; i++)
						Data.row(Data.table(f, "OBJECT_CONTENT"), new Object[]{"LINE", lines[i]});
				}
			}
		}));
		system.addFunction(FunctionModule.define("UWL_DOCUMENTS_HEADER_READ", "T DOCUMENT_IDS(DOC_ID C 46), T DOCUMENT_DATA_OUT" + DOC,
				new FunctionModule.Handler() {
					public void call(JCoFunction f, AbapSystem s, String user, String language) throws AbapException {
						JCoTable ids = Data.table(f, "DOCUMENT_IDS");
						for (int i = 0; i < ids.getNumRows(); i++) {
							ids.setRow(i);
							Data.row(Data.table(f, "DOCUMENT_DATA_OUT"), documentFields(document(ids.getString("DOC_ID"))));
						}
					}
				}));
		installObjectRuntime(system);
		system.addFunction(FunctionModule.define("SWO_QUERY_ATTRIBUTES", "I OBJTYPE C 32, I LANGUAGE C 1, T INFO(ATTRIBUTE C 32, INTATYPE C 1, DESCRIPT C 40,"
				+ " REFSTRUCT C 30, REFFIELD C 30, TABELEM C 1, EXTERNAL C 1)", new FunctionModule.Handler() {
			public void call(JCoFunction f, AbapSystem s, String user, String language) throws AbapException {
				Element bo = businessObject(Data.in(f).getString("OBJTYPE"), null);
				if (bo == null)
					throw new AbapException("OBJTYPE_NOT_FOUND", "Object type " + Data.in(f).getString("OBJTYPE") + " does not exist");
				List attrs = Data.children(bo, "attribute");
				for (int i = 0; i < attrs.size(); i++)
					Data.row(Data.table(f, "INFO"), new Object[]{"ATTRIBUTE", ((Element) attrs.get(i)).getAttribute("name"), "INTATYPE",
							((Element) attrs.get(i)).hasAttribute("type") ? ((Element) attrs.get(i)).getAttribute("type") : "C", "DESCRIPT",
							((Element) attrs.get(i)).getAttribute("text")});
			}
		}));
		system.addFunction(FunctionModule.define("SWK_BUILD_LH_URL", "E EX_URL STR", new FunctionModule.Handler() {
			public void call(JCoFunction f, AbapSystem s, String user, String language) throws AbapException {
				List lh = Data.children(data, "launch-handler");
				if (lh.isEmpty())
					throw new AbapException("HANDLER_NOT_FOUND", "No launch handler in system " + s.getName());
				Data.out(f).setValue("EX_URL", ((Element) lh.get(0)).getAttribute("url"));
			}
		}));
		system.addFunction(FunctionModule.define("SWLWP_COMP_GET_LH_URL", "ET EX_TASK_LH_URL(TASK C 14, LH_URL STR)", new FunctionModule.Handler() {
			public void call(JCoFunction f, AbapSystem s, String user, String language) {
				List tasks = Data.children(data, "task");
				for (int i = 0; i < tasks.size(); i++)
					if (((Element) tasks.get(i)).hasAttribute("lh-url"))
						Data.row(Data.table(f, "EX_TASK_LH_URL"), new Object[]{"TASK", ((Element) tasks.get(i)).getAttribute("id"), "LH_URL",
								((Element) tasks.get(i)).getAttribute("lh-url")});
			}
		}));
		system.addFunction(FunctionModule.define("RH_READ_HRS1201", "I ACT_OTYPE C 2, I ACT_OBJID C 8, ES ACT_HRS1201(SWOTP C 32, SWMTD C 32)",
				new FunctionModule.Handler() {
					public void call(JCoFunction f, AbapSystem s, String user, String language) throws AbapException {
						Element task = Data.find(data, "task", "id", Data.in(f).getString("ACT_OTYPE") + Data.in(f).getString("ACT_OBJID"));
						if (task == null)
							throw new AbapException("NOT_FOUND", "Task " + Data.in(f).getString("ACT_OTYPE") + Data.in(f).getString("ACT_OBJID") + " does not exist");
						Data.set(Data.out(f).getStructure("ACT_HRS1201"), new Object[]{"SWOTP", task.getAttribute("object-type"), "SWMTD",
								task.getAttribute("method")});
					}
				}));
	}

	/** the business objects instantiated by SWO_CREATE, by runtime handle */
	private final java.util.Map handles = new java.util.HashMap();

	private int lastHandle;

	/** The business object runtime (SWO_*): instances by handle, one attribute per call. */
	private void installObjectRuntime(AbapSystem system) {
		system.addFunction(FunctionModule.define("SWO_CREATE", "I OBJTYPE C 32, I OBJKEY C 70, E OBJECT I", new FunctionModule.Handler() {
			public void call(JCoFunction f, AbapSystem s, String user, String language) throws AbapException {
				Element bo = businessObject(Data.in(f).getString("OBJTYPE"), Data.in(f).getString("OBJKEY"));
				if (bo == null)
					throw new AbapException("OBJECT_NOT_FOUND", "Object " + Data.in(f).getString("OBJTYPE") + " " + Data.in(f).getString("OBJKEY")
							+ " does not exist");
				Integer handle = Integer.valueOf(++lastHandle);
				handles.put(handle, bo);
				Data.out(f).setValue("OBJECT", handle);
			}
		}));
		system.addFunction(FunctionModule.define("SWO_INVOKE", "I ACCESS C 1, I OBJECT I, I VERB C 32, I PERSISTENT C 1,"
				+ " T CONTAINER(ELEMENT C 32, TYPE C 1, VALUE C 255), ES RETURN(CODE I, TEXT C 80, VARIABLE1 C 50, VARIABLE2 C 50,"
				+ " VARIABLE3 C 50, VARIABLE4 C 50)", new FunctionModule.Handler() {
			public void call(JCoFunction f, AbapSystem s, String user, String language) {
				Element bo = (Element) handles.get(Integer.valueOf(Data.in(f).getInt("OBJECT")));
				// ACCESS and PERSISTENT are ignored, and every VERB is looked up as an attribute
				// of the business object. In the system, SWO_INVOKE uses ACCESS to tell reading an
				// attribute from calling a method.
				Element a = bo == null ? null : Data.find(bo, "attribute", "name", Data.in(f).getString("VERB"));
				if (a == null)
					Data.set(Data.out(f).getStructure("RETURN"), new Object[]{"CODE", Integer.valueOf(1), "TEXT",
							bo == null ? "Invalid object handle" : "Attribute does not exist", "VARIABLE1", Data.in(f).getString("VERB")});
				else
					Data.row(Data.table(f, "CONTAINER"), new Object[]{"ELEMENT", a.getAttribute("name"), "TYPE",
							a.hasAttribute("type") ? a.getAttribute("type") : "C", "VALUE", a.getAttribute("value")});
			}
		}));
		system.addFunction(FunctionModule.define("SWO_FREE", "I OBJECT I", new FunctionModule.Handler() {
			public void call(JCoFunction f, AbapSystem s, String user, String language) {
				handles.remove(Integer.valueOf(Data.in(f).getInt("OBJECT")));
			}
		}));
	}

	static Object[] objectFields(String type, String key, String cat, String text) {
		return new Object[]{"INSTID", key, "TYPEID", type, "CATID", cat, "DESCRIPT", text, "DEF_ATTRIB", text,
				"OBJECT_ID", "" + cat + "          ".substring(cat.length()) + (type + "          ").substring(0, 10) + key};
	}

	private Object[] logFields(Element wi) {
		boolean done = "COMPLETED".equals(wi.getAttribute("status")) || "CANCELLED".equals(wi.getAttribute("status"));
		return new Object[]{"WI_ID", wi.getAttribute("id"), "WI_TEXT", wi.getAttribute("text"), "WI_RH_TASK", wi.getAttribute("task"),
				"WI_CRUSER", wi.getAttribute("creator"), "CREA_TMP", Data.longTimestamp(wi.getAttribute("created")),
				"END_TMP", done ? Data.longTimestamp(wi.getAttribute("changed")) : "0.0000000",
				"DUE_TIME", Data.longTimestamp(wi.getAttribute("due")), "STATUS_TEXT", uwlStatus(wi.getAttribute("status")),
				"PRIO_TEXT", uwlPriority(wi.getAttribute("priority")), "RESULT_TXT", resultText(wi), "WI_TYPE", wi.getAttribute("type")};
	}

	private static String resultText(Element wi) {
		Element r = Data.find(wi, "container", "element", "_WI_RESULT");
		if (r == null)
			return "";
		Element d = Data.find(wi, "decision", "key", r.getAttribute("value"));
		return d == null ? r.getAttribute("value") : d.getAttribute("text");
	}

	boolean isDocument(String id) {
		try {
			return document(id) != null;
		} catch (AbapException e) {
			return false;
		}
	}

	/** The attachment (document) of any work item, by document id. */
	Element document(String id) throws AbapException {
		List items = Data.children(data, "workitem");
		for (int i = 0; i < items.size(); i++) {
			Element a = Data.find((Element) items.get(i), "attachment", "id", id.trim());
			if (a != null)
				return a;
		}
		throw new AbapException("DOCUMENT_ID_NOT_EXIST", "Document " + id + " does not exist");
	}

	static Object[] documentFields(Element a) {
		String created = a.getAttribute("created");
		int size = a.hasAttribute("hex") ? a.getAttribute("hex").length() / 2 : a.getTextContent().length();
		String type = a.getAttribute("type");
		return new Object[]{"DOC_ID", a.getAttribute("id"), "OBJECT_ID", type.equals("INT") || type.equals("TXT") || type.equals("URL") ? "RAW" : "EXT",
				"OBJ_NAME", "ATTACHMENT", "OBJ_TYPE", type, "OBJ_DESCR", a.getAttribute("title"), "DOC_SIZE", String.valueOf(size),
				"OWNER_NAM", a.getAttribute("creator"), "CREAT_DATE", created.length() < 8 ? null : created.substring(0, 8),
				"CREAT_TIME", created.length() < 14 ? null : created.substring(8, 14), "PRIORITY", "5"};
	}

	/** The <bo> of the type (and key, unless null). */
	Element businessObject(String type, String key) {
		List bos = Data.children(data, "bo");
		for (int i = 0; i < bos.size(); i++) {
			Element bo = (Element) bos.get(i);
			if (bo.getAttribute("type").equals(type) && (key == null || bo.getAttribute("key").equals(key)))
				return bo;
		}
		return null;
	}

	// ---- substitution (SAP_WAPI_SUBSTITUT*)

	interface SubstStep {
		String run(JCoFunction f, String user);
	}

	private void subst(AbapSystem system, String name, String signature, final SubstStep step) {
		system.addFunction(FunctionModule.define(name, "I LANGUAGE C 1, I EXECUTE_BADI C 1, " + RET + ", " + signature, new FunctionModule.Handler() {
			public void call(JCoFunction f, AbapSystem s, String user, String language) {
				Data.answer(f, step.run(f, user));
			}
		}));
	}

	private static String objid(JCoFunction f, String structure) {
		return Data.in(f).getStructure(structure).getString("OBJID").toUpperCase(Locale.ENGLISH);
	}

	/** The substitutions of the user (null: any) by the substitute (null: any). */
	List substitutions(String user, String substitute) {
		List ret = new java.util.ArrayList();
		List all = Data.children(data, "substitution");
		for (int i = 0; i < all.size(); i++) {
			Element s = (Element) all.get(i);
			if ((user == null || s.getAttribute("user").equalsIgnoreCase(user)) && (substitute == null || s.getAttribute("substitute").equalsIgnoreCase(substitute)))
				ret.add(s);
		}
		return ret;
	}

	private void substRow(JCoTable t, Element s, String otherUser) {
		Element p = Data.find(data, "profile", "id", s.getAttribute("profile"));
		// FULLNAME repeats the user id here, since this stub holds no user master data. The system
		// fills it with the user's full name.
		Data.row(t, new Object[]{"OTYPE", "US", "OBJID", otherUser, "FULLNAME", otherUser, "PROFILE", s.getAttribute("profile"),
				"PROFILE_TXT", p == null ? "" : p.getAttribute("text"), "DATE_BEGIN", s.getAttribute("begin"),
				"DATE_END", s.getAttribute("end").length() == 0 ? "99991231" : s.getAttribute("end"), "ACTIVE", s.getAttribute("active"),
				"ADOPTED", s.getAttribute("adopted")});
	}

	private void installSubstitution(AbapSystem system) {
		subst(system, "SAP_WAPI_SUBSTITUTE_PROF_GET", "T PROFILES(PROFILE C 10, TEXT C 40)", new SubstStep() {
			public String run(JCoFunction f, String user) {
				List p = Data.children(data, "profile");
				for (int i = 0; i < p.size(); i++)
					Data.row(Data.table(f, "PROFILES"), new Object[]{"PROFILE", ((Element) p.get(i)).getAttribute("id"), "TEXT",
							((Element) p.get(i)).getAttribute("text")});
				return null;
			}
		});
		subst(system, "SAP_WAPI_SUBSTITUTES_GET", "S SUBSTITUTED_OBJECT" + USER_OBJ + ", T SUBSTITUTES" + SUBST_ROW, new SubstStep() {
			public String run(JCoFunction f, String user) {
				List s = substitutions(objid(f, "SUBSTITUTED_OBJECT"), null);
				for (int i = 0; i < s.size(); i++)
					substRow(Data.table(f, "SUBSTITUTES"), (Element) s.get(i), ((Element) s.get(i)).getAttribute("substitute"));
				return null;
			}
		});
		subst(system, "SAP_WAPI_SUBSTITUTIONS_GET", "S SUBSTITUTE" + USER_OBJ + ", T SUBSTITUTIONS" + SUBST_ROW, new SubstStep() {
			public String run(JCoFunction f, String user) {
				List s = substitutions(null, objid(f, "SUBSTITUTE"));
				for (int i = 0; i < s.size(); i++)
					substRow(Data.table(f, "SUBSTITUTIONS"), (Element) s.get(i), ((Element) s.get(i)).getAttribute("user"));
				return null;
			}
		});
		subst(system, "SAP_WAPI_SUBSTITUTE_MAINTAIN", "S SUBSTITUTED_OBJECT" + USER_OBJ + ", S SUBSTITUTE" + USER_OBJ
				+ ", I SUBST_PROFILE C 10, I SUBST_BEGIN D, I SUBST_END D, I SUBST_ACTIVE C 1", new SubstStep() {
			public String run(JCoFunction f, String user) {
				String orig = objid(f, "SUBSTITUTED_OBJECT");
				String sub = objid(f, "SUBSTITUTE");
				String profile = Data.in(f).getString("SUBST_PROFILE");
				if (profile.length() > 0 && Data.find(data, "profile", "id", profile) == null)
					return "Substitution profile " + profile + " does not exist";
				if (orig.equals(sub))
					return "User " + orig + " cannot substitute himself";
				List old = substitutions(orig, sub);
				Element s = old.isEmpty() ? Data.add(data, "substitution", new String[]{"user", orig, "substitute", sub}) : (Element) old.get(0);
				Date begin = Data.in(f).getDate("SUBST_BEGIN");
				Date end = Data.in(f).getDate("SUBST_END");
				s.setAttribute("profile", profile);
				s.setAttribute("begin", begin == null ? Data.now().substring(0, 8) : Data.format(begin, "yyyyMMdd"));
				s.setAttribute("end", end == null ? "" : Data.format(end, "yyyyMMdd"));
				s.setAttribute("active", " ".equals(Data.in(f).getValue("SUBST_ACTIVE")) ? "" : "X");
				return null;
			}
		});
		subst(system, "SAP_WAPI_SUBSTITUTE_DELETE", "S SUBSTITUTED_OBJECT" + USER_OBJ + ", T SUBSTITUTES" + USER_OBJ + ", I START_DATE D, I END_DATE D",
				new SubstStep() {
					public String run(JCoFunction f, String user) {
						return remove(f, objid(f, "SUBSTITUTED_OBJECT"), "SUBSTITUTES", false, null);
					}
				});
		subst(system, "SAP_WAPI_SUBSTITUTION_ADOPT", "S SUBSTITUTE" + USER_OBJ + ", T SUBSTITUTIONS" + USER_OBJ, new SubstStep() {
			public String run(JCoFunction f, String user) {
				return remove(f, objid(f, "SUBSTITUTE"), "SUBSTITUTIONS", true, "X");
			}
		});
		subst(system, "SAP_WAPI_SUBSTITUTION_END", "S SUBSTITUTE" + USER_OBJ + ", T SUBSTITUTIONS" + USER_OBJ + ", I END_ALL C 1", new SubstStep() {
			public String run(JCoFunction f, String user) {
				return remove(f, objid(f, "SUBSTITUTE"), "SUBSTITUTIONS", true, "");
			}
		});
	}

	/**
	 * For each user of the table: the substitution between the fixed user and it (fixed user as
	 * substitute when bySubstitute) is deleted (adopted == null) or its take-over flag set.
	 */
	private String remove(JCoFunction f, String fixed, String table, boolean bySubstitute, String adopted) {
		JCoTable t = Data.table(f, table);
		for (int i = 0; i < t.getNumRows(); i++) {
			t.setRow(i);
			String other = t.getString("OBJID").toUpperCase(Locale.ENGLISH);
			List s = bySubstitute ? substitutions(other, fixed) : substitutions(fixed, other);
			if (s.isEmpty())
				return "No substitution of " + (bySubstitute ? other + " by " + fixed : fixed + " by " + other);
			Element e = (Element) s.get(0);
			if (adopted == null)
				data.removeChild(e);
			else
				e.setAttribute("adopted", adopted);
		}
		return null;
	}
}
