package com.sap.tc.jtools.jlint.tests.javadiff.policy;

import com.sap.tc.jtools.jlint.javaelements.MetadataTagInterface;
import com.sap.tc.jtools.jlint.javaelements.Method;
import com.sap.tc.jtools.jlint.javaelements.MethodInterface;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.MethodNotStaticAnymore;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.MethodProxy;

import java.util.Properties;

/**
 * Reports every method that was static and no longer is; there is no condition that avoids the
 * report.
 */
public class StaticMethodChecker extends ChangeChecker {

	public StaticMethodChecker(AbstractPolicy reporter) {
		super(reporter);
	}

	/**
	 * 
	 * If 	Method was static and is not static anymore
	 * Then	Report that method is not static anymore
	 * 
	 * @see com.sap.tc.jtools.jlint.tests.javadiff.policy.ChangeChecker#check(MethodNotStaticAnymore)
	 */
	public void check(MethodNotStaticAnymore change) {
			String name = MethodProxy.getStrRepOfMethod(change.getNewVersionOfMethod());
			String incompatibleClass = change.getDeclaringClassName();
			String changedClass = change.getTargetClass().getPackageName()+"."+change.getTargetClass().getClassName();
			Properties p = new Properties();
			p.setProperty("METHOD",name);
			p.setProperty("CHANGED_CLASS",changedClass);
			p.setProperty("INCOMPATIBE_CLASS",incompatibleClass);	// TODO : from where do we get this information?
            MethodInterface old_method = change.getOldVersionOfMethod();
			if (old_method != null && ((Method) old_method).isDeprecated())
            {
                p.setProperty("DEPRECATED","true");
            }

            /**
             * new METADATA
             */
            MethodInterface oldMethodAgain = change.getOldVersionOfMethod();
            // When an old method version exists, assumes its defining class is a javaelements Class;
            // otherwise no metadata is added.
            com.sap.tc.jtools.jlint.javaelements.Class definingClass = oldMethodAgain == null ? null : (com.sap.tc.jtools.jlint.javaelements.Class) oldMethodAgain.getDefiningClass();
            MetadataTagInterface meta = definingClass == null ? null : definingClass.getMetadata();
            if (meta != null) {
                String scName = meta.getSCName();
                String dcName = meta.getDCName();
                p.put("SC_NAME", scName);
                p.put("DC_NAME", dcName);
            }

			reporter.reportIncompatibleChange(change, "apidiff.changedMethodStatic", p);
	}

}
