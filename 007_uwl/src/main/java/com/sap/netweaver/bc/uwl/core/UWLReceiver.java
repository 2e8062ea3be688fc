/*
 * Receives items and updates that provider connectors push in and stores them in one of two
 * places, chosen per connector and system. The database-backed cache run by CacheManager is used
 * when the system's cacheEnabled property is null or true; otherwise the item manager's in-memory
 * cache is used. Several methods first check that the connector is registered. Each SQLException
 * is logged and rethrown as a UWLException of category CAT_CACHE. Lookups by key or internal id,
 * subprocess attach and detach, and refresh or activity queries go to the cache and session
 * managers taken from the SingletonsManager at construction.
 */
package com.sap.netweaver.bc.uwl.core;

import com.sap.netweaver.bc.uwl.ErrorMessages;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ItemCollection;
import com.sap.netweaver.bc.uwl.ItemKey;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.connect.ConnectorResult;
import com.sap.netweaver.bc.uwl.connect.IProviderConnector;
import com.sap.netweaver.bc.uwl.connect.IPushChannel;
import com.sap.netweaver.bc.uwl.core.cache.CacheManager;
import com.sap.netweaver.bc.uwl.core.odi.DesktopManager;
import com.sap.netweaver.bc.uwl.core.session.SessionManager;
import com.sap.netweaver.bc.uwl.core.um.UMWrapper;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.security.api.IUser;
import com.sap.tc.logging.Location;

import java.sql.SQLException;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class UWLReceiver implements IPushChannel { 
    /**
     * Takes the cache manager, session manager and registrations from the given SingletonsManager
     * and builds the desktop manager from that session manager.
     */
    public UWLReceiver(SingletonsManager manager) { 
        cacheManager =  manager.getCacheManager();  
        sessionManager = manager.getSessionManager(); 
        registrations = manager.getRegistrations();
        desktopManager = DesktopManager.getInstance(sessionManager);
    }  
    private static Location location = Location.getLocation(UWLReceiver.class.getName() ); 
    private CacheManager cacheManager;    
    private SessionManager sessionManager; 
    protected final Registrations registrations;
    private DesktopManager desktopManager = null;
    

    /**
     * The cached path returns the list from updateCache. The uncached path pushes each item into
     * the pushing user's memory cache, tells the desktop manager about the whole collection and
     * returns an empty list.
     */
    public List pushItems(IProviderConnector pc, IUser user,
                          ConnectorResult result) throws UWLException {
        checkConnector(pc);
        List ret = Collections.EMPTY_LIST;
        // A missing cacheEnabled value counts as enabled, so only an explicit false bypasses the
        // database cache; the same rule is applied in the methods below.
        Boolean cacheSetting = SingletonsManager.getServicePropertiesManagerStatic().getSystemProperty(pc.getId(), result.getSystem()).getCacheEnabled();
        if ((cacheSetting == null) || (cacheSetting.booleanValue())) {
            try {
                ret = cacheManager.updateCache(user.getUniqueID(), pc, result);
            } catch (SQLException ex) {
                Logger.logSqlException(location, ex);
                throw new UWLException(ErrorMessages.CAT_CACHE, ex);
            }
        } else {  // Do not cache 
            ItemCollection items = result.getItems();
            for (int i = 0, n = items.size(); i < n; i++) {
                SingletonsManager.getItemManagerStatic().getMemCache().pushItem(user.getUniqueID(), items.get(i));
            }
            desktopManager.onNewItemsRetrieved(user.getUniqueID(), null, items);
        }
        return ret;
    }
    
    /**
     * Only the database cache is changed here, and no registration check is made.
     */
    public void deleteSubstitutedItems(IProviderConnector pc,
                                       String system,
                                       String userWhoseItemsShouldBeDeleted,
                                       String userForWhichSubstituted) throws UWLException {
        try {
            cacheManager.deleteSubstitutedItems(pc.getId(), system,
                                         userWhoseItemsShouldBeDeleted,
                                         userForWhichSubstituted);  
        } catch (SQLException ex) { 
            Logger.logSqlException(location,ex);
            throw new UWLException(ErrorMessages.CAT_CACHE, ex);
        }
    }

 
    /**
     * Assigned user ids are converted to unique ids before storing, and one unknown id aborts the
     * whole push. With no assigned users, the item must carry its own user id.
     */
    public void pushSharedItem(IProviderConnector pc, Item item,
                               Set assignedUsers) throws UWLException {
        checkConnector(pc);

        if ((assignedUsers != null) && !assignedUsers.isEmpty()) {
            // We shall make the incoming ids as guids
            Set morphedUsers = new HashSet();
            UMWrapper um = UMWrapper.getInstance();
            for (Iterator iter = assignedUsers.iterator(); iter.hasNext();) {
                String usr = (String)iter.next();
                IUser iusr = um.getUserFromId(usr);
                if (iusr == null) {
                    throw new UWLException(ErrorMessages.CAT_CONNECTOR,
                                           " No user found for id:" + usr);
                }
                morphedUsers.add(iusr.getUniqueID());
            }
            // The converted set replaces the parameter for the rest of the method, so both storage
            // paths work with unique ids.
            assignedUsers = morphedUsers;
        } else {
            if (item.getUserId() == null) {
                throw new UWLException(ErrorMessages.CAT_CONNECTOR,
                                       " No Users assigned to the shared item ");
            }
        }

        Boolean cacheSetting = SingletonsManager.getServicePropertiesManagerStatic().getSystemProperty(pc.getId(), item.getSystemId()).getCacheEnabled();
        if ((cacheSetting == null) || (cacheSetting.booleanValue())) {
                        try {
                // The item is flagged as shared before the insert and stays flagged even if the
                // insert throws.
                item.setShared();
                cacheManager.insertSharedItem(item, assignedUsers);
            } catch (SQLException ex) {
                Logger.logSqlException(location, ex);
                throw new UWLException(ErrorMessages.CAT_CACHE, ex);
            }    
        } else {
            // If assignedUsers was null or empty, the item is pushed to its own user id.
            if ((assignedUsers == null) || assignedUsers.isEmpty()) {
                assignedUsers = Collections.singleton(item.getUserId());
            }
            for (java.util.Iterator it = assignedUsers.iterator(); it.hasNext();) {
                SingletonsManager.getItemManagerStatic().getMemCache().pushItem((String)it.next(), item);
            }
        }
    }


    /**
     * The memory cache is cleared only after the database delete has returned without throwing,
     * whatever the cacheEnabled setting is.
     */
    public void deleteSharedItemsWithExternalIds(IProviderConnector pc,
                                                 String system,
                                                 List externalIds) throws UWLException {
        try {
            cacheManager.deleteSharedItemsWithExternalId(pc.getId(),
                                                         system,
                                                         externalIds);
        } catch (SQLException ex) {
            Logger.logSqlException(location, ex);
            throw new UWLException(ErrorMessages.CAT_CACHE, ex);
        }
        SingletonsManager.getItemManagerStatic().getMemCache().deleteItems(system, externalIds);
    }

    /**
     * On the cached path, the session's stored actions for the item are dropped when a context is
     * given. The uncached path reads the context's user id, so it needs a non-null context. The
     * result is whatever the chosen cache reports.
     */
    public boolean deleteItem(IProviderConnector pc, UWLContext userContext,
                              Item item) throws UWLException {
        boolean ret = true;
        Boolean cacheSetting = SingletonsManager.getServicePropertiesManagerStatic().getSystemProperty(pc.getId(), item.getSystemId()).getCacheEnabled();
        if ((cacheSetting == null) || (cacheSetting.booleanValue())) {
            checkConnector(pc);
            ret = cacheManager.deleteItem(item, pc.getId());
            if (userContext != null) {
                TaskUtils.contextToSession(userContext).removeActionsForItem(item.getInternalId());
            }
        } else {
            ret = SingletonsManager.getItemManagerStatic().getMemCache().deleteItem(userContext.getUserId(), item.getInternalId());
        }
        return ret;
    } 
    /**
     * The uncached path always reports success. Stored session actions for the item are cleared
     * only when the update succeeded and a context is present.
     */
    public boolean updateItem(IProviderConnector pc, UWLContext context,
                              Item item) throws UWLException {
        boolean ret = true;
        Boolean cacheSetting = SingletonsManager.getServicePropertiesManagerStatic().getSystemProperty(pc.getId(), item.getSystemId()).getCacheEnabled();
        if ((cacheSetting == null) || (cacheSetting.booleanValue())) {
            checkConnector(pc);
            ret = cacheManager.onItemUpdated(item);
        } else {
            SingletonsManager.getItemManagerStatic().getMemCache().updateItem(item);
            ret = true;
        }
        if (ret && context != null) {
            TaskUtils.contextToSession(context).removeActionsForItem(item.getInternalId());
        }
        return ret;
    } 
    /**
     * Throws UWLException with code NO_REGISTRATION_FOUND and the connector's id when the
     * connector is not registered.
     */
    private void checkConnector(IProviderConnector pc) throws UWLException {
        boolean bRgd = registrations.isConnectorRegistered(pc);  
        if (!bRgd) {
            throw new UWLException(ErrorMessages.CAT_CONNECTOR, ErrorMessages.Codes.NO_REGISTRATION_FOUND,  pc.getId());
        }
    } 
    /**
     * Queries only the database cache, by connector, system and external id, never the memory
     * cache.
     */
    public ItemCollection getItemsByKey(ItemKey key) throws UWLException {
        CacheManager cm = SingletonsManager.getCacheManagerStatic();
        return cm.getItemsByExternalId(key.getConnector(), key.getSystemId(),
                                        key.getExternalId());
    }

    /**
     * The memory cache is checked first. On a miss, the key is resolved to an internal id in the
     * database cache, where -1 means no entry and gives null.
     */
    public Item getItemByKey(ItemKey key) throws UWLException {
        Item item = SingletonsManager.getItemManagerStatic().getMemCache().getItemByExtId(key.getSystemId(), key.getExternalId(), key.getUserId());
        if (item == null) {
            CacheManager cm = SingletonsManager.getCacheManagerStatic();
            long intlId = cm.getInternalId(key.getUserId(), key.getConnector(),
                                           key.getSystemId(),
                                           key.getExternalId());
            if (intlId == -1) { // Not in cache
                return null;
            }
            item = cm.getItemByInternalId(key.getUserId(), intlId);
        }
        return item;
    }
    

    /**
     * The item is read without a user filter. For a shared item the key gets a null user id, so it
     * names no single assignee.
     */
    public ItemKey getItemKeyByInternalId(long id) throws UWLException {
        CacheManager cm = SingletonsManager.getCacheManagerStatic();
        Item item = cm.getItemByInternalId(null, id);
        
        if (item != null) {
            String userId = item.getUserId();
            if (item.isShared()) userId = null;
            ItemKey ret = new ItemKey(userId, item.getConnectorId(),
                                      item.getSystemId(), item.getExternalId());
            return ret;
        }
        return null;
    }
    

    /**
     * Records subProcessID against the item in the database cache after the registration check.
     */
    public void attachSubProcess(IProviderConnector pc,
                                        String userWhoCreatedItem, long itemId,
                                        String subProcessID)
                                        throws UWLException {
        checkConnector(pc);
        cacheManager.setSubProcess(userWhoCreatedItem, itemId, subProcessID);
    }

    /**
     * Removes the subprocess link from the parent item and, if an action is given, runs that
     * action on the parent as the parent item's owner. Returns false when the item is missing, no
     * action is given, the item has no such action, or any exception occurs; otherwise it returns
     * the action's success flag.
     */
    public boolean detachSubProcess(IProviderConnector pc,
                                           UWLContext context, long itemId,
                                           Action action,
                                           Map actionProperties) throws UWLException {
        checkConnector(pc);
        ItemManager im = SingletonsManager.getItemManagerStatic();
        Item item = cacheManager.getItemByInternalId(null, itemId);
        if (item == null) {
            location.debugT(" Parent Item not found for item " + itemId);
            return false;
        }
        cacheManager.removeSubProcess(item);
        if (action != null) {
            Action itemsAction = null;
            // The temporary context copies the caller's origin request and app context but takes
            // the owner's user and locale. Its session is created with the caller's user id and is
            // always ended in the finally block, even after a return.
            UWLContext parentContext = new UWLContext();
            try {    
                IUser user =
                        UMWrapper.getInstance().getUserFromId(item.getUserId());
                parentContext.setUser(user);
                parentContext.setOriginRequest(context.getOriginRequest());
                parentContext.setAppContext(context.getAppContext());
                parentContext.setLocale(user.getLocale());
                sessionManager.internalOnlyCreate(parentContext, 60,
                                                  context.getUserId());
                itemsAction =
                        im.getActionForItem(parentContext, item, action.getName());
                if (itemsAction == null) {
                    String actionName =
                        ((action == null) ? "null" : action.getName());
                    location.debugT(" Action not found for item " +
                                    actionName);
                    return false;
                }
                ProviderStatus stat =
                    im.performAction(parentContext, item, action,
                                     actionProperties);
                return stat.isSuccess();
            } catch (Exception ex) {
                Logger.logException(location, Logger.CONNECTOR, ex);
            } finally {
                if (parentContext.getSession() != null)
                    sessionManager.end(parentContext.getSession().getId());
            }
        }
        return false;
    }
    


    public boolean isUserActive(String userId) {
        return sessionManager.isUserActive(userId);
    }
    

    /**
     * Reads the last cached time and the last system-synced time together and returns the second
     * one, or null when the cache manager returns no array.
     */
    public Date getLastCachedTime(IProviderConnector pc, String system,
                                         String userId, String itemType) {
        Date[] d =
            cacheManager.getLastCachedAndSystemSyncedTime(userId, pc.getId(),
                                                          system, itemType);
        if (d == null) {
            return null;
        }
        return d[1]; // Return the last synced time to system 
    }
    

    /**
     * Passed straight to the cache manager without a registration check.
     */
    public void forceRefresh(String userId, String providerId, String systemId,
                                    String itemType) throws UWLException {
        cacheManager.forceRefresh(userId, providerId, systemId, itemType);
    }
}
