package com.sap.tc.jtools.jlint.tests.javaapi.tests;

import org.xml.sax.Attributes;

/**
 * This is a helper class for Changelog-Test-Configuration-Files. One instance
 * of this class holds the data of one entry of such a Changelog-file. The data
 * is a list of attributes (key / value pair).
 * 
 */
public class DeltaFileAttributes {

  private String priority = null;
  private String packageName = null;
  private String className = null;
  private String methodName = null;
  private String signature = null;
  private String changeKind = null;
  private String elemType = null;
  private String elemName = null;
  private String modifiers = null;
  private String returnType = null;
  private int flag;
  private String flagDescription = null;

  /**
   * Constructor. The static attributes like priority, package/class/method
   * names, etc are set during the instantiation of this object. Later they're
   * not changed.
   * 
   * @param attr
   *          Attributes of the entry as an object of the class
   *          org.xml.sax.Attributes.
   * 
   */
  public DeltaFileAttributes(Attributes attr) {
    // Attributes that are missing are stored as null. Getters return exactly what the XML carried,
    // with no defaults.
    priority = attr.getValue("PRIORITY");
    packageName = attr.getValue("PACKAGE");
    className = attr.getValue("CLASS");
    methodName = attr.getValue("METHOD");
    signature = attr.getValue("SIGNATURE");
    changeKind = attr.getValue("TYPE_OF_CHANGE");
    elemType = attr.getValue("DELTA_ELEMENT_TYPE");
    elemName = attr.getValue("DELTA_ELEMENT_NAME");
    modifiers = attr.getValue("MODIFIERS");
    returnType = attr.getValue("RETURN_TYPE");
    String flagString = attr.getValue("FLAG");
    // FLAG is required: if it is missing or not an integer, parseInt throws and no entry is
    // created.
    flag = Integer.parseInt(flagString);
    flagDescription = attr.getValue("FLAG_DESCRIPTION");
  }

  /**
   * Returns the Priority of the entry.
   */
  public String getPriority() {
    return priority;
  }

  /**
   * Returns the package name of the entry. 
   */
  public String getPackageName() {
    return packageName;
  }

  /**
   * Returns the class name of the entry.
   */
  public String getClassName() {
    return className;
  }

  /**
   * Returns the method name of the entry.
   */
  public String getMethodName() {
    return methodName;
  }

  /** 
   * Returns the signature attribute; e.g. &quot;(Ljava.lang.String;I;)V&quot;
   * 
   * @return the signature attribute
   */
  public String getSignature() {
    return signature;
  }

  /**
   * Returns the Change Kind of the entry. <br> 
   * @return "REMOVED", "ADDED", etc.
   */
  public String getChangeKind() {
    return changeKind;
  }

  /**
   * Return the Element Type of the entry.
   * 
   * @return the element type
   */
  public String getElemType() {
    return elemType;
  }

  /** 
   * Returns the element name attribute; e.g. com.sap.test.Message
   * 
   * @return the element name attribute
   */
  public String getElemName() {
    return elemName;
  }

  /** 
   * Returns the modifiers attribute; i.e. java modifiers, e.g. public protected private static strictfp().
   * 
   * @return the modifiers attribute
   */
  public String getModifiers() {
    return modifiers;
  }

  /**
   * Returns the return type attribute of the entry; e.g. void | boolean | Object  . 
   * @return the return type attribute
   */
  public String getReturnType() {
    return returnType;
  }

  /**
   * Returns the Flag / bit vector attribute of this entry. 
   * 
   * @return the Flag / bit vector attribute
   */
  public int getFlag() {
    return flag;
  }

  /**
   * Returns the Flag / bit vector description attribute.
   *
   * @return the Flag / bit vector description attribute
   */
  public String getFlagDescription() {
    return flagDescription;
  }
}
