// Stand-in for the UI component framework: the values of BufferMode.
package com.sap.tc.webdynpro.progmodel.api;

public final class WDBufferMode extends com.sap.tc.webdynpro.progmodel.api.WDEnumValue {

	public static final WDBufferMode UNBUFFERED = new WDBufferMode("UNBUFFERED");

	private WDBufferMode(String name) {
		super(name);
	}

	public static WDBufferMode valueOf(String name) {
		return (WDBufferMode) valueOf(WDBufferMode.class, name);
	}
}
