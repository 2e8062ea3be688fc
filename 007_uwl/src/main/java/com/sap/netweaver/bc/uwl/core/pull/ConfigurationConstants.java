package com.sap.netweaver.bc.uwl.core.pull;

/**
 * This class contains constants for configuration of  Pull Connectors.
 */
public class ConfigurationConstants 
{
	/**
	 * This is the default interval between each invocation of <code> ManagingThread.run()</code>
	 * in ManagingThread to see whether any PullThreads need to be started.
	 */
	public static final int SLEEP_INTERVAL_FOR_THREAD_MANAGER = 60;
	
	/**
	 * This is the maximum number of users that will be connected to a Pull channel
	 * in a given instant.
	 */
	public static final int MAX_USERS_PER_CHANNEL = 30;
}
