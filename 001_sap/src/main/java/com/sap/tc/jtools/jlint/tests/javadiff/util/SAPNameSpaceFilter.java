package com.sap.tc.jtools.jlint.tests.javadiff.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * The name space filter used for SAP name spaces. 
 */
public class SAPNameSpaceFilter {
  /**
   * The only instance of this class.
   */
  public static SAPNameSpaceFilter instance = null;

  /**
   * Hold the name spaces considered as SAP spaces.
   */
  private static final List<String> sap_prefix = new ArrayList<> (Arrays.asList (new String[]{"com.sap", "com.tssap.", "com.inqmy.", "com.togethersoft."}));

  /**
   * Check if a qualified class name is a SAP defined class.
   * @param qualified_name the given qualified name
   * @return true if it is a SAP defined class, false else
   */
  public boolean isSAPClass (String qualified_name){
    // This is a plain prefix test. "com.sap" has no trailing dot, so it also matches names like
    // "com.sapient.X".
    Iterator<String> it = sap_prefix.iterator();
    while (it.hasNext()) {
      String sap_pref = it.next();
      if (qualified_name.startsWith (sap_pref))
        return true;
    }
    return false;
  }

  /**
   * Get the only instance of this class.
   */
  public static SAPNameSpaceFilter getInstance() {
    // The lazy creation is not synchronized, so two threads may each create an instance.
    if (instance == null)
      instance = new SAPNameSpaceFilter();
    return instance;
  }
}
