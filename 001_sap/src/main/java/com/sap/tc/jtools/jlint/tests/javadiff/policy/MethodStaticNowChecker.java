/*
 * Reports an instance method that became static in the new API version, unless the old method was
 * final. It builds METHOD from the new method's string form, plus CHANGED_CLASS and
 * INCOMPATIBE_CLASS. It flags DEPRECATED, and adds SC_NAME and DC_NAME from the old method's
 * defining class when a metadata tag exists. It then reports under apidiff.changedMethodStaticNow.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.policy;

import com.sap.tc.jtools.jlint.javaelements.MethodInterface;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.MethodStaticNow;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.MethodProxy;

import java.lang.reflect.Modifier;
import java.util.Properties;

public class MethodStaticNowChecker extends ChangeChecker {
  
  /**
   * Initialize a ChangeChecker.
   * @param reporter a policy
   */
  public MethodStaticNowChecker(final AbstractPolicy reporter) {
    super(reporter);
  }
  
  /**
   * @param change change description container
   */
  @Override
  public void check(final MethodStaticNow change) {
    
    final MethodInterface newMethod = change.getNewVersionOfMethod();
    final MethodInterface oldMethod = change.getOldVersionOfMethod();
    // Modifier here is java.lang.reflect.Modifier, so getModifiers is read as standard Java flag
    // bits; an old method with the final bit set produces no report at all.
    if (Modifier.isFinal(oldMethod.getModifiers())) {
      // final old methods are not reported
      return;
    }
        
    // The reported signature comes from the new version of the method, while deprecation and
    // metadata below come from the old one.
    final String name = MethodProxy.getStrRepOfMethod(newMethod);
        
    final String incompatibleClass = change.getDeclaringClassName();
    final String changedClass
        = change.getTargetClass().getPackageName()
            + "."
            + change.getTargetClass().getClassName();
    final Properties p = new Properties();
    p.setProperty("METHOD", name);
    p.setProperty("CHANGED_CLASS", changedClass);
    p.setProperty("INCOMPATIBE_CLASS", incompatibleClass);
    
    // The old method must be a javaelements.Method for this cast to succeed.
    if (((com.sap.tc.jtools.jlint.javaelements.Method) oldMethod).isDeprecated()) {
      p.setProperty("DEPRECATED", "true");
    }
    // get metadata tag with SC number and DC name from old method declaration
    final MethodInterface oldMethodAgain = change.getOldVersionOfMethod();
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
    
    reporter.reportIncompatibleChange(change,
          "apidiff.changedMethodStaticNow", p);
  }
  
}
