// Stand-in for the checker framework's Java object model (jlint.jom.interfaces), backed by Eclipse JDT: a resolved class, interface, enum or array type.
package com.sap.tc.jtools.jlint.jom.interfaces;

public interface IReferenceTypeBinding extends ITypeBinding {

	/** Simple name. */
	String getIdentifier();

	IPackageBinding getPackage();

	boolean isInterface();

	/** Not nested in another type. */
	boolean isTopLevel();

	/** Declared methods and the non-private methods inherited and not overridden. */
	IMethodBinding[] getAvailableMethods();

	/** null for java.lang.Object and interfaces. */
	IReferenceTypeBinding getSuperclass();

	IReferenceTypeBinding[] getInterfaces();

	IVariableBinding[] getDeclaredFields();

	IMethodBinding[] getDeclaredMethods();

	IReferenceTypeBinding[] getDeclaredTypes();

	/** For arrays, the element type. */
	ITypeBinding getElementType();
}
