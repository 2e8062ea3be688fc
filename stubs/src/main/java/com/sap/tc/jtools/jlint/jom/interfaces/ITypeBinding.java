// Stand-in for the checker framework's Java object model (jlint.jom.interfaces), backed by Eclipse JDT: a resolved type.
package com.sap.tc.jtools.jlint.jom.interfaces;

public interface ITypeBinding extends IBinding {

	boolean isPrimitive();

	boolean isReference();

	boolean isArray();

	boolean isNullType();
}
