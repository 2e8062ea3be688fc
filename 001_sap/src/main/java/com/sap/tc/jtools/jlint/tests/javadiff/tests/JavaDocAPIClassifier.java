package com.sap.tc.jtools.jlint.tests.javadiff.tests;

/**
 * This class is an interface for a tagger for javadoc comments.
 * 
 * This is used by the APIDiff tests, to get the value of API classifier tags.
 *
 */
public interface JavaDocAPIClassifier {
	
	/**
	 * The java doc is passed and the API classifier is returned.
	 * If no such tag exist, NULL is returned.
	 * 
	 * @param java_doc - the javadoc comment that should be analyzed.
	 * @return the classifier value.
	 */
	public String getAPIClassDef ( String java_doc );
}
