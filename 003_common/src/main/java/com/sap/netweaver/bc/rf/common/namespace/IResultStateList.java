package com.sap.netweaver.bc.rf.common.namespace;

import java.util.List;

/**
 * Interface for result states related to other namespace objects.
 */
public interface IResultStateList extends List
{
  /**
   * Getter for result state descriptor.
   * 
   * @return Result state descriptor.
   */
  public Object getResultStateDescriptor();
}
