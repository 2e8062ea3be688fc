package com.sap.netweaver.bc.rf.common;

/**
 * An AbstractResourceHandle is an implementation of a IResourceHandle interface. It represents a
 * client side handle for a resource identified by a {@link IRid}.
 * 
 */

public abstract class AbstractResourceHandle implements IResourceHandle
{
  private final IRid  rid;
  
  /**
   * Creates an AbstractResourceHandle for a resource with RID as input
   * 
   * @param rid A IRid object that represents a resource id.
   */
  public AbstractResourceHandle ( IRid rid)
  {
    // The handle keeps the RID it was given for its lifetime; null is not rejected here.
    this.rid = rid;
  }

  public IRid getRid()
  {
    return this.rid;
  }
  
}
