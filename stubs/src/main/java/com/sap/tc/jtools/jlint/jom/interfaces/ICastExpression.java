// Stand-in for the checker framework's Java object model (jlint.jom.interfaces), backed by Eclipse JDT: a cast.
package com.sap.tc.jtools.jlint.jom.interfaces;

public interface ICastExpression extends IExpression {

	IType getType();

	IExpression getExpression();
}
