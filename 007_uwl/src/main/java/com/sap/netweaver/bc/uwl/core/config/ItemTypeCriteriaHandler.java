package com.sap.netweaver.bc.uwl.core.config;

import com.sap.netweaver.bc.uwl.config.CompoundExpression;
import com.sap.netweaver.bc.uwl.config.Descriptions;
import com.sap.netweaver.bc.uwl.config.ItemTypeCriteria;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Object implementing SAX handler for the <code>ItemTypeCriteria</code> tag.
 * */
public class ItemTypeCriteriaHandler extends DefaultHandler {
	/**
	 * Parent handler to return result to.
	 * */
	private ItemTypeHandler parent = null;

	/**
	 * XML reader.
	 * */
	private XMLReader reader = null;

	/**
	 * Temporary holding place of <code>CompoundExpression</code> object.
	 * */
	private CompoundExpression ce = null;

	/**
	 * system ID
	 * */
	private String systemId;

	/**
	 * External type of the item.
	 * */
	private String extlType;

	/**
	 * Connector for extnernal type.
	 * */
	private String connector;

	/**
	 * Constructor.
	 * @param parent Parent handler to report result to.
	 * @param xmlReader XMLReader. XML Reader with parent as handler.
	 * */
	public ItemTypeCriteriaHandler(ItemTypeHandler parent, XMLReader xmlReader) {
		this.parent = parent;
		this.reader = xmlReader;
	}

	/**
	 * Entry call for this handler.
	 * @param attributes Attributes
	 * @throws SAXException SAX exception.
	 * */
	public void go(Attributes attributes) throws SAXException {
		systemId = attributes.getValue("systemId");
		extlType = attributes.getValue("externalType");
		connector = attributes.getValue("connector");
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
		// Only CompoundExpression may appear inside ItemTypeCriteria; the child handler takes over
		// the reader until it calls done(CompoundExpression) back on this handler.
		if (localName.equals("CompoundExpression")) {
			CompoundExpressionHandler che = new CompoundExpressionHandler(this,
					reader);
			reader.setContentHandler(che);
			che.go(attributes);
		} else {
			Utility.throwUnknownElement("ItemTypeCriteria", localName);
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
		// The closing ItemTypeCriteria tag builds the result; ce stays null when no
		// CompoundExpression child was read.
		if (localName.equals("ItemTypeCriteria")) {
			ItemTypeCriteria it;
			// Attribute values are null when absent in the XML, since go() reads them without
			// defaults or checks.
			it = new ItemTypeCriteria(extlType, systemId, connector, ce);
			parent.done(it);
		} else {
			Utility.throwUnknownElement("ItemTypeCriteria", localName);
		}
	}

	/**
	 * Complete hand off, convey results.
	 * @param c CompoundExpression.
	 * */
	public void done(CompoundExpression c) {
		// Restoring this handler is what lets the closing ItemTypeCriteria tag reach endElement
		// here; without it the child handler would keep receiving events.
		ce = c;
		reader.setContentHandler(this);
	}

	/**
	 * Helper method.
	 * @param document Document.
	 * @param itc      ItemTypeCriteria.
	 * @return Element. Element generated from itc.
	 * */
	public static Element toDom(Document document, ItemTypeCriteria itc) {
		Element elem = document.createElement("ItemTypeCriteria");
		Utility.fillNonNull(elem, "systemId", itc.getSystemId());
		Utility.fillNonNull(elem, "externalType", itc.getExternallType());
		Utility.fillNonNull(elem, "connector", itc.getConnectorName());
		CompoundExpression ce = itc.getCompoundExpression();
		// A criteria without a compound expression is written as a bare element with attributes
		// only.
		if (ce != null) {
			Element ceElem = CompoundExpressionHandler.toDom(document, ce);
			elem.appendChild(ceElem);
		}
		return elem;
	}

	/**
    *
    * @param ref Refrence bundle name.
    * @return Descriptions Localized descriptions.
    * */
   public Descriptions getDescriptions(String ref) {

      // Lookups are delegated up the handler chain; a handler without a parent answers null.
      if (parent != null) {
         return parent.getDescriptions(ref);
      } else {
         return null;
      }
   }

   /**
    * @param compoundExpressionName
    * @return CompoundExpression
    */
   public CompoundExpression getCompoundExpression(String compoundExpressionName) {

      CompoundExpression aRet = null;

      if (parent != null) {
         aRet = parent.getCompoundExpression(compoundExpressionName);
      }

      return aRet;
   }
}
