// Stand-in for the UI component framework: base of its enumeration classes. The constants are
// the public static fields of the class; valueOf finds one by name ("left", "LEFT", "ZERO_TO_ONE"
// and "zeroToOne" name the same value) or makes a new one; no name gives null.
package com.sap.tc.webdynpro.progmodel.api;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public abstract class WDEnumValue implements java.io.Serializable {

	private final String name;

	protected WDEnumValue(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}

	private static String norm(String s) {
		return s.replace("_", "").toLowerCase();
	}

	/** the value of that name; null for no name (an unset property) */
	protected static Object valueOf(Class type, String name) {
		if (name == null)
			return null;
		try {
			for (Field f : type.getFields())
				if (Modifier.isStatic(f.getModifiers()) && f.getType() == type && norm(f.getName()).equals(norm(name)))
					return f.get(null);
			java.lang.reflect.Constructor c = type.getDeclaredConstructor(String.class);
			c.setAccessible(true);
			return c.newInstance(name);
		} catch (Exception e) {
			throw new IllegalArgumentException(type.getName() + ": " + name, e);
		}
	}

	public boolean equals(Object o) {
		return o != null && o.getClass() == getClass() && norm(((WDEnumValue) o).name).equals(norm(name));
	}

	public int hashCode() {
		return norm(name).hashCode();
	}
}
