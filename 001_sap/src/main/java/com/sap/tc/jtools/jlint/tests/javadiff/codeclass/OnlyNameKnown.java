package com.sap.tc.jtools.jlint.tests.javadiff.codeclass;

/**
 * The information we have about a type of which only the name is known.
 */
public class OnlyNameKnown extends NoAPI {

  private static OnlyNameKnown instance = null ;
  
  /**
   * There is no explicit constructor; the implicit one calls NoAPI's protected constructor.
   */
  public static APIClass getInstance(){
    if(instance == null){
      instance = new OnlyNameKnown();
    }
    return instance;
  }
  
  /**
   * No usage is cost equal to unstable API.
   */
  public int getStabilityLevel() {
    return APIClass.STABLE_NOT_AT_ALL;
  }

  /**
   * This reports the same type string as NoUsage. Only isThisTypeKnownByClient tells the two
   * apart.
   */
  public String getType() {
    return APIClass.NO_USAGE;
  }
  
  public boolean isCallPermitted() {
    return false;
  }
  
  public boolean isThisTypeKnownByClient() {
    return true;
  }

}
