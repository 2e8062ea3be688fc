package com.sap.tc.jtools.jlint.tests.javadiff.util;

import com.sap.tc.jtools.jlint.javaelements.ClassInterface;
import com.sap.tc.jtools.jlint.javaelements.FieldInterface;
import com.sap.tc.jtools.jlint.javaelements.MethodInterface;
import com.sap.tc.jtools.jlint.jom.interfaces.Modifier;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.FilterInterface;

/**
 * Filter of the API diff: only the API takes part in the comparison, that is public and protected
 * classes, fields and methods (protected members are API for subclasses). As in the default filter
 * of Comparator1, default constructors and public static main methods are skipped.
 */
public class APIFilter implements FilterInterface {

  public boolean ignore(ClassInterface c) {
    return isVisibilityLTProtected(c.getModifiers());
  }

  public boolean ignore(FieldInterface f) {
    return isVisibilityLTProtected(f.getModifiers());
  }

  public boolean ignore(MethodInterface m) {
    // Any constructor without parameters is skipped whatever its visibility, because it only
    // checks the parameter count.
    if (m.isConstructor() && m.getParameterTypes().length == 0) {
      return true;
    }
    // A public static main is skipped whatever its parameters.
    if ("main".equals(m.getMethodName()) && Modifier.isStatic(m.getModifiers())
        && Modifier.isPublic(m.getModifiers())) {
      return true;
    }
    return isVisibilityLTProtected(m.getModifiers());
  }

  /**
   * Package-private and private both count as below protected.
   */
  private boolean isVisibilityLTProtected(int modifier) {
    return !Modifier.isPublic(modifier) && !Modifier.isProtected(modifier);
  }
}
