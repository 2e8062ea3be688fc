package com.sap.netweaver.bc.uwl.connect;

import java.util.Date;

/**
 * Defines the parameters that are used to individualise a pull operation. This class is typically used to encapsulate parameters
 * that are passed to an <tt>IProviderConnector.getItems()</tt> call.
 * 
 * @see IProviderConnector#getItems(com.sap.netweaver.bc.uwl.UWLContext, String, ConnectorFilter, String)
 *
 */
public final class ConnectorFilter {
	/**
	 * All dates default to null, so connectors must treat a missing time as "no bound" or "never
	 * synchronized" rather than dereference it.
	 */
	private Date currentUwlSystemTime = null;
	private Date fromTime = null;
	private Date lastUwlSynchronizationTime = null;
	private Date lastSystemSynchronizationTime = null;
	/**
	 * Defaults to 1000 when no caller sets it; the setter accepts any int, including zero or
	 * negative values, with no check.
	 */
	private int maxItemsReturn = 1000;		
		
	/** Returns the current UWL system time */
	public Date getCurrentUwlSystemTime() {
		return currentUwlSystemTime;
	}
	
	public void setCurrentUwlSystemTime(Date date) {
		currentUwlSystemTime = date;
	}
	
	/** Returns the time that is to be used to start the selection of items (i.e. only items created after this date) */
	public Date getFromTime() {
		return this.fromTime;
	}
	
	public void setFromTime(Date date) {
		fromTime = date;
	}
	
	/** Returns the time of the last partial cache update done by the user the request is performed for */
	public Date getLastUwlSynchronizationTime() {
		return lastUwlSynchronizationTime;
	}

	public void setLastUwlSynchronizationTime(Date date) {
		lastUwlSynchronizationTime = date;
	}
	
	/** Returns the time of the last synchronization with the backend system */
	public Date getLastSystemSynchronizationTime() {
		return lastSystemSynchronizationTime;
	}

	public void setLastSystemSynchronizationTime(Date date) {
		lastSystemSynchronizationTime = date;
	}	
	
	/** Returns the maximum number of items that can be returned by the current request */
	public int getMaxItemsReturn()
	{
		return maxItemsReturn;
	}
	
	public void setMaxItemsReturn(int maxItems)
	{
		maxItemsReturn = maxItems;
	}
}
