// Stand-in for the portal connector framework (com.sapportals.connector): the interface of one function.
package com.sapportals.connector.metadata.functions;

public interface IFunction {

	String getName();

	IParameter getParameter(String name) throws ParameterNotFoundException;
}
