/*
 * Reads an Eclipse API compatibility report through SAX callbacks and turns each delta element
 * into at most one written message. startElement opens a delta by copying its attributes into
 * _delta and clearing _arguments, then collects the value attributes of message_argument elements
 * inside it. endElement of the delta passes both to the converter, marks the result suppressed if
 * it is a known error, and writes it. _delta is the state the two callbacks share.
 */
package com.sap.netweaver.compatibility.eclipse2jlin;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler for an Eclipse API compatibility report
 * (&lt;deltas&gt;&lt;delta ...&gt;&lt;message_arguments&gt;&lt;message_argument value=""/&gt;...):
 * each delta is converted and, unless dropped, handed to the writer. Known errors are written
 * as suppressed.
 */
public class HandlerEclipse2JLin extends DefaultHandler {

	private boolean _debug;
	private IMessageWriter _writer;
	private MessageFlags _converter;
	private Properties _knownErrors;
	private boolean _verbose;
	private int _messageCount = 0;
	/** the delta element currently open, or null */
	private Attributes _delta = null;
	private List<String> _arguments = new ArrayList<String>();

	public HandlerEclipse2JLin(boolean debug, IMessageWriter writer, MessageFlags converter, Properties knownErrors, boolean verbose) {
		_debug = debug;
		_writer = writer;
		_converter = converter;
		_knownErrors = knownErrors;
		_verbose = verbose;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attr) throws SAXException {
		if ("delta".equals(qName)) {
			_messageCount++;
			// The attributes are copied because a SAX parser may reuse the Attributes object once
			// startElement returns.
			_delta = new AttributesImpl(attr);
			_arguments.clear();
			if (_debug) {
				for (int i = 0; i < attr.getLength(); i++) {
					System.out.println("  " + attr.getQName(i) + "=" + attr.getValue(i));
				}
			}
		} else if ("message_argument".equals(qName) && _delta != null) {
			// Arguments outside an open delta are ignored; an element without a value attribute
			// adds null.
			_arguments.add(attr.getValue("value"));
		} else if (!"deltas".equals(qName) && !"message_arguments".equals(qName) && _debug) {
			System.out.println("unhandled tag: " + qName);
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		if (!"delta".equals(qName)) {
			return;
		}
		MessageFlags.Data data = _converter.convert(_delta, _arguments);
		// A null result means the converter dropped the delta, so nothing is written.
		if (data == null) {
			if (_verbose) {
				System.out.println("not relevant: " + _delta.getValue("type_name") + " " + _delta.getValue("key"));
			}
		} else {
			// Known error keys carry no spaces, so "a.b.C.foo(String, int)" is looked up as
			// "a.b.C.foo(String,int)"; a key equal to the type name suppresses every message of
			// that type.
			String signature = data.getCompleteSignature().replace(" ", "");
			if (_knownErrors.containsKey(signature) || _knownErrors.containsKey(data.getTypeName())) {
				data.setSuppressed(true);
			}
			if (_verbose) {
				System.out.println(data._prio + " " + data._flagsString + " " + data.getCompleteSignature() + (data.getSuppressed() ? " (known)" : ""));
			}
			_writer.writeData(data);
		}
		// Clearing the open delta keeps later message_argument elements from joining it.
		_delta = null;
	}

	/**
	 * Number of deltas read from the report, including those not written.
	 */
	public int getMessageCount() {
		return _messageCount;
	}
}
