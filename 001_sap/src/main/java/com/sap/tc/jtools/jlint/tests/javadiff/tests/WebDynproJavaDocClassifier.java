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
			String use= readAPIUageInfo(sentence);
			if (use != null) {
				return use;
			}			
		}
		return null;
	}

	/**
	 * Reads a restriction such as "This interface must not be implemented by applications" from a
	 * sentence: forbidding inheritance leaves calls, forbidding calls leaves inheritance, forbidding
	 * both (or use in general) forbids any use. A sentence without such a restriction gives null.
	 */
	private String readAPIUageInfo(String sentence) {
		String s= sentence.toLowerCase();
		if (!(s.contains("must not") || s.contains("may not") || s.contains("should not") || s.contains("not intended"))) {
			return null;
		}
		boolean inherit= s.contains("implement") || s.contains("extend") || s.contains("subclass") || s.contains("inherit");
		boolean call= s.contains("call") || s.contains("invoke");
		if (inherit && !call) {
			return IUsageOfAPI.USAGE_CALL;
		}
		if (call && !inherit) {
			return IUsageOfAPI.USAGE_INHERITANCE;
		}
		return inherit || s.contains("use") ? IUsageOfAPI.USAGE_FORBIDDEN : null;
	}

}
