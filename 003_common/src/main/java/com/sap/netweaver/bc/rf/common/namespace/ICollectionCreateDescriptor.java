/*
 * Create descriptor for collections that also exposes an order mechanism.
 */
package com.sap.netweaver.bc.rf.common.namespace;

public interface ICollectionCreateDescriptor
extends IResourceCreateDescriptor {


  public OrderMechanism getOrderMechanism();

}
