package com.sap.netweaver.bc.uwl.core.db;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ItemCollection;
import com.sap.netweaver.bc.uwl.ItemTypeCount;
import com.sap.netweaver.bc.uwl.PriorityEnum;
import com.sap.netweaver.bc.uwl.StatusEnum;
import com.sap.netweaver.bc.uwl.SubstitutedItemCount;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.ItemType;
import com.sap.netweaver.bc.uwl.core.sort.Sorter;
import com.sap.netweaver.bc.uwl.utils.db.ConnectionFactory;
import com.sap.netweaver.bc.uwl.utils.db.DatabaseUtil;
import com.sap.netweaver.bc.uwl.utils.db.SqlUtils;
import com.sap.netweaver.bc.uwl.utils.db.WhereClause;
import com.sap.sql.NativeSQLAccess;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * This class is responsible for reading and searching of items.
 */
public abstract class ItemReadAccessor extends AbstractItemAccessor {

    private final Map itemAttributesToDatabaseFieldsMap = new HashMap();
    private final Set nonFilterableFilds = new HashSet();

    private void initFieldsMap() {
        itemAttributesToDatabaseFieldsMap.put("createdDate", "CREATED_DATE");
        itemAttributesToDatabaseFieldsMap.put("priority", "PRIORITY");
        itemAttributesToDatabaseFieldsMap.put("subject", "SUBJECT");
        itemAttributesToDatabaseFieldsMap.put("creatorId", "CREATOR_ID");
        itemAttributesToDatabaseFieldsMap.put("dueDate", "DUE_DATE");
        itemAttributesToDatabaseFieldsMap.put("status", "STATUS");
        itemAttributesToDatabaseFieldsMap.put("itemType", "ITEM_TYPE");
        itemAttributesToDatabaseFieldsMap.put("expiryDate", "EXPIRY_DATE");
        itemAttributesToDatabaseFieldsMap.put("processor", "PROCESSOR");

        nonFilterableFilds.add("description");
    }

    /**
     * Returns the name of the database column corresponding to the attribute with the given name
     * 
     * @param field Attribute name
     * @return Database column name or <code>null</code> if there is no column with such a name
     */
    public String getDbColumnName(String field) {
        return (String) itemAttributesToDatabaseFieldsMap.get(field);
    }

    /**
     * Returns <code>true</code> if the corresponding database column of the given attribute can be
     * sorted.
     * 
     * @param attrName Attribute name
     * @return <code>true</code> if the corresponding database column of the given attribute can be
     *         sorted; <code>false</code> otherwise.
     */
    public boolean isFieldSortable(String attrName) {
        return itemAttributesToDatabaseFieldsMap.containsKey(attrName);
    }

    
    /**
     * Returns <code>true</code> if the corresponding database column of the given attribute can be
     * used to filter results. 
     * 
     * @param attrName Attribute name
     */
    public boolean isFieldFilterable(String attrName) {
        // A field can be filtered only if it is sortable, meaning it has a mapped column, and is
        // not listed as non-filterable.
        return isFieldSortable(attrName) && !nonFilterableFilds.contains(attrName);
    }


    /**
     * Returns <code>true</code> if the corresponding database column of the given attribute is of
     * integer type
     * 
     * @param attrName Attribute name
     * @return <code>true</code> if the corresponding database column of the given attribute is of
     *         integer type; <code>false</code> otherwise.
     */
    public boolean isFilterableFiledNumeric(String attrName) {
        return "priority".equals(attrName);
    }

    /**
     * @return true if the field is filterable and neither numeric nor a date
     */
    public boolean isFilterableFieldString(String attrName) {
        // A string field is a filterable field that is neither the numeric priority field nor one
        // of the three date fields.
        return isFieldFilterable(attrName)
                && !isFilterableFiledNumeric(attrName)
                && !isFilterableFieldDate(attrName);
    }
    
    /**
     * Returns <code>true</code> if the corresponding database column of the given attribute is of
     * type date.
     * 
     * @param attrName Attribute name
     * @return <code>true</code> if the corresponding database column of the given attribute is of
     *         type date; <code>false</code> otherwise.
     */
    public boolean isFilterableFieldDate(String attrName) {
        return "createdDate".equals(attrName)
            || "dueDate".equals(attrName)
            || "expiryDate".equals(attrName);
    }

    private final Calendar UTC_CALENDAR = Calendar.getInstance(TimeZone.getTimeZone("UTC"));

    /**
     * SELECT_FIELDS is extended with SUBSTITUTED_FOR and USER_ACTION_FLAG in that order, so these
     * columns are read at 22 and 23. These positions must stay in step with the field list built
     * by initSeletFields.
     */
    protected final int POS_SUBST_USER = 22;
    protected final int POS_USER_ACTION_FLAG = POS_SUBST_USER + 1;

    protected String SQL_IT_COUNT_1 = null;

    protected String SQL_IT_COUNT_2 = " group by ITEM_TYPE order by ITEM_TYPE ";

    protected String SQL_SEL_SUBST_USERS_FOR_ITEMTYPE = null;

    protected final char READ = 'a';

    protected final char READ_AND_LAUNCHED = 'b';

    protected final char UNREAD = 'c';

    protected final char UNREAD_AND_LAUNCHED = 'd';

    protected ItemReadAccessor() {
        initFieldsMap();
    }

    @Override
    protected void initSeletFields() {
        super.initSeletFields();

        // SUBSTITUTED_FOR and USER_ACTION_FLAG are appended after the inherited fields, which puts
        // them at POS_SUBST_USER and POS_USER_ACTION_FLAG.
        SELECT_FIELDS += ", SUBSTITUTED_FOR, USER_ACTION_FLAG ";

        // This query ends with "USER_ID=" so the caller can append either a "?" or a literal id.
        SQL_IT_COUNT_1 
            = 
            "select ITEM_TYPE, count(*) AS TOTAL "
            + FROM_CLAUSE
            + WHERE_OR_AND
            + USER_ID + "=";

        SQL_SEL_SUBST_USERS_FOR_ITEMTYPE 
            = 
            " select distinct SUBSTITUTED_FOR " 
            + FROM_CLAUSE
            + WHERE_OR_AND
            + USER_ID + "=";
    }

    /**
     * Gets an item using item internal id and user id.
     * @param userId The external user id
     * @param uwlId The internal id of the item
     * @param con A database connection
     * @return The item object
     */
    public Item getItemByInternalIdAndUserId(String userId, long uwlId, Connection con)
        throws SQLException 
    {
        String sql =
            SELECT_SQL
            + WHERE_OR_AND
            + ITEM_ID + "=?";
        // The value -1 marks "no user filter", so the second parameter is bound only when a user
        // id was given. A parsed user id of -1 would leave that parameter unbound.
        long longUser = -1L;

        if (userId != null) {
            sql += " AND " + USER_ID + "=?";
            // In this method the user id is parsed as a number directly. The other lookups map an
            // external id to its internal id through mappings instead.
            longUser = Long.parseLong(userId);
        }

        ResultSet set = null;
        PreparedStatement st = null;
        
        try {
            st = DatabaseUtil.getPreparedStatement(con, sql);
            st.setLong(1, uwlId);

            if (longUser != -1) {
                st.setLong(2, longUser);
            }

            set = DatabaseUtil.invokeQuery(st);

            ItemCollection col = resultSet2Collection(userId, set);
            if (col.size() == 0) {
                return null;
            }

            return (Item) col.get(0);
        } finally {
            DatabaseUtil.freeResources(st, set);
        }
    }

    /**
     * Gets an item using item internal id.
     * @param userId The external user id
     * @param uwlId The internal id of the item
     * @param con A database connection
     * @return The item object
     */
    public Item getItemByInternalId(String userId, long uwlId, Connection con)
        throws SQLException 
    {
        String sql =
            SELECT_SQL
            + WHERE_OR_AND
            + ITEM_ID + "=?";
        long longUser = -1L;

        if (userId != null) {
            longUser = mappings.getUserInternalId(userId);
            sql += " AND " + USER_ID + "=?";
        }

        ResultSet set = null;
        PreparedStatement st = null;
        
        try {
            st = DatabaseUtil.getPreparedStatement(con, sql);
            st.setLong(1, uwlId);

            if (longUser != -1) {
                st.setLong(2, longUser);
            }

            set = DatabaseUtil.invokeQuery(st);

            // The user id is passed as null so that resultSet2Item resolves each row's external
            // user from column 5.
            ItemCollection col = resultSet2Collection(null, set);
            if (col.size() == 0) {
                return null;
            }

            return (Item) col.get(0);
        } finally {
            DatabaseUtil.freeResources(st, set);
        }
    }

    /**
     * Gets internal id and user id using item internal id.
     * @param uwlId The internal id of the item
     * @param con A database connection
     * @return An array containing internal id and user id
     */
    public String[] getInternalIdAndUserIdByInternalId(long uwlId,
        Connection con) throws SQLException {
        String sql = SELECT_INTERNAL_ID_AND_USER_ID;
        ResultSet set = null;
        PreparedStatement st = null;
        
        try {
            st = DatabaseUtil.getPreparedStatement(con, sql);
            st.setLong(1, uwlId);
            set = DatabaseUtil.invokeQuery(st);
            
            // The result holds item and user id pairs in a flat array. When no row matches, the
            // array is empty and the method returns null.
            String[] userAndInternalId = resultSet2String(set);
            
            if (userAndInternalId.length != 0) {
                return userAndInternalId;
            }
            
            return null;
        } finally {
            DatabaseUtil.freeResources(st, set);
        }
    }

    /**
     * Gets an item using item internal ids.
     * @param userId The external user id
     * @param ids The internal ids of the items
     * @param con A database connection
     * @return ItemCollection corresponding to the given ids.
     */
    public ItemCollection getItemsByInternalIds(String userId, List ids,
        Connection con) throws SQLException {
        // for large id lists the ids are not put into the SQL;
        // the items are filtered in memory instead
        final int size = ids.size();
        if (size == 0)
        {
            return ItemCollection.EMPTY_COLLECTION;
        }

        StringBuffer buffer = new StringBuffer(300);
        boolean doFilteringForIDs = false;
        // Id lists below 1000 are written inline into an IN list. Larger lists select all of the
        // user's items and then keep only those whose internal id is contained in ids. Many
        // databases limit the number of entries in an IN list.
        if (ids.size() < 1000) {
            buffer.append(SELECT_SQL)
                .append(WHERE_OR_AND)
                .append(ITEM_ID)
                .append(" in (");
            // All ids except the last are followed by a comma, and the last one closes the list.
            // The earlier return on size 0 prevents an empty "in ()".
            for (int i = 0; i < size - 1; i++) {
                Long id = (Long) ids.get(i);
                buffer.append(id.longValue());
                buffer.append(",");
            }
            // The ids must be Long values. Any other element type throws a ClassCastException
            // here.
            buffer.append(((Long) ids.get(size - 1)).longValue()).append(" ) ");
        } else {
            buffer.append(SELECT_SQL);
            doFilteringForIDs = true;
        }

        long longUser = -1L;

        if (userId != null)
        {
            longUser = mappings.getUserInternalId(userId);
            buffer.append(" AND ")
                .append(USER_ID).append("=").append(longUser)
                .append(" ");
        }

        final String sql = buffer.toString();
        ResultSet set = null;
        Statement st = null;

        try {
            st = con.createStatement();
            set = st.executeQuery(sql);

            ItemCollection col = resultSet2Collection(userId, set);

            if (doFilteringForIDs)
            {
                Map items = new HashMap();
                for (Iterator it = col.list().iterator(); it.hasNext();)
                {
                    Item item = (Item) it.next();
                    items.put(new Long(item.getInternalId()), item);
                }
                // retainAll compares keys by Long equality, so the list must hold Long values for
                // any item to survive the filter. The result order follows HashMap iteration
                // order, not the order of ids.
                items.keySet().retainAll(ids);
                col = new ItemCollection(new ArrayList(items.values()));
            }

            return col;
        } finally {
            DatabaseUtil.freeResources(st, set);
            // Resetting this local variable has no effect after the method returns.
            doFilteringForIDs = false;
        }
    }

    /**
     * @param user_id
     * @param itemTypeId
     * @param systems
     * @param con
     * @return the number of NEW Items
     */
    public int getNewItemsCount(final String user_id, final String appContext,
        final String[] itemTypeId, final String[] systems,
        final String substUser,
        final Connection con) throws SQLException
    {
        StringBuffer buffer = new StringBuffer(200);
        synchronized (buffer)
        {
            buffer.append(SELECT_COUNT_SQL);
            buffer.append(getWhereClauseSql("?", appContext, null, null, itemTypeId));
            appendSubstitutedUserClause(buffer, user_id, substUser);
            buffer.append(" and STATUS='")
                .append(StatusEnum.NEW.getInternalValue()).append("' ");
            appendSystemClause(buffer, systems);
        }

        return getCountFromSql(buffer.toString(), user_id, con);
    }

    /**
     * Gets itemTypes and itemCount for each itemType for a user.
     * @param userId The current user's user id
     * @param loc The locale
     * @return A ItemType[] object containing itemTypes and itemCount for each itemType for a user
     */
    public ItemTypeCount[] getItemTypeAndCountForUser(String userId,
        String appContext, final Locale loc, final TimeZone tz,
        final String substUser, final WhereClause whereClause)
        throws SQLException {
        StringBuffer buff = new StringBuffer();
        synchronized (buff)
        {
            buff.append(SQL_IT_COUNT_1);
            buff.append('?')
                .append(" ");
            if(appContext != null)
            {
                appContext = appContext.trim();
                if(appContext.length() > 0)
                {
                    buff.append(" and APP_CONTEXT='"
                        + DatabaseUtil.escapeQuote(appContext) + "' ");
                }
            }

            appendSubstitutedUserClause(buff, userId, substUser);
            if (whereClause != null)
            {
                String conditionSql = whereClause.getSqlStringWithAndPrefix();
                buff.append(conditionSql);
            }

            buff.append(SQL_IT_COUNT_2);
        }

        ResultSet set = null;
        Connection con = null;
        PreparedStatement st = null;

        try {
            String sql = buff.toString();
            // tempTzName and tempLocName are computed but never read.
            String tempTzName = "";
            String tempLocName = "";
            if (null != tz)
            {
                tempTzName = tz.getDisplayName();
            }
            if (null != loc)
            {
                tempLocName = loc.getDisplayName();
            }
            con = ConnectionFactory.getConnectionFromInstance();
            st = DatabaseUtil.getPreparedStatement(con, sql);
            // Parameter 1 is the internal user id appended after SQL_IT_COUNT_1, so the where
            // clause's placeholders start at index 2.
            st.setLong(1, mappings.getUserInternalId(userId));

            if (whereClause != null)
            {
                //filling the "?" place holders in the where clause
                whereClause.fillPreparedStatement(st, 2, tz, loc);
            }

            set = DatabaseUtil.invokeQuery(st);

            List types = new ArrayList();
            while (set.next()) {
                ItemTypeCount one = new ItemTypeCount(getTrimmedString(set, 1));// trim is OK
                one.setCount(set.getInt(2));
                types.add(one);
            }
            // Resources are released early on success and con is set to null, so the finally block
            // cleans up only when an exception occurred before this point.
            DatabaseUtil.freeResources(con, set);
            DatabaseUtil.closeStatement(st);
            con = null;
            set = null;
            // Each type's count is increased by the counts of the later types that
            // ItemType.matchType reports as its children. This relies on the rows being ordered by
            // ITEM_TYPE, which the trailing "order by ITEM_TYPE" provides. For example, if A has 2
            // and A's child has 3, A becomes 5.
            int size = types.size();
            for (int i = 0; i < size - 1; i++) {
                ItemTypeCount t = (ItemTypeCount) types.get(i);
                String name = t.getItemType();
                int chldCount = 0;
                for (int j = i + 1; j < size; j++) {
                    ItemTypeCount next = (ItemTypeCount) types.get(j);
                    String tmp = next.getItemType();
                    boolean bChild = ItemType.matchType(tmp, name);
                    if (bChild) {
                        chldCount += next.getCount();
                    }
                }
                if (chldCount > 0) {
                    t.setCount(t.getCount() + chldCount);
                }
            }

            // reverse order
            Collections.sort(types, Collections.reverseOrder());

            ItemTypeCount[] ret = new ItemTypeCount[size];
            types.toArray(ret);

            return ret;
        } finally {
            if (con != null) // not null here means not success
            {
                DatabaseUtil.closeStatement(st);
                DatabaseUtil.freeResources(con, set);
            }
        }
    }

    /**
     * @param user_id
     * @param itemTypeId
     * @param systems
     * @param con
     * @return the number of All Items
     */
    public int getTotalItemsCount(final String user_id, final String appContext,
        final String[] itemTypeId, final String[] systems,
        final String substUser, final Connection con) throws SQLException
    {
        StringBuffer buffer = new StringBuffer(200);
        synchronized (buffer)
        {
            buffer.append(SELECT_COUNT_SQL);
            buffer.append(getWhereClauseSql("?", appContext, null, null, itemTypeId));
            appendSubstitutedUserClause(buffer, user_id, substUser);
            appendSystemClause(buffer, systems);
        }

        return getCountFromSql(buffer.toString(), user_id, con);
    }

    protected int getCountFromSql(final String sql, final String userId,
        final Connection con) throws SQLException
    {
        PreparedStatement ps = DatabaseUtil.getPreparedStatement(con, sql);
        ps.setLong(1, mappings.getUserInternalId(userId));
        ResultSet set = null;
        try {
            set = DatabaseUtil.invokeQuery(ps);
            int ret = 0;
            if (set.next()) {
                ret = set.getInt(1);
            }
            return ret;
        } finally {
            DatabaseUtil.closeResultSet(set);
            DatabaseUtil.closeStatement(ps);
        }
    }

    /**
     * Returns a comma separated list of the ids of the user's items
     * that were substituted for the given user.
     * 
     * @param connector
     * @param system
     * @return the comma separated ids
     */
    public String getIdSelectionSqlWithIdsForSubstitution(String userId,
        String connector, String system, String substituedForUser)
            throws SQLException
    {
        String where = getWhereClauseSql
            (userId, null, connector, system, (String) null, null);
        StringBuffer buff = new StringBuffer(400);
        buff.append(SIMPLE_ID_SELECT_SQL);
        buff.append(where);
        buff.append(" and SUBSTITUTED_FOR = ? ");

        String sql = buff.toString();

        if (location.beDebug())
        {
            location.debugT(sql);
        }

        StringBuffer retBuff = new StringBuffer(300);
        Connection con = null;
        PreparedStatement st = null;
        ResultSet set = null;
        try {

            con = ConnectionFactory.getConnectionFromInstance();
            st = DatabaseUtil.getPreparedStatement(con, sql);

            st.setString(1, substituedForUser);

            set = DatabaseUtil.invokeQuery(st);

            // The ids are joined with commas and no trailing comma. When no row matches, the
            // result is an empty string.
            if (set.next()) {
                synchronized (retBuff) {
                    long id = set.getLong(1);

                    retBuff.append(id);

                    while (set.next()) {
                        id = set.getLong(1);
                        retBuff.append(",");
                        retBuff.append(id);
                    }
                }
            }
        }
        finally
        {
            DatabaseUtil.freeResources(st, set);
            DatabaseUtil.closeConnection(con);
        }
        String ret = retBuff.toString();
        ret = ret.trim(); // not really needed anymore ... but it does not hurt

        return ret;
    }

    /**
     * @param userId
     * @param connector
     * @param system
     * @param expiryDate
     * @return will return a string containing items for which should have
     * their status changed to 'EXPIRED'
     */
    public String getIdSelectionSqlWithIdsForExpiryDate(String userId,
        String connector, String system, String item_type, Date expiryDate)
        throws SQLException {

        String where = getWhereClauseSql(userId, null, connector, system,
            item_type, null);

        StringBuffer buff = new StringBuffer(400);
        buff.append(SIMPLE_ID_SELECT_SQL);
        buff.append(where);
        buff.append(" and EXPIRY_DATE < ? ");

        ResultSet set = null;

        String sql = buff.toString();

        StringBuffer retBuff = new StringBuffer(300);
        Connection con = null;
        PreparedStatement st = null;
        try {
            con = ConnectionFactory.getConnectionFromInstance();
            st = DatabaseUtil.getPreparedStatement(con, sql);
            // The expiry date is bound as a timestamp through convertToSqlDate. Items whose
            // EXPIRY_DATE is strictly earlier than it are selected.
            st.setTimestamp(1, convertToSqlDate(expiryDate));

            set = DatabaseUtil.invokeQuery(st);

            // The output has the same comma-separated form as the substitution variant, and is
            // empty when no row matches.
            if (set.next()) {
                synchronized (retBuff) {
                    long id = set.getLong(1);
                    retBuff.append(id);

                    while (set.next()) {
                        id = set.getLong(1);
                        retBuff.append(",");
                        retBuff.append(id);
                    }
                }
            }
        } finally {
            DatabaseUtil.freeResources(st, set);
            DatabaseUtil.closeConnection(con);
        }
        String ret = retBuff.toString();
        ret = ret.trim(); // not really needed anymore ... but it does not hurt

        return ret;
    }

    /**
     *  @return The names of the users for which items were
     * substituted for this user in this app context (and optionally
     * in these item types
     */
    public SubstitutedItemCount[] getSubstitutedUsersAndCount(String userId,
        String appContext, final Locale loc, final String[] itemTypes,
        WhereClause whereSql) throws SQLException
    {
        String where = getWhereClauseSql(userId, appContext, null, null, itemTypes);
        if (whereSql != null)
        {
            where += whereSql.getSqlStringWithAndPrefix();
        }

        final String finalSql
            =
            " SELECT SUBSTITUTED_FOR, count(*) "
            + FROM_CLAUSE
            + where
            + " group by SUBSTITUTED_FOR ";

        ResultSet set = null;
        Connection con = null;
        Statement st = null;
        try {

            con = ConnectionFactory.getConnectionFromInstance();
            st = con.createStatement();

            set = st.executeQuery(finalSql);

            List types = new ArrayList();
            String u = null;
            while (set.next()) {
                u = getTrimmedString(set, 1); // trim is OK
                // Rows with a null SUBSTITUTED_FOR, meaning items that are not substitutes, are
                // skipped.
                if (u != null)
                {
                    SubstitutedItemCount one = new SubstitutedItemCount(u);
                    one.setCount(set.getInt(2));
                    types.add(one);
                }
            }

            SubstitutedItemCount[] ret = new SubstitutedItemCount[types.size()];
            types.toArray(ret);

            return ret;

        } finally {
            // con is never set back to null in this method, so this block always runs, even after
            // success.
            if (con != null) // not null here means not success
            {
                DatabaseUtil.closeStatement(st);
                DatabaseUtil.freeResources(con, set);
            }
        }
    }
    
    /**
     * Gets a PreparedStatement that can be used to invoke {@link #getItemByExternalId(String, String, String, String, PreparedStatement)}
     * @param con The Connection to setup the PreparedStatement
     * @return A PreparedStatement object that can be used to invoke getItemByExternalId
     */
    public final PreparedStatement getItemByExternalIdStatement(Connection con) throws SQLException {
        String sql = SELECT_ITEM_BY_EXTLID_SQL;
        PreparedStatement ps = DatabaseUtil.getPreparedStatement(con, sql);
        return ps;
    }
    
    /**
     * Gets an item using the connector and the external id. 
     * 
     * @param user The external user id
     * @param connector The external connector id
     * @param system_id The external system id
     * @param extl_id The external item id
     * @param con A database connection.
     * 
     * @return The requested item
     */
    public final Item getItemByExternalId(String user, String connector, 
        String system_id, String extl_id, Connection con) throws SQLException {
        PreparedStatement ps = null;
        try {
            ps = getItemByExternalIdStatement(con);
            Item ret = getItemByExternalId(user, connector, system_id, extl_id, ps);
            return ret;
        }
        finally {
            DatabaseUtil.closeStatement(ps);
        }
    }

    /**
     * Gets an item using the connector and the external id. 
     * A database connection is obtained internally for doing the search.
     * 
     * @param user
     * @param connector
     * @param system_id
     * @param extl_id
     * @return The requested item
     * @throws SQLException
     */
    public final Item getItemByExternalId(String user, String connector, 
        String system_id, String extl_id) throws SQLException {
        Connection con = ConnectionFactory.getConnectionFromInstance();
        PreparedStatement ps = null;
        try {
            ps = getItemByExternalIdStatement(con);
            Item ret = getItemByExternalId(user, connector, system_id, extl_id, ps);
            return ret;
        }
        finally {
            DatabaseUtil.closeStatement(ps);
            DatabaseUtil.closeConnection(con);
        }
    }

    /**
     * Gets an item using the connector and the external id. 
     * A prepared statement is reused for this invocation so users of this method must properly handle the
     * ps object, i.e. if an exception is thrown, the PS must be closed. On the other hand if no exception is
     * thrown the PS must not be closed in order to be able to reused in the next operation.
     * 
     * @param user
     * @param connector
     * @param system_id
     * @param extl_id
     * @param ps A PreparedStatement previously prepared for this invocation.
     * The prepared statement can be obtained using {@link #getItemByExternalIdStatement(Connection)}
     * @return The requested item
     * @throws SQLException
     */
    public Item getItemByExternalId(String user, String connector, 
        String system_id, String extl_id, PreparedStatement ps) throws SQLException {
        // The key is validated before ps is bound. A failure here leaves ps untouched.
        ItemConstraints.checkKey(user, connector, system_id, extl_id);

        // The key strings are normalized in the same form used when items are stored. Without
        // this, lookups would miss rows whose values were stored differently.
        if (ConnectionFactory.isOpenSql()) {
            system_id = SqlUtils.getOpenSqlString(system_id);
            extl_id = SqlUtils.getOpenSqlString(extl_id);
        }
        else {
            system_id = SqlUtils.trim(system_id);
            extl_id = SqlUtils.trim(extl_id);
        }
        
        Item ret = null;
        ResultSet set = null;

        try {
            ps.setLong(1, mappings.getUserInternalId(user));
            ps.setInt(2, mappings.getConnectorId(connector));
            ps.setString(3, system_id);
            ps.setString(4, extl_id);

            set = DatabaseUtil.invokeQuery(ps);
            if (set.next()) {
                ret = resultSet2Item(user, set);
            } else {
                ret = null;
            }
        } finally {
            // Only the result set is closed, and ps stays open for reuse, as the method contract
            // requires.
            DatabaseUtil.closeResultSet(set);
        }
        return ret;
    }

    /**
     * Gets the collection of items for a user, connector, connector system id
     * and item type.
     * 
     * @param userId The external user id
     * @param appContext
     * @param connectorId The external connector id
     * @param system The external system id
     * @param item_type The item type
     * @param con A database connection
     * @return A collection of items
     */
    public ItemCollection getItems(String userId, String appContext,
        String connectorId, String system, String item_type, String substUser, 
        Connection con)
            throws SQLException {
        String[] its = ItemType.isAllTypes(item_type) ? null : new String[] { item_type };
        return getItems(userId, appContext, connectorId, system, its, substUser, con);
    }

    /**
     * Gets the collection of items for a user, a connector, a system id and an
     * array of item types.
     * 
     * @param userId The external user id
     * @param appContext
     * @param connectorId The external connector id
     * @param system The external system id
     * @param item_types The item types
     * @param con A database connection
     * @return A collection of items
     */
    public ItemCollection getItems(String userId, String appContext,
        String connectorId, String system, String[] item_types, String substUser,
        Connection con)
            throws SQLException {
        String whr = getWhereClauseSql
            (userId, appContext, connectorId, system, item_types);
        StringBuffer buff = new StringBuffer();
        buff.append(SELECT_SQL);
        buff.append(whr);

        appendSubstitutedUserClause(buff, userId, substUser);

        String sql = buff.toString();

        ResultSet set = null;
        Statement st = null;
        
        try {

            st = con.createStatement();
            set = st.executeQuery(sql);

            ItemCollection col = resultSet2Collection(userId, set);

            return col;
        } finally {
            DatabaseUtil.freeResources(st, set);
        }
    }

    /**
     * Gets the collection of items of the given item type for the given
     * connectors and their systems.
     * 
     * @param userId The external user id
     * @param appContext The external app context
     * @param itemType The item type
     * @param mapOfConnectorsToSystemsList A map of connectors mapped to lists of system ids
     * @param substUser
     * @param con A database connection
     * @return A collection of items
     */
    public ItemCollection getItems(String userId, String appContext,
        String itemType, Map mapOfConnectorsToSystemsList, String substUser, Connection con)
            throws SQLException {
        String sql = getWhereClauseSql
            (userId, appContext, itemType, mapOfConnectorsToSystemsList, substUser);
        sql = SELECT_SQL + sql;

        ResultSet set = null;
        Statement st = null;

        try {
            st = con.createStatement();
            set = st.executeQuery(sql);

            ItemCollection col = resultSet2Collection(userId, set);

            return col;
        } finally {
            DatabaseUtil.freeResources(st, set);
        }
    }

    /**
     * Gets the collection of items for a user, connector and connector system id.
     * 
     * @param userId The external user id
     * @param connectorId The external connector id
     * @param system The external system id
     * @param externalIds The ids of the item
     * @return A collection of items
     */
    public ItemCollection getItemsByExternalId(String userId, String connectorId,
        String system, List externalIds) throws SQLException {
        Connection con = ConnectionFactory.getConnectionFromInstance();
        ResultSet set = null;
        Statement st = null;

        ItemCollection itemcollection = null;

        String sql = null;
        
        try {
            // This uses the same 1000 limit as getItemsByInternalIds. Above it, all of the user's
            // items for the connector and system are read and then filtered in memory by external
            // id.
            if (externalIds.size() < 1000) {
                sql = getWhereClauseSql(userId, connectorId, system, externalIds);
                sql = SELECT_SQL + sql;
                st = con.createStatement();
                set = st.executeQuery(sql);
                ItemCollection col = resultSet2Collection(userId, set);
                itemcollection = col;
            } else {
                sql = getWhereClauseSql(userId, null, connectorId, system, null, null);
                sql = SELECT_SQL + sql;
                st = con.createStatement();
                set = st.executeQuery(sql);
                ItemCollection col = resultSet2Collection(userId, set);
                Map items = new HashMap();
                for (Iterator it = col.list().iterator(); it.hasNext();) {
                    Item item = (Item) it.next();
                    items.put(item.getExternalId(), item);
                }
                // External ids are matched by equals against the HashMap keys. When several items
                // share an external id, only the last one read is kept.
                items.keySet().retainAll(externalIds);
                itemcollection = new ItemCollection(new ArrayList(items.values()));
            }
        } finally {
            DatabaseUtil.freeResources(st, set);
            DatabaseUtil.closeConnection(con);
        }
        
        return itemcollection;
    }

    /**
     * Searches for items containing a specific string in the subject, description external type or extended attributes
     * 
     * @param items The resulting collection <br>
     * @param user
     * @param appContext
     * @param tz Time zone to be used for filtering
     * @param loc The logged user Locale
     * @param text The string to be searched
     * @param itemTypes The possible ItemTypes for the searched items
     * @param whereSql Additional SQL filtering options
     * @param firstRow First row of the results list
     * @param lastRow Last row of the results list
     * @param sortFields Sorting options
     * @param sortOrder Sorting order
     * @param substUser
     * @return The number of the found items
     */
    public int search(
        ItemCollection items, String user, String appContext, TimeZone tz, Locale loc, String text,
        String[] itemTypes, WhereClause whereSql, int firstRow, int lastRow,
        String[] sortFields, boolean[] sortOrder, String substUser)
        throws SQLException {

        Connection con = null;

        // When the text is empty or blank, the method ignores whereSql, sortFields, the row window
        // and substUser, and returns every item of the given types.
        if (text == null || text.trim().length() == 0) {

            try {
                con = ConnectionFactory.getConnectionFromInstance();
                ItemCollection ret = getItems
                    (user, appContext, null, null, itemTypes, null, con);
                items.addAll(ret);
                return ret.size();
            } finally {
                DatabaseUtil.closeConnection(con);
            }
        }

        String where = getWhereClauseSql(user, appContext, null, null, itemTypes);
        boolean needPs = false;
        if (whereSql != null)
        {
            where += whereSql.getSqlStringWithAndPrefix();
            needPs = whereSql.hasDynamicParameters();
        }

        ResultSet set = null;
        Statement st = null;
        try {

            con = ConnectionFactory.getConnectionFromInstance();

            boolean bUseNative = false;
            boolean bUseDescriptionAlso = true;
            boolean bUseToUpper = true;

            // native statements are used only for the vendor ids 4 and 5
            final int vendorId = NativeSQLAccess.getVendorID(con);
            // Searching the description, using native statements and upper-casing all depend on
            // the same vendor test, so these three flags are always equal.
            bUseDescriptionAlso = ((vendorId == 4)
                || (vendorId == 5));
            bUseNative = bUseDescriptionAlso;
            bUseToUpper = bUseNative;

            // Only vendor 4 gets a national character literal, written with the N prefix. Every
            // other vendor gets a plain literal with an explicit backslash escape clause, and that
            // escape clause matches the escaping done by escapeForOracle.
            if (bUseNative && vendorId == 4)
            {
                text = DatabaseUtil.escape(text);
                text = "N'%" + text.trim() + "%'";
            }
            else
            {
                text = DatabaseUtil.escapeForOracle(text);
                text = "'%" + text.trim() + "%'"
                + " escape '\\' ";
            }

            // The text is kept before upper-casing because the DESCRIPTION comparison uses the
            // original case. All the other LIKE comparisons wrap the column in upper() and compare
            // it with the upper-cased text.
            final String textBeforeUpper = text;

            final String[] clauses;
            if (bUseToUpper)
            {
                // Locale.ENGLISH is used for upper-casing so the result does not depend on the
                // default locale. Under some locales, letters such as 'i' would otherwise map to
                // different upper-case characters.
                text = text.toUpperCase(Locale.ENGLISH);
                clauses = new String[] { " ) and ( upper(ATTRIBUTE_NAME) like ",
                    " or upper(STRING_VALUE) like ",
                    " and ( upper(SUBJECT) like ",
                    " or   upper(EXTERNAL_TYPE) like " };
            }
            else
            {
                clauses = new String[] { " ) and ( ATTRIBUTE_NAME like ",
                    " or STRING_VALUE like ",
                    " and ( SUBJECT like ",
                    " or  EXTERNAL_TYPE like " };
            }

            StringBuffer buffer = new StringBuffer(200);
            synchronized (buffer)
            {
                buffer.append(" select ITEM_ID from ");
                buffer.append(" KMC_UWL_ITEM_ATTR ");
                buffer.append(" where ITEM_ID in");
                buffer.append(" (select ").append(ITEM_ID);
                buffer.append(FROM_CLAUSE);
                buffer.append(where);

                appendSubstitutedUserClause(buffer, user, substUser);

                // clauses[0] starts with " ) " to close the where group opened by
                // getWhereClauseSql inside the subquery. clauses[1] finishes the OR pair over
                // attribute names and values.
                buffer.append(clauses[0]);
                buffer.append(text);
                buffer.append(clauses[1]);
                buffer.append(text);
                buffer.append(")");
            }
            String sqlFromAttrs = buffer.toString();

            buffer = new StringBuffer(300);
            buffer.append(SELECT_SQL);
            buffer.append(where);
            buffer.append(clauses[2]);
            buffer.append(text);
            buffer.append(clauses[3]);
            buffer.append(text);
            if (bUseDescriptionAlso)
            {
                buffer.append(" or   DESCRIPTION like ");
                buffer.append(textBeforeUpper);
            }
            buffer.append("  or  ").append(ITEM_ID);
            // The attribute subquery is nested inside the outer group opened by clauses[2]. The
            // final ")" closes that outer group.
            buffer.append(" in(" + sqlFromAttrs + "))");

            addSortCriteria(buffer, sortFields, sortOrder);

            String finalSql = buffer.toString();

            if (location.beDebug())
            {
                location.debugT(finalSql);
            }

            if (bUseNative)
            {
                if (needPs)
                {
                    PreparedStatement ps = NativeSQLAccess.prepareNativeStatement(con, finalSql);
                    st = ps;
                    // The return value of this call is used as the offset for the second fill.
                    // Both fills write the same values in the same order.
                    int tmpCount = whereSql.fillPreparedStatement(ps, 1, tz, loc);
                    //need to fill it for the subquery also, so that the 2 dynamic parameters
                    //are filled
                    if (whereSql.hasDynamicParameters())
                    {
                        whereSql.fillPreparedStatement(ps, 1 + tmpCount, tz, loc);
                    }

                    set = DatabaseUtil.invokeQuery(ps);
                }
                else
                {
                    st = NativeSQLAccess.createNativeStatement(con);
                    set = st.executeQuery(finalSql);
                }
            }
            else {
                if (needPs)
                {
                    PreparedStatement ps = DatabaseUtil.getPreparedStatement(con, finalSql);
                    st = ps;
                    int tmpCount = whereSql.fillPreparedStatement(ps, 1, tz, loc);
                    //need to fill it for the subquery also, so that the 2 dynamic parameters
                    //are filled
                    if (whereSql.hasDynamicParameters())
                    {
                        whereSql.fillPreparedStatement(ps, 1 + tmpCount, tz, loc);
                    }

                    set = DatabaseUtil.invokeQuery(ps);
                }
                else
                {
                    st = con.createStatement();
                    set = st.executeQuery(finalSql);
                }
            }

            // A negative first row is treated as 0. A last row before the first row is replaced by
            // 1000, which also caps how many rows are collected.
            if (firstRow < 0) {
                firstRow = 0;
            }
            if (lastRow < firstRow) {
                // Resetting lastRow to 1000 also happens when firstRow is 1000 or more, and in
                // that case the window is empty.
                lastRow = 1000;
            }

            // The returned count is the total number of matching rows, not only the rows in the
            // window. Only rows at positions greater than firstRow and at or below lastRow become
            // items. For example, first=10 and last=20 keeps rows 11 through 20.
            int count = resultSet2Collection(items, user, set, firstRow, lastRow);
            return count;
        } finally {
            DatabaseUtil.freeResources(st, set);
            DatabaseUtil.closeConnection(con);
        }
    }

    protected void addSortCriteria(StringBuffer completeSql, String[] sortFields,
        boolean[] sortOrder)
    {
         // Checking for null and size is not necessary here but just to be safe
        if (sortFields != null) {
            final int size = sortFields.length;
            if (size > 0) {
                boolean first = true;
                // create an empty HashSet with capacity = the number of sort fields
                HashSet tmpFields = new HashSet(size);
                // Null entries, duplicate fields and fields without a mapped column are skipped. A
                // sort order that is missing because the sortOrder array is shorter or null falls
                // back to ascending.
                for (int i = 0; i < size; i++) {
                    String one = sortFields[i];
                    // Check if the sort field is not null
                    if (one != null) {
                    	// check if the sort field is duplicated or not
                        if (false == tmpFields.add(one)) {
                            location.debugT(" Field " + one + " is duplicated ");
                        } else {
                        	// check if the field is sortable, i.e. it can be used for sorting
                            String dbColName = (String) itemAttributesToDatabaseFieldsMap.get(one);
                            if (dbColName == null) {
                                location.debugT(" Field " + one + " is not sortable ");
                            } else {
                                String asc = " asc "; // default order
                                try {
                                    // When sortOrder is null or shorter than sortFields, this
                                    // throws. The catch keeps the " asc " default.
                                    boolean isAsc = sortOrder[i];
                                    if (!isAsc) {
                                        asc = " desc ";
                                    }
                                } catch (Exception ex) {
                                }

                                // append to SQL
                                if (first) {
                                    first = false;
                                    completeSql.append(" order by ");
                                } else {
                                    completeSql.append(" , ");
                                }
                                completeSql.append(dbColName);
                                completeSql.append(asc);
                            }
                        }
                    }
                }
            } // if size >0
        } // if != null
    }

    /**
     * @param items
     * @param userId
     * @param appContext
     * @param itemTypes
     * @param whereSql
     * @param firstRow
     * @param lastRow
     * @param sortFields
     * @param sortOrder
     * @param substUser
     * @param tz
     * @param loc
     * @return the number of found items
     * @throws SQLException
     * @throws UWLException
     */
    public int getItemsAndCount(ItemCollection items, String userId,
        String appContext,
        String[] itemTypes, WhereClause whereSql,
        int firstRow, int lastRow, String[] sortFields,
        boolean[] sortOrder, String substUser,
        TimeZone tz, Locale loc) throws SQLException, UWLException
    {
        if (firstRow < 0) {
            firstRow = 0;
        }
        if (lastRow < firstRow)
        {
            lastRow = 1000;
        }

        String selectSql = SELECT_SQL;
        StringBuffer completeSql = new StringBuffer(300);

        // prepare SQL
        completeSql.append(selectSql);

        completeSql.append(getWhereClauseSql(userId, appContext, null, null, itemTypes));

        appendSubstitutedUserClause(completeSql, userId, substUser);

        boolean psNeeded = false;
        // a prepared statement is needed only if there are dynamic parameters
        if (whereSql != null)
        {
            String tmpWhere = whereSql.getSqlStringWithAndPrefix();
            completeSql.append(tmpWhere);
            psNeeded = whereSql.hasDynamicParameters();
        }

        addSortCriteria(completeSql, sortFields, sortOrder);

        ResultSet set = null;
        Statement st = null;
        Connection con = null;

        try {

            con = ConnectionFactory.getConnectionFromInstance();
            String finalSqlString = completeSql.toString();

            Integer integer = null;
            if (psNeeded)
            {
                if (location.beDebug())
                {
                    location.debugT(finalSqlString);
                }
                PreparedStatement ps = DatabaseUtil.getPreparedStatement(con, finalSqlString);
                st = ps;
                whereSql.fillPreparedStatement(ps, 1, tz, loc);
                // integer is always null here, so this early return never happens.
                if (integer != null)
                {
                    return integer.intValue();
                }

                set = DatabaseUtil.invokeQuery(ps);
                int count = resultSet2Collection
                     (items, userId, set, firstRow, lastRow, sortFields, sortOrder);
                return count;
            }
            // else
            st = con.createStatement();
            // integer is always null here as well, so the query below always runs.
            if (integer != null)
            {
                return integer.intValue();
            }

            set = st.executeQuery(finalSqlString);
            int count = resultSet2Collection
                (items, userId, set, firstRow,  lastRow, sortFields, sortOrder);
            return count;

        } finally {
            DatabaseUtil.closeConnection(con);
            DatabaseUtil.freeResources(st, set);
        }
    }

    protected String[] resultSet2InternalId(ResultSet set)
        throws SQLException
    {
        String[] itemIdAndUserId = new String[ 2 ];
        long itemId = set.getLong(1);
        long userId = set.getLong(2);
        String tmp = String.valueOf(itemId);
        itemIdAndUserId[ 0 ] = tmp;
        tmp = String.valueOf(userId);
        itemIdAndUserId[ 1 ] = tmp;

        return itemIdAndUserId;
    }

    protected Item resultSet2Item(String userId, ResultSet set) throws SQLException {
        Item item;
        // column 5 holds the internal user id
        if (userId == null) {
            // When no user id is given, the external user id is resolved from the internal id
            // stored in column 5.
            userId = mappings.getUserExternalId(set.getLong(5));
        }
        String connectorId = mappings.getConnectorString(set.getInt(2));

        item = new Item(
                connectorId,
                getTrimmedString(set, 3),
                getTrimmedString(set, 4),
                userId,
                0,
                set.getTimestamp(8, UTC_CALENDAR),
                getTrimmedString(set, 9),
                fromOpenSqlNullDate(set.getTimestamp(10, UTC_CALENDAR)),
                getTrimmedString(set, 11),
                getTrimmedString(set, 13),
                getTrimmedString(set, 16),
                PriorityEnum.getEnumFromInt(set.getInt(17)),
                StatusEnum.getEnumFromInternalValue(getTrimmedString(set, 19)),
                getTrimmedString(set, 20));

        dbToAttachmentCount(item,set.getInt(7)); //attachments count
        item.setInternalId(set.getLong(1));
        item.setExpiryDate(set.getTimestamp(14, UTC_CALENDAR));
        item.internalSetFlags(set.getInt(15));
        // The user action flag is a single character from 'a' to 'd' that encodes the read and
        // launched state. Any other value sets neither.
        String flag = getTrimmedString(set, POS_USER_ACTION_FLAG);
        if (flag != null && flag.length() > 0) {
            char x = flag.charAt(0);
            if (isUserActionFlagRead(x)) {
                item.setRead(true);
            }
            if (isUserActionFlagLaunched(x)) {
                item.setLaunched(true);
            }
        }
        item.setProcessor(set.getString(18));
        item.setExecutionUrl(set.getString(12));
        item.setAppContext(getTrimmedString(set, 6)); // trim is OK
        item.setSubstitutedFor(getTrimmedString(set, POS_SUBST_USER)); // trim is OK

        return item;
    }

    protected String[] resultSet2String(ResultSet set) throws SQLException
    {
        ArrayList tmplist = new ArrayList();
        while (set.next())
        {
            String[] internalAndUserId = resultSet2InternalId(set);
            tmplist.add(internalAndUserId[ 0 ]);
            tmplist.add(internalAndUserId[ 1 ]);
        }

        String[] retList = new String[ tmplist.size() ];
        // The list always grows two entries at a time, so reading at i+1 never runs past the end.
        for (int i = 0; i < tmplist.size(); i += 2)
        {
            //add the ith element of the tmplist
            retList[ i ] = (String) tmplist.get(i);
            //add the i+1 element of the tmplist
            retList[ i + 1 ] = (String) tmplist.get(i + 1);
        }

        return retList;
    }

    protected ItemCollection resultSet2Collection(String userId, ResultSet set)
        throws SQLException
    {
        ArrayList list = new ArrayList();
        while (set.next()) {
            Item item = resultSet2Item(userId, set);
            list.add(item);
        }
        return new ItemCollection(list);
    }

    protected int resultSet2Collection(ItemCollection col, String userId, ResultSet set,
        final int first, final int last, String[] sortFields, boolean[] sortOrder)
        throws SQLException, UWLException
    {
        ItemCollection temp = new ItemCollection();
        temp.addAll(col);
        // col is emptied of its previous items, which now live in temp, so that only the sorted
        // window ends up in col.
        col.list().removeAll(temp.list());
        temp.addAll(resultSet2Collection(userId, set));

        // The items already in col are taken out, merged with the new rows, sorted together, and
        // then only the requested window is put back into col.
        Sorter.go(temp, sortFields, sortOrder);

        int count = 0;

        final int n = temp.size();
        for (int i=0; i < n; i++)
        {
            // The count covers every merged item, including those col held before, not only the
            // rows read from the result set.
            if(++count > first && count <= last)
            {
                col.add(temp.get(i));
            }
        }
        temp = null;
        return count;
    }

    protected int resultSet2Collection(ItemCollection col, String userId, ResultSet set,
        int first, int last) throws SQLException {

        int count = 0;

        while (set.next()) {
            // Rows outside the window are only counted and never mapped to an Item, which avoids
            // building objects that would not be returned.
            if (++count > first && count <= last)
            {
                Item item = resultSet2Item(userId, set);
                col.add(item);
            }
        }
        return count;
    }

    protected int resultSet2Ids(List list, ResultSet set, int first, int last)
        throws SQLException
    {
        int count = 0;
        while (set.next())
        {
            if (++count > first && count <= last)
            {
                long id = set.getLong(1);
                list.add(new Long(id));
            }
        }
        return count;
    }

    private String getWhereClauseSql
        (String userId, String appContext, String itemType,
            Map mapOfConnectorsToSystemsList, String substUser)
                throws SQLException {
        String firstPart = getWhereClauseSql
            (userId, appContext, (String) null, (String) null, itemType, substUser);


        StringBuffer buffer = new StringBuffer(300);
        buffer.append(firstPart);
        synchronized (buffer) {
            Iterator it = mapOfConnectorsToSystemsList.entrySet().iterator();
            boolean bFirst = true;
            Map.Entry e;
            String connector;
            List systems;
            while (it.hasNext()) {
                e = (Map.Entry) it.next();
                connector = (String) e.getKey();
                systems = (List) e.getValue();
                // Connectors with an empty system list are left out. When every list is empty, no
                // connector group is added at all.
                if (systems.size() > 0) {
                    String[] sysArray = new String[ systems.size() ];
                    systems.toArray(sysArray);
                    if (bFirst) {
                        buffer.append(" and ( ");
                        bFirst = false;
                    } else {
                        buffer.append(" or ");
                    }
                    buffer.append(" ( I_CONNECTOR_ID=");
                    buffer.append(mappings.getConnectorId(connector));
                    appendSystemClause(buffer, sysArray);
                    buffer.append(" ) ");
                }
            }
            // bFirst is still true only when no group was opened, so the closing parenthesis is
            // added only when it is needed.
            if (!bFirst) {
                buffer.append(" ) ");
            }
        }

        return buffer.toString();
    }

    /**
     * @param userId
     * @param appContext
     * @param itemType
     * @return the sql for a given user_id and item type will return the
     * distinct users that were substituted for
     */
    protected String getSubstitutedForUsersWithItemsForItemTypeQuery(
            long userId,
            String appContext,
            String itemType)
    {
        StringBuffer buff = new StringBuffer(300);
        buff.append(SQL_SEL_SUBST_USERS_FOR_ITEMTYPE);
        // The internal id is appended as a literal, so the query needs no bound parameters.
        buff.append(userId).append(" "); //no need for ?, we have the id here!
        if(appContext != null)
        {
            appContext = appContext.trim();
            if(appContext.length() > 0)
            {
                buff.append(" and APP_CONTEXT='"
                    + DatabaseUtil.escapeQuote(appContext) + "' ");
            }
        }

        if(itemType != null)
        {
            buff.append(" and ");
            addItemTypeClause(buff, itemType.trim());
        }

        return buff.toString();
    }

    /**
     * The flag stores the two booleans in one character. isUserActionFlagRead and
     * isUserActionFlagLaunched decode it again.
     */
    protected char convertUserActionFlag(boolean read, boolean launched) {
        if (read) {
            if (launched) {
                return READ_AND_LAUNCHED; // 'b'
            } else {
                return READ; // 'a'
            }
        } else {
            if (launched) {
                return UNREAD_AND_LAUNCHED ; // 'd'
            } else {
                return UNREAD; // 'c'
            }
        }
    }

    protected boolean isUserActionFlagRead(char c) {
        return c == READ  || c == READ_AND_LAUNCHED; // 'a' or 'b'
    }

    protected boolean isUserActionFlagLaunched(char c) {
        return  c == UNREAD_AND_LAUNCHED || c == READ_AND_LAUNCHED; // 'd' or 'b'
    }

    /**
     * Returns the distinct values of the given attribute for the user's items.
     * Reading stops at the first date value.
     */
    public List getDistinctAttributeValuesForItemTypes(UWLContext context,
        String[] itemTypes, String attributeId, boolean asending, int type,
        String substUser) throws SQLException {

        List ret = new ArrayList();

        // Get the column in the UWL item table for the given attribute type
        String columnID = getDbColumnName(attributeId);

        StringBuffer sql = new StringBuffer();

        // If there is not such column in the item table
        if (columnID == null) {
            if ("systemId".equals(attributeId)) {
                columnID = "SYSTEM_ID"; // we already have that in UWL item

                // get values out of ATTRIBUTES table
            } else { // if it is not a field of uwl item, it is treated as an attribute
                StringBuffer whereSql = new StringBuffer(400);
                whereSql.append(SIMPLE_ID_SELECT_SQL);
                whereSql.append(getWhereClauseSql(
                    context.getUserId(), context.getAppContext(), null, null, itemTypes));
                appendSubstitutedUserClause(whereSql, context.getUserId(), substUser);

                sql.append(" select distinct STRING_VALUE from ")
                    .append(" KMC_UWL_ITEM_ATTR ")
                    .append(" where ITEM_ID in (")
                    .append(whereSql.toString())
                    .append(") AND ATTRIBUTE_NAME='")
                    .append(DatabaseUtil.escapeQuote(attributeId))
                    .append("' ");

                columnID = "STRING_VALUE";
            }
        }

        // An empty buffer here means the attribute maps to a column of the item table, either a
        // mapped field or SYSTEM_ID, rather than to the attribute table.
        if (sql.length() <= 0) {
            // just select all of the elements mapped by the given attribute from UWL ITEM table
            sql.append(" select distinct ").append(columnID).append(FROM_CLAUSE);
            sql.append(getWhereClauseSql(
                context.getUserId(), context.getAppContext(), null, null, itemTypes));
            appendSubstitutedUserClause(sql, context.getUserId(), substUser);
        }

        // now do sorting and so on
        sql.append("ORDER BY ").append(columnID);

        if (asending) {
            sql.append(" ASC");
        } else {
            sql.append(" DESC");
        }

        Connection con = ConnectionFactory.getConnectionFromInstance();
        ResultSet set = null;
        Statement st = null;

        try {
            String finalSqlString = sql.toString();

            st = con.createStatement();
            set = st.executeQuery(finalSqlString);

            while (set.next()) {
                // collect the collumnID column's content
                Object value = set.getObject(1);

                // dates are not collected
                if (value instanceof Date || value instanceof java.sql.Date) {
                    // Reading stops at the first date value, so no date column ever contributes
                    // values and all later rows are skipped.
                    break;
                }

                if (value instanceof String) {
                    ret.add((String) value);
                    continue;
                }
                // other object types are added by their string form
                if (value != null) {
                    ret.add(value.toString());
                } else {
                    // A null value is added as an empty string, so the list size matches the
                    // number of rows read before any date value.
                    ret.add("");
                }
            }
        } finally {
            DatabaseUtil.freeResources(st, set);
            DatabaseUtil.closeConnection(con);
        }

        return ret;

    }

}
