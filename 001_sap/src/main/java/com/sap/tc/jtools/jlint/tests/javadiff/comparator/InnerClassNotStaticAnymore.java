/*
 * Inner-class change holding both the new and old versions of an inner class, which
 * InnerClassChange copies into its own lists; a ChangeChecker handles it through accept.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.comparator;

import com.sap.tc.jtools.jlint.javaelements.ClassInterface;
import com.sap.tc.jtools.jlint.tests.javadiff.policy.ChangeChecker;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassBinding;

import java.util.List;

public class InnerClassNotStaticAnymore extends InnerClassChange {

  public InnerClassNotStaticAnymore(final List<ClassInterface> new_inner,
      final List<ClassInterface> old_inner, final ChangeBundle changes,
      final ClassBinding declaring_class) {
    super(new_inner, old_inner, changes, declaring_class);
  }

  @Override
  public void accept(final ChangeChecker checker) {
    // Dispatches to the checker's matching overload.
    checker.check(this);
  }

}
