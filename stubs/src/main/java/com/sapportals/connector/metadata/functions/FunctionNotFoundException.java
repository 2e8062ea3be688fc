// Stand-in for the portal connector framework (com.sapportals.connector): no function of that name in the system.
package com.sapportals.connector.metadata.functions;

import com.sapportals.connector.ConnectorException;

public class FunctionNotFoundException extends ConnectorException {

	public FunctionNotFoundException(String message) {
		super(message);
	}
}
