package com.sap.netweaver.bc.uwl.core.connect.webflow.util;

import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoFunction;
import com.sap.netweaver.bc.uwl.ErrorMessages;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.core.connect.abap.functions.JCARecordSet;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.r3.ITransaction;
import com.sap.netweaver.bc.uwl.utils.r3.ITransactionFactory;
import com.sap.netweaver.bc.uwl.utils.r3.R3SystemInfo;
import com.sap.netweaver.bc.uwl.utils.r3.Transaction;
import com.sap.security.api.IUser;
import com.sap.tc.logging.Location;
import com.sapportals.connector.execution.structures.IRecordMetaData;
import com.sapportals.connector.execution.structures.IRecordSet;

import java.util.HashMap;

import javax.resource.cci.MappedRecord;

public class BackendInfo {

  private static HashMap mSystNewUserDeci = new HashMap(); // map to cache wapi user-decision support info
  private static HashMap mSystOldUserDeci = new HashMap(); // map to cache old (SWK) user-decision support info 
  private static HashMap mSystAtth = new HashMap(); // map to cache SO_DOCUMENT_READ_API1 support info 
  private static HashMap mSystObjStruct = new HashMap(); // map to cache SAP_WAPI_GET_OBJECTS support info
  private static HashMap mSystSecMethod = new HashMap(); // map to cache secondary-method support info
  private static HashMap crmMetaDataAll = new HashMap();

  private static Location location = Location.getLocation(BackendInfo.class.getName());

  /** 
   * Verifies if the given system supports either old/new user-decision and 
   * returnes the result. 
   * First, user decision support info is looked up in the cached info. If not 
   * available there, value is deduced using dynamic information.  
   * @param destination
   * @return
   */
  public static boolean supportUserDecision(String destination, UWLContext ctx) {
    // The new-decision check runs first. If it returns true the old check is skipped, and the old
    // check would report false in that case anyway.
    return supportNewUserDecision(destination, ctx) || supportOldUserDecision(destination, ctx);
  }

  /**
   * Verifies if given system is enabled for the new type of user-decision
   * (SAP_WAPI_DECISION_READ). Result is returned as a boolean.
   * In case of any errors return is interpreted as 'Does not Support'.
   * @param destination
   * @return
   */
  public static boolean supportNewUserDecision(String destination, UWLContext ctx) {
    // The first lookup is unsynchronized and the check is repeated under the lock, so the remote
    // call can run without holding the lock. Two threads may both query the system, but only the
    // first result is stored. A failed query returns false without caching, so the next call
    // retries.
    if (mSystNewUserDeci.containsKey(destination)) { // lookup info if we already have it
      return ((Boolean)mSystNewUserDeci.get(destination)).booleanValue();
    }
    // indentify user-decision support based on function module availability
    boolean hasFunction = false;
    try { // check if system has SAP_WAPI_DECISION_READ defined
      hasFunction = R3SystemInfo.hasFunctionModule(destination, "SAP_WAPI_DECISION_READ", ctx);
    } catch (Exception e) { // any error  simply means 'does not support'
      Logger.logExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, e);
      Logger.CONNECTOR_WEBFLOW.warningT(location, "supportNewUserDecision()",
        "Error in verifying new user-decision support for system " + destination);
      return false;
    }
    synchronized (mSystNewUserDeci) {
      if (mSystNewUserDeci.containsKey(destination)) { 
        return ((Boolean)mSystNewUserDeci.get(destination)).booleanValue();
      }
      if (!hasFunction) {
        mSystNewUserDeci.put(destination, Boolean.FALSE);
        return false;
      }
      mSystNewUserDeci.put(destination, Boolean.TRUE);
      return true;
    }
  }

  /**
   * Verifies if given system is enabled for the old type of user-decision
   * (SWK_DECISION_READ). Result is returned as a boolean. 
   * In case of any errors return is interpreted as 'Does not Support'.
   * @param destination
   * @return
   */
  public static boolean supportOldUserDecision(String destination, UWLContext ctx) {
    if (mSystOldUserDeci.containsKey(destination)) {
      return ((Boolean)mSystOldUserDeci.get(destination)).booleanValue();
    }
    // verify the old decision type using dynamic information if required
    boolean hasFM;
    synchronized (mSystOldUserDeci) {
      if (mSystOldUserDeci.containsKey(destination)) { 
        return ((Boolean)mSystOldUserDeci.get(destination)).booleanValue();
      }
      // should query only if the queried system does not support the new decision type
      if (supportNewUserDecision(destination, ctx)) {
        mSystOldUserDeci.put(destination, Boolean.FALSE);
        return false;
      }
      hasFM = false;
    }
    // The remote check runs outside the lock so other destinations are not blocked while it runs.
    // The result is checked again below before it is stored.
    try {
      // check if system has SWK_DECISION_READ defined
      hasFM = R3SystemInfo.hasFunctionModule(destination, "WebFlowConnector", "SWK_DECISION_READ"); 
    } catch (Exception e) {
      Logger.logExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, e,
        "Error in verifying new user-decision support for system " + destination);
      return false;
    }
    synchronized (mSystOldUserDeci) {
      if (mSystOldUserDeci.containsKey(destination)) { 
        return ((Boolean)mSystOldUserDeci.get(destination)).booleanValue();
      }
      if (!hasFM) {
        mSystOldUserDeci.put(destination, Boolean.FALSE);
        return false;
      }
      mSystOldUserDeci.put(destination, Boolean.TRUE);
      return true;
    }
  }
  
  /**
   * Verifies if given system is enabled for CRM blueprint lookup
   * (SWF_VMD_METADATA_GET_ALL). Result is returned as a boolean. 
   * In case of any errors return is interpreted as 'Does not Support'.
   * @param destination
   * @return
   */
  public static boolean supportCRMbp(String destination, UWLContext ctx) {
    boolean hasFM = false;
    try {
      // check if system has SWF_VMD_METADATA_GET_ALL defined
      hasFM = R3SystemInfo.hasFunctionModule(destination, "SWF_VMD_METADATA_GET_ALL", ctx); 
    } catch (Exception e) {
      Logger.logExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, e,
        "Problem in verifying CRM blueprint support for system " + destination);
      return false;
    }
    return hasFM;
  }

  /**
   * Verifies if given system is enabled for substitution
   * (SAP_WAPI_SUBSTITUTE_MAINTAIN). Result is returned as a boolean. 
   * @param destination
   * @return
   */
  public static boolean supportSubstitution(String destination, UWLContext ctx) 
      throws ConnectorException {
    boolean hasFM = false;
    try {
      // check if system has SAP_WAPI_SUBSTITUTE_MAINTAIN defined
      hasFM = R3SystemInfo.hasFunctionModule(destination, "SAP_WAPI_SUBSTITUTE_MAINTAIN", ctx);
    } catch (UWLException e) {
      Logger.logExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, e,
        "Problem in verifying if system " + destination + " supports substitution");
      // dyn info query returned errors, hence wrap and rethrow
      throw new ConnectorException(4, e.getMessage());
    }
    return hasFM;
  }
  
  /**
   * Verifies if the given system supports attachment upload and delete.
   * (SAP_WAPI_ATTACHMENT_ADD). Result is returned as a boolean. 
   * @param destination
   * @return
   */
  public static boolean supportAttachmentManage(String destination, UWLContext ctx) {
    boolean hasFM = false;
    try {
      // A failed lookup is only logged and false is returned. Nothing is cached, so every call
      // queries the system again.
      hasFM = R3SystemInfo.hasFunctionModule(destination, "SAP_WAPI_ATTACHMENT_ADD", ctx); // check if system has FM
    } catch (UWLException e) {
      Logger.logExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, e,
        "Problem in verifying if system " + destination + " supports attachment upload/delete");
    }
    return hasFM;
  }

  /**
   * Verifies if the given system supports multiple attachments lookup.
   * (UWL_DOCUMENTS_HEADER_READ). Result is returned as a boolean. 
   * @param destination
   * @return
   */
  public static boolean supportAttachmentsLookup(String destination, UWLContext ctx) {
    boolean hasFM = false;
    try {
      hasFM = R3SystemInfo.hasFunctionModule(destination, "UWL_DOCUMENTS_HEADER_READ", ctx); // check if system has FM
    } catch (UWLException e) {
      Logger.logExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, e,
        "Problem in verifying if system " + destination + " supports lookup of multiple attachment headers");
    }
    return hasFM;
  }
  
  /**
   * Verifies if the given system supports multiple BOR attributes lookup.
   * (UWL_SWO_INVOKE). Result is returned as a boolean. 
   * @param destination
   * @return
   */
  public static boolean supportBORAttrsLookup(String destination) {
    boolean hasFM = false;
    try {
      // check if system has UWL_SWO_INVOKE defined
        hasFM = R3SystemInfo.hasFunctionModule(destination, "WebFlowConnector", "UWL_SWO_INVOKE");
    } catch (UWLException e) {
      Logger.logExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, e,
        "Problem in verifying if system " + destination + " supports lookup of multiple BOR attributes");
    }
    return hasFM;
  }

  /**
   * Verifies if the given system supports multiple BOR attributes lookup.
   * (UWL_SWO_INVOKE). Result is returned as a boolean. 
   * @param destination
   * @return
   */
  public static boolean supportBORAttrsLookup(String destination, UWLContext ctx) {
    boolean hasFM = false;
    try {
        hasFM = R3SystemInfo.hasFunctionModule(destination, "UWL_SWO_INVOKE", ctx);
    } catch (UWLException e) {
      Logger.logExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, e,
        "Problem in verifying if system " + destination + " supports lookup of multiple BOR attributes");
    }
    return hasFM;
  }
  
  /**
   * Verifies if the given system has a workflow log.
   * (SWF_PLOG_GET_LOG_UWL). Result is returned as a boolean. 
   * @param destination
   * @return
   */
  public static boolean supportWFLogLookup(String destination, UWLContext ctx) {
    boolean hasFM = false;
    try {
      // check if system has SWF_PLOG_GET_LOG_UWL defined
      hasFM = R3SystemInfo.hasFunctionModule(destination, "SWF_PLOG_GET_LOG_UWL", ctx);
    } catch (UWLException e) {
      Logger.logExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, e,
        "Problem in verifying if system " + destination + " supports lookup of workflow log");
    }
    return hasFM;
  }

  /**
   * Verifies if the given system is ready for creating uwl system user.
   * (UWL_CREATE_SERVICE_USER). Result is returned as a boolean. 
   * @param destination
   * @return
   */
  public static boolean supportUWLUserCreate(String destination, UWLContext ctx) {
    boolean hasFM = false;
    try {
      hasFM = R3SystemInfo.hasFunctionModule(destination, "UWL_CREATE_SERVICE_USER", ctx);
    } catch (UWLException e) {
      Logger.logExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, e,
        "Problem in verifying if system " + destination + " supports creating uwl service user");
    }
    return hasFM;
  }

  /**
   * Verifies if the given system supports the follow-up feature.
   * (SAP_WAPI_RESUBMIT_WORKITEM). Result is returned as a boolean. 
   * @param destination
   * @return
   */
  public static boolean supportResubmission(String destination, UWLContext ctx) {
    boolean hasFM = false;
    try {
      hasFM = R3SystemInfo.hasFunctionModule(destination, "SAP_WAPI_RESUBMIT_WORKITEM", ctx);
    } catch (UWLException e) {
      Logger.logExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, e,
        "Problem in verifying if system " + destination + " supports the follw-up feature");
    }
    return hasFM;
  }

  /**
   * Verifies if given R/3 system supports SO_DOCUMENT_READ_API1(upgraded version 
   * of old SO_DOCUMENT_READ_API). Result is returned as a boolean. Errors are 
   * interpreted as 'Does not support'. 
   * @param destination
   * @return
   */
  public static boolean supportAttachment(String destination, UWLContext ctx) {

    final String thisMethod = "supportAttachment()";

    if (mSystAtth.containsKey(destination)) {
      return ((Boolean)mSystAtth.get(destination)).booleanValue();
    }
    // Do the verification using static info (parameter) if required
    synchronized (mSystAtth) {
      if (mSystAtth.containsKey(destination)) { 
        return ((Boolean)mSystAtth.get(destination)).booleanValue();
      }
      Transaction conn = new Transaction(destination, ctx);
      // try to get a table which has CONTENTS_HEX field
      try { // get tables 
        conn.createNewRecordSetInput("SO_DOCUMENT_READ_API1", "CONTENTS_HEX");
      } catch (ConnectorException e) { // short dump means field name not existing
        // The probe relies on the error text naming the missing field. A position of 0 is not
        // accepted, so the field name must appear after the first character to count as "field not
        // present". Other connector errors are logged and return false without caching, so the
        // check runs again on the next call.
        if (e.getMessage().indexOf("CONTENTS_HEX") > 0) {
          mSystAtth.put(destination, Boolean.FALSE);
          return false;
        }
        Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod, 
          e.getMessage() + "Error in verifying attachment support for system " + destination); 
        return false;
      }  catch (Exception e) {
        Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod, 
          e.getMessage() + "Internal Error in verifying attachment support for system " + destination); 
        return false;
      } finally {
        conn.end();
      }
      mSystAtth.put(destination, Boolean.TRUE);
      return true;
    }
  }

  /**
   * Verifies if the given system supports pulling delta optimized data i.e
   * modified data after t1. (SWN_UWL_GET_RESUBMISSIONS). Result is returned as 
   * a boolean. For all errors return would be 'Does not support'.
   * @param destination
   * @return
   */
  public static boolean supportDeltaOptPull(String destination, IUser user) {
    boolean hasFM = false;
    try {
      // existence of SWN_UWL_GET_RESUBMISSIONS is used for identifying delta optimized pull support
      hasFM = R3SystemInfo.hasFunctionModule(destination, "WebFlowConnector", "SWN_UWL_GET_RESUBMISSIONS");
    } catch (UWLException e) {
      Logger.logExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, e,
        "Problem in verifying if system " + destination + " supports providing delta data to UWL");
    }
    return hasFM;
  }

  /**
   * Verifies if delta optimised pull support is available for alerts in given
   * system (existence of the class CL_ALERT_UWL_ITEM_PROVIDER).
   * Result is returned as a boolean. For all errors  return would be 'Does not 
   * support'.
   * @param destination
   * @return
   */
  public static boolean supportDeltaOptPullForAlerts(String destination) {
    try {
      // Only ConnectorException is caught here. It is logged and treated as "not supported"; other
      // exceptions propagate to the caller.
      return R3SystemInfo.hasAbapClass(destination, "AlertConnector", "CL_ALERT_UWL_ITEM_PROVIDER");
    } catch (ConnectorException e) {
      // interpreted as not supported so warn and fall through to return false
      Logger.logExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, e);
    }
    return false;
  }

  /**
   * Verifies if the given system supports providing worklists without plugin.
   * (SWN_UWL_GET_RESUBMISSIONS). Result is returned as a boolean. 
   * @param destination
   * @return
   */
  public static boolean supportNoPlugin(String destination, UWLContext ctx) {
    boolean hasFM = false;
    try {
      // existence of SWN_UWL_GET_RESUBMISSIONS is used for 
      //identifying if this has moved away from using plugin based worklist 
      //providing mechanism.
      hasFM = R3SystemInfo.hasFunctionModule(destination, "SWN_UWL_GET_RESUBMISSIONS", ctx);
    } catch (UWLException e) {
      Logger.logExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, e,
        "Problem in verifying if system has moved away from using plugin in system " + destination);
    }
    return hasFM;
  }

  /**
   * Verifies if the given CRM system supports LOB OLG data.
   * @param destination
   * @return
   */
  public static boolean supportCRMOlg(String destination, UWLContext ctx) {
    boolean hasFM = false;
    try {
      hasFM = R3SystemInfo.hasFunctionModule(destination, "CRM_PRT_GET_SINGLE_PCD_LOCATOR", ctx);
    } catch (UWLException e) {
      Logger.logExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, e,
        "Problem in verifying if CRM OLG FM is available in " + destination);
    }
    return hasFM;
  }

  /**
   * Verifies if given R/3 system supports the new object structure used in   
   * new SAP_WAPI_GET_OBJECTS (not having the field 'OBJECT'). 
   * Result is returned as a boolean. Errors are interpreted as 'Does not support'. 
   * @param destination
   * @return
   */
  public static boolean supportNewObjectStructure(String destination, UWLContext context) {

    final String thisMethod = "supportNewObjectStructure()";

    if (mSystObjStruct.containsKey(destination)) {
      return ((Boolean)mSystObjStruct.get(destination)).booleanValue();
    }
    // Do the verification using static info (parameter) if required
    synchronized (mSystObjStruct) {
      if (mSystObjStruct.containsKey(destination)) { 
        return ((Boolean)mSystObjStruct.get(destination)).booleanValue();
      }
      Transaction conn = new Transaction(destination, context);
      // try to get a table which has OBJECTS_2 field
      try { // get tables 
        conn.createNewRecordSetInput("SAP_WAPI_GET_OBJECTS", "OBJECTS_2");
      } catch (ConnectorException e) { // short dump means field name not existing
        // As in the attachment probe, only an error message that mentions OBJECTS_2 after its
        // first character is cached as "not supported". Any other failure returns false uncached,
        // so a later call will retry.
        if (e.getMessage().indexOf("OBJECTS_2") > 0) {
          mSystObjStruct.put(destination, Boolean.FALSE);
          return false;
        }
        Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod, 
          e.getMessage() + "Error in verifying object structure support for system " + destination); 
        return false;
      }  catch (Exception e) {
        Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod, 
          e.getMessage() + "Internal error in verifying object structure support  for system " + destination); 
        return false;
      }  finally {
        conn.end();
      }
      mSystObjStruct.put(destination, Boolean.TRUE);
      return true;
    }
  }

	  /**
	   * Verifies if given R/3 system supports the new object structure used in   
	   * new SAP_WAPI_GET_OBJECTS (not having the field 'OBJECT'). 
	   * Result is returned as a boolean. Errors are interpreted as 'Does not support'. 
	   * @param destination
	   * @return
	   */
	  public static boolean supportNewObjectStructure(String destination, UWLContext context,
	  		ITransactionFactory transactionFactory) {
	
	    final String thisMethod = "supportNewObjectStructure()";
	
	    if (mSystObjStruct.containsKey(destination)) {
	      return ((Boolean)mSystObjStruct.get(destination)).booleanValue();
	    }
	    // Do the verification using static info (parameter) if required
	    synchronized (mSystObjStruct) {
	      if (mSystObjStruct.containsKey(destination)) { 
	        return ((Boolean)mSystObjStruct.get(destination)).booleanValue();
	      }
	      ITransaction conn = null;
	      try {
	      		conn = transactionFactory.getTransactionInstance(
	      				destination, context.getUser(), context.getLocale());
			      // try to get a table which has OBJECTS_2 field
			   
		        conn.createNewRecordSetInput("SAP_WAPI_GET_OBJECTS", "OBJECTS_2");
	      
	      } catch (ConnectorException e) { // short dump means field name not existing
	        if (e.getMessage().indexOf("OBJECTS_2") > 0) {
	          mSystObjStruct.put(destination, Boolean.FALSE);
	          return false;
	        }
	        Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod, 
	          e.getMessage() + "Error in verifying object structure support for system " + destination); 
	        return false;
	      }  catch (Exception e) {
	        Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod, 
	          e.getMessage() + "Internal error in verifying object structure support  for system " + destination); 
	        return false;
	      }  finally {
	        // The factory call may throw before a transaction exists, so end() is only called on a
	        // transaction that was actually obtained.
	        if (conn != null) {
	          conn.end();
	        }
	      }
	      mSystObjStruct.put(destination, Boolean.TRUE);
	      return true;
	    }
	  }

  /**
   * Verifies if given R/3 system supports the new object structure used in   
   * new SAP_WAPI_GET_OBJECTS (not having the field 'OBJECT'). 
   * Result is returned as a boolean. Errors are interpreted as 'Does not support'. 
   * @param destination
   * @return
   */
  public static boolean supportNewObjectStructure(String destination, String connectorType) {

    final String thisMethod = "supportNewObjectStructure()";
    JCoDestination jCoDestination = null;
    
    if (mSystObjStruct.containsKey(destination)) {
      return ((Boolean)mSystObjStruct.get(destination)).booleanValue();
    }
    // Do the verification using static info (parameter) if required
    synchronized (mSystObjStruct) {
      if (mSystObjStruct.containsKey(destination)) { 
        return ((Boolean)mSystObjStruct.get(destination)).booleanValue();
      }
      try { // get tables 
				jCoDestination = R3SystemInfo.createJCoDestination(destination, connectorType);
      	JCoFunction function = R3SystemInfo.createJCOFunction("SAP_WAPI_GET_OBJECTS", destination, connectorType);
      	if (function.getTableParameterList() == null
      	    || function.getTableParameterList().getMetaData().indexOf("OBJECTS_2") < 0) {
      	  mSystObjStruct.put(destination, Boolean.FALSE);
      	  return false;
      	}
      	function.execute(jCoDestination);
      } catch (ConnectorException e) { // short dump means field name not existing
        // This variant first checks the table parameters for OBJECTS_2, then runs
        // SAP_WAPI_GET_OBJECTS; an error text that mentions OBJECTS_2 is also read as not
        // supported. A run that succeeds is cached as TRUE.
        if (e.getMessage().indexOf("OBJECTS_2") > 0) {
          mSystObjStruct.put(destination, Boolean.FALSE);
          return false;
        }
        Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod, 
          e.getMessage() + "Error in verifying object structure support for system " + destination); 
        return false;
      }  catch (Exception e) {
        Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod, 
          e.getMessage() + "Internal error in verifying object structure support  for system " + destination); 
        return false;
      }
      mSystObjStruct.put(destination, Boolean.TRUE);
      return true;
    }
  }

  /**
   * Verifies if the given function container has secondary method lookup   
   * option exists in the given system. Result is returned as a boolean. Errors are 
   * interpreted as 'Does not support'. 
   * @param destination
   * @return
   */
  public static boolean supportSecondaryMethod(String destination, UWLContext context) {
    final String thisMethod = "supportSecondaryMethod()";

    if (mSystSecMethod.containsKey(destination)) {
      return ((Boolean)mSystSecMethod.get(destination)).booleanValue();
    }

    // Try finding out the number of fields in the METHODS table of SAP_WAPI_GET_METHODS
    synchronized (mSystSecMethod) {
      if (mSystSecMethod.containsKey(destination)) { 
        return ((Boolean)mSystSecMethod.get(destination)).booleanValue();
      }

      Transaction conn = new Transaction(destination, context);

      // try to get the METHODS table
      try { // get tables 
        IRecordSet methodsTbl = conn.createNewRecordSetInput("SAP_WAPI_GET_METHODS", "METHODS");
        IRecordMetaData methodMeta = methodsTbl.retrieveMetaData();
        int numFields = methodMeta.getColumnCount();
        // if there are more than 4 fields in table METHODS then such option exists
        if (numFields > 4) {
          mSystSecMethod.put(destination, Boolean.TRUE);
          return true;
        }
        mSystSecMethod.put(destination, Boolean.FALSE);
        return false;
      } catch (Exception e) {
        Logger.logExceptionWarning(location, Logger.R3, e, 
          "Error in verifying if system " + destination + " supports secondary method lookup <"); 
      } finally {
        conn.end();
      }
    }
    return false;
  }


  /** 
   * <p>
   * Method used to verify the return status received from the system 
   * <br>
   * If there is no return-code variable available no exception
   * is thrown and the status is treated as ok; an information
   * message is logged instead.
   * <br/>
   * PROCESSING : 
   * if RETURN_CODE has a value other than NULL
   * verify the value, 0 means ok all other value means
   * error
   * if RETURN_CODE has a NULL value then no exception, an 
   * informative message is logged
   * </p>
   * 
   * @param exportParam - Export Param from the FM on which check is to be carried out
   * @param function - name of the function module
   */
  public static boolean isReturnCodeOk(MappedRecord exportParam, String function) {
    return isReturnCodeOk(exportParam, "RETURN_CODE", function);
  }

  /** 
   * Method used to verify the return status received from the system 
   * If there is no return-code variable available no exception
   * is thrown and the status is treated as ok; an information
   * message is logged instead.
   * 
   * PROCESSING : If the return code has a value other than NULL
   * verify the value, 0 means ok all other value means
   * error ,
   * If the return code has a NULL value then no exception, an 
   * informative message is logged
   * 
   * @param exportParam - Exporting Parameters of each function called from the connector
   * @param returnCodeParam - parameter which return error status information.
   * @param function - name of the FM used as parameter to get the message of this FMs ID
   */
  public static boolean isReturnCodeOk(MappedRecord exportParam, String returnCodeParam, String function) {
    // The cast assumes the record holds an Integer under this name; any other type throws
    // ClassCastException. A missing or null value counts as success, so a function module without
    // a return code is never reported as failed.
    Integer ret = (Integer) exportParam.get(returnCodeParam);
    if (ret != null) {
      if (ret.intValue() == 0) {
        return true;
      }
      return false;
    }
    else { // send a note as RET_CODE is nor returned
      String errMsg = ErrorMessages.staticGetMessage(38, function);
      location.infoT("isReturnCodeOk()", errMsg);
    }
    return true;
  }

  /** 
   * Method to lookup actula message from export parameter.
   * @param exportParam			export parameter of the function module.
   * @param returnMessageParam			name of the export parameter.
   * @return	the message.
   */
  public static String lookupMsg(MappedRecord exportParam, 
                                 String returnMessageParam, String function) {
    String theMsg = (String) exportParam.get(returnMessageParam);
    if (theMsg != null) {
      return theMsg;
    }
    else { // no return message fields provided so generate warning message
      String _msg = ErrorMessages.staticGetMessage(39, function);
      location.infoT("lookupErrMsg(JCO.Function, String)", _msg);
    }
    return ""; 
  }

  /** 
   * Method to lookup error message from table in the export parameter.
   * @param exportParam			export parameter of the function module.
   * @param table			    name of the tables.
   * @param tableParam	    type of the table parameter.
   * @return	the message.
   */
  public static String lookupMsg(MappedRecord exportParam, String table, String tableParam, 
                                 String function) {
    try { // get table and set its first line as the cursor to be used
      IRecordSet msg = (IRecordSet) exportParam.get(table);
      if (msg != null) {
        // Only the first line of the table is read; any further lines are ignored.
        msg.first(); 
        return msg.getString(tableParam);
      }
      else { // no return message fields provided so generate warning message
        String _msg = ErrorMessages.staticGetMessage(39, function);
        location.infoT("lookupMsg()", _msg);
      }
    } catch (com.sapportals.connector.ConnectorException e) {
      Logger.CONNECTOR_WEBFLOW.warningT(location, "lookupMsg()", ErrorMessages.staticGetMessage(41, null));
    } catch (Exception e) {
      Logger.CONNECTOR_WEBFLOW.warningT(location, "lookupMsg()", ErrorMessages.staticGetMessage(41, null));
    }  
    return "";
  }

  /** 
   * <p>
   * Method to lookup all messages from the export parameter.
   * The default implementation of this method looks up the table
   * MESSAGE_LINES and appends all message lines from this table
   * to generate a complete message,
   * i.e calls lookupErrMsg(exportParam, func, "MESSAGE_LINES", true)
   * </p>
   * @param exportParam		parameter of the function module.
   * @return	error messages.
   */
  public static String lookupErrMsg(MappedRecord exportParam, String func) {
    return lookupErrMsg(exportParam, func, "MESSAGE_LINES", true);
  }

  /** 
   * <p>
   * Method to lookup error messages from the export parameter,
   * Internally calls the method 
   * lookupErrMsg(exportParam, func, "MESSAGE_LINES", withAllMessage).
   * </p>
   * @param exportParam		export parameter of the function module.
   * @param withAllMessage     true or false, need to get all message lines or only error messages
   * @return	error messages.
   */
  public static String lookupErrMsg(MappedRecord exportParam, String func,
                                    boolean withAllMessage) {
    return lookupErrMsg(exportParam, func, "MESSAGE_LINES", withAllMessage);
  }

  /** 
   * <p>
   * Method to lookup error messages from the table of export parameter.
   * Typically the last string of the table used like 
   * MESSAGES or WEBCLIENT_MESSAGE.
   * </p>
   * @param exportParam		export parameter of the function module.
   * @param func				name of the Function module
   * @param msgParam			name of the table which holds error Messages
   * @param withAllMessage     true or false, need to get all message lines or only error messages
   * @return	error messages.
   */
  public static String lookupErrMsg(MappedRecord exportParam, String func, 
                                    String msgParam, boolean withAllMessage) {
    // Lines are joined with a trailing space each, so a non-empty result always ends in a space.
    // For example, error lines "A" and "B" give "A B ".
    String errMsg = "";
    try { // get table and set its first line as the cursor to be used
      IRecordSet msg = (IRecordSet) exportParam.get(msgParam); 
      if (msg == null) { // no return message fields provided so generate warning message
        String _msg = ErrorMessages.staticGetMessage(39, func);
        location.infoT("lookupErrMsg()", _msg);
        return errMsg;
      }
      // The cursor is reset before the loop so that every line is read, even if the record set was
      // already partly traversed.
      msg.beforeFirst();
      while (msg.next()) { // loop through the lines and get error lines
        Character msgCode = msg.getChar("MSG_TYPE");
        // A null MSG_TYPE is treated as a non-error line, so it is kept only when all lines are
        // requested. Only an exact uppercase 'E' counts as an error line.
        if (msgCode == null || msgCode.charValue() != 'E') {
          if (withAllMessage) {
            errMsg += msg.getString("LINE") + " ";
          }
          continue;
        }
        errMsg += msg.getString("LINE") + " ";
      }
    } catch (Exception e) {
      Logger.CONNECTOR_WEBFLOW.warningT(location, "lookupErrMsg()", ErrorMessages.staticGetMessage(41, null));
      // On any failure the partial text built so far is dropped and an empty string is returned,
      // not a truncated message.
      return "";
    }
    return errMsg;
  }
  
  /**
   * This always queries the system and replaces the cached entry for the destination. The lock
   * covers both the remote call and the map update, so refreshes for different destinations run
   * one at a time. Each table in the result is wrapped in a JCARecordSet under its own key.
   */
  public static HashMap updateVisuMetaData(UWLContext cp, 
    String destination) {
    Transaction conn = null;
    try { // everthing in this part is related to CRM
      HashMap thisCRMmetaData = new HashMap(6);
      synchronized (crmMetaDataAll) {
        conn = new Transaction(destination, cp);
        MappedRecord out = conn.executeFunction("SWF_VMD_METADATA_GET_ALL");
        IRecordSet taskTab = (IRecordSet)out.get("TASKS");
        thisCRMmetaData.put("TASKS", new JCARecordSet(taskTab));
        thisCRMmetaData.put("TASKS_PARAMS", new JCARecordSet((IRecordSet)out.get("TASKS_PARAMS")));
        thisCRMmetaData.put("OBJECTS", new JCARecordSet((IRecordSet)out.get("OBJECTS")));
        thisCRMmetaData.put("OBJECTS_PARAMS", new JCARecordSet((IRecordSet)out.get("OBJECTS_PARAMS")));
        thisCRMmetaData.put("OBJMETHODS", new JCARecordSet((IRecordSet)out.get("OBJMETHODS")));
        thisCRMmetaData.put("OBJMETHODS_PARAMS", new JCARecordSet((IRecordSet)out.get("OBJMETHODS_PARAMS")));
        crmMetaDataAll.put(destination, thisCRMmetaData);
        return thisCRMmetaData;
      }
    } catch (ConnectorException e) {
      // Code 36 is cached as a null entry, so readVisuMetaData returns null for this destination
      // from then on without querying again. Any other failure returns null without caching, so a
      // later read retries.
      if (e.getCode() == 36) { // function module SWF_VMD_METADATA_GET_ALL does not exist
        Logger.CONNECTOR_WEBFLOW.infoT(location, "New visualization not supported in system " + destination);
        // This write takes place under the lock on crmMetaDataAll.
        synchronized (crmMetaDataAll) {
          crmMetaDataAll.put(destination, null);
        }
        return null;
      }
      // connector exception in retrieving the metadata for new visualization  
      Logger.logUserExceptionError(location, Logger.CONNECTOR_WEBFLOW, cp.getUser().getUniqueID(), destination, 
          "Connector exception in retrieving visualization metadata", e); 
    } catch (Exception e) {
      // failed to retrieving visualization metadata for this system
      Logger.logExceptionError(location, Logger.CONNECTOR_WEBFLOW, e, 
          "Failed to retrieving visualization metadata for system " + destination);
    } finally {
      if (conn != null) {
        conn.end();
      }
    }
    return null;
  }

  public static HashMap readVisuMetaData(UWLContext cp, String destination) {
    // containsKey is used instead of a null check because null is the cached marker for "not
    // supported"; a get() alone could not tell it apart from an entry that has never been loaded.
    if (crmMetaDataAll.containsKey(destination)) {
      return (HashMap)crmMetaDataAll.get(destination);
    }
    return updateVisuMetaData(cp, destination);
  }
}
