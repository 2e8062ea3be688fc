/*
 * Stores per-user personalized views and navigation nodes as binary blobs in one table, keyed by
 * the internal user id, an object id and a type flag of "V" for views or "B" for navigation nodes.
 * The eagerly created singleton builds all its SQL once in the constructor and picks the table
 * name from ConnectionFactory.isOpenSql(). Saves go through insertObject, which deletes any
 * existing row and then inserts the new blob inside one Transaction. Reads take a connection from
 * ConnectionFactory and hand the OBJ_DATA stream to a caller-supplied IConfigStreamProcessor.
 * Deletions come in exact, wildcard, per-user, all-user and name-list forms, and each one commits
 * its own Transaction or rolls it back and rethrows on SQLException.
 */
package com.sap.netweaver.bc.uwl.core.db;

import com.sap.netweaver.bc.uwl.config.NavigationNode;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.utils.IConfigStreamProcessor;
import com.sap.netweaver.bc.uwl.utils.db.ConnectionFactory;
import com.sap.netweaver.bc.uwl.utils.db.DatabaseUtil;
import com.sap.netweaver.bc.uwl.utils.db.SqlUtils;
import com.sap.netweaver.bc.uwl.utils.db.Transaction;
import com.sap.tc.logging.Location;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Accessor to Storage of personalized views and navigation
 */
public final class PersonalizedConfigAccessor {

    /**
     * Created when the class loads, so the table name chosen in the constructor depends on the
     * mode ConnectionFactory reports at that moment and does not change afterwards.
     */
    private static PersonalizedConfigAccessor instance = new PersonalizedConfigAccessor();
    /**
     * Turns user ids into the internal long ids that are bound as the first parameter of every
     * per-user statement.
     */
    private MappingsAccessor mappings = MappingsAccessor.getInstance();

    private final String TABLE;
    /**
     * The parameter order here (user, object id, type) is the order fillWhere binds; SELECT_SQL
     * and TIMESTAMP_READ_SQL both rely on it.
     */
    private final String WHERE_CLAUSE = " where USER_ID=? and OBJ_ID=? and TYPE_FLAG=? ";
    private final String WHERE_CLAUSE_LIKE = " where USER_ID=? and OBJ_ID like ? and TYPE_FLAG=? ";
    // read personalized object
    private final String SELECT_SQL;
    // select IDs
    private final String PERSONALIZED_ID_SELECT_SQL;
    // delete personalized view
    private final String DELETE_SQL;
    private final String DELETE_SQL_LIKE;
    private final String DELETE_FOR_ALL_USERS;
    private final String DELETE_ALLVIEWS_FOR_ALL_USERS;
    private final String DELETE_ALLVIEWS_FOR_USER;
    private final String DELETE_ALLVIEWS_IN_NAMESPACE;
    private final String DELETE_ALLNAVS_FOR_ALL_USERS;
    // insert
    private final String INSERT_SQL;
    private String TIMESTAMP_READ_SQL;
    private String DELETE_VIEWS_BUNCH;
    private String SELECT_VIEWS_BUNCH;
    /**
     * The flag values written to TYPE_FLAG. The bulk statements inline them as quoted literals,
     * and the per-user statements bind them as parameters.
     */
    private static final String TYPE_VIEW = "V",
            TYPE_NAV = "B";

    /**
     * Both table names keep a leading and a trailing space, so they can be concatenated directly
     * between SQL keywords without further spacing.
     */
    private PersonalizedConfigAccessor() {
        if (ConnectionFactory.isOpenSql()) {
            TABLE = " KMC_UWL_PERSONALIZ ";
        } else {
            TABLE = " UWL_PERSONALIZATION ";
        }
        SELECT_SQL = " select OBJ_DATA from " + TABLE + WHERE_CLAUSE;
        PERSONALIZED_ID_SELECT_SQL = " select OBJ_ID from " + TABLE
                + " where USER_ID=? and TYPE_FLAG=?";
        DELETE_SQL = " delete from " + TABLE + " where USER_ID=? and OBJ_ID=? and TYPE_FLAG=? ";
        DELETE_SQL_LIKE = " delete from " + TABLE + " where USER_ID=? and OBJ_ID like ? and TYPE_FLAG=? ";
        DELETE_FOR_ALL_USERS = " delete from " + TABLE + " where OBJ_ID=? and TYPE_FLAG=?";
        DELETE_ALLVIEWS_FOR_USER = " delete from " + TABLE + " where USER_ID=?";
        // The all-user deletes embed the type flag as a literal, so they run as plain statements
        // with no parameters to bind.
        DELETE_ALLVIEWS_FOR_ALL_USERS = " delete from " + TABLE + " where TYPE_FLAG='" + TYPE_VIEW + "'";

        DELETE_ALLNAVS_FOR_ALL_USERS = " delete from " + TABLE + " where TYPE_FLAG='" + TYPE_NAV + "'";
        DELETE_ALLVIEWS_IN_NAMESPACE = " delete from " + TABLE + " where OBJ_ID like ";
        String timestampSql = "?";
        // Parameters one to three follow fillWhere's order, the fourth takes the blob and the
        // fifth takes MODIFIED_DATE, which insertObject sets from SqlUtils' current time.
        INSERT_SQL = " insert into " + TABLE
                + " (USER_ID,OBJ_ID,TYPE_FLAG,OBJ_DATA,MODIFIED_DATE ) values (?,?,?,?," + timestampSql + ")";
        // Both bulk statements end with an open "in (" list. The methods that use them append the
        // quoted names and the closing parenthesis.
        DELETE_VIEWS_BUNCH = " delete from " + TABLE + " where TYPE_FLAG='" + TYPE_VIEW + "' and OBJ_ID in (";
        SELECT_VIEWS_BUNCH = " select distinct OBJ_ID from " + TABLE + " where TYPE_FLAG='" + TYPE_VIEW
                + "' and OBJ_ID in (";
        TIMESTAMP_READ_SQL = " select MODIFIED_DATE from " + TABLE + WHERE_CLAUSE;
    }

    public static PersonalizedConfigAccessor getInstance() {
        return instance;
    }
    private static Location location = Location.getLocation(PersonalizedConfigAccessor.class.getName());

    /**
     * Get view names for a given user
     *
     * @param userId
     */
    public String[] getViewIds(String userId) throws SQLException {
        return getObjectIds(userId, TYPE_VIEW);
    }

    /**
     * Returns an empty array when the user has no rows of the given type. The type is converted
     * with getOpenSqlString in Open SQL mode and trimmed otherwise before it is bound.
     */
    public String[] getObjectIds(String userId, String type) throws SQLException {
        if (ConnectionFactory.isOpenSql()) {
            type = SqlUtils.getOpenSqlString(type);
        } else {
            type = SqlUtils.trim(type);
        }
        String sql = PERSONALIZED_ID_SELECT_SQL;
        Connection con = null;
        ResultSet set = null;
        PreparedStatement ps = null;
        try {
            con = ConnectionFactory.getConnectionFromInstance();
            ps = DatabaseUtil.getPreparedStatement(con, sql);

            ps.setLong(1, mappings.getUserInternalId(userId));
            ps.setString(2, type);
            set = DatabaseUtil.invokeQuery(ps);

            List list = new ArrayList();
            while (set.next()) {
                list.add(set.getString(1));
            }
            String[] ret = new String[list.size()];
            list.toArray(ret);
            return ret;

        } finally {
            DatabaseUtil.closeConnection(con);
            DatabaseUtil.freeResources(ps, set);
        }
    }

    /**
     * deletes object from db
     */
    private int deleteObject(String userId, String objId, String type, Transaction t) throws SQLException {
        // Works on the caller's Transaction and never commits. A null objId matches neither
        // branch, so nothing is deleted and the method returns 0.
        location.debugT(" deleting " + objId);
        PreparedStatement ps = null;
        try {
            int ret = 0;
            // An id without '*' removes at most the single row with exactly that key.
            if (objId != null && objId.indexOf("*") < 0) // no wildcard- delete one
            {
                ps = DatabaseUtil.getPreparedStatement(t.getConnection(), DELETE_SQL);
                fillWhere(ps, userId, objId, type);
                ret = DatabaseUtil.invokeUpdate(ps);
            } else // wildcard delete all matching objects
            if (objId != null) {
                // Each '*' becomes the SQL '%' wildcard. For example, "oa*" becomes "oa%" and
                // removes every object of this type for this user whose id starts with "oa".
                objId = objId.replace('*', '%');
                ps = DatabaseUtil.getPreparedStatement(t.getConnection(), DELETE_SQL_LIKE);
                fillWhere(ps, userId, objId, type);
                ret = DatabaseUtil.invokeUpdate(ps);
            }
            return ret;
        } finally {
            DatabaseUtil.closeStatement(ps);
        }
    }

    /**
     * Binds the user, object id and type to parameters 1 to 3, converting the strings in Open SQL
     * mode, and returns 4, the index of the next free parameter, so insertObject can go on binding
     * after the key columns.
     */
    private final int fillWhere(PreparedStatement ps, String userId, String objId, String type_flag) throws SQLException {
        if (ConnectionFactory.isOpenSql()) {
            objId = SqlUtils.getOpenSqlString(objId);
            type_flag = SqlUtils.getOpenSqlString(type_flag);
        }
        ps.setLong(1, mappings.getUserInternalId(userId));
        ps.setString(2, objId);
        ps.setString(3, type_flag);
        return 4;
    }

    /**
     * Replaces any stored object that has the same key. The delete and the insert share one
     * Transaction, so if the insert fails the rollback also undoes the delete and the old row
     * stays. Returns the insert's update count.
     */
    private final int insertObject(String userId, String objId, String type_flag, ByteArrayOutputStream blob) throws SQLException {
        Transaction t = new Transaction();
        PreparedStatement ps = null;
        try {
            // delete first
            deleteObject(userId, objId, type_flag, t);
            String sql = INSERT_SQL;
            ps = DatabaseUtil.getPreparedStatement(t.getConnection(), sql);
            // nxt is 4 here, so the blob is bound to parameter 4 and the timestamp to parameter 5.
            int nxt = fillWhere(ps, userId, objId, type_flag);
            int size = blob.size();
            byte[] bites = blob.toByteArray();

            // The stream and the declared length both come from the same byte array, so the length
            // passed to setBinaryStream matches the bytes the stream yields.
            InputStream is = new ByteArrayInputStream(bites, 0, size);
            ps.setBinaryStream(nxt, is, size); // is can be large stream !
            ps.setTimestamp(nxt + 1, new Timestamp(SqlUtils.getInstance().getCurrentTime()));
            int ret = DatabaseUtil.invokeUpdate(ps);
            t.commit();
            return ret;
        } catch (SQLException e) {
            t.rollback();
            throw e;
        } finally {
            DatabaseUtil.closeStatement(ps);
            t.end();
        }
    }

    /**
     * reads the stored object data and passes it to the stream processor
     *
     * @param userId
     * @param objectId
     * @param type_flag
     * @param stp
     * @param bundles
     * @return the processed object or null if nothing is stored
     * @throws SQLException
     */
    private final Object readObjectData(String userId, String objectId, String type_flag, IConfigStreamProcessor stp, Map bundles) throws SQLException, IOException {
        // Only the first matching row is read. The stream is closed as soon as onStreamAvailable
        // returns, so the processor must finish reading inside that call and cannot keep the
        // stream.
        Connection con = null;
        ResultSet rs = null;
        PreparedStatement ps = null;
        try {
            String sql = SELECT_SQL;

            con = ConnectionFactory.getConnectionFromInstance();
            ps = DatabaseUtil.getPreparedStatement(con, sql);
            fillWhere(ps, userId, objectId, type_flag);
            rs = DatabaseUtil.invokeQuery(ps);

            if (!rs.next())
            {
                return null;
            }
            InputStream is = rs.getBinaryStream(1);

            Object obj = stp.onStreamAvailable(is, bundles);
            try {
                // A failure while closing the stream is only logged at debug level, and the
                // processed object is still returned.
                is.close();
            } catch (IOException ex) {
                location.debugT(ex.getMessage());
            }
            return obj;


        } finally {
            DatabaseUtil.freeResources(con, rs);
            DatabaseUtil.closeStatement(ps);
        }
    }

    /**
     * delete view name and its personalized data. Ex). deleteView("oa*"); will
     * delete all views/personalized views with prefix 'oa'.
     *
     * @param userId
     * @param viewname
     */
    public int deleteView(String userId, String viewname) throws SQLException {
        // Supports the same wildcard forms as deleteObject and returns the number of rows removed
        // for this user.
        Transaction t = new Transaction();
        try {
            int ret = deleteObject(userId, viewname, TYPE_VIEW, t);
            t.commit();
            return ret;
        } catch (SQLException e) {
            t.rollback();
            throw e;
        } finally {
            t.end();
        }

    }

    /**
     * Deletes a navigation node from repository
     *
     *
     * @param userId
     * @param id
     */
    public void deleteNavigationNode(String userId, String id) throws SQLException {
        // Does the same as deleteView but for type "B", and the row count is discarded.
        Transaction t = new Transaction();
        try {
            deleteObject(userId, id, TYPE_NAV, t);
            t.commit();
        } catch (SQLException e) {
            t.rollback();
            throw e;
        } finally {
            t.end();
        }
    }

    /**
     * Reads navigation node from repository
     *
     *
     * @param userId
     * @param nodeId
     */
    public NavigationNode readNavigationNode(String userId, String nodeId, IConfigStreamProcessor stp, Map bundles) throws SQLException, IOException {
        // The cast expects the processor to return a NavigationNode for this flag; any other type
        // raises ClassCastException here. Returns null when no row is stored.
        NavigationNode ret = (NavigationNode) readObjectData(userId, nodeId, TYPE_NAV, stp, bundles);
        return ret;
    }

    /**
     * Save a navigation node to repository
     *
     *
     * @param userId
     * @param navId
     * @param baos
     */
    public void saveNavigationNode(String userId, String navId, ByteArrayOutputStream baos) throws SQLException {
        // Overwrites any existing node with the same id for this user through insertObject's
        // delete-then-insert.
        insertObject(userId, navId, TYPE_NAV, baos);
    }

    /**
     * Save a view to repository
     *
     *
     * @param userId
     * @param viewId
     * @param blob
     */
    public void saveView(String userId, String viewId, ByteArrayOutputStream blob) throws SQLException {
        insertObject(userId, viewId, TYPE_VIEW, blob);
    }

    /**
     * Read View from repository
     *
     *
     * @param userId
     * @param viewName
     */
    public UWLView readView(String userId, String viewName, IConfigStreamProcessor stp, Map bundles) throws SQLException, IOException {
        UWLView ret = (UWLView) readObjectData(userId, viewName, TYPE_VIEW, stp, bundles);
        return ret;
    }

    /**
     * Returns Node IDs for a given user.
     *
     *
     * @param userId
     */
    public String[] getNavigationNodeIds(String userId) throws SQLException {
        return getObjectIds(userId, TYPE_NAV);
    }

    /**
     * return Timestamp of last update
     *
     * @param userId
     * @param key
     * @return
     * @throws SQLException
     */
    public Timestamp getViewTimestamp(String userId, String key) throws SQLException {
        // Looks only at view rows, because the type is fixed to "V". Returns null when the user
        // has no such view, otherwise the stored MODIFIED_DATE.
        String sql = TIMESTAMP_READ_SQL;
        Connection con = null;
        ResultSet set = null;
        PreparedStatement ps = null;
        try {
            con = ConnectionFactory.getConnectionFromInstance();
            ps = DatabaseUtil.getPreparedStatement(con, sql);
            fillWhere(ps, userId, key, TYPE_VIEW);
            set = DatabaseUtil.invokeQuery(ps);
            if (!set.next()) {
                return null;
            }
            Timestamp ret = set.getTimestamp(1);
            return ret;


        } finally {
            DatabaseUtil.closeStatement(ps);
            DatabaseUtil.freeResources(con, set);
        }


    }

    /**
     * Delete the personalized view with the given key for all users, or all
     * personalized views and navigation nodes of all users if key is empty or "*"
     *
     * @param key
     * @return
     * @throws SQLException
     */
    public int deletePersonalizedViews(String key) throws SQLException {
        String sql = DELETE_FOR_ALL_USERS;
        boolean bDeleteAll = false;

        // Switches to bulk mode when the key is null, empty, or "*" after trimming.
        if (key == null || key.length() == 0 || "*".equals(key.trim())) {
            sql = DELETE_ALLVIEWS_FOR_ALL_USERS;
            bDeleteAll = true;
        }

        Transaction t = new Transaction();
        PreparedStatement ps = null;
        try {

            Connection con = t.getConnection();
            int ret = 0;
            if (bDeleteAll) {
                // In bulk mode the navigation rows are removed in the same transaction, but only
                // the view delete's row count is returned.
                ret = DatabaseUtil.invokeUpdate(con, DELETE_ALLVIEWS_FOR_ALL_USERS);
                DatabaseUtil.invokeUpdate(con, DELETE_ALLNAVS_FOR_ALL_USERS);
            } else if (key != null) {
                // The key is bound without the Open SQL conversion that fillWhere applies, and the
                // statement compares with '=', so a '*' inside a longer key is matched literally
                // rather than as a wildcard.
                ps = DatabaseUtil.getPreparedStatement(con, sql);
                ps.setString(1, key);
                ps.setString(2, TYPE_VIEW);
                ret = DatabaseUtil.invokeUpdate(ps);
            }

            t.commit();

            return ret;

        } catch (SQLException e) {
            t.rollback();
            throw e;
        } finally {
            DatabaseUtil.closeStatement(ps);
            t.end();
        }

    }

    /**
     * Delete all views for user
     *
     * @param userId
     * @return number of views deleted
     */
    public int deleteViews(String userId) throws SQLException {
        String sql = DELETE_ALLVIEWS_FOR_USER;

        Transaction t = new Transaction();
        PreparedStatement ps = null;

        // The count is the number of view ids read before the delete, outside the transaction. The
        // delete itself matches on USER_ID only, so navigation rows are removed too. For example,
        // a user with 3 views and 2 nodes loses 5 rows and the method returns 3.
        int ret = getViewIds(userId).length;
        try {
            Connection con = t.getConnection();

            ps = DatabaseUtil.getPreparedStatement(con, sql);
            ps.setLong(1, mappings.getUserInternalId(userId));
            DatabaseUtil.invokeUpdate(ps);
            t.commit();

            return ret;

        } catch (SQLException e) {
            t.rollback();
            throw e;
        } finally {
            DatabaseUtil.closeStatement(ps);
            t.end();
        }

    }

    /**
     * Return views that have personalized data out of those that have current
     * definition
     *
     * @param views map of views
     * @return List of names
     * @throws java.sql.SQLException
     */
    public List getPersonalizedViews(Map views) throws SQLException {
        // Returns the shared immutable Collections.EMPTY_LIST for null or empty input, and a new
        // ArrayList otherwise.
        if (views == null || views.size() == 0) {
            return Collections.EMPTY_LIST;
        }

        List ret = new ArrayList();
        StringBuffer sql = new StringBuffer(300);
        sql.append(SELECT_VIEWS_BUNCH);
        Iterator iter = views.values().iterator();
        // Each name is quote-escaped, and the last one closes the list. For names a and b the SQL
        // ends with "'a', 'b' )". The query matches rows of any user, and distinct keeps each name
        // only once.
        while (iter.hasNext()) {
            UWLView one = (UWLView) iter.next();
            if (iter.hasNext()) {
                sql.append("'");
                sql.append(DatabaseUtil.escapeQuote(one.getName()));
                sql.append("', ");

            } else {
                sql.append("'");
                sql.append(DatabaseUtil.escapeQuote(one.getName()));
                sql.append("' )");
            }
        }
        String finalSql = sql.toString();
        if (location.beDebug()) {
            location.debugT(finalSql);
        }

        // The read uses a plain connection from ConnectionFactory rather than a Transaction,
        // because nothing is written.
        Connection con = ConnectionFactory.getConnectionFromInstance();
        ResultSet set = null;
        Statement st = null;
        try {
            st = con.createStatement();
            set = st.executeQuery(finalSql);
            while (set.next()) {
                ret.add(set.getString(1));
            }
        } finally {
            DatabaseUtil.freeResources(con, set);
            DatabaseUtil.closeStatement(st);
        }

        return ret;
    }

    /**
     * delete Views with personalized data
     *
     * @param viewNames
     * @return
     * @throws java.sql.SQLException
     */
    public int deletePersonalizedViews(String[] viewNames) throws SQLException {
        // Returns 0 for null or empty input without touching the database.
        if (viewNames == null || viewNames.length == 0) {
            return 0;
        }
        StringBuffer sql = new StringBuffer(300);
        sql.append(DELETE_VIEWS_BUNCH);
        // Builds the same quoted, comma-separated list as getPersonalizedViews, closing it after
        // the last name.
        for (int i = 0; i < viewNames.length; i++) {
            String key = viewNames[i];
            if (i != viewNames.length - 1) {
                sql.append("'");
                sql.append(DatabaseUtil.escapeQuote(key));
                sql.append("', ");
            } else {
                sql.append("'");
                sql.append(DatabaseUtil.escapeQuote(key));
                sql.append("' )");
            }
        }
        String finalSql = sql.toString();
        if (location.beDebug()) {
            location.debugT(finalSql);
        }



        Transaction t = new Transaction();
        try {
            // Removes the listed views for every user in one committed statement and returns the
            // total number of rows removed across users.
            int ret = DatabaseUtil.invokeUpdate(t.getConnection(), finalSql);
            t.commit();

            return ret;


        } catch (SQLException e) {
            t.rollback();
            throw e;
        } finally {

            t.end();
        }
    }
}
