package com.sap.netweaver.bc.rf.common.security.acl;

/**
 * Unlike java.util.Iterator it has no remove method and returns IAclPermission without casting.
 */
public interface IAclPermissionListIterator {

   /**
    * Returns true if the iteration has more elements.
    *
    * @return true if the iterator has more elements.
    */
   public boolean hasNext();

   
   /**
    * Returns the next element in the iteration.
    *
    * @return next ACL permission
    */
   public IAclPermission next();
}
