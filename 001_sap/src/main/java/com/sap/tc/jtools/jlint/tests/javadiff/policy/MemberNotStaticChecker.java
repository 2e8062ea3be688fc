/*
 * Reports members that were static in the old API version but are not static in the new one, for
 * both fields and inner classes. Each check composes a GENERAL_MESSAGE sentence naming the member,
 * taken from the first entry of the new-version list. It flags DEPRECATED from the old declaration
 * when it can, and attaches SC_NAME and DC_NAME from the old declaring class's metadata tag if
 * present. Everything is then sent to the policy under the key apidiff.36. The old declaration may
 * be absent, so the deprecation and metadata steps are guarded while the report itself is not.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.policy;

import com.sap.tc.jtools.jlint.javaelements.ClassInterface;
import com.sap.tc.jtools.jlint.javaelements.Field;
import com.sap.tc.jtools.jlint.javaelements.FieldInterface;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.FieldNotStaticAnymore;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.InnerClassNotStaticAnymore;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassOldProxy;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassTraversable;

import java.util.Properties;

public class MemberNotStaticChecker extends ChangeChecker {
  /**
   * Initialize a ChangeChecker.
   * @param reporter a policy
   */
  public MemberNotStaticChecker(final AbstractPolicy reporter) {
    super(reporter);
  }
  
  /**
   * @param change change description container
   */
  @Override
  public void check(final FieldNotStaticAnymore change) {
    // Only the first element of the new-version list is used; an empty list throws
    // IndexOutOfBoundsException before anything is reported.
    final String element = "Field "
      + change.getNewVersionOfField().get(0).getName();
    final StringBuffer expl = new StringBuffer(element);
    expl.append(" is \"static\" in the old version but not in the new version. ");
    expl.append("Accesses to this field by clients most possibly become illegal!");
    
    final Properties p = new Properties();
    p.setProperty("GENERAL_MESSAGE", expl.toString());
    
    final FieldInterface oldField = change.getOldVersionOfFieldInterface();
    // The null check covers both the deprecation flag and the metadata read below.
    if (oldField != null) {
      // The cast requires a javaelements.Field; when the old field is null, neither DEPRECATED nor
      // the metadata names are set, yet the report below is still sent.
      if (((Field) oldField).isDeprecated()) {
        p.setProperty("DEPRECATED", "true");
      }
      // get metadata tag with SC number and DC name from old field declaration
      com.sap.tc.jtools.jlint.javaelements.Class definingClass
        = (com.sap.tc.jtools.jlint.javaelements.Class) oldField.getDefiningClass();
      final com.sap.tc.jtools.jlint.javaelements.MetadataTagInterface meta
                        = definingClass.getMetadata();
      if (meta != null) {
        final String scName = meta.getSCName();
        final String dcName = meta.getDCName();
        p.put("SC_NAME", scName);
        p.put("DC_NAME", dcName);
      }
    }
    
    // apidiff.36 is a generic key here, so the field-specific wording lives only in
    // GENERAL_MESSAGE.
    reporter.reportIncompatibleChange(change, "apidiff.36", p);
  }
  
  /**
   * @param change change description container
   */
  @Override
  public void check(final InnerClassNotStaticAnymore change) {
    // The first new-version entry is cast to ClassTraversable to read its class name; another
    // element type would throw ClassCastException.
    final String element = "Inner class "
      + ((ClassTraversable) change.getNewVersionOfInnerClass().get(0)).getClassName();
    final StringBuffer expl = new StringBuffer(element);
    expl.append(" is \"static\" in the old version but not in the new version. ");
    expl.append("Accesses to this inner class by clients most possibly become illegal!");
    
    final Properties p = new Properties();
    p.setProperty("GENERAL_MESSAGE", expl.toString());
    
    final ClassInterface oldClass = change.getOldVersionOfInnerClassInterface();
    if (oldClass != null) {
      // Only a proxy old class carries the deprecation flag.
      if (oldClass instanceof ClassOldProxy && ((ClassOldProxy) oldClass).isDeprecated()) {
        p.setProperty("DEPRECATED", "true");
      }
    }
    // get metadata tag with SC number and DC name from old inner class declaration
    if (oldClass instanceof ClassOldProxy) {
      final ClassOldProxy oldProxy = (ClassOldProxy) oldClass;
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
      // oldClass may be null here.
      System.out.println("Unhandled class "
        + (oldClass == null ? "null" : oldClass.getClass().getName()));
    }
    
    // The report is sent on every path, with or without the deprecation and metadata entries.
    reporter.reportIncompatibleChange(change, "apidiff.36", p);
  }
  
}
