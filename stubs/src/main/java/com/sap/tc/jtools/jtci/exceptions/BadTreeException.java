// Stand-in for the checker framework's exception for a structure tree of the wrong shape (jtci).
package com.sap.tc.jtools.jtci.exceptions;

public class BadTreeException extends Exception {

	public BadTreeException(String message) {
		super(message);
	}
}
