/*
 * Holds one launcher property: its name, a mandatory flag, an optional identifier and a value set
 * after construction.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard.wizarddatamodel;

public class Property {

	private String mPropertyID;
	private String mPropertyName;
	private String mPropertyValue;
	private boolean mMadatory;
	
	public Property(String propertyName, boolean mandatory) {
		mPropertyName = propertyName;
		mMadatory = mandatory;
	}

	/**
	 * The identifier stays null when the two-argument constructor is used.
	 */
	public Property(String propertyID, String propertyName, boolean mandatory) {
		this(propertyName, mandatory);
		mPropertyID = propertyID;
	}
	
	
	public boolean isMadatory(){
		return mMadatory; 
	}

	public String getPropertyName() {
		return mPropertyName;

	}

	public String getPropertyID() {
		return mPropertyID;
	}
	
	/**
	 * Null until setPropertyValue is called.
	 */
	public String getPropertyValue(){
		return mPropertyValue; 
	}
	
	public void setPropertyValue(String string) {
		mPropertyValue = string;
	}
}
