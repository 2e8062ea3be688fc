package com.sap.tc.jtools.jlint.tests.javadiff.comparator;

import com.sap.tc.jtools.jlint.javaelements.ClassInterface;
import com.sap.tc.jtools.jlint.javaelements.FieldInterface;
import com.sap.tc.jtools.jlint.javaelements.MethodInterface;

/**
 * Lets the comparison skip classes, methods and fields; each overload answers only for its own
 * element kind.
 */
public interface FilterInterface {

  /**
   * return true if the class can be ignored for deeper examinations
   * 
   * @param c
   */
  boolean ignore(ClassInterface c);

  /**
   * return true if this method can be ignored for deeper examinations
   * 
   * @param m
   */
  boolean ignore(MethodInterface m);

  /**
   * return true if this field can be ignored for deeper examinations
   * 
   * @param f
   */
  boolean ignore(FieldInterface f);
}
