package com.sap.tc.jtools.jlint.tests.javadiff.comparator;

import com.sap.tc.jtools.jlint.jom.interfaces.Position;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassBinding;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassOldProxy;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassProxy;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.PkgClassName;

public abstract class ClassChange extends CodeChange{
  protected ClassProxy new_class = null;
  protected ClassOldProxy old_class = null;
  protected Position position = null ;
  
  public ClassChange(ClassProxy new_c, ClassOldProxy old_c, ChangeBundle all_changes, ClassBinding declaring_class) {
    super(all_changes, declaring_class);
    new_class = new_c;
    // new_c must be non-null. The position is captured here, but getSourceLocation() re-reads it
    // from new_class.
    position = new_c.getSourceLocation();
    old_class = old_c;
  }
  
  public ClassProxy getNewVersionOfClass() {
    return new_class;
  }
  
  public ClassOldProxy getOldVersionOfClass() {
    return old_class;
  }

  /**
   * Shortcut method to give easier accesss to position information.
   */
  public Position getSourceLocation() {
    return new_class.getSourceLocation();
  }
  
  /**
   * Only Class change has direct access to the affected class. So this class 
   * should only be used by client if a class specific rule should be applied.
   * If you want a general statement about this change use 
   * {@link #getDeclaringClass()}.
   */
  public PkgClassName getTargetClass() {
    // The result is built from the new version only. The old class may differ if it was renamed.
    return new PkgClassName( new_class.getPckName(), new_class.getClassName() );
  } 
}
