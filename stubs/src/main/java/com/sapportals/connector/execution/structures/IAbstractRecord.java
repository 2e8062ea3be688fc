// Stand-in for the portal connector framework (com.sapportals.connector): a structure or table value; the
// getters read a field of the structure (of the current row of a table).
package com.sapportals.connector.execution.structures;

import com.sapportals.connector.ConnectorException;

import java.util.Date;

public interface IAbstractRecord {

	IRecordMetaData retrieveMetaData() throws ConnectorException;

	String getString(String name) throws ConnectorException;

	/** The field at a 0-based column. */
	String getString(int column) throws ConnectorException;

	int getInt(String name) throws ConnectorException;

	double getDouble(String name) throws ConnectorException;

	char getChar(String name) throws ConnectorException;

	byte[] getBytes(String name) throws ConnectorException;

	Date getDate(String name) throws ConnectorException;

	Object getObject(String name) throws ConnectorException;
}
