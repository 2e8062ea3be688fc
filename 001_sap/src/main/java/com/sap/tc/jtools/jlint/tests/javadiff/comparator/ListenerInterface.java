/*
 * Callback contract for comparing two versions of classes. Each method reports one kind of
 * difference. A suffix 1 or 2 on the method name, or on the parameter names c, m and f, tells
 * which of the two compared versions an element comes from. Paired parameters carry the
 * corresponding element from each version.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.comparator;

import com.sap.tc.jtools.jlint.javaelements.ClassInterface;
import com.sap.tc.jtools.jlint.javaelements.FieldInterface;
import com.sap.tc.jtools.jlint.javaelements.MethodInterface;

public interface ListenerInterface {

  void extraFieldIn1(FieldInterface f);

  void extraFieldIn2(FieldInterface f);

  void extraMethodIn1(MethodInterface m);

  void extraMethodIn2(MethodInterface m);

  void differentMethodSignatures(MethodInterface m1, MethodInterface m2);

  void differentClassModifiers(ClassInterface c1, ClassInterface c2);

  void differentSuperclass(ClassInterface c1, ClassInterface c2);

  /**
   * Here the superinterface arrives as a name string rather than a ClassInterface, next to the
   * class c it concerns.
   */
  void extraSuperInterfaceIn1(ClassInterface c, String iname);

  void extraSuperInterfaceIn2(ClassInterface c, String iname);

  void extraClassIn1(ClassInterface c1, ClassInterface c2);

  void extraClassIn2(ClassInterface c1, ClassInterface c2);

  void differentMethodModifiers(MethodInterface m1, MethodInterface m2);

  void differentReturnTypes(MethodInterface m1, MethodInterface m2);

  void differentExceptions(MethodInterface m1, MethodInterface m2);

  void differentFieldModifiers(FieldInterface f1, FieldInterface f2);

  void differentFieldTypes(FieldInterface f1, FieldInterface f2);

  void differentFieldValues(FieldInterface f1, FieldInterface f2);

}
