// Stand-in for the checker framework's Java object model (jlint.jom.interfaces), backed by Eclipse JDT: a type reference.
package com.sap.tc.jtools.jlint.jom.interfaces;

public interface IType extends Traversable {

	ITypeBinding resolveBinding();
}
