/*
 * Stores and reads the typed attribute rows that belong to items, using one of two table and
 * column layouts chosen when the single instance is built, based on ConnectionFactory.isOpenSql().
 * Writes go through a private batch insert that stores each scalar value as one row and each array
 * element as its own row tagged with ARR_IDX. Reads build one Attribute per row and merge rows
 * that share a name back into one array-valued attribute. Values are spread over typed columns:
 * 'i' and 'l' share INT_VALUE, and 's' and 'u' share STRING_VALUE. Most deletes and name lookups
 * append the item id as text to prebuilt SQL, while the single-attribute select, update and remove
 * use prepared statements.
 */
package com.sap.netweaver.bc.uwl.core.db;

import com.sap.netweaver.bc.uwl.Attribute;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.db.ConnectionFactory;
import com.sap.netweaver.bc.uwl.utils.db.DatabaseUtil;
import com.sap.netweaver.bc.uwl.utils.db.SqlUtils;
import com.sap.netweaver.bc.uwl.utils.db.Transaction;
import com.sap.tc.logging.Location;

import java.lang.reflect.Array;
import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * All SQL text is fixed in the constructor, so the layout picked there holds for every call made
 * on this instance.
 */
public final class AttributeAccessor {

  /**
   * Created eagerly when the class loads, so ConnectionFactory.isOpenSql() is consulted at that
   * moment and never again for table or column names.
   */
  private static AttributeAccessor instance = new AttributeAccessor();

  /**
   * Padded with spaces so it can be concatenated into the SQL strings without extra separators.
   */
  private String TABLE_NAME;
  private String ALL_FIELDS;
  private String ALL_INSERT_FIELDS;

  private final String SELECT_SQL;
  private final String SELECT_BULK_SQL_1;
  private final String SELECT_BULK_SQL_2;
  private final String INSERT_SQL;
  private final String DELETE_BO_ATTRS_SQL_BY_ITEM_ID;
  private final String DELETE_NON_BO_ATTRS_SQL_BY_ITEM_ID;
  private final String DELETE_ALL_ATTRS_SQL_BY_ITEM_ID_2;
  private final String DELETE_ALL_ATTRS_SQL_BY_ITEM_ID;
  private final String ERASE_ALL_ATTRS;
  private final String SELECT_BO_ATTR_NAMES;
  private final String SELECT_ATTR_NAMES;
  private final String SELECT_NON_BO_ATTR_NAMES;
  private final String BO_ATTR_SOURCE;
  private final String DELETE_ONE_ATTR_SQL;
  private final String UPDATE_FIELDS;
  private final String UPDATE_ONE_ATTR_SQL;
  private static Location location = Location.getLocation(AttributeAccessor.class.getName());

  private AttributeAccessor() {
    if (ConnectionFactory.isOpenSql()) {
      TABLE_NAME = " KMC_UWL_ITEM_ATTR ";
      ALL_FIELDS =
        " ITEM_ID,ATTRIBUTE_NAME,ATTRIBUTE_TYPE "
          + ",BO_ATTRIBUTE_FLAG "
          + ",STRING_VALUE,INT_VALUE,DATE_VALUE,DOUBLE_VALUE,BOOLEAN_VALUE,BO_ATTR_SOURCE ";
      // Adds ARR_IDX as an eleventh column, matching the eleven placeholders of INSERT_SQL;
      // ALL_FIELDS leaves it out, so the result-set positions 1 to 10 read by createOneAttribute
      // are the same in both layouts.
      ALL_INSERT_FIELDS =
        " ITEM_ID,ATTRIBUTE_NAME,ATTRIBUTE_TYPE "
          + ",BO_ATTRIBUTE_FLAG "
          + ",STRING_VALUE,INT_VALUE,DATE_VALUE,DOUBLE_VALUE,BOOLEAN_VALUE,BO_ATTR_SOURCE,ARR_IDX ";
      // Column name used for the source filter that deleteBoAttrs appends.
      BO_ATTR_SOURCE = "BO_ATTR_SOURCE";
    } else {
      TABLE_NAME = " UWL_ITEM_ATTRIBUTES ";
      ALL_FIELDS =
        " ITEM_ID,ATTRIBUTE_NAME,ATTRIBUTE_TYPE "
          + ",BO_ATTRIBUTE_FLAG "
          + ",STRING_VALUE,INT_VALUE,DATE_VALUE,DOUBLE_VALUE,BOOLEAN_VALUE,BO_ATTRIBUTE_SOURCE ";
      ALL_INSERT_FIELDS =
        " ITEM_ID,ATTRIBUTE_NAME,ATTRIBUTE_TYPE "
          + ",BO_ATTRIBUTE_FLAG "
          + ",STRING_VALUE,INT_VALUE,DATE_VALUE,DOUBLE_VALUE,BOOLEAN_VALUE,BO_ATTRIBUTE_SOURCE,ARR_IDX ";
      BO_ATTR_SOURCE = "BO_ATTRIBUTE_SOURCE";
    }

    SELECT_SQL = " select " + ALL_FIELDS + " from " + TABLE_NAME + " where ITEM_ID=?";

    // Opens an IN list that get(Long[]) fills with item ids and closes with SELECT_BULK_SQL_2;
    // ordering by ITEM_ID keeps each item's rows next to each other.
    SELECT_BULK_SQL_1 = " select " + ALL_FIELDS + " from " + TABLE_NAME + " where ITEM_ID in ( ";

    SELECT_BULK_SQL_2 = " ) order by ITEM_ID ";

    DELETE_ONE_ATTR_SQL =
      " delete from " + TABLE_NAME + " where ITEM_ID=? and ATTRIBUTE_NAME=? ";

    // Parameter positions: 1 item id, 2 name, 3 type, 4 BO flag, 5 to 9 STRING, INT, DATE, DOUBLE
    // and BOOLEAN values, 10 source, 11 array index.
    INSERT_SQL =
      " insert into "
        + TABLE_NAME
        + " ( "
        + ALL_INSERT_FIELDS
        + ") values (?,?,?,?,?,?,?,?,?,?,?) ";

    // delete only the attributes of an item that are flagged as BO attributes
    DELETE_BO_ATTRS_SQL_BY_ITEM_ID =
      " delete from " + TABLE_NAME + " where BO_ATTRIBUTE_FLAG= 'X' and ITEM_ID=";

    // Like the other statements ending in "ITEM_ID=", the numeric item id is appended directly as
    // text before execution.
    DELETE_NON_BO_ATTRS_SQL_BY_ITEM_ID =
      " delete from " + TABLE_NAME + " where BO_ATTRIBUTE_FLAG<> 'X' and ITEM_ID=";

    // The open parenthesis is closed by deleteAllAttributesByNestedSql and
    // getDeleteAllAttributesByNestedSql after they append a subquery.
    DELETE_ALL_ATTRS_SQL_BY_ITEM_ID_2 =
      " delete from " + TABLE_NAME + " where ITEM_ID in (";

    DELETE_ALL_ATTRS_SQL_BY_ITEM_ID = " delete from " + TABLE_NAME + " where ITEM_ID=";

    // Has no WHERE clause and so removes every attribute row in the table.
    ERASE_ALL_ATTRS = " DELETE FROM " + TABLE_NAME;

    SELECT_BO_ATTR_NAMES =
      " select ATTRIBUTE_NAME from "
        + TABLE_NAME
        + " where BO_ATTRIBUTE_FLAG= 'X' and ITEM_ID= ";

    SELECT_ATTR_NAMES = " select ATTRIBUTE_NAME from " + TABLE_NAME + " where ITEM_ID= ";

    SELECT_NON_BO_ATTR_NAMES =
      " select ATTRIBUTE_NAME from "
        + TABLE_NAME
        + " where BO_ATTRIBUTE_FLAG <>'X' and  ITEM_ID= ";

    // for update
    UPDATE_FIELDS =
      " ATTRIBUTE_TYPE=?,STRING_VALUE=?,"
        + "INT_VALUE=?,DATE_VALUE=?,DOUBLE_VALUE=?,BOOLEAN_VALUE=?";

    // Parameter positions: 1 type, 2 to 6 STRING, INT, DATE, DOUBLE and BOOLEAN values, 7 item id,
    // 8 name; the BO flag, source and ARR_IDX of the row stay unchanged.
    UPDATE_ONE_ATTR_SQL =
      " update "
        + TABLE_NAME
        + " set "
        + UPDATE_FIELDS
        + " where ITEM_ID=? and ATTRIBUTE_NAME=? ";
  }

  public static AttributeAccessor getInstance() {
    return instance;
  }

  /**
   * Inserts attributes marked as BO with the given source, skipping every name already stored for
   * the item whatever its flag; an id of -1 makes the call do nothing.
   */
  public void insertBoAttrs(long id, String source, Attribute[] attrs, Transaction t)
    throws SQLException {
    if (id == -1) {
      return;
    }

    String sql = SELECT_ATTR_NAMES + id;
    ResultSet set = null;
    Statement st = null;
    Set names = new HashSet();
    try {
      Connection con = t.getConnection();
      st = con.createStatement();
      set = st.executeQuery(sql);

      while (set.next()) {
        // Names are trimmed so they match the normalized names compared inside the private insert.
        names.add(set.getString(1).trim());
      }
    } finally {
      DatabaseUtil.freeResources(st, set);
    }

    // An empty set is replaced by null so the private insert turns off its name check.
    if (names.size() == 0) {
      names = null;
    }

    insert(id, attrs, source, t.getConnection(), names);
  }

  /**
   * Inserts non-BO attributes; only names already stored as BO rows are skipped, so a name stored
   * only as a non-BO row is not in the skip set.
   */
  public void insert(long id, Attribute[] attrs, Transaction t) throws SQLException {
    if (id == -1) {
      return;
    }

    // collect the BO attribute names that already exist for the id
    String sql = SELECT_BO_ATTR_NAMES + id;
    ResultSet set = null;
    Set boNames = new HashSet();
    Statement st = null;
    try {
      Connection con = t.getConnection();
      st = con.createStatement();
      set = st.executeQuery(sql);
      while (set.next()) {
        String s = set.getString(1);
        s = s.trim();
        boNames.add(s);
      }
    } finally {
      DatabaseUtil.freeResources(st, set);
    }

    if (boNames.size() == 0) {
      boNames = null;
    }

    // Passing a null source makes the BO flag of every inserted row the value of
    // boolToString(false).
    insert(id, attrs, null, t.getConnection(), boNames);
  }

  /**
   * Uses Prepared Statement Batch Updating to do a single update to the
   * database. Attributes whose names are in attributesNotToBeInserted are
   * skipped. On a BatchUpdateException, SqlUtils.isOKToCommit decides whether
   * the result of the batch is acceptable; otherwise the exception is
   * rethrown. On other SQL failures the succeeded and failed attributes are
   * written to the log.
   */
  private void insert(
    long itemID,
    Attribute[] attributes,
    String boAttribute,
    Connection con,
    Set attributesNotToBeInserted)
    throws SQLException {

    // A null or empty array returns before any statement is prepared.
    if (attributes == null || attributes.length == 0) {
      return;
    }

    String sql = INSERT_SQL;
    PreparedStatement ps = null;

    // Computed once per call, so a non-null source marks every row of this call as BO.
    String boAttributeString = ItemAccessor.boolToString(boAttribute != null);
    String attributeName = null;
    char attributeType;
    Object attributeValue;
    Attribute attribute = null;

    // True only for a non-null, non-empty skip set.
    boolean checkAttrNames =
      !((attributesNotToBeInserted == null) || (attributesNotToBeInserted.size() <= 0));

    int indexOfAttributes = 0;
    int[] updateCounts = null;
    // Collection of attribute specifications of the form <attributeName>" "<attr-array-Element-index>
    // This is used in the event of a BatchUpdateException to establish the success or failure of inserting attributes
    List attributeSpecifications = new ArrayList();

    try {
      ps = DatabaseUtil.getPreparedStatement(con, sql);

      for (indexOfAttributes = 0;
        indexOfAttributes < attributes.length;
        indexOfAttributes++) {

        attribute = attributes[indexOfAttributes];
        attributeName = attribute.getName();

        // The name is normalized before the skip check so it compares with the trimmed database
        // names; the normalized form is also the one that gets stored.
        if (ConnectionFactory.isOpenSql()) {
          attributeName = SqlUtils.getOpenSqlString(attributeName);
        } else {
          attributeName = SqlUtils.trim(attributeName);
        }

        if ((checkAttrNames) && (attributesNotToBeInserted.contains(attributeName))) {
          // already exists for this item, do not insert again 
          location.debugT(
            " Skipping:: Attribute :"
              + attributeName
              + " already present for item "
              + itemID);
          continue;
        }

        attributeType = attribute.getType();
        attributeValue = attribute.getValue();
        boolean isAttributeValueArray = false;
        // Detected by reflection, so both primitive and object arrays are split into one row per
        // element.
        if (attributeValue != null && attributeValue.getClass().isArray()) {
          isAttributeValueArray = true;
        }

        // This initialization of the prepared statement has to be done here
        // instead of in prepareAndAddToBatch as most of the additions are made to the batch
        // inside loops
        initializePreparedStatement(ps, attribute, itemID, attributeName);

        // A null scalar value produces no row at all.
        if (attributeValue != null) {
          if (!isAttributeValueArray) {
            if (processAndPrepareAttributeValue(
              itemID,
              ps,
              attributeType,
              attributeValue)) {
              prepareAndAddToBatch(
                boAttribute,
                ps,
                boAttributeString,
                attributeType,
                0);
              // One specification per batched row, in batch order, so the list lines up with the
              // update counts read back on a BatchUpdateException.
              attributeSpecifications.add(attributeName);
            } else {
              location.debugT(
                " Skipping:: Attribute :"
                  + attributeName
                  + " because value "
                  + attributeValue
                  + " is either null or empty"
                  + " or because attribute type "
                  + attributeType
                  + " is not valid.");
            }
          } else {
            // Attribute value is an array. So, add each value individually.
            int attributeValueArrayLength = 0;
            if (isAttributeValueArray) {
              attributeValueArrayLength = Array.getLength(attributeValue);
            }
            // An empty array adds no row, so the attribute is absent after reading back.
            if (attributeValueArrayLength == 0) {
              location.debugT(
                " Skipping:: Attribute :"
                  + attributeName
                  + " because value "
                  + attributeValue
                  + " is empty.");
            } else {
              for (int indexOfAttributeValueArray = 0;
                indexOfAttributeValueArray < attributeValueArrayLength;
                indexOfAttributeValueArray++) {
                // Reset for each element because JDBC parameters keep their values after addBatch
                // until set again.
                initializePreparedStatement(ps, attribute, itemID, attributeName);                
                Object value = Array.get(attributeValue, indexOfAttributeValueArray);
                // Null elements are skipped and leave a gap in ARR_IDX: {"a", null, "c"} gives
                // rows with index 0 and 2.
                if (value != null) {
                  if (processAndPrepareAttributeValue(
                    itemID,
                    ps,
                    attributeType,
                    value)) {
                    prepareAndAddToBatch(
                      boAttribute,
                      ps,
                      boAttributeString,
                      attributeType,
                      indexOfAttributeValueArray);
                    // Array elements are identified as name, space, index, for example "tags 2".
                    attributeSpecifications.add(attributeName + " " + indexOfAttributeValueArray);
                  } else {
                    location.debugT(
                      " Skipping:: one of the values of Attribute :"
                        + attributeName
                        + " because value "
                        + value
                        + " is either null or empty"
                        + " or because attribute type "
                        + attributeType
                        + " is not valid.");
                  }
                }
              }
            }
          }
        } else {
          location.debugT(
            " Skipping:: one of the values of Attribute :"
              + attributeName
              + " because value "
              + attributeValue
              + " is null.");
        }
      }

      // All prepared rows go to the database in one batch; the counts are only inspected on
      // failure.
      updateCounts = ps.executeBatch();
    } catch (BatchUpdateException ex) {
      // The counts recovered from the exception are matched against attributeSpecifications; if
      // SqlUtils.isOKToCommit accepts them, the method returns normally and the caller continues
      // as if the insert succeeded.
      updateCounts = SqlUtils.handleBatchUpdateException(location, ex);
      if (SqlUtils.isOKToCommit(updateCounts, attributeSpecifications, location)) {
        return;
      }
      throw ex;

    } catch (SQLException ex) {
      Logger.logSqlException(location, ex);
      // indexOfAttributes marks where the loop stopped; if the failure came from executeBatch the
      // loop has finished and the index equals the array length.
      if (indexOfAttributes < attributes.length) {
        location.debugT(" Attribute is:" + attributes[indexOfAttributes].getName() + attributes[indexOfAttributes].getStringValue() + " item is " + itemID + " Exception =" + ex.getMessage());
      } else {
        location.debugT(" item is " + itemID + " Exception =" + ex.getMessage());
      }
      if (checkAttrNames) {
        location.debugT(
          "existing attributes before:"
            + attributesNotToBeInserted.toString());
      }

      String success = "";
      // Names before the loop position are logged as succeeded and the rest as failed, by position
      // in the input array rather than by batch result.
      for (int j = 0; j < indexOfAttributes; j++) {
        Attribute one = attributes[j];
        String name = one.getName();
        success = success + ";" + name;
      }
      location.debugT("Succeeded attributes->" + success);

      String failed = "";
      for (int j = indexOfAttributes; j < attributes.length; j++) {
        Attribute one = attributes[j];
        String name = one.getName();
        failed = failed + ";" + name;
      }
      location.debugT("Failed attributes->" + failed);

      throw ex;

    } finally {
      // Runs on every path, including the early return after a tolerated batch failure.
      DatabaseUtil.closeStatement(ps);
    }
  }

  /**
   * Binds item id and name and sets all five value columns to NULL, so only the column later set
   * by processAndPrepareAttributeValue carries a value in the row.
   */
  private void initializePreparedStatement(
    PreparedStatement ps,
    Attribute attribute,
    long itemID,
    String attributeName)
    throws SQLException {
    ps.setLong(1, itemID);
    // Runs ItemConstraints.check on the attribute once per row before its name is bound.
    ItemConstraints.check(attribute);
    ps.setString(2, attributeName);
    ps.setString(5, null); // stringValue
    ps.setNull(6, Types.NUMERIC); 
    ps.setTimestamp(7, null); 
    ps.setNull(8, Types.FLOAT); 
    ps.setString(9, null); //boolean
  }

  /**
   * Completes the row with the one-character type, the BO flag, the source and the array index (0
   * for scalars), then queues it.
   */
  private void prepareAndAddToBatch(
    String boAttribute,
    PreparedStatement ps,
    String boAttributeString,
    char attributeType,
    int arrIdx)
    throws SQLException {
    String attributeTypeString = "" + attributeType;
    if (ConnectionFactory.isOpenSql()) {
      // In the OpenSql layout these three strings pass through SqlUtils.getOpenSqlString before
      // binding, like names and string values.
      boAttribute = SqlUtils.getOpenSqlString(boAttribute);
      boAttributeString = SqlUtils.getOpenSqlString(boAttributeString);
      attributeTypeString = SqlUtils.getOpenSqlString(attributeTypeString);
    }

    ps.setString(3, attributeTypeString);

    ps.setString(4, boAttributeString);
    ps.setString(10, boAttribute);
    
    ps.setInt(11, arrIdx);
    ps.addBatch();
  }

  /**
   * Binds the value into the column for its type and returns true; false means no row should be
   * queued. The casts require the value class to match the type character, or a ClassCastException
   * is thrown.
   */
  private boolean processAndPrepareAttributeValue(
    long itemID, PreparedStatement ps, char attributeType, Object attributeValue)
    throws SQLException {
    String str;
    switch (attributeType) {
      case 'b' :
        {
          str = ItemAccessor.boolToString(((Boolean) attributeValue).booleanValue());
          ps.setString(9, str);
          break;
        }
      case 'd' :
        {          
          ps.setDouble(8, ((Double) attributeValue).doubleValue());
          break;
        }
      case 'i' :
        {
          ps.setInt(6, ((Integer) attributeValue).intValue());
          break;
        }
      case 'l' :
        {
          // Longs share the INT_VALUE column with ints; the stored type character tells the reader
          // which getter to use.
          ps.setLong(6, ((Long) attributeValue).longValue());
          break;
        }
      case 's' :
        {
          str = attributeValue.toString();
          if (ConnectionFactory.isOpenSql()) {
            str = SqlUtils.getOpenSqlString(str);
            // In the OpenSql layout a string that converts to null is rejected rather than stored
            // as an empty value.
            if (str == null) {
              return false;
            }
          }
          ps.setString(5, str);
          break;
        }
      case 't' :
        {
          Timestamp date = ItemAccessor.convertToSqlDate((Date) attributeValue);
          ps.setTimestamp(7, date);
          break;
        }
      case 'u' :
        {
          String userID = attributeValue.toString();
          if (ConnectionFactory.isOpenSql()) {
            userID = SqlUtils.getOpenSqlString(userID);
            if (userID == null) {
              return false;
            }
          }
          ps.setString(5, userID);
          break;
        }
      default :
        {
          location.debugT(
            "Unknown attr type " + attributeType + " for item id= " + itemID);
          // An unknown type leaves the parameters bound but unqueued; the next attribute
          // reinitializes them.
          return false;
        }
    }
    return true;
  }

  /**
   * 
   * deletes all non-body object attributes for itemId
   * 
   * @param key
   * @return total number of attributes deleted
   * @throws SQLException
   */
  public int deleteNonBoAttributes(long key, Transaction t) throws SQLException {

    // may not be necessary here since a delete will yield same behaviour
    // check if any attributes already exist for the id
    String selSql = SELECT_NON_BO_ATTR_NAMES + key;
    ResultSet set = null;
    Statement st = null;
    try {
      Connection con = t.getConnection();
      st = con.createStatement();
      set = st.executeQuery(selSql);
      // Returns 0 without deleting when the item has no non-BO rows; the finally block still frees
      // the statement.
      if (!set.next()) {
        // no non-bo attributes
        return 0;
      }
    } finally {
      DatabaseUtil.freeResources(st, set);
    }

    String sql = DELETE_NON_BO_ATTRS_SQL_BY_ITEM_ID + key;
    if (location.beDebug()) {
      location.debugT(sql);
    }
    // Returns the row count reported for the delete.
    int ret = DatabaseUtil.invokeUpdate(t.getConnection(), sql);
    return ret;
  }

  /** 
   * deletes all bo asscoiated with itemId returns # rows deleted; 
   * */
  public int deleteBoAttrs(long key, String source, Transaction t) throws SQLException {
    // With a null source every BO row of the item is deleted.
    String sql = DELETE_BO_ATTRS_SQL_BY_ITEM_ID + key;

    // restrict to the given source, compared in trimmed form
    if (source != null) {
      // The trimmed source is escaped with escapeQuote and embedded as a literal, for example
      // source " A " adds " and BO_ATTR_SOURCE ='A' " in the OpenSql layout.
      sql =
        sql + " and " + BO_ATTR_SOURCE + " ='" + DatabaseUtil.escapeQuote(source.trim()) + "' ";
    }

    int ret = DatabaseUtil.invokeUpdate(t.getConnection(), sql);

    return ret;
  }

  /** deletes bo asscoiated with itemId , ATTRIBUTE_NAME; */
  public int deleteBoAttr(long key, String attrName, Transaction t) throws SQLException {
    // With a null name this deletes every BO row of the item, the same as deleteBoAttrs with a
    // null source.
    String sql = DELETE_BO_ATTRS_SQL_BY_ITEM_ID + key;

    if (attrName != null) {
      sql =
        sql
          + " and ATTRIBUTE_NAME ='"
          + DatabaseUtil.escapeQuote(attrName.trim())
          + "' ";
    }
    int ret = DatabaseUtil.invokeUpdate(t.getConnection(), sql);

    return ret;
  }

  /**
   * erases all attributes 
   *
   * @return number or records affected
   * @throws SQLException
   */
  public int erase(Connection con) throws SQLException {
    if (location.bePath()) {
      location.pathT("Entering method: erase(Connection con)");
    }
    if (location.beDebug()) {
      location.debugT("Executing {" + ERASE_ALL_ATTRS + "}");
    }
    // Returns the number of rows removed from the whole table.
    int ret = DatabaseUtil.invokeUpdate(con, ERASE_ALL_ATTRS);
    if (location.bePath()) {
      location.pathT("Exiting method: erase(Connection con)");
    }
    return ret;
  }

  /**deletes all attributes for itemId */
  public int deleteAllAttributes(long key, Connection con) throws SQLException {

    // Removes BO and non-BO rows alike and works on a plain Connection rather than a Transaction.
    String sql = DELETE_ALL_ATTRS_SQL_BY_ITEM_ID + key;
    if (location.beDebug()) {
      location.debugT(sql);
    }
    int ret = DatabaseUtil.invokeUpdate(con, sql);
    return ret;
  }

  public String getDeleteAllAttributesSql(long key) {
    // Returns the statement text without running it, for callers that execute it themselves.
    String sql = DELETE_ALL_ATTRS_SQL_BY_ITEM_ID + key;
    return sql;
  }

  /**deletes all attributes for a set of items, determined by  deletion criteria, 
  * f.i.
  * DELETE FROM UWL_ITEM_ATTRIBUTES WHERE ITEM_ID IN  
     ( SELECT KMC_UWL_UTL_ITEM_ID FROM KMC_UWL_UTL_ITEMS 
        WHERE BO_SOURCE_ID IS NOT NULL AND APPLICATION_ID = 'x'
            AND UWL_ITEM_TYPE = 'y'); */

  public int deleteAllAttributesByNestedSql(String sql, Connection con)
    throws SQLException {
    // The caller's subquery is inserted verbatim: "select ID from T" becomes " delete from <table>
    // where ITEM_ID in (select ID from T)".
    String finalSql = DELETE_ALL_ATTRS_SQL_BY_ITEM_ID_2 + sql + ")";

    if (location.beDebug()) {
      location.debugT(finalSql);
    }
    int ret = DatabaseUtil.invokeUpdate(con, finalSql);
    return ret;
  }

  public String getDeleteAllAttributesByNestedSql(String sql) {
    String finalSql = DELETE_ALL_ATTRS_SQL_BY_ITEM_ID_2 + sql + ")";
    return finalSql;
  }

  public PreparedStatement getSelectionPreparedStatement(Connection con) throws SQLException {
    // Returns a statement matching SELECT_SQL that can be passed to get(long, Connection,
    // PreparedStatement) and reused; the caller must close it.
    PreparedStatement ps = DatabaseUtil.getPreparedStatement(con, SELECT_SQL);
    return ps;
  }

  public PreparedStatement getUpdationPreparedStatement(Connection con) throws SQLException {
    // Returns a statement matching UPDATE_ONE_ATTR_SQL for reuse across update calls; the caller
    // must close it.
    PreparedStatement ps = DatabaseUtil.getPreparedStatement(con, UPDATE_ONE_ATTR_SQL);
    return ps;
  }

  /**
   * retrieves attribute values for each item in keys
   * 
   * @param keys
   *            itemIds
   * @return Map
   */
  public Map get(Long[] keys) throws SQLException {
    // Returns a map from item id (Long) to a map from attribute name to Attribute.
    int size = keys.length;
    Map ret = new HashMap(keys.length);
    // An empty key array returns an empty map without touching the database.
    if (size == 0) {
      return ret;
    }

    // first phase
    StringBuffer buffer = new StringBuffer(400);
    synchronized (buffer) {
      buffer.append(SELECT_BULK_SQL_1);

      // Every key but the last is followed by a comma: keys {5, 7} give " ... where ITEM_ID in (
      // 5,7 ) order by ITEM_ID ".
      for (int i = 0; i < size - 1; i++) {
        buffer.append(keys[i]);
        buffer.append(",");
      }

      buffer.append(keys[size - 1]);
      buffer.append(SELECT_BULK_SQL_2);
    }
    String finalSql = buffer.toString();
    buffer = null; // release for GC

    Connection con = null;
    Statement st = null;
    ResultSet set = null;
    try {
      // Uses its own connection, closed in the finally block, so these reads are not part of any
      // caller transaction.
      con = ConnectionFactory.getConnectionFromInstance();
      st = con.createStatement();
      set = st.executeQuery(finalSql);

      // one itemId could have many attributes, so use Map as value
      long currentItem = -1;
      Map currentItemAttributes = null;

      while (set.next()) {
        long itemId = set.getLong(1); // first field is item id

        // same item so far ?
        if (itemId != currentItem) {
          currentItem = itemId;
          Long key = new Long(itemId);
          currentItemAttributes = ((Map) ret.get(key));

          if (currentItemAttributes == null) {
            currentItemAttributes = new HashMap();
            ret.put(key, currentItemAttributes);
          }
        }
        createOneAttribute(itemId, set, currentItemAttributes);
      }
    } finally {
      // Items without attribute rows are missing from the result rather than mapped to an empty
      // map.
      DatabaseUtil.closeConnection(con);
      DatabaseUtil.freeResources(st, set);
    }
    return ret;
  }

  private final void createOneAttribute(
    long itemId,
    ResultSet resultSet,
    Map existingAttributes)
    throws SQLException {
    // Column positions follow ALL_FIELDS: 2 name, 3 type, 5 string, 6 int, 7 date, 8 double, 9
    // boolean.
    String name = resultSet.getString(2); // 2nd field is attr name
    name = name.trim();

    String typ = resultSet.getString(3);
    Attribute one = null;

    typ = typ.trim();
    // Only the first character of the trimmed type column selects the case below.
    char type = typ.charAt(0);

    // create objects based on what is stored
    // in database as attr type

    boolean bVal;
    String tmp, tempString;
    int tempInt;
    double tempDouble;
    long tempLong;
    Object temp = null;

    switch (type) {
      case 'b' : // bool

        tmp = resultSet.getString(9);
        if (tmp != null) {
          tmp = tmp.trim();
          // Only the exact string "X" reads back as true; any other non-null value is false.
          bVal = "X".equals(tmp);
          one = Attribute.createAttribute(name, bVal);
        } else {
          // A NULL column gives an attribute of the right type with no value, via the factory
          // taking a type character.
          one = Attribute.createAttribute(name, 'b');
        }

        break;

      case 'd' :
        // JDBC getters for numbers return 0 for SQL NULL, so numeric types never produce the empty
        // form used for 'b', 's', 't' and 'u'.
        tempDouble = resultSet.getDouble(8);
        one = Attribute.createAttribute(name, tempDouble);
        break;

      case 'i' :
        tempInt = resultSet.getInt(6);
        one = Attribute.createAttribute(name, tempInt);
        break;

      case 'l' :
        tempLong = resultSet.getLong(6);
        one = Attribute.createAttribute(name, tempLong);
        break;

      case 's' :
        tempString = resultSet.getString(5);
        if (tempString != null) {
          one = Attribute.createAttribute(name, tempString);
        } else {
          one = Attribute.createAttribute(name, 's');
        }
        break;

      case 't' :
        temp = resultSet.getTimestamp(7);

        if (temp != null) {
          one = Attribute.createAttribute(name, (Timestamp) temp);
        } else {
          one = Attribute.createAttribute(name, 't');
        }

        break;

      case 'u' :
        String tempUserID = resultSet.getString(5);
        if (tempUserID != null) {
          one = Attribute.createAttribute(name, tempUserID, true);
        } else {
          one = Attribute.createAttribute(name, 'u');
        }

        break;

      default :
        // An unknown type leaves the attribute null, so the row is dropped from the result.
        location.debugT("Unknown attr type " + typ + " for item id= " + itemId);

        break;
    } // end switch

    if (one != null) {
      // A repeated name means the attribute was stored as several array-element rows; each further
      // row is appended to the value built so far.
      if (!existingAttributes.containsKey(name)) {
        existingAttributes.put(name, one);
      } else {
        //name is already present here .... we got an array of values for this
        // attribute name.
        // lets create a single attribute with all the values we are seeing from
        // different rows in the result set.
        Attribute existing = (Attribute) existingAttributes.get(name);
        existingAttributes.put(name, addOneMoreValueToExistingAttribute(existing, one));
      }
    }
  }

  /**
   * retrieves attribute values for itemId
   * 
   * @param itemID
   * @throws SQLException
   */
  public Map get(long itemID, Connection con, PreparedStatement ps)
    throws SQLException {
    String sql = SELECT_SQL;
    ResultSet resultSet = null;
    Map ret = new HashMap();

    // A statement passed in by the caller is reused and left open; one created here is closed in
    // the finally block.
    boolean myPs = false;
    try {
      if (ps == null) {
        myPs = true;
        ps = DatabaseUtil.getPreparedStatement(con, sql);
      }
      // Rebinding the item id is enough to reuse the same statement for another item.
      ps.setLong(1, itemID);
      resultSet = DatabaseUtil.invokeQuery(ps);

      while (resultSet.next()) {
        createOneAttribute(itemID, resultSet, ret);
      }      
    } finally {
      DatabaseUtil.closeResultSet(resultSet);
      if (myPs) {
        DatabaseUtil.closeStatement(ps);
      }
    }

    return ret;
  }

  /**
   * Builds a new attribute whose array is one longer than the existing value: scalar "a" plus "b"
   * gives {"a", "b"}, and {"a", "b"} plus "c" gives {"a", "b", "c"}.
   */
  private Attribute addOneMoreValueToExistingAttribute(Attribute existing, Attribute newOne) {
    char type = existing.getType();
    String name = existing.getName();
    Object oldValue = existing.getValue();
    Object newValue = newOne.getValue();
    // Starts at 1 for the new value, then adds the old array length, or 1 for a scalar.
    int valueArrayLength = 1;
    boolean isAttributeValueArray = false;
    if (oldValue != null && oldValue.getClass().isArray()) {
      isAttributeValueArray = true;
    }
    if (isAttributeValueArray) {
      valueArrayLength += Array.getLength(oldValue);
    } else {
      valueArrayLength ++;
    }

    Attribute result = null;
    switch (type) {
      case 'b' : // bool
        {
          Boolean[] bools = new Boolean[valueArrayLength];
          if (isAttributeValueArray) {
            for (int i = 0; i < valueArrayLength - 1; i++) {
              bools[i] = (Boolean) Array.get(oldValue, i);
            }
          } else {
            bools[0] = (Boolean) oldValue;
          }
          // The new value always goes in the last slot, so elements keep the order in which rows
          // arrive.
          bools[bools.length - 1] = (Boolean) newValue;
          result = Attribute.createAttribute(name, bools);
        }
        break;

      case 'd' :
        {
          Double[] doubles = new Double[valueArrayLength];
          if (isAttributeValueArray) {
            for (int i = 0; i < valueArrayLength - 1; i++) {
              doubles[i] = (Double) Array.get(oldValue, i);
            }
          } else {
            doubles[0] = (Double) oldValue;
          }
          doubles[doubles.length - 1] = (Double) newValue;
          result = Attribute.createAttribute(name, doubles);
        }
        break;

      case 'i' :
        {
          Integer[] ints = new Integer[valueArrayLength];
          if (isAttributeValueArray) {
            for (int i = 0; i < valueArrayLength - 1; i++) {
              ints[i] = (Integer) Array.get(oldValue, i);
            }
          } else {
            ints[0] = (Integer) oldValue;
          }
          ints[ints.length - 1] = (Integer)newValue;
          result = Attribute.createAttribute(name, ints);
        }
        break;

      case 'l' :
        {
          Long[] longs = new Long[valueArrayLength];
          if (isAttributeValueArray) {
            for (int i = 0; i < valueArrayLength - 1; i++) {
              longs[i] = (Long) Array.get(oldValue, i);
            }
          } else {
            longs[0] = (Long) oldValue;
          }
          longs[longs.length - 1] = (Long)newValue;
          result = Attribute.createAttribute(name, longs);
        }
        break;

      case 's' :
        {
          String[] strings = new String[valueArrayLength];
          if (isAttributeValueArray) {
            for (int i = 0; i < valueArrayLength - 1; i++) {
              strings[i] = (String) Array.get(oldValue, i);
            }
          } else {
            strings[0] = (String) oldValue;
          }
          strings[strings.length - 1] = (String)newValue;
          result = Attribute.createAttribute(name, strings);
        }
        break;

      case 't' :
        {
          java.util.Date dates[] = new java.util.Date[valueArrayLength];
          if (isAttributeValueArray) {
            for (int i = 0; i < valueArrayLength - 1; i++) {
              dates[i] = (java.util.Date) Array.get(oldValue, i);
            }
          } else {
            dates[0] = (java.util.Date) oldValue;
          }
          dates[dates.length - 1] = (java.util.Date) newValue;          
          result = Attribute.createAttribute(name, dates);
        }
        break;

      case 'u' :
        {
          String[] userIDs = new String[valueArrayLength];
          if (isAttributeValueArray) {
            for (int i = 0; i < valueArrayLength - 1; i++) {
              userIDs[i] = (String) Array.get(oldValue, i);
            }
          } else {
            userIDs[0] = (String) oldValue;
          }
          userIDs[userIDs.length - 1] = (String) newValue;
          // User ids use the three-argument factory, matching how createOneAttribute builds 'u'
          // attributes.
          result = Attribute.createAttribute(name, userIDs, true);
        }
        break;
        
      default :
        break;
    } // end switch

    return result;
  }

  public void insert(Connection con, long itemId, Attribute one)
    throws SQLException {
    // Wraps one attribute as a non-BO insert with no skip set.
    Attribute[] attrs = new Attribute[1];
    attrs[0] = one;
    insert(itemId, attrs, null, con, null);
  }

  public void remove(Connection con, long itemId, String attributeName)
    throws SQLException {
    // Binds the name exactly as given, without the trimming or OpenSql conversion applied on
    // insert.
    String sql = DELETE_ONE_ATTR_SQL;
    PreparedStatement ps = DatabaseUtil.getPreparedStatement(con, sql);
    try {
      ps.setLong(1, itemId);
      ps.setString(2, attributeName); // ATTRIBUTE_NAME

      int ret = DatabaseUtil.invokeUpdate(ps);
      if (ret != 0) {
        if (location.beDebug()) {
          location.debugT(" successfuly deleted attribute ");
        }
      } else {
        if (location.beDebug()) {
          location.debugT(" no attributes deleted ");
        }
      }
    } finally {
      DatabaseUtil.closeStatement(ps);
    }
  }

  /**
   * updates one Attribute
   * 
   * @param itemId
   * @param attribute
   * @throws SQLException
   */
  public int update(
    Long itemId,
    Attribute attribute,
    Transaction t,
    PreparedStatement ps)
    throws SQLException {
    String sql = UPDATE_ONE_ATTR_SQL;

    boolean myPs = false;
    
    boolean doInvokeUpdate = true;
    try {
    // Runs before a statement is created, so anything it throws leaves no statement to close.
    ItemConstraints.check(attribute);

    if (ps == null) {
      myPs = true;
      ps = DatabaseUtil.getPreparedStatement(t.getConnection(), sql);
    }
    // clear
    ps.setString(2, null);	// STRING_VALUE
    // Clears every value column first because a reused statement keeps the bindings of the
    // previous update.
    ps.setNull(3, Types.NUMERIC); // INT_VALUE
    ps.setTimestamp(4, null); // DATE_VALUE
    ps.setNull(5, Types.FLOAT); // DOUBLE_VALUE
    ps.setString(6, null); // BOOLEAN_VALUE
    ps.setLong(7, itemId.longValue());
    char attrType = attribute.getType();
    // The type is rewritten too, so an update can change the type stored for the name.
    ps.setString(1, new Character(attrType).toString()); // ATTRIBUTE_TYPE
    String attrName = attribute.getName();
    ps.setString(8, attrName); // ATTRIBUTE_NAME
    Object attributeValue = attribute.getValue();

    switch (attrType) {
      case 'b' :
        // Unlike the other cases, the boolean case has no null branch and needs a non-null
        // Boolean.
        ps.setString(6, ItemAccessor.boolToString(((Boolean) attributeValue).booleanValue())); // BOOLEAN_VALUE
        break;

      case 'd' :
        if (attributeValue == null) {
          ps.setNull(5, Types.FLOAT);
        } else {
          ps.setDouble(5, ((Double) attributeValue).doubleValue()); // DOUBLE_VALUE
        }

        break;

      case 'i' :
        if (attributeValue == null) {
          ps.setNull(3, Types.NUMERIC);
        } else {
          ps.setInt(3, ((Integer) attributeValue).intValue()); // INT_VALUE
        }

        break;

      case 'l' :
        if (attributeValue == null) {
          ps.setNull(3, Types.NUMERIC);
        } else {
          ps.setLong(3, ((Long) attributeValue).longValue()); // INT_VALUE
        }

        break;

      case 's' :
        String str =
          ((String) attributeValue) == null ? null : attributeValue.toString();
        if (ConnectionFactory.isOpenSql()) {
          str = SqlUtils.getOpenSqlString(str);
        }
        ps.setString(2, str); // STRING_VALUE
        break;

      case 't' :
        Timestamp date =
          ItemAccessor.convertToSqlDateWithNull((java.util.Date) attributeValue);
        ps.setTimestamp(4, date); // DATE_VALUE
        break;

      case 'u' :
        String userID =
          ((String) attributeValue) == null ? null : (attributeValue).toString();
        if (ConnectionFactory.isOpenSql()) {
          userID = SqlUtils.getOpenSqlString(userID);
        }
        ps.setString(2, userID); // STRING_VALUE
        break;

      default :
        if (location.beDebug()) {
          location.debugT("Unknown attr type " + attrType + " for item id= " + itemId);
        }
        // An unknown type skips execution, so the method returns 0 as if no row matched.
        doInvokeUpdate = false;
    } // end switch

    int ret = 0;
    if (doInvokeUpdate) {
      ret = DatabaseUtil.invokeUpdate(ps);
    }

    if (ret != 0) {
      if (location.beDebug()) {
        location.debugT(
          " Successfuly updated attribute: " + attrName + " with value " + attribute.getStringValue() + " for itemId=" + itemId); 
      }
    } else {
      if (location.beDebug()) {
        location.debugT(" No attributes updated!");
      }
    }
    return ret;
    } finally {
      // Only a statement created in this call is closed; a caller's statement stays open for
      // reuse.
      if (myPs) {
        DatabaseUtil.closeStatement(ps);
      }
    }
  }
}
