/*
 * Read-only view of one pull channel: its connector, system and users, sync and creation times,
 * refresh interval and accumulated exceptions, as passed to IOptimizedPullSupport.getItems.
 */
package com.sap.netweaver.bc.uwl.connect;

import java.util.Date;
import java.util.List;
import java.util.Set;

public interface IPullChannel {
	public List getUserInfos();
	public UserInfo getUserInfo(String userId);
	
	public String getId();	
	public String getSystem();
	public IProviderConnector getConnector();   	    
	public Date getLastUwlSynchronizationTime();
    public Date getLastSystemSynchronizationTime();
    public Set getUserIds();
    public String[] getAccumulatedExceptions();    
    public Date getCreationTime();
    public int getRefreshIntervalInSeconds();
}
