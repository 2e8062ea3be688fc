package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.javaelements.ClassInterface;
import com.sap.tc.jtools.jlint.javaelements.FieldInterface;
import com.sap.tc.jtools.jlint.javaelements.MetadataTagInterface;
import com.sap.tc.jtools.jlint.javaelements.MethodInterface;
import com.sap.tc.jtools.jtci.exceptions.BadTreeException;
import com.sap.tc.jtools.util.structures.StructureTree;

/**
 * The Class class does not offer setter methods. This class subclasses Class
 * and offers some setter methods to replace its fields, methods and
 * constructors.
 */
public class ClassChangeable extends com.sap.tc.jtools.jlint.javaelements.Class {

  /**
   * Internal field. It is used to allow replacing the methods and
   * constructors. Initially filled with the methods given to the constructor.
   */
  private MethodInterface[] _methods;

  /**
   * Internal field. It is used to allow replacing the fields. Initially filled
   * with the fields given to the constructor.
   */
  private FieldInterface[] _fields;

  /**
   * Constructor just uses the super method.
   * 
   * @param packageName
   *          fully qualified package name, e.g. "com.example.util"
   * @param className
   *          full qualified class name in source code style. Includes
   *          "packageName" but with '.' as in "com.example.util.Settings"
   * @param superClassName
   *          fully qualified class name of superclass or null for
   *          java.lang.Object
   * @param superInterfaces
   *          array of fully qualified interface names. This should be null if
   *          there are no interfaces
   * @param isInterface
   *          true for an interface, false for a class
   * @param isToplevel
   *          true for a toplevel class or false for an inner class
   * @param modifiers
   *          same as java.lang.reflect.Member.getModifiers() applied to a
   *          Method object
   * @param methods
   *          methods of this class, included static and private methods and
   *          constructors
   * @param fields
   *          fields of this class, included static and private fields
   * @param innerClasses
   *          classes defined inside this class
   */
  public ClassChangeable(String packageName, String className,
      String superClassName, String[] superInterfaces, boolean isInterface,
      boolean isToplevel, int modifiers, MethodInterface[] methods,
      FieldInterface[] fields, ClassInterface[] innerClasses,
      MetadataTagInterface md) {
    // The super constructor receives the same arrays, so the local copies start out sharing them.
    super(packageName, className, superClassName, superInterfaces, isInterface,
        isToplevel, modifiers, methods, fields, innerClasses, md);
    // Set initial values
    _methods = methods;
    // From here on getFields and getMethods read these fields, not the state kept by the
    // superclass.
    _fields = fields; 
  }

  /**
   * Construct a Class from the given StructureTree, just uses the super c-tor.
   */
  public ClassChangeable(StructureTree st) throws BadTreeException {
    // The initial values are read back through super getters, because the overrides below would
    // return the still unset fields.
    super(st);
    // Set initial values
    _methods = super.getMethods();
    _fields = super.getFields();
  }

  /**
   * Replace the field array with the new array. This implementation actually
   * sets a new reference. It is possible to pass null to this method in order
   * to remove the field set completely.
   * 
   * @param newValues
   *          the new fields or null
   */
  public void replaceFields(FieldInterface[] newValues) {
    // Passing null makes getFields return null, so callers must allow for that.
    _fields = newValues;
  }

  /**
   * Get the value for the new fields array.
   */
  public FieldInterface[] getFields() {
    return _fields;
  }

  /**
   * Get the value for the new methods array.
   */
  public MethodInterface[] getMethods() {
    return _methods;
  }

  /**
   * Replace all methods which are not constructors with the given method
   * instance.
   * 
   * @param theDummy
   *          the object instance to be used as replacement
   */
  public void replaceMethods(MethodInterface theDummy) {
    // The loop writes into the array in place; if that array is still shared with the super state,
    // the super state sees the change too.
    for (int i = 0; i < _methods.length; i++) {
      boolean isConstructor = _methods[i].isConstructor();
      if (!isConstructor) {
        _methods[i] = theDummy;
      }
    }
  }

  /**
   * Mirror of replaceMethods: only entries whose isConstructor is true are overwritten with the
   * given instance.
   */
  public void replaceConstructors(MethodInterface theDummy) {
    for (int i = 0; i < _methods.length; i++) {
      boolean isConstructor = _methods[i].isConstructor();
      if (isConstructor) {
        _methods[i] = theDummy;
      }
    }
  }

}
