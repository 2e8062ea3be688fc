package com.sap.netweaver.bc.uwl.admin;

import com.sap.netweaver.bc.uwl.UWLContext;

import java.util.Map;

/**
 * The type of event that can be listened to regarding changes
 * to administered uwl end users properties
 * 
 */
public class ConfigChangeEvent {

	/** the id for which the config changed*/
	private String Id;
	
	/** the properties for this config*/
	private Map properties;
	
	/** the context used*/
	private UWLContext context;

	/**
	 * Fields are stored as given, with no copy or null check, so later changes to the passed map
	 * show through getProperties.
	 */
	public ConfigChangeEvent (String id, Map properties, UWLContext context) {
		Id= id;
		this.properties= properties;
		this.context = context;
	}
	
	/**
	 * @return the id of the configuration that was changed
	 */
	public String getId() {
		return Id;
	}

	/**
	 * @return the current snapshot of the configuration that was changed
	 */
	public Map getProperties() {
		return properties;
	}
	/**
	 * The context passed when the event was raised, returned as given.
	 */
	public UWLContext getContext() {
		return context;
	}
}
