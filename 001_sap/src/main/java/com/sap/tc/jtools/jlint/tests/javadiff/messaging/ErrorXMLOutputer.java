package com.sap.tc.jtools.jlint.tests.javadiff.messaging;

import com.sap.tc.jtools.jlint.jom.interfaces.Traversable;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

/**
 * Writes reported errors as XML to a writer.
 */
public class ErrorXMLOutputer implements ErrorReporter {

	private int counter = 0;
	private int except_counter = 0;
	private BufferedWriter output = null;

	public static final String EXCEPTION_ELEMENT = "exception";
	public static final String WARN_ELEMENT = "warning";
	public static final String WARN_ATTR_TARGET = "target";
	public static final String WARN_ATTR_ID = "id";
	public static final String WARN_ATTR_MSG_KEY = "msgKey";
	public static final String WARN_DETAIL = "properties";
	public static final String WARN_DETAIL_SINGLE = "prop";
	public static final String DETAIL_KEY = "propKey";
	public static final String DETAIL_VALUE = "value";

	public ErrorXMLOutputer(BufferedWriter output) {
		this.output = output;
	}
	
	public void reportException(Exception e, String filename) {
		except_counter++;
		try {
			startElement(EXCEPTION_ELEMENT, false);
			writeAttribute(WARN_ATTR_ID, except_counter + "");
			// The message is written escaped; a null message is written as empty text.
			closeStartElement();
			output.write(escape(e.getMessage()));
			endElement(EXCEPTION_ELEMENT);
			output.newLine();
		} catch (IOException e1) {
			// there is nothing that can be done to handle this exception
			throw new RuntimeException(e1.getMessage());
		}
	}

	/**
	 * Don't use this method.
	 * @see ErrorReporter#reportError(java.lang.String, java.util.Properties, com.sap.tc.jtools.jlint.jom.interfaces.Traversable)
	 */
	public void reportError(String key, Properties params, Traversable node) {
		throw new RuntimeException();
	}

	/**
	 * @see ErrorReporter#reportError(java.lang.String, java.util.Properties, java.lang.String, com.sap.tc.jtools.jlint.jom.interfaces.Traversable)
	 */
	public void reportError(String key, Properties params, String target_class, Traversable node) {
		
		counter++;
		
		try {

			// write the start element of the error
			startElement(WARN_ELEMENT, false);
			writeAttribute(WARN_ATTR_ID, counter + "");
			writeAttribute(WARN_ATTR_MSG_KEY, key);
			writeAttribute(WARN_ATTR_TARGET, target_class);
			closeStartElement();
			// write the error details
			startElement(WARN_DETAIL, true);
			Set<Object> keys = params.keySet();
			Iterator<Object> it_key = keys.iterator();
			while (it_key.hasNext()) {
				startElement(WARN_DETAIL_SINGLE, true);
				String k = (String) it_key.next();
				String value = params.getProperty(k);
				startElement(DETAIL_KEY, true);
				// here sth. might need to be done about the re-replacing of
				// special characters
				output.write(escape(k));
				endElement(DETAIL_KEY);
				startElement(DETAIL_VALUE, true);
				// Keys and values are written escaped; a null value is written as empty text.
				output.write(escape(value));
				endElement(DETAIL_VALUE);
				endElement(WARN_DETAIL_SINGLE);	
			}
			endElement(WARN_DETAIL);
			
			// write end tag of the error
			endElement(WARN_ELEMENT);
			output.newLine();
			
		} catch (IOException e1) {
			// there is nothing that can be done to handle this exception
			throw new RuntimeException(e1.getMessage());
		}
	}

	/**
	 * Don't use this method.
	 * @see ErrorReporter#reportError(java.lang.String, java.util.Properties)
	 */
	public void reportError(String key, Properties params) {
		throw new RuntimeException();
	}

	/**
	 * Writes the opening tag of an element to the XML file.
	 * @param elem_name The name of the element that is to be opened.
	 * @param close Determines if the tag should be closed or not.
	 * @throws IOException in case of problems writing to the XML file.
	 */
	private void startElement(final String elem_name, boolean close) throws IOException {
		output.write("<");
		output.write(elem_name);
		if (close) {
			output.write(">");
		}
	}

	private void closeStartElement() throws IOException {
		output.write(">");
	}

	private static String escape(final String text) {
		if (text == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	/**
	 * Writes the closing tag of an element to the XML file.
	 * @param elem_name The name of the element that is to be closed.
	 * @throws IOException in case of problems writing to the XML file.
	 */
	private void endElement(final String elem_name) throws IOException {
		output.write("<");
		output.write("/");
		output.write(elem_name);
		output.write(">");
	}

	private void writeAttribute(final String name, final String value) throws IOException {
		output.write(" ");
		output.write(name);
		output.write("=\"");
		output.write(escape(value));
		output.write("\"");
	}
	
}
