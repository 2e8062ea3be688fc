package com.sap.tc.jtools.jlint.tests.javadiff.comparator;

import com.sap.tc.jtools.jlint.javaelements.FieldInterface;
import com.sap.tc.jtools.jlint.tests.javadiff.policy.ChangeChecker;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassBinding;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.FieldBinding;

import java.util.ArrayList;
import java.util.List;

public class FieldTypeChanged extends FieldChange {

  public FieldTypeChanged(final List<? extends FieldInterface> new_f, final List<FieldInterface> old_f,
      final ChangeBundle changes, final ClassBinding declaring_class) {
    super(new_f, old_f, changes, declaring_class);
  }

  @Override
  public void accept(final ChangeChecker checker) {
    checker.check(this);
  }

  /**
   * Returns a copy, so callers may change the list without touching this change object.
   */
  public List<FieldInterface> getOldVersionOfField() {
    return new ArrayList<>(this.old_fields);
  }

  /**
   * if the type of the field changed the used type is always in the new class
   * version. (you can't build the new class if there is another type in the old 
   * class, because it is unknown here)
   */
  public ClassBinding getNewType() {
    // Assumes the new list holds at least one entry and that it is a FieldBinding; an empty list
    // throws IndexOutOfBoundsException.
    return ((FieldBinding) new_fields.get(0)).getTypeBinding();
  }

  /**
   * if the type of a field changed we must get the old type (type name, we only
   * have a string) by the field-interface object
   */
  public String getOldType() {
    // Reads only the first old entry; an empty old list throws IndexOutOfBoundsException.
    return this.old_fields.get(0).getType();
  }
}
