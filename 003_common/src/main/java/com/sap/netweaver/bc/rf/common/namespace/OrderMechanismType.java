package com.sap.netweaver.bc.rf.common.namespace;

import com.sap.netweaver.bc.rf.util.enums.EnumWithDescription;

/**
 * Enumeration of possible order mechanism types.
 * <p>
 *  Since the enumeration derives from {@link EnumWithDescription}, there is a description available
 *  for value output (e.g. during logging).
 * </p>
 */
public final class OrderMechanismType extends EnumWithDescription
{
  /**
   * None.
   */
  public static final OrderMechanismType NONE = new OrderMechanismType(0, "None");
  
  /**
   * Server.
   */
  public static final OrderMechanismType SERVER = new OrderMechanismType(1, "Server");

  /**
   * Manual.
   */
  public static final OrderMechanismType MANUAL = new OrderMechanismType(2, "Manual");

  /**
   * Constructor for initializing an order mechanism type enumeration value with an int constant
   * and description for output in human-readable format.
   *
   * @param value Int value used for constant reference.
   * @param description Description used for serializing the enumeration in human-readable format.
   */
  private OrderMechanismType(int value, String description)
  {
    // The private constructor limits the values to NONE, SERVER and MANUAL, with ints 0, 1 and 2,
    // and passes false for the third superclass argument just as LinkType does.
    super(value, description, false);
  }
  
}
