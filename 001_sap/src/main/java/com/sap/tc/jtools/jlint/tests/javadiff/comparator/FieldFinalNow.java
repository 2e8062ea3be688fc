/*
 * Field change whose new and old field lists are held by FieldChange, handed to a ChangeChecker by
 * double dispatch.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.comparator;

import com.sap.tc.jtools.jlint.javaelements.FieldInterface;
import com.sap.tc.jtools.jlint.tests.javadiff.policy.ChangeChecker;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassBinding;

import java.util.List;

public class FieldFinalNow extends FieldChange {

  public FieldFinalNow(final List<? extends FieldInterface> new_f, final List<FieldInterface> old_f,
      final ChangeBundle changes, final ClassBinding declaring_class) {
    super(new_f, old_f, changes, declaring_class);
  }

  @Override
  public void accept(final ChangeChecker checker) {
    // The static type of this selects the checker's FieldFinalNow overload.
    checker.check(this);
  }

}
