package com.sap.tc.jtools.jlint.tests.javadiff.codeclass;

/**
 * The default instance of type information: a type which is not declared
 * as API.
 */
public class NoAPI implements APIClass {

  /**
   * Separate from the static fields of NoUsage and OnlyNameKnown, so each class keeps its own
   * singleton.
   */
  private static NoAPI instance = null ;
  
  protected NoAPI(){
    // Constructor created to allow derived classes 
  }
  
  /* (non-Javadoc)
   * @see com.sap.tc.jtools.jlint.tests.javadiff.codeclass.APIClass#isDeclaredAsAPI()
   */
  public boolean isDeclaredAsAPI() {
    return false;
  }

  /* (non-Javadoc)
   * @see com.sap.tc.jtools.jlint.tests.javadiff.codeclass.APIClass#getStabilityLevel()
   */
  public int getStabilityLevel() {
    // Non-API types report 8 (not guaranteed), a value between short term (5) and not at all (10).
    return APIClass.STABLE_NOT_GUARANTEED;
  }

  /* (non-Javadoc)
   * @see com.sap.tc.jtools.jlint.tests.javadiff.codeclass.APIClass#isCallPermitted()
   */
  public boolean isCallPermitted() {
    return false;
  }

  /* (non-Javadoc)
   * @see com.sap.tc.jtools.jlint.tests.javadiff.codeclass.APIClass#isExtentionPermitted()
   */
  public boolean isExtentionPermitted() {
    return false;
  }

  /* (non-Javadoc)
   * @see com.sap.tc.jtools.jlint.tests.javadiff.codeclass.APIClass#getType()
   */
  public String getType() {
    return APIClass.NO_API;
  }
  
  /**
   * @return A singleton instance of this class.
   */
  public static APIClass getInstance(){
    if(instance == null){
      instance = new NoAPI();
    }
    return instance;
  }

  /* (non-Javadoc)
   * @see com.sap.tc.jtools.jlint.tests.javadiff.codeclass.APIClass#isThisTypeKnownByClient()
   */
  public boolean isThisTypeKnownByClient() {
    // A non-API type is still known by clients. Only NoUsage overrides this to false.
    return true;
  }
}
