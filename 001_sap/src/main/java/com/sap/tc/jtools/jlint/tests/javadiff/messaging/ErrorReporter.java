/*
 * Receives exceptions and errors identified by a message key with detail properties, optionally
 * tied to a file name or a Traversable node.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.messaging;

import com.sap.tc.jtools.jlint.jom.interfaces.Traversable;

import java.util.Properties;

public interface ErrorReporter {
	
	public void reportException(Exception e, String filename);

	public void reportError(String key, Properties params, String file, Traversable node);
	
	public void reportError(String key, Properties params);
	
	public void reportError(String key, Properties params, Traversable node);
	
}
