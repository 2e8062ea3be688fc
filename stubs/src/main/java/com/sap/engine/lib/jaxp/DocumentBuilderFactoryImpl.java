/* Stand-in for the engine's XML parser factory (com.sap.engine.lib.jaxp): hands on to the JDK's parser. */
package com.sap.engine.lib.jaxp;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

public class DocumentBuilderFactoryImpl extends DocumentBuilderFactory {
	private final DocumentBuilderFactory jdk = DocumentBuilderFactory.newDefaultInstance();

	/**
	 * XInclude awareness and a schema set here are not passed on, so builders ignore them, unlike
	 * JAXP factories.
	 */
	public DocumentBuilder newDocumentBuilder() throws ParserConfigurationException {
		jdk.setNamespaceAware(isNamespaceAware());
		jdk.setValidating(isValidating());
		jdk.setIgnoringElementContentWhitespace(isIgnoringElementContentWhitespace());
		jdk.setExpandEntityReferences(isExpandEntityReferences());
		jdk.setIgnoringComments(isIgnoringComments());
		jdk.setCoalescing(isCoalescing());
		return jdk.newDocumentBuilder();
	}

	public void setAttribute(String name, Object value) {
		jdk.setAttribute(name, value);
	}

	public Object getAttribute(String name) {
		return jdk.getAttribute(name);
	}

	public void setFeature(String name, boolean value) throws ParserConfigurationException {
		jdk.setFeature(name, value);
	}

	public boolean getFeature(String name) throws ParserConfigurationException {
		return jdk.getFeature(name);
	}
}
