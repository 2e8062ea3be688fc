package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.javaelements.MethodInterface;
import com.sap.tc.jtools.jlint.jom.interfaces.Position;

import java.util.List;

/**
 * A method that can also be traversed to its return and exception types.
 */
public interface MethodBinding extends MethodInterface {
	/**
	 * Allows following the declared return type into its class.
	 */
	ClassBinding getReturnTypeTraverse();
	
	/**
	 * One entry per declared exception type.
	 */
	List<ClassTraversable> getExceptionTypesTraverse();

	 /**
	 * Returns the declaration position of this element it is aviable.
	 *
	 * @return the position of this element or <code>null</code>, if it
	 * is not an element read from source.
	 */
	Position getSourceLocation();
}
