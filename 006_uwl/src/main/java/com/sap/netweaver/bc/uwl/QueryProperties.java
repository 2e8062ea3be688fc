package com.sap.netweaver.bc.uwl;

import java.io.Serializable;
import java.util.Date;

/**
 ***************************************************************************************************************************
 * Container to hold the properties that are used to fetch the items
 * according to the desired criterion from the back-end system(s). <br>
 * The properties can include sort criterion, start record number etc. which
 * shall be interpreted and properly addressed by the application / framework
 * layers.
 * 
 * <br>
 ***************************************************************************************************************************
 */
public final class QueryProperties implements Serializable {

    /**
     * The date from which items are to be fetched. Could be a due date, or
     * created date or completed date depending upon the query.
     * 
     */
    private Date fromDate;

    /**
     * Should UWL track the number of items fetched for the substituted users.
     */
    private boolean fillSubstitutionCount = false;

    /**
     * Name of the configuration to be fetched.
     */
    private String configurationGroup;

    /**
     * Item number to start with. Used for paging.
     */
    private int startingItemNumber = 0;

    /**
     * How many items to obtain. Used for paging.
     */
    private int maxNumberOfItemsToFetch = -1;

    /**
     * What attributes of the item are the items to be sorted by.
     */
    private String[] sortBy;

    /**
     * The flags to indicate if the item sorting is to be in ascending order.
     */
    private boolean[] sortAscending;

    private String substitutedUser;

    /**
     * Method getFromDate. Get dateFrom represent the last save since when fix
     * wi to be search
     * 
     * @return Date
     */
    public Date getFromDate() {
        return fromDate;
    }

    /**
     * : gets Name of the configuration with which fetch has to happen
     */
    public String getConfigurationGroup() {
        return configurationGroup;
    }

    /**
     * : sets Name of the configuration with which fetch has to happen
     */
    public void setConfigurationGroup(String configurationGroup) {
        this.configurationGroup = configurationGroup;
    }

    /**
     * Method getMaxNumberOfItemsToFetch.
     * 
     * @return int
     */
    public int getMaxNumberOfItemsToFetch() {
        return maxNumberOfItemsToFetch;
    }

    /**
     * Gets the attributes of the item, by which the items would be sorted.
     * 
     * @return boolean[] indicating the sort order of the corresponding fields
     *         for which the items would be sorted.
     */
    public boolean[] getSortAscending() {
        return sortAscending;
    }

    /**
     * Gets the attributes of the item, by which the items would be sorted.
     * 
     * @return String[] containing the names of the fields (attributes) against
     *         which the items would be sorted.
     */
    public String[] getSortBy() {
        return sortBy;
    }

    /**
     * Gets the starting record (item) number in XP (Unified Worklist).
     * 
     * @return int indicating the starting record number (item position from
     *         where the items are to be fetched).
     */
    public int getStartingItemNumber() {
        return startingItemNumber;
    }

    /**
     * Set dateFrom represent the last save since when fix wi to be search
     * 
     */
    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    /**
     * Sets the maximum number of items to be fetched from the back end
     * systems.
     * 
     * @param maxNumberOfRecordsToFetch
     *            int indicating the maximum number of items to be fetched.
     */
    public void setMaxNumberOfItemsToFetch(int maxNumberOfRecordsToFetch) {
        this.maxNumberOfItemsToFetch = maxNumberOfRecordsToFetch;
    }

    /**
     * Sets the flags indicating the sort order for the
     * corresponding sortable fields (set through {@link #setSortBy(String[])}.
     * Sort order is from index 0 to n - 1 in the array (n = length of fields
     * against which the items have to be sorted).
     * 
     * @param sortAscending
     *            boolean[] indicating the sort order of the corresponding
     *            fields for which the items would be sorted. A true value
     *            indicates the corresponding field is to be sorted in
     *            ascending order and vice versa.
     */
    public void setSortAscending(boolean[] sortAscending) {
        this.sortAscending = sortAscending;
    }

    /**
     * Sets the names of the fields (item attributes) by which the items are to
     * be sorted. The ordering for the sorting is handled by
     * {@link #setSortAscending(boolean[])} method. For example, if the caller
     * wants to sort the items against Id of the items, name of the item and
     * state of the item, the context of the method call would be as follows.
     * <ul>
     * <li>
     * <code>String[] sortableFields = {"IdOfItem", "NameOfItem", "StateOfItem"};</code>
     * <li>
     * <code>boolean[] sortAscending = {true, false, true};</code>
     * </ul>
     * In the above sample code, items would be sorted in following sequence:
     * <ul>
     * <li>Against the field "IdOfItem" in ascending order.
     * <li>Items with same Id would be sorted against "NameOfItem" in descending
     * order.
     * <li>Items with same Id, Name would be sorted against "StateOfItem", in
     * ascending order.
     * </ul>
     * 
     * @param sortBy
     *            String[] containing the names of the fields against which the
     *            items would be sorted.
     */
    public void setSortBy(String[] sortBy) {
        this.sortBy = sortBy;
    }

    /**
     * Sets the starting record (item) number in Unified Worklist. Used for
     * paging through items that were already fetched.
     * 
     * @param startingItemPosition
     *            int indicating the position of the item from where the items
     *            to be transferred next for presentation in UWL. The position
     *            starts at 0 and ends at n-1 for n items.
     */
    public void setStartingItemNumber(int startingItemPosition) {
        this.startingItemNumber = startingItemPosition;
    }


    /**
     * @return Returns the substitutedUser.
     */
    public String getSubstitutedUser() {
        return substitutedUser;
    }

    /**
     * @param usr
     *            The substitutedUser to set.
     */
    public void setSubstitutedUser(String usr) {
        this.substitutedUser = usr;
    }

    /**
     * @return Returns the fillSubstitutionCount.
     */
    public boolean isSubstitutionCountNeeded() {
        return fillSubstitutionCount;
    }

    /**
     * Enable Substitution Counting by setting this flag to TRUE.
     */
    public void enableSubstitutionCount(boolean enable) {
        fillSubstitutionCount = enable;

    }


}
