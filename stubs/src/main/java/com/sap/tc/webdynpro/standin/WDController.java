// Stand-in for the UI component framework: the runtime side ("alter ego") of one controller of
// a component - a view, custom, interface or window controller. It keeps the controller's actions
// and, for a view, its UI element tree; it makes actions, subscribes to events and navigates.
package com.sap.tc.webdynpro.standin;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDUIModifier;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.api.IWDWindowController;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponent;
import com.sap.tc.webdynpro.progmodel.gci.IGCIExternalController;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIController;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCITexts;
import com.sap.tc.webdynpro.progmodel.repository.IWDControllerInfo;
import com.sap.tc.webdynpro.progmodel.repository.IWDEventHandlerInfo;
import com.sap.tc.webdynpro.progmodel.repository.IWDViewInfo;

public class WDController implements IGCIView, IGCIExternalController, IWDWindowController, IWDViewInfo {

	final WDComponent component;
	final String name;
	/** the generated controller class (Internal...) made with this object */
	GCIController delegate;
	final Map<String, WDAction> actions = new LinkedHashMap<String, WDAction>();
	final Map<String, Object> elements = new HashMap<String, Object>();
	Object rootElement;
	boolean uiBuilt;
	/** false until the view's UI was adjusted (wdDoModifyView) once */
	boolean modified;

	WDController(WDComponent component, String name) {
		this.component = component == null ? (WDComponent) this : component;
		this.name = name;
	}

	public IWDNode rootNode() {
		return delegate.wdGetRootNode();
	}

	/** Calls an event handler of the generated controller. */
	public Object invoke(String handlerName, IWDCustomEvent event) {
		try {
			return delegate.wdInvokeEventHandler(handlerName, event);
		} catch (NoSuchMethodException e) {
			throw new IllegalArgumentException(name + ": " + e.getMessage(), e);
		}
	}

	// ---- IWDController / IGCIController ----

	public String getName() {
		return name;
	}

	public IWDContext getContext() {
		return rootNode().getContext();
	}

	public IWDComponent getComponent() {
		return component;
	}

	public IGCIComponent getComponentGCI() {
		return component;
	}

	public IWDAction getAction(String actionName) {
		return actions.get(actionName);
	}

	public IWDAction createAction(String actionName, GCIActionEventHandlerEnum handler, String text, String tooltip) {
		String key = actionName != null ? actionName : handler.getHandlerName();
		WDAction a = actions.get(key);
		if (a == null)
			actions.put(key, a = new WDAction(key, handler, text, this));
		else if (text != null)
			a.setText(text);
		return a;
	}

	public String getLocalizedText(String key) {
		return GCITexts.text(component.name, key, WDSession.current().getLocale());
	}

	public void subscribeSelfToEvent(String handlerName, String usage, String controllerName, String eventName) {
		// The usage argument is ignored in this stub, so only controller and event name are
		// matched, and only against events this component fires; Web Dynpro uses the usage to
		// subscribe to a used component's controller.
		component.subscriptions.put(this.name + "/" + handlerName, new String[] { controllerName, eventName });
	}

	public void unsubscribeSelfFromEvent(String handlerName, String usage, String controllerName, String eventName) {
		component.subscriptions.remove(this.name + "/" + handlerName);
	}

	public IWDControllerInfo getControllerInfo() {
		return this;
	}

	// ---- metadata ----

	public IWDEventHandlerInfo findInEventHandlers(final String handlerName) {
		final WDController self = this;
		return new WDHandlerRef(self, handlerName);
	}

	public IWDControllerInfo getViewController() {
		return this;
	}

	public IWDViewInfo getViewInfo() {
		return this;
	}

	// ---- views ----

	public IWDUIModifier getUIModifier() {
		return new IWDUIModifier() {
			public void resetView() {
				WDController.this.resetView();
			}
		};
	}

	public IWDViewElement getElement(String id) {
		return (IWDViewElement) elements.get(id);
	}

	public IWDViewElement getRootElement() {
		return (IWDViewElement) rootElement;
	}

	public IWDViewElement createElement(Class type, String id) {
		Object e = WDUIElement.create(type, id, this);
		if (id != null)
			elements.put(id, e);
		return (IWDViewElement) e;
	}

	/** Builds the view's UI tree anew as designed (elements added by the program are gone). */
	public void resetView() {
		elements.clear();
		rootElement = delegate.wdCreateUITree();
		uiBuilt = true;
	}

	/** Builds the view's UI tree if needed and lets the view adjust it (wdDoModifyView). */
	void modify() {
		if (!uiBuilt)
			resetView();
		boolean first = !modified;
		modified = true;
		delegate.wdDoModifyView(this, first);
	}

	public void navigate(String outboundPlug, Map parameters) {
		component.application.navigate(this, outboundPlug, parameters);
	}

	public String toString() {
		return component.shortName + "." + name;
	}

	/** An event handler of a controller, as handed to popups' answer buttons. */
	static class WDHandlerRef implements IWDEventHandlerInfo {
		final WDController controller;
		final String handlerName;

		WDHandlerRef(WDController controller, String handlerName) {
			this.controller = controller;
			this.handlerName = handlerName;
		}

		public String getName() {
			return handlerName;
		}
	}
}
