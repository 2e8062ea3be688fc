package com.sap.netweaver.bc.rf.common.security.acl;

/**
 * A read-only view: it exposes only iteration and a count, with no way to add or remove entries.
 */
public interface IAclPermissionList {

    /**
     * Returns iterator over list of ACL permissions.
     * 
     * @return iterator over list of ACL permissions
     */
    public IAclPermissionListIterator iterator();

    /**
     * Returns size of the list, i.e. how many permission are in the list.
     * 
     * @return size of the list
     */
    public int size();
}
