package com.sap.netweaver.rtmf.messagingimpl.exception;

/**
 * Exception thrown when the Java Messaging Service is unavailable.
 *
 */
public class RTMFFreezeException extends RTMFException {
	/**
	 * Always carries the same fixed text, so callers cannot pass their own description.
	 */
	public RTMFFreezeException() {
		super("Java Messaging Service is currently unavilable. RTMF capabilities are limited until the service is back.");
	}
}
