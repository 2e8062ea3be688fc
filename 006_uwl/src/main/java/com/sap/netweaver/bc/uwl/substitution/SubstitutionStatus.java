/*
 * Records the outcome of a substitution call for one provider and system as an integer code plus a
 * message, where code 0 means success. isFailed and isReConnectable both interpret the code.
 * supressMinorProblem relaxes isFailed so that only one nonzero code still fails.
 */
package com.sap.netweaver.bc.uwl.substitution;

import com.sap.netweaver.bc.uwl.i18n.MessageBundle;

import java.util.Locale;

public class SubstitutionStatus {
	
	private String mProviderId;
	private String mSystemName;
	
	private String mMessage = "";
	private int mCode;
	private boolean mIgnoreMinorProblem;
	
	/**
	 * Builds a success status: code 0 with the localized Success text looked up in the connector
	 * message bundle.
	 */
	public SubstitutionStatus(String providerId, String systemName, Locale lc){
		this(0,
				MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", lc, "Success"),
				providerId,
				systemName,
				false
		);
	}
	
	public SubstitutionStatus(int errorCode, String message, String providerId, String systemName){
		this(errorCode,message,providerId,systemName,false);
	}
	
	public SubstitutionStatus(int errorCode, Exception ex, String providerId, String systemName){
		this(errorCode, ex, providerId, systemName,false);
	}
	
    public SubstitutionStatus(int errorCode, String message, String providerId, String systemName, boolean ignoreUnknownProblem) {
		mCode = errorCode;
		if(message == null){
			mMessage = "";
		}else{
			mMessage = message;
		}
		mProviderId = providerId;
		mSystemName = systemName;
		mIgnoreMinorProblem = ignoreUnknownProblem;
	}

    /**
     * Turns an exception into text naming its class and its message; a null exception gives an
     * empty message.
     */
    public SubstitutionStatus(int errorCode, Exception ex, String providerId, String systemName, boolean ignoreUnknownProblem) {
        mCode = errorCode;
        mProviderId = providerId;
        mSystemName = systemName;

        if(ex == null){
            mMessage = "";
        }else{
            mMessage = "Exception type:" +ex.getClass().getName() + " Message:" + ex.getMessage();
        }
        mIgnoreMinorProblem = ignoreUnknownProblem;
    }

	public int getErrorCode(){
		return mCode;
	}
	public String getErrorMessage(){
		return mMessage;
	}
	public boolean isSuccess(){
		return mCode == 0;
	}
	/**
	 * Code 0 is never failed. Any other code fails unless minor problems are ignored. For example,
	 * code 59 returns true normally and false after supressMinorProblem.
	 */
	public boolean isFailed(){
		if(mCode == 0){
			return false;
		} else if(!mIgnoreMinorProblem){
			return true;
		}
		// Code 63 still counts as a failure when minor problems are suppressed.
		else if(mCode == 63){  
			return true;
		}
		return false;

	}
	public void supressMinorProblem(){
		mIgnoreMinorProblem = true;
	}
	
	
	public String getSystemName() {
		return mSystemName;
	}
	public void setSystemName(String sysName){
		this.mSystemName = sysName;
	}

	public String getProviderId() {
		return mProviderId;
	}
	public void setMessage(String message){
		this.mMessage = message;
	}

	/**
	 * Appends with no separator, so "a" followed by "b" gives "ab".
	 */
	public void appendMessage(String message){
		this.mMessage = mMessage.concat(message);
	}
	
	public void setErrorCode(int errCode){
		this.mCode = errCode;
	}

	/**
	 * Codes 57, 59, 63 and 64 count as reconnectable, independent of isSuccess and isFailed.
	 */
	public boolean isReConnectable(){
		if(this.mCode == 59
		|| this.mCode == 63
		|| this.mCode == 64
		|| this.mCode == 57){
			return true;
		}
		return false;
	}
}
