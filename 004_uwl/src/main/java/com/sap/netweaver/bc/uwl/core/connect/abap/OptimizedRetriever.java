/*
 * Pulls work items for every user of a pull channel from one back end system with a single remote
 * call and turns the answer into a multi-user delta result. getItems hands the channel, its users
 * and the last synchronization time to UwlGetItemsProxy. It then re-keys the returned items and
 * deleted items from back end user ids to portal user ids through handleUserMapping, lets the
 * subclass post-process the items, and stamps the result with the back end system time. Subclasses
 * supply the object class to call and the post-processing step, while the listener and the user-id
 * mapper are shared singletons.
 */
package com.sap.netweaver.bc.uwl.core.connect.abap;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ItemCollection;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.connect.ConnectorResult;
import com.sap.netweaver.bc.uwl.connect.IOptimizedPullSupport;
import com.sap.netweaver.bc.uwl.connect.IPullChannel;
import com.sap.netweaver.bc.uwl.connect.IPullChannelListener;
import com.sap.netweaver.bc.uwl.connect.UserInfo;
import com.sap.netweaver.bc.uwl.core.connect.abap.functions.Konstants;
import com.sap.netweaver.bc.uwl.core.connect.abap.functions.UwlGetItemsProxy;
import com.sap.netweaver.bc.uwl.utils.r3.R3Mapping;
import com.sap.netweaver.bc.uwl.utils.r3.R3SystemInfo;
import com.sap.netweaver.bc.uwl.utils.r3.Transaction;
import com.sap.security.api.IUser;
import com.sap.tc.logging.Location;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * In order to exploit optimized remote function calls you need to derive from this class and
 * implement getObjectClassForOptimizedPull. This will populate the needed item attributes from the
 * optimized function call
 */
public abstract class OptimizedRetriever implements IOptimizedPullSupport {
  
  /**
   * One listener instance is shared by every retriever, because getInstance hands back the same
   * object each time it is asked.
   */
  private final AbapPullChannelListener listener = AbapPullChannelListener.getInstance();
  
  /***********************************************************************************************
   * Location
   */
  protected final static Location location = 
                 Location.getLocation(OptimizedRetriever.class.getName());
  
  // Maps back end user ids of the result items
  private final R3Mapping r3Mapping = R3Mapping.getInstance();

  /***********************************************************************************************
   * true Supports any type
   */

  public boolean supportsOptimization(String system, String itemType) {
    // Optimization is offered for every system and item type, so the optimized path is taken
    // regardless of the arguments.
    return true;
  }

  /***********************************************************************************************
   * @return ConnectorResult
   */
  public ConnectorResult getItems(IPullChannel pullChannel) throws ConnectorException {
    final String system = pullChannel.getSystem();
    final String channelId = pullChannel.getId();
    final String connector = pullChannel.getConnector().getId();
    // A null time means the channel has never been synchronized, so the call below is a full load
    // rather than a delta.
    Date timeFromWhichDelta = pullChannel.getLastSystemSynchronizationTime();
    final String objectClassToCall = getObjectClassForOptimizedPull(system);
    
    // Stays null on delta loads, so if the proxy reports no system time either, the result carries
    // a null timestamp.
    Date curSysTime = null;
    if (timeFromWhichDelta == null) {
      // full load: determine the system time before the call, used if the call reports none
      curSysTime = getCurrentSystemTime(system);
    }
    
    if (location.bePath()){
      location.pathT(" Local Time: " + timeFromWhichDelta + " system: " + system + " channelId: " + channelId + " objectClass: " + objectClassToCall);
    }
    // Get items and deleted items in one call to R/3
    // The result is split into a map <user, items of user>
    UwlGetItemsProxy proxy = new UwlGetItemsProxy();
    try{
      final List list = pullChannel.getUserInfos();
      String realConnectorId = connector; 
      // connector ids starting with "GenericAbapConnector",
      // e.g. "GenericAbapConnector(TASKS_CATEGORIES)", are reduced to "GenericAbapConnector"
      if (realConnectorId.startsWith("GenericAbapConnector")) {
        realConnectorId = "GenericAbapConnector";
      }
      if (location.beDebug()) {
        location.debugT("Items are being retrieved via UWLGetItemsProxy (System: " + system + " , Connector: "+ realConnectorId + " )");
      }

      // The full connector id goes in as the first argument and the reduced id as the last, so for
      // "GenericAbapConnector(TASKS_CATEGORIES)" the proxy gets both that string and
      // "GenericAbapConnector".
      proxy.execute(pullChannel.getConnector().getId(), system, channelId, objectClassToCall, timeFromWhichDelta, list , realConnectorId);
      
    } catch (ConnectorException ex  ){
      // A ConnectorException is rethrown unchanged so callers see the original, while any other
      // failure is wrapped so the method only ever throws ConnectorException.
      throw ex;
    } catch (Exception ex) {
      throw new ConnectorException(ex);
    }
    if (location.bePath()){
      location.pathT(" System: " + system + " channelId: " + channelId + " Successfully executed.");
    } 
    
    Map itemsMap = proxy.getItemsMap();
    // Mapping and post-processing are skipped for an empty result, and the subclass only ever sees
    // the map after it has been re-keyed by portal user id.
    if (itemsMap.size() > 0){
      itemsMap = handleUserMapping( system, pullChannel, itemsMap, true);
      //Postprocessing
      postItemRetrievalProcessing(system, itemsMap);
    }
    Map delItemsMap = proxy.getDeletedItems();
    if (delItemsMap.size() > 0){
        // Passing false leaves the values untouched, because deleted entries are not item
        // collections whose user fields could be rewritten.
        delItemsMap = handleUserMapping( system, pullChannel, delItemsMap, false);
    }
    
    ConnectorResult ret = ConnectorResult.createMultiUserDeltaResult(itemsMap, null);
    ret.setUsersToDeletedItemsMap(delItemsMap);
    
    Date sysTime = proxy.getSystemTime();
    if (sysTime == null){
      // When the back end reports no time, the time read before the call is used, so later deltas
      // start no later than the moment this load began.
      sysTime = curSysTime; // System time already determined at beginning
    }
    
    ret.setSystemTimestamp(sysTime);
    ret.setItemTypeRetreived(proxy.getItemType());
    ret.setSystem(system);
    return ret;
  }

  /***********************************************************************************************
   * Provide class specific additional processing of the single items.
   * 
   * @param system
   * @param itemsMap
   */ 
  public abstract void postItemRetrievalProcessing(String system, Map itemsMap);

  /***********************************************************************************************
   * @see com.sap.netweaver.bc.uwl.connect.IOptimizedPullSupport#getObjectClassForOptimizedPull(java.lang.String)
   */
  public abstract String getObjectClassForOptimizedPull(String system);

  /***********************************************************************************************
   * @see com.sap.netweaver.bc.uwl.connect.IConnector#getPullChannelListener()
   */
  public IPullChannelListener getPullChannelListener(){
    return listener;
  }
  
  /***********************************************************************************************
   * Current time of the given system.
   * @param system
   * @return
   */
  public Date getCurrentSystemTime(String system){
    // Asks the back end for its current clock under this connector's id, as returned by getId.
    return R3SystemInfo.getCurrSystemTime(system, this.getId());
  }
  
  /***********************************************************************************************
   * Validation
   */
  public boolean validateUsersAccessRights(IUser user, String system){
    // The user's locale falls back to the JVM default so the transaction can always be opened with
    // some locale.
    Locale loc = user.getLocale();
    if (loc == null){
      loc = Locale.getDefault();
    }
    // ret is never changed, so the method answers true whether or not the transaction could begin;
    // a failed begin only writes a warning.
    boolean ret = true;
    Transaction t = new Transaction(system, user, loc);
    try {
      t.begin();
    } catch (Exception e) {
      location.warningT(" User:" + user.getUniqueName() + " validation failed. Try to connect to instead of it to system: " + system);
      return ret;
    } finally {
      // end runs in every case, including after a failed begin and after the early return.
      t.end();
      t = null;
    }
     
    return ret;
  }

  /***********************************************************************************************
   * Manage backend user ID
   * 
   * @param mapOfUsersToItemData
   * @return
   */
  protected final Map handleUserMapping(String system, IPullChannel channel, Map mapOfUsersToItemData, boolean alsoHandleItem) {
    // An empty map is returned as the same instance, which saves reading the channel's users.
    if (mapOfUsersToItemData.size() == 0) {
      return mapOfUsersToItemData;
    }
    final List usersInChannel = channel.getUserInfos();
    if (location.beDebug()){
      location.debugT("Users in channel: " + usersInChannel.toString());
      location.debugT("Users in result :" + mapOfUsersToItemData.keySet().toString());
    } 
    return handleUserMapping(system, usersInChannel, mapOfUsersToItemData, alsoHandleItem);
  }

  /***********************************************************************************************
   * Manage backend user ID
   * 
   * @param mapOfUsersToItemData
   * @return
   */
  protected final Map handleUserMapping(String system, List userInfos, Map mapOfUsersToItemData, boolean alsoHandleItem) {
    // Builds a new map keyed by portal user id from one keyed by back end user id. For example,
    // with channel users P1 mapped to B1 and P2 with no mapping, and a result of {B1: items, B3:
    // items}, the output is {P1: items}. B3's entries are dropped and the size check below logs a
    // warning because 2 differs from 1.
    Map ret = new HashMap(mapOfUsersToItemData.size());
    
    Iterator iter = userInfos.iterator();
    while (iter.hasNext()){
    	UserInfo userInfo = (UserInfo)iter.next();
    	String portalId = userInfo.getUserId();
      // The back end id is looked up once and then cached in the UserInfo, so later calls for the
      // same user skip the user management lookup.
      final String mappedUserId = Konstants.getBackEndUser(userInfo, system);
      if (mappedUserId == null) {
        location.warningT(" System: " + system + " User: " + portalId + " No mapping available");
        continue;
      }
      // Lookup is by back end id, so the keys of the incoming map must be in the same form the
      // mapping yields.
      Object items = mapOfUsersToItemData.get(mappedUserId);
      if (items != null) {
        // populate user ID
         if (alsoHandleItem){
           // Only item maps are cast here, since alsoHandleItem is true only for maps whose values
           // are ItemCollection.
           ItemCollection itemsColl = (ItemCollection) items;
           int x = itemsColl.size();
    
           for (int i = 0; i < x; i++) {
             Item oneItem = itemsColl.get(i);
             // Each item is reassigned to the portal user, replacing the back end user id it was
             // built with.
             oneItem.setUser(portalId);
             
             // if userid is mappeable < back end> use it, otherwise just let it as is.
             String mappedId = r3Mapping.manageUserId(oneItem.getSubstitutedFor(), system);
             if (mappedId != null){
               oneItem.setSubstitutedFor(mappedId);
             }
     
             mappedId = r3Mapping.manageUserId(oneItem.getForwardedBy(), system);
             if (mappedId != null){
               oneItem.setForwardedBy(mappedId);
             }
     
             mappedId = r3Mapping.manageUserId(oneItem.getCreatorId(), system);
             if (mappedId != null){
               oneItem.setCreatorId(mappedId);
             }
     
             mappedId = r3Mapping.manageUserId(oneItem.getEscalatedBy(), system);
             if (mappedId != null){
               oneItem.setEscalatedBy(mappedId);
             }
           }
         }
        
        ret.put(portalId, items);
      } else {
        if (location.beDebug()){
          location.debugT(" System:" + system + " User: " + portalId + " no items available");
        }
      }
    }
    
    // Warn if not all back end users could be mapped
    if (mapOfUsersToItemData.size() != ret.size()){
      location.warningT(" Unable to map all users."
          + "Back end users: " + mapOfUsersToItemData.keySet().toString()
          + " Successful:" + ret.keySet().toString());
    }
    return ret;
  }
  
  /***********************************************************************************************
   * Any user may be assigned to a channel.
   * @param channel
   * @param user
   * @return
   */
  public boolean canAssignUserToChannel(IPullChannel channel, IUser user){
    return true;
  }
 

}
