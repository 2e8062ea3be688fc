package com.sap.netweaver.bc.uwl.connect;

/**
 * Implemented by classes interested in the events of a pull channel (e.g. push cache)
 * 
 *
 */
public interface IPullChannelListener {
	/**
	 * Callbacks may throw ConnectorException, so channel code must handle a listener failing part
	 * way through assignment or removal.
	 */
	public void onUserAssigned(String userId, String itemType, UserInfo usrInfo) throws ConnectorException;
	public void onUserRemoved(String userId, String itemType, UserInfo usrInfo) throws ConnectorException;	
	public void onChannelClosed(String itemType, String system) throws ConnectorException;
}
