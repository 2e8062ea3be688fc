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
 * Parses ShortDescriptions Element of ItemType 
 * 
 */
public class ShortDescriptionHandler extends DefaultHandler {
    // Parent
    private DescriptionsHandler parent;

    private XMLReader reader;

    // Hashtable carying information
    private HashMap descriptions = new HashMap(10);

    // constructs ShortDescriptionHandler from DescriptionsHandler
    ShortDescriptionHandler(DescriptionsHandler parentHandler, XMLReader xmlReader) {
        parent = parentHandler;
        reader = xmlReader;
    }

    /**
     * Startelement processing
     */
    public void startElement(String namespaceURI, String localName,
            String rawName, Attributes attributes) throws SAXException {
        if ("Description".equals(localName)) {
            String loc = attributes.getValue("Language");
            String shortvalue = attributes.getValue("Description");

            // Both the Language and Description values are checked by Utility.checkEmpty before
            // they are stored.
            Utility.checkEmpty("ShortDescriptions", "Language", loc, shortvalue);

            // Keys are languages, so a repeated Language keeps only its last description.
            descriptions.put(loc, shortvalue);
        } else {
            Utility.throwUnknownElement("Descriptions", localName);
        }
    }

    public void endElement(String namespaceURI, String localName, String rawName)
            throws SAXException {
        // Only the ShortDescriptions end tag triggers the hand-off. End tags of individual
        // Description elements are ignored.
        if (localName.equals("ShortDescriptions")) {
            parent.setShortDescriptions(descriptions);
        }
    }

    /** 
     * serializes shot descriptions into DOM style
     */
    public static Element toDom(Document document, HashMap descriptions) {
        Element ret = document.createElement("ShortDescriptions");

        // HashMap order is unspecified, so Description elements may come out in a different order
        // than they were read.
        Set keys = descriptions.keySet();
        Iterator it = keys.iterator();

        while (it.hasNext()) {
            String loc = (String) it.next();
            String shortvalue = (String) descriptions.get(loc);
            Element tmp = document.createElement("Description");

            tmp.setAttribute("Language", loc);
            tmp.setAttribute("Description", shortvalue);

            ret.appendChild(tmp);
        }
        return ret;
    }
}
