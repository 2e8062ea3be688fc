package com.sap.netweaver.bc.rf.common.namespace;

/**
 * Move descriptor.
 * <p>
 *  This descriptor specifies which resource shall be moved to which location in the resource space.
 * </p>
 */
public interface IMoveDescriptor
{
  /**
   * Getter for the destination descriptor.
   * 
   * @return Destination descriptor.
   */
  public IDestinationDescriptor getDestinationDescriptor();

  /**
   * Getter for the information whether a failure while moving the properties of the resource (and descendants) shall be ignored.
   * 
   * @return {@code true} if failure while moving properties of the resource shall be ignored, {@code false} otherwise.
   */
  public boolean isPropertyFailureToBeIgnored();
}
