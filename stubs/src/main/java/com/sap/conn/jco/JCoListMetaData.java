// Stand-in for the JCo connector library (com.sap.conn.jco): the parameters of one list of a
// function interface (importing, exporting, changing or tables).
package com.sap.conn.jco;

public class JCoListMetaData extends JCoMetaData {

	public JCoListMetaData(String name) {
		super(name);
	}

	/** A scalar parameter of the given ABAP type and length. */
	public void add(String param, int type, int length, int decimals) {
		addField(param, type, length, decimals, null);
	}

	/** A structure (TYPE_STRUCTURE) or table (TYPE_TABLE) parameter of the given row type. */
	public void add(String param, int type, JCoRecordMetaData rowType) {
		addField(param, type, 0, 0, rowType);
	}
}
