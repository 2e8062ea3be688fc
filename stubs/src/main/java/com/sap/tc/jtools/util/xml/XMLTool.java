/*
 * Stand-in for the checker framework's XMLTool (com.sap.tc.jtools.util.xml): reads an XML stream
 * into a StructureTree and writes a StructureTree as an XML document. The JDK's DOM parser and
 * transformer do the XML work.
 */
package com.sap.tc.jtools.util.xml;

import com.sap.tc.jtools.util.structures.StructureTree;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class XMLTool {

	/**
	 * Root element to tree: attributes become parameters, own text (trimmed, null if empty) the text.
	 * Read failures of the stream are IOExceptions, anything else an XMLParseException.
	 */
	public static StructureTree parseStream(InputStream in) throws XMLParseException, IOException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			builder.setErrorHandler(null);
			Document doc = builder.parse(in);
			return toTree(doc.getDocumentElement());
		} catch (SAXException e) {
			throw new XMLParseException(e.getMessage(), e);
		} catch (ParserConfigurationException e) {
			throw new XMLParseException(e.getMessage(), e);
		}
	}

	private static StructureTree toTree(Element element) {
		StructureTree tree = new StructureTree(element.getTagName());
		NamedNodeMap attributes = element.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			Node attribute = attributes.item(i);
			tree.setParameter(attribute.getNodeName(), attribute.getNodeValue());
		}
		StringBuilder text = new StringBuilder();
		NodeList nodes = element.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				tree.addNewChild(toTree((Element) node));
			} else if (node.getNodeType() == Node.TEXT_NODE || node.getNodeType() == Node.CDATA_SECTION_NODE) {
				text.append(node.getNodeValue());
			}
		}
		String trimmed = text.toString().trim();
		tree.setText(trimmed.length() == 0 ? null : trimmed);
		return tree;
	}

	/** Writes the tree as the root element of a UTF-8 XML document; the stream stays open. */
	public static void writeDocument(StructureTree tree, OutputStream out) throws IOException {
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			doc.appendChild(toElement(doc, tree));
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
			transformer.transform(new DOMSource(doc), new StreamResult(out));
			out.flush();
		} catch (ParserConfigurationException e) {
			throw new IOException(e.getMessage(), e);
		} catch (TransformerException e) {
			throw new IOException(e.getMessage(), e);
		}
	}

	private static Element toElement(Document doc, StructureTree tree) {
		Element element = doc.createElement(tree.getTag());
		for (String name : tree.getParameterNames()) {
			element.setAttribute(name, tree.getParameter(name));
		}
		if (tree.getText() != null) {
			element.appendChild(doc.createTextNode(tree.getText()));
		}
		for (StructureTree child : tree.getChildren()) {
			element.appendChild(toElement(doc, child));
		}
		return element;
	}
}
