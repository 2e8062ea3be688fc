/*
 * Message tagged with the type SUCCESS. The no-argument and four-string constructors pass that
 * type to the superclass, while the element and JMS constructors pass only their source.
 */
package com.sap.netweaver.rtmf.messagingimpl.messages;

import javax.jms.Message;

import org.w3c.dom.Element;

/**
 * This class represents a successful message.
 * It contains a "SUCCESS" typed message.
 *
 */
public class RTMFSuccessMessage extends RTMFMessage {

    private static String MESSAGE_TYPE = "SUCCESS";

    RTMFSuccessMessage() {
        super(MESSAGE_TYPE);
    }

    RTMFSuccessMessage(Element messageElement) {
        super(messageElement);
    }

    RTMFSuccessMessage(Message jmsMessage) {
        super(jmsMessage);
    }

    RTMFSuccessMessage(String from, String action, String destination, String event) {
        super(MESSAGE_TYPE, from, action, destination, event);
    }

}
