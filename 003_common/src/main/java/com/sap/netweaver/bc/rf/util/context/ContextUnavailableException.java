package com.sap.netweaver.bc.rf.util.context;

/**
 * Thrown when a context is asked for but none is set for the current thread.
 */
public class ContextUnavailableException extends Exception {

	/**
	 * Checked, so every caller of a context getter has to handle a thread that has no context.
	 */
	public ContextUnavailableException(String message) {
		super(message);
	}
}
