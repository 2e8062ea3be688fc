package com.sap.netweaver.bc.rf.common.security.acl;

import com.sap.security.api.IPrincipal;

/**
 * Interface IAclEntry contains information about an Access Control List entry.
 * 
 */
public interface IAclEntry {
   /**
    * Returns the principal associated with this ACL entry.
    * 
    * @return principal associated with this entry
    */
   IPrincipal getPrincipal() throws AclPersistenceException;
   
   /**
    * Determines if a passed permission is permitted in an entry.
    * 
    * @param permission the permission to be checked 
    * @return true if this permission is permitted in this ACL entry
    */
   boolean checkPermission(IAclPermission permission)
         throws AclPersistenceException;

   /**
    * Return the <code>IAclPermission</code> associated to this ACL entry.
    *
    * @return <code>IAclPermission</code> associated with this ACL entry.
    */
   IAclPermission getPermission()  throws AclPersistenceException;
   
   /**
    * Returns the sort index for the entry.
    *
    * @return the sort index.
    */
   int getSortIndex() throws AclPersistenceException;
   
   /**
    * Sets the sort index for the entry.
    *
    * @param sortIndex the sort index.
    */   
   void setSortIndex(int sortIndex) throws AclPersistenceException, AclNotAuthorizedException;

   /**
    * Specifies if the ACL entry is negative. 
    *
    * In case the <code>IPrincipal</code> represents a group or multiple user accounts multiple
    * entries are required, i.e. one entry with a shared permission (e.g. Read) and one entry with a
    * negative permission (e.g. preview) to deny access for some of the users.
    * 
    * @return true, if this permission entry is a negative permission entry.
    */
   boolean isNegative() throws AclPersistenceException;

   /**
    * Returns true if this ACL entry is read-only.
    * 
    * @return true if ACL entry is read-only
    * @throws AclPersistenceException if the ACL persistence information cannot be accessed
    */
   public boolean isReadOnly() throws AclPersistenceException;
}
