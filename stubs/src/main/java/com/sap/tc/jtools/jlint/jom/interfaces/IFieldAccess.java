// Stand-in for the checker framework's Java object model (jlint.jom.interfaces), backed by Eclipse JDT: a field access expression.
package com.sap.tc.jtools.jlint.jom.interfaces;

public interface IFieldAccess extends IExpression {

	IExpression getExpression();

	String getName();

	IVariableBinding resolveBinding();
}
