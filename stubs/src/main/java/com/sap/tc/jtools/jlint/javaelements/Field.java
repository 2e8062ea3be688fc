// Stand-in for the checker framework's field element (jlint.javaelements).
package com.sap.tc.jtools.jlint.javaelements;

import com.sap.tc.jtools.jtci.exceptions.BadTreeException;
import com.sap.tc.jtools.util.structures.StructureTree;

public class Field extends Member implements FieldInterface {

	static final String TAG = "field";

	private final String name;
	private final String type;
	private final String value;

	public Field(String name, int modifiers, String type) {
		this(name, false, modifiers, type, null);
	}

	public Field(String name, int modifiers, String type, String value) {
		this(name, false, modifiers, type, value);
	}

	public Field(String name, boolean deprecated, int modifiers, String type, String value) {
		super(modifiers, deprecated);
		this.name = name;
		this.type = type;
		this.value = value;
	}

	public Field(StructureTree st) throws BadTreeException {
		super(st);
		name = st.getParameter("name");
		type = st.getParameter("type");
		value = st.getParameter("value");
	}

	public StructureTree toStructureTree() {
		StructureTree st = toTree(TAG);
		st.setParameter("name", name);
		st.setParameter("type", type);
		st.setParameter("value", value);
		return st;
	}

	/** Same name and type. */
	public boolean isTheSameAs(Field other) {
		return other != null && name.equals(other.name) && String.valueOf(type).equals(String.valueOf(other.type));
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getValue() {
		return value;
	}

	public String toString() {
		return type + " " + name;
	}
}
