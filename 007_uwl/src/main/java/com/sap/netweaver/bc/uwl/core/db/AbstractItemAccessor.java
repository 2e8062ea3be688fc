package com.sap.netweaver.bc.uwl.core.db;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ItemCollection;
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
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Abstract class for task/shared item table access.
 *
 */
public abstract class AbstractItemAccessor {
    /**
     * Base for item-table accessors. Subclasses must call init with their table name before any of
     * the SQL strings below are used.
     */
    protected static Location location = Location.getLocation("com.sap.netweaver.bc.uwl.core.db.AbstractItemAccessor");
    protected static MappingsAccessor mappings = MappingsAccessor.getInstance();

    public final static String YES = "X";
    public final static String NO = "O";

    /**
     * The subclass turns a select statement into the delete statement for its own table.
     */
    protected abstract String getDeleteByNestedSql(String nestedSql);

    protected AbstractItemAccessor() {
    }

    /**
     * These are fields rather than constants so that a subclass can change them before init builds
     * the SQL from them.
     */
    protected String ITEM_ID = " ITEM_ID ";
    protected String USER_ID = " USER_ID ";
    protected String WHERE_OR_AND = " where ";

    protected void initSeletFields() {
        SELECT_FIELDS =
            ITEM_ID
                + ",I_CONNECTOR_ID,SYSTEM_ID,EXTERNAL_ID,"
                + USER_ID
                + ",APP_CONTEXT,ATTACHMENT_COUNT, CREATED_DATE, CREATOR_ID,DUE_DATE,"
                + " EXTERNAL_OBJECT_ID,  EXECUTION_URL,EXTERNAL_TYPE,EXPIRY_DATE, FLAGS, "
                + " ITEM_TYPE, PRIORITY,PROCESSOR,STATUS, SUBJECT, DELETED_FLAG ";
    }

    /**
     * Order matters: SELECT_FIELDS must exist before SELECT_SQL and SELECT_ITEM_BY_EXTLID_SQL are
     * concatenated from it.
     */
    protected void init(String itemTable) {
        FROM_CLAUSE = " from " + itemTable + " ";
        initSeletFields();
        SELECT_SQL = " select " + SELECT_FIELDS + FROM_CLAUSE;
        // Bind order is user, connector, system, external id. Both getId methods set the
        // parameters in this order.
        SELECT_ID_SQL = " select " + ITEM_ID + FROM_CLAUSE + WHERE_OR_AND + USER_ID + "=? and I_CONNECTOR_ID=? and SYSTEM_ID=? and EXTERNAL_ID=? ";
        SIMPLE_ID_SELECT_SQL = " select " + ITEM_ID + FROM_CLAUSE;
        SELECT_COUNT_SQL = " select count(*) " + FROM_CLAUSE;
        SELECT_ITEM_BY_EXTLID_SQL = " select " + SELECT_FIELDS + FROM_CLAUSE + WHERE_OR_AND + USER_ID + "=? and I_CONNECTOR_ID=? and SYSTEM_ID=? and  EXTERNAL_ID=? ";

        // This always queries KMC_UWL_ITEMS2, whatever table was passed to init.
        SELECT_INTERNAL_ID_AND_USER_ID =
            "select KMC_UWL_ITEMS2.ITEM_ID, KMC_UWL_ITEMS2.USER_ID from KMC_UWL_ITEMS2 where KMC_UWL_ITEMS2.EXTERNAL_ID in ( select KMC_UWL_ITEMS2.EXTERNAL_ID from KMC_UWL_ITEMS2 where KMC_UWL_ITEMS2.ITEM_ID = ? )";
    }
    protected final String ATTR_TABLE = " KMC_UWL_ITEM_ATTR ";

    /**
    * Select internal Id and UserId of all rows in KMC_UWL_ITEMS2 sharing the external id of a given item
    *
    */
    protected String SELECT_INTERNAL_ID_AND_USER_ID = null;
    /**
    * Select internal Id of an item based on the where clause
    */
    protected String SIMPLE_ID_SELECT_SQL = null;
    protected String SELECT_COUNT_SQL = null;
    private String SELECT_ID_SQL = null;
    protected String FROM_CLAUSE = null;
    protected String SELECT_ITEM_BY_EXTLID_SQL = null;
    protected String SELECT_SQL = null;
    protected String SELECT_FIELDS = null;
    /**
     * These positions follow the column order in SELECT_FIELDS. Reordering the fields means
     * renumbering these.
     */
    protected final int POS_ITEM_ID = 1;
    protected final int POS_CONNECTOR_ID = 2;
    protected final int POS_SYSTEM_ID = 3;
    protected final int POS_EXTERNAL_ID = 4;
    protected final int POS_USER_ID = 5;
    /**
     * This is the position of USER_ID in SELECT_INTERNAL_ID_AND_USER_ID, not in SELECT_FIELDS.
     */
    protected final int POS_USER_ID2 = 2;
    protected final int POS_APP_CONTEXT = 6;
    protected final int POS_ATTACHMENT_COUNT = 7;
    protected final int POS_CREATED_DATE = 8;
    protected final int POS_CREATOR_ID = 9;
    protected final int POS_DUE_DATE = 10;
    protected final int POS_EXTL_OBJECT_ID = 11;
    protected final int POS_EXECUTION_URL = 12;
    protected final int POS_EXTERNAL_TYPE = 13;
    protected final int POS_EXPIRY_DATE = 14;
    protected final int POS_FLAGS = 15;
    protected final int POS_ITEM_TYPE = 16;
    protected final int POS_PRIORITY = 17;
    protected final int POS_PROCESSOR = 18;
    protected final int POS_STATUS = 19;
    protected final int POS_SUBJECT = 20;
    protected final int POS_DELETED_FLAG = 21;
    // Not part of SELECT_FIELDS
    protected final int POS_DESCRIPTION = 22;

    /**
     * Matches the type itself or any subtype below it. For "a.b", rows with "a.b" or "a.b.c"
     * match, but "a.bc" does not. A null or blank type adds nothing.
     */
    protected static void addItemTypeClause(StringBuffer buffer, String itemType) {
        if (itemType != null) {
            itemType = itemType.trim();
            if (itemType.length() > 0) {
                itemType = DatabaseUtil.escapeQuote(itemType);
                buffer.append("  (  ITEM_TYPE = '");
                buffer.append(itemType);
                buffer.append("'  or ITEM_TYPE like '");
                buffer.append(itemType);
                buffer.append('.');
                buffer.append("%') ");
            }
        }
    }

    /**
     * Keeps one row per external id: the smallest ITEM_ID among task rows that also have a row in
     * the shared item table.
     */
    protected void addFiltersAndItemTypesClause(StringBuffer buffer, String[] itemTypes) {
        final String SHARED_TABLE = " KMC_UWL_SITEM ";
        final String TASK_TABLE = " KMC_UWL_ITEMS2 ";
        buffer.append(
            " and "
                + TASK_TABLE
                + " .ITEM_ID in (select min(INNER_ITEMS.ITEM_ID) from "
                + TASK_TABLE
                + " AS INNER_ITEMS , "
                + SHARED_TABLE
                + " AS INNER_SITEM "
                + "where ((INNER_ITEMS.ITEM_ID=INNER_SITEM.ITEM_ID) ");
        addItemTypeClauses(buffer, itemTypes);
        buffer.append(" ) group by INNER_ITEMS.EXTERNAL_ID)");
    }

    /**
     * Null or blank entries are skipped. If no entry is left, no clause is added at all, so the
     * query is not filtered by type.
     */
    protected static void addItemTypeClauses(StringBuffer buffer, String[] itemTypes) {
        if (itemTypes != null) {
            boolean bFirst = true;
            for (int i = 0; i < itemTypes.length; i++) {
                String str = itemTypes[i];
                if (str != null) {
                    str = str.trim();
                    if (str.length() == 0)
                        str = null;
                }
                if (str != null) {
                    if (bFirst) {
                        buffer.append(" and ( ");
                        bFirst = false;
                    } else
                        buffer.append(" or ");
                    addItemTypeClause(buffer, str);
                }
            }

            if (!bFirst)
                buffer.append(" ) ");
        }
    }

    protected String getWhereClauseSql(
        String userId,
        String app_context,
        String connector,
        String systemId,
        String itemType,
        String substitutedForUser)
        throws SQLException {
        // The "all types" value means no type filter, so the array is null.
        String[] its = ItemType.isAllTypes(itemType) ? null : new String[] { itemType };
        String ret = getWhereClauseSql(userId, app_context, connector, systemId, its);
        StringBuffer buff = new StringBuffer();
        buff.append(ret);
        appendSubstitutedUserClause(buff, userId, substitutedForUser);
        ret = buff.toString();
        return ret;
    }

    /**
     * externalIds must hold at least one element, because get(0) is read unconditionally. The
     * connector id is always part of this clause.
     */
    protected String getWhereClauseSql(String userId, String connector, String systemId, List externalIds)
        throws SQLException {
        StringBuffer buffer = new StringBuffer(200);
        synchronized (buffer) {
            buffer.append(WHERE_OR_AND);
            buffer.append(" ").append(USER_ID);
            // A null user matches every row whose USER_ID is not -1.
            if (userId == null)
                buffer.append(" <> -1 ");
            else
                buffer.append("=").append(mappings.getUserInternalId(userId));
            buffer.append(" and I_CONNECTOR_ID=").append(mappings.getConnectorId(connector));
            if (systemId != null) {
                buffer.append(" and SYSTEM_ID='");
                buffer.append(DatabaseUtil.escapeQuote(systemId.trim()));
                buffer.append("' ");
            }
            // add external ids information
            buffer.append(" and EXTERNAL_ID in (");
            int size = externalIds.size();
            String oneId = (String) externalIds.get(0);
            buffer.append("'");
            buffer.append(DatabaseUtil.escapeQuote(oneId));
            buffer.append("'");
            for (int i = 1; i < size; i++) {
                oneId = (String) externalIds.get(i);
                buffer.append(",'");
                buffer.append(DatabaseUtil.escapeQuote(oneId));
                buffer.append("'");
            }
            buffer.append(")");
        } // synch
        return buffer.toString();
    }

    /**
     * One system uses "=" and several use "IN". A null or empty array adds no clause. Elements
     * must be non-null, because each one is trimmed.
     */
    protected static void appendSystemClause(StringBuffer buff, String[] systemIds) {
        if (systemIds == null || systemIds.length == 0)
            return;
        if (systemIds.length == 1) {
            buff.append(" and SYSTEM_ID='");
            buff.append(DatabaseUtil.escapeQuote(systemIds[0].trim()));
            buff.append("' ");
        } else {
            buff.append(" and SYSTEM_ID in ('");
            for (int i = 0; i < systemIds.length; i++) {
                String str = systemIds[i];
                buff.append(DatabaseUtil.escapeQuote(str.trim()));
                if (i == systemIds.length - 1) {
                    buff.append("')");
                } else {
                    buff.append("','");
                }
            }
        }

    }

    /**
     * Substituting for oneself selects rows with no substitution. A null or empty
     * substitutedForUser adds no filter.
     */
    protected void appendSubstitutedUserClause(StringBuffer buffer, String userId, String substitutedForUser) {
        if (substitutedForUser != null && substitutedForUser.length() > 0) {
            if (substitutedForUser.equals(userId)) {
                buffer.append(" and SUBSTITUTED_FOR IS NULL ");
            } else {
                buffer.append(" and SUBSTITUTED_FOR='");
                buffer.append(DatabaseUtil.escapeQuote(substitutedForUser));
                buffer.append("' ");
            }
        }
    }

    protected String getWhereClauseSql(
        String userId,
        String app_context,
        String connector,
        String systemId,
        String[] itemTypes)
        throws SQLException {
        StringBuffer buffer = new StringBuffer(200);

        synchronized (buffer) {
            buffer.append(WHERE_OR_AND);
            buffer.append(" ").append(USER_ID);
            if (userId == null)
                buffer.append(" <> -1 ");
            else if (QUESTION_MARK.equals(userId)) // if the user id is '?', then generate what Is needed for prepare statement
                buffer.append("=").append(QUESTION_MARK);
            else
                buffer.append("=").append(mappings.getUserInternalId(userId));
            if (app_context != null) {
                app_context = app_context.trim();
                if (app_context.length() > 0) {
                    buffer.append(" and APP_CONTEXT='");
                    buffer.append(DatabaseUtil.escapeQuote(app_context));
                    buffer.append("' ");
                }
            }

            addItemTypeClauses(buffer, itemTypes);

            // A null or empty connector, or system id, leaves that column unfiltered.
            if (connector != null && connector.length() > 0) {
                buffer.append(" and I_CONNECTOR_ID = ").append(mappings.getConnectorId(connector));
            }

            if (systemId != null && systemId.length() > 0) {
                buffer.append(" and SYSTEM_ID='");
                buffer.append(DatabaseUtil.escapeQuote(systemId.trim()));
                buffer.append("' ");
            }
        }
        return buffer.toString();
    }

    /**
     * A null column value stays null; only non-null values are trimmed.
     */
    final protected String getTrimmedString(ResultSet set, int col) throws SQLException {
        String s = set.getString(col);
        if (s != null) {
            s = s.trim();
        }
        return s;
    }

    /**
    * Return  a comma separated string of the given internal Ids
    *
    * @param ids The internal ids
    * @return String of comma separated internal ids, empty if there are none
    */
    public String getIdSelectionSqlWithIds(long[] ids) {
        // No ids give an empty string. For {3, 7, 9} the result is "3,7,9".
        if (ids == null || ids.length == 0)
            return "";
        int size = ids.length;
        StringBuffer retBuff = new StringBuffer(300);
        synchronized (retBuff) {
            retBuff.append(ids[0]);
            for (int i = 1; i < size; i++) {
                retBuff.append(",");
                retBuff.append(ids[i]);
            }
        } // synchronize
        return retBuff.toString();
    }

    /**
    * Return  a comma separated string of internal Ids matching the user_id and connector
    *
    * @param userId The user to match on
    * @param system The system to match on
    * @param connector connector to match on
    * @param itemType item type
    * @return  String of comma separated internal ids
    */

    public String getIdSelectionSqlWithIdsForClearingCache(
        String userId,
        String connector,
        String system,
        String itemType,
        Transaction t)
        throws SQLException {
        //execute the following  SIMPLE_ID_SELECT_SQL+where clause
        String where = getWhereClauseSql(userId, null, connector, system, itemType, null);
        StringBuffer buff = new StringBuffer(400);
        buff.append(SIMPLE_ID_SELECT_SQL);
        buff.append(where);
        ResultSet set = null;
        String sql = buff.toString();
        StringBuffer retBuff = new StringBuffer(300);
        Connection con = null;
        Statement st = null;
        // A transaction's connection is reused and left open. Only a connection obtained here is
        // closed in the finally block.
        try {
            // This statement should be executed with whatever connection we have open
            if (t != null) {
                con = t.getConnection();
            } else {
                con = ConnectionFactory.getConnectionFromInstance();
            }
            st = con.createStatement();

            set = st.executeQuery(sql);
            // Builds "id1,id2,..." with no trailing comma. An empty result gives an empty string.
            if (set.next()) {
                synchronized (retBuff) {
                    long id = set.getLong(1);
                    retBuff.append(id);
                    while (set.next()) {
                        id = set.getLong(1);
                        retBuff.append(",");
                        retBuff.append(id);
                    } // end while
                } // synchronized
            } // end if set.next()
        } // end try
        finally {
            DatabaseUtil.freeResources(st, set);
            if (t == null)
                DatabaseUtil.closeConnection(con);
        }
        String ret = retBuff.toString();
        ret = ret.trim();
        return ret;
    }

    /**
    * Return  the SQL selecting the internal Ids matching the user_id
    *
    * @param userId The user to match on
    * @return String SQL select statement
    */
    public String getIdSelectionSql(String userId) throws SQLException {
        String where = getWhereClauseSql(userId, null, null, null, (String[]) null);
        StringBuffer buff = new StringBuffer(400);
        buff.append(SIMPLE_ID_SELECT_SQL);
        buff.append(where);
        return buff.toString();
    }
    /**
    * Return  a comma separated string of internal Ids matching the user_id and connector
    *
    * @param userId The user to match on
    * @param connector connector to match on
    * @param itemType item type
    * @param exemptItems items that will not be retrieved by this method with currently committed info
    * @return  String of comma separated internal ids
    */
    public String getIdSelectionSqlWithIds(
        String userId,
        String connector,
        String system,
        String itemType,
        ItemCollection exemptItems,
        Connection con)
        throws SQLException {
        //execute the following  SIMPLE_ID_SELECT_SQL+where clause
        String where = getWhereClauseSql(userId, null, connector, system, itemType, null);
        StringBuffer buff = new StringBuffer(400);
        buff.append(SIMPLE_ID_SELECT_SQL);
        buff.append(where);
        if (exemptItems != null) {
            appendNotInClause(buff, exemptItems);
        }
        ResultSet set = null;
        String sql = buff.toString();
        StringBuffer retBuff = new StringBuffer(300);
        Statement st = null;
        try {

            st = con.createStatement();
            set = st.executeQuery(sql);
            if (set.next()) {
                synchronized (retBuff) {
                    long id = set.getLong(1);
                    retBuff.append(id);
                    while (set.next()) {
                        id = set.getLong(1);
                        retBuff.append(",");
                        retBuff.append(id);
                    } // end while
                } // synchronized
            } // end if set.next()
        } // end try
        finally {
            DatabaseUtil.freeResources(st, set);
        }
        String ret = retBuff.toString();
        ret = ret.trim();
        return ret;
    }

    /**
     * Return  a comma separated string of internal Ids matching externalIds
     *
     * @param userId The user to match on
     * @param connector connector to match on
     * @param system system to match on
     * @param externalIds list of external IDs that must be matched
     * @return  String of comma separated internal ids
     */
    public String getIdSelectionSqlWithIds(
        String userId,
        String connector,
        String system,
        List externalIds,
        Transaction t)
        throws SQLException {
        //execute the following  SIMPLE_ID_SELECT_SQL+where clause
        String where = getWhereClauseSql(userId, connector, system, externalIds);
        StringBuffer buff = new StringBuffer(400);
        buff.append(SIMPLE_ID_SELECT_SQL);
        buff.append(where);
        // Sorted so the ids come back in ascending order.
        buff.append(" ORDER BY ITEM_ID ");
        ResultSet set = null;
        String sql = buff.toString();
        StringBuffer retBuff = new StringBuffer(300);
        Connection con = null;
        Statement st = null;
        try {
            // This statement should be executed with whatever connection we have open
            if (t != null) {
                con = t.getConnection();
            } else {
                con = ConnectionFactory.getConnectionFromInstance();
            }
            st = con.createStatement();
            set = st.executeQuery(sql);
            if (set.next()) {
                synchronized (retBuff) {
                    long id = set.getLong(1);
                    retBuff.append(id);
                    while (set.next()) {
                        id = set.getLong(1);
                        retBuff.append(",");
                        retBuff.append(id);
                    } // end while
                } // synchronized
            } // end if set.next()
        } // end try
        finally {
            DatabaseUtil.freeResources(st, set);
            if (t == null)
                DatabaseUtil.closeConnection(con);
        } // end finally
        String ret = retBuff.toString();
        ret = ret.trim();
        return ret;
    }

    /**
     * Appends part of SQL clause that excludes certain items with notInColl internal IDs.
     *
     * @param bufferSql 	buffer for SQL statement
     * @param notInColl	list of items that will be excluded from results
     */
    private void appendNotInClause(StringBuffer bufferSql, ItemCollection notInColl) {
        if (notInColl == null)
            return;
        int size = notInColl.size();
        if (size == 0)
            return;
        // The last id is written outside the loop so the list has no trailing comma, as in "not in
        // ( 4,8 )".
        bufferSql.append(" and ").append(ITEM_ID).append(" not in ( ");
        for (int i = 0; i < size - 1; i++) {
            Item one = notInColl.get(i);
            bufferSql.append(one.getInternalId());
            bufferSql.append(",");
        }
        Item last = notInColl.get(size - 1);
        bufferSql.append(last.getInternalId());
        bufferSql.append(" ) ");
    }

    /**
    * delete the rows selected by the given nested sql.
    *
    * @param sql String. the select sql clause
    * @param con the jdbc connection
    * @return the number of deleted rows
    * @exception  SQLException exception that is thrown out.
    */
    public int deleteByNestedSql(String sql, Connection con) throws SQLException {

        sql = getDeleteByNestedSql(sql);
        if (location.beDebug()) {
            location.debugT(sql);
        }
        int ret = DatabaseUtil.invokeUpdate(con, sql);

        return ret;
    }

    /**
     * Get the ItemIDSelection prepared Statement
     *
     * @param con the jdbc connection
     * @return the prepareStatement
     * @exception  SQLException - exception thrown out
     */
    public PreparedStatement getIdStatement(Connection con) throws SQLException {
        // conditions SELECT_ID_SQL
        PreparedStatement ps = DatabaseUtil.getPreparedStatement(con, SELECT_ID_SQL);
        return ps;
    }

    /**
    * Returns the internal id of the item with the given key, or -1 if there is none
    *
    * @param user, the userId
    * @param connector, the connector
    * @param system_id , the systemId
    * @param extl_id, the external id
    * @param t the transaction whose connection is used
    */
    public long getId(String user, String connector, String system_id, String extl_id, Transaction t)
        throws SQLException {
        // The key is checked before any lookup. System and external id are then normalized
        // according to whether Open SQL is in use.
        ItemConstraints.checkKey(user, connector, system_id, extl_id);
        if (ConnectionFactory.isOpenSql()) {
            system_id = SqlUtils.getOpenSqlString(system_id);
            extl_id = SqlUtils.getOpenSqlString(extl_id);
        } else {
            system_id = SqlUtils.trim(system_id);
            extl_id = SqlUtils.trim(extl_id);
        }
        String sql = SELECT_ID_SQL;
        PreparedStatement ps = null;
        ResultSet set = null;
        try {
            ps = DatabaseUtil.getPreparedStatement(t.getConnection(), sql);
            ps.setLong(1, mappings.getUserInternalId(user));
            ps.setInt(2, mappings.getConnectorId(connector));
            ps.setString(3, system_id);
            ps.setString(4, extl_id);
            set = DatabaseUtil.invokeQuery(ps);
            // Returns -1 when no row matches. When several rows match, only the first one is
            // returned.
            if (!set.next()) {
                return -1;
            }
            return set.getLong(1);
        } // end try
        finally {
            DatabaseUtil.freeResources(ps, set);
        }
    }
    /**
    * Return  the SQL selecting the internal Ids matching the user_id, connector and item type
    *
    * @param userId The user to match on
    * @return String SQL select statement
    */
    public String getIdSelectionSql(String userId, String connector, String itemType) throws SQLException {
        String where = getWhereClauseSql(userId, null, connector, null, itemType, null);
        StringBuffer buff = new StringBuffer(400);
        buff.append(SIMPLE_ID_SELECT_SQL);
        buff.append(where);

        return buff.toString();
    }

    /**
    * Is used with getIdStatement above
    *
    * @param ps, the prepareStatement
    * @param user, the internal user id
    * @param connectr, the connector
    * @param system_id , the systemId
    * @param extl_id, the external id
    */
    public long getId(PreparedStatement ps, long user, String connectr, String system_id, String extl_id)
        throws SQLException {
        if (ConnectionFactory.isOpenSql()) {
            system_id = SqlUtils.getOpenSqlString(system_id);
            extl_id = SqlUtils.getOpenSqlString(extl_id);
        } else {
            system_id = SqlUtils.trim(system_id);
            extl_id = SqlUtils.trim(extl_id);
        }
        ResultSet set = null;
        try {
            ps.setLong(1, user);
            ps.setInt(2, mappings.getConnectorId(connectr));
            ps.setString(3, system_id);
            ps.setString(4, extl_id);
            set = DatabaseUtil.invokeQuery(ps);
            if (!set.next()) {
                return -1;
            }
            return set.getLong(1);
        } // end try
        finally {
            DatabaseUtil.closeResultSet(set);
        }
    }
    protected final String QUESTION_MARK = "?";

    protected final int attachmentCountToDb(Item item) {
        int att = item.getAttachmentCount();
        int memo = item.getMemoCount();
        // Packs two counts into one column. Three memos and seven attachments become 3007. The
        // packing only reverses correctly for an attachment count from 0 to 999.
        return (memo * 1000) + att;
    }

    protected final int attachmentCountToDb(int att, int memo) {
        return (memo * 1000) + att;
    }

    // dbValue coming from Database
    protected final void dbToAttachmentCount(Item item, int dbValue) {
        // This is the reverse of attachmentCountToDb. The value 3007 gives memo 3 and attachment
        // 7.
        int memo = dbValue / 1000;
        int att = dbValue - (memo * 1000);
        item.setAttachmentCount(att);
        item.setMemoCount(memo);
    }

    // Placeholder stored instead of a null Description for OPENSQL
    private final static String EMPTY_DESCRIPTION = "...(Empty)";

    /**
     * A null description is replaced by the placeholder, which fromOpenSqlFriendlyDescription
     * turns back into an empty string, not null.
     */
    static final String toOpenSqlFriendlyDescription(String desc) {
        desc = SqlUtils.getOpenSqlString(desc);
        if (desc == null) {
            desc = AbstractItemAccessor.EMPTY_DESCRIPTION;
        }
        return desc;
    }

    static final String fromOpenSqlFriendlyDescription(String desc) {
        if (AbstractItemAccessor.EMPTY_DESCRIPTION.equals(desc)) {
            desc = "";
        }
        return desc;
    }

    /**
     * Comvert java.util.Date to java.sql.Timestamp
     * @param in	date to be converted
     * @return 		Timestamp obtained from in. If in is null, return null;
     */
    static final Timestamp convertToSqlDate(Date in) {
        Timestamp sqlDate = null;
        if (in != null) {
            sqlDate = new Timestamp(in.getTime());
        }
        return sqlDate;
    }

    // Comvert java.util.Date to java.sql.Timestamp
    //Return empty date timestamp instead of NULL
    static final Timestamp convertToSqlDateWithNull(Date in) {
        Timestamp sqlDate = null;
        if (in != null) {
            sqlDate = new Timestamp(in.getTime());
        } else {
            // A null date is stored as the far-future placeholder, and fromOpenSqlNullDate maps it
            // back to null.
            sqlDate = getEmptyDueDate();
        }
        return sqlDate;
    }

    private static Timestamp EMPTY_DUE_DATE = null;
    private static long EMPTY_YEAR_TIME = 530;
    //Return empty date timestamp to match Due Date of Task Item
    //The empty due date will be set to 2500.02.01 00:00:00 GMT
    private static Timestamp getEmptyDueDate() {
        if (EMPTY_DUE_DATE == null) {
            Calendar tmp = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            // Calendar months start at 0, so month 1 is February.
            tmp.set(2500, 1, 1, 0, 0, 0);
            EMPTY_DUE_DATE = new Timestamp(tmp.getTime().getTime());
            EMPTY_YEAR_TIME = 530;
        }

        return EMPTY_DUE_DATE;
    }

    //Check the Due Date whether it is empty or not when restore the due date from database
    //The empty due date will be set to 2500.02.01 00:00:00 GMT
    static Timestamp fromOpenSqlNullDate(Timestamp nullDate) {
        if (nullDate != null) {
            // This counts 365-day years since 1970. The placeholder in 2500 gives about 530.35,
            // which truncates to 530. Any timestamp whose count truncates to 530 is treated as
            // empty, not only the exact placeholder.
            long timeInMins = nullDate.getTime() / (60 * 1000);
            long years = timeInMins / (60 * 24 * 365);
            if (EMPTY_YEAR_TIME == years) {
                return null;
            }
        }
        return nullDate;
    }

}
