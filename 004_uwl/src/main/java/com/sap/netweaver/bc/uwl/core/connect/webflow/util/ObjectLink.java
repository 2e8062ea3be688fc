package com.sap.netweaver.bc.uwl.core.connect.webflow.util;

import com.sap.conn.jco.JCo;
import com.sap.conn.jco.JCoRecordMetaData;
import com.sap.conn.jco.JCoTable;
import com.sap.netweaver.bc.uwl.ErrorMessages;
import com.sap.netweaver.bc.uwl.IUWLItemManager;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.connect.IActionHandler;
import com.sap.netweaver.bc.uwl.core.connect.abap.functions.JCARecordSet;
import com.sap.netweaver.bc.uwl.core.portal.BootStrap;
import com.sap.netweaver.bc.uwl.core.portal.IViewLauncher;
import com.sap.netweaver.bc.uwl.core.portal.ObjectLinkLauncher;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.r3.R3SystemInfo;
import com.sap.netweaver.bc.uwl.utils.r3.Transaction;
import com.sap.tc.logging.Location;
import com.sapportals.connector.ConnectorException;
import com.sapportals.connector.execution.structures.IRecord;
import com.sapportals.connector.execution.structures.IRecordSet;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;

import javax.resource.cci.MappedRecord;

/**
 * 
 * Utilities to build object links for R3 and CRM backend objects.
 * 
 */
public class ObjectLink {
    // Iview name of the SAP launcher
    private static final String IVIEW_NAME = "com.sap.netweaver.bc.uwl.uwlSapLaunch";
    // Visualization types in the visualization meta data table
    public static String TYPE_CRMBP = "CRM_BP";
    /**
     * These values are compared with String.equals against the VTYP column of the metadata rows,
     * so they must match the backend spelling exactly. buildObjVisuLink picks its branch by them,
     * and TYPE_NONE matches none of its branches, so it ends in the unknown-type exception there.
     */
    public static String TYPE_IVIEW = "IVIEW";
    public static String TYPE_PCOMP = "PCOMP";
    public static String TYPE_PPAGE = "PPAGE";
    public static String TYPE_WDJAVA = "WD_JAVA";
    public static String TYPE_WDABAP = "WD_ABAP";
    public static String TYPE_OBN = "OBN";
    public static String TYPE_BSPSTD = "BSP_STD";
    public static String TYPE_NONE = "NONE";
    // Parameter names holding the CRM object type and method
    private static String PARAMCRMOTYPE = "CRM_OTYPE";
    /**
     * Values of the VPAR column: a matching row's VVAL holds the CRM method for this name and the
     * CRM object type for CRM_OTYPE above. Both mapping methods read them only from rows whose
     * VTYP is CRM_BP.
     */
    private static String PARAMCRMOMETHOD = "CRM_METHOD";
    // Transactions for displaying business objects
    private static String TX_BODISPLAY_OLDER = "SWK2";
    /**
     * The older code is used only by the five-argument getWFObjectLink. buildBWFObjectLink checks
     * the 640PLUS code first, tries this one only when that is missing, and fails when the backend
     * has neither.
     */
    private static String TX_BODISPLAY_NEWER = "SWK3";
    private static String TX_BODISPLAY_640PLUS = "SWF_OBJ_EXEC_CL";
    /**
     * Property key under which every launcher branch of buildObjVisuLink passes the object
     * instance id.
     */
    private static String PARAMOBJID = "objectId";
    /**
     * Shared logging location; most debug and info calls are wrapped in beDebug or beInfo checks
     * so the message strings are only built when that level is active.
     */
    private static final Location location = Location.getLocation(ObjectLink.class.getName());

    /**
     * Get object data for CRM objects from CRM blueprint task definition if possible. If the backend
     * system does not support the CRM blueprint, UnsupportedOperationException is thrown to prevent
     * the system from calling a not existing function module.
     * 
     * 
     * @param taskId
     *            The TS-Id of the workflow task definition.
     * @param cp
     *            The UWL context.
     * @param destination
     *            The system name of the backend.
     * @return CRM object type and method name
     * @throws MissingResourceException
     * @throws UnsupportedOperationException
     *             If backend system does not support the CRM blueprint
     * @throws ObjectLinkException
     *             Retrieval CRM meta data information failed.
     */
    public static ObjectLinkLauncher.ObjLinkBasics getCRMInput(String taskId, UWLContext cp, String destination)
            throws MissingResourceException, ObjectLinkException, UnsupportedOperationException {
        // The Transaction is declared before the try so the finally block can end it on every
        // path; it stays null when the method leaves before the function call is prepared.
        String thisMethod = "getCRMInput()";
        String otype = null;
        String method = null;
        Transaction t = null;
        try {
            // The support check comes before task id validation and before any Transaction is
            // created, so an unsupported system never reaches the function module call.
            if (!BackendInfo.supportCRMbp(destination, cp)) {
                Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod,
                        "Old system " + destination + " does not support CRM blueprint. Use release 6.20 or above.");
                throw new UnsupportedOperationException();
            }
            // A valid id starts with TS and is at least ten characters long; for example
            // TS12345678 passes and its part after the prefix, 12345678, becomes ACT_OBJID, while
            // TS123 or WS12345678 is rejected here.
            if (!taskId.startsWith("TS") || taskId.length() < 10) { // if not something like TS123...
                Logger.CONNECTOR_WEBFLOW.warningT(location,
                        "Invalid task id < " + taskId + "> to look up BOR data in system " + destination);

                // This exception is caught by the first handler below, logged there, and rethrown
                // unchanged.
                throw new ObjectLinkException("Invalid task id " + taskId);
            }

            // read the task definition for the BOR object type and method
            t = new Transaction(destination, cp);
            // The input record is filled before executeFunction is called on the same Transaction;
            // the object type is the fixed prefix and the object id is the task id without its
            // first two characters.
            MappedRecord input = t.createInput();
            input.put("ACT_OTYPE", "TS");
            input.put("ACT_OBJID", taskId.substring(2));

            // FM use to read current task data
            MappedRecord opList = t.executeFunction("RH_READ_HRS1201");
            // The output entry is cast to IRecord; a different or missing entry raises a runtime
            // exception that the generic handler below wraps into an ObjectLinkException.
            IRecord taskInfo = (IRecord) opList.get("ACT_HRS1201");

            String taskObj = taskInfo.getString("SWOTP"); // Field be BOR Object type
            String taskMethod = taskInfo.getString("SWMTD"); // Field be Method

            // The mapping throws ObjectLinkException when no CRM object type is found, and it
            // never returns a null method, which becomes an empty string instead.
            CRMObjParams mapped = mapCRMobjMethodInfo(taskObj, taskMethod, destination, cp);
            otype = mapped.getObjType();
            method = mapped.getObjMethod();

            // The result carries only the CRM object type and method; the middle argument is
            // passed as null.
            return new ObjectLinkLauncher.ObjLinkBasics(otype, null, method);
        } catch (ObjectLinkException e) {
            Logger.logExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, e,
                    "Error in mapping CRM object type " + otype + " in system " + destination);

            throw e;

        } catch (Exception ex) {
            Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod,
                    "Internal error in getting object data from task defintion" + taskId + " of system " + destination
                            + ": " + ex);

            throw new ObjectLinkException(ex.toString());
        } finally {
            // Ending the Transaction in finally runs after success and after both handlers, as
            // long as the Transaction was created.
            if (t != null) {
                t.end();
            }
        }
    }

    // Map the object type and method from CRM meta data table
    private static CRMObjParams mapCRMobjMethodInfo(String borObjType, String borMethod, String destination,
            UWLContext cp) throws ObjectLinkException {
        // The metadata comes back as a map of named record sets; a null map is reported as an
        // internal error rather than as an unmatched object.
        HashMap thisCRMmetadata = BackendInfo.readVisuMetaData(cp, destination);

        if (thisCRMmetadata == null) {
            Logger.CONNECTOR_WEBFLOW.warningT(location,
                    "Internal error in mapping BOR object method \"" + borObjType + "\" in system " + destination
                            + ". Potential problem: system release older than 6.20");

            throw new ObjectLinkException("Internal error in getting CRM meta data");
        }

        // Rows of OBJMETHODS_PARAMS are matched on TYPID, METH and VTYP, and VPAR names the
        // parameter whose value sits in VVAL.
        JCARecordSet objParamTab = (JCARecordSet) thisCRMmetadata.get("OBJMETHODS_PARAMS");
        String method = null;
        String otype = null;

        try {
            // Rewinding first makes the scan start at the first row, whatever position an earlier
            // lookup left the cursor in.
            objParamTab.beforeFirst();

            // Example: rows (TYPID A, METH M, VTYP CRM_BP, VPAR CRM_OTYPE, VVAL X) and (A, M,
            // CRM_BP, CRM_METHOD, Y) yield type X and method Y, and the loop stops as soon as both
            // are set; while one of them is still missing, a later row for the other parameter
            // overwrites the earlier value.
            while (objParamTab.next()) {
                //match object & method & visual type
                if (objParamTab.getString("TYPID").equals(borObjType) && objParamTab.getString("METH").equals(borMethod)
                        && objParamTab.getString("VTYP").equals(TYPE_CRMBP)) {
                    if (objParamTab.getString("VPAR").equals(PARAMCRMOMETHOD)) {
                        method = objParamTab.getString("VVAL");
                    }

                    if (objParamTab.getString("VPAR").equals(PARAMCRMOTYPE)) {
                        otype = objParamTab.getString("VVAL");
                    }

                    if (method != null && otype != null) {
                        break;
                    }
                }
            }
        } catch (ConnectorException e) {
            // Cursor and read errors of the JCA record set are wrapped so callers only deal with
            // ObjectLinkException.
            throw new ObjectLinkException(e);
        }

        // no otype found
        if (otype == null || otype.equals("")) {
            Logger.CONNECTOR_WEBFLOW.warningT(location, "BOR object type '" + borObjType + " and method " + borMethod
                    + "' has no corresponding CRM data defined in system " + destination);

            throw new ObjectLinkException("BOR object method not matched with CRM data");
        } else {
            if (method == null) {
                method = "";
            }
            return new CRMObjParams(otype, method);
        }
    }

    /**
     * 
     * Method calls a function module with Template-ID and object id. The FM returns the system
     * object URL required to display this specific object.
     * 
     * <br>
     * 
     * <br>
     * FM: Object Link Generator (OLG) <br>
     * CRM_PRT_GET_SINGLE_PCD_LOCATOR<br>
     * <br>
     * 
     * 
     * @param objType
     *            the type / object is like BP or BUS2040 or Business Object combination
     * @param objKey
     *            the object id for the Business Object
     * @param objMethod
     *            object's WF method name, can be null
     * @param system
     *            the target System Alias
     * @param moreParams
     *            additional name/value parameters, can be null
     * @param context
     *            the UWL context
     * 
     * @return returns the backend url to display the requested business object
     */
    public static String getLink(String objType, String objKey, String objMethod, String system, HashMap moreParams,
            UWLContext context) throws ObjectLinkException {
        // Used for log messages only.
        String thisMethod = "getLink()";

        // The OLG support check throws before the Transaction is created, so nothing has to be
        // ended on this path.
        if (!BackendInfo.supportCRMOlg(system, context)) {
            throw new ObjectLinkException("CRM object link generation is not supported in system " + system);
        }

        // Created outside the try, so the finally block's end() runs only once the Transaction
        // exists and covers every later path.
        Transaction t = new Transaction(system, context);
        try {
            MappedRecord ipList = t.createInput();
            ipList.put("IM_OBJECT_TYPE", objType);

            // IM_METHOD is sent only for a non-empty method; null and "" both leave it unset.
            if ((null != objMethod) && (objMethod.length() > 0)) {
                ipList.put("IM_METHOD", objMethod);
            }

            ipList.put("IM_OBJECT_ID", objKey);

            // The query string starts with "?" and receives the returned pieces appended in order,
            // with no separators added between them.
            StringBuffer qsBuffer = new StringBuffer("?");
            String baseUrl;
            try {
                if (moreParams != null) {
                    // The IT_PARAMETERS table is created only when extra parameters are passed.
                    // Each map entry becomes one NAME/VALUE row, and a null or empty key aborts
                    // the whole call before the function module runs.
                    IRecordSet params = t.createNewRecordSetInput("CRM_PRT_GET_SINGLE_PCD_LOCATOR", "IT_PARAMETERS");
                    Iterator iter = moreParams.entrySet().iterator();

                    while (iter.hasNext()) {
                        Map.Entry entry = (Map.Entry) iter.next();
                        String key = (String) entry.getKey();
                        String value = (String) entry.getValue();

                        if (key == null || key.equals("")) {
                            String errMsg = ErrorMessages.staticGetMessage(29, null);
                            Logger.CONNECTOR_WEBFLOW.errorT(location, thisMethod, errMsg);

                            throw new ObjectLinkException("Internal error in building additional parameters");
                        }

                        // The values are set after insertRow so they go into the row just added.
                        params.insertRow();
                        params.setString("NAME", key);
                        params.setString("VALUE", value);
                    }
                }

                // The function returns the portal locator in EX_PCD_LOCATOR and the query string
                // split across the fields of the EX_QUERY_STRING structure.
                MappedRecord out = t.executeFunction("CRM_PRT_GET_SINGLE_PCD_LOCATOR");
                baseUrl = (String) out.get("EX_PCD_LOCATOR");

                IRecord queryStrings = (IRecord) out.get("EX_QUERY_STRING");

                // Fields 0 to 8 are read by position and joined as they are, so the structure must
                // have at least nine fields; for example the pieces "a=1" and "&b=2" followed by
                // seven empty fields give "?a=1&b=2".
                for (int i = 0; i < 9; i++) {
                    qsBuffer.append(queryStrings.getString(i));
                }
            } catch (ConnectorException e) {
                Logger.logExceptionError(location, Logger.CONNECTOR_WEBFLOW, e,
                        "JCA error in constructing parameters when calling " + "CRM OLG FM");

                throw new ObjectLinkException(e);
            }

            if (baseUrl == null || baseUrl.equals("")) {
                Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod,
                        "Empty or null CRM blueprint link generated for "
                                + "object type '" + objType + "' in system " + system
                                + ". Check role assignment in the backend system.");

                throw new ObjectLinkException("Empty or null link generation");
            } else {
                int index = baseUrl.indexOf(':');

                if (index >= 0) {
                    baseUrl = "ROLES://" + baseUrl.substring(index + 1);
                }
            }

            // The combined URL string is built for logging only when info level is active.
            if (location.beInfo()) {
                location.infoT(thisMethod, "Base URL generated from CRM:::  " + baseUrl + qsBuffer.toString());
            }

            return baseUrl + qsBuffer.toString();
        } catch (com.sap.netweaver.bc.uwl.connect.ConnectorException e) {
            Logger.logExceptionError(location, Logger.CONNECTOR_WEBFLOW, e, "Connection error when calling CRM OLG FM");

            throw new ObjectLinkException(e);
        } finally {
            // Runs after success and after every exception thrown inside the try, including the
            // empty-key and empty-locator cases.
            t.end();
        }
    }

    // Check if this object category is of CRM BP type, for later internal use
    public static boolean isCRMbpObj(String objType, String objCat, String destination, UWLContext cp)
            throws ObjectLinkException {
        // Unlike the mapping methods, this check returns false instead of throwing when CRM
        // blueprint support or the metadata is missing.
        if (!BackendInfo.supportCRMbp(destination, cp)) {
            return false;
        }

        HashMap thisCRMmetadata = BackendInfo.readVisuMetaData(cp, destination);

        if (thisCRMmetadata == null) {
            return false;
        }

        // Returns true at the first OBJECTS row whose category, type and visualization type CRM_BP
        // all match, so duplicate rows change nothing; no match means false.
        JCARecordSet objTab = (JCARecordSet) thisCRMmetadata.get("OBJECTS");

        try {
            objTab.beforeFirst();

            while (objTab.next()) {
                //match object type && visual type && category
                if (objTab.getString("CATID").equals(objCat) && objTab.getString("TYPID").equals(objType)
                        && objTab.getString("VTYP").equals(TYPE_CRMBP)) {
                    return true;
                }
            }
        } catch (ConnectorException e) {
            // Errors while moving through or reading the record set are wrapped like in the other
            // lookups.
            throw new ObjectLinkException(e);
        }

        return false;
    }

    /**
     * Build BOR based direct display link for older R3 systems. The returned URL launches the
     * object display transaction through the SAP launcher iView.
     * 
     * @param objectId
     *            the key of the R3 Business Object
     * @param backendSystem
     *            the target System Alias
     * @param wiTitle
     *            used only for logging
     * @param cp
     *            the UWL context
     * 
     * @return returns the backend url to display the requested business object
     * @throws ObjectLinkException
     */
    public static String getWFObjectLink(String objectId, String backendSystem, String wiTitle, UWLContext cp)
            throws ObjectLinkException {
        // Delegates with a null method, which the full version treats the same as an empty one.
        return getWFObjectLink(objectId, null, backendSystem, wiTitle, cp);
    }

    /**
     * This the implementation same as above annotation, but just with an additional parameter,
     * Workflow Object method.
     * 
     * @param objectId
     *            Object Id can be: the object id for the R3 Business Object
     * @param method
     *            Workflow method
     * @param backendSystem
     *            the target System Alias
     * @param wiTitle
     *            used only for logging
     * @param cp
     *            the UWL context
     * 
     * @return returns the backend url to display the requested business object
     * @throws ObjectLinkException
     */
    public static String getWFObjectLink(String objectId, String method, String backendSystem, String wiTitle,
            UWLContext cp) throws ObjectLinkException {
        String thisMethod = "getWFObjectLink(" + "String,String,String,String,IPortalComponentRequest)";

        location.debugT("Object \"" + objectId + "\"(" + objectId + ")  with method " + method
                + " is looked up for older system " + backendSystem);

        try {
            // Only the older display transaction is checked here. When the backend lacks it, the
            // message text comes from ErrorMessages with the transaction code and system as
            // arguments and becomes the exception message.
            if (!R3SystemInfo.hasTransaction(backendSystem, TX_BODISPLAY_OLDER, cp)) {
                String msg = ErrorMessages.staticGetMessageArgs(37,
                        new Object[] { TX_BODISPLAY_OLDER, backendSystem });

                Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod,
                        msg + ". Display for object \"" + objectId + "\" of workitem \"" + wiTitle
                                + "\" not supported. Check if the WP-PI 6.0 is installed in <" + backendSystem + ">");

                throw new ObjectLinkException(msg);
            }

            StringBuffer url = new StringBuffer("ROLES://");

            String IVIEW_PATH_NEW = BootStrap.getInstance().getPropertiesManager().getIViewFolderPath();

            url.append(IVIEW_PATH_NEW).append(ObjectLink.IVIEW_NAME);
            url.append("?System=").append(backendSystem);
            url.append("&TCode=").append(TX_BODISPLAY_OLDER);

            // The whole dynamic parameter is URL-encoded as one value, so its inner "=" and "&"
            // become %3D and %26 and do not split the outer query string; with method M it reads
            // P_OBJKEY%3DK%26P_METHOD%3DM.
            try {
                if (method == null || "".equals(method)) {
                    url.append("&DynamicParameter=").append(URLEncoder.encode("P_OBJKEY=" + objectId, "UTF-8"));
                } else {
                    url.append("&DynamicParameter=").append(
                            URLEncoder.encode("P_OBJKEY=" + objectId + "&P_METHOD=" + method, "UTF-8"));
                }
            } catch (UnsupportedEncodingException ex) {
                //SHOULD NEVER OCCUR
            }

            // OkCode is appended last on both paths.
            url.append("&OkCode=").append("ONLI");

            return url.toString();
        } catch (com.sap.netweaver.bc.uwl.connect.ConnectorException e) {
            throw new ObjectLinkException(e);
        }
    }

    /**
     * 
     * This method will fulfill object with type/category-id/key(instance id). WorkItem title as
     * well is used but it is only for diagnose purpose so far.
     * 
     * @param bs
     *            Bootstrap
     * @param objTypeId
     *            Object type id
     * @param objInstanceId
     *            Object instance id.
     * @param categoryId
     *            WF category id
     * @param backendSystem
     *            R3 system name, i.e. alias
     * @param wiTitle
     *            Item's title, not important
     * @param context
     *            the UWL context
     * @param item
     *            the item to be displayed
     * 
     * @return linkURL, based on retrieved type
     * @throws ObjectLinkException
     */
    public static String getWFObjectLink(BootStrap bs, String objTypeId, String objInstanceId, String categoryId,
            String backendSystem, String wiTitle, UWLContext context, Item item) throws ObjectLinkException {
        // Delegates with a null method, which buildBWFObjectLink treats like an empty one.
        return getWFObjectLink(bs, objTypeId, objInstanceId, categoryId, null, backendSystem, wiTitle, context, item);
    }

    /**
     * 
     * This method will fulfill object with type/category-id/key(instance id). WorkItem title as
     * well is used but it is only for diagnose purpose so far.
     * 
     * @param bs
     *            Bootstrap
     * @param objTypeId
     *            Object type id
     * @param objInstanceId
     *            Object instance id.
     * @param categoryId
     *            WF category id
     * @param method
     *            WF's method
     * @param backendSystem
     *            R3 system name, i.e. alias
     * @param wiTitle
     *            Item's title, not important
     * @param context
     *            the UWL context
     * @param item
     *            the item to be displayed
     * 
     * @return linkURL, based on retrieved type
     * @throws ObjectLinkException
     */
    public static String getWFObjectLink(BootStrap bs, String objTypeId, String objInstanceId, String categoryId,
            String method, String backendSystem, String wiTitle, UWLContext context, Item item)
            throws ObjectLinkException {
        // Used for log messages only.
        String thisMethod = "getWFObjectLink("
                + "bs,String,String,String,String,String,IPortalComponentRequest)";
        // A non-null type means the OBJECTS table has a row for this type and category with a
        // non-empty VTYP. Null covers unsupported systems, missing metadata and unmatched objects,
        // and each of them leads to the transaction link.
        String objVisuType = ObjectLink.isObjectConfigured(objTypeId, categoryId, backendSystem, context);

        if (objVisuType != null) {
            if (location.beDebug()) {
                location.debugT(thisMethod, "Object <" + objTypeId + "> visualization type is configured.");
            }

            // For CRM_BP this call can still end in the transaction link, because buildObjVisuLink
            // falls back when the CRM link cannot be generated.
            return buildObjVisuLink(bs, objVisuType, objTypeId, objInstanceId, categoryId, method, backendSystem,
                    wiTitle, context, item);
        } else {
            return buildBWFObjectLink(objTypeId, objInstanceId, categoryId, method, backendSystem, wiTitle, context);
        }
    }

    /**
     * Dispatches on the visualization type. Each launcher branch reads its parameters from
     * OBJECTS_PARAMS through getObjVisuParamVal and throws ObjectLinkException when a required one
     * is missing. It then sets the object id, lets the item manager fill dynamic properties from
     * the item, and asks a launcher for the URL. Only the CRM_BP branch falls back to the
     * transaction link, and a type matching no branch throws.
     */
    private static String buildObjVisuLink(BootStrap bs, String visuType, String objTypeId, String objInstanceId,
            String categoryId, String method, String destination, String title, UWLContext context, Item item)
            throws ObjectLinkException {
        String thisMethod = "buildObjVisuLink()";
        IUWLItemManager itemManager = null;

        try {
            // The item manager is fetched before the dispatch for every type, so a failure here
            // ends the call even for CRM_BP, whose branch does not use it.
            itemManager = bs.getItemManager(context);
        } catch (UWLException e) {
            Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod, "Cannot get the ItemManager" + e);

            throw new ObjectLinkException(e);
        }

        if (visuType.equals(ObjectLink.TYPE_CRMBP)) { // object based navigation
            if (location.beDebug()) {
                location.debugT(thisMethod,
                        "Object \"" + objTypeId + " " + objInstanceId + "\" is of object based navigation type.");
            }

            // The mapping runs outside the try below, so an object with no CRM type throws instead
            // of falling back; only failures inside getLink lead to the transaction link.
            CRMObjParams mapped = mapCRMobjInfo(objTypeId, destination, context);

            if (location.beDebug()) {
                location.debugT(thisMethod, "Using CRM backend OLG for object link");
            }

            try {
                // Extra parameters are passed as null, so getLink sends no IT_PARAMETERS table.
                return ObjectLink.getLink(mapped.getObjType(), objInstanceId, mapped.getObjMethod(), destination, null,
                        context);
            } catch (ObjectLinkException e) {
                Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod, "CRM link for object " + objTypeId + " "
                        + objInstanceId + " in system " + destination
                        + " cannot be generated. Standard behavior will be triggered instead:" + e);

                if (location.beInfo()) {
                    location.infoT(
                            "Using fallback object display for object <" + objTypeId + " " + objInstanceId + ">. "
                                    + "Original visualization type " + visuType + " cannot be generated");
                }

                return buildBWFObjectLink(objTypeId, objInstanceId, categoryId, method, destination, title, context);
            }
        } else if (visuType.equals(ObjectLink.TYPE_IVIEW)) { // based on Iview

            if (location.beDebug()) {
                location.debugT(thisMethod,
                        "Object \"" + objTypeId + " " + objInstanceId + "\"" + " to be visualized with IView.");
            }

            // ID names the iView to open. A missing row throws, but an empty value is passed on as
            // it is, because only null is checked.
            String iviewId = ObjectLink.getObjVisuParamVal(destination, context, visuType, objTypeId, "ID");

            if (iviewId == null) {
                Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod,
                        "IView id is not defined for " + objTypeId + " in system " + destination);

                throw new ObjectLinkException("Null iview id defined for the iview visualization");
            }

            //create the launcher and get the link
            IViewLauncher ivl = new IViewLauncher();
            Properties props = new Properties();

            props.setProperty("iview", iviewId);
            props.setProperty(ObjectLink.PARAMOBJID, objInstanceId);

            // DYNPARAM is optional, and only a non-empty value is copied, under
            // iviewDynamicParameter.
            String dynParams = ObjectLink.getObjVisuParamVal(destination, context, visuType, objTypeId, "DYNPARAM");

            if (!(dynParams == null) && !"".equals(dynParams)) {
                props.setProperty("iviewDynamicParameter", dynParams);
            }

            try {
                // The properties are passed through fillDynamicProperties with the item before
                // getUrl. A UWLException from either step is logged and wrapped, with no fallback
                // in this branch.
                return ivl.getUrl(context, null, null, itemManager.fillDynamicProperties(context, item, props));
            } catch (UWLException e) {
                Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod, "IView link for object " + objTypeId + " "
                        + objInstanceId + " in system " + destination + " cannot be generated:" + e);

                throw new ObjectLinkException(e);
            }
        } else if (visuType.equals(ObjectLink.TYPE_PPAGE)) { // based on Portal Page

            if (location.beDebug()) {
                location.debugT(thisMethod,
                        "Object \"" + objTypeId + " " + objInstanceId + "\"" + " to be visualized with Portal Page.");
            }

            // Same steps as the iView branch, except that the ID is stored under the page key, so
            // the same IViewLauncher receives a page instead of an iView.
            String pageId = ObjectLink.getObjVisuParamVal(destination, context, visuType, objTypeId, "ID");

            if (pageId == null) {
                Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod,
                        "Portal page id is not defined for " + objTypeId + " in system " + destination);

                throw new ObjectLinkException("Null iview id defined for the portal page visualization");
            }

            //create the launcher and get the link
            IViewLauncher ivl = new IViewLauncher();
            Properties props = new Properties();

            props.setProperty("page", pageId);
            props.setProperty(ObjectLink.PARAMOBJID, objInstanceId);

            String dynParams = ObjectLink.getObjVisuParamVal(destination, context, visuType, objTypeId, "DYNPARAM");

            if (!(dynParams == null) && !"".equals(dynParams)) {
                props.setProperty("iviewDynamicParameter", dynParams);
            }

            try {
                return ivl.getUrl(context, null, null, itemManager.fillDynamicProperties(context, item, props));
            } catch (UWLException e) {
                Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod, "Portal page link for object " + objTypeId + " "
                        + objInstanceId + " in system " + destination + " cannot be generated:" + e);

                throw new ObjectLinkException(e);
            }
        } else if (visuType.equals(ObjectLink.TYPE_PCOMP)) { // based on Portal Component

            if (location.beDebug()) {
                location.debugT(thisMethod, "Object \"" + objTypeId + " " + objInstanceId + "\""
                        + " to be visualized with Portal Component.");
            }

            // The component is identified by its NAME parameter, and that name is passed under the
            // iview key, the same key the iView branch uses for an iView id.
            String compId = ObjectLink.getObjVisuParamVal(destination, context, visuType, objTypeId, "NAME");

            if (compId == null) {
                Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod,
                        "Portal component name is not defined for " + objTypeId + " in system " + destination);

                throw new ObjectLinkException("Null Portal component name defined for the component visualization");
            }

            //create the launcher and get the link
            IViewLauncher ivl = new IViewLauncher();
            Properties props = new Properties();

            props.setProperty("iview", compId);
            props.setProperty(ObjectLink.PARAMOBJID, objInstanceId);

            String dynParams = ObjectLink.getObjVisuParamVal(destination, context, visuType, objTypeId, "DYNPARAM");

            if (!(dynParams == null) && !"".equals(dynParams)) {
                props.setProperty("iviewDynamicParameter", dynParams);
            }

            try {
                return ivl.getUrl(context, null, null, itemManager.fillDynamicProperties(context, item, props));
            } catch (UWLException e) {
                Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod, "Portal component link for object " + objTypeId
                        + " " + objInstanceId + " in system " + destination + " cannot be generated:" + e);

                throw new ObjectLinkException(e);
            }
        } else if (visuType.equals(ObjectLink.TYPE_WDJAVA)) { // Java
            // webdynpro

            if (location.beDebug()) {
                location.debugT(thisMethod, "Object \"" + objTypeId + " " + objInstanceId + "\""
                        + " to be visualized with Java Webdynpro.");
            }

            try {
                // The launcher is looked up by handler name on a fresh getItemManager call.
                // PACKAGE and APPLICATION are required, while DYNPARAM and SYSTEM_ALIAS are
                // optional.
                IActionHandler wdJL = bs.getItemManager(context).getActionHandler(
                        "SAPWebDynproLauncher");
                Properties props = new Properties();
                String wdObj = ObjectLink.getObjVisuParamVal(destination, context, visuType, objTypeId, "PACKAGE");

                if (wdObj == null) {
                    Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod,
                            "Webdynpro package is not defined for " + objTypeId + " in system " + destination);

                    throw new ObjectLinkException("Null WD package defined for the Java Webdynpro visualization");
                }

                props.setProperty("WebDynproDeployableObject", wdObj);

                String wdApp = ObjectLink.getObjVisuParamVal(destination, context, visuType, objTypeId, "APPLICATION");

                if (wdApp == null) {
                    Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod,
                            "Webdynpro application is not defined for " + objTypeId + " in system " + destination);

                    throw new ObjectLinkException("Null WD application defined for the Java Webdynpro visualization");
                }

                props.setProperty("WebDynproApplication", wdApp);

                String wdParam = ObjectLink.getObjVisuParamVal(destination, context, visuType, objTypeId, "DYNPARAM");

                if (wdParam == null) {
                    if (location.beDebug()) {
                        location.debugT(thisMethod, "Webdynpro dynamic parameter is not defined for " + objTypeId
                                + " in system " + destination);
                    }
                } else {
                    props.setProperty("DynamicParameter", wdParam);
                }

                String wdSyst = ObjectLink.getObjVisuParamVal(destination, context, visuType, objTypeId,
                        "SYSTEM_ALIAS");

                // Without a SYSTEM_ALIAS row the backend destination itself is used, so
                // destination ABC gives System=ABC.
                if (wdSyst == null) {
                    if (location.beDebug()) {
                        location.debugT(thisMethod,
                                "Webdynpro system is not defined for " + objTypeId + " in system " + destination);
                    }

                    props.setProperty("System", destination);
                } else {
                    props.setProperty("System", wdSyst);
                }

                props.setProperty(ObjectLink.PARAMOBJID, objInstanceId);

                // DYNPARAM is read a second time here: any non-null value already went to
                // DynamicParameter above, and a non-empty one is also stored as
                // iviewDynamicParameter.
                String dynParams = ObjectLink.getObjVisuParamVal(destination, context, visuType, objTypeId, "DYNPARAM");

                if (!(dynParams == null) && !"".equals(dynParams)) {
                    props.setProperty("iviewDynamicParameter", dynParams);
                }

                // The ObjectLinkExceptions thrown for missing parameters above are not
                // UWLExceptions, so they pass the handler below unlogged.
                return wdJL.getUrl(context, null, null, itemManager.fillDynamicProperties(context, item, props));
            } catch (UWLException e) {
                Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod, "Java Webdynpro link for object " + objTypeId
                        + " " + objInstanceId + " in system " + destination + " cannot be generated:" + e);

                throw new ObjectLinkException(e);
            }
        } else if (visuType.equals(ObjectLink.TYPE_WDABAP)) { // ABAP
            // webdynpro

            if (location.beDebug()) {
                location.debugT(thisMethod, "Object \"" + objTypeId + " " + objInstanceId + "\""
                        + " to be visualized with ABAP Webdynpro.");
            }

            try {
                // The ABAP branch mirrors the Java one, but NAMESPACE replaces PACKAGE as the
                // first required parameter and a different handler name is used.
                IActionHandler wdAbapL = bs.getItemManager(context).getActionHandler(
                        "SAPWebDynproABAPLauncher");
                Properties props = new Properties();
                String wdNS = ObjectLink.getObjVisuParamVal(destination, context, visuType, objTypeId, "NAMESPACE");

                if (wdNS == null) {
                    Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod,
                            "ABAP Webdynpro namespace is not defined for " + objTypeId + " in system " + destination);

                    throw new ObjectLinkException("Null WD namespace defined for the ABAP Webdynpro visualization");
                }

                props.setProperty("WebDynproNamespace", wdNS);

                String wdApp = ObjectLink.getObjVisuParamVal(destination, context, visuType, objTypeId, "APPLICATION");

                if (wdApp == null) {
                    Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod,
                            "ABAP Webdynpro application is not defined for " + objTypeId + " in system " + destination);

                    throw new ObjectLinkException(
                            "Null WD application defined for the ABAP Webdynpro visualization");
                }

                props.setProperty("WebDynproApplication", wdApp);

                String wdParam = ObjectLink.getObjVisuParamVal(destination, context, visuType, objTypeId, "DYNPARAM");

                if (wdParam == null) {
                    if (location.beDebug()) {
                        location.debugT(thisMethod, "ABAP Webdynpro dynamic parameter is not defined for " + objTypeId
                                + " in system " + destination);
                    }
                } else {
                    props.setProperty("DynamicParameter", wdParam);
                }

                String wdSyst = ObjectLink.getObjVisuParamVal(destination, context, visuType, objTypeId,
                        "SYSTEM_ALIAS");

                // The destination serves as System whenever no SYSTEM_ALIAS value is configured.
                if (wdSyst == null) {
                    if (location.beDebug()) {
                        location.debugT(thisMethod,
                                "ABAP Webdynpro system is not defined for " + objTypeId + " in system " + destination);
                    }

                    props.setProperty("System", destination);
                } else {
                    props.setProperty("System", wdSyst);
                }

                props.setProperty(ObjectLink.PARAMOBJID, objInstanceId);

                // As in the Java branch, a non-empty DYNPARAM ends up under both DynamicParameter
                // and iviewDynamicParameter.
                String dynParams = ObjectLink.getObjVisuParamVal(destination, context, visuType, objTypeId, "DYNPARAM");

                if (!(dynParams == null) && !"".equals(dynParams)) {
                    props.setProperty("iviewDynamicParameter", dynParams);
                }

                return wdAbapL.getUrl(context, null, null, itemManager.fillDynamicProperties(context, item, props));
            } catch (UWLException e) {
                Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod, "ABAP Webdynpro link for object " + objTypeId
                        + " " + objInstanceId + " in system " + destination + " cannot be generated:" + e);

                throw new ObjectLinkException(e);
            }
        } else if (visuType.equals(ObjectLink.TYPE_OBN)) { // Object based navigation

            if (location.beDebug()) {
                location.debugT(thisMethod, "Object \"" + objTypeId + " " + objInstanceId + "\""
                        + " to be visualized with Object Based Navigation.");
            }

            try {
                // OBJECT and OPERATION are required, while VALUE and SYSTEM_ALIAS are optional;
                // this branch reads no DYNPARAM at all.
                IActionHandler obnL = bs.getItemManager(context).getActionHandler(
                        "ObjectNavigationLauncher");
                Properties props = new Properties();
                String objName = ObjectLink.getObjVisuParamVal(destination, context, visuType, objTypeId, "OBJECT");

                if (objName == null) {
                    Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod,
                            "Object name is not defined for " + objTypeId + " in system " + destination);

                    throw new ObjectLinkException("Null object name defined for the OBN visualization");
                }

                props.setProperty("ObjectName", objName);

                String operation = ObjectLink.getObjVisuParamVal(destination, context, visuType, objTypeId, "OPERATION");

                if (operation == null) {
                    Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod,
                            "Operation is not defined for " + objTypeId + " in system " + destination);

                    throw new ObjectLinkException("Null operation defined for the OBN visualization");
                }

                props.setProperty("Operation", operation);

                String objVal = ObjectLink.getObjVisuParamVal(destination, context, visuType, objTypeId, "VALUE");

                if (objVal == null) {
                    if (location.beDebug()) {
                        location.debugT(thisMethod,
                                "Object value is not defined for " + objTypeId + " in system " + destination);
                    }
                } else {
                    props.setProperty("ObjectValue", objVal);
                }

                String syst = ObjectLink.getObjVisuParamVal(destination, context, visuType, objTypeId, "SYSTEM_ALIAS");

                // A missing alias falls back to the destination system, like in the Web Dynpro
                // branches.
                if (syst == null) {
                    if (location.beDebug()) {
                        location.debugT(thisMethod,
                                "System is not defined for " + objTypeId + " in system " + destination);
                    }

                    props.setProperty("System", destination);
                } else {
                    props.setProperty("System", syst);
                }

                props.setProperty(ObjectLink.PARAMOBJID, objInstanceId);

                return obnL.getUrl(context, null, null, itemManager.fillDynamicProperties(context, item, props));
            } catch (UWLException e) {
                Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod,
                        "OBN link for object " + objTypeId + " " + objInstanceId + " in system " + destination
                                + " cannot be generated:" + e);

                throw new ObjectLinkException(e);
            }
        } else if (visuType.equals(ObjectLink.TYPE_BSPSTD)) { // BSP standard handler

            if (location.beDebug()) {
                location.debugT(thisMethod, "Object \"" + objTypeId + " " + objInstanceId + "\""
                        + " to be visualized with BSP handler.");
            }
            try {
                // APPLICATION is the only required parameter. NAMESPACE, CUSTOMER_NAMESPACE,
                // PAGE_ID and SYSTEM_ALIAS are optional, and each missing one is only logged at
                // debug level.
                IActionHandler bspL = bs.getItemManager(context).getActionHandler("SAPBSPLauncher");
                Properties props = new Properties();
                String app = ObjectLink.getObjVisuParamVal(destination, context, visuType, objTypeId, "APPLICATION");

                if (app == null) {
                    Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod,
                            "Application is not defined for " + objTypeId + " in system " + destination);

                    throw new ObjectLinkException("Null application defined for the BSP visualization");
                }

                props.setProperty("Application", app);

                String ns = ObjectLink.getObjVisuParamVal(destination, context, visuType, objTypeId, "NAMESPACE");

                if (ns == null) {
                    if (location.beDebug()) {
                        location.debugT(thisMethod,
                                "Namespace is not defined for " + objTypeId + " in system " + destination);
                    }
                } else {
                    props.setProperty("Namespace", ns);
                }

                String custns = ObjectLink.getObjVisuParamVal(destination, context, visuType, objTypeId,
                        "CUSTOMER_NAMESPACE");

                if (custns == null) {
                    if (location.beDebug()) {
                        location.debugT(thisMethod, "Customer namespace is not defined for " + objTypeId
                                + " in system " + destination);
                    }
                } else {
                    props.setProperty("CustomerNamespace", custns);
                }

                String pId = ObjectLink.getObjVisuParamVal(destination, context, visuType, objTypeId, "PAGE_ID");

                if (pId == null) {
                    if (location.beDebug()) {
                        location.debugT(thisMethod,
                                "Page id is not defined for " + objTypeId + " in system " + destination);
                    }
                } else {
                    props.setProperty("PageId", pId);
                }

                String syst = ObjectLink.getObjVisuParamVal(destination, context, visuType, objTypeId, "SYSTEM_ALIAS");

                // Again the destination becomes System when no alias row exists.
                if (syst == null) {
                    if (location.beDebug()) {
                        location.debugT(thisMethod,
                                "System is not defined for " + objTypeId + " in system " + destination);
                    }

                    props.setProperty("System", destination);
                } else {
                    props.setProperty("System", syst);
                }

                props.setProperty(ObjectLink.PARAMOBJID, objInstanceId);

                return bspL.getUrl(context, null, null, itemManager.fillDynamicProperties(context, item, props));
            } catch (UWLException e) {
                Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod, "BSP link for object " + objTypeId + " "
                        + objInstanceId + " in system " + destination + " cannot be generated:" + e);

                throw new ObjectLinkException(e);
            }
        }

        // Reached only when the type matches none of the branches, TYPE_NONE included; every
        // branch above either returns or throws.
        Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod, "Unknow visualization type <" + visuType + ">");

        throw new ObjectLinkException("Unknown visualization type " + visuType);
    }

    /**
     * Builds the transaction fallback link. It picks the newest display transaction the backend
     * has, encodes instance id, type, optional method and category into one DynamicParameter, and
     * doubles each encoded backslash.
     */
    private static String buildBWFObjectLink(String objTypeId, String objInstanceId, String categoryId, String method,
            String destination, String title, UWLContext context) throws ObjectLinkException {
        String thisMethod = "buildBWFObjectLink()";
        location.debugT("Object \"" + objTypeId + " " + objInstanceId + "\"" + "(" + objTypeId
                + ") with method " + method + " is looked up for newer system " + destination);

        // prefer the newest available display transaction
        String tcode = null;

        try {
            // The 640PLUS transaction wins whenever present, and the NEWER one is checked only
            // when it is missing; the older transaction is not considered here.
            if (R3SystemInfo.hasTransaction(destination, TX_BODISPLAY_640PLUS, context)) {
                tcode = TX_BODISPLAY_640PLUS;
            } else if (R3SystemInfo.hasTransaction(destination, TX_BODISPLAY_NEWER, context)) {
                tcode = TX_BODISPLAY_NEWER;
            }
        } catch (com.sap.netweaver.bc.uwl.connect.ConnectorException e) {
            throw new ObjectLinkException(e);
        }

        //case when both transactions are not supported
        if (tcode == null) {
            // Both codes are joined with " or " into the first message argument, and the system is
            // the second.
            String msg = ErrorMessages.staticGetMessageArgs(37,
                    new Object[] { ObjectLink.TX_BODISPLAY_640PLUS + " or " + ObjectLink.TX_BODISPLAY_NEWER,
                            destination });

            Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod,
                    msg + ". Display for object \"" + objTypeId + " " + objInstanceId + "\" of workitem " + title
                            + " not supported. Check if the WP-PI 6.0 is installed in <" + destination + ">");

            throw new ObjectLinkException(msg);
        }

        StringBuffer url = new StringBuffer("ROLES://");

        String IVIEW_PATH_NEW = BootStrap.getInstance().getPropertiesManager().getIViewFolderPath();

        url.append(IVIEW_PATH_NEW).append(ObjectLink.IVIEW_NAME);
        url.append("?System=").append(destination);
        url.append("&TCode=").append(tcode);

        // For instance 42, type T and category C without a method the value is
        // P_INSTID%3D42%26P_TYPEID%3DT%26P_CATID%3DC; a method M adds %26P_METHOD%3DM before the
        // category. A null category is concatenated as the text null.
        try {
            if (method == null || "".equals(method)) {
                url.append("&DynamicParameter=").append(
                        URLEncoder.encode("P_INSTID=" + objInstanceId + "&P_TYPEID=" + objTypeId + "&P_CATID="
                                + categoryId, "UTF-8"));
            } else {
                url.append("&DynamicParameter=").append(
                        URLEncoder.encode("P_INSTID=" + objInstanceId + "&P_TYPEID=" + objTypeId + "&P_METHOD="
                                + method + "&P_CATID=" + categoryId, "UTF-8"));
            }
        } catch (UnsupportedEncodingException uee) {
            //SHOULD NEVER OCCUR
            Logger.logException(location, Logger.CONNECTOR, uee, "Problem occured while building BWFObject Link.");
        }

        url.append("&OkCode=").append("ONLI");

        // URLEncoder has turned backslashes in the ids into %5C, and each of them is doubled here.
        // The older-system link built by the five-argument getWFObjectLink skips this step.
        String result = replaceBackSlash(url.toString());

        return result;
    }

    // Doubles every encoded backslash (%5C) in the URL
    private static String replaceBackSlash(String originalUrl) {
        if (location.beDebug()) {
            location.debugT("URL before backshlash replacement: " + originalUrl);
        }

        // Copies the text between matches and writes %5C%5C for each %5C found, so "a%5Cb" becomes
        // "a%5C%5Cb".
        StringBuffer url = new StringBuffer("");
        int startIndex = 0;
        int slash = 0;

        // The search always runs on the original string, so the copies written into the buffer are
        // never matched again.
        while ((slash = originalUrl.indexOf("%5C", startIndex)) > -1) {
            url.append(originalUrl.substring(startIndex, slash));
            url.append("%5C%5C");
            // Moving past the three matched characters is what ends the loop; restarting at the
            // match itself would find it again forever.
            startIndex = slash + 3;
        }

        // Appends the rest after the last match, or the whole string when there was no match.
        url.append(originalUrl.substring(startIndex));

        String result = url.toString();

        if (location.beDebug()) {
            location.debugT("URL after backshlash replacement: " + result);
        }

        return result;
    }

    /**
     * Check if object of a specific type and category-id is correctly configured. If it is, the
     * type of corresponding visualization method is returned.
     * 
     * @param objType
     *            object type defined from inbox
     * @param objCat
     *            the WF category id defined from inbox
     * @param destination
     *            R3 system alias/name
     * @param cp
     *            the UWL context
     * @return Type of object visualization, null if invalid
     * @throws ObjectLinkException
     */
    public static String isObjectConfigured(String objType, String objCat, String destination, UWLContext cp)
            throws ObjectLinkException {
        // Unlike isCRMbpObj, any visualization type is accepted here; a system without CRM
        // blueprint support always yields null and so always gets the transaction link.
        if (!BackendInfo.supportCRMbp(destination, cp)) {
            return null;
        }

        HashMap thisCRMmetadata = BackendInfo.readVisuMetaData(cp, destination);

        if (thisCRMmetadata == null) {
            return null;
        }

        JCARecordSet objTab = (JCARecordSet) thisCRMmetadata.get("OBJECTS");

        try {
            objTab.beforeFirst();

            while (objTab.next()) {
                //match object type && category
                if (objTab.getString("CATID").equals(objCat) && objTab.getString("TYPID").equals(objType)) {
                    String type = objTab.getString("VTYP");

                    if (type == null || type.length() == 0) {
                        return null;
                    } else {
                        return type;
                    }
                }
            }
        } catch (ConnectorException e) {
            throw new ObjectLinkException(e);
        }

        return null;
    }

    // Map the object info from CRM meta data table
    public static CRMObjParams mapCRMobjInfo(String borObjType, String destination, UWLContext cp)
            throws ObjectLinkException {
        // Same scan as the method-aware mapping, but it reads OBJECTS_PARAMS and matches only
        // TYPID and VTYP CRM_BP, so the CRM method comes from object-level parameters rather than
        // from a BOR method.
        String thisMethod = "mapCRMobjInfo()";
        HashMap thisCRMmetadata = BackendInfo.readVisuMetaData(cp, destination);

        // A missing metadata map throws here, and buildObjVisuLink then propagates the exception
        // without falling back.
        if (thisCRMmetadata == null) {
            Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod,
                    "Internal error in mapping BOR object type \"" + borObjType + "\" in system " + destination
                            + ". Potential problem: system release older than 6.20");

            throw new ObjectLinkException("Internal error in getting CRM meta data");
        }

        JCARecordSet objParamTab = (JCARecordSet) thisCRMmetadata.get("OBJECTS_PARAMS");
        String method = null;
        String otype = null;

        try {
            // Rewound for the same reason as in the other scans, because the record set's cursor
            // position carries over between lookups.
            objParamTab.beforeFirst();

            while (objParamTab.next()) {
                //match object type && visual type
                if (objParamTab.getString("TYPID").equals(borObjType) && objParamTab.getString("VTYP").equals(
                        ObjectLink.TYPE_CRMBP)) {
                    if (objParamTab.getString("VPAR").equals(ObjectLink.PARAMCRMOMETHOD)) {
                        method = objParamTab.getString("VVAL");
                    }

                    if (objParamTab.getString("VPAR").equals(ObjectLink.PARAMCRMOTYPE)) {
                        otype = objParamTab.getString("VVAL");
                    }

                    // Stops at the first point where both values are known; a later row for the
                    // same parameter can overwrite an earlier value only before that point.
                    if (method != null && otype != null) {
                        break;
                    }
                }
            }
        } catch (ConnectorException e) {
            throw new ObjectLinkException(e);
        }

        // no otype found
        if (otype == null || otype.equals("")) {
            Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod, "BOR object type '" + borObjType
                    + "' has no corresponding CRM object type defined in system " + destination);

            throw new ObjectLinkException("BOR object type not matched with CRM object type");
        } else {
            if (method == null) {
                method = "";
            }

            return new CRMObjParams(otype, method);
        }
    }

    // Get the visu parameters for an object/visutype
    private static String getObjVisuParamVal(String destination, UWLContext cp, String visuType, String objType,
            String param) throws ObjectLinkException {
        // Returns the VVAL of the first OBJECTS_PARAMS row matching type, visualization type and
        // parameter name, or null when no row matches. It reads the metadata and rewinds the table
        // on every call, so one link may scan the table several times.
        String thisMethod = "getObjVisuParams()";
        HashMap thisCRMmetadata = BackendInfo.readVisuMetaData(cp, destination);

        // Unlike the null returned for an unmatched parameter, missing metadata throws, so a
        // branch never mistakes it for an absent optional parameter.
        if (thisCRMmetadata == null) {
            Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod,
                    "Internal error in getting objects visualization parameters in system " + destination
                            + ". Potential problem: system release older than 6.20");

            throw new ObjectLinkException("Internal error in getting CRM meta data");
        }

        JCARecordSet objParamTab = (JCARecordSet) thisCRMmetadata.get("OBJECTS_PARAMS");

        try {
            objParamTab.beforeFirst();

            while (objParamTab.next()) {
                //match object type && visual type && parameter name
                if (objParamTab.getString("TYPID").equals(objType) && objParamTab.getString("VTYP").equals(visuType)
                        && objParamTab.getString("VPAR").equals(param)) {
                    // The value is returned as stored, so an empty string comes back as it is and
                    // is not turned into null.
                    return objParamTab.getString("VVAL");
                }
            }
        } catch (ConnectorException e) {
            throw new ObjectLinkException(e);
        }

        return null;
    }

    @SuppressWarnings("unused")
    private static JCoTable getMetaTab() { // local table for saving data on returning
        JCoRecordMetaData metaData = JCo.createRecordMetaData("input");

        metaData.add("BOR_OBJECT_TYPE", 0, 10, -1, 0, 0);
        metaData.add("CRM_OBJECT_TYPE", 0, 20, -1, 0, 0);
        metaData.add("OBJECT_ID", 0, 70, -1, 0, 0);
        metaData.add("METHOD", 0, 20, -1, 0, 0);
        metaData.add("LOGICAL_SYSTEM", 0, 10, -1, 0, 0);

        metaData.add("URL", 29, 0, -1, 0, 0);
        metaData.add("JS", 29, 0, -1, 0, 0);
        metaData.add("PARAMSET_KEY", 0, 255, -1, 0, 0);

        JCoTable metaTab = JCo.createTable(metaData);

        return metaTab;
    }

    // CRM object type and method mapped from a BOR object
    public static class CRMObjParams {
        /**
         * Set only in the constructor and never changed; both mapping methods pass a non-empty
         * type and a method that is never null.
         */
        private String mCrmOType = null;
        private String mCrmOMethod = null;

        public CRMObjParams(String oType, String oMethod) {
            mCrmOType = oType;
            mCrmOMethod = oMethod;
        }

        public String getObjType() {
            return mCrmOType;
        }

        public String getObjMethod() {
            return mCrmOMethod;
        }
    }
}
