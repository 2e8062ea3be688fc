// Stand-in for the checker framework's model of a method or constructor (jlint.javaelements).
package com.sap.tc.jtools.jlint.javaelements;

public interface MethodInterface {

	/** The method name, null for a constructor. */
	String getMethodName();

	boolean isConstructor();

	int getModifiers();

	/** Qualified return type name, null for a constructor. */
	String getReturnType();

	String[] getParameterTypes();

	String[] getExceptionTypes();

	ClassInterface getDefiningClass();

	void setDefiningClass(ClassInterface c);

	boolean isDeprecated();
}
