// Stand-in for the portal connector framework (com.sapportals.connector): the functions a system offers.
package com.sapportals.connector.metadata.functions;

public interface IFunctionsMetaData {

	IFunction getFunction(String name) throws FunctionNotFoundException;
}
