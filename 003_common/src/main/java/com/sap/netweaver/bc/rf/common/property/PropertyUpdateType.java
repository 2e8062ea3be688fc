package com.sap.netweaver.bc.rf.common.property;

import com.sap.netweaver.bc.rf.util.enums.EnumWithDescription;

/**
 * This class is an enumeration of property update types.
 */
public final class PropertyUpdateType extends EnumWithDescription {

  /**  Update type describes a SET update operation of a property. */
  public static final PropertyUpdateType SET    = new PropertyUpdateType(1, "Set");
  
  /** Update type describes a REMOVE update operation of a property. */
  public static final PropertyUpdateType REMOVE   = new PropertyUpdateType(2, "Remove");
  
  
  /**Private constructor. */
  private PropertyUpdateType(int id, String description) {
    // The constructor is private, so SET and REMOVE are the only update types there can be.
    super(id, description, false);
  }

}
