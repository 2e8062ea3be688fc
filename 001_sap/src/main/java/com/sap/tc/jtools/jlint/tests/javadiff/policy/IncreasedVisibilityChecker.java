package com.sap.tc.jtools.jlint.tests.javadiff.policy;

import com.sap.tc.jtools.jlint.javaelements.Class;
import com.sap.tc.jtools.jlint.javaelements.MetadataTagInterface;
import com.sap.tc.jtools.jlint.javaelements.Method;
import com.sap.tc.jtools.jlint.javaelements.MethodInterface;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.MethodIncreasedVisibility;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.MethodProxy;

import java.lang.reflect.Modifier;
import java.util.Properties;

/**
 * Utility class for checking methods where visibility has increased.
 * 
 */
public class IncreasedVisibilityChecker extends ChangeChecker {

    /**
     * Constructs an instance for reporting the changes.
     * @param reporter the reporter which handles the report
     */
    public IncreasedVisibilityChecker(final AbstractPolicy reporter) {
        super(reporter);
    }
    
    /**
     * Checks the class where the visibility of a method has become more visible.
     * 
     * @param change the change of the method which became more visible
     */
    public void check(final MethodIncreasedVisibility change) {
        // This filter skips the private-to-package increase.
        if(isPrivate2PkgAccess(change)) return;
        
        final MethodInterface m = change.getNewVersionOfMethod();
        // The report uses the signature of the new method version.
        final String name               = MethodProxy.getStrRepOfMethod(m);
        final String oldVisi            = Modifier.toString(change.getOldVisibility());
        final String newVisi            = Modifier.toString(change.getNewVisibility());
        final String incompatibleClass  = change.getDeclaringClassName();
        final String changedClass       = change.getTargetClass().getPackageName() + "." + 
                                          change.getTargetClass().getClassName(); 

        /*
         * add informations for deprecated mark and annotation
         */
        final Properties p = new Properties();
        p.setProperty("METHOD", name);
        p.setProperty("OLD_VISIBILITY", oldVisi);
        p.setProperty("NEW_VISIBILITY", newVisi);
        p.setProperty("CHANGED_CLASS",  changedClass);
        p.setProperty("INCOMPATIBE_CLASS", incompatibleClass);

        /*
         * 1.add the information for deprecated method item
         */
        final MethodInterface old_method    = change.getOldVersionOfMethod();
        if(old_method  != null && ((Method)old_method).isDeprecated() ) {
            p.setProperty("DEPRECATED", "true");
        }
        
        // Metadata comes from the class defining the old method.
        final MethodInterface oldVersion = change.getOldVersionOfMethod();
        final Class definingClass = oldVersion == null ? null : (Class)oldVersion.getDefiningClass();
		final MetadataTagInterface meta = definingClass == null ? null : definingClass.getMetadata();
		if (meta != null) {
			final String scName = meta.getSCName();
			final String dcName = meta.getDCName();
			p.put("SC_NAME", scName);
			p.put("DC_NAME", dcName);
		}
        
        // Any increase other than private to package is reported as incompatible.
        reporter.reportIncompatibleChange(change,
                                          "apidiff.increasedVisibilityMethod",
                                          p);
    }
 
    /**
     * Filter the private to package access visibility change.
     * 
     * @param change as input
     * @return true if the visibility change is private to package 
     * otherwise return false
     */
    private  boolean isPrivate2PkgAccess(final MethodIncreasedVisibility change) {
        // Here the old visibility must be private and the new one package access; the argument
        // order is the reverse of the check in DecreasedVisibilityChecker.
        final int old_visi = change.getOldVisibility();
        final int new_visi = change.getNewVisibility();
        if(isPackageAccess(new_visi) && Modifier.isPrivate(old_visi))  return true;
        return false;
    }
    
    /**
     * Returns true if the visibility of the method or field is package access.
     * package-access means no public, no private and no protected
     * 
     * @param mod the modifier of a method or field
     * @return true if the modifier is package access
     */
    private boolean isPackageAccess(final int mod) {
        // Package access means none of public, protected or private is set.
        if(    !Modifier.isPublic(mod)  
            && !Modifier.isProtected(mod)
            && !Modifier.isPrivate(mod)) {
            return true;
        }
        return false;
    }
}
