// Stand-in for the checker framework's Java object model (jlint.jom.interfaces), backed by Eclipse JDT: a package declaration.
package com.sap.tc.jtools.jlint.jom.interfaces;

public interface IPackageDeclaration extends Traversable {

	/** The package name components. */
	String[] getName();
}
