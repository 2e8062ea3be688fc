package com.sap.tc.jtools.jlint.tests.javadiff.policy;

import com.sap.tc.jtools.jlint.javaelements.Class;
import com.sap.tc.jtools.jlint.javaelements.Field;
import com.sap.tc.jtools.jlint.javaelements.FieldInterface;
import com.sap.tc.jtools.jlint.javaelements.MetadataTagInterface;
import com.sap.tc.jtools.jlint.javaelements.Method;
import com.sap.tc.jtools.jlint.javaelements.MethodInterface;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.ClassFinalNow;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.FieldFinalNow;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.MethodFinalNow;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassOldProxy;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.MethodBinding;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.MethodProxy;

import java.util.Properties;

/**
 * Class for reporting the change in which the final-modifier
 * was introduced in the target class.
 *
 */
class FinalModifierChecker extends ChangeChecker {

    /**
     * Constructs an instance for reporting the changes.
     * @param reporter the reporter which handles the report
     */
    public FinalModifierChecker(final AbstractPolicy reporter) {
        super(reporter);
    }

    /**
     * Checks the class for which the final modifier was added.
     * 
     * @param change the change to be reported
     */
    public void check(final ClassFinalNow change) {
        // Adding final to a class is reported as incompatible because subclasses of the old
        // version can no longer compile.
        final String name              = change.getNewVersionOfClass().getClassName();
        final String incompatibleClass = change.getDeclaringClassName();
        final String changedClass      = change.getTargetClass().getPackageName() + "." + 
                                         change.getTargetClass().getClassName(); 
        /*
         * add the deprecated mark
         */
        final Properties p = new Properties();
        p.setProperty("CLASS", name);
        p.setProperty("CHANGED_CLASS",  changedClass);
        p.setProperty("INCOMPATIBE_CLASS", incompatibleClass);

        /*
         * 1.add the information for deprecated class item
         */
        final ClassOldProxy old_class                                               = change.getOldVersionOfClass();
        // Unlike the field and method checks, both the deprecation mark and the metadata lookup
        // are guarded by this null test.
        if(old_class  != null) {
        	if(old_class.isDeprecated() ) {
        		p.setProperty("DEPRECATED", "true");
        	}
        
        	final Class definingClass = ((Class) old_class.getWrapped());
			final MetadataTagInterface meta = definingClass.getMetadata();
			if (meta != null) {
				final String scName = meta.getSCName();
				final String dcName = meta.getDCName();
				p.put("SC_NAME", scName);
				p.put("DC_NAME", dcName);
			}
		}
        
        reporter.reportIncompatibleChange(change, 
                                          "apidiff.addedFinalClass", 
                                          p);
    }

    /**
     * Checks the class for which the final modifier was added to a field.
     * 
     * @param change the change to be reported
     */
    public void check(final FieldFinalNow change) {
        // Only the first entry of the new field list is used.
        final String name              = change.getNewVersionOfField().get(0).getName();
        final String incompatibleClass = change.getDeclaringClassName();
        final String changedClass      = change.getTargetClass().getPackageName() + "." + 
                                         change.getTargetClass().getClassName();

        /*
         * add the deprecated mark
         */
        final Properties p = new Properties();
        p.setProperty("FIELD", name);
        p.setProperty("CHANGED_CLASS", changedClass);
        p.setProperty("INCOMPATIBE_CLASS", incompatibleClass);

        /*
         * 1.add the information for deprecated field item
         */
        final FieldInterface old_field = change.getOldVersionOfFieldInterface();
        if(old_field  != null && ((Field) old_field).isDeprecated()  ) {
            p.setProperty("DEPRECATED", "true");
        }
        
        // Metadata comes from the class defining the old field.
        final Class definingClass = old_field == null ? null : ((Class)old_field.getDefiningClass());
		final MetadataTagInterface meta = old_field == null ? null : definingClass.getMetadata();
		if (meta != null) {
			final String scName = meta.getSCName();
			final String dcName = meta.getDCName();
			p.put("SC_NAME", scName);
			p.put("DC_NAME", dcName);
		}
        
        reporter.reportIncompatibleChange(change, 
                                          "apidiff.addedFinalField",
                                          p);
    }

    /**
     * Adds a final modifier to a method and reports this change.
     * 
     * @param now the change for which the final modifier was added
     */
    public void check(final MethodFinalNow now) {
        // The method signature text is stored under both GENERAL_MESSAGE and METHOD.
        final MethodBinding new_method   = now.getNewVersionOfMethod();
        final String name                = MethodProxy.getStrRepOfMethod(new_method);
        final String incompatibleClass   = now.getDeclaringClassName();
        final String changedClass        = now.getTargetClass().getPackageName() + "." + 
                                           now.getTargetClass().getClassName(); 

        /*
         * add the deprecated mark
         */
        final Properties p = new Properties();
        p.setProperty("GENERAL_MESSAGE", name);
        p.setProperty("CHANGED_CLASS",  changedClass);
        p.setProperty("INCOMPATIBE_CLASS", incompatibleClass);
        p.setProperty("METHOD", name);
        
        /*
         * 1.add the information for deprecated method item
         */
        final MethodInterface old_method    = now.getOldVersionOfMethod();
        if(old_method  != null  &&  ((Method)old_method).isDeprecated() ) {
            p.setProperty("DEPRECATED", "true");
        }
        
        // Metadata comes from the class defining the old method.
        final Class definingClass = old_method == null ? null : ((Class)old_method.getDefiningClass());
		final MetadataTagInterface meta = old_method == null ? null : definingClass.getMetadata();
		if (meta != null) {
			final String scName = meta.getSCName();
			final String dcName = meta.getDCName();
			p.put("SC_NAME", scName);
			p.put("DC_NAME", dcName);
		}
        
        reporter.reportIncompatibleChange(now, 
                                          "apidiff.addedFinalMethod", 
                                          p);
    }
}
