// Stand-in for the checker framework's test parameter (jtci): a named value handed to a check.
package com.sap.tc.jtools.jtci.parameters;

public interface ParameterInterface {

	String getName();

	/** String, String[], Boolean or Integer, as the check expects it. */
	Object getValue();
}
