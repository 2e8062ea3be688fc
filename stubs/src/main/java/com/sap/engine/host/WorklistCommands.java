/*
 * Stand-in for the portal runtime's clients of the worklist service (part of the Worklist start):
 * each command calls the running service the way a portal application would and prints the answer.
 *
 *   begin USER [TIMEOUT-SECONDS]    begin a session (prints its id)
 *   wait SECONDS                    let time pass (sessions time out, the cleaning thread runs)
 *   session ID                      look a session up
 *   wdsession USER                  the session of the UI client of USER (made if missing)
 *   end USER                        end USER's session
 *   push USER CONNECTOR SYSTEM ID ITEMTYPE "SUBJECT" [PRIORITY [STATUS [DUE-IN-DAYS]]]
 *                                   push one item through the push channel (UWLReceiver.pushItems)
 *   view USER VIEW [sort=F[:asc|:desc],..] [start=N] [max=N] [filter=NAME]   items of a view
 *   refresh USER VIEW [...]         the same, refreshing the cache from the connectors first
 *   all USER [...]                  all items of the user
 *   type USER ITEMTYPE              items of an item type
 *   search USER VIEW "TEXT"         search a view
 *   counts USER                     number of items per item type
 *   itemtypes USER [PREFIX] / views USER   the item types / views configured for USER
 *   nav USER [NODE]                 the navigation tree of USER (default Main) with the views
 *   register USER NAMESPACE FILE    register a configuration XML (customer-owned)
 *   unregister USER NAMESPACE       unregister it
 *   download NAMESPACE              print the configuration XML
 *   conflicts USER                  item types of conflicting configurations
 *   addview USER BASEVIEW NAME [COLUMNS]  personalize: a view of the user's own
 *   delview USER NAME               delete it; personal USER lists the user's views
 *   unpersonalize VIEW              remove the personalizations of VIEW of all users
 *   system USER ALIAS@CONNECTOR [KEY=VALUE...]  add or update a system (as USER); delsystem USER ALIAS@CONNECTOR; systems
 *   cache / clearcache SYSTEM / cleanup SYSTEM / channels USER / stats USER    cache admin
 */
package com.sap.engine.host;

import com.sap.netweaver.bc.uwl.IUWLItemManager;
import com.sap.netweaver.bc.uwl.IUWLSession;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ItemCollection;
import com.sap.netweaver.bc.uwl.ItemTypeCount;
import com.sap.netweaver.bc.uwl.PriorityEnum;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.QueryProperties;
import com.sap.netweaver.bc.uwl.QueryResult;
import com.sap.netweaver.bc.uwl.StatusEnum;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.admin.ConflictInfo;
import com.sap.netweaver.bc.uwl.admin.IUWLConfigurationAdmin;
import com.sap.netweaver.bc.uwl.admin.IUWLConfigurationManager;
import com.sap.netweaver.bc.uwl.admin.RegistrationResult;
import com.sap.netweaver.bc.uwl.admin.SystemStatistics;
import com.sap.netweaver.bc.uwl.config.CompoundExpression;
import com.sap.netweaver.bc.uwl.config.ConfigurationRoot;
import com.sap.netweaver.bc.uwl.config.ItemType;
import com.sap.netweaver.bc.uwl.config.NavigationNode;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.connect.ConnectorResult;
import com.sap.netweaver.bc.uwl.connect.IProviderConnector;
import com.sap.netweaver.bc.uwl.core.portal.UWLPortalService;
import com.sap.netweaver.bc.uwl.core.pull.PullChannel;
import com.sap.security.api.IUser;
import com.sap.security.api.UMFactory;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class WorklistCommands {
	private final UWLPortalService service;
	private final PrintStream out;
	/** the context of each user's session, by logon id */
	private final Map<String, UWLContext> contexts = new HashMap<>();

	public WorklistCommands(UWLPortalService service, PrintStream out) {
		this.service = service;
		this.out = out;
	}

	/** What the start brings up: the registered connectors and the configuration. */
	public void printStarted() throws Exception {
		IProviderConnector[] pcs = service.getRegisteredProviderConnectors();
		StringBuilder ids = new StringBuilder();
		for (int i = 0; i < pcs.length; i++) ids.append(i == 0 ? "" : ", ").append(pcs[i].getId());
		out.println("worklist service started: connectors " + ids);
		out.println("configurations " + new TreeSet<Object>(admin(null).getRegisteredConfigurations()));
	}

	/** Runs one command; an error is printed, not thrown, so the next command still runs. */
	public void run(String[] w) {
		out.println("> " + String.join(" ", w));
		try {
			execute(w);
		} catch (Exception e) {
			out.println("error: " + e);
			if (Boolean.getBoolean("worklist.trace")) e.printStackTrace(out);
		}
	}

	private void execute(String[] w) throws Exception {
		switch (w[0]) {
		case "begin": {
			UWLContext ctx = newContext(w[1]);
			IUWLSession s = service.beginSession(ctx, w.length > 2 ? Integer.parseInt(w[2]) : 600);
			ctx.setSession(s);
			contexts.put(w[1], ctx);
			out.println("session " + s.getId() + " user " + s.getUser().getUniqueName());
			break;
		}
		case "wait":
			Thread.sleep(Long.parseLong(w[1]) * 1000);
			break;
		case "session": {
			IUWLSession s = service.getSession(w[1]);
			out.println(s == null ? "no session " + w[1] : "session " + s.getId() + " valid " + s.isValid() + " user " + s.getUser().getUniqueName());
			break;
		}
		case "wdsession": {
			IUWLSession s = service.getUwlSessionForWebDynproClient(newContext(w[1]));
			out.println("session " + s.getId() + " user " + s.getUser().getUniqueName());
			break;
		}
		case "end":
			service.endSession(context(w[1]));
			contexts.remove(w[1]);
			out.println("ended");
			break;
		case "push":
			push(w);
			break;
		case "view": {
			UWLContext ctx = context(w[1]);
			UWLView view = service.getViewManager(ctx).getView(w[2], ctx);
			if (view == null) throw new IllegalArgumentException("unknown view " + w[2]);
			QueryProperties qp = query(w, 3);
			print(items(ctx).getItemsForView(ctx, view, qp, filter(view, w, 3)));
			break;
		}
		case "refresh": {
			UWLContext ctx = context(w[1]);
			UWLView view = service.getViewManager(ctx).getView(w[2], ctx);
			if (view == null) throw new IllegalArgumentException("unknown view " + w[2]);
			print(items(ctx).refreshCacheAndGetItems(ctx, view, query(w, 3), null));
			break;
		}
		case "all": {
			UWLContext ctx = context(w[1]);
			print(items(ctx).getItems(ctx, query(w, 2), null));
			break;
		}
		case "type": {
			UWLContext ctx = context(w[1]);
			print(items(ctx).getItemsForItemType(ctx, w[2], query(w, 3), null));
			break;
		}
		case "search": {
			UWLContext ctx = context(w[1]);
			UWLView view = config(ctx).getView(w[2]);
			print(items(ctx).search(ctx, w[3], view, query(w, 4), null));
			break;
		}
		case "counts": {
			UWLContext ctx = context(w[1]);
			ItemTypeCount[] counts = items(ctx).getItemTypesBySize(ctx, null, null);
			for (int i = 0; i < counts.length; i++) out.println(counts[i].getItemType() + " " + counts[i].getCount());
			break;
		}
		case "itemtypes": {
			IUWLConfigurationManager cm = config(context(w[1]));
			for (Object n : new TreeSet<Object>(cm.getAllItemTypes().keySet())) {
				if (w.length > 2 && !((String) n).startsWith(w[2])) continue;
				ItemType it = cm.getItemType((String) n);
				out.println(n + " connector " + it.getConnector() + " view " + it.getViewName());
			}
			break;
		}
		case "nav":
			printNode(service.getViewManager(context(w[1])).getNavigationNode(w.length > 2 ? w[2] : "Main", context(w[1])), "");
			break;
		case "views":
			for (Object n : new TreeSet<Object>(config(context(w[1])).getAllViews().keySet())) out.println(n);
			break;
		case "register": {
			UWLContext ctx = context(w[1]);
			try (InputStream in = new FileInputStream(w[3])) {
				RegistrationResult r = admin(ctx).registerConfigurationXml(ctx, w[2], in, ConfigurationRoot.IConfigurationOwner.CUSTOMER);
				out.println("registered " + r.getConfiguraton() + " personalized views " + Arrays.toString(r.getViewsThatHadPersonalizations()));
			}
			break;
		}
		case "unregister":
			admin(context(w[1])).unregisterConfiguration(context(w[1]), w[2]);
			out.println("unregistered " + w[2]);
			break;
		case "download": {
			Object content = admin(null).downloadConfigurationContent(w[1]);
			if (content instanceof InputStream) {
				ZipInputStream zip = new ZipInputStream((InputStream) content);
				for (ZipEntry e; (e = zip.getNextEntry()) != null;) out.println(e.getName() + ":\n" + new String(zip.readAllBytes(), "UTF-8"));
			} else
				out.println(content);
			break;
		}
		case "conflicts": {
			ConflictInfo[] c = admin(context(w[1])).getConflictingItemtypes(context(w[1]));
			for (int i = 0; c != null && i < c.length; i++) {
				StringBuilder names = new StringBuilder();
				for (Object it : c[i].getItemTypes()) names.append(' ').append(((ItemType) it).getName());
				out.println("conflict " + c[i].getExternalType() + ":" + names);
			}
			break;
		}
		case "addview": {
			UWLContext ctx = context(w[1]);
			UWLView view = config(ctx).getView(w[2]);
			if (view == null) throw new IllegalArgumentException("unknown view " + w[2]);
			view = (UWLView) view.clone();
			view.setName(w[3]);
			view.setOwner("personal");
			if (w.length > 4) view.setColumnOrder(w[4].split(","));
			view = service.getViewManager(ctx).updateView(view, ctx);
			out.println("view " + view.getName() + " columns " + Arrays.toString(view.getColumnOrder()));
			break;
		}
		case "delview": {
			UWLContext ctx = context(w[1]);
			service.getViewManager(ctx).deleteView(service.getViewManager(ctx).getView(w[2], ctx), ctx);
			out.println("deleted " + w[2]);
			break;
		}
		case "unpersonalize":
			out.println("removed " + admin(null).removePersonalizedViewForAllUsers(w[1]) + " personalized views");
			break;
		case "personal":
			out.println(Arrays.toString(config(null).getPersonalizedViewIds(user(w[1]).getUniqueID())));
			break;
		case "system": {
			Map<String, String> p = new HashMap<>();
			String[] id = w[2].split("@");
			p.put("Alias", id[0]);
			p.put("Connector", id[1]);
			p.put("active", "true");
			for (int i = 3; i < w.length; i++) p.put(w[i].substring(0, w[i].indexOf('=')), w[i].substring(w[i].indexOf('=') + 1));
			service.getPropertiesManager().updateConfiguration(w[2], p, null, false, context(w[1]));
			out.println("system " + w[2]);
			break;
		}
		case "delsystem":
			service.getPropertiesManager().deleteConfiguration(w[2], null, context(w[1]));
			out.println("deleted " + w[2]);
			break;
		case "systems":
			for (Object e : new TreeMap<Object, Object>(service.getPropertiesManager().getConfigurations()).entrySet()) out.println(e);
			break;
		case "cache":
			out.println("systems with cached items " + Arrays.toString(service.getAdmin(null).getSystemsWithItemsInCache()));
			break;
		case "clearcache":
			service.getAdmin(null).clearCache(w[1]);
			out.println("cleared " + w[1]);
			break;
		case "cleanup":
			service.getAdmin(null).cleanupExpiredItems(w[1], new Date());
			out.println("cleaned up " + w[1]);
			break;
		case "channels":
			out.println("running pull channels");
			for (Object c : service.getAdmin(context(w[1])).getRunningPullChannels(context(w[1])))
				out.println("  " + ((PullChannel) c).getId() + " users " + new TreeSet<Object>(((PullChannel) c).getUserIds()));
			break;
		case "stats":
			out.println("active users " + service.getAdmin(context(w[1])).getTotalNumberOfActiveUsers(context(w[1])));
			for (Object o : service.getAdmin(context(w[1])).getSystemsAndPercentageSuccess(context(w[1]))) {
				SystemStatistics s = (SystemStatistics) o;
				out.println("  " + s.getSystem() + " success " + s.getSuccessPercentage() + "% (" + s.getSuccess() + " calls, " + s.getFailure() + " failed)");
			}
			break;
		default:
			if (BpemCommands.execute(service, contexts, w, out)) break;
			if (WorkflowCommands.execute(service, contexts, w, out)) break;
			if (PushCommands.execute(service, contexts, w, out)) break;
			throw new IllegalArgumentException("unknown command " + w[0]);
		}
	}

	private void push(String[] w) throws Exception {
		UWLContext ctx = context(w[1]);
		IProviderConnector pc = service.getRegisterProviderConnector(w[2]);
		if (pc == null) throw new IllegalArgumentException("no connector " + w[2]);
		PriorityEnum priority = w.length > 7 ? PriorityEnum.getEnumFromKey(w[7]) : PriorityEnum.NORMAL;
		StatusEnum status = w.length > 8 ? StatusEnum.getEnumFromText(w[8]) : StatusEnum.NEW;
		Date due = w.length > 9 ? new Date(System.currentTimeMillis() + Long.parseLong(w[9]) * 86400000L) : null;
		Item item = new Item(w[2], w[3], w[4], ctx.getUser().getUniqueID(), 0, new Date(), ctx.getUser().getUniqueName(), due, null, null, w[5], priority, status, w[6]);
		ItemCollection items = new ItemCollection();
		items.add(item);
		ConnectorResult result = ConnectorResult.createDeltaResult(items, new ProviderStatus(true, w[3], w[2]));
		result.setSystem(w[3]);
		service.getPushChannel().pushItems(pc, ctx.getUser(), result);
		out.println("pushed " + w[4]);
	}

	private QueryProperties query(String[] w, int from) {
		QueryProperties qp = new QueryProperties();
		for (int i = from; i < w.length; i++) {
			String[] kv = w[i].split("=", 2);
			if (kv[0].equals("start")) qp.setStartingItemNumber(Integer.parseInt(kv[1]));
			else if (kv[0].equals("max")) qp.setMaxNumberOfItemsToFetch(Integer.parseInt(kv[1]));
			else if (kv[0].equals("sort")) {
				String[] f = kv[1].split(",");
				boolean[] asc = new boolean[f.length];
				for (int j = 0; j < f.length; j++) {
					asc[j] = !f[j].endsWith(":desc");
					f[j] = f[j].split(":")[0];
				}
				qp.setSortBy(f);
				qp.setSortAscending(asc);
			}
		}
		return qp;
	}

	/** the view's allowed filter named by filter=NAME, or null */
	private CompoundExpression filter(UWLView view, String[] w, int from) {
		for (int i = from; i < w.length; i++) {
			if (!w[i].startsWith("filter=")) continue;
			CompoundExpression[] f = view.getFilters();
			for (int j = 0; f != null && j < f.length; j++)
				if (w[i].substring(7).equals(f[j].getName())) return f[j];
			throw new IllegalArgumentException("view " + view.getName() + " has no filter " + w[i].substring(7));
		}
		return null;
	}

	private void print(QueryResult r) {
		ItemCollection items = r.getItems();
		out.println(items.size() + " items");
		for (int i = 0; i < items.size(); i++) {
			Item it = items.get(i);
			out.println("  " + it.getExternalId() + " | " + it.getSubject() + " | " + it.getItemType() + " | "
					+ (it.getPriority() == null ? "-" : it.getPriority().getText()) + " | " + (it.getStatus() == null ? "-" : it.getStatus().getText()) + " | " + it.getSystemId());
		}
		ProviderStatus[] st = r.getStatusAsArray();
		for (int i = 0; st != null && i < st.length; i++)
			out.println("  status " + st[i].getConnectorName() + " " + st[i].getSystemName() + (st[i].isSuccess() ? " ok" : " failed: " + st[i].getMessage()));
	}

	private void printNode(NavigationNode node, String indent) {
		if (node == null) throw new IllegalArgumentException("no such navigation node");
		out.println(indent + node.getId() + (node.getAssociatedViewName() == null ? "" : " -> " + node.getAssociatedViewName()));
		for (Object child : node.getChildren()) printNode((NavigationNode) child, indent + "  ");
	}

	private IUser user(String logonId) throws Exception {
		return UMFactory.getUserFactory().getUserByLogonID(logonId);
	}

	private UWLContext newContext(String logonId) throws Exception {
		UWLContext ctx = new UWLContext();
		ctx.setUser(user(logonId));
		ctx.setLocale(Locale.ENGLISH);
		return ctx;
	}

	/** the context of the user's session; begin first */
	private UWLContext context(String logonId) {
		UWLContext ctx = contexts.get(logonId);
		if (ctx == null) throw new IllegalStateException("no session of " + logonId + " (begin " + logonId + " first)");
		return ctx;
	}

	private IUWLItemManager items(UWLContext ctx) throws Exception {
		return service.getItemManager(ctx);
	}

	private IUWLConfigurationManager config(UWLContext ctx) throws Exception {
		return service.getConfigurationManager(ctx);
	}

	private IUWLConfigurationAdmin admin(UWLContext ctx) throws Exception {
		return config(ctx).getConfigAdmin(ctx);
	}
}
