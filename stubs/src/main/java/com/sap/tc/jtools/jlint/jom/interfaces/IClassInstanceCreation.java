// Stand-in for the checker framework's Java object model (jlint.jom.interfaces), backed by Eclipse JDT: a new expression.
package com.sap.tc.jtools.jlint.jom.interfaces;

import java.util.List;

public interface IClassInstanceCreation extends IExpression {

	IType getType();

	IExpression getExpression();

	List<IExpression> arguments();

	IMethodBinding resolveConstructorBinding();
}
