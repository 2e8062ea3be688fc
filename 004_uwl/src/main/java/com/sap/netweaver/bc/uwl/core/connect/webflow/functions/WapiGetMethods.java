/*
 * Fetches the methods attached to one work item through SAP_WAPI_GET_METHODS, counts them, and
 * exposes a cursor over the returned METHODS record set. The constructor checks once whether the
 * backend supports the new object structure, and that flag decides how getObjInstanceId and
 * getObjValue read a row. execute must run before any other member: it creates and ends its own
 * Transaction, turns a bad return code into ConnectorException 46, and leaves the cursor before
 * the first row. Callers then advance with nextMethod and read the current row through the
 * getters, which all share that single cursor.
 */
package com.sap.netweaver.bc.uwl.core.connect.webflow.functions;

import com.sap.netweaver.bc.uwl.ErrorMessages;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.core.connect.webflow.util.BackendInfo;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.r3.Transaction;
import com.sap.tc.logging.Location;
import com.sapportals.connector.execution.structures.IRecordSet;

import javax.resource.cci.MappedRecord;

/***************************************************************************
 * Wrapper class for function module SAP_WAPI_GET_METHODS
 ****************************************************************************
 */
public class WapiGetMethods {
    private String system;
    private UWLContext context;
    private String workitemId;

    // returned methods
    private IRecordSet allMethods = null;

    // derived counts for quick check
    private int numMethods = 0;
    /**
     * Counts rows whose METHOD_TYP is "SM". execute only ever increments it.
     */
    private int numSecMethods = 0;

    // determine object structure from host
    private final boolean newSystem;

    // import param
    public static final String WORKITEM_ID = "WORKITEM_ID";

    // Trace state
    private static Location location = Location.getLocation(WapiGetHeader.class.getName());

    // secondary method indicator
    public static final String SECONDARY_METHOD_ID = "SM";

    /**
     * public constructor
     */
    public WapiGetMethods(UWLContext ctx, String systemId, String workItemId) {
        this.system = systemId;
        this.context = ctx;
        // The work item id is fixed at construction, so execute always queries the same item.
        this.workitemId = workItemId;

        // pre-lookup system settings
        newSystem = BackendInfo.supportNewObjectStructure(system, context);

    }

    public void execute() throws ConnectorException {
        MappedRecord out;
        // The transaction is created here and ended in the finally blocks, so it does not outlive
        // execute.
        Transaction t = new Transaction(system, context);
        try {
            MappedRecord ipList = t.createInput();
            ipList.put(WORKITEM_ID, workitemId);
            out = t.executeFunction("SAP_WAPI_GET_METHODS");

            // A bad return code is logged together with the backend message that was looked up,
            // and is raised as error 46 carrying that message.
            if (false == BackendInfo.isReturnCodeOk(out, "SAP_WAPI_GET_METHODS")) {
                String errMsg = BackendInfo.lookupErrMsg(out, "SAP_WAPI_GET_METHODS");

                String mesg = ErrorMessages.staticGetMessage(46, "SAP_WAPI_GET_METHODS")
                        + ": " + errMsg;
                Logger.logItemWarning(location, Logger.CONNECTOR_WEBFLOW, workitemId, system, mesg);
                throw new ConnectorException(46, errMsg);
            }

        } finally {
            t.end(); // cleanup resources
        }

        try {
            // The METHODS record set is read from the output record after the first block has
            // ended the transaction.
            allMethods = (IRecordSet) out.get("METHODS");
            numMethods = 0;

            // check for problems where null structure loaded

            if (allMethods == null) {
                // This exception is caught just below and rethrown unchanged.
                throw new ConnectorException("Null secondary method data");
            }

            // now we can loop through to do counts and locates of special cases

            allMethods.beforeFirst();
            // isSecondaryMethod reads the row the cursor is on, so the counting depends on
            // stepping with next. For example, rows of type "SM", "XY" and "SM" give totals of 3
            // and 2.
            while (allMethods.next()) {
                numMethods++;
                if (isSecondaryMethod())
                    numSecMethods++;
            }
            // Rewinding lets getAllMethods users and nextMethod start from the first row.
            allMethods.beforeFirst(); // just to make sure all users can start
            // fresh

        } catch (Exception e  ) {
            Logger.logItemExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, workitemId, system,
                    "Connector issue in looking up methods", e);
            // ConnectorExceptions pass through unchanged, and any other exception is wrapped in
            // one.
            if (e instanceof ConnectorException)
                throw (ConnectorException) e;
            else
                throw new ConnectorException(e);
        } finally {
            t.end();
        }
    }

    // ======== data wrapper routines
    public IRecordSet getAllMethods() {
        return allMethods;
    }

    public int getNumTotalMethods() {
        return numMethods;
    }

    public int getNumSecMethods() {
        return numSecMethods;
    }

    // ========= all methods iterator wrappers

    public void beforeFirstMethod() throws com.sapportals.connector.ConnectorException {
        // The cursor wrappers and getters throw the connector framework's ConnectorException, not
        // the one thrown by execute. Before execute, allMethods is null and they throw
        // NullPointerException.
        allMethods.beforeFirst();
    }

    public boolean nextMethod() throws com.sapportals.connector.ConnectorException {
        return allMethods.next();
    }

    public boolean isSecondaryMethod() throws com.sapportals.connector.ConnectorException {
        // Reads the current row only; the cursor must already be on a row, reached through
        // nextMethod.
        return SECONDARY_METHOD_ID.equals(allMethods.getString("METHOD_TYP"));
    }

    public String getObjInstanceId() throws com.sapportals.connector.ConnectorException {
        // new style uses complex data structure
        if (newSystem)
            return allMethods.getString("INSTID");
        else // map out leading object instance id from composite key
        {
            // On old systems OBJECT_ID is trimmed and must be longer than 20 characters.
            // Everything after the first 20 is returned, so a 32-character value yields its last
            // 12 characters.
            String leadId = allMethods.getString("OBJECT_ID");
            if (leadId != null)
                leadId = leadId.trim();

            // leading object ref is missing or too short
            if (leadId == null || leadId.length() <= 20) {
                // A missing or too-short value is logged against the item and reported as null,
                // not as an exception.
                Logger.logItemWarning(location, Logger.CONNECTOR_WEBFLOW, workitemId, system,
                        "Invalid leading object entry in method" + leadId + " from old system.");
                return null;
            }

            return leadId.substring(20);
        }
    }

    public String getObjValue() throws com.sapportals.connector.ConnectorException {
        if (newSystem) {
            if (location.beDebug()) {
                location.debugT("getObjValue()", "No internal object id value to be retrieved from new system " + system);
            }
            // New systems have no internal object value, so null is returned without reading the
            // row.
            return null; // internal object is not available for new systems
        }

        String objVal = allMethods.getString("OBJECT_ID");
        // A null or whitespace-only OBJECT_ID becomes null. Any other value is returned untrimmed,
        // unlike in getObjInstanceId.
        if (objVal == null || objVal.trim().length() == 0) {
            if (location.beDebug()) {
                location.debugT("getObjValue()", "Empty object value retrieved from method for item " + workitemId + " in system " + system);
            }
            objVal = null;
        }
        return objVal;
    }

    public String getObjTypeId() throws com.sapportals.connector.ConnectorException {
        // This and the remaining getters return the named column of the current row as it stands,
        // with no trimming or null handling.
        return allMethods.getString("TYPEID");
    }

    public String getObjCategoryId() throws com.sapportals.connector.ConnectorException {
        return allMethods.getString("CATID");
    }

    public String getMethodName() throws com.sapportals.connector.ConnectorException {
        return allMethods.getString("METHOD");
    }

    public String getMethodDesc() throws com.sapportals.connector.ConnectorException {
        return allMethods.getString("METHDESC");
    }

    public String getObjDesc() throws com.sapportals.connector.ConnectorException {
        return allMethods.getString("DESCRIPT");
    }

    public String getObjDefAttrib() throws com.sapportals.connector.ConnectorException {
        return allMethods.getString("DEF_ATTRIB");
    }

}
