// Stand-in for the portal runtime (com.sapportals.portal.prt): a runtime failure.
package com.sapportals.portal.prt.runtime;

public class PortalRuntimeException extends RuntimeException {

	public PortalRuntimeException(String message) {
		super(message);
	}

	public PortalRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}
}
