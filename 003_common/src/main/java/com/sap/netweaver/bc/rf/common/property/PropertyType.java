package com.sap.netweaver.bc.rf.common.property;

import com.sap.netweaver.bc.rf.util.enums.EnumWithDescription;

/**
 * This class is an enumeration of property types.
 * The property types are the data types of a property value.
 */
public final class PropertyType extends EnumWithDescription {

  /**  String property type. */
  public static final PropertyType STRING    = new PropertyType(1, "String");
  
  /** Integer property type. */
  public static final PropertyType INT    = new PropertyType(2, "Int");
  
  /** Long property type. */
  public static final PropertyType LONG    = new PropertyType(3, "Long");
  
  /** Date property type. */
  public static final PropertyType DATEONLY  = new PropertyType(4, "DateOnly");
  
  /** Time property type. */
  public static final PropertyType TIMEONLY  = new PropertyType(5, "TimeOnly");
  
  /** Date & Time property type. */
  public static final PropertyType DATETIME  = new PropertyType(6, "DateTime");
  
  /** Boolean property type. */
  public static final PropertyType BOOLEAN  = new PropertyType(7, "Boolean");
  
  /** XML property type. */
  public static final PropertyType XML  = new PropertyType(8, "XML");
  
  
  /**Private constructor. */
  private PropertyType(int id, String description) {
    // The ids 1 to 8 given above are passed to EnumWithDescription along with a fixed false flag.
    // Because the constructor is private, these eight constants are the only instances.
    super(id, description, false);
  }  

}
