// Stand-in for the checker framework's Java object model (jlint.jom.interfaces), backed by Eclipse JDT: a super.m() call.
package com.sap.tc.jtools.jlint.jom.interfaces;

import java.util.List;

public interface ISuperMethodInvocation extends IExpression {

	String getName();

	List<IExpression> arguments();

	IMethodBinding resolveMethodBinding();
}
