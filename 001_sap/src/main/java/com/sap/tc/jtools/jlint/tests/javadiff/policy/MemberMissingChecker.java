/*
 * Turns two kinds of removal, a field missing from a class and an inner class missing from it,
 * into incompatibility reports for the policy held by ChangeChecker. Each check method fills a
 * Properties bag with message values. It adds a DEPRECATED flag when the old declaration was
 * deprecated, and copies SC_NAME and DC_NAME from the old declaring class's metadata tag when one
 * exists. It then hands the bag to reporter.reportIncompatibleChange under a fixed message key.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.policy;

import com.sap.tc.jtools.jlint.javaelements.ClassInterface;
import com.sap.tc.jtools.jlint.javaelements.FieldInterface;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.InnerClassMissing;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.MissingField;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassOldProxy;

import java.util.Properties;

public class MemberMissingChecker extends ChangeChecker {
  
  /**
   * Initialize a ChangeChecker.
   * @param reporter a policy
   */
  public MemberMissingChecker(final AbstractPolicy reporter) {
    // Hands the policy to ChangeChecker; both check methods later report through its reporter
    // field.
    super(reporter);
  }
  
  /**
   * @param change change description container
   */
  @Override
  public void check(final MissingField change) {
    final FieldInterface oldField = change.getOldVersionOfField();
    final String field = oldField.getName();
    final String incompatibleClass = change.getDeclaringClassName();
    // Built as package name, a dot, then class name, e.g. package a.b with class C gives a.b.C.
    final String changedClass
          = change.getTargetClass().getPackageName()
              + "."
              + change.getTargetClass().getClassName();
    final Properties p = new Properties();
    p.setProperty("FIELD", field);
    p.setProperty("CHANGED_CLASS", changedClass);
    p.setProperty("INCOMPATIBE_CLASS", incompatibleClass);
    
    // The cast requires the old field to be a javaelements.Field; any other FieldInterface
    // implementation throws ClassCastException here.
    if (((com.sap.tc.jtools.jlint.javaelements.Field) oldField).isDeprecated()) {
      p.setProperty("DEPRECATED", "true");
    }
    // get metadata tag with SC number and DC name from old field declaration
    final FieldInterface oldFieldAgain = change.getOldVersionOfField();
    // Metadata comes from the class that defined the old field, not from the target class used for
    // CHANGED_CLASS.
    com.sap.tc.jtools.jlint.javaelements.Class definingClass
      = (com.sap.tc.jtools.jlint.javaelements.Class) oldFieldAgain.getDefiningClass();
    final com.sap.tc.jtools.jlint.javaelements.MetadataTagInterface meta
      = definingClass.getMetadata();
    if (meta != null) {
      final String scName = meta.getSCName();
      final String dcName = meta.getDCName();
      // Both names must be non-null, because Properties.put rejects null values with
      // NullPointerException.
      p.put("SC_NAME", scName);
      p.put("DC_NAME", dcName);
    }
    // Without a metadata tag the report still goes out, only without SC_NAME and DC_NAME entries.
    reporter.reportIncompatibleChange(change, "apidiff.missingField", p);
    
  }
  
  /**
   * @param change change description container
   */
  @Override
  public void check(final InnerClassMissing change) {
    // The message is one fixed English sentence in GENERAL_MESSAGE, e.g. an old inner class named
    // Inner gives "Inner class Inner is missing in the new version, all accesses to this inner
    // class by clients become illegal!".
    final ClassInterface oldInner = change.getOldVersionOfInnerClass();
    
    final String element = "Inner class " + oldInner.getClassName();
    final StringBuffer expl = new StringBuffer(element);
    expl.append(" is missing in the new version, all accesses to ");
    expl.append("this inner class by clients become illegal!");
    
    final Properties p = new Properties();
    p.setProperty("GENERAL_MESSAGE", expl.toString());
    
    final ClassInterface oldInnerInterface = change.getOldVersionOfInnerClassInterface();
    // Deprecation is known only when the old inner-class interface is a ClassOldProxy; for any
    // other type DEPRECATED stays unset.
    if (oldInnerInterface instanceof ClassOldProxy) {
      final ClassOldProxy oldProxy = (ClassOldProxy) oldInnerInterface;
      if (oldProxy.isDeprecated()) {
        p.setProperty("DEPRECATED", "true");
      }
    }
    // get metadata tag with SC number and DC name from old inner class declaration
    final ClassInterface oldInnerAgain = change.getOldVersionOfInnerClass();
    // Metadata is read from the javaelements.Class wrapped by the proxy; any other kind of old
    // inner class only prints a console line, and the report below is still sent without SC_NAME
    // and DC_NAME.
    if (oldInnerAgain instanceof ClassOldProxy) {
      final ClassOldProxy oldProxy = (ClassOldProxy) oldInnerAgain;
      final com.sap.tc.jtools.jlint.javaelements.Class wrapped
        = (com.sap.tc.jtools.jlint.javaelements.Class) oldProxy.getWrapped();
      final com.sap.tc.jtools.jlint.javaelements.MetadataTagInterface meta
        = wrapped.getMetadata();
      if (meta != null) {
        final String scName = meta.getSCName();
        final String dcName = meta.getDCName();
        p.put("SC_NAME", scName);
        p.put("DC_NAME", dcName);
      }
    } else {
      System.out.println("Unhandled class " + oldInnerAgain.getClass().getName());
    }
    // The same key apidiff.36 is used for inner-class reports in MemberNotStaticChecker and
    // NewMemberChecker, so the specific wording is carried by GENERAL_MESSAGE.
    reporter.reportIncompatibleChange(change, "apidiff.36", p);
  }
  
}
