/*
 * A class change recording that a class became final. The new class doubles as its declaring
 * class, and accept routes the change to the checker's matching check overload.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.comparator;

import com.sap.tc.jtools.jlint.tests.javadiff.policy.ChangeChecker;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassOldProxy;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassProxy;

public class ClassFinalNow extends ClassChange {

  public ClassFinalNow(ClassProxy new_c, ClassOldProxy old_c, ChangeBundle all_changes) {
    super(new_c, old_c, all_changes, new_c );
  }

  public void accept(ChangeChecker checker) {
    checker.check( this );
  }

}
