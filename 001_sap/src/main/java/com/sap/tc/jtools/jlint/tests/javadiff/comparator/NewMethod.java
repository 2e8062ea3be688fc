/*
 * Method change for a method present only in the new version: null stands in for the old method,
 * and a ChangeChecker handles it through accept.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.comparator;

import com.sap.tc.jtools.jlint.tests.javadiff.policy.ChangeChecker;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassBinding;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.MethodBinding;

public class NewMethod extends MethodChange {

  public NewMethod(final MethodBinding new_m, final ChangeBundle all_changes,
      final ClassBinding declaring_class) {
    super(new_m, null, all_changes, declaring_class);
  }

  @Override
  public void accept(final ChangeChecker checker) {
    checker.check(this);
  }

}
