/*
 * Parses a CompoundExpression XML element with SAX into a CompoundExpression object, and writes
 * such objects back as DOM elements or to a binary object stream. A parent handler constructs an
 * instance, calls go with the start tag's attributes and makes it the reader's content handler.
 * Nested CompoundExpression and Descriptions elements go to child handlers, which return their
 * results through done; done then reinstalls this handler. At the end tag the result is built,
 * either as a clone of a referenced expression found through the parent that was set or as a new
 * expression from the collected children, and is passed to that parent. toStream and fromStream
 * must write and read fields in the same order.
 */
package com.sap.netweaver.bc.uwl.core.config;

import com.sap.netweaver.bc.uwl.config.ComparatorEnum;
import com.sap.netweaver.bc.uwl.config.CompoundExpression;
import com.sap.netweaver.bc.uwl.config.Descriptions;
import com.sap.netweaver.bc.uwl.config.Expression;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.tc.logging.Location;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Each constructor sets one of the six parent fields, and the lookup and hand-off chains below
 * test them in a fixed order to find it.
 */
public class CompoundExpressionHandler extends DefaultHandler implements
		IDescriptionsParent {

	private static Location location = Location.getLocation(
			CompoundExpressionHandler.class.getName());

	private ItemTypeCriteriaHandler itemTypeCriteriaParent;
	private CompoundExpressionHandler selfParent;
	private ViewHandler viewParent;
	private ActionsHandler actionsParent;
	private RootHandler rootParent;
	private NavigationNodeHandler navigationNodeParent;

	private XMLReader reader;

	/**
	 * True between an Expression start tag and its end tag, so any element that starts inside an
	 * Expression is rejected.
	 */
	private boolean inCondition;
	/**
	 * Attributes of the Expression being parsed; the object is built only at its end tag, after
	 * which these fields are cleared.
	 */
	private CompoundExpression ceRet;
	private String cName, cValue, id;
	private ComparatorEnum cCom;
	String reference;
	String refBundle;
	boolean setAsDefaultFilter = false;
	private boolean bOr;

	/**
	 * Collects this element's direct Expression children and the results of nested
	 * CompoundExpression handlers, in document order.
	 */
	private ArrayList childConditions = new ArrayList();
	private ArrayList childCes = new ArrayList();

	private Descriptions descriptions;

	public CompoundExpressionHandler(ItemTypeCriteriaHandler parent,
			XMLReader read) {
		itemTypeCriteriaParent = parent;
		reader = read;
	}

	CompoundExpressionHandler(ActionsHandler parent, XMLReader read) {
		actionsParent = parent;
		reader = read;
	}

	CompoundExpressionHandler(RootHandler parent, XMLReader read) {
		rootParent = parent;
		reader = read;
	}

	CompoundExpressionHandler(NavigationNodeHandler parent, XMLReader read) {
		navigationNodeParent = parent;
		reader = read;
	}

	private CompoundExpressionHandler(CompoundExpressionHandler parent,
			XMLReader read) {
		selfParent = parent;
		reader = read;
	}

	public CompoundExpressionHandler(ViewHandler viewHandler, XMLReader read) {
		this.viewParent = viewHandler;
		this.reader = read;
	}

	/**
	 * Only the exact value "OR" selects OR, so an absent or other logicalOperation means AND; an
	 * absent defaultViewFilter leaves the flag false, and any value other than "yes" also gives
	 * false.
	 */
	void go(Attributes attributes) throws SAXException {
		id = attributes.getValue("name");
		reference = attributes.getValue("reference");
		bOr = "OR".equals(attributes.getValue("logicalOperation"));

		refBundle = Utility.getReferenceBundle(attributes);
		String defaultFilter = attributes.getValue("defaultViewFilter");
		if (defaultFilter != null) {
			setAsDefaultFilter = "yes".equals(defaultFilter);
		}
	}

	@Override
	public void startElement(String namespaceURI, String localName,
			String rawName, Attributes attributes) throws SAXException {
		if (inCondition) {
			Utility.throwUnknownElement("CompoundExpression", localName);
		}
		if (localName.equals("CompoundExpression")) {
			// The child handler receives all events until its own end tag, then calls
			// done(CompoundExpression), which appends its result to childCes and hands events back
			// here.
			CompoundExpressionHandler che = new CompoundExpressionHandler(this,
					reader);
			reader.setContentHandler(che);
			che.go(attributes);
		} else if (localName.equals("Expression")) {
			inCondition = true;
			cName = attributes.getValue("name");
			cValue = attributes.getValue("value");
			String str = attributes.getValue("comparator");
			// The comparator is looked up before the empty checks below run, so an absent
			// comparator reaches getEnumFromString as null.
			cCom = ComparatorEnum.getEnumFromString(str);

			Utility.checkEmpty("CompoundExpression", "name", cName);
			Utility.checkEmpty("CompoundExpression", "value", cValue);
			Utility.checkEmpty("CompoundExpression", "comparator", str);
		} else if (localName.equals("Descriptions")) {
			inCondition = false;
			DescriptionsHandler dh = new DescriptionsHandler((IDescriptionsParent) this, reader);
			dh.go(attributes);
			reader.setContentHandler(dh);
		} else {
			Utility.throwUnknownElement("CompoundExpression", localName);
		}
	}

	@Override
	public void endElement(String namespaceURI, String localName, String rawName)
			throws SAXException {
		if (localName.equals("Expression")) {
			if (!inCondition) {
				Utility.throwUnknownElement("Expression", localName);
			}
			inCondition = false;
			Expression c = new Expression(cName, cValue, cCom);
			childConditions.add(c);
			cName = cValue = null;
			cCom = null;
		} else if (localName.equals("CompoundExpression")) {
			if (inCondition) {
				Utility.throwUnknownElement("CompoundExpression", localName);
			}

			if (descriptions == null && refBundle != null) {
				descriptions = getDescriptions(refBundle);
				if (descriptions == null || descriptions.isShared()) {
					// keep the bundle reference
				} else {
					refBundle = null;
				}
			} else {
				refBundle = null;
			}

			// A referenced expression takes a copy of the target and overrides its name, bundle,
			// descriptions, reference and operator; Expression and nested elements collected here
			// are not used. If the lookup finds nothing, null is handed to the parent.
			if (reference != null) {
				this.ceRet = getCompoundExpression(reference);
				if (this.ceRet != null) {
					this.ceRet.setName(id);
					this.ceRet.setReferenceBundle(refBundle);
					this.ceRet.setDisplayNames(descriptions);
					this.ceRet.setRefCompoundExpression(reference);
					this.ceRet.setOr(bOr);
				}
			} else {
				this.ceRet = new CompoundExpression(id, childConditions,
						childCes, descriptions, refBundle, bOr);
			}
			if (this.ceRet != null) {
				this.ceRet.setDefaultFilter(setAsDefaultFilter);
			}
			// The result goes to the first parent that is set, in this order. A root parent gets
			// nothing here and only receives the map at the CompoundExpressions end tag, while a
			// view parent also gets the expression as its default when the flag is set.
			if (selfParent != null) {
				selfParent.done(this.ceRet);
			} else if (itemTypeCriteriaParent != null) {
				itemTypeCriteriaParent.done(this.ceRet);
			} else if (actionsParent != null) {
				actionsParent.done(this.ceRet);
			} else if (viewParent != null) {
				if(setAsDefaultFilter) {
					viewParent.setDefault(ceRet);
				}
				viewParent.done(this.ceRet);
			} else if (navigationNodeParent != null) {
				 navigationNodeParent.done(this.ceRet);
			}

			// Clears per-element state once the result has been handed off.
			id = null;
			reference = null;
			this.ceRet = null;
			childConditions = null;
			childCes = null;
			descriptions = null;
			refBundle = null;
			setAsDefaultFilter = false;

		} else if (localName.equals("CompoundExpressions")) {
			// for Root handler
			int size = childCes.size();
			HashMap hm = new HashMap(size);
			for (int i = 0; i < size; i++) {
				CompoundExpression child = (CompoundExpression) childCes.get(i);
				String childId = child.getName();
				if (childId != null && childId.trim().length() > 0) {
					hm.put(childId, child);
				}
			}
			if (rootParent != null) {
				rootParent.done(this, hm);
			}
		} else {
			Utility.throwUnknownElement("CompoundExpression", localName);
		}
	}

	/**
	 * Asks the parent that is set for the expression and returns a clone, so the setters applied
	 * at the end tag do not change the shared original. A nested handler returns its parent's
	 * result directly, because that result is already a clone. The root parent is not asked, so a
	 * reference with a root parent yields null. If cloning fails, the error is logged and the
	 * original is returned.
	 */
	private CompoundExpression getCompoundExpression(String reference) {
		CompoundExpression ret = null;
		if (itemTypeCriteriaParent != null) {
			ret = itemTypeCriteriaParent.getCompoundExpression(reference);
		} else if (viewParent != null) {
			ret = viewParent.getCompoundExpression(reference);
		} else if (selfParent != null) {
			return selfParent.getCompoundExpression(reference);
		} else if (actionsParent != null) {
			ret = actionsParent.getCompoundExpression(reference);
		} else if (navigationNodeParent != null) {
			ret = navigationNodeParent.getCompoundExpression(reference);
		}

		try {
			return (ret != null) ? (CompoundExpression) ret.clone() : ret;
		} catch (CloneNotSupportedException e) {
			location.infoT("Cloning error for CompoundExpression:<"+ reference
					+ ">");
			Logger.logException(location, Logger.CONFIG, e);
		}

		return ret;
	}

	/**
	 * Uses the same parent chain as getCompoundExpression and also asks the root parent; it
	 * returns null when no parent is set.
	 */
	private Descriptions getDescriptions(String refBundle) {
		if (itemTypeCriteriaParent != null) {
			return itemTypeCriteriaParent.getDescriptions(refBundle);
		} else if (viewParent != null) {
			return viewParent.getDescriptions(refBundle);
		} else if (selfParent != null) {
			return selfParent.getDescriptions(refBundle);
		} else if (actionsParent != null) {
			return actionsParent.getDescriptions(refBundle);
		} else if (rootParent != null) {
			return rootParent.getDescriptions(refBundle);
		} else if (navigationNodeParent != null) {
			return navigationNodeParent.getDescriptions(refBundle);
		}
		return null;
	}

	private void done(CompoundExpression c) {
		this.childCes.add(c);
		reader.setContentHandler(this);
	}

	public void done(Descriptions d) {
		this.descriptions = d;
		reader.setContentHandler(this);
	}

	/**
	 * Null array entries are skipped, so the output can hold fewer elements than the array.
	 */
	public static Element toDom(Document document,
			CompoundExpression[] compoundExpressions) {
		Element ret = document.createElement("CompoundExpressions");
		for (int i = 0; i < compoundExpressions.length; i++) {
			CompoundExpression ce = compoundExpressions[i];
			if (ce != null) {
				Element element = toDom(document, ce);
				ret.appendChild(element);
			}
		}

		return ret;
	}

	/**
	 * name and reference are written only when they are not blank, while logicalOperation and
	 * defaultViewFilter are always written. A referenced expression gets no Expression or nested
	 * children, matching parsing, where its content comes from the target. Descriptions are
	 * inlined only when there is no reference bundle.
	 */
	public static Element toDom(Document document, CompoundExpression ce) {
		Element ret = document.createElement("CompoundExpression");
		boolean isReferenceExpression = false;

		String id = ce.getName();
		if (id != null && id.trim().length() > 0) {
			ret.setAttribute("name", id);
		}

		String ref = ce.getRefCompoundExpression();
		if (ref != null && ref.trim().length() > 0) {
			ret.setAttribute("reference", ref);
			isReferenceExpression = true;
		}

		if (ce.isOr()) {
			ret.setAttribute("logicalOperation", "OR");
		} else {
			ret.setAttribute("logicalOperation", "AND");
		}

		String txt = ce.isDefaultFilter() ?
               "yes" 
             : "no";
		ret.setAttribute("defaultViewFilter", txt);

		String bundle = ce.getReferenceBundle();

		if (!isReferenceExpression) {
			Expression[] conditions = ce.getExpressions();
			if (conditions != null && conditions.length > 0) {
				for (int i = 0; i < conditions.length; i++) {
					Expression tmp = conditions[i];
					Element oneCon = document.createElement("Expression");
					oneCon.setAttribute("name", tmp.getName());
					oneCon.setAttribute("value", tmp.getValue());
					oneCon.setAttribute("comparator", tmp.getComparator()
							.getValue());

					ret.appendChild(oneCon);
				}
			}

			CompoundExpression[] ces = ce.getCompoundExpressions();
			if (ces != null) {
				for (int i = 0; i < ces.length; i++) {
					CompoundExpression expression = ces[i];
					Element tmp = toDom(document, expression);
					ret.appendChild(tmp);
				}
			}
		}
		if (bundle == null) {
			Descriptions ds = ce.getDisplayNames();
			if (ds != null) {
				Element tmp = DescriptionsHandler.toDom(document, ds);
				ret.appendChild(tmp);
			}
		} else {
			Utility.setReferenceBundle(ret, bundle);
		}

		return ret;
	}

	/**
	 * The format version is written as the first byte of each expression; fromStream treats a zero
	 * byte as a null expression.
	 */
	private static byte version = 10;

	/**
	 * Layout: version byte, name, reference, OR flag, default flag, bundle, condition count with
	 * name, value and comparator per condition, child count with each child written recursively,
	 * and then descriptions only when the bundle is null. A null expression, top-level or child,
	 * is a single zero byte.
	 */
	public static void toStream(ObjectOutputStream out, CompoundExpression ce)
			throws IOException {
		if (ce != null) {
			out.writeByte(version);
			Utility.serialize(out, ce.getName());
			Utility.serialize(out, ce.getRefCompoundExpression());

			Utility.serialize(out, ce.isOr());
			Utility.serialize(out, ce.isDefaultFilter());
			String bundle = ce.getReferenceBundle();
			Utility.serialize(out, bundle);

			Expression[] conditions = ce.getExpressions();
			if (conditions != null && conditions.length > 0) {
				out.writeInt(conditions.length);
				for (int i = 0; i < conditions.length; i++) {
					Expression tmp = conditions[i];
					Utility.serialize(out, tmp.getName());
					Utility.serialize(out, tmp.getValue());
					Utility.serialize(out, tmp.getComparator().getValue());
				}
			} else {
				out.writeInt(0);
			}

			CompoundExpression[] ces = ce.getCompoundExpressions();
			if (ces == null) {
				out.writeInt(0);
			} else {
				out.writeInt(ces.length);
				for (int i = 0; i < ces.length; i++) {
					CompoundExpression expression = ces[i];
					toStream(out, expression);
				}
			}
			if (bundle == null) {
				DescriptionsHandler.toStream(out, ce.getDisplayNames());
			}

		} else {
			out.writeByte((byte) 0);
		}
	}

	/**
	 * Reads fields in toStream's order. A version below 10 has no name or reference, and a version
	 * of 1 has no default flag. When a bundle name is present, the descriptions are taken from
	 * descs and are null if that key is missing.
	 */
	public static CompoundExpression fromStream(ObjectInputStream in, Map descs)
			throws IOException {
		byte streamVersion = in.readByte();
		if (streamVersion == 0) {
			return null;
		}

		String name = null;
		String reference = null;
		if (streamVersion >= 10) {
			name = Utility.deserializeString(in);
			reference = Utility.deserializeString(in);
		}

		boolean bOr = Utility.deserializeBoolean(in);

		boolean bDefault = false;
		if (streamVersion > 1) {
			bDefault = Utility.deserializeBoolean(in);
		}

		String bundle = Utility.deserializeString(in);

		int cnt = in.readInt();
		ArrayList conditions = new ArrayList(cnt);
		for (int j = 0; j < cnt; j++) {
			conditions
					.add(new Expression(Utility.deserializeString(in), Utility
							.deserializeString(in), ComparatorEnum
							.getEnumFromString(Utility
									.deserializeString(in))));
		}

		cnt = in.readInt();
		ArrayList ces = new ArrayList(cnt);
		for (int j = 0; j < cnt; j++) {
			ces.add(fromStream(in, descs));
		}

		Descriptions ds = null;
		if (bundle == null) {
			ds = DescriptionsHandler.fromStream(in);
		} else {
			ds = (Descriptions) descs.get(bundle);
		}
		CompoundExpression ce = new CompoundExpression(name, conditions, ces,
				ds, bundle, bOr);
		ce.setRefCompoundExpression(reference);
		ce.setDefaultFilter(bDefault);

		return ce;
	}

}
