// Stand-in for the engine's destination service (com.sap.security.core.server.destinations.api).
package com.sap.security.core.server.destinations.api;

public class DestinationException extends Exception {

	public DestinationException(String message) {
		super(message);
	}
}
