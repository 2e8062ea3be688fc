// Stand-in for the checker framework's runtime exception with a cause (jtci).
package com.sap.tc.jtools.jtci.exceptions;

public class NestableRuntimeException extends RuntimeException {

	public NestableRuntimeException(String message) {
		super(message);
	}

	public NestableRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}
}
