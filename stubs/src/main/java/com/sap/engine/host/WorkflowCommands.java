/*
 * Stand-in for the portal runtime's clients of the worklist service (part of the Worklist start),
 * for the items of the ABAP back end (-backend FILE): configures the systems the data file names
 * through the service's system settings, and runs these commands:
 *
 *   gentypes                              generate the workflow item types of the configured systems (R3ItemTypeManager)
 *   action USER EXTID ACTION [K=V...]     perform an action on the user's item (prints the result and the
 *                                         item's state read back from the back end)
 *                                         (handler=ID: an action of that handler, with K=V as its properties)
 *   launch USER EXTID ACTION [K=V...]     the URL the launcher of the item's configured action builds
 *   actions USER EXTID                    the actions of the item (user decisions read from the back end)
 *   history USER EXTID                    the item's workflow log
 *   attachments USER EXTID                attachment headers and contents
 *   attributes USER EXTID                 the item's attributes (with its container / business object attributes) and description
 *   subst USER profiles|list|assigned     substitution profiles, the user's substitutes, whom the user substitutes
 *   subst USER create|remove SUBSTITUTE PROFILE [takeover|receive] | takeover|endtakeover ORIGINAL   (users by logon id,
 *                                         PROFILE the back end's profile id or DEFAULT_ALL_TASKS)
 *   deltapull SYSTEM                      run the system's pull channels once (optimized delta pull, as the pull manager does each minute)
 *   wi SYSTEM ID                          a work item as the back end holds it
 */
package com.sap.engine.host;

import com.sap.conn.jco.backend.AbapBackend;
import com.sap.conn.jco.backend.AbapSystem;
import com.sap.netweaver.bc.uwl.Attachment;
import com.sap.netweaver.bc.uwl.IUWLItemManager;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ItemCollection;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.QueryProperties;
import com.sap.netweaver.bc.uwl.QueryResult;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.StepLog;
import com.sap.netweaver.bc.uwl.WorkLog;
import com.sap.netweaver.bc.uwl.admin.IUWLConfigurationManager;
import com.sap.netweaver.bc.uwl.admin.IWebflowConfigurationAdmin;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.core.portal.UWLPortalService;
import com.sap.netweaver.bc.uwl.core.pull.ManagingThread;
import com.sap.netweaver.bc.uwl.core.pull.PullChannel;
import com.sap.netweaver.bc.uwl.core.pull.PullThread;
import com.sap.netweaver.bc.uwl.IUWLSubstitutionManager;
import com.sap.netweaver.bc.uwl.substitution.AssignedSubstitution;
import com.sap.netweaver.bc.uwl.substitution.AssignedSubstitutionAggResult;
import com.sap.netweaver.bc.uwl.substitution.IProviderSubstitutionManager;
import com.sap.netweaver.bc.uwl.substitution.SubstitutionAggResult;
import com.sap.netweaver.bc.uwl.substitution.SubstitutionProfile;
import com.sap.netweaver.bc.uwl.substitution.SubstitutionStatus;
import com.sap.netweaver.bc.uwl.substitution.Substitution;
import com.sap.netweaver.bc.uwl.substitution.SubstitutionResult;

import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

public final class WorkflowCommands {

	private WorkflowCommands() {
	}

	/** Registers the systems of the back-end data file (before the service starts). */
	public static void load(String file) throws Exception {
		AbapBackend.load(new File(file));
	}

	/** Adds the system settings the data file names ("ALIAS@CONNECTOR") to the running service. */
	public static void configure(UWLPortalService service) throws Exception {
		configure(service, serviceContext());
	}

	/** A context of the portal service user (no session). */
	static UWLContext serviceContext() throws Exception {
		UWLContext ctx = new UWLContext();
		ctx.setUser(com.sap.security.api.UMFactory.getUserFactory().getUserByLogonID(SERVICE_USER));
		ctx.setLocale(java.util.Locale.ENGLISH);
		return ctx;
	}

	/** The portal user that configures the systems (mapped to each system's service user). */
	public static final String SERVICE_USER = "uwl_service";

	public static void configure(UWLPortalService service, UWLContext ctx) throws Exception {
		for (Iterator it = AbapBackend.getSettings().entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			service.getPropertiesManager().updateConfiguration((String) e.getKey(), new HashMap((Map) e.getValue()), null, false, ctx);
		}
	}

	/** Runs one of the commands above; false if the command is not one of them. */
	public static boolean execute(UWLPortalService service, Map<String, UWLContext> contexts, String[] w, PrintStream out) throws Exception {
		UWLContext ctx = w.length > 1 ? contexts.get(w[1]) : null;
		if (w[0].equals("gentypes")) {
			ctx = serviceContext();
			ctx.setSession(service.beginSession(ctx, 60));
		}
		if (ctx == null && Arrays.asList("action", "launch", "actions", "history", "attachments", "attributes", "subst").contains(w[0]))
			throw new IllegalStateException("no session of " + w[1] + " (begin " + w[1] + " first)");
		switch (w[0]) {
		case "gentypes": {
			IUWLConfigurationManager cm = service.getConfigurationManager(ctx);
			IWebflowConfigurationAdmin.Result r = cm.getWebflowConfigAdmin(ctx).loadConfiguration(ctx, cm.getConfigAdmin(ctx), false);
			service.endSession(ctx);
			// as the administrator does next: the system settings are saved again, so that the service
			// re-reads which systems have the generated configuration (e.g. for the optimized pull)
			configure(service, ctx);
			out.println("generated for " + Arrays.toString(r.successfulSystems) + " errors " + Arrays.toString(r.errors) + " warnings " + Arrays.toString(r.warnings));
			return true;
		}
		case "action": {
			Item item = item(service, ctx, w[2]);
			Map params = new HashMap();
			for (int i = 4; i < w.length; i++) {
				String[] kv = w[i].split("=", 2);
				params.put(kv[0], kv[0].equals("content") && "uploadAttachment".equals(w[3]) ? (Object) kv[1].getBytes() : kv[1]);
			}
			Action action = action(service, ctx, item, w[3], (String) params.remove("handler"));
			ProviderStatus st = service.getItemManager(ctx).performAction(ctx, item, action, params);
			out.println((st.isSuccess() ? "ok: " : "failed: ") + st.getMessage());
			printWorkitem(item.getSystemId(), item.getExternalId(), out);
			return true;
		}
		case "launch": {
			Item item = item(service, ctx, w[2]);
			Map params = new HashMap();
			for (int i = 4; i < w.length; i++)
				params.put(w[i].split("=", 2)[0], w[i].split("=", 2)[1]);
			out.println(service.getItemManager(ctx).getActionUrl(ctx, item, action(service, ctx, item, w[3], (String) params.remove("handler")), params));
			return true;
		}
		case "actions": {
			Map actions = service.getItemManager(ctx).getAllActionsForItem(ctx, item(service, ctx, w[2]));
			out.println("actions " + new TreeMap(actions).keySet());
			return true;
		}
		case "history": {
			WorkLog log = service.getItemManager(ctx).getHistoryForItem(ctx, item(service, ctx, w[2]));
			out.println(log.getTitle() + " | " + (log.getStatus() == null ? "" : log.getStatus().getText()) + " | started by " + log.getInitiator());
			for (Iterator it = log.getStepsProcessed().iterator(); it.hasNext();) {
				StepLog step = (StepLog) it.next();
				out.println("  " + step.getStepId() + " | " + step.getTitle() + " | " + (step.getStatus() == null ? "" : step.getStatus().getText())
						+ " | " + step.getProcessor() + " | " + step.getResult());
			}
			return true;
		}
		case "attachments": {
			IUWLItemManager im = service.getItemManager(ctx);
			Item item = item(service, ctx, w[2]);
			Attachment[] atts = im.getAttachmentHeaders(ctx, item);
			for (int i = 0; atts != null && i < atts.length; i++) {
				if (atts[i].getType() != 6 && atts[i].getType() != 0)
					im.populateAttachmentContent(ctx, item, atts[i]);
				Object c = atts[i].getContent();
				out.println("  " + atts[i].getInternalId() + " | " + atts[i].getTitle() + " | type " + atts[i].getType() + " | " + (c instanceof byte[] ? new String((byte[]) c)
						: c instanceof Action ? ((Action) c).getHandler() + " " + new TreeMap(((Action) c).getProperties()) : c));
			}
			return true;
		}
		case "attributes": {
			Item item = service.getItemManager(ctx).getItemByUwlId(ctx, item(service, ctx, w[2]).getInternalId(), true, true, false);
			out.println(new TreeMap(item.getAttributes()));
			out.println("description: " + item.getDescription());
			return true;
		}
		case "subst":
			subst(service.getSubstitutionManager(ctx), ctx, w, out);
			return true;
		case "deltapull": {
			// what the pull manager does every minute: each pull channel of the system runs once
			com.sap.netweaver.bc.uwl.core.SingletonsManager sm = com.sap.netweaver.bc.uwl.core.SingletonsManager.getInstance();
			// the portal's logon event of each user with a session assigns the user to the pull channels
			for (Iterator it = contexts.values().iterator(); it.hasNext();)
				sm.getPullChannelManager().onUserLoggedIn(((UWLContext) it.next()).getUser());
			List channels = sm.getPullChannelManager().getAllChannels();
			for (int i = 0; i < channels.size(); i++) {
				PullChannel c = (PullChannel) channels.get(i);
				if (!c.getSystem().equals(w[1]))
					continue;
				new PullThread(sm.getCacheManager(), c, new ManagingThread(new java.util.Hashtable(), sm.getCacheManager())).run();
				out.println("pulled channel " + c.getId() + " users " + new java.util.TreeSet(c.getUserIds()) + " up to " + c.getLastSystemSynchronizationTime());
			}
			return true;
		}
		case "wi":
			printWorkitem(w[1], w[2], out);
			return true;
		default:
			return false;
		}
	}

	/** The item's configured action of the name, or (with a handler id) an action of that handler. */
	private static Action action(UWLPortalService service, UWLContext ctx, Item item, String name, String handler) throws Exception {
		Action action = handler == null ? service.getItemManager(ctx).getActionForItem(ctx, item, name) : null;
		return action != null ? action : new Action(name, handler == null ? "ProviderActionHandler" : handler, null,
				new com.sap.netweaver.bc.uwl.config.Descriptions(""), false);
	}

	private static void subst(IUWLSubstitutionManager sm, UWLContext ctx, String[] w, PrintStream out) throws Exception {
		SubstitutionResult r = null;
		// the substitution UI asks this first; it also finds the providers with configured systems
		sm.hasExistingSubstitutionDefined(ctx);
		switch (w[2]) {
		case "profiles": {
			SubstitutionProfile[] p = sm.getSubProfiles(ctx, true);
			for (int i = 0; i < p.length; i++)
				out.println("  " + p[i].getId() + " | " + p[i].getTitle() + " | " + Arrays.toString(p[i].getSystemIds()));
			return;
		}
		case "list":
			for (Iterator it = sm.getAllSubstitutionResults(ctx).iterator(); it.hasNext();) {
				SubstitutionAggResult a = (SubstitutionAggResult) it.next();
				out.println("  substitute " + a.getSubstituteId() + " | profile " + a.getSubstitutionProfileId() + " | on " + a.isSwitchedOn() + " | " + a.getSystems());
			}
			return;
		case "assigned":
			for (Iterator it = sm.getAllAssignedSubstitutionResults(ctx).iterator(); it.hasNext();) {
				AssignedSubstitutionAggResult a = (AssignedSubstitutionAggResult) it.next();
				out.println("  for " + a.getOriginalUserId() + " | profile " + a.getSubstitutionProfileId() + " | taken over " + a.hasAlreadySubstituted()
						+ " | " + a.getSystems());
			}
			return;
		case "create":
		case "remove": {
			// mode: takeover (the substitute takes the tasks over) or receive (the substitute receives them)
			int mode = w.length < 6 ? IProviderSubstitutionManager.MODE_UNDEFINED
					: w[5].equals("takeover") ? IProviderSubstitutionManager.MODE_TAKEOVER : IProviderSubstitutionManager.MODE_RECEIVETASKS;
			Substitution sub = new Substitution(profile(sm, ctx, w[4]), user(w[3]), mode, null, null, true);
			r = w[2].equals("create") ? sm.createSubstitution(ctx, sub) : sm.removeSubstitution(ctx, sub);
			break;
		}
		case "takeover":
		case "endtakeover": {
			AssignedSubstitution found = null;
			for (Iterator it = sm.getAllAssignedSubstitutionResults(ctx).iterator(); it.hasNext();) {
				AssignedSubstitutionAggResult a = (AssignedSubstitutionAggResult) it.next();
				if (a.getOriginalUserId().equals(user(w[3])))
					found = new AssignedSubstitution(a.getSubstitutionProfileId(), a.getOriginalUserId(), a.getSubstitutionMode(), a.hasAlreadySubstituted());
			}
			if (found == null)
				throw new IllegalArgumentException(w[1] + " is no substitute of " + w[3]);
			r = w[2].equals("takeover") ? sm.takeOverSubstitution(ctx, found) : sm.endTakeOver(ctx, found);
			break;
		}
		default:
			throw new IllegalArgumentException("unknown subst command " + w[2]);
		}
		StringBuilder b = new StringBuilder();
		for (Iterator it = r.getGoodSubstitutions().iterator(); it.hasNext();)
			b.append(' ').append(((SubstitutionStatus) it.next()).getSystemName());
		for (Iterator it = r.getbadSubstitutions().iterator(); it.hasNext();) {
			Object o = it.next();
			b.append(" failed ").append(o instanceof SubstitutionStatus ? ((SubstitutionStatus) o).getSystemName() + ": " + ((SubstitutionStatus) o).getErrorMessage() : o);
		}
		out.println("done:" + b);
	}

	/** The profile id as the service's UI knows it ("PROVIDER$PROFILE"), from the back-end profile id. */
	private static String profile(IUWLSubstitutionManager sm, UWLContext ctx, String id) {
		SubstitutionProfile[] p = sm.getSubProfiles(ctx, true);
		for (int i = 0; i < p.length; i++)
			if (p[i].getId().equals(id) || p[i].getId().endsWith("$" + id))
				return p[i].getId();
		return id;
	}

	private static String user(String logonId) throws Exception {
		return com.sap.security.api.UMFactory.getUserFactory().getUserByLogonID(logonId).getUniqueID();
	}

	/**
	 * The user's item of the external id, from the items of each top item type (uwl.task, uwl.notification, ...) as a
	 * view asks for them: from the worklist cache, refreshed by a pull (while the pull runs in the background, the
	 * answer is possibly out of date and is read again).
	 */
	static Item item(UWLPortalService service, UWLContext ctx, String externalId) throws Exception {
		for (Object type : service.getConfigurationManager(ctx).getAllItemTypes().keySet()) {
			if (((String) type).split("\\.").length != 2)
				continue;
			QueryResult r = null;
			for (int pass = 0; pass < 1 || r.isPossiblyOutDated() && pass < 50; pass++) {
				if (pass > 0) Thread.sleep(100);
				r = service.getItemManager(ctx).getItemsForItemType(ctx, (String) type, new QueryProperties(), null);
				ItemCollection items = r.getItems();
				for (int i = 0; i < items.size(); i++)
					if (externalId.equals(items.get(i).getExternalId()))
						return items.get(i);
			}
		}
		throw new IllegalArgumentException("no item " + externalId + " of " + ctx.getUser().getUniqueName());
	}

	/** Prints the work item's attributes as the back end holds them. */
	static void printWorkitem(String system, String id, PrintStream out) {
		AbapSystem s = AbapBackend.getSystem(system);
		Element wi = s == null ? null : ((com.sap.conn.jco.backend.WorkflowFunctions) s.getObject(com.sap.conn.jco.backend.WorkflowFunctions.KEY)).getWorkitem(id);
		if (wi == null) {
			out.println("  back end: no work item " + id + " in " + system);
			return;
		}
		StringBuilder b = new StringBuilder("  back end:");
		NamedNodeMap a = wi.getAttributes();
		for (int i = 0; i < a.getLength(); i++)
			if (Arrays.asList("id", "status", "priority", "agents", "processor", "forwarded-by", "resubmit").contains(a.item(i).getNodeName()))
				b.append(' ').append(a.item(i).getNodeName()).append('=').append(a.item(i).getNodeValue());
		List atts = com.sap.conn.jco.backend.Data.children(wi, "attachment");
		b.append(" attachments=").append(atts.size());
		List c = com.sap.conn.jco.backend.Data.children(wi, "container");
		for (int i = 0; i < c.size(); i++)
			b.append(' ').append(((Element) c.get(i)).getAttribute("element")).append('=').append(((Element) c.get(i)).getAttribute("value"));
		out.println(b);
	}
}
