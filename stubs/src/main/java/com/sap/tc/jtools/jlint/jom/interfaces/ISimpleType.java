// Stand-in for the checker framework's Java object model (jlint.jom.interfaces), backed by Eclipse JDT: a simple (named) type reference.
package com.sap.tc.jtools.jlint.jom.interfaces;

public interface ISimpleType extends IType {

	IName getName();

	/** Qualified name of the referenced type, as written if unresolved. */
	String resolveBoundName();
}
