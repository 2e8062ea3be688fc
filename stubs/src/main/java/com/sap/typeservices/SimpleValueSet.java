// Stand-in for the UI framework's type services: value set kept in insertion order.
package com.sap.typeservices;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class SimpleValueSet implements IModifiableSimpleValueSet, java.io.Serializable {

	private final Map<Object, String> map = new LinkedHashMap<Object, String>();

	public int size() {
		return map.size();
	}

	public Object get(Object key) {
		return map.get(key);
	}

	public String getText(Object key) {
		return map.get(key);
	}

	public boolean containsKey(Object key) {
		return map.containsKey(key);
	}

	public Set keySet() {
		return map.keySet();
	}

	public void put(Object key, String text) {
		map.put(key, text);
	}

	public void add(Object key, String text) {
		map.put(key, text);
	}

	public void removeKey(Object key) {
		map.remove(key);
	}

	public void clear() {
		map.clear();
	}

	public String toString() {
		return map.toString();
	}
}
