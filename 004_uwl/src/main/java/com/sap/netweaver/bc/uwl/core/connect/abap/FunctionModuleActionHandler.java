/*
 * Action handler that runs an ABAP function module named by the FunctionModule property through a
 * Transaction. performAction sorts the remaining properties into scalar import parameters or, for
 * keys starting with UWL_TABLE_IN, input table names, columns and values, which processTableInput
 * turns into table rows. After the call it checks the return code, either through the configured
 * UWL_RETURN_* fields or through BackendInfo's default check, and turns a failure into a failed
 * ProviderStatus. On success it deletes the item from the push channel, unless DeleteItem forbids
 * it, and returns a localized success message.
 */
package com.sap.netweaver.bc.uwl.core.connect.abap;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.connect.IActionHandler;
import com.sap.netweaver.bc.uwl.connect.IProviderConnector;
import com.sap.netweaver.bc.uwl.connect.IPushChannel;
import com.sap.netweaver.bc.uwl.core.connect.webflow.util.BackendInfo;
import com.sap.netweaver.bc.uwl.i18n.MessageBundle;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.r3.Transaction;
import com.sap.tc.logging.Location;
import com.sapportals.connector.execution.structures.IRecordSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.resource.cci.MappedRecord;

/**
 * Executes a named function module with arguments provided as parameters.
 */
public class FunctionModuleActionHandler implements IActionHandler {

  public static final String FUNCTION_MODULE = "FunctionModule";
  public static final String DELETE_ITEM = "DeleteItem";
  private static final String RETURN_CODE = "UWL_RETURN_CODE";
  private static final String RETURN_MESSAGE = "UWL_RETURN_MESSAGE";
  private static final String UWL_RETURN_TABLE = "UWL_RETURN_TABLE";
  private static final String UWL_RETURN_TABLE_PARAMETER = "UWL_RETURN_TABLE_PARAMETER";
  private static final String UWL_TABLE_IN="UWL_TABLE_IN";
  private final IProviderConnector providerConnector;
  /**
   * Property keys that steer the handler itself and are never sent to the function module.
   * UWL_TABLE_IN keys are not listed here because they are handled by prefix in performAction.
   */
  private Set unwantedParams = new HashSet();
  
  private final IPushChannel pushChannel;
  private static Location location = Location.getLocation(FunctionModuleActionHandler.class.getName());

  /**
   * Creates an instance of the handler that uses a command to execute based on the supplied function module and
   * a list of properties.
   */
  public FunctionModuleActionHandler(IPushChannel pc, IProviderConnector connector) {
    pushChannel = pc;
    unwantedParams.add(FUNCTION_MODULE);
    unwantedParams.add(DELETE_ITEM);
    unwantedParams.add(RETURN_CODE);
    unwantedParams.add(RETURN_MESSAGE);
    unwantedParams.add(UWL_RETURN_TABLE);
    unwantedParams.add(UWL_RETURN_TABLE_PARAMETER);
    providerConnector = connector;
  }

  public String getId() {
    return "FunctionModuleActionHandler";
  }

  public boolean isLauncher() {
    return false;
  }

  public boolean needsItemValidation() {
    return true;
  }

  public String getUrl(UWLContext context, Item item, Action action, Map properties) throws UWLException {
    // Always fails, since this handler runs a back-end call and does not launch a URL.
    throw new ConnectorException(13, " getUrl()");
  } 

  public ProviderStatus performAction(UWLContext context, Item item, Action action, Map properties) throws ConnectorException {
    Locale userLocale = context.getLocale();
    String system = item.getSystemId();
    String functionModule = (String) properties.get(FUNCTION_MODULE);
        
    String deleteItem = (String) properties.get(DELETE_ITEM);
    List inputTables=new ArrayList();
    HashMap inputTableNames=new HashMap();
    HashMap inputTableParameters=new HashMap();
    HashMap inputTableParameterValues=new HashMap();
        
    Iterator names = properties.keySet().iterator();
    StringBuffer buff = new StringBuffer("");
    Transaction conn = new Transaction(system, context);
    try {
      MappedRecord input = conn.createInput();
      while (names.hasNext()) {
        String propertyName = (String) names.next();
       // ignore reserved parameter names
        if (unwantedParams.contains(propertyName)) {
          continue;
        }
        
        if(propertyName.startsWith(UWL_TABLE_IN)){
          // The token count decides the kind of table key. "UWL_TABLE_IN1" has 3 tokens and names
          // table 1. "UWL_TABLE_IN1_ROW2_PARAMETER3" has 5 tokens and names a column. The same key
          // plus "_VALUE" has 6 tokens and holds the value. Any other count fails the action
          // before the function module runs.
          StringTokenizer st=new StringTokenizer(propertyName,"_");
          if(st.countTokens()==3){
            inputTableNames.put(propertyName,((String)properties.get(propertyName)).trim());
          }else if(st.countTokens()==5){
            //Table Parameters
            inputTableParameters.put(propertyName,((String)properties.get(propertyName)).trim());
          }else if(st.countTokens()==6){
            //Table Parameter Values
            inputTableParameterValues.put(propertyName,((String)properties.get(propertyName)).trim());
          }else{
            // The UnknownParameter message is built in the user's locale and returned as a failed
            // status rather than thrown.
            String errMsg = MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale,
            "UnknownParameter", new String[] {UWL_TABLE_IN, propertyName});
            Logger.logItemError(location, Logger.CONNECTOR_WEBFLOW, item.getExternalId(), system, "Problem in Function Module Handler: " + errMsg);
            return new ProviderStatus(false, null, errMsg, system, item.getConnectorId());
          }
        } else {
          //Non-table parameters
          input.put(propertyName, ((String) properties.get(propertyName)).trim());
          // The parameter trace is only assembled when debug tracing is on, so its string building
          // costs nothing otherwise.
          if (location.beDebug()) {
            buff.append(propertyName).append("=").append(((String) properties.get(propertyName)).trim()).append(";");
          }
        }
      }
      // Tables are picked up by index from 1 up to the number of table-name keys. For example,
      // with IN1 and IN3 present the loop checks only k=1 and k=2, so IN1 is used and IN3 is not
      // reached.
      for(int k=1;k<=inputTableNames.size();k++){
        String tableName=(String)inputTableNames.get(UWL_TABLE_IN+k);
        if(tableName != null){
          inputTables.add(tableName);
        }
      }
      if(inputTables.  size() > 0){
        StringBuffer tableParams= new StringBuffer();
        // A non-null return means a row had missing parameters. The table trace is added to the
        // debug buffer either way.
        String message=processTableInput(functionModule,conn,input,inputTables,inputTableParameters,inputTableParameterValues,userLocale,tableParams);
        buff.append(tableParams);
        if(message != null) {
          Logger.logItemError(location, Logger.CONNECTOR_WEBFLOW, item.getExternalId(), system, "Problem in Function Module Handler: "+message);
          return new ProviderStatus(false, null, message, system, item.getConnectorId());          
        }
      }
      if (location.beDebug()) {
        location.debugT("Calling function module " + functionModule + " with parameters " + buff);
      }
      // Runs the call with all scalar and table inputs already placed in the transaction's input
      // record.
      MappedRecord out = conn.executeFunction(functionModule);
      String returnCode = (String) properties.get(RETURN_CODE);
      String message = null;
      // With UWL_RETURN_CODE set, that field decides success. The failure text then comes from
      // UWL_RETURN_MESSAGE if set, otherwise from UWL_RETURN_TABLE and its parameter field,
      // otherwise from a generic ErrorInFunctionModule message.
      if ((returnCode != null) && !returnCode.equals("")) {
        if (!BackendInfo.isReturnCodeOk(out, returnCode, functionModule)) {
          String returnMessage = (String) properties.get(RETURN_MESSAGE);
          String returnTable=(String) properties.get(UWL_RETURN_TABLE);
          if ((returnMessage != null) && !returnMessage.equals("")) {
            message = BackendInfo.lookupMsg(out, returnMessage, functionModule);
          }else {
              if ((returnTable != null) && !returnTable.equals("")) {
                message = BackendInfo.lookupMsg(out, returnTable, (String) properties.get(UWL_RETURN_TABLE_PARAMETER), functionModule);
              }else{
                 message = MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale,"ErrorInFunctionModule", new String[] {functionModule});
              }
            }
          Logger.logItemError(location, Logger.CONNECTOR_WEBFLOW, item.getExternalId(), system, "Problem in Function Module Handler: "+message);
          return new ProviderStatus(false, null, message, item.getSystemId(), item.getConnectorId());
        }
      } else {
        // Without a configured return code field, BackendInfo's default check and error lookup are
        // used.
        if (!BackendInfo.isReturnCodeOk(out, functionModule)) {
          return new ProviderStatus(false, null, BackendInfo.lookupErrMsg(out, functionModule), item.getSystemId(), item.getConnectorId());        }
        }
    } catch (Exception e) {
      // Every exception here, including a ConnectorException from table processing, is logged and
      // wrapped in a new ConnectorException.
      Logger.logExceptionError(location, Logger.SERVICE , e, "Problem in executing function module");
      throw new ConnectorException(e);
    } finally {
      // Ends the transaction on every path, including the early failure returns inside the try.
      conn.end();
    }

    // The item is deleted only after a successful call, and by default: an absent, empty or "true"
    // DeleteItem all delete it.
    if ((deleteItem == null) || deleteItem.equals("") || deleteItem.equals("true")) {
      try {
        pushChannel.deleteItem(providerConnector, context, item);
      } catch (UWLException e) {
        // A failed deletion is only logged; the action is still reported as successful.
        Logger.logExceptionError(location, Logger.SERVICE , e, "Cannot delete item <" + item.getInternalId() + ">");
      }
    }

    return new ProviderStatus(true, null,
      MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale,
      "ActionSuccessful", new Object[] {action.getLongText(userLocale) }),
        item.getSystemId(), item.getConnectorId());

  }
  /**
   * Fills each input table from the collected keys. j is the 1-based table index and must match
   * the N in UWL_TABLE_INN keys. Returns a MissingParameters message on incomplete input, or null
   * once all tables are filled.
   */
  private String processTableInput(String functionModule,Transaction conn, MappedRecord input, List inputTables, HashMap inputTableParameters,HashMap inputTableParameterValues,Locale userLocale,StringBuffer tableParams) throws ConnectorException{
    if (location.beDebug()) {
      location.debugT("Processign table input for "+functionModule);
    }
    int j=0;
    for(Iterator tables=inputTables.iterator();tables.hasNext();){
      j++;
      String tableName =(String)tables.next();
      tableParams.append("Table="+tableName);
      IRecordSet table = null;
      // Created outside the try, so a failure here propagates unwrapped to performAction's catch.
      table = conn.createNewRecordSetInput(functionModule,tableName);
      int i=0;
      int row=0;
      boolean endOfRow=false;
      boolean endOfTable=false;
      try {
        do{
          // Rows are inserted one at a time, and columns are read for increasing i until a
          // name/value pair is missing.
          row++;
          i=0;
          table.insertRow();
          tableParams.append(" ROW=" + row);
          StringBuffer buff=new StringBuffer();
          do{
            i++;
            // For example, j=1, row=2, i=3 gives the key "UWL_TABLE_IN1_ROW2_PARAMETER3", and the
            // value is read from the same key plus "_VALUE".
            String tableParamKey =UWL_TABLE_IN+j+ "_ROW"+row+"_PARAMETER" + i;
            String tableParam = (String)inputTableParameters.get(tableParamKey);
            String tableParamValue = (String)inputTableParameterValues.get(tableParamKey+"_VALUE");
            if (location.beDebug()) {
              buff.append(tableParam + " = " + tableParamValue + ";");
            }
            tableParams.append(tableParam + " = " + tableParamValue + ";");
            if( tableParam == null && tableParamValue == null){
              // A table without even its first parameter in row 1 is an error.
              if ((i == 1) && row == 1) {
                String errMsg = MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "MissingParameters", new String[] {tableName + ": " + tableParamKey + "= " + tableParam + "; " + tableParamKey + "_VALUE= " + tableParamValue});
                return errMsg;
              }else{
                // endOfRow is not reset between rows, so a missing pair first ends the current row
                // and a second consecutive miss ends the table. For example, row 1 with parameters
                // 1 and 2 ends at i=3; row 2 then misses at i=1, which sets endOfTable.
                if(!endOfRow){
                  endOfRow=true;
                }
                else{
                  endOfTable=true;
                }
              }
            }else if(( tableParam == null && tableParamValue != null)||( tableParam != null && tableParamValue == null)){
              
              String errMsg = MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", userLocale, "MissingParameters", new String[] {tableName + ": " + tableParamKey + "= " + tableParam + "; " + tableParamKey + "_VALUE= " + tableParamValue});
              return errMsg;
              
            }else{
              // A filled pair clears endOfRow, so the next missing pair ends only this row and not
              // the table.
              endOfRow=false;
              table.setString(tableParam, tableParamValue);
            }
          }while(!endOfRow);
        if (location.beDebug()) {
          location.debugT("For table " + tableName + "; Row "+row+":"+buff.toString());
        }
        } while(!endOfTable); 
      }catch (Exception e) {
        // Errors while filling rows are wrapped as ConnectorException.
        throw new ConnectorException(e);
      }
    }   
    return null;
  }

}
