package com.sap.netweaver.bc.uwl.connect;

import com.sap.netweaver.bc.uwl.ItemCollection;
import com.sap.netweaver.bc.uwl.ProviderStatus;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * This class is used to store the results of an <tt>IProviderConnector</tt>'s pull operation. A connector can either store all
 * returned items in a single collection, or as a map of a user to a specific item collection.
 * 
 * @see IProviderConnector
 *
 */
public final class ConnectorResult {	
	/** Defines that this result represents only a partial pull, i.e. a pull restricted to certain conditions or groups of users */
	public static final int TYPE_PARTIAL = 0;
	
	/** Defines that this result represents a snapshot of the target system */
	public static final int TYPE_SNAPSHOT = 1;
	
	/** Defines that this result contains all deltas that are to be cached fo a specific user */
	public static final int TYPE_DELTA = 2;
	
	/** Defines an unknown result type */
	public static final int TYPE_UNKNOWN = -1;
	
	/**
	 * Collections default to shared immutable empties, so getters never return null unless a
	 * setter stores null, and callers must not modify these defaults in place.
	 */
	private ProviderStatus status;	    
	private String itemType;
	private ItemCollection items = ItemCollection.EMPTY_COLLECTION; // default to be robust	
	private Map usersToItemsMap = Collections.EMPTY_MAP;
	private String system;	
	private List deletedItemIds = Collections.EMPTY_LIST;
	private Map usersToDeletedItemsMap = Collections.EMPTY_MAP;	
	private Date systemTime;
	private String cookie;
	/**
	 * Stays TYPE_UNKNOWN only for createUnknownResult; every other constructor and factory fixes
	 * the type at creation, and no setter changes it.
	 */
	private int type = TYPE_UNKNOWN;
	/**
	 * Null until set, so callers must null-check before iterating extra results.
	 */
	private ConnectorResult[] extraResults = null;
	private boolean compareGenericAttributes = false;
	
	// used to initialise every item collection based constructor
	private ConnectorResult(ItemCollection theItems, ProviderStatus stat, int resultType) {
		items = theItems;
		status = stat;
		type = resultType;
	}
	
	// public constructor creating a snapshot result
	public ConnectorResult(ItemCollection items, ProviderStatus stat) {
		this(items, stat, TYPE_SNAPSHOT);		
	}	
	
	public ConnectorResult(List items, ProviderStatus stat) {
		this(new ItemCollection(items), stat, TYPE_SNAPSHOT);		
	}	

	/**
	 * Leaves items at EMPTY_COLLECTION, so a multi-user result carries its items only through
	 * getMultiUserItems().
	 */
	private ConnectorResult(Map modifiedItems, ProviderStatus stat, int resultType) {
		usersToItemsMap = modifiedItems;
		status = stat;
		type = resultType;
	}
	
	public static ConnectorResult createSnapshotResult(ItemCollection theItems, ProviderStatus stat) {
		ConnectorResult ret = new ConnectorResult(theItems, stat, TYPE_SNAPSHOT);
		return ret;
	}
	
	public static ConnectorResult createSnapshotResult(List theItems, ProviderStatus stat) {
		ConnectorResult ret = new ConnectorResult(new ItemCollection(theItems), stat, TYPE_SNAPSHOT);
		return ret;
	}
	
	public static ConnectorResult createDeltaResult(ItemCollection modifiedItems, ProviderStatus stat) {
		ConnectorResult ret = new ConnectorResult(modifiedItems, stat, TYPE_DELTA);
		return ret;
	}
	
	/**
	 * Delta type with per-user items; if the map passed in is empty, isMultiUserResult() reports
	 * false even though this factory was used.
	 */
	public static ConnectorResult createMultiUserDeltaResult(Map modifiedItems, ProviderStatus stat) {
		ConnectorResult ret = new ConnectorResult(modifiedItems, stat, TYPE_DELTA);
		return ret;
	}
	
	public static ConnectorResult createPartialResult(ItemCollection theItems, ProviderStatus stat) {
		ConnectorResult ret = new ConnectorResult(theItems, stat, TYPE_PARTIAL);
		return ret;
	}
	
	public static ConnectorResult createUnknownResult(ItemCollection theItems) {
		// Status is deliberately null here, so callers of getStatus() on an unknown result must
		// handle null.
		ConnectorResult ret = new ConnectorResult(theItems, null /* status */, TYPE_UNKNOWN);
		return ret;
	}
	
	public boolean isTypeDelta() {
		return type == TYPE_DELTA;
	}

	public boolean isTypeSnapshot() {
		return type == TYPE_SNAPSHOT;
	}
	
	public boolean isTypePartial() {
		return type == TYPE_PARTIAL;
	}
	
	public boolean isTypeUnkown() {
		return type == TYPE_UNKNOWN;
	}
	
	/** 
	 * Returns <tt>true</tt> if results are stored per user - this result type can currently be recognised
	 * by the presence of user names in the map returned from retrieving the items.
	 */
	public boolean isMultiUserResult() 
	{		
		return usersToItemsMap.size() > 0;
	}
	
	public Map getMultiUserItems()
	{
		return usersToItemsMap;
	}
	
	public String getItemTypeRetreived() {
		return itemType;
	}
	
	public void setItemTypeRetreived(String retrievedItemType) {
		itemType = retrievedItemType;
	}
	
	public String getSystem() {
		return system;
	}
		
	public void setSystem(String sys) {
		system = sys;
	}
	
	public ItemCollection getItems() 
	{		
		return items;
	}	
		
	public ProviderStatus getStatus() {
		return status;
	}
	
	public void setStatus(ProviderStatus stat) {
		status = stat;
	}
	
	/**
	 * This corresponds to the external IDs of the deleted items in a delta result
	 */		
	public List getDeletedItemExternalIds() {
		return deletedItemIds;
	}
	
	public void setDeletedItemExternalIds(List itemIds) {
		deletedItemIds = itemIds;
	}
	
	/**
	 * Returns the timestamp that corresponds to the item collection being retrieved
	 */
	public Date getSystemTimestamp() {
		return systemTime;
	}
	
	public void setSystemTimestamp(Date timestamp) {
		systemTime = timestamp;
	}	
	
	/**
	 * Can be set by connectors to provide a System timestamp per cached item.
	 */
	public String getCookie() {
		return cookie;
	}
	
	public void setCookie(String cookieValue) {
		cookie = cookieValue;
	}
	
	/**
	 * Connectors that return IDs of deleted items on a per user basis should set this value.
	 * 
	 * @see #getDeletedItemExternalIds
	 */			
	public Map getUsersToDeletedItemsMap()
	{
		return usersToDeletedItemsMap;
	}
	
	public void setUsersToDeletedItemsMap(Map usersToDeletedItems)
	{
		usersToDeletedItemsMap = usersToDeletedItems;
	}
	
	public boolean getCompareGenericAttributes() {
		return compareGenericAttributes;
	}
	
	public void setCompareGenericAttributes(boolean compareGenericAttributes) {
		this.compareGenericAttributes = compareGenericAttributes;
	}
	
	public ConnectorResult[] getExtraResults() {
		return extraResults;
	}

	public void setExtraResults(ConnectorResult[] extraResults) {
		this.extraResults = extraResults;
	}	
}
