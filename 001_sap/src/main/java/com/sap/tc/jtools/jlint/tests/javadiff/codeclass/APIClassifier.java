package com.sap.tc.jtools.jlint.tests.javadiff.codeclass;

import com.sap.tc.jtools.jlint.java.JavaFileArrayTestObject;
import com.sap.tc.jtools.jlint.javaelements.ClassInterface;

/**
 * Methods defined here are mostly  overloaded method
 * <code>classify( ClassInterface class, JavaFileArrayTestObject file )</code>.
 * Its is allowed to pass do NULL values as parameter into the methods because we
 * do not which parameter combination are possible for a implementing class. Or
 * to write it other words: Implementing classes should care if a parameter 
 * information is needed.
 *
 */
public interface APIClassifier {
  
  /**
   * The context may be null. CodeClassificationWrapper passes null from the one-argument overload.
   */
  public APIClass classify(ClassInterface class_interface, JavaFileArrayTestObject current_doc);
  
  public APIClass classify(ClassInterface class_interface);
  
  /**
   * In CodeClassificationWrapper the first argument is used as the package part of the cache key,
   * not as a full qualified name.
   */
  public APIClass classify(String qualified_name, String save_simple_type);
  
  /**
   * @param current_doc as supplemental information element.
   */
  public APIClass classify(String qualified_name, String save_simple_type, JavaFileArrayTestObject current_doc);
  
  /**
   * 
   * @param java_doc Java Comment allows some news about the instance.
   * @param current_file information for fetching preference in project 
   * scope.  
   * @return the information we can get about this instance.
   */
  public APIClass classify(ClassInterface new_c, String java_doc, JavaFileArrayTestObject current_file);
  
  /**
   * 
   * @param pkg package Name of the instance in question.
   * @param java_doc Java Comment allows some news about the instance.
   * @param current_file information for fetching preference in project 
   * scope.  
   * @return the information we can get about this instance.
   */
  public APIClass classify(String pkg, String simple_new_c, String java_doc, JavaFileArrayTestObject current_file);

  /**
   * Every classification can have a project reference. So every classification provides 
   * these information. 
   * @param qualified_name Fully qualified name of the class,type or interface
   * @return the name of the project.
   */
  public String getProjectName(String qualified_name);
}
