/*
 * Holds one substitution a user sets up: profile, substitute user, mode, optional start and end
 * dates, switched-on state, and the provider and system ids it belongs to. Most constructors chain
 * down to the eight-argument one, which receives the defaults MODE_RECEIVETASKS, no dates and
 * switched on. An instance can instead carry an error through the valid flag, a message and a
 * numeric code, as createInvalidInstance builds. SubstitutionAggResult copies its values to group
 * equal substitutions across systems.
 */
package com.sap.netweaver.bc.uwl.substitution;

import java.util.Date;

public class Substitution implements IBaseSubstitution {

    private String mProviderId;
    private String mSystemId;
    private String mSubstitutionProfileId;
    private String mSubstituteId;
    private int mSubstitutionMode;
    private Date mStartDate = null;
    private Date mEndDate = null;
    private boolean mSwitchedOn = true;
    private boolean mIsValid = true;
    private String mMessage;
    /**
     * Error code for an invalid instance; stays 0 unless setCode is called.
     */
    private int mCode = 0;

    /**
     * Leaves provider and system ids null and does not go through the chained constructors.
     */
    public Substitution(String subProfileId, String substituteId, int substitutionMode, Date startDate, Date endDate, boolean switchedOn) {
            mSubstitutionProfileId =  subProfileId;
            mSubstituteId = substituteId;
            mSubstitutionMode = substitutionMode;
            mStartDate = startDate;
            mEndDate = endDate;
            mSwitchedOn = switchedOn;
            mMessage = null;
    }

	/**
	 * Chains to the four-argument constructor with null system and profile ids, which then applies
	 * the defaults.
	 */
	public Substitution(String providerId, String substituteId) {
        this(providerId, null, null, substituteId);
	}
	
	public Substitution(String providerId, String subProfileId, String substituteId) {
        this(providerId, null, subProfileId, substituteId);
	}
	
	// this constructor is used where systemId is contained
	public Substitution(String providerId, String systemId, String subProfileId, String substituteId) {
		// Example: new Substitution("P", "S", "prof", "u1") gets mode MODE_RECEIVETASKS (2), null
		// start and end dates, and switchedOn true.
		this(providerId, systemId, subProfileId,substituteId, IProviderSubstitutionManager.MODE_RECEIVETASKS, null, null, true);
	}
	
	// this constructor is used where systemId is contained and 
	// long parameter list is required
    public Substitution(String providerId, String systemId, String subProfileId, String substituteId, 
                        int substitutionMode, Date startDate, Date endDate, boolean switchedOn) {
        mProviderId = providerId;
        mSystemId = systemId;
        mSubstitutionProfileId =  subProfileId;
        mSubstituteId = substituteId;
        mSubstitutionMode = substitutionMode;
        mStartDate = startDate;
        mEndDate = endDate;
        mSwitchedOn = switchedOn;
    }

	/**
	 * Method clones existing object
	 */
	public Substitution createCopy() {
		try {
			return (Substitution) super.clone();
		}
		catch (Exception e) {
			// The fallback copy is built through the eight-argument constructor from the same data
			// values.
			return new Substitution(mProviderId, mSystemId, mSubstitutionProfileId, mSubstituteId, mSubstitutionMode, mStartDate, mEndDate, mSwitchedOn);
		}
	}
	
	/**
	 * Creates an INVALID INSTANCE of Substitution that only carries providerId, systemId,
	 * message and code.
	 * 
	 * @param info - the error message that UI will show later.
	 * @param code - the error code of the message
	 */
	public static Substitution createInvalidInstance(String providerId, String systemId, String info, int code) {
		// Chains through the two-argument constructor, so the invalid instance has null profile
		// and substitute ids, mode MODE_RECEIVETASKS and is switched on; the system id is set
		// afterwards.
		Substitution invalidSub = new Substitution(providerId, null);
		invalidSub.setSystemId(systemId);
		invalidSub.invalidate();
		invalidSub.setMessage(info);
		invalidSub.setCode(code);
		return invalidSub;
	}

    public String getProviderId() {
        return mProviderId;
    }

    public void setProviderId(String pId) {
        mProviderId = pId;
    }

    public String getSystemId() {
        return mSystemId;
    }

    public void setSystemId(String systId) {
        mSystemId = systId;
    }

	public String getSubstitutionProfileId() {
		return mSubstitutionProfileId;
	}
	
	public void setSubstitutionProfileId(String subProfileId) {
		mSubstitutionProfileId = subProfileId;
	}

	public String getSubstituteId() {
		return mSubstituteId;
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

    /**
     * Only changes the flag held here; no provider is called.
     */
    public void switchOn() {
        mSwitchedOn = true; 
    }

    public void switchOff() {
        mSwitchedOn = false; 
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
     * Appends without a separator; a null argument after a message is set throws
     * NullPointerException from concat.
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

    public void setCode(int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }

}
