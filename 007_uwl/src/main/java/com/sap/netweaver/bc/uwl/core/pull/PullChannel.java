package com.sap.netweaver.bc.uwl.core.pull;

import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.connect.ConnectorResult;
import com.sap.netweaver.bc.uwl.connect.IOptimizedPullSupport;
import com.sap.netweaver.bc.uwl.connect.IProviderConnector;
import com.sap.netweaver.bc.uwl.connect.IPullChannel;
import com.sap.netweaver.bc.uwl.connect.IPullChannelListener;
import com.sap.netweaver.bc.uwl.connect.UserInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Wraps instance of IPullChannel.
 */
public final class PullChannel 
	implements IPullChannel 
{

	/** system name */
	private final String system;
	
	/** last UWL Synch time*/
	private Date lastUwlSynchronizationTime = null;
	
	/** last system synch time*/
	private Date lastSystemSynchronizationTime = null;
	
	/** channel id*/
	private final String id;
	
	/** channel listener*/
	private final IPullChannelListener listener;
	
	/** optimized connector*/
	private final IOptimizedPullSupport optConnector;
	
	/** 
	 * accumulated message list 
	 * this could be in the form of exceptions or message strings
	 */
	private List exceptions = null;
	
	/**
	 * time interval in seconds.
	 */
	private int refreshInterval = 120;	//default
	
	/**map of UserInfo keyed using userId*/
	private Map userInfos = new HashMap(5);
	
	/**
	 * Constructor.
	 * @param conn - the connector, must implement IOptimizedPullSupport
	 * @param sys - system name
	 * @param channlId - channel ID (will be unique for each system name).
	 * @param uwlTime - creation time
	 * @param refreIntl - refresh interval in seconds, used if greater than 0
	 */
	PullChannel(
                 IProviderConnector conn ,
				 String sys,
				 String channlId,
                 Date uwlTime,
	             int refreIntl)
	{
		this.connector = conn;
		this.system = sys;
		this.id = channlId;
		// The cast throws ClassCastException if the connector does not implement
		// IOptimizedPullSupport.
		this.optConnector = (IOptimizedPullSupport)conn;
		this.listener = optConnector.getPullChannelListener();
        this.creationTime = uwlTime;

        // Zero or negative values keep the 120 second default.
        if(refreIntl > 0)
            this.refreshInterval = refreIntl;
	}
	
	/**
	 * get the number of seconds the UWL has to wait before after
	 * creating a PullThread with getItems.
	 * 
	 * This is called by the manager thread before 
	 * initiating a Pull Thread to make a call to getItems.
	 */
	public int getRefreshIntervalInSeconds()
	{
		return refreshInterval;
	}

	/**
	 * Return true if we should try to reconnect to the channel
	 * Else return false.
     * 
     * return true if uwlCurrentTime is equal to or greater
     * than the End Cycle Time (which is last time UWL dought the items)
     * plus the poll interval
	 * @param uwlCurrentTime is the time the UWL thinks it is.
	 * @return boolean(true or false)
	 */
	public boolean shouldConnect(Date uwlCurrentTime)
	{
		if(this.lastUwlSynchronizationTime == null)
		{
			// A channel that has never synchronized is always due.
			return true;
		}

		long lastUwlTime = lastUwlSynchronizationTime.getTime();
		// Example: last sync at 10:00:00 with a 120 second interval gives next start 10:02:00; a
		// current time at or after that returns true. The product is int arithmetic and overflows
		// for intervals above about 2,147,483 seconds.
		long nextUwlStart = lastUwlTime + (refreshInterval * 1000);
		return ((uwlCurrentTime.getTime() >= nextUwlStart)?true:false);
	}
	
	/**
	 * See if the connector connects to the consys.
	 * @return ConnectorResult
	 */
	public ConnectorResult getItems() throws ConnectorException
	{
		ConnectorResult ret = optConnector.getItems(this);
		return ret;
	}
	  /**
     * @return the channel id
     */
    public String getId()
    {
        return id;
    }
	/**
	 * @return the system name.
	 */
	public String getSystem()
	{
		return this.system;
	}
	/**the Pull connector*/
	private final IProviderConnector connector;

	/**creation time*/
    private Date creationTime;
    
	/**
	 * Getter.
	 * @return IProviderConnector instance
	 */
	public IProviderConnector getConnector()
	{
		return connector;
	}
	
	public Date getLastUwlSynchronizationTime()
	{
		return lastUwlSynchronizationTime;
	}
	
	public void setLastUwlSynchronizationTime(Date date)
	{
		this.lastUwlSynchronizationTime = date;
	}
	
	public Date getLastSystemSynchronizationTime()
	{
		return lastSystemSynchronizationTime;
	}
	
	public void setLastSystemSynchronizationTime(Date date)
	{
		this.lastSystemSynchronizationTime = date;
	}
	
	/**
	 * Returns the user infos.
	 * @return List(UserInfo)
	 */
	public List getUserInfos()
	{
		// Returns a copy, so callers may change the list without touching the channel.
		return new ArrayList(userInfos.values());
	}
	/**
	 * Gets the UserInfo corrsponding to the user Id.
	 * 
	 * If the user id is not a part of this
	 * channel, this method will return null.
	 * @param userId the unique name
	 * @return the UserInfo
	 */
	public UserInfo getUserInfo(String userId)
	{
		UserInfo ret = (UserInfo)userInfos.get(userId);
		return ret;
	}
	
	/**
	 * Add user.
	 * @param userInfo user info instance
	 */
	public void addUser(UserInfo userInfo)
	{
		// A second UserInfo with the same user id replaces the first.
		userInfos.put(userInfo.getUserId(), userInfo);
	}
	/**
	 * getter.
	 * @return IPullChannelListener instance
	 */
	public IPullChannelListener getListener()
	{
		return listener;
	}
	
	/**
	 * Deletes a user.
	 * @param id user id.
	 * @return true if user deleted, else false.
	 */
	public boolean deleteUser(String id)
	{
		Object obj = userInfos.remove(id);
        return (obj != null);
	}
	
    /**
     * get the number of users in the pull Channel
     * @return int the number of users
     */
    public int getNumberOfUsers()
    {
		return userInfos.size();
    }
    
	/**
	 * Cleanup after a configuration is no longer valid. 
	 * This method would clear the userIds list.
	 */
	public void cleanup()
	{
		userInfos.clear();
	}
    
    /**
     * Returns the ids of the users of this channel.
     * @return Set of Strings
     */
    public Set getUserIds()
    {
        // Returns the live key set; removing from it removes users from the channel, and iterating
        // while users change may throw ConcurrentModificationException.
        return userInfos.keySet();
    }
	
    /**
     * Gets a list of Messages accumulated over a period.
     * For e.g, a set of exceptions
     * 
     * The messages are returned in the order of
     * reverse chronological order of when occured
     * 
     * Only MAX_EXCEPTIONS(=20) are maintained.
     */
    public String[] getAccumulatedExceptions()
    {
    	// Null only until the first addMessage; an empty array is returned instead.
    	if(exceptions == null)
    		return new String[0];
    	
    	String[] ret = null;
    	synchronized(exceptions)
    	{
            int size = this.exceptions.size();
            ret = new String[size];
            exceptions.toArray(ret);
    	}
    	return ret;
    }
 
	/**
	 * add an exception.
	 * @param ex exception instance
	 */
	public void addMessage(String ex)
	{
		final int MAX_EXCEPTIONS = 20;
		// The lazy creation is outside the lock, so two first callers can each create a list and
		// one message can be lost.
		if(this.exceptions == null)
			exceptions = new ArrayList(5);
		synchronized(exceptions)
		{
			// Newest messages are at index 0, so dropping the last element discards the oldest and
			// the list stays at 20 entries at most.
			if(exceptions.size() >= MAX_EXCEPTIONS)
			{
				//remove the last element.
				exceptions.remove(exceptions.size()-1);
			}
			// Each entry is prefixed with the current time in Date.toString form.
			exceptions.add(0,new java.util.Date().toString() + ":" + ex);
		}
	}
    /**
     * @see
     * com.sap.netweaver.bc.uwl.connect.IPullChannel#getCreationTime()
     */ 
    public Date getCreationTime()
    {
        return this.creationTime;
    }

}
