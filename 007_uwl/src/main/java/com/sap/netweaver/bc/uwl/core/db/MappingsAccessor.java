package com.sap.netweaver.bc.uwl.core.db;

import com.sap.netweaver.bc.uwl.utils.db.ConnectionFactory;
import com.sap.netweaver.bc.uwl.utils.db.DatabaseUtil;
import com.sap.netweaver.bc.uwl.utils.db.SqlUtils;
import com.sap.netweaver.bc.uwl.utils.db.Transaction;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * The class is responsible for handling the mapping table. The mapping table
 * has an internal id and external id. The internal id is a number generated
 * internally and is used in the item tables as foreign keys. External id is the
 * actual id that the application deals with (or the connector dose).
 * Using conversions would save space on the DB. This class can convert from
 * external to internal and viceversa.
 *  
 */
public final class MappingsAccessor
{
    private static MappingsAccessor instance = new MappingsAccessor();

    /**
     * Read when the singleton is created. getInternalId instead asks ConnectionFactory again on
     * every call.
     */
    private boolean isOpenSql = ConnectionFactory.isOpenSql();
    
    public final String TABLE;

    private final String SELECT_SQL;

    private final String INSERT_SQL;

    private final String SELECT_SQL_2;

    public static MappingsAccessor getInstance()
    {
        return instance;
    }
    
    public String getTableName()
    {
        return TABLE;
    }

    private MappingsAccessor()
    {
        if (isOpenSql)
        {
            TABLE = " KMC_UWL_MAPPINGS ";
        }
        else
        {
            TABLE = " UWL_MAPPINGS ";
        }
        SELECT_SQL = " select " + "INTERNAL_ID from " + TABLE + " where " + "EXTERNAL_ID=?";

        
        SELECT_SQL_2 = " select " + "EXTERNAL_ID from " + TABLE + " where " + "INTERNAL_ID=?";
        
        INSERT_SQL = " insert into " + TABLE + " (INTERNAL_ID, EXTERNAL_ID) values (?,?) ";
    }

    /**
     * Maps each normalised external id to its internal id for both users and connectors, so a user
     * id and a connector id with the same text share one entry.
     */
    private HashMap cache = new HashMap();

    private HashMap reverseUserCache = new HashMap(20);

    private HashMap reverseConnectorCache = new HashMap(4);
    
    /**
     * The shared user gets a normal mapping row under this fixed external id.
     */
    public final String SHARED_USER_ID = "uwl.shared.user";

    /**
     * Get the shared user's internal id
     * 
     * @return
     * @throws SQLException
     */
    public long getSharedUserInternalId() throws SQLException
    {
        return getUserInternalId(SHARED_USER_ID);
    }

    /**
     * Called when a user logging off .
     * 
     * @param userId
     */
    public void internalUserLoggedOff(String userId)
    {
        // Removes the user from both the forward and the reverse cache, so getUserExternalId
        // returns null for that user afterwards.
        if (ConnectionFactory.isOpenSql())
        {
            userId = SqlUtils.getOpenSqlString(userId);
        }
        else
        {
            userId = SqlUtils.trim(userId);
        }
        synchronized (this)
        {
            Long intlId = (Long) cache.remove(userId);
            if (intlId != null)
            {
                reverseUserCache.remove(intlId);
            }
        }
    }

    /**
     * Get the external Id for this internal id
     * 
     * @param userId
     * @return
     */
    public synchronized String getUserExternalId(long userId)
    {
        String str = (String) reverseUserCache.get(new Long(userId));
        return str;
    }

    /**
     * get a connector from a hashmap
     * 
     * @param id
     * @return
     * @throws SQLException
     */
    public String getConnectorString(long id) throws SQLException
    {
        // On a cache miss the value is read from the database but not stored in the cache, so
        // every later miss goes to the database again.
        String str;
        synchronized (this)
        {
            str = (String) reverseConnectorCache.get(new Long(id));
        }
        if (str == null)
            str = readExternalId(id);

        return str;
    }

    /**
     * Get the connector id for this connector
     * 
     * @param connector
     * @return
     * @throws SQLException
     */
    public int getConnectorId(String connector) throws SQLException
    {
        // The internal id is narrowed to int. This is only correct while the ids stay within the
        // int range.
        int ret = (int) getInternalId(connector, reverseConnectorCache);
        return ret;
    }
    
    

    /**
     * get fresh internal id for the external id. If one doest exist, creates it in the database.
     * 
     * @param userId
     * @return
     * @throws SQLException
     */
    public long getUserInternalId(String userId) throws SQLException
    {
        long ret = getInternalId(userId, reverseUserCache);
        return ret;
    }

    /**
     * @param externalId
     * @param reverseMap
     * @return
     * @throws SQLException
     */
    private long getInternalId(String externalId , Map reverseMap) throws SQLException
    {
        // The id is normalised before the cache lookup, so the cache keys and the stored
        // EXTERNAL_ID values use the same form.
        if (ConnectionFactory.isOpenSql())
        {
            externalId = SqlUtils.getOpenSqlString(externalId);
        }
        else
        {
            externalId = SqlUtils.trim(externalId);
        }
        
    	// The database read below happens without a lock, so two threads can both
    	// get there for the same new id.
    	synchronized (this)
    	{
    	if (cache.containsKey(externalId))
    	{
    		Long obj = (Long) cache.get(externalId);
    		return obj.longValue();
    	}
    	}
		
    	
        // read from the database
        long ret = readRecord(externalId);
        // if no id was found then create one
        if (ret == -1)
        {
        	
        	// block the creation of the number using a 
        	// synchronized block on this instance
        	Long obj;
        	synchronized(this)
        	{
        		// we have to check once more if the cache has this 
        		// value, before we create a new number.
    	    	if (cache.containsKey(externalId))
    	    	{
    	    		obj = (Long) cache.get(externalId);
    	    		return obj.longValue();
    	    	}
        		// create a new record
                ret = insertNewRecord(externalId);
                obj = new Long(ret);
                cache.put(externalId,obj);
                reverseMap.put(obj,externalId);
                return ret;
        	}
        }
        // Written under the lock because plain HashMaps are not safe for writes from several
        // threads at once.
        synchronized (this)
        {
            Long obj = new Long(ret);
            cache.put(externalId,obj);
            reverseMap.put(obj,externalId);
        }        
        return ret;
    }

    private final long readRecord(String extUserId) throws SQLException
    {
        String sql = SELECT_SQL;
        Connection con = null;
        PreparedStatement ps = null;
        // -1 is the value returned when no row is found, and getInternalId takes it to mean that a
        // new id must be created.
        long ret = -1;
        ResultSet set = null;
        try

        {
            con = ConnectionFactory.getConnectionFromInstance();

            ps = DatabaseUtil.getPreparedStatement(con,sql);

            ps.setString(1,extUserId);

            set = DatabaseUtil.invokeQuery(ps);
            if (set.next())
            {
                ret = set.getLong(1);
            }
            return ret;
        }
        finally
        {
            DatabaseUtil.freeResources(ps, set);
            DatabaseUtil.closeConnection(con);
        }
    }

    private final String readExternalId(long intlid) throws SQLException
    {
        String sql = SELECT_SQL_2;
        Connection con = null;
        PreparedStatement ps = null;
        String ret = null;
        ResultSet set = null;
        try

        {
            con = ConnectionFactory.getConnectionFromInstance();

            ps = DatabaseUtil.getPreparedStatement(con,sql);

            ps.setLong(1,intlid);

            set = DatabaseUtil.invokeQuery(ps);
            if (set.next())
            {
                ret = set.getString(1);
            }
            return ret;
        }
        finally
        {
            DatabaseUtil.freeResources(ps, set);
            DatabaseUtil.closeConnection(con);
        }
    }

    private final long insertNewRecord(String extUserId) throws SQLException
    {
        // the new number to be added
        long ret = PrimaryKeyGenerator.getNextNumbers("uwl.extl.map");

        // The insert runs in its own transaction and is committed at once, so the mapping exists
        // even if the caller's work is later rolled back.
        Transaction t = new Transaction();

        String sql = INSERT_SQL;
        PreparedStatement ps = null;
        try
        {
            ps = DatabaseUtil.getPreparedStatement(t.getConnection(),sql);

            ps.setLong(1,ret);

            ps.setString(2,extUserId);

            DatabaseUtil.invokeUpdate(ps);

           t.commit();
        }
        catch (SQLException e)
        {
            t.rollback();
            throw e;
        }
        finally
        {
            DatabaseUtil.closeStatement(ps);

            t.end();
        }
        return ret;
    }
}
