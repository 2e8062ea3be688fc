package com.sap.netweaver.bc.uwl.core.connect.webflow.functions;

import com.sap.netweaver.bc.uwl.PriorityEnum;
import com.sap.netweaver.bc.uwl.StatusEnum;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.core.connect.abap.functions.RecordSet;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.r3.R3Mapping;
import com.sap.netweaver.bc.uwl.utils.r3.Transaction;
import com.sap.tc.logging.Location;
import com.sapportals.connector.execution.structures.IRecord;
import com.sapportals.connector.execution.structures.IRecordSet;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import javax.resource.cci.MappedRecord;

/**
 * Helper class to access WebFlow instances through WAPI. It encapsulates the specified
 * functionality of the WAPIs.
*/
public class WapiGetWFLogs
{
  private static Location location =
        Location.getLocation(WapiGetWFLogs.class.getName());

  private String              system;
  private UWLContext          context;
  private IRecordSet          wfLog;
  private IRecordSet          wfSubList;
  private IRecordSet          wfActionList;
  private IRecord             wfHeader;
  private String              archiveFlag;
  private int                 size;

  private R3Mapping           r3Mapping = R3Mapping.getInstance();

  private static final String WORKITEM_ID = "WI_ID";
  private static final String LOG_HEADER = "E_WF_HEADER";
  private static final String LOG_ARCHIVED = "E_ARCHIVED";
  private static final String LOG_PROTOCOL = "ET_PROTOCOL";
  private static final String LIST_SUBPROCESS = "ET_EXTERNAL_PROCESSES";
  private static final String LIST_ACTIONLOG = "ET_ACTIONLOG";

  public static final String  WF_DATA = "WS";
  public static final String  STEP_DATA = "TS";
  public static final String  CPE_SUBPROCESS = "AWF";

  /**
   * Constructor.
   *
   * @param ctx        The UWL context
   * @param systemId   The system ID
   */
  public WapiGetWFLogs(UWLContext ctx, String systemId)
  {
    system = systemId;
    context = ctx;
  }

  /**
   * This method executes the WAPI
   *
   * @param workItemID     The ID of the work item
   */
  public void execute(String workItemID) throws ConnectorException
  {
    // The transaction is ended in the finally block, so it is closed whether the call succeeds,
    // fails with a ConnectorException or fails in any other way.
    Transaction t = new Transaction(system, context);
    try
    {
      MappedRecord ipList = t.createInput();
      ipList.put(WORKITEM_ID, workItemID);
      MappedRecord out = t.executeFunction("SWF_PLOG_GET_LOG_UWL");

      // All result tables and the header are kept in fields, and every getter below reads from
      // them. Call execute before any getter, or the fields are still null.
      wfLog = (IRecordSet) out.get(LOG_PROTOCOL);
      wfSubList = (IRecordSet) out.get(LIST_SUBPROCESS);
      wfActionList = (IRecordSet) out.get(LIST_ACTIONLOG);
      wfHeader = (IRecord) out.get(LOG_HEADER);
      archiveFlag = (String) out.get(LOG_ARCHIVED);

      // Counts the protocol rows and then rewinds the cursor to before the first row. The step
      // getters read whatever row the cursor is on, so a caller must call wfLog.next() (or iterate
      // getWFLogs()) before the first step getter. Without the rewind the cursor would stay after
      // the last row.
      size = 0;
      wfLog.beforeFirst();
      while(wfLog.next())
        size++;
      wfLog.beforeFirst();
    }
    catch (ConnectorException e)
    {
      Logger.logItemExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, workItemID, system,
                                     "Connector problem in reading webflow log ", e);
      // A ConnectorException is rethrown unchanged. Any other failure, such as a
      // ClassCastException from an unexpected output type, is wrapped so callers only have to
      // handle ConnectorException.
      throw e;
    }
    catch (Exception e)
    {
      Logger.logItemExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, workItemID, system,
                                     "Problem in reading webflow log", e);
      throw new ConnectorException(e);
    }
    finally
    {
      t.end();
    }
  }

  /**
   * Returns the live record set. Moving its cursor also changes which row the getStep* methods
   * read.
   */
  public IRecordSet getWFLogs()
  {
    return wfLog;
  }

/////////////////////////////////////////////////////////////////////////////////
////  Methods for the Main WF
/////////////////////////////////////////////////////////////////////////////////
  /**
   * Return the header record set for the workflow
   * @return   Header record set
   */
  public IRecord getWFHeader()
  {
    return wfHeader;
  }


  /**
   * This method retrieves the Webflow type header data <br>
   * Integer (7)    WS 		Webflow "_WS"
   * @return  type of Webflow
   */
  public String getWFType() throws com.sapportals.connector.ConnectorException
  {
    // Upper-casing with Locale.ENGLISH keeps the result independent of the default locale. With a
    // Turkish default, for example, "i" would not map to "I".
    return wfHeader.getString("WI_RH_TASK").toUpperCase(Locale.ENGLISH);
  }

  /**
   * This method retrieves the workflow instanceID  <br>
   * @return  Instance id of the workflow
   */
  public String getWFInstanceId() throws com.sapportals.connector.ConnectorException
  {
    return wfHeader.getString("WI_ID");
  }

  /**
   * This method retrieves the Webflow title from header data
   * String (128)         Title of the work item
   * @return  title of work item
   */
  public String getWFTitle() throws com.sapportals.connector.ConnectorException
  {
    return wfHeader.getString("WI_TEXT");
  }

  /**
   * This method retrieves the creator of the workflow instance
   * String (12)    CRUSER		    Created by
   * @return  creator of the work item
   */
  public String getWFInitiator() throws com.sapportals.connector.ConnectorException
  {
    String initiatorId = wfHeader.getString("WI_CRUSER");

    String mappedTemp;
    // If the backend user id cannot be mapped, the raw backend id is returned and an info line is
    // logged.
    mappedTemp = this.r3Mapping.manageUserId(initiatorId, this.system);
    if (mappedTemp == null)
    {
      location.infoT("Cannot map backend creator id <"+
                     initiatorId+"> to portal user id");
    }
    else
    {
      initiatorId = mappedTemp;
    }
    return initiatorId;
  }

  /**
   * This method retrieves the created time of the Webflow  <br>
   * Decimal (15,0)	CREA_TMP		Time Stamp Creation
   * @return  Created timestamp of the Webflow
   */
  public Date getWFCreatedTime() throws com.sapportals.connector.ConnectorException
  {
    return r3Mapping.convertWFLongTimeStamp(wfHeader.getString("CREA_TMP"));
  }

  /**
   * This method retrieves the status of the work item <br>
   * String 30		    STATUS_TEXT   Status text of work item
   * @return  status of Webflow
   */
  public StatusEnum getWFStatus() throws com.sapportals.connector.ConnectorException
  {
      String status = wfHeader.getString("STATUS_TEXT");
      // An empty or missing status text falls back to INPROGRESS, so a blank STATUS_TEXT never
      // reaches getEnumFromText.
      StatusEnum statusEnum = StatusEnum.INPROGRESS;
      if(status!=null && status.length()>0) {
        statusEnum = StatusEnum.getEnumFromText(status.toUpperCase(Locale.ENGLISH));
      }
      return statusEnum;
  }

  /**
   * This method retrieves the priority of the Webflow <br>
   * String 10		    PRIO_TEXT   Priority Text of   work item
   * @return  priority of Webflow
   */
  public PriorityEnum getWFPriority() throws com.sapportals.connector.ConnectorException
  {
    String prio = wfHeader.getString("PRIO_TEXT");
    // An empty or missing priority text falls back to UNDEFINED. Unlike the status, the priority
    // text is looked up as a key.
    PriorityEnum prioEnum =  PriorityEnum.UNDEFINED;
     if(prio!=null && prio.length()>0) {
       prioEnum = PriorityEnum.getEnumFromKey(prio.toUpperCase(Locale.ENGLISH));
     }
     return prioEnum;
  }

  /**
   * This method retrieves the WorkItem's Completed Time <br>
   * Decimal 0		    END_TMP  Time Stamp of Completion
   *
   * @return  Date when the event/step was executed or completed
   */
  public Date getWFCompletedTime()
     throws com.sapportals.connector.ConnectorException
  {
    String endTimeStr = wfHeader.getString("END_TMP");
    Date endTime=null;
    // The backend reports "no timestamp" as the decimal 0, possibly with padding. A value of "0"
    // or " 0 " therefore gives null instead of a converted date.
    if (!endTimeStr.trim().equals("0"))
    {
      endTime = r3Mapping.convertWFLongTimeStamp(endTimeStr);
    }
    return endTime;
  }

  /**
   * This method retrieves the WorkItem's Due Date <br>
   * Decimal 0		    DUE_TIME
   * @return  Deadline by which the event/step is to be executed
   */
  public Date getWFDueDate()
    throws com.sapportals.connector.ConnectorException
  {
    String dueTimeStr = wfHeader.getString("DUE_TIME");
    Date dueDate=null;
    if (!dueTimeStr.trim().equals("0"))
    {
      dueDate = r3Mapping.convertWFLongTimeStamp(dueTimeStr);
    }
    return dueDate;
  }

  /**
   * This method retrieves the archived flag of the WorkItem <br>
   * Blank means that the Webflow instance is not archived .
   * @return  archive flag of Webflow
   */
  public boolean isWFArchived()
  {
    // A null or all-blank flag means not archived. Any other content, whatever it is, counts as
    // archived.
    return (archiveFlag!=null && !"".equals(archiveFlag.trim()));
  }


////////////////////////////////////////////////////////////////////////////////////
////Methods for the Steps
//////////////////////////////////////////////////////////////////////////////////
  public int getNumLogs()
  {
    // This is the row count taken once in execute. It does not change when the cursor moves.
    return size;
  }

  /**
  * This method retrieves the work item instanceID  <br>
  * @return  Instance id of the workitem
  */
 public String getStepInstanceId() throws com.sapportals.connector.ConnectorException
 {
   // This and the following getStep* methods read the current row of wfLog. They depend on the
   // caller having positioned the cursor.
   return wfLog.getString("WI_ID");
 }

 /**
     * This method retrieves the Steps title from header data
     * String (128)         Title of the work item
     * @return  title of work item
 */
    public String getStepTitle() throws com.sapportals.connector.ConnectorException
    {
        return wfLog.getString("WI_TEXT");
    }

  /**
   * This method retrieves the creator recorded in the workflow header  <br>
   * String (12)    WI_CRUSER   	  Created by
   * @return  creator id, mapped to a portal user id where possible
   */
  public String getStepCreator() throws com.sapportals.connector.ConnectorException
  {
    // The creator is taken from the workflow header, not from the current log row, so every step
    // returns the same creator.
    String proccesorId = wfHeader.getString("WI_CRUSER");
    String mappedTemp;
    mappedTemp = this.r3Mapping.manageUserId(proccesorId, this.system);
    if (mappedTemp == null)
    {
      location.infoT("Cannot map backend creator id <"+
                     proccesorId+"> to portal user id");
    }
    else
    {
      proccesorId = mappedTemp;
    }
    return proccesorId;
  }

  /**
   * This method retrieves the WorkItem's created time <br>
   * Decimal 15,0		CREA_TMP  Time Stamp Creation
   * @return  Creation date of the event/step
   */
  public Date getStepCreatedTime() throws com.sapportals.connector.ConnectorException
  {
    return r3Mapping.convertWFLongTimeStamp(wfLog.getString("CREA_TMP"));
  }

  /**
     * This method retrieves the status of the work item <br>
     * String 30		    STATUS_TEXT   Status text of work item
     * @return  status of the step
     */
    public StatusEnum getStepStatus() throws com.sapportals.connector.ConnectorException
    {
        String status = wfLog.getString("STATUS_TEXT");
        StatusEnum statusEnum = StatusEnum.INPROGRESS;
        if(status!=null && status.length()>0) {
          statusEnum = StatusEnum.getEnumFromText(status.toUpperCase(Locale.ENGLISH));
        }
        return statusEnum;
    }

    /**
     * This method retrieves the priority of the step <br>
     * String 10		    PRIO_TEXT   Priority Text of   work item
     * @return  priority of the step
     */
    public PriorityEnum getStepPriority() throws com.sapportals.connector.ConnectorException
    {
        String prio = wfLog.getString("PRIO_TEXT");
        PriorityEnum prioEnum =  PriorityEnum.UNDEFINED;
         if(prio!=null && prio.length()>0) {
           prioEnum = PriorityEnum.getEnumFromKey(prio.toUpperCase(Locale.ENGLISH));
         }
         return prioEnum;
    }

  /**
   * This method retrieves the WorkItem's execution time <br>
   * Decimal 15,0		END_TMP  Time Stamp of Completion
   *
   * @return  Date when the event/step was executed or completed
   */
  public Date getStepExecTime()
      throws com.sapportals.connector.ConnectorException
  {
      Date endTime=null;

      String endTimeStr = wfLog.getString("END_TMP");
      // A "0" END_TMP means the step has not finished, and null is returned.
      if (!endTimeStr.trim().equals("0"))
      {
        endTime = r3Mapping.convertWFLongTimeStamp(endTimeStr);
      }
      return endTime;
  }

  /**
   * This method retrieves the WorkItem's Due Date <br>
   * Decimal 15,0		DUE_TIME
   * @return  Deadline by which the event/step is to be executed
   */
  public Date getStepDueDate()
      throws com.sapportals.connector.ConnectorException
  {
      String dueTimeStr = wfLog.getString("DUE_TIME");
      Date dueDate=null;
      if (!dueTimeStr.trim().equals("0"))
      {
        dueDate = r3Mapping.convertWFLongTimeStamp(dueTimeStr);
      }
      return dueDate;
  }

  /**
   * This method retrieves the exit code of the completed step <br>
   * String 03		RESULT_TXT  Step Result
   *
   * @return  result text of the step
   */
  public String getStepResult()
      throws com.sapportals.connector.ConnectorException
  {
      return wfLog.getString("RESULT_TXT");
  }

  /**
   * This method retrieves whether there is a sub-process
   */
   public boolean hasSubProcess(String workitemID) throws com.sapportals.connector.ConnectorException
   {
      // Scans every sub-process row. More than one row may match the same work item.
      RecordSet subListInt = new RecordSet(wfSubList);
      while(subListInt.nextRow())
      {
        if(workitemID.equals(
           subListInt.getString("WI_ID") ))
           return true;
      }
      return false;
  }

  /**
   * This method retrieves the instance id of the subprocess
   */

public String[] getStepSubProcessIds(String workitemID) throws com.sapportals.connector.ConnectorException
{
  RecordSet subListInt = new RecordSet(wfSubList);
  ArrayList subProcessList =new ArrayList();
  while(subListInt.nextRow())
  {
    if(workitemID.equals(
       subListInt.getString("WI_ID") ))
       subProcessList.add(subListInt.getString("PROCESS_ID"));
  }
  // No match gives null, not an empty array, so callers must check for null.
  if (subProcessList.isEmpty()) return null;
  String[] resultIds = new String[subProcessList.size()];
  subProcessList.toArray(resultIds);
  return resultIds;
}

////////////////////////////////////////////////////////////////////////////////////
//////Methods for the logs as part of a step
////////////////////////////////////////////////////////////////////////////////////

public class LogAction
{
  private String workitemId;
  private String actionText;
  private String actionUser;
  private String actionTime;


  /**
   * This is an inner (non-static) class, so each instance uses the enclosing object's r3Mapping
   * and system when it maps users.
   */
  LogAction(String wid, String text, String user, String longTime)
  {
    workitemId = wid;
    actionText = text;
    actionUser = user;
    actionTime = longTime;
  }

  public String getWorkitemId()
  {
    return workitemId;
  }

  public String getActionText()
  {
    return actionText;
  }

  public String getUser()
  {
    String mappedTemp;
    // On a successful mapping the stored id is replaced by the portal id. Later calls then pass
    // that portal id to manageUserId. On failure the backend id is kept and logged each time.
    mappedTemp = r3Mapping.manageUserId(actionUser, system);
    if (mappedTemp == null)
    {
      location.infoT("Cannot map backend processor id <"+
                     actionUser+"> to portal user id");
    }
    else
    {
      actionUser = mappedTemp;
    }
    return actionUser;
  }

  public Date getExecutedLongTime()
  {
    // The timestamp is kept as the raw backend string and converted on every call.
    return r3Mapping.convertWFLongTimeStamp(actionTime);
  }
}

/**
 * Calls the same function module again with SPRAS set, so the action texts come back in the
 * requested language. Only the action list from this call is used; the fields set by execute are
 * left as they are.
 */
public LogAction[]  getStepActions(String workitemID, String langu)
  throws com.sapportals.connector.ConnectorException
{

  IRecordSet wfActionList_langu;

  Transaction t = new Transaction(system, context);
  try
  {
    MappedRecord ipList = t.createInput();
    ipList.put(WORKITEM_ID, workitemID);
    ipList.put("SPRAS", langu);
    MappedRecord out = t.executeFunction("SWF_PLOG_GET_LOG_UWL");

    wfActionList_langu = (IRecordSet) out.get(LIST_ACTIONLOG);
  }
  catch (ConnectorException e)
  {
    Logger.logItemExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, workitemID, system,
                                   "Connector problem in reading webflow log in german", e);
    // If the language-specific call fails, the action list cached by execute is used instead. If
    // execute has not run, that list is null and null is returned below.
    wfActionList_langu = wfActionList;
  }
  catch (Exception e)
  {
    Logger.logItemExceptionWarning(location, Logger.CONNECTOR_WEBFLOW, workitemID, system,
                                   "Problem in reading webflow log in german", e);
    wfActionList_langu = wfActionList;
  }
  finally
  {
    t.end();
  }

  // A null list is treated as a backend that does not supply action logs. It is logged at info
  // level, not raised.
  if (wfActionList_langu == null)
  {
    if (Logger.CONNECTOR_WEBFLOW.beInfo())
    {
      Logger.CONNECTOR_WEBFLOW.infoT(location,
            "Reading webflow log in german: Null value for action list for item "
            + workitemID + " in system " + system
            + ". Probably old system not supporting actions look up.");
    }
    return null;
  }

  RecordSet actionListInt = new RecordSet(wfActionList_langu);
  ArrayList logActionList =new ArrayList();
  while(actionListInt.nextRow())
  {
    if(workitemID.equals(
       actionListInt.getString("WI_ID") ))
    {
        String actionText = "";
      // Rows of message type "S" use the action text. All other types use the message text.
      if ("S".equals(actionListInt.getString("MSGTYPE")))
      {
          actionText = actionListInt.getString("ACT_TXT");
      }
      else
      {
          actionText = actionListInt.getString("MSG_TXT");
      }

      // Only rows whose WI_ID equals the requested work item are kept. The comparison is exact and
      // case-sensitive.
      logActionList.add(new LogAction(actionListInt.getString("WI_ID"),
                                      actionText,
                                      actionListInt.getString("METH_USER"),
                                      actionListInt.getString("TIMESTAMP")));
    }
  }
  // An empty result is returned as null, the same as a missing list, so callers cannot tell the
  // two cases apart from the return value.
  if (logActionList.isEmpty())
  {
    if (location.beDebug())
    {
      location.debugT("Action list for history log in german of item " + workitemID
                    + " in system " + system
                    + " is empty.");
    }
    return null;
  }
  LogAction[] resultList = new LogAction[logActionList.size()];
  logActionList.toArray(resultList);
  return resultList;
}

/**
 * Builds the actions from the list cached by execute, with no second backend call. The texts are
 * in whatever language that call returned.
 */
public LogAction[]  getStepActions(String workitemID)
  throws com.sapportals.connector.ConnectorException
{
  if (wfActionList==null)
  {
    if (Logger.CONNECTOR_WEBFLOW.beInfo())
    {
      Logger.CONNECTOR_WEBFLOW.infoT(location,
        "Reading webflow log: Null value for action list for item "
        + workitemID + " in system " + system
        + ". Probably old system not supporting actions look up.");
    }
    return null;
  }

  RecordSet actionListInt = new RecordSet(wfActionList);
  ArrayList logActionList =new ArrayList();
  while(actionListInt.nextRow())
  {
    if(workitemID.equals(
       actionListInt.getString("WI_ID") ))
    {
        String actionText = "";
      if ("S".equals(actionListInt.getString("MSGTYPE")))
      {
          actionText = actionListInt.getString("ACT_TXT");
      }
      else
      {
          actionText = actionListInt.getString("MSG_TXT");
      }

      logActionList.add(new LogAction(actionListInt.getString("WI_ID"),
                                      actionText,
                                      actionListInt.getString("METH_USER"),
                                      actionListInt.getString("TIMESTAMP")));
    }
  }
  if (logActionList.isEmpty())
  {
    if (location.beDebug())
    {
      location.debugT("Action list for history log of item " + workitemID
                    + " in system " + system
                    + " is empty.");
    }
    return null;
  }
  LogAction[] resultList = new LogAction[logActionList.size()];
  logActionList.toArray(resultList);
  return resultList;
}
}
