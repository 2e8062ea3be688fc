/*
 * Reads a Descriptions element with SAX and writes Descriptions objects back out as DOM elements
 * or as a binary object stream. Parsing starts when a parent calls go with the element's
 * attributes, which creates the Descriptions from its default attribute. ShortDescriptions and
 * LongDescriptions children are handed to their own handlers by swapping the reader's content
 * handler. setShortDescriptions and setLongDescriptions copy the collected locale maps in and
 * install this handler again. When the closing Descriptions or DescriptionBundle tag arrives, the
 * finished object goes to the IDescriptionsParent.
 */
package com.sap.netweaver.bc.uwl.core.config;

import com.sap.netweaver.bc.uwl.config.Descriptions;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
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
 * SAX parser for a Descriptions configuration object
 */
public class DescriptionsHandler extends DefaultHandler {
    /**
     * Receives the finished Descriptions through done when a closing Descriptions or
     * DescriptionBundle tag is seen.
     */
    private IDescriptionsParent parent;
    /**
     * The same reader is shared with the child handlers, so each handler takes over parsing by
     * calling setContentHandler on it.
     */
    private XMLReader reader = null;
    /**
     * Null until go runs; setShortDescriptions, setLongDescriptions and endElement all assume go
     * was called first.
     */
    private Descriptions ds;

    public DescriptionsHandler(IDescriptionsParent parentHandler, XMLReader xmlReader) {
        parent = parentHandler;
        reader = xmlReader;
    }

    /**
     * Must run before any child element is parsed. A missing default attribute becomes the empty
     * string, so the default is never null; for example, <Descriptions> with no attributes yields
     * new Descriptions("").
     */
    public void go(Attributes attributes) throws SAXException {        
        String def = attributes.getValue("default");
        if (def == null) {
            def = "";                       
        }
        ds = new Descriptions(def);
    }

    /**
     * Only ShortDescriptions and LongDescriptions are accepted here, and any other name goes to
     * Utility.throwUnknownElement. The child handler receives all SAX events until control comes
     * back through setShortDescriptions or setLongDescriptions.
     */
    @Override
    public void startElement(String namespaceURI, String localName, String rawName, Attributes attributes)
            throws SAXException {
        DefaultHandler dh = null;

        if ("ShortDescriptions".equals(localName)) {
            dh = new ShortDescriptionHandler(this, reader);
            reader.setContentHandler(dh); // new content handler will now be called until it is finished
        }
        else if ("LongDescriptions".equals(localName)) {
            dh = new LongDescriptionHandler(this, reader);
            reader.setContentHandler(dh); // new content handler will now be called until it is finished
        }
        else Utility.throwUnknownElement("Descriptions", localName);
    }

    /**
     * Both the Descriptions and the DescriptionBundle end tags complete the object. Other end tags
     * reaching this handler are ignored.
     */
    @Override
    public void endElement(String namespaceURI, String localName, String rawName) throws SAXException {
    	if (localName.equals("Descriptions")) {
			// Bundle is finished, inform the caller using the one-method interface IDescriptionsParent
			parent.done(ds);
		}
		else if (localName.equals("DescriptionBundle")) {
			// Bundle is finished, inform the caller using the one-method interface IDescriptionsParent
			parent.done(ds);
		}
    }

    /**
     * Copies each locale-to-text entry into ds, then reinstalls this handler so that later
     * siblings and the closing tag reach it again. Keys and values must be Strings, or the casts
     * throw ClassCastException.
     */
    void setShortDescriptions(HashMap shortDescriptions) {
        Iterator it = shortDescriptions.keySet().iterator();
        while (it.hasNext()) {
            String loc = (String) it.next();
            String desc = (String) shortDescriptions.get(loc);
            ds.addShort(loc, desc);
        }
        reader.setContentHandler(this);
    }

    /**
     * Long-text counterpart of setShortDescriptions, with the same casts and the same hand-back of
     * the content handler.
     */
    void setLongDescriptions(HashMap longDescriptions) {
        Iterator it = longDescriptions.keySet().iterator();
        while (it.hasNext()) {
            String loc = (String) it.next();
            String desc = (String) longDescriptions.get(loc);
            ds.addLong(loc, desc);
        }
        reader.setContentHandler(this);
    }

    /**
     * Format Descriptions as Element (= XML)
     */
    public static Element toDom(Document document, Descriptions ds) {
        // Creates the wrapping element and lets the overload below fill it; the returned element
        // is not yet attached anywhere in the document.
        Element ret = document.createElement("Descriptions");
        toDom(document, ret, ds);
        return ret;
    }

    /**
     * Format Descriptions as Element (= XML)
     */
    public static void toDom(Document document, Element parent, Descriptions ds) {
        parent.setAttribute("default", ds.getDefault()); // default descriptions, is always set
        Set keys = ds.getKeySet();
        Iterator it = keys.iterator();
        // Short and long texts are split into two maps so that each kind gets its own child
        // element. A null or empty value leaves that locale out of its map; for example, de with
        // short "Hallo" and long "" produces only a ShortDescriptions child.
        HashMap shortDesc = new HashMap(10);
        HashMap longDesc = new HashMap(10);
        while (it.hasNext()) {
            String name = (String) it.next(); // Locale of Description
            String shortvalue = ds.getShort(name);
            String longvalue = ds.getLong(name);
            if (shortvalue != null && !shortvalue.equals("")) {
                shortDesc.put(name, shortvalue);
            }
            if (longvalue != null && !longvalue.equals("")) {
                longDesc.put(name, longvalue);
            }
        }
        // A child element is appended only when at least one locale has that kind of text. A
        // Descriptions holding only a default therefore becomes a bare element with the default
        // attribute.
        if (shortDesc.size() > 0) {
            Element shortDescriptions = ShortDescriptionHandler.toDom(document, shortDesc);
            parent.appendChild(shortDescriptions);
        }
        if (longDesc.size() > 0) {
            Element longDescriptions = LongDescriptionHandler.toDom(document, longDesc);
            parent.appendChild(longDescriptions);
        }
    }

    /**
     * Serialize data stream for Descriptions
     * @throws java.io.IOException
     */
    public static void toStream(ObjectOutputStream out, Descriptions ds) throws IOException {
        // Stream layout: a flag byte (0 for null, with nothing after it), then the default text,
        // an int count, and for each locale its name, short text and long text. fromStream reads
        // exactly this order, so the two methods must change together.
        if (ds != null) {
            out.writeByte(1); // header
        } else {
            out.writeByte(0); // null object
            return;
        }
        Utility.serialize(out, ds.getDefault()); // Default value is always specified
        Set keys = ds.getKeySet();
        int cnt = keys.size();
        // For each key a set of locale specific descriptions is held
        out.writeInt(cnt);
        Iterator it = keys.iterator();
        while (it.hasNext()) {
            String name = (String) it.next(); // Locale of Description
            String shortvalue = ds.getShort(name);
            String longvalue = ds.getLong(name);
            Utility.serialize(out, name);
            Utility.serialize(out, shortvalue);
            Utility.serialize(out, longvalue);
        }
    } 

    /**
     * Mirrors toStream. A 0 flag returns null without reading further, and any other flag value is
     * treated like 1. The count then decides how many triples are read; a count of 2 reads six
     * strings after the default.
     */
    public static Descriptions fromStream(ObjectInputStream in) throws IOException {
        byte flag = in.readByte();
        if (flag == 0) return null;        
        String def = Utility.deserializeString(in);
        Descriptions ret = new Descriptions(def);
        int cnt = in.readInt();
        for (int j = 0; j < cnt; j++) {
            String name = Utility.deserializeString(in);
            String shortvalue = Utility.deserializeString(in);
            String longvalue = Utility.deserializeString(in);
            ret.add(name, shortvalue, longvalue);
        } 
        return ret;
    }
}
