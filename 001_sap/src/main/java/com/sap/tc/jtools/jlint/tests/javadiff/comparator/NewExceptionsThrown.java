package com.sap.tc.jtools.jlint.tests.javadiff.comparator;

import com.sap.tc.jtools.jlint.javaelements.MethodInterface;
import com.sap.tc.jtools.jlint.tests.javadiff.policy.ChangeChecker;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassBinding;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassTraversable;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.MethodBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Records exceptions that the new method version throws but the old one did not.
 */
public class NewExceptionsThrown extends MethodChange {

  /**
   * The exceptions in this list may be ClassInterface objects or
   * ClassProxy objects. This is not important, because all of them
   * have been visited before and we have pointers to the new
   * classes.
   */
  private List<ClassTraversable> all_exceptions = null;

  /**
   * Create a new object. The parameter list may contain ClassInterface
   * objects as well as ClassProxy objects. In any case, all objects have
   * been visited and there are class objects available.
   */
  public NewExceptionsThrown(final MethodBinding new_m, final MethodInterface old_m,
      final List<ClassTraversable> exceptions, final ChangeBundle all_changes,
      final ClassBinding declaring_class) {
    super(new_m, old_m, all_changes, declaring_class);
    // Defensive copy; a null exceptions list throws NullPointerException here.
    this.all_exceptions = new ArrayList<>(exceptions);
  }

  @Override
  public void accept(final ChangeChecker checker) {
    checker.check(this);
  }

  /** Return all new thrown exceptions */
  public Collection<ClassTraversable> getNewThrownExceptions() {
    // Returns a copy, so callers cannot change the stored exceptions.
    return new ArrayList<>(all_exceptions);
  }

}
