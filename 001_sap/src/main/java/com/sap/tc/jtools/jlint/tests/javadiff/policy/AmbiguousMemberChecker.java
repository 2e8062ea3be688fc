/*
 * Reports fields and inner classes that become ambiguous in the new version. Both check overloads
 * build a GENERAL_MESSAGE from the old element's name, flag DEPRECATED, add SC_NAME and DC_NAME
 * from class metadata when it can be found, and report under "apidiff.36", the same base key the
 * abstract-method checker uses.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.policy;

import com.sap.tc.jtools.jlint.javaelements.ClassInterface;
import com.sap.tc.jtools.jlint.javaelements.Field;
import com.sap.tc.jtools.jlint.javaelements.FieldInterface;
import com.sap.tc.jtools.jlint.javaelements.MetadataTagInterface;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.AmbiguousField;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.AmbiguousInnerClass;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassOldProxy;

import java.util.Properties;

/**
 * Checker for the case where a member becomes ambiguous when a new version
 * of the library is added.
 */
public class AmbiguousMemberChecker extends ChangeChecker {
	
	/**
	 * Default constructor.
	 * @param reporter - a reporter instance that can be used for reporting 
	 * 		incompatibilities.
	 */
	public AmbiguousMemberChecker(AbstractPolicy reporter) {
		super(reporter);
	}
	

	public void check(AmbiguousField ambiguity) {
		// The old field is dereferenced without a null test, so every AmbiguousField passed here
		// must carry an old version.
		FieldInterface f_old=ambiguity.getOldVersionOfField();
		
		String element="Field "+f_old.getName();
		StringBuffer expl=new StringBuffer(element);
		expl.append(" becomes ambiguous in the new version. All accesses to it "+
		  "become illegal!");

		Properties p = new Properties();
		p.setProperty("GENERAL_MESSAGE",expl.toString());

		// The cast requires the old field to be a Field.
		if ( ( (Field)f_old ).isDeprecated() ) {
		
			p.setProperty("DEPRECATED","true");
		}

		// The field's own defining class supplies the metadata; a null result just leaves out
		// SC_NAME and DC_NAME.
		com.sap.tc.jtools.jlint.javaelements.Class definingClass = 
		 (com.sap.tc.jtools.jlint.javaelements.Class)f_old.getDefiningClass();
		
		MetadataTagInterface meta = definingClass.getMetadata();

		
		if ( meta != null ) {
		
			String scName = meta.getSCName();
			String dcName = meta.getDCName();
	
			p.put("SC_NAME", scName);
			p.put("DC_NAME", dcName );
		}
		
		reporter.reportIncompatibleChange(ambiguity, "apidiff.36", p);
	}

	/**
	 * The inner class is obtained through getOldVersionOfInnerClass, which gives a ClassInterface here.
	 */
	public void check(AmbiguousInnerClass ambiguity) {
		ClassInterface inner_old=ambiguity.getOldVersionOfInnerClass();
		
		String element="Inner class "+inner_old.getClassName();
		StringBuffer expl=new StringBuffer(element);
		expl.append(" becomes ambiguous in the new version. All accesses to it "+
		  "become illegal!");

		Properties p = new Properties();
		p.setProperty("GENERAL_MESSAGE",expl.toString());

		// This cast runs before the type test below, so inner_old must be a javaelements.Class
		// whichever branch follows.
		if ( ( (com.sap.tc.jtools.jlint.javaelements.Class)inner_old ).isDeprecated() ) {
		
			p.setProperty("DEPRECATED","true");
		}

		MetadataTagInterface meta = null;

		// Metadata is read only through a ClassOldProxy's wrapped class. Any other type prints its
		// runtime class name to standard output, and the change is still reported, without SC_NAME
		// and DC_NAME.
		if ( inner_old instanceof ClassOldProxy ) {
		
			ClassOldProxy oldProxy = (ClassOldProxy)inner_old;
			
			com.sap.tc.jtools.jlint.javaelements.Class definingClass = 
			 (com.sap.tc.jtools.jlint.javaelements.Class)oldProxy.getWrapped();
			
			meta = definingClass.getMetadata();
		
		
			if ( meta != null ) {
		
				String scName = meta.getSCName();
				String dcName = meta.getDCName();
	
				p.put("SC_NAME", scName);
				p.put("DC_NAME", dcName );
			}
		
		} else {
		
			System.out.println("Unhandled class " + 
			 inner_old.getClass().getName() );
		}
		
		reporter.reportIncompatibleChange(ambiguity, "apidiff.36", p);
	}

}
