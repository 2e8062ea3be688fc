// Stand-in for the portal connector framework (com.sapportals.connector): the type of a structure or table parameter.
package com.sapportals.connector.metadata.structures;

public interface IStructure {

	String getName();

	boolean isTable();
}
