// Stand-in for the checker framework's parameter implementation (jtci): name and value.
package com.sap.tc.jtools.jtci.parameters;

public class Parameter implements ParameterInterface {

	private final String name;
	private final Object value;

	public Parameter(String name, Object value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public Object getValue() {
		return value;
	}

	public String toString() {
		Object v = value instanceof String[] ? java.util.Arrays.asList((String[]) value) : value;
		return name + "=" + v;
	}
}
