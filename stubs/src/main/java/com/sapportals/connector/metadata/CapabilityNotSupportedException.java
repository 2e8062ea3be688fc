// Stand-in for the portal connector framework (com.sapportals.connector): the connection lacks a capability.
package com.sapportals.connector.metadata;

import com.sapportals.connector.ConnectorException;

public class CapabilityNotSupportedException extends ConnectorException {

	public CapabilityNotSupportedException(String message) {
		super(message);
	}
}
