/*
 * Base for method-level changes. It stores the new method binding and the old method interface,
 * and a subclass may pass null for either one. The source position and the target class are
 * derived from the new version.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.comparator;

import com.sap.tc.jtools.jlint.javaelements.ClassInterface;
import com.sap.tc.jtools.jlint.javaelements.MethodInterface;
import com.sap.tc.jtools.jlint.jom.interfaces.Position;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassBinding;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.MethodBinding;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.PkgClassName;

public abstract class MethodChange extends CodeChange {

  /**
   * Null when the method exists only in the old version, as in MethodMissing.
   */
  protected MethodBinding new_method = null;
  protected MethodInterface old_method = null;

  public MethodChange(final MethodBinding new_m, final MethodInterface old_m,
      final ChangeBundle all_changes, final ClassBinding declaring_class) {
    super(all_changes, declaring_class);
    this.new_method = new_m;
    this.old_method = old_m;
  }

  public MethodBinding getNewVersionOfMethod() {
    return this.new_method;
  }

  public MethodInterface getOldVersionOfMethod() {
    return this.old_method;
  }

  @Override
  public Position getSourceLocation() {
    // Guards the null new_method case so that removed methods report no position.
    if (this.new_method == null) {
      return null;
    }
    return this.new_method.getSourceLocation();
  }

  @Override
  public PkgClassName getTargetClass() {
    ClassInterface c = this.new_method.getDefiningClass();
    return new PkgClassName(c.getPckName(), c.getClassName());
  }
}
