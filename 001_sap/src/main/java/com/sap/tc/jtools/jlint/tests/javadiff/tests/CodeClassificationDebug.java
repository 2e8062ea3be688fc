/*
 * Gives fixed answers from one flag: with true every class is external API and not test code, and
 * with false every class is test code and classified no_api. Since getAPIClass never returns null,
 * the wrapped classifier is asked only about test code, and only when the flag is true.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.java.JavaFileArrayTestObject;

/**
 * Classification with a fixed result, for testing purposes only
 * 
 */
public class CodeClassificationDebug extends CodeClassification {

    private boolean _isApi;

    public CodeClassificationDebug(boolean b, ICodeClassification classif) {
        super(classif);
        _isApi = b;
    }

    /**
     * @see com.sap.tc.jtools.jlint.tests.javadiff.tests.CodeClassification#isDefinedAsTestCode(java.lang.String,
     *      com.sap.tc.jtools.jlint.java.JavaFileArrayTestObject,
     *      java.lang.String)
     */
    protected boolean isDefinedAsTestCode(String java_doc,
            JavaFileArrayTestObject context, String packageAndClass) {
        return !_isApi;
    }

    /**
     * @see com.sap.tc.jtools.jlint.tests.javadiff.tests.CodeClassification#getAPIClass(java.lang.String,
     *      com.sap.tc.jtools.jlint.java.JavaFileArrayTestObject,
     *      java.lang.String)
     */
    protected String getAPIClass(String java_doc,
            JavaFileArrayTestObject context, String packageAndClass) {
        if (_isApi) {
            return "external_api";
        }
        return "no_api";
    }

}
