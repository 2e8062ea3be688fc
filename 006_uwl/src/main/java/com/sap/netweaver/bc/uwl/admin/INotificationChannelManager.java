package com.sap.netweaver.bc.uwl.admin;

/**
 * The INotificationChannelManager is responsible for starting up a notifixation 
 * thread for connecting to a webflow backend. Each notification channel
 * keeps the connection open to the backend as long as it is running.
 */
public interface INotificationChannelManager
{

	/**
	 * Starts a notification channel thread for the given system-alias
	 * @param systemAlias the system alias
	 */
	public void startNotificationThread(String systemAlias);


	/**
	* Stops a notification channel thread for the given system-alias
	* @param systemAlias the system alias
	*/
	public void stopNotificationThread(String systemAlias);


	/**
	 * Unlike the per-alias stop call, this takes no alias and applies to every channel the manager
	 * runs.
	 */
	public void terminateAll();

}
