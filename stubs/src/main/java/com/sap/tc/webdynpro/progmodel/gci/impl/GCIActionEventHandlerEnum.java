// Stand-in for the UI component framework: names an action's event handler method, whether
// the action validates input first, and its declared parameters ({name, type} pairs).
package com.sap.tc.webdynpro.progmodel.gci.impl;

public abstract class GCIActionEventHandlerEnum implements java.io.Serializable {

	protected static final Object[] NO_PARAMETERS = new Object[0];

	private final String handlerName;
	private final boolean validating;
	private final Object[] parameters;

	protected GCIActionEventHandlerEnum(String handlerName, boolean validating, Object[] parameters) {
		this.handlerName = handlerName;
		this.validating = validating;
		this.parameters = parameters;
	}

	public String getHandlerName() {
		return handlerName;
	}

	public boolean isValidating() {
		return validating;
	}

	public Object[] getParameters() {
		return parameters;
	}

	public String toString() {
		return handlerName;
	}
}
