/*
 * Decides whether a class's new superclass is still a type of its former superclass, and reports
 * an incompatible change under apidiff.newSuperclass when it is not. check compares against the
 * old superclass as a traversable type when one is available, and otherwise against its name. Only
 * if neither comparison succeeds does it call noMoreCorrectType. That method assembles the report
 * properties, including a deprecation flag and SC and DC names from the old class's metadata.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.policy;

import com.sap.tc.jtools.jlint.javaelements.MetadataTagInterface;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.NewSuperclass;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassOldProxy;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassTraversable;
import com.sap.tc.jtools.jlint.tests.javadiff.util.CheckingUtil;

import java.util.Properties;

public class NewSuperclassChecker extends ChangeChecker {
	public NewSuperclassChecker(AbstractPolicy reporter) {
		super(reporter);
	}

	/**
	 * 
	 * If type of class is not derivated from old superclass name
	 * Then	Report that superclass type was modified.
	 * 
	 * @see com.sap.tc.jtools.jlint.tests.javadiff.policy.ChangeChecker#check(NewSuperclass)
	 */
	public void check(NewSuperclass change) {
		ClassTraversable new_class = change.getNewSuperclass();
		ClassTraversable old_class = change.getOldSuperclassTraverse();
		// Without a traversable old superclass, the comparison goes by the old superclass name and
		// passes when CheckingUtil.isTypeOf accepts the new superclass for that name.
		if (old_class != null) {
			if (CheckingUtil.isTypeOf(new_class, old_class)) {
				return ; // OK
			}	
		} else {
			String old_super = change.getOldSuperClassName();
			if (old_super == null) {
				return ; // OK, default is java.lang.Object which is always super
			}
			if (CheckingUtil.isTypeOf(new_class, old_super)) {
				return ; // OK
			}
		}
		noMoreCorrectType(change);
	}
	
	private void noMoreCorrectType(NewSuperclass change) {
		String name = change.getNewVersionOfClass().getClassName();
		String incompatibleClass = change.getDeclaringClassName();
		String changedClass = change.getTargetClass().getPackageName()+"."+change.getTargetClass().getClassName();
		Properties p = new Properties();
		p.setProperty("CLASS",name);
		p.setProperty("CHANGED_CLASS",changedClass);
		p.setProperty("INCOMPATIBE_CLASS",incompatibleClass);
        ClassOldProxy old_class = change.getOldVersionOfClass();

        // A deprecated old class marks the message DEPRECATED, which lowers its priority to 10
        // when StabilityPolicy later reports its warnings.
        if (old_class != null && old_class.isDeprecated())
        {
            p.setProperty("DEPRECATED","true");
        }
        com.sap.tc.jtools.jlint.javaelements.Class wrappedClass = (com.sap.tc.jtools.jlint.javaelements.Class) old_class.getWrapped();
        MetadataTagInterface meta = wrappedClass.getMetadata();
        if (meta != null) {
            String scName = meta.getSCName();
            String dcName = meta.getDCName();
            p.put("SC_NAME", scName);
            p.put("DC_NAME", dcName);
        }
       
		reporter.reportIncompatibleChange(change,"apidiff.newSuperclass",p);
	}
}
