/*
 * Records, for each item id and backend source (system id joined with object type), the time at
 * which business-object attributes were cached. The table name depends on whether the connection
 * factory reports Open SQL. The singleton builds all SQL text once in its constructor, and
 * makeSource produces the BO_SOURCE key used by both the lookup and the delete-then-insert write.
 * Reads and the id filter open and close their own connection and turn an SQLException into a
 * logged null. Writes and deletes run on a caller-supplied Transaction or Connection, which they
 * never close.
 */
package com.sap.netweaver.bc.uwl.core.db;

import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.db.ConnectionFactory;
import com.sap.netweaver.bc.uwl.utils.db.DatabaseUtil;
import com.sap.netweaver.bc.uwl.utils.db.SqlUtils;
import com.sap.netweaver.bc.uwl.utils.db.Transaction;
import com.sap.tc.logging.Location;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * Encapsulation for working with the table UWL_ITEM_BO_CACHE_LOG and KMC_UWL_BO_CACHE
 */
public final class ItemBOCacheLogAccessor
{

    private ItemBOCacheLogAccessor()
    {
        // The Open SQL check is read once, when the static instance is created during class
        // initialisation, so the table name and every statement below stay fixed for the life of
        // the class.
        if (ConnectionFactory.isOpenSql())
            BCL_TABLE = " KMC_UWL_BO_CACHE ";
        else
            BCL_TABLE = " UWL_ITEM_BO_CACHE_LOG ";

        INSERT_SQL = new StringBuilder().append(" insert into ").append(BCL_TABLE).append(
                " (ITEM_ID,BO_SOURCE,CACHE_TIME) values ").append("(?,?,?) ").toString();

        SELECT_SQL = "select CACHE_TIME from " + BCL_TABLE + " where ITEM_ID=? and BO_SOURCE=? ";

        // Left open on purpose: filterForIdsThatExist appends a comma-separated id list and the
        // closing parenthesis.
        SELECT_IDS_SQL = " select distinct ITEM_ID from " + BCL_TABLE + " where ITEM_ID in (";

        DELETE_SQL = " delete from " + BCL_TABLE;
        
        // Also left open: callers append a subquery and the closing parenthesis through
        // cleanUpByNestedSql or getCleanUpByNestedSql.
        CLEANUP_SQL_1 = " delete from " + BCL_TABLE + " where ITEM_ID in ( ";

    }

    private static ItemBOCacheLogAccessor instance = new ItemBOCacheLogAccessor();

    public static ItemBOCacheLogAccessor getInstance()
    {
        return instance;
    }

    private static Location location = Location.getLocation(ItemBOCacheLogAccessor.class
            .getName());

    private final String BCL_TABLE;

    private final String INSERT_SQL;

    private final String SELECT_SQL;

    private final String DELETE_SQL;
    
    private final String CLEANUP_SQL_1;
    
    private final String SELECT_IDS_SQL;

    /**
     * Build a string that uniquely identifies the backend system and object
     * type that this attribute came from. This string is used as the key in the
     * table
     * 
     * @param sid
     *            the source
     * @param type
     *            the object type
     * @return a string that uniquely identifies the Backend system and object
     *         type
     */
    private String makeSource(String sid, String type)
    {
        String src = sid;
        // With a null type the system id is returned as given, without the Open SQL preparation
        // below; with sid "SYS1" and type "TASK" the key becomes "SYS1@TASK".
        if (type != null)
        {
            src = new StringBuilder().append(sid).append('@')
                    .append(type).toString();

            if (ConnectionFactory.isOpenSql())
            {
                // for open sql, we prepare the string so that we dont miss characters
                src = SqlUtils.getOpenSqlString(src);
            }
            else
            {
                // for other dbs, we dont trim the string and pad spaces because 
                // "abcd " is different from "abcd  "
            }
        }
        return src;
    }

    /**
     * Only the first matching row is read; null means no row exists for this item and source.
     */
    private Timestamp getBOAttrsCachedTime(long key, String boSourceId, String objectType,
            Connection con) throws SQLException
    {

        String sql = SELECT_SQL;
        
        String src = makeSource(boSourceId, objectType);
        
        PreparedStatement ps = null;
        ResultSet set = null;
        try
        {
            ps = DatabaseUtil.getPreparedStatement(con,sql);
            ps.setLong(1, key);
            ps.setString(2, src);
            set = DatabaseUtil.invokeQuery(ps);
            if (!set.next())
                return null;
            return set.getTimestamp(1);
        }
        finally
        {
            DatabaseUtil.freeResources(ps, set);
        }
    }

    /**
     * Uses its own connection, which is closed in every case; a null result means either no cached
     * time or a logged database error, and callers cannot tell the two apart.
     */
    public Timestamp getBOAttrsCachedTime(long key, String sourceId, String objectType)
    {
        Connection con = null;
        try
        {
            con = ConnectionFactory.getConnectionFromInstance();
            Timestamp ret = getBOAttrsCachedTime(key, sourceId, objectType, con);
            return ret;
        }
        catch (SQLException ex)
        {
            Logger.logSqlException(location, ex);
            return null;
        }
        finally
        {
            DatabaseUtil.closeConnection(con);
        }

    }

    /**
     * Set a new cached time. The old value is overwritten. The backe system and
     * object type will be put together to make an entry in the table.
     * 
     * @param key
     *            the persistent key for item instance
     * @param src
     *            the backend system id
     * @param objectType
     *            the object type
     * @param time
     *            the current time
     * @param t
     * @throws SQLException
     */
    public void setBOAttrsCachedTime(long key, String src, String objectType, Timestamp time,
            Transaction t) throws SQLException
    {
        String sql = null;
        String source = makeSource(src, objectType);

        // On databases other than Open SQL, the stored BO_SOURCE is compared only after
        // right-trimming it, while the bound value is the key from makeSource as built.
        if (ConnectionFactory.isOpenSql())
        {
            sql = DELETE_SQL + "  where ITEM_ID=? and BO_SOURCE =?";
        }
        else
        {
            sql = DELETE_SQL + "  where ITEM_ID=? and rtrim(BO_SOURCE) =?";
        }
        // Both statements run on the transaction's connection, so the delete and the insert commit
        // or roll back together under the caller's control; the connection is not closed here.
        Connection con = t.getConnection();
        PreparedStatement deletePs = DatabaseUtil.getPreparedStatement(con,sql);
        try
        {
            deletePs.setLong(1, key);
            deletePs.setString(2, source);
            DatabaseUtil.invokeUpdate(deletePs);
        }
        finally
        {
            DatabaseUtil.closeStatement(deletePs);
        }

        // Because the insert runs only after the delete, earlier rows for this item and source are
        // replaced by the single new row.
        sql = INSERT_SQL;

        PreparedStatement ps = DatabaseUtil.getPreparedStatement(con,sql);

        try
        {
            ps.setLong(1, key);
            ps.setString(2, source);
            ps.setTimestamp(3, time);

            DatabaseUtil.invokeUpdate(ps);
        }
        finally
        {
            DatabaseUtil.closeStatement(ps);
        }
    }

    /**
     * nestedSql must be a select that yields ITEM_ID values; it is concatenated into the delete
     * unchanged, and the returned count is the number of rows removed.
     */
    public int cleanUpByNestedSql(String nestedSql, Connection t) throws SQLException
    {

        String finalSql = CLEANUP_SQL_1 + nestedSql + ")";
        if (location.beDebug())
        {
            location.debugT(finalSql);
        }
        int count = DatabaseUtil.invokeUpdate(t, finalSql);
        return count;

    }
    
    /**
     * Returns the same statement that cleanUpByNestedSql would run, without executing it.
     */
    public String getCleanUpByNestedSql(String nestedSql)
    {

        String finalSql = CLEANUP_SQL_1 + nestedSql + ")";
        return finalSql;
    }

    
    /**
     * Delete All the Cache Entries for this item
     * 
     * @param key -
     *            the persistent key
     * @throws SQLException
     *             on database errors
     */
    public int delete(long key, Connection t) throws SQLException
    {
        // The key is written into the SQL as a literal, and every source row for the item is
        // removed.
        String sql = DELETE_SQL + " where ITEM_ID=" + key;
        int count = DatabaseUtil.invokeUpdate(t, sql);
        return count;
    }

    /**
     * The statement has no where clause, so every row of the table is removed and the count of
     * deleted rows is returned.
     */
    public int erase(Connection con) throws SQLException
    {
        if (location.bePath())
            location.pathT("Entering method: erase(Connection con)");

        if (location.beDebug())
            location.debugT(new StringBuilder().append("Erasing BO cache log {").append(
                    DELETE_SQL).append("}").toString());

        if (location.bePath())
            location.pathT("Exiting method: erase(Connection con)");

        return DatabaseUtil.invokeUpdate(con, DELETE_SQL);
    }

    
    public String getDeleteSql(long key)
    {
        String sql = DELETE_SQL + " where ITEM_ID=" + key;
        return sql;
    }

    
    public long[] filterForIdsThatExist(long[] ids)
    {
        // Null or empty input is returned as is, which also avoids building an empty "in ()" list.
        if (ids == null || ids.length == 0)
            return ids;

        StringBuffer buff = new StringBuffer(300);
        buff.append(SELECT_IDS_SQL);
        
        // The loop stops one element short so the last id is appended without a trailing comma;
        // ids {5, 9} produce "... where ITEM_ID in (5,9)".
        for (int i = 0; i < ids.length-1 ; i++)
        {
            long l = ids[i];
            buff.append(l);
            buff.append(",");
        }
        buff.append(ids[ids.length-1]);
        buff.append(")");
        String sql = buff.toString();
        
        Connection con = null;
        ResultSet set = null;
        Statement st = null;
        try
        {
            con = ConnectionFactory.getConnectionFromInstance();
            st = con.createStatement();
            set = st.executeQuery(sql);
            // The select uses distinct, so duplicated input ids come back once each, in the order
            // the database returns them.
            List tmpList = new ArrayList(ids.length);
            while (set.next())
            {
                long tmp = set.getLong(1);
                tmpList.add(new Long(tmp));
            }
            // No match yields null rather than an empty array, the same result as the database
            // error path below.
            if (tmpList.size() <= 0)
                return null;
            
            int size = tmpList.size();
            long[] ret = new long[size];
            for (int i = 0; i < size; i++)
            {
                ret[i] = ((Long)tmpList.get(i)).longValue();
            }
            return ret;
        }
        catch (SQLException ex)
        {
            Logger.logSqlException(location, ex);
            return null;
        }
        finally
        {
            // The statement and result set are freed before the connection they belong to is
            // closed.
            DatabaseUtil.freeResources(st, set);
            DatabaseUtil.closeConnection(con);
        }
    }
}
