package com.sap.netweaver.bc.rf.common.binding;

import com.sap.netweaver.bc.rf.common.IRid;
import com.sap.netweaver.bc.rf.common.namespace.ICreateDescriptor;

/**
 * Base interface for the binding creation controller. The binding creation controller is used to perform all activities
 * around binding creation. E.g. it implements the binding specific functionality for the resource identifier creation.
 * 
 */
public interface IBindingCreateDescriptor extends ICreateDescriptor {

   /**
    * Returns the target rid, that is evaluated and used to generate the binding resource identifier.
    * 
    * @return targetRid
    */
   public IRid getTargetRid();
}
