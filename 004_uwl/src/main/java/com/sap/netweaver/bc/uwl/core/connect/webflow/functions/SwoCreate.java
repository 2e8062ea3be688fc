/*
 * Creates and releases a backend runtime handle for an object identified by type and key. Each
 * operation has two forms: one fills and executes a caller-supplied JCo function against a
 * destination, the other runs SWO_CREATE or SWO_FREE through a Transaction. The handle from the
 * last create is kept in runtimeHandle, and a free call sends that stored value, so call create
 * before free.
 */
package com.sap.netweaver.bc.uwl.core.connect.webflow.functions;

import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoParameterList;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.r3.Transaction;
import com.sap.tc.logging.Location;

import javax.resource.cci.MappedRecord;

public class SwoCreate  {
 
	private String objectType;
	private String objectId;
 
	public SwoCreate(String objType, String objId)
	{
		objectType = objType;
		objectId =objId;
	}
    
	/**
	 * Starts at -1, so a free call made before any create sends -1.
	 */
	int runtimeHandle = -1;
	
	private static final Location location = Location.getLocation(SwoCreate.class.getName());
	
	/**
	 * The caller must pass a function whose imports are OBJTYPE and OBJKEY and whose export is
	 * OBJECT. Any failure is logged and -1 is returned, while the field keeps its earlier handle.
	 */
	public int getRunTimeHandle(JCoDestination jCoDestination, JCoFunction function)
	{
		try
		{	
			JCoParameterList ipList = function.getImportParameterList();
			
			ipList.setValue("OBJTYPE", objectType);
			ipList.setValue("OBJKEY", objectId);

			function.execute( jCoDestination );
 
			JCoParameterList opList = function.getExportParameterList();
			runtimeHandle = opList.getInt("OBJECT");
			
		} catch ( Exception e)
		{
			Logger.logException(location,Logger.CONNECTOR,e,"Problem occured while executing SwoCreator.");						
			return -1;
		}
		finally
		{
		}
		return runtimeHandle;
	}
	
	
	/**
	 * Unlike the JCo form, connector errors propagate to the caller, and OBJECT is cast to
	 * Integer.
	 */
	public int getRunTimeHandle(Transaction t) throws ConnectorException
	{
		MappedRecord ipList = t.createInput();
		ipList.put("OBJTYPE",objectType);
		ipList.put("OBJKEY",objectId);

		MappedRecord out = t.executeFunction("SWO_CREATE");
		runtimeHandle = ((Integer)out.get("OBJECT")).intValue();
				
		return runtimeHandle;
	}
	
	
	
	/**
	 * Errors are only logged, so the caller cannot tell whether the release ran.
	 */
	public void freeRuntimeHandle(JCoDestination jCoDestination, JCoFunction function)
	{
		try
		{	
			JCoParameterList ipList = function.getImportParameterList();
 
			ipList.setValue("OBJECT", runtimeHandle);
			function.execute( jCoDestination );
		}
		catch ( Exception e)
		{
			Logger.logException(location,Logger.CONNECTOR,e,"Problem occured while executing SwoCreator.");						
		} 
		finally
		{
		}
	}
	public void freeRuntimeHandle(Transaction t) throws ConnectorException
	{
		MappedRecord ipList = t.createInput();
		ipList.put("OBJECT",new Integer(runtimeHandle));

		t.executeFunction("SWO_FREE");
	}
}
