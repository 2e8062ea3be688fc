package com.sap.netweaver.bc.uwl.connect;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ItemCollection;
import com.sap.netweaver.bc.uwl.ItemKey;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.security.api.IUser;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Gives connectors access to the item cache, allowing them to push items into it
 * and to update, delete or look up cached items.
 * 
 */
public interface IPushChannel {
	/**
	 * Checks whether the user is active in UWL system.
	 *
	 * @param user the user of interest
	 * @return <code>true</code> if the user is an active UWL user; otherwise, return <code>false</code>
	 */
	public boolean isUserActive(String user);
	
	/**
	 * Retrieve the last time that items for the given system/item type were refreshed in the cache.
	 *
	 * @param conn the provider connector that can handle items of the specified item type
	 * @param system SID or host name of the system to retrieve items from
	 * @param itemType work list in this system whose refresh time is to be returned
	 * @param usr the user of interest
	 * @return last time that items for the given system and work list (item type) were refreshed in the cache
	 */
	public Date getLastCachedTime(IProviderConnector conn, String system, String itemType, String usr);

	/**
	 * Update the cache of a particular users with the items obtained by the 
	 * <i>PushChannel</i> during his previous request.
	 * <p/>
	 * If the cache for the user is full (i.e. the number of items exceeds user settings) the return
	 * list will contain the overflowing items.
	 * <p/>
	 * The returned list can be used by the ProviderConnector to take further action.
	 * 
	 * @param conn the provider connector that can handle items of the specified item type
	 * @param user the user of interest
	 * @param result the data used to populate the cache
	 * @return the list of all overflow items (maybe empty)
	 * @throws UWLException
	 */
	public List pushItems(IProviderConnector conn, IUser user, ConnectorResult result) throws UWLException;

	/**
	 * Adds an item to the global pool of shared items.
	 *
	 * @param conn the provider connector that can handle items of the specified item type
	 * @param item the item to share
	 * @param users set of users
	 * @throws UWLException
	 */
	public void pushSharedItem(IProviderConnector conn, Item item, Set users) throws UWLException;
	
	/**
	 * Perform an in-place (i.e. without moving data to a temporary holding place) update of an item if it is in the cache.
	 * If it is not yet in the cache, no action will be performed.
	 * <p/>
	 * NOTE: This method should only be used internally in rare cases when some action has been executed whose sole
	 * effect is to change a single attribute of a single user's copy of the item. Backend would send out watchers,
	 * but updating the entire cache would be unnecessary.
	 *
	 * @param conn the provider connector leading to the actual provider being contacted to retrieve the items
	 * @param ctxt the {@link UWLContext} that identifies the caller
	 * @param item the item to update
	 * @return <code>true</code> if the item was found and updated; otherwise, return <code>false</code>
	 * @throws UWLException
	 */
	public boolean updateItem(IProviderConnector conn, UWLContext ctxt, Item item) throws UWLException;

	/**
	 * Delete an item from the cache if it is in the cache. If it is not, no action will be performed.
	 * <p/>
	 * Similar to <code>updateItem()</code>, this method is internal and should be called only in certain situations.
	 *
	 * @param conn the provider connector leading to the actual provider being contacted to retrieve the items
	 * @param ctxt the {@link UWLContext} that identifies the caller
	 * @param item the item to delete
	 * @return <code>true</code> if the item was found and deleted; otherwise, return <code>false</code>
	 * @throws UWLException
	 */
	public boolean deleteItem(IProviderConnector conn, UWLContext ctxt, Item item) throws UWLException;

	/**
	 * Get an item from the cache by the product key.
	 *
	 * @param ik the identifier key of the item
	 * @return the matched item
	 * @throws UWLException
	 */
	public Item getItemByKey(ItemKey ik) throws UWLException;

	/**
	 * Get all items with the provided product key from the cache 
	 * (regardless of whether or not the item is owned by a user).
	 *
	 * @param ik the identifier key of the items
	 * @return all matched items
	 * @throws UWLException
	 */
	public ItemCollection getItemsByKey(ItemKey ik) throws UWLException;

	/**
	 * Get the key of an item from the cache by the item internal ID.
	 *
	 * @param internalid the item internal ID 
	 * @return the key of the matched item
	 * @throws UWLException
	 */
	public ItemKey getItemKeyByInternalId(long internalid) throws UWLException;
	
	/**
	 * Delete shared items with the given external system and external IDs.
	 * 
	 * @param conn the provider connector leading to the actual provider being contacted to retrieve the items	 
	 * @param externalSystem the external system ID 
	 * @param externalIds the list of external ID
	 */
	public void deleteSharedItemsWithExternalIds(IProviderConnector conn, String externalSystem, List externalIds) throws UWLException;
	
	/**
	 * Attach a sub-process to a master workflow. Subitem is delivered to users based on master workflow items, but 
	 * only when master workflow item should not be already shown.
	 * 
	 * @param conn the provider connector that can handle items of the specified item type
	 * @param subExternalSystem the external system ID
	 * @param ItemInternalId the master workflow item
	 * @param subExternalId the sub-workflow external ID
	 * @throws UWLException
	 */
	public void attachSubProcess(IProviderConnector conn, String subExternalSystem, long ItemInternalId, String subExternalId) 
			throws UWLException;
	
	/**
	 * Detach a sub-process from its master workflows.
	 * 
	 * @param conn the provider connector that can handle items of the specified item type
	 * @param ctxt the {@link UWLContext} that identifies the caller
	 * @param internalId the sub-workflow internal ID
	 * @param action the action of workflow just deleted
	 * @param masterExternalIds the external IDs of master workflows
	 * @throws UWLException
	 */
	public boolean detachSubProcess(IProviderConnector conn, UWLContext ctxt, long internalId, Action action, Map masterExternalIds) 
			throws UWLException;
	
	/**
	 * Clears all item types of chosen system and external ID from cache and notifies backend to invalidate cache
	 *
	 * @param system the system to be refreshed
	 * @param itemType the itemType to be refreshed
	 * @param externalId the external id of the item to be refreshed
	 * @param user the user for which the item to be refreshed
	 */
	public void forceRefresh(String system, String itemType, String externalId, String user) 
			throws UWLException;
}
