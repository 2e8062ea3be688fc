package com.sap.netweaver.bc.rf.common.namespace;

/**
 * Default and at the same time simple implementation of the {@link IMoveDescriptor} interface.
 * <p>
 *  Implementer who don't have the need to provide their own move descriptor implementation can use this class 
 *  to create a descriptor for a Move operation.
 * </p>
 */
public class MoveDescriptor implements IMoveDescriptor
{
  /**
   * Protected and mutable, so subclasses may retarget the move after construction.
   */
  protected IDestinationDescriptor destinationDescriptor;
  protected boolean propertyFailureToBeIgnored;

  /**
   * Constructor initializing the move descriptor and the destination descriptor.
   * <p>
   *  Sets that a failure in moving the properties of the resource is not ignored.
   * </p>
   * 
   * @param destinationDescriptor Destination descriptor.
   */
  public MoveDescriptor(IDestinationDescriptor destinationDescriptor)
  {
    this.destinationDescriptor = destinationDescriptor;
    // Defaults to false, so a failure while moving properties is not ignored unless the caller
    // asks for that.
    this.propertyFailureToBeIgnored = false;
  }

  /**
   * Constructor initializing the move descriptor.
   * 
   * @param destinationDescriptor Destination descriptor.
   * @param propertyFailureToBeIgnored Information whether a failure in moving the properties of the resource shall be ignored.
   */
  public MoveDescriptor(IDestinationDescriptor destinationDescriptor, boolean propertyFailureToBeIgnored)
  {
    this.destinationDescriptor = destinationDescriptor;
    // Both values are stored as given; a null destination is not rejected here.
    this.propertyFailureToBeIgnored = propertyFailureToBeIgnored;
  }

  /*
   * (non-Javadoc)
   * @see com.sap.netweaver.bc.rf.common.namespace.IMoveDescriptor#getDestinationDescriptor()
   */
  public IDestinationDescriptor getDestinationDescriptor()
  {
    // Returns the reference held, which may be null.
    return destinationDescriptor;
  }

  /*
   * (non-Javadoc)
   * @see com.sap.netweaver.bc.rf.common.namespace.IMoveDescriptor#isPropertyFailureToBeIgnored()
   */
  public boolean isPropertyFailureToBeIgnored()
  {
    // Reflects whatever subclasses last stored in the protected field.
    return propertyFailureToBeIgnored;
  }
}
