// Stand-in for the checker framework's metadata of a class in an API description
// (jlint.javaelements): classification and owning software component / development component.
package com.sap.tc.jtools.jlint.javaelements;

public interface MetadataTagInterface {

	/** Software component name, empty if unknown. */
	String getSCName();

	/** Development component name, empty if unknown. */
	String getDCName();
}
