/*
 * Stand-in for the checker framework's JLinRunner (com.sap.tools.ant): the object a check run is
 * started with. Only what the checks ask of it: the last runner created and the URL of the global
 * test configuration it runs with.
 */
package com.sap.tools.ant;

import java.net.URL;

public class JLinRunner {

	private static JLinRunner lastCreatedInstance = null;

	private final URL globalTestConfigURL;

	/**
	 * @param globalTestConfigURL the test configuration file of the run, null if none
	 */
	public JLinRunner(URL globalTestConfigURL) {
		this.globalTestConfigURL = globalTestConfigURL;
		setLastCreatedInstance(this);
	}

	private static synchronized void setLastCreatedInstance(JLinRunner runner) {
		lastCreatedInstance = runner;
	}

	public static synchronized JLinRunner getLastCreatedInstance() {
		return lastCreatedInstance;
	}

	public URL getGlobalTestConfigURL() {
		return globalTestConfigURL;
	}
}
