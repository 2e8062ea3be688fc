package com.sap.netweaver.bc.uwl.core.config;

import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.CacheSettings;
import com.sap.netweaver.bc.uwl.config.CompoundExpression;
import com.sap.netweaver.bc.uwl.config.CustomAttributes;
import com.sap.netweaver.bc.uwl.config.Descriptions;
import com.sap.netweaver.bc.uwl.config.ItemType;
import com.sap.netweaver.bc.uwl.config.ItemTypeCriteria;
import com.sap.netweaver.bc.uwl.config.MenuItemCollection;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Object implementing SAX handler for the <code>ItemType</code> tag.
 * */
public class ItemTypeHandler extends DefaultHandler {
	/**
	 * Item type name.
	 * */
	private String name;

	/**
	 * Connector.
	 * */
	private String connector;

	/**
	 * Default view.
	 * */
	private String defaultView;

   /**
    * Holder for <code>CacheSettings </code> object.
    * */
   private CacheSettings cacheSettings;

   /**
    * ItemTypeCriteria.
    * */
	private ItemTypeCriteria criteria;

	/**
	 * Custom attributes .
	 * */
	private CustomAttributes[] boAttrs;

	/**
	 * Actions.
	 * */
	private Action[] actions;

	/**
	 * Default action.
	 * */
	private String defaultAction;

	/**
	 * Flag for storing user.
	 * */
	private boolean resolveUserBeforeStorage;

	/**
	 * Execution mode.
	 * */
	private String execMode;

	/**
	 * Menu Item collection.
	 * */
	private MenuItemCollection mic;

	/**
	 * Parent handler.
	 * */
	private RootHandler parent = null;

	/**
	 * XML Reader.
	 * */
	private XMLReader reader = null;

	/**
	 * UWL root item name. All item types should start with this.
	 * */
	private static final String ROOT_ITEM_NAME = "uwl";

	/**
	 * Constructor.
	 * @param parent Parent handler to report result to.
	 * @param xmlReader XML reader. Configured with parent as handler.
	 * */
	public ItemTypeHandler(RootHandler parent, XMLReader xmlReader) {
		this.parent = parent;
		this.reader = xmlReader;
	}

	/**
	 * Entry call.
	 * @param attributes Attributes.
	 * @throws SAXException SAX Exception.
	 * */
	public void go(Attributes attributes) throws SAXException {
		name = attributes.getValue("name");
		Utility.checkEmpty("ItemType", "name", name);
		// The name must match the "uwl" root type, so every item type sits below it; anything else
		// stops the parse.
		boolean valid = ItemType.matchType(name, ROOT_ITEM_NAME);
		if (!valid) {
			throw new SAXException(" Item type name should start with <"
					+ ROOT_ITEM_NAME + "> but it has <" + name + ">");
		}
		connector = attributes.getValue("connector");
		Utility.checkEmpty("ItemType", "connector", connector);
		defaultView = attributes.getValue("defaultView");
		defaultAction = attributes.getValue("defaultAction");
		if (defaultAction == null || defaultAction.length() == 0) {
			defaultAction = Action.DEFAULT_ACTION;
		}

		execMode = attributes.getValue("executionMode");
		// Only the exact value "yes" turns this on; any other value, or none, leaves it false.
		resolveUserBeforeStorage = "yes"
				.equals(attributes.getValue("resolveUserBeforeStorage"));

	}

	/**
	 * Overriding startElement handler.
	 * @param namespaceURI   URI for namespace, not used.
	 * @param localName      Shortname of tag.
	 * @param rawName        FUll name of tag.
	 * @param attributes     Attributes.
	 * @throws SAXException  SAX exception.
	 * */
	public void startElement(String namespaceURI, String localName,
			String rawName, Attributes attributes) throws SAXException {
		// Each known child tag gets its own handler that takes over the reader and reports back
		// through one of the done() overloads, which hands control back here.
		if ("CustomAttributes".equals(localName)) {
			BOAttributesHandler h = new BOAttributesHandler(this, reader);
			h.go(attributes);
			reader.setContentHandler(h);
		} else if ("Caching".equals(localName)) {
			CacheSettingsHandler eh = new CacheSettingsHandler(this, reader);
			eh.go(attributes);
			reader.setContentHandler(eh);
		} else if ("ItemTypeCriteria".equals(localName)) {
			ItemTypeCriteriaHandler eh = new ItemTypeCriteriaHandler(this,
					reader);
			eh.go(attributes);
			reader.setContentHandler(eh);
		} else if ("Actions".equals(localName)) {
			ActionsHandler eh = new ActionsHandler(this, reader);
			eh.go(attributes);
			reader.setContentHandler(eh);
		} else if ("Menu".equals(localName)) {
			MenuItemHandler eh = new MenuItemHandler(this, reader);
			eh.go(attributes);
			reader.setContentHandler(eh);
		} else {
			throw new SAXException(" Invalid Tag " + localName);
		}
	}

	/**
	 * Overriding endElement handler.
	 * @param namespaceURI   URI for namespace, not used.
	 * @param localName      Shortname of tag.
	 * @param rawName        FUll name of tag.
	 * @throws SAXException  SAX Exception.
	 * */
	public void endElement(String namespaceURI, String localName, String rawName)
			throws SAXException {
		// Any closing tag other than ItemType is rejected; a child tag's end is handled by its own
		// handler before control returns.
		if (localName.equals("ItemType") == false) {
			Utility.throwUnknownElement("ItemType", localName);
		}
		// Children that never appeared stay null in the built ItemType, except defaultAction,
		// which go() always fills.
		ItemType it = new ItemType(name, connector, criteria, boAttrs, actions,
				defaultAction, cacheSettings, defaultView, execMode, mic);
		parent.done(it);
	}

	/**
	 * Complete hand off, convey results.
	 * */
	private void done() {
		// Shared tail of every done() overload: hands the reader back so later child tags and the
		// closing ItemType tag arrive here.
		reader.setContentHandler(this);
	}

	/**
	 * Complete hand off, convey results.
	 * @param c ItemTypeCriteria.
	 * */
	public void done(ItemTypeCriteria c) {
		criteria = c;
		done();
	}

	/**
	 * Complete hand off, convey results.
	 * @param boA CustomAttributes.
	 * */
	public void done(CustomAttributes[] boA) {
		boAttrs = boA;
		done();
	}

    /**
     * Complete hand off, convey results.
     * @param cs CacheSettings
     * */
	public void done(CacheSettings cs) {
		cacheSettings = cs;
		done();
	}

	/**
	 * Complete hand off, convey results.
	 * @param a Action array.
	 * */
	public void done(Action[] a) {
		actions = a;
		done();
	}

	/**
	 * Complete hand off, convey results.
	 * @param c MenuItemCollection.
	 * */
	public void done(MenuItemCollection c) {
		mic = c;
		done();
	}

	/**
	 * Helper method.
	 * @param document Document.
	 * @param one      ItemType.
	 * @return Element. Element generated from ItemType.
	 * */
	public static Element toDom(Document document, ItemType one) {
		Element elem = document.createElement("ItemType");
		// The name is set directly, since go() rejects an item type without one.
		elem.setAttribute("name", one.getName());
		Utility.fillNonNull(elem, "connector", one.getConnector());
		Utility.fillNonNull(elem, "defaultView", one.getViewName());
		Utility.fillNonNull(elem, "defaultAction", one.getDefaultAction());
		Utility.fillNonNull(elem, "executionMode", one.getExecutionMode());

		// Caching
		CacheSettings cs = one.getCacheSettings();
		if (cs != null) {
			Element c = CacheSettingsHandler.toDom(document, cs);
			elem.appendChild(c);
		}

		ItemTypeCriteria itc = one.getCriteria();
		if (itc != null) {
			Element itcElem = ItemTypeCriteriaHandler.toDom(document, itc);
			elem.appendChild(itcElem);
		}
		CustomAttributes[] boas = one.getCustomAttributes();
		// Empty arrays and empty menus are skipped the same way as null ones, so they produce no
		// element.
		if (boas != null && boas.length > 0) {
			Element boaElem = BOAttributesHandler.toDom(document, boas);
			elem.appendChild(boaElem);
		}
		Action[] acs = one.getActions();
		if (acs != null && acs.length > 0) {
			Element actsElem = ActionsHandler.toDom(document, acs);
			elem.appendChild(actsElem);
		}
		MenuItemCollection mc = one.getMenuItemCollection();
		if (mc != null && mc.size() > 0) {
			Element actsElem = MenuItemHandler.toDom(document, mc);
			elem.appendChild(actsElem);
		}
		return elem;
	}

	/**
	 * Validate the item type stored.
	 * @param itemType ItemType.
	 * @throws UWLException UWL Exception.
	 * */
	public static void validate(ItemType itemType) throws UWLException {
		// Should not be null anywhere
		String name = itemType.getName();
		// defaultView is required here even though go() accepts it as absent, so a parsed item
		// type without it fails validation.
		SchemaValidator.assertNotNull("name", name);
		SchemaValidator.assertNotNull("connector", itemType.getConnector());
		SchemaValidator.assertNotNull("defaultView", itemType.getViewName());
		String defAction = itemType.getDefaultAction();
		SchemaValidator.assertNotNull("defaultAction", defAction);

		//Custom attributes can be null
		CustomAttributes[] cus = itemType.getCustomAttributes();
		if (cus != null && cus.length > 0) {
			BOAttributesHandler.validate(cus);
		}
		//Actions can be null
		Action[] actions = itemType.getActions();
		// An empty actions array is still passed to validation, unlike empty custom attributes.
		if (actions != null) {
			ActionsHandler.validate(actions);
		}
	}

	/**
	 * 
	 * @param ref Reference bundle name.
	 * @return Descriptions
	 */
	public Descriptions getDescriptions(String ref) {
		if (parent != null) {
			return parent.getDescriptions(ref);
		} else {
			return null;
		}
	}

	/**
	 * Get action for reference.
	 * @param ref Action reference.
	 * @return Action, 
	 */
	public Action getAction(String ref) {
		if (parent != null) {
			return parent.getAction(ref);
		} else {
			return null;
		}
	}

	/**
	 * 
	 * @param name Compound expression name.
	 * @return CompoundExpression
	 */
	public CompoundExpression getCompoundExpression(String name) {
		CompoundExpression aRet = null;
		if (parent != null) {
			aRet = parent.getCompoundExpression(name);
		}
		return aRet;
	}
}
