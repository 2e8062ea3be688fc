package com.sap.netweaver.bc.uwl.core.cache;

import com.sap.netweaver.bc.uwl.ErrorMessages;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.admin.IUWLAdmin;
import com.sap.netweaver.bc.uwl.core.SingletonsManager;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

/**
 * Provides administrative functions of UWL.
 */
public class UWLAdmin implements IUWLAdmin {

    /**
     * Injected by the constructor from SingletonsManager. Every cache operation of this class goes
     * through it.
     */
    private CacheManager itemCacheManager;

    /**
     * Delete all the items from the selected system, which are older than the
     * specified date.
     */
    public void cleanupExpiredItems(String targetSystem,
            Date pushedBeforeThisDate) throws UWLException {
        try {
            // Only the system and the cutoff date are given. The other criteria are passed as
            // null.
            itemCacheManager.deleteExpiredItems(null, null, targetSystem, null,
                    pushedBeforeThisDate);
        } catch (SQLException e) {
            // Every database failure in this class is rethrown as UWLException code 8, with the
            // SQLException as cause.
            throw new UWLException(ErrorMessages.CAT_ADMIN, e);
        }
    }

    /**
     * Delete cached items for a system in all users.
     * 
     * @param targetSystem
     *            The system whose items are to be deleted.
     */
    public void clearCache(String targetSystem) throws UWLException {
        try {
            itemCacheManager.clearCacheForAllUsers(targetSystem);
        } catch (SQLException e) {
            throw new UWLException(ErrorMessages.CAT_ADMIN, e);
        }

    }

    public UWLAdmin(SingletonsManager sgm) {
        itemCacheManager = sgm.getCacheManager();
    }

    /**
     * Query the system object.
     * 
     * @return All systems with items in the cache.
     */
    public String[] getSystemsWithItemsInCache() throws UWLException {
        try {
            return itemCacheManager.getSystemsWithItemsInCache();
        } catch (SQLException ex) {
            throw new UWLException(ErrorMessages.CAT_ADMIN, ex);
        }
    }

    /**
     * Get a list of all channel's details running.
     * 
     * @param uwlContext
     * @return list of all channel's details running at the moment.
     */
    public List getRunningPullChannels(UWLContext uwlContext)
            throws UWLException {
        // Uses the global SingletonsManager instance rather than the one passed to the
        // constructor. uwlContext is not used.
        List ret = SingletonsManager.getInstance().getPullChannelManager()
                .getAllChannels();
        return ret;
    }

    /**
     * Statistics about the systems and their percentage of success.
     */
    public List getSystemsAndPercentageSuccess(UWLContext uwlContext)
            throws UWLException {
        List ret = this.itemCacheManager.getSystemsAndPercentageSuccess(uwlContext);
        return ret;
    }

    /**
     * The currently logged on users statistics. Returns the total number of
     * users currently logged on.
     */
    public int getTotalNumberOfActiveUsers(UWLContext uwlcontext)
            throws UWLException {
        // Also goes through the global instance. The context argument is not used.
        int ret = SingletonsManager.getInstance().getSessionManager()
                .getTotalNumberOfActiveUsers();
        return ret;
    }

    /**
     * Get the iViews path as an URL in portal tree.
     * 
     * @return path of iViews folder as an URL
     */
    public String getUwlIviewsPath() {
        return SingletonsManager.getServicePropertiesManagerStatic()
            .getUwlIviewsPath();
    }

    /**
     * Get the user editor type.
     * 
     * @return user editor type
     */
    public String getUserEditorType() {
        return SingletonsManager.getServicePropertiesManagerStatic()
            .getUserEditorType();
    }

}
