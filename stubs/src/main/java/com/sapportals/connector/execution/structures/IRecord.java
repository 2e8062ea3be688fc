// Stand-in for the portal connector framework (com.sapportals.connector): a structure value, fields by name.
package com.sapportals.connector.execution.structures;

import com.sapportals.connector.ConnectorException;

public interface IRecord extends IAbstractRecord {

	void setString(String name, String value) throws ConnectorException;

	void setObject(String name, Object value) throws ConnectorException;
}
