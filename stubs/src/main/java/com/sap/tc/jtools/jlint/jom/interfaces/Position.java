// Stand-in for the checker framework's Java object model (jlint.jom.interfaces), backed by Eclipse JDT: a place in a source file.
package com.sap.tc.jtools.jlint.jom.interfaces;

public interface Position {

	int getStartPosition();

	int getLength();

	/** 1-based line, 0 if unknown. */
	int getLineNumber();

	/** Absolute file name of the compilation unit. */
	String getFileName();
}
