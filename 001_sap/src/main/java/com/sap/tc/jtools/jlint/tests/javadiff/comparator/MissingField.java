/*
 * Field change for fields present only in the old version. An empty new list is passed up, so the
 * accessor and the target class read the first old field.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.comparator;

import com.sap.tc.jtools.jlint.javaelements.ClassInterface;
import com.sap.tc.jtools.jlint.javaelements.FieldInterface;
import com.sap.tc.jtools.jlint.tests.javadiff.policy.ChangeChecker;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassBinding;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.PkgClassName;

import java.util.ArrayList;
import java.util.List;

public class MissingField extends FieldChange {

  public MissingField(final List<FieldInterface> old_f, final ClassBinding clazz,
      final ChangeBundle changes) {
    super(new ArrayList<>(), old_f, changes, clazz);
  }

  @Override
  public void accept(final ChangeChecker checker) {
    checker.check(this);
  }

  public FieldInterface getOldVersionOfField() {
    // Throws IndexOutOfBoundsException if the caller passed an empty old list.
    return this.old_fields.get(0);
  }

  @Override
  public PkgClassName getTargetClass() {
    // The defining class of the old field supplies the package and class name.
    ClassInterface c = this.old_fields.get(0).getDefiningClass();
    return new PkgClassName(c.getPckName(), c.getClassName());
  }
}
