package com.sap.netweaver.bc.uwl.utils.db;

import com.sap.tc.logging.Location;
import com.sap.transaction.TransactionTicket;
import com.sap.transaction.TxException;
import com.sap.transaction.TxManager;

import java.sql.SQLException;

/**
 * a db transaction helper class.
 * The first call of getConnection() begins the transaction and returns the underlying connection.
 * e.g.
 *             try {
                    Connection conn = transaction.getConnection();
 *              
                    // call some work using this connection
 *            
                    transaction.commit();
                }
                finally {
                    transaction.end();
                }
 */
public final class Transaction {
    private static Location location = Location.getLocation(Transaction.class.getName());
    
    /**
     * it can be used to indicate a new jdbc connection is needed.
     * If it is not used, the "current" connection which is usually returned from connection pool immediately is used.
     */
    public static final byte MODE_NEW_CONNECTION = 0x00000001;
    
   
    /**
     * it can be used to indicate things have to be carried out in an NW transaction.     
     * IT is useful when the upper level caller does not have an NW transaction, 
     * but the lower level does need.
     */
    public static final byte MODE_SAP_TRANSACTION = 0x00000002;
        
    /**
     * a bit flag
     */
    private final int mode;
    
    /**
     * the connection object that is associated with the current transaction.
     */
    private java.sql.Connection connection;
        
    /**
     * the SAP transaction related information. Please note, if this object is null, NW transaction is not used.
     */
    private TransactionTicket ticket = null;

    /**
     * constructor Transactio     
     * @param moode flag
     */
    public Transaction(byte moode) {
        // OpenSQL always adds the SAP flag, but isSapTransaction still ignores it unless km_rf_tx
        // is true.
        if (ConnectionFactory.isOpenSql()) {
            // sap tx is always needed for OpenSql
            mode = (moode | MODE_SAP_TRANSACTION);            
        } else {
            mode = moode;
        }
    }
    
    /**
     * by default it is based on current sap transaction
     */
    public Transaction() {
        if (ConnectionFactory.isOpenSql()) {
            // sap tx is always needed for OpenSql
            mode = MODE_SAP_TRANSACTION;            
        } else{
            mode = 0;   
        }
    }

    /**
     * get the underlying sql.Connection
     * @return the connection of this transaction
     * @throws SQLException
     */
    public java.sql.Connection getConnection() throws SQLException {
        // The transaction begins lazily. Later calls return the same connection until a ticket
        // commit or end() clears it.
        if (connection == null) {
            try {
                begin();
            }
            catch (SQLException e) {
                // A SQLException passes through unchanged. A TxException is converted, keeping
                // only its message.
                throw e;
            }
            catch (TxException e) {
                location.catching(e);
                throw new SQLException(e.getMessage());
            }
        }        
        return connection;
    }
    
    /**
     * Check the config flag to decide a new jdbc connection is needed
     */
    private boolean isNewConnectionNeeded(){
        // Example: mode 3 has both bits set, so both checks are true.
        return (MODE_NEW_CONNECTION == (mode&MODE_NEW_CONNECTION) );
    }
    
    /**
     * Check the config flag and km_rf_tx sys property to decide whether Sap transaction is needed.
     * IF km_rf_tx is not set to true, sap tx is not used.
     */
    private boolean isSapTransaction(){
        // The property is read on every call. Unless km_rf_tx is true (case ignored), no ticket is
        // ever taken, even for OpenSQL.
        if ("true".equalsIgnoreCase(System.getProperty("km_rf_tx"))) {
            return (MODE_SAP_TRANSACTION == (mode&MODE_SAP_TRANSACTION));
       }else{
           return false;
       }
    }    
       
    /**
     * begin a NW transaction when necessary, and get a proper instance of Connection..
     * @throws SQLException
     */
    private void begin() throws SQLException, TxException{
        // nested
        if (connection != null) {
            return;
        }

        boolean newTxNeeded = isNewConnectionNeeded();
        if (isSapTransaction()) {
            if (newTxNeeded) {
                // With the new-connection flag a separate level is started; otherwise the current
                // one is joined.
                ticket = com.sap.transaction.TxManager.requiresNew();
            } else {
                ticket = com.sap.transaction.TxManager.required();
            }
            
            connection = ConnectionFactory.getConnectionForSapTransaction(newTxNeeded);
        } else {
            // may return a new connection
            connection = ConnectionFactory.getConnectionForTransaction(newTxNeeded);
        }
    }

    /**
     * commit the NW transaction level, or the connection if it is not in auto-commit mode
     * @throws SQLException
     */
    public void commit() throws SQLException {
        if (connection == null) {
            return;
        }
        
        if (ticket != null) {
            try {
                TxManager.commitLevel(ticket);
                // After a level commit the connection is cleared, so a later getConnection begins
                // again.
                connection = null;
            }
            catch (Exception e) {
                location.catching(e);
                throw new SQLException(e.getMessage());
            }           
        } else if(!connection.getAutoCommit()){
            connection.commit();
        }

    }

    /**
     * close the transaction. The underlying connection object can not be used after calling this method.        
     */
    public void end() {
        // closeConnection accepts null, so a second end() does nothing.
        DatabaseUtil.closeConnection(connection);
        connection = null;
        if (ticket != null) {
            try {
                // Failures here are only logged; the ticket is cleared either way.
                TxManager.leaveLevel(ticket);
            }catch(Exception e){
                location.catching(e);
            }
            ticket = null;
        }
    }
    
    /**
     * if it is running using standard transaction, we ignore the exception
     */
    public void rollback() {
        // With a ticket this only marks the transaction rollback-only, leaving the rollback itself
        // to TxManager. Without one the connection is rolled back directly and errors are logged
        // at debug.
        if(ticket!=null){
            try{
                TxManager.setRollbackOnly();
            }catch(TxException e){
                location.catching(e);
            }
        }else{
            try{
                if( connection!=null){
                    connection.rollback();
                }
            }catch(Exception ex){
                location.debugT(ex.getMessage());
            }
        }
    }
}
