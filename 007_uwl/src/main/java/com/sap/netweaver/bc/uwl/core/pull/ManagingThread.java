package com.sap.netweaver.bc.uwl.core.pull;

import com.sap.netweaver.bc.uwl.core.cache.CacheManager;
import com.sap.netweaver.bc.uwl.core.connect.AbstractUWLThreadJob;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.tc.logging.Location;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This is the central thread that manages all other 
 * threads calling pull data source.
 */
public final class ManagingThread 
	extends AbstractUWLThreadJob
{
	/**the consys id mapped to list of channels*/
	private final Map consysToListOfChannels;
	
	/**the cache manager instance*/
	private final CacheManager cacheManager;
	
	//interval between which each PullThread is fired off
	//in seconds.
	private int refreshRateInSeconds = 
		ConfigurationConstants.SLEEP_INTERVAL_FOR_THREAD_MANAGER;
	
	/**map storing the channelId to the Pull threads*/

	private Map channelIdToThreadMap = new HashMap();
	
	/**instance of location*/
	private static Location location = Location.getLocation(ManagingThread.class.getName());
	
	/**flag to loop control*/
	private boolean running = false;
	/**set by a stop request, also one made before run() starts*/
	private boolean stopped = false;
	/**
	 * Constructor
	 * @param channelsMap
	 * @param cm
	 */
	public ManagingThread(Hashtable channelsMap, CacheManager cm) 
	{
		// The thread name carries the start time in the default locale date format.
		super("UWL Pull Manager: " + new SimpleDateFormat().format((new Date())));
		this.consysToListOfChannels = channelsMap;
		cacheManager = cm;
		refreshRateInSeconds = ConfigurationConstants.SLEEP_INTERVAL_FOR_THREAD_MANAGER;
	}
	  

	/**
	 * Mark running as false
	 */
	public void stopRunning()
	{
		running = false;
		stopped = true;
	}
	
	/**
	 * @return true while the thread loop is running
	 */
	public boolean isRunning()
	{
		return running;
	}
	
    /**
     * Waits at most the time defined
     * in the constants. After the elapsed time, 
     * try to fire off a thread for each of the
     * configured channels that needs to connect.
     *  
     * If a thread for a channel is still valid from
     * an earlier round, it is invalidated.
     * Else fire off a new thread to connect to 
     * the consys. 
     * 
     * continue similarly till the running flag
     * is true (this flag would be 
     * flipped in the main application 
     * thread). (Note: it is good if this thread be a daemon)
     */
	public void run()
	{
        boolean ret = true;
    	if (stopped)
    		return;
    	running = true;
    	if(location.beDebug())
    		location.debugT(" Beginning the Manager Thread for Pull Channels at:" + 
    				new SimpleDateFormat().format((new Date())));
    	
    	//enter the thread loop
    	while(running)
    	{
    		//just sleep for the defined period
    	   	try
    	   	{
    	   		// Sleeps the whole interval before the first round, so no channel is polled until
    	   		// 60 seconds after start.
    	   		Thread.sleep(this.refreshRateInSeconds * 1000);
    	   	}
    	   	catch(InterruptedException ex)
    	   	{
    	   		//ignored
    	   	}
            catch(IllegalMonitorStateException ex)
            {
               	Logger.logException(location,
                            Logger.CONNECTOR,
                            ex);
            }
            // Re-checked after sleeping so a stop requested during the sleep skips the next round.
            if(running)
            {
                ret = runAllChannelsOnce();
                // The loop ends once a round finds no channel with users; the thread then has to
                // be started again to resume polling.
                if(!ret)
                {
                    //mark not running
                    running = false;
                    break;
                }
            }
    	}
    	
    	if(location.beDebug())
    		location.debugT(" Ending the Manager Thread for Pull Channels at:" + 
    				new SimpleDateFormat().format((new Date())));
        //let this thread just die on its own   	
	}	
    
	/**
     * Run all the consys  Exactly once. (Only fire of thread if needed).
	 * @return boolean true if any channel has users, else false
	 */
	private boolean runAllChannelsOnce()
	{
        boolean ret = false;
		// Locks the same map the constructor received, so callers that lock it while editing
		// channel lists do not race with this round.
		synchronized(consysToListOfChannels)
		{
			Iterator it = this.consysToListOfChannels.values().iterator();
			//create the time stamp for the current round
	    	Date uwlTime = this.cacheManager.getCurrentDateObject();
	    	while(it.hasNext())
	    	{
	    		List channels = (List)it.next();
	    		int size = channels.size();
	    		for(int i = 0; i < size;i++)
	    		{
	    			PullChannel channel = null; 
	    			try
	    			{
	    				channel = (PullChannel)channels.get(i);
	    			}
                    catch(IndexOutOfBoundsException ex)
                    {
                        // The list can shrink while being read; leaving at the first missing index
                        // skips the rest of that list for this round.
                        location.debugT(ex.getMessage());
                        break;
                    }
	    			if(channel.getNumberOfUsers() == 0)
	    			{
                        location.debugT(" No users to run for Channel: " + channel.getId());
	    				continue;
	    			}
                    //at least one channel has users
                    ret = true;
	    			boolean  shouldConnect = channel.shouldConnect(uwlTime);
	    			if(!shouldConnect)
	    			{
	    				location.debugT(" Connector thread for channel: " +  channel.getId() + 
	    										" not needed to be run.");
	    				continue;
	    			}
                    synchronized(channelIdToThreadMap)
                    {
                    PullThread thread = 
                        (PullThread)channelIdToThreadMap.get(channel.getId());
                    // A thread still mapped from a previous round is marked invalid and no new
                    // thread starts this round; its own completion then skips the map removal, so
                    // the next due round replaces it.
                    if(thread != null && thread.isValid())
                    {
                        //error
                        thread.setInvalid();
                        location.errorT(" Connector thread for channel: " 
                                        + channel.getId() 
                                        + " invalidated. "
                                        + "Possible reason, the time needed for fetching items "
                                        + "exceeds the timeout value for UWL service.");
                    }
                    else
                    {
                        thread = new PullThread(cacheManager,channel, this);
                        channelIdToThreadMap.put(channel.getId(), thread);
                        thread.start();
                        location.debugT(" Connector thread for channel: " + channel.getId() + " started.");
                    }
                    }
	    		}
	    	}
		}
        return ret;
	}
	
    /**
     * Callback for the PullThread. This is invoked when
     * the run of the PullThread is complete.
     * 
     * Removes the thread mapped to the channel so that
     * a new thread can be started for it.
     * @param thread the PullTheread instance
     * @param chId the channel id
     */
     void doneRunningAChannel(PullThread thread, String chId)
    {
        // An invalidated thread must not remove the mapping, because a newer thread may already be
        // stored under the same id.
        if(!thread.isValid())
        {
            //invalidated -- another thread may be mapped already
            return;
        }
        
        if(chId == null)
        {
            //something wrong
            //possible channel conversion error
            return;
        }
        
        // runAllChannelsOnce also reads and writes this map under this same lock.
        synchronized(channelIdToThreadMap)
        {
            channelIdToThreadMap.remove(chId);
        }
    }
}
