/*
 * Classifies a class by package and outer class name through a usage classifier and keeps each
 * result in a per-instance cache keyed by the dotted name; project names are always reported as
 * "unknown".
 */
package com.sap.tc.jtools.jlint.tests.javadiff;

import com.sap.tc.jtools.jlint.java.JavaFileArrayTestObject;
import com.sap.tc.jtools.jlint.tests.javadiff.codeclass.APIClass;
import com.sap.tc.jtools.jlint.tests.javadiff.codeclass.CodeClassificationWrapper;
import com.sap.tc.jtools.jlint.tests.javadiff.codeclass.NoAPI;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.IUsageOfAPI;

import java.util.HashMap;
import java.util.Map;

class PropertiesClassifier extends CodeClassificationWrapper {
  private Map<String,APIClass> cache = new HashMap<String,APIClass>();
  
  public PropertiesClassifier(IUsageOfAPI current_proj_class) {
    super(null, current_proj_class, null,null);
  }
  
  /**
   * The key joins the two parts with a dot, e.g. pkg "a.b" and class "C" give "a.b.C". A cached
   * entry is returned at once; otherwise the usage string from the javadoc and context is
   * converted to an APIClass, a NullPointerException during that lookup yields NoAPI, and the
   * result is stored under the key.
   */
  protected APIClass findClassification(String pkg, String outer_class, String java_doc, JavaFileArrayTestObject context) {
    String pkgClass = pkg + "." + outer_class;
    
    APIClass type = cache.get(pkgClass);
    if (type != null) return type;
    
    try {
    String usage= usage_classifier.getAPIUsageType(java_doc, context, pkgClass);
    type = string2APIClass(usage);
    }
    catch(NullPointerException e) {
      type = NoAPI.getInstance();
    }
    
    cache.put(pkgClass, type);

    return type;

  }
 
  public String getProjectName(String qualified_name) {
    return "unknown";
  }


}
