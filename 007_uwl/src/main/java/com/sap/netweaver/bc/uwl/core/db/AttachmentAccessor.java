/*
 * Stores, reads and deletes the attachment rows of work items in one table, whose name depends on
 * whether ConnectionFactory reports Open SQL. The single instance is built when the class
 * initializes, and its constructor picks the table name before building every SQL string from it.
 * Callers pass the Connection and own its transaction, since no method here commits. insert clears
 * an item's rows through delete and adds the new ones in one batch, and read maps the fourteen
 * selected columns back into Attachment objects, with the required-reading flag packed into an int
 * column.
 */
package com.sap.netweaver.bc.uwl.core.db;

import com.sap.netweaver.bc.uwl.Attachment;
import com.sap.netweaver.bc.uwl.PriorityEnum;
import com.sap.netweaver.bc.uwl.utils.db.ConnectionFactory;
import com.sap.netweaver.bc.uwl.utils.db.DatabaseUtil;
import com.sap.netweaver.bc.uwl.utils.db.SqlUtils;
import com.sap.tc.logging.Location;

import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public final class AttachmentAccessor {

  /**
   * Created during class initialization, so ConnectionFactory.isOpenSql() is read once and the
   * table choice holds for the life of the class.
   */
  private static AttachmentAccessor instance = new AttachmentAccessor();

  public static AttachmentAccessor getInstance() {
    return instance;
  }

  private static Location location = Location.getLocation(AttachmentAccessor.class.getName());
  // Open SQL uses its own table name
  private String TABLE_NAME =  " KMC_UWL_ITEM_ATTAC ";
  /**
   * The table name must be settled before the SQL strings are built, because each one copies
   * TABLE_NAME here; the spaces around the names act as separators when they are concatenated.
   */
  private AttachmentAccessor() {
    if (!ConnectionFactory.isOpenSql()) {
      TABLE_NAME = " UWL_ITEM_ATTACHMENTS ";
    }
    DELETE_SQL = " delete from  " + TABLE_NAME;
    // ITEM_ID is appended as a bare number, e.g. item 42 gives "... where ITEM_ID=42".
    DELETE_SQL_BY_ID = DELETE_SQL + " where ITEM_ID=";
    // The caller's text follows this open parenthesis, and deleteByNestedSql closes it.
    DELETE_SQL_NESTTED_SQL = DELETE_SQL + " where ITEM_ID in (";

    // This column order fixes the indexes used by read, from ITEM_ID at 1 to ATT_FLAGS at 14.
    SELECT_SQL = " select ITEM_ID, ATT_AUTHOR, ATT_CONNECTOR, ATT_DATE, ATT_DESCRIPTION, ATT_ID, ATT_EXTENSION, ATT_MIMETYPE,"
        + " ATT_NAME, ATT_PRIORITY, ATT_SIZE, ATT_TITLE, ATT_TYPE,ATT_FLAGS " + " from " + TABLE_NAME
        + " where ITEM_ID=";

    SELECT_ID_SQL = " select ATT_ID from " + TABLE_NAME + " where ITEM_ID=";

    // insert sql;
    INSERT_SQL = (" insert into " + TABLE_NAME + " ( "
    // item ITEM_ID, ATT_AUTHOR, ATT_CONNECTOR, ATT_DATE, ATT_DESCRIPTION, ATT_ID, ATT_EXTENSION, ATT_MIMETYPE, ATT_NAME, ATT_PRIORITY, ATT_SIZE, ATT_TITLE, ATT_TYPE,ATT_FLAGS 
        + ALL_FIELDS + " ) values (?,?,? ," + "?,?,?,?,?," + "?,?,?,?,?,? )");
  }

  private final String ALL_FIELDS = "ITEM_ID, ATT_AUTHOR, ATT_CONNECTOR, ATT_DATE, ATT_DESCRIPTION, ATT_ID, ATT_EXTENSION, ATT_MIMETYPE, ATT_NAME, ATT_PRIORITY, ATT_SIZE, ATT_TITLE, ATT_TYPE,ATT_FLAGS ";

  // item ITEM_ID, ATT_AUTHOR, ATT_CONNECTOR, ATT_DATE, ATT_DESCRIPTION, ATT_ID, ATT_EXTENSION, ATT_MIMETYPE, ATT_NAME, ATT_PRIORITY, ATT_SIZE, ATT_TITLE, ATT_TYPE,ATT_FLAGS 
  private final String SELECT_SQL;

  private final String SELECT_ID_SQL;

  private final String DELETE_SQL;

  private final String DELETE_SQL_BY_ID;

  private final String INSERT_SQL;

  private final String DELETE_SQL_NESTTED_SQL;

  /**
   * Bit of ATT_FLAGS that holds Attachment.isRequiredReading().
   */
  private static final byte MASK_READ_REQUIRED = 1;

  /**
   * Returns how many batch entries report exactly one inserted row. Null or empty input returns 0
   * before delete runs, so the existing rows then stay.
   */
  public int insert(long itemId, Attachment[] attachments, Connection con) throws SQLException {
    if (attachments == null || attachments.length == 0) {
      return 0;
    }
    // attachmentSpecifications holds the file names, used to report failed entries of the batch
    int ret = 0;
    int updateCounts[] = null;
    List attachmentSpecifications = new ArrayList();
    PreparedStatement ps = null;
    // delete existing records before inserting.
    delete(itemId, con);
    // The delete has already been issued on con, so if a check or the batch fails below, what
    // happens to the old rows depends on how the caller ends the transaction.
    try {
      ps = DatabaseUtil.getPreparedStatement(con, INSERT_SQL);
      for (int i = 0; i < attachments.length; i++) {
        Attachment attachment = attachments[i];
        try {
          // A failing constraint check stops the whole insert before the batch runs, and the log
          // line identifies the attachment.
          ItemConstraints.check(attachment);
        } catch (SQLException ex) {
          location.debugT(" item id = " + itemId + " Attachment title :" + attachment.getTitle()
              + " Description " + attachment.getDescription());
          throw ex;
        }
        String author = attachment.getAuthor();
        String desc = attachment.getDescription();
        String iid = attachment.getInternalId();
        String extn = attachment.getFileExtension();
        String mime = attachment.getMimeType();
        String fileName = attachment.getFileName();
        String title = attachment.getTitle();
        // An attachment without a file name is stored under its title, and that title is also what
        // attachmentSpecifications records.
        if (fileName == null || fileName.equals("")) {
          fileName = title;
        }
        String connectorId = attachment.getConnectorId();
        // Under Open SQL, each string passes through SqlUtils.getOpenSqlString before binding,
        // except the internal id of WFAttachmentConnector.
        if (ConnectionFactory.isOpenSql()) {
          author = SqlUtils.getOpenSqlString(author);
          desc = SqlUtils.getOpenSqlString(desc);
          // Internal ID of the WF attachment connector is stored unchanged
          if (!"WFAttachmentConnector".equals(connectorId)) {
            iid = SqlUtils.getOpenSqlString(iid);
          }
          extn = SqlUtils.getOpenSqlString(extn);
          mime = SqlUtils.getOpenSqlString(mime);
          fileName = SqlUtils.getOpenSqlString(fileName);
          title = SqlUtils.getOpenSqlString(title);
          connectorId = SqlUtils.getOpenSqlString(connectorId);
        }
        ps.setLong(1, itemId);
        ps.setString(2, author);
        ps.setString(3, connectorId);
        // ITEM_ID, ATT_AUTHOR, ATT_CONNECTOR, ATT_DATE, ATT_DESCRIPTION, ATT_ID, ATT_EXTENSION,
        // ATT_MIMETYPE,
        // ATT_NAME, ATT_PRIORITY, ATT_SIZE, ATT_TITLE, ATT_TYPE
        ps.setTimestamp(4, ItemAccessor.convertToSqlDate(attachment.getCreatedTime()));
        ps.setString(5, desc);
        ps.setString(6, iid);
        ps.setString(7, extn);
        ps.setString(8, mime);
        ps.setString(9, fileName);
        PriorityEnum p = attachment.getPriority();
        // A missing priority is stored as UNDEFINED rather than null, so read always gets a number
        // for getEnumFromInt.
        if (p == null) {
          p = PriorityEnum.UNDEFINED;
        }
        ps.setInt(10, p.getValue());
        ps.setInt(11, attachment.getFileSize());
        ps.setString(12, title);
        ps.setInt(13, attachment.getType());
        ps.setInt(14, convertToFlags(attachment));
        ps.addBatch();
        attachmentSpecifications.add(fileName);
      }
      // In a batch update, if one or more commands fail to execute successfully we get
      // BatchUpdateException. This exception is thrown after executing all the commands in the
      // batch.
      // On getting BatchUpdateException we have to check to see if any of these commands have
      // failed.
      updateCounts = ps.executeBatch();
    } catch (BatchUpdateException e) {
      // The recovered counts and the file names decide whether the partial batch may stand;
      // otherwise the original exception propagates.
      updateCounts = SqlUtils.handleBatchUpdateException(location, e);
      if (!SqlUtils.isOKToCommit(updateCounts, attachmentSpecifications, location)) {
        throw e;
      }
      // Else we continue to commit the transaction.
    } finally {
      DatabaseUtil.closeStatement(ps);
    }
    if (updateCounts != null) {
      // Only counts of exactly 1 are added, e.g. {1, 1, -3} gives 2, and JDBC's SUCCESS_NO_INFO
      // (-2) adds nothing.
      for (int i = (updateCounts.length - 1); i >= 0; i--) {
        if (updateCounts[i] == 1) {
          ret++;
        }
      }
    }
    return ret;
  }

  private int convertToFlags(Attachment attachment) {
    int ret = 0; // Currently one bit is only supported.
    if (attachment.isRequiredReading())
      ret |= MASK_READ_REQUIRED;
    return ret;
  }

  private void convertFromFlags(int flags, Attachment attachment) {
    // Only bit 0 is tested, so flags 3 gives true and flags 2 gives false.
    boolean required = (flags & MASK_READ_REQUIRED) == 1;
    attachment.setRequiredReading(required);
  }

  /**
   * Returns the item's attachments newest first by ATT_DATE, or null rather than an empty array
   * when the item has none.
   */
  public Attachment[] read(long itemId, Connection con) throws SQLException {
    String sql = SELECT_SQL + itemId + " ORDER BY ATT_DATE DESC ";
    ResultSet resultSet = null;
    Statement statement = null;
    try {
      statement = con.createStatement();
      resultSet = statement.executeQuery(sql);

      List list = null;
      while (resultSet.next()) {
        if (list == null) {
          list = new ArrayList();
        }
        // Arguments are taken by column index from SELECT_SQL, so the select list and these
        // indexes must change together.
        Attachment attachment = new Attachment(resultSet.getString(3), // connector id
            resultSet.getInt(13), resultSet.getString(12), // title
            resultSet.getString(5), // desc
            resultSet.getString(6), // internal id
            resultSet.getString(2), // author
            resultSet.getTimestamp(4), PriorityEnum.getEnumFromInt(resultSet.getInt(10)), resultSet
                .getString(9), // file name
            resultSet.getString(7), // file ext.
            resultSet.getString(8), // mime type
            resultSet.getInt(11) // size
        );
        int flags = resultSet.getInt(14);
        convertFromFlags(flags, attachment);
        list.add(attachment);
      }
      if (list == null) {
        return null;
      }
      Attachment ret[] = new Attachment[list.size()];
      list.toArray(ret);
      return ret;
    } finally {
      DatabaseUtil.freeResources(statement, resultSet);
    }
  }

  /**
   * Checks for any attachment id first and returns 0 without issuing the delete when the item has
   * no rows; otherwise returns the deleted row count.
   */
  public int delete(long itemId, Connection con) throws SQLException {
    String selSql = SELECT_ID_SQL + itemId;
    ResultSet resultSet = null;
    Statement statement = null;
    try {
      statement = con.createStatement();
      resultSet = statement.executeQuery(selSql);

      if (!resultSet.next())
        return 0;
    } finally {
      DatabaseUtil.freeResources(statement, resultSet);
    }
    String sql = DELETE_SQL_BY_ID + itemId;
    int ret = DatabaseUtil.invokeUpdate(con, sql);
    return ret;
  }

  /**
   * Returns the statement that delete would run, without executing it or checking for rows.
   */
  public String getDeleteSql(long itemId) {
    String sql = DELETE_SQL_BY_ID + itemId;
    return sql;
  }

  /**
   * nestedSql must yield item ids, such as a subquery, because it is placed as written inside
   * "ITEM_ID in ( ... )".
   */
  public int deleteByNestedSql(String nestedSql, Connection con) throws SQLException {
    String sql = DELETE_SQL_NESTTED_SQL + nestedSql + " ) ";
    int ret = DatabaseUtil.invokeUpdate(con, sql);
    return ret;
  }

  public String getDeleteByNestedSql(String nestedSql) throws SQLException {
    String sql = DELETE_SQL_NESTTED_SQL + nestedSql + " ) ";
    return sql;
  }

  /**
   * Removes every row of the attachment table, for all items, and returns the row count.
   */
  public int erase(Connection con) throws SQLException {

    if (location.bePath()) {
      location.pathT("Entering method: erase(Connection con)");
    }
    if (location.beDebug()) {
      location.debugT("Erasing attachments {" + DELETE_SQL + "}");
    }
    int ret = DatabaseUtil.invokeUpdate(con, DELETE_SQL);
    if (location.bePath()) {
      location.pathT("Exiting method: erase(Connection con)");
    }
    return ret;
  }

}
