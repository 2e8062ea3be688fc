package com.sap.netweaver.bc.uwl.core.config;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Object implementing SAX handler for the <code>LongDescriptions</code> tag.
 * */
public class LongDescriptionHandler extends DefaultHandler {
	/**
	 * Parent handler.
	 * */
	private DescriptionsHandler parent = null;

	/**
	 * XML reader.
	 * */
	private XMLReader reader = null;

	/**
	 * Temporary storage place.
	 * */
	private HashMap descriptions = new HashMap(10);

	/**
	 * Constuctor.
	 * @param parentHandler Parent handler.
	 * @param xmlReader XML Reader with parentHandler as handler.
	 * */
	public LongDescriptionHandler(DescriptionsHandler parentHandler,
			XMLReader xmlReader) {
		parent = parentHandler;
		reader = xmlReader;

	}

	/**
	 * Overridden startElement handler.
	 * @param namespaceURI   URI of namespace, not used.
	 * @param localName      Short name of tag.
	 * @param rawName        FUll name of tag.
	 * @param attributes     Attributes.
	 * @throws SAXException  SAX exception.
	 * */
	public void startElement(String namespaceURI, String localName,
			String rawName, Attributes attributes) throws SAXException {
		// Each Description carries its language and text as attributes; a repeated Language
		// replaces the earlier text, since the map keeps one entry per key.
		if ("Description".equals(localName)) {
			String loc = attributes.getValue("Language");
			String shortvalue = attributes.getValue("Description");
			// Language is checked before put, so null never becomes a key; a missing Description
			// attribute is stored as null.
			Utility.checkEmpty("Descriptions", "Language", loc);
			descriptions.put(loc, shortvalue);
		} else {
			Utility.throwUnknownElement("Descriptions", localName);
		}
	}

	/**
	 * Overridden endElement handler.
	 * @param namespaceURI   URI of namespace, not used.
	 * @param localName      Short name of tag.
	 * @param rawName        FUll name of tag.
	 * @throws SAXException  SAX exception.
	 * */
	public void endElement(String namespaceURI, String localName, String rawName)
			throws SAXException {
		// Other closing tags, including Description, are ignored here; the parent receives the map
		// only when LongDescriptions closes.
		if (localName.equals("LongDescriptions")) {
			parent.setLongDescriptions(descriptions);
		}
	}

	/**
	 * Helper method.
	 * @param document Document.
	 * @param descriptions  Map of descriptions.
	 * @return Element. Element generated from descriptions.
	 * */
	public static Element toDom(Document document, HashMap descriptions) {
		Element ret = document.createElement("LongDescriptions");

		Set keys = descriptions.keySet();
		Iterator it = keys.iterator();
		// Element order follows HashMap iteration, so it can differ from the order in the parsed
		// XML.
		while (it.hasNext()) {
			String loc = (String) it.next();
			String shortvalue = (String) descriptions.get(loc);
			Element tmp = document.createElement("Description");
			tmp.setAttribute("Language", loc);
			// A null text stored by startElement reaches setAttribute here unchanged.
			tmp.setAttribute("Description", shortvalue);
			ret.appendChild(tmp);
		}
		return ret;
	}
}
