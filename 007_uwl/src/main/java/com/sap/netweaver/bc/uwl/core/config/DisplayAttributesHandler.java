/*
 * Parses DisplayAttributes or GlobalDisplayAttributes elements with SAX into a list of
 * DisplayAttribute objects, and writes them back as DOM elements or as a versioned object stream.
 * One parent, either a RootHandler or a ViewHandler, receives the finished result through done and
 * answers lookups of shared descriptions and actions. Nested ImageMapping, Menu and Descriptions
 * elements go to child handlers, which take over the shared XMLReader and return through the done
 * callbacks. Their results wait in fields until the DisplayAttribute closes and are then attached
 * to it. toStream and fromStream share one field order.
 */
package com.sap.netweaver.bc.uwl.core.config;

import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.Attribute;
import com.sap.netweaver.bc.uwl.config.Descriptions;
import com.sap.netweaver.bc.uwl.config.DisplayAttribute;
import com.sap.netweaver.bc.uwl.config.DisplayAttributes;
import com.sap.netweaver.bc.uwl.config.ImageMapping;
import com.sap.netweaver.bc.uwl.config.MenuItemCollection;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.tc.logging.Location;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX parser for DisplayAttributes. Expects a root or view handler as parent.
 */
public class DisplayAttributesHandler extends DefaultHandler implements IDescriptionsParent {
	/**
	 * Built only when the enclosing list element closes.
	 */
	private DisplayAttributes ret;
	/**
	 * Set by the public constructor, while parent2 is set by the package constructor, so only one
	 * of them is non-null. Every delegating call checks parent1 first.
	 */
	private RootHandler parent1;
	private ViewHandler parent2;
	private XMLReader reader;
	/**
	 * cur, ds, dmg, mic and refBundle belong to the DisplayAttribute that is currently open. They
	 * are cleared when it closes, so nothing carries over to the next sibling.
	 */
	private DisplayAttribute cur;
	private Descriptions ds;
	private ImageMapping dmg;
	private MenuItemCollection mic;
	/**
	 * Collects attributes in document order; the list is handed to DisplayAttributes at the
	 * closing list tag.
	 */
	private List list = new ArrayList();
    String refBundle = null;
    
    private static Location location  = Location.getLocation(DisplayAttributesHandler.class.getName());
    
	public DisplayAttributesHandler(RootHandler parent, XMLReader reader) {
		this.parent1 = parent;
		this.reader = reader;
	}
    
    DisplayAttributesHandler(ViewHandler parent, XMLReader reader) {
        this.parent2 = parent;
        this.reader = reader;
    }

	/**
	 * Takes no settings from the list element; its attributes are only touched.
	 */
	void go(Attributes attributes) throws SAXException {
		attributes.getLength();
	}

	public void startElement(String namespaceURI, String localName, String rawName, Attributes attributes)
			throws SAXException {
		if ("DisplayAttribute".equals(localName)) {
			String name = attributes.getValue("name");
			String type = attributes.getValue("type");
			String dName = attributes.getValue("displayName");
			cur = new DisplayAttribute(name, type, dName);
			String width = attributes.getValue("width");
			cur.setWidth(width);
			// Only the exact value "yes" makes a column sortable, so a missing attribute or "Yes"
			// gives false. headerVisible works the other way round: only "no" hides the header.
			boolean sortable = "yes".equals(attributes.getValue("sortable"));
			cur.setSortable(sortable);
			String format = attributes.getValue("format");
			String actionRef = attributes.getValue("actionRef");
			String hAlign = attributes.getValue("hAlign");
			String vAlign = attributes.getValue("vAlign");
            String maxTextWidth = attributes.getValue("maxTextWidth");            
            boolean showHeader = !"no".equals(attributes.getValue("headerVisible")); // default is yes
            int textWidth = 0;
            // A missing or unparsable maxTextWidth such as "120px" leaves textWidth at 0; a parse
            // failure is also logged.
            if (maxTextWidth != null) {
                try {
                    textWidth = Integer.parseInt(maxTextWidth);
                }
                catch (NumberFormatException e) {Logger.logException(location, Logger.CONFIG, e); }
            }
            cur.setHeaderDisplayable(showHeader);
            cur.setMaxTextWidth(textWidth);
			cur.setFormat(format);
			cur.setActionRef(actionRef);
			cur.setHAlign(hAlign);
			cur.setVAlign(vAlign);
			list.add(cur);
			Utility.checkEmpty("DisplayAttribute", "name", name);
			Utility.checkEmpty("DisplayAttribute", "type", type);
			// The reference bundle is kept until the end tag, where it may be cleared depending on
			// which descriptions win.
			refBundle = Utility.getReferenceBundle(attributes);
		}
		else if ("ImageMapping".equals(localName)) {
			// Each child handler is created with this handler as parent, started with the
			// element's attributes, and then installed on the reader. It hands control back
			// through the matching done callback.
			ImageMappingHandler dh2 = new ImageMappingHandler(this, reader);
			dh2.go(attributes);
			reader.setContentHandler(dh2);
		}
		else if ("Menu".equals(localName)) {
			MenuItemHandler dh2 = new MenuItemHandler(this, reader);			
			dh2.go(attributes);
			reader.setContentHandler(dh2);
		}
		else if ("Descriptions".equals(localName)) {
			DescriptionsHandler dh2 = new DescriptionsHandler(this, reader);			
			dh2.go(attributes);
			reader.setContentHandler(dh2);
		}
		else Utility.throwUnknownElement("DisplayAttribute", localName);
	}

	public void endElement(String namespaceURI, String localName, String rawName) throws SAXException {
		// Either the global or the local tag name ends the list, and the result goes to whichever
		// parent exists.
		if ("GlobalDisplayAttributes".equals(localName) || "DisplayAttributes".equals(localName)) {
			ret = new DisplayAttributes(list);
			if (parent1 != null) parent1.done(ret);
			else if (parent2 != null) parent2.done(ret);			
		} 
		else if ("DisplayAttribute".equals(localName)) {
			if (ds == null) {
                if (parent1 != null) ds = parent1.getDescriptions(refBundle);
                else if (parent2 != null) ds = parent2.getDescriptions(refBundle);                
				if (ds != null && ds.isShared() == false) {
					// A non-shared bundle is not kept as reference
					refBundle = null;								
				}
			}
			else {
				refBundle = null; 	// Attribute has a local Descriptions Object.Ignore shared description.						
			}
			if (ds == null) {
				String tmpName = cur.getName();
				location.debugT(" Using attribute name "+tmpName+" as description ");
				ds = new Descriptions(tmpName);
			}
			cur.setReferenceBundle(refBundle); 
			cur.setDescriptions(ds);
			cur.setImageMapping(dmg);
			cur.setMenuItemCollection(mic);
			// Reset after attaching so the next DisplayAttribute starts with no descriptions,
			// image mapping, menu or bundle left over.
			refBundle = null;
			cur = null;			
			ds = null;
			dmg = null;
			mic = null;
		}
	}
	
	/**
	 * Callback 
	 */
	public void done(Descriptions d) {
		// Each done overload stores a child result for the current attribute and reinstalls this
		// handler, so parsing continues with the next sibling or the closing DisplayAttribute tag.
		this.ds = d;
		reader.setContentHandler(this);		
	}
    
	/**
	 * Callback 
	 */
	public void done(ImageMapping dm) {
		this.dmg = dm;
		reader.setContentHandler(this);		
	}
	
	/**
	 * Callback 
	 */
	public void done(MenuItemCollection c) {
		this.mic = c;
		reader.setContentHandler(this);		
	}
	
	/**
	 * Looks up shared descriptions from the parent handler
	 * @param refBundle
	 * @return
	 */
	public Descriptions getDescriptions(String refBundle) {
          // Forwards the lookup to whichever parent exists; if neither is set, the result is null.
          Descriptions d = null;
          if (parent1 != null) d = parent1.getDescriptions(refBundle);
          else if (parent2 != null) d = parent2.getDescriptions(refBundle);
		return d;
	}

    /**
     * Checks availablity of action from parent handler
     * @param name name of shared action
     * @return
     */
    public Action getAction(String name) {    	
        // Same forwarding as getDescriptions, but for shared actions.
        Action a = null;
        if (parent1 != null) a = parent1.getAction(name);
        else if (parent2 != null) a = parent2.getAction(name);        
        return a;
    }    

	/**
	 * Format DisplayAttributes as Element (= XML)
	 */
	public static Element toDom(Document document, DisplayAttributes da, boolean bGlobal) {
		// bGlobal only selects the tag name; the children are written the same way in both cases.
		String tag = bGlobal ? "GlobalDisplayAttributes" : "DisplayAttributes";
		Element ret = document.createElement(tag);		
		Attribute attrs[] = da.getAttributes();
		for (int i = 0; i < attrs.length; i++) {
			DisplayAttribute attribute = (DisplayAttribute) (Object) attrs[i];
			Element tmp = document.createElement("DisplayAttribute");
			ret.appendChild(tmp);
			tmp.setAttribute("name", attribute.getName());
			tmp.setAttribute("type", attribute.getType());
			Utility.fillNonNull(tmp, "width", attribute.getWidth());
			// sortable and headerVisible are always written as an explicit yes or no, so parsing
			// the output again gives the same flags.
			String txt = attribute.isSortable() ? "yes" : "no";
			tmp.setAttribute("sortable", txt);
			Utility.fillNonNull(tmp, "format", attribute.getFormat());
			Utility.fillNonNull(tmp, "actionRef", attribute.getActionRef());
			String bundle = attribute.getReferenceBundle();
			Utility.setReferenceBundle(tmp, bundle);
			Utility.fillNonNull(tmp, "hAlign", attribute.getHAlign());
			Utility.fillNonNull(tmp, "vAlign", attribute.getVAlign());
            Utility.fillNonNull(tmp, "maxTextWidth", Integer.toString(attribute.getMaxTextWidth()));
            txt = attribute.isHeaderDisplayable() ? "yes" : "no";
            tmp.setAttribute("headerVisible", txt);
			// Descriptions are written inline only when there is no reference bundle. With a
			// bundle, the reference set by setReferenceBundle stands for them.
			if (bundle == null) {				
				Descriptions ds = attribute.getDescriptions();
				if (ds != null) {
					Element dsElem = DescriptionsHandler.toDom(document, ds);
					tmp.appendChild(dsElem);
				}				
			}			
			ImageMapping dm = attribute.getImageMapping();
			if (dm != null) {
				Element dmElem = ImageMappingHandler.toDom(document, dm);
				tmp.appendChild(dmElem);
			}
			MenuItemCollection m = attribute.getMenuItemCollection();
			// An empty menu collection is not written.
			if (m != null && m.size() > 0) {
				Element elem = MenuItemHandler.toDom(document, m);
				tmp.appendChild(elem);
			}
		}
		return ret;
	}
	
	 /**
	   * Serialize data stream for DisplayAttributes
	   * @param out
	   * @param das
	   * @throws IOException
	   */
	public static void toStream(ObjectOutputStream out, DisplayAttributes das) throws IOException {
		// A null or empty list writes only the 0 byte, so fromStream turns an empty
		// DisplayAttributes into null.
		if (das != null && das.size() > 0) {
			out.writeByte(1); // header
		} else {
			out.writeByte(0); // null object
			return;
		}
		out.writeInt(das.size());
		Attribute attrs[] = das.getAttributes();
		for (int i = 0; i < attrs.length; i++) {
			DisplayAttribute attribute = (DisplayAttribute) (Object) attrs[i];
			// The field order for each attribute must match fromStream exactly. It is name, type,
			// display name default, format, width, sortable, actionRef, hAlign, vAlign,
			// maxTextWidth, headerVisible, bundle, inline descriptions only when the bundle is
			// null, image mapping, and menu.
			Utility.serialize(out, attribute.getName());
			Utility.serialize(out, attribute.getType());
			Utility.serialize(out, attribute.getDisplayName().getDefault());
			Utility.serialize(out, attribute.getFormat());
			Utility.serialize(out, attribute.getWidth());
			Utility.serialize(out, attribute.isSortable());
			Utility.serialize(out, attribute.getActionRef());
			Utility.serialize(out, attribute.getHAlign());
			Utility.serialize(out, attribute.getVAlign());
            Utility.serialize(out, attribute.getMaxTextWidth());
            Utility.serialize(out, attribute.isHeaderDisplayable());
            String bundle = attribute.getReferenceBundle();
            Utility.serialize(out, bundle);
            if (bundle == null) DescriptionsHandler.toStream(out, attribute.getDescriptions());
            ImageMappingHandler.toStream(out, attribute.getImageMapping());
			MenuItemHandler.toStream(out, attribute.getMenuItemCollection());
		}
	}
    
    /**
     * Deserialize data stream for DisplayAttributes
     * @param in
     * @param descs
     * @param version
     * @throws IOException
     */
  public static DisplayAttributes fromStream(ObjectInputStream in, Map descs, int version) throws IOException {
    // descs maps shared bundle names to Descriptions. version is the format of the stream being
    // read and controls which fields are expected.
    byte flag = in.readByte();
    if (flag == 0) return null;	  
	int cnt = in.readInt();
    List list = new ArrayList(cnt);
    for (int j = 0; j < cnt; j++) {
        // Java evaluates arguments left to right, so the three reads consume name, type and
        // display name in the order toStream wrote them.
        DisplayAttribute one = new DisplayAttribute(Utility.deserializeString(in), 
                                                    Utility.deserializeString(in), 
                                                    Utility.deserializeString(in));
        one.setFormat(Utility.deserializeString(in));
        one.setWidth(Utility.deserializeString(in));
        one.setSortable(Utility.deserializeBoolean(in));
        one.setActionRef(Utility.deserializeString(in));
        one.setHAlign(Utility.deserializeString(in));
        one.setVAlign(Utility.deserializeString(in));
        // Streams below version 4 hold neither maxTextWidth nor headerVisible, so those setters
        // are skipped for them.
        if (version >= 4) {
            one.setMaxTextWidth((int) Utility.deserializeLong(in));
            one.setHeaderDisplayable(Utility.deserializeBoolean(in));
        }
        
        String bundle = Utility.deserializeString(in);
        
		// A null bundle means inline descriptions follow in the stream. Otherwise nothing more is
		// read for them, and descs supplies the shared object, which is null for an unknown name.
		if (bundle == null) {
			one.setDescriptions(DescriptionsHandler.fromStream(in));
		}
		else {
			Descriptions ds = (Descriptions) descs.get(bundle);
			one.setDescriptions(ds);						
		}   
        one.setReferenceBundle(bundle);
        // The version is passed on because the image mapping and menu readers also depend on it.
        one.setImageMapping(ImageMappingHandler.fromStream(in, descs, version));
		one.setMenuItemCollection(MenuItemHandler.fromStream(in, descs, version));
        list.add(one);
    }
    DisplayAttributes ret = new DisplayAttributes(list);
    return ret;
  } 
}
