package com.sap.tc.jtools.jlint.tests.javadiff.tests;

/**
 * This class is a simple implementation of getting the value of an apiusage value.
 *
 */
public class JavaDocTagAPIUsageClassifier implements JavaDocAPIUsageClassifier {
	public static final String USAGE_TAG = "@apiusage";
    private JavaDocTagClassifier tag_retriever = null;

	/**
	 * Constructs the JavaDocTagAPIUsageClassifier, that extracts the value of the apiusage tag and 
	 * returns the value.
	 */
	public JavaDocTagAPIUsageClassifier () {
		// Bound to the @apiusage tag; the value returned is the first whitespace-delimited token
		// after it.
		this.tag_retriever = new JavaDocTagClassifier(USAGE_TAG);
	}

	/**
	 * The java doc is passed and the API Usage classifier is returned.
	 * If no such tag exist, NULL is returned.
	 * 
	 * @param javadoc - the javadoc comment that should be analyzed.
	 * @return the classifier value.
	 */
	public String getUsageValue(String javadoc) {
		return this.tag_retriever.getTagValue(javadoc);
	}

}
