package com.sap.tc.jtools.jlint.tests.javadiff.comparator;

import com.sap.tc.jtools.jlint.jom.interfaces.Position;
import com.sap.tc.jtools.jlint.tests.javadiff.policy.ChangeChecker;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassBinding;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.PkgClassName;

/**
 * API change objects describe changes between two Java API version of a 
 * generic software artifacts.  
 */
public abstract class CodeChange {
  /** All change objects found while comprising a class. */
  protected ChangeBundle all_changes = null ;
  
  /**
   * The declaring class is distinct from the target. For member changes the target may be nested
   * inside it.
   */
  private ClassBinding new_class = null ;
  
  public CodeChange(ChangeBundle changes, ClassBinding declaring_class) {
    all_changes = changes;
    new_class = declaring_class;
  }
  
  /**
   * All related code changes found during compare of two class binding
   * pairs.
   */
  public ChangeBundle getRelatedChanges(){
    return all_changes;
  }
  
  /**
   * Dispatches this change to the matching check method of the checker.
   */
  public abstract void accept(ChangeChecker checker) ;
  
  public abstract PkgClassName getTargetClass();
  
  public ClassBinding getDeclaringClass(){
    return new_class;
  }
  
  public String getDeclaringClassName(){
    // Throws NullPointerException if the change was created with a null declaring class.
    String result = new_class.getQualifiedName();
    return result;
  }
  
  /**
   *  Source where this change is reported for.
   */
  public Position getSourceLocation(){
    return new_class.getSourceLocation();
  }
}
