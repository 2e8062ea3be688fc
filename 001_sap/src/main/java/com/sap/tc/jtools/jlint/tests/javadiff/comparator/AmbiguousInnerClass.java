/*
 * An inner-class change built from lists of new and old inner classes. It exposes the first old
 * one as the old version, and accept routes it to the checker's check overload for this type.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.comparator;

import com.sap.tc.jtools.jlint.javaelements.ClassInterface;
import com.sap.tc.jtools.jlint.tests.javadiff.policy.ChangeChecker;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassBinding;

import java.util.List;

public class AmbiguousInnerClass extends InnerClassChange {
  public AmbiguousInnerClass(List<? extends ClassInterface> new_inner,
      List<? extends ClassInterface> old_inner, ChangeBundle changes,
      ClassBinding binding) {
    super(new_inner, old_inner, changes, binding);
  }

  /**
   * Returns the first old inner class. It throws if old_inner is empty.
   */
  public ClassInterface getOldVersionOfInnerClass() {
    // Any further old candidates are ignored here, so callers that need all of them must read them
    // through InnerClassChange's list.
    return old_inner.get(0);
  }

  public void accept(ChangeChecker checker) {
    checker.check(this);
  }
}
