// Stand-in for the portal connector framework (com.sapportals.connector): makes an empty record (structure) or
// record set (table) of a parameter's type.
package com.sapportals.connector.execution.structures;

import com.sapportals.connector.ConnectorException;
import com.sapportals.connector.metadata.structures.IStructure;

public interface IStructureFactory {

	Object getStructure(IStructure structure) throws ConnectorException;
}
