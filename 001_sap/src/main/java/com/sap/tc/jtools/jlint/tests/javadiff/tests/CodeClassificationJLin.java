/*
 * Classifies a class from the code classification tags its JavaFileArrayTestObject carries: the
 * tag "api" makes it external API and the tag "test" makes it test code. Without the api tag
 * getAPIClass returns null, so the wrapped classifier decides.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.java.JavaFileArrayTestObject;

/**
 * Determines code classification based on JLin definitions of external API
 * 
 */
public class CodeClassificationJLin extends CodeClassification {

    private String _apiName;
    private int _apiClass;

    public CodeClassificationJLin(ICodeClassification overridenClassifier,
            String apiName) {
        super(overridenClassifier);
        // Only the external and restricted names are accepted; both are matched against the JLin
        // tag "api", and every other name throws at construction.
        _apiClass = stringToAPIClassification(apiName);
        // Example: restricted_api gives RESTRICTED_API, which passes both checks; no_api gives
        // NO_API, which passes this check and is rejected by the else branch below.
        if (_apiClass == INVALID_CLASSIFICATION
            || _apiClass == NOT_CLASSIFIED) {
            throw new RuntimeException("Invalid API class " + apiName);
        }
        if (_apiClass == EXTERNAL_API
            || _apiClass == RESTRICTED_API) {
            _apiName = "api";
        } else {
            throw new RuntimeException("Should not use this value: "+apiName);
        }
    }

    /**
     * The answer depends only on the context's tags, not on packageAndClass, so every class in one
     * test object is classified alike; a null context or tag array throws NullPointerException.
     */
    private boolean isDefinedAsAPIByJLin(JavaFileArrayTestObject context,
            String packageAndClass, String apiName) {

        JavaFileArrayTestObject testObject = context;

        String[] codeClasses = testObject.getCodeClassification();

        for (int i = 0; i < codeClasses.length; i++) {

            if (apiName.equals(codeClasses[i])) {
                return true;
            }

        }

        return false;
    }



    /**
     * @see com.sap.tc.jtools.jlint.tests.javadiff.tests.CodeClassification#isDefinedAsTestCode(java.lang.String,
     *      com.sap.tc.jtools.jlint.java.JavaFileArrayTestObject,
     *      java.lang.String)
     */
    protected boolean isDefinedAsTestCode(String java_doc,
            JavaFileArrayTestObject context, String packageAndClass) {
        JavaFileArrayTestObject testObject = context;

        String[] codeClasses = testObject.getCodeClassification();

        for (int i = 0; i < codeClasses.length; i++) {

            if ("test".equals(codeClasses[i])) { //$JL-EQUALS$
                return true;
            }

        }

        return false;

    }

    /**
     * @see com.sap.tc.jtools.jlint.tests.javadiff.tests.CodeClassification#getAPIClass(java.lang.String,
     *      com.sap.tc.jtools.jlint.java.JavaFileArrayTestObject,
     *      java.lang.String)
     */
    protected String getAPIClass(String java_doc,
            JavaFileArrayTestObject context, String packageAndClass) {   
        boolean classMatches = isDefinedAsAPIByJLin(context, packageAndClass, _apiName);

        if (!classMatches) {
            return null;
        }
        // Reports external_api even when the classifier was built with restricted_api, so both
        // kinds come out as external here.
        return "external_api";
    }
}
