package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.jom.interfaces.IAssignment;
import com.sap.tc.jtools.jlint.jom.interfaces.ICastExpression;
import com.sap.tc.jtools.jlint.jom.interfaces.IClassInstanceCreation;
import com.sap.tc.jtools.jlint.jom.interfaces.IFieldAccess;
import com.sap.tc.jtools.jlint.jom.interfaces.IMethodInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.ISimpleType;
import com.sap.tc.jtools.jlint.jom.interfaces.ISuperConstructorInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.ISuperMethodInvocation;
import com.sap.tc.jtools.jtci.parameters.ParameterInterface;

/**
 * This is the super-class of tests that determine the messages from a central
 * message file. Currently, there are two subclasses: one is for JavaDoc checks
 * and one is for the API Packaging.
 */
public class CentralMessageInjector extends MessageInjector {
  /** 
   * No project message file is used.
   */
  protected String getProjectFilename() {
    return null;
  }

  /**
   * Central files are passed via check parameter CENTRAL_MESSAGEFILENAME.
   * 
   * @return array of places to look for the central properties file
   */
  protected String[] getCentralFilenames() {
    // A missing parameter yields an empty array rather than null, so callers can loop over the
    // result without a null check.
    ParameterInterface tmp = getParameter("CENTRAL_MESSAGEFILENAME");
    if (tmp != null) {
      // The cast assumes the parameter value is a String array; any other value type fails here
      // with a ClassCastException.
      String[] result = (String[]) tmp.getValue();
      return result;
    }
    return new String[] {};
  }

  /**
   * Returns the name of this test.
   */
  public String getTestName() {
    // Subclasses override this name; the base name is used only when this class itself is run as a
    // test.
    return "CentralMessageInjector";
  }

  /**
   * Always return true.
   */
  public boolean visit7(IMethodInvocation node) {
    // Returning true lets traversal continue into the children of every visited node kind listed
    // here.
    return true;
  }

  /**
   * Always return true.
   */
  public boolean visit7(ISuperMethodInvocation node) {
    return true;
  }

  /**
   * Always return true.
   */
  public boolean visit7(IFieldAccess node) {
    return true;
  }

  /**
   * Always return true.
   */
  public boolean visit7(IAssignment node) {
    return true;
  }

  /**
   * Always return true.
   */
  public boolean visit7(ISimpleType node) {
    return true;
  }

  /**
   * Always return true.
   */
  public boolean visit7(IClassInstanceCreation node) {
    return true;
  }

  /**
   * Always return true.
   */
  public boolean visit7(ICastExpression node) {
    return true;
  }

  /**
   * Always return true.
   */
  public boolean visit7(ISuperConstructorInvocation node) {
    return true;
  }
}
