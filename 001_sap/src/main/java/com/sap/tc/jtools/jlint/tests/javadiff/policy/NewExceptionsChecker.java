/*
 * Reports a method whose new version throws exceptions that the old version did not. It names the
 * method by MethodProxy's string form of the new version and adds CHANGED_CLASS and
 * INCOMPATIBE_CLASS. It sets DEPRECATED from the old method, and SC_NAME and DC_NAME from the old
 * method's defining class when a metadata tag exists. It then reports under
 * apidiff.changedExceptions.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.policy;

import com.sap.tc.jtools.jlint.javaelements.MethodInterface;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.NewExceptionsThrown;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.MethodProxy;

import java.util.Properties;

public class NewExceptionsChecker extends ChangeChecker {
  
  /**
   * Initialize a ChangeChecker.
   * @param reporter a policy
   */
  public NewExceptionsChecker(final AbstractPolicy reporter) {
    super(reporter);
  }
  
  /**
   * @param change change description container
   */
  @Override
  public void check(final NewExceptionsThrown change) {
    
    // The method is named from its new version, while deprecation and metadata come from the old
    // one.
    final String name
      = MethodProxy.getStrRepOfMethod(change.getNewVersionOfMethod());
    
    final String incompatibleClass = change.getDeclaringClassName();
    final String changedClass
          = change.getTargetClass().getPackageName()
              + "."
              + change.getTargetClass().getClassName();
    final Properties p = new Properties();
    p.setProperty("METHOD", name);
    p.setProperty("CHANGED_CLASS", changedClass);
    p.setProperty("INCOMPATIBE_CLASS", incompatibleClass);
    
    final MethodInterface oldMethod = change.getOldVersionOfMethod();
    if (oldMethod != null) {
      // The cast requires the old method to be a javaelements.Method.
      if (((com.sap.tc.jtools.jlint.javaelements.Method) oldMethod).isDeprecated()) {
        p.setProperty("DEPRECATED", "true");
      }
    }
    // get metadata tag with SC number and DC name from old method declaration
    final MethodInterface oldMethodAgain = change.getOldVersionOfMethod();
    // The old method's defining class must be a javaelements.Class for this cast to succeed.
    final com.sap.tc.jtools.jlint.javaelements.Class definingClass
      = (com.sap.tc.jtools.jlint.javaelements.Class) oldMethodAgain.getDefiningClass();
    final com.sap.tc.jtools.jlint.javaelements.MetadataTagInterface meta
      = definingClass.getMetadata();
    if (meta != null) {
      final String scName = meta.getSCName();
      final String dcName = meta.getDCName();
      p.put("SC_NAME", scName);
      p.put("DC_NAME", dcName);
    }
    
    reporter.reportIncompatibleChange(change, "apidiff.changedExceptions", p);
  }
  
}
