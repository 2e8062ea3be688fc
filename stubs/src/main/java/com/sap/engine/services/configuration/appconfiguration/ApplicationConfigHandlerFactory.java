// Stand-in for the engine's application configuration service
// (com.sap.engine.services.configuration.appconfiguration): gives the system profile.
package com.sap.engine.services.configuration.appconfiguration;

import java.util.Properties;

public class ApplicationConfigHandlerFactory {

	private final Properties systemProfile;

	public ApplicationConfigHandlerFactory(Properties systemProfile) {
		this.systemProfile = systemProfile;
	}

	public Properties getSystemProfile() {
		return systemProfile;
	}
}
