package com.sap.tc.jtools.jlint.tests.javadiff.policy;

import com.sap.tc.jtools.jlint.javaelements.Class;
import com.sap.tc.jtools.jlint.javaelements.Field;
import com.sap.tc.jtools.jlint.javaelements.FieldInterface;
import com.sap.tc.jtools.jlint.javaelements.MetadataTagInterface;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.FieldTypeChanged;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.FieldBinding;
import com.sap.tc.jtools.jlint.tests.javadiff.util.CheckingUtil;

import java.lang.reflect.Modifier;
import java.util.Properties;

/**
 * This class checks that for a field in the target class, the field type
 * did not change.
 *
 */
public class FieldTypeChecker extends ChangeChecker {
    /**
     * Constructs a field type checker with the reporter.
     * @param reporter the reporter which handles the change
     */
    public FieldTypeChecker(final AbstractPolicy reporter) {
        super(reporter);
    }
    
    /**
     * Checks if the type of the field changed.
     * @param change the change for which the field type changed
     */
    public void check(final FieldTypeChanged change) {
        // Only the first entry of each field list is compared; the new one must be a FieldBinding.
        final FieldBinding f_new   = (FieldBinding)change.getNewVersionOfField().get(0);
        final FieldInterface f_old = change.getOldVersionOfField().get(0);
        // A final old field whose new type is a subtype of the old type is accepted and not
        // reported; a non-final field is reported for any type change.
        if(   Modifier.isFinal(f_old.getModifiers())
           && f_new.getTypeBinding() != null
           && CheckingUtil.isTypeOf(f_new.getTypeBinding(), f_old.getType())) return;
        
        final String name              = f_new.getName();
        final String oldType           = f_old.getType();
        final String newType           = f_new.getType();
        final String incompatibleClass = change.getDeclaringClassName();
        final String changedClass      = change.getTargetClass().getPackageName() + "." + 
                                         change.getTargetClass().getClassName(); 

        /*
         * add informations for deprecated mark and annotation
         */
        final Properties p = new Properties();
        p.setProperty("FIELD", name);
        p.setProperty("OLD_TYPE", oldType);
        p.setProperty("NEW_TYPE", newType);
        p.setProperty("CHANGED_CLASS",  changedClass);
        p.setProperty("INCOMPATIBE_CLASS", incompatibleClass);
        // The cast to Field assumes the old field is that concrete type.
        if(((Field)f_old).isDeprecated()) {
            p.setProperty("DEPRECATED", "true");
        }
        
        // Metadata comes from the class defining the old field.
        final Class definingClass = (Class)f_old.getDefiningClass();
		final MetadataTagInterface meta = definingClass.getMetadata();
		if (meta != null) {
			final String scName = meta.getSCName();
			final String dcName = meta.getDCName();
			p.put("SC_NAME", scName);
			p.put("DC_NAME", dcName);
		}
        
        reporter.reportIncompatibleChange(change,
                                          "apidiff.changedFieldType",
                                          p);
    }
    
}
