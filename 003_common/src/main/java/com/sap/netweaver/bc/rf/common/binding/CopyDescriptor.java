/*
 * Binding copy descriptor that reuses the move descriptor's handling of the destination and adds
 * the flags that steer the copy, which getCopyFlagsDescriptor returns as stored.
 */
package com.sap.netweaver.bc.rf.common.binding;

import com.sap.netweaver.bc.rf.common.namespace.IDestinationDescriptor;

/**
 * Default implementation of copy descriptor using the default move descriptor behavior.
 * 
 */
public class CopyDescriptor extends MoveDescriptor implements ICopyDescriptor {

   /**
    * Stored as given without a null check, so callers of getCopyFlagsDescriptor must cope with
    * null.
    */
   protected ICopyFlagsDescriptor copyFlagsDescriptor;

   public CopyDescriptor(IDestinationDescriptor destinationDescriptor, ICopyFlagsDescriptor copyFlagsDescriptor) {

      super(destinationDescriptor);
      this.copyFlagsDescriptor = copyFlagsDescriptor;
   }
   
   /**
    * Also forwards the property-failure flag to the move descriptor.
    */
   public CopyDescriptor(IDestinationDescriptor destinationDescriptor, boolean propertyFailureToBeIgnored, ICopyFlagsDescriptor copyFlagsDescriptor) {

      super(destinationDescriptor, propertyFailureToBeIgnored);
      this.copyFlagsDescriptor = copyFlagsDescriptor;
   }

   public ICopyFlagsDescriptor getCopyFlagsDescriptor() {

      return this.copyFlagsDescriptor;
   }

}
