/*
 * Create descriptor for collections that adds an optional order mechanism to the resource create
 * data. The four constructors cover every combination of optional content-and-properties with an
 * optional order mechanism; each one passes the destination to ResourceCreateDescriptor.
 */
package com.sap.netweaver.bc.rf.common.namespace;

public class CollectionCreateDescriptor
extends ResourceCreateDescriptor
implements ICollectionCreateDescriptor {

 
  /**
   * Null whenever a constructor without an order mechanism was used, so readers of the getter must
   * handle null.
   */
  protected OrderMechanism orderMechanism;

 
  /**
   * Destination only: no content or properties, and the order mechanism is null.
   */
  public CollectionCreateDescriptor(
                                      final IDestinationDescriptor
                                        destinationDescriptor) {
    super(destinationDescriptor);
    this.orderMechanism = null;
  }


  public CollectionCreateDescriptor(
                                      final IDestinationDescriptor
                                        destinationDescriptor,
                                      final OrderMechanism
                                        orderMechanism) {
    super(destinationDescriptor);
    this.orderMechanism = orderMechanism;
  }


  /**
   * Content and properties are passed up, and the order mechanism is left null.
   */
  public CollectionCreateDescriptor(
                                      final IDestinationDescriptor
                                        destinationDescriptor,
                                      final IContentAndPropertiesDescriptor
                                        contentAndPropertiesDescriptor) {
    super(destinationDescriptor, contentAndPropertiesDescriptor);
    this.orderMechanism = null;
  }


  public CollectionCreateDescriptor(
                                      final IDestinationDescriptor
                                        destinationDescriptor,
                                      final IContentAndPropertiesDescriptor
                                        contentAndPropertiesDescriptor,
                                      final OrderMechanism
                                        orderMechanism) {
    super(destinationDescriptor, contentAndPropertiesDescriptor);
    this.orderMechanism = orderMechanism;
  }


  /**
   * Returns the stored value as is, which may be null, as noted at the field.
   */
  public OrderMechanism getOrderMechanism() {
    return this.orderMechanism;
  }

}
