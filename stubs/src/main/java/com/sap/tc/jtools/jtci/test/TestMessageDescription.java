// Stand-in for the checker framework's message description implementation (jtci).
package com.sap.tc.jtools.jtci.test;

public class TestMessageDescription implements ITestMessageDescription {

	private final String key;
	private final Integer priority;
	private final String displayName;

	public TestMessageDescription(String key, int priority, String displayName) {
		this.key = key;
		this.priority = Integer.valueOf(priority);
		this.displayName = displayName;
	}

	public String getKey() {
		return key;
	}

	public Integer getPriority() {
		return priority;
	}

	public String getDisplayName() {
		return displayName;
	}
}
