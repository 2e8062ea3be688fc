/*
 * Runs an API stability check on each visited type declaration. After the base visit and an
 * initialization check, visit7 wraps the node in a ClassProxy and classifies it with api_classi.
 * Declared API types are checked with a StabilityPolicy built for them; all others get a
 * NoAPIPolicy. Each classified type's usage type is then stored in a Properties map kept per test
 * name in StaticAttributes. setParameters1 loads that map from UsageInOldApi.properties in the
 * output directory, processErrorsAfterSave writes it back, and flushStatics0 resets it, so
 * setParameters1 must run again after a flush and before the next visit.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.jom.interfaces.IAssignment;
import com.sap.tc.jtools.jlint.jom.interfaces.ICastExpression;
import com.sap.tc.jtools.jlint.jom.interfaces.IClassInstanceCreation;
import com.sap.tc.jtools.jlint.jom.interfaces.IFieldAccess;
import com.sap.tc.jtools.jlint.jom.interfaces.IMethodInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.ISimpleType;
import com.sap.tc.jtools.jlint.jom.interfaces.ISuperConstructorInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.ISuperMethodInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.ITypeDeclaration;
import com.sap.tc.jtools.jlint.tests.javadiff.codeclass.APIClass;
import com.sap.tc.jtools.jlint.tests.javadiff.messaging.APIStabilityReporter;
import com.sap.tc.jtools.jlint.tests.javadiff.policy.NoAPIPolicy;
import com.sap.tc.jtools.jlint.tests.javadiff.policy.StabilityPolicy;
import com.sap.tc.jtools.jtci.parameters.ParameterInterface;
import com.sap.tc.jtools.jtci.testobject.TestObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class StabilityTest extends APIStability {
	public static final String TEST_NAME = "Stability Test";
	     
	/**
	 * Attributes shared by all instances of a test, kept per test name.
	 */
	private static class StaticAttributes {
	//usage classification in the old api, keyed by qualified class name
		private Properties usage_classif = null;    
      	/**
      	 * Static, so every instance with the same test name shares one holder for as long as the
      	 * class is loaded.
      	 */
      	private static Map<String, StaticAttributes> staticAttributes = new HashMap<String, StaticAttributes>(); 
		/**
		 * Creates a holder on first lookup; its usage_classif stays null until setParameters1
		 * loads it.
		 */
		public static StaticAttributes getAttributes(String key) {
			StaticAttributes result =  staticAttributes.get(key);
			if (result == null) {
				result = new StaticAttributes();
				staticAttributes.put(key, result);
			}
			return result;
		}
		/**
		 * Puts a new holder in place instead of clearing the map, so usage_classif becomes null
		 * and the next setParameters1 reloads it from file.
		 */
		public static void flush(String key) {
		    StaticAttributes result =  new StaticAttributes();
		    staticAttributes.put(key, result);
		}
	}

	/**
	 * The value returned here is the key into StaticAttributes.
	 */
	public String getTestName() {
		return getName();
	}
	
	/**
	 * @see com.sap.tc.jtools.jlint.tests.javadiff.tests.APIStability#getPrefixSerfile()
	 */
    protected String getPrefixSerfile() {
		return "APIStability_";
	}
	public boolean visit7(ITypeDeclaration node) {
		
		super.visit7(node);
		// Without initialization the node is not checked; returning false stops the visit of its
		// children.
		if (!isInitialized()) {
			String message = "RuntimeException in GlobalAnalysis.SetParameters";
			logError(message,  "GENERAL_MESSAGE", "apidiff.36.Severe", this, node);
			return false;
		}
		String oldDir = getTempDir();
		// The temp directory is the only directory given for finding the old version of the class.
		ClassProxy target = new ClassProxy(node,
				new String[] { oldDir }, this);

		try {
			APIClass type = api_classi.classify(target, null, testObject); 
			// The classification decides which policy checks the class.
			if (type.isDeclaredAsAPI()) {
				StabilityPolicy s_policy = StabilityPolicy.createStabilityPolicy(
					api_classi,	type, target);
				s_policy.setPriority(2);
				s_policy.setLogHandler(this);
                APIStabilityReporter report = new APIStabilityReporter(this);
                s_policy.setErrorReporter(report);

				s_policy.setEventCenter(e_center);
				// every rule should be pretty atomic (one rule can detect more
				// than one error)
				s_policy.check(target);

			} else {
				// Non-API types get the same priority, reporter and event center, but no log
				// handler is set on this policy.
				StabilityPolicy s_p = new NoAPIPolicy();
				s_p.setPriority(2);
                APIStabilityReporter report = new APIStabilityReporter(this);
                s_p.setErrorReporter(report);
				s_p.setEventCenter(e_center);
				s_p.check(target);
			}
			
			// Reached only if classify and check did not throw CanNotRetrieveOldClass, so
			// unresolved classes leave no usage entry.
			StaticAttributes attr = StaticAttributes.getAttributes(getTestName());
			attr.usage_classif.put(target.getQualifiedName(), type.getType());						
		} catch (CanNotRetrieveOldClass e) {
			String message = e.getMessage();
			// A null message is replaced with the exception class name so the log entry is never
			// empty.
			if (message == null) {
				message = "Exception of type " + e.getClass().getName();
			}
			
			logError(message, "GENERAL_MESSAGE", "apidiff.36.Severe", this, node);
		}
		// Returns true even after a logged failure, so the traversal goes on into the children.
		return true;
	}
			
	public void setParameters1(ParameterInterface[] parameters, TestObject testObject){
		super.setParameters1(parameters, testObject);	

		StaticAttributes attr = StaticAttributes.getAttributes(getTestName());
		if (attr.usage_classif == null) {
			// usage values are loaded once per test from the output directory
			attr.usage_classif = APIDiffUtil.loadProcessedClasses(null, getOutputDir(), "UsageInOldApi.properties", this, getAssumptionChecker(), false);
		} 
	}

    /**
     * Runs the base processing first, then persists the usage map collected during the visits.
     */
    public void processErrorsAfterSave() {
    	super.processErrorsAfterSave();
		StaticAttributes attr = StaticAttributes.getAttributes(getTestName());
		APIDiffUtil.saveProcessedClasses(getOutputDir(), "UsageInOldApi.properties",
				attr.usage_classif, getAssumptionChecker(), false);    	    	
    }
    
	public void flushStatics0() {
		super.flushStatics0();
				StaticAttributes.flush(getTestName());
	}

	/**
	 * This and the following overloads do no checks and return true, so child nodes are still
	 * visited.
	 */
	public boolean visit7(IMethodInvocation node) {
		// Do nothing
		return true;
	}
	
	public boolean visit7(ISuperMethodInvocation node) {
		// Do nothing
		return true;
	}

	public boolean visit7(IFieldAccess node) {
		// Do nothing
		return true;
	}

	public boolean visit7(IAssignment node) {
		// Do nothing
		return true;
	}

	public boolean visit7(ISimpleType node) {
		// Do nothing
		return true;
	}

	public boolean visit7(IClassInstanceCreation node) {
		// Do nothing
		return true;
	}

	public boolean visit7(ICastExpression node) {
		// Do nothing
		return true;
	}

	public boolean visit7(ISuperConstructorInvocation node) {
		// Do nothing
		return true;
	}

}
