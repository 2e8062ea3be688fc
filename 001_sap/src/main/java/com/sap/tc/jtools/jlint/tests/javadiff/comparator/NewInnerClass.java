/*
 * Inner-class change for inner classes present only in the new version. The given list becomes
 * new_inner, and a ChangeChecker handles the change through accept.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.comparator;

import com.sap.tc.jtools.jlint.javaelements.ClassInterface;
import com.sap.tc.jtools.jlint.tests.javadiff.policy.ChangeChecker;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassBinding;

import java.util.LinkedList;
import java.util.List;

/**
 * The old inner list is always empty, so getOldVersionOfInnerClassInterface returns null for this
 * change.
 */
public class NewInnerClass extends InnerClassChange {

  public NewInnerClass(final List<? extends ClassInterface> new_inner,
      final ChangeBundle changes, final ClassBinding declaring_class) {
    // The inherited getSourceLocation and getTargetClass read new_inner.get(0), so the new list
    // must not be empty.
    super(new_inner, new LinkedList<>(), changes, declaring_class);
  }

  @Override
  public void accept(final ChangeChecker checker) {
    checker.check(this);
  }
}
