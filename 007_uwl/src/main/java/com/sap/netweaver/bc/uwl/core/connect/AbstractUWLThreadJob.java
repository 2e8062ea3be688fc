package com.sap.netweaver.bc.uwl.core.connect;

import com.sap.netweaver.bc.uwl.core.SingletonsManager;
import com.sap.tc.logging.Location;

/**
 * All jobs that can be run by the thread manager must extend this abstract class.
 */
abstract public class AbstractUWLThreadJob implements Runnable {

	private static Location location = Location.getLocation(AbstractUWLThreadJob.class.getName());


	/**
	 * Defaults to true; only setDoesntNeedPooledThread turns it off.
	 */
	private boolean mustUsePooledThread = true;

    /**
     * Must override this. Gets called when job is run by thread pool.
     */
    public abstract void run();
 
    
    /**
     * Starts the job - hands it over to the thread manager.
     */
    public final void start() {
      	// Whether this runs on a pooled thread is left to the thread manager, which can read
      	// needsPooledThread.
      	SingletonsManager.getThreadManagerStatic().runARunnable(this);
	
   }
	
	public AbstractUWLThreadJob(String someText)
	{
		// Assigned in the constructor after the field initializer, so this value replaces the
		// empty default.
		description = someText;
	}
    
	
    /**
     * This method must be run, when this AbstractUWLThreadJob does NOT use a thread
     * but needs the variable only to be parameterizable in it's Connector.
     * Defaults is that a pooledThread is needed for AbstractUWLThreadJob.
     */
    public void setDoesntNeedPooledThread() {
    	mustUsePooledThread = false;
    }
    
    
    /**
     * In default, a thread is needed from the thread pool.
     * If run() does not access remote systems, you might think of setting this
     * to false, so the thread manager does not need to use a thread from the pool in
     * order to save threads.
     * @return true unless setDoesntNeedPooledThread() was called
     */
    public boolean needsPooledThread()	{
    	return mustUsePooledThread;
    }
    
   public String getDescription()  {   	return description;	   }
   private String description = ""; 
}
