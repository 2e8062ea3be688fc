/*
 * Reads the values of configured attributes from the workflow container of a backend work item and
 * returns them as a map from attribute name to attribute object. Both getAttributes overloads call
 * the remote function SAP_WAPI_READ_CONTAINER with the item's external id. They then scan the
 * returned SIMPLE_CONTAINER rows once per requested attribute, matching on the ELEMENT column. One
 * overload uses JCo directly; the other runs through a Transaction bound to the UWL context. Each
 * has a matching private createAttribute that turns the current row's VALUE into a double, int or
 * date attribute, falling back to a string attribute when that conversion fails.
 */
package com.sap.netweaver.bc.uwl.core.connect.webflow;

import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoParameterList;
import com.sap.conn.jco.JCoTable;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.config.Attribute;
import com.sap.netweaver.bc.uwl.config.AttributeCollection;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.connect.IAttributeRetrievalConnector;
import com.sap.netweaver.bc.uwl.core.connect.webflow.util.BackendInfo;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.r3.R3SystemInfo;
import com.sap.netweaver.bc.uwl.utils.r3.Transaction;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.LoggingUtilities;
import com.sap.tc.logging.SimpleLogger;
import com.sapportals.connector.execution.structures.IRecordSet;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.resource.cci.MappedRecord;

/**
 * Reads item attributes from the webflow container of a work item.
 */
public class WorkFlowContainerAttributeConnector implements IAttributeRetrievalConnector {

  //Element in imput parameter that refers to the work item id
  private static final String WORKITEM_ID = "WORKITEM_ID";

  /**
   * The component names resolved from the class loader are passed to every SimpleLogger call in
   * this class.
   */
  private final String DCName = LoggingUtilities.getDcNameByClassLoader(WorkFlowContainerAttributeConnector.class.getClassLoader());
  private final String CSNName = LoggingUtilities.getCsnComponentByDCName(DCName);
  private static Category category = Category.SYSTEM;
  // the identifier of this connector
  public String getId() {
    return "WEBFLOW_CONTAINER";
  }

  private static final Location location = Location.getLocation(WorkFlowContainerAttributeConnector.class.getName());

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.sap.netweaver.bc.uwl.connect.IAttributeRetrievalConnector#getAttributes
   * (com.sap.netweaver.bc.uwl.Item, java.lang.String, java.lang.String,
   * com.sap.netweaver.bc.uwl.config.AttributeCollection, java.lang.String)
   */
  public Map getAttributes(Item item, String objectType, String objecid, AttributeCollection attributes, String systemId) throws ConnectorException {
    // This overload takes the system and work item id from the item, not from the systemId or
    // objecid parameters.
    String sysId = item.getSystemId();
    String extlId = item.getExternalId();
    boolean debug = location.beDebug();
    if (debug) {
      location.debugT("Reading attribute(s) from webflow container for item <" + extlId + "> in system <" + sysId
          + ">");
      SimpleLogger.log(300, category, location, DCName, CSNName, "EP.uwl.pl0068",
          "Reading attribute(s) from webflow container for item {0} is system {1}", new Object[] { extlId, sysId });
    }

    try {
      // The destination is held in a local variable, so concurrent calls on one connector
      // instance each use their own destination.
      JCoDestination jCoDestination = R3SystemInfo.createJCoDestination(sysId, "WebFlowConnector");
    //Connect to the backend to read an attribute from webflow container
    JCoFunction function = R3SystemInfo.createJCOFunction("SAP_WAPI_READ_CONTAINER", sysId, "WebFlowConnector");

    //Set the value of the import parameter in function.
    JCoParameterList ipList = function.getImportParameterList();
    // The work item is identified to the backend only by the item's external id.
    ipList.setValue(WORKITEM_ID, extlId);

    //Execute function.
    function.execute(jCoDestination);

    //Return code of SAP_WAPI_READ_CONTAINER is stored in RETURN_CODE.
    //If return code is not equal to 0, then rfc return with failure.
    int retCode = function.getExportParameterList().getInt("RETURN_CODE");
    // A nonzero return code yields the shared immutable empty map, unlike the fresh HashMap
    // returned on exceptions below.
    if (retCode != 0) {
      Logger.logItemWarning(location, Logger.CONNECTOR_WEBFLOW, extlId, sysId, "Failed to read workitem container for item ");
      SimpleLogger.log(500, category, location, DCName, CSNName, "EP.uwl.pl0069",
          "Failed to read workitem container for item: {0}", new Object[] { extlId });
      return Collections.EMPTY_MAP;
    }
    // Each row of this table is one container element, with its name in ELEMENT and its text in
    // VALUE.
    JCoTable container = function.getTableParameterList().getTable("SIMPLE_CONTAINER");
    // Read all the value of all the attributes and check with the required
    // attributes

    int numAttributes = attributes.size();
    // Only attributes from the requested collection can end up in the result, so the map is sized
    // to that count.
    HashMap resultAttribs = new HashMap(numAttributes);
    Attribute[] allAttribs = attributes.getAttributes();
    for (int i = 0; i < numAttributes; i++) {
      Attribute anAttrib = allAttribs[i];
      String anAttribType = anAttrib.getType();
      String oneAttribName = anAttrib.getName();
      String oneStrValue = "";
      // Every type other than "double", "int" and "date" is treated as a string, including a null
      // type, because equals is called on the literals.
      boolean isStringType = !"double".equals(anAttribType) && !"int".equals(anAttribType)
          && !"date".equals(anAttribType);
      if (debug) {
        location.debugT("Attribute <" + oneAttribName + "> has data type <" + anAttribType + ">");
        SimpleLogger.log(300, category, location, DCName, CSNName, "EP.uwl.pl0070",
            "Attribute {0} has data type {1}", new Object[] { oneAttribName, anAttribType });
      }

      try {
        // The table cursor is rewound for each attribute because the previous attribute's scan
        // left it on a later row or past the end.
        container.firstRow();
        for (int j = 0; j < container.getNumRows(); j++) {
          // Names match without regard to case, so a requested "Amount" matches an ELEMENT of
          // "AMOUNT".
          if (oneAttribName.equalsIgnoreCase(container.getString("ELEMENT"))) {
            // Matching rows are appended in table order; for example, two rows "Hello " and
            // "World" give "Hello World".
            oneStrValue += container.getString("VALUE");
            if (!isStringType) {
              // For typed attributes, only the first matching row counts: the value is read from
              // the row the cursor is on, and the break skips the rest. If no row matches, the
              // attribute is left out of the result.
              resultAttribs.put(oneAttribName, createAttribute(oneAttribName, anAttribType, container, oneStrValue));
              break;
            }
          }
          container.nextRow();
        }

        if (debug) {
          location.debugT("Attribute <" + oneAttribName + "> has stringValue <" + oneStrValue + ">");
          SimpleLogger.log(300, category, location, "EP.uwl.pl0071", "Attribute {0} has stringValue {1}", oneAttribName, 
              oneStrValue, new Object[] {});
        }

        // string attributes get the values of all matching rows concatenated
        if (isStringType) {
          // String attributes get an entry even when no row matched.
          resultAttribs.put(oneAttribName, com.sap.netweaver.bc.uwl.Attribute.createAttribute(oneAttribName, oneStrValue));
        }
      } catch (Exception e) {
        // A failure on one attribute is logged and skipped, so the remaining attributes are still
        // read.
        Logger.logExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, e, "Error reading container attribute <"
            + oneAttribName + ">");
        SimpleLogger.log(500, category, location, DCName, CSNName, "EP.uwl.pl0072",
            "Error reading container attribute {0}", new Object[] { oneAttribName });
      }
    }
    return resultAttribs;
    } catch(Exception e) {
    	// Any failure outside the per-attribute block, such as creating the destination or
    	// executing the function, is logged and turns into an empty mutable map rather than a
    	// ConnectorException.
    	Logger.logException(location, Logger.CONNECTOR, e, "Problem occured while executing WorkFlowContainerAttributeConnector.");
        SimpleLogger.log(500, category, location, DCName, CSNName, "EP.uwl.pl0073",
            "Probelm while executing WorkflowContainerAttributeConnector", new Object[] {});
    	return new HashMap();
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.sap.netweaver.bc.uwl.connect.IAttributeRetrievalConnector#getAttributes
   * (com.sap.netweaver.bc.uwl.UWLContext, com.sap.netweaver.bc.uwl.Item,
   * java.lang.String, java.lang.String,
   * com.sap.netweaver.bc.uwl.config.AttributeCollection)
   */
  public Map getAttributes(UWLContext context, Item item, String objectType, String objectid, AttributeCollection attributes) throws ConnectorException {
    // This overload runs the same read through a Transaction created for the system and the
    // caller's context.
    String sysId = item.getSystemId();
    String extlId = item.getExternalId();
    boolean debug = location.beDebug();
    if (debug) {
      location.debugT("Reading attribute(s) from webflow container for item <" + extlId + "> in system <" + sysId
          + ">");
    }

    // init
    Transaction t = new Transaction(sysId, context);
    try {

      MappedRecord inputParameters;
      MappedRecord out;
      // The import parameters go into the transaction's input record before the function is
      // executed.
      inputParameters = t.createInput();

      //Set the value of the import parameter in function.
      inputParameters.put(WORKITEM_ID, extlId);

      //Execute function.
      out = t.executeFunction("SAP_WAPI_READ_CONTAINER");

      //Check the return code of SAP_WAPI_READ_CONTAINER.
      //If return code is not ok, then rfc return with failure.
      if (!BackendInfo.isReturnCodeOk(out, "SAP_WAPI_READ_CONTAINER")) {
        // The backend's error text for the failed call is added to the warning.
        Logger.logItemWarning(location, Logger.CONNECTOR_WEBFLOW, extlId, sysId, "Failed to read workitem container for item: "
            + BackendInfo.lookupErrMsg(out, "SAP_WAPI_READ_CONTAINER"));
        return Collections.EMPTY_MAP;
      }
      IRecordSet container = (IRecordSet) out.get("SIMPLE_CONTAINER");

      // Read all the value of all the attributes and check with the required
      // attributes
      int numAttributes = attributes.size();
      HashMap resultAttribs = new HashMap(numAttributes);
      Attribute[] allAttribs = attributes.getAttributes();
      for (int i = 0; i < numAttributes; i++) {
        Attribute anAttrib = allAttribs[i];
        String anAttribType = anAttrib.getType();
        String oneAttribName = anAttrib.getName();
        String oneStrValue = "";
        boolean isStringType = !"double".equals(anAttribType) && !"int".equals(anAttribType)
            && !"date".equals(anAttribType);
        if (debug) {
          location.debugT("Attribute <" + oneAttribName + "> has data type <" + anAttribType + ">");
        }

        try {
          // beforeFirst puts the cursor ahead of the first row so that the first next() lands on
          // it; this is repeated for each attribute.
          container.beforeFirst();
          while (container.next()) {
            if (oneAttribName.equalsIgnoreCase(container.getString("ELEMENT"))) {
              oneStrValue += container.getString("VALUE");
              if (!isStringType) {
                // As in the JCo overload, the first matching row supplies the typed value and ends
                // the scan.
                resultAttribs.put(oneAttribName, createAttribute(oneAttribName, anAttribType, container, oneStrValue));
                break;
              }
            }
          }

          if (debug) {
            location.debugT("Attribute <" + oneAttribName + "> has stringValue <" + oneStrValue + ">");
          }

          // string attributes get the values of all matching rows concatenated
          if (isStringType) {
            resultAttribs.put(oneAttribName, com.sap.netweaver.bc.uwl.Attribute.createAttribute(oneAttribName, oneStrValue));
          }
        } catch (Exception e) {
          Logger.logExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, e, "Error reading container attribute <"
              + oneAttribName + ">");
        }
      }
      return resultAttribs;
    } catch (ConnectorException e) {
      // A ConnectorException is logged and rethrown to the caller; the finally block still ends
      // the transaction.
      Logger.logExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, e);
      throw e;
    } finally {
      // This also runs on the early return after a failed return code, so the transaction is ended
      // on every exit path.
      t.end();
    }
  }

  /**
   * Converts the VALUE of the table's current row, which the caller has positioned on the matching
   * element. If the conversion throws, the already collected text becomes a string attribute. For
   * any type other than the three listed, null is returned, but callers only pass these types.
   */
  private final com.sap.netweaver.bc.uwl.Attribute createAttribute(String attrName, String attrType, JCoTable container, String attrStrValue) {
    com.sap.netweaver.bc.uwl.Attribute attribute = null;
    try {
      if ("double".equals(attrType)) {
        attribute = com.sap.netweaver.bc.uwl.Attribute.createAttribute(attrName, container.getDouble("VALUE"));
      } else if ("int".equals(attrType)) {
        attribute = com.sap.netweaver.bc.uwl.Attribute.createAttribute(attrName, container.getInt("VALUE"));
      } else if ("date".equals(attrType)) {
        attribute = com.sap.netweaver.bc.uwl.Attribute.createAttribute(attrName, container.getDate("VALUE"));
      }
    } catch (Exception e) {
      Logger.logExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, e, "Error in reading non-string container attribute <"
          + attrName + ">");
      // return at least string attribute
      attribute = com.sap.netweaver.bc.uwl.Attribute.createAttribute(attrName, attrStrValue);
    }
    return attribute;
  }

  /**
   * Same conversion as the JCo variant, reading from the record set's current row instead.
   */
  private final com.sap.netweaver.bc.uwl.Attribute createAttribute(String attrName, String attrType, IRecordSet container, String attrStrValue) {
    com.sap.netweaver.bc.uwl.Attribute attribute = null;
    try {
      if ("double".equals(attrType)) {
        attribute = com.sap.netweaver.bc.uwl.Attribute.createAttribute(attrName, container.getDouble("VALUE"));
      } else if ("int".equals(attrType)) {
        attribute = com.sap.netweaver.bc.uwl.Attribute.createAttribute(attrName, container.getInt("VALUE"));
      } else if ("date".equals(attrType)) {
        attribute = com.sap.netweaver.bc.uwl.Attribute.createAttribute(attrName, container.getDate("VALUE"));
      }
    } catch (Exception e) {
      Logger.logExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, e, "Error in reading non-string container attribute <"
          + attrName + ">");
      // return at least string attribute
      attribute = com.sap.netweaver.bc.uwl.Attribute.createAttribute(attrName, attrStrValue);
    }
    return attribute;
  }
}
