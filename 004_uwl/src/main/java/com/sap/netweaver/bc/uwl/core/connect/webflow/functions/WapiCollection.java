/*
 * Wraps a table of object rows, from either a connector record set or a JCo table, in one
 * RecordSet and offers a forward cursor with per-row getters. newSystem chooses how ids are read:
 * from separate INSTID and TYPEID columns, or by cutting fixed positions out of the OBJECT_ID
 * string. The row count is found by one full pass and then cached.
 */
package com.sap.netweaver.bc.uwl.core.connect.webflow.functions;

import com.sap.conn.jco.JCoTable;
import com.sap.netweaver.bc.uwl.core.connect.abap.functions.RecordSet;
import com.sap.tc.logging.Location;
import com.sapportals.connector.ConnectorException;
import com.sapportals.connector.execution.structures.IRecordSet;

public final class WapiCollection {
	private boolean newSystem;
	private RecordSet rsWrapper;
	/**
	 * -1 means not yet counted; the cached count is never recomputed.
	 */
	private int size = -1;
	private String leadObjectId;
	
	private static Location location = Location.getLocation(WapiCollection.class.getName());	

	public WapiCollection(IRecordSet allObjects,
								String leadId,
								boolean newSys) throws ConnectorException {
		rsWrapper = new RecordSet(allObjects);
		leadObjectId = leadId;
		newSystem = newSys;
	}

	public WapiCollection(JCoTable allObjects,
								String leadId,
								boolean newSys) throws ConnectorException {
		rsWrapper = new RecordSet(allObjects);
		leadObjectId = leadId;
		newSystem = newSys;
	}

	public int getSize() throws ConnectorException {
		if ( size >= 0) return size;
		
		size = 0;
		// Counting moves the shared cursor, so a first getSize call made during iteration puts it
		// back before the first row.
		rsWrapper.resetToBeginning();
		while ( rsWrapper.nextRow() ) {
			size++;
		}
		rsWrapper.resetToBeginning();	// leave the cursor before the first row again
		return size;
	}
	
	public String getLeadingObjectId() {
		return leadObjectId;
	}
 
	public void beforeFirst() throws ConnectorException {
		rsWrapper.resetToBeginning();
	}
 
	public boolean next()  throws ConnectorException {
		return rsWrapper.nextRow();
	}
	
	public String getInternalId() throws ConnectorException {
		if (newSystem) {
				return rsWrapper.getNonEmptyString("INSTID");
		} else {
			String oldIdFormat = rsWrapper.getNonEmptyString("OBJECT_ID");
			// Old layout: characters 20 onward hold the id, trimmed, so a 30-character OBJECT_ID
			// yields its last 10 characters. A value of exactly 20 characters, or a null one,
			// gives null.
			if (oldIdFormat != null && oldIdFormat.length() > 20) {
				 String internalId = oldIdFormat.substring(20).trim();
				 return internalId;
			} else {
				location.debugT("Invalid or empty attachment entry <" + oldIdFormat + "> from old system.");
				return null;
			}
		}
	}	
	
	public boolean isNewSystem() {
		return newSystem;
	}

	public String getTypeId() throws ConnectorException {
		if (newSystem) {
				return rsWrapper.getNonEmptyString("TYPEID");
		} else {
				String oldIdFormat = rsWrapper.getNonEmptyString("OBJECT_ID");
				if (oldIdFormat != null && oldIdFormat.length() > 20) {
					 // Characters 10 to 19 hold the type, trimmed; the same length rule as
					 // getInternalId applies.
					 String typeId = oldIdFormat.substring(10,20).trim();
					 return typeId;
				} else {
					location.debugT("Invalid attachment entry <" + oldIdFormat + "> from old system.");
				}
				return null;
		}
	}	
	
	public String getDefAttrib() throws ConnectorException {
	   return rsWrapper.getNonEmptyString("DEF_ATTRIB");
	}

	public String getDescription() throws ConnectorException {
		return rsWrapper.getNonEmptyString("DESCRIPT");
	}
	
	public String getCatId() throws ConnectorException {
		return rsWrapper.getNonEmptyString("CATID");
	}
	
	public String getObjectId() throws ConnectorException {
		return rsWrapper.getNonEmptyString("OBJECT_ID");
	}
}
