// Stand-in for the browser of the UI component framework: opens an application for a user and
// plays the user's clicks from the command line, printing after each the messages, what went to
// the portal, the open popups and the context of the views shown.
//
//   open APP USER [name=value...]        open an application (name=value: URL parameters)
//   fire VIEW ACTION [name=value...]     fire an action of a shown view (or its component's controller)
//   press VIEW ELEMENT [name=value...]   press a UI element: its action with the element's parameters
//   select VIEW NODE INDEX               set the lead selection of a node (path from the root: A.B)
//   set VIEW NODE.ATTRIBUTE VALUE        type a value into the lead element's attribute
//   answer TEXT|NUMBER                   press a button of the open confirmation popup
//   close                                close the newest popup
package com.sap.tc.webdynpro.standin;

import java.io.PrintStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.sap.security.api.UMFactory;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLinkToAction;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;

public class WDClient {

	/** the first words of the client's commands */
	public static final java.util.List<String> COMMANDS = java.util.Arrays.asList("open", "fire", "press", "select",
			"set", "answer", "close");

	private final PrintStream out;
	private final WDMetadata metadata = new WDMetadata();
	WDApplication application;

	public WDClient(PrintStream out) {
		this.out = out;
	}

	public WDApplication application() {
		return application;
	}

	/** Runs one command and prints what the user would see. */
	public void run(String[] w) throws Exception {
		out.println("> " + String.join(" ", w));
		try {
			execute(w);
		} catch (RuntimeException e) {
			out.println("failed: " + e);
			e.printStackTrace();
		}
		print();
	}

	void execute(String[] w) throws Exception {
		String c = w[0];
		if (c.equals("open")) {
			WDSession s = WDSession.begin(UMFactory.getUserFactory().getUserByLogonID(w[2]));
			for (Map.Entry<String, Object> p : parameters(w, 3).entrySet())
				s.requestParameters.put(p.getKey(), (String) p.getValue());
			application = new WDApplication(w[1], metadata);
			application.open();
			return;
		}
		if (application == null)
			throw new IllegalStateException("no application open");
		if (c.equals("fire")) {
			WDController v = view(w[1]);
			WDAction a = (WDAction) v.getAction(w[2]);
			if (a == null)
				throw new IllegalArgumentException(w[1] + " has no action " + w[2]);
			application.fire(a, parameters(w, 3));
		} else if (c.equals("press")) {
			press(view(w[1]), w[2], parameters(w, 3));
		} else if (c.equals("select")) {
			node(view(w[1]), w[2]).setLeadSelection(Integer.parseInt(w[3]));
		} else if (c.equals("set")) {
			int dot = w[2].lastIndexOf('.');
			IWDNode n = dot < 0 ? view(w[1]).rootNode() : node(view(w[1]), w[2].substring(0, dot));
			n.getCurrentElement().setAttributeValue(w[2].substring(dot + 1), w.length > 3 ? w[3] : null);
		} else if (c.equals("answer")) {
			for (int i = application.popups.size() - 1; i >= 0; i--)
				if (!application.popups.get(i).choices.isEmpty()) {
					application.popups.get(i).answer(w[1]);
					break;
				}
		} else if (c.equals("close")) {
			application.popups.get(application.popups.size() - 1).destroy();
		} else
			throw new IllegalArgumentException("unknown command " + c);
		application.refresh();
	}

	/** the view (or other controller) of that name among the views shown, popups, then the components */
	private WDController view(String name) {
		for (WDController v : application.visibleViews())
			if (v.name.equals(name))
				return v;
		for (WDComponent c : application.shown.keySet())
			if (c.controllers.containsKey(name))
				return c.controllers.get(name);
		throw new IllegalArgumentException("no view " + name + " is shown");
	}

	private static IWDNode node(WDController v, String path) {
		IWDNode n = v.rootNode();
		for (String s : path.split("\\."))
			n = n.getChildNode(s, IWDNode.LEAD_SELECTION);
		return n;
	}

	/** Presses an element: fires the first action it holds, with the element's event parameters. */
	private void press(WDController v, String elementId, Map<String, Object> given) {
		WDUIElement e = WDUIElement.of(v.getElement(elementId));
		if (e == null)
			throw new IllegalArgumentException(v.name + " has no element " + elementId);
		for (Map.Entry<String, Object> p : e.properties.entrySet())
			if (p.getValue() instanceof IWDAction) {
				Map<String, Object> params = new LinkedHashMap<String, Object>();
				for (Map.Entry<String, Object> m : e.mapping(p.getKey()).entrySet())
					if (m.getKey().startsWith("@"))
						params.put(m.getKey().substring(1), given.get(m.getValue()));
					else
						params.put(m.getKey(), m.getValue());
				params.putAll(given);
				application.fire((WDAction) p.getValue(), params);
				return;
			}
		throw new IllegalArgumentException(elementId + " has no action");
	}

	private static Map<String, Object> parameters(String[] w, int from) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = from; i < w.length; i++) {
			int eq = w[i].indexOf('=');
			m.put(w[i].substring(0, eq), w[i].substring(eq + 1));
		}
		return m;
	}

	// ---- printing ----

	void print() {
		if (application == null)
			return;
		for (WDMessages.Message m : application.messages.take())
			out.println("  message " + m);
		for (String r : WDSession.current().records)
			out.println("  sent " + r);
		WDSession.current().records.clear();
		for (WDWindowManager.Window w : application.popups)
			out.println("  " + w);
		for (WDController v : application.visibleViews()) {
			out.println("  view " + v.component.shortName + "." + v.name);
			try {
				print(v.rootNode(), "    ");
			} catch (RuntimeException e) {
				out.println("    (context not readable: " + e + ")");
			}
			for (Object o : v.elements.values()) {
				WDUIElement e = WDUIElement.of(o);
				if (e.type == IWDLinkToAction.class && e.property("Text") != null)
					out.println("    link " + e.id + " \"" + e.property("Text") + "\" -> " + e.property("OnAction"));
			}
		}
	}

	/** Prints a node's elements (their set attributes) and, below the lead element, its child nodes. */
	public void print(IWDNode node, String indent) {
		IWDNodeInfo info = node.getNodeInfo();
		int size;
		try {
			size = node.size();
		} catch (RuntimeException e) {
			out.println(indent + info.getName() + ": " + e.getMessage());
			return;
		}
		if (size == 0 && !info.iterateChildren().hasNext())
			return;
		out.println(indent + info.getName() + " (" + size + (size > 1 ? ", lead " + node.getLeadSelection() : "")
				+ ")");
		for (int i = 0; i < size && i < 30; i++) {
			IWDNodeElement e = node.getElementAt(i);
			StringBuffer sb = new StringBuffer();
			for (Iterator a = info.iterateAttributes(); a.hasNext();) {
				String n = ((IWDAttributeInfo) a.next()).getName();
				Object v;
				try {
					v = e.getAttributeValue(n);
				} catch (RuntimeException x) {
					continue;
				}
				if (v == null || "".equals(v) || Boolean.FALSE.equals(v))
					continue;
				String s = v.toString();
				sb.append(' ').append(n).append('=').append(s.length() > 60 ? s.substring(0, 57) + "..." : s);
			}
			if (sb.length() > 0)
				out.println(indent + "  [" + i + "]" + sb);
		}
		IWDNodeElement lead = node.getCurrentElement();
		if (lead != null)
			for (Iterator c = info.iterateChildren(); c.hasNext();) {
				IWDNodeInfo ci = (IWDNodeInfo) c.next();
				print(lead.getChildNode(ci.getName()), indent + "  ");
			}
	}
}
