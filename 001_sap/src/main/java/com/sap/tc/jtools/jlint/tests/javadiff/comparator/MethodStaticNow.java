package com.sap.tc.jtools.jlint.tests.javadiff.comparator;

import com.sap.tc.jtools.jlint.javaelements.MethodInterface;
import com.sap.tc.jtools.jlint.tests.javadiff.policy.ChangeChecker;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassBinding;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.MethodBinding;

/**
 * Method change pairing new and old method versions through MethodChange; accept hands it to the
 * ChangeChecker overload for this type.
 */
public class MethodStaticNow extends MethodChange {

  public MethodStaticNow(final MethodBinding new_m, final MethodInterface old_m,
      final ChangeBundle all_changes, final ClassBinding declaring_class) {
    super(new_m, old_m, all_changes, declaring_class);
  }

  @Override
  public void accept(final ChangeChecker checker) {
    // Double dispatch on the concrete type of this.
    checker.check(this);
  }

}
