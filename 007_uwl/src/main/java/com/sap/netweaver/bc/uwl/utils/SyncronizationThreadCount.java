package com.sap.netweaver.bc.uwl.utils;

import com.sap.netweaver.bc.uwl.core.cache.CacheManager;
import com.sap.tc.logging.Location;

//Class that holds the number of threads waiting in a method
public class SyncronizationThreadCount {
	/**
	 * Counter is not synchronized; callers must hold their own lock or counts can be lost under
	 * concurrent use.
	 */
	private int numberOfThreadsWaiting = 0;
	private Location location = Location
		.getLocation(CacheManager.class.getName());
	//this method is called every time a thread requests an update, this way we keep track how many are waiting
	public void newThreadWaiting() {
		if (location.beDebug()) {
			// Logs the value it is about to become, since the increment follows.
			BaseLogManager.info( null, this.getClass(), "New thread accessing key store. Count is: " + (numberOfThreadsWaiting + 1));
		}
		numberOfThreadsWaiting++;
	}
	//when a thread is finished this method will be called. It will return the number of threads left waiting
	public int threadFinished() {
		numberOfThreadsWaiting--;
		if (location.beDebug()) {
			BaseLogManager.info( null, this.getClass(), "Thread has finished execution. Count is: " + numberOfThreadsWaiting);
		}
		return numberOfThreadsWaiting;
	}
	
	public int getNumberOfThreadsWaiting() {
		return numberOfThreadsWaiting;
	}
	
	
}
