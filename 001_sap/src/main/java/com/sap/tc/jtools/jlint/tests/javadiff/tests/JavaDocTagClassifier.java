package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import java.util.StringTokenizer;

/**
 * This class is a very basic and general object.
 * It represent an object that gets a javadoc string and an tag identifier as input.
 * The object then returns the first tag value for the first ocurrence of the tag id.
 * 
 *
 */
public class JavaDocTagClassifier {
	private String tag_name = null;
	
	/**
	 * Constructs a JavaDocTagClassifier object with the given tag identifier.
	 * 
	 * @param tag_name the doc tag identifier.
	 */
	public JavaDocTagClassifier ( String tag_name ) {
		this.tag_name = tag_name; 
	}
	
	/**
	 * The JavaDoc string is analyzed and the first value of the given tag ( that is represented by the tag_name parameter ) is returned.
	 * If no such tag exist, or no value has been set for the tag, a null value is returned.
	 * @param java_doc the javadoc comment to be analyzed.
	 * @return the tag value, or null.
	 */
	public String getTagValue( String java_doc ) {
		// Returns the first whitespace-separated token after the first occurrence of tag_name. The
		// match is a plain substring match, so a longer tag that starts with tag_name also counts.
		if (java_doc == null ) return null;
		int index = java_doc.indexOf(this.tag_name);
		if (index < 0) return null;
		StringTokenizer st = new StringTokenizer( java_doc.substring(index) );
		// Skips the token that begins at the tag itself. For "@apidef public rest" the result is
		// "public".
		st.nextElement();
		// The tag is present but has no value after it.
		if (!st.hasMoreTokens()) return null;
		return st.nextToken();		
	}

}
