// Stand-in for the checker framework's Java object model (jlint.jom.interfaces), backed by Eclipse JDT: a resolved method or constructor.
package com.sap.tc.jtools.jlint.jom.interfaces;

public interface IMethodBinding extends IBinding {

	String getIdentifier();

	boolean isConstructor();

	IReferenceTypeBinding getDeclaringClass();

	ITypeBinding getReturnType();

	ITypeBinding[] getParameterTypes();

	IReferenceTypeBinding[] getExceptionTypes();

	/** The generic declaration of a parameterized method. */
	IMethodBinding getMethodDeclaration();
}
