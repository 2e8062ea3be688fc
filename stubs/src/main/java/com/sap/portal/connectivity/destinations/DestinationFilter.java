// Stand-in for the portal connectivity (com.sap.portal.connectivity.destinations): which kind of
// destination is wanted (connection type, connection mode); the destinations here are all of
// one kind.
package com.sap.portal.connectivity.destinations;

public class DestinationFilter {

	public DestinationFilter(int type, int mode) {
	}
}
