package com.sap.netweaver.bc.uwl.core.config;

import com.sap.netweaver.bc.uwl.config.CompoundExpression;
import com.sap.netweaver.bc.uwl.config.Descriptions;
import com.sap.netweaver.bc.uwl.config.NavigationNode;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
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
 *         The handler for the <code>NavigationNode</code> element
 */
public class NavigationNodeHandler extends DefaultHandler implements IDescriptionsParent {
	/**
	 * Return value
	 */
	private NavigationNode ret = null;

	/**
	 * Root parent
	 */
	private RootHandler rootParent;

	/**
	 * Parent handler
	 */
	private NavigationNodeHandler parentHandler;

	/**
	 * Reader for the XML file
	 */
	private XMLReader reader;

	/**
	 * Visible or not
	 */
	private boolean visible = true;    

	/**
	 * Keep the item count updated or not
	 */
	private boolean displayItemCount = false;

	/**
	 * Include count in title or not
	 */
	private boolean displayItemCountInTitle = true;

	/**
	 * Reference bundle
	 */
	String refBundle;

	/**
	 * Current <code>Descriptions</code>
	 */
	Descriptions ds;

	/**
	 * Filter for this node
	 */
	CompoundExpression ce;

	/**
	 * Written as the first byte of every node record; fromStream only reads the visible flag from
	 * 2 on, displayItemCount from 11 on, displayItemCountInTitle from 12 on and the filter from 10
	 * on, so a new field needs a higher value and a matching check there.
	 */
	private static final byte VERSION = 12;

	/**
	 * Constructs a <code>NavigationNodeHandler</code> is parsing the root, i.e.
	 * <code>NavigationTree</code>
	 * 
	 * @param parent
	 *            the parent handler
	 * @param read
	 *            the reader for the XML configuration file
	 */
	NavigationNodeHandler(RootHandler parent, XMLReader read) {
		// Set only for a top-level node; lookups and completion go to the root handler, while
		// parentHandler stays null.
		rootParent = parent;
		reader = read;
	}

	/**
	 * Constructs a NavigationNodeHandler, in this case parsing nested
	 * <code>NavigationNode</code>s
	 * 
	 * @param parent
	 *            the parent handler
	 * @param read
	 *            the XMLReader
	 */
	private NavigationNodeHandler(NavigationNodeHandler parent, XMLReader read) {
		// Set only for a nested node; lookups climb the chain of parent handlers until one reaches
		// the root.
		parentHandler = parent;
		reader = read;
	}

	/**
	 * Extract the parameters for the <code>NavigationNode</code> from
	 * <code>Attributes</code>
	 * 
	 * @param attributes
	 * @throws SAXException
	 */
	void go(Attributes attributes) throws SAXException {
		String id = attributes.getValue("name"); 

		ret = new NavigationNode(id);
		ret.setAssociatedViewName(attributes.getValue("view"));
		ret.setReferenceGroup(attributes.getValue("referenceGroup"));
		refBundle = Utility.getReferenceBundle(attributes);
		// A missing attribute keeps the field's initial true; any value other than "yes" gives
		// false.
		String visibleAttr = attributes.getValue("visible");
		if (visibleAttr != null) {
			visible = "yes".equals(visibleAttr);
		}
		displayItemCount = "yes".equals(attributes.getValue("keepItemCountUpdated"));
		String inTitleAttr = attributes.getValue("displayItemCountInTitle");
		if (inTitleAttr != null) {
			displayItemCountInTitle = "yes".equals(inTitleAttr);
		}


	}

	/**
	 * SAX method (implementation); it handles sub elements (
	 * <code>NavigationNode</code>, <code>Descriptions</code> and
	 * <code>CompoundExpression</code>)
	 */
	public void startElement(String namespaceURI, String localName,
			String rawName, Attributes attributes) throws SAXException {

		// Each child element gets its own handler, which takes over SAX events until its done
		// callback hands control back to this handler.
		if ("NavigationNode".equals(localName)) {
			NavigationNodeHandler ph = new NavigationNodeHandler(this,
					reader);
			ph.go(attributes);
			reader.setContentHandler(ph);

		} else if ("Descriptions".equals(localName)) {
			DescriptionsHandler dh = new DescriptionsHandler(this, reader);
			dh.go(attributes);
			reader.setContentHandler(dh);

		} else if ("CompoundExpression".equals(localName)) {
			CompoundExpressionHandler ceh = new CompoundExpressionHandler(this,
					reader);
			ceh.go(attributes);
			reader.setContentHandler(ceh);

		} else {

			// Any other child element aborts parsing.
			Utility.throwUnknownElement("NavigationNode", localName);
		}
	}

	public void endElement(String namespaceURI, String localName, String rawName)
	throws SAXException {

		if ("NavigationNode".equals(localName)) {
			// No inline Descriptions was parsed, so the display name is resolved from the
			// reference bundle through the handler chain.
			if (ds == null) {

				// resolve the referenced descriptions; keep the reference bundle only if they are shared
				if (rootParent != null) {

					ds = rootParent.getDescriptions(refBundle);
				} else if (parentHandler != null) {

					ds = parentHandler.getDescriptions(refBundle);
				}

				// An unshared bundle is kept only as its resolved Descriptions; the reference is
				// cleared so the node carries the copy.
				if (ds != null && !ds.isShared()) {
					refBundle = null;
				}

			} else {
				// Inline Descriptions take precedence over any refBundle attribute.
				refBundle = null;
			}

			ret.setReferenceBundle(refBundle);

			if (ce != null) {
				ret.setFilter(ce);
			}

			ret.setVisible(visible);
			ret.setDisplayName(ds);
			ret.setDisplayItemCount(displayItemCount);
			ret.setDisplayItemCountInTitle(displayItemCountInTitle);

			// reset refBundle
			refBundle = null;

			// Hands the finished node up and returns control to the parent handler, which must
			// happen last.
			if (rootParent != null) {
				rootParent.done(ret);
			} else if (parentHandler != null) {
				parentHandler.done(ret);
			}

		} else {
			Utility.throwUnknownElement("NavigationNode", localName);
		}
	}

	/**
	 * Gets the Descriptions referenced by refBundle
	 * 
	 * @param refBundle
	 *            the reference to the Descriptions (unique ID in the parent
	 *            <code>NavigationTree</code>)
	 * @return the Descriptions object
	 */
	Descriptions getDescriptions(String refBundle) {
		// No reference means nothing to look up; this avoids walking the parent chain.
		if (refBundle == null) {
			return null;
		}

		Descriptions ret = null;

		if (rootParent != null) {
			ret = rootParent.getDescriptions(refBundle);
		} else if (parentHandler != null) {
			ret = parentHandler.getDescriptions(refBundle);
		}
		return ret;
	}

	/**
	 * Gets the registered filter for this name
	 * 
	 * @param name
	 * @return the filter, or null if none is found
	 */
	CompoundExpression getCompoundExpression(String name) {
		CompoundExpression aRet = null;

		if (rootParent != null) {
			aRet = rootParent.getCompoundExpression(name);
		} else if (parentHandler != null) {
			aRet = parentHandler.getCompoundExpression(name);
		}

		return aRet;
	}

	private void done(NavigationNode r) {
		// Child nodes are added in document order, before this node's own end tag is seen.
		ret.addChild(r);
		reader.setContentHandler(this);
	}

	/**
	 * {@inheritDoc}
	 */
	public void done(Descriptions d) {
		ds = d;
		reader.setContentHandler(this);
	}

	/**
	 * SAX callback
	 */
	public void done(CompoundExpression ce) {
		this.ce = ce;
		reader.setContentHandler(this);
	}

	/**
	 * DOM
	 */
	public static Element toDom(Document document, NavigationNode navNode) {
		Element ret = document.createElement("NavigationNode");

		ret.setAttribute("name", navNode.getId());
		Utility.fillNonNull(ret, "view", navNode.getAssociatedViewName());

		Utility.fillNonNull(ret, "referenceGroup", navNode.getReferenceGroup());
		String txt = navNode.isVisible() ? "yes" : "no";
		ret.setAttribute("visible", txt);
		txt = navNode.isDisplayItemCount() ? "yes" : "no";
		ret.setAttribute("keepItemCountUpdated", txt);
		txt = navNode.isDisplayItemCountInTitle() ? "yes" : "no";
		ret.setAttribute("displayItemCountInTitle", txt);
		

		String bundle = navNode.getReferenceBundle();

		// The reference bundle is set here and again in the else branch; inline Descriptions are
		// written only when there is no reference.
		Utility.setReferenceBundle(ret, bundle);

		if (bundle == null) {

			// not a reference so insert the description
			Descriptions ds = navNode.getDisplayName();

			if (ds != null) {
				Element dsElem = DescriptionsHandler.toDom(document, ds);

				ret.appendChild(dsElem);
			}
		} else {
			Utility.setReferenceBundle(ret, bundle);
		}

		CompoundExpression filter = navNode.getFilter();

		if (filter != null) {
			Element ceElem = CompoundExpressionHandler.toDom(document, filter);

			ret.appendChild(ceElem);
		}

		// child nodes
		List children = navNode.getChildren();

		// Children are serialised recursively, so the DOM depth follows the tree depth.
		if (children != null && children.size() > 0) {
			int len = children.size();

			for (int i = 0; i < len; i++) {
				NavigationNode tmp = (NavigationNode) children.get(i);
				Element tmpElem = NavigationNodeHandler.toDom(document, tmp);

				ret.appendChild(tmpElem);
			}
		}

		return ret;
	}

	/**
	 * Write to stream
	 */
	public static void toStream(ObjectOutputStream out, NavigationNode node)
	throws IOException {
		// version
		out.writeByte(VERSION);

		Utility.serialize(out, node.getId());
		Utility.serialize(out, node.getAssociatedViewName());
		Utility.serialize(out, node.getAssociatedViewNameSpace());
		Utility.serialize(out, node.getReferenceGroup());
		Utility.serialize(out, node.getReference());
		Utility.serialize(out, node.getGroupId());
		// Field order here must match fromStream exactly; the booleans follow the version checks
		// there.
		Utility.serialize(out, node.isGlobal());
		Utility.serialize(out, node.isVisible());
		Utility.serialize(out, node.isDisplayItemCount());
		Utility.serialize(out, node.isDisplayItemCountInTitle());

		// save reference or actual object
		String bundle = node.getReferenceBundle();
		Utility.serialize(out, bundle);

		Set set = node.getRoles();

		if (set == null) {
			// Null and empty role sets both write a count of 0, so they cannot be told apart when
			// read back.
			out.writeByte(0);
		} else if (set.size() == 0) {
			out.writeByte(0);
		} else {
			// The count goes out as one byte, so 128 or more roles would come back as a
			// non-positive count when read with readByte.
			out.writeByte(set.size());
			Iterator it = set.iterator();

			while (it.hasNext()) {
				String txt = (String) it.next();
				Utility.serialize(out, txt);
			}
		}

		// save reference or actual object
		if (bundle == null) {
			// Inline Descriptions are written only when there is no bundle; a reader resolves a
			// bundle through the bundles map instead.
			DescriptionsHandler.toStream(out, node.getDisplayName());
		}

		CompoundExpressionHandler.toStream(out, node.getFilter());

		List children = node.getChildren();

		// now save the rest recursively
		if (children == null) {
			out.writeByte(0);
		} else {
			int size = children.size();
			// Also one byte: more than 127 children would read back as a negative size and be
			// lost, along with the rest of the stream.
			out.writeByte(size);

			for (int i = 0; i < size; i++) {
				NavigationNode tmp = (NavigationNode) children.get(i);
				toStream(out, tmp);
			}
		}
	}

	/**
	 * Read from stream
	 */
	public static NavigationNode fromStream(ObjectInputStream in, Map bundles)
	throws IOException {
		int ver = in.readByte();
		String id = Utility.deserializeString(in);
		NavigationNode ret = new NavigationNode(id);
		ret.setAssociatedViewName(Utility.deserializeString(in));
		ret.setAssociatedViewNameSpace(Utility.deserializeString(in));
		ret.setReferenceGroup(Utility.deserializeString(in));
		ret.setReference(Utility.deserializeString(in));
		ret.setGroupId(Utility.deserializeString(in));
		ret.setGlobal(Utility.deserializeBoolean(in));

		if (ver >= 2) {
			ret.setVisible(Utility.deserializeBoolean(in));
		}

		if (ver >= 11) {
			ret.setDisplayItemCount(Utility.deserializeBoolean(in));
		}
		
		if (ver >= 12) {
			ret.setDisplayItemCountInTitle(Utility.deserializeBoolean(in));
		}
		
		String bundle = Utility.deserializeString(in);

		// Roles are read to keep the stream aligned, but the set is built and then never attached
		// to the node.
		byte size = in.readByte();

		if (size > 0) {
			Set roles = new HashSet(size);

			for (int i = 0; i < size; i++) {
				roles.add(Utility.deserializeString(in));
			}
		}

		if (bundle == null) {
			ret.setDisplayName(DescriptionsHandler.fromStream(in));
		} else {
			// A reference that is not in the bundles map leaves the display name null.
			ret.setDisplayName((Descriptions) bundles.get(bundle));
		}

		// version 10 or later
		if (ver >= 10) {
			ret.setFilter(CompoundExpressionHandler.fromStream(in, bundles));
		}

		// child nodes
		size = in.readByte();

		for (int i = 0; i < size; i++) {
			NavigationNode tmp = NavigationNodeHandler.fromStream(in, bundles);
			ret.addChild(tmp);
			// Parent links exist only on trees loaded from a stream; the XML path adds children
			// without setting them.
			tmp.setParent(ret);
		}

		return ret;
	}
}
