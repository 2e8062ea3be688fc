/*
 * Reads the API classification from a class's Javadoc text by asking a list of
 * JavaDocAPIClassifier objects in order, and the first non-null definition wins. The list starts
 * with a JavaDocTagAPIClassifier, and addJavaDocClassifier appends more after it, so added
 * classifiers are consulted only when earlier ones find nothing. It never marks code as test code.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.java.JavaFileArrayTestObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Analyzes the JavaDoc comment to determine classification
 * 
 */
public class CodeClassificationJavadoc extends CodeClassification {

    private List<JavaDocAPIClassifier> classifiers;

    public CodeClassificationJavadoc(ICodeClassification decorated) {
        super(decorated);
        classifiers = new ArrayList<JavaDocAPIClassifier>();
        classifiers.add(new JavaDocTagAPIClassifier());
    }

    /**
     * Appended after the existing classifiers, so it gets the lowest priority so far.
     */
    public void addJavaDocClassifier(JavaDocAPIClassifier c) {
        classifiers.add(c);
    }



    private String getAPIClassDef(String java_doc) {
        // Without Javadoc no classifier is asked, and the wrapped classifier decides.
        if (java_doc == null) {
            return null;
        }
        Iterator<JavaDocAPIClassifier> it = classifiers.iterator();
        while (it.hasNext()) {
            JavaDocAPIClassifier classif = it.next();
            String use = classif.getAPIClassDef(java_doc);
            if (use != null) {
                return use;
            }
        }
        return null;
    }


    /**
     * @see com.sap.tc.jtools.jlint.tests.javadiff.tests.CodeClassification#getAPIClass(java.lang.String,
     *      com.sap.tc.jtools.jlint.java.JavaFileArrayTestObject,
     *      java.lang.String)
     */
    protected String getAPIClass(String java_doc,
            JavaFileArrayTestObject context, String packageAndClass) {
        String api_c = getAPIClassDef(java_doc);
        if (api_c == null) {
            return null;
        }
        // The raw definition is normalised; unknown text becomes invalid_classification and stops
        // the chain.
        return mapAPIClassDef2Constant(api_c);
    }

    /**
     * @see com.sap.tc.jtools.jlint.tests.javadiff.tests.CodeClassification#isDefinedAsTestCode(java.lang.String,
     *      com.sap.tc.jtools.jlint.java.JavaFileArrayTestObject,
     *      java.lang.String)
     */
    protected boolean isDefinedAsTestCode(String java_doc,
            JavaFileArrayTestObject context, String packageAndClass) {
        return false;
    }
}
