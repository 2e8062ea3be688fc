package com.sap.tc.jtools.jlint.tests.javadiff.comparator;

import com.sap.tc.jtools.jlint.tests.javadiff.policy.ChangeChecker;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassOldProxy;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassProxy;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassTraversable;

public class NewSuperclass extends ClassChange {

  /**
   * Create a new instance. A superclass must be set in at least one java class version (maybe
   * it is Object in the old and Game in the new version) - thus we are sure to find an instance
   * of ClassInterface in both class versions (the one in the new jar file and the one in the old
   * jar file)
   */
  public NewSuperclass(final ClassProxy new_c, final ClassOldProxy old_c,
      final ChangeBundle all_changes) {
    // The new class is also the declaring class for this change.
    super(new_c, old_c, all_changes, new_c);
  }

  @Override
  public void accept(final ChangeChecker checker) {
    checker.check(this);
  }

  public ClassTraversable getNewSuperclass() {
    // Superclass in the new version; the old one is available as a traversable or as a plain name.
    return this.new_class.getSuperclassTraverse();
  }

  public ClassTraversable getOldSuperclassTraverse() {
    return this.old_class.getSuperclassTraverse();
  }

  public String getOldSuperClassName() {
    // Gives the old superclass only as a name string.
    return this.old_class.getSuperclass();
  }
}
