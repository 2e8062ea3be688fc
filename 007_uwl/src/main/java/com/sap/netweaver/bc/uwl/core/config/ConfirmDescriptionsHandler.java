/*
 * Parses a ConfirmDescriptions element for an ActionsHandler. The text comes either from an inline
 * Descriptions child parsed by DescriptionsHandler or from a reference bundle that the parent
 * resolves at the end tag, and the result is passed to parent.confirmDone. The static methods
 * write Descriptions back as a DOM element or to an object stream through DescriptionsHandler.
 */
package com.sap.netweaver.bc.uwl.core.config;

import com.sap.netweaver.bc.uwl.config.Descriptions;
import com.sap.netweaver.bc.uwl.config.IDescriptionResourceBundle;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class ConfirmDescriptionsHandler extends DefaultHandler implements
		IDescriptionsParent {

	private ActionsHandler parent;
	private XMLReader reader;
	private Descriptions ds;
	String refBundle;

	public ConfirmDescriptionsHandler(ActionsHandler paren, XMLReader read) {
		parent = paren;
		reader = read;
	}

	public void go(Attributes attributes) throws SAXException {
		refBundle = Utility.getReferenceBundle(attributes);
	}

	@Override
	public void startElement(String namespaceURI, String localName,
			String rawName, Attributes attributes) throws SAXException {
		if ("Descriptions".equals(localName)) {
			DescriptionsHandler dh = new DescriptionsHandler(
					(IDescriptionsParent) this, reader);
			dh.go(attributes);
			reader.setContentHandler(dh);
		} else {
			Utility.throwUnknownElement("ConfirmDescriptions", localName);
		}
	}

	@Override
	public void endElement(String namespaceURI, String localName, String rawName)
			throws SAXException {
		// Inline descriptions take precedence over the reference bundle, and with neither present
		// getDescriptions is called with null. End tags other than ConfirmDescriptions are ignored
		// and raise no error.
		if ("ConfirmDescriptions".equals(localName)) {
			if (ds == null) {
				ds = parent.getDescriptions(refBundle);
			}
			parent.confirmDone(ds);
		}
	}

	public void done(Descriptions d) {
		ds = d;
		reader.setContentHandler(this);
	}

	public static Element toDom(Document document, Descriptions dm) {
		Element ret = document.createElement("ConfirmDescriptions");
		IDescriptionResourceBundle db = dm.getResourceBundle();
		// Shared descriptions with a bundle are written only as a reference to that bundle's key;
		// all others are written inline.
		if (dm.isShared() && db != null) {
			Utility.setReferenceBundle(ret, db.getKey());
		} else {
			Element elem = DescriptionsHandler.toDom(document, dm);
			ret.appendChild(elem);
		}
		return ret;
	}

	public static void toStream(ObjectOutputStream out, Descriptions dm)
			throws IOException {
		DescriptionsHandler.toStream(out, dm);
	}

	/**
	 * A version below 2 reads nothing from the stream and yields null; otherwise the descriptions
	 * are read exactly as toStream wrote them, with no version prefix.
	 */
	public static Descriptions fromStream(ObjectInputStream in, Map descs,
			int version) throws IOException {
		if (version < 2) {
			return null;
		}
		return DescriptionsHandler.fromStream(in);
	}
}
