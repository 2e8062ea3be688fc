/*
 * A singleton classification for a type that may be called but not extended. It keeps API's
 * answers for declaration, call permission, stability and client knowledge, and changes only the
 * type string and the extension flag.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.codeclass;

public class API2Call extends API {
  
  protected API2Call() {
    super();
  }
  
  /**
   * This is separate from API's own private instance, so API.getInstance() and this getInstance()
   * return different objects.
   */
  private static API2Call instance = null;
  
  /**
   * @return Singleton instance of this interface implementation. 
   */
  public static APIClass getInstance() {
    if (instance == null) {
      instance = new API2Call();
    }
    return instance;

  }
  
  /* (non-Javadoc)
   * @see com.sap.tc.jtools.jlint.tests.javadiff.codeclass.API#getType()
   */
  public String getType() {
    return API2CALL;
  }

  /* (non-Javadoc)
   * @see com.sap.tc.jtools.jlint.tests.javadiff.codeclass.API#isExtentionPermitted()
   */
  public boolean isExtentionPermitted() {
    return false;
  }
}
