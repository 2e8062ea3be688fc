package com.sap.tc.jtools.jlint.tests.javadiff.tests;

/**
 * This class is used to check for API Packaging problems. It uses the
 * CentralMessageInjector class.
 */
public class CentralMessageInjectorAPIPackaging extends CentralMessageInjector {

  /**
   * Returns the name of this test.
   */
  public String getTestName() {
    // This name selects the API Packaging variant of the central messages.
    return "API_Packaging";
  }
}
