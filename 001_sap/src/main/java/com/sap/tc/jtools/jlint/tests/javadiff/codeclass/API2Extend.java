/*
 * A singleton classification for a type that may be extended but not called. It keeps API's
 * answers for declaration, extension permission, stability and client knowledge, and changes only
 * the type string and the call flag.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.codeclass;

public class API2Extend extends API {
  
  protected API2Extend() {
    super();
  }
  
  /**
   * This is separate from API's private instance, so each subclass hands out its own singleton.
   */
  private static API2Extend instance = null;
  
  /**
   * @return Singleton instance of this interface implementation. 
   */
  public static APIClass getInstance() {
    if (instance == null) {
      instance = new API2Extend();
    }
    return instance;

  }

  /* (non-Javadoc)
   * @see com.sap.tc.jtools.jlint.tests.javadiff.codeclass.API#isCallPermitted()
   */
  public boolean isCallPermitted() {
    return false;
  }

  /* (non-Javadoc)
   * @see com.sap.tc.jtools.jlint.tests.javadiff.codeclass.API#getType()
   */
  public String getType() {
    return API2EXTEND;
  }
}
