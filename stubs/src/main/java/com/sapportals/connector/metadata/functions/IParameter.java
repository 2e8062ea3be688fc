// Stand-in for the portal connector framework (com.sapportals.connector): one parameter of a function; a
// structure or table parameter has a structure type (null for a scalar).
package com.sapportals.connector.metadata.functions;

import com.sapportals.connector.metadata.structures.IStructure;

public interface IParameter {

	String getName();

	IStructure getStructure();
}
