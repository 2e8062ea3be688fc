/*
 * Reads the Property children of a Properties element into a HashMap and hands the finished map to
 * the parent ActionsHandler when the Properties end tag arrives. Static methods write such a map
 * back as DOM elements, or to an object stream as a flag byte, an int count and then name/value
 * string pairs, and read it back.
 */
package com.sap.netweaver.bc.uwl.core.config;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 
 *         SAX Handler for the Properties element
 */
public class PropertiesHandler extends DefaultHandler {
	private ActionsHandler parentHandler;

	private XMLReader reader;

	/**
	 * Filled by startElement and passed as this same instance to the parent; a repeated name
	 * replaces the earlier value.
	 */
	HashMap ret = new HashMap();

	PropertiesHandler(ActionsHandler parent, XMLReader read) {
		parentHandler = parent;
		reader = read;
	}

	void go(Attributes attributes) throws SAXException {
		attributes.getLength();
	}

	public void startElement(String namespaceURI, String localName,
			String rawName, Attributes attributes) throws SAXException {

		if ("Property".equals(localName)) {

			String name = attributes.getValue("name");
			String value = attributes.getValue("value");

			Utility.checkEmpty("Property", "name", name);
			// The value comes from SAX getValue, so a missing value attribute is stored as null
			// under the name.
			ret.put(name, value);
		} else {
			Utility.throwUnknownElement("Property", localName);
		}
	}

	public void endElement(String namespaceURI, String localName, String rawName)
	throws SAXException {

		// Property end tags need no work because startElement already stored the pair; only the
		// Properties end tag finishes parsing.
		if (!"Property".equals(localName)) {

			if ("Properties".equals(localName)) {
				parentHandler.done(ret);
			} else {
				Utility.throwUnknownElement("Property", localName);
			}
		}
	}

	public static Element toDom(Document document, Map properties) {
		Element ret = document.createElement("Properties");

		// properties
		Set keys = properties.keySet();
		Iterator iter = keys.iterator();

		while (iter.hasNext()) {
			String key = (String) iter.next();
			String val = (String) properties.get(key);

			Element one = document.createElement("Property");
			Utility.fillNonNull(one, "name", key);
			one.setAttribute("value", val);

			ret.appendChild(one);
		}

		return ret;
	}

	/**
	 * Stream version for Map
	 */
	public static void toStream(ObjectOutputStream out, Map properties)
	throws IOException {
		// A null or empty map writes just the flag 0, which fromStream reads back as an empty
		// HashMap. For example, {a=1} writes 1, the int 1, then "a" and "1".
		if (properties != null && properties.size() > 0) {
			out.writeByte(1);

			out.writeInt(properties.size());

			Iterator it = properties.keySet().iterator();

			while (it.hasNext()) {
				String name = (String) it.next();
				String val = (String) properties.get(name);

				Utility.serialize(out, name);
				Utility.serialize(out, val);
			}
		} else {
			out.writeByte(0);
		}
	}

	/**
	 * Reads Map from Object Stream
	 */
	public static HashMap fromStream(ObjectInputStream in) throws IOException {
		byte flag = in.readByte();

		// Any nonzero flag means a count and pairs follow.
		if (flag == 0) {
			return new HashMap();
		} else {
			HashMap ret = new HashMap();
			int cnt = in.readInt();

			for (int j = 0; j < cnt; j++) {
				String name = Utility.deserializeString(in);
				String val = Utility.deserializeString(in);

				ret.put(name, val);
			}

			return ret;
		}
	}
}
