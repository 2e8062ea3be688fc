// Stand-in for the checker framework's method / constructor element (jlint.javaelements).
package com.sap.tc.jtools.jlint.javaelements;

import java.util.Arrays;

import com.sap.tc.jtools.jtci.exceptions.BadTreeException;
import com.sap.tc.jtools.util.structures.StructureTree;

public class Method extends Member implements MethodInterface {

	static final String TAG = "method";

	private final String name;
	private final boolean isConstructor;
	private final String returnType;
	private final String[] parameterTypes;
	private final String[] exceptionTypes;

	public Method(String name, boolean isConstructor, int modifiers, String returnType, String[] parameterTypes,
			String[] exceptionTypes) {
		this(name, isConstructor, false, modifiers, returnType, parameterTypes, exceptionTypes);
	}

	public Method(String name, boolean isConstructor, boolean deprecated, int modifiers, String returnType,
			String[] parameterTypes, String[] exceptionTypes) {
		super(modifiers, deprecated);
		this.name = name;
		this.isConstructor = isConstructor;
		this.returnType = returnType;
		this.parameterTypes = parameterTypes == null ? new String[0] : parameterTypes;
		this.exceptionTypes = exceptionTypes == null ? new String[0] : exceptionTypes;
	}

	public Method(StructureTree st) throws BadTreeException {
		super(st);
		name = st.getParameter("name");
		isConstructor = Boolean.parseBoolean(st.getParameter("constructor"));
		returnType = st.getParameter("returnType");
		parameterTypes = names(st, "param");
		exceptionTypes = names(st, "exception");
	}

	public StructureTree toStructureTree() {
		StructureTree st = toTree(TAG);
		st.setParameter("name", name);
		st.setParameter("constructor", String.valueOf(isConstructor));
		st.setParameter("returnType", returnType);
		addNames(st, "param", parameterTypes);
		addNames(st, "exception", exceptionTypes);
		return st;
	}

	/** Same name, kind and parameter types. */
	public boolean isTheSameAs(Method other) {
		return other != null && isConstructor == other.isConstructor
				&& String.valueOf(name).equals(String.valueOf(other.name))
				&& Arrays.equals(parameterTypes, other.parameterTypes);
	}

	public String getMethodName() {
		return name;
	}

	public boolean isConstructor() {
		return isConstructor;
	}

	public String getReturnType() {
		return returnType;
	}

	public String[] getParameterTypes() {
		return parameterTypes;
	}

	public String[] getExceptionTypes() {
		return exceptionTypes;
	}

	public String toString() {
		return (isConstructor ? "<init>" : returnType + " " + name) + Arrays.asList(parameterTypes);
	}
}
