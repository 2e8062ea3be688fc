/*
 * Classifies classes by a properties map of processed classes, loaded once in the constructor
 * through APIDiffUtil.loadProcessedClasses and looked up by qualified class name. It never marks
 * code as test code. Names missing from the map give null, so the wrapped classifier decides.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.java.JavaFileArrayTestObject;
import com.sap.tc.jtools.jlint.tests.javadiff.assumptions.IAssumptions;

import java.util.Properties;

/**
 * Determines code classification based on a file of processed classes
 * 
 */
public class CodeClassificationJavadiff extends CodeClassification {

    private Properties ownValues;

    public CodeClassificationJavadiff(String tempFolder, String remoteFolder, String fileName, 
            ICodeClassification overridenClassifier, ILogHandler log, IAssumptions assumptions) {
        super(overridenClassifier);
        ownValues = APIDiffUtil.loadProcessedClasses(tempFolder, remoteFolder, fileName, log, assumptions, true);
    }


    /**
     * @see com.sap.tc.jtools.jlint.tests.javadiff.tests.CodeClassification#getAPIClass(java.lang.String,
     *      com.sap.tc.jtools.jlint.java.JavaFileArrayTestObject,
     *      java.lang.String)
     */
    protected String getAPIClass(String java_doc,
            JavaFileArrayTestObject context, String packageAndClass) {
        // With no map, every lookup gives no answer instead of failing.
        if (ownValues == null) {
            return null;
        }
        String api_c = (String) ownValues.get(packageAndClass);
        if (api_c == null) {
            // Retried with each $ replaced by a dot, so an inner class "a.B$C" also finds an entry
            // written as "a.B.C".
            api_c = (String) ownValues.get(packageAndClass.replace('$', '.'));
        }

        if (api_c == null) {
            return null;
        }

        // A value outside the three known names becomes invalid_classification, which still ends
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
