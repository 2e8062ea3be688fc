package com.sap.tc.jtools.jlint.tests.javadiff.codeclass;

public interface APIClass {
  
  /**
   * A lower value means more stable: 0 is the strongest guarantee and 10 means no stability at
   * all.
   */
  final int STABLE_FOR_TEN_YEARS = 0;
  final int STABLE_ONLY_FOR_SHORT_TERM = 5;
  final int STABLE_NOT_GUARANTEED = 8;
  final int STABLE_NOT_AT_ALL = 10;
  
  /**
   * getType() returns these strings. PUBLIC_API is not returned by any implementation in this
   * package.
   */
  final String PUBLIC_API = "public API";
  final String INTERNAL_API = "internal API";
  final String API2CALL = "API to call";
  final String API2EXTEND = "API to extend";
  final String NO_API = "non-API";
  final String NO_USAGE = "no usage";
  
  /**
   * Interface fields are implicitly public static final, so the explicit final is redundant.
   */
  boolean isDeclaredAsAPI();
  
  /**
   * @return if a calller intents to call methods then the stability
   * level describs the expected liftime of the supported calling interface
   * (not the whole API declared class!).
   */
  int getStabilityLevel();
  
  boolean isCallPermitted();
  
  boolean isExtentionPermitted();
  
  /**
   * 
   * @return a Boolean about weather or not a client could know a given type.
   */
  boolean isThisTypeKnownByClient();
  
  /**
   * @return a String describing this type of access.
   */
  String getType();
}
