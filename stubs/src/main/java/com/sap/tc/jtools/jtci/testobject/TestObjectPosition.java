// Stand-in for the checker framework's position of a finding inside a test object (jtci).
package com.sap.tc.jtools.jtci.testobject;

public abstract class TestObjectPosition {

	/** A printable form of the position. */
	public abstract String toString();
}
