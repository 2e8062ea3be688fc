package com.sap.tc.jtools.jlint.tests.javaapi.tests;

/** Test API Compatibility of Client Sources from 3.5.2 to 3.7.2 API
 * Subclass for the JLint test framework.
 * 
 *
 */
public class APICompatibilityClientEclipse352To372 extends APICompatibilityClient{
	/**
	 * Returns the same string as getTestName.
	 */
	@Override
	public String getName() {
			return "API_Compatibility_Client_3.5.2_To_3.7.2";
	}
	 
	@Override
	public String getTestName() {
		// This key selects the shared delta file state for this test.
		return "API_Compatibility_Client_3.5.2_To_3.7.2";
	}
}
