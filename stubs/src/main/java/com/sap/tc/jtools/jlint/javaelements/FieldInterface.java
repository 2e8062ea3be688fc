// Stand-in for the checker framework's model of a field (jlint.javaelements).
package com.sap.tc.jtools.jlint.javaelements;

public interface FieldInterface {

	String getName();

	int getModifiers();

	/** Qualified type name. */
	String getType();

	/** The constant value as text, null if none. */
	String getValue();

	ClassInterface getDefiningClass();

	void setDefiningClass(ClassInterface c);

	boolean isDeprecated();
}
