// Stand-in for the data dictionary runtime: types are named "ddic:..." (dictionary types) or
// "java:<class>"; each request makes a fresh type so that value sets are not shared.
package com.sap.dictionary.runtime;

import java.util.Locale;

import com.sap.typeservices.IModifiableSimpleValueSet;
import com.sap.typeservices.SimpleValueSet;

public class DdDictionaryPool {

	private static final DdDictionaryPool INSTANCE = new DdDictionaryPool();

	public static DdDictionaryPool getInstance() {
		return INSTANCE;
	}

	public IBroker createBroker(ClassLoader loader, Locale locale) {
		return new IBroker() {
			public ISimpleType getPredefinedSimpleType(Class javaClass) {
				return new Type("java:" + javaClass.getName(), javaClass);
			}
		};
	}

	public ISimpleTypeModifiable typeFor(String name) {
		Class c = Object.class;
		if (name.startsWith("java:"))
			try {
				c = Class.forName(name.substring(5));
			} catch (ClassNotFoundException e) {
				// an unknown class stays a plain object type
			}
		else if (name.endsWith(".string"))
			c = String.class;
		else if (name.endsWith(".boolean"))
			c = Boolean.class;
		else if (name.endsWith(".integer"))
			c = Integer.class;
		else if (name.endsWith(".long"))
			c = Long.class;
		return new Type(name, c);
	}

	static class Type implements ISimpleTypeModifiable, ISimpleType.ISVServices, java.io.Serializable {
		private final String name;
		private final Class cls;
		private final SimpleValueSet values = new SimpleValueSet();

		Type(String name, Class cls) {
			this.name = name;
			this.cls = cls;
		}

		public String getName() {
			return name;
		}

		public Class getAssociatedClass() {
			return cls;
		}

		public ISVServices getSVServices() {
			return this;
		}

		public IModifiableSimpleValueSet getModifiableSimpleValueSet() {
			return values;
		}

		public com.sap.typeservices.ISimpleValueSet getValues() {
			return values;
		}
	}
}
