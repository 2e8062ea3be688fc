/*
 * Describes where a resource is to be placed: the parent collection, the child name, an optional
 * order position and an overwrite flag. The parent is given either as a resource id or as a
 * resource handle. Each constructor sets only one of these two fields. getParentCollectionRid
 * hides the difference by preferring the handle.
 */
package com.sap.netweaver.bc.rf.common.namespace;

import com.sap.netweaver.bc.rf.common.IResourceHandle;
import com.sap.netweaver.bc.rf.common.IRid;

public class DestinationDescriptor implements IDestinationDescriptor {


  /**
   * Set only by the handle-based constructors; it stays null when the parent was given as an id.
   */
  protected IResourceHandle parentCollection;


  /**
   * Set only by the id-based constructors; it stays null when a handle was given.
   */
  protected IRid parentCollectionRid;


  protected String childName;


  /**
   * Null when a three-argument constructor was used.
   */
  protected OrderPosition orderPosition;


  protected boolean overwriteEnforced;


  /**
   * Id-based form without an order position; it delegates with null for the position.
   */
  public DestinationDescriptor(
                                 final IRid parentCollectionRid,
                                 final String childName,
                                 final boolean overwriteEnforced) {
    this(parentCollectionRid, childName, null, overwriteEnforced);
  }



  public DestinationDescriptor(
                                 final IRid parentCollectionRid,
                                 final String childName,
                                 final OrderPosition orderPosition,
                                 final boolean overwriteEnforced) {
    this.parentCollectionRid = parentCollectionRid;
    this.childName = childName;
    this.orderPosition = orderPosition;
    this.overwriteEnforced = overwriteEnforced;
  }



  /**
   * Handle-based form without an order position; it delegates with null for the position.
   */
  public DestinationDescriptor(
                                 final IResourceHandle parentCollection,
                                 final String childName,
                                 final boolean overwriteEnforced) {
    this(parentCollection, childName, null, overwriteEnforced);
  }



  public DestinationDescriptor(
                                 final IResourceHandle parentCollection,
                                 final String childName,
                                 final OrderPosition orderPosition,
                                 final boolean overwriteEnforced) {
    this.parentCollection = parentCollection;
    this.childName = childName;
    this.orderPosition = orderPosition;
    this.overwriteEnforced = overwriteEnforced;
  }


  /**
   * Returns null when the descriptor was built from an id, because the handle is never derived
   * from the id.
   */
  public IResourceHandle getParentCollection() {
    return this.parentCollection;
  }


  /**
   * A non-null handle wins: built from a handle, it returns handle.getRid() even if the id field
   * were set. Built from an id, the handle is null, so the stored id is returned. Both are null
   * only if null was passed in.
   */
  public IRid getParentCollectionRid() {
    return ((this.parentCollection != null))
             ? this.parentCollection.getRid()
             : this.parentCollectionRid;
  }


  public String getChildName() {
    return this.childName;
  }


  public OrderPosition getOrderPosition() {
    return this.orderPosition;
  }


  public boolean isOverwriteEnforced() {
    return this.overwriteEnforced;
  }

}
