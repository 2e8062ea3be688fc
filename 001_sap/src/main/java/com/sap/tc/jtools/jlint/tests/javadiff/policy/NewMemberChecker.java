/*
 * Reports newly added fields and inner classes, with a warning that an inherited member of the
 * same simple name in a subclass of the declaring class could become ambiguous. Each check names
 * the first element of the new-version list in GENERAL_MESSAGE and flags DEPRECATED when an old
 * declaration exists and is deprecated. It adds SC_NAME and DC_NAME when it can reach a metadata
 * tag. Fields are reported under apidiff.36.Low and inner classes under apidiff.36. Both methods
 * accept a null old declaration.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.policy;

import com.sap.tc.jtools.jlint.javaelements.ClassInterface;
import com.sap.tc.jtools.jlint.javaelements.Field;
import com.sap.tc.jtools.jlint.javaelements.FieldInterface;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.NewField;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.NewInnerClass;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassChangeable;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassOldProxy;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassXMLProxy;

import java.util.Properties;

public class NewMemberChecker extends ChangeChecker {
  
  /**
   * Initialize a ChangeChecker.
   * @param reporter a policy
   */
  public NewMemberChecker(final AbstractPolicy reporter) {
    super(reporter);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void check(final NewField change) {
    // Only the first element of the new-version list is examined; its defining class is also the
    // metadata source when no old field exists.
    final FieldInterface newField = change.getNewVersionOfField().get(0);
    final String element = "Field " + newField.getName();
    
    final StringBuffer expl = new StringBuffer(element);
    expl.append(" is new in the new version; if a subclass of ");
    expl.append("its declaring class has inherited another field ");
    expl.append("with the same simple name, accesses to that field become ambiguous!");
    final Properties p = new Properties();
    p.setProperty("GENERAL_MESSAGE", expl.toString());
    
    final FieldInterface oldField = change.getOldVersionOfFieldInterface();
    if (oldField != null) {
      // The cast requires the old field to be a javaelements.Field.
      if (((Field) oldField).isDeprecated()) {
        p.setProperty("DEPRECATED", "true");
      }
    }
    // get metadata tag with SC number and DC name from field declaration
    if (oldField != null) {
      final com.sap.tc.jtools.jlint.javaelements.Class definingClass
        = (com.sap.tc.jtools.jlint.javaelements.Class) oldField.getDefiningClass();
      final com.sap.tc.jtools.jlint.javaelements.MetadataTagInterface meta
        = definingClass.getMetadata();
      if (meta != null) {
        final String scName = meta.getSCName();
        final String dcName = meta.getDCName();
        p.put("SC_NAME", scName);
        p.put("DC_NAME", dcName);
      }
    } else {
      // no old field: take the metadata from the new defining class
      final ClassInterface newDefiningClass = newField.getDefiningClass();
      // For a field with no old version, metadata is reached only through a ClassXMLProxy wrapping
      // a ClassChangeable; any other defining class leaves SC_NAME and DC_NAME unset, without a
      // console line.
      if (newDefiningClass instanceof ClassXMLProxy) {
        final ClassXMLProxy xmlProxy = (ClassXMLProxy) newDefiningClass;
        final ClassInterface wrapped = xmlProxy.getWrapped();
        if (wrapped instanceof ClassChangeable) {
          final ClassChangeable changeable = (ClassChangeable) wrapped;
          final com.sap.tc.jtools.jlint.javaelements.MetadataTagInterface meta
            = changeable.getMetadata();
          if (meta != null) {
            final String scName = meta.getSCName();
            final String dcName = meta.getDCName();
            p.put("SC_NAME", scName);
            p.put("DC_NAME", dcName);
          }
        }
      }
    }
    // apidiff.36.Low is used here only for new fields; new inner classes go out under apidiff.36.
    reporter.reportIncompatibleChange(change, "apidiff.36.Low", p);
  }
  
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void check(final NewInnerClass change) {
    // The class name of the first new-version entry goes into the message, e.g. Inner gives "Inner
    // class Inner is new in the new version; ...".
    final ClassInterface innerNew = change.getNewVersionOfInnerClass().get(0);
    final String element = "Inner class " + innerNew.getClassName();
    
    final StringBuffer expl = new StringBuffer(element);
    expl.append(" is new in the new version; if a subclass of ");
    expl.append("its declaring class has inherited another inner class ");
    expl.append("with the same simple name, accesses to that inner class become ambiguous!");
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
    } else if (oldClass != null) {
      // A null oldClass (a new inner class with no old version) has no metadata to take here.
      System.out.println("Unhandled class " + oldClass.getClass().getName());
    }
    
    // The report is sent on every path, so a new inner class with no old version carries only
    // GENERAL_MESSAGE.
    reporter.reportIncompatibleChange(change, "apidiff.36", p);
  }
  
}
