// Stand-in for the checker framework's Java object model (jlint.jom.interfaces), backed by Eclipse JDT: a qualified name.
package com.sap.tc.jtools.jlint.jom.interfaces;

public interface IQualifiedName extends IName {

	ISimpleName getName();
}
