// Stand-in for the portal connector framework (com.sapportals.connector): the checked exception of
// connector calls; the cause from the back end is the linked exception.
package com.sapportals.connector;

import javax.resource.ResourceException;

public class ConnectorException extends ResourceException {

	public ConnectorException() {
		super((String) null);
	}

	public ConnectorException(String message) {
		super(message);
	}

	public ConnectorException(String message, Exception linked) {
		super(message);
		setLinkedException(linked);
		if (linked != null)
			initCause(linked);
	}

	public ConnectorException(Exception linked) {
		this(linked == null ? null : linked.getMessage(), linked);
	}
}
