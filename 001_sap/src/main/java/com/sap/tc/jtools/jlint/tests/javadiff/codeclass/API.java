package com.sap.tc.jtools.jlint.tests.javadiff.codeclass;

/**
 * Internal API which may be called and extended.
 */
public class API implements APIClass {

  /* (non-Javadoc)
   * @see com.sap.tc.jtools.jlint.tests.javadiff.codeclass.APIClass#isDeclaredAsAPI()
   */
  public boolean isDeclaredAsAPI() {
    return true;
  }

  /* (non-Javadoc)
   * @see com.sap.tc.jtools.jlint.tests.javadiff.codeclass.APIClass#getStabilityLevel()
   */
  public int getStabilityLevel() {
    // Both call and extension are permitted, but the stability level is short term (5), not ten
    // years (0).
    return APIClass.STABLE_ONLY_FOR_SHORT_TERM;
  }

  /* (non-Javadoc)
   * @see com.sap.tc.jtools.jlint.tests.javadiff.codeclass.APIClass#isCallPermitted()
   */
  public boolean isCallPermitted() {
    return true;
  }

  /* (non-Javadoc)
   * @see com.sap.tc.jtools.jlint.tests.javadiff.codeclass.APIClass#isExtentionPermitted()
   */
  public boolean isExtentionPermitted() {
    return true;
  }

  /* (non-Javadoc)
   * @see com.sap.tc.jtools.jlint.tests.javadiff.codeclass.APIClass#getType()
   */
  public String getType() {
    return INTERNAL_API;
  }

  /**
   * Created lazily by getInstance(). The static field is not inherited by subclasses; each
   * subclass keeps its own instance.
   */
  private static API instance = null;
  
  /**
   * Protected so API2Call and API2Extend can extend this class. Clients are expected to use
   * getInstance().
   */
  protected API() {
    // Constructor created to allow derived classes 
  }

  
  /**
   * @return A singleton instance of this class.
   */
  public static APIClass getInstance(){
    // The lazy check is not synchronized. Two threads calling concurrently may each create an
    // instance; both instances behave the same.
    if(instance == null){
      instance = new API();
    }
    return instance;
  }

  /* (non-Javadoc)
   * @see com.sap.tc.jtools.jlint.tests.javadiff.codeclass.APIClass#isThisTypeKnownByClient()
   */
  public boolean isThisTypeKnownByClient() {
    return true;
  } 
}
