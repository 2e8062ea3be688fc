package com.sap.netweaver.bc.uwl.connect;

import com.sap.security.api.IUser;

import java.util.Locale;

/**
 * User information captured by <tt>IProviderConnector</tt>s. This class captures the user information
 * retrieved from UM and passed to the connectors.
 *
 * @see	IPullChannel#getUserInfos() 
 * 
 */
public final class UserInfo {
	/**
	 * The user is final and assumed non-null; getUserId() throws if the UserInfo was built with a
	 * null user.
	 */
	private final IUser user;
	private final Locale locale;
	/**
	 * Stays null unless a connector sets a back-end mapping; null means the portal user ID is used
	 * unmapped.
	 */
	private String backEndUser = null;

	public UserInfo(IUser usr, Locale loc) {
		this.user = usr;
		this.locale = loc;
	}

	/** 
	 * Returns the preferred locale for the specified user
	 * 
	 * @return the preferred locale
	 */
	public Locale getLocale() {
		return locale;
	}

	/** Returns the user ID */
	public String getUserId() {
		return user.getUniqueID();
	}
	
	/** 
	 * Returns the actual user instance attached to this UserInfo
	 * 
	 * @return the IUser attached to this user
	 */
	public IUser getUser() {
		return user;
	}

	/**
	 * Returns the mapped user
	 *
	 * @return the mapped user; <tt>null</tt> if not needed
	 */
	public String getBackEndUser() {
		return backEndUser;
	}

	public void setBackEndUser(String beUser) {
		backEndUser = beUser;
	}
	
}
