package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.java.JavaFileArrayTestObject;

/**
 * The Interface IUsageOfAPI.
 */
public interface IUsageOfAPI {
    

    /** The use forbidden. */
    public static final String USAGE_FORBIDDEN = "none";
    
    /** The use inheritance. */
    public static final String USAGE_INHERITANCE = "inherit";

    /** The use call. */
    public static final String USAGE_CALL = "call";

    /** The use all. */
    public static final String USAGE_ALL = "both";
    
    /** The use invalid. */
    public static final String USAGE_INVALID = "invalid_usage";
    

    

    /**
     * Checks if is free for inheritance.
     *
     * @param methodSignature the method signature
     * @param classJavaFile the class java file
     * @param pkgAndClassName the pkg and class name
     * @return true, if is free for inheritance
     */
    public boolean isFreeForInheritance(String methodSignature,
            JavaFileArrayTestObject classJavaFile, String pkgAndClassName);
    
    
    /**
     * Checks if is free for call.
     *
     * @param methodSignature the method signature
     * @param classJavaFile the class java file
     * @param pkgAndClassName the pkg and class name
     * @return true, if is free for call
     */
    public boolean isFreeForCall(String methodSignature,
            JavaFileArrayTestObject classJavaFile, String pkgAndClassName);
            
    /**
     * Checks if is free for any usage.
     *
     * @param methodSignature the method signature
     * @param classJavaFile the class java file
     * @param pkgAndClassName the pkg and class name
     * @return true, if is free for any usage
     */
    public boolean isFreeForAnyUsage(String methodSignature,
            JavaFileArrayTestObject classJavaFile, String pkgAndClassName);
            
    /**
     * Checks if is not free for usage.
     *
     * @param methodSignature the method signature
     * @param classJavaFile the class java file
     * @param pkgAndClassName the pkg and class name
     * @return true, if is not free for usage
     */
    public boolean isNotFreeForUsage(String methodSignature,
            JavaFileArrayTestObject classJavaFile, String pkgAndClassName);        
            
	/**
	 * Gets the API usage type.
	 *  
         * @param methodSignature 
         *                  the method signature
         * @param classJavaFile 
         *                  the java file containing the method
         * @param pkgAndClassName 
         *                  the package and class name
         * @return the API usage type
	 */
    public String getAPIUsageType(String methodSignature,
            JavaFileArrayTestObject classJavaFile, String pkgAndClassName);

            
}
