// Stand-in for the portal connector framework (com.sapportals.connector): no parameter of that name in the function.
package com.sapportals.connector.metadata.functions;

import com.sapportals.connector.ConnectorException;

public class ParameterNotFoundException extends ConnectorException {

	public ParameterNotFoundException(String message) {
		super(message);
	}
}
