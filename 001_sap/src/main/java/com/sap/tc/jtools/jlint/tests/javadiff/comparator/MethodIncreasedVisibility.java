/*
 * Method change that carries the old and new visibility values given by the caller, in addition to
 * the two method versions held by MethodChange. Unlike its decreased counterpart, it implements no
 * extra interface.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.comparator;

import com.sap.tc.jtools.jlint.javaelements.MethodInterface;
import com.sap.tc.jtools.jlint.tests.javadiff.policy.ChangeChecker;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassBinding;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.MethodBinding;

public class MethodIncreasedVisibility extends MethodChange {

  /**
   * The -1 defaults are overwritten in the constructor, so the getters return whatever values the
   * caller passed.
   */
  private int old_visibility = -1;
  private int new_visibility = -1;

  public MethodIncreasedVisibility(final MethodBinding new_m, final MethodInterface old_m,
      final int old_visi, final int new_visi, final ChangeBundle all_changes,
      final ClassBinding declaring_class) {
    super(new_m, old_m, all_changes, declaring_class);
    this.old_visibility = old_visi;
    this.new_visibility = new_visi;
  }

  @Override
  public void accept(final ChangeChecker checker) {
    checker.check(this);
  }

  public int getOldVisibility() {
    return this.old_visibility;
  }

  public int getNewVisibility() {
    return this.new_visibility;
  }
}
