package com.sap.tc.jtools.jlint.tests.javadiff.codeclass;

/**
 * The information we have about a type which has never been used
 */
public class NoUsage extends NoAPI {

  private static NoUsage instance = null ;
  
  protected NoUsage(){
    // Constructor created to allow derived classes 
  }
  
  public static APIClass getInstance(){
    if(instance == null){
      instance = new NoUsage();
    }
    return instance;
  }
  
  /**
   * No usage is cost equal to unstable API.
   */
  public int getStabilityLevel() {
    // Stability 10 is the lowest level on the scale.
    return APIClass.STABLE_NOT_AT_ALL;
  }

  public String getType() {
    return APIClass.NO_USAGE;
  }
  
  /**
   * This repeats NoAPI's answer; extension also stays forbidden through inheritance.
   */
  public boolean isCallPermitted() {
    return false;
  }
  
  /**
   * This is what distinguishes NoUsage from OnlyNameKnown, which otherwise behaves identically.
   */
  public boolean isThisTypeKnownByClient() {
    return false;
  }
}
