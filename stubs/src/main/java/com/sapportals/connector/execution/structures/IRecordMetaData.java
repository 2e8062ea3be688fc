// Stand-in for the portal connector framework (com.sapportals.connector): the columns of a record (0-based).
package com.sapportals.connector.execution.structures;

import com.sapportals.connector.ConnectorException;

public interface IRecordMetaData {

	int getColumnCount() throws ConnectorException;

	String getColumnName(int index) throws ConnectorException;
}
