/*
 * Holds the data of one assigned substitution: profile id, original user id, mode, an
 * already-substituted flag, and the provider and system ids it belongs to. A valid flag and a
 * message let an instance carry an error in place of real data, as createInvalidInstance builds.
 * AssignedSubstitutionAggResult copies these values to group matching substitutions.
 */
package com.sap.netweaver.bc.uwl.substitution;

public class AssignedSubstitution implements IBaseSubstitution {
	
	private String mProviderId;
	private String mSystemId;
	private String mSubstitutionProfileId;
	private String mOriginalUserId;
	/**
	 * Compared by value in the aggregate result; createInvalidInstance sets -1, which lies outside
	 * the MODE_ constants 0 to 2.
	 */
	private int mSubstitutionMode;
	private boolean mAlreadySubstituted;
	/**
	 * New instances start valid; only invalidate changes that, as createInvalidInstance does.
	 */
	private boolean mIsValid = true;
	private String mMessage;
	
	/**
	 * Leaves provider and system ids null, so an aggregate result built from it looks for the
	 * entry "null@null" to remove.
	 */
	public AssignedSubstitution(String subProfileId, String originalUserId, int substitutionMode, boolean alreadySubstituted) {
		mSubstitutionProfileId = subProfileId;
		mOriginalUserId = originalUserId;
		mSubstitutionMode = substitutionMode;
		mAlreadySubstituted = alreadySubstituted;
	}
	
	public AssignedSubstitution(String providerId, String subProfileId, String originalUserId, int substitutionMode,
			boolean alreadySubstituted) {
		// Delegates with a null system id.
		this(providerId, null, subProfileId, originalUserId, substitutionMode, alreadySubstituted);
	}
	
	public AssignedSubstitution(String providerId, String systemId, String subProfileId, String originalUserId, int substitutionMode,
			boolean alreadySubstituted) {
		mProviderId = providerId;
		mSystemId = systemId;
		mSubstitutionProfileId = subProfileId;
		mOriginalUserId = originalUserId;
		mSubstitutionMode = substitutionMode;
		mAlreadySubstituted = alreadySubstituted;
	}
	
    /**
     * Creates an INVALID INSTANCE of AssignedSubstitution that only carries providerId, systemId
     * and the error message; profile and user are null and the mode is -1.
     * @param errMsg - the error message that UI will show later.
     */
    public static AssignedSubstitution createInvalidInstance(String providerId, String systemId, String errMsg) {
    	// Passes null profile and user through the six-argument constructor, then marks the object
    	// invalid and stores the message.
    	AssignedSubstitution invalidSub = new AssignedSubstitution(providerId, systemId, null, null, -1, false);
    	invalidSub.invalidate();
    	invalidSub.setMessage(errMsg);
    	return invalidSub;
    }

	/**
	 * Method clones existing object
	 */
	public AssignedSubstitution createCopy() {
		try {
			// If clone fails, the catch builds the copy field by field; either way the copy shares
			// the same String references.
			return (AssignedSubstitution) super.clone();
		}
		catch (Exception e) {
			// The fallback copy also carries the valid flag and the message, so a copied invalid
			// instance stays invalid with its message.
			AssignedSubstitution copy = new AssignedSubstitution(mProviderId, mSystemId, mSubstitutionProfileId, mOriginalUserId, mSubstitutionMode, mAlreadySubstituted);
			copy.mIsValid = mIsValid;
			copy.mMessage = mMessage;
			return copy;
		}
	}

	public String getProviderId() {
		return mProviderId;
	}
	
	public void setProviderId(String providerId) {
		mProviderId = providerId;
	}

	public String getSystemId() {
		return mSystemId;
	}
	
	public void setSystemId(String systemId) {
		mSystemId = systemId;
	}

	public String getSubstitutionProfileId() {
		return mSubstitutionProfileId;
	}

	public void setSubstitutionProfileId(String subProfileId) {
		mSubstitutionProfileId = subProfileId;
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
	
	public boolean isValid() {
		return mIsValid;
	}
	
    public void validate() {
        mIsValid = true;
    }
    
    public void invalidate() {
        mIsValid = false;
    }

    public void setMessage(String msg) {
        mMessage = msg;
    }

    /**
     * Appends without a separator: "abc" then "def" gives "abcdef"; a null argument while a
     * message is already set throws NullPointerException from concat.
     */
    public void appendMessage(String msg) {
        if(mMessage == null){
            mMessage = msg;
        }
        else{
            mMessage = mMessage.concat(msg);
        }
    }

    public String getMessage() {
        return mMessage;
    }
	
}
