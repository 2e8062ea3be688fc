/*
 * Unchecked exception that ResultFilter.matches throws when given an object that is not a
 * ResultInterface.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.filter;

public class WrongTypeOfFilterException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public WrongTypeOfFilterException() {
		super();
	}
	
	public WrongTypeOfFilterException(String s) {
		super(s);
	}
}
