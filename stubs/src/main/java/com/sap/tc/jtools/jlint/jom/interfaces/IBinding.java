// Stand-in for the checker framework's Java object model (jlint.jom.interfaces), backed by Eclipse JDT: what a name stands for.
package com.sap.tc.jtools.jlint.jom.interfaces;

public interface IBinding {

	/** Qualified name; inner types as Outer$Inner. */
	String getName();

	int getModifiers();

	boolean isDeprecated();
}
