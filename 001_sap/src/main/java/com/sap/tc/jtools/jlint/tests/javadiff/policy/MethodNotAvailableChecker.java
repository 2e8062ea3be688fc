/*
 * Reports methods that disappeared, or whose signature changed, between API versions, unless the
 * old method is still reachable through the class hierarchy. Both check methods first call
 * checkSupertypes4Method. When that finds a public or protected match in the declaring class's
 * hierarchy, Comparator1 compares the match with the old method using the change's related-changes
 * bundle, and the checker reports nothing itself. Otherwise the check builds METHOD, CHANGED_CLASS
 * and INCOMPATIBE_CLASS properties and flags deprecation and metadata from the old declaration. It
 * then reports under a key specific to the kind of change.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.policy;

import com.sap.tc.jtools.jlint.javaelements.MethodInterface;
import com.sap.tc.jtools.jlint.jom.interfaces.Modifier;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.ChangeBundle;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.Comparator1;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.MethodMissing;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.SignatureChanged;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassBinding;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.MethodBinding;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.MethodProxy;
import com.sap.tc.jtools.jlint.tests.javadiff.util.CheckingUtil;

import java.util.Properties;

public class MethodNotAvailableChecker extends ChangeChecker {
  
  /**
   * Initialize a ChangeChecker.
   * @param reporter a policy
   */
  public MethodNotAvailableChecker(final AbstractPolicy reporter) {
    super(reporter);
  }
  
  /**
   * @param change change description container
   */
  @Override
  public void check(final MethodMissing change) {
    // An early return means an accessible method matching the missing one exists higher in the
    // hierarchy, so no apidiff.missingMethod report is made for it.
    if (checkSupertypes4Method(change.getDeclaringClass(),
        change.getMissingMethod(), change.getRelatedChanges())) {
      return;
    }
    
    // METHOD holds MethodProxy's string form of the missing method, not just its bare name.
    final String method
          = MethodProxy.getStrRepOfMethod(change.getMissingMethod());
    final String incompatibleClass = change.getDeclaringClassName();
    final String changedClass
      = change.getTargetClass().getPackageName()
          + "."
          + change.getTargetClass().getClassName();
    final Properties p = new Properties();
    p.setProperty("METHOD", method);
    p.setProperty("CHANGED_CLASS", changedClass);
    p.setProperty("INCOMPATIBE_CLASS", incompatibleClass);
    
    final MethodInterface oldMethod = change.getOldVersionOfMethod();
    if (oldMethod != null) {
      // Deprecation is read through getOldVersionOfMethod, while the metadata below is read
      // through getMissingMethod; the cast requires a javaelements.Method.
      if (((com.sap.tc.jtools.jlint.javaelements.Method) oldMethod).isDeprecated()) {
        p.setProperty("DEPRECATED", "true");
      }
    }
    // get metadata tag with SC number and DC name from missing method declaration
    final MethodInterface missingMethod = change.getMissingMethod();
    // The defining class must be a javaelements.Class, otherwise the cast throws
    // ClassCastException.
    final com.sap.tc.jtools.jlint.javaelements.Class definingClass
      = (com.sap.tc.jtools.jlint.javaelements.Class) missingMethod.getDefiningClass();
    final com.sap.tc.jtools.jlint.javaelements.MetadataTagInterface meta
      = definingClass.getMetadata();
    if (meta != null) {
      final String scName = meta.getSCName();
      final String dcName = meta.getDCName();
      p.put("SC_NAME", scName);
      p.put("DC_NAME", dcName);
    }
    
    reporter.reportIncompatibleChange(change, "apidiff.missingMethod", p);
  }
  
  /**
   * @param change change description container
   */
  @Override
  public void check(final SignatureChanged change) {
    // The same hierarchy lookup as for a missing method, this time searching for the old
    // signature; a hit suppresses the changedMethodSignature report.
    if (checkSupertypes4Method(change.getDeclaringClass(),
      change.getOldVersionOfMethod(), change.getRelatedChanges())) {
        return;
    }
    
    final String name
      = MethodProxy.getStrRepOfMethod(change.getOldVersionOfMethod());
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
      if (((com.sap.tc.jtools.jlint.javaelements.Method) oldMethod).isDeprecated()) {
        p.setProperty("DEPRECATED", "true");
      }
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
    
    reporter.reportIncompatibleChange(change, "apidiff.changedMethodSignature", p);
  }
  
  
  /**
   * Returns true when CheckingUtil.findMethodInHierarchy finds the given method in the hierarchy
   * of declaringClass with public or protected access, after passing the found and the old method
   * to Comparator1 along with bundle and declaringClass. It returns false without touching bundle
   * when nothing is found, or when the match is neither public nor protected.
   */
  private boolean checkSupertypes4Method(
      final ClassBinding declaringClass,
      final MethodInterface missing,
      final ChangeBundle bundle) {
    final MethodBinding found
          = CheckingUtil.findMethodInHierarchy(declaringClass, missing);
    if (found == null) {
      return false;
    }
    if (!Modifier.isPublic(found.getModifiers())
        && !Modifier.isProtected(found.getModifiers())) {
      // found method is not accessible
      return false;
    }
    
    // found-method is accessible by clients
    Comparator1.detectMethodModifierChanges(found, missing,
      bundle, declaringClass);
    
    // Both Comparator1 detections receive the found method, the old method, the change bundle and
    // the declaring class, and run before the caller is told to skip its report.
    Comparator1.detectNewExceptionsAndReturnType(found,
        missing, bundle, declaringClass);
    // true makes the calling check return without building or sending its own report.
    return true;
  }
  
}
