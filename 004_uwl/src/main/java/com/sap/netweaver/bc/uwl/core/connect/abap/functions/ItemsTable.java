/*
 * Converts the rows of the item table returned by the back end into per-user maps.
 * buildUsersToItemsMap yields a map from back end user id to an ItemCollection of Item objects,
 * and buildUsersToDelItemsMap yields a map from back end user id to a list of external ids of
 * deleted items. The public overloads wrap a JCo table, a connector record set or a result set in
 * a RecordSet, so one row loop serves all three sources. Back end ids in the creator, substitute,
 * forwarder and escalator columns are mapped where a mapping exists, and addAttributes reads each
 * row's nested attribute table into its item.
 */
package com.sap.netweaver.bc.uwl.core.connect.abap.functions;

import com.sap.conn.jco.JCoTable;
import com.sap.netweaver.bc.uwl.Attribute;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ItemCollection;
import com.sap.netweaver.bc.uwl.PriorityEnum;
import com.sap.netweaver.bc.uwl.StatusEnum;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.r3.R3Mapping;
import com.sap.tc.logging.Location;
import com.sapportals.connector.ConnectorException;
import com.sapportals.connector.execution.structures.IRecordSet;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.resource.cci.ResultSet;

public final class ItemsTable {
  private static Location location = Location.getLocation(ItemsTable.class.getName());

  /**
   * Builds the map of users to items from the nested table that comes as result of the call to
   * R/3. User ids returned by R/3 are mapped where such a mapping exists.
   * 
   * @return
   */
  private static Map buildUsersToItemsMap(String connector, String system, RecordSet items) {
    Map ret = new HashMap();
    if (items == null) {
      return ret;
    }
    ItemCollection currentList = null;
    String currentUser = null;

    // The debug check is read once before the loop instead of once per row.
    boolean bInfo = location.beDebug();
    R3Mapping r3Mapping = R3Mapping.getInstance();
    
    if (items != null && items.size() > 0) {
      while (items.nextRow()) {
        final String user = items.getUpperCaseString("USER_ID");
        if (user == null) {
          location.infoT(" user id passed is null for System:" + system);
          continue;
        }

        // Consecutive rows of the same user reuse the current collection without a map lookup. A
        // user whose rows are not contiguous is found again through ret.get, so rows are never
        // split across two collections.
        if (!user.equals(currentUser)) {
          currentUser = user;
          currentList = (ItemCollection) ret.get(user);
          if (currentList == null) {
            if (bInfo) {
              location.infoT(" User " + user + " has items ");
            }
            currentList = new ItemCollection();
            // The user's collection is stored before the mandatory-field check, so a user whose
            // rows are all skipped still maps to an empty collection.
            ret.put(user, currentList);
          }
        }
        final String externalId = items.getString("EXTERNAL_ID");
        final String extlType = items.getString("EXTERNAL_TYPE");
        final String subject = items.getString("SUBJECT");
        // Rows without an external id, an external type or a subject are skipped with a warning
        // and produce no item.
        if (externalId == null || extlType == null || subject == null) {
            Logger.CONNECTOR.warningT(location," Mandatory fields are not filled externalId=(" + externalId + ") userid=" + user + ";extlType:"
                + extlType + ";subject:" + subject);
          continue;
        }

        if (bInfo) {
          location.infoT(" User " + user + " has item with externalId:" + externalId);
        }
        
        String str = items.getString("PRIORITY");
        // A missing priority defaults to NORMAL, and a missing or unrecognised status text ends as
        // NEW through the null check below.
        PriorityEnum prio = PriorityEnum.NORMAL;
        if (str != null) {
          prio = PriorityEnum.getEnumFromKey(str);
        }
        StatusEnum status = null;
        str = items.getString("STATUS");
        if (str != null) {
          status = StatusEnum.getEnumFromText(str);
        }

        if (status == null) {
          status = StatusEnum.NEW;
        }
        
        String dueTimeStr = items.getString("DUE_TIME");
        Date dueTime = null;
        // A due time whose text begins with "0" is treated as unset and left null rather than
        // converted.
        if (dueTimeStr != null && !dueTimeStr.startsWith("0")) {
          dueTime = r3Mapping.convertWFLongTimeStamp(dueTimeStr);
        }
        
        String creatorId = null;
        String r3uid = items.getString("CREATOR_ID");
        if (r3uid != null && r3uid.length() > 0) {
          // The creator keeps the raw back end id when no mapping is available, and the same
          // fallback is used for the substitute, forwarder and escalator fields below.
          creatorId = r3Mapping.manageUserId(r3uid, system); 
          if (creatorId == null) {
            creatorId = r3uid;
          }
        } 
        
        final Item oneItem = new Item(
            connector, 
            system, 
            externalId, 
            user, 
            items.getInt("ATTACHMENT_COUNT"), 
            r3Mapping.convertWFLongTimeStamp(items.getString("CREATED_TIME")), 
            creatorId, 
            dueTime, 
            items.getString("EXTERNAL_OBJECT_ID"), 
            extlType, 
            items.getString("ITEM_TYPE"),
            prio, 
            status, 
            subject);
        
        oneItem.setDescription(items.getString("DESCRIPTION"));
        r3uid = items.getString("SUBSTITUTED_FOR");
        if (r3uid != null && r3uid.length() > 0) {
          String mappedId = r3Mapping.manageUserId(r3uid, system);
          if (mappedId == null) {
            mappedId = r3uid;
          }
          oneItem.setSubstitutedFor(mappedId);
        }
        
        r3uid = items.getString("FORWARDED_BY");
        if (r3uid != null && r3uid.length() > 0) {
          String mappedId = r3Mapping.manageUserId(r3uid, system);
          if (mappedId == null) {
            mappedId = r3uid;
          }
          oneItem.setForwardedBy(mappedId);
        }
        
        r3uid = items.getString("ESCALATED_BY");
        if (r3uid != null && r3uid.length() > 0) {
          String mappedId = r3Mapping.manageUserId(r3uid, system);
          if (mappedId == null) {
            mappedId = r3uid;
          }
          oneItem.setEscalatedBy(mappedId);
        }
        
        oneItem.setExecutionUrl(items.getString("EXECUTION_URL"));
        
        // Additional attributes. In case of cursor based access the nested table has to contain the additional attributes.
        // Also make sure not to read it twice !!!
        if (currentList.findByExtId(oneItem.getExternalId()) == null) {
          addAttributes(items, oneItem);

          currentList.add(oneItem);

        }
      }
    }
    return ret;
  }
  
  
  /**
   * Collects, per back end user id, the external ids of deleted items. Rows without a user id or
   * an external id are skipped, and as with items, a user whose rows are all skipped maps to an
   * empty list.
   */
  public static Map buildUsersToDelItemsMap(String connector, String system, RecordSet delItems) throws ConnectorException {
    Map ret = new HashMap();
    if (delItems == null) {
      return ret;
    }
    List currentList = null;
    String currentUser = null;
    

    boolean bInfo = location.beDebug();
    
      while (delItems.nextRow()) {
        final String user = delItems.getUpperCaseString("USER_ID");
        if (user == null) {
          location.infoT(" user id passed is null for System:" + system);
          continue;
        }

        if (!user.equals(currentUser)) {
          currentUser = user;
          currentList = (List) ret.get(user);
          if (currentList == null) {
              if (bInfo) {
                location.infoT(" First item entry for user <" + user +">");
              }
              currentList = new ArrayList();
              ret.put(user, currentList);
          }
        }
        final String externalId = delItems.getString("EXTERNAL_ID");
        if (externalId == null) {
          Logger.CONNECTOR.warningT(location," Exterinal id of the deleted item missing for user <" + user +">");
          continue;
        }

        
        if (bInfo) {
          location.infoT(" User " + user + " has deleted item with externalId:" + externalId);
        }

        currentList.add(externalId);
      }
    return ret;
  }

  public static Map buildUsersToItemsMap(String connector, String system, JCoTable items) {
    return buildUsersToItemsMap(connector, system, new RecordSet(items));
  }
  
  public static Map buildUsersToItemsMap(String connector, String system, IRecordSet items) throws ConnectorException {
    return buildUsersToItemsMap(connector, system, new RecordSet(items));
  }
  
  public static Map buildUsersToItemsMap(String connector, String system, ResultSet items) throws SQLException {
    return buildUsersToItemsMap(connector, system, new RecordSet(items));
  }
  
  
  public static Map buildUsersToDelItemsMap(String connector, String system, JCoTable items) throws ConnectorException {
    return buildUsersToDelItemsMap(connector, system, new RecordSet(items));
  }
    
  public static Map buildUsersToDelItemsMap(String connector, String system, IRecordSet items) throws ConnectorException {
    return buildUsersToDelItemsMap(connector,system, new RecordSet(items));
  }
    
  /**
   * Reads the nested ADDTL_ATTRIBUTES table of the current row into the item. The value
   * "processor" sets the processor field, a TYPE of "D" reads the value as a date, and repeated
   * names are merged into an array of values.
   */
  public static void addAttributes(RecordSet table, Item oneItem) {
    // Additional attributes. In case of cursor based access the nested table has to contain the
    // additional attributes.

    // Evaluate processor attribute as add. attribute
    final RecordSet theNestedAttrTbl = table.getRecordSet("ADDTL_ATTRIBUTES");
    // A row without a nested attribute table leaves the item without additional attributes.
    if (null == theNestedAttrTbl) {
      return;
    }
    while (theNestedAttrTbl.nextRow()) {
      final String name = theNestedAttrTbl.getString("NAME");
      if (null == name) {
        continue;
      }
      Object val = theNestedAttrTbl.getString("VALUE");
      // Attributes with no name or no value are ignored.
      if (null == val) {
        continue;
      }
      if ("processor".equals(name)) {
        oneItem.setProcessor((String) val);
      } else {
        // check for date
        final String wfType = theNestedAttrTbl.getString("TYPE");
        if ("D".equals(wfType)) {
          val = theNestedAttrTbl.getDate("VALUE");
          // A date-typed attribute whose value cannot be read as a date is skipped instead of
          // being stored as text.
          if (null == val) {
            continue;
          }
        }
        Attribute tempAttr = oneItem.getAttribute(name);
        if (null == tempAttr) {
          oneItem.addAttribute(Attribute.createAttribute(name, val));
          continue;
        }
        Object existingAttValue = tempAttr.getValue();
        if (null == existingAttValue) {
          oneItem.addAttribute(Attribute.createAttribute(name, val));
          continue;
        }
        Object[] newValues;
        // Values of one name accumulate as an array. For example, "A" then "B" gives ["A","B"],
        // and a third value "C" gives ["A","B","C"].
        if (existingAttValue.getClass().isArray()) {
          
          Object[] existArray = (Object[]) existingAttValue;
          if (0 == existArray.length) {
            oneItem.addAttribute(Attribute.createAttribute(name, val));
            continue;
          }

          // A new value is appended only if its class name matches that of the first stored value,
          // so text and dates are never mixed under one name.
          if (!existArray[0].getClass().getName().equals(val.getClass().getName())) {
            Logger.CONNECTOR.warningT(location," Classes of attribute values do not match. Existing class is "
                + existArray[0].getClass() + " and new attribute value class is " + val.getClass());
            continue;
          }
          // Append the new value to a copy of the existing values
          Vector valuesV = new Vector();
          valuesV.addAll(Arrays.asList(existArray));
          valuesV.add(val);
          int newNumValues = existArray.length + 1;
          
          newValues = new Object[newNumValues];
          valuesV.toArray(newValues);
          
          oneItem.addAttribute(Attribute.createAttribute(name, newValues));
        } else {
          // In case of only one value you have to create an array anyway
          if (!(val.getClass().getName().equals(existingAttValue.getClass().getName()))) {
            Logger.CONNECTOR.warningT(location," Classes of attribute values do not match. Existing class is "
                + existingAttValue.getClass() + " and new attribute value class is "
                + val.getClass());
            continue;
          }
          
          newValues = new Object[]{existingAttValue, val};
          oneItem.addAttribute(Attribute.createAttribute(name, newValues));
        }

        oneItem.addAttribute(Attribute.createAttribute(name, newValues));
      }
    }
  }

}
