package com.sap.netweaver.bc.uwl.utils.db;

import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.tc.logging.Location;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * a util class that has methods to help database operation
 * 
 */
public final class DatabaseUtil {
    /**
     * Static helpers only; no instances.
     */
    private DatabaseUtil() {
    }

    private static Location location = Location.getLocation(DatabaseUtil.class.getName());

    // escape clause for 'like' strings built with escapeForOracle
    public static final String ORACLE_ESCAPE_STRING = " escape '\\' ";

    /**
     * Escape all % _ [ ^ - with [] and double ' so that they can be inserted into a 'like' sql string.
     * This is ONLY for live cache. Oracle does not support [ ^ - when using 'like'
     * Syntax:
     *     [-] 
     *     [^] 
     *     [^-]
     * Portion of string is searched for ranges of characters and individual characters that are specified inside the brackets.
     * The '-' can specify either a range of characters (for example, A-D returns any instance of the letter A, B, C, or D) or a single character (for example, [-D] returns an instance of only the literal).
     * If the caret (^) character is specified, any instance that does not match the range or set is returned.
     * @param source
     * @return the escaped string, or null if source is null
     */
    public static String escape(String source) {
        if (source == null) {
            return source;
        }

        // Example: 50%_a'b becomes 50[%][_]a''b. The +5 is only an initial capacity; the buffer
        // grows as needed.
        StringBuffer buff = new StringBuffer(source.length() + 5);
        synchronized (buff) {
            int len = source.length();

            for (int i = 0; i < len; i++) {
                char c = source.charAt(i);

                switch (c) {
                case '%':
                case '_':
                // '-' and '^' are bracketed too, so they count as literals inside a bracket
                // pattern.
                case '-':
                case '[':
                case '^':
                    buff.append('[');
                    buff.append(c);
                    buff.append(']');

                    break;
                case '\'':
                    buff.append(c);
                    buff.append(c);
                    break;
                default:
                    buff.append(c);

                    break;
                }
            }
        }
        return buff.toString();
    }

    /**
     * Escape % and _ with \ and double \ and ' so that they can be inserted into a 'like' sql string.
     * This is ONLY for oracle db. Live Cache does NOT support this.
     * @param source
     * @return the escaped string, or null if source is null
     */
    public static String escapeForOracle(String source) {
        if (source == null) {
            return source;
        }

        StringBuffer buff = new StringBuffer(source.length() + 5);
        synchronized (buff) {
            int len = source.length();

            for (int i = 0; i < len; i++) {
                char c = source.charAt(i);

                // Example: a%b\c' becomes a\%b\\c''. The result is only meaningful with
                // ORACLE_ESCAPE_STRING, which declares the backslash as the escape character.
                switch (c) {
                case '%':
                case '_':
                    buff.append('\\');
                    buff.append(c);
                    break;
                case '\'':
                    buff.append(c);
                    buff.append(c);
                    break;
                // The backslash is doubled so that a literal backslash is not read as the escape
                // character.
                case '\\':
                    buff.append(c);
                    buff.append(c);
                    break;
                default:
                    buff.append(c);
                    break;
                }
            }
        }

        return buff.toString();
    }

    /**
     * escape the quote symbol by doubling it; no other adjustment is made.
     * @param source
     * @return the escaped string, or null if source is null
     */
    public static String escapeQuote(String source) {
        if (source == null) {
            return source;
        }

        // Example: O'Brien becomes O''Brien. % and _ pass through, so in a like pattern they keep
        // their wildcard meaning.
        StringBuffer buff = new StringBuffer(source.length() + 5);
        synchronized (buff) {
            int len = source.length();

            for (int i = 0; i < len; i++) {
                char c = source.charAt(i);

                switch (c) {
                case '\'':
                    buff.append(c);
                    buff.append(c);
                    break;
                default:
                    buff.append(c);
                    break;
                }
            }
        }

        return buff.toString();
    }

    /**
     * close statement and resultset so that the underlying connection can be released for others to use.
     * @param statement
     * @param resultset
     */
    public static void freeResources(Statement statement, ResultSet resultset) {
        // The result set is closed before its statement. Each close logs and swallows its own
        // SQLException, so the second close still runs.
        closeResultSet(resultset);
        closeStatement(statement);
    }

    /**
     * close connection so that the underlying connection can be released for others to use.
     * @param connection
     * @param resultset
     */
    public static void freeResources(java.sql.Connection connection, ResultSet resultset) {
        // Same order: the result set is closed first, then the connection; both are null-tolerant.
        closeResultSet(resultset);
        closeConnection(connection);
    }

    public static void closeStatement(Statement statement) {

        try {
            if (statement != null) {
                statement.close();
            }
        }
        catch (SQLException ex) {
            Logger.logSqlException(location, ex);
        }
    }

    public static void closeResultSet(ResultSet resultset) {

        try {
            if (resultset != null) {
                resultset.close();
            }
        }
        catch (SQLException ex) {
            Logger.logSqlException(location, ex);
        }
    }

    /**
     * close the given connection, usaully to put it back to the underlying connection pool.
     * @param connection
     */
    public static void closeConnection(java.sql.Connection connection) {
        try {
            if (connection != null) {
                connection.close();
            }
        }
        catch (SQLException ex) {
            Logger.logSqlException(location, ex);
        }
    }

    /**
     * The statement is closed in finally even when executeUpdate throws; the exception still
     * reaches the caller. The return value is the update count.
     */
    public static int invokeUpdate(java.sql.Connection conn, String sqlStatement) throws SQLException {
        Statement stmt = null;
        try {
            stmt = conn.createStatement();

            return stmt.executeUpdate(sqlStatement);
        }
        finally {
            closeStatement(stmt);
        }
    }

    /**
     * The caller keeps ownership of the prepared statement and must close it.
     */
    public static int invokeUpdate(PreparedStatement preparedstatement) throws SQLException {
        return preparedstatement.executeUpdate();
    }

    /**
     * The caller must close the returned result set and the statement.
     */
    public static ResultSet invokeQuery(PreparedStatement preparedstatement) throws SQLException {
        return preparedstatement.executeQuery();
    }

    public static PreparedStatement getPreparedStatement(java.sql.Connection conn, String sqlStatement)
            throws SQLException {
        return conn.prepareStatement(sqlStatement);
    }
}
