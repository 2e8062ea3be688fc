/*
 * A checked exception with an optional detail message, reporting that a message could not be
 * parsed.
 */
package com.sap.netweaver.rtmf.messagingimpl.exception;

public class MessageParsingException extends Exception {
	
	public MessageParsingException(){
		super();
	}
	
	public MessageParsingException(String message){
		super(message);
	}
}
