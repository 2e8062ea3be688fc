package com.sap.netweaver.bc.rf.common.binding;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.common.namespace.AbstractCreateDescriptor;
import com.sap.netweaver.bc.rf.common.namespace.IDestinationDescriptor;

/**
 * Basic implementation of a create descriptor that controls all activities around binding creation. This implementation
 * adds target rid to the base create descriptor.
 * 
 */
public class BindingCreateDescriptor extends AbstractCreateDescriptor implements IBindingCreateDescriptor {
   
   /**
    * Set once by the constructor and never changed here; a null value is stored as given, with no
    * check.
    */
   protected IRid targetRid;

   /**
    * The target rid is kept as given so that the binding resource identifier can later be
    * generated from it.
    */
   public BindingCreateDescriptor(IDestinationDescriptor destinationDescriptor, IRid targetRid) {

      super(destinationDescriptor);
      this.targetRid = targetRid;
   }
   
   public IRid getTargetRid() {
      return this.targetRid;
   }
  
}
