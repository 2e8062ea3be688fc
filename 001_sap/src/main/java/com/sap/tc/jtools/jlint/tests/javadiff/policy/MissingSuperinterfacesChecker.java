/*
 * Reports interfaces that an old class implemented but that its new version no longer has. check
 * narrows the list of missing interfaces to those the new class is no longer a type of, according
 * to CheckingUtil.isTypeOf. It reads SC and DC names from the old class's metadata tag, falling
 * back to "unknown". It calls reportMissingInterfaces only when at least one interface is left,
 * and that helper sends one report listing all of them in MISSING.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.policy;

import com.sap.tc.jtools.jlint.tests.javadiff.comparator.MissingSuperinterfaces;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassOldProxy;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassProxy;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassTraversable;
import com.sap.tc.jtools.jlint.tests.javadiff.util.CheckingUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class MissingSuperinterfacesChecker extends ChangeChecker {
  
  /**
   * Initialize a ChangeChecker.
   * @param reporter a policy
   */
  public MissingSuperinterfacesChecker(final AbstractPolicy reporter) {
    super(reporter);
  }
  
  /**
   * @param change change description container
   */
  @Override
  public void check(final MissingSuperinterfaces change) {
    
    final ClassProxy newClass = change.getNewVersionOfClass();
    
    // check whether class may not be instance of the previously
    // implemented interface anymore
    final List<ClassTraversable> reallyMissing = new ArrayList<ClassTraversable>();
    // Example: a missing list [A, B] where isTypeOf(newClass, B) is true leaves reallyMissing as
    // [A].
    final List<ClassTraversable> interfaces = change.getMissingInterfaces();
    for (final Iterator<ClassTraversable> itInterf = interfaces.iterator();
          itInterf.hasNext();) {
      final ClassTraversable interf = itInterf.next();
      if (!CheckingUtil.isTypeOf(newClass, interf)) {
        // new class is no longer of this interface type
        reallyMissing.add(interf);
      }
    }
    
    // The old class and its wrapped javaelements.Class are read for metadata before it is known
    // whether anything will be reported.
    final ClassOldProxy oldProxy = change.getOldVersionOfClass();
    final com.sap.tc.jtools.jlint.javaelements.Class wrapped
      = (com.sap.tc.jtools.jlint.javaelements.Class) oldProxy.getWrapped();
    final com.sap.tc.jtools.jlint.javaelements.MetadataTagInterface meta
      = wrapped.getMetadata();
    // With no metadata tag, both names stay "unknown", so every report from this checker carries
    // SC_NAME and DC_NAME.
    String scName = "unknown";
    String dcName = "unknown";
    if (meta != null) {
      scName = meta.getSCName();
      dcName = meta.getDCName();
    }
    // An empty result means the new class is still a type of each listed interface, so nothing is
    // reported.
    if (!reallyMissing.isEmpty()) {
      reportMissingInterfaces(change, reallyMissing, scName, dcName);
    }
  }
  
  
  /**
   * Builds one report for all really-missing interfaces, using the SC and DC names already
   * resolved by check.
   */
  private void reportMissingInterfaces(
      final MissingSuperinterfaces change,
      final List<ClassTraversable> missing,
      final String scName,
      final String dcName) {
    
    final ClassProxy newClass = change.getNewVersionOfClass();
    
    final String name = newClass.getClassName();
    // Each qualified name is preceded by a space, e.g. a.I and b.J give " a.I b.J", with a leading
    // space.
    final StringBuffer expl = new StringBuffer();
    for (final Iterator<ClassTraversable> itMiss = missing.iterator();
         itMiss.hasNext();) {
      final ClassTraversable interf = itMiss.next();
      expl.append(" ");
      expl.append(interf.getQualifiedName());
    }
    
    final String incompatibleClass = change.getDeclaringClassName();
    final String changedClass
      = change.getTargetClass().getPackageName()
          + "."
          + change.getTargetClass().getClassName();
    final Properties p = new Properties();
    p.setProperty("CLASS", name);
    p.setProperty("MISSING", expl.toString());
    p.setProperty("CHANGED_CLASS", changedClass);
    p.setProperty("INCOMPATIBE_CLASS", incompatibleClass);
    
    // just report whether this class is deprecated
    final ClassOldProxy oldClass = change.getOldVersionOfClass();
    if (oldClass != null) {
      if (oldClass.isDeprecated()) {
        p.setProperty("DEPRECATED", "true");
      }
      
    }
    // get metadata tag with SC number and DC name from old class declaration
      p.put("SC_NAME", scName);
      p.put("DC_NAME", dcName);
    // SC_NAME and DC_NAME hold either the tag's names or "unknown" as set by check.
    reporter.reportIncompatibleChange(change,
                "apidiff.missingSuperinterface", p);
    
  }
  
}
