// Stand-in for the checker framework's Java object model (jlint.jom.interfaces), backed by Eclipse JDT: an import declaration.
package com.sap.tc.jtools.jlint.jom.interfaces;

public interface IImportDeclaration extends Traversable {

	/** The imported name as written. */
	String getName();

	/** The imported package or type, null if unresolved. */
	IBinding resolveBinding();
}
