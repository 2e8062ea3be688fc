package com.sap.netweaver.rtmf.messagingimpl.exception;

/**
 * Base exception for RTMF exceptions.
 *
 */
public class RTMFException extends Exception {

	/**
	 * Carries no message text; use the String constructor when the cause should show in logs.
	 */
	public RTMFException() {
		super();
	}

	public RTMFException(String s) {
		super(s);
	}

}
