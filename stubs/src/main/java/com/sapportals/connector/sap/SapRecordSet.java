// Stand-in for the portal connector framework (com.sapportals.connector), its connector to SAP systems:
// a table record set over a JCo table, with its own cursor, which starts on the first row (as a
// JCo table does).
package com.sapportals.connector.sap;

import com.sap.conn.jco.JCoRecord;
import com.sap.conn.jco.JCoRuntimeException;
import com.sap.conn.jco.JCoTable;
import com.sapportals.connector.ConnectorException;
import com.sapportals.connector.execution.structures.IRecordSet;

public class SapRecordSet extends SapRecord implements IRecordSet {

	private int pos;

	public SapRecordSet(JCoTable table) {
		super(table);
		pos = table.isEmpty() ? -1 : 0;
	}

	private JCoTable table() {
		return (JCoTable) record;
	}

	protected JCoRecord current() throws ConnectorException {
		if (pos < 0 || pos >= table().getNumRows())
			throw new ConnectorException("No current row in table " + record.getMetaData().getName());
		table().setRow(pos);
		return record;
	}

	public void beforeFirst() {
		pos = -1;
	}

	public boolean next() {
		if (pos + 1 >= table().getNumRows()) {
			pos = table().getNumRows();
			return false;
		}
		pos++;
		return true;
	}

	public boolean previous() {
		if (pos <= 0) {
			pos = -1;
			return false;
		}
		pos--;
		return true;
	}

	public boolean first() {
		pos = table().isEmpty() ? -1 : 0;
		return pos == 0;
	}

	public boolean last() {
		pos = table().getNumRows() - 1;
		return pos >= 0;
	}

	public int retrieveRow() {
		return pos < 0 || pos >= table().getNumRows() ? 0 : pos + 1;
	}

	public int size() {
		return table().getNumRows();
	}

	public boolean isEmpty() {
		return table().isEmpty();
	}

	public void insertRow() {
		table().appendRow();
		pos = table().getNumRows() - 1;
	}

	public void deleteRow() throws ConnectorException {
		current();
		table().deleteRow(pos);
		pos--;
	}
}
