package com.sap.netweaver.bc.uwl.core.connect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class waits for a set of Jobjects (implementing the Runnable interface) to 
 * to finish putting their results in its <code>putResult</code> method.
 * A waiting Thread may call the <code>waitForResults</code> method, which blocks
 * until all expected results enter, or until the specified timeout is depleted.
 */
public class ThreadJoin
{
	private Map results = new HashMap();
	/**
	 * The no-argument constructor leaves this at 0, so no result is accepted until setSize is
	 * called.
	 */
	private int stillOpen;

	/**
	 * Use this constructor when the exact number of expected results is known in advance.
	 * @param size the number of expected results
	 */
	public ThreadJoin (int size) {	stillOpen = size;	}
	
	/**
	 * Use this when the number of waited-for result is not predetermined.
	 * The number of expected results can be set later by using setSize method.
	 */
	public ThreadJoin() {}
		
	/**
	 * Explicitly determine how many results are still missing.
	 * @param size the number of missing results
	 */
	public void setSize(int size) { stillOpen = size;	}
	
	
	/**
	 * Does this ThreadJoin need other results or should the job return?
	 * Jobs can call this method before actually sending an async (and blocking) remote request
	 * to avoid the needless action.
	 * @return true, if results are still accepted
	 */
	public boolean  canAcceptResult() 
	{
		// Not synchronized, so the value read may already be out of date.
		return (stillOpen > 0);
    }
		
	/**
	 * Entry method for thread data. Appends the system and its result to the list
	 * kept for the connector. If this was the last waited-for result, 
	 * a thread waiting for this object is notified.
	 * @param connector the connector id the result belongs to
	 * @param oneSys the system the result belongs to
	 * @param result the result object
	 */
	public synchronized void putResult(String connector, String oneSys , Object  result)
	{
		// Results that arrive after the count hit zero, for example after a timeout, are silently
		// dropped.
		if (stillOpen > 0)
		{
			 List list = (List)results.get (connector) ;
			 if (list == null)
			 {
				 list = new ArrayList ();
				 results.put (connector, list);
			  }
			 list.add(oneSys);
			 // The list holds alternating pairs, a system followed by its result.
			 list.add (result);

			
			 // Leaves getPendingEntries holding only the systems that have not answered yet.
			 systemsToConnector.remove(oneSys);
			 
			 
			 stillOpen--;

			 if (stillOpen == 0)
			 {
			 	// notify wakes a single waiter, so only one thread should wait on the join.
			 	notify();
			 }
		}
	}
	
	/**
	 * This method lets the calling thread hang (synchronized on this object) until
	 * the expected result objects were added or the specified timeout has passed.
	 * @param timeOutMillis The timeout specification in millisecond.
	 * @return The Map containing all received results.
	 */
	public synchronized Map waitForResults (long timeOutMillis) 
	{
		while (stillOpen > 0) 
		{
			// Each wakeup restarts the full timeout, and an interrupt just ends the wait.
			try { wait(timeOutMillis); } 
			catch (InterruptedException ex) {}
			// After one wait, whether it ended by notify, timeout or interrupt, the join is closed
			// and later results are rejected.
			stillOpen = 0;
		}
		return results;
	}

	private  HashMap systemsToConnector = new HashMap();
	
	
	public void addEntry(String  connectorId, String oneSys)
	{
	  // Keyed by system, so two connectors using the same system overwrite each other's entry.
	  systemsToConnector.put(oneSys, connectorId);	
	}
	
	public Map getPendingEntries()
	{
		// Returns the live map without copying it, and it is not synchronized with putResult.
		return systemsToConnector;
	}
	
}
