// Stand-in for the portal connector framework (com.sapportals.connector): a table value with a row cursor that
// starts on the first row; the field accessors act on the current row.
package com.sapportals.connector.execution.structures;

import com.sapportals.connector.ConnectorException;

public interface IRecordSet extends IRecord {

	void beforeFirst() throws ConnectorException;

	boolean next() throws ConnectorException;

	boolean previous() throws ConnectorException;

	boolean first() throws ConnectorException;

	boolean last() throws ConnectorException;

	/** The current row, 1 for the first, 0 when before the first. */
	int retrieveRow() throws ConnectorException;

	int size() throws ConnectorException;

	boolean isEmpty() throws ConnectorException;

	String getColumnName(int column) throws ConnectorException;

	/** Appends an empty row and makes it the current row. */
	void insertRow() throws ConnectorException;

	/** Deletes the current row; the cursor moves to the row before it. */
	void deleteRow() throws ConnectorException;
}
