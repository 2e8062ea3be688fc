// Stand-in for the checker framework's Java object model (jlint.jom.interfaces), backed by Eclipse JDT: an expression.
package com.sap.tc.jtools.jlint.jom.interfaces;

public interface IExpression extends Traversable {

	/** The type of the expression, null if it cannot be resolved. */
	ITypeBinding resolveTypeBinding();
}
