// Stand-in for the checker framework's test object (jtci): what a check runs on, with the
// properties of the calling build (ant properties) and the code classes it was tagged with
// (e.g. "api", "test").
package com.sap.tc.jtools.jtci.testobject;

import java.util.Properties;

public class TestObject {

	private final Properties properties;
	private final String[] codeClassification;

	public TestObject(Properties properties, String[] codeClassification) {
		this.properties = properties == null ? new Properties() : properties;
		this.codeClassification = codeClassification == null ? new String[0] : codeClassification;
	}

	/** The properties of the calling build, never null. */
	public Properties getProperties() {
		return properties;
	}

	/** The code classes of the test object, never null. */
	public String[] getCodeClassification() {
		return codeClassification;
	}
}
