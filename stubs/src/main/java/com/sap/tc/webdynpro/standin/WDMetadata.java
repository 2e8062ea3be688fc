// Stand-in for the UI component framework's metadata: which application opens which root
// component with which properties, which view a window starts with, where a plug leads, which
// component a usage makes. Read from the properties resource
// com/sap/tc/webdynpro/standin/applications.properties (keys described there).
package com.sap.tc.webdynpro.standin;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class WDMetadata {

	private final Properties properties = new Properties();

	public WDMetadata() {
		InputStream in = WDMetadata.class.getResourceAsStream("applications.properties");
		if (in == null)
			throw new IllegalStateException("com/sap/tc/webdynpro/standin/applications.properties not on the class path");
		try {
			properties.load(in);
			in.close();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public String get(String key, String fallback) {
		return properties.getProperty(key, fallback);
	}
}
