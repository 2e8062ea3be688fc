// Stand-in for the checker framework's Java object model (jlint.jom.interfaces), backed by Eclipse JDT: a method or constructor declaration.
package com.sap.tc.jtools.jlint.jom.interfaces;

import java.util.List;

public interface IMethodDeclaration extends Traversable {

	String getName();

	int getModifiers();

	IJavadoc getJavadoc();

	IAnnotation[] getAnnotations();

	boolean isConstructor();

	/** null for a constructor. */
	IType getReturnType();

	List<IVariableDeclaration> parameters();

	List<IName> thrownExceptions();

	IMethodBinding resolveBinding();
}
