/*
 * Declares the management interface that UWLService implements; by the standard MBean naming rule,
 * JMX exposes the parameterless getters as read-only attributes and the getters taking a name as
 * operations.
 */
package com.sap.netweaver.bc.uwl.moni;

public interface UWLServiceMBean {
  
  public abstract String getHeartbeat();
  
  public abstract int getCurrentActiveUsersCount();
  
  /**
   * The names returned here and by getSystemNames are the keys the parameterised methods expect.
   */
  public abstract String[] getPullChannelNames();

  public abstract String[] getSystemNames();

  public abstract int getNumberOfUsesInChannel(String channelName);

  public abstract String getLastChannelMessage(String channelName);

  public abstract String getLastChannelConnectionTime(String channelName);

  public abstract String getChannelCreationTime(String channelName);
  
  public abstract int getSystemSuccessPercentage(String systemName);

  public abstract int getAverageResponseTimeInMilliSeconds(String systemName);
  
  public abstract long getTotalSystemCalls(String systemName);
  
  public abstract int getTimeoutsPercentage(String systemName);
}
