// Stand-in for the checker framework's Java object model (jlint.jom.interfaces), backed by Eclipse JDT: a node of the syntax tree that a visitor walks.
package com.sap.tc.jtools.jlint.jom.interfaces;

public interface Traversable extends Position {

	/** The compilation unit holding the node. */
	ICompilationUnit getCompilationUnit();
}
