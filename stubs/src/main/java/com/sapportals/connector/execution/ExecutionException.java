// Stand-in for the portal connector framework (com.sapportals.connector): a function call that failed in
// the back end.
package com.sapportals.connector.execution;

import com.sapportals.connector.ConnectorException;

public class ExecutionException extends ConnectorException {

	public ExecutionException(String message, Exception linked) {
		super(message, linked);
	}
}
