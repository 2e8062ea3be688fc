/*
 * Maintains per-user link rows in the KMC_UWL_SITEM table, each tying a user ID to an item ID with
 * an optional substituted-for user and a one-character user action flag, while item reads go
 * through the inherited read logic. One instance is built when the class loads; because allowView
 * is false, the inherited queries are set up against a join of KMC_UWL_SITEM and KMC_UWL_ITEMS2
 * instead of the view. Inserts check for existing rows first, either per call or in a lookup pass
 * before a batch insert. Bulk deletes and flag resets build literal IN lists and run in their own
 * Transaction, which is committed or rolled back before it ends.
 */
package com.sap.netweaver.bc.uwl.core.db;

import com.sap.netweaver.bc.uwl.utils.db.ConnectionFactory;
import com.sap.netweaver.bc.uwl.utils.db.DatabaseUtil;
import com.sap.netweaver.bc.uwl.utils.db.SqlUtils;
import com.sap.netweaver.bc.uwl.utils.db.Transaction;

import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SharedItemAccessor extends ItemReadAccessor {

	// Selects whether the shared item view or the joined tables are queried
	private static boolean allowView = false;
	
	/**
	 * Static initializers run in textual order, so allowView is already false here and the
	 * no-argument constructor is chosen.
	 */
	private static SharedItemAccessor instance = allowView ? new SharedItemAccessor( allowView ) : new SharedItemAccessor(); 

	public static SharedItemAccessor getOnlyInstance(){
		return instance;
	}

	/**
	 * Sets up the joined form, where queries read KMC_UWL_SITEM joined to KMC_UWL_ITEMS2 on
	 * ITEM_ID.
	 */
	protected SharedItemAccessor() {
		
		final String TASK_TABLE = " KMC_UWL_ITEMS2 ";
		initNoView( " KMC_UWL_SITEM ", TASK_TABLE );
	}
	
	/**
	 * The boolean only selects this overload; its value is ignored and the view name goes to the
	 * superclass.
	 */
	protected SharedItemAccessor( boolean doesntmatter ){
		super.init( " KMC_UWL_SITEM_VIEW " );
	}
	
	private void initNoView( String sharedTableName, String itemTableName ){
		
		// The table string built below already ends in a where clause holding the join condition,
		// so conditions added after it must begin with and.
		WHERE_OR_AND = " and ";
		// ITEM_ID exists in both joined tables, so the column names are qualified with the shared
		// table to keep them unambiguous.
		ITEM_ID = sharedTableName + ".ITEM_ID";
		USER_ID = sharedTableName + ".USER_ID";
		
		// Yields an implicit inner join such as "KMC_UWL_SITEM , KMC_UWL_ITEMS2 where
		// KMC_UWL_SITEM.ITEM_ID=KMC_UWL_ITEMS2.ITEM_ID", which the superclass uses in place of a
		// table name.
		final String TABLE_NAME = sharedTableName + "," + itemTableName + " where " +
		sharedTableName + ".ITEM_ID=" + itemTableName + ".ITEM_ID ";

		super.init( TABLE_NAME );
	}
	
	private final String SHARED_TABLE = " KMC_UWL_SITEM ";
	/**
	 * Ends in USER_ID= so that callers append the numeric internal user ID directly.
	 */
	private final String SQL_SEL_SUBST_USERS = " select distinct SUBSTITUTED_FOR from " + SHARED_TABLE + " where USER_ID=";
	private final String SHARED_VIEW = " KMC_UWL_SITEM_VIEW ";
	/**
	 * Shared by the select and both single-row updates, so their last two parameters are always
	 * the user ID, then the item ID.
	 */
	private final String WHERE = " where USER_ID=? and ITEM_ID= ? ";
	private final String T_SELECT_SQL = " select USER_ID, ITEM_ID from " + SHARED_TABLE + WHERE;
	private final String T_INSERT_SQL = " insert into " + SHARED_TABLE + 
	" (USER_ID,ITEM_ID,SUBSTITUTED_FOR,USER_ACTION_FLAG ) values (?,?,?,? ) ";
	private final String T_SIMPLE_DELETE_SQL = " delete from " + SHARED_TABLE;
	/**
	 * The item ID is appended to this text, which removes that item's rows for every user.
	 */
	private final String T_DELETE_SQL = " delete from " + SHARED_TABLE + " where ITEM_ID=";
	private final String SQL_UPDATE_USER_ACTION = " update " + SHARED_TABLE + 
	" set USER_ACTION_FLAG=? " + WHERE;	
	private final String SQL_UPDATE_SUBST_USER = " update " + SHARED_TABLE + 
	" set SUBSTITUTED_FOR=? " + WHERE;	
	/**
	 * The new flag literal and the where clause are appended by resetLaunchedFlags.
	 */
	private final String SQL_UPDATE_BATCH_USER_ACTION = " update " + SHARED_TABLE + 
	" set USER_ACTION_FLAG= ";

	/**
	 * Batch-inserts one row with flag c per item ID, taking the substituted-for user from
	 * substUsers by the Long item key; a missing key stores null. It runs in its own Transaction
	 * with auto-commit off, so the batch is committed or rolled back as a whole.
	 */
	private void intlInsertLinksForUser( long longUserId, List sharedIdsNeedingLink, Map substUsers )
	throws SQLException{		
		
		int size = sharedIdsNeedingLink.size();

		Transaction t = new Transaction();
		Connection con = t.getConnection();
		con.setAutoCommit( false );

		PreparedStatement ps = null;
		int[] updateCounts = null;

		List specifications = new ArrayList();

		try{
			ps = DatabaseUtil.getPreparedStatement( con, T_INSERT_SQL );

			for ( int i = 0; i < size; i++ ){
				Long key = ( Long )sharedIdsNeedingLink.get( i );
				long itemId = key.longValue();
				String substUser = ( String )substUsers.get( key );

				ps.setLong( 1, longUserId );
				ps.setLong( 2, itemId );
				ps.setString( 3, substUser );
				ps.setString( 4, "c" );

				ps.addBatch();
				// One description per batch entry, in the same order, goes with the update counts
				// to the commit check.
				specifications.add( "user ID equals :" + longUserId + " and item ID equals: " + itemId );
			}

			updateCounts = ps.executeBatch();
		}	catch( BatchUpdateException e ){
			// The partial update counts are kept so that the finally block can still choose
			// between commit and rollback.
			updateCounts = SqlUtils.handleBatchUpdateException( location, e );
			return;
		}	catch( Exception ex ){
			if ( location.beWarning() )
				location.debugT( ex.getMessage() );

			t.rollback();
			return;
		}	finally{
			// commit only if the batch update counts are acceptable
			if ( SqlUtils.isOKToCommit( updateCounts, specifications, location ) )
				t.commit();
			else
				t.rollback();

			// Ending the transaction and closing the statement happen on every path, including the
			// early returns.
			t.end();
			t = null;

			if ( ps != null )
				ps.close();
		}
	}

	private PreparedStatement getUserItemSelectionPs( Connection con ) throws SQLException{
		PreparedStatement ps = DatabaseUtil.getPreparedStatement( con, T_SELECT_SQL);
		return ps;
	}

	/**
	 * Runs a literal SQL string on a fresh connection and returns the distinct values of its first
	 * column, skipping null and whitespace-only values.
	 */
	private Set invokeSubstitutedUserQuery( String query_sql ) throws SQLException{
		Connection con = null;
		Statement st = null;
		ResultSet set = null;

		try{
			con = ConnectionFactory.getConnectionFromInstance();
			st = con.createStatement();
			set = st.executeQuery( query_sql );
			Set ret = new HashSet();

			while ( set.next() ){
				String s = set.getString( 1 );

				if ( s == null || s.trim().length() <= 0 ) continue;
				ret.add( s );
			}

			return ret;
		}	finally{
			DatabaseUtil.closeStatement( st );
			DatabaseUtil.freeResources( con, set );
		}
	}

	/**
	 * Binds the user and item into a statement built from T_SELECT_SQL and reports whether any row
	 * matches. The statement stays open, so the caller can reuse it for many lookups.
	 */
	public boolean isEntryPresent( long userId, long itemId, PreparedStatement sharedItemsLookupPs ) throws SQLException{
		boolean present = true;

		sharedItemsLookupPs.setLong( 1, userId );
		sharedItemsLookupPs.setLong( 2, itemId );

		ResultSet set = null;

		try{
			set = DatabaseUtil.invokeQuery( sharedItemsLookupPs );

			if ( ! set.next() )
				return false;
		}	finally{
			DatabaseUtil.closeResultSet( set );
		}

		return present;
	}

	/**
	 * Prepares a lookup statement on the given connection for a single check and closes it
	 * afterwards.
	 */
	public boolean isEntryPresent( long userId, long itemId, Connection con ) throws SQLException{
		PreparedStatement sharedItemsLookupPs = getUserItemSelectionPs( con );

		try{
			return isEntryPresent( userId, itemId, sharedItemsLookupPs );
		}	finally{
			DatabaseUtil.closeStatement( sharedItemsLookupPs );
		}
	}

	/**
	 * Inserts one link with flag c. If the insert fails but the row exists, the call returns
	 * normally; any other failure is rethrown.
	 */
	public void insert( long userId, long itemId, String substUser, Connection con ) throws SQLException{
		PreparedStatement ps = DatabaseUtil.getPreparedStatement( con, T_INSERT_SQL );

		try{
			ps.setLong( 1, userId );
			ps.setLong( 2, itemId );
			ps.setString( 3, substUser );
			ps.setString( 4, "" + 'c' );
			DatabaseUtil.invokeUpdate( ps );
		}	catch( SQLException ex ){
			if ( isEntryPresent( userId, itemId, con ) ) return;

			throw ex;
		}	finally{
			DatabaseUtil.closeStatement( ps );
		}
	}

	public void insert( long userId, long itemId, String substUser, Transaction t ) throws SQLException{
		Connection con = t.getConnection();
		insert( userId, itemId, substUser, con );
	}

	/**
	 * Works in two phases. First, each item ID is looked up on one connection with a single reused
	 * statement; then only the IDs that have no row are batch-inserted in a separate transaction.
	 * For item IDs 1, 2 and 3 where only 2 exists, the batch inserts 1 and 3.
	 */
	public void insertLinksForUser( long userId, List itemIds, Map substUsers ) throws SQLException{
		
		int size = itemIds.size();

		if ( size == 0 ) return;

		List newList = new ArrayList();

		PreparedStatement sharedItemsLookupPs = null;
		Connection con = null;

		try{
			con = ConnectionFactory.getConnectionFromInstance();
			sharedItemsLookupPs = getUserItemSelectionPs( con );


			for ( int i = 0; i < size; i++ ){
				Long longVal = ( Long )itemIds.get( i );
				long itemId = longVal.longValue();

				boolean present = isEntryPresent( userId, itemId, sharedItemsLookupPs );

				if ( ! present )
					newList.add( longVal );
			}
		}	finally{
			DatabaseUtil.closeConnection( con );
			DatabaseUtil.closeStatement( sharedItemsLookupPs );
		}

		// No transaction is opened when every item is already linked.
		if ( newList.size() > 0 )
			intlInsertLinksForUser( userId, newList, substUsers );

	}

	/**
	 * Removes the rows of item key for all users on the caller's connection and returns the row
	 * count; committing is left to the caller.
	 */
	public int delete( long key, Connection con ) throws SQLException{
		final String sql = T_DELETE_SQL + key;
		int ret = DatabaseUtil.invokeUpdate( con, sql );

		return ret;
	}

	/**
	 * Deletes every row of the shared table, with no where clause, on the caller's connection.
	 */
	public int erase( Connection con ) throws SQLException{

		if ( location.bePath() )
			location.pathT( "Entering method: erase(Connection con)" );
		if ( location.beDebug() )
			location.debugT( "Erasing shared items {" + T_SIMPLE_DELETE_SQL + "}" );

		int ret = DatabaseUtil.invokeUpdate( con, T_SIMPLE_DELETE_SQL );

		if ( location.bePath() )
			location.pathT( "Exiting method: erase(Connection con)" );

		return ret;
	}

	/**
	 * Returns null for null or blank input; for a nested query Q the result is "delete from
	 * KMC_UWL_SITEM where ITEM_ID IN ( Q )".
	 */
	@Override
	public String getDeleteByNestedSql( String sql ){		
		
		if ( sql == null || sql.trim().length() == 0 )
			return null;

		// deletes the shared entries of all items selected by the nested query
		StringBuffer buffer = new StringBuffer( 350 );

		synchronized( buffer ){
			buffer.append( T_SIMPLE_DELETE_SQL );
			buffer.append( " where ITEM_ID IN ( " );
			buffer.append( sql );
			buffer.append( " )" );
		}

		sql = buffer.toString();

		return sql;
	}

	/**
	 * Builds one delete limited to the user and a literal IN list of the Long item IDs, then runs
	 * it in its own transaction. For user 7 and items 4 and 9, the condition is USER_ID = 7 and
	 * ITEM_ID IN ( 4,9 ).
	 */
	public void deleteLinksForUser( long userId, List sharedItemIds ) throws SQLException{
		
		int size = sharedItemIds.size();

		if ( size == 0 ) return;

		StringBuffer buffer = new StringBuffer( 350 );

		synchronized( buffer ){
			buffer.append( T_SIMPLE_DELETE_SQL );
			buffer.append( " where USER_ID = " ).append( userId );
			buffer.append( " and  ITEM_ID IN ( " );

			// The first ID is appended alone so that the loop can put a comma before each later
			// one.
			buffer.append( ( ( Long )sharedItemIds.get( 0 ) ).longValue() );

			for ( int i = 1; i < size; i++ ){
				buffer.append( "," ).append( ( ( Long )sharedItemIds.get( i ) ).longValue() );

			}

			buffer.append( " ) " );

		}

		String sql = buffer.toString();
		buffer = null;

		Transaction t = new Transaction();

		try{
			DatabaseUtil.invokeUpdate( t.getConnection(), sql );
			t.commit();
		}	catch ( SQLException ex ){
			// The rollback happens before the rethrow, so the caller receives the original
			// exception.
			t.rollback();
			throw ex;
		}	finally{
			t.end();
		}
	}

	/**
	 * The flag character comes from the inherited convertUserActionFlag for the read and launched
	 * values; the method returns the number of rows updated.
	 */
	public int updateUserActionFlag( long userId, long itemId, boolean read, boolean launched, Connection con ) throws SQLException{
		char cFlag = convertUserActionFlag( read, launched );
		
		// the flag column holds a single character, stored as a string
		String sql = SQL_UPDATE_USER_ACTION;
		PreparedStatement ps = DatabaseUtil.getPreparedStatement( con, sql );

		try{
			String flag = "" + cFlag;
			
			// On Open SQL connections, the flag string passes through SqlUtils.getOpenSqlString
			// before it is bound.
			if ( ConnectionFactory.isOpenSql() )
				flag = SqlUtils.getOpenSqlString( flag );
			
			ps.setString( 1, flag );
			ps.setLong( 2, userId );
			ps.setLong( 3, itemId );
			int ret = DatabaseUtil.invokeUpdate( ps );

			return ret;
		}	finally{
			DatabaseUtil.closeStatement( ps );
		}
	}

	/**
	 * Unlike updateUserActionFlag, this method always passes the new value through
	 * getOpenSqlString, whatever the connection type.
	 */
	public int updateSubstituedFor( long userId, long itemId, String newValue, Connection con ) throws SQLException{
		String sql = SQL_UPDATE_SUBST_USER;
		PreparedStatement ps = DatabaseUtil.getPreparedStatement( con, sql );

		try{
			newValue = SqlUtils.getOpenSqlString( newValue );
			ps.setString( 1, newValue );
			ps.setLong( 2, userId );
			ps.setLong( 3, itemId );
			int ret = DatabaseUtil.invokeUpdate( ps );

			return ret;
		}	finally{
			DatabaseUtil.closeStatement( ps );
		}
	}	

	/**
	 * The external user ID is first mapped to the internal numeric ID. With neither an app context
	 * nor an item type, the query reads only the shared table; if either is given, the superclass
	 * builds the filtered query.
	 */
	public Set getSubstitutedForUsersWithItems( String userId, String appContext, String itemType  ) throws SQLException{
		long id = mappings.getUserInternalId( userId );
		String sql = null;
		
		if ( itemType == null && appContext == null )
			sql = SQL_SEL_SUBST_USERS + id;
		else
			sql = super.getSubstitutedForUsersWithItemsForItemTypeQuery( id, appContext, itemType );
		
		return invokeSubstitutedUserQuery( sql );
	}

	/**
	 * Counts the user's items whose flag is c or d. The SQL is the inherited where clause with ?
	 * for the user, followed by the system and substituted-user clauses; user_id is passed with
	 * the SQL to getCountFromSql.
	 */
	public int getUnreadItemsCount( String user_id, String appContext, String[] itemTypeId, String[] systems, String substUser, Connection t ) throws SQLException{
		
		StringBuffer buffer = new StringBuffer( 200 );
		
		synchronized( buffer ){
			buffer.append( SELECT_COUNT_SQL );
			buffer.append( getWhereClauseSql( "?", appContext, null, null, itemTypeId ) );
			buffer.append( " and "); buffer.append( " ( USER_ACTION_FLAG='" ).append( 'c' ).
				append( "'  or USER_ACTION_FLAG='" ).append( 'd' ).append( "') " );
			
			appendSystemClause( buffer, systems );
			appendSubstitutedUserClause( buffer, user_id, substUser );
		}
		
		return getCountFromSql( buffer.toString(), user_id, t );
	}
	
	/**
	 * Sets the flag to a on the user's rows among the given items whose flag is d or b; rows with
	 * any other flag stay unchanged. The update runs in its own transaction and rethrows failures
	 * after a rollback.
	 */
	public void resetLaunchedFlags( long longUserId, List itemIds ) throws SQLException{
		int size = itemIds.size();
		
		if ( size == 0 ) return;
		
		StringBuffer sql = new StringBuffer( 300 );
		
		synchronized( sql ){
			sql.append( SQL_UPDATE_BATCH_USER_ACTION );
			sql.append( "'" ).append( 'a' ).append( "' " );
			sql.append( " where USER_ID=" ).append( longUserId );
			sql.append( " and  ( USER_ACTION_FLAG='" ).append( 'd' ).
				append( "'  or USER_ACTION_FLAG='" ).append( 'b' ).append( "') and ITEM_ID in ( " );
			
			// As in deleteLinksForUser, the first ID is written alone and each later one is
			// prefixed with a comma.
			sql.append( ( ( Long )itemIds.get( 0 ) ).longValue() );
			
			for ( int i = 1; i < size; i++ ){
				sql.append( "," ).append( ( ( Long )itemIds.get( i ) ).longValue() );
			}
	
			sql.append( " ) " );
			
		}
		
		Transaction t = new Transaction();
		
		try{
			DatabaseUtil.invokeUpdate( t.getConnection(), sql.toString() );
			t.commit();
		}	catch ( SQLException ex ){
			t.rollback();
			throw ex;
		}	finally{
			t.end();
		}
		

	}
}
