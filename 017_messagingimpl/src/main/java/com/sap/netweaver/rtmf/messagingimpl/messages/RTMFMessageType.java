/*
 * Represents one of three message kinds by an int id (0 plain, 1 success, 2 error), held in three
 * shared constants. The constructor is private, so these constants are the only instances, and the
 * factory switches on getTypeId. The three public getters ignore the instance they are called on
 * and return the static constants.
 */
package com.sap.netweaver.rtmf.messagingimpl.messages;

import com.sap.netweaver.rtmf.messagingimpl.logger.RTMFLogger;

/**
 * RTMF message type (message, successMessage or ErrorMessage).
 *
 */
public class RTMFMessageType {
	static final int RTMF_MESSAGE = 0;
	static final int RTMF_SUCCESS_MESSAGE = 1;
	static final int RTMF_ERROR_MESSAGE = 2;
	
	/**
	 * This field shares the class's name; it is the plain-type instance that parseXML passes for
	 * every parsed element.
	 */
	public static final RTMFMessageType RTMFMessageType = new RTMFMessageType(RTMF_MESSAGE);
	public static final RTMFMessageType RTMFSuccessMessageType = new RTMFMessageType(RTMF_SUCCESS_MESSAGE);
	public static final RTMFMessageType RTMFErrorMessageType = new RTMFMessageType(RTMF_ERROR_MESSAGE);

	/**
	 * The constructor always replaces this initial value with its argument.
	 */
	private int type = RTMF_MESSAGE;

	private RTMFMessageType(int messageType) {
        if (RTMFLogger.beTPath()) { RTMFLogger.trace(RTMFLogger.PATH, "RTMFMessageType.RTMFMessageType(int)", "Begin"); }
		type=messageType;
	}

	public RTMFMessageType getRTMFMessageType() {
        if (RTMFLogger.beTPath()) { RTMFLogger.trace(RTMFLogger.PATH, "RTMFMessageType.RTMFMessageType()", "Begin"); }
		return RTMFMessageType;
	}

	public RTMFMessageType getRTMFSuccessMessageType() {
        if (RTMFLogger.beTPath()) { RTMFLogger.trace(RTMFLogger.PATH, "RTMFMessageType.getRTMFSuccessMessageType()", "Begin"); }
		return RTMFSuccessMessageType;
	}

	public RTMFMessageType getRTMFErrorMessageType() {
        if (RTMFLogger.beTPath()) { RTMFLogger.trace(RTMFLogger.PATH, "RTMFMessageType.getRTMFErrorMessageType()", "Begin"); }
		return RTMFErrorMessageType;
	}

	int getTypeId() {
        if (RTMFLogger.beTPath()) { RTMFLogger.trace(RTMFLogger.PATH, "RTMFMessageType.getTypeId()", "Begin"); }
        return type;
	}
	
}
