// Stand-in for the checker framework's Java object model (jlint.jom.interfaces), backed by Eclipse JDT: a parameter or local variable.
package com.sap.tc.jtools.jlint.jom.interfaces;

public interface IVariableDeclaration extends Traversable {

	ISimpleName getName();

	IType getType();

	IVariableBinding resolveBinding();
}
