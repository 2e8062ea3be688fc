package com.sap.netweaver.bc.uwl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 ***************************************************************************************************************************
 * Container to store the UWL data fetched from the back-end systems: the
 * items, the status of each fetch operation and paging information.
 ***************************************************************************************************************************
 */
public class QueryResult {

    /**
     * Shared zero-length array returned when no statuses exist, so callers never receive null.
     */
    private static final ProviderStatus[] EMPTY_STATUS = new ProviderStatus[0];


    /**
     * Stores the status of the fetch operations from the back end systems.
     */
    private ProviderStatus[] providerStatusArray;

    /**
     * Helper list to make it easy to append down the road.
     */
    private List providerStatusList = null;

    /**
     * Container for the items fetched from the back end systems.
     */
    private ItemCollection items;

    /**
     * Stores from the total items which can be queried from back end systems.
     */
    private int totalNumberOfItems;

    /**
     * Stores the starting element No.
     */
    private int startingRecordNumber;

    /**
     * is the returned result dirty (e.g. a long time ago) or is this set to
     * false?
     */
    private boolean resultDirty = false;

    /**
     * lists the number of items from substituted users.
     */
    private SubstitutedItemCount[] substitutingUsers = null;

    private Date oldestRetrievalTime;

    /**
     * Constructor
     */
    public QueryResult(ItemCollection items, List providerStatusList) {
        this.items = items;
        this.providerStatusList = providerStatusList;
    }

    /**
     * Constructor taking a list instead of ItemCollection.
     * 
     * @param items
     * @param providerStatusList
     */
    public QueryResult(List items, List providerStatusList) {
        this.items = new ItemCollection(items);
        this.providerStatusList = providerStatusList;
    }

    /**
     * Constructor
     */
    public QueryResult() {
    }

    /**
     * Gets the fetched items stored as an instance of
     * {@link ItemCollection}.
     * 
     * @return {@link ItemCollection} that contains the fetched items from the back end systems storing the item informations in the format received.
     */
    public ItemCollection getItems() {
        return items;
    }

    /**
     * Sets the {@link ItemCollection} contents in the items.
     * 
     * @param {@link ItemCollection} that contains the items fetched from back end systems in the form received from the back end.
     */
    public void setItems(ItemCollection itemCollection) {
        this.items = itemCollection;
    }

    public void setItems(List listOfItems) {
        items = new ItemCollection(listOfItems);
    }

    /**
     * Gets the status of each fetch operation from the back end systems in an array.
     * 
     * @return ProviderStatus[] containing the status of each fetch operation from back end systems.
     */
    public ProviderStatus[] getStatusAsArray() {
        if (providerStatusList == null) {
            return EMPTY_STATUS;
        }
        if (providerStatusArray == null) {
            providerStatusArray = new ProviderStatus[providerStatusList.size()];
            providerStatusList.toArray(providerStatusArray);
        }

        return providerStatusArray;
    }

    /**
     * Returns the live internal list, or an immutable empty list when none is set, so callers
     * should not try to add to the result in that case.
     */
    public List getStatus() {
        if (providerStatusList == null) {
            return Collections.EMPTY_LIST;
        }
        return providerStatusList;
    }

    /**
     * Adds the items fetched from the back end systems.
     */
    public void addItems(ItemCollection itemCollection) {
        if (items == null) {
            items = new ItemCollection();
        }

        if (itemCollection != null) {
            items.addAll(itemCollection);
        }
    }

    /**
     * Adds the statuses of each fetch operation from the back end systems.
     */
    public void addStatus(List providerStatusList) {
        if (this.providerStatusList == null) {
            this.providerStatusList = new ArrayList();
        }

        if (providerStatusList != null) {
            this.providerStatusList.addAll(providerStatusList);
            this.providerStatusArray = null;
        }
    }

    /**
     * Adds the status of a fetch operation from a back end system.
     */
    public void addStatus(ProviderStatus stat) {
        if (providerStatusList == null) {
            providerStatusList = new ArrayList();
        }

        if (stat != null) {
            providerStatusList.add(stat);
            this.providerStatusArray = null;
        }
    }

    /**
     * Gets the total number of items that can be fetched from the back end
     * systems. This value is useful in case paging is enabled (by
     * {@link QueryProperties}) in the data fetch parameters.
     * 
     * @return int containing the total number of items which can be queried from the back end systems.
     */
    public int getTotalNumberOfItems() {
        return totalNumberOfItems;
    }

    /**
     * Sets the total number of items that can be fetched from back end
     * systems.
     * 
     * @param totalNumberOfItems
     *            int indicating the total number of items that can be fetched
     *            from the back end systems.
     */
    public void setTotalNumberOfItems(int totalNumberOfItems) {
        this.totalNumberOfItems = totalNumberOfItems;
    }

    /**
     * Gets the starting record (item) number in Unified Worklist. This is
     * useful for enabling the paginator in Unified Worklist.
     * 
     * @return int indicating the item position from where the next items to be
     *         fetched for transferring to UWL (which shall in turn present the items for rendering in browser).
     *         This value starts from 0 to n-1 where n is the total number of
     *         items that can be fetched from the back end systems.
     */
    public int getStartingItemNumber() {
        return startingRecordNumber;
    }

    /**
     * Sets the starting record (item) number, used when paging is enabled.
     * 
     * @param startingItemNumber
     *            int indicating the item number from where the next items to
     *            be fetched.
     */
    public void setStartingItemNumber(int startingItemNumber) {
        this.startingRecordNumber = startingItemNumber;
    }

    /**
     * @return Returns the substitutingUsers.
     */
    public SubstitutedItemCount[] getSubstitutingUsers() {
        return substitutingUsers;
    }

    /**
     * Stores the substituting users and the count in an array.
     * 
     * @param set
     */
    public void setSubstitutingUsers(SubstitutedItemCount[] set) {
        this.substitutingUsers = set;

    }

    /**
     * @return Returns the resultDirty.
     */
    public boolean isPossiblyOutDated() {
        return resultDirty;
    }

    /**
     * @param possiblyOutDated
     *            The resultDirty to set.
     */
    public void setPossiblyOutDated(boolean possiblyOutDated) {
        this.resultDirty = possiblyOutDated;
    }

    /**
     * @return oldest time stamp
     */
    public Date getOldestRetrievalTime() {
        return oldestRetrievalTime;
    }

    /**
     * @param oldestTime
     *            set the oldest time stamp
     */
    public void setOldestRetrievalTime(Date oldestTime) {
        this.oldestRetrievalTime = oldestTime;
    }


}
