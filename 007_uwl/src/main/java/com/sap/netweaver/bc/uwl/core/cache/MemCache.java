package com.sap.netweaver.bc.uwl.core.cache;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ItemCollection;
import com.sap.netweaver.bc.uwl.ItemTypeCount;
import com.sap.netweaver.bc.uwl.StatusEnum;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.config.ItemType;
import com.sap.netweaver.bc.uwl.core.ItemCacheManager;
import com.sap.netweaver.bc.uwl.core.db.PrimaryKeyGenerator;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.LoggingUtilities;
import com.sap.tc.logging.Severity;
import com.sap.tc.logging.SimpleLogger;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory item cache, holding the items per user.
 */

public class MemCache {

    private final Location location = Location.getLocation(MemCache.class
            .getName());

    private final Category category = Category.SYSTEM;

    private final String DCName = LoggingUtilities
            .getDcNameByClassLoader(ItemCacheManager.class.getClassLoader());

    private final String CSNName = LoggingUtilities
            .getCsnComponentByDCName(DCName);

    /**
     * How large shall we be in number of users?
     */
    final int INITIAL_CAPACITY = 300;

    /**
     * How long is cache valid (in seconds)?
     */
    final int CACHE_VALIDITY = 60;

    /**
     * Cached items per user id, keyed by the items' internal ids.
     */
    private ConcurrentHashMap<String, ConcurrentHashMap<Long, Item>> cache = new ConcurrentHashMap<String, ConcurrentHashMap<Long, Item>>(
            INITIAL_CAPACITY);

    /**
     * Maps keys of format externalId@systemId to the items' internal ids.
     */
    private ConcurrentHashMap<String, Long> intextMapping = new ConcurrentHashMap<String, Long>(
            INITIAL_CAPACITY);

    /**
     * Last retrieval timestamps. Keys are of format userid@itemtype. Used for
     * cache validity testing.
     */
    private ConcurrentHashMap<String, Long> log = new ConcurrentHashMap<String, Long>(
            INITIAL_CAPACITY);

    /**
     * Create a cache key from a item's external ID and system ID. An item is
     * uniquely identified by its externalId and systemId.
     * 
     * @param extId
     *            Item's external ID in its system
     * @param sysId
     *            system ID
     * @return the cache key.
     */
    private String makeKey(String extId, String sysId) {
        return extId + "@" + sysId;
    }

    /**
     * Add an Item object to the cache for a specific user. Uniqueness of any
     * item is defined by its external id. Any already existing item gets then
     * overwritten.
     * 
     * @param userId
     *            Corresponding cache's user id
     * @param item
     *            item to be cached
     */
    public void pushItem(String userId, Item item) {

        if (item == null)
            return;

        // Stays -1 when the key generator throws, so the debug trace then reports -1 while the
        // item keeps whatever internal id it had before.
        long itemId = -1;

        // An internal id of -1 marks an item not yet cached. Any other id goes to updateItem,
        // which reads the owning user from the item itself rather than from userId.
        if (item.getInternalId() == -1) {
            // the item has no internal id yet
            synchronized (intextMapping) {
                // Holding the lock on intextMapping makes the check-then-assign atomic between
                // pushing threads. Without it, two threads pushing the same extId@sysId could each
                // draw a new key and map one item to two internal ids.
                try {
                    String cachelessKey = makeKey(item.getExternalId(), item
                            .getSystemId());
                    // The internal id is shared across users. The same external item pushed for
                    // two users gets the same id in both users' maps.
                    if (intextMapping.containsKey(cachelessKey)) {// already
                        // exists....
                        itemId = (intextMapping.get(cachelessKey)).longValue();
                        item.setInternalId(itemId);
                        // also make sure you keep the status of the item, if it
                        // has been changed to other than new
                        Item oldItem = getItem(userId, itemId);
                        // A re-push that comes in with status NEW must not reset a status the
                        // cache already moved past NEW. Any other incoming status wins over the
                        // cached one.
                        if (oldItem != null
                                && !oldItem.getStatus().equals(item.getStatus())
                                && item.getStatus().equals(StatusEnum.NEW))
                            item.setStatus(oldItem.getStatus());
                    } else {
                        // The key generator throws SQLException, which the catch below only logs.
                        // The item then keeps internal id -1 and is cached under key -1.
                        itemId = PrimaryKeyGenerator
                                .getNextNumbers("OBJECT_ID");
                        intextMapping.put(cachelessKey, itemId);
                        item.setInternalId(itemId);
                    }// else
                } catch (java.sql.SQLException e) {
                    Logger.logException(location, Logger.DATABASE, e,
                            "Problem in calling PrimaryKeyGenerator.getNextNumbers()");
                }
            }

            // Attachment count can be -1 if it was never set
            if (item.getAttachmentCount() == -1)
                item.setAttachmentCount(0);

            try {
                // A user without a map yields null here. The NullPointerException is used to
                // create that map lazily.
                cache.get(userId).put(item.getInternalId(), item);
            } catch (NullPointerException e) {
                // The id is reset to -1 before the retry, so the second pass goes through the
                // mapping branch again instead of updateItem. It reuses the id already stored in
                // intextMapping, so no new key is drawn. The retry ends because the map now
                // exists.
                initMemCacheForUser(userId);
                item.setInternalId(-1);
                pushItem(userId, item);
            } finally {
                // In the retry case this runs twice, once per pass.
                if (location.beDebug())
                    SimpleLogger.log(Severity.DEBUG, category, location, DCName, CSNName,
                            "EB.uwl.cr0140", "MemCache.pushItem() for user "
                                    + userId + ", extId "
                                    + item.getExternalId() + ", itemId "
                                    + itemId, new Object[] {});
            }
        } else {
            // the item already has an internal id set
            updateItem(item);
        }

    }

    /**
     * Add an Item object to the cache for a specific user and set it in the
     * intextMapping object. Also does tapping for the validation of the cache.
     * 
     * @param userId
     *            Corresponding cache's user id
     * @param item
     *            item to be cached
     */
    public void addItem(String userId, Item item) {
        // Returning here also skips touchLog, so a null item never refreshes the validity
        // timestamp.
        if (item == null)
            return;

        pushItem(userId, item);
        // The tap is per user and item type. Every added item pushes that type's validity window
        // forward by CACHE_VALIDITY seconds from now.
        touchLog(userId, item.getItemType());

        if (location.beDebug())
            SimpleLogger.log(Severity.DEBUG, category, location, DCName, CSNName,
                    "EB.uwl.cr0141", "MemCache.addItem() for user " + userId
                            + ", extId " + item.getExternalId(),
                    new Object[] {});
    }

    /**
     * Add an ItemCollection to the cache. Calls addItem(...) for each item in
     * the collection.
     * 
     * @param userId
     *            affected user id.
     * @param items
     *            item collection to be cached
     */
    public void addItems(String userId, ItemCollection items) {

        // A null user is rejected here, but addItem itself accepts one. Direct callers of addItem
        // must supply a user id.
        if (items == null || userId == null)
            return;

        int n = items.size();
        for (int i = 0; i < n; i++)
            addItem(userId, items.get(i));

        if (location.beDebug())
            SimpleLogger.log(Severity.DEBUG, category, location, DCName, CSNName,
                    "EB.uwl.cr0142", "MemCache.addItems() - Added "
                            + items.size() + " items for user " + userId,
                    new Object[] {});
    }

    /**
     * Remove cached items for one user.
     * 
     * @param userId
     */
    public void clean(String userId) {
        // The user's map is only emptied, not removed, so the user still counts as having a cache
        // afterwards. intextMapping entries are kept as well, so items re-pushed later get their
        // old internal ids back.
        cleanCacheForUser(userId);
        Iterator itLogs = log.keySet().iterator();
        String oneKey;
        while (itLogs.hasNext()) {
            oneKey = (String) itLogs.next();
            // Prefix match on "userId@". For user "bob" this drops "bob@task" but not
            // "bobby@task". A user id that itself contains "@" could match another user's keys.
            if (oneKey.startsWith(userId + "@"))
                log.remove(oneKey);
            // log's key has this structure: userId@itemType
        }

        if (location.beDebug())
            SimpleLogger.log(Severity.DEBUG, category, location, DCName, CSNName,
                    "EB.uwl.cr0143", "MemCache.clean() for user " + userId,
                    new Object[] {});

    }

    /**
     * Remove cached items for one user for one itemtype.
     * 
     * @param userId
     *            id of the user to whom the cache belongs
     * @param itemType
     *            itemtype to clean
     */
    private void clean(String userId, String itemType) {
        // Reached from isValidFor for every stale check. It removes the user's items of exactly
        // this type and the type's validity tap.
        if (userId == null || itemType == null)
            return;

        ConcurrentHashMap<Long, Item> items = null;
        if (cache.containsKey(userId)) {
            if (cache.containsKey(userId)) {
                items = cache.get(userId);
                Iterator itItems = items.keySet().iterator();
                Long id;
                while (itItems.hasNext()) {
                    id = (Long) itItems.next();
                    // Exact string comparison, unlike the ItemType.matchType used by the readers.
                    // Items whose type only matches by pattern stay cached.
                    if (items.get(id).getItemType().equals(itemType))
                        items.remove(id);
                }
            }
            String key = userId + "@" + itemType;
            // The tap is only removed when the user has a map. A tap for a user without a map
            // stays in the log.
            if (log.containsKey(key))
                log.remove(key);
        }

        if (location.beDebug())
            SimpleLogger.log(Severity.DEBUG, category, location, DCName, CSNName,
                    "EB.uwl.cr0144", "MemCache.clean(" + userId + ","
                            + itemType + ")", new Object[] {});
    }

    /**
     * Empty the cache for all users. There is a suitable clean method
     * with the user id param to delete the cache for a specific user only.
     */
    public void cleanAll() {

        // Keeps each user's empty map, unlike destroyCache, which drops the maps themselves.
        for (String userId : cache.keySet())
            cleanCacheForUser(userId);
        cleanLog();

        if (location.beDebug())
            SimpleLogger.log(Severity.DEBUG, category, location, DCName, CSNName,
                    "EB.uwl.cr0145",
                    "MemCache has been emptied for all users.", new Object[] {});
    }

    /**
     * Helper method used by clean. Removes all items of the user, if the user
     * has a cache.
     * 
     * @param userId
     */
    private void cleanCacheForUser(String userId) {

        ConcurrentHashMap<Long, Item> items;
        if (cache.containsKey(userId)) {
            items = cache.get(userId);
            if (items != null) {
                items.clear();

                if (location.beDebug())
                    SimpleLogger.log(Severity.DEBUG, category, location, DCName, CSNName,
                            "EB.uwl.cr0146",
                            "MemCache.cleanCacheForUser(" + userId + ")",
                            new Object[] {});
            }
        }
    }

    /**
     * Clear the retrieval time log.
     */
    private void cleanLog() {
        log.clear();
    }

    /**
     * Destroys entire MemCache.
     */
    public void destroyCache() {
        // Only the per-user maps and the log are dropped. intextMapping survives, so internal ids
        // stay stable across a destroy.
        cache.clear();
        cleanLog();

        if (location.beDebug())
            SimpleLogger.log(Severity.DEBUG, category, location, DCName, CSNName,
                    "EB.uwl.cr0147",
                    "MemCache has been destroyed for all users.", new Object[] {});
    }

    /**
     * Read a cached item back.
     * 
     * @param userId
     * @param itemId
     *            Identifies the item uniquely.
     * @return The Item object.
     */
    public Item getItem(String userId, long itemId) {

        Item item = null;
        ConcurrentHashMap<Long, Item> items = cache
                .get(userId);
        if (items != null)
            item = items.get(Long.valueOf(itemId));

        if (location.beDebug())
            SimpleLogger.log(Severity.DEBUG, category, location, DCName, CSNName,
                    "EB.uwl.cr0148",
                    "MemCache.getItem() for user/itemId: " + userId + "/"
                            + itemId, new Object[] {});
        return item;
    }

    /**
     * Retrieve an item from cache.
     * 
     * @param systemId
     *            id of the source system
     * @param externalId
     *            unique id in source system
     * @param userId
     *            user whose cache is searched
     * @return the requested Item, null if not found.
     */
    public Item getItemByExtId(String systemId, String externalId, String userId) {
        if (userId == null)
            return null;

        Item ret = null;
        ConcurrentHashMap<Long, Item> items;
        Long intId;

        String cachelessKey = makeKey(externalId, systemId);

        // A mapping hit only means some user cached this item. The lookup can still return null
        // for this user.
        if (intextMapping.containsKey(cachelessKey)) // otherwise no such item
        // is in the cache
        {
            intId = intextMapping.get(cachelessKey);
            items = cache.get(userId);
            if (items != null)
                ret = items.get(intId);
        }

        if (location.beDebug())
            SimpleLogger
                    .log(
                            Severity.DEBUG,
                            category,
                            location,
                            DCName,
                            CSNName,
                            "EB.uwl.cr0149",
                            "MemCache.getItemByExtId() for user: "
                                    + userId
                                    + ", system: "
                                    + systemId
                                    + ", extId: "
                                    + externalId
                                    + " is returning item with intId: "
                                    + (ret == null ? "null" : new Long(ret
                                            .getInternalId()).toString()),
                            new Object[] {});
        return ret;
    }

    /**
     * Get all items data from a the items cached for a specific user with a
     * specific item type.
     * 
     * @param userId
     *            Corresponding cache's user id
     * @param itemType
     *            Specific item type.
     * @param substUser
     * @return All item details.
     */
    public ItemCollection getItems(String userId, String itemType,
            String substUser) {

        if (itemType == null)
            return null;

        ItemCollection ret = null;
        // A user with no map gives null, not an empty collection. A user with a map but no matches
        // gives an empty collection.
        if (cache.containsKey(userId)) {

            ret = new ItemCollection();
            ConcurrentHashMap<Long, Item> items = cache
                    .get(userId);

            if (items != null) {
                boolean typeMatch;
                Item item;
                for (Iterator<Map.Entry<Long,Item>> it = items.entrySet().iterator(); it.hasNext();) {
                    Map.Entry<Long,Item> entry = it.next();
                    item = entry.getValue();
                    
                    typeMatch = ItemType.matchType(item.getItemType(), itemType);
                    
                    if (typeMatch) {
                        // Inclusion rule shared with the counting methods. An item counts if it
                        // was substituted for substUser, or if substUser is the user and the item
                        // is the user's own. With no substUser given, every matching item counts.
                        if (item.getSubstitutedFor() != null
                                && item.getSubstitutedFor().equals(substUser)) {
                            ret.add(item);
                        } else if (userId.equals(substUser)
                                && item.getSubstitutedFor() == null) {
                            ret.add(item);
                        } else if (substUser == null || substUser.length() == 0) {
                            ret.add(item);
                        }
                    }
                } // while
            } // if items != null
        } // if cache.containsKey(userId)

        if (location.beDebug()) {
            int retSize = 0;
            if (ret != null)
                retSize = ret.size();

            SimpleLogger.log(Severity.DEBUG, category, location, DCName, CSNName,
                    "EB.uwl.cr0150", "MemCache.getItems() for user " + userId
                            + " and itemType " + itemType + " returning "
                            + retSize + " items.", new Object[] {});
        }

        return ret;
    }

    /**
     * Get the number of cached items of one itemtype for a user.
     * 
     * @param userId
     * @param itemType
     * @param substUser
     * @return the number of matching items
     */
    public int getNumberOfItemsPerItemType(String userId, String itemType,
            String substUser) {
        int ret = 0;
        boolean typeMatch = false;
        if (cache.containsKey(userId)) {
            ConcurrentHashMap<Long, Item> items = cache
                    .get(userId);
            // Assumes a non-null map once containsKey is true. A concurrent destroyCache between
            // the two calls would throw here.
            Iterator<Map.Entry<Long,Item>> it = items.entrySet().iterator();

            Item oneItem = null;
            Map.Entry<Long,Item> entry = null;

            while (it.hasNext()) {
                entry = it.next();
                oneItem = entry.getValue();
                typeMatch = ItemType.matchType(entry.getValue().getItemType(),
                        itemType);
                if (typeMatch) {
                    if (userId.equals(substUser)
                            && oneItem.getSubstitutedFor() == null) {
                        ret++;
                    } else if (oneItem.getSubstitutedFor() != null
                            && oneItem.getSubstitutedFor().equals(substUser)) {
                        ret++;
                    } else if (substUser == null || substUser.length() == 0) {
                        ret++;
                    }
                }
            }// while
        }
        if (location.beDebug())
            SimpleLogger.log(Severity.DEBUG, category, location, DCName, CSNName,
                    "EB.uwl.cr0151",
                    "MemCache.getNumberOfItemsPerItemType() - Number of items with itemtype "
                            + itemType + " for user " + userId
                            + " and substUser " + substUser + " are " + ret,
                    new Object[] {});
        return ret;
    }

    /**
     * Get the number of new items per itemType for a user.
     * 
     * @param userId
     *            User for which the number should be fetched
     * @param itemType
     *            Specific requested itemtype
     * @param substUser
     *            substitute for a user
     * @return The number of cached items with status new (per itemtype).
     */
    public int getNumberOfNewItemsPerItemType(String userId, String itemType,
            String substUser) {
        int ret = 0;
        Item item = null;
        ConcurrentHashMap<Long, Item> items = null;
        Map.Entry<Long, Item> entry = null;

        if (cache.containsKey(userId)) {
            items = cache.get(userId);
            Iterator itItems = items.entrySet().iterator();

            while (itItems.hasNext()) {
                entry = (Map.Entry) itItems.next();
                item = entry.getValue();

                if (ItemType.matchType(item.getItemType(), itemType)
                        && item.getStatus().equals(StatusEnum.NEW)) {
                    if (item.getSubstitutedFor() != null
                            && item.getSubstitutedFor().equals(substUser))
                        ret++;
                    else if (userId.equals(substUser)
                            && item.getSubstitutedFor() == null)
                        ret++;
                    else if (substUser == null || substUser.length() == 0)
                        ret++;
                }
            }
        }

        if (location.beDebug())
            SimpleLogger.log(Severity.DEBUG, category, location, DCName, CSNName,
                    "EB.uwl.cr0152",
                    "MemCache.getNumberOfNewItemsPerItemType() - Number of new items with itemtype "
                            + itemType + " for user " + userId
                            + " and substUser " + substUser + " are " + ret,
                    new Object[] {});

        return ret;
    }

    /**
     * How old are our items in the cache at the most?
     * 
     * @param itemTypes
     *            The ItemTypes for which the last retrieval times are to be
     *            found.
     * @return The oldest retrieval time.
     */
    public Timestamp getOldestRetrievalTime(String[] itemTypes) {

        Timestamp ret = null;
        if (itemTypes == null)
            return ret;

        List<Long> timeList = new ArrayList<Long>();
        int n = itemTypes.length;
        Iterator it;
        for (int i = 0; i < n; i++) {
            it = log.entrySet().iterator();
            Map.Entry<String, Long> listEntry;
            while (it.hasNext()) {
                listEntry = (Map.Entry<String, Long>) it.next();
                // Suffix match on the "userId@itemType" key, across all users. For type "task"
                // this also picks up keys ending in "subtask". The earliest tap wins, giving the
                // least fresh cache.
                if (listEntry.getKey().endsWith(itemTypes[i]))
                    timeList.add(listEntry.getValue());
            }
        }

        if (timeList.size() != 0) {
            // Ascending sort, so index 0 holds the oldest timestamp in epoch milliseconds.
            Collections.sort(timeList);
            ret = new Timestamp((timeList.get(0)).longValue());
        }

        if (location.beDebug())
            SimpleLogger.log(Severity.DEBUG, category, location, DCName, CSNName,
                    "EB.uwl.cr0153",
                    "MemCache.getOldestRetrievalTime() is returning "
                            + (ret == null ? "null" : new Long(ret.getTime())
                                    .toString()), new Object[] {});
        return ret;
    }

    /**
     * Get total number of items for a user over several itemtypes.
     * 
     * @param userId
     *            User for which the number should be fetched
     * @param itemTypes
     *            Itemtypes in question
     * @param substUser
     *            substitute for a user
     * @return The number of cached items of the given itemtypes.
     */
    public int getTotalNumberOfItems(String userId, String[] itemTypes,
            String substUser) {
        int ret = 0;
        // Called with a null userId, the concurrent map's get throws before the null check below
        // is reached.
        ConcurrentHashMap<Long, Item> items = cache.get(userId);

        if (userId != null && items != null) {
            for (String itemType : itemTypes) {
                // Each type is counted with a separate pass over the user's items, so the cost is
                // the number of types times the number of items. An item matching two of the types
                // is counted twice.
                ret += getNumberOfItemsPerItemType(userId, itemType, substUser);
            }
        }

        if (location.beDebug())
            SimpleLogger.log(Severity.DEBUG, category, location, DCName, CSNName,
                    "EB.uwl.cr0154",
                    "MemCache.getTotalNumberOfItems() - Total number of items for "
                            + userId + " and substUser " + substUser
                            + " with itemtypes " + itemTypes + " are " + ret,
                    new Object[] {});

        return ret;
    } // getTotalNumberOfItems()

    /**
     * Get all unique itemtypes and their counts for a specific user from Item
     * Cache.
     * 
     * @param count
     *            initial itemtype/count array. Returned unchanged if the user
     *            has no cache.
     * @param context
     *            object associated with this call. Can't be null.
     * @param substUser
     *            substitute for a user
     * @return Array of ItemTypeCount objects, one for each unique item type and
     *         its number.
     */
    public ItemTypeCount[] getItemTypeAndCountForUser(ItemTypeCount[] count,
            UWLContext context,
            String substUser) {
        Item item = null;
        ConcurrentHashMap<Long, Item> items = cache
                .get(context.getUserId());
        if (items == null) {
            return count;
        }

        HashMap<String, ItemTypeCount> itcMap = new HashMap<String, ItemTypeCount>();
        // The caller's ItemTypeCount objects are put into the map as they are, so the add(1) calls
        // below change the caller's array entries too.
        int n = count.length;
        for (int i = 0; i < n; i++)
            itcMap.put(count[i].getItemType(), count[i]);

        Map.Entry entry = null;
        String itemType = null;
        Iterator it = items.entrySet().iterator();
        while (it.hasNext()) {
            entry = (Map.Entry) it.next();
            item = (Item) entry.getValue();
            itemType = item.getItemType();

            if (!itcMap.containsKey(itemType)) {
                // New types start at 0 so that the removal branch below can drop types that never
                // get a match.
                ItemTypeCount one = new ItemTypeCount(itemType);
                one.setCount(0);
                itcMap.put(itemType, one);
            }

            if (item.getSubstitutedFor() != null
                    && item.getSubstitutedFor().equals(substUser))
                itcMap.get(itemType).add(1);
            else if (context.getUserId().equals(substUser)
                    && item.getSubstitutedFor() == null)
                itcMap.get(itemType).add(1);
            else if (substUser == null || substUser.length() == 0)
                itcMap.get(itemType).add(1);
            else if (itcMap.get(itemType).getCount() == 0)
                itcMap.remove(itemType);
        }

        if (itcMap.size() == 0)
            return count;

        ArrayList<ItemTypeCount> itcList = new ArrayList<ItemTypeCount>();
        itcList.addAll(itcMap.values());
        // Sorted in reverse natural order of ItemTypeCount. The ordering itself is defined by
        // ItemTypeCount.
        Collections.sort(itcList, Collections.reverseOrder());

        int size = itcList.size();
        ItemTypeCount[] ret = new ItemTypeCount[size];
        itcList.toArray(ret);

        if (location.beDebug())
            SimpleLogger
                    .log(Severity.DEBUG, category, location, DCName, CSNName,
                            "EB.uwl.cr0155",
                            "MemCache.getItemTypeAndCountForUser() - Userid: "
                                    + context.getUserId() + " nrof itemtypes: "
                                    + size, new Object[] {});

        return ret;
    }

    /**
     * Create cache resource for an individual user.
     * 
     * @param userId
     *            User whose cache is to be initialized.
     */
    public void initMemCacheForUser(String userId) {
        // Check-then-put is not atomic. Two concurrent first pushes can each install a map, and
        // the loser's item then sits in a map that was replaced.
        if (!cache.containsKey(userId)) {
            cache.put(userId, new ConcurrentHashMap<Long, Item>());
            if (location.beDebug())
                SimpleLogger.log(Severity.DEBUG, category, location, DCName, CSNName,
                        "EB.uwl.cr0156",
                        "MemCache.initMemCacheForUser() - Cache has been initialized for user "
                                + userId, new Object[] {});
        }
    }

    /**
     * Checks if the given user's cache is valid for the current time.
     * 
     * @param userId
     *            Corresponding cache's user id
     * @param itemType
     *            Specific item type to check.
     * @return true if the items of this type were retrieved no longer than
     *         CACHE_VALIDITY seconds ago, false otherwise.
     */
    public boolean isValidFor(String userId, String itemType) {

        boolean ret = false;
        long now = System.currentTimeMillis();

        if (userId != null && itemType != null) {
            String key = userId + "@" + itemType;
            Long lastConn = null;
            if (log.containsKey(key)) {
                lastConn = log.get(key);
                // Whole seconds, rounded down, so up to CACHE_VALIDITY + 0.999 s still counts as
                // valid. With CACHE_VALIDITY 60, a tap 60 900 ms ago gives 60, which is valid,
                // while 61 000 ms gives 61, which is not.
                if (((now - lastConn.longValue()) / 1000) <= CACHE_VALIDITY)
                    ret = true;
            }
        }
        // Any invalid answer, including a missing tap or a null argument, evicts that type for the
        // user. A caller seeing false must reload.
        if (!ret) // clean outworn items
            clean(userId, itemType);

        if (location.beDebug())
            SimpleLogger.log(Severity.DEBUG, category, location, DCName, CSNName,
                    "EB.uwl.cr0157", "MemCache.isValidFor() - user: " + userId
                            + " itemtype: " + itemType + " returns: " + ret,
                    new Object[] {});

        return ret;
    }

    /**
     * Delete one item from the user's cache.
     * 
     * @param userId
     * @param systemId
     *            the system where the cached item comes from
     * @param itemExtId
     * @return Deletion's successfulness.
     */
    public boolean deleteItem(String userId, String systemId, String itemExtId) {

        if (userId == null)
            return false;

        if (cache.containsKey(userId)) {
            ConcurrentHashMap<Long, Item> items = cache
                    .get(userId);

            String key = makeKey(itemExtId, systemId);
            Long intId = intextMapping.get(key);
            // The mapping is only removed once no other user still holds a copy of the item, so
            // those copies stay findable by external id.
            if (intId != null)
                items.remove(intId);
            if (intId == null || !isCachedForAnyUser(intId))
                intextMapping.remove(key);

            if (location.beDebug())
                SimpleLogger.log(Severity.DEBUG, category, location, DCName, CSNName,
                        "EB.uwl.cr0158",
                        "MemCache.deleteItem() - " + "Removed one item (extId: "
                                + itemExtId + " for user " + userId,
                        new Object[] {});

            // Reports true whenever the user has a map, even if no such item was cached.
            return true;
        }
        // else: user has no cache
        return false;
    }

    /**
     * Tells whether any user's cache still holds an item with the given
     * internal id.
     */
    private boolean isCachedForAnyUser(Long intId) {
        for (ConcurrentHashMap<Long, Item> userItems : cache.values())
            if (userItems.containsKey(intId))
                return true;
        return false;
    }

    /**
     * Delete one item, given by its internal id, from the user's cache. The
     * intext mapping of the item is removed once no other user holds it.
     * 
     * @param userId
     * @param itemIntId
     * @return Deletion's successfulness.
     */
    public boolean deleteItem(String userId, long itemIntId) {
        if (userId == null)
            return false;

        ConcurrentHashMap<Long, Item> items = cache
                .get(userId);
        if (items != null) {
            Item item = items.get(new Long(itemIntId));
            if (item == null)
                return false;
            String itemExtId = item.getExternalId();
            String key = makeKey(itemExtId, item.getSystemId());
            items.remove(new Long(itemIntId));
            if (!isCachedForAnyUser(itemIntId))
                intextMapping.remove(key);

            if (location.beDebug())
                SimpleLogger.log(
                    Severity.DEBUG,
                    category,
                    location,
                    DCName,
                    CSNName,
                    "EB.uwl.cr0159",
                    "MemCache.deleteItem(user, intid) - "
                        + "Removed one item (intId: " + itemIntId 
                        + " extId: "+ itemExtId + " for user "
                        + userId, new Object[] {});

            return true;
        }
        return false;
    }

    /**
     * Delete some items from all users' caches.
     * 
     * @param system
     * @param externalIds
     */
    public void deleteItems(String system, List externalIds) {
        List<Long> intIds = new ArrayList<Long>();
        Iterator it = externalIds.iterator();

        while (it.hasNext()) {
            // Ids are resolved before any deletion, because deleteItem below removes the mappings
            // the lookup needs.
            intIds.add(intextMapping.get(makeKey((String) it.next(),
                    system)));
        }
        it = cache.entrySet().iterator();
        String userId;
        Map.Entry entry;
        Iterator intIdIt;
        Long intId;
        while (it.hasNext()) {
            entry = (Map.Entry) it.next();
            userId = (String) entry.getKey();
            intId = null;
            intIdIt = intIds.iterator();

            while (intIdIt.hasNext()) {
                intId = (Long) intIdIt.next();
                // The first user's deletion removes the mapping, but the ids were captured above,
                // so later users are still reached.
                if (intId != null)
                    deleteItem(userId, intId.longValue());
            }// while(intIdIt.hasNext())
        }// while(it.hasNext())
    }// deleteItems

    /**
     * Add a tap to the user's log for a certain itemType with a timestamp to
     * remember that any previous items with this itemType are valid till now.
     * 
     * @param userId
     * @param itemType
     *            The tapped itemType.
     */
    private void touchLog(String userId, String itemType) {
        if (userId != null && itemType != null)
            log.put(userId + "@" + itemType, new Long(System
                    .currentTimeMillis()));
    }

    /**
     * Update a cache entry with new Item object, if the item is already in the
     * cache
     * 
     * @param item
     * @return the ID of the updated item
     */
    public long updateItem(Item item) {
        String operation = "Not updated";
        long ret = -1;
        String userId = item.getUserId();

        // get the internal id of the item
        String cachelessKey = makeKey(item.getExternalId(), item.getSystemId());
        if (intextMapping.containsKey(cachelessKey)) // otherwise no such item
                                                        // is in the cache
        {
            // get the object and overwrite it in the cache
            long internalId = (intextMapping.get(cachelessKey)).longValue();
            item.setInternalId(internalId);
            // Items of a user without a map are not cached, and -1 is returned.
            if (cache.get(userId) != null) {
                // put returns the previous entry. Null means the item was new for this user, even
                // though its mapping already existed.
                if ((cache.get(userId).put(internalId, item)) == null)
                    operation = "Added";
                else
                    operation = "Updated";
                ret = internalId;
            }
        }

        if (location.beDebug())
            SimpleLogger.log(Severity.DEBUG, category, location, DCName, CSNName,
                    "EB.uwl.cr0160",
                    "MemCache.updateItem(item) - " + operation
                            + " one item (intId: " + ret + ")", new Object[] {});

        return ret;
    }

    /**
     * Adds to the given set all substituted for users of the items cached for
     * the given context's user. The status of the items is NOT checked here.
     * 
     * If an item type is given, only items matching this type are considered.
     * 
     * @param ret
     *            Set with the substituted for user ids added.
     * @param context
     * @param itemType
     */
    public void getSubstitutedForUsersWithItems(Set<String> ret, UWLContext context, String itemType) {

        ConcurrentHashMap<Long, Item> items = cache.get(context.getUserId());
        if (items != null) {
            Iterator itMap = items.entrySet().iterator();
            Map.Entry<Long,Item> entry = null;
            Item oneItem = null;
            while (itMap.hasNext()) {
                entry = (Map.Entry<Long,Item>) itMap.next();
                oneItem = entry.getValue();
                if (itemType == null || ItemType.matchType(oneItem.getItemType(), itemType)) {
                    if (oneItem.getSubstitutedFor() != null) {
                        // Adds to the caller's set without clearing it, so results from several
                        // calls accumulate.
                        ret.add(oneItem.getSubstitutedFor());
                    }
                }
            }
        }

        if (location.beDebug())
            SimpleLogger.log(Severity.DEBUG, category, location, DCName, CSNName,
                    "EB.uwl.cr0161",
                    "MemCache.getSubstitutedForUsersWithItems(Set, UWLContext, String) - returns #" + ret.size() + " users.", new Object[] {});

    }

}
