package com.sap.netweaver.rtmf.messagingimpl.utils;

import com.sap.netweaver.rtmf.messagingimpl.exception.MessageParsingException;
import com.sap.netweaver.rtmf.messagingimpl.logger.RTMFLogger;

import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * XML helpers for RTMF messages: parses message text and streams into DOM objects.
 * Content that cannot be parsed is traced and gives null, which the callers take as "no message".
 */
public class XMLUtils {

	private XMLUtils() {
	}

	/**
	 * Parses message text and returns its root element.
	 *
	 * @param xmlString the message text
	 * @return the root element, or null if the text is null or cannot be parsed
	 */
	public static Element getElement(String xmlString) {
		if (RTMFLogger.beTPath()) {
			RTMFLogger.trace(RTMFLogger.PATH, "XMLUtils.getElement", "Begin");
		}
		if (xmlString == null) {
			return null;
		}
		Document document = getXMLDocument(new InputSource(new StringReader(xmlString)));
		// An unparsable text gives a null document, and so a null element instead of an exception.
		return document == null ? null : document.getDocumentElement();
	}

	/**
	 * Parses an XML stream; the stream is not closed here.
	 *
	 * @param xmlStream the XML content
	 * @return the document, or null if the content cannot be parsed
	 */
	public static Document getXMLDocument(InputStream xmlStream) {
		if (RTMFLogger.beTPath()) {
			RTMFLogger.trace(RTMFLogger.PATH, "XMLUtils.getXMLDocument", "Begin");
		}
		// No encoding is set on the source, so the parser detects it from the stream.
		return getXMLDocument(new InputSource(xmlStream));
	}

	private static Document getXMLDocument(InputSource source) {
		try {
			return parse(source);
		} catch (MessageParsingException mpe) {
			if (RTMFLogger.beTWarning()) {
				RTMFLogger.traceException(RTMFLogger.WARNING, "XMLUtils.getXMLDocument",
						"message content can not be parsed", mpe);
			}
			return null;
		}
	}

	private static Document parse(InputSource source) throws MessageParsingException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Any DOCTYPE makes parsing fail, and that text gives null. The feature name is one
			// the Xerces parser knows. A factory that doesn't support it throws here, so every
			// parse then gives null.
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			factory.setXIncludeAware(false);
			factory.setExpandEntityReferences(false);
			return factory.newDocumentBuilder().parse(source);
		} catch (Exception e) {
			// Only the cause's toString is kept, not the cause itself.
			throw new MessageParsingException(e.toString());
		}
	}
}
