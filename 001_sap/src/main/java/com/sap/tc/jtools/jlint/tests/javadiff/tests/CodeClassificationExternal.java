/*
 * Classifies names that start with java., javax., antlr. or org. as external API and never marks
 * code as test code. For any other name it returns null, so the wrapped classifier decides.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.java.JavaFileArrayTestObject;

/**
 * Classifies classes of the core framework packages as external API.
 * 
 */
public class CodeClassificationExternal extends CodeClassification {

    public CodeClassificationExternal(ICodeClassification overridenClassifier) {
        super(overridenClassifier);
    }
    
    /**
     * Plain prefix checks on the dotted name: each prefix ends with a dot, so "org.x.Y" matches
     * but "orgx.Y" does not; a null name throws NullPointerException.
     */
    private boolean doClassify(String packageAndClass) {
        boolean result = false;
        // entire framework packages are external

        if (packageAndClass.startsWith("java.") == true) {
            result = true;
        }
        if (packageAndClass.startsWith("javax.") == true) {
            result = true;
        }
        if (packageAndClass.startsWith("antlr.") == true) {
            result = true;
        }
        if (packageAndClass.startsWith("org.") == true) {
            result = true;
        }
        
        return result;
    }

    /**
     * @see com.sap.tc.jtools.jlint.tests.javadiff.tests.CodeClassification#isDefinedAsTestCode(java.lang.String,
     *      com.sap.tc.jtools.jlint.java.JavaFileArrayTestObject,
     *      java.lang.String)
     */
    protected boolean isDefinedAsTestCode(String java_doc,
            JavaFileArrayTestObject context, String packageAndClass) {
        // Always false, so the test-code decision passes to the wrapped classifier.
        return false;
    }

    /**
     * @see com.sap.tc.jtools.jlint.tests.javadiff.tests.CodeClassification#getAPIClass(java.lang.String,
     *      com.sap.tc.jtools.jlint.java.JavaFileArrayTestObject,
     *      java.lang.String)
     */
    protected String getAPIClass(String java_doc,
            JavaFileArrayTestObject context, String packageAndClass) {
        boolean is_api = doClassify(packageAndClass);
        if (is_api) {
            return "external_api";
        }
        return null;
    }
}
