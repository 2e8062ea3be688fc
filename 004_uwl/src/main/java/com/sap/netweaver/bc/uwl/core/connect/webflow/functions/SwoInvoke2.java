package com.sap.netweaver.bc.uwl.core.connect.webflow.functions;

import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoParameterList;
import com.sap.conn.jco.JCoStructure;
import com.sap.conn.jco.JCoTable;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.core.connect.webflow.util.Mapping;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.r3.R3SystemInfo;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.LoggingUtilities;
import com.sap.tc.logging.SimpleLogger;

import java.util.Date;

/**
 * Reads object attribute containers from the backend using JCo.
 */
public class SwoInvoke2 {
 
	/**
	 * Type and key are set only by the first constructor; the handle constructor leaves them null.
	 */
	private String objectType;
	private String objectId;
 
	private String sysId;

	private JCoTable result;

	/* Single object constructor.
	 */
	public SwoInvoke2(String objType, String objId, String sysId) throws ConnectorException
	{
		objectType = objType;
		objectId = objId;
		this.sysId = sysId;
	}
    
	/**
	 * Handle constructor: prepares SWO_INVOKE with the runtime handle; execute(String) sets only the
	 * attribute name.
	 */
	public SwoInvoke2( int runtimeHandle, String sysId) throws ConnectorException	{
		this.sysId = sysId;
		try {
			function = R3SystemInfo.createJCOFunction("SWO_INVOKE", sysId, "WebFlowConnector");
		} catch (Exception e) {
			throw new ConnectorException(e);
		}
		ipList = function.getImportParameterList();
		ipList.setValue("ACCESS","G");
		ipList.setValue("OBJECT",new Integer(runtimeHandle));
		ipList.setValue("PERSISTENT","X");
	}
	
	private JCoParameterList ipList = null;
	private JCoFunction function = null;

	private Mapping mapping = Mapping.getInstance();
	private JCoDestination jCoDestination = null;

	private static Location location = Location.getLocation(SwoInvoke2.class.getName());
	private final String DCName = LoggingUtilities.getDcNameByClassLoader(SwoInvoke2.class.getClassLoader());
	private final String CSNName = LoggingUtilities.getCsnComponentByDCName(DCName);
	private static Category category = Category.SYSTEM;


	/** Executes call with a single attribute (default), and stores the resulting table for iteration.
	 */
	public boolean execute(String attrName) {
		try {
			if ( result != null) {
				// Removes the current row of the previous table only when the cursor is on its
				// first row.
				if (result.isFirstRow()) result.deleteRow();
			}
			// The function prepared by the handle constructor is reused; only VERB changes between
			// executions.
			jCoDestination = R3SystemInfo.createJCoDestination( sysId, "WebFlowConnector");
			ipList.setValue("VERB",attrName);
			
			function.execute( jCoDestination );

			JCoParameterList tpList = function.getTableParameterList();
			result = tpList.getTable("CONTAINER");

			// Requires a table with its cursor on the first row; an empty table goes to the RETURN
			// structure.
			if ( result != null && result.isFirstRow()) {
				return true;
			}
			else {
				JCoStructure rc = function.getExportParameterList().getStructure("RETURN");

				Logger.CONNECTOR_WEBFLOW.warningT(location,"getAttributes()","Not able to retrieve custom attribute \""+attrName+"\". Potential problem: "+
											   rc.getString("CODE")+": "+
											   rc.getString("TEXT")+": "+
											   rc.getString("VARIABLE1")+"  "+
											   rc.getString("VARIABLE2")+"  "+
											   rc.getString("VARIABLE3")+"  "+
											   rc.getString("VARIABLE4"));
							
				return false;
			}
		} catch ( Exception e)
		{
				Logger.logException(location,Logger.CONNECTOR,e,"Problem occured while executing SwoInvoke2.");
				SimpleLogger.log(0, category, location, DCName, CSNName, "EP.uwl.pl0060",
								 "Problem while executing SwoInvoke2", new Object[0]);
				return false;
		} 
	}

	/** Retrieves multiple attributes at once from the backend.
	 */
	public boolean execute(String[] attrNames) {
		try {
			// UWL_SWO_INVOKE reads all attributes at once: names in IN_ATTRNAMES, values in
			// OUT_CONTAINER.
			jCoDestination = R3SystemInfo.createJCoDestination( sysId, "WebFlowConnector");

			function = R3SystemInfo.createJCOFunction("UWL_SWO_INVOKE", sysId, "WebFlowConnector");
        
			JCoParameterList ipList= function.getImportParameterList();
			ipList.setValue("OBJTYPE",objectType);
			ipList.setValue("OBJKEY",objectId);

			JCoTable input;
			input = ipList.getTable("IN_ATTRNAMES");
			input.deleteAllRows();
			
			int numAttrs = attrNames.length;
			for ( int i=0; i<numAttrs; i++) {
				input.appendRow();
				input.setValue("NAME",attrNames[i]);
			}

			function.execute( jCoDestination );

			JCoParameterList tpList = function.getTableParameterList();
			result = tpList.getTable("OUT_CONTAINER");
			
			JCoTable rc = tpList.getTable("RETURN");
			// Covers every case where no rows came back, so the final else branch is never
			// reached.
			if ( result == null || !result.isFirstRow() ) {
				Logger.CONNECTOR_WEBFLOW.warningT(location,"execute(List)","Not able to retrieve attributes values requested: "+
											   rc.getString("TEXT")+": "+
											   rc.getString("VARIABLE1")+"  "+
											   rc.getString("VARIABLE2")+"  "+
											   rc.getString("VARIABLE3")+"  "+
											   rc.getString("VARIABLE4"));
							
				return false;
			}
			else if ( result != null && result.isFirstRow()) {
				return true;
			}
			else {
				Logger.CONNECTOR_WEBFLOW.warningT(location,"execute(List)","Unknown error: Not able to retrieve attributes values");
				SimpleLogger.log(0, category, location, DCName, CSNName, "EP.uwl.pl0061",
								 "Unknown error: Not able to retrieve attributes values", new Object[0]);
				return false;
			}
		}
		catch ( Exception e ) {
			Logger.logException(location,Logger.CONNECTOR, e,"Problem occured while executing SwoInvoke2.");
			return false;
		}
	}
   
	/**
	 * Moves to the first row; the following nextResult stays on it, so a loop of nextResult calls
	 * visits that row as well.
	 */
	public void beforeFirstResult() throws com.sapportals.connector.ConnectorException {
			result.firstRow();
			firstResultPending = true;
	}

	private boolean firstResultPending = false;

	public boolean nextResult() throws com.sapportals.connector.ConnectorException {
		if (firstResultPending) {
			firstResultPending = false;
			return result.getNumRows() > 0;
		}
		return result.nextRow();
	}

	/** Get name of result record at current row
     *  @return internal name of SWO attribute or empty String if exception has occurred
     */
	public String getResultAttrName() {
		String ret = "";
		try {
			ret = result.getString("ELEMENT");
		}
		catch (Exception ex) {
				Logger.logExceptionWarning(location,Logger.CONNECTOR_WEBFLOW, ex,"Error in retrieving attr name");
				// Severity values passed to SimpleLogger differ among these getters (0 or 500).
				SimpleLogger.log(500, category, location, DCName, CSNName, "EP.uwl.pl0062",
							"Error in retrieving attr name", new Object[0]);
		}
		return ret;
	}
	
    /** Get webflow type of current result record
     *  @return webflow type or empty String if exception has occurred
     */
	public String getWebflowType() {
		String ret = "";
		try {
			ret = result.getString("TYPE");
		}
		catch (Exception ex) {
			Logger.logExceptionWarning(location,Logger.CONNECTOR_WEBFLOW, ex,"Error in retrieving attr type");
			SimpleLogger.log(500, category, location, DCName, CSNName, "EP.uwl.pl0063",
							"Error in retrieving attr type", new Object[0]);
		}
		return ret;
	}
    
    /** Get contents as a String value of current result record
     *  @return contents of literal value or null if exception has occurred
     */
	public String getStringValue() {
        String ret = null;
		try {
			ret = result.getString("VALUE");
		}
		catch (Exception ex) {
			Logger.logExceptionWarning(location,Logger.CONNECTOR_WEBFLOW, ex,"Error in retrieving attr value as string");
			SimpleLogger.log(500, category, location, DCName, CSNName, "EP.uwl.pl0064",
							"Error in retrieving attr value as string", new Object[0]);
		}
		return ret;
	}
    
	public Date getDateValue() {
        Date ret = null;
		try {
			ret = result.getDate("VALUE");
		}
		catch (Exception ex) {
			Logger.logExceptionWarning(location,Logger.CONNECTOR_WEBFLOW, ex,"Error in retrieving attr value as date");
			SimpleLogger.log(0, category, location, DCName, CSNName, "EP.uwl.pl0065",
							"Error in retrieving attr value as date", new Object[0]);
		}
		return ret;
	}
    
	public double getDoubleValue() {
        double ret = 0;
		try {
			ret = result.getDouble("VALUE");
		}
		catch (Exception ex) {
			Logger.logExceptionWarning(location,Logger.CONNECTOR_WEBFLOW, ex,"Error in retrieving attr value as double");
			SimpleLogger.log(500, category, location, DCName, CSNName, "EP.uwl.pl0066",
							"Error in retrieving attr value as double", new Object[0]);
		}
		return ret;
	}
    
	public int getIntValue() {
        int ret = 0;
		try {
			ret = result.getInt("VALUE");
		}
		catch (Exception ex) {
			Logger.logExceptionWarning(location,Logger.CONNECTOR_WEBFLOW, ex,"Error in retrieving attr value as integer");
			SimpleLogger.log(500, category, location, DCName, CSNName, "EP.uwl.pl0067",
							"Error in retrieving attr value as integer", new Object[0]);
		}
		return ret;
	}
	
}
