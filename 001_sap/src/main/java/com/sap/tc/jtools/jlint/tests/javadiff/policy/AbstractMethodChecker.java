/*
 * Turns a method that has become abstract in the new version into an incompatibility report. check
 * builds a GENERAL_MESSAGE from the new method's text form, sets DEPRECATED when the old method
 * was deprecated, and adds SC_NAME and DC_NAME from the metadata of the old method's defining
 * class. It then hands the properties to the owning policy, which picks a priority-suffixed key
 * and attaches the change's source location if it has one.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.policy;

import com.sap.tc.jtools.jlint.javaelements.MetadataTagInterface;
import com.sap.tc.jtools.jlint.javaelements.Method;
import com.sap.tc.jtools.jlint.javaelements.MethodInterface;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.MethodAbstractNow;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.MethodProxy;

import java.util.Properties;

/**
 * Checker for abstract methods. This is error-prone because suddenly many
 * classes become illegal.
 */
public class AbstractMethodChecker extends ChangeChecker {
	
	/**
	 * Default constructor.
	 * @param reporter - a reporter instance that can be used for reporting 
	 * 		incompatibilities.
	 */
	public AbstractMethodChecker(AbstractPolicy reporter) {
		super(reporter);
	}
	
	/**
	 * @see com.sap.tc.jtools.jlint.tests.javadiff.policy.ChangeChecker#check
	 * (com.sap.tc.jtools.jlint.tests.javadiff.comparator.MethodAbstractNow)
	 */
	public void check(MethodAbstractNow abstract_now) {
		String element="method "+MethodProxy.getStrRepOfMethod(
				abstract_now.getNewVersionOfMethod());
		StringBuffer expl=new StringBuffer(element);
		expl.append(" is declared as abstract in the new version. All subclasses " +
						"of ");
		expl.append(" its defining class");
		expl.append(" become illegal! " +
						"They have to implement" +
						" this method themselves.");

		Properties p = new Properties();
		p.setProperty("GENERAL_MESSAGE",expl.toString());
		
		// The old method may be null. The deprecated and metadata steps both test for that, so in
		// that case only GENERAL_MESSAGE is sent.
		MethodInterface old_method = abstract_now.getOldVersionOfMethod();
		
		// first check for deprecated
		if ( old_method != null && 
			( (Method)old_method ).isDeprecated() ) {
		
			p.setProperty("DEPRECATED","true");
		}

		// get meta info (using internal representation of deprecated/internal)
		///////////////////////////////////////////////////////////////////////

		MetadataTagInterface meta = null;

		if ( old_method != null ) {

			// Metadata comes from the class that defines the old method, cast to
			// javaelements.Class to reach getMetadata.
			com.sap.tc.jtools.jlint.javaelements.Class jClass = 
			 (com.sap.tc.jtools.jlint.javaelements.Class)
			 old_method.getDefiningClass();

			meta = jClass.getMetadata();
		}

		if ( meta != null ) {
		
			String scName = meta.getSCName();
			String dcName = meta.getDCName();
	
			// Properties is a Hashtable, so both names must be non-null here or put throws
			// NullPointerException.
			p.put("SC_NAME", scName);
			p.put("DC_NAME", dcName);
		} 

		// The policy adds a suffix to the key: at its default priority 3 this becomes
		// "apidiff.36.Low", at 0 or 1 it becomes "apidiff.36.Severe", and at 2 or 10 it stays
		// "apidiff.36".
		reporter.reportIncompatibleChange(abstract_now, "apidiff.36", p);
	}

}
