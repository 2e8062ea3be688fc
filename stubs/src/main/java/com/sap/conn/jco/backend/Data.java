// Part of the in-process ABAP back end behind the JCo and connector-framework stand-ins: helpers the
// function-module groups share to read and change their data, kept as the elements of the data
// file (a work item is a <workitem> element, its attachments child elements, ...), and to fill
// the answers (return code and message lines of the workflow API, time stamps, rows).
package com.sap.conn.jco.backend;

import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoParameterList;
import com.sap.conn.jco.JCoRecord;
import com.sap.conn.jco.JCoTable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class Data {

	private Data() {
	}

	/** The child elements of the given tag name (direct children only). */
	public static List children(Element parent, String tag) {
		List ret = new ArrayList();
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element && n.getNodeName().equals(tag))
				ret.add(n);
		return ret;
	}

	/** The first child of the tag whose attribute has the value, or null. */
	public static Element find(Element parent, String tag, String attribute, String value) {
		List list = children(parent, tag);
		for (int i = 0; i < list.size(); i++)
			if (((Element) list.get(i)).getAttribute(attribute).equals(value))
				return (Element) list.get(i);
		return null;
	}

	/** A new child element with attributes given as name, value, name, value, ... */
	public static Element add(Element parent, String tag, String[] attributes) {
		Element e = parent.getOwnerDocument().createElement(tag);
		for (int i = 0; i + 1 < attributes.length; i += 2)
			if (attributes[i + 1] != null)
				e.setAttribute(attributes[i], attributes[i + 1]);
		parent.appendChild(e);
		return e;
	}

	/** A comma-separated attribute as a list (upper case, as ABAP user names are). */
	public static List list(Element e, String attribute) {
		String v = e.getAttribute(attribute).trim().toUpperCase();
		return v.length() == 0 ? new ArrayList() : new ArrayList(Arrays.asList(v.split("\\s*,\\s*")));
	}

	/** Now as an ABAP time stamp yyyyMMddHHmmss (UTC), the form dates have in the data file. */
	public static String now() {
		return format(new Date(), "yyyyMMddHHmmss");
	}

	public static String format(Date d, String pattern) {
		SimpleDateFormat f = new SimpleDateFormat(pattern);
		f.setTimeZone(TimeZone.getTimeZone("UTC"));
		return f.format(d);
	}

	/** A data-file time stamp (yyyyMMddHHmmss, UTC) as a long time stamp (TIMESTAMPL, yyyyMMddHHmmss.fffffff). */
	public static String longTimestamp(String ts) {
		return ts == null || ts.length() == 0 ? "0.0000000" : (ts + "00000000000000").substring(0, 14) + ".0000000";
	}

	public static JCoParameterList in(JCoFunction f) {
		return f.getImportParameterList();
	}

	public static JCoParameterList out(JCoFunction f) {
		return f.getExportParameterList();
	}

	public static JCoTable table(JCoFunction f, String name) {
		if (f.getTableParameterList() != null && f.getTableParameterList().getMetaData().indexOf(name) >= 0)
			return f.getTableParameterList().getTable(name);
		return f.getExportParameterList().getTable(name);
	}

	/** Appends a row to the table and sets its fields: name, value, name, value, ... */
	public static void row(JCoTable table, Object[] fields) {
		table.appendRow();
		set(table, fields);
	}

	public static void set(JCoRecord record, Object[] fields) {
		for (int i = 0; i + 1 < fields.length; i += 2)
			if (record.getMetaData().indexOf((String) fields[i]) >= 0)
				record.setValue((String) fields[i], fields[i + 1]);
	}

	/**
	 * The answer of a workflow API call (SAP_WAPI_*): RETURN_CODE and, for an error, a message line of
	 * type E in MESSAGE_LINES. Returns whether it was a success.
	 */
	public static boolean answer(JCoFunction f, String error) {
		out(f).setValue("RETURN_CODE", error == null ? 0 : 1);
		if (error != null)
			row(table(f, "MESSAGE_LINES"), new Object[]{"MSG_TYPE", "E", "LINE", error});
		return error == null;
	}
}
