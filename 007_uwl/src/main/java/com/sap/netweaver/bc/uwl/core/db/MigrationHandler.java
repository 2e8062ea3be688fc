/*
 * Prepares the database for a newer table layout in two independent steps. Each step runs inside
 * its own Transaction, which commits only if every statement succeeds and otherwise logs and rolls
 * back. The primary-key step renames or removes the old "uwl.mappings.user" counter row. The cache
 * step empties the UWL cache tables when the item tables KMC_UWL_ITEM or KMC_UWL_ITEMS still hold
 * rows.
 */
package com.sap.netweaver.bc.uwl.core.db;

import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.db.DatabaseUtil;
import com.sap.netweaver.bc.uwl.utils.db.Transaction;
import com.sap.tc.logging.Location;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Handles Migration between old and new UWL DB tables
 *
 */
public final class MigrationHandler
{
	protected static Location location = 
	    Location.getLocation(MigrationHandler.class.getName());

	/**
	 * The primary-key step runs first; a failure there is logged inside it and does not stop the
	 * cache step.
	 */
	public static void handleMigration()
	{
	    handlePrimayKeyTable();
	    // deleting cache in case of upgrade
	    handleUWLItemTableRenaming();
	}
	
	/**
	 * Checks if the KMC_UWL_ITEM or KMC_UWL_ITEMS table has content in db
	 * and deletes the content of the UWL cache tables if found
	 */
	private static void handleUWLItemTableRenaming()
	{
	    Transaction t = new Transaction();
        ResultSet set = null;
        Statement st = null;
        Connection con = null;
	    try
	    {
	        String sqlTestItems = " SELECT DISTINCT ITEM_TYPE FROM KMC_UWL_ITEM ";
            con = t.getConnection();
            st = con.createStatement();
            set = st.executeQuery(sqlTestItems); 
            // A single row is enough to trigger the cleanup; each listed table is emptied with an
            // unconditional delete on the same connection.
            if (set.next())
            {
            	
            	String table[] = {"KMC_UWL_ITEM","KMC_UWL_SITEM","KMC_UWL_ITEM_ATTAC",
            			"KMC_UWL_ITEM_ATTR","KMC_UWL_BO_CACHE", "KMC_UWL_CACHE_LOG"};
            	for (int i=0;i<table.length;i++)
            	{
            		String tbl = table[i];
            		String sql = " delete from   " + tbl;
                	DatabaseUtil.invokeUpdate(con,sql);
            	}
            	
            	location.debugT("Items found in db table KMC_UWL_ITEM. Content of UWL cache db tables deleted");
            }
            
            String sqlCheckKMC_UWL_ITEMS = "SELECT ITEM_ID FROM KMC_UWL_ITEMS";
            // The first statement and its result set are closed before the second query reuses the
            // same variables.
            DatabaseUtil.closeStatement(st);
            st = con.createStatement();
            set.close();
            set = st.executeQuery(sqlCheckKMC_UWL_ITEMS);
            if (set.next())
            {
            	// This list also empties KMC_UWL_ITEMS itself, so a later run finds no rows there;
            	// if both checks fire, the shared tables are deleted twice within the same
            	// transaction.
            	String table[] = {"KMC_UWL_ITEMS","KMC_UWL_ITEM","KMC_UWL_SITEM","KMC_UWL_ITEM_ATTAC",
            			"KMC_UWL_ITEM_ATTR","KMC_UWL_BO_CACHE", "KMC_UWL_CACHE_LOG"};
            	for (int i=0;i<table.length;i++)
            	{
            		String tbl = table[i];
            		String sql = "delete from " + tbl;
            		DatabaseUtil.invokeUpdate(con,sql);
            	}
            	location.debugT("Items found in db table KMC_UWL_ITEMS. Content of UWL cache db tables deleted");
            }
            
            // One commit covers both checks, so an error in either leaves every table as it was.
            t.commit();
	    }
        catch (SQLException ex)
		{
            Logger.logException(location, Logger.DATABASE,ex);
            t.rollback();
		}	
	    finally
		{
            
            DatabaseUtil.freeResources(st,set);
            DatabaseUtil.closeConnection(con);
		    t.end();
		}
	}
	
	/**
	 * Checks if the row with OBJECT_ID "uwl.mappings.user" is present I.P.
	 * The item type in user mapping table is no more used in the new scheme
	 * So this row should be deleted
	 */
	private static void handlePrimayKeyTable()
	{
	    String table = PrimaryKeyGenerator.getInstance().getTableName();
	    Transaction t = new Transaction();
        ResultSet set = null;
        Statement st = null;
	    try 
	    {
	        // The key is embedded as a string literal, and the same where clause is reused by the
	        // delete and the update below.
	        String where = " where OBJECT_ID='" + "uwl.mappings.user" + "' ";
	        String sql = " select OBJECT_ID from " + table + where;
            Connection con = t.getConnection();
            st = con.createStatement();
            int count;
            set = st.executeQuery(sql);
            // Nothing changes unless the old counter row is present.
            if (set.next()) {
                DatabaseUtil.closeResultSet(set);
                set = null;
                sql = " select OBJECT_ID from " + table +
                " where OBJECT_ID=" + "'" +  "uwl.extl.map" +"'";
                set = st.executeQuery(sql);
                // When "uwl.extl.map", the counter MappingsAccessor draws new internal ids from,
                // already exists, every mapping row is deleted along with the old counter row.
                if (set.next()) {
                	// delete all the mappings for user
                    sql = " delete from " + MappingsAccessor.getInstance().getTableName();
                    DatabaseUtil.invokeUpdate(con, sql);
                    sql = " delete from " + table + where;
                    DatabaseUtil.invokeUpdate(con, sql);
                }
                
                else {
                    // Otherwise the old row is renamed in place, so its counter value carries over
                    // to "uwl.extl.map"; success is logged only when exactly one row changed.
                    sql = " update " + table +
                    " set OBJECT_ID=" + "'" +  "uwl.extl.map" +"'"+
                    "  " + where;
                    count = DatabaseUtil.invokeUpdate(con, sql);
                    if(count == 1) {
                    	location.debugT(" Successfully Migrated PrimaryKey table ");
                    }
                }
            }
            t.commit();
            
	    }
	    catch (SQLException ex)
        {
         
            Logger.logException(location, Logger.DATABASE,ex);
            t.rollback();
        }
      
        
	    finally
        {
	        
            DatabaseUtil.freeResources(st, set);
            t.end();
        }
	    
	}
}
