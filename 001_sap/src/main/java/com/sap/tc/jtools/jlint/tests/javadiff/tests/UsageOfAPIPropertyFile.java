package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.java.JavaFileArrayTestObject;
import com.sap.tc.jtools.jlint.tests.javadiff.assumptions.IAssumptions;

import java.util.Properties;

public class UsageOfAPIPropertyFile  extends UsageOfAPI {

	private Properties ownValues;
	
	public UsageOfAPIPropertyFile ( String tempFolder, String remoteFolder, String fileName, IUsageOfAPI overridenClassifier, ILogHandler log, IAssumptions assumptions) {
		super(overridenClassifier);
		// May leave ownValues null, in which case every lookup defers to the decorated classifier.
		ownValues= APIDiffUtil.loadProcessedClasses(tempFolder, remoteFolder, fileName, log, assumptions, true);			
	}

	/**
	 * determine from the package and class name whether calling the API or deriving from it is allowed, if this info
	 * is stored in the property file.
	 * @see com.sap.tc.jtools.jlint.tests.javadiff.tests.UsageOfAPI#getAPIUsage(java.lang.String, JavaFileArrayTestObject, java.lang.String)
	 */
	protected String getAPIUsage(String java_doc, JavaFileArrayTestObject context, String packageAndClass) {
		if (ownValues == null) {
			// no property values loaded
			return null;
		}
		// The exact name is tried first. For example, "a.B$C" then falls back to "a.B.C" for
		// nested classes.
		String api_c= (String)ownValues.get(packageAndClass);
		if (api_c == null) {
			api_c= (String)ownValues.get(packageAndClass.replace('$', '.'));
		} 		
		if (api_c == null) {
			return null;
		}
		return mapAPIUsageDef2Constant(api_c);
	}

}
