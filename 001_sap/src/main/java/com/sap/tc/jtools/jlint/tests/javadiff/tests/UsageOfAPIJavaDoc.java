package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.java.JavaFileArrayTestObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UsageOfAPIJavaDoc  extends UsageOfAPI {

	private List<JavaDocAPIUsageClassifier> classifiers= new ArrayList<JavaDocAPIUsageClassifier>();
	

	public UsageOfAPIJavaDoc (IUsageOfAPI decorated) {
		super (decorated);
		// The tag classifier is always first. Added classifiers are only asked when earlier ones
		// return null.
		classifiers.add(new JavaDocTagAPIUsageClassifier());
	}

	public void addJavaDocClassifier(JavaDocAPIUsageClassifier c) {
		classifiers.add(c);
	}

	


    /**
	 * determine usage value from the java doc, using the first classifier
	 * that returns a value
	 * 
	 * @param java_doc
	 *            java doc of code to be checked for stability.
	 * @return null means not known, otherwise the usage value found
	 */
	private String getAPIUsageValue(String java_doc) {
	
		// A missing javadoc defers to the decorated classifier.
		if (java_doc == null) {
			return null;
		} else {
		
			Iterator<JavaDocAPIUsageClassifier> it= classifiers.iterator();
			while (it.hasNext()) {
				JavaDocAPIUsageClassifier classif= it.next();
				String use= classif.getUsageValue(java_doc);				
				if (use != null) {
					return use;
				}
			}
		}
		return null;
	
	}
	

	/**
	 * @see com.sap.tc.jtools.jlint.tests.javadiff.tests.UsageOfAPI#getAPIUsage(java.lang.String, JavaFileArrayTestObject, java.lang.String)
	 */
	protected String getAPIUsage(String java_doc, JavaFileArrayTestObject context, String packageAndClass) {
		String api_c= getAPIUsageValue(java_doc);
		if (api_c == null) {
			return null;
		}
		// Any text a classifier returns is normalised. Unknown text becomes "invalid_usage" and
		// does not fall through.
		return mapAPIUsageDef2Constant(api_c);
	}

}
