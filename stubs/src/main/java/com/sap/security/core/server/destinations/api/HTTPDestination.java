// Stand-in for the engine's destination service (com.sap.security.core.server.destinations.api):
// an HTTP destination, a URL and its authentication, opened as a JDK HttpURLConnection.
package com.sap.security.core.server.destinations.api;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HTTPDestination {

	private String url;
	private boolean assertionTicket;

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	/** The caller is authenticated by a logon assertion of the current user. */
	public void setAssertionTicketAuthentication() {
		assertionTicket = true;
	}

	public boolean isAssertionTicketAuthentication() {
		return assertionTicket;
	}

	public HttpURLConnection getURLConnection() throws IOException {
		if (url == null)
			throw new IOException("HTTP destination has no URL");
		return (HttpURLConnection) new URL(url).openConnection();
	}
}
