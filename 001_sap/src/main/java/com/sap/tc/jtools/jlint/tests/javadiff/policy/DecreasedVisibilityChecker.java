package com.sap.tc.jtools.jlint.tests.javadiff.policy;

import com.sap.tc.jtools.jlint.javaelements.Class;
import com.sap.tc.jtools.jlint.javaelements.Field;
import com.sap.tc.jtools.jlint.javaelements.FieldInterface;
import com.sap.tc.jtools.jlint.javaelements.MetadataTagInterface;
import com.sap.tc.jtools.jlint.javaelements.Method;
import com.sap.tc.jtools.jlint.javaelements.MethodInterface;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.ClassDecreasedVisibility;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.DecreasedVisibilityChange;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.FieldDecreasedVisibility;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.MethodDecreasedVisibility;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassOldProxy;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.MethodProxy;

import java.lang.reflect.Modifier;
import java.util.Properties;

/**
 * Utility class for checking methods where visibility has decreased.
 */

class DecreasedVisibilityChecker extends ChangeChecker {

    /**
     * Constructs an instance for reporting the changes.
     * @param reporter the reporter which handles the report
     */
    public DecreasedVisibilityChecker(final AbstractPolicy reporter) {
        super(reporter);
    }

    /**
     * Checks the class where the visibility becomes less visible.
     * 
     * @param change the change for the class which has become less visible
     */
    public void check(final ClassDecreasedVisibility change) {
        // Package access to private is tolerated and never reported.
        if(isPkgAccess2Private(change)) return;
        
        final String name              = change.getNewVersionOfClass().getClassName();
        final String oldVisi           = Modifier.toString(change.getOldVisibility());
        final String newVisi           = Modifier.toString(change.getNewVisibility());
        // The declaring class may differ from the target class when the member is inherited; both
        // names go into the report.
        final String incompatibleClass = change.getDeclaringClassName();
        final String changedClass      = change.getTargetClass().getPackageName() + "." + 
                                         change.getTargetClass().getClassName(); 

        /*
         * add informations for deprecated mark and annotation
         */
        
        final Properties p = new Properties();
        p.setProperty("CLASS", name);
        p.setProperty("OLD_VISIBILITY", oldVisi);
        p.setProperty("NEW_VISIBILITY", newVisi);
        p.setProperty("CHANGED_CLASS",  changedClass);
        p.setProperty("INCOMPATIBE_CLASS", incompatibleClass);

        /*
         * 1.add the information for deprecated class item
         */
        final ClassOldProxy old_class                                               = change.getOldVersionOfClass();
        // The null test here does not cover the cast below, which dereferences the old class
        // unconditionally.
        if(old_class  != null && old_class.isDeprecated() ) {
            p.setProperty("DEPRECATED", "true");
        }
        
        /*
         * 2.add the information for annotation of the class
         */
        final Class definingClass = ((Class) old_class.getWrapped());
        // SC_NAME and DC_NAME are set only when the defining class carries metadata.
        final MetadataTagInterface meta = definingClass.getMetadata();
		if (meta != null) {
			final String scName = meta.getSCName();
			final String dcName = meta.getDCName();
			p.put("SC_NAME", scName);
			p.put("DC_NAME", dcName);
		}
        
        reporter.reportIncompatibleChange(change, "apidiff.decreasedVisibilityClass", p);
    }

    /**
     * Checks the class where the visibility of a method has become less visible.
     * 
     * @param change the change of the method which becames less visible
     */
    public void check(final MethodDecreasedVisibility change) {
        // Package access to private is tolerated for methods too.
        if(isPkgAccess2Private(change)) return;
        
        final MethodInterface m = change.getNewVersionOfMethod();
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
        // The cast to Method assumes every old method version is that concrete type.
        if(old_method  !=null  && ((Method)old_method).isDeprecated() ) {
            p.setProperty("DEPRECATED", "true");
        }
        
        // Metadata is taken from the class defining the old method, not from the target class.
        final MethodInterface oldVersion = change.getOldVersionOfMethod();
        final Class definingClass = (Class)oldVersion.getDefiningClass();
		final MetadataTagInterface meta = definingClass.getMetadata();
		if (meta != null) {
			final String scName = meta.getSCName();
			final String dcName = meta.getDCName();
			p.put("SC_NAME", scName);
			p.put("DC_NAME", dcName);
		}
        
        reporter.reportIncompatibleChange(change,
                                          "apidiff.decreasedVisibilityMethod",
                                          p);
    }

    /**
     * Checks the class where the visibility of a field has become less visible.
     * 
     * @param change the change of the field which becames less visible
     */
    public void check(final FieldDecreasedVisibility change) {
        // Package access to private is tolerated for fields too.
        if(isPkgAccess2Private(change)) return;

        // Only the first entry of the new field list is used for the name.
        final String name              = change.getNewVersionOfField().get(0).getName();
        final String oldVisi           = Modifier.toString(change.getOldVisibility());
        final String newVisi           = Modifier.toString(change.getNewVisibility());
        final String incompatibleClass = change.getDeclaringClassName();
        final String changedClass      = change.getTargetClass().getPackageName() + "." + 
                                         change.getTargetClass().getClassName();

        /*
         * add informations for deprecated mark and annotation
         */
        final Properties p = new Properties();
        p.setProperty("FIELD", name);
        p.setProperty("OLD_VISIBILITY", oldVisi);
        p.setProperty("NEW_VISIBILITY", newVisi);
        p.setProperty("CHANGED_CLASS",  changedClass);
        p.setProperty("INCOMPATIBE_CLASS", incompatibleClass);

        /*
         * 1.add the information for deprecated field item
         */
        final FieldInterface old_field = change.getOldVersionOfFieldInterface();
        // The cast to Field assumes every old field version is that concrete type.
        if(old_field  != null && ((Field) old_field).isDeprecated()  ) {
            p.setProperty("DEPRECATED", "true");
        }
        
        final Class definingClass = (Class)old_field.getDefiningClass();
		final MetadataTagInterface meta = definingClass.getMetadata();
		if (meta != null) {
			final String scName = meta.getSCName();
			final String dcName = meta.getDCName();
			p.put("SC_NAME", scName);
			p.put("DC_NAME", dcName);
		}

        reporter.reportIncompatibleChange(change,
                                          "apidiff.decreasedVisibilityField",
                                          p);
    }
    
    /**
     * Filter the package access to private visibility change.
     * The visibility change : package to private
     * 
     * @param change as input
     * @return true if the visibility change is package to private 
     * otherwise return false
     */
    private  boolean isPkgAccess2Private(final DecreasedVisibilityChange change) {
        // Only the package-to-private transition is filtered; every other decrease is reported.
        final int old_visi = change.getOldVisibility();
        final int new_visi = change.getNewVisibility();
        if(isPackageAccess(old_visi) && Modifier.isPrivate(new_visi))  return true;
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
