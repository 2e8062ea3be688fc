/*
 * Method change for a method found only in the old version. The new method is null, so the source
 * location is null and the target class comes from the old method.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.comparator;

import com.sap.tc.jtools.jlint.javaelements.ClassInterface;
import com.sap.tc.jtools.jlint.javaelements.MethodInterface;
import com.sap.tc.jtools.jlint.tests.javadiff.policy.ChangeChecker;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassBinding;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.PkgClassName;

public class MethodMissing extends MethodChange {

  public MethodMissing(final MethodInterface old_m, final ClassBinding owning_class,
      final ChangeBundle all_changes) {
    // The null new method makes the inherited getSourceLocation return null; the inherited
    // getTargetClass would dereference null, hence the override below.
    super(null, old_m, all_changes, owning_class);
  }

  @Override
  public void accept(final ChangeChecker checker) {
    checker.check(this);
  }

  public MethodInterface getMissingMethod() {
    return this.old_method;
  }

  @Override
  public PkgClassName getTargetClass() {
    ClassInterface c = this.old_method.getDefiningClass();
    return new PkgClassName(c.getPckName(), c.getClassName());
  }
}
