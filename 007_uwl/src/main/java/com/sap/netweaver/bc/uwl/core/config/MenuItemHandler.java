package com.sap.netweaver.bc.uwl.core.config;

import com.sap.netweaver.bc.uwl.config.Descriptions;
import com.sap.netweaver.bc.uwl.config.MenuItem;
import com.sap.netweaver.bc.uwl.config.MenuItemCollection;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Object implementing SAX handler for the <code>MenuItem</code> tag.
 * */
public class MenuItemHandler extends DefaultHandler implements IDescriptionsParent {
	/**
	 * Parent DisplayAttributesHandler, if any.
	 */
    DisplayAttributesHandler parentDisplayAttributes = null;
	/**
	 * Parent ItemTypeHandler, if any.
	 */
    ItemTypeHandler parentItemType = null;
	/**
	 * Parent menu item, if any.
	 */
    MenuItemHandler parentMenuItem = null;
	/**
	 * Reader for this handler.
	 */
    XMLReader reader;
	/**
	 * Array of child menu items.
	 */
    private ArrayList subMenuList = new ArrayList();
	/**
	 * Storage place for object name.
	 */
	private String name;
	/**
	 * Storage place for object action reference.
	 */
	private String actionRef;
	/**
	 * Reference bundle for descriptions.
	 */
	private String refBundle;
	/**
	 * Holder of descriptions.
	 * */
	private Descriptions ds;

	/**
	 * Constructor invoked for <code>DisplayAttributes</code> handler,
	 * @param handler DisplayAttributesHandler.
	 * @param xmlReader XMLReader
	 */
	public MenuItemHandler(DisplayAttributesHandler handler, XMLReader xmlReader) {
		parentDisplayAttributes = handler;
		reader = xmlReader;
	}

	/**
	 * Constructor invoked for <code>ItemType</code> handler.
	 * @param handler
	 * @param xmlReader
	 */
	public MenuItemHandler(ItemTypeHandler handler, XMLReader xmlReader) {
		parentItemType = handler;
		reader = xmlReader;
	}

	/**
	 * Constructor invoked for <code>MenuItem</code> handler.
	 * @param handler
	 * @param xmlReader
	 */
	public MenuItemHandler(MenuItemHandler handler, XMLReader xmlReader) {
		parentMenuItem = handler;
		reader = xmlReader;
	}

	/**
	 * Entry method for this handler.
	 * @param attributes Attributes.
	 */
	public void go(Attributes attributes) {
		name = attributes.getValue("name");
		actionRef = attributes.getValue("actionRef");
		refBundle = Utility.getReferenceBundle(attributes);
	}

	/**
	 * Start element handler.
	 * @param namespaceURI   URI for name space.
	 * @param localName      Short name.
	 * @param rawName        Long name.
	 * @param attributes     Attributes.
	 * @throws SAXException  SAX Exception.
	 */
	public void startElement(String namespaceURI, String localName,
			String rawName, Attributes attributes) throws SAXException {
		// A nested MenuItem gets its own handler with this one as parent, so the finished child is
		// added through done(MenuItem).
		if ("MenuItem".equals(localName)) {
			MenuItemHandler ah = new MenuItemHandler(this, reader);
			ah.go(attributes);
			reader.setContentHandler(ah);
		} else if ("Descriptions".equals(localName)) {
			DescriptionsHandler dh = new DescriptionsHandler(this,
					reader);
			dh.go(attributes);
			reader.setContentHandler(dh);
		} else {
			Utility.throwUnknownElement("Menu", localName);
		}
	}

	/**
	 * End element handler.
	 * @param namespaceURI  namespace URI.
	 * @param localName Short name of tag.
	 * @param rawName   Long name of tag.
	 * @throws SAXException SAX Exception.
	 */
	public void endElement(String namespaceURI, String localName, String rawName)
			throws SAXException {
		// The Menu tag closes the top-level handler, which hands the collected items to whichever
		// parent kind is set.
		if ("Menu".equals(localName)) {
			MenuItemCollection ret = new MenuItemCollection(subMenuList);
			if (parentDisplayAttributes != null) {
				parentDisplayAttributes.done(ret);
			} else if (parentItemType != null) {
				parentItemType.done(ret);
			}
		} else if ("MenuItem".equals(localName)) {
			MenuItem one = new MenuItem(name, actionRef);
            // Descriptions given inline take precedence; only when none were parsed is the
            // reference bundle looked up through the parents.
            if (ds == null) {
                    ds = getDescriptions(refBundle);
            }
            one.setDescriptions(ds);
            one.setReferenceBundle(refBundle);
			// The items gathered while this MenuItem was open become its submenu.
			if (subMenuList.size() > 0) {
				one.setSubMenuItems(subMenuList);
			}
			// A nested handler reports the item upward; the top-level handler instead keeps it in
			// its own list for the closing Menu tag.
			if (parentMenuItem != null) {
				parentMenuItem.done(one);
			} else {
				subMenuList.add(one);
			}
			// Resetting lets the next sibling MenuItem on the top-level handler start without the
			// previous one's bundle or descriptions.
			refBundle = null;
			ds = null;
			one = null;
		}
	}

	/* (non-Javadoc)
	 * @see com.sap.netweaver.bc.uwl.core.config.IDescriptionsParent#getDescriptions(java.lang.String)
	 */
	/**
	 * 
	 * @param ref Reference bundle.
	 * @return Descriptions.
	 */
	public Descriptions getDescriptions(String ref) {
        // A null bundle means the descriptions are inline, so no parent lookup is made.
        if (ref == null) {
            return null;
        } else if (parentDisplayAttributes != null) {
			return parentDisplayAttributes.getDescriptions(ref);
		} else if (parentItemType != null) {
			return parentItemType.getDescriptions(ref);
		} else if (parentMenuItem != null) {
			return parentMenuItem.getDescriptions(ref);
		} else {
			return null;
		}
	}

	/**
	 * Done, add absolute Descriptions.
	 * @param d Descriptions.
	 */
	public void done(Descriptions d) {
		ds = d;
		reader.setContentHandler(this);
	}

	/**
	 * Done, add child menu.
	 * @param d MenuItem.
	 */
	public void done(MenuItem d) {
		subMenuList.add(d);
		reader.setContentHandler(this);
	}

	/**
	 * Helper method.
	 * @param document Document.
	 * @param dm       MenuItemCollection.
	 * @return Element. Element generated from dm.
	 */
	public static Element toDom(Document document,
			MenuItemCollection dm) {
		Element ret = document.createElement("Menu");
		MenuItem[] items = dm.getMenuItems();
		for (int i = 0; i < items.length; i++) {
			Element elem = toDom(document, items[i]);
			ret.appendChild(elem);
		}
		return ret;
	}

	/**
	 * Helper method.
	 * @param document  Document.
	 * @param one       Menc Item.
	 * @return     Element.
	 */
	private static Element toDom(Document document, MenuItem one) {
		Element ret = document.createElement("MenuItem");
		ret.setAttribute("name", one.getName());
		ret.setAttribute("actionRef", one.getActionRef());

		String bundle = one.getReferenceBundle();
		Utility.setReferenceBundle(ret, bundle);

		// Inline descriptions are written only when no bundle is set; a bundle reference alone is
		// enough to restore them.
		if (bundle == null) {
			Descriptions ds = one.getDescriptions();
			if (ds != null) {
				Element dsElem = DescriptionsHandler.toDom(document, ds);
				ret.appendChild(dsElem);
			}
		}
		MenuItemCollection mc = one.getSubMenuItemCollection();
		if (mc != null && mc.size() > 0) {
			MenuItem[] items = mc.getMenuItems();
			for (int i = 0; i < mc.size(); i++) {
				Element actsElem = toDom(document, items[i]);
				ret.appendChild(actsElem);
			}
		}
		return ret;
	}

	/**
	 * Stream data representing menu item collection to be serialized
	 * to out stream.
	 * @param out Output stream to write to.
	 * @param dm  Menu item collection.
	 * @throws IOException IOException.
	 */
	public static void toStream(ObjectOutputStream out,
			MenuItemCollection dm) throws IOException {
		// Layout: one flag byte, 0 for null or empty; else 1, the int count, then per item name,
		// actionRef, bundle, inline descriptions only when bundle is null, then its submenu in the
		// same layout.
		if (dm == null || dm.size() <= 0) {
			out.writeByte(0);
		} else {
			out.writeByte(1);
			out.writeInt(dm.size());
			MenuItem[] m = dm.getMenuItems();
			for (int i = 0; i < m.length; i++) {
				Utility.serialize(out, m[i].getName());
				Utility.serialize(out, m[i].getActionRef());
				String bundle = m[i].getReferenceBundle();
				Utility.serialize(out, bundle);
				if (bundle == null) {
					DescriptionsHandler.toStream(out, m[i].getDescriptions());
				}
				// write subitems
				toStream(out, m[i].getSubMenuItemCollection());
			}
		}
	}

	/**
	 * Reconstruct the menu item hierarchy form stream. Prior to version 2,
	 * return null;
	 * @param in
	 * @param descs
	 * @param version
	 * @return MenuItemCollection.
	 * @throws IOException Exception.
	 */
	public static MenuItemCollection fromStream(ObjectInputStream in,
			Map descs, int version) throws IOException {
		// versions before 2 carry no menu - return null
		if (version < 2) {
			// Streams before version 2 hold no menu data, so no flag byte is read.
			return null;
		}
		int cnt;
		byte b = in.readByte();
		// A 0 flag is read back as null, so an empty collection written out returns as null.
		if (b == 0) {
			return null;
		}
		// read count
		cnt = in.readInt();
		ArrayList list = new ArrayList();
		// read every menu item
		for (int i = 0; i < cnt; i++) {
			String name = Utility.deserializeString(in);
			String actionRef = Utility.deserializeString(in);
			String bundle = Utility.deserializeString(in);
			MenuItem mi = new MenuItem(name, actionRef);
			mi.setReferenceBundle(bundle);
			// This must mirror toStream: inline descriptions follow only when bundle is null,
			// otherwise they come from descs by bundle name.
			if (bundle == null) {
				Descriptions ds = DescriptionsHandler.fromStream(in);
				mi.setDescriptions(ds);
			} else {
				mi.setDescriptions((Descriptions) descs.get(bundle));
			}
			// Submenus are read recursively in the same layout, each with its own flag byte.
			MenuItemCollection mc = fromStream(in, descs, version);
			mi.setSubMenuItemCollection(mc);
			list.add(mi);
		}
		MenuItemCollection c = new MenuItemCollection(list);
		return c;
	}
}
