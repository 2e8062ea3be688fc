package com.sap.netweaver.bc.uwl.core.db;

import com.sap.netweaver.bc.uwl.admin.ConfigurationProperties;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.db.ConnectionFactory;
import com.sap.netweaver.bc.uwl.utils.db.DatabaseUtil;
import com.sap.netweaver.bc.uwl.utils.db.SqlUtils;
import com.sap.netweaver.bc.uwl.utils.db.Transaction;
import com.sap.tc.logging.Location;

import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Class to access DAO objects whose are related to 
 * Configuration properties..
 */
public final class ConfigPropertiesAccessor implements IConfigPropertiesAccessor{
	private final String TABLE = "KMC_UWL_CONFG_PROP";
    private final String ACTION_INBOX = "ActionInbox@ActionInboxConnector";
	private final String SELECT_SQL = " select OBJECT_ID, PROP_NAME,PROP_VALUE from " +TABLE;
	private final String WHERE_1= " where OBJECT_ID= ? ";

    private final String DELETE_SQL = " delete from " + TABLE + WHERE_1;
    
    private final String INSERT_SQL = " insert into "+TABLE+" ("+
                                                            "OBJECT_ID,"+
                                                            "PROP_NAME, "+
		                                                "PROP_VALUE) values (?,?,?)";
    
    /**
     * The WHERE values are concatenated from constants, not bound as parameters. This statement
     * and UPDATE_MODIFIED_DATE address the single MODIFIED_DATE row of the default object.
     */
    private final String MODIFIED_CHECK_SQL = " select PROP_VALUE from "+TABLE+ " where OBJECT_ID ='"+ConfigurationProperties.DEFAULT_UWL_ID + "' AND PROP_NAME ='"+ConfigurationProperties.MODIFIED_DATE+"'";
	
    private final String UPDATE_MODIFIED_DATE = "update "+TABLE +" set PROP_VALUE = ? where "+
                                                          "OBJECT_ID ='"+ConfigurationProperties.DEFAULT_UWL_ID + "' AND "+
                                                          "PROP_NAME ='"+ConfigurationProperties.MODIFIED_DATE+"'";
                                                            
	private static Location location = Location.getLocation(ConfigPropertiesAccessor.class.getName());
    /**
     * This is the eagerly created shared instance. All fields are final SQL text, so the instance
     * holds no per-call state.
     */
    private static ConfigPropertiesAccessor instance = new ConfigPropertiesAccessor();
    
    public static ConfigPropertiesAccessor getInstance(){
    	return instance;
    }
    
    /**
     * Returns an Map containing all Configuration properties.
     * The key is property name and value is the String value
     * (duplicate property names are ignored).
     * @param objectKey
     * @return Map of configuration Properties
     * @throws SQLException
     */
    public Map get(String objectKey) throws SQLException {
        // Binding objectKey means only that object's rows are read.
        String sql = this.SELECT_SQL +  this.WHERE_1;
        PreparedStatement ps = null;
        Map ret = new HashMap();
        ResultSet set = null;
        
        // Clean database if delete has not been cascade
    	boolean cleandb = false;
        
        Connection con = ConnectionFactory.getConnectionFromInstance();
        try {
            ps = DatabaseUtil.getPreparedStatement(con, sql);
            ps.setString(1,objectKey);
            set = DatabaseUtil.invokeQuery(ps);
            String name,value;
            
            while (set.next()) {
            	name = set.getString(2);
            	value = set.getString(3);
    			// Clean database if delete has not been cascade
        		if (ret.containsKey(name)){
        			cleandb = true;
        			continue;
        		}
    			ret.put(name,value);
            }

        } finally {
            DatabaseUtil.freeResources(ps, set);
            DatabaseUtil.closeConnection(con);
        }
        
		// Clean database if delete has not been cascade
        if (cleandb){
        	// Duplicates are removed by saving the deduplicated map back, which deletes all rows
        	// for the key and re-inserts one row per name. This runs after the read connection is
        	// closed.
        	this.save(objectKey,ret);
        }
        
        return ret;
    }
    
    /**
     * Returns an Map containing all Configuration properties.
     * The key is property name and value is the String value
     * (duplicate property names are ignored).
     * @param objectKey
     * @param cleanDB whether the read properties are saved back to the database
     * @return Map of configuration Properties
     * @throws SQLException
     */
    public Map get(String objectKey, boolean cleanDB) throws SQLException {
        String sql = this.SELECT_SQL +  this.WHERE_1;
        PreparedStatement ps = null;
        Map ret = new HashMap();
        ResultSet set = null;
        Connection con = ConnectionFactory.getConnectionFromInstance();
        try {
            ps = DatabaseUtil.getPreparedStatement(con, sql);
            ps.setString(1,objectKey);
            set = DatabaseUtil.invokeQuery(ps);
            String name,value;
            
            while (set.next()) {
            	name = set.getString(2);
            	value = set.getString(3);
    			// Clean database if delete has not been cascade
        		if (ret.containsKey(name))
        			continue;
    			ret.put(name,value);
            }
            
        } finally {
            DatabaseUtil.freeResources(ps, set);
            DatabaseUtil.closeConnection(con);
        }
        // save is only called when the caller asks for it. save relies on this so its own read
        // does not recurse.
        if (cleanDB)
        	this.save(objectKey,ret);
        return ret;
    }    
    
    
    /**
     * Retrieve all the properties, for all OBJECT_IDs. 
     * The returned Map contains one Map for each Object ID, containing
     * this particular Object ID's properties. 
     * @return Map of Maps where key=objectID
     * and value=other Map of property name/property value for that objectID.
     * @throws SQLException
     */
    public Map getAll() throws SQLException{
        // Rows come back grouped by OBJECT_ID, and the first row read for each name wins, as in
        // get.
        String sql = this.SELECT_SQL +  " order by " + "OBJECT_ID desc ";
        Statement ps = null;
        Map retMap = new HashMap();
        ResultSet set = null;
        Connection con = ConnectionFactory.getConnectionFromInstance();
        String objId, name, value;
        
        // Clean database if delete has not been cascade
    	Map cleandb = new HashMap();
    	
        try {
            ps = con.createStatement();
            set = ps.executeQuery(sql);
            while (set.next()) {
            	objId  = set.getString(1);
            	name   = set.getString(2);
            	value   = set.getString(3);
            	
            	Map curMap = (Map) retMap.get(objId);
            	
            	if(curMap==null) {
            		curMap = new HashMap();
            		retMap.put(objId, curMap);
            	}// endif

        		// Clean database if delete has not been cascade
            	// Here we ignore and clean configuration properties in database
        		if (curMap.containsKey(name)){
                	// Each object that had duplicates is rewritten once after the read, using its
                	// deduplicated map.
                	cleandb.put(objId,Boolean.TRUE);
        			// Logging properties/values
        			if (location.beDebug())
        				location.debugT(Logger.CONFIG,"Ignoring Object ["+objId+"], Key ["+name+"] and Value ["+value+"]");
        			continue;
        		}
            	
            	curMap.put(name, value);
            }// end while

        } finally {
            DatabaseUtil.freeResources(ps, set);
            DatabaseUtil.closeConnection(con);
        }
        
		// Clean database if delete has not been cascade
        if (cleandb.size()>0)
        {
        	Iterator it = cleandb.keySet().iterator();
        	while (it.hasNext()){
        		String key = (String) it.next();
        		Map prop = (Map)retMap.get(key);
        		this.save(key,prop);
        	}// end while
        }// end if
        return retMap;
    }
    
    /**
     * Save a property map in the database
     * @param objectKey which should be stored properties 
     * @param properties to store
     * @throws SQLException
     */
    public void save(String objectKey, Map properties)throws SQLException{
        Transaction t = new Transaction();
        PreparedStatement ps = null;
        String sql = INSERT_SQL;
        int[] updateCounts = null;
        List attributeSpecifications = new ArrayList();
				
		try {
            ps = DatabaseUtil.getPreparedStatement(t.getConnection(), sql);
			
			// If objectKey is ActionInbox@ActionInboxConnector, we should check
			// if MAX ITEMS RETURN was informed, to do not delete it.
			if (ACTION_INBOX.equals(objectKey) 
				&& !properties.containsKey(ConfigurationProperties.MAX_ITEMS_RETURN))
			{
				// This passes cleanDB false because the default get would call save again on
				// duplicate rows. It reads on its own connection, outside transaction t.
				Map properties_old = this.get(objectKey, false);
				if (properties_old != null){
					String properties_max = (String)properties_old.get(ConfigurationProperties.MAX_ITEMS_RETURN);
					if (properties_max != null){
						ps.setString(1,objectKey);
						ps.setString(2,ConfigurationProperties.MAX_ITEMS_RETURN);
						ps.setString(3,properties_max);
						ps.addBatch();
					}// end if max items return on database
				}// end if propeties_old
			}// end if check max items return.
			
			// Delete first the configuration property, if exists.
            this.delete(objectKey, t);
            String key;
            Object obj;
            
			Iterator iter = properties.entrySet().iterator();
			while(iter.hasNext()){
				Map.Entry element = (Map.Entry) iter.next();
				key = (String)element.getKey();
				obj =  element.getValue();
            
				// do not insert last modified date
				// it will be insert after this function
				if (objectKey.equals(ConfigurationProperties.DEFAULT_UWL_ID) 
					&& key.equals(ConfigurationProperties.MODIFIED_DATE)){
					if (location.beDebug())
						location.debugT(Logger.CONFIG,"Ignoring Object ["+objectKey+"] and Key ["+key+"]");
					continue;
				}// end if modified date
				
				// Null values and values that are blank after trimming are skipped with a warning,
				// so no row has an empty PROP_VALUE.
				if ( obj == null  ) {
					Logger.CONFIG.warningT(location,"For Object:"+objectKey +" and "+ " For Key "+key+ " value is null. Ignoring it ");
					continue;
				}// end if
				
            	else if ((obj instanceof String )) {
            		String val = (String) obj;
            		val= val.trim();
            		// The key is trimmed only for plain String values. Collection elements keep
            		// the key exactly as given.
            		key = key.trim();
            		if(val.length()==0) val=null;
            		if ((val ==null)){
            			Logger.CONFIG.warningT(location,"For Object:"+objectKey +" and "+ " For Key "+key+ " value is null. Ignoring it ");
                	    continue;// don't insert empty property values.
            		}// end if
            		
            		// Logging properties/values
            		if (location.beDebug())
            			location.debugT(Logger.CONFIG,"For Object ["+objectKey +"] and for Key ["+key+"] value is ["+ val+"]");
            		
            		// attributeSpecifications lists the key of each batched row in batch order. It
            		// goes to SqlUtils.isOKToCommit if the batch partly fails.
            		attributeSpecifications.add(key);	
            		ps.setString(1,objectKey);
            		ps.setString(2,key);
            		ps.setString(3,val);
            		ps.addBatch();
            	}else if ((obj instanceof Collection) ) {
            		// Each non-blank String element becomes its own row under the same key. For
            		// example, ["a", " ", "b"] stores two rows for one key.
            		Collection col = (Collection) obj;
            		Iterator iterator = col.iterator();
            		
            		while(iterator.hasNext()){
            			Object ele = iterator.next();
            			if(ele instanceof String){
            				String val = (String)ele;
                            val= val.trim();
                            if(val.length()==0) val=null;
        	        		if ((val ==null)){
        	        			Logger.CONFIG.warningT(location,"For Object:"+objectKey +" and "+ " For Key "+key+ " value is null. Ignoring it ");
        	            	    continue;// don't insert empty property values.
        	        		}// end if
			       
        	        		// Logging properties/values
        	        		if (location.beDebug())
        	        			location.debugT(Logger.CONFIG,"For Object ["+objectKey +"] and for Key ["+key+"] value is ["+ val+"]");
            			
        	        		attributeSpecifications.add(key);	
        	        		ps.setString(1,objectKey);
        	        		ps.setString(2,key);
        	        		ps.setString(3,val);
        	        		ps.addBatch();
            			}else{// end if aString
        	                Logger.CONFIG.warningT(location," Invalid type for value:"+ele.getClass().getName());
            			}
            		}// end while colection
            		
            	}else{
            		Logger.CONFIG.warningT(location," Invalid type for value:"+obj.getClass().getName());
            	}// end if main validation
 			}// end while properties principal
			
			// Commit Changes
			updateCounts = ps.executeBatch();
			saveModificationDate(t);
			
			t.commit();
			if (location.beDebug())
				traceCallingStack("Configuration with key ["+objectKey+"] is saved. The calling stack is:");
			
        } catch (java.sql.BatchUpdateException ex) {
            updateCounts = SqlUtils.handleBatchUpdateException(location, ex);
            // After a partial batch failure, commit or roll back depends on SqlUtils.isOKToCommit
            // for the update counts. On rollback the original exception is rethrown.
            if (SqlUtils.isOKToCommit(updateCounts, attributeSpecifications, location)) {
                t.commit();
            } else {
                t.rollback();
                throw ex;
            }
        } catch (SQLException ex) {
            t.rollback();
            throw ex;
        } finally {
            DatabaseUtil.closeStatement(ps);
            t.end();
        }
	}// end function
	
	/**
     * Delete configuration properties
     * @param objectKey objectkey to delete
     * @throws SQLException
     */
    public void delete(String objectKey) throws SQLException{
    	// This is a standalone delete that also bumps the modified date in the same transaction.
    	this.delete(objectKey, null);
    }
    
    /**
     * Delete configuration properties
     * @param objectKey objectKey to delete
     * @param t Transaction
     * @throws SQLException
     */
    private void delete(String objectKey, Transaction t) throws SQLException{
        String sql = this.DELETE_SQL;
        PreparedStatement ps = null;
        // When no transaction is passed, this method opens, commits, rolls back and ends its own.
        // A passed transaction is left for the caller to commit and end.
        boolean myTx = false; // flag if we are responsible for this transaction
        if(t==null){
            myTx = true;
            t = new Transaction();
        }
		try {
            ps = DatabaseUtil.getPreparedStatement(t.getConnection(), sql);
           
            ps.setString(1,objectKey);
            DatabaseUtil.invokeUpdate(ps);
            saveModificationDate(t);
            
            if(myTx) t.commit();
            if (location.beDebug())
    			traceCallingStack("Configuration with key ["+objectKey+"] is deleted. The calling stack is:");
        }catch (SQLException ex) {
        	if(myTx) t.rollback();
            throw ex;
        } finally {
            DatabaseUtil.closeStatement(ps);
            if(myTx) t.end();
        }
    }
    
	/* (non-Javadoc)
	 * @see com.sap.netweaver.bc.uwl.core.db.IConfigPropertiesAccessor#changedSince(long)
	 */
	public boolean changedSince(long timeInMillis) {
		Connection con = null;
		ResultSet set= null;
		PreparedStatement ps = null;
		
		try {
			con = ConnectionFactory.getConnectionFromInstance();
			
			String sql = MODIFIED_CHECK_SQL;
			ps = con.prepareStatement(sql);
			set = ps.executeQuery();
			
			
			// No MODIFIED_DATE row counts as unchanged.
			if (!set.next())
				return false;
			
			String modifiedDateString = set.getString(1);
			// The stored value is the Timestamp.toString form written by saveModificationDate, for
			// example "2000-01-02 03:04:05.6", which Timestamp.valueOf parses back. A value in
			// another format throws IllegalArgumentException, which is not caught here.
			Timestamp modifiedDate = Timestamp.valueOf(modifiedDateString);

			if(modifiedDate == null) 
				return true;
			
			// The result is true only if the stored time is strictly later than timeInMillis.
			// Equal times count as unchanged.
			return timeInMillis < modifiedDate.getTime();

		} catch (SQLException ex) {
			Logger.logSqlException(location, ex);
			// Any SQLException is logged and reported as unchanged, so callers never see an
			// exception from this method.
			return false; // the exception is logged, maybe the table is not in place. So, it is unchanged.
		} finally {
			DatabaseUtil.freeResources(ps, set);
			DatabaseUtil.closeConnection(con);
		}
	}
	
	/**
	 * if the modified date property exists, then update it to the current time. 
	 * if not, then insert the property.
	 */
	private void saveModificationDate(Transaction t) throws SQLException{
		PreparedStatement ps = null;
		try{
			// Every save and delete calls this inside its own transaction, so the timestamp
			// commits or rolls back together with the data change.
			ps = DatabaseUtil.getPreparedStatement(t.getConnection(), this.UPDATE_MODIFIED_DATE);
			Timestamp modified_date = new Timestamp(System.currentTimeMillis());
			ps.setString(1,modified_date.toString());
			int updated= DatabaseUtil.invokeUpdate(ps);
			// This handles the first write, when there is no row to update. The insert adds it,
			// and later calls update it in place.
			if (updated == 0){// if the table does not contain the specified modified date
				//Insert the Modified_Date into table;
				ps =DatabaseUtil.getPreparedStatement(t.getConnection(), this.INSERT_SQL);
				ps.setString(1,ConfigurationProperties.DEFAULT_UWL_ID);
				ps.setString(2,ConfigurationProperties.MODIFIED_DATE);
				ps.setString(3,modified_date.toString());
				DatabaseUtil.invokeUpdate(ps);
				if(location.beDebug())
					location.debugT(Logger.CONFIG,"Insert modifiedDate into database.");
			}
		}finally{
			DatabaseUtil.closeStatement(ps);
		}
	}
    
    private void traceCallingStack(String message){
    	// The trace starts with this method's own frame and is only built when debug is enabled.
    	Throwable here = new Throwable();
		StackTraceElement[] stackTrace = here.getStackTrace();
		int lenght = stackTrace.length; 
		String newLine = System.getProperty("line.separator");
		StringBuffer sb = new StringBuffer();
		for(int j=0; j<lenght; j++){
			sb.append(stackTrace[j].toString()+newLine );
		}// end for;
    	location.debugT(message+newLine+sb);
    }// end function

}
