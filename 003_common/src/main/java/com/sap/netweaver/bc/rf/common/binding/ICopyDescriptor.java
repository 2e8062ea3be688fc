package com.sap.netweaver.bc.rf.common.binding;

/**
 * Base interface for all copy descriptors. The copy descriptors controls all activities around copy. To perform copy
 * related activities, implement the corresponding copy interface instead and register this controller instead of
 * namespace one.
 * 
 */
public interface ICopyDescriptor extends IMoveDescriptor {

   /**
    * Gets the copy controller used to flag certain copy operations such as copying children.
    * 
    * @return Copy descriptor.
    */
   public ICopyFlagsDescriptor getCopyFlagsDescriptor();
}
