/*
 * A class change recording that a class became abstract; accept routes it to the checker's
 * matching check overload.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.comparator;

import com.sap.tc.jtools.jlint.tests.javadiff.policy.ChangeChecker;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassOldProxy;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassProxy;

/**
 * Change of a class which has become abstract.
 */
public class ClassAbstractNow extends ClassChange {

  public ClassAbstractNow(ClassProxy new_c, ClassOldProxy old_c,
      ChangeBundle all_changes) {
    // Passing new_c as the declaring class makes the declaring class and the target class the same
    // class.
    super(new_c, old_c, all_changes, new_c);
  }

  public void accept(ChangeChecker checker) {
    checker.check( this );
  }
}
