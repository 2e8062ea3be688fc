package com.sap.netweaver.bc.rf.common.security.acl;

import com.sap.netweaver.bc.rf.common.IResourceHandle;
import com.sap.netweaver.bc.rf.common.exception.ResourceException;
import com.sap.security.api.IPrincipal;

import java.util.List;

/**
 * Interface IAcl defines a set of methods that must be supported to represent an etity that allows
 * management of a resources's Access Control List (ACL). Common functionality includes retrieving
 * ACL enties and checking the permission of a principal to the ACL.
 * 
 */
public interface IAcl {

   /**
    * Returns the resource associated with this ACL.
    * 
    * @return Resource handle
    * 
    * @throws AclPersistenceException if the ACL persistence information cannot be accessed
    */
   public IResourceHandle getResource() throws AclPersistenceException;

   /**
    * Returns a <code>List</code> of <code>IPrincipal</code> objects which are the owners of the
    * resource associated with this ACL.
    * 
    * @return owners of the resource
    * 
    * @throws AclPersistenceException if the ACL persistence information cannot be accessed
    */
   public List getOwners() throws AclPersistenceException;

   /**
    * Adds a specific owner of the associated resource to this ACL.
    * 
    * @param principal Principal that is to be added as owner of the corresponding resource
    * 
    * @throws AclPersistenceException if the ACL persistence information cannot be accessed
    * @throws AclNotAuthorizedException if the calling user is not authorized to make this operation
    * @throws ResourceException
    */
   public void addOwner(IPrincipal principal) throws AclPersistenceException, AclNotAuthorizedException,
         ResourceException;
   
   /**
    * Removes a specific owner of the associated resource from this ACL.
    * 
    * @param principal Principal that is to be removed as owner of the corresponding resource
    * 
    * @throws AclPersistenceException if the ACL persistence information cannot be accessed
    * @throws AclNotAuthorizedException if the calling user is not authorized to make this operation
    * @throws AclLastOwnerException if the removed owner is the last owner of the resource
    * @throws ResourceException
    */
   public void removeOwner(IPrincipal principal) throws AclPersistenceException, AclNotAuthorizedException,
         AclLastOwnerException, ResourceException;

   /**
    * Return true if <code>owner</code> identifies an owner of the resource associated with this ACL.
    * 
    * @param owner Principal to check
    * @return true if owner is an owner of the resource, false if not
    * 
    * @throws AclPersistenceException if the ACL persistence information cannot be accessed
    */
   public boolean isOwner(IPrincipal owner) throws AclPersistenceException;

   /**
    * Returns true if this ACL specifically authorizes the specified principal.
    * 
    * The ACL entries are parsed to check for the presence of 'allow' permissions for the specified
    * principal.
    * 
    * @param principal Principal that is authorized
    * @return true if an entry exists granting permission for the specified principal
    * 
    * @throws AclPersistenceException if the ACL persistence information cannot be accessed
    */
   public boolean isAuthorized(IPrincipal principal) throws AclPersistenceException;

   /**
    * Returns the list of entries for this ACL.
    * 
    * Returns a <code>List</code> which contains the entries for the ACL. Each entry is an
    * <code>IAclEntry</code> object and defines the permissions for an <code>IPrincipal</code>
    * object.
    * 
    * @return List of ACL entries implementing the IAclEntry interface
    * 
    * @throws AclPersistenceException if the ACL persistence information cannot be accessed
    */
   public List getEntries() throws AclPersistenceException;
   
   /**
    * Returns a list of ACL entries for a specified principal for this ACL.
    * 
    * Returns a <code>List</code> of <code>IAclEntry</code> objects which specify the permissions for
    * the given <code>IPrincipal</code> object.
    * 
    * @return List containing the ACL entries implementing the IAclEntry interface for the
    *         specified principal
    * 
    * @throws AclPersistenceException if the ACL persistence information cannot be accessed
    */
   public List getEntries(IPrincipal principal) throws AclPersistenceException;

   /**
    * Adds an ACL entry to this ACL.
    * 
    * <code>addEntry()</code> is called repeatedly if multiple permissions should be added for the
    * same subject.
    * 
    * @param entry the entry to be added to the ACL
    * @return true if this ACL did not already contain the specified ACL entry
    * 
    * @throws AclPersistenceException if the ACL persistence information cannot be accessed
    * @throws AclNotAuthorizedException if the calling user is not authorized to make this operation
    * @throws AclAlreadyAssignedToAclException if the specified entry is already associated with
    *            another ACL
    * @throws AclPermissionNotSupportedException if the specified entry has permissions not
    *            supported by the resource
    * @throws ResourceException
    */
   public boolean addEntry(IAclEntry entry) throws AclPersistenceException, AclNotAuthorizedException,
         AclAlreadyAssignedToAclException,AclPermissionNotSupportedException,ResourceException;

   /**
    * Removes an entry from the ACL.
    * 
    * @param entry entry to be removed from the ACL
    * @return true if this ACL contained the entry before the operation
    * 
    * @throws AclPersistenceException if the ACL persistence information cannot be accessed
    * @throws AclNotAuthorizedException if the calling user is not authorized to remove this entry
    * @throws ResourceException
    */
   public boolean removeEntry(IAclEntry entry) throws AclPersistenceException, AclNotAuthorizedException, ResourceException;

   /**
    * Checks through the ACL entries to determine if the specified permission is allowed to the
    * specified principal.
    * 
    * @param principal Specific principal to check permission for negative entries for this
    *           principal
    * @param permission defines the permission to be checked
    * @return true if the requested permission is allowed
    * 
    * @throws AclPersistenceException if the ACL persistence information cannot be accessed
    */
   public boolean checkPermission(IPrincipal principal, IAclPermission permission)
         throws AclPersistenceException;

   /**
    * Returns the user that has locked the resourse for editing.
    * 
    * @return locking user principal
    * @throws AclPersistenceException if the ACL persistence information cannot be accessed
    */
   public IPrincipal getLockingUser() throws AclPersistenceException;

   /**
    * Locks the ACL.
    * 
    * @throws AclPersistenceException if the ACL persistence information cannot be accessed
    * @throws AclNotAuthorizedException if the calling user is not authorized to lock the ACL
    */
   public void lock() throws AclPersistenceException, AclNotAuthorizedException;

   /**
    * Unlocks the ACL.
    * 
    * @throws AclPersistenceException if the ACL persistence information cannot be accessed
    * @throws AclNotAuthorizedException if the calling user is not authorized to unlock the ACL
    */
   public void unlock() throws AclPersistenceException, AclNotAuthorizedException;

   /**
    * Checks if this ACL is locked.
    * 
    * @return true if the ACL is locked for editing
    * @throws AclPersistenceException if the ACL persistence information cannot be accessed
    */
   public boolean isLocked() throws AclPersistenceException;

   /**
    * Returns true if the object protected by this ACL is read-only.
    * 
    * @return true if protected object is read-only
    * @throws AclPersistenceException if the ACL persistence information cannot be accessed
    */
   public boolean isReadOnly() throws AclPersistenceException;
}
