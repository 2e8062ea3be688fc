/*
 * Callback handed an input stream and parameter map, returning a result object.
 */
package com.sap.netweaver.bc.uwl.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public interface IConfigStreamProcessor {
	public Object onStreamAvailable(InputStream is, Map param) throws IOException;
}
