// Stand-in helper of the checker framework's javaelements: what fields and methods share
// (modifiers, deprecation now and in the previous release, defining class) and its XML form.
package com.sap.tc.jtools.jlint.javaelements;

import com.sap.tc.jtools.jtci.exceptions.BadTreeException;
import com.sap.tc.jtools.util.structures.StructureTree;

abstract class Member {

	protected final int modifiers;
	private boolean deprecatedCurr;
	private boolean deprecatedPrev;
	private ClassInterface definingClass;

	Member(int modifiers, boolean deprecatedCurr) {
		this.modifiers = modifiers;
		this.deprecatedCurr = deprecatedCurr;
	}

	Member(StructureTree st) throws BadTreeException {
		this(toInt(st, "modifiers"), Boolean.parseBoolean(st.getParameter("deprecatedCurr")));
		deprecatedPrev = Boolean.parseBoolean(st.getParameter("deprecatedPrev"));
	}

	static int toInt(StructureTree st, String name) throws BadTreeException {
		try {
			return Integer.parseInt(st.getParameter(name));
		} catch (NumberFormatException e) {
			throw new BadTreeException("attribute " + name + " of " + st.getTag() + " is not a number");
		}
	}

	static String[] names(StructureTree st, String tag) {
		StructureTree[] c = st.getChildren(tag);
		String[] result = new String[c.length];
		for (int i = 0; i < c.length; i++) {
			result[i] = c[i].getParameter("name");
		}
		return result;
	}

	static void addNames(StructureTree st, String tag, String[] names) {
		for (int i = 0; names != null && i < names.length; i++) {
			StructureTree c = new StructureTree(tag);
			c.setParameter("name", names[i]);
			st.addNewChild(c);
		}
	}

	StructureTree toTree(String tag) {
		StructureTree st = new StructureTree(tag);
		st.setParameter("modifiers", String.valueOf(modifiers));
		st.setParameter("deprecatedCurr", String.valueOf(deprecatedCurr));
		st.setParameter("deprecatedPrev", String.valueOf(deprecatedPrev));
		return st;
	}

	public int getModifiers() {
		return modifiers;
	}

	public boolean isDeprecated() {
		return deprecatedCurr;
	}

	public boolean getDeprecatedCurr() {
		return deprecatedCurr;
	}

	public void setDeprecatedCurr(boolean value) {
		deprecatedCurr = value;
	}

	public boolean getDeprecatedPrev() {
		return deprecatedPrev;
	}

	public void setDeprecatedPrev(boolean value) {
		deprecatedPrev = value;
	}

	public ClassInterface getDefiningClass() {
		return definingClass;
	}

	public void setDefiningClass(ClassInterface c) {
		definingClass = c;
	}
}
