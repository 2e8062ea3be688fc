package com.sap.tc.jtools.jlint.tests.javadiff.tests;

/**
 * This class is used to check for Java Doc problems. It uses the
 * CentralMessageInjector class.
 */
public class CentralMessageInjectorJavaDoc extends CentralMessageInjector {

  /**
   * Returns the name of this test.
   */
  public String getTestName() {
    // This name selects the JavaDoc variant of the central messages.
    return "JavaDoc";
  }
}
