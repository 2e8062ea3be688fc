// Stand-in for the engine's destination service (com.sap.security.core.server.destinations.api):
// makes destinations of a type; only HTTP ones are known.
package com.sap.security.core.server.destinations.api;

public class DestinationService {

	public Object createDestination(String type) throws DestinationException {
		if ("HTTP".equals(type))
			return new HTTPDestination();
		throw new DestinationException("Destination type " + type + " is not supported");
	}
}
