// Stand-in for the portal connector framework (com.sapportals.connector): executes functions on a connection.
package com.sapportals.connector.execution.functions;

import com.sapportals.connector.ConnectorException;
import com.sapportals.connector.execution.structures.IStructureFactory;

import javax.resource.ResourceException;
import javax.resource.cci.Record;
import javax.resource.cci.RecordFactory;

public interface IInteraction {

	IInteractionSpec getInteractionSpec();

	RecordFactory getRecordFactory() throws ResourceException;

	IStructureFactory retrieveStructureFactory() throws ConnectorException;

	Record execute(IInteractionSpec spec, Record input) throws ConnectorException;

	void close() throws ConnectorException;
}
