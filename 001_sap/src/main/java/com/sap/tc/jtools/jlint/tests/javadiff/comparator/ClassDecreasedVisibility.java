/*
 * A class change recording that a class's visibility went down. It stores the old and new
 * visibility ints exactly as given, the new class doubles as its declaring class, and accept
 * routes the change to the checker's matching overload.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.comparator;

import com.sap.tc.jtools.jlint.tests.javadiff.policy.ChangeChecker;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassOldProxy;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassProxy;

public class ClassDecreasedVisibility extends ClassChange implements DecreasedVisibilityChange {

  /**
   * The -1 initializers are always overwritten by the only constructor.
   */
  private int new_visibility = -1 ;
  private int old_visibility = -1 ;
  
  /**
   * The constructor does not compare the two values, so the caller decides that new_visi is in
   * fact lower than old_visi.
   */
  public ClassDecreasedVisibility(ClassProxy new_c, ClassOldProxy old_c, int new_visi, int old_visi, ChangeBundle all_changes) {
    super(new_c, old_c, all_changes, new_c);
    new_visibility = new_visi ;
    old_visibility = old_visi ;
  }

  public void accept(ChangeChecker checker) {
    checker.check( this );
  }

  /* (non-Javadoc)
   * @see com.sap.tc.jtools.jlint.tests.javadiff.comparator.DecreasedVisibilityChange#getOldVisibility()
   */
  public int getOldVisibility() {
    return old_visibility;
  }

  /* (non-Javadoc)
   * @see com.sap.tc.jtools.jlint.tests.javadiff.comparator.DecreasedVisibilityChange#getNewVisibility()
   */
  public int getNewVisibility() {
    return new_visibility;
  }

}
