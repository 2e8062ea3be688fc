/*
 * Stand-in for the portal runtime's clients of the worklist service (part of the Worklist start),
 * for the process engine's items (-bpem FILE) and the launchers:
 *
 *   engine USER claim|revoke TASK | engine USER forward TASK TO   the user works on the task in the
 *                                         engine's own task UI (BpemServer); the next pull shows it
 *   engine USER substitutions             the engine's substitutions of the user
 *   task USER EXTID ACTION [K=V...]       an action of the item's connector handler on the user's item,
 *                                         through the item manager: BPEM items claim|revoke|forward|markAsRead
 *                                         (CommonActionHandler), office items delete|markAsRead|forward
 *                                         (SomActionHandler); K=[A,B] gives a list (userIdList of forward)
 *   url USER EXTID LAUNCHER [K=V...]      the URL a launcher (handler id: IViewLauncher, SAPAppLauncher, SAPBSPLauncher,
 *                                         UrlLauncher, ...) builds for the user's item from the action properties K=V
 */
package com.sap.engine.host;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.core.connect.bpem.action.CommonActionHandler;
import com.sap.netweaver.bc.uwl.core.portal.UWLPortalService;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class BpemCommands {

	private BpemCommands() {
	}

	/** Runs one of the commands above; false if the command is not one of them. */
	public static boolean execute(UWLPortalService service, Map<String, UWLContext> contexts, String[] w, PrintStream out) throws Exception {
		if (!w[0].equals("engine") && !w[0].equals("task") && !w[0].equals("url"))
			return false;
		if (w[0].equals("engine")) {
			BpemServer server = BpemServer.running();
			if (w[2].equals("claim")) server.claim(w[3], w[1]);
			else if (w[2].equals("revoke")) server.revoke(w[3], w[1]);
			else if (w[2].equals("forward")) server.forward(w[3], w[1], w[4]);
			else if (w[2].equals("substitutions")) {
				out.println("engine: substitutions of " + w[1] + " " + server.substitutionsOf(w[1]));
				return true;
			}
			else throw new IllegalArgumentException("unknown engine command " + w[2]);
			out.println("engine: " + w[1] + " " + w[2] + " " + w[3]);
			return true;
		}
		UWLContext ctx = contexts.get(w[1]);
		if (ctx == null)
			throw new IllegalStateException("no session of " + w[1] + " (begin " + w[1] + " first)");
		Item item = WorkflowCommands.item(service, ctx, w[2]);
		Map params = new HashMap();
		for (int i = 4; i < w.length; i++) {
			String v = w[i].substring(w[i].indexOf('=') + 1);
			params.put(w[i].substring(0, w[i].indexOf('=')), v.startsWith("[") ? Arrays.asList(v.substring(1, v.length() - 1).split(",")) : (Object) v);
		}
		if (w[0].equals("task")) {
			String handler = "BPEMUWLConnector".equals(item.getConnectorId()) ? CommonActionHandler.ID : "ProviderActionHandler";
			Action action = new Action(w[3], handler, new HashMap(), null, false);
			ProviderStatus st = service.getItemManager(ctx).performAction(ctx, item, action, params);
			out.println((st.isSuccess() ? "ok: " : "failed: ") + st.getCode() + " | processor " + item.getProcessor());
			return true;
		}
		Action action = new Action("launch", w[3], params, null, false);
		out.println("url " + service.getItemManager(ctx).getActionUrl(ctx, item, action, new HashMap()));
		return true;
	}
}
