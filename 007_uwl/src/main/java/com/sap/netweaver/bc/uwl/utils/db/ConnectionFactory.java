package com.sap.netweaver.bc.uwl.utils.db;

import com.sap.netweaver.bc.uwl.core.ServicePropertiesManager;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.tc.logging.Location;

import java.sql.SQLException;

import javax.naming.InitialContext;
import javax.sql.DataSource;

/**
 * Holds the last constructed instance in a static field; the static accessors fail with
 * NullPointerException before a constructor has run.
 */
public final class ConnectionFactory {

  private static Location location = Location.getLocation(ConnectionFactory.class.getName());
  private static ConnectionFactory singleton;
  
  private ThreadLocal m_threadLocalConnection = null;
  private ConnectionPool pool = null;
  private boolean testWithOpenSql = false;

  private boolean mssql=false;
  private DataSource dataSource=null;
  private boolean useDataSource = true;
  private boolean oracleDb = false;
  public static boolean isOracle() {
	  return singleton.oracleDb;
  }
  public static boolean isMsSql() {
	  return singleton.mssql;
  }
  /**
   * True when a data source is used or when OpenSQL behaviour is forced for testing.
   */
  public static boolean isOpenSql() {
	  return singleton.useDataSource || isFakingOpenSql();
  }
  
  public static boolean isFakingOpenSql() {
	  return singleton.testWithOpenSql;
  }
  
  private ThreadLocal getThreadLocal() {
    if (m_threadLocalConnection == null) {
      m_threadLocalConnection = new ThreadLocal();
    }
    return m_threadLocalConnection;
  }

  /**Looks up the datasource under several JNDI names and caches the first one found.
   * @return the datasource, or null if none could be found
   */
  
  private DataSource getDataSource() {
      if(dataSource!=null){
      	return dataSource;
      }
      // try various names for the datasource, in this order
      String[] dataSourceNamesToTry = new String[] {
        	"jdbc/UWL_DBPOOL",
    		"jdbc/SAP/EP_PRT",
    		"jdbc/SAP/EP_PCD",
    		"java:comp/env/jdbc/SAP/EP_PRT",
    		"java:comp/env/jdbc/SAP/EP_PCD"
      };
      
      for (int i = 0; i < dataSourceNamesToTry.length; i++) {
    	  String oneName = dataSourceNamesToTry[i];
    	  try {
    		  InitialContext ctx = new InitialContext();
    		  dataSource = (DataSource) ctx.lookup(oneName);
    	  } catch (Exception ex) {
    		  location.debugT("getting jdbc datasource:" + oneName + " failed :"+ex.getMessage());
    		  dataSource = null;
    	  }
    	  if (dataSource != null) {
    		  location.debugT("getting jdbc datasource:" + oneName + " succeeded");
    		  return dataSource;
    	  }
      }
      if (dataSource == null) {
    		  Logger.DATABASE.errorT(location," Getting DataSource failed: UWL will not work");
      }
      return dataSource;    
  }

  /**
   * With a data source, each call gets a new connection and bThreadIndependent is ignored.
   * Otherwise a pooled, possibly shared per-thread connection is returned. Autocommit is set to
   * the flag either way.
   */
  public java.sql.Connection getConnection(boolean bThreadIndependent, boolean autoCommitFlag)  throws SQLException {
    if(useDataSource){
    	// If no data source was found, getDataSource returns null and this throws
    	// NullPointerException.
    	java.sql.Connection conn = getDataSource().getConnection();
    	if(conn.getAutoCommit()!=autoCommitFlag){
    		conn.setAutoCommit(autoCommitFlag);
    	}
     	return conn;
    }        
    java.sql.Connection conn = getConnectionInternal(bThreadIndependent);
    if (conn.getAutoCommit() != autoCommitFlag) {
    	conn.setAutoCommit(autoCommitFlag);
    }
    return conn;
  }

  private final java.sql.Connection getConnectionInternal(boolean isThreadIndependent)  throws SQLException {
	  ThreadLocal tl = getThreadLocal();
	  Object existingThreadLocalConnection = tl.get();
	  boolean isNoExistingThreadLocalConnection = null == existingThreadLocalConnection;
	  java.sql.Connection connection = null;

    // A thread-independent request always takes a fresh pool connection and is not stored in the
    // thread local, so it never shares with other calls in the thread.
    if (isThreadIndependent || isNoExistingThreadLocalConnection) {
      // for thread independent calls, or if no thread local connection exists yet,
      // obtain a connection from the pool.
      connection = (java.sql.Connection)pool.getConnection();
      // always start with autocommit enabled
      if (!connection.getAutoCommit()) {
        connection.setAutoCommit(true);
      }
      if (!isThreadIndependent) {
        // remember the connection for the current thread so later calls can reuse it
        tl.set(connection);
        ((Connection)connection).setThreadLocalConnection(tl);
      }
    } else {
      // reuse the connection already set in the thread local variable
      // and increase its reference counter - this is checked when releasing it
      ((Connection)existingThreadLocalConnection).incrementReferenceCounter();
      connection = (java.sql.Connection)existingThreadLocalConnection;
    }
    return connection;
  }
  /**Gets a connection with autocommit disabled.
   * @param bThreadIndependent
   * @return
   * @throws SQLException
   */
  public static java.sql.Connection getConnectionForTransaction(boolean bThreadIndependent)  throws SQLException{
	  return singleton.getConnection(bThreadIndependent, false);
  }
  
  /**Use this method during SAPTransactions
   * @return
   */
  public static java.sql.Connection getConnectionForSapTransaction(boolean bThreadIndependent) throws SQLException  {
	  // Returns the connection without changing its autocommit setting.
	  if(singleton.useDataSource){
		  return singleton.getDataSource().getConnection();
	  }
	  return singleton.getConnectionInternal(bThreadIndependent);
	  
  }
  
  /**get connection from already existing instance of connection factory, for example to use
   * for prepared statements.
   * does not commit
   * @return connection
   * @throws SQLException
   */
  public static java.sql.Connection getConnectionFromInstance() throws SQLException {
	  // Data source path keeps the driver's autocommit; the pool path uses the thread's shared
	  // connection with autocommit off.
	  if(singleton.useDataSource){
    	java.sql.Connection conn = singleton.getDataSource().getConnection();
     	return conn;
	  }
	  return singleton.getConnection(false, false);
  }
  /**get connection from already existing instance of connection factory, for example to use
   * for prepared statements.
   * autocommit is always set to true
   * @return connection
   * @throws SQLException
   */
  public static java.sql.Connection getConnectionFromInstance(boolean bThreadIndependent) throws SQLException {
	  return singleton.getConnection(bThreadIndependent, true);
  }

  public ConnectionFactory(ServicePropertiesManager servicePropertiesManager,boolean fakeOpensql) {
	  // Registers itself as the static instance first, so a later construction replaces the one
	  // used by all static methods.
	  singleton = this;
	  useDataSource = servicePropertiesManager.useDataSourceForConnection();
      if (fakeOpensql) {
    	  testWithOpenSql = true;
      }
      if (useDataSource) {
    	  getDataSource();
      }
      else {
        pool = new ConnectionPool(servicePropertiesManager);
        // Database type flags are set only in pool mode; with a data source they stay false.
        oracleDb = "ORACLE".equalsIgnoreCase(servicePropertiesManager.getDbName());
        mssql = "MSSQL".equalsIgnoreCase(servicePropertiesManager.getDbName());
      }
  }
}
