package com.sap.netweaver.bc.rf.common.security.acl;

import java.util.List;
import java.util.Locale;

/**
 * Interface to an ACL permission. IAclPermission represents an ACL permission and decide which
 * type of access is allowed to a Resource.
 * 
 */
public interface IAclPermission {
   
   /**
    * These are the names that getName returns for the standard permissions. The strings are
    * compared as stored, so changing one breaks the match with ACLs that are already persisted.
    */
   public static final String ACL_PERMISSION_FULL_CONTROL               = "fullcontrol";
   public static final String ACL_PERMISSION_READ                       = "read";
   public static final String ACL_PERMISSION_WRITE                      = "write";
   /**
    * readwrite is a separate name, not a combination of read and write; any membership must come
    * from getMembers.
    */
   public static final String ACL_PERMISSION_READWRITE                  = "readwrite";
   public static final String ACL_PERMISSION_DELETE                     = "delete";
   /**
    * The four sub_ names cover the subscription variants, each with its own name.
    */
   public static final String ACL_PERMISSION_SUBSCRIPTION_UNSUBSCRIBE  = "sub_unsubscribe";
   public static final String ACL_PERMISSION_SUBSCRIPTION_ACTIVE       = "sub_active";
   public static final String ACL_PERMISSION_SUBSCRIPTION_PASSIVE      = "sub_passive";
   public static final String ACL_PERMISSION_SUBSCRIPTION_FOLDER       = "sub_folder";
   /**
    * Short stored names such as changeappr must be kept exactly as they are written here.
    */
   public static final String ACL_PERMISSION_CHANGE_APPROVER           = "changeappr";
   public static final String ACL_PERMISSION_DELETE_COLLABORATION      = "deletecollab";
   public static final String ACL_PERMISSION_FOLDERSETTINGS            = "foldersettings";
   
   /**
    * Returns the atomic state of this permission.
    * 
    * A permission is atomic if it cannot be decomposed into a sub-permissions. An atomic permission
    * cannot contain other permissions. Protected resources typically offer a predefined set of access
    * rights that consists of atomic and compound permissions.
    *
    * @return true if this permission is atomic
    * @throws AclPersistenceException if the persistence information cannot be accessed
    */
   boolean isAtomic() throws AclPersistenceException;
   
   
   /**
    * Returns the membership state of the specified permission.
    * 
    * The permission is a member of this permission if this permission 'includes' the specified
    * permission.
    *
    * @param permission permission to check against this permission
    * @return true if the specified permission is a member of this permission
    * @throws AclPersistenceException if the persistence information cannot be accessed
    */
   boolean isMember(IAclPermission permission) throws AclPersistenceException;
   
   
   /**
    * Returns the membership list of this permission.
    *
    * @return the members of this permission sorted by sort index, empty list in case this permission is
    *         atomic
    * @throws AclPersistenceException if the persistence information cannot be accessed
    */
   List getMembers() throws AclPersistenceException;
   
   
   /**
    * Adds the specifed permission as a member of this permission.
    * 
    * This operation can be used on custom permissions only and will force the modification state of
    * the permissions.
    *
    * @param permission permission to be added to this permission
    * @return true, if the corresponding permission membership mapping was not already recorded
    * @throws AclPersistenceException if the persistence information cannot be accessed
    * @throws AclPermissionExistsException if a permission with the same name as the specified
    *            permission already exists
    * @throws AclPredefinedPermissionException if the system does not support addition of permissions
    *            to this permission because it belongs to a predefined set of permissions
    * @throws AclPermissionUsedException if the specified permission is already assigned to an ACL
    *            (i.e. it belongs to another set of permissions)
    */
   boolean addMember(IAclPermission permission) throws AclPersistenceException,
         AclPermissionExistsException, AclPredefinedPermissionException, AclPermissionUsedException;
   
   
   /**
    * Removes the specified permission as a member of this permission.
    *
    * @param permission permission to be removed as a member of this permission.
    * @return true, if the specified permission mapping was previously recorded
    * @throws AclPersistenceException if the persistence information cannot be accessed
    * @throws AclPredefinedPermissionException if the system does not support removal of permissions
    *            to this permission because it belongs to a predefined set of permissions
    * @throws AclPermissionUsedException if the specified permission is still assigned to an ACL (i.e.
    *            it belongs to another set of permissions)
    */
   boolean removeMember(IAclPermission permission) throws AclPersistenceException,
         AclPredefinedPermissionException, AclPermissionUsedException;
   
   
   /**
    * Returns the predefined state of this permission.
    * 
    * Predefined permissions cannot be altered by the application, i.e. they cannot be added to and
    * removed from an ACL, they cannot be removed by the application, they cannot be used to
    * construct new permissions and they cannot be modified in any other way.
    *
    * @return true, if this permission is predefined by the persistency store.
    * @throws AclPersistenceException if the persistence information cannot be accessed
    */
   boolean isPredefined() throws AclPersistenceException;
   

   /**
    * Returns the containment state of the specified permission.
    * 
    * A set of permissions is contained in this permission if the permissions accept the same access
    * request as this permission.
    *
    * @param permission permission to check
    * @return true if the set of permissions that is contained in the specified permission is contained
    *         in this permission (i.e. both permissions accept exactly the same access requests)
    * @throws AclPersistenceException if the persistence information cannot be accessed
    */
   boolean isContained(IAclPermission permission) throws AclPersistenceException;
   
   
   /**
    * Returns the name of this permission.
    * 
    * @return the name of the permission.
    * @throws AclPersistenceException if the persistence information cannot be accessed
    */
   String getName() throws AclPersistenceException;

   
   /**
    * Returns the description of this permission in the default locale of the calling thread.
    * 
    * @return the description of the permission.
    * @throws AclPersistenceException if the persistence information cannot be accessed
    */
   String getDescription() throws AclPersistenceException;

   
   /**
    * Returns the description of this permission for the specified locale.
    * 
    * The permission does no generate the localized versions. Therefore, <code>getDescription</code>
    * returns the already localized and stored description for the object in question.
    * 
    * @param locale Locale in which the description should be returned.
    * @return the description of the this ACL object.
    * @throws AclPersistenceException if the persistence information cannot be accessed
    */
   String getDescription(Locale locale) throws AclPersistenceException;

   
   /**
    * Returns the sort index of this permission.
    *
    * @return the sort index.
    * @throws AclPersistenceException if the persistence information cannot be accessed
    */
   int getSortIndex() throws AclPersistenceException;
   
   
   /**
    * Checks two <code>IAclPermission</code> objects for equality.
    *
    * @param permission <code>IAclPermission</code> object to compare with.
    * 
    * @return true, if the permissions match.
    * @throws AclPersistenceException if the persistence information cannot be accessed
    */
   boolean equals(IAclPermission permission) throws AclPersistenceException;
   
}
