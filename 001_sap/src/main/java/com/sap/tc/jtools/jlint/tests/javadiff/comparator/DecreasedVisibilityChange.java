package com.sap.tc.jtools.jlint.tests.javadiff.comparator;

/**
 * Superinterface for changes which may decrease the visibility of a class,
 * method, attribute
 */
public interface DecreasedVisibilityChange {

  /**
   * Uses the codes of Comparator1: 1 public, 4 protected, 2 private, 0 package.
   */
  int getOldVisibility();

  int getNewVisibility();
}
