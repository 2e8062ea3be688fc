// Stand-in for the UI component framework: a running application - its root component, the views
// shown (per component the current view of its window), the open popups, and the message manager.
// It starts windows, fires actions, follows plugs and lets the shown views adjust their UI.
package com.sap.tc.webdynpro.standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDApplication;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.repository.IWDApplicationInfo;
import com.sap.tc.webdynpro.progmodel.repository.IWDApplicationPropertyInfo;

public class WDApplication implements IWDApplication, IWDApplicationInfo {

	final String name;
	final WDMetadata metadata;
	final WDMessages messages = new WDMessages();
	/** component -> the view its window shows */
	final Map<WDComponent, WDController> shown = new LinkedHashMap<WDComponent, WDController>();
	/** views shown inside a view's area (view container) next to it */
	final List<WDController> embedded = new ArrayList<WDController>();
	/** embedded view -> the view whose area shows it */
	private final Map<WDController, WDController> hosts = new HashMap<WDController, WDController>();

	/** a view shown in an area in place of the view the area shows by the metadata ("=View.InPlug") */
	private final Map<WDController, WDController> replaced = new HashMap<WDController, WDController>();

	private void embed(WDController view, WDController host) {
		if (!embedded.contains(view))
			embedded.add(view);
		hosts.put(view, host);
	}

	/** Hides an embedded view and what its areas show. */
	private void unembed(WDController view) {
		embedded.remove(view);
		hosts.remove(view);
		for (Map.Entry<WDController, WDController> h : new HashMap<WDController, WDController>(hosts).entrySet())
			if (h.getValue() == view)
				unembed(h.getKey());
	}
	final List<WDWindowManager.Window> popups = new ArrayList<WDWindowManager.Window>();
	WDComponent root;

	public WDApplication(String name, WDMetadata metadata) {
		this.name = name;
		this.metadata = metadata;
	}

	/** Opens the application: makes its root component and starts its window. */
	public void open() {
		String component = metadata.get("app." + name, null);
		if (component == null)
			throw new IllegalArgumentException("no application " + name);
		WDSession.current().applicationName = name;
		root = new WDComponent(this, component, null);
		startWindow(root, metadata.get("startplug." + component, "Default"), new HashMap(
				WDSession.current().requestParameters));
		refresh();
	}

	/** Enters the component's interface view by an inbound plug and shows the window's start view. */
	void startWindow(WDComponent c, String inPlug, Map parameters) {
		String iv = metadata.get("interfaceview." + c.name, c.shortName + "InterfaceView");
		String view = metadata.get("window." + c.name + "." + iv, null);
		if (view != null)
			prepare(c.controller(view)); // the window's views are there (and listen) before its plug runs
		plug(c.controller(iv), inPlug, parameters);
		if (view != null && !shown.containsKey(c))
			shown.put(c, c.controller(view));
	}

	private void plug(WDController target, String inPlug, Map parameters) {
		prepare(target);
		try {
			target.delegate.wdInvokeEventHandler("onPlug" + inPlug, new WDEvent("onPlug" + inPlug, parameters));
		} catch (NoSuchMethodException e) {
			// a plug without handler only shows the view
		}
	}

	/** Follows an outbound plug of a view along the link the metadata gives. */
	void navigate(WDController from, String outPlug, Map parameters) {
		WDComponent c = from.component;
		String link = metadata.get("link." + c.name + "." + from.name + "." + outPlug, null);
		if (link == null) {
			WDSession.current().record("plug " + c.shortName + "." + from.name + "." + outPlug + " leads nowhere");
			return;
		}
		if (link.startsWith("out:")) {
			shown.remove(c);
			WDUsage u = c.usedBy;
			String back = u == null ? null : metadata.get("link." + u.owner.name + ".usage." + u.name + "."
					+ link.substring(4), null);
			if (back == null)
				WDSession.current().record("plug " + c.shortName + "." + link.substring(4) + " leaves the application");
			else
				go(from, u.owner, back, parameters);
			return;
		}
		go(from, c, link, parameters);
	}

	/**
	 * link "View.InPlug" of the component, "+View.InPlug" into a view area of the view shown,
	 * "=View.InPlug" into the area of the (embedded) view that fires, in its place,
	 * "usage:Usage.InPlug" into a used component's window, or "+usage:Usage.InPlug" into a view
	 * area showing the used component's window
	 */
	private void go(WDController from, WDComponent c, String link, Map parameters) {
		if (link.startsWith("+usage:")) {
			int dot = link.lastIndexOf('.');
			WDComponent used = ((WDUsage) c.getComponentUsage(link.substring(7, dot))).component();
			String iv = metadata.get("interfaceview." + used.name, used.shortName + "InterfaceView");
			String view = metadata.get("window." + used.name + "." + iv, null);
			if (view != null)
				embed(used.controller(view), from);
			plug(used.controller(iv), link.substring(dot + 1), parameters);
			return;
		}
		if (link.startsWith("=") && hosts.containsKey(from)) {
			int dot = link.lastIndexOf('.');
			WDController v = c.controller(link.substring(1, dot)), original = from;
			for (Map.Entry<WDController, WDController> r : replaced.entrySet())
				if (r.getValue() == from)
					original = r.getKey();
			WDController host = hosts.get(from);
			unembed(from);
			if (v == original)
				replaced.remove(original);
			else
				replaced.put(original, v);
			embed(v, host);
			plug(v, link.substring(dot + 1), parameters);
			return;
		}
		if (link.startsWith("=")) // not in an area: the window shows it
			link = link.substring(1);
		if (link.startsWith("+")) {
			int dot = link.lastIndexOf('.');
			WDController v = c.controller(link.substring(1, dot));
			embed(v, from);
			plug(v, link.substring(dot + 1), parameters);
			return;
		}
		int dot = link.lastIndexOf('.');
		String target = link.substring(0, dot), inPlug = link.substring(dot + 1);
		if (target.startsWith("usage:")) {
			// the window now shows the used component's interface view in place of the view
			shown.remove(c);
			WDUsage u = (WDUsage) c.getComponentUsage(target.substring(6));
			startWindow(u.component(), inPlug, parameters);
			return;
		}
		WDController v = c.controller(target);
		if (shown.get(c) != v && shown.get(c) != null)
			unembed(shown.get(c));
		shown.put(c, v);
		plug(v, inPlug, parameters);
	}

	/** Fires an action: the view checks its input first if the action validates, then its handler runs. */
	public void fire(WDAction action, Map parameters) {
		final IWDAction a = action;
		try {
			if (action.handler.isValidating())
				action.controller.delegate.wdDoBeforeAction(new IWDBeforeAction() {
					public IWDAction getAction() {
						return a;
					}
				});
			if (!messages.hasExceptions())
				action.controller.invoke(action.handler.getHandlerName(), new WDEvent(action.name, parameters));
		} catch (WDMessages.Raised e) {
			// the request ends; the message was reported
		}
	}

	/**
	 * Lets the shown views and popups build / adjust their UI before the client sees them; a view
	 * area (view container) of a view that is visible shows the view the metadata embeds there
	 * ("embed.COMPONENT.VIEW.CONTAINER=VIEW", or "=usage:USAGE": the window of the used component).
	 */
	public void refresh() {
		List<WDController> done = new ArrayList<WDController>();
		for (boolean more = true; more;) {
			more = false;
			// the views of the view areas are there (and listen to events) before any view is modified
			for (int n = -1; n != visibleViews().size();) {
				n = visibleViews().size();
				for (WDController v : visibleViews())
					embedAreas(v);
			}
			for (WDController v : visibleViews())
				if (!done.contains(v)) {
					done.add(v);
					more = true;
					try {
						v.modify();
					} catch (WDMessages.Raised e) {
						// reported
					}
					embedAreas(v);
				}
		}
	}

	/** The views a view shows in its areas are there (and listen to events) before its inbound plug runs. */
	private void prepare(WDController view) {
		embedAreas(view);
		for (Map.Entry<WDController, WDController> h : new HashMap<WDController, WDController>(hosts).entrySet())
			if (h.getValue() == view)
				prepare(h.getKey());
	}

	/** shows in each view area of the view what the metadata embeds there, while the area is visible */
	private void embedAreas(WDController v) {
		for (Map.Entry<String, Object> e : new ArrayList<Map.Entry<String, Object>>(v.elements.entrySet())) {
			String inside = metadata.get("embed." + v.component.name + "." + v.name + "." + e.getKey(), null);
			if (inside == null)
				continue;
			WDController iv = inside.startsWith("usage:") ? windowView(v.component, inside.substring(6))
					: v.component.controller(inside);
			if (replaced.containsKey(iv))
				iv = replaced.get(iv);
			boolean visible = !"NONE".equals(String.valueOf(WDUIElement.of(e.getValue()).property("Visible")));
			if (visible)
				embed(iv, v);
			else
				unembed(iv);
		}
	}

	/** The end of a request: each component's post-processing hook (the root one's as current root). */
	public void postProcess() {
		postProcess(root);
	}

	private void postProcess(WDComponent c) {
		if (c == null)
			return;
		try {
			c.delegate.getClass().getMethod("wdDoPostProcessing", boolean.class).invoke(c.delegate,
					Boolean.valueOf(c == root));
		} catch (NoSuchMethodException e) {
			// the component has no such hook
		} catch (Exception e) {
			throw new IllegalStateException(c.shortName + ".wdDoPostProcessing: " + e, e);
		}
		for (WDUsage u : new ArrayList<WDUsage>(c.usages.values()))
			postProcess(u.active);
	}

	/** the start view of the window that a used component's interface view shows */
	private WDController windowView(WDComponent c, String usage) {
		WDComponent used = ((WDUsage) c.getComponentUsage(usage)).component();
		String iv = metadata.get("interfaceview." + used.name, used.shortName + "InterfaceView");
		used.controller(iv);
		return used.controller(metadata.get("window." + used.name + "." + iv, null));
	}

	/** the views the client sees: window views, then popup views */
	public List<WDController> visibleViews() {
		List<WDController> views = new ArrayList<WDController>(shown.values());
		views.addAll(embedded);
		for (WDWindowManager.Window w : popups)
			if (w.view() != null)
				views.add(w.view());
		return views;
	}

	// ---- IWDApplication / IWDApplicationInfo ----

	public IWDApplicationInfo getApplicationInfo() {
		return this;
	}

	public String getName() {
		return name;
	}

	/** the application's property, else the default all the worklist applications are deployed with */
	public IWDApplicationPropertyInfo getApplicationProperty(String property) {
		// Unlike the framework, this also falls back to the default. There, only
		// findInApplicationProperties does, and this returns null when the application does not
		// set the property itself.
		return findInApplicationProperties(property);
	}

	public IWDApplicationPropertyInfo findInApplicationProperties(String property) {
		return property(property, metadata.get("app." + name + "." + property, metadata.get("default." + property,
				null)));
	}

	private static IWDApplicationPropertyInfo property(final String property, final String value) {
		if (value == null)
			return null;
		return new IWDApplicationPropertyInfo() {
			public String getName() {
				return property;
			}

			public String getValue() {
				return value;
			}
		};
	}
}
