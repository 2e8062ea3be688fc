/*
 * Adds an optional copy-flags descriptor to the move descriptor. Four constructors combine a
 * destination, an optional property-failure flag and optional copy flags. The destination and the
 * property-failure flag go to MoveDescriptor, and the copy flags are kept here.
 */
package com.sap.netweaver.bc.rf.common.namespace;

public class CopyDescriptor
extends MoveDescriptor
implements ICopyDescriptor {


  /**
   * Null whenever a constructor without copy flags was used.
   */
  protected ICopyFlagsDescriptor copyFlagsDescriptor;


  public CopyDescriptor(final IDestinationDescriptor destinationDescriptor) {
    super(destinationDescriptor);
    this.copyFlagsDescriptor = null;
  }


  public CopyDescriptor(final IDestinationDescriptor destinationDescriptor,
                             final boolean propertyFailureToBeIgnored) {
    super(destinationDescriptor, propertyFailureToBeIgnored);
    this.copyFlagsDescriptor = null;
  }



  public CopyDescriptor(
                                 final IDestinationDescriptor
                                   destinationDescriptor,
                                 final ICopyFlagsDescriptor
                                   copyFlagsDescriptor) {
    super(destinationDescriptor);
    this.copyFlagsDescriptor = copyFlagsDescriptor;
  }



  /**
   * Widest form: destination and property-failure flag go to MoveDescriptor, and copy flags are
   * stored here.
   */
  public CopyDescriptor(
                                 final IDestinationDescriptor
                                   destinationDescriptor,
                                 final boolean
                                   propertyFailureToBeIgnored,
                                 final ICopyFlagsDescriptor
                                   copyFlagsDescriptor) {
    super(destinationDescriptor, propertyFailureToBeIgnored);
    this.copyFlagsDescriptor = copyFlagsDescriptor;
  }


  /**
   * May return null, as noted at the field, so check for null before calling its methods.
   */
  public ICopyFlagsDescriptor getCopyFlagsDescriptor() {
    return this.copyFlagsDescriptor;
  }

}
