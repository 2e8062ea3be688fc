package com.sap.netweaver.bc.rf.common.binding;

import com.sap.netweaver.bc.rf.common.namespace.IDestinationDescriptor;

/**
 * Basic implementation of a move descriptor that controls all activities around move, based on the namespace move
 * descriptor.
 * 
 */
public class MoveDescriptor extends com.sap.netweaver.bc.rf.common.namespace.MoveDescriptor implements IMoveDescriptor {

   /**
    * Adds no state of its own; this type only lets binding move descriptors be told apart from
    * namespace ones.
    */
   public MoveDescriptor(IDestinationDescriptor destinationDescriptor) {

      super(destinationDescriptor);

   }

   /**
    * The flag is passed to the namespace move descriptor unchanged.
    */
   public MoveDescriptor(IDestinationDescriptor destinationDescriptor, boolean propertyFailureToBeIgnored) {

      super(destinationDescriptor, propertyFailureToBeIgnored);
   }

}
