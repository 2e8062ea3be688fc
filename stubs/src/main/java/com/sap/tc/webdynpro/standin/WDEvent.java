// Stand-in for the UI component framework: an event (action, plug, controller event) with named
// parameters; text parameters from the command line are read as the handler asks for them.
package com.sap.tc.webdynpro.standin;

import java.util.HashMap;
import java.util.Map;

import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;

public class WDEvent implements IWDCustomEvent {

	private final String name;
	private final Map parameters;

	public WDEvent(String name, Map parameters) {
		this.name = name;
		this.parameters = parameters == null ? new HashMap() : parameters;
	}

	public String getName() {
		return name;
	}

	public Map getParameters() {
		return parameters;
	}

	public Object getObject(String parameter) {
		return parameters.get(parameter);
	}

	public Object getObject(String parameter, Class type) {
		Object v = parameters.get(parameter);
		return v == null || type.isInstance(v) ? v : null;
	}

	public String getString(String parameter) {
		Object v = parameters.get(parameter);
		return v == null ? null : v.toString();
	}

	public boolean getBoolean(String parameter) {
		Object v = parameters.get(parameter);
		return v instanceof Boolean ? ((Boolean) v).booleanValue() : v != null && Boolean.parseBoolean(v.toString());
	}

	public int getInt(String parameter) {
		Object v = parameters.get(parameter);
		return v instanceof Number ? ((Number) v).intValue() : v == null ? 0 : Integer.parseInt(v.toString().trim());
	}

	public long getLong(String parameter) {
		Object v = parameters.get(parameter);
		return v instanceof Number ? ((Number) v).longValue() : v == null ? 0 : Long.parseLong(v.toString().trim());
	}

	public String toString() {
		return name + parameters;
	}
}
