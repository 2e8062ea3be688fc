package com.sap.netweaver.rtmf.messagingimpl.messages;

import com.sap.netweaver.rtmf.messagingimpl.logger.RTMFLogger;

import javax.jms.Message;

import org.w3c.dom.Element;

/**
 * This class represents an error message.
 * It contains an "ERR" typed message.
 *
 */
public final class RTMFErrorMessage extends RTMFMessage {

	/**
	 * Written into the message through the base constructor, which is how a message of this class
	 * is marked as an error.
	 */
	private static String MESSAGE_TYPE = "ERR";
	private static String ERROR_PARAM = "Error";

	RTMFErrorMessage() {
		super(MESSAGE_TYPE);
	}

	RTMFErrorMessage(Element messageElement) {
		super(messageElement);
	}

	RTMFErrorMessage(Message jmsMessage) {
		super(jmsMessage);
	}

    RTMFErrorMessage(String from, String action, String destination, String event) {
        super(MESSAGE_TYPE, from, action, destination, event);
    }

    /**
     * Sets the error description right after the base fields, so it is present before the message
     * is returned.
     */
    RTMFErrorMessage(String from, String action, String destination, String event, String errorDescription) {
        super(MESSAGE_TYPE, from, action, destination, event);
        setErrorParam(errorDescription);
    }

	/**
	 * Sets the error param for an "ERR" typed message.
	 *
	 * @param errorDescription
	 *            the error description to set to the message.
	 */
	public void setErrorParam(String errorDescription) {
		if (RTMFLogger.beTPath()) {
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFErrorMessage.setErrorParam", "Begin");
		}
		// Stored as an ordinary param under the key "Error"; calling again replaces the earlier
		// description.
		putParam(ERROR_PARAM, errorDescription);
	}

	/**
	 * Gets the error parameter.
	 *
	 * @return a string representing the error description.
	 */
	public String getErrorParam() {
		if (RTMFLogger.beTPath()) {
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFErrorMessage.getErrorDescription", "Begin");
		}
		return getParamValue(ERROR_PARAM);
	}
}
