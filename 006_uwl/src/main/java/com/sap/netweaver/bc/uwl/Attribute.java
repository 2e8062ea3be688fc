package com.sap.netweaver.bc.uwl;

import com.sap.security.api.IUser;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Date;

/**
 * Attribute can be used to add user specific attributes to an object.
 * An attribute consists of a well known type, a name and a value which may be
 * NULL.
 */
public final class Attribute implements Serializable {

  /** Type of this attribute is a String (class java.lang.String) or a String Array */
  public static final char TYPE_STRING = 's';
  /** Type of this attribute is a Integer (class java.lang.Integer) or an Integer Array */
  public static final char TYPE_INT = 'i';
  /** Type of this attribute is a Long (class java.lang.Long) or a Long Array */
  public static final char TYPE_LONG = 'l';
  /** Type of this attribute is a Date (class java.util.Date) or a Date Array*/
  public static final char TYPE_DATE = 't';
  /** Type of this attribute is a Double (class java.lang.Double) or a Double Array */
  public static final char TYPE_DOUBLE = 'd';
  /** Type of this attribute is a Boolean (class java.lang.Boolean) or a Boolean Array */
  public static final char TYPE_BOOL = 'b';
  /** Type of this attribute is a user unique ID (see com.sap.security.api.IUser) or an array of them */
  public static final char TYPE_USER = 'u';

  private String name;
  private Serializable value;
  private char type;

  static final long serialVersionUID = 1L;

  /**
   * All instances come from the static factories. Array values are stored as the given array
   * reference, not copied, so a caller changing its array changes this attribute.
   */
  private Attribute(String name, Serializable value, char type) {
    this.name = name;
    this.value = value;
    this.type = type;
  }

  /**
   * Get name of this attribute.
   * 
   * @return Null if it is unset
   */
  public String getName() {
    return name;
  }

  /**
   * Get the value of this attribute.
   * 
   * @return Null if it is unset
   */
  public Object getValue() {
    return value;
  }
  
  /**
   * Get the string value of this attribute.
   * Can be used if the items are not of type String.
   * If it has more than one item (e.g. an array) then values are appended
   * using a comma (",") as seperator
   * 
   * @return Empty string if it is unset
   */
  public String getStringValue() {
    // Array elements are joined with ", ", and null elements are skipped with no separator added.
    // For example {"a", null, "b"} gives "a, b", and {null, "b"} gives "b".
    if (value != null) {
      //Check if it is an array
      if (value.getClass().isArray()) {
        StringBuffer result = new StringBuffer();
        Object v = null;
        
        //Get first item if we have one.
        int length = Array.getLength(value);
        // An empty array yields "", the same as an unset value.
        if (length > 0) {
          v = Array.get(value, 0);
        }
        
        //Add first item
        if (v != null) {
          result.append(v.toString());
        }

        //Process all remaining items
        for (int i = 1; i < length; i++) {          
          v = Array.get(value, i);
          
          //Add a seperator if value is set
          if (v != null) {
            //Add seperator
            if (result.length() > 0) {
              result.append(", ");
            }
            
            //Add value
            result.append(v.toString());
          }
        }
        
        //Convert back to string
        return result.toString();
      } else {
        //Not an arry return simply the string of this object
        return value.toString();
      }
    } else {
      //Nothing set
      return "";
    }
  }

  /**
   * Get the string value of this object.
   * @see #getStringValue()
   * 
   * @return the string value
   */
  public String toString() {
    return this.getStringValue();
  }  
  
  /**
   * Get type of this attribute as one of the TYPE_* types
   * 
   * @return the type char
   */
  public char getType() {
    return type;
  }

  /**
   * Create an attribute object with type <code>java.lang.Integer</code>
   * with the specified name and value.
   * 
   * @param name name of this attribute.
   * @param value value of this attribute
   * @return created attribute object with value
   */
  public static Attribute createAttribute(String name, int value) {
    // Primitive overloads always produce a non-null value. Only the wrapper overloads can store
    // null.
    return new Attribute(name, new Integer(value), TYPE_INT);
  }

  /**
   * Create an attribute object with type <code>java.lang.Long</code>
   * with the specified name and value.
   * 
   * @param name name of this attribute.
   * @param value value of this attribute
   * @return created attribute object with value
   */
  public static Attribute createAttribute(String name, long value) {
    return new Attribute(name, new Long(value), TYPE_LONG);
  }

  /**
   * Create an attribute object with type <code>java.lang.Integer</code>
   * with the specified name and value(s).
   * 
   * @param name name of this attribute.
   * @param values array of integer values.
   * @return created attribute object with value
   */
  public static Attribute createAttribute(String name, int[] values) {
    // Primitive arrays are copied into new wrapper arrays, so later changes to the input do not
    // show. A null array throws NullPointerException here, unlike the wrapper-array overloads,
    // which accept null.
    int length = values.length;

    //Create array which could stores all values
    Integer[] v = new Integer[length];
    for (int i = 0; i < length; i++)
    {
       v[i] = new Integer(values[i]);
    }

    return new Attribute(name, v, TYPE_INT);
  }

  /**
   * Create an attribute object with type <code>java.lang.Long</code>
   * with the specified name and value(s).
   * 
   * @param name name of this attribute.
   * @param values array of long values.
   * @return created attribute object with value
   */
  public static Attribute createAttribute(String name, long[] values) {
    int length = values.length;

    //Create array which could stores all values
    Long v[] = new Long[length];
    for (int i = 0; i < length; i++)
    {
       v[i] = new Long(values[i]);
    }


    return new Attribute(name, v, TYPE_LONG);
  }

  /**
   * Create an attribute object with type <code>java.lang.Integer</code>
   * with the specified name and value.
   * 
   * @param name name of this attribute.
   * @param value value of this attribute or NULL as attribute value.
   * @return created attribute object with value
   */
  public static Attribute createAttribute(String name, Integer value) {
    return new Attribute(name, value, TYPE_INT);
  }

  /**
   * Create an attribute object with type <code>java.lang.Long</code>
   * with the specified name and value.
   * 
   * @param name name of this attribute.
   * @param value value of this attribute or NULL as attribute value.
   * @return created attribute object with value
   */
  public static Attribute createAttribute(String name, Long value) {
    return new Attribute(name, value, TYPE_LONG);
  }

  /**
   * Create an attribute object with type <code>java.lang.Integer</code>
   * with the specified name and value(s).
   * 
   * @param name name of this attribute.
   * @param values array of integer values or NULL as attribute value.
   * @return created attribute object with value
   */
  public static Attribute createAttribute(String name, Integer[] values) {
    return new Attribute(name, values, TYPE_INT);
  }

  /**
   * Create an attribute object with type <code>java.lang.Long</code>
   * with the specified name and value(s).
   * 
   * @param name name of this attribute.
   * @param values array of long values or NULL as attribute value.
   * @return created attribute object with value
   */
  public static Attribute createAttribute(String name, Long[] values) {
    return new Attribute(name, values, TYPE_LONG);
  }

  /**
   * Create an attribute object with type <code>java.lang.String</code>
   * with the specified name and value.
   * 
   * @param name name of this attribute.
   * @param value value of this attribute or NULL as attribute value.
   * @return created attribute object with value
   */
  public static Attribute createAttribute(String name, String value) {
    return new Attribute(name, value, TYPE_STRING);
  }

  /**
   * Create an attribute object with type <code>java.lang.String</code>
   * with the specified name and value(s).
   * 
   * @param name name of this attribute.
   * @param values array of string values or NULL as attribute value.
   * @return created attribute object with value
   */
  public static Attribute createAttribute(String name, String[] values) {
    return new Attribute(name, values, TYPE_STRING);
  }

  /**
   * Create an attribute object with type <code>java.util.Date</code>
   * with the specified name and value.
   * 
   * @param name name of this attribute.
   * @param value value of this attribute or NULL as attribute value.
   * @return created attribute object with value
   */
  public static Attribute createAttribute(String name, Date value) {
    return new Attribute(name, value, TYPE_DATE);
  }

  /**
   * Create an attribute object with type <code>java.util.Date</code>
   * with the specified name and value(s).
   * 
   * @param name name of this attribute.
   * @param values array of date values or NULL as attribute value.
   * @return created attribute object with value
   */
  public static Attribute createAttribute(String name, Date[] values) {
    return new Attribute(name, values, TYPE_DATE);
  }

  /**
   * Create an attribute object with type <code>java.lang.Double</code>
   * with the specified name and value.
   * 
   * @param name name of this attribute.
   * @param value value of this attribute
   * @return created attribute object with value
   */
  public static Attribute createAttribute(String name, double value) {
    return new Attribute(name, new Double(value), TYPE_DOUBLE);
  }

  /**
   * Create an attribute object with type <code>java.lang.Double</code>
   * with the specified name and value(s).
   * 
   * @param name name of this attribute.
   * @param values array of double values.
   * @return created attribute object with value
   */
  public static Attribute createAttribute(String name, double[] values) {
    int length = values.length;

    //Create array which could stores all values
    Double v[] = new Double[length];
    for (int i = 0; i < length; i++)
    {
       v[i] = new Double(values[i]);
    }
    
    return new Attribute(name, v, TYPE_DOUBLE);
  }

  /**
   * Create an attribute object with type <code>java.lang.Double</code>
   * with the specified name and value.
   * 
   * @param name name of this attribute.
   * @param value value of this attribute or NULL as attribute value.
   * @return created attribute object with value
   */
  public static Attribute createAttribute(String name, Double value) {
    return new Attribute(name, value, TYPE_DOUBLE);
  }

  /**
   * Create an attribute object with type <code>java.lang.Double</code>
   * with the specified name and value(s).
   * 
   * @param name name of this attribute.
   * @param values array of double values or NULL as attribute value.
   * @return created attribute object with value
   */
  public static Attribute createAttribute(String name, Double[] values) {
    return new Attribute(name, values, TYPE_DOUBLE);
  }

  /**
   * Create an attribute object with type <code>java.lang.Boolean</code>
   * with the specified name and value.
   * 
   * @param name name of this attribute.
   * @param value value of this attribute
   * @return created attribute object with value
   */
  public static Attribute createAttribute(String name, boolean value) {
    return new Attribute(name, new Boolean(value), TYPE_BOOL);
  }

  /**
   * Create an attribute object with type <code>java.lang.Boolean</code>
   * with the specified name and value(s).
   * 
   * @param name name of this attribute.
   * @param values array of boolean values.
   * @return created attribute object with value
   */
  public static Attribute createAttribute(String name, boolean[] values) {
    int length = values.length;

    //Create array which could stores all values
    Boolean v[] = new Boolean[length];
    for (int i = 0; i < length; i++)
    {
       v[i] = new Boolean(values[i]);
    }
    
    return new Attribute(name, v, TYPE_BOOL);
  }

  /**
   * Create an attribute object with type <code>java.lang.Boolean</code>
   * with the specified name and value.
   * 
   * @param name name of this attribute.
   * @param value value of this attribute or NULL as attribute value.
   * @return created attribute object with value
   */
  public static Attribute createAttribute(String name, Boolean value) {
    return new Attribute(name, value, TYPE_BOOL);
  }

  /**
   * Create an attribute object with type <code>java.lang.Boolean</code>
   * with the specified name and value(s).
   * 
   * @param name name of this attribute.
   * @param values array of boolean values or NULL as attribute value.
   * @return created attribute object with value
   */
  public static Attribute createAttribute(String name, Boolean[] values) {
    return new Attribute(name, values, TYPE_BOOL);
  }

  /**
   * Create an attribute object with the specified name and then
   * dynmaically determines the correct type and set the value.
   * <br>The result will be a &quot;complex object&quot; such
   * as an <code>java.lang.Integer</code> or
   * an <code>java.lang.String</code> instance.
   * 
   * @param name name of this attribute.
   * @param value object value of this attribute.
   * @return created attribute object, or NULL if value is NULL.
   */
  public static Attribute createAttribute(String name, Object value) {
    // The checks run in order and match by instanceof. A java.sql.Timestamp is a Date and becomes
    // TYPE_DATE. A null value returns null instead of an attribute.
    Attribute ret = null;
    if (value instanceof String)
      ret = createAttribute(name, (String) value);
    else if (value instanceof Double)
      ret = createAttribute(name, (Double) value);
    else if (value instanceof Date)
      ret = createAttribute(name, (Date) value);
    else if (value instanceof Integer)
      ret = createAttribute(name, (Integer) value);
    else if (value instanceof Long)
      ret = createAttribute(name, (Long) value);
    else if (value instanceof Boolean)
      ret = createAttribute(name, (Boolean) value);
    else if (value instanceof IUser)
      ret = createAttribute(name, (IUser) value);
    else if (value != null)
      ret = createAttribute(name, value.toString());
    return ret;
  }

  /**
   * Create an attribute object with the specified name and then
   * dynmaically determines the correct type and set the value(s).
   * <br>The result will be an &quot;array of complex objects&quot; such
   * as an <code>java.lang.Integer</code> or
   * an <code>java.lang.String</code> instance.
   * 
   * @param name name of this attribute.
   * @param values array of object values.
   * @return created attribute object, or NULL if values is NULL.
   */
  public static Attribute createAttribute(String name, Object[] values) {
    Attribute ret = null;
    if (values == null)
      return ret;
    // The component type must match exactly. A Timestamp[] or an array of an IUser implementation
    // class is not Date[] or IUser[], so it takes the String conversion below.
    Class c = values.getClass().getComponentType();
    if (c.equals(String.class))
      ret = createAttribute(name, (String[]) values);
    else if (c.equals(Double.class))
      ret = createAttribute(name, (Double[]) values);
    else if (c.equals(Date.class))
      ret = createAttribute(name, (Date[]) values);
    else if (c.equals(Integer.class))
      ret = createAttribute(name, (Integer[]) values);
    else if (c.equals(Long.class))
      ret = createAttribute(name, (Long[]) values);
    else if (c.equals(Boolean.class))
      ret = createAttribute(name, (Boolean[]) values);
    else if (c.equals(IUser.class))
      ret = createAttribute(name, (IUser[]) values);
    else {
      // Null elements stay null in the String array. Other elements become their toString text.
      int length = Array.getLength(values);
      String[] v = new String[length];
      for (int i = 0; i < length; i++) {
        Object vv = Array.get(values, i);
        if (vv != null)
          v[i] = vv.toString();
      }

      ret = createAttribute(name, v);
    }

    return ret;
  }

  /**
   * Create an attribute object with the specified name of type user
   * and with the specified name and value.
   * <br>The value stored is the uniqueID of the
   * {@link com.sap.security.api.IUser}.
   * <b>Note:</b><br>Creating this attribute does not ensure
   * the existence of the user in the system.
   * 
   * @param name name of this attribute.
   * @param value value of this attribute.
   * @return created attribute object with value
   */
  public static Attribute createAttribute(String name, IUser value) {
    // Only the unique ID string is kept, typed TYPE_USER. A null user throws NullPointerException.
    return createAttribute(name, value.getUniqueID(), true);
  }

 
  /**
   * Create an attribute object with the specified name of type user array
   * and with the specified name and value(s).
   * <br>The values stored are the uniqueIDs of the
   * {@link com.sap.security.api.IUser} entries.
   * <b>Note:</b><br>Creating this attribute does not ensure
   * the existence of the user in the system.
   * 
   * @param name name of this attribute.
   * @param values array with IUser values.
   * @return created attribute object with attribute value(s).
   */
  public static Attribute createAttribute(String name, IUser[] values) {
     // A null array throws NullPointerException. Null entries stay null in the ID array instead of
     // being dropped, so positions are kept.
     int length = values.length;

    //Create array which could stores all values
    String v[] = new String[length];
    for (int i = 0; i < length; i++)
    {
       if (values[i] != null) {
         v[i] = values[i].getUniqueID();
       }
    }
    
    return createAttribute(name, v, true);
  }

  /**
   * Create an attribute object with the specified name
   * and with the specified name and value(s).
   * 
   * @param name name of this attribute.
   * @param value value of this attribute or NULL as attribute value.
   * @param isUserID true to create an attribute of user type, otherwise false
   * <pre>isUserID = true: Interpret input value as a UniqueID of an IUser and create
   *             a attribute of type TYPE_USER.
   *             <br/><b>Note:</b><br/> Existence of the user is not checked.  
   *             <br/><b>Example:</b><br/> If you add an user 
   *             <code>"user123"</code> which is only existing in a BW-system, then
   *             the user will also be shown in the PORTAL. In this case, the "valid"
   *             attribute in the user could be set to false or the application
   *             needs to handle this attribute.<br/>
   *             If you want to add a user to an inbox task who is existing at the 
   *             portal system, use
   *             {@link #createAttribute(String, IUser) createAttribute(name, aUser)}
   *             instead. <br/><br/>
   * </pre>   
   * <b>Note:</b> Specifying <code>true/false</code>
   * using the attribute list is needed to ensure backward compatibility
   * and the method is less strict than creating an attribute of type user
   * using {@link #createAttribute(String, IUser)}.   
   *             
   * @return created attribute object with value
   */
  public static Attribute createAttribute(String name, String value,
      boolean isUserID) {
    // With isUserID false this is the same as the plain String factory, giving TYPE_STRING.
    if (isUserID)
      return new Attribute(name, value, TYPE_USER);
    else
      return createAttribute(name, value);
  }

  /**
   * Create an attribute object with the specified name
   * and with the specified name and value(s).
   * 
   * @param name name of this attribute.
   * @param values array with string values or NULL as attribute value.
   * @param isUserID true to create an attribute of user array type, otherwise false
   * <pre>isUserID = true: Interpret input value as a UniqueID of an IUser and create
   *             a attribute of type TYPE_USER.
   *             <br/><b>Note:</b><br/> Existence of the user is not checked.
   *             <br/><b>Example:</b><br/> If you add an user 
   *             <code>"user123"</code> which is only existing in a BW-system, then
   *             the user will also be shown in the PORTAL. In this case, the "valid"
   *             attribute in the user could be set to false or the application
   *             needs to handle this attribute.<br/>
   *             If you want to add a user array to an inbox task with only vaild users in it, use
   *             {@link #createAttribute(String, IUser[]) createAttribute(name, users)}
   *             instead. <br/><br/>
   * </pre>   
   * <b>Note:</b> Specifying <code>true/false</code>
   * using the attribute list is needed to ensure backward compatibility
   * and the method is less strict than creating an attribute of type user array
   * using {@link #createAttribute(String, IUser[])}.   
   *             
   * @return created attribute object with value
   */
  public static Attribute createAttribute(String name, String[] values,
      boolean isUserID) {
    // With isUserID false this is the same as the plain String[] factory, giving TYPE_STRING.
    if (isUserID)
      return new Attribute(name, values, TYPE_USER);
    else
      return createAttribute(name, values);
  }
  
  /**
   * Create a attribute with only a name and a type.
   * The value itself will always be NULL.
   * 
   * @param name name of this attribute.
   * @param type Type char (see TYPE_*)
   * @return create attribute object
   */
  public static Attribute createAttribute(String name, char type) {
    // The type char is not validated against the TYPE_* constants.
    return new Attribute(name, null, type);
  }
  
  /** Returns the hash code for this object.
  * @return A hash code value for this object.
  */    
  public int hashCode() {
    // Combines name, type and value with the usual 31 multiplier. For name null, type 's' and
    // value null the result is 31 * (31 * 1 + 0) + 115 * 31, giving 4766.
    final int PRIME = 31;
    int result = 1;
    result = PRIME * result + ((name == null) ? 0 : name.hashCode());
    result = PRIME * result + type;
    // For array values, hashCode is computed from the elements with Arrays.hashCode.
    result = PRIME * result + ((value == null) ? 0
        : (value instanceof Object[]) ? Arrays.hashCode((Object[]) value) : value.hashCode());
    return result;
  }

  /** Determine if this object is equal to the input object. Two Attribute
   * objects are consideredequal, if the following attributes are equal: name, type and value.
   * @param obj Object to compare to.
   * @return Returns true if the object passed as parameter is equal to
   *         this object; false otherwise.
   */    
  public boolean equals(Object obj) {
    if (obj == null)
      return false;
    // Requires the exact same class. The class is final, so this equals an instanceof check for
    // non-null objects.
    if (getClass() != obj.getClass())
      return false;
    final Attribute other = (Attribute) obj;
    if (name == null) {
      if (other.name != null)
        return false;
    } else if (!name.equals(other.name))
      return false;
    if (type != other.type)
      return false;
    if (value == null) {
      if (other.value == null)
        return true;
      else
        return false;
    } else {                
      // A null component type means the value is not an array.
      Class c = value.getClass().getComponentType();
      if ((c == null) != (other.value == null || !other.value.getClass().isArray()))
        return false;
      if (c == null) {
        //not an array: compare by the value's own class; other classes are not compared
        c = value.getClass();
        if (c.equals(String.class)) {
          if (!((String)value).equals((String)other.value))
            return false;                            
        } else if (c.equals(Double.class) | c.equals(Float.class)) {
          if (!((Double)value).equals((Double)other.value))
            return false;                            
        } else if (c.equals(Date.class) | c.equals(Timestamp.class)) {
          if (!((Date)value).equals((Date)other.value))
            return false;                            
        } else if (c.equals(Integer.class)) {
          if (!((Integer)value).equals((Integer)other.value))
            return false;                            
        } else if (c.equals(Long.class)) {
          if (!((Long)value).equals((Long)other.value))
            return false;                            
        } else if (c.equals(Boolean.class)) {
          if (!((Boolean)value).equals((Boolean)other.value))
            return false;                            
        } else if (c.equals(IUser.class)) {
          if (!((IUser)value).equals((IUser)other.value))
            return false;                 
        } 
      } else {
          // Array values are compared element by element with Arrays.equals. Both arrays must have
          // the same length and equal elements in order.
          if (!Arrays.equals((Object[]) value, (Object[]) other.value))
            return false;                              
      }
    }      
    return true;
  }

}
