/*
 * Classifies a type by its package and outer class name. It asks the usage classifier for a usage
 * string and maps that string to one of the singleton APIClass objects. Each result is cached
 * under "package.Outer", so later lookups for the same outer class, and for any of its inner
 * classes, skip the usage classifier. Project names are looked up separately, first in the global
 * meta info and then in the current project's meta info.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.codeclass;

import com.sap.tc.jtools.jlint.java.JavaFileArrayTestObject;
import com.sap.tc.jtools.jlint.javaelements.ClassInterface;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.APIMetaInfo;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ICodeClassification;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.IUsageOfAPI;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.InstanceMetaInfo;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ProjectMetaInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Wrapps api calssifier and usage classifier to  a APIClassifer access
 * to API usage status.
 */
public class CodeClassificationWrapper implements APIClassifier {
  
  protected ICodeClassification api_classifier = null;
  
  /**
   * This supplies the strings ("both", "call", "inherit" or others) that string2APIClass turns
   * into classifications.
   */
  protected IUsageOfAPI usage_classifier = null;
  
  private APIMetaInfo global_info = null ;
  /**
   * getProjectName consults this only when global_info has no entry for the name.
   */
  private ProjectMetaInfo current_meta = null ;
  
  public CodeClassificationWrapper(ICodeClassification currentProjClass,
                                   IUsageOfAPI usageClass,
                                   APIMetaInfo global,
                                   ProjectMetaInfo currentProj) {
    api_classifier = currentProjClass;
    usage_classifier = usageClass;
    global_info = global;
    current_meta = currentProj;
  }
  
  /**
   * Entries are never removed, so a type keeps its first classification for as long as the wrapper
   * lives, even if a later call passes a different java_doc or context.
   */
  private Map<String,APIClass> cache = new HashMap<String,APIClass>();
  
  public APIClass classify(ClassInterface class_interface) {
    return classify( class_interface, null );
  }
  
  /**
   * class_interface must not be null, because its class name is read at once. Only the outer part
   * of that name takes part in the lookup.
   */
  public APIClass classify( ClassInterface class_interface, JavaFileArrayTestObject context) {
    String class_name = class_interface.getClassName();
    String outerClass = getOuterClassName( class_name) ;
    return findClassification( class_interface.getPckName(), outerClass, null, context );
  }
  
  public APIClass classify( ClassInterface class_interface, String java_doc,
      JavaFileArrayTestObject context) {
    String class_name = class_interface.getClassName();
    String outerClass = getOuterClassName( class_name) ;
    return findClassification( class_interface.getPckName(), outerClass, java_doc, context );
  }

  public APIClass classify(String qualified_name, String save_simple_type) {
    return classify( qualified_name, save_simple_type, null);
  }

  /**
   * qualified_name is used unchanged as the package part of the cache key. For example, ("a.b",
   * "C.D") gives the key "a.b.C".
   */
  public APIClass classify(String qualified_name, String simple_name, JavaFileArrayTestObject context) {
    String outerClass = getOuterClassName( simple_name );
    return findClassification( qualified_name, outerClass, null, context ); 
  }
  
  public APIClass classify( String pkg, String simple_new_c, String javaComment,
      JavaFileArrayTestObject context) {
    String outerClass = getOuterClassName( simple_new_c) ;
    return findClassification( pkg, outerClass, javaComment, context);
  }

  /**
   * Cuts the name at its first dot. For example, "Outer.Inner.Deep" gives "Outer", and a name with
   * no dot comes back whole.
   */
  private String getOuterClassName(String simple_new_c) {
    int index = -1 ;
    index = simple_new_c.indexOf( '.' );
    if( index<0 ) {
      index = simple_new_c.length();
    }
    String outerClass = simple_new_c.substring( 0, index );
    return outerClass;
  }

  protected APIClass findClassification(String pkg, String outerClass,
      String java_doc, JavaFileArrayTestObject context) {

    // The key is built by plain concatenation. For example, pkg "com.x" and outerClass "Util" give
    // "com.x.Util".
    String pkgClass = pkg + "." + outerClass;
    APIClass type  = cache.get( pkgClass );
    // A stored value is never null, because string2APIClass always returns an instance, so a
    // non-null result means a cache hit.
    if( type!=null ){
      return type;
    }
    try { 
      String usage = usage_classifier.getAPIUsageType(java_doc, context, pkgClass);
      type = string2APIClass(usage);
    }catch (NullPointerException e) {
      type = NoAPI.getInstance();
    }
    cache.put( pkgClass, type );
    return type;
  }

  /**
   * "both" maps to API, "call" to API2Call and "inherit" to API2Extend. Null and every other
   * string map to NoAPI. The comparison is case-sensitive, so "Call" gives NoAPI.
   */
  public final static APIClass string2APIClass(String usage_constant) {
    if (usage_constant == null) {
      return NoAPI.getInstance();
    } else if (usage_constant.equals("both")) {
      return API.getInstance();
    } else if (usage_constant.equals("call")) {
      return API2Call.getInstance();
    } else if (usage_constant.equals("inherit")) {
      return API2Extend.getInstance();
    }
    return NoAPI.getInstance();
  }

  /* (non-Javadoc)
   * @see com.sap.tc.jtools.jlint.tests.javadiff.codeclass.APIClassifier#getProjectName(java.lang.String)
   */
  public String getProjectName(String qualified_name) {
    // global_info takes precedence, so a name known to both sources reports the global project.
    InstanceMetaInfo meta = global_info.getInstanceMetaInfo(qualified_name);
    if( meta==null ){
      meta = current_meta.getInstanceMetaInfo(qualified_name);
    }
    if( meta==null ){
      return "unknown" ;
    }else{
      return meta.getProjectName();
    }
  }
}
