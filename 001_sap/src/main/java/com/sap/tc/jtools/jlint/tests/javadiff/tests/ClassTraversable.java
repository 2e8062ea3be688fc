package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.javaelements.ClassInterface;
import com.sap.tc.jtools.jlint.jom.interfaces.Position;

import java.util.List;

/**
 * This interface is implemented by the JavaDiff representation classes.
 * There are two variants for these objects in order to transparently do the analysis
 * on the current Java program / files and on the files of the old version.
 */
public interface ClassTraversable extends ClassInterface {

  /**
   * If this is a class, return the superclass of this one. For
   * loose code or interfaces <code>null</code> might be returned.
   * Return just one level - recursion has to be done "outside".
   *
   * @return Traversable for the retrieved class.
   */
  public ClassTraversable getSuperclassTraverse();

  /**
   * If this is a class or an interface, return all interfaces this
   * class (interface) implements / extends. Recursion has to be done
   * "outside".
   *
   * @return A list with traversable objects (ifaces, classes, ...),
   * eventually empty list, if no interfaces / superclasses present.
   */
  public List<? extends ClassTraversable> getSuperinterfacesTraverse();

  /**
   * Return the qualified name of this class (including package,
   * optionally type name).
   *
   * @return See above.
   */
  public String getQualifiedName();

  /**
   * Get the source location of this file (class, field, ...).
   * Note that the <tt>Position</tt> objects are not necessarily
   * set (e.g. if the objects come from .class files).
   *
   * @return The source location of this object (class, interface) or
   *         <code>null</code>, if non-existent.
   */
  public Position getSourceLocation();
}
