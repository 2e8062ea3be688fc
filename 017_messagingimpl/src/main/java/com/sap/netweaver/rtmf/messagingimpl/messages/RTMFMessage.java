package com.sap.netweaver.rtmf.messagingimpl.messages;

import com.sap.netweaver.rtmf.messagingimpl.Constants;
import com.sap.netweaver.rtmf.messagingimpl.exception.RTMFException;
import com.sap.netweaver.rtmf.messagingimpl.exception.RTMFFreezeException;
import com.sap.netweaver.rtmf.messagingimpl.jms.JMSFacade;
import com.sap.netweaver.rtmf.messagingimpl.jms.JMSObjectsContainer;
import com.sap.netweaver.rtmf.messagingimpl.jms.SystemFreezeObserver;
import com.sap.netweaver.rtmf.messagingimpl.logger.RTMFLogger;
import com.sap.netweaver.rtmf.messagingimpl.services.MessageProperty;
import com.sap.netweaver.rtmf.messagingimpl.utils.XMLUtils;

import java.io.StringWriter;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.TextMessage;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * An RTMF message: a type, the addressing fields from / action / destination / event and named
 * string params. As text it is XML with a MESSAGE root, e.g.
 * &lt;MESSAGE type="MSG" from="a" event="e"&gt;&lt;PARAM name="k" value="v"/&gt;&lt;/MESSAGE&gt;;
 * it travels in a JMS text message whose properties repeat the addressing fields for selectors.
 */
public class RTMFMessage {

	private static final String MESSAGE_TYPE = "MSG";
	private static final String MESSAGE_TAG = "MESSAGE";
	private static final String PARAM_TAG = "PARAM";
	private static final String TYPE_ATTR = "type";
	private static final String NAME_ATTR = "name";
	private static final String VALUE_ATTR = "value";
	/**
	 * Attribute / JMS property name of each MessageProperty, indexed by its ordinal.
	 */
	private static final String[] PROPERTY_NAMES = { Constants.FROM_PROPERTY, Constants.ACTION_ID_PROPERTY,
			Constants.DESTINATION_PROPERTY, Constants.EVENT_PROPERTY };

	private String mm_type;
	/**
	 * EnumMap iterates in ordinal order, so getMessage always writes the attributes in the same
	 * order.
	 */
	private Map<MessageProperty, String> mm_properties = new EnumMap<MessageProperty, String>(MessageProperty.class);
	/**
	 * Insertion order is kept, so PARAM elements are written and their keys returned in the order
	 * they were put.
	 */
	private Map<String, String> mm_params = new LinkedHashMap<String, String>();

	protected RTMFMessage() {
		this(MESSAGE_TYPE);
	}

	protected RTMFMessage(String type) {
		mm_type = type;
	}

	protected RTMFMessage(String type, String from, String action, String destination, String event) {
		this(type);
		mm_properties.put(MessageProperty.FROM_PROPERTY_INDEX, from);
		mm_properties.put(MessageProperty.ACTION_ID_PROPERTY_INDEX, action);
		mm_properties.put(MessageProperty.DESTINATION_PROPERTY_INDEX, destination);
		mm_properties.put(MessageProperty.EVENT_PROPERTY_INDEX, event);
	}

	protected RTMFMessage(String from, String action, String destination, String event) {
		this(MESSAGE_TYPE, from, action, destination, event);
	}

	/**
	 * Reads a MESSAGE element as written by getMessage(); a missing attribute gives null.
	 */
	protected RTMFMessage(Element messageElement) {
		this(getAttribute(messageElement, TYPE_ATTR));
		for (MessageProperty p : MessageProperty.values()) {
			// An absent attribute is stored as null, so the getters return null rather than "".
			mm_properties.put(p, getAttribute(messageElement, PROPERTY_NAMES[p.ordinal()]));
		}
		// getElementsByTagName finds PARAM elements at any depth, not only the direct children of
		// the root.
		NodeList params = messageElement.getElementsByTagName(PARAM_TAG);
		for (int i = 0; i < params.getLength(); i++) {
			Element param = (Element) params.item(i);
			// A PARAM without a name attribute is stored under "". When a name repeats, the last
			// PARAM wins.
			mm_params.put(param.getAttribute(NAME_ATTR), getAttribute(param, VALUE_ATTR));
		}
	}

	/**
	 * Reads the XML text of a JMS text message.
	 */
	protected RTMFMessage(Message jmsMessage) {
		// If the text can't be read or parsed, the element is null, and the element constructor
		// then throws NullPointerException.
		this(XMLUtils.getElement(getText(jmsMessage)));
	}

	private static String getAttribute(Element element, String name) {
		return element.hasAttribute(name) ? element.getAttribute(name) : null;
	}

	private static String getText(Message jmsMessage) {
		try {
			// Only text messages are accepted. Any other JMS message type throws
			// ClassCastException.
			return ((TextMessage) jmsMessage).getText();
		} catch (JMSException exception) {
			RTMFLogger.traceException(RTMFLogger.ERROR, "RTMFMessage.getText", "can not read the JMS message text", exception);
			return null;
		}
	}

	/**
	 * @return the message as XML text with a MESSAGE root element
	 */
	public String getMessage() {
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = document.createElement(MESSAGE_TAG);
			document.appendChild(root);
			// A null type writes no attribute, and reading the text back gives null again.
			if (mm_type != null) {
				root.setAttribute(TYPE_ATTR, mm_type);
			}
			for (Map.Entry<MessageProperty, String> property : mm_properties.entrySet()) {
				// Null fields are left out rather than written as empty, so a round trip keeps
				// them null.
				if (property.getValue() != null) {
					root.setAttribute(PROPERTY_NAMES[property.getKey().ordinal()], property.getValue());
				}
			}
			for (Map.Entry<String, String> param : mm_params.entrySet()) {
				Element paramElement = document.createElement(PARAM_TAG);
				paramElement.setAttribute(NAME_ATTR, param.getKey());
				// A null value is left out, so getParamValue gives null again after reading back.
				if (param.getValue() != null) {
					paramElement.setAttribute(VALUE_ATTR, param.getValue());
				}
				root.appendChild(paramElement);
			}
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			// No XML declaration is written, so the text starts directly with <MESSAGE.
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			StringWriter text = new StringWriter();
			transformer.transform(new DOMSource(document), new StreamResult(text));
			return text.toString();
		} catch (Exception e) {
			// Wrapped unchecked, since getMessage declares no exception.
			throw new IllegalStateException("RTMF message can not be written as XML", e);
		}
	}

	public String getFrom() {
		return mm_properties.get(MessageProperty.FROM_PROPERTY_INDEX);
	}

	public String getAction() {
		return mm_properties.get(MessageProperty.ACTION_ID_PROPERTY_INDEX);
	}

	public String getDestination() {
		return mm_properties.get(MessageProperty.DESTINATION_PROPERTY_INDEX);
	}

	public void setDestination(String destination) {
		mm_properties.put(MessageProperty.DESTINATION_PROPERTY_INDEX, destination);
	}

	public String getEvent() {
		return mm_properties.get(MessageProperty.EVENT_PROPERTY_INDEX);
	}

	public void setEvent(String event) {
		mm_properties.put(MessageProperty.EVENT_PROPERTY_INDEX, event);
	}

	/**
	 * Sets a param; a param of the same name is replaced.
	 */
	public void putParam(String name, String value) {
		mm_params.put(name, value);
	}

	/**
	 * @return the value of the param, or null if the message has none of that name
	 */
	public String getParamValue(String name) {
		return mm_params.get(name);
	}

	public Set<String> getAllParamsKeys() {
		// Returns a copy in param order. Changing it doesn't change the message.
		return new LinkedHashSet<String>(mm_params.keySet());
	}

	/**
	 * Publishes the message as the given event on the users topic, where each node hands it
	 * to its local users.
	 *
	 * @throws RTMFException if JMS is frozen or the message can not be created
	 */
	public void publishEvent(String event) throws RTMFException {
		if (RTMFLogger.beTPath()) {
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFMessage.publishEvent", event, "Begin, event ={0}");
		}
		// The given event replaces any earlier one, in both the XML text and the JMS property.
		setEvent(event);
		publishToTopic(Constants.RTMF_USERS_TOPIC_NAME);
	}

	/**
	 * Publishes the message on the topic, which is created if this node has none of that name.
	 *
	 * @throws RTMFException if JMS is frozen or the message can not be created
	 */
	public void publishToTopic(String topicName) throws RTMFException {
		if (RTMFLogger.beTPath()) {
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFMessage.publishToTopic", topicName, "Begin, topic ={0}");
		}
		// The freeze check inside isKnownDestination runs before any JMS call. That holds for
		// publishToTopic and sendToQueue alike.
		if (!isKnownDestination(topicName)) {
			JMSFacade.createTopic(topicName);
		}
		// The text is built when this is called. Changes made to the message later don't reach the
		// sent copy.
		JMSFacade.publish(createJMSMessage(topicName), topicName);
	}

	/**
	 * Sends the message to the queue, which is created if this node has none of that name.
	 *
	 * @throws RTMFException if JMS is frozen or the message can not be created
	 */
	public void sendToQueue(String queueName) throws RTMFException {
		if (RTMFLogger.beTPath()) {
			RTMFLogger.trace(RTMFLogger.PATH, "RTMFMessage.sendToQueue", queueName, "Begin, queue ={0}");
		}
		if (!isKnownDestination(queueName)) {
			JMSFacade.createQueue(queueName);
		}
		JMSFacade.send(createJMSMessage(queueName), queueName);
	}

	/**
	 * @throws RTMFFreezeException while JMS is frozen, since no JMS call may be made then
	 */
	private static boolean isKnownDestination(String jmsObjectName) throws RTMFFreezeException {
		if (SystemFreezeObserver.getInstance().isSystemOnFreeze()) {
			throw new RTMFFreezeException();
		}
		// A destination is known when this node's container holds a session for that name.
		return JMSObjectsContainer.getInstance().getSession(jmsObjectName) != null;
	}

	/**
	 * Creates a JMS text message with the message text and the addressing fields as properties.
	 */
	private Message createJMSMessage(String jmsObjectName) throws RTMFException {
		TextMessage jmsMessage = JMSFacade.createTextMessage(jmsObjectName, getMessage());
		for (MessageProperty p : MessageProperty.values()) {
			// Every field is passed, null ones included.
			JMSFacade.setMessageProperty(jmsMessage, PROPERTY_NAMES[p.ordinal()], mm_properties.get(p));
		}
		return jmsMessage;
	}
}
