package com.sap.netweaver.bc.uwl.admin;

import com.sap.netweaver.bc.uwl.config.ConfigurationRoot;

import java.util.Date;

/**
 * General information related to a registered configuration.
 *
 */
public class ConfigurationInfo {

	/*
	 * info
	 */
	
	/** the name of this configuration */
	private String name;
	
	/**
	 * The owner given at registration; it can be replaced later through setOwner.
	 */
	private ConfigurationRoot.IConfigurationOwner owner;

	/** date at which this configuration has been modified */
	private Date modifiedDate;

	/** a potential error message associated with the registration of the configuration */ 
	private String errorMessage; 
	
	/** the xml is extracted from a zip file or is add through the register with xml*/
	private boolean zip;
	/*
	 * constructor
	 */
	
	/**
	 * Constructs a new instance.
	 */
	public ConfigurationInfo(String nam,ConfigurationRoot.IConfigurationOwner own,Date modDate,boolean iszip,String ver) {
		// Every field but errorMessage comes from the arguments; errorMessage starts null, so
		// hasErrorMessage is false until setErrorMesssage is called.
		name=nam;
		owner=own;
		modifiedDate=modDate;
		zip=iszip;
		version= ver;
	}

	/**
	 * @return the error message associated with this configuration if any, 
	 */
	public String getErrorMessage() {
		return errorMessage;
	}
	
	/**
	 * sets the error message associated with this configuration
	 */
	public void setErrorMesssage(String str) {
		errorMessage = str;
	}
	
	/**
	 * @return true if the registration of the configuration associated had an errro/warning
	 */
	public boolean hasErrorMessage() {
		// Any non-null message counts, even an empty one, and a warning counts the same as an
		// error.
		return errorMessage != null ; 
	}

	/*
	 * methods
	 */

	public boolean isZip() {
		return zip;
	}

	public Date getModifiedDate() {
		return modifiedDate;
	}

	public String getName() {
		return name;
	}

	public ConfigurationRoot.IConfigurationOwner getOwner() {
		return owner;
	}

	public void setModifiedDate(Date date) {
		modifiedDate = date;
	}

	public void setName(String string) {
		name = string;
	}

	public void setOwner(ConfigurationRoot.IConfigurationOwner owner) {
		this.owner = owner;
	}
	
	/**
	 * Set only by the constructor; there is no setter.
	 */
	private String version;

	public String getVersion() {
		return version;
	}

}
