package com.sap.netweaver.bc.rf.common;

/**
 * An IResourceHandle is a handle for a resource identified by a {@link IRid}.
 * 
 */

public interface IResourceHandle {
  /**
   * Retrieves the IRid that uniquely identifies the resource of this handle.
   * 
   * @return A IRid instance.
   */
  public IRid getRid();
}
