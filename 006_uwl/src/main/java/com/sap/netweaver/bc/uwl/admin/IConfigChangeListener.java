package com.sap.netweaver.bc.uwl.admin;

/**
 * the type of listener that can be notified of changes
 * to administered uwl end users properties
 * 
 */
public interface IConfigChangeListener {

	/**
	 * Receives the event with the id and the current snapshot of the properties.
	 */
	public void onConfigurationChanged (ConfigChangeEvent evt);
	
	/**
	 * Called on deletion with the same event type, so the properties may describe the removed
	 * configuration.
	 */
	public void onConfigurationDeleted (ConfigChangeEvent evt);
}
