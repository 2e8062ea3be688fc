// Stand-in for the UI component framework: a running component. Its controllers are the
// generated classes <package>.wdp.Internal<ControllerName> of the component's package, made when
// first asked for; the component controller is named like the component.
package com.sap.tc.webdynpro.standin;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import com.sap.tc.webdynpro.progmodel.api.IWDApplication;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDMessage;
import com.sap.tc.webdynpro.progmodel.api.IWDMessageManager;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDText;
import com.sap.tc.webdynpro.progmodel.api.IWDTextAccessor;
import com.sap.tc.webdynpro.progmodel.context.Context;
import com.sap.tc.webdynpro.progmodel.gci.IGCIComponent;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIConfigurationController;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIController;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCICustomController;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIInterfaceController;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIInterfaceViewController;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCITexts;
import com.sap.tc.webdynpro.progmodel.repository.IWDComponentInfo;
import com.sap.tc.webdynpro.progmodel.repository.IWDWindowInfo;
import com.sap.tc.webdynpro.services.session.api.IWDWindowManager;

public class WDComponent extends WDController implements IGCIComponent, IWDComponentInfo, IWDTextAccessor,
		Context.Resolver {

	final WDApplication application;
	final String shortName;
	final String pkg;
	/** the usage of the embedding component that made this one, or null for the root component */
	final WDUsage usedBy;
	final Map<String, WDController> controllers = new LinkedHashMap<String, WDController>();
	final Map<String, WDUsage> usages = new HashMap<String, WDUsage>();
	/** "controller/handler" -> {controller, event} */
	final Map<String, String[]> subscriptions = new LinkedHashMap<String, String[]>();
	private final WDWindowManager windowManager = new WDWindowManager(this);

	WDComponent(WDApplication application, String className, WDUsage usedBy) {
		super(null, className);
		this.application = application;
		this.usedBy = usedBy;
		int dot = className.lastIndexOf('.');
		this.shortName = className.substring(dot + 1);
		this.pkg = className.substring(0, dot);
		controllers.put(shortName, this);
		this.delegate = make(this, shortName);
		this.delegate.wdDoInit();
	}

	private GCIController make(WDController alterEgo, String controllerName) {
		Context.Resolver before = Context.CREATING.get();
		Context.CREATING.set(this);
		try {
			Class c = Class.forName(pkg + ".wdp.Internal" + controllerName);
			Constructor k = c.getConstructors()[0];
			return (GCIController) k.newInstance(new Object[] { alterEgo });
		} catch (RuntimeException e) {
			throw e;
		} catch (java.lang.reflect.InvocationTargetException e) {
			throw new IllegalStateException(pkg + "." + controllerName + ": " + e.getCause(), e.getCause());
		} catch (Exception e) {
			throw new IllegalStateException(pkg + "." + controllerName + ": " + e, e);
		} finally {
			Context.CREATING.set(before);
		}
	}

	/** The controller of this component with that name, made and initialised when first asked for. */
	public WDController controller(String controllerName) {
		WDController c = controllers.get(controllerName);
		if (c == null) {
			c = new WDController(this, controllerName);
			controllers.put(controllerName, c);
			try {
				c.delegate = make(c, controllerName);
			} catch (RuntimeException e) {
				controllers.remove(controllerName);
				throw e;
			}
			if (c.delegate instanceof GCIViewController || c.delegate instanceof GCIInterfaceViewController)
				c.resetView(); // a view's designed UI elements exist before its wdDoInit
			c.delegate.wdDoInit();
		}
		return c;
	}

	public IWDNode rootNodeOf(String controllerName) {
		return controller(controllerName).rootNode();
	}

	/**
	 * A mapping into a used component names a controller of it, or the component interface it
	 * implements (also when a window has that name): then the component's interface controller
	 * is meant.
	 */
	public IWDNode rootNodeOf(String usageName, String controllerName) {
		WDComponent used = ((WDUsage) getComponentUsage(usageName)).component();
		try {
			Class c = Class.forName(used.pkg + ".wdp.Internal" + controllerName);
			if (GCIInterfaceController.class.isAssignableFrom(c) || GCIConfigurationController.class.isAssignableFrom(c)
					|| GCICustomController.class.isAssignableFrom(c)
					|| c == used.delegate.getClass())
				return used.rootNodeOf(controllerName);
		} catch (ClassNotFoundException e) {
			// not a controller of the used component: its interface
		}
		return used.rootNodeOf(used.interfaceControllerName());
	}

	public String interfaceControllerName() {
		return application.metadata.get("interface." + name, shortName + "Interface");
	}

	// ---- IGCIComponent ----

	public Object getPublicInterface(String controllerName) {
		return controller(controllerName).delegate;
	}

	public IWDComponentUsage getComponentUsage(String usageName) {
		WDUsage u = usages.get(usageName);
		if (u == null)
			usages.put(usageName, u = new WDUsage(this, usageName));
		return u;
	}

	public void fireEvent(String controllerName, String eventName, Map parameters) {
		for (Map.Entry<String, String[]> s : new HashMap<String, String[]>(subscriptions).entrySet())
			if (s.getValue()[0].equals(controllerName) && s.getValue()[1].equals(eventName)) {
				String[] ch = s.getKey().split("/");
				controller(ch[0]).invoke(ch[1], new WDEvent(eventName, parameters == null ? null : new HashMap(parameters)));
			}
	}

	public IWDMessageManager getMessageManager() {
		return application.messages;
	}

	public IWDWindowManager getWindowManager() {
		return windowManager;
	}

	public IWDTextAccessor getTextAccessor() {
		return this;
	}

	public IWDApplication getApplication() {
		return application;
	}

	public IWDComponentInfo getComponentInfo() {
		return this;
	}

	/**
	 * This stub returns a window info for any name, even one the component does not define, while
	 * the framework's findIn lookups give null for an unknown name.
	 */
	public IWDWindowInfo findInWindows(final String windowName) {
		return new IWDWindowInfo() {
			public String getName() {
				return windowName;
			}
		};
	}

	// ---- texts ----

	public String getText(String key) {
		return GCITexts.text(name, key, getLocale());
	}

	public String getText(String key, Object[] arguments) {
		return WDMessages.format(getText(key), arguments);
	}

	public String getText(IWDMessage message) {
		return message.getMessageText();
	}

	public String getText(IWDMessage message, Object[] arguments) {
		return WDMessages.format(message.getMessageText(), arguments);
	}

	public String getText(IWDText text) {
		return text.getText();
	}

	public Locale getLocale() {
		return WDSession.current().getLocale();
	}

	public String toString() {
		return shortName;
	}
}
