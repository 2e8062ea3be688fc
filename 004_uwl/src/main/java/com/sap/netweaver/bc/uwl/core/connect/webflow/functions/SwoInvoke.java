/*
 * Reads attribute values of a backend object through a Transaction and exposes the returned table
 * as a row cursor. The handle constructor prepares SWO_INVOKE input for an existing runtime
 * handle, and execute(String) sends one attribute name as VERB and reads CONTAINER. The
 * type-and-key constructor serves execute(String[]), which sends the names as IN_ATTRNAMES to
 * UWL_SWO_INVOKE and reads OUT_CONTAINER. Either execute stores the table in result and reports
 * success only when it has a first row. Callers then use beforeFirstResult and nextResult, reading
 * ELEMENT, TYPE and VALUE of the current row with the getters. Failures are logged as warnings and
 * reported as false, "", null or 0.
 */
package com.sap.netweaver.bc.uwl.core.connect.webflow.functions;

import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.core.connect.webflow.util.Mapping;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.r3.Transaction;
import com.sap.tc.logging.Location;
import com.sapportals.connector.execution.structures.IRecord;
import com.sapportals.connector.execution.structures.IRecordSet;

import java.util.Date;

import javax.resource.cci.MappedRecord;

/**
 * Implements the SWO_INVOKE call using the R/3 connector.
 */
public final class SwoInvoke {
 
	/**
	 * Created once per instance and reused by every execute call, so values put earlier, such as
	 * VERB, stay in it.
	 */
	private final MappedRecord input;
	private final Transaction t;

	private String objectType;
	private String objectId;

	/**
	 * Null until an execute call has run, and the cursor methods dereference it without a check.
	 */
	private IRecordSet result;

    /* Single object constructor.
     */
	public SwoInvoke(Transaction tx, String objType, String objId) throws ConnectorException
	{
		t = tx;
		input = t.createInput();
        
		objectType = objType;
		objectId = objId;
	}
    
   	/**
   	 * Sets fixed ACCESS and PERSISTENT flags along with the handle, so only VERB varies between
   	 * execute(String) calls.
   	 */
   	public SwoInvoke(Transaction tx, int runtimeHandle) throws ConnectorException	{
		t = tx;
		input = t.createInput();
		
		input.put("ACCESS","G");
		input.put("OBJECT",new Integer(runtimeHandle));
		input.put("PERSISTENT","X");
	}
	
	
	
	private Mapping mapping = Mapping.getInstance();	
	private static Location location = Location.getLocation(SwoInvoke.class.getName());	

    /** Executes call with a single attribute (default), and stores the resulting table for iteration.
     */
	public boolean execute(String attrName) {
		input.put("VERB",attrName);
		try {
			// Only the first row of an earlier result is deleted; the new CONTAINER then replaces
			// the reference.
			if ( result != null ) {
				if ( result.first() ) result.deleteRow();
			}
			MappedRecord out = t.executeFunction("SWO_INVOKE");
			result = (IRecordSet) out.get("CONTAINER");

			// first() both tests that the table is non-empty and leaves the cursor on row one.
			if ( result != null && result.first() ) {
				return true;
			}
			else {
				// An empty container is explained from the single RETURN record: CODE, TEXT and
				// the four variables.
				IRecord rc = (IRecord) out.get("RETURN");

				Logger.CONNECTOR_WEBFLOW.warningT(location,"getAttributes()","Not able to retrieve custom attribute \""+attrName+"\". Potential problem: "+
											   rc.getString("CODE")+": "+
											   rc.getString("TEXT")+": "+
											   rc.getString("VARIABLE1")+"  "+
											   rc.getString("VARIABLE2")+"  "+
											   rc.getString("VARIABLE3")+"  "+
											   rc.getString("VARIABLE4"));
							
				return false;
			}
		}
		catch ( ConnectorException ex ) {
			Logger.logExceptionWarning(location,Logger.CONNECTOR_WEBFLOW, ex,"Error in retrieving custom attribute \""+attrName+"\"");
			return false;
		}
		catch ( com.sapportals.connector.ConnectorException ex ) {
			// Connector-level exceptions are unwrapped by the transaction before logging.
			Exception e = t.extractException(ex);
			Logger.logExceptionWarning(location,Logger.CONNECTOR_WEBFLOW, e,"Error in retrieving custom attribute \""+attrName+"\"");
			return false;
		}	
	}
	
    /** Retrieves multiple attributes at once using the UWL specific function module.
     */
	public boolean execute(String[] attrNames) {
		// Type and key come from the first constructor; after the handle constructor both are
		// null.
		input.put("OBJTYPE",objectType);
		input.put("OBJKEY",objectId);
        
		try { 
			int numAttrs;
			// One row per name, so {"A","B"} becomes two rows, with NAME A and NAME B.
			IRecordSet attrTable = t.createNewRecordSetInput("UWL_SWO_INVOKE","IN_ATTRNAMES");
			numAttrs = attrNames.length;
			for ( int i=0; i<numAttrs; i++) {
				attrTable.insertRow();
				attrTable.setString("NAME",attrNames[i]);
			}
			MappedRecord out = t.executeFunction("UWL_SWO_INVOKE");
			result = (IRecordSet) out.get("OUT_CONTAINER");

			IRecordSet rc = (IRecordSet) out.get("RETURN");
			// A non-empty RETURN table counts as failure and is checked before OUT_CONTAINER, even
			// when values came back.
			if ( rc != null && rc.first() ) {
				Logger.CONNECTOR_WEBFLOW.warningT(location,"execute(List)","Not able to retrieve attributes values requested: "+
											   rc.getString("TEXT")+": "+
											   rc.getString("VARIABLE1")+"  "+
											   rc.getString("VARIABLE2")+"  "+
											   rc.getString("VARIABLE3")+"  "+
											   rc.getString("VARIABLE4"));
							
				return false;
			}
			else if ( result != null && result.first() ) {
				return true;
			}
			else {
				Logger.CONNECTOR_WEBFLOW.warningT(location,"execute(List)","Unknown error: Not able to retrieve attributes values");
				return false;
			}
		}
		catch ( ConnectorException ex ) {
			Logger.logExceptionWarning(location,Logger.CONNECTOR_WEBFLOW, ex,"Error in retrieving multiple custom attributes");
			return false;
		}
		catch ( com.sapportals.connector.ConnectorException ex ) {
			Exception e = t.extractException(ex);
			Logger.logExceptionWarning(location,Logger.CONNECTOR_WEBFLOW, e,"Error in retrieving custom attribute");
			return false;
		}	
	}
   
	/**
	 * After execute the cursor sits on row one, so call this before a nextResult loop so that the
	 * loop visits the first row.
	 */
	public void beforeFirstResult() throws com.sapportals.connector.ConnectorException {
		result.beforeFirst();
	}

	public boolean nextResult() throws com.sapportals.connector.ConnectorException {
		return result.next();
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
		}
		return ret;
	}
    
	/**
	 * Null on error, so a failed read looks like a missing date.
	 */
	public Date getDateValue() {
        Date ret = null;
		try {
			ret = result.getDate("VALUE");
		}
		catch (Exception ex) {
			Logger.logExceptionWarning(location,Logger.CONNECTOR_WEBFLOW, ex,"Error in retrieving attr value as date");
		}
		return ret;
	}
    
	/**
	 * 0 on error, indistinguishable from a real zero; getIntValue behaves the same way.
	 */
	public double getDoubleValue() {
        double ret = 0;
		try {
			ret = result.getDouble("VALUE");
		}
		catch (Exception ex) {
			Logger.logExceptionWarning(location,Logger.CONNECTOR_WEBFLOW, ex,"Error in retrieving attr value as double");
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
		}
		return ret;
	}
	
}
