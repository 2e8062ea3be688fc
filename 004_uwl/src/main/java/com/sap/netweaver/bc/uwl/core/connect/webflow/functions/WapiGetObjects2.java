/*
 * Calls the backend function SAP_WAPI_GET_OBJECTS for one work item in one system and exposes the
 * item's leading object and its full list of attached objects. The constructor decides once,
 * through BackendInfo, whether the system uses the newer object structure. That flag picks the
 * export structure (LEADING_OBJECT or LEADING_OBJECT_2), the table (OBJECTS or OBJECTS_2) and the
 * fields that are read (INSTID, TYPEID and CATID, or OBJECT_ID). The leading object structure is
 * cached in mLeadingObjectData: each getter fetches it on first use, and getAllObjects overwrites
 * it from its own call. Blank results become null, and failures are logged and rethrown as
 * ConnectorException.
 */
package com.sap.netweaver.bc.uwl.core.connect.webflow.functions;

import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoParameterList;
import com.sap.conn.jco.JCoStructure;
import com.sap.conn.jco.JCoTable;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.core.connect.webflow.util.BackendInfo;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.r3.R3SystemInfo;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.LoggingUtilities;
import com.sap.tc.logging.SimpleLogger;
import com.sapportals.connector.execution.structures.IRecordSet;

import java.util.HashSet;
import java.util.Set;

/**
 * One instance is bound to a single work item and system; once the leading object data is cached
 * it is reused by every getter and is only replaced by getAllObjects.
 */
public final class WapiGetObjects2 {

  /**
   * Name of the import parameter that carries the work item id into the function call; both
   * backend calls in this class set it.
   */
  public static final String WORKITEM_ID = "WORKITEM_ID";

  private static Location location = Location.getLocation(WapiGetObjects.class.getName());
  private static Category category = Category.SYSTEM;
  /**
   * DCName and CSNName are resolved per instance from the class loader and passed to every
   * SimpleLogger call to tag its messages.
   */
  private final String DCName = LoggingUtilities.getDcNameByClassLoader(WapiGetObjects2.class.getClassLoader());
  private final String CSNName = LoggingUtilities.getCsnComponentByDCName(DCName);

  /**
   * Captured once at construction; getAllObjects declares its own local debug from a fresh
   * beDebug() check, and the getters query location directly.
   */
  private final boolean debug;
  private String workItem;
  private String system;
  /**
   * Fixed for the instance's lifetime, so every structure, table and field choice below follows
   * this one value.
   */
  private final boolean newSystem;

  /**
   * Null until the first fetch; it holds the export structure chosen by newSystem.
   */
  private JCoStructure mLeadingObjectData;

  /**
   * The backend capability check runs here, so a constructed instance never has to repeat it.
   */
  public WapiGetObjects2(String systemName, String workItemId) {
    system = systemName;
    workItem = workItemId;
    // check if this system supports new object structure.
    newSystem = BackendInfo.supportNewObjectStructure(system, "WebFlowConnector");
    debug = location.beDebug();
    if (debug) {
      // With newSystem true the text is "new ", otherwise "old"; it fills the second placeholder
      // of the log message.
      String txt = (newSystem ? "new ":"old");
      location.debugT("System " + system + " supports"+txt+" object structure");
      SimpleLogger.log(300, category, location, DCName, CSNName,
          "EP.uwl.pl0016", "System <{0}> supports <{1}> object structure", new Object[] { system, txt });
    }
  }

  /**
   * A new system returns INSTID as stored, while an old system trims OBJECT_ID and drops its first
   * 20 characters. For example, a trimmed 30-character OBJECT_ID yields its last 10 characters. A
   * non-blank value of 20 characters or fewer is logged as invalid and gives null.
   */
  public String getLeadingObjectId() throws ConnectorException {
    // The fetch sits outside the try below, so a failed fetch propagates its own
    // ConnectorException without being logged again here.
    if (mLeadingObjectData == null) {
      mLeadingObjectData = getLeadingObjectData();
    }
    String leadId = null;

    try {
      if (newSystem) {
        leadId = mLeadingObjectData.getString("INSTID");
      } else {
        leadId = mLeadingObjectData.getString("OBJECT_ID");
        if (leadId != null) {
          leadId = leadId.trim();
          if (leadId.length() == 0) {
            leadId = null;
          } else if (leadId.length() > 20) {
            leadId = leadId.substring(20);
          } else {
            Logger.logItemWarning(location, Logger.CONNECTOR_WEBFLOW, workItem, system,
                "Invalid leading object entry " + leadId + " from old system.");
            SimpleLogger.log(400, category, location, DCName, CSNName,
                "EP.uwl.pl0037", "Invalid leading object entry <{0}> from old system", new Object[] { leadId });
            leadId = null;
          }
        }
      }
    } catch (Exception e) {
      // Any failure while reading the structure field is logged and wrapped, so callers only have
      // to handle ConnectorException.
      Logger.logItemExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, workItem, system,
          "Problem in looking up leading object id", e);
      SimpleLogger.log(400, category, location, DCName, CSNName,
          "EP.uwl.pl0017", "Problem in looking up leadig object id <{0}>", new Object[] { e });
      throw new ConnectorException(e);
    }
    // This check also covers a blank INSTID from a new system, which is not trimmed above; a
    // non-blank INSTID is returned untrimmed.
    if ((leadId == null) || (leadId.trim().length() == 0)) {
      if (location.beDebug()) {
        location.debugT("getLeadingObjectId()", "Empty leading object id for item " + workItem
            + " in system " + system);
        SimpleLogger.log(300, category, location, DCName, CSNName,
            "EP.uwl.pl0018", "Empty leading object id for item <{0}> in system <{1}>", new Object[] { workItem, system });
      }
      leadId = null;
    }
    return leadId;
  }

  /**
   * Only new systems carry a type. The data is still fetched before the newSystem check, so an old
   * system costs one backend call before null is returned.
   */
  public String getLeadingObjectType() throws ConnectorException {
    if (mLeadingObjectData == null) {
      mLeadingObjectData = getLeadingObjectData();
    }
    String leadType = null;
    try {
      // check if we have entry for lead type
      if (!newSystem) {
        //lead type not retrieved 
        if (location.beDebug()) {
          location.debugT("getLeadingObjectType()", "No leading object type info for object in old system "
              + system);
          SimpleLogger.log(300, category, location, DCName, CSNName,
          "EP.uwl.pl0019", "No leading object type for object in old system <{0}>", new Object[] { system });
        }
        return null;
      }
      // for new system
      leadType = mLeadingObjectData.getString("TYPEID");
    } catch (Exception e) {
      Logger.logItemExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, workItem, system,
          "Problem in looking up leading object type", e);
      SimpleLogger.log(400, category, location, DCName, CSNName,
          "EP.uwl.pl0020", "Problem in looking up leading object type for workitem <{0}> in system <{1}>", new Object[] { workItem, system });
      throw new ConnectorException(e);
    }
    // Treats null, empty and whitespace-only values the same way, so callers only need to test for
    // null.
    if ((leadType == null) || (leadType.trim().length() == 0)) {
      if (location.beDebug()) {
        location.debugT("getLeadingObjectType()", "Empty leading object type for item " + workItem
            + " in system " + system);
      SimpleLogger.log(300, category, location, DCName, CSNName,
      "EP.uwl.pl0021", "Empty leading object for item <{0}> in system <{1}>", new Object[] { workItem, system });
      }
      leadType = null;
    }
    return leadType;
  }

  /**
   * Mirrors getLeadingObjectType but reads CATID, which only new systems provide; an old system
   * yields null after the data has been fetched.
   */
  public String getLeadingObjectCategory() throws ConnectorException {
    if (mLeadingObjectData == null) {
      mLeadingObjectData = getLeadingObjectData();
    }
    String leadCat = null;
    try {
      // category is only available from new systems
      if (!newSystem) {
        //lead category not retrieved 
        if (location.beDebug()) {
          location.debugT("getLeadingObjectCategory()", "No leading category info for object in old system "
              + system);
          SimpleLogger.log(300, category, location, DCName, CSNName,
          "EP.uwl.pl0022", "No leading category for object in old system <{0}>", new Object[] { system });
        }
        return null;
      }
      // for new system
      leadCat = mLeadingObjectData.getString("CATID");
    } catch (Exception e) {
      Logger.logItemExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, workItem, system,
          "Problem in looking up leading object category", e);
      SimpleLogger.log(300, category, location, DCName, CSNName,
      "EP.uwl.pl0023", "Problem in looking up leading object category for workitem <{0}> in system <{1}>", new Object[] { workItem, system });
      throw new ConnectorException(e);
    }
    if ((leadCat == null) || (leadCat.trim().length() == 0)) {
      if (location.beDebug()) {
        location.debugT("getLeadingObjectCategory()", "Empty leading object category for item " + workItem
            + " in system " + system);
        SimpleLogger.log(300, category, location, DCName, CSNName,
        "EP.uwl.pl0024", "Empty leading object category for item <{0}> in system <{1}>", new Object[] { workItem, system });
      }
      leadCat = null;
    }
    return leadCat;
  }

  /**
   * The inverse of the category and type getters: only old systems yield a value. OBJECT_ID is
   * returned raw, still carrying the 20-character prefix that getLeadingObjectId strips.
   */
  public String getLeadingObjectValue() throws ConnectorException {
    if (mLeadingObjectData == null) {
      mLeadingObjectData = getLeadingObjectData();
    }
    String leadInternalValue = null;
    try {
      // internal value is only available from old systems
      if (newSystem) {
        //lead value not retrieved 
        if (location.beDebug()) {
          location.debugT("getLeadingObjectValue()", "Leading object internal value not retrieved from new system "
              + system);
          SimpleLogger.log(300, category, location, DCName, CSNName,
          "EP.uwl.pl0025", "Leading object value not retrieved from new system <{0}>", new Object[] { system });
        }
        return null;
      }
      // for old system
      leadInternalValue = mLeadingObjectData.getString("OBJECT_ID");
    } catch (Exception e) {
      Logger.logItemExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, workItem, system,
          "Problem in looking up leading object category", e);
      SimpleLogger.log(400, category, location, DCName, CSNName,
      "EP.uwl.pl0026", "Problem in looking up leading object category for workitem <{0}> in system <{1}>", new Object[] { workItem, system });
      throw new ConnectorException(e);
    }
    if ((leadInternalValue == null) || (leadInternalValue.trim().length() == 0)) {
      if (location.beDebug()) {
        location.debugT("getLeadingObjectCategory()", "Empty leading object category for item " + workItem
            + " in system " + system);
        SimpleLogger.log(300, category, location, DCName, CSNName,
        "EP.uwl.pl0027", "Empty leading object category for item <{0}> in system <{1}>", new Object[] { workItem, system });
      }
      leadInternalValue = null;
    }
    return leadInternalValue;
  }

  /**
   * Creates a destination and a function for each call, passes the work item id, executes, and
   * returns the leading object structure matching newSystem. It does not cache the result itself;
   * the public getters store what it returns.
   */
  private JCoStructure getLeadingObjectData() throws ConnectorException {
    // create a JCoConnection to backend system
    JCoDestination jCoDestination = null;
    
    try {
      jCoDestination = R3SystemInfo.createJCoDestination(system,"WebFlowConnector");
      JCoFunction function = R3SystemInfo.createJCOFunction("SAP_WAPI_GET_OBJECTS", system, "WebFlowConnector");    	
      JCoParameterList ipList = function.getImportParameterList();            
      ipList.setValue(WORKITEM_ID, workItem);
      function.execute(jCoDestination);
      // The structure name has to match the field names the getters read: OBJECT_ID lives in
      // LEADING_OBJECT, and INSTID, TYPEID and CATID live in LEADING_OBJECT_2.
      if (!newSystem) {
        return function.getExportParameterList().getStructure("LEADING_OBJECT");
      } else {
        return function.getExportParameterList().getStructure("LEADING_OBJECT_2");
      }
    } catch (ConnectorException e) {
      Logger.logItemExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, workItem, system,
          "Problem in looking up leading object data", e);
      SimpleLogger.log(400, category, location, DCName, CSNName,
      "EP.uwl.pl0028", "Problem in looking up leading object data for workitem <{0}> in system <{1}>", new Object[] { workItem, system });
      throw e;
    } catch (Exception e) {
      Logger.logItemExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, workItem, system,
          "Problem in looking up leading object data", e);
      SimpleLogger.log(400, category, location, DCName, CSNName,
      "EP.uwl.pl0029", "Problem in looking up leading object data for workitem <{0}> in system <{1}>", new Object[] { workItem, system });
      throw new ConnectorException(e);
    }
  }
  
  /**
   * A single backend call both refreshes the cached leading object data and supplies the object
   * table. It returns a WapiCollection built from that table, the leading object id and the
   * newSystem flag.
   */
  public WapiCollection getAllObjects(boolean uniqueObjectIdsOnly) throws ConnectorException {
    boolean debug = location.beDebug();
    // create a JCoConnection to backend system
    JCoDestination jCoDestination = null;
    
    try {
      jCoDestination = R3SystemInfo.createJCoDestination(system,"WebFlowConnector");
      JCoFunction function = R3SystemInfo.createJCOFunction("SAP_WAPI_GET_OBJECTS", system, "WebFlowConnector");    	
      JCoParameterList ipList = function.getImportParameterList();            
      ipList.setValue(WORKITEM_ID, workItem);
      function.execute(jCoDestination);
      if (!newSystem) {
        // The cache is filled before getLeadingObjectId runs, so that method reads this call's
        // result and makes no second backend call.
        mLeadingObjectData = function.getExportParameterList().getStructure("LEADING_OBJECT");
      } else {
        mLeadingObjectData = function.getExportParameterList().getStructure("LEADING_OBJECT_2");
      }

      
      // A ConnectorException thrown here reaches the first catch below and is logged a second
      // time, on top of the getter's own logging.
      String leadId = getLeadingObjectId();
      if (debug) {
        location.infoT("Leading object value for item <" + workItem + "> is " + leadId);
        SimpleLogger.log(300, category, location, DCName, CSNName,
        "EP.uwl.pl0030", "Leading object value for item <{0}> is {1}", new Object[] { workItem, leadId });
      }
      
 	 // The table is chosen by the same flag as the structure, so the rows and the leading id come
 	 // from the same layout.
 	 JCoTable allObjects = null;
 	 if(newSystem)
 	 	allObjects = function.getTableParameterList().getTable("OBJECTS_2");
 	 else
		allObjects = function.getTableParameterList().getTable("OBJECTS");

      // This branch only writes a debug message; the table is handed to WapiCollection unchanged
      // either way.
      if (!uniqueObjectIdsOnly) {
        if (debug) {
          location.infoT("No filtering of duplicate (if any) object instances");
          SimpleLogger.log(300, category, location, DCName, CSNName,
          "EP.uwl.pl0031", "No filtering of duplicate (if any) object instances", new Object[0]);
        }
      }
      WapiCollection ret = new WapiCollection(allObjects, leadId, newSystem);

      return ret;
    } catch (ConnectorException ex) {
      Logger.logItemExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, workItem, system,
          "Problem in looking up All objects", ex);
      SimpleLogger.log(400, category, location, DCName, CSNName,
      "EP.uwl.pl0032", "Problem in looking up all objects for workitem <{0}> in system <{1}>", new Object[] { workItem, system });
      throw ex;
    } catch (Exception e) {
      Logger.logItemExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, workItem, system,
          "Problem in looking up All objects", e);
      SimpleLogger.log(400, category, location, DCName, CSNName,
      "EP.uwl.pl0033", "Problem in looking up all objects for workitem <{0}> in system <{1}>", new Object[] { workItem, system });
      throw new ConnectorException(e);
    }
  }

  /**
   * Removes, in place, every row whose key repeats a key from an earlier row, so the first
   * occurrence is kept. For new systems the key is INSTID followed by TYPEID. For old systems it
   * is OBJECT_ID without its 20-character prefix, and rows too short for that are skipped but left
   * in the set.
   */
  private IRecordSet filterUniqueIds(IRecordSet recordSet) throws com.sapportals.connector.ConnectorException {
    Set uniqueIds = new HashSet();
    String idToCheck = (newSystem ? "INSTID" : "OBJECT_ID");
    // rows will be deleted in the record set as and when we encounter
    // duplicates
    // seek to last position to get number of rows
    recordSet.last();
    int length = recordSet.retrieveRow();
    // seek back to before first
    recordSet.beforeFirst();
    for (int i = 0; i < length; i++) {
      // move to next row
      recordSet.next();
      // get object id to check for uniqueness
      String eid = recordSet.getString(idToCheck);
      // Old-system ids get the same prefix cut as in getLeadingObjectId, so object keys compare
      // the same way as the leading id.
      if (!newSystem) {
        // strip the 20-character prefix from the object id
        if (eid != null && eid.length() > 20) {
          eid = eid.substring(20);
        } else {
          // entry too short, skip it
          Logger.logItemWarning(location, Logger.CONNECTOR_WEBFLOW, workItem, system,
              "Invalid object entry <" + eid + "> from old system. Ignored.");
          SimpleLogger.log(400, category, location, DCName, CSNName,
          "EP.uwl.pl0034", "Invalid object entry <{0}> from old system. Ignored.", new Object[] { eid });
          eid = null;
          // The short row is not deleted and its id is not recorded, so a later row with the same
          // short value is also skipped, not removed.
          continue;
        }
      } else {
        // after appending typeid
        if (eid != null) {
          String typID = recordSet.getString("TYPEID");
          // Appending the type means the same instance id under two types counts as two objects:
          // "A1" with "T1" gives "A1T1" and with "T2" gives "A1T2".
          eid = eid + typID;
        }
      }
      // A null key is neither recorded nor compared, so rows without an id always stay.
      if (eid != null) {
        // check if in backlog
        if (uniqueIds.contains(eid)) {
          // found duplicate;
          if (debug) {
            location.infoT("Workitem <" + workItem + "> has duplicate object instance <"
                + recordSet.getString("DESCRIPT") + "> with internal id <" + eid + ">",
                "lookupObjects()");
            SimpleLogger.log(300, category, location, DCName, CSNName,
            "EP.uwl.pl0035", "Workitem <{0}> has duplicate object instance <{1}> with internal id <{2}>, lookupObjects()", new Object[] { workItem, recordSet.getString("DESCRIPT"), eid });
          }
          // delete this row
          recordSet.deleteRow();

          // modify length
          length = length - 1;
          // modify i to crank back
          i = i - 1;
          // move to previous row
          recordSet.previous();
          // The deleted row shrinks the set, so length and i were both reduced and the cursor
          // moved back one row. For example, with 5 rows and a duplicate at i = 2, length becomes
          // 4 and i becomes 1. The loop's i++ and next() then read the row that moved into the
          // deleted row's place.
          continue;
        }
        // process fresh object
        uniqueIds.add(eid);
      }
    }
    // The same record set that was passed in is returned, now without the duplicate rows.
    return recordSet;
  }
}
