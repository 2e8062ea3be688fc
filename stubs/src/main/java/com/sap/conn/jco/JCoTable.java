// Stand-in for the JCo connector library (com.sap.conn.jco): an internal table, rows of the same
// row type, with a row cursor that the field accessors read and write.
package com.sap.conn.jco;

import java.util.ArrayList;
import java.util.List;

public class JCoTable extends JCoRecord {

	private final List rows = new ArrayList();
	private int row = -1;

	public JCoTable(JCoRecordMetaData metaData) {
		super(metaData);
	}

	protected Object[] values() {
		if (row < 0 || row >= rows.size())
			throw new JCoRuntimeException(JCoException.JCO_ERROR_ILLEGAL_ARGUMENT, "NO_CURRENT_ROW", "Table " + metaData.getName() + " has no current row");
		return (Object[]) rows.get(row);
	}

	public JCoRecordMetaData getRecordMetaData() {
		return (JCoRecordMetaData) metaData;
	}

	public int getNumRows() {
		return rows.size();
	}

	public boolean isEmpty() {
		return rows.isEmpty();
	}

	public void setRow(int pos) {
		if (pos < 0 || pos >= rows.size())
			throw new JCoRuntimeException(JCoException.JCO_ERROR_ILLEGAL_ARGUMENT, "ROW_OUT_OF_RANGE", "Row " + pos + " not in table " + metaData.getName());
		row = pos;
	}

	/** Appends an empty row and makes it the current row. */
	public void appendRow() {
		rows.add(newValues());
		row = rows.size() - 1;
	}

	public void deleteRow() {
		deleteRow(row);
	}

	public void deleteRow(int pos) {
		setRow(pos);
		rows.remove(pos);
		if (row >= rows.size())
			row = rows.size() - 1;
	}

	public void deleteAllRows() {
		rows.clear();
		row = -1;
	}

	public void firstRow() {
		row = rows.isEmpty() ? -1 : 0;
	}

	void firstRows() {
		for (int i = 0; i < rows.size(); i++)
			firstRows((Object[]) rows.get(i));
		firstRow();
	}

	public boolean isFirstRow() {
		return row == 0;
	}

	public boolean nextRow() {
		if (row + 1 >= rows.size())
			return false;
		row++;
		return true;
	}
}
