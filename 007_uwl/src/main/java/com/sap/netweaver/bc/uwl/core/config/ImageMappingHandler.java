/*
 * Parses an ImageMapping element, a set of ImageMap entries that each tie a value to an image name
 * and optional descriptions, and writes it back as DOM or as a versioned object stream. The owning
 * DisplayAttributesHandler starts it with go and installs it on the shared XMLReader. That owner
 * also answers shared-description lookups and receives the finished ImageMapping through done. A
 * nested Descriptions element is parsed by a DescriptionsHandler that returns through
 * done(Descriptions). toStream and fromStream must agree on field order.
 */
package com.sap.netweaver.bc.uwl.core.config;

import com.sap.netweaver.bc.uwl.config.Descriptions;
import com.sap.netweaver.bc.uwl.config.ImageMapping;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX parser for ImageMapping
 */
public class ImageMappingHandler extends DefaultHandler implements IDescriptionsParent {
	DisplayAttributesHandler parent;
	XMLReader reader;
	/**
	 * ds, refBundle and cur describe the ImageMap that is currently open and are reset at its end
	 * tag.
	 */
	private Descriptions ds;
	private String refBundle;
	private ImageMapping ret;
	private ImageMapping.ImageMap cur;
	/**
	 * Collects the finished entries, keyed by their value.
	 */
	private HashMap dataMap = new HashMap();
	/**
	 * Set by go from the default attribute; null when that attribute is absent.
	 */
	private String defaultKey;

	public ImageMappingHandler(DisplayAttributesHandler handler, XMLReader reader) {
		this.parent = handler;
		this.reader = reader;
	}

	public void go(Attributes attributes) {
		attributes.getLength();
		defaultKey = attributes.getValue("default");
	}

	public void startElement(String namespaceURI, String localName, String rawName, Attributes attributes)
			throws SAXException {
		if ("ImageMap".equals(localName)) {
			String name = attributes.getValue("value");
            String imageName = attributes.getValue("imageName");
            refBundle = Utility.getReferenceBundle(attributes); 
            // Descriptions start as null and are attached at the end tag, after any nested
            // Descriptions element has been parsed.
            cur = new ImageMapping.ImageMap(name, imageName, null);
		}
		else if ("Descriptions".equals(localName)) {
			DescriptionsHandler dh2 = new DescriptionsHandler(this, reader);			
			dh2.go(attributes);
			reader.setContentHandler(dh2);
		}
		else Utility.throwUnknownElement("DisplayAttribute", localName);
	}

	public void endElement(String namespaceURI, String localName, String rawName) throws SAXException {
		if ("ImageMap".equals(localName)) {
            if (cur != null) {
                // A nested Descriptions element takes precedence; otherwise the parent resolves
                // refBundle, which may be null. Entries with the same value replace each other in
                // dataMap, so the last one wins.
                if (ds == null) ds = parent.getDescriptions(refBundle);
                cur.setDescriptions(ds);
                cur.setRefBundle(refBundle);
                dataMap.put(cur.getKeyValue(), cur);
            }
            ds = null;
            cur = null;            
		} 
		else if ("ImageMapping".equals(localName)) {
			// Built after the last ImageMap from the collected map and the default key read by go.
			ret = new ImageMapping(dataMap, defaultKey);
			parent.done(ret);
		}
	}

	/**
	 * Callback 
	 */
	public void done(Descriptions d) {
		// Stores the parsed descriptions for the open ImageMap and takes the reader back, so that
		// its end tag reaches endElement.
		this.ds = d;
		reader.setContentHandler(this);
	}
	/**
	 * Format ImageMapping as Element (= XML)
	 */
	public static Element toDom(Document document, ImageMapping dm) {
        Element ret = document.createElement("ImageMapping");
        // A mapping without a default map still gets a default attribute, set to the empty string.
        String txt = "";
        if (dm.getDefaultMap() != null) txt = dm.getDefaultMap().getKeyValue();
        ret.setAttribute("default", txt);        
        Iterator it = dm.getImageMaps().keySet().iterator();
        while (it.hasNext()) {
            String key = (String)it.next();
            ImageMapping.ImageMap d = dm.getImageMap(key);            
            Element tmp = document.createElement("ImageMap");
            ret.appendChild(tmp);
            tmp.setAttribute("value", d.getKeyValue());
            tmp.setAttribute("imageName", d.getImageName());
            String bundle = d.getRefBundle();
            // Descriptions are written inline only when there is no bundle reference. With a
            // reference, only the reference is written.
            if (bundle == null) {
                Descriptions ds = d.getDescriptions();
                if (ds != null) {
                    Element dsElem = DescriptionsHandler.toDom(document, ds);
                    tmp.appendChild(dsElem);
                }                
            }
            else Utility.setReferenceBundle(tmp, bundle);            
        }
        return ret;
	}
	
	 /**
	   * Serialize data stream 
	   * @param out
	   * @param dm
	   * @throws IOException
	   */
	public static void toStream(ObjectOutputStream out, ImageMapping dm) throws IOException {
		// Layout: a header byte (0, with nothing after it, for null or no maps), then a flag byte
		// followed by the default key when one exists, then an int count. Each map follows as its
		// value, image name, bundle name, and inline descriptions when the bundle is null.
		if (dm != null && dm.getImageMaps().size() > 0) {
			out.writeByte(1); // header
		}
        else {
			out.writeByte(0); // null object
			return;
		}
        ImageMapping.ImageMap d = dm.getDefaultMap();
        if (d != null) {
            out.writeByte(1);
            Utility.serialize(out, d.getKeyValue());            
        }
        else out.writeByte(0); // null object        
		out.writeInt(dm.getImageMaps().size());
        Iterator it = dm.getImageMaps().keySet().iterator();
        while (it.hasNext()) {
            String key = (String)it.next();
            d = dm.getImageMap(key);
            Utility.serialize(out, d.getKeyValue());
            Utility.serialize(out, d.getImageName());
            String bundle = d.getRefBundle();
            Utility.serialize(out, bundle);
            if (bundle == null)  DescriptionsHandler.toStream(out, d.getDescriptions());
        }
	}
    
    /**
     * Deserialize data stream for ImageMapping
     * @param in
     * @param descs
     * @param version
     * @throws IOException
     */
  public static ImageMapping fromStream(ObjectInputStream in, Map descs, int version) throws IOException {
	// Streams below version 2 hold no image-mapping data, so nothing is read and null is returned.
	if (version < 2) return null; // older config repos do not support image mapping   
    byte flag = in.readByte();
    if (flag == 0) return null;	  
    HashMap maps = new HashMap();
    String defaultKey = null;
    // A second flag of 1 means a default key string follows; any other value leaves defaultKey
    // null.
    flag = in.readByte();
    if (flag == 1) defaultKey = Utility.deserializeString(in);
    int cnt = in.readInt();
    for (int i = 0; i < cnt; i++) {
        String name = Utility.deserializeString(in);
        String imageName = Utility.deserializeString(in);
        String bundle = null;
        Descriptions ds = null;
        // From version 8 on, each entry carries a bundle name, and inline descriptions follow only
        // when it is null. Older streams always hold inline descriptions and no bundle, so bundle
        // stays null for them.
        if (version >= 8) { 
            bundle = Utility.deserializeString(in);
            if (bundle == null) {
                ds = DescriptionsHandler.fromStream(in);
            } else {
                ds = (Descriptions) descs.get(bundle);                
            }
        } 
        else {
          ds = DescriptionsHandler.fromStream(in);
        }
        ImageMapping.ImageMap data = new ImageMapping.ImageMap(name, imageName, ds);
        data.setRefBundle(bundle);
        // Keyed by the value string read first, which toStream wrote from getKeyValue.
        maps.put(name, data);
    }
    ImageMapping ret = new ImageMapping(maps, defaultKey);
    return ret;
  } 
}
