package com.sap.netweaver.bc.uwl.core.cache;

import com.sap.netweaver.bc.uwl.Attachment;
import com.sap.netweaver.bc.uwl.Attribute;
import com.sap.netweaver.bc.uwl.GroupAction;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ItemCollection;
import com.sap.netweaver.bc.uwl.PriorityEnum;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.StatusEnum;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.admin.IPropertiesManager;
import com.sap.netweaver.bc.uwl.admin.SystemStatistics;
import com.sap.netweaver.bc.uwl.config.CacheSettings;
import com.sap.netweaver.bc.uwl.config.CompoundExpression;
import com.sap.netweaver.bc.uwl.config.CustomAttributes;
import com.sap.netweaver.bc.uwl.config.ItemType;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.connect.ConnectorResult;
import com.sap.netweaver.bc.uwl.connect.IOptimizedPullSupport;
import com.sap.netweaver.bc.uwl.connect.IProviderConnector;
import com.sap.netweaver.bc.uwl.core.SingletonsManager;
import com.sap.netweaver.bc.uwl.core.TaskUtils;
import com.sap.netweaver.bc.uwl.core.config.UWLConfigurationManager;
import com.sap.netweaver.bc.uwl.core.connect.AbstractProviderConnector;
import com.sap.netweaver.bc.uwl.core.db.CacheLogAccessor;
import com.sap.netweaver.bc.uwl.core.db.ItemAccessor;
import com.sap.netweaver.bc.uwl.core.db.ItemConstraints;
import com.sap.netweaver.bc.uwl.core.db.PrimaryKeyGenerator;
import com.sap.netweaver.bc.uwl.core.odi.DesktopManager;
import com.sap.netweaver.bc.uwl.core.session.SessionManager;
import com.sap.netweaver.bc.uwl.core.session.UWLSession;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.db.ConnectionFactory;
import com.sap.netweaver.bc.uwl.utils.db.DatabaseUtil;
import com.sap.netweaver.bc.uwl.utils.db.Transaction;
import com.sap.security.api.IUser;
import com.sap.tc.logging.Location;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public final class CacheManager extends BaseCacheManager
{
  protected static Location location = Location.getLocation(CacheManager.class.getName());
  private CacheLogAccessor cacheLog = CacheLogAccessor.getInstance();
  private ItemAccessor onlyItemAccess = ItemAccessor.getInstance();
  private SessionManager sessionManager = null;
  private DesktopManager desktopManager = null;

  /**
   * Holds one SystemStatistics per system id. The reportSystemConnection methods create entries
   * lazily under a lock on this table.
   */
  private final Hashtable systemsToConnectionStatistics = new Hashtable(3);


  public CacheManager(SingletonsManager singletonsManager)
  {
    super(singletonsManager);
    this.sessionManager = singletonsManager.getSessionManager();
    this.desktopManager = DesktopManager.getInstance(this.sessionManager);
  }

  private final Random random = new Random();
  /**
   * 1000 * 60 * 60 * 24 * 30 = 2,592,000,000 ms, which needs the long literals; with int
   * arithmetic the product would overflow.
   */
  private static final long DEFAULT_EXPIRY_TIME = 1000L * 60L * 60L * 24L * 30L; // Thirty days in milli seconds
  private static final long SESSION_EXPIRY_TIME = 1000L * 60L * 60L; // One hour in milli seconds


  /**
   * Logs a failed SQL attempt and, while retries remain, pauses for a random interval before the
   * caller tries again. With reTry 0 it only records the exception and returns without sleeping,
   * so the last attempt never waits. connOk only selects the log wording: a connection was
   * obtained, so a deadlock is suspected, or none was, so a timeout is suspected.
   */
  private final void handleSqlException(String method, SQLException ex, boolean connOk, int reTry)
  {
    if (reTry == 0) {
      location.catching(ex);
      return;
    }
    Logger.logSqlException(location, ex);
    if (connOk) {
      location.debugT(" Deadlock might have happened, will try :" + reTry + " : times again ");
    } else {
      location.debugT(" Timeout might have happened, will try :" + reTry + " : times again ");
    }
    if (reTry > 0) {
      // The random pause spreads competing threads apart. With reTry 4, nextInt(4) gives 0..3, so
      // sleepTime is 1..4 and the pause is 400 to 1600 ms. Fewer remaining retries mean shorter
      // pauses. reTry must be positive here, because nextInt rejects 0.
      int sleepTime = random.nextInt(reTry) + 1;
      try { Thread.sleep(sleepTime * 400); } catch (Exception e) { location.debugT(e.getMessage()); }
    }
  }



  /**
   * Inserts new items into cache for the user 'userId' and returns the number of items that could be written to the cache
   * Only 'xnewItems' are used to insert into cache. Hence this method expects only new items to be passed in
   **/
  private int internalInsertNewItems(Transaction extlTransaction, UWLContext context, long longUserId/*internal user Id */, String userId, String connector, String system, List xnewItems)
      throws SQLException, UWLException
  {
    int size = xnewItems.size();
    int ret = 0;
    if (size == 0)
      return ret;

    // There are items that are to be inserted  in this code path
    UWLConfigurationManager config = sessionManager.internalGetConfig(context);
    long currentTime = getCurrentTime();
    List insertableItems = new ArrayList(size);
    for (int i = 0; i < size; ++i) {
      Item item = (Item) xnewItems.get(i);
      if (prepareItemForInsert(item, config, currentTime) == false) {
        traceItem(item, " Item Type not set for the Item", true);
        Logger.ITEMS.warningT(location, "Can not save item with subject " + item.getSubject());
        continue;
      }
      insertableItems.add(item);
    }
    // From here on only insertableItems is used, so items rejected by prepareItemForInsert are
    // neither written nor announced.
    xnewItems = null;

    // reassign all item ids
    int newCount = insertableItems.size();
    long itemIdKey = -1;

    if (newCount > 0)
      itemIdKey = PrimaryKeyGenerator.getNextNumbers("OBJECT_ID", newCount);

    if (bTraceInfo)
      location.debugT(" inserting <" + newCount + ">new items for user :" + userId);

     // A null external transaction means each item gets its own transaction. A failure then loses
     // only that item and not the whole batch.
     boolean myTx = (extlTransaction == null);

    for (int i = 0; i < newCount; ++i) {
      Item item = (Item) insertableItems.get(i);
      Transaction t = null;
      if (myTx)
        t = new Transaction();
      else
        t = extlTransaction;
      try {
        boolean bNewIdUsed = false;
        if (item.getInternalId() == -1) {
          item.setInternalId(itemIdKey);
          bNewIdUsed = true;
          ++itemIdKey;
        }      
        long id = insertItem(item, t, userId, longUserId);
        // -- begin : insert attributes for item
        Map map = item.getAttributes();
        if (map.size() != 0) {
          Logger.beginSubComponentMonitoring(context, "EP:KM:UWL.database.caching.insertItems.attributes");
          // Ids for all items are now set newly, hence all items are inserts, so no need to delete attributes.
          // That is only required when updating an existing item. 
          if (bNewIdUsed == false)
            attribAccess.deleteAllAttributes(id, t.getConnection());
          Attribute attrs[] = new Attribute[map.size()];
          map.values().toArray(attrs);
          attribAccess.insert(id, attrs, t);
          Logger.endSubComponentMonitoring(context, "EP:KM:UWL.database.caching.insertItems.attributes");
        }
        if (myTx)
          t.commit();
        ++ret;
      } catch (SQLException ex) {
        traceItem(item, " unable to save new item ", true);
        Logger.logSqlException(location, ex);
        // A likely cause of a failure here is a duplicate key, when a connector first delivers an
        // item as shared and later as non-shared under the same key.
        location.debugT("Duplicate key exception ?" + "connector first gives an item with shared and later gives item as non shared");
        if (myTx)
          t.rollback();
        continue;
      } finally {
        if (myTx)
          t.end();
        t = null;
      }
    }//for
    // Listeners are notified with every insertable item, including ones whose insert failed above.
    fireDesktopManager(context, userId, insertableItems);

    return ret;
  }


  /**
   * Announces new items for one user. A null or empty list is a no-op. With a user object in the
   * context, the IUser overload is used; otherwise the plain user id is passed.
   */
  private void fireDesktopManager(UWLContext context, String userId, List items)
  {
    if ((items == null) || (items.size() == 0)) {
      if (bTraceInfo)
        location.debugT(" No new items to fire for user:" + userId);
      return;
    }
    IUser user = (context == null) ? null : context.getUser();
    if (user == null) {
      desktopManager.onNewItemsRetrieved(userId, null, new ItemCollection(items));
    } else {
      desktopManager.onNewItemsRetrieved(user, null, new ItemCollection(items));
    }
  }


  /**
   * Announces one shared item to each user in turn. The same Item instance is reused and its user
   * is rewritten before each call, so after the loop it carries the last user of the set.
   */
  private void fireDesktopManager(Item item, Set users)
  {
    Iterator it = users.iterator();
    ItemCollection items = new ItemCollection();
    items.add(item);
    while (it.hasNext()) {
      String user = (String) it.next();
      item.setUser(user);
      desktopManager.onNewItemsRetrieved(user, item.getItemType(), items);
    }
  }


  /**
   * Copies the fields that differ from newItem onto oldItem and returns true if anything changed,
   * so the caller can queue oldItem for an update. Status, priority, subject, processor,
   * substitutedFor, the attachment and memo counts and the due date are always compared. The
   * remaining fields are compared only when checkAllAttributes is set, because only then are they
   * fetched from the provider.
   */
  private boolean checkItemForUpdation(Item oldItem, Item newItem, boolean checkAllAttributes) 
  {
    boolean ret = false;
    // check status
    StatusEnum os = oldItem.getStatus();
    StatusEnum ns = newItem.getStatus();
    if (os != ns) {
      oldItem.setStatus(ns);
      ret = true;
    }

    // check priority
    PriorityEnum op = oldItem.getPriority();
    PriorityEnum np = newItem.getPriority();
    if (op != np) {
      oldItem.setPriority(np);
      ret = true;
    }

    // check subject
    String osub = oldItem.getSubject();
    // A null cached subject is treated as "" so that a provider subject of "" does not count as a
    // change. A null new subject against a non-null cached one does count as a change.
    if (osub == null)
      osub = "";
    if (!osub.equals(newItem.getSubject())) {
      oldItem.setSubject(newItem.getSubject());
      ret = true;
    }

    // check processor
    String oldProc = oldItem.getProcessor();
    String newProc = newItem.getProcessor();
    if (oldProc != null) {
      if (!oldProc.equals(newProc)) {
        oldItem.setProcessor(newProc);
        ret = true;
      }
    } else {
      if (newProc != null) {
        oldItem.setProcessor(newProc);
        ret = true;
      }
    }

    // check substituted for
    String oldSubst = oldItem.getSubstitutedFor();
    // A new substitutedFor that is blank after trimming is not copied over a null cached value, so
    // whitespace alone never creates an update.
    if (oldSubst != null) {
      if (!oldSubst.equals(newItem.getSubstitutedFor())) {
        oldItem.setSubstitutedFor(newItem.getSubstitutedFor());
        ret = true;
      }
    } else {
      String newSubst = newItem.getSubstitutedFor();
      if (newSubst != null) {
        newSubst = newSubst.trim();
        if (newSubst.length() > 0) {
          oldItem.setSubstitutedFor(newSubst);
          ret = true;
        }
      }
    }

	  int oldCount = oldItem.getAttachmentCount();
    int newCount = newItem.getAttachmentCount();
    // get atleast what connectors are giving
    if (newCount >= 0) {
      if (newCount != oldCount) {
        oldItem.setAttachmentCount(newCount);
        ret = true;
      }
    }

    // get whatever is there in provider but cache only for indicative of the icon
    if (newCount == -1) {
      if (oldCount == 0) {//always set it back if it was 0  to true
        oldItem.setAttachmentCount(newCount);
        ret = true;
      }
    }

    // do not refresh attachment header
    if (newCount == -2) {
      if (oldCount == 0) {// always set it back if it was 0 to true
        oldItem.setAttachmentCount(newCount);
        ret = true;
      }
    }

    // check worknotes / memos
    oldCount = oldItem.getMemoCount();
    newCount = newItem.getMemoCount();
    // A memo count of 0 or less from the connector is ignored, so a cached memo count is never
    // lowered to 0 here.
    if (newCount > 0) {
      if (newCount != oldCount) {
        oldItem.setMemoCount(newCount);
        ret = true;
      }
    }

    // check dueDate
    Date oldDueDate = oldItem.getDueDate();
    Date newDueDate = newItem.getDueDate();
    // datesEqual treats a null new date as equal. The extra branch clears a cached due date when a
    // non-hollow item arrives without one. Hollow (shared) items may lack a due date without
    // wiping the cached value.
    if (!datesEqual(oldDueDate, newDueDate)) {
      oldItem.setDueDate(newDueDate);
      ret = true;
    } else {
      // Non-short-circuit & is used, so newItem.isHollow() is always evaluated. The result is the
      // same as with &&.
      if ((!newItem.isHollow() & (newDueDate == null)) & (oldDueDate != null)) { // not a hollow(the shareds) and if due date is null in current and due date is set in cache
        oldItem.setDueDate(newDueDate);
        ret = true;
      }
    }

    if (checkAllAttributes) // custom attributes are fetched when only this is true
    {
      Date oldDate = oldItem.getCreatedDate();
      Date newDate = newItem.getCreatedDate();
      // For a null old date the change test is "new is not null". Otherwise datesEqual is used,
      // which also ignores a null new date, so a set date is never cleared by these two checks.
      if ((oldDate == null)?(newDate != null):(!datesEqual(oldDate, newDate))) {
        oldItem.setCreatedDate(newDate);
        ret = true;
      }

      oldDate = oldItem.getExpiryDate();
      newDate = newItem.getExpiryDate();
      if ((oldDate == null)?(newDate != null):(!datesEqual(oldDate, newDate))) {
        oldItem.setExpiryDate(newDate);
        ret = true;
      }

      String oldString = oldItem.getDescription();
      String newString = newItem.getDescription();
      if ((oldString == null)?(newString != null):(!oldString.equals(newString))) {
        oldItem.setDescription(newString);
        ret = true;
      }

      oldString = oldItem.getCreatorId();
      newString = newItem.getCreatorId();
      if ((oldString == null)?(newString != null):(!oldString.equals(newString))) {
        oldItem.setCreatorId(newString);
        ret = true;
      }

      oldString = oldItem.getAppContext();
      newString = newItem.getAppContext();
      if ((oldString == null)?(newString != null):(!oldString.equals(newString))) {
        oldItem.setAppContext(newString);
        ret = true;
      }

      oldString = oldItem.getExternalObjectId();
      newString = newItem.getExternalObjectId();
      if ((oldString == null)?(newString != null):(!oldString.equals(newString))) {
        oldItem.setExternalObjectId(newString);
        ret = true;
      }

      oldString = oldItem.getExecutionUrl();
      newString = newItem.getExecutionUrl();
      if ((oldString == null)?(newString != null):(!oldString.equals(newString))) {
        oldItem.setExecutionUrl(newString);
        ret = true;
      }

      oldString = oldItem.getItemType();
      newString = newItem.getItemType();
      if ((oldString == null)?(newString != null):(!oldString.equals(newString))) {
        oldItem.setItemType(newString);
        ret = true;
      }

      boolean oldBool = oldItem.isDeclinable();
      boolean newBool = newItem.isDeclinable();
      if (oldBool != newBool) {
        oldItem.setDeclinable(newBool);
        ret = true;
      }

      oldBool = oldItem.isLocked();
      newBool = newItem.isLocked();
      if (oldBool != newBool) {
        oldItem.setLocked(newBool);
        ret = true;
      }

      oldBool = oldItem.isLaunched();
      newBool = newItem.isLaunched();
      if (oldBool != newBool) {
        oldItem.setLaunched(newBool);
        ret = true;
      }

      oldBool = oldItem.isHollow();
      newBool = newItem.isHollow();
      if (oldBool != newBool) {
        oldItem.setHollow(newBool);
        ret = true;
      }

      oldBool = oldItem.isEscalated();
      newBool = newItem.isEscalated();
      if (oldBool != newBool) {
        oldItem.setEscalated(newBool);
        ret = true;
      }

      oldBool = oldItem.isRead();
      newBool = newItem.isRead();
      if (oldBool != newBool) {
        oldItem.setRead(newBool);
        ret = true;
      }

      oldString = oldItem.getEscalatedBy();
      newString = newItem.getEscalatedBy();
      if ((oldString == null)?(newString != null):(!oldString.equals(newString))) {
        oldItem.setEscalatedBy(newString);
        ret = true;
      }
    }
    return ret;
  }

  /**
   * Compares two dates ignoring milliseconds. A null newDate counts as equal.
   */
  private boolean datesEqual(Date oldDate, Date newDate)
  {
    // If newDate is not set do not change the date
    if (newDate == null)
      return true;
    if (oldDate == null)
      return false;
    // Uses the default time zone. Zeroing only the milliseconds does not depend on the zone.
    Calendar cal = Calendar.getInstance();

    cal.setTime(oldDate);
    cal.set(Calendar.MILLISECOND,0);
    Date oldValue = cal.getTime();

    cal.setTime(newDate);
    cal.set(Calendar.MILLISECOND,0);
    Date newValue = cal.getTime();

    return (oldValue.equals(newValue));
  }

  /**
   * Writes each modified item in its own transaction together with its substituted-for link and
   * its read and launched flags. A failure rolls back and skips only that item. The list is sorted
   * in place, which the caller can observe.
   */
  private void updateModifiedItems(List items)
  {
    int size = items.size();
    // Items have to be updated in a sorted order in order to avoid deadlock
    // when multiple threads are updating same set of items but in different orders
    Collections.sort(items);
    for (int i = 0; i < size; ++i) {
      Item one = (Item) items.get(i);
      Transaction t = new Transaction();
      try {
        // update item table
        int ret = onlyItemAccess.update(one, t);
        // An update count other than 1 means the row was missing or ambiguous. This is only
        // logged; the shared link and flags are still written and committed.
        if (ret != 1)
          Logger.logItemWarning(location, Logger.SERVICE, one.getExternalId(), one.getSystemId(), " Item Not updated in the cache : intl id" + one.getInternalId());

        long longUserId = mappings.getUserInternalId(one.getUserId());
        // update substituted for in shared table
        sharedAccessor.updateSubstituedFor(longUserId, one.getInternalId(), one.getSubstitutedFor(), t.getConnection());

        updateUserActionFlag(one, t);
        t.commit();
      } catch (SQLException ex) {
        t.rollback();
        Logger.logItemExceptionWarning(location, Logger.DATABASE, one.getExternalId(), one.getSystemId(), " Updation Fails ", ex);
        continue;
      } finally {
        t.end();
      }
    } // for
  }


  /**
   * Updates each changed attribute in a separate transaction, so one failing attribute does not
   * undo the others. pps may be null; handling of a null statement is left to attribAccess.update.
   */
  private void updateModifiedAttributes(HashMap modifiedAttributesPerItem, PreparedStatement pps)
  {
    PreparedStatement ps = pps;
    Iterator it = modifiedAttributesPerItem.entrySet().iterator();
    while(it.hasNext()) {
      Map.Entry entry = (Map.Entry) it.next();
      Long itemInternalId = (Long) entry.getKey();
      HashMap attributes  = (HashMap) entry.getValue();
      Iterator it2 = attributes.entrySet().iterator();
      while(it2.hasNext()) {
        Transaction t = new Transaction();
        Map.Entry attrEntry = (Map.Entry) it2.next();
        Attribute attribute = (Attribute) attrEntry.getValue();
        try {
          attribAccess.update(itemInternalId.longValue(), attribute, t, ps);
          t.commit();
        } catch (SQLException ex) {
          t.rollback();
          Logger.logExceptionWarning(location, Logger.DATABASE, ex, "Attribute update failed.");
          continue;
        } finally {
          t.end();
        }
        t = null;
      }
    }
  }


  /**
   * Inserts the new attributes of each item as one batch, with up to 5 attempts per item. Setting
   * noOfAttempts to 0 after a commit ends the retry loop. After the fifth failure the item's new
   * attributes are dropped silently, apart from the logged exception.
   */
  private void insertNewAttributes(HashMap newAttributesPerItem)
  {
    Iterator it = newAttributesPerItem.entrySet().iterator();
    while(it.hasNext()) {
      Map.Entry entry = (Map.Entry) it.next();
      Long itemInternalId = (Long) entry.getKey(); 
      int noOfAttempts = 5;
      while (noOfAttempts > 0) {
        --noOfAttempts;
        Transaction t = new Transaction();
        boolean bConnOk = false;
        try {
          Map map = (Map) entry.getValue();
          // Records whether a connection was obtained so the retry log can tell a probable timeout
          // from a probable deadlock.
          bConnOk = t.getConnection() != null;
          Attribute attrs[] = new Attribute[map.size()];
          attrs = (Attribute[]) map.values().toArray(attrs);
          attribAccess.insert(itemInternalId.longValue(), attrs, t);
          t.commit();
          noOfAttempts = 0;
        } catch (SQLException e) {
          handleSqlException("insertNewAttributes", e, bConnOk, noOfAttempts);
          t.rollback();
        } finally {
          t.end();
        }
      } // While over retries
    }
  }


  /**
   * Per item, removes the listed attributes and the item's custom-attribute cache log entry in one
   * transaction. Dropping the log entry means the next validBoAttrsCacheExists call reports no
   * valid cache for that item.
   */
  private void deleteAttributes(HashMap deletedAttributesPerItem)
  {
    Iterator it = deletedAttributesPerItem.entrySet().iterator();
    while(it.hasNext()) {
      Map.Entry entry = (Map.Entry) it.next();
      List attributes = (List) entry.getValue();
      Transaction t = null;
      try {
        Connection con = null;
        t = new Transaction();
        con = t.getConnection();
        Long itemInternalId = (Long) entry.getKey(); 
        // delete attributes
        Iterator it2 = attributes.iterator();
        while(it2.hasNext()){
          String attrName = (String) it2.next();
          attribAccess.remove(con, itemInternalId.longValue(), attrName);
        }
        boCacheLog.delete(itemInternalId.longValue(), con);
        t.commit();
      } catch (SQLException ex) {
        t.rollback();
        Logger.logExceptionWarning(location, Logger.DATABASE, ex, "Attribute delete failed.");
        continue;
      } finally {
        t.end();
        t = null;
      }
    }
  }


  /**
   * This method divides the input collection of items into 3 lists(output lists), the list of new items,
   * the list of modified items and the list of shared items
   **/
  private void separateNewModifiedAndSharedItems(long longUserId, String connector, String system, String userId, ItemCollection items,
                                                 List newItems, List modifiedItems, List sharedOldItemIds,
                                                 boolean compareAttributes, HashMap modifiedCustomAttributesPerItem, HashMap newCustomAttributesPerItem, 
                                                 HashMap deletedCustomAttributesPerItem, Map sharedOldItemSubstUsers)
      throws SQLException
  {
    PreparedStatement ps = null;
    int size = items.size();
    List oldItemIds = new ArrayList();
    // One connection and one prepared id-lookup statement are reused for the whole collection.
    // Both are closed in finally, even when a lookup throws.
    Connection connection = ConnectionFactory.getConnectionFromInstance();
    try{
      ps = onlyItemAccess.getIdStatement(connection);
      for (int i = 0; i < size; ++i) 
      {
        Item item = items.get(i);
        if (item == null) 
          Logger.CONNECTOR.warningT(location, " item is null inside item collection. Check the Connector code.");        
        else 
        {
          if (!userId.equals(item.getUserId())) 
            Logger.CONNECTOR.warningT(location, item.getExternalId() + item.getSystemId() +" User ids mismatch" + userId + " and " + item.getUserId());
          else 
          {
            long tmpId = findId(ps, longUserId, item.getConnectorId(), item.getSystemId(), item.getExternalId(), item.isShared());
            if (bTraceInfo)
              location.debugT(" TmpId: " + tmpId + " was found for item with external Id: " + item.getExternalId() + " and internal Id: " + item.getInternalId());
            if (tmpId != -1) 
            {
              if(item.isShared())
              {
                Long key = new Long(tmpId);
                sharedOldItemIds.add(key);
                sharedOldItemSubstUsers.put(key, item.getSubstitutedFor());
              }
              // The database id wins over any id the connector supplied, so later updates address
              // the existing row.
              if (item.getInternalId() != tmpId)
              {
                item.setInternalId(tmpId);
                if (bTraceInfo)
                  location.debugT(" item.getInternalId( " + item.getInternalId() + " ) != tmpId : " + tmpId);              
              }
              modifiedItems.add(item);
              if (bTraceInfo)
                location.debugT("modifiedItems.add( item [externalId: " + item.getExternalId() + " , internalId: " + item.getInternalId() + " ] ) ");              

              if (compareAttributes) {
                oldItemIds.add(new Long(tmpId));
                if (bTraceInfo)
                  location.debugT("oldItemIds.add( tmpId : " + tmpId + " )");              
              }
            } else
            {
              newItems.add(item);
              if (bTraceInfo)
                location.debugT("newItems.add( item [externalId: " + item.getExternalId() + " , internalId: " + item.getInternalId() + " ] ) ");              
            }
          }
        }
      }
      // Old versions are loaded only for items that were found, and their attribute maps are
      // compared with the incoming ones. The results are keyed by internal id and go into the
      // three per-item maps.
      if (compareAttributes) {
        //Fetch old items in order to compare 
        ItemCollection oldItems = sharedAccessor.getItemsByInternalIds(userId, oldItemIds, connection);
        if (bTraceInfo)
          location.debugT("called sharedAccessor.getItemsByInternalIds()");              
        fillAttributes(oldItems);
        fillAttributes(modifiedItems);

        //Compare old and new attributes of each item
        size = modifiedItems.size();
        Item tmpItem = null;
        for (int i = 0; i < size; ++i) 
        {
          tmpItem = (Item) modifiedItems.get(i);
          Item oldItem = oldItems.find(tmpItem.getInternalId());
          if (bTraceInfo)
            location.debugT(" Found modified item [ externalId: " + tmpItem.getExternalId() + " , internalId: " + tmpItem.getInternalId() + " ]");              
          if (bTraceInfo)
            location.debugT(" Modified item creatorId : " + tmpItem.getCreatorId() );              
          if (oldItem != null)
          {
            Long oldId = new Long(oldItem.getInternalId());
            // A connector that omits the creator keeps the cached creator, so that an update does
            // not blank it.
            if (tmpItem.getCreatorId() == null) 
            {
              if (bTraceInfo)
                location.debugT(" Found old item [ externalId: " + oldItem.getExternalId() + " , internalId: " + oldId + " ]");              
              tmpItem.setCreatorId(oldItem.getCreatorId());
            }
            HashMap modifiedCustomAttributes = new HashMap();
            HashMap newCustomAttributes = new HashMap();
            List deletedCustomAttributes = new ArrayList();
            separateModifiedNewAndDeletedCustomAttributes(oldItem, tmpItem, modifiedCustomAttributes, newCustomAttributes, deletedCustomAttributes);
            if (!modifiedCustomAttributes.isEmpty())
              modifiedCustomAttributesPerItem.put(oldId, modifiedCustomAttributes);
            if (!newCustomAttributes.isEmpty())
              newCustomAttributesPerItem.put(oldId, newCustomAttributes);
            if (!deletedCustomAttributes.isEmpty())
              deletedCustomAttributesPerItem.put(oldId, deletedCustomAttributes);
          }
          else if (bTraceInfo)
            location.debugT(" Incorrect modified item: oldItem not found!!! [ externalId: " + tmpItem.getExternalId() + " , internalId: " + tmpItem.getInternalId() + " ]");              
        }
      }//If attributes are to be compared
    }
    finally
    {
      DatabaseUtil.closeStatement(ps);
      DatabaseUtil.closeConnection(connection);    
    }
  }//Of separateNewModifiedAndSharedItems

  /**
   * Records the connector's status on the session and updates the per-system success and failure
   * counters. Double-checked creation keeps two threads from installing different statistics
   * objects for the same new system. A failure counts as a timeout only when its code is exactly
   * "timeout".
   */
  public void reportSystemConnection(UWLSession session, String system, String connector, ProviderStatus ps)
  {
    session.setConnectorSystemStatus(connector, system, ps);
    SystemStatistics sc =  (SystemStatistics)systemsToConnectionStatistics.get(system);
    if (sc == null) {
      synchronized (systemsToConnectionStatistics) {
        sc =  (SystemStatistics)systemsToConnectionStatistics.get(system);
        if (sc == null) {
          sc = new SystemStatistics(system);
          systemsToConnectionStatistics.put(system, sc);
        }
      }
    }
    if (ps.isSuccess())
      sc.increaseSuccess(ps.getTimeSpentByConnector());
    else {
      sc.increaseFailure("timeout".equals(ps.getCode()));
    }
  }

  /**
   * Same counting without a session. Failures reported here never count as timeouts.
   */
  public void reportSystemConnection(String system, int timeMSec, boolean success)
  {
    SystemStatistics sc =  (SystemStatistics)systemsToConnectionStatistics.get(system);
    if (sc == null) {
      synchronized (systemsToConnectionStatistics) {
        sc =  (SystemStatistics)systemsToConnectionStatistics.get(system);
        if (sc == null) {
          sc = new SystemStatistics(system);
          systemsToConnectionStatistics.put(system, sc);
        }
      }
    }
    if (success)
      sc.increaseSuccess(timeMSec);
    else
      sc.increaseFailure(false);
  }

  /**
   * Returns a snapshot copy of the statistics objects, so callers can iterate over it while new
   * systems are being added.
   */
  public List getSystemsAndPercentageSuccess(UWLContext context)
    throws UWLException
  {
    if (systemsToConnectionStatistics.size() == 0)
      return Collections.EMPTY_LIST;
    else
      return new ArrayList(systemsToConnectionStatistics.values());
  }

  /**
   * Stores one provider item shared among several users. The first user causes the real row to be
   * inserted, or is only linked if the row already exists. Every further user only gets a link
   * row. Links and the insert run in a single transaction. A SQLException rolls everything back
   * and is only logged, not rethrown.
   */
  public void insertSharedItem(Item item, Set assignedUsers)
      throws SQLException, UWLException
  {
    String tmpUser = item.getUserId();
    // An empty or null set is replaced by a new set here because the item's own user may still be
    // added below. This also keeps the caller's set from being changed when it was empty.
    if ((assignedUsers == null) || (assignedUsers.isEmpty()))
      assignedUsers = new HashSet();
    // "uwl.shared.user" is the placeholder owner of shared rows and is never treated as a real
    // assignee.
    if (tmpUser != null && tmpUser.equals("uwl.shared.user") == false)
      assignedUsers.add(tmpUser);
    // Set.remove(null) may throw on sets that reject nulls; that case is ignored.
    try { assignedUsers.remove(null); } catch (Exception ex) { }
    if (assignedUsers.size() == 0) {
      location.debugT(" item " + item.getSubject() + " has no assigned users ");
      return;
    }
    Iterator users = assignedUsers.iterator();
    String connector = item.getConnectorId();
    String system = item.getSystemId();
    String externalId = item.getExternalId();
    if (bTraceInfo)
      location.debugT(" inserting shared item with external id:" + externalId + " for users" + assignedUsers.toString());



    UWLContext context = new UWLContext();
    Transaction t = new Transaction();
    try {
      // Lookup uses the shared-user id, since shared rows are stored under the placeholder owner
      // and not under any assignee.
      long id = findId(t.getConnection(), mappings.getSharedUserInternalId(), connector, system, externalId, true /* shared */);
      // shared items come initially with USER:SHARED in their users
      boolean isNew = true;

      if (id != -1) {
        location.debugT(" Shared item with extlId :" + externalId + " already exists in the database");
        item.setInternalId(id);
        isNew = false;
      }
      boolean bFirst = true;
      Set usersToFire = new HashSet();
      while (users.hasNext()) {
        String user = (String) users.next();
        long longUserId = mappings.getUserInternalId(user);

        usersToFire.add(user);

        if (bFirst) {
          bFirst = false;
          Logger.beginMonitoring(context, user);
          if (isNew) {
            List itemsToInsert = new ArrayList();
            itemsToInsert.add(item);
            item.setUser("uwl.shared.user");
            // The external transaction is passed so that the new row commits or rolls back
            // together with the link rows for the other users.
            internalInsertNewItems(t, context, longUserId, user, connector, system, itemsToInsert);
            // internalInsertNewItems has already announced the item for this user, so the user is
            // removed from the set fired after the commit.
            usersToFire.remove(user);// already fired
          } else {
            // Insert it into other tables
            sharedAccessor.insert(longUserId, item.getInternalId(), item.getSubstitutedFor(), t);
          }
        } else {
          sharedAccessor.insert(longUserId, item.getInternalId(), item.getSubstitutedFor(), t);
        }
      }
      t.commit();
      // Notification follows the commit, so listeners never see links that are later rolled back.
      fireDesktopManager(item, usersToFire);
    } catch (SQLException ex) {
      t.rollback();
      Logger.logSqlException(location, ex);
    } finally {
      t.end();
      Logger.endMonitoring(context);
    }
  }

  /**
   * Merges a partial or delta item set into the cache without deleting anything. Existing shared
   * rows gain links for this user, existing items are updated, changed custom attributes are
   * written, and unknown items are inserted. An empty input returns EMPTY_COLLECTION, or the
   * current cached snapshot when requested.
   */
  private ItemCollection insertAndUpdateItems(String userId, String appContext, String connector, String system, String itemType, ItemCollection items,
                                              boolean returnCurrentsnapShot, boolean compareAttributes)
        throws SQLException, UWLException
  {
    int size = items.size();

    //Trivial case
    if (size == 0)
    {
      ItemCollection ret = ItemCollection.EMPTY_COLLECTION;
      if (returnCurrentsnapShot)
      {
        ret = getItems(userId, appContext, connector, system, itemType);
      }
      return ret;
    }

    //Need to write certain items into the cache e.g., new items
    UWLContext context = new UWLContext();
    Logger.beginMonitoring(context, userId);
    List newItems = new ArrayList(); // store new items here
    List sharedOldItemIds = new ArrayList(); // store internal ids of the shared items that are old items but new links for the user
    Map sharedOldItemSubstUsers = new HashMap();
    List modifiedItems = new ArrayList(2); // store modified items here
    long longUserId = mappings.getUserInternalId(userId);
    HashMap modifiedCustomAttributesPerItem = new HashMap(); // Used as a temporary data structure for getting modified attributes for each item(used with alerts)
    HashMap newCustomAttributesPerItem = new HashMap(); // Used as a temporary data structure for getting new attributes for each item(used with alerts)
    HashMap deletedCustomAttributesPerItem = new HashMap(); // Used as a temporary data structure for getting attributes deleted for each item(used with alerts)

    //Create lists for new, shared and modified items from the input item collection
    separateNewModifiedAndSharedItems(longUserId, connector, system, userId, items, newItems, modifiedItems, sharedOldItemIds, compareAttributes, modifiedCustomAttributesPerItem,
                                      newCustomAttributesPerItem, deletedCustomAttributesPerItem, sharedOldItemSubstUsers);

    //Create links in DB to the old items
    size = sharedOldItemIds.size();
    if (size > 0) {
      // Should another non-shared item swith the same external id be ignored ?
      if (bTraceInfo)
        location.debugT(" Shared Old items count :" + size);
      // This call is not protected by a local catch; an exception from it ends the whole merge
      // before any updates or inserts.
      sharedAccessor.insertLinksForUser(longUserId, sharedOldItemIds, sharedOldItemSubstUsers); // This is not inside exception block
      //Send notification that these old items are associated to the new user 
      List tmpItems = new ArrayList(size);
      for (int x=0; x<size; x++)
      {
        // Finds the incoming item by the internal id assigned during separation, so the
        // notification carries the provider's data.
        Item tmpItem = items.find(((Long) sharedOldItemIds.get(x)).longValue());
        if (tmpItem != null)
          tmpItems.add(tmpItem);
      }
      fireDesktopManager(context, userId, tmpItems);
    }

    int written = 0;
    size = modifiedItems.size();
    if (size > 0) {
      // Old but Modified Items. 
      if (bTraceInfo)
        location.debugT(" Old but Modified Items Count :" + size);
      // Every matched item is rewritten, whether or not a field changed, because
      // separateNewModifiedAndSharedItems does not filter unchanged ones.
      updateModifiedItems(modifiedItems); // updating such items
      fireDesktopManager(context, userId, modifiedItems);
      written += size;
    }
 
    //Predetermined that attributes need to be updated for this case
    size = modifiedCustomAttributesPerItem.size();
    if (compareAttributes && size > 0) {
      Connection connection = null;
      PreparedStatement ps = null;
      try {
        connection = ConnectionFactory.getConnectionFromInstance();
        ps = attribAccess.getUpdationPreparedStatement(connection);
        if (bTraceInfo)
          location.debugT(" Old items with modified attributes count :" + size);
        Logger.beginSubComponentMonitoring(context, "EP:KM:UWL.database.caching.updateItems");
        updateModifiedAttributes(modifiedCustomAttributesPerItem, ps);
        Logger.beginSubComponentMonitoring(context, "EP:KM:UWL.database.caching.updateItems");
      } catch (SQLException ex) {
        throw ex;
      } finally {
        DatabaseUtil.closeStatement(ps);
        DatabaseUtil.closeConnection(connection);
      }
    }

    ItemCollection ret = ItemCollection.EMPTY_COLLECTION;
    // Reads the snapshot after all updates so it reflects them. The new items are appended from
    // memory because they are inserted only after this read.
    if (returnCurrentsnapShot) {// get the current snap shot if the caller wants. Note this should be placed after all the updations
      ret = getItems(userId, appContext, connector, system, itemType);
      ret.addAll(newItems);
    }

    // Write the new items
    written += internalInsertNewItems(null, context, longUserId, userId, connector, system, newItems);

    if (bTraceInfo)
      location.debugT(" Number of new items written :" + written + " out of" + newItems.size());
    Logger.endMonitoring(context);
    return ret;
  }

  /**
   * Maps external id to cached item for one user, connector, system and item type. When external
   * ids repeat, the last item read wins.
   */
  private HashMap getCurrentItemsIndexedByExtlId(String user, String connector, String system, String itemType, boolean needAttributes)
        throws SQLException
  {
    Connection con = null;
    try {
      con = ConnectionFactory.getConnectionFromInstance();

      // -- get all items of the type (indicated by the connector) for that system, for that user
      // shared items may be excluded as they should not matter in this operation
      ItemCollection itemsInCache = sharedAccessor.getItems(user, null, connector, system, itemType, null, con);

      if (needAttributes == true)
        fillAttributes(itemsInCache);

      int size = itemsInCache.size();
      HashMap indices = new HashMap(size);
      for (int i = 0; i < size; ++i) {
        Item one = itemsInCache.get(i);
        indices.put(one.getExternalId(), one);
      }
      return indices;
    } finally {
      DatabaseUtil.closeConnection(con);
      con = null;
    }
  }


  /**
   * Sorts provider items into old, modified and new ones, plus items to delete. Null items, items
   * of another system or user, and repeated external ids after the first are skipped. External ids
   * are trimmed before matching. Each match is removed from currentItemsIndex, so what remains at
   * the end is in the cache but no longer in the provider.
   */
  private void seperateIntoOMNDItems(UWLContext context, ItemCollection items, String user, String connector, String system, String itemType, 
                                     HashMap currentItemsIndex, List oldItems, List modifiedItems, 
                                     HashMap modifiedCustomAttributesPerItem, HashMap newCustomAttributesPerItem, HashMap deletedCustomAttributesPerItem, 
                                     List newItems, List itemsToDelete, boolean compareAttributes)
      throws SQLException
  {
    int size = items.size();
    PreparedStatement extlIdStatement = null;
    Connection con = null;
    boolean bLogWarning = location.beWarning();
    Set tmpExternalIds = new HashSet();
    for (int i = 0; i < size; ++i) {
      Item one = items.get(i);
      if (one == null) {
        if (bLogWarning)
          location.debugT(" item is null inside item collection!! Check the Connector");
        continue;
      }
      if (!system.equals(one.getSystemId())) {
        Logger.ITEMS.warningT(location, " System id" + one.getSystemId() + " was not expected for item:" + one.getExternalId());
        continue;
      }
      if (!user.equals(one.getUserId())) {
        Logger.ITEMS.warningT(location, one.getExternalId() + one.getSystemId() + " User ids mismatch" + user + " and " + one.getUserId());
        continue;
      }
      String externalId = one.getExternalId().trim();
      if (tmpExternalIds.add(externalId) == false) {
        Logger.ITEMS.warningT(location, " External id" + externalId + " is present in duplicate items. Ignoring the second items onwards");
        continue;
      }

      // Only the trimmed external id is removed. An index key stored with surrounding spaces would
      // not match and would end up counted as deleted.
      Item old = (Item) currentItemsIndex.remove(externalId); // we want also to see how many items are actually deleted
      // the item might exist with a different item type. 
      // This happens if the connector does not fetch all item types of a system

      // Default item Type is "uwl"
      boolean checkId = false;
      // An item missing from the index may still be cached under another item type when the
      // connector returns a different type than the one requested. Only then is a direct database
      // lookup made. A same-type miss is simply treated as new.
      if (old == null) {
        boolean sameType = ItemType.matchType(one.getItemType(), itemType);
        checkId = !sameType;
      }

      if (checkId) {
        try {
          // The statement and its connection are opened lazily, on the first item that needs them,
          // and reused for the rest of the loop.
          if (extlIdStatement == null) {
            con = ConnectionFactory.getConnectionFromInstance();
            extlIdStatement = sharedAccessor.getItemByExternalIdStatement(con);
          }
          old = findItem(extlIdStatement, user, connector, system, externalId, one.isShared());
          //Get old item attributes
          if (compareAttributes)
          {
            ItemCollection tempCollection = new ItemCollection();
            tempCollection.add(old);
            fillAttributes(tempCollection);
          }
        } catch (Exception ex) {
          DatabaseUtil.closeStatement(extlIdStatement);
          DatabaseUtil.closeConnection(con);
          con = null;extlIdStatement = null;
          continue;
        }
      }
      //If old existing item, then find out if this item needs any modifications
      if (old != null) {
        oldItems.add(old); // all old items
        if (checkItemForUpdation(old, one, compareAttributes) == true)
          modifiedItems.add(old);//old items that need modification
        if (compareAttributes)
        {
          //Identify modified attributes
          HashMap modifiedCustomAttributes = new HashMap();
          HashMap newCustomAttributes = new HashMap();
          List deletedCustomAttributes = new ArrayList();
          separateModifiedNewAndDeletedCustomAttributes(old, one, modifiedCustomAttributes, newCustomAttributes, deletedCustomAttributes);
          if (!modifiedCustomAttributes.isEmpty())
            modifiedCustomAttributesPerItem.put(new Long(old.getInternalId()), modifiedCustomAttributes);
          if (!newCustomAttributes.isEmpty())
            newCustomAttributesPerItem.put(new Long(old.getInternalId()), newCustomAttributes);
          if (!deletedCustomAttributes.isEmpty())
            deletedCustomAttributesPerItem.put(new Long(old.getInternalId()), deletedCustomAttributes);
        }
      }
      else //New item(not present in our cache in the first place)
        newItems.add(one); // new items not yet in the cache
    }
    if (con != null) {
      DatabaseUtil.closeConnection(con);
      DatabaseUtil.closeStatement(extlIdStatement);
    }
    // whatever remains in currentItemsIndex are items that are deleted
    String appContext = context.getAppContext();
    // A blank app context counts as none.
    if (appContext != null && ((appContext=appContext.trim()).length() == 0)) {
      appContext = null;
    }// trim

    // Without an app context, every cached item the provider no longer returned is deleted. With
    // one, only items carrying that same app context are deleted, so items of other app contexts
    // survive a scoped refresh.
    if (appContext == null) { // If there is no app context, then entire stuff will be deleted
      itemsToDelete.addAll(currentItemsIndex.values());
      return;
    }

    // Partial delete: only items with the same app context
    Iterator it = currentItemsIndex.values().iterator();
    while (it.hasNext()) {
      Item possibleItem = (Item) it.next();
      if (appContext.equals(possibleItem.getAppContext())) {
        itemsToDelete.add(possibleItem);
      }
    }//while
  }//of method




  private void seperateSharedNonShared(List inItems, List outSharedItems, List outNonShared)
  {
    int size = inItems.size();
    for (int i = 0; i < size; ++i) {
      Item tmp = (Item) inItems.get(i);
      if (tmp.isShared())
        outSharedItems.add(tmp);
      else
        outNonShared.add(tmp);
    }
  }


  /**
   * Non-shared items are deleted outright. For shared items only this user's link is removed,
   * because other users may still reference the row.
   */
  private void handleDeletion(long longUserId, List deletedItems)
      throws SQLException
  {
    int size = deletedItems.size();
    ArrayList sharedItems = new ArrayList();
    ArrayList nonSharedItems = new ArrayList();
    // -- do for those items in the cache which are not available anymore
    seperateSharedNonShared(deletedItems, sharedItems, nonSharedItems);
    deleteItems(nonSharedItems);
    if (sharedItems.size() > 0) {
      int s = sharedItems.size();
      List sharedIds = new ArrayList(s);
      for (int i = 0; i < s; ++i) 
        sharedIds.add(new Long(((Item) sharedItems.get(i)).getInternalId()));
      sharedAccessor.deleteLinksForUser(longUserId, sharedIds);
    }    
    if (bTraceInfo)
      location.debugT(" Number of items deleted :" + size);
  }



  /**
   * Returns the shared rows that already exist for these external ids, keyed by external id. Rows
   * that are not shared are excluded, so a non-shared item with the same external id is never
   * linked as if it were shared.
   */
  private HashMap getSharedItemsInDbIndex(String connector, String system, List sharedItems, boolean compareAttributes)
      throws SQLException
  {
    // because of sync , there may be shared items in the cache from other connectors, hence to have only the currents
    // get the ids of the channel items from the current itemsInCache
    int size = sharedItems.size();
    List extlIds = new ArrayList(size);
    for (int i = 0; i < size; ++i)
      extlIds.add(((Item) sharedItems.get(i)).getExternalId());
    //??getting all shared items from the database an inefficient way.

    ItemCollection existingSharedItems = sharedAccessor.getItemsByExternalId(null,connector,system,extlIds);
    if (compareAttributes)
      fillAttributes(existingSharedItems);

    size = existingSharedItems.size();
    HashMap m = new HashMap(size);
    for (int i = 0; i < size; ++i) {
      Item one = existingSharedItems.get(i);
      if (one.isShared())
        m.put(one.getExternalId(),one);
    }
    return m;
  }


  /**
   * Applies a full provider snapshot for one user, connector, system and item type. Vanished items
   * are deleted, new ones inserted or linked, and existing ones updated. The returned collection
   * holds the inserted and the old items. Everything runs while holding the session lock, so two
   * snapshots of the same session cannot interleave their reads and writes.
   */
  private ItemCollection handleSynchronization(UWLContext context, String user, String connector, String system, String itemType, ItemCollection itemsInProvider, boolean compareAttributes)
      throws SQLException, UWLException
  {
    ItemCollection ret = new ItemCollection();
    HashMap modifiedCustomAttributesPerItem = new HashMap(); // Used as a temporary data structure for getting modified attributes for each item(used with alerts)
    HashMap newCustomAttributesPerItem = new HashMap(); // Used as a temporary data structure for getting new attributes for each item(used with alerts)
    HashMap deletedCustomAttributesPerItem = new HashMap(); // Used as a temporary data structure for getting attributes deleted for each item(used with alerts)

    UWLSession session = (context == null) ? null : TaskUtils.contextToSession(context);
    synchronized (session != null ? (Object) session : this) { // a push brings no session
      long longUserId = mappings.getUserInternalId(user);

      // TODO : performance advantage if the whole information from the for loops below is
      // collected here.
      HashMap indices = getCurrentItemsIndexedByExtlId(user, connector, system, itemType, compareAttributes);
      List oldItems = new ArrayList();
      List newItems = new ArrayList();
      List modifiedItems = new ArrayList();
      List deletedItems = new ArrayList();
      // Monitoring started here is ended here. A caller-supplied context keeps its own monitoring
      // scope.
      boolean myContext = (context == null);
      if (myContext) {
        context = new UWLContext();
        Logger.beginMonitoring(context, user);
      }
      Logger.beginSubComponentMonitoring(context, "EP:KM:UWL.database.caching.separateItems");
      seperateIntoOMNDItems(context, itemsInProvider, user, connector, system, itemType, indices, oldItems, modifiedItems, modifiedCustomAttributesPerItem, newCustomAttributesPerItem, deletedCustomAttributesPerItem, newItems, deletedItems, compareAttributes);
      Logger.endSubComponentMonitoring(context, "EP:KM:UWL.database.caching.separateItems");
      indices = null;
      int size = deletedItems.size();
      if (size > 0) {
        Logger.beginSubComponentMonitoring(context, "EP:KM:UWL.database.caching.deleteItems");
        handleDeletion(longUserId, deletedItems);
        deletedItems = null;
        Logger.endSubComponentMonitoring(context, "EP:KM:UWL.database.caching.deleteItems");
      }

      size = newItems.size();
      if (size > 0) {
        Logger.beginSubComponentMonitoring(context, "EP:KM:UWL.database.caching.insertItems");
        ArrayList sharedItems = new ArrayList();
        ArrayList itemsToInsert = new ArrayList();
        seperateSharedNonShared(newItems, sharedItems, itemsToInsert);

        // A new shared item whose row already exists for another user gets only a link and an
        // update check. Only shared items with no existing row are inserted.
        int s = sharedItems.size(); // -- Any new shared items should just be links in new assigned users, but not real new items
        if (s > 0) {
          HashMap index = getSharedItemsInDbIndex(connector, system, sharedItems, compareAttributes);
          List sharedOldItemIdsThatNeedLink = new ArrayList();
          Map substUsersForSharedOldItemIdsThatNeedLink = new HashMap();
          List sharedItemsNewForTheCurrentUser = new ArrayList();
          for (int i = 0; i < s; ++i) {
            Item cur = (Item) sharedItems.get(i);
            Item old = (Item) index.get(cur.getExternalId());
            if (old == null) {
              // -- there is no existing shared item yet
              itemsToInsert.add(cur);
            } else {
              Long key = new Long(old.getInternalId());
              // Call the link creation
              // -- since the item already exists, just linkages of this user 
              // -- needs to be added with ths new user substituteFor
              sharedItemsNewForTheCurrentUser.add(old);
              sharedOldItemIdsThatNeedLink.add(key);
              substUsersForSharedOldItemIdsThatNeedLink.put(key, cur.getSubstitutedFor());
              // The user is set on the shared row so that it reads as this user's item in the
              // returned collection and in the later updates.
              old.setUser(user); // So that the Item is proper
              // Adding the item to oldItems lets resetLaunchedFlag see its current launched state.
              // Without this, the flags would read as all false and would then be written back to
              // the database as false.
              oldItems.add(old); // Otherwise the launched flags would be all false and would there after be flushed to the database

              // -- if there are attributes or item details to be updated, check for those
              if (checkItemForUpdation(old, cur, compareAttributes) == true)
                modifiedItems.add(old);
              //Check for attributes that have been modified
              if (compareAttributes)
              {
                HashMap modifiedCustomAttributes = new HashMap();
                HashMap newCustomAttributes = new HashMap();
                List deletedCustomAttributes = new ArrayList();
                separateModifiedNewAndDeletedCustomAttributes(old, cur, modifiedCustomAttributes, newCustomAttributes, deletedCustomAttributes);
                if (!modifiedCustomAttributes.isEmpty())
                  modifiedCustomAttributesPerItem.put(new Long(old.getInternalId()), modifiedCustomAttributes);
                if (!newCustomAttributes.isEmpty())
                  newCustomAttributesPerItem.put(new Long(old.getInternalId()), newCustomAttributes);
                if (!deletedCustomAttributes.isEmpty())
                  deletedCustomAttributesPerItem.put(new Long(old.getInternalId()), deletedCustomAttributes);
              }
            }
          }
          sharedAccessor.insertLinksForUser(longUserId, sharedOldItemIdsThatNeedLink, substUsersForSharedOldItemIdsThatNeedLink);
          fireDesktopManager(context, user, sharedItemsNewForTheCurrentUser);
        }
        // ret receives all items queued for insert, including any whose insert fails afterwards.
        ret.addAll(itemsToInsert);
        int written = internalInsertNewItems(null, context, longUserId, user, connector, system, itemsToInsert);
        Logger.endSubComponentMonitoring(context, "EP:KM:UWL.database.caching.insertItems");
        if (bTraceInfo)
          location.debugT(" Number of new items written :" + written + " out of" + size);
      }
      size = oldItems.size();
      if (size > 0) {
        if (bTraceInfo)
          location.debugT("Old items count :" + size);
        Logger.beginSubComponentMonitoring(context, "EP:KM:UWL.database.caching.fillAttributes");
        // Attributes are loaded before the launched flags are reset and the items are returned, so
        // callers get complete items.
        fillAttributes(oldItems);
        resetLaunchedFlag(longUserId, oldItems); // have it here ??
        Logger.endSubComponentMonitoring(context, "EP:KM:UWL.database.caching.fillAttributes");
      }
      size = modifiedItems.size();
      if (size > 0) {
        // Old but Modified Items. 
        if (bTraceInfo)
          location.debugT(" Old but Modified Items Count :" + size);
        Logger.beginSubComponentMonitoring(context, "EP:KM:UWL.database.caching.updateItems");
        updateModifiedItems(modifiedItems); // updating such items
        Logger.beginSubComponentMonitoring(context, "EP:KM:UWL.database.caching.updateItems");
      }
 
      //insert new attributes, or update modified ones
      size = modifiedCustomAttributesPerItem.size();
      if (compareAttributes && size > 0) {
        if (bTraceInfo)
          location.debugT(" Old but Modified Attributes Count :" + size);
        Logger.beginSubComponentMonitoring(context, "EP:KM:UWL.database.caching.updateCustomAttributes");
        updateModifiedAttributes(modifiedCustomAttributesPerItem, null);
        Logger.beginSubComponentMonitoring(context, "EP:KM:UWL.database.caching.updateCustomAttributes");
      }

      size = newCustomAttributesPerItem.size();
      if (compareAttributes && size > 0) {// TODO change this condition if you want to support Alerts for send update
        if (bTraceInfo)
          location.debugT(" New Attributes Count :" + size);
        Logger.beginSubComponentMonitoring(context, "EP:KM:UWL.database.caching.insertCustomAttributes");
        insertNewAttributes(newCustomAttributesPerItem);
        Logger.beginSubComponentMonitoring(context, "EP:KM:UWL.database.caching.insertCustomAttributes");
      }

      //delete old attributes
      size = deletedCustomAttributesPerItem.size();
      if (compareAttributes && size > 0) {
        if (bTraceInfo)
          location.debugT(" Attributes To Be Deleted Count :" + size);
        Logger.beginSubComponentMonitoring(context, "EP:KM:UWL.database.caching.deleteCustomAttributes");
        deleteAttributes(deletedCustomAttributesPerItem);
        Logger.beginSubComponentMonitoring(context, "EP:KM:UWL.database.caching.deleteCustomAttributes");
      }
      ret.addAll(oldItems);
      if (myContext == true) {
        Logger.endMonitoring(context);
      }
    }
    return ret;
  }//handleSynchronization

  /**
   * Fills modifiedCustomAttributes with attributes present in both maps but not equal, holding the
   * new values. Fills newCustomAttributes with attributes that exist only in the current map.
   * deletedCustomAttributes is not filled here, so it stays as the caller created it.
   */
  private void separateModifiedNewAndDeletedCustomAttributes(Item old, Item cur, HashMap modifiedCustomAttributes, HashMap newCustomAttributes, List deletedCustomAttributes)
  {
    Map oldAttrs = old.getAttributes();
    Map curAttrs = cur.getAttributes();
    Iterator it = oldAttrs.entrySet().iterator();
    while(it.hasNext()) {
      Map.Entry entry = (Map.Entry) it.next();
      String oldName = (String) entry.getKey();
      if (curAttrs.containsKey(oldName)) {
        Attribute oldValue = (Attribute) entry.getValue();
        Attribute newValue = (Attribute) curAttrs.get(oldName); 
        if (!(oldValue.equals(newValue)))
          modifiedCustomAttributes.put(oldName, newValue);
      }
    }
    // Collect new attributes
    Iterator it1 = curAttrs.entrySet().iterator();
    while(it1.hasNext()) {
      Map.Entry entry = (Map.Entry) it1.next();
      String curName = (String) entry.getKey();
      if (!oldAttrs.containsKey(curName)) {
        Attribute curValue = (Attribute) entry.getValue();
        newCustomAttributes.put(curName, curValue);
      }
    }
  }


  /**
   * Clears the launched flag on every item that has it, in memory and with one batch update in the
   * database. A database failure is logged only, so memory can then show false while the database
   * still shows true.
   */
  private final void resetLaunchedFlag(long longUserId, List items)
  {
    List keys = new ArrayList(2);
    int size = items.size();
    for (int i = 0; i < size; ++i) {
      Item one = (Item) items.get(i);
      if (one.isLaunched()) {
        keys.add(new Long(one.getInternalId()));
        one.setLaunched(false);
      }
    }
    if (keys.size() > 0) {
      try {
        sharedAccessor.resetLaunchedFlags(longUserId, keys);
      } catch (Exception ex) {
        Logger.logException(location, Logger.DATABASE, ex);
      }
    }
  }




  /**
   * Returns EMPTY_COLLECTION when the result carries no item list; in that case no sync happens
   * and the cache log is not touched. A missing item type falls back to "uwl". The cache log time
   * is written only after a successful sync, so a failed snapshot triggers a new one.
   */
  private final ItemCollection handleSnapshot(UWLContext context, String userId, String connector, ConnectorResult result, Date uwlTime)
      throws SQLException, UWLException
  {
    if (result.getItems() == null)
      return ItemCollection.EMPTY_COLLECTION;
    // -- perform a snapshot
    String itemType = result.getItemTypeRetreived();
    if (itemType == null)
      itemType = "uwl";

    String system = result.getSystem();
    boolean debug = location.beDebug();
    // Item constraint checks run only with debug tracing on and are skipped for the listed
    // connectors. They only log and never filter items.
    if (debug && !"ActionInboxConnector".equals(connector) && !"AdHocWorkflowConnector".equals(connector) && !"AlertConnector".equals(connector)  && !"WebFlowConnector".equals(connector)) {
      ItemCollection items = result.getItems();
      int size = items.size();
      for (int i = 0; i < size; ++i) {
        Item one = items.get(i);
        if (one != null) {
          if (ItemConstraints.check(one) == false) {
            Logger.logItemWarning(location, Logger.SERVICE, one.getExternalId(), one.getSystemId(), "Invalid Item: Either some fields missing or some are too long");
          }
        }
      }
    }
    ItemCollection items = handleSynchronization(context, userId, connector, system, itemType, result.getItems(), result.getCompareGenericAttributes());
    // -- mark the logs for the updation timings
    cacheLog.log(userId, connector, system, itemType, uwlTime, result.getSystemTimestamp());
    return items;
  }




  /**
   * A null item list leaves the cache and the log untouched. updateCacheTime is false when it is
   * unclear whether the provider delivered everything, so the next validity check still asks for a
   * refresh.
   */
  private final void handlePartial(String userId, String connector, ConnectorResult result, Date uwlTime, boolean updateCacheTime)
      throws SQLException, UWLException
  {
    if (result.getItems() == null)
      return;
    String itemType = result.getItemTypeRetreived();
    if (itemType == null)
      itemType = "uwl";

    String system = result.getSystem();
    insertAndUpdateItems(userId, null, connector, system, itemType, result.getItems(), false, result.getCompareGenericAttributes());
    // -- mark the logs for the updation timings
    if (updateCacheTime)
      cacheLog.log(userId, connector, system, itemType, uwlTime, result.getSystemTimestamp());
  }




  /**
   * Deletions are applied before inserts and updates, so an external id that appears in both lists
   * ends up present. The cache log is written even when nothing changed, once the cache was filled.
   */
  private final ItemCollection handleDelta(String userId, String appContext, String connector, ConnectorResult result, Date uwlTime, boolean bWantSnapShotBack)
      throws SQLException, UWLException
  {

    String system = result.getSystem();
    List deleted = result.getDeletedItemExternalIds();
    deleteItemsWithExternalId(userId, connector, system, deleted);

    String itemType = result.getItemTypeRetreived();
    if (itemType == null)
      itemType = "uwl";
    ItemCollection snapshot = insertAndUpdateItems(userId, appContext, connector, system, itemType, result.getItems(), bWantSnapShotBack, result.getCompareGenericAttributes());
    // -- mark the logs for the updation timings; a cache never filled for the user stays due for its first pull
    if (cacheLog.getLastCachedTimeAndSystemTime(userId, connector, system, itemType)[0] != null)
      cacheLog.log(userId, connector, system, itemType, uwlTime, result.getSystemTimestamp());
    return snapshot;
  }


  /**
   * Decides whether cached custom attributes can be used. Never cached means false, and the final
   * setting means true forever. A session refresh means cached after the session start. Otherwise
   * cached at most t minutes ago, where t comes from the session default or the attribute
   * settings. A t of 0 defers to the item type's own cache validity.
   */
  public boolean validBoAttrsCacheExists(UWLSession session, CustomAttributes boas, Item item)
  {
    if (boas == null)
      return false;
    Date old = boCacheLog.getBOAttrsCachedTime(item.getInternalId(), boas.getSource(), boas.getObjectType());
    // -- never synced
    if (old == null)
      return false;

    if (boas.finalRefresh() == true) // Do not refresh
      return true;

    if (boas.sessionRefresh() == true) { // refresh at session
      return old.getTime() > session.getStartTime();
    }

    int t = 0;
    if (boas.defaultRefresh()) {
      t = session.getDefaultCustomAttributesCacheValidityPeriodInMinutes();
    } else {
      t = boas.getRefreshPeriod(); // specific refresh
    }

    // -- A value of 0 implies that the system/type combination is not present. 
    if (t == 0)
      return checkCacheValidity(item.getItemType(), session, old);
    

    // Equality is to be honoured otherwise will have to refetch the thing every minute!!
    long next = (t + (old.getTime() / (1000 * 60)));
    boolean ret = (next >= (getCurrentTime() / (1000 * 60)));
    return ret;
  }




  /**
   * Resolves a missing or blank item type through the connector helper and assigns the expiry
   * date. Returns false when no item type can be determined; the caller then skips the item.
   */
  private boolean prepareItemForInsert(Item item, UWLConfigurationManager config, long currentTime)
  {
    String connectorGivenItemType = item.getItemType();
    if (connectorGivenItemType != null) {
      connectorGivenItemType = connectorGivenItemType.trim();
      if (connectorGivenItemType.length() == 0)
        connectorGivenItemType = null;
    }

    UWLContext dummyContext = new UWLContext();

    if (connectorGivenItemType == null) {
      // ok does not have an item type; lets see whether j2ee block can figure it out
      String itemType = AbstractProviderConnector.computeItemTypeIdForItem(dummyContext, config, item);
      item.setItemType(itemType);
    }
    assignExpiryDate(item, config, currentTime);

    return (item.getItemType() != null);
  }

  /**
   * Sets the expiry date in the item object
   */
  private void assignExpiryDate(Item item, UWLConfigurationManager config, long currentTime)
  {
    Date expiryDate = item.getExpiryDate();
    if (expiryDate == null) // set only if connector has not set it earlier
    {
      String itemType = item.getItemType();
      CacheSettings cs = config.getCacheSettings(itemType);
      if (cs == null)
        expiryDate = null; // CacheSettings are not present. So expiry date is not set
      else if (cs.defaultExpiry())
        expiryDate = new Date(currentTime + DEFAULT_EXPIRY_TIME);
      else if (cs.sessionExpiry())
        expiryDate = new Date(currentTime + SESSION_EXPIRY_TIME);
      else if (cs.finalExpiry())
        expiryDate = null;
      else
        expiryDate = new Date(currentTime + (cs.getExpiryTime() * 60 * 1000)); // TODO at some point would need timezone correction
      item.setExpiryDate(expiryDate);
    }
  }

  /**
   * Sets the attachment count to the number of headers and the memo count to how many of them are
   * memos. Returns true when the stored counts need writing: some memo exists or the count
   * changed. A null array changes nothing. An empty array with a count already 0 changes nothing.
   */
  private boolean adjustMemoCount(Item item, Attachment[] hdr)
  {
    if (hdr == null) // nothing to update
      return false;
    int size = hdr.length;
    if (size == 0 && item.getAttachmentCount() == 0) // there is no attachment and already zero, so no update
      return false;
    int orig = item.getAttachmentCount();
    int memo = 0;
    for (int k = 0; k < size; ++k)
      if (hdr[k].isMemo())
        ++memo;
    item.setAttachmentCount(size);
    item.setMemoCount(memo);
    // From a cached count of -1 and 3 headers, one of them a memo: counts become 3 and 1 and the
    // method returns true.
    return ((memo != 0) || (orig != size));
  }
  /**
   * Checks whether the time elapsed is greater than the validity period of the cache for the given item type
   * @param item_type the item type for which the cache validity is to be checked
   * @param session the session whose settings and start time are used
   * @param old the last refrsh time for this item type
   * @return true if the cache is valid and no refresh is required, false otherwise
   */
  private boolean checkCacheValidity(String item_type, UWLSession session, Date old)
  {
    if (old == null)
      return false; // never synced, hence should sync

    if (ItemType.isAllTypes(item_type)) // Cache Settings are not possible for "All Item Types"
      item_type = "uwl";

    int validityTime = 0;
    CacheSettings cs = session.getConfig().getCacheSettings(item_type);
    if (cs == null) {
      validityTime = session.getDefaultCacheValidityPeriodInMinutes();
    } else {
      if (cs.sessionRefresh()) { // refresh at session
        // For a session refresh, only a time strictly after the session start counts as valid.
        return old.getTime() > session.getStartTime();
      } else if (cs.defaultRefresh())
        validityTime = session.getDefaultCacheValidityPeriodInMinutes();
      else
        validityTime = cs.getRefreshPeriod(); // specific refresh
    }

    // -- cache not valid if the refresh is before session itself!!!
    if (old.getTime() < session.getStartTime())
      return false;


    // Equality is to be honoured otherwise will have to refetch the thing every minute!!
    long next = (validityTime + (old.getTime() / (1000 * 60)));
    boolean ret = (next >= (getCurrentTime() / (1000 * 60)));
    return ret;
  }




  /**
   * Checks whether the cache for the given item type is still valid; for all item types no specific type is used
   * @param connector
   */
  public boolean checkCacheValidity(IOptimizedPullSupport connector, String system, String item_type, UWLSession session, Date old)
  {
    if (old == null)
      return false; // never synced, hence should sync
    // Passing null for "all types" makes the private overload look up settings for null rather
    // than for the "uwl" fallback it substitutes for the all-types marker.
    if (ItemType.isAllTypes(item_type))
      item_type = null;

    return checkCacheValidity(item_type, session, old);
  }

  /*
   * @param connector
   * Whether this connector should have a connection being opened during login time. 
   */
  public boolean shouldConnectDuringLogin(IOptimizedPullSupport connector, String system )
  {
    try {
      IPropertiesManager.SystemProperty sp = servicePropManager.getSystemProperty(connector.getId(), system);
      if (sp == null || (sp.getIntervalBetweenDeltaInvocationsInSeconds() <= 0))
        return false; // no support for Optimizaed pull support
      int validityTime = sp.getIntervalBetweenSnapshotInvocationsInMinutes();

      if (validityTime <= 0)
        return false;
      return true;
    } catch (Exception ex) {
      Logger.logException(location, Logger.CONNECTOR, ex);
      return (false);
    }
  }


  /**
   * Fills the item's custom attributes from the cache when caching is not switched off for its
   * system and the cached copy is still valid. Returns false so the caller fetches from the
   * provider. A null cache setting counts as caching on.
   */
  public boolean validateAndFillBoAttributes(Item item, CustomAttributes boas, UWLSession session) {
    
    // -- check caching settings, if the item is of such type, then also whether valid
    // --- time span check only needed by caching time of custom attributes
    Boolean cacheSetting = SingletonsManager.getServicePropertiesManagerStatic().getSystemProperty(item.getConnectorId(), item.getSystemId()).getCacheEnabled();
    boolean cachelessItem = (cacheSetting != null) && (!cacheSetting.booleanValue());
    if (cachelessItem)
      return false;
    
    if (validBoAttrsCacheExists(session, boas, item) == false) {
      if (bTraceInfo)
        traceItem(item, " has no custom attributes in the cache", false);
      return false;
    }
    // found, either get or fill
    Connection con = null;
    try {
      con = ConnectionFactory.getConnectionFromInstance();
      fillAttributes(item, con, null);
      item.internalSetBOAttributesFilled(true);
    } catch (SQLException ex) {
      Logger.logSqlException(location, ex);
      return false;
    } finally {
      DatabaseUtil.closeConnection(con);
    }
    return true;
  }




  /**
   * Returns the last cached time  and the last system sync time
   */
  public Date[] getLastCachedAndSystemSyncedTime(String userId, String connectorId, String system, String item_type)
  {
    if (ItemType.isAllTypes(item_type))  // For all item types not possible, hence use default
      item_type = "uwl";
    try {
      Date[] old = cacheLog.getLastCachedTimeAndSystemTime(userId, connectorId, system, item_type); 
      if (old == null || (old.length != 2))
        return new Date[2];
      else
        return old;
    } catch (SQLException ex) {
      Logger.logSqlException(location, ex);
      return null;
    }
  }


  public Date getOldestRetrievalTime(String[] itemTypes)
  {
    try {
      return cacheLog.getOldestRetrievalTime(itemTypes);
    } catch (SQLException sqlException) {
      Logger.logSqlException(location, sqlException);
      return null;
    }
  }

  /**
   * Returns {total, emphasized}. A non-blank configuration group that resolves to no systems
   * yields {0, 0} without touching the database. The emphasized count is the new-items count or
   * the unread count, depending on the view, and is 0 when there are no items.
   */
  public int[] getTotalAndEmphasizedItemCountForView(UWLContext context, UWLView view, String configurationGroup, String substUser)
      throws SQLException
  {

    /*
     * Get the number of items that satisfy -- The user -- The appcontext -- Item types bases on the itemvliewtypes -- The systems
     * bases on confguration group
     */
    long refTime = 0;
    if (bTraceInfo == true)
      refTime = System.currentTimeMillis();

    String systems[] = servicePropManager.getSystemsInGroup(context.getUser(), configurationGroup);
    int[] ret = new int[2];
    if ((configurationGroup != null) && (configurationGroup.trim().length() > 0) && (systems == null || systems.length == 0)) {
      ret[0] = 0;
      ret[1] = 0;
      return (ret);
    }

    Connection con = ConnectionFactory.getConnectionFromInstance();

    try {
      // we always want to know the total
      String userId = context.getUserId();
      String appContext = context.getAppContext();
      String itemTypeId[] = view.getItemTypes();
      ret[0] = getTotalItemsCount(userId, appContext, itemTypeId, systems, substUser, con);

      // if there are no items., then dont ask when new/unread/assigned, as that implies all the comments to be true. 
      if (ret[0] == 0)
        ret[1] = 0;
      else if (view.isEmphasizedItemsNew()) {
        ret[1] = getNewItemsCount(userId, appContext, itemTypeId, systems, substUser, con);
      } else if (view.isEmphasizedItemsUnread()) {
        ret[1] = getUnreadItemsCount(userId, appContext, itemTypeId, systems, substUser, con);
      } else
        ret[1] = 0;
      return ret;
    } finally {
      DatabaseUtil.closeConnection(con);
      if (bTraceInfo) {
        long time2 = System.currentTimeMillis();
        if (bTraceInfo)
          location.debugT(" getTotalAndEmphasizedItemCountForView " + view.getName() + " took time :<" + (time2 - refTime) + ">msecs.");
        refTime = time2;
      }
    }
  }


  /**
   * Returns null on a database error, so callers cannot tell a failure from an item whose
   * attachments were never cached.
   */
  public Attachment[] getItemAttachments(Item item)
  {
    Connection con = null;
    try {
      con = ConnectionFactory.getConnectionFromInstance();
      Attachment[] ret = attachAccess.read(item.getInternalId(), con);
      return ret;
    } catch (SQLException e) {
      traceItem(item, e.getMessage(), true);
      Logger.logSqlException(location, e);
      return null;
    } finally {
      DatabaseUtil.closeConnection(con);
    }
  }

  /**
   * The database part is committed before the in-memory cache is cleaned. If the database step
   * fails, the exception is rethrown and the memory cache is left as it was.
   */
  public void clearCache(UWLContext context)
    throws SQLException
  {
    String thisMethod = "clearCache()";
    String userId = context.getUserId();
    if (bTraceInfo)
      location.debugT(" invalidating cache for user " + userId);
    Transaction t = new Transaction();
    try {
      super.internalClearCache( context, t );
      cacheLog.deleteLogForUser(userId, t.getConnection());
      t.commit();
      Logger.ITEMS.infoT(location, thisMethod, "Successfully cleared cache for user " + userId);
    } catch (SQLException ex) { 
      Logger.logSqlException(location, ex);
      t.rollback();
      throw ex;
    } finally {
      t.end();
    }
    if (location.beDebug())
      location.debugT("Clearing in memory cache for user: " + context.getUserId());
    SingletonsManager.getItemManagerStatic().getMemCache().clean(context.getUserId());
  }

  /**
   * "*" erases every cached item and its dependents. Any other value clears only that system. In
   * both cases all users' cache logs are removed, so every user refreshes next time. The method is
   * synchronized so that two global clears cannot interleave.
   */
  public synchronized void clearCacheForAllUsers(String systemId)
    throws SQLException
  {
    if (location.bePath())
      location.pathT("Entering method: clearCacheForAllUsers(String systemId)");
    Transaction t = new Transaction();
    try {
      if (("*").equals(systemId)) {
        if (location.beDebug())
          location.debugT("Clearing cache for all systems");
        eraseCacheAndDependents(t);
      } else {
        if (location.beDebug())
          location.debugT("Clearing cache for system: " + systemId);
        internalClearCacheForAllUsers(systemId, t);       
      }
      cacheLog.deleteLogForAllUsers(t.getConnection());
      t.commit();
    } catch (SQLException ex) {
      t.rollback();
      throw ex;
    } finally {
      t.end();
    }
    if (location.beDebug())
      location.debugT("Clearing in memory cache");
    SingletonsManager.getItemManagerStatic().getMemCache().cleanAll();
    if (location.bePath())
      location.pathT("Exiting method: clearCacheForAllUsers(String systemId)");
  }

  /**
   * Deletes attachments from the cache for this user, because either old items are going to be removed from the cache in this refresh or the provider is going to provide all the items again
   * @param context user context
   * @throws UWLException
   */
  public void beforeRefresh(UWLContext context)
    throws UWLException
  {
    try {
      int attempts = 5;
      String nestedSql = sharedAccessor.getIdSelectionSql(context.getUserId());
      attempts = 5;
      while (attempts > 0) {
        --attempts;
        Transaction t = new Transaction();
        boolean bConnOk = false;
        try {
	        bConnOk=(t.getConnection() != null);
          attachAccess.deleteByNestedSql(nestedSql, t.getConnection()); // -- this will also take care of Dodgy invoker for ATTACHMENT_STORE table, hence in the sub query no partitioning
          t.commit();
          return; //uff finished
        } catch (SQLException ex) {
          t.rollback();
          if (attempts == 0) //last time -- run out of attempts
            throw ex;
          this.handleSqlException("beforeRefresh", ex, bConnOk, attempts);
        } finally {
          t.end();
        }
      } // end while over 5 attempts
    } catch (SQLException ex) {
      throw new UWLException(1, ex);
    }
  }

  /**
   * Call this method to delete all items in the cache that were pushed for caching before the specified date
   * @param pushedBeforeThisDate 
   */
  public void deleteExpiredItems(Date pushedBeforeThisDate) throws SQLException
  {
    deleteExpiredItems(null, null, null, null, pushedBeforeThisDate);
  }

  /**
   * Call this method to delete all items in the cache that were pushed for caching before the specified date
   * @param pushedBeforeThisDate 
   */
  public void deleteExpiredItemsForUser(String user, Date pushedBeforeThisDate) throws SQLException
  {
    deleteExpiredItems(user, null, null, null, pushedBeforeThisDate);
  }

  /**
   * Call this method to delete all items in the cache that were pushed for caching before the specified date
   * @param pushedBeforeThisDate 
   */
  public void deleteExpiredItemsForItemType(String itemType, Date pushedBeforeThisDate) throws SQLException
  {
    deleteExpiredItems(null, null, null, itemType, pushedBeforeThisDate);
  }

  /**
   * Always returns an empty list. A delta result here never requests a snapshot, and an unknown
   * result type is merged like a partial one without touching the cache time.
   */
  public List updateCache(String userId, IProviderConnector pc, ConnectorResult result)
    throws SQLException, UWLException
  {
    List ret = Collections.EMPTY_LIST;
    long refTime = 0;
    if (bTraceInfo == true)
      refTime = System.currentTimeMillis();
    // TODO should use connection from connector
    Date uwlTime = this.getCurrentDateObject();
    if (result.isTypeSnapshot()) {
      this.handleSnapshot(null, userId, pc.getId(), result, uwlTime);
    } else if (result.isTypeDelta()) {
      this.handleDelta(userId, null, pc.getId(), result, uwlTime, false);
    } else if (result.isTypePartial()) {
      this.handlePartial(userId, pc.getId(), result, uwlTime, true);
    } else if (result.isTypeUnkown()) { // Did not update the cache time as we do not know whether all the items are coming
      this.handlePartial(userId, pc.getId(), result, uwlTime, false);
    }
    return ret;
  }

  /**
   * Distributes a multi-user push to each listed user. With database caching on, it runs as a
   * per-user delta. With caching off, the items go to the memory cache only. A null cache setting
   * counts as on. Snapshots are rejected because missing items cannot be attributed to a
   * particular user.
   */
  public void onNewItemsRetreived(List users, IProviderConnector connector, ConnectorResult result, Date uwlTime)
    throws UWLException
  {
    //TODO when only delta items in ConnectorResult
    String item_type = result.getItemTypeRetreived();
    String system = result.getSystem();
    boolean compareGenericAttributes = result.getCompareGenericAttributes();
    // The fallback type is written back into the result so that later steps read the same value.
    if (item_type == null) {// some one is nasty, sending wrong type
      item_type = "uwl";
      location.debugT(" Item Type is not set when items are returned from system:" + system);
      result.setItemTypeRetreived(item_type);
    }
    if (result.isMultiUserResult() || result.getUsersToDeletedItemsMap().size()>0) {
      if (result.isTypeSnapshot()) {
        Logger.CONNECTOR.warningT(location, " Snapshot for multiple users is not supported ");
        throw new UWLException(4, " Snapshot for multiple users is not supported ");
      }
      Map itemsMap = result.getMultiUserItems();
      Map delItemsMap = result.getUsersToDeletedItemsMap();
      Boolean cacheSetting = SingletonsManager.getServicePropertiesManagerStatic().getSystemProperty(connector.getId(), system).getCacheEnabled();
      boolean dbCacheOn = (cacheSetting == null) ? true : (cacheSetting.booleanValue());
      
      MemCache memCache = SingletonsManager.getItemManagerStatic().getMemCache();
      int noOfUsers = users.size();
      for (int i=0; i<noOfUsers; i++) {
        String userId = null; 
        try { 
          // The users list may shrink concurrently. Running past its end stops processing for the
          // remaining users instead of failing.
          userId = (String) users.get(i);
        } catch(IndexOutOfBoundsException ex) {
          // Return as the list of users has changed.
          return;
        }
        ItemCollection items = (ItemCollection) itemsMap.get(userId);
        if (items == null)
          items = ItemCollection.EMPTY_COLLECTION;
        List deletedItemKeys = (List) delItemsMap.get(userId);
        if (deletedItemKeys == null)
          deletedItemKeys = Collections.EMPTY_LIST;
        
        if (dbCacheOn) {
          ConnectorResult tmp = ConnectorResult.createDeltaResult(items,null);
          tmp.setDeletedItemExternalIds(deletedItemKeys);
          tmp.setItemTypeRetreived(item_type);
          tmp.setSystem(system);
          tmp.setSystemTimestamp(result.getSystemTimestamp());
          tmp.setCompareGenericAttributes(compareGenericAttributes);
          try {
            handleDelta(userId, null, connector.getId(), tmp, uwlTime, false);
          } catch (SQLException e){
            Logger.logException(location, Logger.DATABASE, e);
          }
        } else {
          //Just add these items to the memcache
          int size = items.size();
          for (int j=0; j<size; j++)
            memCache.pushItem(userId, items.get(j));
          //Remove these items from the memcache
          memCache.deleteItems(system,deletedItemKeys);
          //Fire the desktop manager for each user
          desktopManager.onNewItemsRetrieved(userId, null, items);
        }
      }
    }
  }


  /**
   * cachingInfo holds pairs: a connector id at an even index followed by its ConnectorResult. For
   * example, [c1, r1, c2, r2] processes two results. An odd-length list throws at the last index.
   * Result types other than snapshot and delta are only logged.
   */
  public ItemCollection onNewItemsRetreived(UWLContext context, String itemType, List cachingInfo, Date uwlTime)
    throws SQLException, UWLException
  {
    long refTime = 0;
    if (bTraceInfo == true)
      refTime = System.currentTimeMillis();
    // TODO should use connection from connector
    String userId = context.getUserId();
    int size = cachingInfo.size();
    ItemCollection ret = new ItemCollection();
    for (int i = 0; i < size; i += 2) {
      String connector = (String) cachingInfo.get(i);
      ConnectorResult oneRes = (ConnectorResult) cachingInfo.get(i+1);
      String system = oneRes.getSystem();
      Date systemTime = null;
      String item_type = oneRes.getItemTypeRetreived();
      // The item type used falls back from the result, to the caller's type, to "uwl".
      if (item_type == null) 
        item_type = itemType;
      if (item_type == null) 
        item_type = "uwl";
      if (oneRes.getItemTypeRetreived() == null)
        oneRes.setItemTypeRetreived(item_type);

      if (oneRes.isTypeSnapshot()) {
        ItemCollection items = this.handleSnapshot(context, userId, connector, oneRes, uwlTime);
        ret.addAll(items);
      } else if (oneRes.isTypeDelta()) {
        ItemCollection snapshot = this.handleDelta(userId, context.getAppContext(), connector, oneRes, uwlTime, true);
        ret.addAll(snapshot);
      } else { // do nothing
        location.infoT(" Un supported result type for pulling of data ");
      }
    }
    if (bTraceInfo == true) {
      long time2 = System.currentTimeMillis();
      if (bTraceInfo)
        location.debugT(" OnNewItemsArrived took time :<" + (time2-refTime) + ">msecs.");
    }
    return ret;
  }


  private void updateUserActionFlag(Item item, Transaction t)
      throws SQLException
  {
    long userId = mappings.getUserInternalId(item.getUserId());
    sharedAccessor.updateUserActionFlag(userId, item.getInternalId(), item.isRead(), item.isLaunched(),t.getConnection());
  }

  public void updateUserActionFlag(Item item)
      throws SQLException
  {
    // Items of systems with caching off exist only in memory, so the flag change goes to the
    // memory cache instead.
    Boolean cacheSetting = SingletonsManager.getServicePropertiesManagerStatic().getSystemProperty(item.getConnectorId(), item.getSystemId()).getCacheEnabled();
    boolean cachelessItem = (cacheSetting != null) && (!cacheSetting.booleanValue());
    if (cachelessItem) {
       SingletonsManager.getItemManagerStatic().getMemCache().updateItem(item);
    }
    else {
		Transaction t = new Transaction();
      try {
        updateUserActionFlag(item, t);
        t.commit();
        } catch (SQLException ex) {
		  t.rollback();
            throw ex;
         } finally {
            t.end();
          }
       }
   }

  public int deleteItem(Item item)
      throws SQLException
  {
    Transaction t = new Transaction();
    try {
      int ret = internalDeleteItem(item, t);
      t.commit();
      return ret;
   } catch (SQLException ex) {
      t.rollback();
      throw ex;
   } finally{
      t.end();
   }
  }

  public void clearBOAttributesForItem(Item item, CustomAttributes boa)
      throws SQLException
  {
    // Nothing is deleted for systems with caching off, because their attributes are never stored.
    Boolean cacheSetting = SingletonsManager.getServicePropertiesManagerStatic().getSystemProperty(item.getConnectorId(), item.getSystemId()).getCacheEnabled();
    boolean cachelessItem = (cacheSetting != null) && (!cacheSetting.booleanValue());
    if (cachelessItem) {
      return;
    }

    long key = item.getInternalId();
    Transaction t = new Transaction();
    try {
      for(int i=0; i<boa.getAttributeNames().length; i++) {
        String attributeName = boa.getAttributeNames()[i];
        attribAccess.deleteBoAttr(key, attributeName, t);
      }
      t.commit();
    } catch (SQLException ex) {
      t.rollback();
      throw ex;
    } finally {
		t.end();
    }
}
        
   

  /**
   * Stores fetched custom attributes and stamps their cache time in the same transaction, so
   * validBoAttrsCacheExists never sees a time without the data. An empty map does nothing.
   */
  public void onBOAttributesRetreived(Item item, Map attrs, CustomAttributes boa)
      throws SQLException
  {
    if (attrs.size() == 0)
      return; // nothing to insert

    Boolean cacheSetting = SingletonsManager.getServicePropertiesManagerStatic().getSystemProperty(item.getConnectorId(), item.getSystemId()).getCacheEnabled();
    boolean cachelessItem = (cacheSetting != null) && (!cacheSetting.booleanValue());
    if (cachelessItem) {
      return;
    }
    if (bTraceInfo == true)
      location.debugT(" inserting bo attributes ");
    long key = item.getInternalId();
    Transaction t = new Transaction();
    try {
      Attribute ats[] = new Attribute[attrs.size()];
      attrs.values().toArray(ats);
      // do a batch update
      String src = boa.getSource();
      attribAccess.insertBoAttrs(key, src, ats, t);
      boCacheLog.setBOAttrsCachedTime(item.getInternalId(), src, boa.getObjectType(), this.getCurrentDateObject(), t);
      // The in-memory flag is set before the commit, so it stays true even if the commit throws.
      item.internalSetBOAttributesFilled(true);
      t.commit();
   } catch (SQLException ex) {
      t.rollback();
      throw ex;
   } finally {
      t.end();
   }
}

   public void onDescriptionsRetreived(Item item)
  {
    if (bTraceInfo == true)
      location.debugT(" inserting description ");
    Transaction t = new Transaction();
    try {
      int i = onlyItemAccess.updateDescription(item.getInternalId(), item.getDescription(), t.getConnection());
      if ((i != 1) && (bTraceInfo == true))
        location.debugT(" couldnt update description for item ");
        t.commit();
  }  catch (SQLException ex) {
      // TODO : check for error if this is an error because of length (ie might be a bug in connector)
      String s = item.getDescription();
      int len = (s == null) ? 0 : s.length();
      t.rollback();
      Logger.logSqlException(location, ex, " Description length:" + len);
      return;
    } finally {
      t.end();
    }
}


  /**
   * Writes an updated item back to the cache. Returns true without writing for systems with
   * caching off. An item without an internal id is looked up by its keys first. If it is still
   * unknown, or the row update matches nothing, the method returns false. The row (with the user's
   * read and launched flags) and its details are written in two separately retried transactions.
   */
  public boolean onItemUpdated(Item item)
  {
    Boolean cacheSetting = SingletonsManager.getServicePropertiesManagerStatic().getSystemProperty(item.getConnectorId(), item.getSystemId()).getCacheEnabled();
    boolean cachelessItem = (cacheSetting != null) && (!cacheSetting.booleanValue());
    if (cachelessItem) 
      return true;
    long id = item.getInternalId();
    if (id == -1) {
      Connection con = null;
      try {
        long longUser = mappings.getUserInternalId(item.getUserId());
        con = ConnectionFactory.getConnectionFromInstance();
        id = findId(con, longUser, item.getConnectorId(), item.getSystemId(), item.getExternalId(), item.isShared());
        item.setInternalId(id);
      } catch (SQLException ex) {
        Logger.logSqlException(location, ex);
      } finally {
        DatabaseUtil.closeConnection(con);
      }
    }
    if (id == -1) {
      location.debugT(" item not in cache, nor in tmpCache, so can not update :" + item.getExternalId());
      return false; //nothing to update
    }

    // -- now we can update only the non bo attributes, the caching of these will be done only onTheFlyupdation
    Map map = item.getAttributes();
    boolean bAttrs = !map.isEmpty();
    boolean bAttach = (item.getAttachmentCount() != 0);
    Attachment attachs[] = item.getAttachments();
    // A non-zero count without headers means the count was never refreshed from real attachments,
    // so the attachment rows are left to be deleted below.
    if (bAttach && ((attachs == null) || (attachs.length == 0))) // attachmentcount was not reset
      bAttach = false;
    // -- correcct the item for the attachment counts 
    if (bAttach)
      adjustMemoCount(item, attachs);

    int noOfAttempts = 5;
    while (noOfAttempts > 0) {
      --noOfAttempts;
      Transaction t = new Transaction();
      boolean bConnOk = false;
      try {
        bConnOk = (t.getConnection() != null);
        // -- update the item and its substituted for entry
        long longUser = mappings.getUserInternalId(item.getUserId());

        int count = onlyItemAccess.update(item, t);
        if (count == 0) {
          if (location.beWarning())
            traceItem(item, " Not Found in  Cache, so can not update", true);
          t.rollback();
          return false;
        }
        sharedAccessor.updateSubstituedFor(longUser, id, item.getSubstitutedFor(), t.getConnection());
        updateUserActionFlag(item, t);
        t.commit();
        noOfAttempts = 0; // go out
      } catch (SQLException e) {
        this.handleSqlException("onItemUpdated", e, bConnOk, noOfAttempts);
        t.rollback();
        continue;
      } finally {
        t.end();
      }
      // Reached only after a successful commit. A failed attempt continues the loop, and after
      // five failures the method goes on to the detail phase without a committed row update.
      break;
    }//while
    noOfAttempts = 5;
    while (noOfAttempts > 0) {
      --noOfAttempts;
      Transaction t = new Transaction();
      boolean bConnOk = false;
      try {
        bConnOk = (t.getConnection() != null);
        // -- generate the SQLs for each of the details and execute them 
        attribAccess.deleteNonBoAttributes(id, t);
        if (bAttrs) { // -- settings will be flushed with the item.
          Attribute attrs[] = new Attribute[map.size()];
          attrs = (Attribute[]) map.values().toArray(attrs); 
          attribAccess.insert(id, attrs, t);
        }
        if (bAttach)
          attachAccess.insert(id, attachs, t.getConnection());
        else
          attachAccess.delete(id, t.getConnection());
          t.commit();
          noOfAttempts = 0;
          return true;
        } catch (SQLException e) {
          this.handleSqlException("onItemUpdated", e, bConnOk, noOfAttempts);
          t.rollback();
        } finally {
          t.end();
        }
      } // while loop over 5 times
      return false;
    }//of method

  /**
   * Returns 0 when no matching item is cached. Database errors are rethrown as UWLException code 1
   * after a rollback.
   */
  public int deleteItem(String userId, String connector, String systemId, String externalId)
      throws UWLException
  {
    Transaction t = new Transaction();
    try {
      Item item = getItem(t.getConnection(), userId, connector, systemId, externalId);
      if (item == null) {
        location.debugT(externalId+systemId, "No item found for:"+userId+connector);
        t.rollback();
        return 0;
      }
      int ret = internalDeleteItem(item, t);
      t.commit();
      return ret;
    } catch (SQLException ex) {
      Logger.logSqlException(location, ex);
      t.rollback();
      throw new UWLException(1, ex);
  } finally {
    t.end();
 }
}

  /**
   * Returns the affected row count of the last statement, or 0 on failure. A count of 0 after
   * adjustMemoCount deletes stored attachments instead of inserting.
   */
  public int onAttachmentsRetreived(Item item, Attachment hdr[])
  {
    if (bTraceInfo == true)
      location.debugT(" inserting attachments ");
    Transaction t = new Transaction();
    try {
      Connection con = t.getConnection();
      long itemId = item.getInternalId();
      int i = 0;
      if (adjustMemoCount(item, hdr)) {
        i = onlyItemAccess.updateAttachmentCount(itemId, item.getAttachmentCount(), item.getMemoCount(), con);
        if ((i != 1) && (location.beWarning()))
          traceItem(item, " No records were updated for attachment_count !!", true);
      }
      if (item.getAttachmentCount() == 0) {
        i = attachAccess.delete(itemId, con);
      } else {
        i = attachAccess.insert(itemId, hdr, con);
      }
      t.commit();
      return i;
    } catch (SQLException ex) {
      Logger.logSqlException(location, ex, " Failure in caching Attachments");
      t.rollback();
      return 0;
    } finally {
      t.end();
    }
  }



  /**
   * The internal id may map to several items, one per user of a shared row, so the sub-process
   * attribute is written for each of them. The result array alternates id and user. All writes
   * commit together. An unknown id throws UWLException(2, 1) before anything commits.
   */
  public void setSubProcess(String userId, long itemId, String subProcessId)
      throws UWLException
  {
    Transaction t = new Transaction();
    try {
      Connection con = t.getConnection();
      // -- get the user and internal id
      String[] userAndInternalId = null;
      userAndInternalId = getInternalIdAndUserIdByInternalId(itemId);
      if (userAndInternalId == null) {
        if (location.beWarning())
          Logger.SERVICE.warningT(location, " Item with internal id " + itemId + " not present in cache. Hence subprocess <" + subProcessId + "> can not be attached ");
        throw new UWLException(2, 1);
      } else {
        // Pairs are read as [id, user, id, user, ...]. For example, {"17", "u1", "17", "u2"}
        // updates item 17 for both users.
        for(int i=0; i<userAndInternalId.length; i+=2) {
          itemId = Long.parseLong(userAndInternalId[i]);
          userId = userAndInternalId[i+1];
          // fetch the item itself
          Item item = getItemByInternalIdAndUserId(userId, itemId);
          if (item == null) {
            if (location.beWarning())
              Logger.SERVICE.warningT(location, " Item with internal id " + itemId + " not present in cache. Hence subprocess <" + subProcessId + "> can not be attached ");
            throw new UWLException(2, 1);
          }
          // -- now set the one to be upserted
          item.setSubProcessId(subProcessId);
          Attribute one = item.getAttribute("subProcessId");
          // find then update or insert
          attribAccess.insert(con, itemId, one);
          if (bTraceInfo == true)
            location.debugT(" attached the sub process to the item ");
        }
        t.commit();
      }
    } catch (SQLException ex) { 
      t.rollback();
      throw new UWLException(1, ex);
    } finally {
      t.end();
    }
}


  public void removeSubProcess(Item item)
      throws UWLException
  {
    Transaction t = new Transaction();
    try {
      Connection con = t.getConnection();
      attribAccess.remove(con, item.getInternalId(), "subProcessId");
      if (bTraceInfo == true)
        location.debugT(" detached the sub process from the item " + item.getInternalId());
      t.commit();
      // The in-memory value is cleared only after the commit, so a failed delete leaves the item
      // as it was.
      item.setSubProcessId(null);
    } catch (SQLException ex) { 
      t.rollback();
      throw new UWLException(1, ex);
    } finally {
      t.end();
    }
}


  /**
   * Deleting the cache log entry makes the next validity check find no cached time, so the next
   * access refreshes from the provider.
   */
  public void forceRefresh(UWLContext userId, String connector, String system, String itemType)
      throws UWLException
  {
    try {
      cacheLog.deleteLogForUser(userId.getUserId(), connector, system, itemType);
    } catch (SQLException ex) { 
      throw new UWLException(1, ex);
    }
  }

  public void forceRefresh(String userId, String connector, String system, String itemType)
      throws UWLException
  {
    try {
      cacheLog.deleteLogForUser(userId, connector, system, itemType);
    } catch (SQLException ex) { 
      throw new UWLException(1, ex);
    }
  }

  public Set getSubstitutedForUsersWithItems(UWLContext context, String itemType)
      throws UWLException
  {
    try {
      Set ret = sharedAccessor.getSubstitutedForUsersWithItems(context.getUserId(), context.getAppContext(), itemType);
      return ret;
    } catch (SQLException ex) { 
      Logger.logSqlException(location, ex, " Failure in getting substituted users");
      throw new UWLException(1, ex);
    }
  }




  /**
   * Gets the group action set for this item. 
   */
  public GroupAction getGroupActionForItem(Item item)
  {
    try {
      String actionText = onlyItemAccess.getGroupAction(item.getInternalId());
      if (actionText == null)
        return null;
      // Returns null when no group action text is stored or on a database error.
      GroupAction ret = GroupAction.parseString(actionText);
      return ret;
    } catch (SQLException ex) {
      Logger.logSqlException(location, ex, " Failure in getting Group Action");
      return null;
    }
  }



  public void onGroupActionRetrieved(Item item, GroupAction action)
  {
    Transaction t = new Transaction();
    try {
      String actionText = action.toString();
      onlyItemAccess.updateGroupAction(item.getInternalId(), actionText, t.getConnection());
     t.commit();
  } catch (SQLException ex) {
      t.rollback();
      Logger.logSqlException(location, ex, " Failure in getting Group Action");
    } finally{
      t.end();
    }
}


  /**
   * Returns the items of the collection that can be found again by their internal ids
   * @param context
   * @param items
   */
  public List filterForItemsThatHaveCustomAttributes(UWLContext context, ItemCollection items)
  {
    int size = items.size();

    long[] ids = new long[size];
    for (int i = 0; i < size; ++i)
      ids[i] = items.get(i).getInternalId();

    if ((ids == null) || (ids.length == 0))
      return Collections.EMPTY_LIST;

    size = ids.length;
    List ret = new ArrayList(size);
    for (int j = 0; j < size; ++j) {
      Item one = items.find(ids[j]);
      if (one != null) {
        ret.add(one);
      }
    }
    return ret;
  }

  /**
   * Gets the values of the given attribute for the given item types
   * @param context context with the user
   * @param atttributeId the attribute whose values are queried
   * @param itemTypes array of item type or types system within which the domain of values for the attribute has to be sought.
   * The user, app context are also considered
   * @return a list of AttributeValue objects, each one
   * having a non null list of values for the given attribute.
   */
  public List getDistinctAttributeValuesForView(UWLContext context, String atttributeId, String[] itemTypes, String configGroup, CompoundExpression filter, String substUser, boolean asending, int type)
      throws UWLException
  {
    try {
      List ret = sharedAccessor.getDistinctAttributeValuesForItemTypes(context, itemTypes, atttributeId, asending, type, substUser);
      return ret;
    } catch (SQLException ex) {
      Logger.logSqlException(location, ex, " Failure in getting substituted users");
      throw new UWLException(1, ex);
    }
  }

  public DesktopManager getDesktopManager() {
    return(desktopManager);
  }
}
