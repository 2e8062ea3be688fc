package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.javaelements.FieldInterface;
import com.sap.tc.jtools.jlint.jom.interfaces.Position;

/**
 * Getting field information in different forms
 * 
 */
public interface FieldBinding extends FieldInterface {

	/**
	 * Returns the binding of the field's type, which may be a class or an
	 * interface.
	 */
	ClassBinding getTypeBinding();

	/**
	 * Returns the source code location of this field.
	 */
	Position getSourceLocation();

	/**
	 * Return the qualified name of the field.
	 */
	String getQualifiedName();
}
