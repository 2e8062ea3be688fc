package com.sap.tc.jtools.jlint.tests.javadiff.tests;

/**
 * This is an implementation of an API classifier class based on the "@apidef" tag.
 *
 */
public class JavaDocTagAPIClassifier implements JavaDocAPIClassifier {
	
	public static final String API_USE_TAG = "@apidef";
	private JavaDocTagClassifier tag_retriever = null;
	
	
	/**
	 * Constructs the JavaDocTagAPIClassifier, that extracts the value of the apidef tag and 
	 * returns the value.
	 */
	public JavaDocTagAPIClassifier () {
		// Bound to the @apidef tag; the value returned is the first token after that tag.
		this.tag_retriever = new JavaDocTagClassifier(API_USE_TAG);
	}

	/**
	 * The java doc is passed and the API classifier is returned.
	 * If no such tag exist, NULL is returned.
	 * 
	 * @param java_doc - the javadoc comment that should be analyzed.
	 * @return the classifier value.
	 */
	public String getAPIClassDef(String java_doc) {
		return this.tag_retriever.getTagValue(java_doc);
	}

}
