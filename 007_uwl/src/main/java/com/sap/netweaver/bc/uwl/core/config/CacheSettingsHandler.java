package com.sap.netweaver.bc.uwl.core.config;

import com.sap.netweaver.bc.uwl.config.CacheSettings;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class CacheSettingsHandler extends DefaultHandler {

  /**
   * The parent ItemType
   */
  private ItemTypeHandler parent;

  /**
   * The XML parser
   */
  private XMLReader reader;

  public CacheSettingsHandler(ItemTypeHandler parent, XMLReader read) {
    this.parent = parent;
    reader = read;
  }

  /**
   * Get the requested cache type: 0 default, 1 session, 2 numeric period, 3 final
   * 
   * @param s
   *            The configured cache value
   */
  static byte getCacheType(String s) {
    // A missing attribute gives type 0, the same as "default". Any string not recognised gives
    // type 2, and the caller parses it as an integer: "300" gives 2 and then 300, while "abc"
    // gives 2 and then fails to parse.
    if (s == null)
      return 0;
    if ("session".equals(s))
      return 1;
    if ("final".equals(s)) {
      return 3;
    }
    if ("default".equals(s)) {
      return 0;
    }
    return 2;
  }

  private int refreshTime = 0;

  private byte refreshType;

  private int expiryTime = 0;

  private byte expiryType;

  void go(Attributes attributes) throws SAXException {
    String s = attributes.getValue("refreshPeriod");
    refreshType = getCacheType(s);
    // not allowed
    if (refreshType == 3) {
      // "final" is accepted for expiryTime but rejected for refreshPeriod.
      throw new SAXException(" final validity not supported for ItemTypes cache settings");
    }
    if (2 == refreshType) {
      try {
        // A number is parsed only for type 2, so for other types refreshTime stays 0.
        refreshTime = Integer.parseInt(s);
      } catch (NumberFormatException ex) {
        throw new SAXException(ex.getMessage());
      }
    }

    s = attributes.getValue("expiryTime");
    expiryType = getCacheType(s);

    if (2 == expiryType) {
      try {
        expiryTime = Integer.parseInt(s);
      } catch (NumberFormatException ex) {
        throw new SAXException(ex.getMessage());
      }
    }
  }

  public void startElement(String namespaceURI, String localName, String rawName,
      Attributes attributes) throws SAXException {
    // Every start element seen while this handler is active is rejected, because Caching must have
    // no children.
    Utility.throwUnknownElement("Caching", localName);
  }

  public void endElement(String namespaceURI, String localName, String rawName) throws SAXException {
    if ("Caching".equals(localName)) {
      CacheSettings cs =
          new CacheSettings(refreshType, refreshTime, expiryType, expiryTime);
      parent.done(cs);
    } else {
      Utility.throwUnknownElement("Caching", localName);
    }
  }

  /**
   * Write the Cache Settings to the DOM.
   * 
   * @param cs
   *            The cache settings
   * @return The translated DOM element
   */
  public static Element toDom(Document document, CacheSettings cs) {
    Element elem = document.createElement("Caching");
    String v;
    // go never produces a final refresh type, so only session, default or a number are written
    // here.
    if (cs.sessionRefresh()) {
      v = "session";
    } else if (cs.defaultRefresh()) {
      v = "default";
    } else {
      v = "" + cs.getRefreshPeriod();
    }
    elem.setAttribute("refreshPeriod", v);

    if (cs.sessionExpiry()) {
      v = "session";
    } else if (cs.defaultExpiry()) {
      v = "default";
    } else if (cs.finalExpiry()) {
      v = "final";
    } else {
      // A numeric expiry such as 600 is written as "600", and getCacheType reads it back as type
      // 2.
      v = "" + cs.getExpiryTime();
    }
    elem.setAttribute("expiryTime", v);

    return elem;
  }

}
