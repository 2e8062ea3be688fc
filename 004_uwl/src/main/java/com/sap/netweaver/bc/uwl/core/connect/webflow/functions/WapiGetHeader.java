/*
 * Reads a work item's header from the backend by calling SAP_WAPI_GET_HEADER through a Transaction
 * supplied by the caller, then answers questions about it. execute must run first: it stores the
 * WORKITEM_ATTRIBUTES record in wiData, and every getter returns null while that field is null.
 * getDueDate and getProcessor read only the stored record. getCreatorId may issue further header
 * calls on the same transaction to climb the WI_CHCKWI chain. Getter failures are logged as item
 * warnings and returned as null.
 */
package com.sap.netweaver.bc.uwl.core.connect.webflow.functions;

import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.i18n.MessageBundle;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.r3.R3Mapping;
import com.sap.netweaver.bc.uwl.utils.r3.R3SystemInfo;
import com.sap.netweaver.bc.uwl.utils.r3.Transaction;
import com.sap.tc.logging.Location;
import com.sapportals.connector.execution.structures.IRecord;

import java.util.Date;
import java.util.TimeZone;

import javax.resource.cci.MappedRecord;

/***************************************************************************
* Wrapper class for function module SAP_WAPI_GET_HEADER
****************************************************************************
*/
public final class WapiGetHeader 
{

  // data structure for returned header data
  private IRecord wiData;

  // Transaction used to call the function module
  private Transaction transaction;

  // mapping routines object
  private R3Mapping r3Mapping     = R3Mapping.getInstance();

  // required context info for sys lookups
  private String system;
  private UWLContext context;
  /**
   * Kept only so that getter warnings can name the item; it is set by execute.
   */
  private String workItemId;

  // Trace state
  private static Location location = Location.getLocation(WapiGetHeader.class.getName());
  private final boolean bTraceInfo = location.beDebug();

/**
 * public constructor
 */
  public WapiGetHeader(Transaction t, UWLContext ctx, String systemId) 
  {
    this.system = systemId;
    this.context = ctx;
    // The transaction belongs to the caller: nothing here ends it, and getCreatorId reuses it for
    // its follow-up calls.
    transaction = t;
  }

  public void execute(String workItemID) throws ConnectorException
  {
    this.workItemId = workItemID;
    MappedRecord out;

    // executeFunction takes no input argument, so the id has to be put into the transaction's
    // input record before the call.
    MappedRecord ipList = transaction.createInput();
    ipList.put("WORKITEM_ID",workItemID);
    out = transaction.executeFunction("SAP_WAPI_GET_HEADER");
    // If the output has no WORKITEM_ATTRIBUTES entry, wiData becomes null and every getter returns
    // null.
    wiData = (IRecord) out.get("WORKITEM_ATTRIBUTES");

    location.debugT(" workitem header data loaded for external ID: " + workItemID);
  }

  public Date getDueDate() 
  {
    if (wiData==null)
        return null;

    try 
    {
	  // A missing WI_LED date skips the conversion, and the method returns null.
	  Date dueDate = wiData.getDate("WI_LED");
	  String dueTimeStr  = wiData.getString("WI_LET");

      if (dueDate!=null) 
      {
        // Longer times are cut to six characters and padded with "00": "1430451234" becomes
        // "143045" and then "14304500". Null times and times of six characters or fewer are passed
        // on unchanged.
        if (dueTimeStr != null && dueTimeStr.length() > 6) 
        {
        	dueTimeStr = dueTimeStr.substring(0,6);
        	dueTimeStr = dueTimeStr.concat("00");
        }
        // The backend system's time zone is looked up with the user context and applied to the
        // date and time.
        TimeZone r3timeZone = R3SystemInfo.getTimeZone(system, context);
        dueDate = r3Mapping.convertWFDateTime(dueDate, dueTimeStr, r3timeZone);
      }
      return dueDate;
    }
    catch (Exception e) 
    {
      // Any failure, including the time zone lookup or the conversion, is logged against the item
      // and reported as null.
      String message = "Getting Due Date Failed";
      Logger.logItemWarning(location,Logger.CONNECTOR_WEBFLOW,this.workItemId,system,message);
    }
    return null;
  }

  public String getCreatorId(boolean hideInvalidUser) 
  {
    if (wiData==null)
        return null;

    try 
    {
      IRecord tmp = wiData;
      String backendCreatorId;
      // Each pass examines one header record. The loop ends only by returning at a record whose
      // WI_CHCKWI matches the literal below, or when an exception reaches the catch.
      while (true) 
	  {
        String superordinateId = tmp.getString("WI_CHCKWI");
		location.debugT(" Retrieve creatorID for " + superordinateId);
        if ("000000000000".equals(superordinateId)) 
        {
        	backendCreatorId = tmp.getString("WI_CREATOR");
        	location.debugT(" Backend creatorID is " + backendCreatorId);
        	String creatorId = r3Mapping.manageUserId(backendCreatorId, system);
        	if (creatorId==null) 
        	{
        		// A creator id shorter than two characters, or a null one, throws here and the
        		// catch turns it into null. An id starting with US in either case is retried
        		// without the prefix, so "USABC1" is tried as "ABC1".
        		String languagePrefix = backendCreatorId.substring(0,2);
        		String subBackendCreatorId = backendCreatorId.substring(2);
        		if (languagePrefix.equalsIgnoreCase("US")) 
        			creatorId = r3Mapping.manageUserId(subBackendCreatorId, system);
        		if (creatorId==null)
        		{
        			location.infoT("Cannot map backend creator id <" + backendCreatorId + "> to portal user id");
        			// With hideInvalidUser set, an unmapped creator is shown as the localized
        			// WorkflowSystem text in the user's locale. Otherwise the raw backend id is
        			// returned.
        			if (hideInvalidUser) 
        			{
        				creatorId = MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages",context.getLocale(),"WorkflowSystem");
        			}
        			else
        				creatorId = backendCreatorId;
        		}
        	}
        	location.debugT(" Frontend creatorID is " + creatorId);
        	return creatorId;
        }

        // we know we have an item so iterate to higher one to get superordinate creator id
        MappedRecord ipList = transaction.createInput();
        // The superordinate id becomes the next input, and the returned record replaces tmp for
        // the next pass.
        ipList.put("WORKITEM_ID",superordinateId);

        MappedRecord out = transaction.executeFunction("SAP_WAPI_GET_HEADER");
        tmp = (IRecord)out.get("WORKITEM_ATTRIBUTES");
      }
    }
    catch (Exception e) 
    {
      String message = "Getting CreatorId" + " Failed";
      Logger.logItemWarning(location,Logger.CONNECTOR_WEBFLOW,this.workItemId,system,message);
      return null;
    }
  }

  public String getProcessor(boolean useUserFormat) 
  {
    if (wiData==null)
        return null;

    try {
        String wfProcessorId = wiData.getString("WI_AAGENT");
    	String wfProcessorName = wiData.getString("WI_AA_NAME");

    	String processor = r3Mapping.manageUserId(wfProcessorId, system);
    	if (processor==null) {

		  location.infoT("Cannot map backend processor id <" + wfProcessorId + "> to portal user id");
    	  // An unmapped processor falls back to the raw WI_AAGENT id when useUserFormat is true,
    	  // and to the WI_AA_NAME text otherwise.
    	  processor = useUserFormat ? wfProcessorId : wfProcessorName;
    	}
    	return processor;
    }
    catch (Exception e) 
    {
      String message = "Getting Processor" + " Failed";
      Logger.logItemWarning(location,Logger.CONNECTOR_WEBFLOW,this.workItemId,system,message);
      return null;
    }
  }


}
