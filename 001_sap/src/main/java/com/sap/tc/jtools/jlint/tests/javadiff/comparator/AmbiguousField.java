/*
 * A field change built from lists of new and old fields. It reports the first old field as the old
 * version and hands itself to the checker's check overload for this type.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.comparator;

import com.sap.tc.jtools.jlint.javaelements.FieldInterface;
import com.sap.tc.jtools.jlint.tests.javadiff.policy.ChangeChecker;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassBinding;

import java.util.List;

public class AmbiguousField extends FieldChange {
  public AmbiguousField(List<? extends FieldInterface> new_f,
      List<FieldInterface> old_f, ChangeBundle changes, ClassBinding new_class) {
    super(new_f, old_f, changes, new_class);
  }

  public FieldInterface getOldVersionOfField() {
    // This reads only the first entry of old_fields, so that list must hold at least one field.
    // Any further candidates are ignored here.
    return old_fields.get(0);
  }

  public void accept(ChangeChecker checker) {
    checker.check(this);
  }
}
