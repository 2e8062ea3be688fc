// Stand-in for the checker framework's model of a Java class (jlint.javaelements).
package com.sap.tc.jtools.jlint.javaelements;

public interface ClassInterface {

	/** The class name without package; inner classes as Outer$Inner. */
	String getClassName();

	/** The package name, null for the default package. */
	String getPckName();

	/** Qualified name of the superclass, null for none. */
	String getSuperclass();

	/** Qualified names of the direct superinterfaces, null or empty for none. */
	String[] getSuperinterfaces();

	boolean isInterface();

	boolean isToplevel();

	/** java.lang.reflect.Modifier flags. */
	int getModifiers();

	FieldInterface[] getFields();

	/** Methods and constructors. */
	MethodInterface[] getMethods();

	ClassInterface[] getInnerClasses();

	boolean isDeprecated();
}
