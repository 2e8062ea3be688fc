package com.sap.netweaver.bc.rf.common.binding;

/**
 * Controller that is used to flag certain copy operations such as copying children.
 * 
 */
public interface ICopyFlagsDescriptor extends com.sap.netweaver.bc.rf.common.namespace.ICopyFlagsDescriptor {

   /**
    * Specifies if binding resource shall be copied in the copy process.
    * 
    * @return Flag if child binding shall be copied (true) or not (false).
    */
   public boolean isChildrenBindingToBeCopied();
}
