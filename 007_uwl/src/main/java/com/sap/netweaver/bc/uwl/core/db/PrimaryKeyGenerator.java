/*
 * Hands out numeric ids from counter rows in a sequence table, with one row per OBJECT_ID key such
 * as IDCOUNTER or EXTERNAL_IDS. Each request reserves a block of n ids inside a Transaction: it
 * reads the counter with a row-locking select, then writes counter + n, or inserts a first row
 * holding n when the key is new, and returns the first id of the block. The constructor fixes the
 * table name and the lock syntax once from ConnectionFactory's database mode, for the eagerly
 * created singleton.
 */
package com.sap.netweaver.bc.uwl.core.db;

import com.sap.netweaver.bc.uwl.utils.db.ConnectionFactory;
import com.sap.netweaver.bc.uwl.utils.db.DatabaseUtil;
import com.sap.netweaver.bc.uwl.utils.db.SqlUtils;
import com.sap.netweaver.bc.uwl.utils.db.Transaction;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Generator of unique IDs for UWL components
 */
public final class PrimaryKeyGenerator {

    public final String TABLE;
    // Object id's
    public static final String IDCOUNTER = "OBJECT_ID",
            EXTERNAL_IDS = "uwl.extl.map";
    /**
     * The starting value of the result in getNextNumbersIntl. Every normal return overwrites it,
     * and failures throw instead of returning it.
     */
    public static final int INVALID_ID = -1;
    private static PrimaryKeyGenerator instance = new PrimaryKeyGenerator();

    static PrimaryKeyGenerator getInstance() {
        return instance;
    }

    public String getTableName() {
        return TABLE;
    }
    private final String PK_SQL_1;
    private final String PK_SQL_2;
    private final String UPDATE_PRIMARY_KEY_SQL;
    private final String INSERT_PRIMARY_SQL;

    private PrimaryKeyGenerator() {
        if (ConnectionFactory.isOpenSql()) {
            TABLE = " KMC_UWL_PK_SEQ ";
        } else {
            TABLE = " UWL_PRIMARYKEY_SEQUENCE ";
        }

        // the counter row is locked for the duration of the transaction;
        // MS SQL uses its native lock hint instead of "for update"
        if (ConnectionFactory.isOpenSql() && !ConnectionFactory.isFakingOpenSql()) {
            PK_SQL_1 = " select COUNTER from " + TABLE + " where OBJECT_ID ='";
            PK_SQL_2 = "' for update ";
        } else if (ConnectionFactory.isMsSql()) {
            PK_SQL_1 = " select COUNTER from " + TABLE + "with (UPDLOCK,HOLDLOCK) where RTRIM(OBJECT_ID) ='";
            PK_SQL_2 = "'";
        } else {
            // The first branch excludes Open SQL when isFakingOpenSql() is true; that case then
            // gets either the isMsSql() form or this "for update" form.
            PK_SQL_1 = " select COUNTER from " + TABLE + " where OBJECT_ID ='";
            PK_SQL_2 = "' for update ";
        }

        UPDATE_PRIMARY_KEY_SQL = " update " + TABLE + "  set COUNTER = ?  where OBJECT_ID=? ";
        // The statement ends at "values(" so that getInsertSql can append the counter and the
        // quoted key. The leading space of TABLE separates the table name from "into".
        INSERT_PRIMARY_SQL = " insert into" + TABLE + " (COUNTER,OBJECT_ID) values(";
    }

    /**
     * The object id is placed between PK_SQL_1 and PK_SQL_2, so it ends up inside the quotes of
     * the OBJECT_ID comparison.
     */
    private String getSelectSql(String objectId) {
        StringBuffer buff = new StringBuffer(50);
        synchronized (buff) {
            buff.append(PK_SQL_1);
            buff.append(objectId);
            buff.append(PK_SQL_2);
            return buff.toString();
        }
    }

    private String getInsertSql(long counter, String objectId) {
        return INSERT_PRIMARY_SQL + counter + ",'" + objectId + "')";
    }

    /**
     * Get Next available id for component
     *
     * @param type PrimaryKeyGenerator.IDCOUNTER/EXTERNAL_IDS
     * @return
     */
    public static long getNextNumbers(String type) throws SQLException {
        return instance.getNextNumbersIntl(type, 1);
    }
    public static long getNextNumbers(String type,int size)throws SQLException {
        // Rejects zero or negative sizes with an SQLException before any transaction is opened.
        if(size <=0){
            throw new SQLException(" invalid size passed, should be > 0");
        }
        return instance.getNextNumbersIntl(type, size);
    }

    private long getNextNumbersIntl(String type, int n) throws SQLException {
        if (ConnectionFactory.isOpenSql()) {
            type = SqlUtils.getOpenSqlString(type);
        } else {
            type = SqlUtils.trim(type);
        }
        ResultSet set = null;
        Transaction tx = null;
        PreparedStatement ps = null;
        long ret = INVALID_ID;
        Statement st = null;
        try {
            tx = new Transaction((byte) 1);
            Connection con = tx.getConnection();
            long cur = 0;
            boolean bNewType = false;
            String selSql = getSelectSql(type);

            // The select runs on the transaction's own connection, so the lock it takes lasts
            // until the commit or rollback below.
            st = con.createStatement();
            set = st.executeQuery(selSql);
            if (set.next()) {
                cur = set.getLong(1);
            } else {
                bNewType = true;
            }

            if (bNewType) {
                insertFirstRecord(type, con, n);
            } else // update
            {
                ps = DatabaseUtil.getPreparedStatement(con, UPDATE_PRIMARY_KEY_SQL);
                ps.setLong(1, cur + n);
                ps.setString(2, type);
                DatabaseUtil.invokeUpdate(ps);
            }
            // Worked example: a stored counter of 10 with n = 3 is updated to 13 and the method
            // returns 11, reserving 11 to 13. For a new key, cur stays 0, n is stored and the
            // method returns 1, reserving 1 to n.
            ret = cur + 1;
            tx.commit();
        } catch (SQLException e) {
            if (tx != null) {
                tx.rollback();
            }
            throw e;
        } finally {
            DatabaseUtil.closeStatement(st);
            DatabaseUtil.freeResources(ps, set);

            if (tx != null) {
                tx.end();
            }
        }
        return ret;
    }

    /**
     * Initializes id data in DB of objectType
     *
     * @param type
     * @param con
     * @param count
     * @return
     * @throws java.sql.SQLException
     */
    private int insertFirstRecord(String type, Connection con, int count) throws SQLException {
        if (ConnectionFactory.isOpenSql()) {
            type = SqlUtils.getOpenSqlString(type);
        }
        // Stores count itself as the first counter value, so the first block handed out for a new
        // key covers 1 to count.
        String sql = getInsertSql(count, type);
        int ret = DatabaseUtil.invokeUpdate(con, sql);
        return ret;
    }
}
