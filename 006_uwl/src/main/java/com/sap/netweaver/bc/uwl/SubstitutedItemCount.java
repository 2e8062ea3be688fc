package com.sap.netweaver.bc.uwl;

import java.io.Serializable;

/**
 * Container for storing the substituted item count. It is used in conjunction with {@link QueryResult}
 */
public final class SubstitutedItemCount implements Serializable, Comparable {

    private String user;

    private int count = 0;

    /** Serial version */
    static final long serialVersionUID = 1;

    /**
     * constructor taking the substituting user as an argument.
     * 
     * @param usr
     */
    public SubstitutedItemCount(String usr) {
        this.user = usr;
    }

    /**
     * returns the number of work items.
     * 
     * @return number of workitems.
     */
    public int getCount() {
        return count;
    }

    /**
     * returns the substituting user.
     * 
     * @return the substituting user
     */
    public String getUser() {
        return user;
    }

    /**
     * sets the workitem number field to the value stored here.
     * 
     * @param numberOfItems
     *            number of items returned for the user.
     * 
     */
    public void setCount(int numberOfItems) {

        this.count = numberOfItems;
    }

    /**
     * adds the number of workitems fetched to the member; could be used by a
     * back end system implementor.
     * 
     * @param numberOfItems
     */
    public void add(int numberOfItems) {
        count += numberOfItems;

    }

    /**
     * Compare 2 substituted item counters.
     * 
     * @param arg
     *            Object to be compared
     * @return 1 if this item is larger > count, 0 if the same, or -1 if it is
     *         lower
     */
    public int compareTo(Object arg) {
        if (arg instanceof SubstitutedItemCount) {
            SubstitutedItemCount tmp = (SubstitutedItemCount) arg;
            if (this.count > tmp.count) {
                return 1;
            } else if (this.count < tmp.count) {
                return -1;
            } else {
                return 0;
            }
        }
        // Unexpected type, consider equal
        return 0;
    }

    /**
     * Prints the representation of the object in a string format. Could be
     * utilized for debugging purposes.
     * 
     * @return the string representation of the user and count.
     */
    public String toString() {
        return " User  =" + user + ": Count=" + count;
    }
}
