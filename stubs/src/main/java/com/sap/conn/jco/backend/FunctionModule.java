// Part of the in-process ABAP back end behind the JCo and connector-framework stand-ins: a function
// module of a system, its interface (template) and the code that runs when it is called.
package com.sap.conn.jco.backend;

import com.sap.conn.jco.AbapException;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoFunctionTemplate;
import com.sap.conn.jco.JCoListMetaData;
import com.sap.conn.jco.JCoMetaData;
import com.sap.conn.jco.JCoRecordMetaData;

public final class FunctionModule {

	/** The body of a function module: reads the importing / tables values, fills the exporting ones. */
	public interface Handler {
		void call(JCoFunction function, AbapSystem system, String user, String language) throws AbapException;
	}

	private final JCoFunctionTemplate template;
	private final Handler handler;

	public FunctionModule(JCoFunctionTemplate template, Handler handler) {
		this.template = template;
		this.handler = handler;
	}

	/**
	 * A module with its interface in one string: comma-separated parameters "KIND NAME TYPE", KIND
	 * I (importing), E (exporting), C (changing), T (tables), S (importing structure), ES
	 * (exporting structure), IT / ET (importing / exporting table); TYPE C n, N n, D, T, I, F, P, STR, X, XSTR, or for
	 * structures / tables a row type in brackets: "T ITEMS(ID N 12, TEXT C 120, ATTRS(NAME C 30))"
	 * (a bracketed field is a nested table).
	 */
	public static FunctionModule define(String name, String signature, Handler handler) {
		JCoListMetaData[] lists = {new JCoListMetaData("IMPORT"), new JCoListMetaData("EXPORT"), new JCoListMetaData("CHANGING"),
				new JCoListMetaData("TABLES")};
		int[] pos = {0};
		while (pos[0] < signature.length()) {
			String kind = word(signature, pos);
			String param = word(signature, pos);
			int list = kind.startsWith("E") ? 1 : kind.equals("C") ? 2 : kind.equals("T") ? 3 : 0;
			if (kind.equals("S") || kind.equals("ES") || kind.equals("ET") || kind.equals("T") || kind.equals("IT"))
				lists[list].add(param, kind.endsWith("S") ? JCoMetaData.TYPE_STRUCTURE : JCoMetaData.TYPE_TABLE, rowType(param, signature, pos));
			else {
				int[] t = type(signature, pos);
				lists[list].add(param, t[0], t[1], t[2]);
			}
			skip(signature, pos, ',');
		}
		return new FunctionModule(new JCoFunctionTemplate(name, lists[0], lists[1], lists[2], lists[3]), handler);
	}

	private static JCoRecordMetaData rowType(String name, String s, int[] pos) {
		JCoRecordMetaData row = new JCoRecordMetaData(name);
		skip(s, pos, '(');
		while (!skip(s, pos, ')')) {
			String field = word(s, pos);
			if (s.charAt(pos[0]) == '(')
				row.add(field, JCoMetaData.TYPE_TABLE, 0, 0, rowType(field, s, pos));
			else {
				int[] t = type(s, pos);
				row.add(field, t[0], t[1], t[2], null);
			}
			skip(s, pos, ',');
		}
		return row;
	}

	private static final String TYPES = "C N D T I F P STR X XSTR";
	private static final int[] JCO_TYPES = {JCoMetaData.TYPE_CHAR, JCoMetaData.TYPE_NUM, JCoMetaData.TYPE_DATE, JCoMetaData.TYPE_TIME,
			JCoMetaData.TYPE_INT, JCoMetaData.TYPE_FLOAT, JCoMetaData.TYPE_BCD, JCoMetaData.TYPE_STRING, JCoMetaData.TYPE_BYTE,
			JCoMetaData.TYPE_XSTRING};

	/** type, length, decimals */
	private static int[] type(String s, int[] pos) {
		String t = word(s, pos);
		int index = java.util.Arrays.asList(TYPES.split(" ")).indexOf(t);
		if (index < 0)
			throw new IllegalArgumentException("Unknown ABAP type " + t + " in " + s);
		int length = 0;
		if (pos[0] < s.length() && Character.isDigit(s.charAt(pos[0])))
			length = Integer.parseInt(word(s, pos));
		return new int[]{JCO_TYPES[index], length, index == 6 ? 2 : 0};
	}

	private static String word(String s, int[] pos) {
		skip(s, pos, ' ');
		int start = pos[0];
		while (pos[0] < s.length() && (Character.isLetterOrDigit(s.charAt(pos[0])) || s.charAt(pos[0]) == '_'))
			pos[0]++;
		if (start == pos[0])
			throw new IllegalArgumentException("Bad interface at " + start + ": " + s);
		String w = s.substring(start, pos[0]);
		skip(s, pos, ' ');
		return w;
	}

	/** Skips blanks and then the given character if it comes next; true if it did. */
	private static boolean skip(String s, int[] pos, char c) {
		while (pos[0] < s.length() && s.charAt(pos[0]) == ' ')
			pos[0]++;
		if (pos[0] < s.length() && s.charAt(pos[0]) == c) {
			pos[0]++;
			while (pos[0] < s.length() && s.charAt(pos[0]) == ' ')
				pos[0]++;
			return true;
		}
		return false;
	}

	public String getName() {
		return template.getName();
	}

	public JCoFunctionTemplate getTemplate() {
		return template;
	}

	public Handler getHandler() {
		return handler;
	}
}
