package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.java.JavaFileArrayTestObject;

/**
 * The Interface ICodeClassification.
 */
public interface ICodeClassification {
    
    /** The no api. */
    public static final int NO_API = 16;// = 1 << 4;
    
    /** The restricted api. */
    public static final int RESTRICTED_API = 64;// = 1 << 6;
    
    /** The external api. */
    public static final int EXTERNAL_API = 128;//= 1 << 7;

    /** The not classified. */
    public static final int NOT_CLASSIFIED = EXTERNAL_API +1;

    /** The invalid classification. */
    public static final int INVALID_CLASSIFICATION = EXTERNAL_API +2;
    
    
    /** The no api s. */
    public static final String NO_API_S ="no_api";
    
    /** The restricted api s. */
    public static final String RESTRICTED_API_S ="restricted_api";
    
    /** The external api s. */
    public static final String EXTERNAL_API_S ="external_api";
    
    /** The invalid classification s. */
    public static final String INVALID_CLASSIFICATION_S = "invalid_classification";
    
    
    /**
     * Checks if is external api.
     *
     * @param methodSignature the method signature
     * @param classJavaFile the class java file
     * @param pkgAndClassName the pkg and class name
     * @return true, if is external api
     */
    public boolean isExternalApi(String methodSignature, JavaFileArrayTestObject classJavaFile, String pkgAndClassName);

    /**
     * Checks if is accessible api.
     *
     * @param methodSignature the method signature
     * @param classJavaFile the class java file
     * @param pkgAndClassName the pkg and class name
     * @return true, if is accessible api
     */
    public boolean isAccessibleApi(String methodSignature, JavaFileArrayTestObject classJavaFile, String pkgAndClassName);
    
    /**
     * Gets the API classification.
     *
     * @param methodSignature the method signature
     * @param classJavaFile the class java file
     * @param pkgAndClassName the pkg and class name
     * @return the API classification
     */
    public String getAPIClassification(String methodSignature, JavaFileArrayTestObject classJavaFile, String pkgAndClassName);

    /**
     * Checks if is test code.
     *
     * @param methodSignature the method signature
     * @param classJavaFile the class java file
     * @param pkgAndClassName the pkg and class name
     * @return true, if is test code
     */
    public boolean isTestCode(String methodSignature, JavaFileArrayTestObject classJavaFile, String pkgAndClassName);
    

}
