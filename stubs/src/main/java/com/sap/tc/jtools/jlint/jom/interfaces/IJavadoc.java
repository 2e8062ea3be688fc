// Stand-in for the checker framework's Java object model (jlint.jom.interfaces), backed by Eclipse JDT: a javadoc comment.
package com.sap.tc.jtools.jlint.jom.interfaces;

public interface IJavadoc extends Traversable {

	/** The comment text as in the source. */
	String getText();
}
