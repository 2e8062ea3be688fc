package com.sap.tc.jtools.jlint.tests.javadiff.util;

import com.sap.tc.jtools.jlint.javaelements.ClassInterface;
import com.sap.tc.jtools.jlint.javaelements.MethodInterface;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassBinding;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassOldProxy;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassProxy;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassTraversable;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.MethodBinding;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.MethodProxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Util class for checking.
 *
 */
public class CheckingUtil {

  /**
   * Check if super_type is super type of given class
   * @param to_check - the given class
   * @param super_type - used to be compared
   * @return true if super_type is super type of to_check
   * false else
   */
  public static boolean isTypeOf (ClassTraversable to_check, ClassTraversable super_type) {
    String super_type_name = super_type.getQualifiedName();
    return isTypeOf (to_check, super_type_name);
  }

  /**
   * Check if given super_type name is super type of given class
   * @param to_check the given class
   * @param super_type_name used to be compared
   * @return true if super_class is super class of to_check, false else
   */
  public static boolean isTypeOf (ClassTraversable to_check, String super_type_name) {
    // A null class counts as a type of a null name only; it is never a type of a real name.
    if (to_check == null) {
      if (super_type_name == null)
        return true;
      return false;
    }
    // Past this point both arguments are non-null, so the name comparison below cannot throw.
    if (super_type_name == null)
      return false;

    String name = to_check.getQualifiedName();
    if (name.equals (super_type_name))
      return true;

    // The superclass chain is searched depth first, before any of the interfaces of this class.
    ClassTraversable super_class = to_check.getSuperclassTraverse();
    if (super_class != null) {
      // A class reporting itself as its own superclass would recurse forever, so that self-loop
      // ends the search with false and the interfaces are not tried.
      if (name.equals (super_class.getQualifiedName()))
        return false;
      if (isTypeOf (super_class, super_type_name))
        return true;
    }

    // Each interface is searched recursively, so interfaces inherited through other interfaces are
    // matched too.
    List super_interfaces = to_check.getSuperinterfacesTraverse();
    Iterator it_inter = super_interfaces.iterator();
    while (it_inter.hasNext()) {
      ClassTraversable inter = (ClassTraversable)it_inter.next();
      if (isTypeOf (inter, super_type_name))
        return true;
    }
    return false;
  }

  /**
   * Check if any element of given list super_types is super type of given class
   * @param to_check the given class
   * @param super_types used to be compared
   * @return name of any super type which equal given class, or null if it is not found
   */
  public static String isTypeOf (ClassTraversable to_check, String[] super_types) {
    // Names are tested in array order and the first match wins, so put the more specific names
    // first when several could match.
    for (int i = 0; i < super_types.length; i++) {
      String super_type_name = super_types[i];
      if (isTypeOf (to_check, super_type_name))
        return super_types[i];
    }
    return null;
  }

  /**
   * Find a method with the same signature in given class and all its super classes and super interfaces
   * Note: When a method is found in the given class, other methods are not searched even if the Method instance is not the same.
   * @param clazz the class where to search
   * @param method the method which does a certain operation
   * @return a method with the same signature, or null if there is no such one
   */
  public static MethodInterface findMethodInHierarchy (ClassTraversable clazz, MethodInterface method) {
    // A match declared in the class itself shadows any match further up, even if the method
    // objects differ.
    MethodInterface found = findMethodInClass (clazz, method);
    if (found != null)
      return found;

    // The superclass chain is searched before the interfaces, so a class method beats an interface
    // method with the same signature.
    ClassTraversable super_class = clazz.getSuperclassTraverse();
    if (super_class != null) {
      found = findMethodInHierarchy (super_class, method);
      if (found != null)
        return found;
    }

    List all_interfaces = clazz.getSuperinterfacesTraverse();
    Iterator it_inter = all_interfaces.iterator();
    while (it_inter.hasNext()) {
      ClassTraversable inter = (ClassTraversable)it_inter.next();
      MethodInterface f = findMethodInHierarchy (inter, method);
      if (f != null)
        return f;
    }
    return null;
  }

  /**
   * Find a method with the same signature in given class and all its super classes and super interfaces
   * Note: When a method is found in the given class, other methods are not searched even if the Method instance is not the same.
   * @param clazz the class where to search
   * @param method the method which does a certain operation
   * @return a method with the same signature, or null if there is no such one
   */
  public static MethodBinding findMethodInHierarchy (ClassBinding clazz, MethodInterface method) {
    MethodBinding found = findMethodInClass (clazz, method);
    if (found != null)
      return found;

    ClassBinding super_class = clazz.getSuperclassBinding();
    if (super_class != null) {
      String name = clazz.getQualifiedName();
      String superName = super_class.getQualifiedName();
      // A binding that reports itself as its own superclass would recurse forever, so the search
      // stops and the interfaces of this class are never searched.
      if (name.equals(superName))
        return null;
      found = findMethodInHierarchy (super_class, method);
      if (found != null)
        return found;
    }

    // Interfaces are searched in list order and the first hit is returned.
    List all_interfaces = clazz.getSuperinterfaceBindings();
    Iterator it_inter = all_interfaces.iterator();
    while (it_inter.hasNext()) {
      ClassBinding inter = (ClassBinding)it_inter.next();
      MethodBinding f = findMethodInHierarchy (inter, method);
      if (f != null)
        return f;
    }
    return null;
  }

  /**
   * Find a method with the same signature in given class
   * @param clazz the class where to search
   * @param method the method which does a certain operation
   * @return a method with the same signature, or null if there is no such one
   */
  public static MethodInterface findMethodInClass (ClassInterface clazz, MethodInterface method) {
    // Only methods declared by this class are searched; use findMethodInHierarchy for inherited
    // ones.
    MethodInterface[] m_in_this = clazz.getMethods();
    for (int i = 0; i < m_in_this.length; i++) {
      if (haveTheSameSignature (method, m_in_this[i]))
        return m_in_this[i];
    }
    return null;
  }

  /**
   * Searches every method the proxy reports through getAllSAPDefinedMethods, not only its own
   * declarations; each element must be a MethodInterface.
   */
  public static MethodInterface findMethodInAllAvailableMethodsOfClass (ClassOldProxy clazz, MethodInterface method) {

    Iterator it_m = clazz.getAllSAPDefinedMethods().iterator();
    while (it_m.hasNext()) {
      MethodInterface m = (MethodInterface)it_m.next();
      if (haveTheSameSignature (method, m)) {
        return m;
      }
    }
    return null;
  }

  /**
   * Find a method with the same signature in given class
   * @param clazz the class where to search
   * @param method the method which does a certain operation
   * @return a method with the same signature, or null if there is no such one
   */
  public static MethodProxy findMethodInClass (ClassProxy clazz, MethodInterface method) {
    List m_in_this = clazz.getMethodProxies();
    Iterator it_m = m_in_this.iterator();
    while (it_m.hasNext()) {
      MethodProxy m = (MethodProxy)it_m.next();
      if (haveTheSameSignature (method, m)) {
        return m;
      }
    }
    return null;
  }

  /**
   * Find a method with the same signature in all available methods of given class
   * @param clazz the class where to search
   * @param method the method which does a certain operation
   * @return a method with the same signature, or null if there is no such one
   */
  public static MethodBinding findMethodInAllAvailableMethodsOfClass (ClassProxy clazz, MethodInterface method) {
    Collection tmp = clazz.getAllSAPDefinedMethods();
    Iterator it_m = tmp.iterator();
    while (it_m.hasNext()) {
      // Every element of getAllSAPDefinedMethods must be a MethodBinding here, or the cast throws
      // ClassCastException.
      MethodBinding m = (MethodBinding)it_m.next();
      if (haveTheSameSignature (method, m)) {
        return m;
      }
    }
    return null;
  }

  /**
   * Find a method with the same signature in given class
   * @param clazz the class where to search
   * @param method the method which does a certain operation
   * @return a method with the same signature, or null if there is no such one
   */
  public static MethodBinding findMethodInClass (ClassBinding clazz, MethodInterface method) {
    List m_in_this = clazz.getMethodBindings();
    Iterator it_m = m_in_this.iterator();
    while (it_m.hasNext()) {
      MethodBinding m = (MethodBinding)it_m.next();
      if (haveTheSameSignature (method, m)) {
        return m;
      }
    }
    return null;
  }

  /**
   * Find a method with the same name in given class
   * @param clazz the class where to search
   * @param method the method which does a certain operation
   * @return a list of method (MethodInterface instances) with the same name, of list of zero size if there is no such one
   */
  public static List<MethodInterface> findMethodsWithSameNameInClass (ClassInterface clazz, MethodInterface method) {
    // The result is never null; with no match it is an empty list, and overloads are all returned
    // in declaration order.
    List<MethodInterface> result = new ArrayList<>();
    MethodInterface[] m_in_this = clazz.getMethods();
    for (int i = 0; i < m_in_this.length; i++) {
      if (haveTheSameName (method, m_in_this[i]))
        result.add (m_in_this[i]);
    }
    return result;
  }

  /**
   * Find a method with the same name in given class
   * @param clazz the class where to search
   * @param method the method which does a certain operation
   * @return a list of method (MethodProxy instances) with the same name, of list of zero size if there is no such one
   */
  public static List<MethodProxy> findMethodsWithSameNameInClass (ClassProxy clazz, MethodInterface method) {
    List<MethodProxy> result = new ArrayList<>();
    List m_in_this = clazz.getMethodProxies();
    Iterator it_m = m_in_this.iterator();
    while (it_m.hasNext()) {
      MethodProxy m = (MethodProxy)it_m.next();
      if (haveTheSameName (method, m))
        result.add (m);
    }
    return result;
  }

  /**
   * Find a method with the same name in all available methods of given class
   * @param clazz the class where to search
   * @param method the method which does a certain operation
   * @return a list of method (MethodBinding instances) with the same name, of list of zero size if there is no such one
   */
  public static List<MethodBinding> findMethodsWithSameNameInAllAvailableMethodsOfClass (ClassProxy clazz, MethodInterface method) {
    // Every element of getAllSAPDefinedMethods must be a MethodBinding here, or the cast throws
    // ClassCastException.
    List<MethodBinding> result = new ArrayList<>();
    Collection tmp = clazz.getAllSAPDefinedMethods();
    Iterator it_m = tmp.iterator();
    while (it_m.hasNext()) {
      MethodBinding m = (MethodBinding)it_m.next();
      if (haveTheSameName (method, m))
        result.add (m);
    }
    return result;
  }

  /**
   * Two null names count as equal; a null and a non-null name never do.
   */
  private static boolean haveTheSameName (MethodInterface m1, MethodInterface m2) {
    String name_1 = m1.getMethodName();
    String name_2 = m2.getMethodName();
    if (name_1 != null)
      return name_1.equals (name_2);
    else if (name_2 != null)
      return false;
    return true;
  }

  /**
   * Parameter types are compared as strings, position by position, so "int" and
   * "java.lang.Integer" differ; the return type is not part of the signature.
   */
  private static boolean haveTheSameSignature (MethodInterface m1, MethodInterface m2) {
    if (! haveTheSameName (m1, m2))
      return false;

    String[] args_1 = m1.getParameterTypes();
    String[] args_2 = m2.getParameterTypes();
    // A length check comes first so that the loop below cannot index past the shorter array.
    if (args_1.length != args_2.length)
      return false;
    for (int i = 0; i < args_2.length; i++) {
      if (! args_1[i].equals (args_2[i]))
        return false;
    }
    return true;
  }
}
