/*
 * Inner-class change for a class present only in the old version. The new list is always empty, so
 * the methods the base class computes from the new list are overridden here to read the old list
 * or return null.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.comparator;

import com.sap.tc.jtools.jlint.javaelements.ClassInterface;
import com.sap.tc.jtools.jlint.jom.interfaces.Position;
import com.sap.tc.jtools.jlint.tests.javadiff.policy.ChangeChecker;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassBinding;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.PkgClassName;

import java.util.LinkedList;
import java.util.List;

public class InnerClassMissing extends InnerClassChange {

  public InnerClassMissing(final List<? extends ClassInterface> old_inner,
      final ChangeBundle changes, final ClassBinding declaring_class) {
    super(new LinkedList<>(), old_inner, changes, declaring_class);
  }

  @Override
  public void accept(final ChangeChecker checker) {
    checker.check(this);
  }

  public ClassInterface getOldVersionOfInnerClass() {
    // Throws IndexOutOfBoundsException if the caller passed an empty old list.
    return old_inner.get(0);
  }

  @Override
  public Position getSourceLocation() {
    // There is no new version, so there is no source position to report.
    return null;
  }

  @Override
  public PkgClassName getTargetClass() {
    // Reads the first old class because the new list is always empty here.
    ClassInterface c = old_inner.get(0);
    return new PkgClassName(c.getPckName(), c.getClassName());
  }
}
