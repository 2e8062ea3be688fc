/*
 * Chains classifiers as decorators: each subclass answers from its own rule and defers to the
 * wrapped classifier when it has no answer. The test-code check asks the wrapped classifier only
 * when this one says false, and the API classification asks it only when this one returns null, so
 * the outermost classifier that answers wins. The public checks are final; subclasses supply only
 * isDefinedAsTestCode and getAPIClass. Static helpers map classification names to constants and
 * decide which names count as accessible API.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.java.JavaFileArrayTestObject;

/**
 * Classifies code based on the ICodeClassification interface.
 * 
 */
public abstract class CodeClassification implements ICodeClassification {

    /**
     * May be null; the chain then ends at this classifier.
     */
    private ICodeClassification _decorated;

    public CodeClassification(ICodeClassification decorated) {
        _decorated = decorated;
    }

    /**
     * Map the string indicating the API classification to a constant
     * 
     */
    public static int stringToAPIClassification(String classificationString) {
        // Return values: null gives NOT_CLASSIFIED, an unknown string gives INVALID_CLASSIFICATION,
        // and the three known names give NO_API, RESTRICTED_API and EXTERNAL_API.
        if (classificationString == null) {
            return NOT_CLASSIFIED;
        }
        // Matching is exact and case-sensitive, so "External_API" yields INVALID_CLASSIFICATION.
        if ("no_api".equals(classificationString)) { //$JL-EQUALS$
            return NO_API;
        } else if ("restricted_api".equals(classificationString)) { //$JL-EQUALS$
            return RESTRICTED_API;
        } else if ("external_api".equals(classificationString)) { //$JL-EQUALS$
            return EXTERNAL_API;
        }

        return INVALID_CLASSIFICATION;
    }

    /**
     * @see com.sap.tc.jtools.jlint.tests.javadiff.tests.ICodeClassification#isTestCode(java.lang.String,
     *      com.sap.tc.jtools.jlint.java.JavaFileArrayTestObject,
     *      java.lang.String)
     */
    public final boolean isTestCode(String java_doc, JavaFileArrayTestObject context, String packageAndClass) {
        boolean is_test = isDefinedAsTestCode(java_doc, context, packageAndClass);
        if (is_test) {
            return true;
        }
        // A false from this classifier is not final; the wrapped classifier may still report test
        // code.
        if (_decorated != null) {
            is_test = _decorated.isTestCode(java_doc, context, packageAndClass);
        }
        return is_test;
    }
    
    protected abstract boolean isDefinedAsTestCode(String java_doc,
            JavaFileArrayTestObject context, String packageAndClass);

    /**
     * @see com.sap.tc.jtools.jlint.tests.javadiff.tests.ICodeClassification#isExternalApi(java.lang.String,
     *      com.sap.tc.jtools.jlint.java.JavaFileArrayTestObject,
     *      java.lang.String)
     */
    public final boolean isExternalApi(String java_doc, JavaFileArrayTestObject context, String packageAndClass) {
        // Only the exact string external_api counts; restricted_api gives false here but true from
        // isAccessibleApi.
        String result = getAPIClassification(java_doc, context, packageAndClass);
        if (result == null) {
            return false;
        }
        if (result.equals("external_api")) { //$JL-STR_COMPARE$
            return true;
        }
        return false;
    }


    /**
     * @see com.sap.tc.jtools.jlint.tests.javadiff.tests.ICodeClassification#isAccessibleApi(java.lang.String,
     *      com.sap.tc.jtools.jlint.java.JavaFileArrayTestObject,
     *      java.lang.String)
     */
    public final boolean isAccessibleApi(String java_doc, JavaFileArrayTestObject context, String packageAndClass) {
        String resultStr = getAPIClassification(java_doc, context, packageAndClass);
        boolean result = denotesAccessibleApi(resultStr);
        return result;
    }

    
    /**
     * external_api and restricted_api are accessible; null, no_api and any other string are not.
     */
    public static final boolean denotesAccessibleApi(String param) {
    	if (param == null) {
    		return false;
    	}
        if (param.equals("external_api")) { //$JL-STR_COMPARE$
            return true;
        }
        if (param.equals("restricted_api")) { //$JL-STR_COMPARE$
            return true;
        }
        return false;

    }   
    
    
    /**
     * @see com.sap.tc.jtools.jlint.tests.javadiff.tests.ICodeClassification#getAPIClassification(java.lang.String,
     *      com.sap.tc.jtools.jlint.java.JavaFileArrayTestObject,
     *      java.lang.String)
     */
    public final String getAPIClassification(String java_doc, JavaFileArrayTestObject context, String packageAndClass) {
        String result = null;

        result = getAPIClass(java_doc, context, packageAndClass);
        // Null means no answer, so the wrapped classifier is asked; any non-null value, including
        // invalid_classification, stops the chain here.
        if (result == null && _decorated != null) {
            result = _decorated.getAPIClassification(java_doc, context, packageAndClass);
        }
        return result;
    }
    
    protected abstract String getAPIClass(String java_doc,
            JavaFileArrayTestObject context, String packageAndClass);

    /**
     * Returns the known name itself for no_api, external_api and restricted_api, and
     * invalid_classification for anything else; a null api_def throws NullPointerException, so
     * callers check for null first.
     */
    protected String mapAPIClassDef2Constant(String api_def) {
        if (api_def.equals("no_api")) { //$JL-STR_COMPARE$
            return "no_api";
        }
        if (api_def.equals("external_api")) { //$JL-STR_COMPARE$
            return "external_api";
        }
        if (api_def.equals("restricted_api")) { //$JL-STR_COMPARE$
            return "restricted_api";
        }

        return "invalid_classification";
    }
}
