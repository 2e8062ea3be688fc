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
		plug(c.controller(iv), inPlug, parameters);
		if (view != null && !shown.containsKey(c))
			shown.put(c, c.controller(view));
	}

	private void plug(WDController target, String inPlug, Map parameters) {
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
				go(u.owner, back, parameters);
			return;
		}
		go(c, link, parameters);
	}

	/** link "View.InPlug" of the component, or "usage:Usage.InPlug" into a used component's window */
	private void go(WDComponent c, String link, Map parameters) {
		int dot = link.lastIndexOf('.');
		String target = link.substring(0, dot), inPlug = link.substring(dot + 1);
		if (target.startsWith("usage:")) {
			WDUsage u = (WDUsage) c.getComponentUsage(target.substring(6));
			startWindow(u.component(), inPlug, parameters);
			return;
		}
		WDController v = c.controller(target);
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

	/** Lets the shown views and popups build / adjust their UI before the client sees them. */
	public void refresh() {
		List<WDController> views = new ArrayList<WDController>(shown.values());
		for (WDWindowManager.Window w : new ArrayList<WDWindowManager.Window>(popups))
			if (w.view() != null)
				views.add(w.view());
		for (WDController v : views)
			try {
				v.modify();
			} catch (WDMessages.Raised e) {
				// reported
			}
	}

	/** the views the client sees: window views, then popup views */
	public List<WDController> visibleViews() {
		List<WDController> views = new ArrayList<WDController>(shown.values());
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

	public IWDApplicationPropertyInfo getApplicationProperty(String property) {
		return property(property, metadata.get("app." + name + "." + property, null));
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
