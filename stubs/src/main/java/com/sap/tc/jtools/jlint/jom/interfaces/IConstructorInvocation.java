// Stand-in for the checker framework's Java object model (jlint.jom.interfaces), backed by Eclipse JDT: a this(...) call.
package com.sap.tc.jtools.jlint.jom.interfaces;

import java.util.List;

public interface IConstructorInvocation extends Traversable {

	List<IExpression> arguments();

	IMethodBinding resolveConstructorBinding();
}
