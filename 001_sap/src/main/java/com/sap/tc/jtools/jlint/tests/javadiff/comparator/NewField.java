/*
 * Field change for fields found only in the new version. It passes an empty old list to
 * FieldChange and lets a ChangeChecker handle it through accept.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.comparator;

import com.sap.tc.jtools.jlint.javaelements.FieldInterface;
import com.sap.tc.jtools.jlint.tests.javadiff.policy.ChangeChecker;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassBinding;

import java.util.ArrayList;
import java.util.List;

public class NewField extends FieldChange {

  public NewField(final List<? extends FieldInterface> new_f, final ChangeBundle changes,
      final ClassBinding declaring_class) {
    super(new_f, new ArrayList<>(), changes, declaring_class);
  }

  @Override
  public void accept(final ChangeChecker checker) {
    checker.check(this);
  }
}
