// Stand-in for the browser of the UI component framework: opens an application for a user and
// plays the user's clicks from the command line, printing after each the messages, what went to
// the portal, the open popups and the context of the views shown.
//
//   open APP USER [name=value...]        open an application (name=value: URL parameters)
//   fire VIEW ACTION [name=value...]     fire an action of a shown view (or its component's controller)
//   press VIEW ELEMENT [name=value...]   press a UI element: its action with the element's parameters
//                                        (a radio button first selects its key)
//   select VIEW NODE INDEX [INDEX...]    select a row: the node's lead selection (path from the root: A.B)
//                                        and, where several may be selected, the selection; the table
//                                        showing the node fires its lead-selection action
//   set VIEW NODE.ATTRIBUTE VALUE        type a value into the lead element's attribute; a drop-down,
//                                        radio button or check box bound to it fires its action
//   upload VIEW NODE.ATTRIBUTE FILE      choose a file for a file upload bound to the attribute
//   answer TEXT|NUMBER                   press a button of the open confirmation popup
//   close                                close the newest popup
//
// As in the browser, a selection or value changed without an action of its own stays in the client
// and goes to the server with the next action: only a fired action is a round trip (the views
// adjust their UI, the components post-process).
package com.sap.tc.webdynpro.standin;

import java.io.PrintStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.sap.security.api.UMFactory;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLinkToAction;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLinkToURL;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTab;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTabStrip;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDModifiableBinaryType;
import com.sap.tc.webdynpro.progmodel.api.WDFormattedTextFactory;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.services.sal.url.api.WDWebResourceType;
import com.sap.tc.webdynpro.services.session.api.WDScopeType;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;

public class WDClient {

	/** the first words of the client's commands */
	public static final java.util.List<String> COMMANDS = java.util.Arrays.asList("open", "fire", "press", "select",
			"set", "upload", "answer", "close");

	private final PrintStream out;
	private final WDMetadata metadata = new WDMetadata();
	WDApplication application;
	/** the session of the application open */
	private WDSession applicationSession;
	/** user -> the client session scope of the applications the user opened */
	private final Map<String, Map<Object, Object>> clientSessions = new java.util.HashMap<String, Map<Object, Object>>();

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
		} catch (Exception e) {
			out.println("failed: " + e);
			e.printStackTrace();
		}
		print();
	}

	void execute(String[] w) throws Exception {
		String c = w[0];
		if (c.equals("open")) {
			WDSession s = applicationSession = session(w[2]);
			for (Map.Entry<String, Object> p : parameters(w, 3).entrySet())
				s.requestParameters.put(p.getKey(), (String) p.getValue());
			application = new WDApplication(w[1], metadata);
			application.open();
			application.postProcess();
			return;
		}
		if (application == null)
			throw new IllegalStateException("no application open");
		WDSession.resume(applicationSession);
		boolean roundTrip = true;
		if (c.equals("fire")) {
			WDController v = view(w[1]);
			WDAction a = (WDAction) v.getAction(w[2]);
			if (a == null)
				throw new IllegalArgumentException(w[1] + " has no action " + w[2]);
			application.fire(a, parameters(w, 3));
		} else if (c.equals("press")) {
			roundTrip = press(view(w[1]), w[2], parameters(w, 3));
		} else if (c.equals("select")) {
			// a click on a row (more indexes: rows added with the control key); a table that allows
			// several selected rows selects the rows clicked
			WDController v = view(w[1]);
			IWDNode n = node(v, w[2]);
			n.setLeadSelection(Integer.parseInt(w[3]));
			CMICardinality selection = ((IGCINodeInfo) n.getNodeInfo()).getSelection();
			if (selection != null && selection.isMultiple()) {
				n.clearSelection();
				for (int i = 3; i < w.length; i++)
					n.setSelected(Integer.parseInt(w[i]), true);
			}
			// the table showing the node reports the new lead selection
			roundTrip = false;
			for (Object o : v.elements.values()) {
				WDUIElement e = WDUIElement.of(o);
				if (e.type == IWDTable.class && w[2].equals(e.binding("DataSource")) && e.property("OnLeadSelect") != null) {
					application.fire((WDAction) e.property("OnLeadSelect"), new LinkedHashMap<String, Object>());
					roundTrip = true;
				}
			}
		} else if (c.equals("set")) {
			WDController v = view(w[1]);
			IWDNode n = attributeNode(v, w[2]);
			String value = w.length > 3 ? w[3] : null, attribute = w[2].substring(w[2].lastIndexOf('.') + 1);
			Class type = n.getNodeInfo().getAttribute(attribute).getModifiableSimpleType().getAssociatedClass();
			// a formatted text edit gives the text as formatted text
			if (value != null && String.valueOf(((IGCIAttributeInfo) n.getNodeInfo().getAttribute(attribute)).getTypeName())
					.endsWith(".FormattedText"))
				n.getCurrentElement().setAttributeValue(attribute, WDFormattedTextFactory.createFromXHTML(value));
			// a check box or a number field gives a value of the attribute's type
			else if (value != null && (type == Boolean.class || Number.class.isAssignableFrom(type)))
				n.getCurrentElement().setAttributeValue(attribute, type.getConstructor(String.class).newInstance(value));
			else
				n.getCurrentElement().setAttributeValue(attribute, value);
			// a drop-down (by key), a radio button of that key or a check box bound to it sends its action
			roundTrip = false;
			for (Object o : v.elements.values()) {
				WDUIElement e = WDUIElement.of(o);
				String event = w[2].equals(e.binding("SelectedKey")) ? "OnSelect" : w[2].equals(e.binding("Checked"))
						? "OnToggle" : null;
				if (!roundTrip && event != null && e.property(event) != null
						&& (e.property("KeyToSelect") == null || e.property("KeyToSelect").equals(value))) {
					Map<String, Object> given = new LinkedHashMap<String, Object>();
					given.put(event.equals("OnSelect") ? "key" : "checked", value);
					fire(e, event, given);
					roundTrip = true;
				}
			}
		} else if (c.equals("upload")) {
			// a file upload: the file's bytes into the attribute, its name and type into the attribute's type
			roundTrip = false;
			IWDNode n = attributeNode(view(w[1]), w[2]);
			String attribute = w[2].substring(w[2].lastIndexOf('.') + 1);
			java.io.File f = new java.io.File(w[3]);
			IWDModifiableBinaryType type = (IWDModifiableBinaryType) n.getNodeInfo().getAttribute(attribute)
					.getModifiableSimpleType();
			type.setFileName(f.getName());
			String ext = f.getName().substring(f.getName().lastIndexOf('.') + 1);
			type.setMimeType(WDWebResourceType.getWebResourceTypeForFileExtension(ext));
			n.getCurrentElement().setAttributeValue(attribute, java.nio.file.Files.readAllBytes(f.toPath()));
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
		if (roundTrip) {
			application.refresh();
			application.postProcess();
		}
	}

	/** Makes a fresh session of the user current, in the client session of the applications the user opened. */
	public WDSession session(String user) throws Exception {
		WDSession s = WDSession.begin(UMFactory.getUserFactory().getUserByLogonID(user));
		// the applications a user opens in this browser share its client session
		Map<Object, Object> client = clientSessions.get(user);
		if (client == null)
			clientSessions.put(user, client = s.scope(WDScopeType.CLIENTSESSION_SCOPE));
		s.scopes.put(WDScopeType.CLIENTSESSION_SCOPE, client);
		return s;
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

	/** the node holding the attribute of a path NODE.ATTRIBUTE (ATTRIBUTE: the root node) */
	private static IWDNode attributeNode(WDController v, String path) {
		int dot = path.lastIndexOf('.');
		return dot < 0 ? v.rootNode() : node(v, path.substring(0, dot));
	}

	/**
	 * Presses an element: fires the first action it holds, with the element's event parameters; a
	 * radio button selects its key first (without an action that stays in the client: false).
	 */
	private boolean press(WDController v, String elementId, Map<String, Object> given) {
		WDUIElement e = WDUIElement.of(v.getElement(elementId));
		if (e == null)
			throw new IllegalArgumentException(v.name + " has no element " + elementId);
		String key = e.binding("SelectedKey");
		if (e.property("KeyToSelect") != null && key != null) {
			attributeNode(v, key).getCurrentElement().setAttributeValue(key.substring(key.lastIndexOf('.') + 1),
					e.property("KeyToSelect"));
			if (e.property("OnSelect") == null)
				return false;
		}
		for (Map.Entry<String, Object> p : e.properties.entrySet())
			if (p.getValue() instanceof IWDAction) {
				fire(e, p.getKey(), given);
				return true;
			}
		throw new IllegalArgumentException(elementId + " has no action");
	}

	/** Fires the action of an element's event with the event's parameters as the element maps them. */
	private void fire(WDUIElement e, String event, Map<String, Object> given) {
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		for (Map.Entry<String, Object> m : e.mapping(event).entrySet())
			if (m.getKey().startsWith("@"))
				params.put(m.getKey().substring(1), given.get(m.getValue()));
			else
				params.put(m.getKey(), m.getValue());
		params.putAll(given);
		application.fire((WDAction) e.property(event), params);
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
				if ((e.type == IWDLinkToAction.class || e.type == IWDButton.class) && e.property("Text") != null
						&& !"NONE".equals(String.valueOf(e.property("Visible"))))
					out.println("    " + (e.type == IWDButton.class ? "button " : "link ") + e.id + " \"" + e.property("Text")
							+ "\" -> " + e.property("OnAction"));
				else if (e.type == IWDLinkToURL.class && e.property("Text") != null)
					out.println("    link " + e.id + " \"" + e.property("Text") + "\" -> " + e.property("Reference"));
				else if (e.type == IWDTabStrip.class)
					for (IWDTab t : ((IWDTabStrip) o).getTabs())
						out.println("    tab " + t.getId() + " \"" + WDUIElement.of(WDUIElement.of(t).property("Header")).property("Text")
								+ "\"" + (t.getId().equals(((IWDTabStrip) o).getSelectedTab()) ? " selected" : ""));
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
