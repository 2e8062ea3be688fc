/*
 * Base class for changes on fields. It keeps its own copies of the new and old field lists. The
 * source location and target class come from the first new field, and the location falls back to
 * the inherited one when there are no new fields. Subclasses add the kind of change.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.comparator;

import com.sap.tc.jtools.jlint.javaelements.ClassInterface;
import com.sap.tc.jtools.jlint.javaelements.FieldInterface;
import com.sap.tc.jtools.jlint.jom.interfaces.Position;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassBinding;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.FieldBinding;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.PkgClassName;

import java.util.ArrayList;
import java.util.List;

/**
 * Parent for all changes on fields
 * 
 */
public abstract class FieldChange extends CodeChange {
  protected List<FieldInterface> new_fields = null;
  protected List<FieldInterface> old_fields = null;

  public FieldChange(List<? extends FieldInterface> new_f, List<FieldInterface> old_f,
      ChangeBundle changes, ClassBinding declaring_class) {
    super(changes, declaring_class);
    // Copying into lists owned by this change means later edits to the caller's lists do not alter
    // it.
    new_fields = new ArrayList<FieldInterface>(new_f);
    old_fields = new ArrayList<FieldInterface>(old_f);
  }

  public List<FieldInterface> getNewVersionOfField() {
    return new ArrayList<FieldInterface>(new_fields);
  }

  /**
   * Returns only the first old field, or null when the old list is empty.
   */
  public FieldInterface getOldVersionOfFieldInterface() {
    if (old_fields.isEmpty()) {
      return null;
    } else {
      return old_fields.get(0);
    }

  }

  /**
   * returns the location of the first new FieldBinding, or the default
   * location if there is no new field
   */
  @Override
  public Position getSourceLocation() {
    Position result;
    FieldBinding tmp = null;
    if (new_fields.isEmpty()) {
      result = super.getSourceLocation();
    } else {
      // The first new field must be a FieldBinding, or this cast throws ClassCastException.
      tmp = (FieldBinding) new_fields.get(0);
      result = tmp.getSourceLocation();
    }
    return result;
  }

  /**
   * newVersionOfField has at least one element. 
   * @see com.sap.tc.jtools.jlint.tests.javadiff.comparator.CodeChange#getTargetClass()
   */
  @Override
  public PkgClassName getTargetClass() {
    // Unlike getSourceLocation, this needs at least one new field, and the first must be a
    // FieldBinding.
    ClassInterface c = ((FieldBinding) new_fields.get(0)).getDefiningClass();
    return new PkgClassName(c.getPckName(), c.getClassName());
  }
}
