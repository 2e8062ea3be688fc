/*
 * Wraps a JDBC connection so that closing it can hand it back to a ConnectionPool instead of
 * closing it. ConnectionFactory reuses one wrapper per thread, raises its reference counter for
 * each extra request and stores its ThreadLocal in the wrapper. close counts references down, and
 * only on the last one does it clear that ThreadLocal, commit, and release to the pool. Without a
 * pool, close goes straight to the wrapped connection. The common statement, transaction and
 * metadata calls are forwarded unchanged.
 */
package com.sap.netweaver.bc.uwl.utils.db;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;

//Wraps a JDBC connection and keeps the pool it belongs to.

public class Connection implements java.sql.Connection {
  /**
   * The wrapped connection; the forwarding methods and the non-pooled close act on it.
   */
  private java.sql.Connection connection = null;
  /**
   * Pool to release into; null means close really closes the wrapped connection.
   */
  private ConnectionPool pool = null;
  /**
   * Starts at 1 for the caller that obtained the wrapper; ConnectionFactory adds 1 each time the
   * same thread is handed it again. It is changed without synchronization, so it relies on use
   * from the thread that holds it.
   */
  private int numberOfReferences = 1;
  /**
   * The ThreadLocal that currently holds this wrapper, or null for thread-independent use; close
   * empties it so that the thread's next request fetches a fresh pooled connection.
   */
  private ThreadLocal threadLocalConnection = null;

  public Connection(java.sql.Connection connection, ConnectionPool pool) {
    this.connection = connection;
    this.pool = pool;
  }

  /**
   * Called by ConnectionFactory when a thread reuses this wrapper; each call must be matched by
   * one close before the connection goes back to the pool.
   */
  public void incrementReferenceCounter() {
    numberOfReferences++;
  }

  public void setThreadLocalConnection(ThreadLocal threadLocalConnection) {
    this.threadLocalConnection = threadLocalConnection;
  }

  public void clearWarnings() throws SQLException {
    connection.clearWarnings();
  }

  /**
   * True when close returns the connection to a pool rather than closing it.
   */
  public boolean hasLocalPool() {
    return (pool != null);
  }
  // Once the last reference is closed, this method commits the connection and
  // gives it back to the pool. If this is not a pooled connection
  // then the underlying connection is closed instead.
  public void close() throws SQLException {
    if (pool != null) {
      // Example: obtained once and reused twice gives a count of 3; the first two close calls only
      // decrement and return, and the third commits and releases.
      if (--numberOfReferences > 0) {
        return;
      }
      // Cleared before the commit, so even if the commit fails the thread no longer hands out this
      // wrapper once it is back in the pool.
      if (threadLocalConnection != null) {
        threadLocalConnection.set(null);
        threadLocalConnection = null;
      }
      try {
        // On a commit failure the transaction is rolled back, the connection still goes back to the pool
        // and the failure is passed on to the caller.
        commit();
      } catch (SQLException se) {
        // A rollback failure is swallowed so that the caller sees the original commit exception.
        try {
          rollback();
        } catch (SQLException re) {
          // the commit failure is reported below
        }
        throw se;
      } finally {
        // Runs on success and on failure; the counter is reset for the next borrower before the
        // pool gets the wrapper back.
        numberOfReferences = 1;
        pool.releaseConnection(this);
      }
    } else {
      // Non-pooled path: there is no reference counting, and every close closes the wrapped
      // connection.
      connection.close();
    }
  }

  /**
   * Also called by close on the last release, ending whatever transaction is open at that point.
   */
  public void commit() throws SQLException {
    connection.commit();
  }

  public Statement createStatement() throws SQLException {
    return connection.createStatement();
  }

  public Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {
    return connection.createStatement(resultSetType, resultSetConcurrency);
  }

  public boolean getAutoCommit() throws SQLException {
    return connection.getAutoCommit();
  }

  public String getCatalog() throws SQLException {
    return connection.getCatalog();
  }

  public java.sql.DatabaseMetaData getMetaData() throws SQLException {
    return connection.getMetaData();
  }

  public int getTransactionIsolation() throws SQLException {
    return connection.getTransactionIsolation();
  }

  public java.sql.SQLWarning getWarnings() throws SQLException {
    return connection.getWarnings();
  }

  /**
   * Reports the wrapped connection's state, not whether this wrapper has already been released to
   * the pool.
   */
  public boolean isClosed() throws SQLException {
    return connection.isClosed();
  }

  public boolean isReadOnly() throws SQLException {
    return connection.isReadOnly();
  }

  public String nativeSQL(String sqlStatement) throws SQLException {
    return connection.nativeSQL(sqlStatement);
  }

  public java.sql.CallableStatement prepareCall(String sql) throws SQLException {
    return connection.prepareCall(sql);
  }

  public java.sql.CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
    return connection.prepareCall(sql, resultSetType, resultSetConcurrency);
  }

  /**
   * Statements come straight from the wrapped connection and are not tracked here, so closing this
   * wrapper does not close them.
   */
  public java.sql.PreparedStatement prepareStatement(String sql) throws SQLException {
    return connection.prepareStatement(sql);
  }

  public java.sql.PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
    return connection.prepareStatement(sql, resultSetType, resultSetConcurrency);
  }

  /**
   * Also called by close when the final commit fails.
   */
  public void rollback() throws SQLException {
    connection.rollback();
  }

  /**
   * ConnectionFactory calls this to turn autocommit on for newly pooled connections and to match
   * the flag each caller asks for.
   */
  public void setAutoCommit(boolean autoCommit) throws SQLException {
    connection.setAutoCommit(autoCommit);
  }

  public void setCatalog(String catalog) throws SQLException {
    connection.setCatalog(catalog);
  }

  public void setReadOnly(boolean readOnly) throws SQLException {
    connection.setReadOnly(readOnly);
  }

  public void setTransactionIsolation(int level) throws SQLException {
    connection.setTransactionIsolation(level);
  }

  public java.util.Map getTypeMap() throws SQLException {
    return null;
  }

  public void setTypeMap(java.util.Map map) throws SQLException {
  }

  public int getHoldability() throws SQLException {
    return 0;
  }

  public void setHoldability(int holdability) throws SQLException {
  }

  public Savepoint setSavepoint() throws SQLException {
    return null;
  }

  public void releaseSavepoint(Savepoint savepoint) throws SQLException {
  }

  public void rollback(Savepoint savepoint) throws SQLException {
  }

  public java.sql.Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability)
      throws SQLException {
    return null;
  }

  public java.sql.CallableStatement prepareCall(
    String sql,
    int resultSetType,
    int resultSetConcurrency,
    int resultSetHoldability)
    throws SQLException {
    return null;
  }

  public java.sql.PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException {
    return null;
  }

  public java.sql.PreparedStatement prepareStatement(
    String sql,
    int resultSetType,
    int resultSetConcurrency,
    int resultSetHoldability)
    throws SQLException {
    return null;
  }

  public java.sql.PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException {
    return null;
  }

  public Savepoint setSavepoint(String name) throws SQLException {
    return null;
  }

  public java.sql.PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException {
    return null;
  }

@Override
public Array createArrayOf(String typeName, Object[] elements)
		throws SQLException {
	throw new UnsupportedOperationException("Java SE 6 migration: method createArrayOf not yet implemented");
}

@Override
public Blob createBlob() throws SQLException {
	throw new UnsupportedOperationException("Java SE 6 migration: method createBlob not yet implemented");
}

@Override
public Clob createClob() throws SQLException {
	throw new UnsupportedOperationException("Java SE 6 migration: method createClob not yet implemented");
}

@Override
public NClob createNClob() throws SQLException {
	throw new UnsupportedOperationException("Java SE 6 migration: method createNClob not yet implemented");
}

@Override
public SQLXML createSQLXML() throws SQLException {
	throw new UnsupportedOperationException("Java SE 6 migration: method createSQLXML not yet implemented");
}

@Override
public Struct createStruct(String typeName, Object[] attributes)
		throws SQLException {
	throw new UnsupportedOperationException("Java SE 6 migration: method createStruct not yet implemented");
}

@Override
public Properties getClientInfo() throws SQLException {
	throw new UnsupportedOperationException("Java SE 6 migration: method getClientInfo not yet implemented");
}

@Override
public String getClientInfo(String name) throws SQLException {
	throw new UnsupportedOperationException("Java SE 6 migration: method getClientInfo not yet implemented");
}

@Override
public boolean isValid(int timeout) throws SQLException {
	throw new UnsupportedOperationException("Java SE 6 migration: method isValid not yet implemented");
}

@Override
public void setClientInfo(Properties properties)
		throws SQLClientInfoException {
	throw new UnsupportedOperationException("Java SE 6 migration: method setClientInfo not yet implemented");
}

@Override
public void setClientInfo(String name, String value)
		throws SQLClientInfoException {
	throw new UnsupportedOperationException("Java SE 6 migration: method setClientInfo not yet implemented");
}

@Override
public boolean isWrapperFor(Class<?> iface) throws SQLException {
	throw new UnsupportedOperationException("Java SE 6 migration: method isWrapperFor not yet implemented");
}

@Override
public <T> T unwrap(Class<T> iface) throws SQLException {
	throw new UnsupportedOperationException("Java SE 6 migration: method unwrap not yet implemented");
}


/**
 * These JDBC 4.1 methods always throw UnsupportedOperationException as well.
 */
@Override
public void setSchema(String schema) throws SQLException {
	throw new UnsupportedOperationException("method setSchema not implemented");
}

@Override
public String getSchema() throws SQLException {
	throw new UnsupportedOperationException("method getSchema not implemented");
}

@Override
public void abort(java.util.concurrent.Executor executor) throws SQLException {
	throw new UnsupportedOperationException("method abort not implemented");
}

@Override
public void setNetworkTimeout(java.util.concurrent.Executor executor, int milliseconds) throws SQLException {
	throw new UnsupportedOperationException("method setNetworkTimeout not implemented");
}

@Override
public int getNetworkTimeout() throws SQLException {
	throw new UnsupportedOperationException("method getNetworkTimeout not implemented");
}

}
