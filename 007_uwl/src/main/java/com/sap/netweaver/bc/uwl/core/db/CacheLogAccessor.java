/*
 * Keeps a per-user log of when work items were last cached, keyed by user internal id, a connector
 * string of the form connectorId@system, and item type, with the system's own time stored
 * alongside. MappingsAccessor turns user and connector names into the internal ids used in those
 * keys. log writes an entry by updating and, when no row matched, inserting, with each attempt in
 * its own Transaction and retried on failure. Readers pick the newest entry across an item type
 * and its parent types, or the oldest of the newest times across type prefixes. The table name
 * follows ConnectionFactory.isOpenSql() and is fixed when the single instance is built.
 */
package com.sap.netweaver.bc.uwl.core.db;

import com.sap.netweaver.bc.uwl.config.ItemType;
import com.sap.netweaver.bc.uwl.utils.db.ConnectionFactory;
import com.sap.netweaver.bc.uwl.utils.db.DatabaseUtil;
import com.sap.netweaver.bc.uwl.utils.db.SqlUtils;
import com.sap.netweaver.bc.uwl.utils.db.Transaction;
import com.sap.tc.logging.Location;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

public final class CacheLogAccessor {

  private static CacheLogAccessor instance = new CacheLogAccessor();

  public static CacheLogAccessor getInstance() {
    return instance;
  }

  private final String TABLE_NAME;

  /**
   * TABLE_NAME must be assigned before the SQL strings below, each of which copies it; its
   * surrounding spaces act as separators, as in the retrieval-time query.
   */
  private CacheLogAccessor() {
    if (ConnectionFactory.isOpenSql()) {
      TABLE_NAME = " KMC_UWL_CACHE_LOG ";
    } else {
      TABLE_NAME = " UWL_CACHE_LOG ";
    }
    DELETE_ALL_SQL = " delete from " + TABLE_NAME;
    // This statement resets rows rather than removing them: it sets LAST_CACHED_TIME to oldestDate
    // on every row of one user.
    DELETE_SQL = " update " + TABLE_NAME + " set LAST_CACHED_TIME=? where USER_ID=?";

    // Ends with an open ITEM_TYPE list that getSelectSql fills with quoted literals and then
    // closes.
    SELECT_SQL = " select  LAST_CACHED_TIME,SYSTEM_TIME  from " + TABLE_NAME
        + " where USER_ID=? and CONNECTOR_ID=? and ITEM_TYPE in (";
    SELECT_SQL_RETRIEVAL_TIME = "select MAX(LAST_CACHED_TIME) from " + TABLE_NAME
        + "where ITEM_TYPE LIKE ?";
    INSERT_SQL = (" insert into " + TABLE_NAME + " ( "
        + " USER_ID,CONNECTOR_ID,ITEM_TYPE,LAST_CACHED_TIME,SYSTEM_TIME" + ") values (?,?,?,?,?) ");

    UPDATE_SQL = (" update " + TABLE_NAME + " set LAST_CACHED_TIME=?, SYSTEM_TIME=? " + WHERE_CLAUSE);
  }

  private static Location location = Location.getLocation(CacheLogAccessor.class.getName());

  private MappingsAccessor mappings = MappingsAccessor.getInstance();

  /**
   * Returns the number of rows reset. The user's rows stay, but their cached times become the
   * epoch, so they compare older than any real cache time.
   */
  public int deleteLogForUser(String userId, Connection t) throws SQLException {

    String sql = DELETE_SQL;
    PreparedStatement ps = null;
    try {
      ps = DatabaseUtil.getPreparedStatement(t, sql);
      ps.setTimestamp(1, oldestDate);
      ps.setLong(2, mappings.getUserInternalId(userId));
      int ret = DatabaseUtil.invokeUpdate(ps);
      return ret;

    } finally {
      DatabaseUtil.closeStatement(ps);
    }
  }

  public int deleteLogForAllUsers(Connection con) throws SQLException {

    String sql = DELETE_ALL_SQL;
    return DatabaseUtil.invokeUpdate(con, sql);
  }

  private final String ALL_FIELDS = " USER_ID,CONNECTOR_ID,ITEM_TYPE,LAST_CACHED_TIME,SYSTEM_TIME";

  private final String INSERT_SQL;

  private final String WHERE_CLAUSE = " where USER_ID=? and CONNECTOR_ID=? and ITEM_TYPE=? ";

  private final String DELETE_ALL_SQL;

  private final String DELETE_SQL;

  private final String SELECT_SQL;

  private String UPDATE_SQL, SELECT_SQL_RETRIEVAL_TIME;

  /**
   * Epoch time 0, which deleteLogForUser(String, Connection) writes as the reset value.
   */
  private final Timestamp oldestDate = new Timestamp(0);

  /**
   * Binds the user id, the connector string and, when taskType is non-null, the item type,
   * starting at index start, and returns the next free index. For example, start 3 with a type
   * binds 3 to 5 and returns 6, while start 1 without a type binds 1 and 2 and returns 3.
   */
  private int fillWhereClause(PreparedStatement ps, String userId, String providerString,
      String taskType, int start) throws SQLException {

    if (ConnectionFactory.isOpenSql()) {
      taskType = SqlUtils.getOpenSqlString(taskType);
      providerString = SqlUtils.getOpenSqlString(providerString);
    }
    ps.setLong(start, mappings.getUserInternalId(userId));
    ps.setString(start + 1, providerString);

    if (taskType != null) {
      ps.setString(start + 2, taskType);
      return start + 3;
    } else {
      return start + 2;
    }

  }

  /**
   * Maps an item type to its built select text. It is cleared once it holds more than 15 entries,
   * so it keeps at most 16.
   */
  private HashMap sqlCache = new HashMap();

  private final String getSelectSql(String itemType) {

    String sql = (String) sqlCache.get(itemType);
    if (sql != null) {
      return sql;
    }
    String cacheKey = itemType;
    StringBuilder ret = new StringBuilder(300);
    ret.append(SELECT_SQL);
    // the item type and each of its parent types, separated by '.'
    while (true) {
      ret.append("'");
      ret.append(DatabaseUtil.escapeQuote(itemType));
      ret.append("'");
      // For "a.b.c", the list gets 'a.b.c', then 'a.b', then 'a', where lastIndexOf returns -1 and
      // the loop stops. A dot at index 0 also ends it.
      int i = itemType.lastIndexOf('.');
      if (i < 1)
        break;
      ret.append(",");
      itemType = itemType.substring(0, i);
    }
    ret.append(")");
    sql = ret.toString();
    synchronized (sqlCache) {
      if (sqlCache.size() > 15) {
        sqlCache.clear();
      }
      sqlCache.put(cacheKey, sql);
    }
    return sql;

  }

  /**
   * Returns {lastCachedTime, systemTime} from the matching row with the latest LAST_CACHED_TIME,
   * both null when no row matches. The connection is opened here and closed in finally.
   */
  public Timestamp[] getLastCachedTimeAndSystemTime(String userId, String connector, String system,
      String itemType) throws SQLException {

    String sql = getSelectSql(itemType);
    Connection con = ConnectionFactory.getConnectionFromInstance();
    ResultSet resultSet = null;
    PreparedStatement ps = null;
    Timestamp rets[] = new Timestamp[2];
    try {
      ps = DatabaseUtil.getPreparedStatement(con, sql);

      String conenctorString = makeConnectorString(connector, system);

      // Passing a null type leaves ITEM_TYPE unbound, because getSelectSql has already written the
      // type list into the text.
      fillWhereClause(ps, userId, conenctorString, null, 1);
      resultSet = DatabaseUtil.invokeQuery(ps);
      if (!resultSet.next())
        return rets;
      rets[0] = resultSet.getTimestamp(1);
      rets[1] = resultSet.getTimestamp(2);
      // The type and each of its parent types can match, so the newest cached time wins and brings
      // its own system time with it.
      while (resultSet.next()) {
        Timestamp t1 = resultSet.getTimestamp(1);
        if (t1.after(rets[0])) {
          rets[0] = t1;
          rets[1] = resultSet.getTimestamp(2);
        }
      }
      return rets;

    } finally {
      DatabaseUtil.freeResources(ps, resultSet);
      DatabaseUtil.closeConnection(con);
    }

  }

  /**
   * Returns null when connector or system is null; otherwise it joins the connector's internal id
   * and the system with @, e.g. id 7 and system "Q1" give "7@Q1".
   */
  private String makeConnectorString(String connector, String system) throws SQLException {
    String conenctorString = null;
    if (connector == null || system == null) {
      conenctorString = null;
    } else {
      int id = mappings.getConnectorId(connector);
      conenctorString = "" + id + "@" + system;
    }
    return conenctorString;
  }

  /**
   * uwlTime must be non-null because getTime is called on it, while a null systemTime is stored as
   * null.
   */
  public void log(String userId, String connector, String system, String taskType, Date uwlTime,
      Date systemTime) throws SQLException {
    String sql;

    Timestamp uwlTimestamp = null;
    Timestamp systemTimestamp = null;

    if (uwlTime instanceof Timestamp) {
      uwlTimestamp = (Timestamp) uwlTime;
    } else {
      uwlTimestamp = new Timestamp(uwlTime.getTime());
    }
    if (systemTime != null) {
      if (systemTime instanceof Timestamp) {
        systemTimestamp = (Timestamp) systemTime;
      } else {
        systemTimestamp = new Timestamp(systemTime.getTime());
      }
    }

    // Allows up to five attempts, each with a new Transaction; success sets the counter to 0 to
    // leave the loop.
    int noOfAttempts = 5;
    Random random = new Random();
    String providerString = makeConnectorString(connector, system);

    while (noOfAttempts > 0) {
      --noOfAttempts;
      sql = UPDATE_SQL;
      PreparedStatement ps = null;
      Transaction transaction = new Transaction();
      try {
        ps = DatabaseUtil.getPreparedStatement(transaction.getConnection(), sql);

        ps.setTimestamp(1, uwlTimestamp);
        ps.setTimestamp(2, systemTimestamp);

        fillWhereClause(ps, userId, providerString, taskType, 3);

        int ret = DatabaseUtil.invokeUpdate(ps);
        // No row exists for this key yet, so the entry is inserted. The update statement is closed
        // first because ps is reassigned, and finally closes only the latest statement.
        if (ret == 0) {
          DatabaseUtil.closeStatement(ps);
          // Insert
          sql = INSERT_SQL;
          ps = DatabaseUtil.getPreparedStatement(transaction.getConnection(), sql);
          // USER_ID,CONNECTOR_ID,ITEM_TYPE,LAST_CACHED_TIME,SYSTEM_TIME
          int next = fillWhereClause(ps, userId, providerString, taskType, 1);

          ps.setTimestamp(next, uwlTimestamp);
          ps.setTimestamp(next + 1, systemTimestamp);
          ret = DatabaseUtil.invokeUpdate(ps);
        }
        transaction.commit();
        noOfAttempts = 0;

      } catch (SQLException ex) {
        transaction.rollback();
        if (noOfAttempts > 0) {
          location.infoT("SQL Exception occured. Attempting again" + ex.getMessage());
          // The wait shrinks with the attempts left: after the first failure 4 remain, giving 200
          // to 800 ms. After the fifth failure none remain, and the exception is rethrown.
          int sleepTime = random.nextInt(noOfAttempts) + 1;
          try {
            Thread.sleep(sleepTime * 200);
          } catch (Exception e) {
          }
        } else {
          location.infoT("SQL Exception occured. Not Attempting again" + ex.getMessage());
          throw ex;
        }
      } finally {
        DatabaseUtil.closeStatement(ps);
        transaction.end();
      }
    }

  }

  /**
   * Deletes the user's rows, narrowed to the connector when connector and system are both given,
   * and to the item type unless ItemType.isAllTypes covers it. It runs and commits in its own
   * Transaction and rolls back on failure.
   */
  public void deleteLogForUser(String userId, String connector, String system, String itemType)
      throws SQLException {

    if (itemType != null) {
      itemType = itemType.trim();
    }

    String providerString = makeConnectorString(connector, system);
    StringBuffer buff = new StringBuffer(300);
    buff.append(DELETE_ALL_SQL);
    buff.append(" where USER_ID=");
    buff.append(mappings.getUserInternalId(userId));

    if (providerString != null) {
      buff.append(" and CONNECTOR_ID='");
      // Values are written into the SQL text rather than bound, so quotes in the connector string
      // are escaped.
      buff.append(DatabaseUtil.escapeQuote(providerString));
      buff.append("' ");
    }
    if (!ItemType.isAllTypes(itemType)) {
      buff.append(" and ");
      ItemAccessor.addItemTypeClause(buff, itemType);
    }
    String sql = buff.toString();
    
    if (location.beDebug()) {
      location.debugT(sql);
    }
    
    Transaction transaction = new Transaction();
    try {
      DatabaseUtil.invokeUpdate(transaction.getConnection(), sql);
      transaction.commit();
    } catch (SQLException ex) {
      transaction.rollback();
      throw ex;
    } finally {
      transaction.end();
    }
  }

  /**
   * For each non-null type prefix, takes MAX(LAST_CACHED_TIME) of the rows whose ITEM_TYPE starts
   * with it and returns the smallest of those maxima; e.g. 10:00 and 09:00 give 09:00. Returns
   * null for a null array or when no prefix has rows.
   */
  public Timestamp getOldestRetrievalTime(String[] itemTypes) throws SQLException {

    if (itemTypes == null) {
      location.errorT("itemTypes is null");
      return null;
    }

    location.debugT("Item Types: " + Arrays.toString(itemTypes));

    Connection con = ConnectionFactory.getConnectionFromInstance();
    ResultSet resultSet = null;
    PreparedStatement preparedStatement = null;
    Timestamp oldestRetrievalTime = null;
    try {
      preparedStatement = DatabaseUtil.getPreparedStatement(con, SELECT_SQL_RETRIEVAL_TIME);
      for (int i = 0; i < itemTypes.length; i++) {
        String itemType = itemTypes[i];
        if (itemType != null) {
          // The % makes LIKE match every type name that begins with this one, including the type
          // itself.
          preparedStatement.setString(1, itemType + "%");
          resultSet = DatabaseUtil.invokeQuery(preparedStatement);
          if (resultSet.next()) {
            Timestamp retrievalTime = resultSet.getTimestamp(1);
            if (retrievalTime != null) {
              if (oldestRetrievalTime == null) {
                oldestRetrievalTime = retrievalTime;
              } else if (oldestRetrievalTime.after(retrievalTime)) {
                oldestRetrievalTime = retrievalTime;
              }
            }
          }
        }
      }
      return oldestRetrievalTime;
    } finally {
      DatabaseUtil.freeResources(preparedStatement, resultSet);
      DatabaseUtil.closeConnection(con);
    }
  }

}
