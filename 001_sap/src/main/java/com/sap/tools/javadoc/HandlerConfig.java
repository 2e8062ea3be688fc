package com.sap.tools.javadoc;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This class implements a handler of the SAX parser when reading the
 * warning configuration file.
 */
public class HandlerConfig extends DefaultHandler {
	
	private WarningCategorizer entryStore;
	private String testName = "";     //name of current test
	private boolean active = false;	  //is current test active?
	
	
	/**
	 * Constructor of this class. Sets the store receiving the entries.
	 */
	public HandlerConfig(WarningCategorizer callback) {
		entryStore = callback;
	}
	
	
	/**
	 * Invoked, when XML parser encounters a start element. Process attributes
	 * and add entry of the element to the store.
	 */
	public void startElement(
			String uri,
			String localName,
			String qName,
			Attributes attr) throws SAXException {
		super.startElement(uri, localName, qName, attr);
		// A TEST element sets the context for the MESSAGE elements inside it; a missing ACTIVE
		// attribute parses as false, so its messages are skipped.
		if ("TEST".equals(qName)){
			String activeS = attr.getValue("ACTIVE");
			active = Boolean.parseBoolean(activeS);
			testName = attr.getValue("NAME");
		}
		else if ("MESSAGE".equals(qName) && active){
			String link = attr.getValue("LINK");
			String pattern = attr.getValue("REGEX");
			String key = attr.getValue("KEY");
			String prioS = attr.getValue("PRIO");
			// PRIO is required for an active message; a missing or non-numeric value throws
			// NumberFormatException and stops the parse.
			int prio = Integer.parseInt(prioS);
			String suppressS = attr.getValue("SUPPRESS");
			// SUPPRESS is optional and defaults to false.
			if (suppressS == null) {
				suppressS = "false";
			}
			boolean suppress = Boolean.parseBoolean(suppressS);
			WarningConfig config = new WarningConfig(testName, prio, link, key, suppress);
			// A later message with the same REGEX replaces the earlier entry.
			entryStore.addMessage(pattern, config);
		}
    }
	
	/**
	 * Invoked, when XML parser encounters a end element.
	 */
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
		// Leaving a TEST resets the context so messages outside any test are ignored.
		if ("TEST".equals(qName)){
			testName = "";
			active = false;
		}

	}
}
