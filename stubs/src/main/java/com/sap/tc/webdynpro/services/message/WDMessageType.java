// Stand-in for the UI component framework: severity of a reported message.
package com.sap.tc.webdynpro.services.message;

public final class WDMessageType implements java.io.Serializable {
	public static final WDMessageType SUCCESS = new WDMessageType("SUCCESS");
	public static final WDMessageType WARNING = new WDMessageType("WARNING");
	public static final WDMessageType ERROR = new WDMessageType("ERROR");

	private final String name;

	private WDMessageType(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
