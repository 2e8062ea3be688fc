/*
 * Class change that stores a caller-supplied list of ClassTraversable interfaces alongside the new
 * and old class proxies. The new proxy also serves as the declaring class.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.comparator;

import com.sap.tc.jtools.jlint.tests.javadiff.policy.ChangeChecker;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassOldProxy;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassProxy;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassTraversable;

import java.util.ArrayList;
import java.util.List;

public class MissingSuperinterfaces extends ClassChange {

  private List<ClassTraversable> missing_interfaces = new ArrayList<>();

  /**
   * @param new_c
   * @param old_c
   * @param missing_interfaces
   * @param all_changes
   */
  public MissingSuperinterfaces(final ClassProxy new_c, final ClassOldProxy old_c,
      final List<ClassTraversable> missing_interfaces, final ChangeBundle all_changes) {
    super(new_c, old_c, all_changes, new_c);
    // Copies the entries into this object's own list, so later edits to the caller's list do not
    // affect it.
    this.missing_interfaces.addAll(missing_interfaces);
  }

  @Override
  public void accept(final ChangeChecker checker) {
    checker.check(this);
  }

  public List<ClassTraversable> getMissingInterfaces() {
    // Returns a fresh copy, so callers cannot alter the stored list.
    return new ArrayList<>(this.missing_interfaces);
  }
}
