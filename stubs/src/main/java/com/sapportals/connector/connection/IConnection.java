// Stand-in for the portal connector framework (com.sapportals.connector): an open connection to a back-end system.
package com.sapportals.connector.connection;

import com.sapportals.connector.ConnectorException;
import com.sapportals.connector.execution.functions.IInteraction;
import com.sapportals.connector.metadata.CapabilityNotSupportedException;
import com.sapportals.connector.metadata.functions.IFunctionsMetaData;

public interface IConnection {

	IInteraction createInteractionEx() throws ConnectorException;

	IFunctionsMetaData getFunctionsMetaData() throws CapabilityNotSupportedException;

	INative retrieveNative();

	void close() throws ConnectorException;
}
