/*
 * Records a field whose visibility decreased, with the codes from the comparator's visibility
 * check. For example, public to protected gives new 4 and old 1. It passes itself to a
 * ChangeChecker for judging.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.comparator;

import com.sap.tc.jtools.jlint.javaelements.FieldInterface;
import com.sap.tc.jtools.jlint.tests.javadiff.policy.ChangeChecker;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassBinding;

import java.util.List;

/**
 * Requires two attributes for visibility: one for old and one for new.
 * 
 */
public class FieldDecreasedVisibility extends FieldChange implements DecreasedVisibilityChange {
  /**
   * -1 only marks a code that is not yet set, since the constructor always assigns both.
   */
  private int new_visibility = -1;
  private int old_visibility = -1;

  public FieldDecreasedVisibility(List<? extends FieldInterface> new_f, List<FieldInterface> old_f, int new_visi,
      int old_visi, ChangeBundle changes, ClassBinding declaring_class) {
    super(new_f, old_f, changes, declaring_class);
    new_visibility = new_visi;
    old_visibility = old_visi;
  }

  @Override
  public void accept(ChangeChecker checker) {
    // Double dispatch to the checker's check overload for this change type.
    checker.check(this);
  }

  public int getNewVisibility() {
    return new_visibility;
  }

  public int getOldVisibility() {
    return old_visibility;
  }
}
