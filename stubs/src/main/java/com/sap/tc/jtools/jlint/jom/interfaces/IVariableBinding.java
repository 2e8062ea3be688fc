// Stand-in for the checker framework's Java object model (jlint.jom.interfaces), backed by Eclipse JDT: a resolved field or variable.
package com.sap.tc.jtools.jlint.jom.interfaces;

public interface IVariableBinding extends IBinding {

	ITypeBinding getType();

	/** null for a local variable. */
	IReferenceTypeBinding getDeclaringClass();
}
