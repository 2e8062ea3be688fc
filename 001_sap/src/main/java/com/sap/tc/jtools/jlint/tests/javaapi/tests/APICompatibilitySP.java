package com.sap.tc.jtools.jlint.tests.javaapi.tests;

/** Test API Compatibility
 * Subclass for the JLint test framework.
 * 
 *
 */
public class APICompatibilitySP  extends APICompatibility {

	@Override
	public String getTestName() {
		
			// This key selects the shared delta file state for this test.
			return "API_Compatibility_SP";
		
	}

		
	
}
