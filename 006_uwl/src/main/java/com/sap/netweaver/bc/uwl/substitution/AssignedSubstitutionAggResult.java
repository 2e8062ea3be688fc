/*
 * Groups one assigned substitution with a list of "providerId@systemId" strings. The constructor
 * copies that list, drops the source substitution's own entry, and keeps its profile, original
 * user, mode and already-substituted flag. containsSubstitution tells whether another
 * AssignedSubstitution matches those four values, ignoring provider and system. Statuses can be
 * added per result and read back.
 */
package com.sap.netweaver.bc.uwl.substitution;

import java.util.ArrayList;
import java.util.List;

public class AssignedSubstitutionAggResult {
	
	private ArrayList systems = new ArrayList();
	private ArrayList statuses = new ArrayList();
	private String mSubstitutionProfileId;
	private String mOriginalUserId;
	private int mSubstitutionMode;
	private boolean mAlreadySubstituted;
	
	/**
	 * Example: list ["P@S1", "P@S2"] and a substitution with provider P on system S1 leave
	 * ["P@S2"]; the caller's list is copied, not kept.
	 */
	public AssignedSubstitutionAggResult(ArrayList systems_providerId, AssignedSubstitution substitution) {
		systems.addAll(systems_providerId);
		mSubstitutionProfileId 	= substitution.getSubstitutionProfileId();
		mOriginalUserId 		= substitution.getOriginalUserId();
		mSubstitutionMode = substitution.getSubstitutionMode();
		mAlreadySubstituted 	= substitution.hasAlreadySubstituted();
		// remove the substitution's own system ("providerId@systemId") from the systems list
		systems.remove(substitution.getProviderId() + "@" + substitution.getSystemId());
	}
	
	/**
	 * ArrayList.remove drops only the first equal entry, so a duplicated string needs one call per
	 * copy.
	 */
	public void removeSystem(String system) {
		systems.remove(system);
	}
	
	/**
	 * Returns the internal list itself, so removeSystem and changes made by callers act on the
	 * same list.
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
	 * alreadySubstituted flag and original user as this result
	 * 
	 * @param substitution
	 */
	public boolean containsSubstitution(AssignedSubstitution substitution) {
		// Null-safe equality: two null profile ids match, but a null and a non-null one do not.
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
		
		// alreadySubstituted
		if ((mAlreadySubstituted == true && substitution.hasAlreadySubstituted() == false)
			|| (mAlreadySubstituted == false && substitution.hasAlreadySubstituted() == true)) {
			return false;
		}  
		
		// originalUserId
		if (mOriginalUserId == null && substitution.getOriginalUserId() != null) {
			return false;
		}
		if (mOriginalUserId != null && !mOriginalUserId.equals(substitution.getOriginalUserId())) {
			return false;
		}
		
		return true;
	}

	public String getSubstitutionProfileId() {
		return mSubstitutionProfileId;
	}

	public String getOriginalUserId() {
		return mOriginalUserId;
	}

	public int getSubstitutionMode() {
		return mSubstitutionMode;
	}

	public boolean hasAlreadySubstituted() {
		return mAlreadySubstituted;
	}
	
}
