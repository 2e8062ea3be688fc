package com.sap.netweaver.bc.rf.common.property;

import com.sap.netweaver.bc.rf.util.namespace.IName;
import com.sap.netweaver.bc.rf.util.namespace.Name;

import java.io.Serializable;

/**
 * The PropertyName is a fully qualified name of a property type in accordance
 * with the namespace declaration convention of the Extensible Markup Language
 * (XML). That is, the name has a local part and a namespace part; the full
 * name has the form <code>{namespace}localName</code>.</p>
 * <p>A PropertyName is immutable, that is, its state does not change after
 * construction.</p>
 * <p>Instances are obtained via the <code>getPropertyName</code> factory methods.</p>
 */
public class PropertyName extends Name implements IPropertyName, Cloneable, Serializable {

  /**
   * The namespace for all CM specific property names.
   */
  private static final String PROPERTYNAME_NAMESPACE  = "http://sapportals.com/xmlns/cm";
  
  
  /**
   * The property name RESOURCENAME.
   */
  public static final IPropertyName RESOURCENAME  = new PropertyName(PROPERTYNAME_NAMESPACE, "resourcename");
   
  /**
   * The property name RESOURCETYPE.
   */
  public static final IPropertyName RESOURCETYPE  = new PropertyName(PROPERTYNAME_NAMESPACE, "resourcetype");
  
  /**
   * The system property name CREATED.
   */
  public static final IPropertyName CREATED  	= new PropertyName(PROPERTYNAME_NAMESPACE, "created");
  
  /**
   * The system property name CREATEDBY.
   */
  public static final IPropertyName CREATEDBY  	= new PropertyName(PROPERTYNAME_NAMESPACE, "createdby");
  
  /**
   * The system property name MODIFIED.
   */
  public static final IPropertyName MODIFIED  	= new PropertyName(PROPERTYNAME_NAMESPACE, "modified");
  
  /**
   * The system property name MODIFIEDBY.
   */
  public static final IPropertyName MODIFIEDBY  	= new PropertyName(PROPERTYNAME_NAMESPACE, "modifiedby");
  
  /**
   * The property name COLLECTION.
   */
  public static final IPropertyName  COLLECTION  = new PropertyName(PROPERTYNAME_NAMESPACE, "collection");
  
  /**
   * The system property name LINKTYPE.
   */
  public static final IPropertyName  LINKTYPE  	= new PropertyName(PROPERTYNAME_NAMESPACE, "linktype");
  
  /**
   * The system property name READONLY.
   */
  public static final IPropertyName READONLY      = new PropertyName(PROPERTYNAME_NAMESPACE, "readonly");
  
  /**
   * The system property name HIDDEN.
   */
  public static final IPropertyName HIDDEN        = new PropertyName(PROPERTYNAME_NAMESPACE, "hidden");
  
  /**
   * The property name DISPLAYNAME.
   */
  public static final IPropertyName DISPLAYNAME    = new PropertyName(PROPERTYNAME_NAMESPACE, "displayname");
  
  /**
   * The property name DESCRIPTION.
   */
  public static final IPropertyName DESCRIPTION     = new PropertyName(PROPERTYNAME_NAMESPACE, "description");
  
  /**
   * The property name CONTENTLENGTH.
   */
  public static final IPropertyName CONTENTLENGTH  = new PropertyName(PROPERTYNAME_NAMESPACE, "contentlength");

  /**
   * The property name CONTENTTYPE.
   */
  public static final IPropertyName CONTENTTYPE    = new PropertyName(PROPERTYNAME_NAMESPACE, "contenttype");
  
  /**
   * The property name CONTENTENCODING.
   */
  public static final IPropertyName CONTENTENCODING = new PropertyName(PROPERTYNAME_NAMESPACE, "contentencoding");
  
  /**
   * The property name CONTENTLANGUAGE.
   */
  public static final IPropertyName CONTENTLANGUAGE= new PropertyName(PROPERTYNAME_NAMESPACE, "contentlanguage");
  
  /**
   * The property name INDEX_CONTENT.
   */
  public static final IPropertyName INDEX_CONTENT  = new PropertyName(PROPERTYNAME_NAMESPACE, "index-content");
  
  /**
   * The property name FOLLOW_LINKS.
   */
  public static final IPropertyName FOLLOW_LINKS  = new PropertyName(PROPERTYNAME_NAMESPACE, "follow-links");
      
  /**
   * The property name ETAG.
   */
  public static final IPropertyName ETAG  = new PropertyName(PROPERTYNAME_NAMESPACE, "etag");
  

    
  /*--------------------------------------------------------------------------*
   * Methods                                                                  *
   *--------------------------------------------------------------------------*/
  
  /** Private constructor. */
  private PropertyName(String namespace, String localname) {
    // Registration with the flyweight table, if any, happens in the Name constructor; the factory
    // methods below rely on it throwing IllegalArgumentException when the same full name already
    // exists.
    super(namespace, localname);
  }  

  /**
   * This method returns the property name instance for the specified
   * property full name.
   *
   * @param name                  The property name.
   * @return                      The property name.
   * @throws PropertyNameInvalidException    If the name doesn't fulfill the name constraints.
   * @throws IllegalArgumentException        If the full name is <code>null</code> or its namespace is not in curly brackets.
   */
  public static IPropertyName getPropertyName(IName name) throws AbstractPropertyException {
    // Throws NullPointerException if name is null, before the null check of the string overload is
    // reached.
    return getPropertyName(name.getFullName());
  }  
  
  /**
   * This method returns the property name instance for the specified
   * property full name.
   *
   * @param fullName              The property name.
   * @return                      The property name.
   * @throws PropertyNameInvalidException    If fullName doesn't fulfill the name constraints.
   * @throws IllegalArgumentException        If fullName is <code>null</code>.
   * @throws IllegalArgumentException        If the namespace in fullName is not in curly brackets.
   */
  public static IPropertyName getPropertyName(String fullName) throws AbstractPropertyException {
      
    // The lookup runs before any validation, so a name that is already registered is returned
    // without its brackets or constraints being checked again.
    IPropertyName propertyName = (IPropertyName)getFlyWeight(PropertyName.class, fullName);
    if (propertyName == null) {
      // This check only comes after the lookup, so getFlyWeight is called with null first.
      if ( fullName == null ) {
        throw new IllegalArgumentException("Name constraint failed: Full name must not be null!");
      }
      // An empty full name throws StringIndexOutOfBoundsException here, not
      // IllegalArgumentException.
      if ( ! ( fullName.charAt(0) == '{' ) ) {
        throw new IllegalArgumentException("Name constraint failed: Namespace in full name \"" + fullName + "\" must be in curly brackets (begining bracket is missing)!");            
      }
        
      // lastIndexOf lets the namespace itself contain '}'. For example, "{a}b}c" gives namespace
      // "a}b" and local name "c".
      int rightBracket = fullName.lastIndexOf('}');
      if (rightBracket < 0) {
        throw new IllegalArgumentException("Name constraint failed: Namespace in full name \"" + fullName + "\" must be in curly brackets (ending bracket is missing)!");
      }
        
      String namespace = fullName.substring(1, rightBracket);
      // A full name that ends with '}' gives an empty local name, which is left for
      // checkConstraints to accept or reject.
      String localName = fullName.substring(rightBracket + 1);

      try {
        Name.checkConstraints(namespace, localName);           
      } catch (IllegalArgumentException exception) {
        // Constraint failures are turned into the checked property exception, while bracket errors
        // above stay IllegalArgumentException.
        throw new PropertyNameInvalidException(null,null,exception.getMessage());
      }
        
      try {
        // Two threads can both miss the lookup and both reach this line. The loser gets
        // IllegalArgumentException and falls back to the instance the winner registered.
        propertyName = new PropertyName(namespace, localName);          
      } catch (IllegalArgumentException exception) {
        // another thread may have registered the same name meanwhile
        propertyName = (IPropertyName)getFlyWeight(PropertyName.class, fullName);
        // If there is still no registered instance, the constructor failed for another reason, so
        // the original exception is rethrown.
        if (propertyName == null) {
          throw exception;
        }            
      }
    }

    return propertyName;
  }


  /**
   * This method returns the property name instance for the specified
   * property namespace and property local name.
   *
   * @param namespace             The property namespace.
   * @param localName             The property local name.
   * @return                      The property name.
   * @throws PropertyNameInvalidException    If namespace or localName doesn't match the name constraints.
   */
  public static IPropertyName getPropertyName(String namespace, String localName) throws AbstractPropertyException {

    String fullName;

    {
      // These lengths only size the buffer. A null part is appended as "null", so it is counted as
      // 4 characters.
      int ns = 0;
      int n = 0;
      if (null != namespace) {
        ns = namespace.length();
      } else {
        ns = 4;
      }
      if (null != localName) {
        n = localName.length();
      } else {
        n = 4;
      }
      // Builds the same "{namespace}localName" key that the string overload looks up. For example,
      // "ns" and "x" give "{ns}x", with capacity 2+1+2.
      fullName = new StringBuffer(ns + n + 2).append("{").append(namespace).
          append("}").append(localName).toString();
    }

    // As in the string overload, an already registered name is returned without checking its
    // constraints.
    IPropertyName propertyName = (IPropertyName)getFlyWeight(PropertyName.class, fullName);
    if (propertyName == null) {
      try {
        checkConstraints(namespace, localName);
      } catch (IllegalArgumentException exception) {
        throw new PropertyNameInvalidException(null,null,exception.getMessage());
      }

      try {
        propertyName = new PropertyName(namespace, localName);
      } catch(IllegalArgumentException exception) {
        // Same race fallback as in the string overload: reuse the instance registered by the other
        // thread, or rethrow if there is none.
        if ((propertyName = (IPropertyName)getFlyWeight(PropertyName.class, fullName)) == null) {
          throw exception;
        }
      }
    }

    return propertyName;
  }
}
