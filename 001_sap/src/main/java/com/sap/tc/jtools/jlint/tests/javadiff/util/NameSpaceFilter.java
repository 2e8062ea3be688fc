package com.sap.tc.jtools.jlint.tests.javadiff.util;

/**
 * Defines name space filter.
 */
public abstract class NameSpaceFilter {

  /**
   * Check if given qualified class name is related to compatibility
   * @param qualified_name the qualified name of the given class
   * @return true if given qualified class name is related to compatibility, false else
   */
  public abstract boolean isRelated2Compatibility (String qualified_name);

  /**
   * Get name space filter of given name filter
   * @param name_space the given name filter
   * @return name space filter of given name filter
   */
  public abstract NameSpaceFilter getNameSpaceFilter (String name_space);

}
