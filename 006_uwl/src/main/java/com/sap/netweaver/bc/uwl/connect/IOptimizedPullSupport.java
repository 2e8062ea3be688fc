package com.sap.netweaver.bc.uwl.connect;

import com.sap.security.api.IUser;

import java.util.Date;

/**
 * IProviderConnectors may implement this interface to define that they can optimize the pull operation
 * either at user or system level. A saved amount of time can be typically achieved by pulling items
 * just for the given system or just for a subset of users.
 * 
 */
public interface IOptimizedPullSupport {	
    /**
     * Must match the ID of the provider connector it optimizes, since both are looked up by ID.
     */
    public String getId();
    
    /**
     * Defines for a given item type and a system whether this connector can use this information to 
     * optimize its getItems() method
     */
    public boolean supportsOptimization(String itemType, String system);
   
    /**
     * Pull operation as defined by <code>IProviderConnector.getItems()</code> with an explicit association
     * of users to systems.
     * 
     * @see IProviderConnector#getItems
     */
    public ConnectorResult getItems(IPullChannel pullChannel) throws ConnectorException;

    /**
     *  
     * @return an IPullChannelListener that will receive user-related events 
     */
    public IPullChannelListener getPullChannelListener();
    
    /**
     * @return the current system time for this channel
     */
    public Date getCurrentSystemTime(String system);
    
    /**
     * A connector may wish to validate that the given user is still granted access to the system(s)
     * of a pull channel that is about to be created for it.
     * <p/>
     * If a user cannot gain access to the system, he should not be added to a given channel
     * and will be recreated when considered for another channel.
     * 
     * @param user the user to verify
     * @param system the system who's grant rights are to be validated for this user
     */
    public boolean validateUsersAccessRights(IUser user, String system);
    
    /**
     * Can be implemented by the connector to control whether a particular user should be
     * added to a channel or not.
     * <p/>
     * Useful in scenarios where a user cannot share a channel with another user.
     *
     * @param pullChannel the pull channel that the connector needs to decide if he shall be added in or not
     * @param user the user to be eligible to pull items for the pullChannel
     * @return <code>true</code> if the user can be added to the channel, <code>false</code> otherwise      
     */
    boolean canAssignUserToChannel(IPullChannel pullChannel, IUser user);
}
