/*
 * Stand-in for the checker framework's XMLParseException (com.sap.tc.jtools.util.xml): thrown by
 * XMLTool when a stream is no well-formed XML.
 */
package com.sap.tc.jtools.util.xml;

public class XMLParseException extends Exception {

	private static final long serialVersionUID = 1L;

	public XMLParseException(String message) {
		super(message);
	}

	public XMLParseException(String message, Throwable cause) {
		super(message, cause);
	}
}
