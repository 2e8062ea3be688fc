// Stand-in for the common model interface: cardinality of a node or a selection.
package com.sap.tc.cmi.metadata;

public final class CMICardinality implements java.io.Serializable {
	public static final CMICardinality ZERO_TO_ONE = new CMICardinality("0..1", false, false);
	public static final CMICardinality ONE = new CMICardinality("1..1", true, false);
	public static final CMICardinality ZERO_TO_MANY = new CMICardinality("0..n", false, true);
	public static final CMICardinality MANY = ZERO_TO_MANY;
	public static final CMICardinality ONE_TO_MANY = new CMICardinality("1..n", true, true);

	private final String text;
	private final boolean mandatory;
	private final boolean multiple;

	private CMICardinality(String text, boolean mandatory, boolean multiple) {
		this.text = text;
		this.mandatory = mandatory;
		this.multiple = multiple;
	}

	public boolean isMandatory() {
		return mandatory;
	}

	public boolean isMultiple() {
		return multiple;
	}

	public String toString() {
		return text;
	}
}
