// Stand-in for the checker framework's Java object model (jlint.jom.interfaces), backed by Eclipse JDT: an instanceof test.
package com.sap.tc.jtools.jlint.jom.interfaces;

public interface IInstanceofExpression extends IExpression {

	IType getRightOperand();
}
