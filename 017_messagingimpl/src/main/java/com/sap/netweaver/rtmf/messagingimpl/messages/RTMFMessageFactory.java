/*
 * Builds RTMF message objects, either empty by type or from existing data. The outer class makes
 * empty messages. The nested class makes them from a DOM element, four attribute strings, a JMS
 * text message, or an XML string or stream. On the XML path a string becomes bytes and then a
 * stream. parseXML reads a document from it and collects every MESSAGE element, and getMessages
 * turns each element into a plain message, optionally tagged with a user id. In each switch, type
 * ids from RTMFMessageType pick the concrete class, and the JMS path derives that id from the
 * element's type attribute through getType.
 */
package com.sap.netweaver.rtmf.messagingimpl.messages;

import com.sap.netweaver.rtmf.messagingimpl.logger.RTMFLogger;
import com.sap.netweaver.rtmf.messagingimpl.utils.XMLUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.TextMessage;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Factory for creating RTMF messages of the different message types.
 *
 */
public class RTMFMessageFactory {

    /**
     * Private so the factory is reached only through its static methods.
     */
    private RTMFMessageFactory() {
    }

    /**
     * Tag name that parseXML collects; getElementsByTagName matches such elements at any depth, in
     * document order.
     */
    private static final String MSG = "MESSAGE";
    /**
     * The type attribute value that getType maps to the error id; the comparison is
     * case-sensitive.
     */
    private static final String ERROR_MSG = "ERR";

	/**
	 * Creates and returns an empty RTMF message of the given type.
	 *
	 */
	public static RTMFMessage getMessage(RTMFMessageType type) {
        if (RTMFLogger.beTPath()) { RTMFLogger.trace(RTMFLogger.PATH, "RTMFMessageFactory.getMessage(RTMFMessageType)", "Begin");}
		// Stays null if the type id matches none of the three cases, since the switch has no
		// default.
		RTMFMessage msg = null;
		int msgType = type.getTypeId();
	    switch (msgType){
	        case RTMFMessageType.RTMF_MESSAGE:
	        	msg = new RTMFMessage();
	        	break;
	        case RTMFMessageType.RTMF_SUCCESS_MESSAGE:
	        	msg = new RTMFSuccessMessage();
	        	break;
	        case RTMFMessageType.RTMF_ERROR_MESSAGE:
	        	msg = new RTMFErrorMessage();
	        	break;
	    }

        if (RTMFLogger.beTPath()) { RTMFLogger.trace(RTMFLogger.PATH, "RTMFMessageFactory.getMessage(RTMFMessageType)", "End");}

	    return msg;
	}
	
	/**
	 * Gives the same kind of result as passing the plain type to the overload above, but skips the
	 * switch; the trace label names that typed overload.
	 */
	public static RTMFMessage getMessage() {
        if (RTMFLogger.beTPath()) { RTMFLogger.trace(RTMFLogger.PATH, "RTMFMessageFactory.getMessage(RTMFMessageType)", "Execute");}
		return new RTMFMessage();
	}


	/**
	 * Creates RTMF messages from XML elements, attributes, JMS messages
	 * and XML strings or streams.
	 * 
	 */
    public static class InnerRTMFMessageFactory {

       /*
        * Creates and returns a RTMF message, according to the given type.
        * @param type represents the type of message to be created.
        * @param messageElement represents an element that will be added 
        * to the instance to be created.
        * @return a RTMF message of the specified given type.
        */
        public static RTMFMessage getMessage(RTMFMessageType type, 
                                             Element messageElement) {
            if (RTMFLogger.beTPath()) { 
                RTMFLogger.trace(RTMFLogger.PATH, 
                                 "RTMFMessageFactory.getMessage(RTMFMessageType, Element)",
                                 "Begin");
            }
            // Null only when the type id matches no case; otherwise the element goes to the chosen
            // class's element constructor.
            RTMFMessage msg = null;
            int msgType = type.getTypeId();
            switch (msgType) {
                case RTMFMessageType.RTMF_MESSAGE:
                    msg = new RTMFMessage(messageElement);
                    break;
                case RTMFMessageType.RTMF_SUCCESS_MESSAGE:
                    msg = new RTMFSuccessMessage(messageElement);
                    break;
                case RTMFMessageType.RTMF_ERROR_MESSAGE:
                    msg = new RTMFErrorMessage(messageElement);
                    break;
            }

            if (RTMFLogger.beTPath()) { 
                RTMFLogger.trace(RTMFLogger.PATH, 
                                 "RTMFMessageFactory.getMessage(RTMFMessageType, Element)", 
                                 "End");
            }
            return msg;
        }

       /*
        * Creates and returns a RTMF message, according to the given type.
        * @param type represents the type of message to be created.
        * @param from The from attribute of the message.
        * @param action The action attribute of the message.
        * @param destination The destination attribute of the message.
        * @param event The event attribute of the message.
        * @return a RTMF message of the specified given type.
        */
        public static RTMFMessage getMessage(RTMFMessageType type, 
                                             String from, 
                                             String action, 
                                             String destination, 
                                             String event) {
            if (RTMFLogger.beTPath()) { 
                RTMFLogger.trace(RTMFLogger.PATH, 
                                 "RTMFMessageFactory.getMessage(RTMFMessageType, Element, action, destination, event)",
                                 "Begin");
            }
            // For the error type this uses the four-string constructor, so no error description is
            // set; a caller wanting one casts the result to RTMFErrorMessage and calls
            // setErrorParam.
            RTMFMessage msg = null;
            int msgType = type.getTypeId();
            switch (msgType) {
                case RTMFMessageType.RTMF_MESSAGE:
                    msg = new RTMFMessage(from, action, destination, event);
                    break;
                case RTMFMessageType.RTMF_SUCCESS_MESSAGE:
                    msg = new RTMFSuccessMessage(from, action, destination, event);
                    break;
                case RTMFMessageType.RTMF_ERROR_MESSAGE:
                    msg = new RTMFErrorMessage(from, action, destination, event);
                    break;
            }

            if (RTMFLogger.beTPath()) { 
                RTMFLogger.trace(RTMFLogger.PATH, 
                                 "RTMFMessageFactory.getMessage(RTMFMessageType, Element, action, destination, event)",
                                 "End");
            }
            return msg;
        }
        
        public static RTMFMessage getMessage(Message jmsMessage) {
            if (RTMFLogger.beTPath()) {
                RTMFLogger.trace(RTMFLogger.PATH, "RTMFMessageFactory.getMessage(Message)", "Begin");
            }
            
            RTMFMessage msg = null;

            String messageText = null;
            try {
                // The cast throws ClassCastException if the JMS message is not a TextMessage; only
                // a JMSException from getText is caught, which leaves messageText null and lets
                // the method go on.
                messageText = ((TextMessage) jmsMessage).getText();
            } catch (JMSException exception) {
                RTMFLogger.trace(RTMFLogger.ERROR, "RTMFMessageFactory.getMessage(Message)", "JMSException has been thrown when trying to getText() from a jmsMessage");
            }
            Element elem = XMLUtils.getElement(messageText);

            elem.getTagName();

            // An absent type attribute falls through getType to the plain message id.
            String msgTypeAttr = elem.getAttribute("type");
            int msgType = getType(msgTypeAttr);
            
            // Only the plain or error class can be chosen here, because getType never returns the
            // success id; for example, type="SUCCESS" yields a plain RTMFMessage.
            switch (msgType) {
                case RTMFMessageType.RTMF_MESSAGE:
                    msg = new RTMFMessage(elem);
                    break;
                case RTMFMessageType.RTMF_SUCCESS_MESSAGE:
                	msg = new RTMFSuccessMessage(elem);
                    break;
                case RTMFMessageType.RTMF_ERROR_MESSAGE:
                    msg = new RTMFErrorMessage(elem);
                    break;
            }

            if (RTMFLogger.beTPath()) {
                RTMFLogger.trace(RTMFLogger.PATH, "RTMFMessageFactory.getMessage(Message)", "End");
            }

            return msg;
        }
        
        /**
         * Same as the two-argument form with a null user id, so no user_ume_id parameter is added.
         */
        public static List<RTMFMessage> getMessagesFromXMLString(String xmlString) {

            if (RTMFLogger.beTPath()) {
                RTMFLogger.trace(RTMFLogger.PATH, "RTMFMessageFactory.getMessagesFromXMLString", "Begin");
            }

            return getMessagesFromXMLString(xmlString, null);
        }

        public static List<RTMFMessage> getMessagesFromXMLString(String xmlString, String userId) {
            if (RTMFLogger.beTPath()) { RTMFLogger.trace(RTMFLogger.PATH, "RTMFMessageFactory.getMessagesFromXMLString", "Begin");}

            List<RTMFMessage> messagesArray = null;
            // getBytes encodes with the platform default charset, and the parser reads those bytes
            // back from the stream; a null xmlString throws NullPointerException here.
            ByteArrayInputStream inputStream = new ByteArrayInputStream(xmlString.getBytes());

            messagesArray = getMessagesFromStream(inputStream, userId);

            if (RTMFLogger.beTPath()) { RTMFLogger.trace(RTMFLogger.PATH, "RTMFMessageFactory.getMessagesFromXMLString", "End");}
            return messagesArray;
        }
        
        public static List<RTMFMessage> getMessagesFromStream(InputStream aStream, String userId) {
            if (RTMFLogger.beTPath()) { RTMFLogger.trace(RTMFLogger.PATH, "RTMFMessageFactory.getMessagesFromStream", "Begin");}

            List<RTMFMessage> messages = parseXML(aStream, userId);

            if (RTMFLogger.beTPath()) { RTMFLogger.trace(RTMFLogger.PATH, "RTMFMessageFactory.getMessagesFromStream", "End");}
            return messages;
        }

        private static List<RTMFMessage> parseXML(InputStream xmlStream, String userId) {
            if (RTMFLogger.beTPath()) { RTMFLogger.trace(RTMFLogger.PATH, "RTMFMessageFactory.parseXML", "Begin");}
            List<RTMFMessage> messagesArray = null;

            Document document = XMLUtils.getXMLDocument(xmlStream);
            NodeList messagesList = document.getElementsByTagName(RTMFMessageFactory.MSG);
            // Every collected element is built with the plain message type, whatever its type
            // attribute says, unlike the JMS path, which consults getType.
            messagesArray = getMessages(messagesList, RTMFMessageType.RTMFMessageType, userId);

            if (RTMFLogger.beTPath()) { RTMFLogger.trace(RTMFLogger.PATH, "RTMFMessageFactory.parseXML", "End");}
            return messagesArray;
        }

        /**
         * Maps a type attribute to a type id: only the exact string ERR gives the error id, while
         * null, an empty string, SUCCESS or anything else gives the plain id.
         */
        private static int getType(String typeStr) {
            if (RTMFLogger.beTPath()) { RTMFLogger.trace(RTMFLogger.PATH, "RTMFMessageFactory.getType(String)", "Begin");}

            if (RTMFMessageFactory.ERROR_MSG.equals(typeStr)) {
                return RTMFMessageType.RTMF_ERROR_MESSAGE;
            }

            //If no type defined take default message
            return RTMFMessageType.RTMF_MESSAGE;
        }

        private static List<RTMFMessage> getMessages(NodeList messagesList, RTMFMessageType messagesType, String userId) {
            if (RTMFLogger.beTPath()) { RTMFLogger.trace(RTMFLogger.PATH, "RTMFMessageFactory.getMessages", "Begin");}
            // The method returns this empty list, not null, when no MESSAGE elements were found.
            List<RTMFMessage> messagesArray = new ArrayList<RTMFMessage>();
            Element aElement = null;
            int msgNum = messagesList.getLength();
            RTMFMessage aMessage = null;
            for (int i = 0; i < msgNum; i++) {
                // The cast holds because getElementsByTagName returns only element nodes.
                aElement = (Element) messagesList.item(i);
                aMessage = RTMFMessageFactory.InnerRTMFMessageFactory.getMessage(messagesType, aElement);
                // With the plain type that parseXML passes, the message is never null; the check
                // covers a type id that matches no case.
                if (aMessage != null){
                    // A null userId leaves the parameter off; otherwise every message gets the
                    // same value, so userId "u1" gives each message user_ume_id=u1.
                    if (userId != null) {
                        aMessage.putParam("user_ume_id", userId);
                    }
                    messagesArray.add(aMessage);
                    aMessage = null;
                }
            }

            if (RTMFLogger.beTPath()) { RTMFLogger.trace(RTMFLogger.PATH, "RTMFMessageFactory.getMessages", "End");}
            return messagesArray;
        }
    }// End of inner class
}
