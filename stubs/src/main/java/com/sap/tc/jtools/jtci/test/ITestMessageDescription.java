// Stand-in for the checker framework's description of a message a check may report (jtci).
package com.sap.tc.jtools.jtci.test;

public interface ITestMessageDescription {

	String getKey();

	Integer getPriority();

	String getDisplayName();
}
