/*
 * Reads the business objects attached to a workflow work item by running SAP_WAPI_GET_OBJECTS on a
 * backend system, and exposes the leading object's id, type, category and raw value, plus a
 * collection of all objects. The constructor asks BackendInfo once whether the system uses the
 * newer object structure. That flag then picks which output fields are read: LEADING_OBJECT_2,
 * OBJECTS_2, INSTID, TYPEID and CATID versus LEADING_OBJECT, OBJECTS and OBJECT_ID. The
 * leading-object record is cached in a field; getAllObjects fills it from its own call, otherwise
 * the first getter fetches it through a separate call. Backend errors are logged and rethrown as
 * ConnectorException.
 */
package com.sap.netweaver.bc.uwl.core.connect.webflow.functions;

import com.sap.netweaver.bc.uwl.ErrorMessages;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.core.connect.webflow.util.BackendInfo;
import com.sap.netweaver.bc.uwl.core.connect.webflow.util.ObjectLink;
import com.sap.netweaver.bc.uwl.core.connect.webflow.util.ObjectLinkException;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.r3.ITransaction;
import com.sap.netweaver.bc.uwl.utils.r3.ITransactionFactory;
import com.sap.netweaver.bc.uwl.utils.r3.Transaction;
import com.sap.netweaver.bc.uwl.utils.r3.TransactionFactory;
import com.sap.tc.logging.Location;
import com.sapportals.connector.execution.structures.IRecord;
import com.sapportals.connector.execution.structures.IRecordSet;

import java.util.HashSet;
import java.util.Set;

import javax.resource.cci.MappedRecord;

/**
 * This class can read the OBJECTS and LEADING_OBJECT from
 * the work item container.
 */
public final class WapiGetObjects {
    /**
     * Leading-object record from a SAP_WAPI_GET_OBJECTS result; it stays null until a getter or
     * getAllObjects fills it, and while it is null each getter fetches it again.
     */
    private IRecord mLeadingObjectData;
    /**
     * Creates the transactions used by getAllObjects and is handed to BackendInfo for the
     * structure check; getLeadingObjectData builds its own Transaction instead.
     */
    private ITransactionFactory transactionFactory;
    private UWLContext context;
    private String system;        // Related system
    /**
     * Snapshot of the trace level taken at construction and read by filterUniqueIds; getAllObjects
     * reads the level afresh into a local of the same name.
     */
    private final boolean debug; // Trace tolerated duplicates
    private String workItem;
    /**
     * Input parameter name that carries the work item id into SAP_WAPI_GET_OBJECTS.
     */
    public static final String WORKITEM_ID = "WORKITEM_ID";
    /**
     * True when the backend returns the newer object structure; fixed at construction and
     * consulted by every read to pick field names.
     */
    private final boolean newSystem;

    /**
     * Always uses a default TransactionFactory, and runs BackendInfo's structure check for the
     * system during construction.
     */
    public WapiGetObjects(UWLContext context,
                          String system, String workItem) {
        this.context = context;
        this.system = system;
        this.workItem = workItem;
        this.transactionFactory = new TransactionFactory();
        newSystem = BackendInfo.supportNewObjectStructure(system, context, transactionFactory);
        debug = location.beDebug();
        if (debug) {
            String txt = newSystem ? "new ": "old";
            location.debugT("System "+system+" supports"+txt+" object structure");
        }
    }

    /**
     * @param context The UWL context for the user.
     * @param system The backend ABAP system.
     * @param workItem The work item ID.
     * @param transFactory Factory for transactions; a default one is used if null.
     */
    public WapiGetObjects(UWLContext context,
                          String system, String workItem,
                          ITransactionFactory transFactory) {
        this.context = context;
        this.system = system;
        this.workItem = workItem;
        this.transactionFactory = transFactory;
        // A null factory is replaced before the structure check below, which needs a factory to
        // work with.
        if (null == transactionFactory) {// Safety belt
            transactionFactory = new TransactionFactory(); // Backup factory methods
        }
        newSystem = BackendInfo.supportNewObjectStructure(system, context, transactionFactory);
        debug = location.beDebug();
        if (debug) {
            String txt = newSystem ? "new ": "old";
            location.debugT("System "+system+" supports"+txt+" object structure");
        }
    }

    /**
     * Static, so it is set at class load, before either constructor reads it.
     */
    private static Location location = Location.getLocation(WapiGetObjects.class.getName());

    /**
     * Looks for potential errors in the output data from backend.
     *
     * @param out the mapped record containing output data from webflow execution.
     */
    private void checkForErrors(MappedRecord out)
            throws ConnectorException {
        // The error text is fetched only when BackendInfo rejects the return code; the logged
        // message prefixes the text with message 40, while the thrown exception carries code 40
        // and only the backend text.
        if (false == BackendInfo.isReturnCodeOk(out, "SAP_WAPI_GET_OBJECTS")) {
            String errMsg = BackendInfo.lookupErrMsg(out, "SAP_WAPI_GET_OBJECTS");
            String mesg = ErrorMessages.staticGetMessage(
                    40,
                    null) + ": " + errMsg;
            Logger.logItemWarning(location, Logger.CONNECTOR_WEBFLOW, workItem, system, mesg);
            throw new ConnectorException(40, errMsg);
        }

    }

    /**
     * Access the leading object id.
     *
     * @return leading object id.
     */
    public String getLeadingObjectId()
    throws ConnectorException {
        // Lazy load: the first access fetches the record, and later calls reuse it, including a
        // record already set by getAllObjects.
        if (mLeadingObjectData == null) {
            mLeadingObjectData = getLeadingObjectData();
        }
        String leadId;
        try {
            if (newSystem) {
                leadId = mLeadingObjectData.getString("INSTID");
            } else {
                // Old-format entries keep the id after a 20-character prefix, so a trimmed value
                // of 32 characters yields its last 12. A non-empty value of at most 20 characters
                // has no id part, so it is logged and dropped.
                leadId = mLeadingObjectData.getString("OBJECT_ID");
                if (leadId != null) {
                    leadId = leadId.trim();
                    if (leadId.length() == 0) {
                        leadId = null;
                    }
                    else if (leadId.length() > 20) {
                        leadId = leadId.substring(20);
                    } else {
                        Logger.logItemWarning(location, Logger.CONNECTOR_WEBFLOW,
                                workItem, system, "Invalid leading object entry "+leadId+" from old system.");
                        leadId = null;
                    }
                }
            }

        } catch (com.sapportals.connector.ConnectorException e) {
            Logger.logItemExceptionWarning(location,
                    Logger.CONNECTOR_WEBFLOW, workItem,
                    system, "Problem in looking up leading object id", e);
            throw new ConnectorException(e);
        }
        // Final normalization so callers get null, never a blank string, whichever branch produced
        // the value.
        if (leadId == null || leadId.trim().length() == 0) {
            if (location.beDebug()) {
                location.debugT("getLeadingObjectId()", "Empty leading object id for item "+workItem+" in system "+system);
            }
            leadId = null;
        }
        return leadId;
    }

    /**
     * Access the leading object type if in new format.
     *
     * @return leading object type if in new format or null if old system.
     */
    public String getLeadingObjectType()
    throws ConnectorException {
        if (mLeadingObjectData == null) {
            mLeadingObjectData = getLeadingObjectData();
        }
        String leadType;
        try {
            // Old-format records carry no type, so null is returned without reading the record.
            if (!newSystem) {
                if (location.beDebug()) {
                    location.debugT("getLeadingObjectType()", "No leading object type info for object in old system "+system);
                }
                return null;
            }
            leadType = mLeadingObjectData.getString("TYPEID");

        } catch (com.sapportals.connector.ConnectorException e) {
            Logger.logItemExceptionWarning(location,
                    Logger.CONNECTOR_WEBFLOW, workItem,
                    system, "Problem in looking up leading object type", e);
            throw new ConnectorException(e);
        }
        if (leadType == null || leadType.trim().length() == 0) {
            if (location.beDebug()) {
                location.debugT("getLeadingObjectType()", "Empty leading object type for item "+workItem+" in system "+system);
            }
            leadType = null;
        }
        return leadType;
    }

    /**
     * Access the leading object category if in new format.
     *
     * @return leading object category if in new format or null if old system.
     */
    public String getLeadingObjectCategory()
    throws ConnectorException {
        if (mLeadingObjectData == null) {
            mLeadingObjectData = getLeadingObjectData();
        }
        String leadCat;
        try {
            // Same rule as the type getter: an old-format record has no category, so null is
            // returned at once.
            if (!newSystem) {
                if (location.beDebug()) {
                    location.debugT("getLeadingObjectCategory()", "No leading category info for object in old system "+system);
                }
                return null;
            }
            leadCat = mLeadingObjectData.getString("CATID");

        } catch (com.sapportals.connector.ConnectorException e) {
            Logger.logItemExceptionWarning(location,
                    Logger.CONNECTOR_WEBFLOW, workItem,
                    system, "Problem in looking up leading object category", e);
            throw new ConnectorException(e);
        }
        if (leadCat == null || leadCat.trim().length() == 0) {
            if (location.beDebug()) {
                location.debugT("getLeadingObjectCategory()", "Empty leading object category for item "+workItem+" in system "+system);
            }
            leadCat = null;
        }
        return leadCat;
    }

    /**
     * Access the leading object internal value if in old format.
     *
     * @return leading object internal value if in old format or null if new system.
     */
    public String getLeadingObjectValue()
    throws ConnectorException {
        if (mLeadingObjectData == null) {
            mLeadingObjectData = getLeadingObjectData();
        }
        String leadInternalValue;
        try {
            // Only the old format has a raw value; unlike getLeadingObjectId it is returned
            // untrimmed with its 20-character prefix intact, and a blank value becomes null.
            if (newSystem) {
                if (location.beDebug()) {
                    location.debugT("getLeadingObjectValue()", "Leading object internal value not retrieved from new system "+system);
                }
                return null;
            }
            leadInternalValue = mLeadingObjectData.getString("OBJECT_ID");

        } catch (com.sapportals.connector.ConnectorException e) {
            Logger.logItemExceptionWarning(location,
                    Logger.CONNECTOR_WEBFLOW, workItem,
                    system, "Problem in looking up leading object category", e);
            throw new ConnectorException(e);
        }
        if (leadInternalValue == null || leadInternalValue.trim().length() == 0) {
            if (location.beDebug()) {
                location.debugT("getLeadingObjectCategory()", "Empty leading object category for item "+workItem+" in system "+system);
            }
            leadInternalValue = null;
        }
        return leadInternalValue;
    }

    /**
     * Looks up the WAPI_GET_OBJECTS for checking the leading object
     *
     * @return leading object record
     */
    private IRecord getLeadingObjectData()
    throws ConnectorException {
        // Built directly rather than through transactionFactory, so a factory passed to the
        // constructor has no effect on this lookup.
        Transaction t = new Transaction(system, context);
        try {
            MappedRecord inputParameters = t.createInput();
            inputParameters.put(WORKITEM_ID, workItem);

            MappedRecord out = t.executeFunction("SAP_WAPI_GET_OBJECTS");

            // Checked before any field is read, so a failed call never yields a record.
            checkForErrors(out);

            if (!newSystem) {
                return (IRecord) out.get("LEADING_OBJECT");
            } else {
                return (IRecord) out.get("LEADING_OBJECT_2");
            }
        } catch (ConnectorException e) {
            // A ConnectorException passes through unchanged after logging, and anything else is
            // wrapped; on every path the transaction is ended in finally.
            Logger.logItemExceptionWarning(location,
                    Logger.CONNECTOR_WEBFLOW, workItem,
                    system, "Problem in looking up leading object data", e);
            throw e;
        } catch (Exception e) {
            Logger.logItemExceptionWarning(location,
                    Logger.CONNECTOR_WEBFLOW, workItem,
                    system, "Problem in looking up leading object data", e);
            throw new ConnectorException(e);
        } finally {
            t.end();
        }
    }

    /**
     * Looks up like the name says.
     * @param uniqueObjectIdsOnly Remove duplicate objects if this parameter is true.
     * @return Java Collection View of all objects.
     */
    public WapiCollection getAllObjects(boolean uniqueObjectIdsOnly)
            throws ConnectorException {
        // Declared outside try so finally can end it; it stays null if the factory call throws,
        // hence the null check there.
        ITransaction t = null;
        boolean debug = location.beDebug();

        try {
            t = transactionFactory.getTransactionInstance(system, context.getUser(), context.getLocale());
            MappedRecord inputParameters = t.createInput();
            inputParameters.put(WORKITEM_ID, workItem);

            MappedRecord out = t.executeFunction("SAP_WAPI_GET_OBJECTS");
            checkForErrors(out);

            IRecord leadingObjectData = null;
            if (!newSystem) {
                leadingObjectData = (IRecord) out.get("LEADING_OBJECT");
            } else {
                leadingObjectData = (IRecord) out.get("LEADING_OBJECT_2");
            }
            // Caching the record from this same call lets getLeadingObjectId reuse it instead of
            // running SAP_WAPI_GET_OBJECTS a second time.
            mLeadingObjectData = leadingObjectData;
            String leadId = getLeadingObjectId();
            if (debug) {
                location.infoT("Leading object value for item <"+workItem+"> is "+leadId);
            }

            IRecordSet allObjects = null;
            if (newSystem) {
                allObjects = (IRecordSet) out.get("OBJECTS_2");
            } else {
                allObjects = (IRecordSet) out.get("OBJECTS");
            }
            // Filtering edits the record set in place before it is wrapped; without it, duplicates
            // and objects configured as hidden reach the collection.
            if (uniqueObjectIdsOnly) {
                allObjects = this.filterUniqueIds(allObjects);
            } else if (debug) {
                location.infoT("No filtering of duplicate (if any) object instances");
            }

            // The collection gets the leading id already normalized, so it receives null when the
            // leading object is blank or invalid.
            WapiCollection ret =
                    new WapiCollection(allObjects, leadId, newSystem);

            return ret;
        } catch (ConnectorException ex) {
            Logger.logItemExceptionWarning(location,
                    Logger.CONNECTOR_WEBFLOW, workItem,
                    system, "Problem in looking up All objects", ex);
            throw ex;
        } catch (Exception e) {
            Logger.logItemExceptionWarning(location,
                    Logger.CONNECTOR_WEBFLOW, workItem,
                    system, "Problem in looking up All objects", e);
            throw new ConnectorException(e);
        } finally {
            if (t != null) {
                t.end();
            }
        }
    }

    /**
     * Check the object list and filter away duplicates (if any)
     * and objects configured to be hidden.
     * @param recordSet the object instances.
     * @return the filtered object instance list.
     */
    private IRecordSet filterUniqueIds(IRecordSet recordSet)
            throws com.sapportals.connector.ConnectorException {
        // Holds the comparison key of each row kept so far.
        Set uniqueIds = new HashSet();
        String idToCheck = newSystem ? "INSTID" : "OBJECT_ID";
        // The row number of the last row serves as the row count, then the cursor is reset so the
        // first next() lands on row one.
        recordSet.last();
        int length = recordSet.retrieveRow();
        recordSet.beforeFirst(); // Make safe cursor control !

        for (int i = 0; i < length; i++) {
            recordSet.next();
            String eid = recordSet.getString(idToCheck);
            // A null id or an old-format id of at most 20 characters is logged and skipped. The
            // row stays in the set but adds no key, so it is never treated as a duplicate.
            if (! newSystem) {
                if (eid == null || eid.length() <= 20) {
                    Logger.logItemWarning(location, Logger.CONNECTOR_WEBFLOW, workItem,
                            system, "Invalid object entry <"+eid+"> from old system. Ignored.");
                    eid = null;
                    continue;
                } else {
                    eid = eid.substring(20);
                }
            } else if (eid != null) {
                String typID =  recordSet.getString("TYPEID");
                String catID =  recordSet.getString("CATID");
                String traceInfo =  "Object type "+typID+" category "+catID+" for system " +
                                     system+" is configured to be hidden";
                try {
                    // A type and category configured as hidden delete the row before any duplicate
                    // check. If the configuration lookup fails, the error is traced and the row is
                    // kept and checked for duplicates as usual.
                    if (ObjectLink.TYPE_NONE.equals(
                            ObjectLink.isObjectConfigured(
                            typID, catID, system, this.context))) {
                        location.infoT("filterUniqueIds", traceInfo);
                        recordSet.deleteRow();
                        // Decrementing both length and i keeps the remaining loop count equal to
                        // the rows still unvisited.
                        length--;
                        i--;
                        recordSet.previous(); // Now we are just before the deleted row, step before for the next next
                        continue;
                    }
                }
                catch (ObjectLinkException e) {
                    location.catching("Failed to check if "+traceInfo, e);
                }
                // The new-format key joins instance id and type id without a separator, so the
                // same INSTID under two types counts as two objects; INSTID A1 with TYPEID T1
                // gives key A1T1.
                eid = eid+typID;
            }
            // Rows with no key, such as a null new-format id, pass through without a duplicate
            // check.
            if (eid != null) {
                // Only later occurrences are removed; the first row with a given key is kept.
                if (uniqueIds.contains(eid)) {
                    if (debug) {
                        location.infoT("Workitem <" + workItem + "> has duplicate" +
                                " object instance <" + recordSet.getString("DESCRIPT") +
                                "> with internal id <" + eid + ">", "lookupObjects()");
                    }
                    // Remove the duplicate from the record set.
                    recordSet.deleteRow();
                    length--;
                    // With length lowered too, the loop still visits each remaining row exactly
                    // once.
                    i--; // The row count shrank, so revisit the same index
                    recordSet.previous(); // Now we are just before the deleted row, step before for the next next
                } else {
                    uniqueIds.add(eid);
                }
            }
        }
        // The record set passed in is returned, shortened by any hidden or duplicate rows that
        // were deleted.
        return recordSet;
    }// filterUniqueIds

} //WapiGetObjects
