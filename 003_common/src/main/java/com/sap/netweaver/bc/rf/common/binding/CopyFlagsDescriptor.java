/*
 * Extends the namespace copy flags, which hold the children and link-type settings, with one more
 * flag telling whether child bindings are copied; here that value is set only in the constructor.
 */
package com.sap.netweaver.bc.rf.common.binding;

import com.sap.netweaver.bc.rf.common.namespace.LinkType;

/**
 * Copy flags controlling the way the binding will be copied.
 * 
 */
public class CopyFlagsDescriptor extends com.sap.netweaver.bc.rf.common.namespace.CopyFlagsDescriptor implements
      ICopyFlagsDescriptor {

   protected boolean childrenBindingToBeCopied;

   public CopyFlagsDescriptor(boolean childrenToBeCopied, LinkType[] childrenLinkTypesToBeCopied, boolean childrenBindingToBeCopied) {

      super(childrenToBeCopied, childrenLinkTypesToBeCopied);
      this.childrenBindingToBeCopied = childrenBindingToBeCopied;
   }

   public boolean isChildrenBindingToBeCopied() {

      return this.childrenBindingToBeCopied;
   }

}
