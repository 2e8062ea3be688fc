package com.sap.tc.jtools.jlint.tests.javadiff.bytecode;

/**
 * Indicates that a class file could not be parsed because it is malformed.
 * 
 * 
 */
public class IllegalClassFormat extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Creates a new {@link IllegalClassFormat}.
	 */
	public IllegalClassFormat() {
	}
	
	/**
	 * Creates a new {@link IllegalClassFormat} with the given message.
	 * 
	 * @param message the exception message.
	 */
	public IllegalClassFormat(String message){
		super(message);
	}
	
}
