// Stand-in for the checker framework's Java object model (jlint.jom.interfaces), backed by Eclipse JDT: a method call.
package com.sap.tc.jtools.jlint.jom.interfaces;

import java.util.List;

public interface IMethodInvocation extends IExpression {

	/** The receiver, null if none written. */
	IExpression getExpression();

	String getName();

	List<IExpression> arguments();

	IMethodBinding resolveMethodBinding();
}
