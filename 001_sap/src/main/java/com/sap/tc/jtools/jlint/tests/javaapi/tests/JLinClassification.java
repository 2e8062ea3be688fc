/*
 * Configures the API classification test under the name JLin_Classification for the customer
 * delivery.
 */
package com.sap.tc.jtools.jlint.tests.javaapi.tests;

public class JLinClassification extends APIClassification {

  @Override
  public String getTestName() {
    return "JLin_Classification";
  }

  @Override
  protected String getDeliveryName() {
    return "customer delivery";
  }

}
