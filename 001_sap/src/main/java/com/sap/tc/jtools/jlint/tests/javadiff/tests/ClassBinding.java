package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import java.util.List;

/**
 * Binding view of a class: supertypes, members and inner classes as binding objects rather than
 * name strings.
 */
public interface ClassBinding extends ClassTraversable {

  /** Returns the Binding for the superclass.
   */
  public ClassBinding getSuperclassBinding();
  /** Returns the Bindings for all superinterfaces
   */
  public List<ClassBinding> getSuperinterfaceBindings();

  /**
   * The wildcard lets implementations return lists of any MethodBinding subtype.
   */
  public List<? extends MethodBinding> getMethodBindings();

  public List<? extends FieldBinding> getFieldBindings();
  
  public List<ClassBinding> getInnerClassBindings();
}
