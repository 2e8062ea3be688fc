/*
 * Stores, reads and deletes configuration rows, each keyed by a namespace, in one database table.
 * The table name and all SQL text are fixed once, when the singleton is built, according to
 * ConnectionFactory.isOpenSql(). Saving replaces a namespace inside a Transaction: its rows are
 * physically deleted, then either plain XML (ZIP_FLAG 'O') or a binary stream (ZIP_FLAG 'X') is
 * inserted. Deleting removes rows already flagged 'X' and then marks the live rows with
 * DELETED_FLAG 'X' and a fresh MODIFIED_DATE. All readers skip rows flagged 'X', while
 * changedSince still sees the new date. Readers either open and close their own connection or use
 * one passed in by the caller, which they leave open.
 */
package com.sap.netweaver.bc.uwl.core.db;

import com.sap.netweaver.bc.uwl.config.ConfigurationRoot;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.StreamUtils;
import com.sap.netweaver.bc.uwl.utils.db.ConnectionFactory;
import com.sap.netweaver.bc.uwl.utils.db.DatabaseUtil;
import com.sap.netweaver.bc.uwl.utils.db.SqlUtils;
import com.sap.netweaver.bc.uwl.utils.db.Transaction;
import com.sap.tc.logging.Location;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Singleton whose one object is created during class initialization and handed out only through
 * getInstance.
 */
public final class ConfigAccessor {
    /**
     * Padded with spaces on both sides so it can be concatenated straight between SQL keywords.
     */
    private final String CONFIG_TABLE ;

    /**
     * Every final SQL field declared below is assigned here, so each branch must set
     * LOGICAL_DELETE_SQL_2 and PHYSICAL_DELETE_SQL_3 exactly once. isOpenSql is read only at this
     * point, so a later change of its result does not change the table or statements used.
     */
    private ConfigAccessor() {
        if (ConnectionFactory.isOpenSql()) {
            CONFIG_TABLE = " KMC_UWL_CONFIG ";
        } else {
            CONFIG_TABLE = " UWL_CONFIGURATION ";
        }
        // Seven placeholders; DELETED_FLAG is the literal 'O' rather than a parameter, so a
        // freshly inserted row is never treated as deleted.
        INSERT_SQL =
                " insert into " + CONFIG_TABLE + " (" +
                " NAMESPACE,CONFIG_OWNER, CONFIG_XML, VERSION,  CONFIG_ZIP, ZIP_FLAG,MODIFIED_DATE, DELETED_FLAG " +
                " ) values (?,?,?,?,?,?,?,'" + "O" + "')";
        // Ends inside an open quote; callers append the escaped namespace and a closing quote.
        // Parameters are the new flag, the modification time and the flag value to skip.
        LOGICAL_DELETE_SQL = " update " + CONFIG_TABLE + " set DELETED_FLAG=? , MODIFIED_DATE=? " +
                                   " where DELETED_FLAG<>? and  NAMESPACE='";
        // Prefix variants used by deleteSimilar; callers append the escaped prefix followed by %'.
        // Only the non-open-SQL branch wraps the column in RTRIM.
        if (ConnectionFactory.isOpenSql()) {
            LOGICAL_DELETE_SQL_2 = " update " + CONFIG_TABLE + " set DELETED_FLAG=? , MODIFIED_DATE=? " +
                                   " where DELETED_FLAG<>? and NAMESPACE like '";
            PHYSICAL_DELETE_SQL_3 = " delete from " + CONFIG_TABLE + " where DELETED_FLAG='X' " +
                                    "and  NAMESPACE like '";
        } else {
            LOGICAL_DELETE_SQL_2 = " update " + CONFIG_TABLE + " set DELETED_FLAG=? , MODIFIED_DATE=?" +
                                   " where DELETED_FLAG<>? and RTRIM(NAMESPACE) like '";
            PHYSICAL_DELETE_SQL_3 = " delete from " + CONFIG_TABLE + " where DELETED_FLAG='X' " +
                                    "and  RTRIM(NAMESPACE) like '";
        }
        // Has no DELETED_FLAG condition, so rows that were just logically deleted still count as
        // changed.
        MODIFIED_CHECK_SQL = " select NAMESPACE from " + CONFIG_TABLE + " where MODIFIED_DATE > ? ";
        // Removes only rows already flagged 'X' for the namespace.
        PHYSICAL_DELETE_SQL_1 = " delete from  " + CONFIG_TABLE + "  where DELETED_FLAG='X' and  NAMESPACE='";
        // Removes every row of the namespace regardless of its flag; save runs this before
        // inserting.
        PHYSICAL_DELETE_SQL_2 = " delete from  " + CONFIG_TABLE + "  where NAMESPACE='";

        // Live rows only, ordered by owner and then by namespace.
        SELECT_ALL_CONFIGS_SQL = " select  NAMESPACE,CONFIG_OWNER, CONFIG_XML, VERSION,  CONFIG_ZIP, ZIP_FLAG," +
                "MODIFIED_DATE, DELETED_FLAG  from " + CONFIG_TABLE + " where DELETED_FLAG <> '" +
                "X" +
                "' order by CONFIG_OWNER,NAMESPACE";
        // The owner value is appended after "CONFIG_OWNER=" without quotes.
        SELECT_NAMESPACE_SQL = " select distinct NAMESPACE from " + CONFIG_TABLE + " where DELETED_FLAG <> ? and" +
                " CONFIG_OWNER=";
        // A NULL ZIP_FLAG counts as not zipped, so the XML query and the zip query below never
        // match the same row. Both queries bind 'X' to both placeholders.
        SELECT_XML_AND_OWNER_SQL = " select CONFIG_XML,CONFIG_OWNER,MODIFIED_DATE from " + CONFIG_TABLE +
                " where (ZIP_FLAG is NULL OR ZIP_FLAG <> ?) and  DELETED_FLAG <> ? and NAMESPACE='";
        SELECT_ZIP_AND_OWNER_SQL = " select CONFIG_ZIP,CONFIG_OWNER,MODIFIED_DATE from " + CONFIG_TABLE +
                " where ZIP_FLAG=? and DELETED_FLAG <> ? and NAMESPACE='";
        SELECT_DATE_SQL = " select MODIFIED_DATE from " + CONFIG_TABLE + " where DELETED_FLAG <> ? and NAMESPACE='";
    }

    public static ConfigAccessor getInstance() {
        return instance;
    }

    private static Location location = Location.getLocation(ConfigAccessor.class.getName());
    private static ConfigAccessor instance = new ConfigAccessor();
    private final String ALL_FIELDS =
            " NAMESPACE,CONFIG_OWNER, CONFIG_XML, VERSION,  CONFIG_ZIP, ZIP_FLAG,MODIFIED_DATE, DELETED_FLAG ";
    private final String INSERT_SQL;
    public static final String COLUMN_NAMESPACE = "NAMESPACE";
    public static final String COLUMN_CONFIG_OWNER = "CONFIG_OWNER";
    public static final String COLUMN_CONFIG_XML = "CONFIG_XML";
    public static final String COLUMN_CONFIG_ZIP = "CONFIG_ZIP";
    public static final String COLUMN_ZIP_FLAG = "ZIP_FLAG";
    public static final String COLUMN_DELETED_FLAG = "DELETED_FLAG";
    public static final String TRUE_FLAG = "X";
    private final String SELECT_ALL_CONFIGS_SQL;
    private final String SELECT_NAMESPACE_SQL;
    private final String SELECT_DATE_SQL;
    private final String SELECT_XML_AND_OWNER_SQL;
    private final String SELECT_ZIP_AND_OWNER_SQL;
    private final String LOGICAL_DELETE_SQL;
    private final String LOGICAL_DELETE_SQL_2;
    private final String MODIFIED_CHECK_SQL;
    private final String PHYSICAL_DELETE_SQL_1;
    private final String PHYSICAL_DELETE_SQL_2;
    private final String PHYSICAL_DELETE_SQL_3;


    /**
     * Binds a row for plain XML and returns the update count; the caller owns the connection and
     * the commit. Under open SQL, namespace and XML pass through getOpenSqlString first. VERSION
     * is always 1, CONFIG_ZIP is bound as an empty stream of length 0, and MODIFIED_DATE comes
     * from SqlUtils' current time.
     */
    private int insert(String NAMESPACE, String xml, int owner, Connection con) throws SQLException {
        if (ConnectionFactory.isOpenSql()) {
            NAMESPACE = SqlUtils.getOpenSqlString(NAMESPACE);
            xml = SqlUtils.getOpenSqlString(xml);
        }
        String sql = INSERT_SQL;

        PreparedStatement ps = null;
        try {
            ps = DatabaseUtil.getPreparedStatement(con, sql);
            ps.setString(1, NAMESPACE);
            ps.setInt(2, owner);
            ps.setString(3, xml);
            ps.setInt(4, 1);
            ps.setBinaryStream(5, null, 0);
            ps.setString(6, "O");
            ps.setTimestamp(7, new Timestamp(SqlUtils.getInstance().getCurrentTime()));

            int ret = DatabaseUtil.invokeUpdate(ps);
            return ret;
        }
        finally {
            DatabaseUtil.closeStatement(ps);
        }
    }

    /**
     * Same row layout as the XML insert, but the stream goes into CONFIG_ZIP with the given length
     * and ZIP_FLAG becomes 'X'. Only the namespace is converted under open SQL.
     */
    private int insert(String namespace, ByteArrayInputStream blob, int size, int owner, Connection con) throws
            SQLException {
        if (ConnectionFactory.isOpenSql()) {
            namespace = SqlUtils.getOpenSqlString(namespace);
        }

        // CONFIG_XML receives the four-letter text "null", not SQL NULL.
        String xml = "null";
        String sql = INSERT_SQL;
        PreparedStatement ps = null;
        try {
            ps = DatabaseUtil.getPreparedStatement(con, sql);
            ps.setString(1, namespace);
            ps.setInt(2, owner);
            ps.setString(3, xml);
            ps.setInt(4, 1);
            ps.setBinaryStream(5, blob, size);
            ps.setString(6, "X"); //Zip flag
            ps.setTimestamp(7, new Timestamp(SqlUtils.getInstance().getCurrentTime()));
            int ret = DatabaseUtil.invokeUpdate(ps);
            return ret;
        }
        finally {
            DatabaseUtil.closeStatement(ps);
        }
    }


    /**
     * The physical delete and the insert share one transaction, so an SQLException in either rolls
     * both back before it is rethrown. An insert count other than 1 is only logged, and the
     * transaction is still committed. end runs in every case.
     */
    public void save(String namespace, String xml, int owner) throws SQLException {
        String delSql = PHYSICAL_DELETE_SQL_2 + DatabaseUtil.escapeQuote(namespace) + "'";
        Transaction t = new Transaction();
        try {
            Connection con = t.getConnection();
            DatabaseUtil.invokeUpdate(con, delSql);
            location.debugT(" Saving namespace " + namespace);
            int ret = insert(namespace, xml, owner, con);
            if (ret != 1) {
                location.debugT(" Couldnt save namespace " + namespace);
            }
            t.commit();
        }
        catch (SQLException ex) {
            t.rollback();
            throw ex;
        }
        finally {
            t.end();
        }
    }


    /**
     * Same replace-in-one-transaction sequence as the XML save, inserting the zipped stream of the
     * given size instead.
     */
    public void save(String namespace, ByteArrayInputStream bis, int size, int owner) throws
            SQLException, FileNotFoundException {
        String delSql = PHYSICAL_DELETE_SQL_2 + DatabaseUtil.escapeQuote(namespace) + "'";

        Transaction t = new Transaction();
        try {
            Connection con = t.getConnection();
            DatabaseUtil.invokeUpdate(con, delSql);

            location.debugT(" Saving namespace " + namespace);
            int ret = insert(namespace, bis, size, owner, con);
            if (ret != 1) {
                location.debugT(" Couldnt save namespace " + namespace);
            }
            t.commit();
        }
        catch (SQLException ex) {
            t.rollback();
            throw ex;
        }
        finally {
            t.end();
        }
    }

    /**
     * Uses its own connection, closed in finally. It returns the MODIFIED_DATE of the first live
     * row the database yields, or null when the namespace has no live row.
     */
    public Date getModifiedDate(String namespace) throws SQLException {
        Connection con = null;
        ResultSet set = null;
        PreparedStatement ps = null;
        try {
            con = ConnectionFactory.getConnectionFromInstance();
            String sql = SELECT_DATE_SQL + DatabaseUtil.escapeQuote(namespace) + "'";

            ps = con.prepareStatement(sql);
            ps.setString(1, "X");
            set = ps.executeQuery();
            if (!set.next()) {
                return null;
            }
            return set.getTimestamp(1);
        }
        finally {
            DatabaseUtil.freeResources(ps, set);
            DatabaseUtil.closeConnection(con);
        }
    }

    /**
     * Returns all configurations that are not marked as deleted.
     * The caller is responsible for closing the returned result set.
     *
     * @param con
     * @return
     * @throws SQLException
     */
    public ResultSet getAllConfigs(Connection con) throws SQLException {
        ResultSet set = null;
        PreparedStatement ps = null;
        ps = con.prepareStatement(SELECT_ALL_CONFIGS_SQL);
        return ps.executeQuery();
    }

    /**
     * Collects the distinct live namespaces of the owner into a HashSet, which is empty when
     * nothing matches. owner.getValue() is concatenated directly into the SQL. The caller's
     * connection is left open.
     */
    public Set getNamespaces(ConfigurationRoot.IConfigurationOwner owner, Connection con) throws SQLException {
        String sql = SELECT_NAMESPACE_SQL + owner.getValue();
        ResultSet set = null;
        Set ret = new HashSet();
        PreparedStatement ps = null;
        try {
            ps = con.prepareStatement(sql);
            ps.setString(1, "X");
            set = ps.executeQuery();
            while (set.next()) {
                String s = set.getString(1);
                ret.add(s);
            }
            return ret;
        }
        finally {
            DatabaseUtil.freeResources(ps, set);
        }
    }

    /**
     * Opens its own connection and returns element 0 of getXmlAndOwner, or null when no live
     * unzipped row exists.
     */
    public String getXml(String namespace) throws SQLException {
        //get xml from configuration for given namespace 
        Connection con = null;

        try {
            con = ConnectionFactory.getConnectionFromInstance();
            Object[] ret = getXmlAndOwner(namespace, con);
            if (ret == null) {
                return null;
            }
            return (String) ret[0];
        }
        finally {
            DatabaseUtil.closeConnection(con);
        }
    }

    /**
     * Like getXml but for zipped rows. Element 0 is the first value produced by
     * StreamUtils.inputStreamToBytes.
     */
    public ByteArrayInputStream getZip(String namespace) throws SQLException, IOException {
        //get zip from configuration for given namespace 
        Connection con = null;

        try {
            con = ConnectionFactory.getConnectionFromInstance();
            Object[] ret = getZipAndOwner(namespace, con);
            if (ret == null) {
                return null;
            }
            return (ByteArrayInputStream) ret[0];
        }
        finally {
            DatabaseUtil.closeConnection(con);
        }
    }

    /**
     * Returns {content, owner as Integer, MODIFIED_DATE} for the first live zipped row, or null if
     * there is none. The caller's connection stays open.
     */
    public Object[] getZipAndOwner(String namespace, Connection con) throws SQLException, IOException {
        String sql = SELECT_ZIP_AND_OWNER_SQL + DatabaseUtil.escapeQuote(namespace) + "'";
        //get zip from configuration for given namespace
        ResultSet set = null;
        PreparedStatement ps = null;
        try {
            ps = con.prepareStatement(sql);
            ps.setString(1, "X");
            ps.setString(2, "X");
            set = ps.executeQuery();
            if (!set.next()) {
                return null;
            }
            // The binary stream is turned into bytes here because the result set it belongs to is
            // freed in finally.
            InputStream is = set.getBinaryStream(1);
            Object[] tmp = StreamUtils.inputStreamToBytes(is);
            Object[] ret = new Object[]{tmp[0], new Integer(set.getInt(2)), set.getTimestamp(3)};
            return ret;
        }
        finally {
            DatabaseUtil.freeResources(ps, set);
        }
    }


    /**
     * Same three-element layout as getZipAndOwner, with the CONFIG_XML string at index 0. Only
     * rows not flagged as zipped are considered.
     */
    public Object[] getXmlAndOwner(String namespace, Connection con) throws SQLException {
        String sql = SELECT_XML_AND_OWNER_SQL + DatabaseUtil.escapeQuote(namespace) + "'";
        //get xml from configuration for given namespace
        ResultSet set = null;
        PreparedStatement ps = null;
        try {
            ps = con.prepareStatement(sql);
            ps.setString(1, "X");
            ps.setString(2, "X");
            set = ps.executeQuery();
            if (!set.next()) {
                return null;
            }
            Object xml;
            xml = set.getString(1);
            Object[] ret = new Object[]{xml, new Integer(set.getInt(2)), set.getTimestamp(3)};
            return ret;
        }
        finally {
            DatabaseUtil.freeResources(ps, set);
        }
    }

    /**
     * Returns true as soon as any row has MODIFIED_DATE strictly after the given time, so a row
     * stamped exactly at lastLoadDbTime does not count. An SQLException is logged and reported as
     * false, the same answer as "nothing changed".
     */
    public boolean changedSince(Timestamp lastLoadDbTime) {
        Connection con = null;
        ResultSet rs = null;
        PreparedStatement ps = null;
        try {
            try {
                String sql = MODIFIED_CHECK_SQL;
                con = ConnectionFactory.getConnectionFromInstance();
                ps = DatabaseUtil.getPreparedStatement(con, sql);
                ps.setTimestamp(1, lastLoadDbTime);
                rs = DatabaseUtil.invokeQuery(ps);
                if (!rs.next()) {
                    return false;
                }
                return true;
            }
            catch (SQLException ex) {
                Logger.logSqlException(location, ex);
                return false;
            }
        }
        finally {
            // The statement is closed separately, then the result set and the connection are freed
            // together.
            DatabaseUtil.closeStatement(ps);
            DatabaseUtil.freeResources(con, rs);
        }
    }

    /**
     * Both steps run in one transaction. Rows flagged earlier are purged first, so after the
     * update the namespace keeps only the rows this call flagged, each stamped with the current
     * time.
     */
    public void delete(String namespace) throws SQLException {
        String _namespace = DatabaseUtil.escapeQuote(namespace);
        String physicalDeleteSql = PHYSICAL_DELETE_SQL_1 + _namespace + "'";
        String sql = LOGICAL_DELETE_SQL + _namespace + "'";

        if (location.beDebug()) {
            location.debugT(sql);
        }

        Transaction t = new Transaction();
        PreparedStatement ps = null;
        try {
            int ret = DatabaseUtil.invokeUpdate(t.getConnection(), physicalDeleteSql);
            ps = DatabaseUtil.getPreparedStatement(t.getConnection(), sql);
            ps.setString(1, "X");
            ps.setTimestamp(2, new Timestamp(SqlUtils.getInstance().getCurrentTime()));
            ps.setString(3, "X");
            ret = DatabaseUtil.invokeUpdate(ps);
            // Zero updated rows, for example an unknown namespace, is only logged; the transaction
            // still commits and no exception is raised.
            if (ret < 1) {
                location.debugT(" unable to delete namespace :" + namespace);
            }
            t.commit();
        }
        catch (SQLException ex) {
            t.rollback();
            throw ex;
        }
        finally {
            t.end();
        }
    }


    /**
     * Deletes entries whose namespace begins with the given prefix.
     *
     * @param namespaceBeginsWith
     * @return
     */
    public int deleteSimilar(String namespaceBeginsWith) {
        // The escaped prefix gets a trailing % wildcard. For example, "abc" becomes like 'abc%',
        // which matches "abc" and "abcdef" but not "xabc".
        String _namespaceBeginsWith = DatabaseUtil.escapeQuote(namespaceBeginsWith);
        String physicalDeleteSql = PHYSICAL_DELETE_SQL_3 + _namespaceBeginsWith + "%'";
        String sql = LOGICAL_DELETE_SQL_2 + _namespaceBeginsWith + "%'";
        if (location.beDebug()) {
            location.debugT(sql);
        }

        PreparedStatement ps = null;
        Transaction t = new Transaction();
        try {
            // Purge and flag run as in delete, but on prefix matches. The returned value is the
            // count from the flagging update only.
            int ret = DatabaseUtil.invokeUpdate(t.getConnection(), physicalDeleteSql);
            ps = DatabaseUtil.getPreparedStatement(t.getConnection(), sql);
            ps.setString(1, "X");
            ps.setTimestamp(2, new Timestamp(SqlUtils.getInstance().getCurrentTime()));
            ps.setString(3, "X");
            ret = DatabaseUtil.invokeUpdate(ps);
            if (ret < 1) {
                location.debugT(" unable to delete similar records for namespace " + namespaceBeginsWith);
            }
            t.commit();
            return ret;
        }
        catch (SQLException ex) {
            t.rollback();
            Logger.logSqlException(location, ex);
            return 0;
        }
        finally {
            // The statement is closed before the transaction ends.
            DatabaseUtil.closeStatement(ps);
            t.end();
        }
    }
}
