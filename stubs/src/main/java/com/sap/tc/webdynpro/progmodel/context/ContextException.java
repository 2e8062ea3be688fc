// Stand-in for the UI component framework: error in context use; {n} placeholders are filled
// from the arguments.
package com.sap.tc.webdynpro.progmodel.context;

import java.text.MessageFormat;

public class ContextException extends RuntimeException {

	public ContextException(String pattern, Object... args) {
		super(MessageFormat.format(pattern.replace("'", "''"), args));
	}
}
