// Stand-in for the checker framework's single finding of a check (jtci).
package com.sap.tc.jtools.jtci.response;

import java.util.Properties;

import com.sap.tc.jtools.jtci.testobject.TestObjectPosition;

public interface ResultInterface {

	String getTestName();

	String getMessageKey();

	int getPriority();

	/** The message text, the message key if no text was given. */
	String getErrorText();

	/** The message parameters; never null. */
	Properties getErrorParameters();

	/** The position of the finding, null if it has none. */
	TestObjectPosition getResultPosition();
}
