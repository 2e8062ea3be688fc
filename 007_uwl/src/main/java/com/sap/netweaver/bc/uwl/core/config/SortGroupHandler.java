/*
 * Parses a SortGroup element, including nested secondary groups, into a UWLSortGroup. Each
 * handler's parent is either the view handler or an enclosing SortGroupHandler, set by whichever
 * constructor was used. A group's descriptions come from a nested Descriptions element. If there
 * is none, they are looked up by reference bundle name through the parent chain up to the view.
 * The static methods write the same tree as DOM, or as a compact stream that fromStream reads
 * back. The stream format is a presence byte, then id, sort attribute, direction and bundle name,
 * then inline descriptions only when there is no bundle, then a child count byte followed by each
 * child.
 */
package com.sap.netweaver.bc.uwl.core.config;

import com.sap.netweaver.bc.uwl.config.Descriptions;
import com.sap.netweaver.bc.uwl.config.UWLSortGroup;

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

/** Sort Group
 * 
 */
public class SortGroupHandler extends DefaultHandler implements IDescriptionsParent {
    public static final String XML_SORT_ORDER= "sortOrder";
    public static final String XML_SORT_DISPLAY_ATTRIBUTE= "displayAttribute";
    public static final String XML_SORT_GROUPS = "SortGroups";
    public static final String XML_SORT_GROUP = "SortGroup";

    // parent view handler
    private ViewHandler parent;

    // parent sort group handler
    private SortGroupHandler parentSortGroup;

    private XMLReader reader;
    
    private UWLSortGroup ret;
    String refBundle;
    Descriptions ds;

    /**
     * Constructor from view handler
     */
    SortGroupHandler(ViewHandler parent, XMLReader read) {
        this.parent = parent;
        reader = read;
    }

    /**
     * Constructor from sort group handler
     */
    SortGroupHandler(SortGroupHandler parentGroup, XMLReader read) {
        parentSortGroup = parentGroup;
        reader = read;
    }
    
    /**
     * go must run before the handler is installed, because endElement and done(UWLSortGroup) both
     * use ret.
     */
    void go(Attributes attributes) throws SAXException {
        String id = attributes.getValue("name");
        String attributeName = attributes.getValue(XML_SORT_DISPLAY_ATTRIBUTE);
        String direction = attributes.getValue(XML_SORT_ORDER);
        ret = new UWLSortGroup(id, attributeName, direction);
        refBundle = Utility.getReferenceBundle(attributes);
    }
    
    public void startElement(String namespaceURI, String localName,
            String rawName, Attributes attributes) throws SAXException {
        if (XML_SORT_GROUP.equals(localName)) {
            // A nested SortGroup gets a handler whose parent is this one. Its finished group comes
            // back through done(UWLSortGroup) as a secondary sort group.
            SortGroupHandler ph = new SortGroupHandler(this,reader);
            ph.go(attributes);
            reader.setContentHandler(ph);
        }  else if ("Descriptions".equals(localName)) {
            DescriptionsHandler dh = new DescriptionsHandler(this, reader);
            dh.go(attributes);
            reader.setContentHandler(dh);
        } else
            Utility.throwUnknownElement("NavigationNode", localName);
    }
    
    /**
     * Set to a view
     */
    public void endElement(String namespaceURI, String localName, String rawName)
            throws SAXException {
        if (XML_SORT_GROUPS.equals(localName)) {
            // On a SortGroups end tag, the current group goes to the view handler, so parent must
            // be set in this case.
            parent.done(ret);
        } else if (XML_SORT_GROUP.equals(localName)) {
            if (ds == null) {
                // Find in parent
                if (parent!=null) {
                    ds = parent.getDescriptions(refBundle);
                } else if (parentSortGroup!=null) {
                    ds = parentSortGroup.getDescriptions(refBundle);
                }
                if (ds != null && !ds.isShared())
                    refBundle = null;
            } else
                refBundle = null;
            ret.setReferenceBundle(refBundle);
            ret.setDescriptions(ds);
            // The fields are reset before the group is handed up.
            refBundle= null;
            ds = null;
            if (parent!=null) {
                parent.done(ret);
            } else if (parentSortGroup!=null) {
                parentSortGroup.done(ret);
            }
        } else
            Utility.throwUnknownElement("NavigationNode", localName);
    }

    /**
     * Called by the nested DescriptionsHandler. It stores the result for endElement and takes back
     * control of the reader.
     */
    public void done(Descriptions d) {
        ds = d;
        reader.setContentHandler(this);
    }
    
    public void done(UWLSortGroup g) {
        // Secondary groups are appended in document order.
        ret.addSecondarySortGroup(g);
        reader.setContentHandler(this);
    }

    /**
     * Walks up the chain of parent sort groups until it reaches the view handler. It returns null
     * when neither parent is set.
     */
    public Descriptions getDescriptions(String ref) {
        if (parent != null)
            return parent.getDescriptions(ref);
        if (parentSortGroup != null)
            return parentSortGroup.getDescriptions(ref);
        return null;
    }
    
    /*
     * Write SortGroups to DOM
     */
    public static Element toDom(Document document, UWLSortGroup sg) {
        Element ret = document.createElement(XML_SORT_GROUP);
        ret.setAttribute("name",sg.getId());
        Utility.fillNonNull(ret,
                XML_SORT_DISPLAY_ATTRIBUTE,
                sg.getSortAttributeName());
        Utility.fillNonNull(ret, XML_SORT_ORDER,
                sg.getSortDirection());
        String bundle = sg.getReferenceBundle();
        Utility.setReferenceBundle(ret, bundle);
        // When there is a reference bundle, only the reference attribute is written. Inline
        // Descriptions appear only when there is no bundle name.
        if (bundle == null) {
            Descriptions ds = sg.getDescriptions();
            if (ds != null) {
                Element dsElem = DescriptionsHandler.toDom(document, ds);
                ret.appendChild(dsElem);
            }
        } else {
            Utility.setReferenceBundle(ret, bundle);
        }
        UWLSortGroup[] secondarySort = sg.getSecondarySortGroups();
        if (secondarySort != null) {
            for (int i=0; i < secondarySort.length; i++) {
                // Recursion writes each secondary group, with its own nested groups, as a child
                // element.
                Element dsElem = toDom(document, secondarySort[i]);
                ret.appendChild(dsElem); 
            }
        }
        return ret;
    }

    public static void toStream(ObjectOutputStream out, UWLSortGroup sg) 
        throws IOException {
        if( sg!=null) {
            // The marker byte 1 means a group follows. A 0 marks a null group, which fromStream
            // returns as null.
            out.writeByte(1);
            Utility.serialize(out,sg.getId());
            Utility.serialize(out,sg.getSortAttributeName());
            Utility.serialize(out,sg.getSortDirection());
            String bundle = sg.getReferenceBundle();
            Utility.serialize(out, bundle);
            // Descriptions are streamed inline only when there is no bundle name, matching the
            // branch in fromStream.
            if (bundle==null) {
                DescriptionsHandler.toStream(out, sg.getDescriptions());
            }
            UWLSortGroup[] secondarySort = sg.getSecondarySortGroups();
            if (secondarySort != null) {
                // The child count is written as one byte, and each child is then written
                // recursively.
                out.writeByte(secondarySort.length);
                for (int i=0; i < secondarySort.length; i++) {
                    toStream(out, secondarySort[i]);
                }
            } else {
                out.writeByte(0);
            }
        } else {
            out.writeByte(0);
        }
    }
    
    public static UWLSortGroup fromStream(ObjectInputStream in, Map bundles) 
    throws IOException {
        // A 0 marker means null. The same byte variable is reused as the loop index below.
        byte i = in.readByte();
        if (i==0) return null;

        String id= Utility.deserializeString(in);
        String attributeName=Utility.deserializeString(in);
        String direction=Utility.deserializeString(in);
        UWLSortGroup ret = new UWLSortGroup(id, attributeName, direction);
        
        String bundle = Utility.deserializeString(in);
        if (bundle == null) {
            ret.setDescriptions(DescriptionsHandler.fromStream(in));
        } else {
           // For a bundle reference, the descriptions come from the caller's bundles map instead
           // of the stream. A name not in the map leaves the descriptions null.
           ret.setDescriptions((Descriptions) bundles.get(bundle));
        }
        ret.setReferenceBundle(bundle);
        
        // Reads the count byte written by toStream, then rebuilds each secondary group recursively
        // in the same order.
        byte size = in.readByte();
        for (i=0; i < size; i++) {
            UWLSortGroup sg = fromStream(in, bundles);
            ret.addSecondarySortGroup(sg);
        }
        return ret;
    }
}
