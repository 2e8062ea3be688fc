/*
 * Keeps a fixed set of JDBC connections, wrapped in this package's Connection class, and lends
 * them out one at a time. The first request opens all of them lazily, using the driver, URL and
 * credentials read once from the properties manager. getConnection takes the last free connection,
 * checks that it still works, and swaps a broken one for a new one. If none is free, it blocks on
 * the pool's monitor until releaseConnection puts one back and calls notifyAll, or until the
 * timeout runs out. closeConnections closes the free connections and clears the initialized flag,
 * so the next request opens a new set.
 */
package com.sap.netweaver.bc.uwl.utils.db;

import com.sap.netweaver.bc.uwl.core.ServicePropertiesManager;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.tc.logging.Location;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConnectionPool {
    /**
     * Default wait of 7000 ms used by the no-argument getConnection.
     */
    private static final int TIME_OUT = 7 * 1000;

    private String password; // the user password
    
    private String user; // the user name

    private String dbUrl; // the URL of the database

    private String dbDriver; // the database driver

    private boolean isInitialized = false;

    /**
     * Holds only the free connections. A connection that is lent out is absent from it until it is
     * released.
     */
    private List openList;

    /**
     * The constructor overwrites this default. A negative value becomes 10 at initialization. Zero
     * opens nothing, so callers only get a connection after one is released.
     */
    private int maxConnections = 10;

    private static Location location = Location.getLocation(ConnectionPool.class.getName());

    /**
     * constructor of ConnectionPool
     */
    public ConnectionPool(ServicePropertiesManager sm) {
        openList = Collections.synchronizedList(new ArrayList());
        password = sm.getDbPassword();
        user = sm.getDbUserName();
        dbDriver = sm.getDbDriver();
        dbUrl = sm.getDbUrl();
        maxConnections = sm.getInitialConnectionsSize();
    }

    /**
     * close all connections in the pool.
     */
    public void closeConnections() {
        synchronized (openList) {
            // Walks from the end so that remove(i) never shifts an index still to be visited.
            for (int i = openList.size() - 1; i >= 0; i--) {
                java.sql.Connection c = (java.sql.Connection) openList.get(i);
                try {
                    c.close();
                } catch (Exception e) {
                    // just to the debug location
                    location.debugT(e.getMessage());
                }
                openList.remove(i);
            }
        }
        // Cleared so the next getPooledConnection runs initConnections again and opens a fresh
        // set.
        isInitialized = false;
    }

    /**
     * private helper method for getting connections
     * 
     * @throws SQLException
     */
    private synchronized void initConnections() throws SQLException {
        if (isInitialized) {
            return;
        }
        try {
            Class.forName(dbDriver);
        }
        catch (ClassNotFoundException ex) {
            Logger.logException(location, Logger.DATABASE, ex);
            String mesg = "ConnectionPool: Unable to load the driver" + dbDriver;
            location.debugT(mesg);
            throw new SQLException(mesg);
        }

        if (maxConnections < 0) {
            maxConnections = 10;
        }
        // Opens every connection up front. If one open fails, the ones already added stay in the
        // list and the flag stays false.
        for (int i = 0; i < maxConnections; i++) {
            Connection con;
            // A null or empty user selects the URL-only overload of DriverManager.getConnection.
            if (user != null && !user.equals("")) {
                con = new Connection(DriverManager.getConnection(dbUrl, user, password), this);
            } else {
                con = new Connection(DriverManager.getConnection(dbUrl), this);
            }
            // Pooled connections are handed out in manual-commit mode, so callers must commit
            // themselves.
            con.setAutoCommit(false);
            openList.add(con);
        }
        isInitialized = true;
    }

    /**
     * @return Connection backed by the underlying jdbc connection
     * @throws SQLException
     */
    public java.sql.Connection getConnection() throws SQLException {
        return getConnection(TIME_OUT);
    }

    /**
     * waits up to the given time in milliseconds for a free pooled connection
     * @param timeout
     * @return the java.sql.Connection
     * @throws SQLException
     */
    public synchronized java.sql.Connection getConnection(long timeout) throws SQLException {
        long startTime = System.currentTimeMillis();
        long remainingTime = timeout;
        java.sql.Connection conn = null;
        while ((conn = getPooledConnection()) == null) {
            try {
                // wait releases this pool's monitor, which lets releaseConnection enter and call
                // notifyAll.
                wait(remainingTime);
            } catch (InterruptedException e) {
                location.debugT(e.getMessage());
            }
            // Example: with a timeout of 7000, waking after 3000 ms leaves 4000 for the next wait.
            // At 0 or below, the call fails.
            remainingTime = timeout - (System.currentTimeMillis() - startTime);
            if (remainingTime <= 0) {
                throw new SQLException("getConnection timed-out");
            }
        }
        // A failed check drops the connection, since it is not re-added, and puts a fresh one in
        // the free list for the retry.
        if (!isConnectionOK(conn)) {
            try {
                openList.add(newConnection());
            } catch (SQLException e) {
                // If no replacement can be opened, the old connection goes back so the pool keeps
                // its size.
                openList.add(conn);
                throw e;
            }
            // The retry gets only the time that is left, so the total wait stays within the
            // original timeout.
            return getConnection(remainingTime);
        } else {
            return conn;
        }
    }

    /**
     * puts the given connection back into the pool
     * @param conn
     */
    public synchronized void releaseConnection(Connection conn) {
        if (conn == null) {
            return;
        }
        SQLWarning warning;
        synchronized (openList) {
            // Refuses to add a connection that is already in the free list. This stops one
            // connection from being handed to two callers.
            if (openList.contains(conn)) {
                Exception ex = new Exception("ConnectionPool: Trying to Close the Connection 2ice");
                Logger.logException(location, Logger.DATABASE, ex);
                return;
            }
            try {
                warning = conn.getWarnings();
                if (warning != null) {
                    do {
                        location.debugT("releaseConnection - Returned connection produced a warning ["
                                + warning.getMessage() + "]");
                    } while ((warning = warning.getNextWarning()) != null);
                    // Clears the logged warnings so the next borrower does not see them.
                    conn.clearWarnings();
                }
            }
            catch (SQLException e) {
                Logger.logSqlException(location, e);
            }
            // Wakes every thread blocked in getConnection. Each one retries, and the losers wait
            // again for the rest of their time.
            if (openList.add(conn)) {
                notifyAll();
            }
        }
    }

    /**
     * opens a new pooled connection to the database
     * @return the new connection
     * @throws SQLException
     */
    private Connection newConnection() throws SQLException {
        Connection con;
        if (user != null && !user.equals("")) {
            con = new Connection(DriverManager.getConnection(dbUrl, user, password), this);
        } else {
            con = new Connection(DriverManager.getConnection(dbUrl), this);
        }
        con.setAutoCommit(false);
        return con;
    }

    /**
     * checks if a connection is OK
     * 
     * @param conn
     * @return true if the connection OK. false otherwise
     */
    private boolean isConnectionOK(java.sql.Connection conn) {
        java.sql.Statement testStmt = null;
        try {
            if(conn.isClosed()) {
                return false;
            }
            // The statement is closed at once. Creating it only proves the connection still
            // responds.
            testStmt = conn.createStatement();
            testStmt.close();
            return true;
        } catch (SQLException e) {
            if (testStmt != null) {
                try {
                    testStmt.close();
                } catch (SQLException se) {
                    Logger.logSqlException(location, se);
                }
            }
            return false;
        }
    }

    /**
     * takes the last free connection from the pool, initializing the pool first if needed
     * @return the connection, or null if none is free
     * @throws SQLException
     */
    private synchronized java.sql.Connection getPooledConnection() throws SQLException {
        if (!isInitialized) {
            initConnections();
        }
        if (openList.size() > 0) {
            // Takes the most recently released connection (last in, first out), and returns null
            // rather than blocking when none is free.
            java.sql.Connection con = (java.sql.Connection) openList.remove(openList.size() - 1);
            return con;
        } else {
            return null;
        }
    }
}
