/*
 * Copies a connector record set into memory as a list of rows, each a map from column name to
 * string value, and offers a forward cursor over that copy through beforeFirst, next and
 * getString.
 */
package com.sap.netweaver.bc.uwl.core.connect.abap.functions;

import com.sap.tc.logging.Location;
import com.sapportals.connector.ConnectorException;
import com.sapportals.connector.execution.structures.IRecordMetaData;
import com.sapportals.connector.execution.structures.IRecordSet;

import java.util.ArrayList;
import java.util.HashMap;

public class JCARecordSet {
  
  private static Location location = Location.getLocation(JCARecordSet.class.getName());
  
  private ArrayList jcaTable = new ArrayList();
  /**
   * The cursor starts at -1, before the first row, so next must be called before the first
   * getString.
   */
  private int rowPointer = -1;
  private int numRec = 0;
  
  // make a copy of IRecordSet at first
  public JCARecordSet(IRecordSet recordset) throws ConnectorException {
    
    IRecordMetaData tableMetaData = recordset.retrieveMetaData();
    int numFields = tableMetaData.getColumnCount();
    // The source is rewound first, so the copy holds every row whatever the source cursor position
    // was.
    recordset.beforeFirst();
    while(recordset.next()) {
      numRec++;
      HashMap jcaRow = new HashMap();
      for (int i=0; i<numFields; i++) {
        jcaRow.put(recordset.getColumnName(i), recordset.getString(i));
      }
      jcaTable.add(jcaRow);
    }
    
  }
  
  public void beforeFirst() throws ConnectorException {
    rowPointer = -1;
  }
  
  public boolean next() throws ConnectorException {

    // Moves forward while rows remain; with three rows, next returns true three times, leaving the
    // cursor at 0, 1 and 2, and then returns false.
    if (rowPointer < numRec-1) {
      rowPointer++;
      return true;
    } else {
      return false;
    }
  }
  
  public String getString(String arg) throws ConnectorException {
    
    // Reading before the first next or after next has returned false raises a ConnectorException
    // instead of an index error.
    if (rowPointer < 0 || rowPointer >= numRec) {
      throw new ConnectorException("Out of bound access of record set table");
    }
    
    HashMap jcaRow;
    String temp = null;
    try {
      jcaRow = (HashMap)jcaTable.get(rowPointer);
      // An unknown column name yields null, not an exception.
      temp = (String)jcaRow.get(arg);
    } catch (Exception e) {
      throw new ConnectorException("Internal error: " + e);
    }
    
    return temp;
  }

}
