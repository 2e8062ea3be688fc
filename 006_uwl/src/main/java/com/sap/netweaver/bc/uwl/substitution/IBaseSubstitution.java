/*
 * Lets callers read provider, system and profile ids, mode, validity and message from either
 * substitution class, and set the profile id.
 */
package com.sap.netweaver.bc.uwl.substitution;

/**
 * Methods shared by Substitution and AssignedSubstitution
 */
public interface IBaseSubstitution {

	public String getProviderId();
	public String getSystemId();
	public String getSubstitutionProfileId();
	public void setSubstitutionProfileId(String subProfileId);
	public int getSubstitutionMode();
	public boolean isValid();
	public String getMessage();
	
	
}
