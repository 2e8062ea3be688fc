/*
 * SAX handler that turns each CHANGE element of a delta file into one entry of the given
 * DeltaFileAttributesList by passing the element's attributes to its createOneEntry method. The
 * current entry is held only between the opening and the closing CHANGE tag, so a nested CHANGE or
 * a closing CHANGE without an open one raises a RuntimeException. FILE, DATA and TEST tags are
 * accepted without action, and any other tag is printed as unhandled.
 */
package com.sap.tc.jtools.jlint.tests.javaapi.tests;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class HandlerDeltaFile2JLin extends DefaultHandler{
  private DeltaFileAttributesList        container   = null;
  /**
   * Non-null only while inside a CHANGE element.
   */
  private DeltaFileAttributes            deltaEntry = null;
  
  public HandlerDeltaFile2JLin(DeltaFileAttributesList result) {
    super();
    deltaEntry   = null;
    container = result; 
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attr) throws SAXException {
    super.startElement(uri, localName, qName, attr);
    if("CHANGE".equals(qName)){
      if(deltaEntry != null){
        throw new RuntimeException("something strange, nested change? ");
      }
      deltaEntry = container.createOneEntry(attr); 
    } else if("FILE".equals(qName) ||
              "DATA".equals(qName) ||
              "TEST".equals(qName)){
      
    } else {
      System.out.println("unhandled tag: " + qName);
    }
  }

  @Override
  public void endElement(String uri, String localName, String qName) throws SAXException {
    super.endElement(uri, localName, qName);
    if("CHANGE".equals(qName)){
      if(deltaEntry == null){
        throw new RuntimeException("something strange "); 
      }
      deltaEntry = null;
    } else if("FILE".equals(qName) ||
        "DATA".equals(qName) ||
        "TEST".equals(qName)){
      
    } else {
      System.out.println("unhandled tag: " + qName);
    }
  }

}
