package com.sap.tc.jtools.jlint.tests.javadiff.policy;

import com.sap.tc.jtools.jlint.javaelements.MetadataTagInterface;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.ClassAbstractNow;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassOldProxy;

import java.util.Properties;

/**
 * Checker for classes that are declared as abstract in the new version.
 */
public class AbstractClassChecker extends ChangeChecker {
	
	/**
	 * Default constructor.
	 * @param reporter - a reporter instance that can be used for reporting 
	 * 		incompatibilities.
	 */
	public AbstractClassChecker(AbstractPolicy reporter) {
		// The policy is kept as the reporter so that this checker's findings go through the
		// policy's priority-adjusted message keys.
		super(reporter);
	}
	
	/**
	 * Builds the parameter set for a class that is abstract in the new version and reports it
	 * under the base key "apidiff.addedAbstractClass". The final key gets the policy's priority
	 * suffix.
	 */
	public void check(ClassAbstractNow change) {
		
		String name = change.getNewVersionOfClass().getClassName();
		
		
		String incompatibleClass = change.getDeclaringClassName();
		// The changed class is given as package name, a dot and class name. It may differ from the
		// class named in "CLASS".
		String changedClass = change.getTargetClass().getPackageName() + "." +
							  change.getTargetClass().getClassName();
		
		Properties p = new Properties();
		p.setProperty("CLASS",name);
		p.setProperty("CHANGED_CLASS", changedClass);
		p.setProperty("INCOMPATIBE_CLASS", incompatibleClass);

		// The old version may be absent. Both the deprecation flag and the metadata lookup are
		// skipped then, and the report is still made.
		ClassOldProxy old_class = change.getOldVersionOfClass();
		
		// check whether class is deprecated
		if ( old_class != null && old_class.isDeprecated() ) {
			
			p.setProperty("DEPRECATED","true");
		}

		// get meta info (using internal representation of deprecated/internal)
		///////////////////////////////////////////////////////////////////////

		MetadataTagInterface meta = null;

		if ( old_class != null ) {

			// The wrapped element must be a javaelements Class, otherwise this cast throws
			// ClassCastException.
			com.sap.tc.jtools.jlint.javaelements.Class jClass = 
			 (com.sap.tc.jtools.jlint.javaelements.Class)old_class.getWrapped();

			meta = jClass.getMetadata();
		}

		if ( meta != null ) {
		
			String scName = meta.getSCName();
			String dcName = meta.getDCName();
	
			// Properties inherits Hashtable.put, which throws NullPointerException on a null
			// value, so both names must be non-null whenever metadata exists.
			p.put("SC_NAME", scName);
			p.put("DC_NAME", dcName);
		} 

		reporter.reportIncompatibleChange(change, 
				"apidiff.addedAbstractClass", 
				p);
	}
}
