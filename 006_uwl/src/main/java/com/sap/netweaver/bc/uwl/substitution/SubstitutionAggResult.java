/*
 * Groups one Substitution with a list of "providerId@systemId" strings and removes the
 * substitution's own entry from the copied list at construction. It keeps the substitution's
 * profile, substitute, mode, dates and switched-on state. containsSubstitution tells whether
 * another Substitution matches on all of these except the end date, ignoring provider and system.
 * Statuses can be added per result and read back as a list.
 */
package com.sap.netweaver.bc.uwl.substitution;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SubstitutionAggResult {
	
	private ArrayList systems = new ArrayList();
	private ArrayList statuses = new ArrayList();
	private String mSubstitutionProfileId;
    private String mSubstitute;
	private int mSubstitutionMode;
	private Date mStartDate = null;
	private Date mEndDate = null;
	private boolean mSwitchedOn = true;
	
	/**
	 * Example: systems ["P@S1", "P@S2", "Q@S1"] and a substitution from provider P on system S1
	 * leave ["P@S2", "Q@S1"]; a null system id makes it look for "P@null".
	 */
	public SubstitutionAggResult(List systems_providerId, Substitution substitution) {
		systems.addAll(systems_providerId);
		mSubstitutionProfileId 	= substitution.getSubstitutionProfileId();
		mSubstitute 		= substitution.getSubstituteId();
		mSubstitutionMode = substitution.getSubstitutionMode();
		mStartDate 			= substitution.getStartDate();
		mEndDate 				= substitution.getEndDate();
		mSwitchedOn 		= substitution.isSwitchedOn();
		// remove the substitution's own system ("providerId@systemId") from the systems list
		systems.remove(substitution.getProviderId() + "@" + substitution.getSystemId());
	}
	
	public void removeSystem(String system_providerId) {
		systems.remove(system_providerId);
	}
	
	/**
	 * Returns the internal list, not a copy.
	 */
	public List getSystems() {
		return systems;
	}
	
	public void addSubstitutionStatus(SubstitutionStatus status) {
		statuses.add(status);
	}
	
	public List getSubstitutionStatus() {
		return statuses;
	}
		
	/**
	 * Method checks if the given substitution has the same profile, mode,
	 * switched-on state, substitute and start date as this result
	 * 
	 * @param substitution
	 */
	public boolean containsSubstitution(Substitution substitution) {
		// Null-safe profile comparison: both null match, but one null does not.
		if (mSubstitutionProfileId == null && substitution.getSubstitutionProfileId() != null) {
			return false;
		}
		if (mSubstitutionProfileId != null && !mSubstitutionProfileId.equals(substitution.getSubstitutionProfileId())) {
			return false;
		}
		
		// mode
		if (mSubstitutionMode != substitution.getSubstitutionMode()) {
			return false;
		}
		
		// switchedOn
		if (mSwitchedOn == true && substitution.isSwitchedOn() == false || mSwitchedOn == false && substitution.isSwitchedOn() == true) {
			return false;
		}

		// substituteUserId
		if (mSubstitute == null && substitution.getSubstituteId() != null) {
			return false;
		}
		if (mSubstitute != null && !mSubstitute.equals(substitution.getSubstituteId())) {
			return false;
		}
		
		// startdate 
		if ((mStartDate != null && substitution.getStartDate() == null) 
				|| (mStartDate == null && substitution.getStartDate() != null)) {
			return false;
		}
		// compareTo returns 0 only for the same millisecond value, so dates one second apart do
		// not match.
		if ((mStartDate != null && substitution.getStartDate() != null)  
				&& (mStartDate.compareTo(substitution.getStartDate()) != 0)) {
			return false;
		}
		// The end date is not compared, so substitutions differing only in end date match, and the
		// result keeps the end date it was built with.
		return true;
	}

	public String getSubstitutionProfileId() {
		return mSubstitutionProfileId;
	}

	public String getSubstituteId() {
		return mSubstitute;
	}

	public int getSubstitutionMode() {
		return mSubstitutionMode;
	}

	public Date getStartDate() {
		return mStartDate;
	}

	public Date getEndDate() {
		return mEndDate;
	}

	public boolean isSwitchedOn() {
		return mSwitchedOn;
	}
}
