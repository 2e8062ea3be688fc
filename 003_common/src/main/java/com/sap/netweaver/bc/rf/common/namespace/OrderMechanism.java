package com.sap.netweaver.bc.rf.common.namespace;

/**
 * This represents an order mechanism setting for a collection.
 */
public class OrderMechanism
{
  /**
   * Both fields are final, so an OrderMechanism cannot change once built and can be shared.
   */
  private final OrderMechanismType type;
  private final String specification;

  /**
   * Constructor initializing the order mechanism type.
   * <p>
   *  Sets the order specification to {@code null}.
   * </p>
   * 
   * @param type Order mechanism type.
   */
  public OrderMechanism(OrderMechanismType type)
  {
    this.type = type;
    // A null specification means the type is given without further detail; readers of
    // getSpecification must allow for null.
    this.specification = null;
  }

  /**
   * Constructor initializing type and specification of the order mechanism.
   * 
   * @param type Order mechanism type.
   * @param specification Order mechanism specification.
   */
  public OrderMechanism(OrderMechanismType type, String specification)
  {
    this.type = type;
    // The specification is not checked against the type; for example, NONE may be paired with a
    // non-null specification.
    this.specification = specification;
  }

  /**
   * Getter for the order mechanism type.
   * 
   * @return Order mechanism type.
   */
  public OrderMechanismType getType()
  {
    return type;
  }

  /**
   * Getter for the order mechanism specification.
   * 
   * @return Order mechanism specification.
   */
  public String getSpecification()
  {
    // May return null when the one-argument constructor was used.
    return specification;
  }
}
