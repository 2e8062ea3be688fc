// Stand-in for the checker framework's Java object model (jlint.jom.interfaces), backed by Eclipse JDT: a simple or qualified name.
package com.sap.tc.jtools.jlint.jom.interfaces;

public interface IName extends IExpression {

	/** What the name stands for, null if unresolved. */
	IBinding resolveBinding();
}
