// Stand-in for the UI component framework's UI elements: every element (button, table, column,
// layout data, ...) is one plain object behind its interface that keeps what the code sets:
// setX / getX / isX a property, bindX / bindingOfX a context path, addX / getXs / getX(i) /
// numberOfXs / removeAllXs / indexOfX a list of children, mappingOfX the parameters of an event,
// createLayout / createLayoutData a nested element.
package com.sap.tc.webdynpro.standin;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDView;

public class WDUIElement implements InvocationHandler {

	final Class type;
	final String id;
	final IWDView view;
	final Map<String, Object> properties = new LinkedHashMap<String, Object>();
	final Map<String, String> bindings = new LinkedHashMap<String, String>();
	final Map<String, List<Object>> children = new LinkedHashMap<String, List<Object>>();
	final Map<String, Map<String, Object>> mappings = new LinkedHashMap<String, Map<String, Object>>();

	private WDUIElement(Class type, String id, IWDView view) {
		this.type = type;
		this.id = id;
		this.view = view;
	}

	public static Object create(Class type, String id, IWDView view) {
		return Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, new WDUIElement(type, id, view));
	}

	/** the element behind a proxy made by create, or null */
	public static WDUIElement of(Object proxy) {
		if (proxy == null || !Proxy.isProxyClass(proxy.getClass()))
			return null;
		InvocationHandler h = Proxy.getInvocationHandler(proxy);
		return h instanceof WDUIElement ? (WDUIElement) h : null;
	}

	public Object property(String name) {
		return properties.get(name);
	}

	public String binding(String name) {
		return bindings.get(name);
	}

	public List<Object> children(String kind) {
		List<Object> l = children.get(kind);
		if (l == null)
			children.put(kind, l = new ArrayList<Object>());
		return l;
	}

	/** the fixed parameters and renamed event parameters of an event (e.g. "OnAction") */
	public Map<String, Object> mapping(String event) {
		Map<String, Object> m = mappings.get(event);
		if (m == null)
			mappings.put(event, m = new LinkedHashMap<String, Object>());
		return m;
	}

	/** "Children" -> "Child", "Columns" -> "Column", "Items" -> "Item" */
	private static String singular(String plural) {
		if (plural.endsWith("ren"))
			return plural.substring(0, plural.length() - 3);
		return plural.endsWith("s") ? plural.substring(0, plural.length() - 1) : plural;
	}

	public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
		String n = m.getName();
		int argc = args == null ? 0 : args.length;
		Class r = m.getReturnType();
		if (n.equals("toString") && argc == 0)
			return type.getSimpleName().substring(3) + "#" + id;
		if (n.equals("hashCode") && argc == 0)
			return Integer.valueOf(System.identityHashCode(proxy));
		if (n.equals("equals") && argc == 1)
			return Boolean.valueOf(proxy == args[0]);
		if (n.equals("getId"))
			return id;
		if (n.equals("getView"))
			return view;
		// Both calls return without any effect in this stub, while in the framework requestFocus
		// moves the input focus to the element.
		if (n.equals("destroy") || n.equals("requestFocus"))
			return null;
		if (n.equals("bindingOfPrimaryProperty")) {
			for (String p : new String[] { "Text", "Value", "Checked", "SelectedKey", "Source", "Data", "Percent" })
				if (bindings.containsKey(p))
					return bindings.get(p);
			return null;
		}
		if (n.equals("createLayout") || n.equals("createLayoutData")) {
			Object o = create((Class) args[0], null, view);
			properties.put(n.substring(6), o);
			return o;
		}
		if (n.startsWith("mappingOf")) {
			final Map<String, Object> map = mapping(n.substring(9));
			return Proxy.newProxyInstance(r.getClassLoader(), new Class[] { r }, new InvocationHandler() {
				public Object invoke(Object p, Method mm, Object[] a) {
					if (mm.getName().equals("addSourceMapping"))
						map.put("@" + a[1], a[0]);
					else if (a != null && a.length == 2)
						map.put((String) a[0], a[1]);
					return null;
				}
			});
		}
		if (n.startsWith("bindingOf"))
			return bindings.get(n.substring(9));
		if (n.startsWith("bind") && argc == 1) {
			bindings.put(n.substring(4), args[0] instanceof IWDAttributeInfo ? ((IWDAttributeInfo) args[0]).getName()
					: (String) args[0]);
			return null;
		}
		if (n.startsWith("add") && argc >= 1) {
			List<Object> l = children(n.substring(3));
			if (argc == 2 && args[1] instanceof Integer && (Integer) args[1] >= 0 && (Integer) args[1] <= l.size())
				l.add((Integer) args[1], args[0]);
			else
				l.add(args[0]);
			return null;
		}
		if ((n.startsWith("removeAll") || n.startsWith("destroyAll")) && argc == 0) {
			children(singular(n.substring(n.startsWith("removeAll") ? 9 : 10))).clear();
			return null;
		}
		if (n.startsWith("remove") && argc == 1) {
			List<Object> l = children(n.substring(6));
			if (args[0] instanceof Integer)
				return l.remove(((Integer) args[0]).intValue());
			if (args[0] instanceof String)
				for (Object o : l)
					if (args[0].equals(of(o) == null ? null : of(o).id))
						return l.remove(o) ? o : null;
			l.remove(args[0]);
			return null;
		}
		if (n.startsWith("numberOf"))
			return Integer.valueOf(children(singular(n.substring(8))).size());
		if (n.startsWith("indexOf") && argc == 1)
			return Integer.valueOf(children(n.substring(7)).indexOf(args[0]));
		if (n.startsWith("has") && argc == 0)
			return Boolean.valueOf(!children(singular(n.substring(3))).isEmpty());
		if (n.startsWith("get") && r.isArray()) {
			List<Object> l = children(singular(n.substring(3)));
			return l.toArray((Object[]) Array.newInstance(r.getComponentType(), l.size()));
		}
		if (n.startsWith("get") && argc == 1 && args[0] instanceof Integer)
			return children(n.substring(3)).get(((Integer) args[0]).intValue());
		if (n.startsWith("set") && argc == 1) {
			properties.put(n.substring(3), args[0]);
			return null;
		}
		if ((n.startsWith("get") || n.startsWith("is")) && argc == 0) {
			String p = n.substring(n.startsWith("is") ? 2 : 3);
			Object v = properties.containsKey(p) ? properties.get(p) : bound(bindings.get(p));
			if (v == null && r == boolean.class)
				return Boolean.valueOf(n.equals("getEnabled") || n.equals("isEnabled"));
			if (r == int.class)
				return Integer.valueOf(v == null ? 0 : ((Number) v).intValue());
			if (r == long.class)
				return Long.valueOf(v == null ? 0 : ((Number) v).longValue());
			return v;
		}
		// Any method that none of the name patterns above match throws here, while the framework's
		// elements implement every method of their interfaces.
		throw new UnsupportedOperationException(type.getSimpleName() + "." + n);
	}

	/** the value at a context path (nodes by their lead selection) of the view, or null */
	private Object bound(String path) {
		if (path == null || !(view instanceof WDController))
			return null;
		try {
			IWDNode n = ((WDController) view).rootNode();
			String[] seg = path.split("\\.");
			for (int i = 0; i < seg.length - 1; i++)
				n = n.getChildNode(seg[i], IWDNode.LEAD_SELECTION);
			IWDNodeElement e = n.getCurrentElement();
			return e == null ? null : e.getAttributeValue(seg[seg.length - 1]);
		} catch (RuntimeException e) {
			return null;
		}
	}

	public String toString() {
		return type.getSimpleName().substring(3) + "#" + id;
	}
}
