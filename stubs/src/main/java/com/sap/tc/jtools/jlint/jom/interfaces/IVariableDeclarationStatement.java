// Stand-in for the checker framework's Java object model (jlint.jom.interfaces), backed by Eclipse JDT: a local variable declaration statement.
package com.sap.tc.jtools.jlint.jom.interfaces;

import java.util.List;

public interface IVariableDeclarationStatement extends Traversable {

	IType getType();
}
