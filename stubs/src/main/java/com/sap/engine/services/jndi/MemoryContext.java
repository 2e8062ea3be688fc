/*
 * Stand-in for the engine's JNDI provider: a context over the process-wide in-memory tree.
 * Names are paths split at "/"; a leading "/" is ignored. A subcontext is a prefix.
 */
package com.sap.engine.services.jndi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.naming.Binding;
import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.NotContextException;

public class MemoryContext implements Context {
	private static final Object SUBCONTEXT = new Object();
	private static final Map<String, Object> TREE = Collections.synchronizedMap(new TreeMap<>());

	private final String prefix;
	private final Hashtable<Object, Object> environment = new Hashtable<>();

	MemoryContext(String prefix, Hashtable<?, ?> environment) {
		this.prefix = prefix;
		if (environment != null) {
			this.environment.putAll(environment);
		}
	}

	private String path(String name) {
		String n = name.trim();
		while (n.startsWith("/")) {
			n = n.substring(1);
		}
		while (n.endsWith("/")) {
			n = n.substring(0, n.length() - 1);
		}
		return prefix.isEmpty() ? n : (n.isEmpty() ? prefix : prefix + "/" + n);
	}

	public Object lookup(String name) throws NamingException {
		String p = path(name);
		if (p.isEmpty() || p.equals(prefix)) {
			return new MemoryContext(p, environment);
		}
		Object o = TREE.get(p);
		if (o == null) {
			throw new NameNotFoundException(name);
		}
		return o == SUBCONTEXT ? new MemoryContext(p, environment) : o;
	}

	public void bind(String name, Object obj) throws NamingException {
		String p = path(name);
		synchronized (TREE) {
			if (TREE.containsKey(p)) {
				throw new NameAlreadyBoundException(name);
			}
			TREE.put(p, obj);
		}
	}

	public void rebind(String name, Object obj) {
		TREE.put(path(name), obj);
	}

	public void unbind(String name) {
		TREE.remove(path(name));
	}

	public void rename(String oldName, String newName) throws NamingException {
		Object o = lookup(oldName);
		bind(newName, o);
		unbind(oldName);
	}

	private List<String> children(String name) {
		String p = path(name);
		String base = p.isEmpty() ? "" : p + "/";
		List<String> out = new ArrayList<>();
		synchronized (TREE) {
			for (String key : TREE.keySet()) {
				if (key.startsWith(base) && key.indexOf('/', base.length()) < 0) {
					out.add(key);
				}
			}
		}
		return out;
	}

	/**
	 * Unlike the javax.naming.Context contract, which throws NameNotFoundException for an unbound
	 * name and NotContextException for a name bound to a plain object, this stub returns an empty
	 * enumeration in both cases.
	 */
	public NamingEnumeration<NameClassPair> list(String name) {
		List<NameClassPair> out = new ArrayList<>();
		for (String key : children(name)) {
			Object o = TREE.get(key);
			out.add(new NameClassPair(key.substring(key.lastIndexOf('/') + 1),
					o == SUBCONTEXT ? Context.class.getName() : o.getClass().getName()));
		}
		return new ListEnumeration<>(out);
	}

	public NamingEnumeration<Binding> listBindings(String name) throws NamingException {
		List<Binding> out = new ArrayList<>();
		for (String key : children(name)) {
			String child = key.substring(key.lastIndexOf('/') + 1);
			out.add(new Binding(child, lookup(name + "/" + child)));
		}
		return new ListEnumeration<>(out);
	}

	/**
	 * The Context contract throws NameAlreadyBoundException for a name that is already bound, but
	 * this stub marks an existing subcontext again and returns a fresh context for it, refusing
	 * only a name bound to a plain object.
	 */
	public Context createSubcontext(String name) throws NamingException {
		String p = path(name);
		synchronized (TREE) {
			Object o = TREE.get(p);
			if (o != null && o != SUBCONTEXT) {
				throw new NotContextException(name);
			}
			TREE.put(p, SUBCONTEXT);
		}
		return new MemoryContext(p, environment);
	}

	/**
	 * The Context contract refuses a non-empty context with ContextNotEmptyException. This stub
	 * removes only the entry under the name itself, so bindings below it stay in the tree and can
	 * still be looked up by their full paths.
	 */
	public void destroySubcontext(String name) {
		TREE.remove(path(name));
	}

	public Object lookup(Name name) throws NamingException { return lookup(name.toString()); }
	public void bind(Name name, Object obj) throws NamingException { bind(name.toString(), obj); }
	public void rebind(Name name, Object obj) { rebind(name.toString(), obj); }
	public void unbind(Name name) { unbind(name.toString()); }
	public void rename(Name oldName, Name newName) throws NamingException { rename(oldName.toString(), newName.toString()); }
	public NamingEnumeration<NameClassPair> list(Name name) { return list(name.toString()); }
	public NamingEnumeration<Binding> listBindings(Name name) throws NamingException { return listBindings(name.toString()); }
	public void destroySubcontext(Name name) { destroySubcontext(name.toString()); }
	public Context createSubcontext(Name name) throws NamingException { return createSubcontext(name.toString()); }
	public Object lookupLink(Name name) throws NamingException { return lookup(name); }
	public Object lookupLink(String name) throws NamingException { return lookup(name); }

	public NameParser getNameParser(Name name) { return CompositeName::new; }
	public NameParser getNameParser(String name) { return CompositeName::new; }
	public Name composeName(Name name, Name prefix) throws NamingException { return ((Name) prefix.clone()).addAll(name); }
	public String composeName(String name, String prefix) { return prefix.isEmpty() ? name : prefix + "/" + name; }
	public Object addToEnvironment(String propName, Object propVal) { return environment.put(propName, propVal); }
	public Object removeFromEnvironment(String propName) { return environment.remove(propName); }
	public Hashtable<?, ?> getEnvironment() { return (Hashtable<?, ?>) environment.clone(); }
	public void close() { }
	public String getNameInNamespace() { return prefix; }

	private static final class ListEnumeration<T> implements NamingEnumeration<T> {
		private final List<T> items;
		private int next;

		ListEnumeration(List<T> items) { this.items = items; }
		public T next() { return items.get(next++); }
		public boolean hasMore() { return next < items.size(); }
		public boolean hasMoreElements() { return hasMore(); }
		public T nextElement() { return next(); }
		public void close() { }
	}
}
