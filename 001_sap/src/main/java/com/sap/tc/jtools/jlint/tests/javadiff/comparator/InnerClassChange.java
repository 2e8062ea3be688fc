package com.sap.tc.jtools.jlint.tests.javadiff.comparator;

import com.sap.tc.jtools.jlint.javaelements.ClassInterface;
import com.sap.tc.jtools.jlint.jom.interfaces.Position;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassBinding;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.PkgClassName;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Base for inner class changes; one of the two lists may be empty, depending on whether the class
 * was added or removed.
 */
public abstract class InnerClassChange extends CodeChange {

  /**
   * If there is a new inner class the only thing we know is the class from the
   * new jar file. Otherwise the only thing we know is the class from the old
   * jar file =&gt; don't merge the old and the new class into one entity!
   */
  protected List<ClassInterface> new_inner = null;
  protected List<ClassInterface> old_inner = null;

  /** Create a new instance */
  public InnerClassChange(final List<? extends ClassInterface> new_inner, final List<? extends ClassInterface> old_inner,
      final ChangeBundle changes, final ClassBinding declaring_class) {
    super(changes, declaring_class);
    // Copies both inputs so later changes to the caller's lists do not affect this object; null
    // lists throw NullPointerException.
    this.new_inner = new LinkedList<>(new_inner);
    this.old_inner = new LinkedList<>(old_inner);
  }

  /** Get the source location */
  @Override
  public Position getSourceLocation() {
    // Needs a non empty new list whose first entry is a ClassBinding; subclasses with no new
    // version override this.
    return ((ClassBinding) new_inner.get(0)).getSourceLocation();
  }

  /**
   * Return a new copy of the list (if size() == 0, then no new version). The
   * return type is a list, because there may be different inner classes with
   * the same name (different field, different method) declared in a class.
   */
  public List<ClassInterface> getNewVersionOfInnerClass() {
    return new ArrayList<>(new_inner);
  }

  /**
   * if there is no new version of the inner class, the old version must have
   * existed (eg. InnerClassMissing); null if there is no old version (eg. NewInnerClass)
   */
  public ClassInterface getOldVersionOfInnerClassInterface() {
    if (old_inner.isEmpty()) {
      return null;
    }
    return old_inner.get(0);
  }

  @Override
  public PkgClassName getTargetClass() {
    // Uses the first new entry; with an empty new list this throws, so InnerClassMissing overrides
    // it.
    ClassInterface c = new_inner.get(0);
    return new PkgClassName(c.getPckName(), c.getClassName());
  }
}
