package com.sap.netweaver.bc.uwl.utils.db;

import com.sap.netweaver.bc.uwl.DateFilterEnum;
import com.sap.netweaver.bc.uwl.config.ComparatorEnum;
import com.sap.netweaver.bc.uwl.utils.DateUtil;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.sql.DatabaseServices;
import com.sap.tc.logging.Location;

import java.sql.BatchUpdateException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A helper class for the construction of sql statements
 * 
 * 
 */
public final class SqlUtils {

    /**
     * Set by the constructor. getInstance returns null until a SqlUtils has been built, and
     * afterwards the most recently built one.
     */
    private static SqlUtils instance = null;

    /**
     * Offset = system ms − database ms, positive when the application clock runs ahead. It stays 0
     * if measuring fails, so getCurrentTime then just returns system time.
     */
    private long systemTimeOffsetToDbTime = 0;

    static Location location = Location.getLocation(SqlUtils.class.getName());

    public SqlUtils() {
        instance = this; 

        // find out the time difference between system time and database time        
        boolean isOpenSql = ConnectionFactory.isOpenSql();

        if (isOpenSql) {            
            java.sql.Connection con = null;
            try {
                con = ConnectionFactory.getConnectionFromInstance();

                // The OpenSQL path takes the database UTC time from DatabaseServices instead of
                // running a query.
                Timestamp t = DatabaseServices.getUTCTimestamp(con);
                systemTimeOffsetToDbTime = System.currentTimeMillis() - t.getTime();
            }
            catch (SQLException e) {
                Logger.logSqlException(location, e);
                location.errorT("Database Connection Error");
                            
            }
            finally {
                DatabaseUtil.closeConnection(con);
            }
        } else {        
            // Oracle needs a FROM clause, so the query becomes sysdate from dual. The insert
            // expression wraps that query as a subquery.
            if (ConnectionFactory.isOracle()) {
                SELECT_TIMESTAMP_SQL = " select sysdate from dual ";
                timestampForInsert = "( " + SELECT_TIMESTAMP_SQL + " ) ";
            }
            
            java.sql.Connection con = null;
            try {
                con = ConnectionFactory.getConnectionFromInstance();

                Timestamp t = getCurrentTime(con);
                systemTimeOffsetToDbTime = System.currentTimeMillis() - t.getTime();
            }
            catch (SQLException e) {
                Logger.logSqlException(location, e);
                Logger.DATABASE.errorT(location, e.getMessage());
            }
            finally {
                DatabaseUtil.closeConnection(con);
            }
        }
        
        // Must run in the constructor. Until it does, the maps are empty and every string or
        // numeric where clause comes back null.
        initComparators();
    }

    /**
     * Instance field initializers run before the constructor body regardless of where they appear,
     * so the Oracle values assigned in the constructor are kept.
     */
    private String timestampForInsert = " CURRENT_TIMESTAMP ";

    public static SqlUtils getInstance() {
        return instance;
    }

    private String SELECT_TIMESTAMP_SQL = " select CURRENT_TIMESTAMP ";

    /**
     * get current database time, derived from the system time and the measured offset
     * @return current time
     */
    public long getCurrentTime() {
        // Example: offset 500 and system time 1,000,500 give 1,000,000.
        long ret = System.currentTimeMillis() - systemTimeOffsetToDbTime;
        return ret;
    }

    private Timestamp getCurrentTime(java.sql.Connection con) throws SQLException {
        ResultSet set = null;
        Statement st = null;
        try {
            String sql = SELECT_TIMESTAMP_SQL;

            st = con.createStatement();
            set = st.executeQuery(sql);

            set.next();
            Timestamp ret = set.getTimestamp(1);
            return ret;
        }
        finally {
            // if an exception happens while creating the statement or result set
            // those resource should be release.
            // If an exception happens get the timestamp, those resources should also be release.
            // that's why have this try-finally
            DatabaseUtil.freeResources(st, set);
        }
    }

    /**
     * give a trimed string. If the original string is null, null will be returned
     * @param source
     * @return the trimmed string, or null
     */
    public static String trim(String source) {
        if (source != null) {
            return source.trim();
        }
        return source;
    }

    /**
     * give a trimmed string; null and blank strings become null
     * @param in
     * @return the trimmed string, or null
     */
    public static String getOpenSqlString(String in) {
        // Unlike trim, blank input becomes null. Example: "  " gives null and " a " gives "a".
        if (in == null) {
            return null;
        }
        in = in.trim();
        if (in.length() == 0) {
            return null;
        }
        return in;
    }

    /** -------- BATCH UPDATE ----------- */
    /**
     * 
     * a consistant way to extract out the status when an exception happens
     * 
     * @param location
     * @param e
     * @return the update counts of the batch
     */
    public static int[] handleBatchUpdateException(Location location, BatchUpdateException e) {
        // The update counts come from the exception. The loop then logs the code and message of it
        // and of every chained exception.
        int[] result = e.getUpdateCounts();
        SQLException SQLe = e;
        while (SQLe != null) {

            location.debugT("" + SQLe.getErrorCode());
            location.debugT(SQLe.getMessage());

            SQLe = SQLe.getNextException();
        }
        return result;
    }

    /**
     * specifications must be indexed like updateCounts and be at least as long. Every failed entry
     * is logged, not just the first. Null counts return true, and only EXECUTE_FAILED blocks the
     * commit.
     */
    public static boolean isOKToCommit(int[] updateCounts, List specifications, Location location) {
        boolean result = true;
        if (updateCounts != null) {
            for (int i = updateCounts.length - 1; i >= 0; i--) {
                if (updateCounts[i] == Statement.EXECUTE_FAILED) {
                    String msg = "One of the SQL commands is not executed correctly.  The error is associated with "
                            + specifications.get(i) + ".";
                    location.debugT(msg);
                    result = false;
                }

            }
        }
        return result;
    }    
    
    
    /**
     * string search criteria construction
     */
    private java.util.Map stringComparatorBegin = new java.util.HashMap();

    private  java.util.Map stringComparatorEnd = new java.util.HashMap();

    /**
     * used for EQUAL_TO etc.
     */
    private java.util.Map intComparator = new java.util.HashMap();

    /**
     * Begin and end pairs wrap the quote-escaped value. Example with field F and value ab:
     * CONTAINS gives " (F like '%ab%' ) ", STARTS_WITH gives '...ab%', ENDS_WITH gives '%ab'.
     * Comparators with no entry make string clauses null.
     */
    private void initComparators() {
        String tmpEnd = "\' ";
        String likeEnd = "%\' ";
        stringComparatorBegin.put(ComparatorEnum.EQUAL_TO, "= \'");
        stringComparatorEnd.put(ComparatorEnum.EQUAL_TO, tmpEnd);

        stringComparatorBegin.put(ComparatorEnum.NOT_EQUAL_TO, "<> \'");
        stringComparatorEnd.put(ComparatorEnum.NOT_EQUAL_TO, tmpEnd);

        
        stringComparatorBegin.put(ComparatorEnum.CONTAINS, " like \'%");
        stringComparatorEnd.put(ComparatorEnum.CONTAINS, likeEnd);
        
        stringComparatorBegin.put(ComparatorEnum.NOT_CONTAINS, " not like \'%");
        stringComparatorEnd.put(ComparatorEnum.NOT_CONTAINS, likeEnd);

        stringComparatorBegin.put(ComparatorEnum.STARTS_WITH, " like \'");
        stringComparatorEnd.put(ComparatorEnum.STARTS_WITH, likeEnd);
        
        stringComparatorBegin.put(ComparatorEnum.NOT_STARTS_WITH, " not like \'");
        stringComparatorEnd.put(ComparatorEnum.NOT_STARTS_WITH, likeEnd);

        
        
        stringComparatorBegin.put(ComparatorEnum.ENDS_WITH, " like \'%");
        stringComparatorEnd.put(ComparatorEnum.ENDS_WITH, tmpEnd);

        stringComparatorBegin.put(ComparatorEnum.NOT_ENDS_WITH, " not like \'%");
        stringComparatorEnd.put(ComparatorEnum.NOT_ENDS_WITH, tmpEnd);

        
        
        // Also used for plain date strings in generateWhereForDateField.
        intComparator.put(ComparatorEnum.EQUAL_TO, "=");        
        intComparator.put(ComparatorEnum.GREATER_THAN, ">");
        intComparator.put(ComparatorEnum.GREATER_THAN_OR_EQUALTO, ">=");
        intComparator.put(ComparatorEnum.LESS_THAN, "<");
        intComparator.put(ComparatorEnum.LESS_THAN_OR_EQUAL_TO, "<=");
        intComparator.put(ComparatorEnum.NOT_EQUAL_TO, "<>");        
    }
        
    /**
     * Make sure the 'and' string is contained in the begining of the return string;<br>
     * Plus it handles the case is the input is null
     * @param condition
     * @return the condition starting with 'and', or null for a null or blank input
     */
    public static String ensureAndInTheBeginnig(String condition) {
        // Example: "a=1" becomes " and a=1 ". Input already starting with and or AND is returned
        // as given, untrimmed.
        if (condition == null) {
            return null;
        }
        String tmp = condition.trim();
        if (tmp.length() == 0) {
            return null;
        }
        if (tmp.startsWith("and") || tmp.startsWith("AND")) {
            return condition;
        } else {
            tmp = " and " + tmp + " ";
            return tmp;
        }
    }
        
    /**
     * 
     * @param fieldName : field name in the database
     * @param comparator : string comparator
     * @param value : the value to compare with; null or blank gives no clause
     * @return the where clause, or null
     */
    public WhereClause generateWhereForStringField(String fieldName, ComparatorEnum comparator, String value) {
        // A null or blank value means no clause, so the method returns null.
        if (value != null) {
            value = value.trim();
            if (value.length() == 0) {
                value = null;
            }
        }
        if(value == null){
            return null;
        }
        
        // sanity check
        String begin = (String) stringComparatorBegin.get(comparator);
        if (begin == null) {
            return null;
        }
        String end = (String) stringComparatorEnd.get(comparator);
        
        // escape the chars that those db treat them as chars that change the syntax of the sql
        value = DatabaseUtil.escapeQuote(value.trim());

        StringBuffer buff = new StringBuffer(20);
        buff.append(" (").append(fieldName)
        .append(begin).append(value).append(end).append(") ");
        String ret = buff.toString();
        return new WhereClause(ret);
    }
    
    /**
     * generate a where clause comparing a numeric field with the given value.
     * @return the where clause, or null for an unsupported comparator
     */
    public WhereClause generateWhereForNumericField(String fieldName, ComparatorEnum comparator, long value) {
        String begin = (String) intComparator.get(comparator);
        if (begin == null) {
            return null;
        }        

        StringBuffer buff = new StringBuffer(20);
        // The value is a long, so it is appended unquoted. Example: field N, GREATER_THAN, 5 gives
        // " (N>5) ".
        buff.append(" (").append(fieldName).append(begin).append(value).append(") ");
       
        return new WhereClause(buff.toString());    
    }
    
    /**
     * generate where clause for a date field.<br>
     * For 'contains', it will get the right value.
     * @param fieldName - the field name in the database
     * @param condition - the operation should be done
     * @param value - a date filter key or a date string
     * @return the where clause, or null
     */
    public WhereClause generateWhereForDateField(String fieldName, ComparatorEnum condition, String value) {
        StringBuffer buff = new StringBuffer(20);
        DateUtil dateUtil = DateUtil.getInstance();
        // The SQL text stays null until the end; every failure path returns null instead of this
        // object.
        WhereClause whereClause = new WhereClause(null); 
        
        // if dfe is not undefined, it is time range. otherwise, it is date string
        DateFilterEnum dfe = DateFilterEnum.getEnumFromKey(value);        
        if ( (dfe!=null) && (dfe != DateFilterEnum.UNDEFINED) ){    
            if( (ComparatorEnum.CONTAINED_BY == condition)||
                    (ComparatorEnum.EQUAL_TO == condition) || 
                    (ComparatorEnum.ENDS_WITH == condition) ){
                // between 
                buff.append(" (").append(fieldName).append(">= ? and  ")
                .append(fieldName).append("<=? ) ");
                // Code 2 is also used by the not-between branch below; both emit two placeholders.
                whereClause.addDynamicParameter(dfe,(byte)2);
            }else if( (ComparatorEnum.GREATER_THAN_OR_EQUALTO == condition) ||
                    (ComparatorEnum.STARTS_WITH == condition) ){
                buff.append(" (").append(fieldName).append(">=? ) ");
                whereClause.addDynamicParameter(dfe,(byte)0);
            }else if( (ComparatorEnum.LESS_THAN == condition ) ||
                    (ComparatorEnum.NOT_STARTS_WITH == condition) ){
                buff.append(" (").append(fieldName).append("<? ) ");
                whereClause.addDynamicParameter(dfe,(byte)0);
            }else if( ComparatorEnum.GREATER_THAN == condition ){
                buff.append(" (").append(fieldName).append(">? ) ");
                whereClause.addDynamicParameter(dfe,(byte)3);
            }else if( (ComparatorEnum.LESS_THAN_OR_EQUAL_TO == condition ) ){
                buff.append(" (").append(fieldName).append("<=? ) ");
                whereClause.addDynamicParameter(dfe,(byte)3);
            }else if( (ComparatorEnum.NOT_ENDS_WITH == condition ) ||
                      (ComparatorEnum.NOT_EQUAL_TO == condition) ){
                // not between
                buff.append(" (").append(fieldName).append("<=?  or  ")
                .append(fieldName).append(">=? ) ");
                whereClause.addDynamicParameter(dfe,(byte)2);
            }else{
                location.debugT(" invalid condition :" + condition.toString());
                return null;
            }
            
        }else{            
            // Only comparators present in intComparator are accepted for plain dates.
            String begin = (String) intComparator.get(condition);
            if (begin == null) {
                location.debugT(" invalid condition :" + condition.toString());
                return null;
            }
            
            java.util.Date d = dateUtil.getDateFromString(value); 
            // An unparseable date string gives no clause.
            if(d==null){
                return null;
            }      

            buff.append(" (").append(fieldName).append(begin).append("? ) ");            
            whereClause.addDynamicParameter(d);
        }
         
        whereClause.setSqlString(buff.toString());       
        return whereClause;    
    }

}
