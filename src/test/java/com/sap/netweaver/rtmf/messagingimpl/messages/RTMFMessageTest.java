/*
 * Builds an ordinary message whose fields and parameter contain XML-special characters, writes it
 * as XML with getMessage(), and parses it back through XMLUtils and the inner factory. It then
 * checks that the fields, the parameter and the regenerated XML all match. An error message takes
 * the same path inside an ActiveMQ text message and comes back as the error subtype. A MESSAGES
 * wrapper holding both messages is split into a list, and the given user id is added to the
 * messages. The second test feeds text that is not well-formed to the element parser, the document
 * parser and the JMS path.
 */
package com.sap.netweaver.rtmf.messagingimpl.messages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.apache.activemq.command.ActiveMQTextMessage;
import org.junit.jupiter.api.Test;

import com.sap.netweaver.rtmf.messagingimpl.utils.XMLUtils;

/**
 * The message XML: written by getMessage(), read back by the factory from an element, a JMS
 * text message and a list of messages; text that is no XML gives no element.
 */
class RTMFMessageTest {

	@Test
	void xmlRoundTrip() throws Exception {
		RTMFMessage message = RTMFMessageFactory.InnerRTMFMessageFactory.getMessage(RTMFMessageType.RTMFMessageType,
				"host", "act", "Svc", "UWL_a<b>");
		// The value mixes <, & and double quotes, so the round trip only passes if the writer
		// escapes them and the parser restores them.
		message.putParam("text", "1 < 2 & \"q\"");
		RTMFMessage read = RTMFMessageFactory.InnerRTMFMessageFactory.getMessage(RTMFMessageType.RTMFMessageType,
				XMLUtils.getElement(message.getMessage()));
		assertEquals(List.of("host", "act", "Svc", "UWL_a<b>"),
				List.of(read.getFrom(), read.getAction(), read.getDestination(), read.getEvent()));
		assertEquals("1 < 2 & \"q\"", read.getParamValue("text"));
		// Comparing the regenerated XML shows that parsing keeps everything the writer emits.
		assertEquals(message.getMessage(), read.getMessage());

		RTMFErrorMessage error = (RTMFErrorMessage) RTMFMessageFactory.getMessage(RTMFMessageType.RTMFErrorMessageType);
		error.setErrorParam("failed");
		ActiveMQTextMessage jmsMessage = new ActiveMQTextMessage();
		jmsMessage.setText(error.getMessage());
		RTMFMessage fromJms = RTMFMessageFactory.InnerRTMFMessageFactory.getMessage(jmsMessage);
		assertTrue(fromJms instanceof RTMFErrorMessage);
		assertEquals("failed", ((RTMFErrorMessage) fromJms).getErrorParam());

		List<RTMFMessage> list = RTMFMessageFactory.InnerRTMFMessageFactory.getMessagesFromXMLString(
				"<MESSAGES>" + message.getMessage() + error.getMessage() + "</MESSAGES>", "bob");
		assertEquals(2, list.size());
		assertEquals("bob", list.get(1).getParamValue("user_ume_id"));
		assertEquals("failed", list.get(1).getParamValue("Error"));
	}

	@Test
	void textThatIsNoXmlGivesNoElement() throws Exception {
		// An unclosed start tag is not well-formed, so getElement returns null instead of
		// throwing.
		assertNull(XMLUtils.getElement("<MESSAGE type=\"MSG\">"));
		assertNull(XMLUtils.getXMLDocument(new ByteArrayInputStream("no xml".getBytes())));
		ActiveMQTextMessage jmsMessage = new ActiveMQTextMessage();
		jmsMessage.setText("no xml");
		// With no element to read, the factory path from a JMS message ends in a
		// NullPointerException, and the test pins that outcome down.
		assertThrows(NullPointerException.class, () -> RTMFMessageFactory.InnerRTMFMessageFactory.getMessage(jmsMessage));
	}
}
