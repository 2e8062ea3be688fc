package com.sap.netweaver.bc.uwl.connect;

import com.sap.netweaver.bc.uwl.UWLException;

/**
 * This exception is thrown when problems occur during provider synchronization or the item action performing tasks.
 * 
 *
 */
public class ConnectorException extends UWLException {

	/**
	 * Every ConnectorException is built with this fixed category, so all connector failures share
	 * one category and differ only by error ID.
	 */
	private static final int category = 4;
	
	/**
	 * Constructs an instance of <tt>ConnectorException</tt>
	 * 
	 * @param errorId the ID of the exception to throw
	 * @param msg the message describing the nature of the exception
	 */
	public ConnectorException(int errorId, String msg) {
		super(category, errorId, msg);
	}
	
	/**
	 * Constructs an instance of <tt>ConnectorException</tt>, with a generic internal ID
	 * 
	 * @param msg the message describing the nature of the exception
	 */
	public ConnectorException(String msg) {
		super(category, msg);
	}
	
	/**
	 * Constructs an instance of <tt>ConnectorException</tt> that wraps another throwable
	 * 
	 * @param original the exception to wrap
	 */
	public ConnectorException(Throwable original) {
		super(category, original);
	}
	
	/**
	 * When an exception is wrapped, the text is the UWL exception ID plus the wrapped exception's
	 * own text, so the wrapped cause stays visible in logs.
	 */
	public String toString() {
		Throwable orig = getOriginalException();
		
		if (orig == null) {
			return super.toString();
		}
		else {
			return (getUwlExceptionID() + ":" + orig.toString());
		}
	}
}
