package com.sap.netweaver.bc.uwl.core.config;

import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Attribute;
import com.sap.netweaver.bc.uwl.config.CustomAttributes;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler for the CustomAttributes element. It collects one CustomAttributes per source, with
 * its Attribute children, and passes the array to the item type parent.
 */
public class BOAttributesHandler extends DefaultHandler {

  /** The parent */
  private ItemTypeHandler parent;

  /** The XML parser */
  private XMLReader reader;

  /**
   * Constructor
   * 
   * @param parent
   *            The parent
   * @param read
   *            The reader
   */
  public BOAttributesHandler(ItemTypeHandler parent, XMLReader read) {
    this.parent = parent;
    reader = read;
  }

  CustomAttributes boa;

  private List list = new ArrayList();

  private List tmpList;

  private static final Location location =
      Location.getLocation(BOAttributesHandler.class.getName());

  /**
   * This element carries no attributes this handler reads.
   */
  void go(Attributes attributes) throws SAXException {
    attributes.getLength();
  }

  /**
   * Called by the parser when a new XML element is encountered
   * 
   * @param namespaceURI
   *            The namespace URI
   * @param localName
   *            The element name
   * @param rawName
   *            The raw name of the XML element
   * @param attributes
   *            The attributes
   */
  public void startElement(String namespaceURI, String localName, String rawName,
      Attributes attributes) throws SAXException {
    if (localName.equals("CustomAttributeSource")) {
      String src = attributes.getValue("id");
      String id = attributes.getValue("objectIdHolder");
      String typ = attributes.getValue("objectType");

      Utility.checkEmpty("CustomAttributes", "id", src);

      // getCacheType gives 2 for any value other than null, "session", "final" or "default". A
      // non-numeric value such as "abc" therefore reaches parseInt and fails there.
      String s = attributes.getValue("cacheValidity");
      int cacheValidity = 0;
      byte validityType = CacheSettingsHandler.getCacheType(s);
      // 2: the validity is given as a number
      if (validityType == 2) {
        try {
          cacheValidity = Integer.parseInt(s);
        } catch (NumberFormatException ex) {
          location.debugT(ex.getMessage());
          // The parse error ends parsing as a SAXException.
          throw new SAXException(ex.getMessage());
        }
      }
      boa = new CustomAttributes(src, id, typ, null, validityType, cacheValidity);
      // Each source starts a new attribute list, so Attribute elements must appear inside a
      // source.
      tmpList = new ArrayList();
      list.add(boa);
    } else if ("Attribute".equals(localName)) {
      String name = attributes.getValue("name");
      String type = attributes.getValue("type");
      String dName = attributes.getValue("displayName");
      Attribute attribute = new Attribute(name, type, dName);
      tmpList.add(attribute);
    } else {
      Utility.throwUnknownElement("CustomAttributes", localName);
    }
  }

  /**
   * Handle the End of an element.
   * 
   * @param namespaceURI
   *            The namespace URI
   * @param localName
   *            The element name
   * @param rawName
   *            The raw name
   */
  public void endElement(String namespaceURI, String localName, String rawName) throws SAXException {
    // Attribute is fully handled at its start tag.
    if (localName.equals("Attribute")) {
      // attributes are fully handled in startElement
    } else if (localName.equals("CustomAttributeSource")) {
      // The collected attributes are attached when the source closes. The fields are then cleared
      // for the next source.
      boa.setAttributes(tmpList);
      tmpList = null;
      boa = null;
    } else if (localName.equals("CustomAttributes")) {
      CustomAttributes[] boas = new CustomAttributes[list.size()];
      list.toArray(boas);

      // The sources go to the parent in document order.
      parent.done(boas);
    } else {
      Utility.throwUnknownElement("CustomAttributes", localName);
    }
  }

  /**
   * Write the custom attributes definition to the DOM.
   * 
   * @param boasArray
   *            The attributes
   * @return The corresponding DOM element
   */
  public static Element toDom(Document document, CustomAttributes[] boasArray) {
    Element ret = document.createElement("CustomAttributes");
    for (int i = 0; i < boasArray.length; i++) {
      CustomAttributes boa = boasArray[i];
      Element oneSource = document.createElement("CustomAttributeSource");
      ret.appendChild(oneSource);
      oneSource.setAttribute("id", boa.getSource());
      oneSource.setAttribute("objectIdHolder", boa.getObjectIdHolder());
      oneSource.setAttribute("objectType", boa.getObjectType());
      String v;
      // Checked in the order default, session, final, else a number. These are the inverse of the
      // names getCacheType accepts.
      if (boa.defaultRefresh()) {
        v = "default";
      } else if (boa.sessionRefresh()) {
        v = "session";
      } else if (boa.finalRefresh()) {
        v = "final";
      } else {
        v = "" + boa.getRefreshPeriod();
      }
      oneSource.setAttribute("cacheValidity", v);

      Attribute[] attrs = boa.getAttributes();
      for (int j = 0; j < attrs.length; j++) {
        Attribute attribute = attrs[j];
        Element oneAttr = document.createElement("Attribute");
        oneAttr.setAttribute("name", attribute.getName());
        oneAttr.setAttribute("type", attribute.getType());
        // Only the default text of the display name is written.
        oneAttr.setAttribute("displayName", attribute.getDisplayName().getDefault());
        oneSource.appendChild(oneAttr);
      }
    }
    return ret;
  }

  /**
   * Validates the custom attribute sources and their attributes, e.g. prevents sources or
   * attributes with empty names
   * 
   * @param cus
   *            The custom attributes
   * @throws UWLException
   */
  public static void validate(CustomAttributes[] cus) throws UWLException {

    for (int i = 0; i < cus.length; i++) {
      CustomAttributes one = cus[i];
      SchemaValidator.assertNotNull("id", one.getSource());
      SchemaValidator.assertNotNull("objectId", one.getObjectType());
      SchemaValidator.assertNotNull("objectType", one.getObjectType());
      Attribute[] attrs = one.getAttributes();
      for (int j = 0; j < attrs.length; j++) {
        Attribute attribute = attrs[j];
        SchemaValidator.assertNotNull("name", attribute.getName());
        SchemaValidator.assertNotNull("displayName", attribute.getDisplayName());
      }
    }
  }
}
