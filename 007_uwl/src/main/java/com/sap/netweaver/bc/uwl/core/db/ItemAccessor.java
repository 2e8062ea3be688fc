/*
 * Stores work items in the KMC_UWL_ITEMS2 table and reads them back, through one shared instance
 * that builds all of its SQL text once in the constructor. Insert, update and the description,
 * attachment-count and group-action methods run on a connection or Transaction that the caller
 * supplies. getSystemsWithItems and getGroupAction open and close their own connection. Where
 * ConnectionFactory.isOpenSql() is true, string values pass through SqlUtils.getOpenSqlString
 * before binding, and descriptions pass through the inherited toOpenSqlFriendlyDescription and
 * fromOpenSqlFriendlyDescription pair. Static helpers build WHERE and nested DELETE fragments that
 * other queries can embed.
 */
package com.sap.netweaver.bc.uwl.core.db;

import com.sap.netweaver.bc.uwl.ErrorMessages;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.StatusEnum;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.db.ConnectionFactory;
import com.sap.netweaver.bc.uwl.utils.db.DatabaseUtil;
import com.sap.netweaver.bc.uwl.utils.db.SqlUtils;
import com.sap.netweaver.bc.uwl.utils.db.Transaction;
import com.sap.netweaver.bc.uwl.utils.db.WhereClause;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ItemAccessor extends AbstractItemAccessor {
    public static final int BOOLEAN_COLUMN_TYPE = 5;
    public static final int DOUBLE_COLUMN_TYPE = 4;
    public static final int INT_COLUMN_TYPE = 3;
    public static final int DATE_COLUMN_TYPE = 2;
    public static final int STRING_COLUMN_TYPE = 1;
    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares the same prepared SQL strings.
     */
    private static ItemAccessor instance = new ItemAccessor();
    private final String TASK_TABLE = " KMC_UWL_ITEMS2 ";
    private String SYSTEM_SEL_SQL;
    private final String DELETE_SQL;
    private final String DELETE_BY_USER_SQL;
    private final String INSERT_SQL;
    private final String INSERT_SQL_WITH_DESCRIPTION;
    private final String UPDATE_ATTACHMENT_COUNT_SQL;
    private final String UPDATE_SQL;
    private final String UPDATE_DESC_SQL;
    private final String READ_DESC_SQL;
    private String READ_ACTION_SQL;
    private String UPDATE_ACTION_SQL;

    protected ItemAccessor() {
        // Runs first because the statements below read SELECT_FIELDS.
        init(" KMC_UWL_ITEMS2 ");
        String SELECT_FIELDS_WITH_DESCRIPTION = SELECT_FIELDS + ",DESCRIPTION ";
        DELETE_SQL = " delete from " + TASK_TABLE;
        DELETE_BY_USER_SQL = " delete from " + TASK_TABLE + " where USER_ID=?";
        // Twenty-one placeholders, one per column in SELECT_FIELDS. insert binds them by index, so
        // adding a column here means adding its placeholder and its setter there.
        INSERT_SQL = " insert into " + TASK_TABLE + "(" + SELECT_FIELDS + ") values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        // The twenty-second placeholder binds DESCRIPTION. insert only uses this statement when
        // the item has a non-null description.
        INSERT_SQL_WITH_DESCRIPTION = " insert into " + TASK_TABLE + "(" + SELECT_FIELDS_WITH_DESCRIPTION + ") values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        UPDATE_ATTACHMENT_COUNT_SQL = " update " + TASK_TABLE + " set ATTACHMENT_COUNT =? where ITEM_ID=? ";
        UPDATE_DESC_SQL = " update " + TASK_TABLE + " set DESCRIPTION=? where ITEM_ID=? ";
        // The item id is concatenated onto this text, which is why it ends in "ITEM_ID=" with no
        // placeholder.
        READ_DESC_SQL = " select DESCRIPTION from " + TASK_TABLE + " where ITEM_ID=";
        UPDATE_ACTION_SQL = " update " + TASK_TABLE + " set GROUP_ACTION=? where ITEM_ID=? ";
        READ_ACTION_SQL = " select GROUP_ACTION from " + TASK_TABLE + " where ITEM_ID=";
        // Seventeen placeholders: sixteen SET columns followed by ITEM_ID. update binds them in
        // this order.
        UPDATE_SQL = " update " + TASK_TABLE + " set " + " APP_CONTEXT=?, ATTACHMENT_COUNT=?," + "CREATED_DATE=?," + "CREATOR_ID=?," + "DUE_DATE=?," + "EXTERNAL_OBJECT_ID=?, " + "EXECUTION_URL=?," + "EXTERNAL_TYPE=?," + "EXPIRY_DATE=?," + "FLAGS=?, " + "PRIORITY=?, " + "PROCESSOR=?,  " + "STATUS=?, " + "SUBJECT=?, " + "DESCRIPTION=?," + "ITEM_TYPE=? " + " where ITEM_ID=? ";
        SYSTEM_SEL_SQL = " select distinct SYSTEM_ID from " + TASK_TABLE;
    }

    public static ItemAccessor getInstance() {
        return instance;
    }

    /**
     * Returns the id the row was stored under. A new id is taken from PrimaryKeyGenerator only
     * when the item's internal id is -1; otherwise the item's own id is reused.
     */
    public long insert(Item item, Connection con) throws SQLException {
        ItemConstraints.check(item);
        String description = item.getDescription();
        // A null description selects the shorter INSERT_SQL, so the DESCRIPTION column is left out
        // of the insert entirely.
        boolean bDescPresent = description != null;
        String sql = INSERT_SQL;
        if (bDescPresent) {
            sql = INSERT_SQL_WITH_DESCRIPTION;
            description = toOpenSqlFriendlyDescription(description);
        }
        PreparedStatement ps = DatabaseUtil.getPreparedStatement(con, sql);
        long id = item.getInternalId();
        if (id == -1) {
            id = PrimaryKeyGenerator.getNextNumbers("OBJECT_ID");
        }
        String appContext = item.getAppContext();
        String creatorId = item.getCreatorId();
        String externalObjId = item.getExternalObjectId();
        String extlUrl = item.getExecutionUrl();
        String extlType = item.getExternalType();
        String subject = item.getSubject();
        String itemType = item.getItemType();
        String escalatedBy = item.getEscalatedBy();
        String subPorcessId = item.getSubProcessId();
        String processor = item.getProcessor();
        // Caps the subject at 255 characters before trimming. A 300-character subject keeps its
        // first 255 characters.
        if (subject != null && subject.length() > 255) subject = subject.substring(0, 255);
        subject = SqlUtils.trim(subject);
        if (ConnectionFactory.isOpenSql()) {
            appContext = SqlUtils.getOpenSqlString(appContext);
            creatorId = SqlUtils.getOpenSqlString(creatorId);
            externalObjId = SqlUtils.getOpenSqlString(externalObjId);
            extlUrl = SqlUtils.getOpenSqlString(extlUrl);
            subject = SqlUtils.getOpenSqlString(subject);
            itemType = SqlUtils.getOpenSqlString(itemType);
            escalatedBy = SqlUtils.getOpenSqlString(escalatedBy);
            subPorcessId = SqlUtils.getOpenSqlString(subPorcessId);
            processor = SqlUtils.getOpenSqlString(processor);
        }
        // Unlike the other strings, the external type is always converted, whether or not OpenSQL
        // is active. If it comes out null, the item type takes its place, so column 13 is bound
        // with the item type.
        extlType = SqlUtils.getOpenSqlString(extlType);
        if (extlType == null) extlType = itemType;
        try {
            ps.setLong(1, id);
            // The connector id and user id are mapped to internal numeric ids through the shared
            // mappings before binding, so any SQLException from that lookup aborts the insert.
            ps.setInt(2, mappings.getConnectorId(item.getConnectorId()));
            ps.setString(3, item.getSystemId().trim());
            ps.setString(4, item.getExternalId().trim());
            ps.setLong(5, mappings.getUserInternalId(item.getUserId()));
            ps.setString(6, appContext);
            ps.setInt(7, attachmentCountToDb(item));
            ps.setTimestamp(8, convertToSqlDate(item.getCreatedDate()));
            ps.setString(9, creatorId);
            ps.setTimestamp(10, convertToSqlDateWithNull(item.getDueDate()));
            ps.setString(11, externalObjId);
            ps.setString(12, extlUrl);
            ps.setString(13, extlType);
            ps.setTimestamp(14, convertToSqlDate(item.getExpiryDate()));
            // Parameters are bound by index, so the calls need not run in order. Index 15 is set
            // further down, after index 20.
            ps.setString(16, itemType);
            ps.setInt(17, item.getPriority().getValue());
            ps.setString(18, processor);
            StatusEnum st = item.getStatus();
            // A null status, or one whose converted internal value is null, is bound as a VARCHAR
            // NULL instead of through setString.
            if (st == null) ps.setNull(19, Types.VARCHAR); else {
                String val = SqlUtils.getOpenSqlString(st.getInternalValue());
                if (val == null) ps.setNull(19, Types.VARCHAR); else ps.setString(19, val);
            }
            ps.setString(20, subject);
            ps.setInt(15, item.internalGetFlags());
            // Always "O", the same value boolToString(false) returns.
            ps.setString(21, "O");
            if (bDescPresent) ps.setString(22, description);
            DatabaseUtil.invokeUpdate(ps);
            // The generated id is written back to the item only after the update succeeds. If the
            // statement throws, the item keeps -1.
            item.setInternalId(id);
        } finally {
            DatabaseUtil.closeStatement(ps);
        }
        return id;
    }

    public int delete(long id, Transaction t) throws SQLException {
        // The id is a long, so concatenating it into the SQL needs no quoting. Returns the number
        // of rows deleted, 0 when none match.
        String sql = DELETE_SQL + " where ITEM_ID=" + id;
        Connection con = t.getConnection();
        int ret = DatabaseUtil.invokeUpdate(con, sql);
        return ret;
    }

    /**
     * Wraps the caller's subquery in "ITEM_ID IN (...)", so that subquery must select a single
     * column of item ids.
     */
    @Override
    public String getDeleteByNestedSql(String sql) {
        StringBuffer buffer = new StringBuffer(350);
        synchronized (buffer) {
            buffer.append(DELETE_SQL);
            buffer.append(" where ITEM_ID IN ( ");
            buffer.append(sql);
            buffer.append(" )");
        }
        sql = buffer.toString();
        return sql;
    }

    /**
     * Encodes a boolean as a one-character flag: true becomes "X", false becomes "O".
     */
    static String boolToString(boolean b) {
        if (b) return "X"; else return "O";
    }

    /**
     * Replaces only the DESCRIPTION column and returns the affected row count, 0 when no row has
     * that id.
     */
    public int updateDescription(long intlId, String desc, Connection con) throws SQLException {
        String sql = UPDATE_DESC_SQL;
        PreparedStatement ps = null;
        try {
            ps = DatabaseUtil.getPreparedStatement(con, sql);
            desc = toOpenSqlFriendlyDescription(desc);
            ps.setString(1, desc);
            ps.setLong(2, intlId);
            int ret = DatabaseUtil.invokeUpdate(ps);
            return ret;
        } finally {
            DatabaseUtil.closeStatement(ps);
        }
    }

    /**
     * Returns null when no row exists for the item's internal id. Otherwise the stored text is
     * converted back from its OpenSQL-friendly form, reversing what insert and updateDescription
     * applied.
     */
    public String getDescription(Item item, Connection con) throws SQLException {
        String sql = READ_DESC_SQL + item.getInternalId();
        ResultSet set = null;
        Statement st = null;
        try {
            st = con.createStatement();
            set = st.executeQuery(sql);
            if (!set.next()) return null;
            String ret = set.getString(1);
            ret = fromOpenSqlFriendlyDescription(ret);
            return ret;
        } finally {
            DatabaseUtil.freeResources(st, set);
        }
    }

    /**
     * The list alternates a connector id String and a String[] of system ids. Example: ["c1",
     * {"A"}, "c2", {"B","C"}], with c1 and c2 mapped to 3 and 4, gives " (  (I_CONNECTOR_ID=3 and
     * SYSTEM_ID='A' ) or  (I_CONNECTOR_ID=4 and SYSTEM_ID in ('B','C'))) ". A list of odd size
     * makes get(i + 1) throw IndexOutOfBoundsException.
     */
    public static WhereClause getWhereSqlForConnectorsAndSystems(List connectorsAndSystems) {
        if (connectorsAndSystems == null || connectorsAndSystems.size() == 0) {
            // Null means no filter at all. If every pair is skipped, the result is instead a
            // WhereClause around an empty string.
            return null;
        }
        StringBuffer buff = new StringBuffer();
        synchronized (buff) {
            int size = connectorsAndSystems.size();
            boolean bFirst = true;
            for (int i = 0; i < size; i += 2) {
                String id = (String) connectorsAndSystems.get(i);
                int intlConnectorId = -1;
                try {
                    // A failed lookup is only logged. The pair is still emitted, with
                    // I_CONNECTOR_ID=-1.
                    intlConnectorId = mappings.getConnectorId(id);
                } catch (SQLException ex) {
                    Logger.logSqlException(location, ex);
                    Logger.DATABASE.errorT(location, ErrorMessages.getInstance().getMessage(25, ex.getMessage()));
                }
                String[] systems = (String[]) connectorsAndSystems.get(i + 1);
                // Pairs with no systems add nothing, and they do not consume the opening
                // parenthesis, so the next pair still counts as the first.
                if (systems == null || systems.length == 0) continue;
                if (bFirst) {
                    buff.append(" ( ");
                    bFirst = false;
                } else {
                    buff.append(" or ");
                }
                buff.append(" (I_CONNECTOR_ID=");
                buff.append(intlConnectorId);
                // One system is written as an equality test and several as an IN list. Each id is
                // quote-escaped because it goes into the SQL as a literal.
                if (systems.length == 1) {
                    buff.append(" and SYSTEM_ID='").append(DatabaseUtil.escapeQuote(systems[0])).append("' ");
                } else {
                    buff.append(" and SYSTEM_ID in (");
                    for (int j = 0; j < systems.length; j++) {
                        String sys = systems[j];
                        buff.append("'").append(DatabaseUtil.escapeQuote(sys)).append("'");
                        if (j != systems.length - 1) buff.append(","); else buff.append(")");
                    }
                }
                buff.append(")");
            }
            // Closes the outer parenthesis only if at least one pair was written.
            if (!bFirst) buff.append(" ) ");
        }
        String sql = buff.toString();
        return new WhereClause(sql);
    }

    public int updateAttachmentCount(long itemId, int attCount, int memoCount, Connection con) throws SQLException {
        String sql = UPDATE_ATTACHMENT_COUNT_SQL;
        PreparedStatement ps = null;
        try {
            // The attachment and memo counts are combined into the single ATTACHMENT_COUNT value
            // by the inherited attachmentCountToDb.
            int size = attachmentCountToDb(attCount, memoCount);
            ps = DatabaseUtil.getPreparedStatement(con, sql);
            ps.setInt(1, size);
            ps.setLong(2, itemId);
            int i = DatabaseUtil.invokeUpdate(ps);
            return i;
        } finally {
            DatabaseUtil.closeStatement(ps);
        }
    }

    /**
     * Overwrites every mutable column of the row whose ITEM_ID is the item's internal id and
     * returns the affected row count. The id, connector, system, external id and user columns are
     * left unchanged.
     */
    public int update(Item item, Transaction t) throws SQLException {
        String sql = UPDATE_SQL;
        String appContext = item.getAppContext();
        String creatorId = item.getCreatorId();
        String externalObjId = item.getExternalObjectId();
        String extlUrl = item.getExecutionUrl();
        String extlType = item.getExternalType();
        String subject = item.getSubject();
        subject = SqlUtils.trim(subject);
        String desc = item.getDescription();
        String processor = item.getProcessor();
        // Here the description goes through getOpenSqlString, not toOpenSqlFriendlyDescription,
        // and only when OpenSQL is active. The item type is bound unconverted.
        if (ConnectionFactory.isOpenSql()) {
            appContext = SqlUtils.getOpenSqlString(appContext);
            creatorId = SqlUtils.getOpenSqlString(creatorId);
            externalObjId = SqlUtils.getOpenSqlString(externalObjId);
            extlUrl = SqlUtils.getOpenSqlString(extlUrl);
            subject = SqlUtils.getOpenSqlString(subject);
            desc = SqlUtils.getOpenSqlString(desc);
            processor = SqlUtils.getOpenSqlString(processor);
        }
        extlType = SqlUtils.getOpenSqlString(extlType);
        if (extlType == null) extlType = item.getItemType();
        PreparedStatement ps = DatabaseUtil.getPreparedStatement(t.getConnection(), sql);
        try {
            ps.setString(1, appContext);
            ps.setInt(2, attachmentCountToDb(item));
            ps.setTimestamp(3, convertToSqlDate(item.getCreatedDate()));
            ps.setString(4, creatorId);
            ps.setTimestamp(5, convertToSqlDateWithNull(item.getDueDate()));
            ps.setString(6, externalObjId);
            ps.setString(7, extlUrl);
            ps.setString(8, extlType);
            ps.setTimestamp(9, convertToSqlDate(item.getExpiryDate()));
            ps.setInt(10, item.internalGetFlags());
            ps.setInt(11, item.getPriority().getValue());
            ps.setString(12, processor);
            StatusEnum st = item.getStatus();
            // The status internal value is bound as is, and a null status is bound as a VARCHAR
            // NULL.
            if (st == null) ps.setNull(13, Types.VARCHAR); else ps.setString(13, st.getInternalValue());
            ps.setString(14, subject);
            ps.setString(15, desc);
            ps.setString(16, item.getItemType());
            ps.setLong(17, item.getInternalId());
            int ret = DatabaseUtil.invokeUpdate(ps);
            return ret;
        } finally {
            DatabaseUtil.closeStatement(ps);
        }
    }

    /**
     * True when at least one row has this ITEM_ID; only the first row is checked.
     */
    public boolean isItemPresent(Connection con, long uwlId) throws SQLException {
        String sql = SELECT_SQL + " where ITEM_ID=" + uwlId;
        ResultSet set = null;
        Statement st = null;
        try {
            st = con.createStatement();
            set = st.executeQuery(sql);
            return set.next();
        } finally {
            DatabaseUtil.freeResources(st, set);
        }
    }

    /**
     * A null systemId or "*" leaves the buffer untouched, so the clearing operations then cover
     * all systems.
     */
    private final void addWhereClauseForClearingCache(StringBuffer buff, String systemId) {
        if (systemId == null || systemId.equals("*")) {
            return;
        }
        appendSystemClause(buff, new String[] { systemId });
    }

    /**
     * Selects the same rows that deleteItemsForClearingCache would delete, because both build the
     * same WHERE clause. Rows whose ITEM_ID is -1 are excluded from both.
     */
    public String getIdSelectionSqlForClearingCache(String systemId) {
        StringBuffer buff = new StringBuffer(400);
        buff.append(SIMPLE_ID_SELECT_SQL);
        buff.append(" where ITEM_ID <> -1 ");
        addWhereClauseForClearingCache(buff, systemId);
        return buff.toString();
    }

    public void deleteItemsForClearingCache(String systemId, Transaction t) throws SQLException {
        StringBuffer buff = new StringBuffer(400);
        buff.append(DELETE_SQL);
        buff.append(" where ITEM_ID <> -1 ");
        addWhereClauseForClearingCache(buff, systemId);
        String sql = buff.toString();
        DatabaseUtil.invokeUpdate(t.getConnection(), sql);
    }

    /**
     * Deletes every row in the table, with no WHERE clause and no system filter.
     */
    public void erase(Connection con) throws SQLException {
        if (location.bePath()) location.pathT("Entering method: " + "erase(Connection con)");
        if (location.beDebug()) location.debugT("Erasing items cache {" + DELETE_SQL + "}");
        DatabaseUtil.invokeUpdate(con, DELETE_SQL);
        if (location.bePath()) location.pathT("Exiting method: " + "erase(Connection con)");
    }

    /**
     * Uses its own connection, which is released in the finally block. The HashSet drops
     * duplicates, including any extra null, so the array holds each system id at most once, in no
     * defined order.
     */
    public String[] getSystemsWithItems() throws SQLException {
        Set set = new HashSet();
        Connection con = null;
        ResultSet rs = null;
        Statement st = null;
        try {
            con = ConnectionFactory.getConnectionFromInstance();
            String sql = SYSTEM_SEL_SQL;
            st = con.createStatement();
            rs = st.executeQuery(sql);
            while (rs.next()) {
                set.add(rs.getString(1));
            }
        } finally {
            // The connection and result set are freed together here, and the statement is closed
            // separately.
            DatabaseUtil.freeResources(con, rs);
            DatabaseUtil.closeStatement(st);
        }
        String[] ret = new String[set.size()];
        ret = (String[]) set.toArray(ret);
        return ret;
    }

    /**
     * Opens and closes its own connection rather than taking one from the caller. Returns null
     * when no row matches the id; otherwise returns the stored GROUP_ACTION, which may itself be
     * null.
     */
    public String getGroupAction(long id) throws SQLException {
        Connection con = ConnectionFactory.getConnectionFromInstance();
        String sql = READ_ACTION_SQL + id;
        ResultSet set = null;
        Statement st = null;
        try {
            st = con.createStatement();
            set = st.executeQuery(sql);
            if (!set.next()) {
                return null;
            }
            String ret = set.getString(1);
            return ret;
        } finally {
            DatabaseUtil.freeResources(st, set);
            DatabaseUtil.closeConnection(con);
        }
    }

    /**
     * Binds the action unconverted on the caller's connection and returns the affected row count,
     * 0 when the id is absent.
     */
    public int updateGroupAction(long id, String action, Connection con) throws SQLException {
        String sql = UPDATE_ACTION_SQL;
        PreparedStatement ps = null;
        try {
            ps = DatabaseUtil.getPreparedStatement(con, sql);
            ps.setString(1, action);
            ps.setLong(2, id);
            int ret = DatabaseUtil.invokeUpdate(ps);
            return ret;
        } finally {
            DatabaseUtil.closeStatement(ps);
        }
    }
}
