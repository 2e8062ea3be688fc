package com.sap.netweaver.bc.uwl.core.config;

import com.sap.netweaver.bc.uwl.config.Descriptions;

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

public class DescriptionBundlesHandler extends DefaultHandler implements
		IDescriptionsParent {

	RootHandler parent;

	XMLReader reader;
	String nam;
	/**
	 * Keyed by bundle name; a repeated name replaces the earlier entry.
	 */
	private HashMap map = new HashMap();

	public DescriptionBundlesHandler(RootHandler handler, XMLReader readr) {
		this.parent = handler;
		this.reader = readr;
	}

	public void go(Attributes attributes) {
		attributes.getLength();
	}

	@Override
	public void startElement(String namespaceURI, String localName,
			String rawName, Attributes attributes) throws SAXException {
		if ("DescriptionBundle".equals(localName)) {
			// The name is held until the DescriptionsHandler calls done, which stores its result
			// under this name; the bundle's end tag arrives after control returns here and clears
			// it.
			nam = attributes.getValue("name");
			Utility.checkEmpty("DescriptionBundle", "name", nam);

			DescriptionsHandler dh = new DescriptionsHandler(
					(IDescriptionsParent) this, reader);
			dh.go(attributes);
			reader.setContentHandler(dh);
		} else {
			Utility.throwUnknownElement("DescriptionBundle", localName);
		}
	}

	@Override
	public void endElement(String namespaceURI, String localName, String rawName)
			throws SAXException {
		if ("DescriptionBundle".equals(localName)) {
			nam = null;
		} else if ("DescriptionBundles".equals(localName)) {
			parent.done(this, map);
		} else {
			Utility.throwUnknownElement("DescriptionBundles", localName);
		}
	}

	public void done(Descriptions d) {
		d.setGlobal();
		map.put(nam, d);
		reader.setContentHandler(this);
	}

	/**
	 * Entries with a null key or value are skipped, and bundles appear in the map's iteration
	 * order.
	 */
	public static Element toDom(Document document, Map dsMap) {
		Element ret = document.createElement("DescriptionBundles");
		Set entries = dsMap.entrySet();
		Iterator it = entries.iterator();
		while (it.hasNext()) {
			Map.Entry e = (Map.Entry) it.next();
			String key = (String) e.getKey();
			Descriptions val = (Descriptions) e.getValue();
			if (key != null && val != null) {
				Element tmp = document.createElement("DescriptionBundle");
				ret.appendChild(tmp);
				tmp.setAttribute("name", key);
				DescriptionsHandler.toDom(document, tmp, val);
			}
		}
		return ret;
	}

}
