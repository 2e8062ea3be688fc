// Stand-in for the checker framework's Java object model (jlint.jom.interfaces), backed by Eclipse JDT: a class, interface, enum or annotation type declaration.
package com.sap.tc.jtools.jlint.jom.interfaces;

import java.util.List;

public interface ITypeDeclaration extends Traversable {

	ISimpleName getName();

	int getModifiers();

	/** null if none. */
	IJavadoc getJavadoc();

	IAnnotation[] getAnnotations();

	IReferenceTypeBinding resolveBinding();

	/** Member types. */
	ITypeDeclaration[] getTypes();

	IMethodDeclaration[] getMethods();

	IFieldDeclaration[] getFields();

	boolean isInterface();

	boolean isMemberTypeDeclaration();

	boolean isLocalTypeDeclaration();

	boolean isTopLevel();

	/** null if none written. */
	IType getSuperClassType();

	List<IType> getSuperInterfaceTypes();
}
