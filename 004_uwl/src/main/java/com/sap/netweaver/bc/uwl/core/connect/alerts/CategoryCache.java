package com.sap.netweaver.bc.uwl.core.connect.alerts;

import com.sap.netweaver.bc.uwl.PriorityEnum;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.core.connect.webflow.util.Mapping;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.r3.R3SystemInfo;
import com.sap.netweaver.bc.uwl.utils.r3.Transaction;
import com.sap.tc.logging.Location;
import com.sapportals.connector.execution.structures.IRecordSet;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.resource.cci.MappedRecord;

/**
 * This is a cache of Alert category names and their priorities.
 */
public final class CategoryCache {
    private Location location = Location.getLocation(CategoryCache.class.getName());

    /**
     * Lazy creation without synchronization. Concurrent first calls can each build their own
     * instance.
     */
    private static CategoryCache instance;


    /**
     * @return the shared category cache
     */
    public static CategoryCache getInstance() {
        if (instance == null) {
            instance = new CategoryCache();
        }
        return instance;
    }

    private Map alertCategories = Collections.synchronizedMap(new HashMap());


    private Map itToCategoryMap = Collections.synchronizedMap(new HashMap());


    /**
     * 60 * 60 * 1000 ms = 3,600,000 ms. A system's cache counts as valid for one hour after its
     * last refresh.
     */
    private final long REFRESH_TIME = 60 * 60 * 1000; // 1 hour

    private Map lastCachedTime = Collections.synchronizedMap(new HashMap());

    private Map locks = Collections.synchronizedMap(new HashMap());

    private Mapping mapping = Mapping.getInstance();


    /**
     * Returns the priority of an alert category, reloading the cache
     * when the system or the category is not known yet.
     *
     * @param systemId
     * @param categoryId
     * @param context
     * @return the priority, or UNDEFINED if the category is not found
     */
    public PriorityEnum getPriority(String systemId, String categoryId,
            UWLContext context) {
        Map categoryData = (Map) alertCategories.get(systemId);
        if (categoryData == null) {
            // An unknown system triggers a synchronous backend reload. If that reload fails, the
            // result is UNDEFINED instead of an exception.
            updateCache(systemId, context);
            categoryData = (Map) alertCategories.get(systemId);
            if (categoryData == null) {
                location.debugT(" No Category Data Found for :" + systemId);
                return PriorityEnum.UNDEFINED;
            }
        }
        CategoryFields catFields = (CategoryFields) categoryData
                .get(categoryId);
        if (catFields == null) {
            // An unknown category also forces a full reload of its system. Every lookup of a
            // missing category therefore costs a backend call.
            updateCache(systemId, context);
            categoryData = (Map) alertCategories.get(systemId);
            catFields = categoryData == null ? null
                    : (CategoryFields) categoryData.get(categoryId);
            if (catFields == null) {
                location.debugT(" No Category Found for :" + categoryId);
                return PriorityEnum.UNDEFINED;
            }
        }

        PriorityEnum ret = catFields.pe;
        if (ret == null) {
            ret = PriorityEnum.UNDEFINED;
        }
        return ret;
    }

    //If category for itemType not found return null. Handle this case at caller
    String itemTypeToCategory(String itemType, String systemId) {
        // The item type is brought to the same form that categoryIdtoItemType keys use. An item
        // type already ending in the system id is used as it stands.
        if (!itemType.endsWith(systemId)) {
            itemType += '.' + systemId;
        }
        return (String) itToCategoryMap.get(itemType);
    }

    /**
     * Checks whether a category is cached for a system.
     *
     * @param systemId
     * @param categoryId
     * @return if the category is present in the category cache.
     */
    public boolean alertCategoryExists(String systemId, String categoryId) {
        Map categoryData = (Map) alertCategories.get(systemId);
        if (categoryData == null) {
            return false;
        }

        if (categoryData.get(categoryId) == null) {
            return false;
        }

        return true;
    }

    /**
     * Reloads the categories of a system if the cached data has expired.
     *
     * @param systemId
     * @param context
     * @throws ConnectorException
     */
    public void checkForUpdates(String systemId, UWLContext context)
            throws ConnectorException {
        boolean validCacheExists = validCacheExists(systemId);

        if (validCacheExists) {
            return;
        }

        // Double-checked creation of a per-system lock. Refreshes of different systems never block
        // each other, while two refreshes of the same system run one after the other.
        Object lock = locks.get(systemId);
        if (lock == null) {
            synchronized (locks) {
                lock = locks.get(systemId);
                if (lock == null) {
                    lock = new Object();
                    locks.put(systemId, lock);
                }
            }
        }

        synchronized (lock) {
            // Some other thread may have got cache refreshed
            validCacheExists = validCacheExists(systemId);

            if (validCacheExists) {
                return;
            }

            Map categories = retrieveCategoriesData(systemId, context);
            synchronized (alertCategories) {
                alertCategories.put(systemId, categories);
            }
            // The timestamp is only set after a successful fetch. A thrown ConnectorException
            // leaves the cache expired, so the next call retries.
            updateCachedTimestamp(systemId);
        }
    }

    /**
     * Reloads the categories of a system from the backend.
     *
     * @param systemId
     * @param context
     */
    public void updateCache(String systemId, UWLContext context) {

        Object lock = locks.get(systemId);
        if (lock == null) {
            synchronized (locks) {
                lock = locks.get(systemId);
                if (lock == null) {
                    lock = new Object();
                    locks.put(systemId, lock);
                }
            }
        }

        synchronized (lock) {
            try {
                Map categories = retrieveCategoriesData(systemId, context);
                synchronized (alertCategories) {
                    alertCategories.put(systemId, categories);
                }
            } catch (ConnectorException e) {
                Logger.logExceptionWarning(location, Logger.CONNECTOR_ALERT,
                        e, "Exception in retrieving alert categories : "
                                + e.getMessage());
                location.debugT(" Exception while updating category cache: "
                        + e.getMessage());
            }

            // The timestamp is updated even when the fetch failed. That suppresses further
            // checkForUpdates reloads for an hour, though the old data stays in place.
            updateCachedTimestamp(systemId);
        }
    }


    private boolean validCacheExists(String systemId) {
        boolean ret = true;

        Long lastTimestamp = (Long) lastCachedTime.get(systemId);
        if (lastTimestamp == null) {
            // The cache may be invalid as we are querying it for the first
            // time.
            ret = false;
        } else {
            // Expiry is strictly less than REFRESH_TIME. At exactly one hour the cache counts as
            // stale.
            long deltaTime = System.currentTimeMillis() - lastTimestamp.longValue();

            ret = (deltaTime < REFRESH_TIME);
        }
        return ret;
    }

    private void updateCachedTimestamp(String systemId) {
        lastCachedTime.put(systemId, new Long(System.currentTimeMillis()));
    }

    /**
     * Queries the backend and fetches the Categories Data stored in the backed
     * system and returns it in a hashmap. Key of hash is category id
     * and value of hash holds the alert priority for the category id.
     *
     * @param systemId
     * @return Map
     * @throws ConnectorException
     */
    private Map retrieveCategoriesData(String systemId,
            UWLContext context) throws ConnectorException {
        if (location.beDebug()) {
            location.debugT("Executing method CategoriesData."
                    + "retrieveCategoriesData on system: " + systemId);
        }

        Transaction conn = new Transaction(systemId, context);
        boolean newRelease = false;
        try {
            newRelease = R3SystemInfo.hasFunctionModule(systemId, "AlertConnector", "SALERT_GET_CATEGORIES_API");
        } catch (UWLException ignored) {
        }

        IRecordSet categoriesTable = null;

        try {
        if (newRelease) {
            if (location.beDebug()) {
                location.debugT("Executing function: SALERT_GET_CATEGORIES_API on system: " + systemId);
            }

            MappedRecord exportParams =
                conn.executeFunction("SALERT_GET_CATEGORIES_API");

            categoriesTable = (IRecordSet)exportParams.get("CATEGORIES");
            if (categoriesTable == null) {
                throw new ConnectorException("Table CATEGORIES not found in export params of SALERT_GET_CATEGORIES_API");
            }
        } else {
            if (location.beDebug()) {
                location.debugT("Executing function: SALRT_GET_CATEGORIES on system: " + systemId);
            }

            MappedRecord exportParams =
                conn.executeFunction("SALRT_GET_CATEGORIES");
            categoriesTable = (IRecordSet)exportParams.get("ET_CATEGORY");
            if (categoriesTable == null) {
                throw new ConnectorException("Table ET_CATEGORY not found in export params of SALRT_GET_CATEGORIES");
            }
        }
        } finally {
            conn.end();
        }

        if (categoriesTable == null) {
            throw new ConnectorException(
                    "Table ET_CATEGORY not found in export params of SALRT_GET_CATEGORIES");
        }

        // First check if there is any row for table
        try {
            if (!categoriesTable.first()) {


                // With no rows, the shared immutable empty map is returned and stored, and no
                // item-type mappings are added.
                return Collections.EMPTY_MAP;
            }
        } catch (com.sapportals.connector.ConnectorException e) {

            throw new ConnectorException(e.getLinkedException());
        }

        Map ret = new HashMap();

        //otherwise iterate through each row of the table
        try {
            categoriesTable.beforeFirst();
            while (categoriesTable.next()) {
                String categoryId = categoriesTable.getString("CATEGORY");

                //get alert priority from required row
                String priorityText = categoriesTable.getString("PRIORITY");
                // A priority that cannot be parsed, including a null text, becomes 0 before
                // mapping to a UWL priority.
                int priority = -1;
                try {
                    priority = Integer.parseInt(priorityText);
                } catch (NumberFormatException e) {
                    //Unparsable priority falls back to 0
                    priority = 0;
                }

                PriorityEnum prEnum = mapping.mapToUWLPriority(priority);

                //enter data into map
                ret.put(categoryId, new CategoryFields(prEnum));

                // Item-type entries are only added or overwritten here, never removed. Categories
                // deleted in the backend keep their mapping.
                synchronized (itToCategoryMap) {
                    //Put entry for the itemType In the map maintained
                    itToCategoryMap.put(Utils.categoryIdtoItemType(categoryId,
                            systemId), categoryId);
                }
            }

            return ret;

        } catch (com.sapportals.connector.ConnectorException e) {

            throw new ConnectorException(e.getLinkedException());
        }
    }//end of method

    /**
     * Encloses fields to represent Alert's Category
     *
     */
    private final class CategoryFields {
        /**
         * May hold null. getPriority turns a null into UNDEFINED.
         */
        PriorityEnum pe;

        CategoryFields(PriorityEnum pe) {
            this.pe = pe;
        }

    }
}
