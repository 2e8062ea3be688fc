// Stand-in for the checker framework's Java object model (jlint.jom.interfaces), backed by Eclipse JDT: one declared field (one per variable of a field declaration).
package com.sap.tc.jtools.jlint.jom.interfaces;

public interface IFieldDeclaration extends Traversable {

	String getName();

	IType getType();

	int getModifiers();

	IJavadoc getJavadoc();

	IAnnotation[] getAnnotations();

	IVariableBinding resolveBinding();
}
