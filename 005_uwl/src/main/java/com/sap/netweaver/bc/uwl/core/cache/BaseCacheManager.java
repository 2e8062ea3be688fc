/*
 * Stores, reads and deletes cached work items across several database tables: the item rows,
 * per-user references to them, attributes, a BO cache log and attachments, reached through
 * singleton accessors, with user ids mapped to internal numbers. Read paths take a connection from
 * ConnectionFactory, call an accessor, then run fillAttributes, which attaches attribute maps in
 * bulk lookups of at most 800 items each. Delete paths build an item-selection SQL string and pass
 * it to deleteItemAndDependentsWithItemIds, which clears the item and every dependent table inside
 * one Transaction. That transaction is either passed in by the caller or created, committed and
 * ended locally. Shared items are stored under the fixed user "uwl.shared.user", and the
 * requesting user is written back onto the Item after each read or insert.
 */
package com.sap.netweaver.bc.uwl.core.cache;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ItemCollection;
import com.sap.netweaver.bc.uwl.ItemTypeCount;
import com.sap.netweaver.bc.uwl.QueryResult;
import com.sap.netweaver.bc.uwl.SubstitutedItemCount;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.CompoundExpression;
import com.sap.netweaver.bc.uwl.core.Registrations;
import com.sap.netweaver.bc.uwl.core.ServicePropertiesManager;
import com.sap.netweaver.bc.uwl.core.SingletonsManager;
import com.sap.netweaver.bc.uwl.core.db.AttachmentAccessor;
import com.sap.netweaver.bc.uwl.core.db.AttributeAccessor;
import com.sap.netweaver.bc.uwl.core.db.ItemAccessor;
import com.sap.netweaver.bc.uwl.core.db.ItemBOCacheLogAccessor;
import com.sap.netweaver.bc.uwl.core.db.MappingsAccessor;
import com.sap.netweaver.bc.uwl.core.db.SharedItemAccessor;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.db.ConnectionFactory;
import com.sap.netweaver.bc.uwl.utils.db.DatabaseUtil;
import com.sap.netweaver.bc.uwl.utils.db.SqlUtils;
import com.sap.netweaver.bc.uwl.utils.db.Transaction;
import com.sap.netweaver.bc.uwl.utils.db.WhereClause;
import com.sap.tc.logging.Location;

import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class BaseCacheManager {
    
    /**
     * One logger for all instances. Debug, path and warning output below are written only when
     * this location is enabled at that level.
     */
    protected static Location location = Location.getLocation(BaseCacheManager.class.getName());
    /**
     * The debug level is read once, when the object is built. Turning on debug for the location
     * later does not enable the guarded traces in an existing instance.
     */
    protected final boolean bTraceInfo = location.beDebug();
    protected final SqlUtils sqlUtil;
    protected final ItemFilterGenerator ifg;
    protected final SingletonsManager stm;
    private ItemAccessor itemAccess = ItemAccessor.getInstance();
    protected SharedItemAccessor sharedAccessor = SharedItemAccessor.getOnlyInstance();
    protected AttachmentAccessor attachAccess = AttachmentAccessor.getInstance();
    protected AttributeAccessor attribAccess = AttributeAccessor.getInstance();
    protected ItemBOCacheLogAccessor boCacheLog = ItemBOCacheLogAccessor.getInstance();
    protected MappingsAccessor mappings = MappingsAccessor.getInstance();
    protected ServicePropertiesManager servicePropManager;
    protected final Registrations registrations;
    
    /**
     * Takes the properties manager, SqlUtils and Registrations from the passed manager and builds
     * the filter generator from those same objects. The manager itself is kept for the in-memory
     * fallback used in deleteItem.
     */
    protected BaseCacheManager(SingletonsManager manager){
        servicePropManager = manager.getServicePropertiesManager(); 
        sqlUtil = manager.getSqlUtils();
        registrations = manager.getRegistrations();
        ifg = new ItemFilterGenerator(sqlUtil,servicePropManager,registrations);
        stm = manager;    
    }
    
    /**
     * Writes the item row and then its per-user reference row, both on the Transaction's
     * connection. The method does not commit; the caller decides when. Returns the new internal id
     * taken from the item insert.
     */
    protected long insertItem(Item item,Transaction t,String userId,long longUserId) throws SQLException{
        //insert item into table
        boolean bSharedItem = item.isShared();
        // A shared item's row is stored under the placeholder user so that one row can serve every
        // user. The real user is put back right after the insert, so the caller's Item object is
        // left as it was before.
        if (bSharedItem){
            item.setUser("uwl.shared.user");
        }
        long ret = itemAccess.insert(item, t.getConnection());
        if (bSharedItem){
            item.setUser(userId);
        }
        // update shared table with reference to unique id
        sharedAccessor.insert(longUserId,ret,item.getSubstitutedFor(),t);
        return ret;
    }
    
    /**
     * Looks up an internal item id with a statement the caller has already prepared, so the caller
     * can reuse that statement across lookups. For shared items the caller's user number is
     * replaced by the shared user's number, because shared rows are stored under that user.
     */
    protected long findId(PreparedStatement ps, long longUser,String connectorId,String system,String extlId,boolean isSharedItem) throws SQLException {
        
        if (isSharedItem){
            longUser = mappings.getSharedUserInternalId();
        }
        long itemId = itemAccess.getId(ps,longUser,connectorId,system,extlId);
        return itemId;
    }
    
    /**
     * Prepares the id-lookup statement on the given connection, delegates to the overload above,
     * and always closes the statement. The connection stays open and remains owned by the caller.
     */
    protected long findId(Connection con, long longUser,String connectorId,String system,String extlId,boolean isSharedItem) throws SQLException {
        PreparedStatement ps = itemAccess.getIdStatement(con);
        try {
            return findId(ps,longUser,connectorId,system,extlId,isSharedItem);
        } finally {
            DatabaseUtil.closeStatement(ps);
        }
    }
    
    public long getInternalId(UWLContext uwlContext,String connector,String systemId, String externalId) throws UWLException{
    	return this.getInternalId(uwlContext.getUserId(), connector, systemId, externalId);
    }
    
    /**
     * Resolves the user name to its internal number, then looks the item up through the per-user
     * reference table. Each call opens and closes its own connection. Any SQLException is wrapped
     * in UWLException with code 1.
     */
    public long getInternalId(String userId,String connector,String systemId, String externalId) throws UWLException{
        
        PreparedStatement ps = null;
        Connection con = null;
        try{
            con = ConnectionFactory.getConnectionFromInstance();
            ps = sharedAccessor.getIdStatement(con);
            long user = mappings.getUserInternalId(userId);
            long id = sharedAccessor.getId(ps,user,connector,systemId,externalId);
            return id;	
        }catch(SQLException ex){
            throw new UWLException(1,ex);
        }finally{
            DatabaseUtil.closeStatement(ps);
            DatabaseUtil.closeConnection(con);
            con = null;
        }
    }
    
    /**
     * Shared items are looked up under the placeholder user. When a row is found, the caller's
     * user id is set on it; a null result is returned unchanged.
     */
    protected Item findItem(PreparedStatement ps, String userId,String connectorId, String system, String extlId, boolean isSharedItem) throws SQLException {
        String usrIdToUse = userId;
        if (isSharedItem){
            usrIdToUse = "uwl.shared.user";
        }
        Item item = sharedAccessor.getItemByExternalId(usrIdToUse,connectorId,system,extlId,ps);
        if (isSharedItem && item != null) {
            item.setUser(userId);
        }
        return item;
    }
    
    /**
     * Looks up the item exactly as asked, without replacing the user id for shared items the way
     * findItem does.
     */
    protected Item getItem(Connection con,String userId,String connectorId, String system, String extlId) throws SQLException {
        Item item = sharedAccessor.getItemByExternalId(userId,connectorId,system, extlId,con);
        return item;
    }
    
    protected ItemCollection getItems(UWLContext context,String connectorId,String oneSys,String itemType) throws SQLException {
    	return this.getItems(context.getUserId(), context.getAppContext(), connectorId, oneSys, itemType);
    }
    
    /**
     * Passing "*" as the connector means all connectors, which is expressed to the accessor as
     * null. Attributes are filled before returning, and the connection is closed even when a
     * lookup fails.
     */
    protected ItemCollection getItems(String userId,String appContext,String connectorId,String oneSys,String itemType) throws SQLException{
        if ("*".equals(connectorId)){
            connectorId = null;
        }
        Connection con = ConnectionFactory.getConnectionFromInstance();
        try{
            ItemCollection ret = sharedAccessor.getItems(userId,appContext,connectorId,oneSys,itemType,null,con);
            fillAttributes(ret);
            return ret;
        }finally{
            DatabaseUtil.closeConnection(con);
        }
        
    }
    
    
    public ItemCollection getItems(UWLContext context,String itemType, Map mapOfConnectorsToSystemsList,String substUser) throws SQLException {
        // An empty connector-to-systems map returns the shared empty collection without opening a
        // connection.
        if (mapOfConnectorsToSystemsList.size() == 0){
            return ItemCollection.EMPTY_COLLECTION;
        }
        Connection con = ConnectionFactory.getConnectionFromInstance();
        try{
            ItemCollection ret = sharedAccessor.getItems(context.getUserId(),context.getAppContext(),itemType,mapOfConnectorsToSystemsList,substUser,con);
            // The connection is released before filling attributes, because fillAttributes(List)
            // asks the attribute accessor by keys only and does not take a connection. Setting the
            // variable to null stops the finally block from closing it a second time.
            DatabaseUtil.closeConnection(con);
            con = null;
            fillAttributes(ret);
            return ret;
            
        }finally{
            if (con != null){
                DatabaseUtil.closeConnection(con);
            }
            
        }
        
    }
    
    public QueryResult getItems(UWLContext context,String configGroup,
            String[] itemTypes, 
            int startingRow, int maxRows, 
            String[] sortFields,boolean[] sortOrder,
            String substUser,
            CompoundExpression filter,
            QueryResult cachelessResult)
            throws UWLException {
        
        // The where clause is built before the try block, so a failure here is not wrapped in
        // UWLException code 2.
        WhereClause whereSql =  ifg.getWhereSqlForConnectorAndSystems(context,configGroup,filter);
                
        // A zero or negative page size falls back to 100 rows. For example, startingRow 20 with
        // maxRows 0 asks the accessor for rows 20 through 120.
        if (maxRows <= 0){
            maxRows = 100;
        }
        ItemCollection items = new ItemCollection();
        try {
            // Add all cacheless items to the current query
            items.addAll(cachelessResult.getItems());
            // The count returned here is the database total and becomes the result's total number
            // of items. Any exception in this block, not only SQLException, is wrapped in
            // UWLException with code 2.
            int count = sharedAccessor.getItemsAndCount(items,context.getUserId(),context.getAppContext(),itemTypes,whereSql,
                    startingRow,startingRow+maxRows, sortFields, sortOrder,substUser,
                    context.getTimeZone(),context.getLocale());
            fillAttributes(items);
            QueryResult result = new QueryResult(items,null);
            result.setStartingItemNumber(startingRow);
            result.setTotalNumberOfItems(count);
            return result;
        } catch(Exception ex) {
            throw new UWLException(2, ex);
        } finally {
            items = null;
        }
    }
    
    
    public SubstitutedItemCount[] getSubstitutedUsers(UWLContext context,
            String configurationGroup,
            String[] itemTypes) throws UWLException{
        WhereClause whereSql = ifg.getWhereSqlForConnectorAndSystems(context,configurationGroup);
        try{
            SubstitutedItemCount[] ret = sharedAccessor.getSubstitutedUsersAndCount(context.getUserId(),context.getAppContext(),context.getLocale(),itemTypes,whereSql);
            // At most the first three entries are traced, and only when debug was on at
            // construction.
            if (bTraceInfo && ret != null){
                if (ret.length > 0){
                    location.debugT(" ItemTypeCount : " + ret[0].getUser() + " count " + ret[0].getCount());
                }
                if (ret.length > 1){
                    location.debugT(" ItemTypeCount : " + ret[1].getUser() + " count " + ret[1].getCount());
                }
                if (ret.length > 2){
                    location.debugT(" ItemTypeCount : " + ret[2].getUser() + " count " + ret[2].getCount());
                }
                
            }
            return ret;
            
        }catch(SQLException ex){
            Logger.logSqlException(location,ex,null);
            throw new UWLException(2,ex);
        }
        
    }
    
    /**
     * Opens its own connection for the lookup. On SQLException the failure is logged, a warning
     * naming the item is written, and null is returned instead of throwing.
     */
    public String getItemDescription(Item item){
        
        Connection con = null;
        try{
            con = ConnectionFactory.getConnectionFromInstance();
            String s = itemAccess.getDescription(item,con);
            return s;
        }catch(SQLException ex){
            Logger.logSqlException(location,ex);
            traceItem(item,"desc failure" + ex.getMessage(),true);
            return null;
        }finally{
            DatabaseUtil.closeConnection(con);
        }
    }
    
    /**
     * The single external id is wrapped in a one-element list, and the user is passed as null. A
     * database failure is logged and returns null, which callers should treat the same as not
     * found.
     */
    public ItemCollection getItemsByExternalId(String connector,String systemId,String externalId) throws UWLException {
    	try {
    		List<String> ext_ids = new ArrayList<String>();
    		ext_ids.add(externalId);
    		return this.sharedAccessor.getItemsByExternalId(null,connector,systemId,ext_ids);
        } catch(SQLException e) {
        	Logger.logSqlException(location, e, " unable to retreive item for system " + systemId + " with External item id " + externalId);
        	// error during getting the item from the cache is not an error. We return null to indicate it is not found in cache
        	return null;
        }
    }
    
    /**
     * On a hit, the requesting user is set on shared items, attributes are loaded on the same
     * connection, and the description is fetched separately and stored on the item. When userId is
     * null, a shared item keeps the user read from the database.
     */
    public Item getItemByInternalIdAndUserId(String userId,long uwlId){
        
        Connection con = null;
        Item item = null;
        try{
        	con = ConnectionFactory.getConnectionFromInstance();
        	item = sharedAccessor.getItemByInternalIdAndUserId(userId,uwlId,con);
        	if (item != null){
        		if (item.isShared() && userId != null){
        			item.setUser(userId);
        		}
        		this.fillAttributes(item,con,null);
                //get the item description and set
                String text = itemAccess.getDescription(item,con);
                item.setDescription(text); 	    		
        	}
        	return item;	
        }catch(SQLException ex){
            Logger.logSqlException(location,ex," unable to retrieve item for" + userId + "and item id" + uwlId );
        	// error during getting the item from the cache is not an error. We return null to indicate it is not found in cache
            return null;
        }finally{
            DatabaseUtil.closeConnection(con);
        }
    }
    
    /**
     * Works like getItemByInternalIdAndUserId, but the row is fetched with the accessor's
     * getItemByInternalId query. Null is returned both when no row exists and when the database
     * fails.
     */
    public Item getItemByInternalId(String userId,long uwlId){
      Connection con = null;
      Item item = null;
      try{
        con = ConnectionFactory.getConnectionFromInstance();
        item = sharedAccessor.getItemByInternalId(userId,uwlId,con);
        if (item != null){
          if (item.isShared() && userId != null){
            item.setUser(userId);
          }
          this.fillAttributes(item,con,null);
          //get the item description and set
          String text = itemAccess.getDescription(item,con);
          item.setDescription(text);           
        }
        return item;  
      }catch(SQLException ex){
        Logger.logSqlException(location,ex," unable to retreive item for" + userId + "and item id" + uwlId );
        // error during getting the item from the cache is not an error. We return null to indicate it is not found in cache
        return null;
      }finally{
          DatabaseUtil.closeConnection(con);
      }
    }
    
    /**
     * Returns whatever array the accessor builds for this internal id, or null after logging a
     * SQLException. The connection is always closed.
     */
    public String[] getInternalIdAndUserIdByInternalId(long uwlId){
        Connection con = null;
        
        try{
            con = ConnectionFactory.getConnectionFromInstance();
            String[] userAndInternalId = sharedAccessor.getInternalIdAndUserIdByInternalId(uwlId,con);
            return userAndInternalId;	
        }catch(SQLException ex){
            Logger.logSqlException(location,ex,"unable to retrieve item for item id" + uwlId );
            return null;
        }finally{
            DatabaseUtil.closeConnection(con);
        }
    }
    
    
    
    protected final void fillAttributes(ItemCollection col) throws SQLException {
        fillAttributes(col.list());
    }
    
    /**
     * Splits large lists into chunks of 800 items and runs one bulk attribute query per chunk. For
     * example, 2000 items give numChunks 3, with chunks 0 to 799, 800 to 1599 and 1600 to 1999.
     * With exactly 1600 items the third chunk is empty and internalFillAttributes returns at once.
     */
    protected final void fillAttributes(List col) throws SQLException {
        final int size = col.size();
        if (size == 0){
            return;
        }
        final int LIMIT = 800;
        if (size > LIMIT){
            int numChunks = ( size / LIMIT) + 1;
            for (int i=0; i < numChunks; i++){
                int start = i * LIMIT;
                int max = Math.min(start + LIMIT,size );
                List tmpList = new ArrayList(max - start);
                for (int j = start; j < max; j++){
                    tmpList.add(col.get(j));
                }    
               internalFillAttributes(tmpList);
            }
        }else{
            internalFillAttributes(col);
        }
    }
    
    /**
     * Builds a key array that lines up index by index with the list and fetches every attribute
     * map in a single call. Items with no entry in the returned map are left untouched.
     */
    private final void internalFillAttributes(List col) throws SQLException {
        int size = col.size();
        if (size == 0){
            return;
        }    
        Long[] keys = new Long[size];
        for (int i = 0; i < size; i++){
            Item item = (Item) col.get(i);
            // Keys are boxed as Long so they match the keys of the map returned by the attribute
            // accessor.
            keys[i] = new Long(item.getInternalId());
        }
        Map keysToAttributesMap = attribAccess.get(keys);
        
        for (int i = 0; i < size; i++){
            Long key = keys[i];
            Map attributes = (Map) keysToAttributesMap.get(key);
            if (attributes != null){
                Item one = (Item) col.get(i);
                one.addAttributes(attributes);
            }
        }    
        
    }
    
    /**
     * Loads one item's attributes on the caller's connection. The statement argument is handed
     * straight to the accessor, and the callers in this class pass null.
     */
    protected final void fillAttributes(Item one,Connection con,PreparedStatement ps) throws SQLException{
        Map attrs = attribAccess.get((one.getInternalId()),con,ps);
        one.addAttributes(attrs);
        
    }
    
    
    /**
     * Removes one item using the caller's Transaction and does not commit. The item row is deleted
     * first. Only when that delete touches a row are the attribute, BO cache log, attachment and
     * per-user reference rows removed. The returned count is the item delete count, so 0 means
     * nothing was removed.
     */
    protected int internalDeleteItem(Item item,Transaction t) throws SQLException {
        long key = item.getInternalId();
        if (bTraceInfo){
            location.debugT(" deleting item with extl id : " + item.getExternalId() );
        }
        Connection con = t.getConnection();
        int ret = itemAccess.delete(key,t);
        // No row was deleted, so the item is treated as already gone. A warning is logged and the
        // dependent tables are left alone.
        if (ret == 0 ){
            if (location.beWarning()) {
                traceItem(item,"Couldnt delete Item",true);
            }
            return ret;
        }
        deleteFromAttributeBoCacheAndAttachTablesForId(t.getConnection(),key,"internalDeleteItem()");
        sharedAccessor.delete(key,con);
        return ret;
    }
    
    /**
     * Chooses between a service warning and a plain trace. Both record the item's external id and
     * system id with the message.
     */
    protected void traceItem(Item item, String mesg, boolean bWarning){
        if (bWarning){
            Logger.logItemWarning(location, Logger.SERVICE, item.getExternalId(), item.getSystemId(), mesg);
        } else {
            Logger.traceItem(location, item.getExternalId(), item.getSystemId(), mesg);
        }
    }  
    
    private void deleteItemAndDependentsWithItemIds(String itemSelectionSql) throws SQLException{
        deleteItemAndDependentsWithItemIds(itemSelectionSql,null);
    }
    
    /**
     * Deletes item rows and all their dependent rows matched by the selection SQL. A null or blank
     * selection does nothing. When no Transaction is passed, one is created, committed on success,
     * rolled back on SQLException and ended in every case. A passed-in Transaction is neither
     * committed nor ended here.
     */
    private void deleteItemAndDependentsWithItemIds(String itemSelectionSql,Transaction t) throws SQLException{
        if (itemSelectionSql == null || itemSelectionSql.trim().length() == 0){
            return;
        }
        boolean bMyTransaction = false;
        if (t == null ){
            t = new Transaction();
            bMyTransaction = true;
        }
        try {
            Connection con = t.getConnection();
            // Under Open SQL each table is cleaned by its own accessor call. Otherwise the five
            // DELETE statements are sent together as one JDBC batch, in the same table order.
            if (ConnectionFactory.isOpenSql()){
                //nested delete - normal jdbc
                int ret = itemAccess.deleteByNestedSql(itemSelectionSql,con);
                //No need to check result of delete operation during cache cleanup
                //Trace the number of items deleted from cache
                if(bTraceInfo) location.debugT(" Number of items deleted from cache is =>" + ret ) ;
                attribAccess.deleteAllAttributesByNestedSql(itemSelectionSql,con);
                boCacheLog.cleanUpByNestedSql(itemSelectionSql,con);
                ret = attachAccess.deleteByNestedSql(itemSelectionSql,con);
                ret = sharedAccessor.deleteByNestedSql(itemSelectionSql,con);
            } else {
                Statement st = null;
                try{
                    st = con.createStatement();
                    
                    String tmp = itemAccess.getDeleteByNestedSql(itemSelectionSql);
                    st.addBatch(tmp);
                    
                    tmp = attribAccess.getDeleteAllAttributesByNestedSql(itemSelectionSql);
                    st.addBatch(tmp);
                    
                    tmp = boCacheLog.getCleanUpByNestedSql(itemSelectionSql);
                    st.addBatch(tmp);
                    
                    tmp = attachAccess.getDeleteByNestedSql(itemSelectionSql);
                    st.addBatch(tmp);
                    
                    tmp = sharedAccessor.getDeleteByNestedSql(itemSelectionSql);
                    st.addBatch(tmp);
                    
                    st.executeBatch();
                }catch (BatchUpdateException ex) {
                    // handleBatchUpdateException always rethrows. Because BatchUpdateException is
                    // a SQLException, the outer catch still rolls back a locally created
                    // transaction.
                    handleBatchUpdateException("deleteItemAndDependentsWithItemIds",ex);
                    
                }finally{
                    DatabaseUtil.closeStatement(st);
                }
            }
            
            if (bMyTransaction){
                t.commit();
            }
            
        }catch(SQLException ex){
            if (bMyTransaction){
                t.rollback();
            }
            throw ex;
        }finally{
            if (bMyTransaction){
                t.end();
            }
        }
    }
    
    
    /**
     * Same table sequence and transaction handling as deleteItemAndDependentsWithItemIds, except
     * that the item rows are left in place. Only the attributes, BO cache log, attachments and
     * per-user references are removed.
     */
    private void deleteOnlyDependentsWithItemSelSql(String itemSelectionSql, Transaction t) throws SQLException{
        if (itemSelectionSql == null || itemSelectionSql.trim().length() == 0){
            return;
        }
        boolean bMyTransaction = false;
        if (t == null  ){
            t = new Transaction();
            bMyTransaction = true;
        }
        
        try {
            Connection con = t.getConnection();
            
            if (ConnectionFactory.isOpenSql()){
                //nested delete - normal jdbc
                attribAccess.deleteAllAttributesByNestedSql(itemSelectionSql,con);
                boCacheLog.cleanUpByNestedSql(itemSelectionSql,con);
                //No need to check result of delete operation during cache cleanup
                attachAccess.deleteByNestedSql(itemSelectionSql,con);
                sharedAccessor.deleteByNestedSql(itemSelectionSql,con);
            } else {
                Statement st = null;
                try{
                    st = con.createStatement();
                    
                    String tmp = attribAccess.getDeleteAllAttributesByNestedSql(itemSelectionSql);
                    st.addBatch(tmp);
                    
                    tmp = boCacheLog.getCleanUpByNestedSql(itemSelectionSql);
                    st.addBatch(tmp);
                    
                    tmp = attachAccess.getDeleteByNestedSql(itemSelectionSql);
                    st.addBatch(tmp);
                    
                    tmp = sharedAccessor.getDeleteByNestedSql(itemSelectionSql);
                    st.addBatch(tmp);
                    
                    st.executeBatch();
                }catch (BatchUpdateException ex) {
                    handleBatchUpdateException("deleteOnlyDependentsWithItemSelSql",ex);
                    
                }finally{
                    DatabaseUtil.closeStatement(st);
                }
            }
            
            if (bMyTransaction){
                t.commit();
            }
        }catch(SQLException ex){
            if (bMyTransaction){
                t.rollback();
            }
            throw ex;
        }finally{
            if (bMyTransaction){
                t.end();
            }
        }
    }
    
    
    /**
     * Deletes one user's items by external id. Lists of up to 800 ids use a single selection and a
     * locally committed transaction. Longer lists are chunked; for example, 1700 ids give chunks
     * of 800, 800 and 100. All chunks share one transaction, which is committed only after the
     * last chunk and rolled back as a whole if any chunk fails.
     */
    protected void deleteItemsWithExternalId(String userId,String connector,String system,List externalIdList) throws SQLException {
        if (externalIdList == null || externalIdList.size() == 0 ){
            return;
        }
        int size = externalIdList.size();
        int LIMIT = 800 ;
        if (size > LIMIT){
            int numChunks = ( size / LIMIT) + 1;
            Transaction t = new Transaction();
            try {
                for (int i=0; i < numChunks; i++){
                    int start = i * LIMIT;
                    int max = Math.min(start + LIMIT,size );
                    
                    List tmpList = new ArrayList(max - start);
                    for (int j = start; j < max; j++){
                        tmpList.add(externalIdList.get(j));
                    }
                    // The chunk's selection SQL is built with the shared Transaction, and deletion
                    // then runs inside that same transaction.
                    String itemSelctionSql  = sharedAccessor.getIdSelectionSqlWithIds(userId,connector,system,tmpList,t);
                    deleteItemAndDependentsWithItemIds(itemSelctionSql,t);
                }	
                t.commit();
            }catch(SQLException ex){
                t.rollback();
                throw ex;
            }finally{
                t.end();
            }
        }else{
            String itemSelctionSql = sharedAccessor.getIdSelectionSqlWithIds(userId,connector,system,externalIdList,null);
            deleteItemAndDependentsWithItemIds(itemSelctionSql);
        }
    }
    
    /**
     * Builds the selection through the item accessor for the placeholder shared user. This targets
     * the shared item rows themselves rather than one user's references. The whole list is handled
     * in one call, with no chunking.
     */
    public void deleteSharedItemsWithExternalId(String connector,String system,List externalIdList) throws SQLException {
        if (externalIdList == null || externalIdList.size() == 0 ){
            return;
        }
        
        String itemSelctionSql = itemAccess.getIdSelectionSqlWithIds("uwl.shared.user",connector,system,externalIdList,null);
        deleteItemAndDependentsWithItemIds(itemSelctionSql);
    }
    
    /**
     * A null cut-off date means items that have already expired as of the current time from
     * SqlUtils.
     */
    protected void deleteExpiredItems(String user,String connector,String system,String itemType, Date expireAllItemsHavingExpireDateBeforeThis)throws SQLException{
        if (expireAllItemsHavingExpireDateBeforeThis == null){
            expireAllItemsHavingExpireDateBeforeThis = getCurrentDateObject();
        }
        String sql = sharedAccessor.getIdSelectionSqlWithIdsForExpiryDate(user,connector,system,itemType,expireAllItemsHavingExpireDateBeforeThis);
        deleteItemAndDependentsWithItemIds(sql);
    }
    
    
    /**
     * Removes the items that one user holds as a substitute for another user on the given
     * connector and system.
     */
    public void deleteSubstitutedItems(String connector,String system,String userWhoseItemsShouldBeDeleted,String userForWhichSubstituted)throws SQLException{
        if (bTraceInfo){
            location.debugT("Deleting substition for :" + userWhoseItemsShouldBeDeleted + " substituted for:" + userForWhichSubstituted +" and system " + system );
        }
        String sql = sharedAccessor.getIdSelectionSqlWithIdsForSubstitution(userWhoseItemsShouldBeDeleted,connector,system,userForWhichSubstituted);
        deleteItemAndDependentsWithItemIds(sql);
    }
    
    /**
     * Time comes from SqlUtils rather than the local clock, so expiry comparisons use the same
     * time source as the cache code.
     */
    public long getCurrentTime(){
        return sqlUtil.getCurrentTime();
    }
    
    public Timestamp getCurrentDateObject(){
        return new Timestamp(getCurrentTime());
    }
   
    /**
     * Same chunking and transaction rules as deleteItemsWithExternalId, but applied to internal
     * ids. For example, 2000 ids give chunks of 800, 800 and 400, all committed together at the
     * end.
     */
    private void deleteItems(long[] internalIds) throws SQLException {
        if (internalIds == null || internalIds.length == 0 ){
            return;
        }
        int LIMIT = 800;
        int size = internalIds.length;
        if (size > LIMIT){
            int numChunks = ( size / LIMIT) + 1;
            Transaction t = new Transaction();
            try {
                for (int i=0; i < numChunks; i++){
                    int start = i * LIMIT;
                    int max = Math.min(start + LIMIT,size );
                    
                    long[] tmpIds = new long[max - start];
                    for (int j = start; j < max; j++){
                        tmpIds[j-start] = internalIds[j];
                    }
                    String itemSelctionSql  = sharedAccessor.getIdSelectionSqlWithIds(tmpIds);
                    deleteItemAndDependentsWithItemIds(itemSelctionSql,t);
                }	
                t.commit();
            }catch(SQLException ex){
                t.rollback();
                throw ex;
            }finally{
                t.end();
            }
        }else{
            String itemSelctionSql = sharedAccessor.getIdSelectionSqlWithIds(internalIds);
            if (bTraceInfo){
                location.debugT(itemSelctionSql);
            }                     
            deleteItemAndDependentsWithItemIds(itemSelctionSql);
        }
    }
   
    /**
     * Sorts the caller's list in place, so the elements must be mutually comparable Items or
     * Collections.sort throws. The internal ids are then collected in that sorted order and
     * deleted.
     */
    protected void deleteItems(List items) throws SQLException {
        int size = items.size();
        if (size == 0){
            return;
        }
        Collections.sort(items);
        long[] ids = new long[size];
        for (int i = 0; i < size; i++){
            ids[i] = ((Item)items.get(i)).getInternalId();
        }
        deleteItems(ids);
    }
    
    /**
     * Removes one key's rows from the attribute, BO cache log and attachment tables on the
     * caller's connection, with no commit. The message argument only labels the batch-failure log
     * entry.
     */
    private final void deleteFromAttributeBoCacheAndAttachTablesForId(Connection con, long key,String message) throws SQLException {
        if (ConnectionFactory.isOpenSql()) {
            attribAccess.deleteAllAttributes(key,con);
            boCacheLog.delete(key,con);
            attachAccess.delete(key,con);
        } else {
            Statement st = null;
            try{
                st = con.createStatement();
                String tmp = attribAccess.getDeleteAllAttributesSql(key);
                st.addBatch(tmp);
                
                tmp = boCacheLog.getDeleteSql(key);
                st.addBatch(tmp);
                
                tmp = attachAccess.getDeleteSql(key);
                st.addBatch(tmp);
                st.executeBatch();
            }catch (BatchUpdateException ex) {
                handleBatchUpdateException("deleteFromAttributeBoCacheAndAttachTablesForId::" + message  ,ex);
                
            }finally{
                DatabaseUtil.closeStatement(st);
            }   
        }
        
    }
    
    /**
     * Logs the per-statement update counts when debug is on, writes a warning naming the
     * operation, then rethrows the same exception. Callers therefore never continue after a batch
     * failure.
     */
    private final void handleBatchUpdateException(String mesg,BatchUpdateException ex) throws SQLException {
        if (bTraceInfo){
            int[] upd = ex.getUpdateCounts();
            for (int i = 0; i < upd.length; i++) {
                int one = upd[i];
                location.debugT(mesg +" update count for sql <" + i + "> is  : <" + one + ">");
            }
        }
        location.warningT( "Batch Updation Error while: " + mesg);
        
        throw ex;
        
    }
    
    /**
     * Runs a full-text search over the cache for rows startingRow through startingRow plus
     * maxRows. Unlike getItems, a page size of zero is not replaced with a default. The accessor's
     * count becomes the total, and attributes are filled after the search.
     */
    public QueryResult doSearch(UWLContext context,String configGroup, String text,String[] itemTypes, int startingRow, int maxRows, 
            String[] sortFields,boolean[] sortOrder,String substUser,CompoundExpression filter) throws SQLException, UWLException{
        ItemCollection items = new ItemCollection();
        QueryResult result = new QueryResult(items,null);
        WhereClause whereSql =  ifg.getWhereSqlForConnectorAndSystems(context,configGroup,filter);
        int count = sharedAccessor.search(items,context.getUserId(),context.getAppContext(),context.getTimeZone(),context.getLocale(),text,itemTypes,whereSql,
                startingRow,startingRow + maxRows, sortFields,sortOrder,substUser);
        result.setStartingItemNumber(startingRow);
        result.setTotalNumberOfItems(count);
        fillAttributes(items);
        return result;
    }
    
    /**
     * Searches the first 10000 rows with no sorting and no substitute user. The count is
     * discarded, so the result's total and starting number are left unset here.
     */
    public QueryResult doSearch(UWLContext context, String configGroup, String text,String[] itemTypes) throws SQLException, UWLException{
        ItemCollection items = new ItemCollection();
        QueryResult result = new QueryResult(items,null);
        WhereClause whereSql =  ifg.getWhereSqlForConnectorAndSystems(context,configGroup);
        sharedAccessor.search(items,context.getUserId(),context.getAppContext(),context.getTimeZone(),context.getLocale(),text,itemTypes,whereSql,
                0,10000, null,null,null);
        fillAttributes(items);
        return result;
    }
    
    /**
     * Delegates to the per-user reference accessor on the caller's connection, which this method
     * does not close.
     */
    protected int getTotalItemsCount(String userId,String appContext,String[] itemTypeId,String[] systems,String substUser,Connection con) throws SQLException{
        int ret = sharedAccessor.getTotalItemsCount(userId,appContext,itemTypeId,systems,substUser,con);
        return ret;
    }
    
    /**
     * Same delegation as getTotalItemsCount, with the count traced when debug was on at
     * construction.
     */
    public int getNewItemsCount(String userId,String appContext,String[] itemTypeId,String[] systems,String substUser,Connection con) throws SQLException{
        int ret = sharedAccessor.getNewItemsCount(userId,appContext,itemTypeId,systems,substUser,con);
        if(bTraceInfo) location.debugT("New item count from shared item " + ret);
        return ret;
    }
    
    public int getUnreadItemsCount(String userId,String appContext,String[] itemTypeId,String[] systems,String substUser,Connection con) throws SQLException{
        int ret =  sharedAccessor.getUnreadItemsCount(userId,appContext,itemTypeId,systems,substUser,con);
        if(bTraceInfo) location.debugT("Unread item count from shared item " + ret);
        return ret;
    }
    
 
    /**
     * Returns true when there is nothing to sort. Returns false as soon as any single field cannot
     * be sorted in SQL, so a mix of sortable and unsortable fields yields false.
     */
    public boolean canSortingBeDoneInDatabase(String[] sortFields ){
        
        if (sortFields == null || sortFields.length == 0){
            return true;
        }
        
        for (int i = 0; i < sortFields.length; i++) {
            String one = sortFields[i];
            if (!sharedAccessor.isFieldSortable(one)){
                return false;
            }
        }
        
        return true;
    }
    
    
    public boolean canFilteringBeDoneInDatabase(CompoundExpression ex){
        return ifg.canFilteringBeDoneInDatabase(ex);
    }
    
    
    
    /**
     * Counts items per item type for the user's configuration group. The first three results are
     * traced under debug, and a SQLException is logged and rethrown as UWLException code 2.
     */
    public ItemTypeCount[] getItemTypeAndCountForUser(UWLContext context,String configurationGroup,String substUser) throws UWLException{
        WhereClause whereSql = ifg.getWhereSqlForConnectorAndSystems(context,configurationGroup);
        try{
            ItemTypeCount[] ret = sharedAccessor.getItemTypeAndCountForUser(context.getUserId(),context.getAppContext(),context.getLocale(),context.getTimeZone(),substUser,whereSql);
            if (bTraceInfo && ret != null){
                if (ret.length > 0){
                    location.debugT(" ItemTypeCount : " + ret[0].getItemType() + " count " + ret[0].getCount());
                }
                if (ret.length > 1){
                    location.debugT(" ItemTypeCount : " + ret[1].getItemType() + " count " + ret[1].getCount());
                }
                if (ret.length > 2){
                    location.debugT(" ItemTypeCount : " + ret[2].getItemType() + " count " + ret[2].getCount());
                }
                
            }
            return ret;
            
        }catch(SQLException ex){
            Logger.logSqlException(location,ex,null);
            throw new UWLException(2,ex);
            
        }
        
        
    }
    
    
    /**
     * Synchronized so that two full erasures on the same instance do not overlap. Dependent tables
     * are emptied before the item table. The transaction is committed even when it was passed in,
     * but it is rolled back and ended only when created here. A SQLException is logged and not
     * rethrown.
     */
    protected synchronized void eraseCacheAndDependents(Transaction t){
        if (location.bePath()) {
            location.pathT("Entering method: eraseCacheAndDependents(Transaction t)");
        }
        boolean localTransaction = false;
        if (t == null) {
            t = new Transaction();
            localTransaction = true;
        } 
        try {
            Connection con = t.getConnection();
            if (location.beDebug()) {
                location.debugT("Erasing dependent tables");
            }
            attribAccess.erase(con);
            boCacheLog.erase(con);
            attachAccess.erase(con);
            sharedAccessor.erase(con);
            if (location.beDebug()) {
                location.debugT("Erasing items table");
            }
            itemAccess.erase(con);
            t.commit();
        } catch(SQLException ex) {
            Logger.logSqlException(location,ex,null);
            if (localTransaction) {
                t.rollback();
            }    
        } finally {
            if (localTransaction) {
                t.end();
            }    
        }
        if (location.bePath()) {
            location.pathT("Exiting method: eraseCacheAndDependents(Transaction t)");
        }    
    }
    
    /**
     * Selects every cached item of the context's user and deletes them with their dependents. A
     * passed-in Transaction is left uncommitted for the caller; a null one makes the delete run in
     * its own committed transaction.
     */
    protected void internalClearCache(UWLContext context,Transaction t) throws SQLException{
        String userId = context.getUserId();
        if (bTraceInfo){
            location.debugT(" invalidating cache for user " + userId);
        }
        String sql = sharedAccessor.getIdSelectionSqlWithIdsForClearingCache(userId,null,null,null,t);
        deleteItemAndDependentsWithItemIds(sql,t);
    }
    
    /**
     * Clears the cache for a system across all users. Dependent rows are deleted first, then the
     * items, in one transaction. A SQLException is logged, the local transaction is rolled back,
     * and the method returns normally without throwing.
     */
    protected synchronized void internalClearCacheForAllUsers(String systemId,Transaction t) throws SQLException{
        location.debugT("Clearing entire cache....");
        String sql = itemAccess.getIdSelectionSqlForClearingCache(systemId);
        boolean bMyTransaction = t == null;
        
        if ( bMyTransaction ) {
            t = new Transaction();
        }
        
        try {
            //delete shared items and dependents
            deleteOnlyDependentsWithItemSelSql(sql,t);
            itemAccess.deleteItemsForClearingCache(systemId,t);
            if ( bMyTransaction ) {
                t.commit();
            }
        } catch(SQLException ex) {
            Logger.logSqlException(location,ex,null);
            if(bMyTransaction) {
                t.rollback();
            }
            return;
        } finally {
            if (bMyTransaction){
                t.end();
            }
        }
    }
    
    /**
     * Reads the cache setting for this connector and system. When caching is on, the item is
     * deleted from the database tables. When it is off, the in-memory cache of the item manager
     * handles the delete.
     */
    public boolean deleteItem(Item item,String connectorId) throws UWLException {
        Boolean cacheSetting = SingletonsManager.getServicePropertiesManagerStatic().getSystemProperty(connectorId, item.getSystemId()).getCacheEnabled();
        //if cache is null it is assumed to be by default enabled. 
        if(cacheSetting == null || cacheSetting.booleanValue()) {
            Transaction t = new Transaction();
            try {
                try {
                    String usr = item.getUserId();
                    // A shared item with no user set is resolved through the placeholder user.
                    // findId then switches to the shared user's number anyway whenever isShared is
                    // true.
                    if (item.isShared() && (usr == null || usr.length() == 0)){
                        usr = "uwl.shared.user";
                    }
                    long longUserId = mappings.getUserInternalId(usr);
                    
                    long tmpKey = findId(t.getConnection(),longUserId,connectorId,item.getSystemId(),item.getExternalId(),item.isShared());
                    // -1 is the not-found value from findId. The method returns false, and the
                    // finally block ends the transaction without a commit.
                    if (tmpKey == -1L) {
                        //item not found
                        location.debugT(" deleteItem() called on  non existant item ");
                        return false;
                    }
                    int ret = itemAccess.delete(tmpKey,t);
                    // Exactly one deleted row counts as success; any other count returns false
                    // before the dependents are touched.
                    if (ret != 1){
                        //failed
                        location.debugT(" unable to delete item");
                        return false;
                    }
                    // Dependent rows and the per-user reference are removed in the same
                    // transaction as the item row, and all of it is committed together.
                    Connection con = t.getConnection();
                    deleteFromAttributeBoCacheAndAttachTablesForId(con,tmpKey,"deleteItem()");
                    sharedAccessor.delete(tmpKey,con);
                    t.commit();
                    if (bTraceInfo) {
                        traceItem(item," successfully deleted item",false);
                    }
                    return true;
                } catch(SQLException ex) {
                    t.rollback();
                    Logger.logSqlException(location, ex);
                    throw new UWLException(1,ex);
                }
            } finally {
                t.end();
            }
        } else {
            // if cache is disabled update in-memory cache.
            return stm.getItemManager().getMemCache().deleteItem(
                    item.getUserId(), item.getSystemId(), item.getExternalId());
        }
    }
    
    /**
     * Returns the systems that currently have item rows in the cache, exactly as the item accessor
     * reports them.
     */
    public String[] getSystemsWithItemsInCache() throws SQLException{
        String[] ret = itemAccess.getSystemsWithItems();
        return ret;   
    }
   
}
