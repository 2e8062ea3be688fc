/*
 * Method change for the new and old versions of one method, stored by MethodChange; accept passes
 * it to the ChangeChecker so that its MethodFinalNow overload runs.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.comparator;

import com.sap.tc.jtools.jlint.javaelements.MethodInterface;
import com.sap.tc.jtools.jlint.tests.javadiff.policy.ChangeChecker;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassBinding;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.MethodBinding;

public class MethodFinalNow extends MethodChange {

  public MethodFinalNow(final MethodBinding new_m, final MethodInterface old_m,
      final ChangeBundle all_changes, final ClassBinding declaring_class) {
    super(new_m, old_m, all_changes, declaring_class);
  }

  @Override
  public void accept(final ChangeChecker checker) {
    // Overload chosen by the static type of this.
    checker.check(this);
  }

}
