/*
 * Field change whose new and old field lists are held by FieldChange; a ChangeChecker handles it
 * through the accept callback.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.comparator;

import com.sap.tc.jtools.jlint.javaelements.FieldInterface;
import com.sap.tc.jtools.jlint.tests.javadiff.policy.ChangeChecker;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassBinding;

import java.util.List;

public class FieldNotStaticAnymore extends FieldChange {

  public FieldNotStaticAnymore(final List<? extends FieldInterface> new_f, final List<FieldInterface> old_f,
      final ChangeBundle changes, final ClassBinding declaring_class) {
    super(new_f, old_f, changes, declaring_class);
  }

  @Override
  public void accept(final ChangeChecker checker) {
    // Passing this with its concrete type picks the checker's FieldNotStaticAnymore overload at
    // compile time.
    checker.check(this);
  }
}
