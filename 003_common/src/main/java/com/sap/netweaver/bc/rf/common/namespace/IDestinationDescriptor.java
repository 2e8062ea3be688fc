package com.sap.netweaver.bc.rf.common.namespace;

import com.sap.netweaver.bc.rf.common.IResourceHandle;
import com.sap.netweaver.bc.rf.common.IRid;

/**
 * Specifies the destination (collection, name) for an operation.
 */
public interface IDestinationDescriptor
{
  /**
   * Getter for Rid of the parent collection.
   * 
   * @return Rid of the parent collection.
   */
  public IRid getParentCollectionRid();

  /**
   * Getter for the parent collection.
   * 
   * @return Resource handle of the parent collection.
   */
  public IResourceHandle getParentCollection();

  /**
   * Getter for the name of the (potential new) resource.
   * 
   * @return Name of the (potential new) resource.
   */
  public String getChildName();

  /**
   * Getter for order position related information.
   * 
   * @return Order position related information.
   */
  public OrderPosition getOrderPosition();

  /**
   * Getter for the information whether an overwrite shall be enforced.
   * 
   * @return Information whether an overwrite shall be enforced.
   */
  public boolean isOverwriteEnforced();
}
