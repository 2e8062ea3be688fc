/*
 * Reports an added method as an incompatible change only when it is abstract. check collects the
 * method's string form, the changed class and the declaring class into a Properties bag. It marks
 * the bag deprecated when an old method version is deprecated and adds SC and DC names from the
 * defining class's metadata when they can be reached. It then hands the bag to the reporter under
 * the key apidiff.newAbstractMethod.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.policy;

import com.sap.tc.jtools.jlint.javaelements.ClassInterface;
import com.sap.tc.jtools.jlint.javaelements.MetadataTagInterface;
import com.sap.tc.jtools.jlint.javaelements.Method;
import com.sap.tc.jtools.jlint.javaelements.MethodInterface;
import com.sap.tc.jtools.jlint.jom.interfaces.Modifier;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.NewMethod;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassChangeable;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassXMLProxy;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.MethodProxy;

import java.util.Properties;

public class NewMethodChecker extends ChangeChecker {

	public NewMethodChecker(AbstractPolicy reporter) {
		super(reporter);
	}

	/**
	 * 
	 * If 	New method is declared abstract
	 * Then	Report that new abstract method declared
	 * 
	 * @see com.sap.tc.jtools.jlint.tests.javadiff.policy.ChangeChecker#check(NewMethod)
	 */
	public void check(NewMethod change) {
		Properties p = new Properties();
		
		MethodInterface new_method = change.getNewVersionOfMethod();
		
		// New methods that are not abstract are accepted and nothing is reported.
		if (Modifier.isAbstract(new_method.getModifiers())) {
			String name = MethodProxy.getStrRepOfMethod(new_method);
			String incompatibleClass = change.getDeclaringClassName();
			// The qualified name joins package and simple class name; for example package a.b and
			// class C give a.b.C.
			String changedClass = change.getTargetClass().getPackageName()+"."+change.getTargetClass().getClassName();
			p.setProperty("METHOD",name);
			p.setProperty("CHANGED_CLASS",changedClass);
			p.setProperty("INCOMPATIBE_CLASS",incompatibleClass);
			MethodInterface old_method = change.getOldVersionOfMethod();
			if (old_method != null && ((Method) old_method).isDeprecated())
            {
                p.setProperty("DEPRECATED","true");
            }

            MethodInterface existingOldMethod = change.getOldVersionOfMethod();
	        // An added method is expected to have no old version; if one is present, the check
	        // ends with a RuntimeException and nothing is reported.
	        if (existingOldMethod != null) {
	        	throw new RuntimeException("not possible");
	        } else {
	            /**
	             * new METADATA
	             */
	        	ClassInterface definingClass = new_method.getDefiningClass();
	        	// Metadata is read only when the defining class is an XML proxy wrapping a
	        	// changeable class; in every other case SC_NAME and DC_NAME stay unset.
	        	if (definingClass instanceof ClassXMLProxy) {
	        		ClassXMLProxy xmlProxy = (ClassXMLProxy) definingClass;
	        		ClassInterface wrapped = xmlProxy.getWrapped();
	        		if (wrapped instanceof ClassChangeable) {
	        			ClassChangeable changeable = (ClassChangeable) wrapped;
	        			MetadataTagInterface meta = changeable.getMetadata();
	        			if (meta != null) {
	        				String scName = meta.getSCName();
	        				String dcName = meta.getDCName();
	        				p.put("SC_NAME", scName);
	        				p.put("DC_NAME", dcName);
	        			}
	        		}
	        	}	            
	          }
		
			reporter.reportIncompatibleChange(change, "apidiff.newAbstractMethod", p);
		}
	}

}
