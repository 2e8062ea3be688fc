package com.sap.netweaver.bc.uwl.connect;

import java.util.Date;

/**
 * Filter passed between connector and applications.
 */
public final class ConnectorFilter {

    /** Current UWL System time. */
    private Date currentUwlSystemTime = null;

    /** Used for synchronization, items from this time are fetched (default null). */
    private Date fromTime = null;

    /** Time of the last synchronization by UWL. */
    private Date lastUwlSynchronizationTime = null;

    /** Time of the last synchronization by the system. */
    private Date lastSystemSynchronizationTime = null;

    /** Maximum number of items to return (default 1000). */
    private int maxItemsReturn = 1000;

    public Date getCurrentUwlSystemTime() {
        return currentUwlSystemTime;
    }

    public void setCurrentUwlSystemTime(Date currentUwlSystemTime) {
        this.currentUwlSystemTime = currentUwlSystemTime;
    }

    public Date getFromTime() {
        return fromTime;
    }

    /**
     * The given Date is kept by reference, so later changes to that object are seen through this
     * filter.
     */
    public void setFromTime(Date fromTime) {
        this.fromTime = fromTime;
    }

    public Date getLastUwlSynchronizationTime() {
        return lastUwlSynchronizationTime;
    }

    public void setLastUwlSynchronizationTime(Date lastSynchronizationTime) {
        this.lastUwlSynchronizationTime = lastSynchronizationTime;
    }

    public Date getLastSystemSynchronizationTime() {
        return lastSystemSynchronizationTime;
    }

    public void setLastSystemSynchronizationTime(Date lastSystemSynchronizationTime) {
        this.lastSystemSynchronizationTime = lastSystemSynchronizationTime;
    }

    public int getMaxItemsReturn() {
        return this.maxItemsReturn;
    }

    /**
     * No range check is made here, so zero or a negative count is stored as given.
     */
    public void setMaxItemsReturn(int maxItemsReturn) {
        this.maxItemsReturn = maxItemsReturn;
    }

    /**
     * {@inheritDoc}
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Not synchronized internally, so the filter should be confined to one thread or guarded
        // by its caller.
        StringBuffer ret = new StringBuffer();
        ret.append("ConnectorFilter {");
        // Unset dates are appended as the text "null", because string concatenation converts a
        // null reference that way.
        ret.append("CurrentUwlSystemTime: " + this.getCurrentUwlSystemTime() + "; ");
        ret.append("FromTime: " + this.getFromTime() + "; ");
        ret.append("LastSystemSynchronizationTime: " + this.getLastSystemSynchronizationTime() + "; ");
        ret.append("LastUwlSynchronizationTime: " + this.getLastUwlSynchronizationTime() + "; ");
        // Closes the brace opened by the header; every other field ends with "; " and this one
        // ends with "}".
        ret.append("MaxItemsReturn: " + this.getMaxItemsReturn() + "}");
        return ret.toString();
    }

}
