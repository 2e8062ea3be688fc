package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import java.util.StringTokenizer;

public class WebDynproJavaDocClassifier  implements JavaDocAPIUsageClassifier {
/*
 * Checks each sentence of the java doc for usage information.
 * 
 * @see com.sap.tc.jtools.jlint.tests.javadiff.tests.JavaDocAPIUsageClassifier#getUsageValue(java.lang.String)
 */
	public String getUsageValue(String java_doc) {
		// Splitting on '.' also breaks sentences at dots inside qualified names or abbreviations.
		StringTokenizer st= new StringTokenizer(java_doc, ".");
		while (st.hasMoreTokens()) {
			String sentence= st.nextToken();
			// Any javadoc with at least one non-empty token throws a RuntimeException here.
			String use= readAPIUageInfo(sentence);
			if (use != null) {
				return use;
			}			
		}
		return null;
	}

	private String readAPIUageInfo(String sentence) {
		throw new RuntimeException("not implemented");
	}

}
